/*
 * Draw-feed events for the host app as empty methods that a subclass overrides as needed.
 */
package com.mirerex.ad.outlistenter;

public class OutDrawFeedListenter {
    public void onError(int a0, java.lang.String a1) { }
    public void onAdLoaded() { }
    public void onAdClosed() { }
    public void onAdClicked() { }
    public void onAdShown() { }
    public void onAdFailedToLoad(int a0, java.lang.Object a1) { }
}
