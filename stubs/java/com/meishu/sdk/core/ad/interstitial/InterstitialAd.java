// Stand-in for the Meishu ad SDK: only the members the app calls.
package com.meishu.sdk.core.ad.interstitial;

public class InterstitialAd {
    private com.meishu.sdk.core.loader.InteractionListener listener;
    public void sendLossNotification(java.util.Map<java.lang.String,java.lang.Object> a0) { }
    public void sendWinNotification(java.util.Map<java.lang.String,java.lang.Object> a0) { }
    public com.meishu.sdk.core.ad.interstitial.Data getData() { return null; }
    public boolean isAdValid() { return true; }
    public void showAd(android.app.Activity a0) {
        com.meishu.sdk.core.loader.InteractionListener l = listener;
        if (l != null) standin.Main.post(l::onAdExposure, l::onAdClosed);
    }
    public void setInteractionListener(com.meishu.sdk.core.loader.InteractionListener a0) { listener = a0; }
    public String getEcpm() { return com.meishu.sdk.core.AdSdk.standInEcpm; }
}
