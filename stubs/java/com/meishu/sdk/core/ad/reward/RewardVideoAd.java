// Stand-in for the Meishu ad SDK: only the members the app calls.
package com.meishu.sdk.core.ad.reward;

public class RewardVideoAd {
    public void sendLossNotification(java.util.Map<java.lang.String,java.lang.Object> a0) { }
    public void sendWinNotification(java.util.Map<java.lang.String,java.lang.Object> a0) { }
    public Object getData() { return null; }
    public boolean isAdValid() { return false; }
    public void showAd(android.app.Activity a0) { }
    public void setInteractionListener(com.meishu.sdk.core.ad.reward.RewardInteractionListener a0) { }
    public void setMediaListener(com.meishu.sdk.core.ad.reward.RewardAdMediaListener a0) { }
    public void destroy() { }
    public String getEcpm() { return "0"; }
}
