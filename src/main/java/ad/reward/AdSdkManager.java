/*
 * Loads and shows a TTAdSdk reward video for one activity. initAdNative must run first: it
 * initializes the SDKs and creates mTTAdNativeA. loadAd then uses mTTAdNativeA to request an ad,
 * attaching a fresh RewardVideoListener kept in mListenner. When the SDK reports a loaded or
 * cached ad, the listener binds it and attaches a RewardInteractionListener2, which forwards show,
 * close and reward results to the VideoPlayCallBack. It also signals cachedSuccess once. showAd
 * and hasCachedAd both go through the current listener, so each new loadAd replaces the ad they
 * see.
 */
package ad.reward;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import fennelor.kidspaint.business.common.ad.video.VideoPlayCallBack;

public class AdSdkManager {
    public static final String TAG = "TTARewardVideo";

    public TTAdNative mTTAdNativeA;

    public RewardVideoListener mListenner;

    //***************************************业务处理*************************************
    //回调数据解析1 0：普通激励视频， 1：Playable激励视频，2:纯playable 3:直播流
    public static String getTimeType(int time) {
        return switch (time) {
            case 0 -> "普通激励视频，type=" + time;
            case 1 -> "Playable激励视频，type=" + time;
            case 3 -> "直播流，type=" + time;
            case 2 -> "纯Playable，type=" + time;
            default -> "未知类型+type=" + time;
        };
    }

    public void initAdNative(Activity act) {
        AdSdkHolder.initAllSdks(act);
        // Re-running this calls initAllSdks again; initTtSdk returns early once initialized, but
        // GDTAdSdk.initWithoutStart is called every time.
        mTTAdNativeA = AdSdkHolder.getAdManager().createAdNative(act);
    }

    public void loadAd(Activity activity, String codeId, VideoPlayCallBack callBack) {
        // mTTAdNativeA is null until initAdNative runs, so that must come first. The request
        // carries orientation 1 and an unmuted mediation slot.
        AdSlot loadAdSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setOrientation(1)
                .setMediationAdSlot(new MediationAdSlot.Builder().setMuted(false).build())

                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        // The listener is replaced before loading, so this request's results land on new flags and
        // a new ad slot.
        mListenner = new RewardVideoListener(activity,callBack);
        mTTAdNativeA.loadRewardVideoAd(loadAdSlot, mListenner);

    }

    public void showAd() {
        // Nothing to show before the first loadAd. Otherwise the current listener decides whether
        // a show is allowed.
        if (mListenner == null) {
            return;
        }
        mListenner.requestShow();
    }

    /**
     * One instance per load request. cachedNotified lets cachedSuccess fire once even though both
     * load callbacks bind the ad. showRequested lets only the first requestShow post a show.
     */
    public static class RewardVideoListener implements TTAdNative.RewardVideoAdListener {
        public final AtomicBoolean cachedNotified = new AtomicBoolean(false);
        public final AtomicBoolean showRequested = new AtomicBoolean(false);
        public TTRewardVideoAd rewardVideoAd;
        public final VideoPlayCallBack callback;
        public final Activity activity;

        public RewardVideoListener(Activity act, VideoPlayCallBack callBack) {
            this.callback = callBack;
            this.activity = act;
        }

        public TTRewardVideoAd getRewardVideoAd() {
            return rewardVideoAd;
        }

        public final void bindAd(TTRewardVideoAd ad) {
            // A null ad is ignored, so an ad bound earlier stays. Both load callbacks call this,
            // so the same ad may be bound twice, each time with a new interaction listener for the
            // same activity and callback.
            if (ad == null) {
                return;
            }
            rewardVideoAd = ad;
            rewardVideoAd.setRewardAdInteractionListener(new RewardInteractionListener2(activity,callback));
            rewardVideoAd.setAdInteractionListener((adType, adInfo) -> {
                if (adType == 1 && adInfo != null) {
                    String openUid = adInfo.get("open_uid");
                }
            });
        }

        public final void showAd() {
            try {
                // Reached on the UI thread through requestShow. If the SDK throws, showRequested
                // is cleared so a later requestShow can try again.
                rewardVideoAd.showRewardVideoAd(activity);
            } catch (Throwable e) {
                Log.e(TAG, "showRewardVideoAd exception", e);
                showRequested.set(false);
            }
        }

        public final void notifyCached() {
            // compareAndSet flips the flag only once. When the second load callback arrives it
            // finds the flag true and skips cachedSuccess.
            if (cachedNotified.compareAndSet(false, true) && callback != null) {
                callback.cachedSuccess();
            }
        }

        public void requestShow() {
            // A null ad means no load callback has bound one yet, so the user gets a toast
            // instead.
            if (rewardVideoAd == null) {
                ToastUtils.showToast(activity, "当前广告未加载好，请稍后再试");
                return;
            }
            // After a show that did not throw the flag stays true, so repeat requests for the same
            // loaded ad are ignored until loadAd creates a new listener.
            if (!showRequested.compareAndSet(false, true)) {
                return;
            }
            activity.runOnUiThread(this::showAd);
        }

        @Override
        public void onError(int code, String message) {
            Log.e(TAG, "onError: " + code + ", " + message);
            ToastUtils.showToast(activity, message);
            // Nothing is bound on error, so hasCachedAd stays false for this listener.
            if (callback != null) {
                callback.cachedError();
            }
        }

        @Override
        public void onRewardVideoCached() {
        }

        @Override
        public void onRewardVideoCached(TTRewardVideoAd ad) {
            Log.e(TAG, "onRewardVideoCached");
            bindAd(ad);
            notifyCached();
        }

        @Override
        public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
            Log.e(TAG, "onRewardVideoAdLoad");
            bindAd(ad);
            notifyCached();
        }
    }

    /**
     * Holds the context weakly, so this listener alone does not keep it reachable.
     * contextRef.get() may then be null in any callback and is passed as is to ToastUtils.
     */
    public static class RewardInteractionListener2 implements TTRewardVideoAd.RewardAdInteractionListener {
        public VideoPlayCallBack callback;
        public final WeakReference<Context> contextRef;

        public RewardInteractionListener2(Context context,VideoPlayCallBack callBack) {
            this.callback = callBack;
            this.contextRef = new WeakReference<>(context);
        }

        @Override
        public void onAdShow() {
            ToastUtils.showToast(contextRef.get(), "rewardVideoAd show");
            // Forwards the show event to the page's callback when one was given.
            if (callback!=null){
                callback.onShow();
            }

        }

        @Override
        public void onAdVideoBarClick() {
            ToastUtils.showToast(contextRef.get(), "rewardVideoAd bar click");
        }

        @Override
        public void onAdClose() {
            ToastUtils.showToast(contextRef.get(), "rewardVideoAd close");
            // Close is forwarded whether or not a reward arrived.
            if (callback!=null){
               callback.onClosed();
            }
        }

        @Override
        public void onVideoComplete() {
            ToastUtils.showToast(contextRef.get(), "rewardVideoAd complete");

        }
        @Override
        public void onVideoError() {
            Log.e(TAG, "Callback --> rewardVideoAd error");
            ToastUtils.showToast(contextRef.get(), "rewardVideoAd error");
        }

        @Override
        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String msg) {


        }

        @Override
        public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
            // The reward name, amount, proposal and error code used in the log and toast are read
            // from extraInfo through RewardResult.
            RewardResult rewardResult = new RewardResult(extraInfo);

            Log.e(TAG,
                "Callback --> rewardVideoAd has onRewardArrived " +
                    "\n奖励是否有效：" + isRewardValid +
                    "\n奖励类型：" + rewardType +
                    "\n奖励名称：" + rewardResult.getRewardName() +
                    "\n奖励数量：" + rewardResult.getRewardAmount() +
                    "\n建议奖励百分比：" + rewardResult.getRewardPropose()
            );

            String msg =
                "ad onRewardArrived " +
                    "valid:" + isRewardValid +
                    " type:" + rewardType +
                    " errorCode:" + rewardResult.getErrorCode();
            ToastUtils.showToast(contextRef.get(), msg);

            // An invalid reward maps to playFail. A valid one calls playSuccess only when
            // rewardType is 0, so a valid reward of any other type reaches neither callback.
            if (!isRewardValid) {
                int errorCode = rewardResult.getErrorCode();
                String errorMsg = rewardResult.getErrorMsg();
                if (callback!=null){
                    callback.playFail();
                }
            } else {
                if (rewardType == 0) {
                    String rewardName = rewardResult.getRewardName();
                    int rewardAmount = rewardResult.getRewardAmount();
                    if (callback!=null){
                        callback.playSuccess();
                    }
                }

            }
        }

        @Override
        public void onSkippedVideo() {
            Log.e(TAG, "Callback --> rewardVideoAd has onSkippedVideo");
            ToastUtils.showToast(contextRef.get(), "rewardVideoAd has onSkippedVideo");
        }
    }

    public boolean hasCachedAd() {
        // False before any loadAd or when the load only reported an error. Once an ad is bound
        // this stays true, even after it was shown, until the next loadAd replaces the listener.
        if (mListenner == null) {
            return false;
        }
        return mListenner.getRewardVideoAd() != null;
    }


}
