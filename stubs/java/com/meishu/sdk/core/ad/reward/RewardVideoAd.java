// Stand-in for the Meishu ad SDK: only the members the app calls.
package com.meishu.sdk.core.ad.reward;

public class RewardVideoAd {
    private com.meishu.sdk.core.ad.reward.RewardInteractionListener listener;
    private com.meishu.sdk.core.ad.reward.RewardAdMediaListener media;
    public void sendLossNotification(java.util.Map<java.lang.String,java.lang.Object> a0) { }
    public void sendWinNotification(java.util.Map<java.lang.String,java.lang.Object> a0) { }
    public Object getData() { return new com.meishu.sdk.core.ad.interstitial.Data(getEcpm()); }
    public boolean isAdValid() { return true; }
    /** The events go to the listeners set when they fire: the app sets them right after showAd. */
    public void showAd(android.app.Activity a0) {
        standin.Main.post(() -> { if (listener != null) listener.onAdExposure(); },
                () -> { if (media != null) { media.onVideoStart(); media.onVideoCompleted(); } },
                () -> { if (listener != null) { listener.onReward(new java.util.HashMap<>()); listener.onAdClosed(); } });
    }
    public void setInteractionListener(com.meishu.sdk.core.ad.reward.RewardInteractionListener a0) { listener = a0; }
    public void setMediaListener(com.meishu.sdk.core.ad.reward.RewardAdMediaListener a0) { media = a0; }
    public void destroy() { }
    public String getEcpm() { return com.meishu.sdk.core.AdSdk.standInEcpm; }
}
