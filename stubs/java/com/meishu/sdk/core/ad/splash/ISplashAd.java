// Stand-in for the Meishu ad SDK: only the members the app calls.
package com.meishu.sdk.core.ad.splash;

public class ISplashAd {
    public void sendLossNotification(java.util.Map<java.lang.String,java.lang.Object> a0) { }
    public void sendWinNotification(java.util.Map<java.lang.String,java.lang.Object> a0) { }
    public boolean isAdValid() { return false; }
    public void setInteractionListener(com.meishu.sdk.core.ad.splash.SplashInteractionListener a0) { }
    public void showAd(java.lang.Object a0) { }
    public String getEcpm() { return "0"; }
    public void notifyWinPrice(double a0, int a1) { }
}
