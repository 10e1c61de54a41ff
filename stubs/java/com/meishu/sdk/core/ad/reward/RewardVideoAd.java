// Stand-in for the Meishu ad SDK: only the members the app calls.
package com.meishu.sdk.core.ad.reward;

public class RewardVideoAd {
    private com.meishu.sdk.core.ad.reward.RewardInteractionListener listener;
    private com.meishu.sdk.core.ad.reward.RewardAdMediaListener media;
    public void sendLossNotification(java.util.Map<java.lang.String,java.lang.Object> a0) { }
    public void sendWinNotification(java.util.Map<java.lang.String,java.lang.Object> a0) { }
    public Object getData() { return null; }
    public boolean isAdValid() { return true; }
    public void showAd(android.app.Activity a0) {
        com.meishu.sdk.core.ad.reward.RewardInteractionListener l = listener;
        com.meishu.sdk.core.ad.reward.RewardAdMediaListener m = media;
        if (l != null) standin.Main.post(l::onAdExposure);
        if (m != null) standin.Main.post(m::onVideoStart, m::onVideoCompleted);
        if (l != null) standin.Main.post(() -> l.onReward(new java.util.HashMap<>()), l::onAdClosed);
    }
    public void setInteractionListener(com.meishu.sdk.core.ad.reward.RewardInteractionListener a0) { listener = a0; }
    public void setMediaListener(com.meishu.sdk.core.ad.reward.RewardAdMediaListener a0) { media = a0; }
    public void destroy() { }
    public String getEcpm() { return com.meishu.sdk.core.AdSdk.standInEcpm; }
}
