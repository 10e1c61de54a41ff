/*
 * No-op defaults for a splash ad's request, load, show, click, skip and close events. Load and
 * show failures carry a WindAdError.
 */
package callback;

public class SigmobSplashListener {
    public void onError(int code, java.lang.String message) { }
    public void onRequest() { }
    public void onSplashAdLoadSuccess(java.lang.String placementId) { }
    public void onSplashAdLoadFail(com.sigmob.windad.WindAdError windAdError, java.lang.String arg1) { }
    public void onSplashAdShow(java.lang.String placementId) { }
    public void onSplashAdShowError(com.sigmob.windad.WindAdError windAdError, java.lang.String arg1) { }
    public void onSplashAdClick(java.lang.String placementId) { }
    public void onSplashAdClose(java.lang.String arg1) { }
    public void onSplashAdSkip(java.lang.String arg1) { }
}
