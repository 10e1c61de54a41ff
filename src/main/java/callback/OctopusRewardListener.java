/*
 * No-op defaults for a reward video's request, load, cache, show, click, completion, reward and
 * close events.
 */
package callback;

public class OctopusRewardListener {
    public void onError(int code, java.lang.String msg) { }
    public void onRequest() { }
    public void onRewardVideoAdLoaded() { }
    public void onRewardVideoAdFailedToLoad(int code) { }
    public void onRewardVideoCached(boolean b) { }
    public void onRewardVideoAdShown() { }
    public void onRewardVideoAdComplete() { }
    public void onRewardVideoAdClosed() { }
    public void onRewardVideoAdClicked() { }
    /**
     * Receives the RewardItem that the reward carries.
     */
    public void onRewarded(com.octopus.ad.RewardItem rewardItem) { }
}
