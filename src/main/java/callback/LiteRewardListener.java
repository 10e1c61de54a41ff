/*
 * No-op defaults for a Lite reward video's request, load, show, click, skip, close and reward
 * events and its errors, for a subclass to override.
 */
package callback;

public class LiteRewardListener {
    public void onError(int i, java.lang.String message) { }
    public void onAdLoadFailure(int i, java.lang.String message) { }
    public void onRequest() { }
    public void onAdLoadSuccess(com.ltmb.ltsdk.core.load.rewardvideo.LTRewardVideoAd ltRewardVideoAd) { }
    public void onAdClicked() { }
    /**
     * Receives the verification flag and a map of extra values, whose keys are set by the caller.
     */
    public void onRewardVerify(boolean rewardVerify, java.util.Map<java.lang.String,java.lang.Object> map) { }
    public void onAdShow() { }
    public void onSkip() { }
    public void onClosed() { }
    public void outError(int i, java.lang.String message) { }
    public void onShowFailed(int a0, java.lang.String a1) { }
    public void onLoadFailed(int a0, java.lang.String a1) { }
    /**
     * This method and onAdLoadSuccess both carry an LTRewardVideoAd but do not call each other.
     */
    public void onLoaded(com.ltmb.ltsdk.core.load.rewardvideo.LTRewardVideoAd a0) { }
}
