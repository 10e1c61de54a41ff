/*
 * Empty handlers for a Lite splash ad's request, load, show, click, skip and close events and its
 * errors, for a subclass to override.
 */
package callback;

public class SplashCallback {
    public void onRequest() { }
    public void onLoadSuccess(com.ltmb.ltsdk.core.load.splash.LTSplashAd ltSplashAd) { }
    public void onAdLoadFailure(int errorType, java.lang.String errorMessage) { }
    public void onAdShow() { }
    public void onClosed() { }
    public void onAdSkip() { }
    public void onAdClicked() { }
    public void onError(int code, java.lang.String message) { }
    public void outError(int code, java.lang.String s) { }
    public void onShowFailed(int a0, java.lang.String a1) { }
    public void onLoadFailed(int a0, java.lang.String a1) { }
    /**
     * This method and onLoadSuccess both get an LTSplashAd, and neither calls the other.
     */
    public void onLoaded(com.ltmb.ltsdk.core.load.splash.LTSplashAd a0) { }
}
