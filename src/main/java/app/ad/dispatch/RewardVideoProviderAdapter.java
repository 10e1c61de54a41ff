/*
 * Adapts an AdRouteDispatcher to IRewardVideoProvider by forwarding each call to the engine given
 * at construction. Some calls are renamed on the way: showRewardAd asks the engine to prepare a
 * reward, and isRewardPreparing reports isRewardBusy. The three-argument showRewardAdReal turns
 * the engine's LoadCallback result into onShowSuccess or onShowFail on the state callback.
 */
package app.ad.dispatch;

import android.app.Activity;

import fennelor.kidspaint.business.common.ad.IRewardVideoProvider;
import fennelor.kidspaint.business.common.ad.RewardVideoStateCallback;
import fennelor.kidspaint.business.common.ad.VideoAdCallback;
import fennelor.kidspaint.business.common.ad.v3.core.IAdProviderEngine;

import ads2.RewardStatus;

public class RewardVideoProviderAdapter implements IRewardVideoProvider {
    /**
     * Must be non-null, since every method calls through it.
     */
    public final AdRouteDispatcher engine;

    public RewardVideoProviderAdapter(AdRouteDispatcher engine) {
        this.engine = engine;
    }

    @Override
    public void showRewardAd(Activity activity) {
        this.engine.prepareReward(activity);
    }

    @Override
    public boolean isRewardReady(Activity activity) {
        return this.engine.isRewardCached(activity);
    }

    @Override
    public void showRewardAdReal(Activity activity, VideoAdCallback vaCallback) {
        this.engine.showReward(activity, vaCallback);
    }

    @Override
    public void showRewardAdReal(Activity activity, final VideoAdCallback vaCallback, final RewardVideoStateCallback stateCallback) {
        // stateCallback may be null; the engine still gets a callback, and its result is then
        // dropped.
        this.engine.showRewardReal(activity, vaCallback, new IAdProviderEngine.LoadCallback() {
            @Override
            public void onSuccess() {
                if (stateCallback != null) {
                    stateCallback.onShowSuccess();
                }
            }

            @Override
            public void onFail(String msg) {
                if (stateCallback != null) {
                    stateCallback.onShowFail(msg);
                }
            }
        });
    }

    @Override
    public RewardStatus getRewardStatus(Activity activity) {
        return this.engine.getRewardStatus(activity);
    }

    @Override
    public boolean isRewardShowing() {
        return this.engine.isRewardShowing();
    }

    @Override
    public boolean isRewardPreparing() {
        return this.engine.isRewardBusy();
    }

    @Override
    public String getRewardLastFailMsg() {
        return this.engine.getLastRewardError();
    }
}
