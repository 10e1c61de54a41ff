// Stand-in for the Meishu ad SDK: only the members the app calls.
package com.meishu.sdk.core.ad.interstitial;

public class InterstitialAd {
    public void sendLossNotification(java.util.Map<java.lang.String,java.lang.Object> a0) { }
    public void sendWinNotification(java.util.Map<java.lang.String,java.lang.Object> a0) { }
    public com.meishu.sdk.core.ad.interstitial.Data getData() { return null; }
    public boolean isAdValid() { return false; }
    public void showAd(android.app.Activity a0) { }
    public void setInteractionListener(com.meishu.sdk.core.loader.InteractionListener a0) { }
    public String getEcpm() { return "0"; }
}
