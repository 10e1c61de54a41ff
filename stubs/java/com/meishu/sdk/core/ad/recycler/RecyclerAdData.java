// Stand-in for the Meishu ad SDK: only the members the app calls.
package com.meishu.sdk.core.ad.recycler;

public class RecyclerAdData {
    public com.meishu.sdk.core.ad.recycler.VlionNativeAdData getVlionNativeAdData() { return null; }
    public void sendLossNotification(java.util.Map<java.lang.String,java.lang.Object> a0) { }
    public void sendWinNotification(java.util.Map<java.lang.String,java.lang.Object> a0) { }
    public boolean isAdValid() { return true; }
    public String getFromLogo() { return ""; }
    public void setExpressAdInteractionListener(com.meishu.sdk.core.ad.recycler.FeedExpressAdInteractionListener a0) { }
    public int getAdPatternType() { return 0; }
    public void setNativeMediaListener(com.meishu.sdk.core.ad.recycler.NativeAdMediaListener a0) { }
    public void render(android.app.Activity a0) { }
    public boolean isNativeExpress() { return false; }
    public android.view.View getExpressView() { return null; }
    public String[] getImgUrls() { return null; }
    public android.view.View getMediaView() { return null; }
    public void destroy() { }
    public String getEcpm() { return com.meishu.sdk.core.AdSdk.standInEcpm; }
    public void bindAdToView(android.content.Context a0, android.view.ViewGroup a1, java.util.List<android.view.View> a2, com.meishu.sdk.core.ad.recycler.FeedInteractionListener a3) { }
}
