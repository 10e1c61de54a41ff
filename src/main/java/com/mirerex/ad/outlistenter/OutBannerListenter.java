/*
 * Banner events for the host app; every method has an empty body, so a subclass overrides just the
 * events it handles.
 */
package com.mirerex.ad.outlistenter;

public class OutBannerListenter {
    public void onAdLoaded() { }
    public void onAdFailed(java.lang.String errorMsg, int code, java.lang.String msg) { }
    public void onError(int code, java.lang.String msg) { }
    public void onAdClick() { }
    public void onADExposed() { }
    public void onAdClose() { }
    public void onAdRenderFailed() { }
}
