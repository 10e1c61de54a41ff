/*
 * Unlike the SDK, the reward is granted without any viewing: verified with amount 1 and an empty
 * name, then type 0, while the listener from setAdInteractionListener is dropped.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;

/**
 * Stand-in for the Pangle/CSJ (com.bytedance.sdk.openadsdk) ad SDK: showRewardVideoAd reports a watched video (shown, complete, reward verified and
 * arrived, closed) on the main looper.
 */
public class TTRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    private RewardAdInteractionListener listener;
    private final MediationRewardManager manager = new MediationRewardManager();

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setAdInteractionListener(TTAdInteractionListener listener) {
    }

    public MediationRewardManager getMediationManager() {
        return manager;
    }

    public void showRewardVideoAd(Activity activity) {
        RewardAdInteractionListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l == null) return;
            l.onAdShow();
            l.onVideoComplete();
            l.onRewardVerify(true, 1, "", 0, "");
            Bundle extra = new Bundle();
            extra.putInt("reward_extra_key_reward_amount", 1);
            l.onRewardArrived(true, 0, extra);
            l.onAdClose();
        });
    }
}
