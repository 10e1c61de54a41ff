// Stand-in for the Ltmb ad SDK: only the members the app calls.
package com.ltmb.ltsdk.core.load.draw;

public class LTDrawAd {
    /** The price every Ltmb stand-in ad bids (a test may change it). */
    public static double standInEcpm = 110;
    private LTAdDrawNativeEventListener listener;
    public double getEcpm() { return standInEcpm; }
    public void setLTAdEventListener(com.ltmb.ltsdk.core.load.draw.LTAdDrawNativeEventListener a0) { listener = a0; }
    public boolean isExpress() { return false; }
    public void showAd(java.lang.Object a0) {
        if (a0 instanceof android.view.ViewGroup) ((android.view.ViewGroup) a0).addView(new android.widget.FrameLayout(((android.view.ViewGroup) a0).getContext()));
        LTAdDrawNativeEventListener l = listener;
        if (l != null) standin.Main.post(l::c, l::d);
    }
}
