/*
 * Empty handlers for a reward video's request, preload, load, play, click, reward and close
 * events. Most of them are keyed by a placement id string.
 */
package callback;

public class SigmobRewardListener {
    public void onError(int lodeCode, java.lang.String msg) { }
    public void onRequest() { }
    /**
     * Receives the WindRewardInfo together with the placement id it belongs to.
     */
    public void onRewardAdRewarded(com.sigmob.windad.rewardVideo.WindRewardInfo windRewardInfo, java.lang.String placementId) { }
    public void onRewardAdPlayStart(java.lang.String placementId) { }
    public void onRewardAdClicked(java.lang.String placementId) { }
    public void onRewardAdPlayEnd(java.lang.String s) { }
    public void onRewardAdClosed(java.lang.String placementId) { }
    /**
     * A play error gets the WindAdError and the placement id.
     */
    public void onRewardAdPlayError(com.sigmob.windad.WindAdError windAdError, java.lang.String placementId) { }
    public void onRewardAdLoadSuccess(java.lang.String placementId) { }
    /**
     * Preload success and failure are reported apart from the load result in onRewardAdLoadSuccess
     * and onRewardAdLoadError.
     */
    public void onRewardAdPreLoadSuccess(java.lang.String placementId) { }
    public void onRewardAdPreLoadFail(java.lang.String placementId) { }
    public void onRewardAdLoadError(com.sigmob.windad.WindAdError windAdError, java.lang.String placementId) { }
}
