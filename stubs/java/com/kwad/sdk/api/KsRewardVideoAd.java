// Stand-in for the Kuaishou ad SDK: only the members the app calls.
package com.kwad.sdk.api;

public class KsRewardVideoAd {
    private RewardAdInteractionListener listener;
    /**
     * No video plays, unlike the SDK; the reward is verified unconditionally, first with an empty
     * map, then without arguments.
     */
    public void showRewardVideoAd(android.app.Activity a0, com.kwad.sdk.api.KsVideoPlayConfig a1) {
        RewardAdInteractionListener l = listener;
        if (l != null) standin.Main.post(l::onVideoPlayStart, l::onVideoPlayEnd, () -> l.onRewardVerify(new java.util.HashMap<>()), l::onRewardVerify, l::onPageDismiss);
    }
    public int getECPM() { return KsAdSDK.standInEcpm; }
    public void reportAdExposureFailed(int a0, com.kwad.sdk.api.model.AdExposureFailedReason a1) { }
    public static class RewardAdInteractionListener {
        public void onAdClicked() { }
        public void onPageDismiss() { }
        public void onVideoPlayError(int code, int extra) { }
        public void onVideoPlayEnd() { }
        public void onVideoPlayStart() { }
        public void onVideoSkipToEnd(long playDuration) { }
        public void onRewardVerify(java.util.Map<java.lang.String,java.lang.Object> rewardInfo) { }
        public void onRewardVerify() { }
        public void onExtraRewardVerify(int rewardCount) { }
        public void onRewardStepVerify(int taskType, int currentTaskStatus) { }
    }
    public void setRewardAdInteractionListener(com.kwad.sdk.api.KsRewardVideoAd.RewardAdInteractionListener a0) { listener = a0; }
    public void setBidEcpm(java.lang.Integer a0, int a1) { }
}
