// Stand-in for the Octopus ad SDK: only the members the app calls.
package com.octopus.ad;

public class NativeAdResponse {
    public int getPrice() { return 0; }
    public void setNativeAdEventListener(com.octopus.ad.internal.nativead.NativeAdEventListener a0) { }
    public android.view.View getNativeView() { return null; }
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
    public void bindUnifiedView(android.view.View a0, java.util.List<android.view.View> a1, java.util.List<android.view.View> a2, com.octopus.ad.internal.nativead.NativeAdEventListener a3) { }
}
