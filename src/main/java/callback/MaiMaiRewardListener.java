/*
 * No-op defaults for a reward video's request, load, exposure, click, video, reward and close
 * events and its errors.
 */
package callback;

public class MaiMaiRewardListener {
    public void onError(int code, java.lang.String msg) { }
    public void onRequest() { }
    public void onAdLoad() { }
    public void onExposure() { }
    public void onAdClose() { }
    public void onClick() { }
    public void onAdRequest() { }
    public void onNoAd(java.lang.String msg) { }
    public void onVideoError(java.lang.String msg) { }
    public void onVideoComplete() { }
    /**
     * Receives the verification flag and a Bundle of extras.
     */
    public void onRewarded(boolean verify, android.os.Bundle extra) { }
    public void onFailed(java.lang.Object a0, java.lang.String a1) { }
}
