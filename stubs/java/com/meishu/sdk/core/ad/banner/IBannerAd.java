// Stand-in for the Meishu ad SDK: only the members the app calls.
package com.meishu.sdk.core.ad.banner;

public class IBannerAd {
    private com.meishu.sdk.core.loader.InteractionListener listener;
    public void sendLossNotification(java.util.Map<java.lang.String,java.lang.Object> a0) { }
    public void sendWinNotification(java.util.Map<java.lang.String,java.lang.Object> a0) { }
    public boolean isAdValid() { return true; }
    public void setInteractionListener(com.meishu.sdk.core.loader.InteractionListener a0) { listener = a0; }
    public void setAdView(android.view.ViewGroup a0) { }
    /** Puts the ad's view into the container. */
    public void showAd(android.view.ViewGroup a0) { a0.addView(getAdView()); }
    public void render() { }
    public android.view.View getAdView() {
        com.meishu.sdk.core.loader.InteractionListener l = listener;
        if (l != null) standin.Main.post(l::onAdExposure);
        return new android.widget.FrameLayout(standin.Main.context());
    }
    public String getEcpm() { return com.meishu.sdk.core.AdSdk.standInEcpm; }
}
