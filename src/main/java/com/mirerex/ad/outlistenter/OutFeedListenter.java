/*
 * Feed ad events as empty methods; subclasses override only those they need.
 */
package com.mirerex.ad.outlistenter;

public class OutFeedListenter {
    public void onAdLoaded() { }
    public void onError(int a0, java.lang.String a1) { }
    public void onAdShown() { }
    public void onAdClicked() { }
    public void onAdClosed() { }
}
