// Stand-in for the Ltmb ad SDK: only the members the app calls.
package com.ltmb.ltsdk.core.load.banner;

public class LTBannerAd {
    /** The price every Ltmb stand-in ad bids (a test may change it). */
    public static double standInEcpm = 110;
    private LTAdBannerEventListener listener;
    public double getEcpm() { return standInEcpm; }
    public void setLTAdEventListener(com.ltmb.ltsdk.core.load.banner.LTAdBannerEventListener a0) { listener = a0; }
    public void showAd(java.lang.Object a0) {
        if (a0 instanceof android.view.ViewGroup) ((android.view.ViewGroup) a0).addView(new android.widget.FrameLayout(((android.view.ViewGroup) a0).getContext()));
        LTAdBannerEventListener l = listener;
        if (l != null) standin.Main.post(l::c, l::d);
    }
}
