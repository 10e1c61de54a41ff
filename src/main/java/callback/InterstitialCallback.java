/*
 * No-op defaults for a Lite interstitial's request, load, show, click, skip and close events and
 * its errors, each overridable on its own.
 */
package callback;

public class InterstitialCallback {
    public void onRequest() { }
    public void onLoadSuccess(com.ltmb.ltsdk.core.load.interstitial.LTInterstitialAd ltInterstitialAd) { }
    public void onAdLoadFailure(int i, java.lang.String s) { }
    public void onAdError(int i, java.lang.String s) { }
    public void onAdShow() { }
    public void onAdClicked() { }
    public void onAdSkip() { }
    public void onClosed() { }
    public void outError(int i, java.lang.String s) { }
    public void onShowFailed(int a0, java.lang.String a1) { }
    public void onLoadFailed(int a0, java.lang.String a1) { }
    /**
     * An LTInterstitialAd can arrive here or at onLoadSuccess. Neither method calls the other,
     * except in a subclass such as LiteInterstitialListener.
     */
    public void onLoaded(com.ltmb.ltsdk.core.load.interstitial.LTInterstitialAd a0) { }
}
