/*
 * Interstitial event sink with empty methods to override. AdGainManager.loadInterstitialAd calls
 * onRequest first, onInterstitialAdLoadSuccess then onInterstitialAdLoadCached on load, and
 * onInterstitialAdPlayEnd when the video completes.
 */
package adgain;

public class InterstitialAdCallback {
    public void onError(int i, java.lang.String s) { }
    public void onRequest() { }
    public void onInterstitialAdLoadSuccess() { }
    public void onInterstitialAdLoadError(com.adgain.sdk.api.AdError ddkeErrorReason) { }
    public void onInterstitialAdLoadCached() { }
    public void onInterstitialAdShow() { }
    public void onInterstitialAdShowError(com.adgain.sdk.api.AdError ddkeErrorReason) { }
    public void onInterstitialAdPlayEnd() { }
    public void onInterstitialAdClosed() { }
    public void onInterstitialAdClick() { }
}
