/*
 * Single callback reporting whether a reward flow ended successfully.
 */
package fennelor.kidspaint.business.common.ad;

public interface RewardSuccessCallBack {
    void onResult(boolean success);
}
