/*
 * Reports whether showing a reward video succeeded, or failed with a message.
 */
package fennelor.kidspaint.business.common.ad;

public interface RewardVideoStateCallback {
    void onShowSuccess();
    void onShowFail(String msg);
}
