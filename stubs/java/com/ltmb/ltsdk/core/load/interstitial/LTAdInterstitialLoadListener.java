// Stand-in for the Ltmb ad SDK: only the members the app calls.
package com.ltmb.ltsdk.core.load.interstitial;

public class LTAdInterstitialLoadListener {
    public void a(int i, java.lang.String s) { }
    public void b(com.ltmb.ltsdk.core.load.interstitial.LTInterstitialAd lTInterstitialAd) { }
}
