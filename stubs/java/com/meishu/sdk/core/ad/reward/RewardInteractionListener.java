// Stand-in for the Meishu ad SDK: only the members the app calls.
package com.meishu.sdk.core.ad.reward;

public class RewardInteractionListener {
    public void onAdClosed() { }
    public void onAdExposure() { }
    public void onAdClicked() { }
    public void onReward(java.util.Map<java.lang.String,java.lang.Object> data) { }
}
