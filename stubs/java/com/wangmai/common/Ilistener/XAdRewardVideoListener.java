// Stand-in for the Wangmai ad SDK: only the members the app calls.
package com.wangmai.common.Ilistener;

/**
 * Reward video event callbacks, each with an empty body.
 */
public class XAdRewardVideoListener {
    public void onAdLoad() { }
    public void onVideoComplete() { }
    public void onVideoError(java.lang.String error) { }
    public void onRewarded(boolean rewardValid, android.os.Bundle bundle) { }
    public void onAdRequest() { }
    public void onNoAd(java.lang.String error) { }
    public void onAdDownloadSuccess() { }
    public void onAdDownloadFail(java.lang.String error) { }
    public void onExposure() { }
    public void onExposureFailed(java.lang.String error) { }
    public void onClick() { }
    public void onAdClose() { }
}
