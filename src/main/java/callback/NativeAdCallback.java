/*
 * No-op defaults for a native ad's request, load, render, exposure, click, completion and close
 * events.
 */
package callback;

public class NativeAdCallback {
    public void onComplete() { }
    public void onADExposed() { }
    public void onAdClick() { }
    public void onAdClose() { }
    public void onAdFailed(int code) { }
    public void onAdLoaded(com.octopus.ad.NativeAdResponse nativeAdResponse) { }
    public void onAdRenderFailed(int code) { }
    public void onError(int code, java.lang.String msg) { }
    public void onRequest() { }
}
