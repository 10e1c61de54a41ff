// Stand-in for the Ltmb ad SDK: only the members the app calls.
package com.ltmb.ltsdk.core.load.splash;

public class LTSplashAd {
    public double getEcpm() { return 0; }
    public void setLTAdEventListener(com.ltmb.ltsdk.core.load.splash.LTAdSplashEventListener a0) { }
    public void showAd(java.lang.Object a0) { }
}
