/*
 * Contract for a reward-video ad source: callers query readiness, preparing and showing state,
 * status and last failure message, then request a show with a success callback and optional
 * show-state callback.
 */
package fennelor.kidspaint.business.common.ad;

import android.app.Activity;

import ads2.RewardStatus;

public interface IRewardVideoProvider {
    boolean isRewardReady(Activity activity);

    boolean isRewardPreparing();

    boolean isRewardShowing();

    RewardStatus getRewardStatus(Activity activity);

    String getRewardLastFailMsg();

    void showRewardAd(Activity activity);

    void showRewardAdReal(Activity activity, VideoAdCallback callback);
    void showRewardAdReal(Activity activity, VideoAdCallback callback, RewardVideoStateCallback stateCallback);


}
