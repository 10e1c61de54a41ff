/*
 * No-op defaults for an interstitial's request, preload, load, show, click and close events. Each
 * event carries a string, and errors also carry a WindAdError.
 */
package callback;

public class SigmobAdListener {
    public void onInterstitialAdPreLoadSuccess(java.lang.String str) { }
    public void onInterstitialAdPreLoadFail(java.lang.String str) { }
    public void onInterstitialAdLoadSuccess(java.lang.String str) { }
    /**
     * A load error and a show error each get the WindAdError plus the same string argument the
     * other events get.
     */
    public void onInterstitialAdLoadError(com.sigmob.windad.WindAdError windAdError, java.lang.String str) { }
    public void onInterstitialAdShow(java.lang.String str) { }
    public void onInterstitialAdShowError(com.sigmob.windad.WindAdError windAdError, java.lang.String str) { }
    public void onInterstitialAdClicked(java.lang.String str) { }
    /**
     * A plain int-and-message error, separate from the WindAdError events above.
     */
    public void onError(int i, java.lang.String str) { }
    public void onInterstitialAdClosed(java.lang.String str) { }
    public void onRequest() { }
}
