// Stand-in for the Ltmb ad SDK: only the members the app calls.
package com.ltmb.ltsdk.core.load.banner;

public class LTBannerAd {
    public double getEcpm() { return 0; }
    public void setLTAdEventListener(com.ltmb.ltsdk.core.load.banner.LTAdBannerEventListener a0) { }
    public void showAd(java.lang.Object a0) { }
}
