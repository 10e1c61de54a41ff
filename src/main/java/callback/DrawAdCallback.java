/*
 * Empty handlers for a draw ad's request, load, exposure, click, render, completion and close
 * events, for a subclass to override.
 */
package callback;

public class DrawAdCallback {
    public void onComPlete() { }
    public void onADExposed() { }
    public void onAdClick() { }
    public void onAdLoaded(com.octopus.ad.NativeAdResponse response) { }
    public void onError(int code, java.lang.String message) { }
    public void onAdClose() { }
    public void onAdRenderFailed(int code) { }
    public void onRequest() { }
    public void onAdFailed(int e) { }
    public void onComplete() { }
}
