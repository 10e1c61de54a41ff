/*
 * Declares the callbacks across a reward video ad's life: request, readiness, load, showing,
 * exposure, click, skip, completion and close. onReward receives a key-value map. Failures come
 * through four separate methods, carrying an AdError, a code, a message or nothing.
 */
package ad.callback;

import com.meishu.sdk.core.ad.reward.RewardVideoAd;
import com.meishu.sdk.core.utils.AdError;

import java.util.Map;

public interface RewardVideoAdListener2 {
    public void onRewardVideoReady(RewardVideoAd ad);
    public void onRewardVideoError(RewardVideoAd ad, AdError error, int errorCode);
    public void onRewardVideoShown(RewardVideoAd ad);
    public void onAdClicked();
    public void onVideoCompleted();
    public void onVideoLoaded();
    public void onAdClosed();
    public void onAdExposure();
    public void onLoadFail(AdError adError);
    public void onError(int code, String message);
    public void onVideoError();
    public void onReward(Map<String, Object> map);
    public void onSkippedVideo();
    public void onRequest();
}
