/*
 * Half-screen ad events as empty methods, with three failure forms (onError, onAdFailed,
 * onAdFailedToLoad) ignored unless overridden.
 */
package com.mirerex.ad.outlistenter;

public class OutHalfScreenListenter {
    public void onError(int a0, java.lang.String a1) { }
    public void onAdLoaded() { }
    public void onAdFailed(int code, java.lang.String msg) { }
    public void onAdShown() { }
    public void onAdClicked() { }
    public void onAdClosed() { }
    public void onAdFailedToLoad(int p1, int code, java.lang.String msg) { }
    public void onAdCacheLoaded() { }
}
