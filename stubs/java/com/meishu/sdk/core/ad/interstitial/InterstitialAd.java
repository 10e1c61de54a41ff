// Stand-in for the Meishu ad SDK: only the members the app calls.
package com.meishu.sdk.core.ad.interstitial;

public class InterstitialAd {
    private com.meishu.sdk.core.loader.InteractionListener listener;
    public void sendLossNotification(java.util.Map<java.lang.String,java.lang.Object> a0) { }
    public void sendWinNotification(java.util.Map<java.lang.String,java.lang.Object> a0) { }
    public com.meishu.sdk.core.ad.interstitial.Data getData() { return new com.meishu.sdk.core.ad.interstitial.Data(getEcpm()); }
    public boolean isAdValid() { return true; }
    /** The events go to the listener set when they fire: the app sets it right after showAd. */
    public void showAd(android.app.Activity a0) {
        standin.Main.post(() -> { if (listener != null) listener.onAdExposure(); }, () -> { if (listener != null) listener.onAdClosed(); });
    }
    public void setInteractionListener(com.meishu.sdk.core.loader.InteractionListener a0) { listener = a0; }
    public String getEcpm() { return com.meishu.sdk.core.AdSdk.standInEcpm; }
}
