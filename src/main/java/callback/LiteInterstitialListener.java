/*
 * Routes three of the parent's callbacks to other handlers. A loaded ad goes to onLoadSuccess, and
 * load and show failures go to onLoadFailure and onShowError, so a subclass overrides those names
 * instead.
 */
package callback;

/** The Lite interstitial callback under the names the full-screen slot uses. */
public class LiteInterstitialListener extends InterstitialCallback {
    /**
     * This method and onShowError are new in this class and stay empty until overridden.
     */
    public void onLoadFailure(int code, java.lang.String msg) { }
    public void onShowError(int code, java.lang.String msg) { }
    @Override
    public void onLoaded(com.ltmb.ltsdk.core.load.interstitial.LTInterstitialAd ad) { onLoadSuccess(ad); }
    @Override
    public void onLoadFailed(int code, java.lang.String msg) { onLoadFailure(code, msg); }
    @Override
    public void onShowFailed(int code, java.lang.String msg) { onShowError(code, msg); }
}
