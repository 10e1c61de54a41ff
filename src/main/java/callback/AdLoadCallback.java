/*
 * Empty default handlers for a native ad's request, load, show, click, close and video events. A
 * listener overrides only the events it needs, and every other event falls through to a no-op.
 */
package callback;

public class AdLoadCallback {
    public void onRequest() { }
    public void onLoadFail(java.lang.String code, java.lang.String msg) { }
    /**
     * Turns the int code into its decimal string and calls the String overload, so overriding that
     * one overload catches both: a code of 404 arrives as "404".
     */
    public void onLoadFail(int code, java.lang.String msg) { onLoadFail(String.valueOf(code), msg); }
    public void onAdShowFailure(int code, java.lang.String msg) { }
    public void onExposure() { }
    public void onClick() { }
    public void onClose() { }
    public void onVideoAdComplete() { }
    public void onLoadFailure(java.lang.String s, java.lang.String s1) { }
    public void onAdLoadSuccess(cn.vlion.ad.inland.base.natives.VlionNativeAdvert vlionNativeAdvert) { }
    public void onShowFailure(int i, java.lang.String s) { }
    public void onLoadSuccess(cn.vlion.ad.inland.base.natives.VlionNativeAdvert a0) { }
    public void onRenderError(int a0, java.lang.String a1) { }
    public void onLoadError(java.lang.String a0, java.lang.String a1) { }
    /**
     * This overload forwards nothing, so its two int values reach only an override of this exact
     * signature.
     */
    public void onLoadFail(int a0, int a1) { }
}
