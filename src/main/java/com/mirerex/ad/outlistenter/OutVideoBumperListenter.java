/*
 * Video bumper ad events as empty methods for a subclass to override.
 */
package com.mirerex.ad.outlistenter;

public class OutVideoBumperListenter {
    public void onError(int a0, java.lang.String a1) { }
    public void onAdLoaded() { }
    public void onAdClicked() { }
    public void onAdClosed() { }
    public void onAdShown() { }
}
