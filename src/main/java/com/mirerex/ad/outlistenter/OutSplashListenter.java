/*
 * Splash ad events as empty methods: show, click and close carry the network's platform name,
 * onAdTick the milliseconds left, and a load failure the ad name, a code and a reason.
 */
package com.mirerex.ad.outlistenter;

public class OutSplashListenter {
    public void onAdLoaded() { }
    public void onAdTick(long millisUntilFinished) { }
    public void onAdShown(java.lang.String platForm) { }
    public void onAdClicked(java.lang.String platForm) { }
    public void onAdClosed(java.lang.String platForm) { }
    public void onAdFailedToLoad(java.lang.String adName, int i, java.lang.String failReason) { }
    public void onError(int i, java.lang.String msg) { }
    public void onAdCacheLoaded() { }
}
