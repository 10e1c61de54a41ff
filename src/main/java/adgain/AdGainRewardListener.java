/*
 * Reward video event sink with empty methods to override. AdGainManager.loadRewardVideo calls
 * onRequest first, then on load onRewardAdLoadSuccess and onRewardAdLoadCached, and on show
 * onRewardAdShow before onRewardAdPlayStart.
 */
package adgain;

public class AdGainRewardListener {
    public void onError(int errorCode, java.lang.String errorMessage) { }
    public void onRequest() { }
    public void onRewardAdShow() { }
    public void onRewardAdShowError(com.adgain.sdk.api.AdError adError) { }
    public void onRewardAdClosed() { }
    public void onRewardAdPlayEnd() { }
    public void onRewardAdLoadError(com.adgain.sdk.api.AdError adError) { }
    public void onRewardAdLoadSuccess() { }
    public void onRewardAdLoadCached() { }
    public void onAdSkip() { }
    public void onRewardVerify() { }
    public void onRewardAdClick() { }
    public void onRewardAdPlayStart() { }
}
