// Stand-in for the Octopus ad SDK: only the members the app calls.
package com.octopus.ad;

public class NativeAdResponse {
    private com.octopus.ad.internal.nativead.NativeAdEventListener listener;
    public int getPrice() { return Octopus.standInPrice; }
    public void setNativeAdEventListener(com.octopus.ad.internal.nativead.NativeAdEventListener a0) { listener = a0; }
    public android.view.View getNativeView() {
        if (listener != null) standin.Main.post(listener::onADExposed);
        return new android.widget.FrameLayout(standin.Main.context());
    }
    public boolean isVideo() { return false; }
    public int getMaterialType() { return 0; }
    public void setIsVideoMute(boolean a0) { }
    public android.view.View getVideoView(android.content.Context a0) { return null; }
    public android.view.View getBlurView(android.content.Context a0) { return null; }
    public String getLogoUrl() { return ""; }
    public int getInteractionType() { return 0; }
    public Object getComplianceInfo() { return null; }
    public android.view.View getComplianceView(android.content.Context a0, int a1) { return null; }
    public void setVideoStateListener(com.octopus.ad.internal.video.VideoStateListener a0) { }
    public void destroy() { }
    public void bindUnifiedView(android.view.View a0, java.util.List<android.view.View> a1, java.util.List<android.view.View> a2, com.octopus.ad.internal.nativead.NativeAdEventListener a3) {
        standin.Main.post(a3::onADExposed);
    }
}
