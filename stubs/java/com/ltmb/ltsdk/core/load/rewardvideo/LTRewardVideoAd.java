// Stand-in for the Ltmb ad SDK: only the members the app calls.
package com.ltmb.ltsdk.core.load.rewardvideo;

public class LTRewardVideoAd {
    /** The price every Ltmb stand-in ad bids (a test may change it). */
    public static double standInEcpm = 110;
    private LTAdRewardVideoEventListener listener;
    public double getEcpm() { return standInEcpm; }
    public void setLTAdEventListener(com.ltmb.ltsdk.core.load.rewardvideo.LTAdRewardVideoEventListener a0) { listener = a0; }
    public void showAd(android.app.Activity a0) {
        LTAdRewardVideoEventListener l = listener;
        if (l != null) standin.Main.post(l::c, () -> l.e(true, new java.util.HashMap<>()), l::d);
    }
}
