/*
 * Empty handlers for an express ad's request, exposure, click, close, no-fill and render events,
 * for a subclass to override.
 */
package callback;

public class ExpressAdCallback {
    public void onAdRequest() { }
    public void onError(int code, java.lang.String msg) { }
    public void onRequest() { }
    public void onExposure() { }
    public void onClick() { }
    public void onAdClose() { }
    public void onNoAd(java.lang.String var1) { }
    /**
     * Receives the rendered view together with its width and height.
     */
    public void onRenderSuccess(android.view.View view, int width, int height) { }
    public void onADIsVideo(boolean is) { }
    public void onFailed(java.lang.Object a0, java.lang.Object a1) { }
}
