// Stand-in for the Meishu ad SDK: only the members the app calls.
package com.meishu.sdk.core.ad.reward;

public class RewardAdLoadListener {
    public void onLoadSuccess(com.meishu.sdk.core.ad.reward.RewardVideoAd rewardVideoAd) { }
    public void onAdFail(com.meishu.sdk.core.ad.reward.RewardVideoAd rewardVideoAd, com.meishu.sdk.core.utils.AdError error, int triggerType) { }
    public void onRenderSuccess(com.meishu.sdk.core.ad.reward.RewardVideoAd rewardVideoAd) { }
    public void onLoadFail(com.meishu.sdk.core.utils.AdError error) { }
}
