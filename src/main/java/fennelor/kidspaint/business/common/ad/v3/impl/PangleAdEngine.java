/*
 * Adapts the Pangle (CSJ) SDK to the IAdProviderEngine contract for four formats: banner,
 * interstitial, rewarded and splash. Each public show entry resolves its codeId with pickCodeId,
 * falling back to the getDefault...CodeId values, and reports onFail at once when the result is
 * blank. Otherwise it delegates to an Inner method that initialises the SDK through AdSdkHolder
 * and starts an asynchronous load. Interstitial and reward work in two phases: a load caches the
 * ad (fullScreenAd, or rewardPlayer with rewardReady), and a later showCover or showRewardReal
 * plays it. Reward request state shared with SDK callbacks sits in volatile fields guarded by
 * lock, and AtomicBoolean guards keep each outcome from reaching the callbacks more than once per
 * request. Splash loading is handed to SplashLoadListener, which writes splashAd back through
 * setSplashAd.
 */
package fennelor.kidspaint.business.common.ad.v3.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import ad.reward.AdSdkHolder;
import ad.reward.RewardVideoController;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import fennelor.kidspaint.business.common.ad.VideoAdCallback;
import fennelor.kidspaint.business.common.ad.v3.core.AdType;
import fennelor.kidspaint.business.common.ad.v3.core.IAdDefaultCodeIdProvider;
import fennelor.kidspaint.business.common.ad.v3.core.IAdProviderEngine;
import fennelor.kidspaint.business.common.ad.video.VideoPlayCallBack;

/**
 * Pangle(CSJ)引擎，用于接入Pangle Ads SDK广告，并统一封装到{@link IAdProviderEngine}标准接口。
 */
public class PangleAdEngine implements IAdProviderEngine, IAdDefaultCodeIdProvider {

    /**
     * Fallback codeIds per ad type, served by getDefaultCodeId and by the show entries whenever
     * the caller's codeId is blank.
     */
    public static final String interstitialCodeId = "YOUR_INTERSTITIAL_CODE_ID";
    public static final String splashCodeId = "YOUR_SPLASH_CODE_ID";

    public static final String bannerCodeId = "YOUR_BANNER_CODE_ID";

    public static final String rewardCodeId = "YOUR_REWARD_CODE_ID";

    /**
     * Pangle reward 发起展示后仍未展示的超时时间
     */
    public static final long rewardTimeoutMillis = 120_000L;

    /**
     * Interstitial cached by the showInterstitialInner load listener and played by showCover; null
     * means nothing is ready, and it is cleared at the start of every load and when the shown ad
     * closes.
     */
    public TTFullScreenVideoAd fullScreenAd;

    /**
     * The banner currently attached to a container; it is destroyed before every new banner
     * request and when a different loaded ad replaces it.
     */
    public TTNativeExpressAd bannerAd;

    /**
     * Latest rendered splash ad, written by SplashLoadListener and SplashInteractionListener2
     * through setSplashAd and cleared on a splash failure or close.
     */
    public volatile CSJSplashAd splashAd = null;

    /**
     * Activity passed to showRewardInner, recorded when the reward ad finishes caching;
     * showRewardReal rejects a different live activity with activity_changed. Held weakly, so a
     * finished activity can still be collected.
     */
    public volatile WeakReference<Activity> activityRef = null;

    /**
     * Per-request reward state, armed by showRewardReal, cleared by resetState and read or written
     * under lock. failGuard is claimed by the first success or failure, so only one of them
     * reaches loadCallback; closeGuard lets the closed report fire once; successGuard lets the
     * reward grant fire once; requested blocks a second show until reset.
     */
    public volatile LoadCallback loadCallback = null;
    public volatile AtomicBoolean failGuard = null;
    public volatile AtomicBoolean closeGuard = null;
    public volatile boolean requested = false;
    /**
     * codeId of the latest showRewardInner load; showRewardReal refuses any other codeId with
     * codeId_changed.
     */
    public volatile String pendingCodeId = "";
    public volatile AtomicBoolean successGuard = null;
    /**
     * Main-looper handler, used here only to post the reward show timeout.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * True only between cachedSuccess and the next close, failure, timeout or new load;
     * showRewardReal answers not_ready while it is false. It is written outside lock and relies on
     * volatile visibility.
     */
    public volatile boolean rewardReady = false;

    public volatile VideoAdCallback rewardCallback = null;

    /**
     * Monitor for the reward request fields; every helper snapshots them under it and runs the
     * callbacks after releasing it.
     */
    public final Object lock = new Object();

    /**
     * Holds the rewarded video: initTtAd loads it and retryShowAd plays it, and its events come
     * back through the VideoPlayCallBack built in showRewardInner.
     */
    public final RewardVideoController rewardPlayer = new RewardVideoController();

    /**
     * 供开屏监听器更新当前开屏广告
     */
    public static void setSplashAd(PangleAdEngine engine, CSJSplashAd ad) {
        // Static setter used by the splash listeners; passing null clears the current splash.
        engine.splashAd = ad;
    }

    // ==================== 基础信息 ====================

    @Override
    public String getAdKey() {
        return "pangle";
    }

    // ----- 失败语义 -----

    /**
     * 释放原因/错误原因：播放闭合
     */
    private static final String REASON_CLOSED = "closed";
    /**
     * 释放原因/错误原因：播放失败
     */
    private static final String REASON_PLAY_FAIL = "play_fail";
    /**
     * 错误原因：未就绪
     */
    private static final String REASON_NOT_READY = "not_ready";
    /**
     * 错误原因：Activity 已变化
     */
    private static final String REASON_ACTIVITY_CHANGED = "activity_changed";
    /**
     * 错误原因：codeId 已变化
     */
    private static final String REASON_CODE_ID_CHANGED = "codeId_changed";
    /**
     * 错误原因：激励已请求中
     */
    private static final String REASON_ALREADY_REQUESTED = "already_requested";

    /**
     * 按广告类型返回默认 codeId。
     */
    @Override
    public String getDefaultCodeId(AdType adType) {
        // A null type and any type not listed below both yield the empty string, which the show
        // entries' isEmpty checks treat as having no default.
        if (adType == null) {
            return "";
        }
        switch (adType) {
            case BANNER:
                return getDefaultBannerCodeId();
            case INTERSTITIAL:
                return getDefaultInterstitialCodeId();
            case REWARDED:
                return getDefaultRewardCodeId();
            case SPLASH:
                return getDefaultSplashCodeId();
            default:
                return "";
        }
    }

    @Override
    public final void showBanner(final Activity activity,
                           final ViewGroup container,
                           final String codeId,
                           final LoadCallback loadCallback) {
        // A blank codeId falls back to the default; if both are blank, the caller gets onFail and
        // no SDK work starts.
        String realCodeId = pickCodeId(codeId, getDefaultBannerCodeId());
        if (isEmpty(realCodeId)) {
            if (loadCallback != null) {
                loadCallback.onFail("pangle banner codeId empty");
            }
            return;
        }
        showBannerInner(activity, container, realCodeId, loadCallback);
    }

    /**
     * Requires a live activity and a non-null container. The load is asynchronous, and the outcome
     * arrives through loadCallback from the listener below or from bindBannerListener.
     */
    public void showBannerInner(final Activity activity,
                                final ViewGroup container,
                                final String finalCodeId,
                                final LoadCallback loadCallback) {
        if (activity == null || activity.isFinishing() || container == null) {
            if (loadCallback != null) {
                loadCallback.onFail("activity/container invalid");
            }
            return;
        }
        // Destroy the previous banner before loading so that only one express ad stays alive;
        // destroy errors are swallowed because the reference is dropped anyway.
        if (bannerAd != null) {
            try {
                bannerAd.destroy();
            } catch (Throwable ignored) {
            }
            bannerAd = null;
        }

        // SDK init runs before every request, and a fresh TTAdNative is created from this
        // activity.
        AdSdkHolder.initAllSdks(activity);
        TTAdManager adManager = AdSdkHolder.getAdManager();
        TTAdNative adNative = adManager.createAdNative(activity);

        // Express size is given in dp: the full screen width (see getScreenWidthDp) by a fixed 50.
        float expressWidth = getScreenWidthDp(activity);
        final float expressHeight = 50f;

        AdSlot slot = new AdSlot.Builder()
                .setCodeId(finalCodeId)
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .build();

        // 加载
        adNative.loadBannerExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                if (loadCallback != null) {
                    loadCallback.onFail("pangle banner load error:" + message);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Only the first returned ad is used; a null or empty list is reported as a
                // failure.
                if (ads == null || ads.isEmpty()) {
                    if (loadCallback != null) {
                        loadCallback.onFail("pangle banner empty");
                    }
                    return;
                }
                // Another load may have set bannerAd while this one was running; it is destroyed
                // unless it is the same object, and then the new ad takes its place.
                TTNativeExpressAd previous = bannerAd;
                if (previous != null && previous != ads.get(0)) {
                    try {
                        previous.destroy();
                    } catch (Throwable ignored) {
                    }
                }
                bannerAd = ads.get(0);
                // Listeners and the view are attached before render(); success is reported from
                // onAdShow, not from the render result.
                bindBannerListener(activity, container, loadCallback);
                bannerAd.render();
            }
        });
    }

    /**
     * 绑定 banner 回调、不喜欢回调
     */
    public void bindBannerListener(
            final Activity activity,
            final ViewGroup container,
            final LoadCallback loadCallback) {

        // Guards a direct call made before any banner has loaded.
        if (bannerAd == null) {
            if (loadCallback != null) {
                loadCallback.onFail("banner ad null");
            }
            return;
        }

        // 广告事件
        bannerAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
                // onAdShow is the success signal for banner loads, and it calls onSuccess each
                // time the SDK reports a show.
                if (loadCallback != null) {
                    loadCallback.onSuccess();
                }
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                if (loadCallback != null) {
                    loadCallback.onFail("pangle banner render fail");
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
            }
        });
        // 不喜欢回调（用于清理 container）
        bannerAd.setDislikeCallback(activity,
                new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        // Choosing a dislike option empties the container, which removes the
                        // banner view from the screen.
                        container.removeAllViews();
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onShow() {
                    }
                }
        );

        // 添加 view
        View bannerView = bannerAd.getExpressAdView();
        // The express view is inserted at once, replacing all container children; a null view is
        // reported as a failure.
        if (bannerView != null) {
            container.removeAllViews();
            container.addView(bannerView);
        } else {
            if (loadCallback != null) {
                loadCallback.onFail("pangle bannerView null");
            }
        }
    }

    @Override
    public final void showInterstitial(final Activity activity,
                                 final String codeId,
                                 final LoadCallback loadCallback) {
        String realCodeId = pickCodeId(codeId, getDefaultInterstitialCodeId());
        if (isEmpty(realCodeId)) {
            if (loadCallback != null) {
                loadCallback.onFail("pangle interstitial codeId empty");
            }
            return;
        }
        showInterstitialInner(activity, realCodeId, loadCallback);
    }

    /**
     * Load only: nothing is displayed until showCover runs after onSuccess.
     */
    public void showInterstitialInner(final Activity activity,
                                      final String finalCodeId,
                                      final LoadCallback loadCallback) {
        if (activity == null || activity.isFinishing()) {
            if (loadCallback != null) {
                loadCallback.onFail("activity invalid");
            }
            return;
        }
        // Clear the cached ad first, so showCover reports not_ready until this load delivers a new
        // one.
        this.fullScreenAd = null;
        AdSdkHolder.initAllSdks(activity);
        TTAdManager adManager = AdSdkHolder.getAdManager();
        TTAdNative adNative = adManager.createAdNative(activity);

        // AdSlot 构建
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(finalCodeId)
                .build();

        // 防重
        final AtomicBoolean callbackDone = new AtomicBoolean(false);

        // 加载
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                if (loadCallback != null) {
                    loadCallback.onFail("pangle interstitial load error:" + message);
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                handleAdLoaded(ad);
            }

            @Override
            public void onFullScreenVideoCached() {
                // 回调被触发，等待 cached(ad) 才有 ad 对象
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                handleAdLoaded(ad);
            }

            // Both the load callback and cached(ad) land here. callbackDone lets only the first
            // non-null ad be cached and reported, so onSuccess fires once per load; a null ad is
            // reported as a failure on each arrival.
            private void handleAdLoaded(TTFullScreenVideoAd ad) {
                if (ad == null) {
                    if (loadCallback != null) {
                        loadCallback.onFail("pangle interstitial ad null");
                    }
                    return;
                }
                if (callbackDone.compareAndSet(false, true)) {
                    fullScreenAd = ad;
                    if (loadCallback != null) {
                        loadCallback.onSuccess();
                    }
                }
            }
        });
    }

    @Override
    public void showCover(final Activity activity,
                          final String codeId,
                          final LoadCallback loadCallback
    ) {
        // Plays the interstitial cached by the last showInterstitialInner load.
        showCoverInner(activity, loadCallback);
    }

    public void showCoverInner(final Activity activity,
                               final LoadCallback loadCallback) {
        if (activity == null || activity.isFinishing()) {
            if (loadCallback != null) {
                loadCallback.onFail("activity invalid");
            }
            return;
        }
        // Snapshot the field, so that an onAdClose clearing it cannot null the reference between
        // the check and the show.
        TTFullScreenVideoAd inst = fullScreenAd;
        if (inst == null) {
            if (loadCallback != null) {
                loadCallback.onFail(REASON_NOT_READY);
            }
            return;
        }

        // This loadCallback belongs to the show caller and gets success only when the ad appears;
        // closing clears the cache, so each loaded interstitial plays once.
        inst.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                // 真正展示
                if (loadCallback != null) {
                    loadCallback.onSuccess();
                }
            }

            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onAdClose() {
                // 展示结束：清空缓存的广告
                fullScreenAd = null;
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onSkippedVideo() {
            }
        });
        inst.showFullScreenVideoAd(activity);
    }

    /**
     * Shows an interstitial the caller already holds and caches it as fullScreenAd until it
     * closes.
     */
    public void showFullScreen(final Activity activity,
                               final TTFullScreenVideoAd ad,
                               final LoadCallback loadCallback) {
        if (activity == null || activity.isFinishing() || ad == null) {
            if (loadCallback != null) {
                loadCallback.onFail("activity invalid");
            }
            return;
        }
        // An ad that is already cached wins: the method returns silently and loadCallback receives
        // nothing.
        if (this.fullScreenAd != null) {
            return;
        }
        this.fullScreenAd = ad;
        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                // 真正展示
                if (loadCallback != null) {
                    loadCallback.onSuccess();
                }
            }

            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onAdClose() {
                // 展示结束：清空缓存的广告
                fullScreenAd = null;
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onSkippedVideo() {
            }
        });
        ad.showFullScreenVideoAd(activity);
    }

    @Override
    public final void showReward(
            final Activity activity,
            final String codeId,
            final VideoAdCallback rewardCallback,
            final LoadCallback loadCallback) {
        // Same blank-codeId fallback and early onFail as the other entries.
        String realCodeId = pickCodeId(codeId, getDefaultRewardCodeId());
        if (isEmpty(realCodeId)) {
            if (loadCallback != null) {
                loadCallback.onFail("pangle reward codeId empty");
            }
            return;
        }
        showRewardInner(activity, realCodeId, rewardCallback, loadCallback);
    }

    /**
     * Load phase of the reward flow: it must end in cachedSuccess before showRewardReal can play
     * the ad.
     */
    public void showRewardInner(
            final Activity activity,
            final String finalCodeId,
            final VideoAdCallback rewardCallback,
            final LoadCallback loadCallback
    ) {

        // A new load discards any earlier request: the ad counts as not ready, and all per-request
        // callbacks and guards are dropped. Until showRewardReal arms a new request, succeedLoad,
        // failLoad, failLoadOnClose and notifyRewardSuccess find null fields and report nothing.
        rewardReady = false;
        synchronized (lock) {
            pendingCodeId = finalCodeId;
            requested = false;
            this.rewardCallback = null;
            this.loadCallback = null;
            failGuard = null;
            closeGuard = null;
            successGuard = null;
        }

        // The loadCallback used inside this listener is the load-phase one passed here, separate
        // from the show-phase one that showRewardReal stores in the field.
        rewardPlayer.initTtAd(activity, finalCodeId, new VideoPlayCallBack() {
            @Override
            public void cachedSuccess() {
                rewardReady = true;
                activityRef = new WeakReference<>(activity);
                if (loadCallback != null) {
                    loadCallback.onSuccess();
                }
            }

            @Override
            public void cachedError() {
                rewardReady = false;
                if (loadCallback != null) {
                    loadCallback.onFail("pangle reward cached error");
                }
            }

            @Override
            public void onShow() {
                // 展示成功才是真正意义上的“展示开始”
                succeedLoad();
            }

            // A close with no reward granted reports closed through closeGuard, even after onShow
            // reported success. The request is then torn down, and a new load is needed before
            // another show.
            @Override
            public void onClosed() {
                failLoadOnClose();
                rewardReady = false;
                synchronized (lock) {
                    resetState();
                }
            }

            // The reward grant goes to the VideoAdCallback stored by showRewardReal, at most once
            // per request through successGuard.
            @Override
            public void playSuccess() {
                notifyRewardSuccess();
            }

            // Ignored once the request has already failed, succeeded or closed. failGuard is also
            // true after onShow succeeded, so a play failure after the ad appeared is dropped.
            @Override
            public void playFail() {
                AtomicBoolean failLocal;
                AtomicBoolean closeLocal;
                synchronized (lock) {
                    failLocal = failGuard;
                    closeLocal = closeGuard;
                }
                if ((failLocal != null && failLocal.get()) || (closeLocal != null && closeLocal.get())) {
                    return;
                }
                failLoad(REASON_PLAY_FAIL);
                rewardReady = false;
                synchronized (lock) {
                    resetState();
                }
            }
        });
    }

    /**
     * Checks run in this order: activity alive, same activity as at cache time, ad ready, then,
     * under lock, codeId match and no request in flight. The first failing check reports its
     * reason and changes no state.
     */
    @Override
    public void showRewardReal(final Activity activity,
                               final String codeId,
                               final VideoAdCallback rewardCallback,
                               final LoadCallback loadCallback) {
        if (activity == null || activity.isFinishing()) {
            if (loadCallback != null) {
                loadCallback.onFail("activity invalid");
            }
            return;
        }
        // A cleared weak reference, or a reward that never cached, sets no activity constraint.
        Activity current = activityRef == null ? null : activityRef.get();
        if (current != null && current != activity) {
            if (loadCallback != null) {
                loadCallback.onFail(REASON_ACTIVITY_CHANGED);
            }
            return;
        }
        if (!rewardReady) {
            if (loadCallback != null) {
                loadCallback.onFail(REASON_NOT_READY);
            }
            return;
        }
        synchronized (lock) {
            // No default fallback happens here, so the caller must pass the exact codeId the load
            // resolved to; for example, caching with A and showing with B gives codeId_changed.
            if (!isEmpty(pendingCodeId) && !pendingCodeId.equals(codeId)) {
                if (loadCallback != null) {
                    loadCallback.onFail(REASON_CODE_ID_CHANGED);
                }
                return;
            }
            if (requested) {
                if (loadCallback != null) {
                    loadCallback.onFail(REASON_ALREADY_REQUESTED);
                }
                return;
            }
            // Arm a new request: the fresh guards make the outcome helpers live from here until
            // resetState.
            requested = true;
            this.rewardCallback = rewardCallback;
            successGuard = new AtomicBoolean(false);
            this.loadCallback = loadCallback;
            failGuard = new AtomicBoolean(false);
            closeGuard = new AtomicBoolean(false);
        }
        try {
            // A synchronous throw while showing counts as a failed show and tears the request
            // down.
            rewardPlayer.retryShowAd(10, 200L);
        } catch (Throwable e) {
            failLoad("show error:" + e.getMessage());
            rewardReady = false;
            synchronized (lock) {
                resetState();
            }
            return;
        }
        // Capture this request's guards, so the timeout checks them rather than any guards a later
        // request installs.
        AtomicBoolean failLocal;
        AtomicBoolean closeLocal;
        synchronized (lock) {
            failLocal = failGuard;
            closeLocal = closeGuard;
        }
        // If neither guard was claimed within rewardTimeoutMillis (120 000 ms), the request fails
        // with not_shown_timeout.
        mainHandler.postDelayed(
                () -> onRewardTimeout(failLocal, closeLocal),
                rewardTimeoutMillis
        );
    }

    @Override
    public final void showSplash(final Activity activity,
                           final ViewGroup container,
                           final View hintView,
                           final String codeId,
                           final SplashCallback callback) {
        String realCodeId = pickCodeId(codeId, getDefaultSplashCodeId());
        if (isEmpty(realCodeId)) {
            if (callback != null) {
                callback.onFail("pangle splash codeId empty");
            }
            return;
        }
        showSplashInner(activity, container, hintView, realCodeId, callback);
    }

    /**
     * Requires a live activity and container; results arrive through SplashLoadListener and
     * SplashInteractionListener2, not through a return value.
     */
    public void showSplashInner(final Activity activity,
                                final ViewGroup container,
                                final View hintView,
                                final String finalCodeId,
                                final SplashCallback callback) {
        if (activity == null || activity.isFinishing() || container == null) {
            if (callback != null) {
                callback.onFail("activity/container invalid");
            }
            return;
        }
        AdSdkHolder.initAllSdks(activity);
        TTAdManager adManager = AdSdkHolder.getAdManager();
        TTAdNative adNative = adManager.createAdNative(activity);

        // A container that has not been laid out reports 0, so each side falls back separately to
        // the screen size in pixels.
        int width = container.getWidth();
        int height = container.getHeight();
        if (width <= 0) {
            width = activity.getResources().getDisplayMetrics().widthPixels;
        }
        if (height <= 0) {
            height = activity.getResources().getDisplayMetrics().heightPixels;
        }

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(finalCodeId)
                .setImageAcceptedSize(width, height)
                .build();

        // Per-load guards shared with the splash listeners: loadGuard lets one terminal result
        // (failure or close) through, and shownGuard lets onShown fire once.
        final AtomicBoolean shownGuard = new AtomicBoolean(false);
        final AtomicBoolean loadGuard = new AtomicBoolean(false);

        // The engine passes itself, so the listeners can record the splash ad and hide the hint
        // view.
        adNative.loadSplashAd(
                adSlot,
                new SplashLoadListener(
                        this,
                        loadGuard,
                        callback,
                        hintView,
                        shownGuard,
                        container
                ),
                3500
        );
    }

    /**
     * Fails the request only if it neither reported a result nor closed. An ad that appeared has
     * already claimed failGuard in succeedLoad, so the timeout leaves it alone.
     */
    public final void onRewardTimeout(
            AtomicBoolean failLocal,
            AtomicBoolean closeLocal
    ) {
        if (failLocal != null && failLocal.get()) {
            return;
        }
        if (closeLocal != null && closeLocal.get()) {
            return;
        }
        failLoad("not_shown_timeout");
        rewardReady = false;
        synchronized (lock) {
            resetState();
        }
    }

    /**
     * Callers hold lock. pendingCodeId is left as it is and only a new showRewardInner replaces
     * it; callers clear rewardReady themselves.
     */
    private void resetState() {
        loadCallback = null;
        failGuard = null;
        closeGuard = null;
        successGuard = null;
        requested = false;
        rewardCallback = null;
    }

    /**
     * Reports closed only for an armed request with no reward granted yet, and only once through
     * closeGuard. It does not read failGuard, so it may follow an earlier onSuccess.
     */
    private void failLoadOnClose() {
        LoadCallback loadCallback;
        AtomicBoolean closeLocal;
        AtomicBoolean successLocal;
        synchronized (lock) {
            loadCallback = this.loadCallback;
            closeLocal = closeGuard;
            successLocal = successGuard;
        }
        if (loadCallback == null || closeLocal == null) {
            return;
        }
        if (successLocal != null && successLocal.get()) {
            return;
        }
        if (!closeLocal.compareAndSet(false, true)) {
            return;
        }
        try {
            loadCallback.onFail(REASON_CLOSED);
        } catch (Throwable ignored) {
        }
    }

    /**
     * The callback runs after lock is released, so other threads that touch reward state are not
     * blocked while it runs; its exceptions are swallowed.
     */
    private void notifyRewardSuccess() {
        VideoAdCallback callback;
        AtomicBoolean successLocal;
        synchronized (lock) {
            callback = rewardCallback;
            successLocal = successGuard;
        }
        if (callback == null || successLocal == null) {
            return;
        }
        if (successLocal.compareAndSet(false, true)) {
            try {
                callback.success();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Shares failGuard with failLoad, so whichever of success or failure comes first is the only
     * one reported.
     */
    private void succeedLoad() {
        LoadCallback loadCallback;
        AtomicBoolean failLocal;
        synchronized (lock) {
            loadCallback = this.loadCallback;
            failLocal = failGuard;
        }
        if (loadCallback == null || failLocal == null) {
            return;
        }
        if (failLocal.compareAndSet(false, true)) {
            try {
                loadCallback.onSuccess();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Exceptions from the callback are swallowed, so the teardown that callers run after failLoad
     * still happens.
     */
    private void failLoad(String reason) {
        LoadCallback loadCallback;
        AtomicBoolean failLocal;
        synchronized (lock) {
            loadCallback = this.loadCallback;
            failLocal = failGuard;
        }
        if (loadCallback == null || failLocal == null) {
            return;
        }
        if (!failLocal.compareAndSet(false, true)) {
            return;
        }
        try {
            loadCallback.onFail(reason);
        } catch (Throwable ignored) {
        }
    }

    /**
     * 是否为空。
     */
    public boolean isEmpty(String s) {
        // Whitespace-only counts as empty: "  " is empty, " a " is not.
        return s == null || s.trim().length() == 0;
    }

    /**
     * 取“实现内可用 codeId”：
     * <ul>
     *     <li>优先使用入口传入的 codeId</li>
     *     <li>传入为空时使用本类默认值</li>
     * </ul>
     */
    public String pickCodeId(String inCodeId, String defCodeId) {
        // A non-blank input is returned untrimmed; for example ("", D) gives D and ("x", D) gives
        // "x".
        return !isEmpty(inCodeId) ? inCodeId : defCodeId;
    }

    /**
     * Converts the screen width from px to dp, using a density of 1 when the reported one is not
     * positive, then adds 0.5 and returns the result unrounded; 1080 px at density 3.0 gives
     * 360.5.
     */
    public float getScreenWidthDp(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        if (density <= 0) density = 1f;
        float widthDp = context.getResources().getDisplayMetrics().widthPixels / density;
        return widthDp + 0.5f;
    }

    /**
     * Stops any animation on the hint view and hides it while it keeps its layout space; each step
     * swallows its own errors.
     */
    public void hideSpecial(View hintView) {
        if (hintView != null) {
            try {
                hintView.clearAnimation();
            } catch (Throwable ignored) {
            }
            try {
                hintView.setVisibility(View.INVISIBLE);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Banner 默认 codeId（Pangle AdSlot.codeId）
     *
     * <ul>
     *   <li>用于 {@link #showBanner} 在入口侧未显式指定 codeId 时的兜底</li>
     * </ul>
     */
    public String getDefaultBannerCodeId() {
        return bannerCodeId;
    }

    /**
     * Interstitial 默认 codeId（Pangle AdSlot.codeId）
     *
     * <ul>
     *   <li>用于 {@link #showInterstitial} 在入口侧未显式指定 codeId 时的兜底</li>
     * </ul>
     */
    public String getDefaultInterstitialCodeId() {
        return interstitialCodeId;
    }

    /**
     * Reward 默认 codeId（Pangle AdSlot.codeId）
     *
     * <ul>
     *   <li>用于 {@link #showReward} 在入口侧未显式指定 codeId 时的兜底</li>
     * </ul>
     */
    public String getDefaultRewardCodeId() {
        return rewardCodeId;
    }

    /**
     * Splash 默认 codeId（Pangle AdSlot.codeId）
     *
     * <ul>
     *   <li>用于 {@link #showSplash} 在入口侧未显式指定 codeId 时的兜底</li>
     * </ul>
     */
    public String getDefaultSplashCodeId() {
        return splashCodeId;
    }
}
