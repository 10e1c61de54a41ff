/*
 * Declares reward video callbacks that run from request and load through playback, skip and page
 * dismissal, along with several reward-verification events and errors.
 */
package com.mirerex.ad.kuaisho;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.List;
import java.util.Map;

/**
 * 功能：激励视频的回调
 */
public interface RewardVideoAdListener2 {
    /**
     * The list may be null here and in onRewardVideoResult, so check it before indexing.
     */
    void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> rewardVideoAds);
    void onRequest();
    void onRewardVideoResult(@Nullable List<KsRewardVideoAd> rewardVideoAds) ;
    void onError(int code, String msg);
    void onAdClicked();
    void onPageDismiss();
    void onVideoPlayStart();
    void onVideoPlayError(int code, int extra);
    void onVideoPlayEnd();
    void onVideoSkipToEnd(long playDuration);
    void onRewardVerify(Map<String, Object> map);
    void onExtraRewardVerify(int rewardType);
    void onRewardVerify();
    void onRewardStepVerify(int taskType, int taskStatus);
    void onLoadError(int code, String msg);
}
