// Stand-in for the Ltmb ad SDK: only the members the app calls.
package com.ltmb.ltsdk.core.load.interstitial;

public class LTInterstitialAd {
    /** The price every Ltmb stand-in ad bids (a test may change it). */
    public static double standInEcpm = 110;
    private LTAdInterstitialEventListener listener;
    public double getEcpm() { return standInEcpm; }
    public void setLTAdEventListener(com.ltmb.ltsdk.core.load.interstitial.LTAdInterstitialEventListener a0) { listener = a0; }
    public void showAd(android.app.Activity a0) {
        LTAdInterstitialEventListener l = listener;
        if (l != null) standin.Main.post(l::c, l::d);
    }
}
