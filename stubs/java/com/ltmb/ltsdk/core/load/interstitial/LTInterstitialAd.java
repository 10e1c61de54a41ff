// Stand-in for the Ltmb ad SDK: only the members the app calls.
package com.ltmb.ltsdk.core.load.interstitial;

public class LTInterstitialAd {
    public double getEcpm() { return 0; }
    public void setLTAdEventListener(com.ltmb.ltsdk.core.load.interstitial.LTAdInterstitialEventListener a0) { }
    public void showAd(android.app.Activity a0) { }
}
