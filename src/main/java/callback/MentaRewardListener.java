/*
 * Empty handlers for a reward video's request, load, render, video, reward, exposure, click and
 * close events. A second set of methods forwards onto the first, so a subclass that overrides the
 * first set also hears events that arrive under the second set's names.
 */
package callback;

public class MentaRewardListener {
    public void onError(java.lang.String code, java.lang.String msg) { }
    public void onRequest() { }
    public void onAdLoadFailure(cn.vlion.ad.inland.core.config.VlionAdError bean) { }
    public void onAdLoadSuccess(double price) { }
    public void onAdRenderSuccess() { }
    public void onAdShowFailure(cn.vlion.ad.inland.core.config.VlionAdError bean) { }
    public void onAdRenderFailure(cn.vlion.ad.inland.core.config.VlionAdError bean) { }
    public void onAdPlayFailure(cn.vlion.ad.inland.core.config.VlionAdError bean) { }
    public void onAdSkip() { }
    public void onVideoStart() { }
    public void onVideoCompleted() { }
    public void onAdReward() { }
    public void onAdExposure() { }
    public void onAdClose() { }
    public void onAdClick() { }
    /**
     * This method is empty and forwards nothing, unlike the other forwarding methods below.
     */
    public void onBidFail(cn.vlion.ad.inland.core.config.VlionAdError a0) { }
    /** The Vlion manager reports the bid price when the ad has loaded. */
    public void onBidPrice(double a0) { onAdLoadSuccess(a0); }
    /**
     * A video error is handled as a play failure, with the same VlionAdError passed on.
     */
    public void onVideoError(cn.vlion.ad.inland.core.config.VlionAdError a0) { onAdPlayFailure(a0); }
    /**
     * A load failure goes to onAdLoadFailure with the same error object.
     */
    public void onLoadFail(cn.vlion.ad.inland.core.config.VlionAdError a0) { onAdLoadFailure(a0); }
    /** The Vlion manager reports the ad ready to show once it has won the bid. */
    public void onLoadSuccess() { onAdRenderSuccess(); }
    /**
     * A reward is handled by onAdReward.
     */
    public void onReward() { onAdReward(); }
    /**
     * A show failure goes to onAdShowFailure unchanged.
     */
    public void onShowFail(cn.vlion.ad.inland.core.config.VlionAdError a0) { onAdShowFailure(a0); }
    /**
     * A skipped video is handled by onAdSkip.
     */
    public void onVideoSkip() { onAdSkip(); }
    /**
     * Takes no arguments and sets up no state.
     */
    public MentaRewardListener() { }
}
