/*
 * Full-screen ad events, including cache loaded, as empty methods a subclass overrides
 * selectively.
 */
package com.mirerex.ad.outlistenter;

public class OutFullScreenListenter {
    public void onError(int a0, java.lang.String a1) { }
    public void onAdLoaded() { }
    public void onAdShown() { }
    public void onAdClosed() { }
    public void onAdClicked() { }
    public void onAdCacheLoaded() { }
}
