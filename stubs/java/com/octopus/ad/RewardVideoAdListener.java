// Stand-in for the Octopus ad SDK: only the members the app calls.
package com.octopus.ad;

public class RewardVideoAdListener {
    public void onRewardVideoAdClicked() { }
    public void onRewardVideoAdClosed() { }
    public void onRewardVideoAdComplete() { }
    public void onRewardVideoAdFailedToLoad(int reason) { }
    public void onRewardVideoAdLoaded() { }
    public void onRewardVideoAdShown() { }
    public void onRewarded(com.octopus.ad.RewardItem item) { }
    public void onRewardVideoCached(boolean playable) { }
}
