// Stand-in for the Ltmb ad SDK: only the members the app calls.
package com.ltmb.ltsdk.core.load.draw;

public class LTDrawAd {
    public double getEcpm() { return 0; }
    public void setLTAdEventListener(com.ltmb.ltsdk.core.load.draw.LTAdDrawNativeEventListener a0) { }
    public boolean isExpress() { return false; }
    public void showAd(java.lang.Object a0) { }
}
