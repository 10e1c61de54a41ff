// Stand-in for the Meishu ad SDK: only the members the app calls.
package com.meishu.sdk.core.ad.splash;

public class ISplashAd {
    private com.meishu.sdk.core.ad.splash.SplashInteractionListener listener;
    public void sendLossNotification(java.util.Map<java.lang.String,java.lang.Object> a0) { }
    public void sendWinNotification(java.util.Map<java.lang.String,java.lang.Object> a0) { }
    public boolean isAdValid() { return true; }
    public void setInteractionListener(com.meishu.sdk.core.ad.splash.SplashInteractionListener a0) { listener = a0; }
    public void showAd(java.lang.Object a0) {
        if (a0 instanceof android.view.ViewGroup) ((android.view.ViewGroup) a0).addView(new android.widget.FrameLayout(((android.view.ViewGroup) a0).getContext()));
        com.meishu.sdk.core.ad.splash.SplashInteractionListener l = listener;
        if (l != null) standin.Main.post(l::onAdExposure, l::onTimeOver, l::onAdClosed);
    }
    public String getEcpm() { return com.meishu.sdk.core.AdSdk.standInEcpm; }
    public void notifyWinPrice(double a0, int a1) { }
}
