// Stand-in for the Meishu ad SDK: only the members the app calls.
package com.meishu.sdk.core.ad.banner;

public class IBannerAd {
    public void sendLossNotification(java.util.Map<java.lang.String,java.lang.Object> a0) { }
    public void sendWinNotification(java.util.Map<java.lang.String,java.lang.Object> a0) { }
    public boolean isAdValid() { return false; }
    public void setInteractionListener(com.meishu.sdk.core.loader.InteractionListener a0) { }
    public void setAdView(android.view.ViewGroup a0) { }
    public void showAd(android.view.ViewGroup a0) { }
    public void render() { }
    public android.view.View getAdView() { return null; }
    public String getEcpm() { return "0"; }
}
