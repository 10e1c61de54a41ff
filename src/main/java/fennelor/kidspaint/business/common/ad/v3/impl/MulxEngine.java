/*
 * Wraps one third-party ad library behind IAdProviderEngine, serving splash, banner, half-screen
 * (interstitial and cover) and rewarded ads. Each public show method picks a code ID, then calls
 * ensureInitialized; if the library is not ready yet, the request is queued and replayed on the
 * main thread once initialisation succeeds, or failed if it does not. Initialisation state and the
 * queue are static, so every instance shares them, while the reward session and half-screen flags
 * live on the instance. Rewarded ads use two steps: showReward only loads and caches the ad, and
 * showRewardReal later plays it. Single-shot AtomicBoolean flags make sure each callback reports
 * at most one result.
 */
package fennelor.kidspaint.business.common.ad.v3.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirerex.ad.adManager.HjytAdConfig;
import com.mirerex.ad.banner.BannerAdManager;
import com.mirerex.ad.halfscreen.HalfAdManager;
import com.mirerex.ad.outlistenter.OutBannerListenter;
import com.mirerex.ad.outlistenter.OutHalfScreenListenter;
import com.mirerex.ad.outlistenter.OutRewardListenter;
import com.mirerex.ad.outlistenter.OutSplashListenter;
import com.mirerex.ad.reward.RewardAdManager;
import com.mirerex.ad.sdkmanager.SdkInitListenter;
import com.mirerex.ad.sdkmanager.SdkInitManager;
import com.mirerex.ad.splash.SplashAdManager;
import com.mirerex.ad.utils.AdAllConfig;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import fennelor.kidspaint.business.common.ad.VideoAdCallback;
import fennelor.kidspaint.business.common.ad.v3.core.IAdProviderEngine;

/**
 * admulx 广告 provider。
 */
public class MulxEngine implements IAdProviderEngine {

    /**
     * Fixed key that names this provider; it also starts most failure messages built below.
     */
    @NonNull
    @Override
    public String getAdKey() {
        return "admulx";
    }

    /**
     * Fallback code IDs used by pickCodeId when the caller passes a blank one. They are public and
     * not final, so a subclass can return its own defaults.
     */
    @Nullable
    public String getDefaultSplashCodeId() {
        return DEFAULT_SPLASH_CODE_ID;
    }

    @Nullable
    public String getDefaultBannerCodeId() {
        return DEFAULT_BANNER_CODE_ID;
    }

    @Nullable
    public String getDefaultInterstitialCodeId() {
        return DEFAULT_INTERSTITIAL_CODE_ID;
    }

    @Nullable
    public String getDefaultRewardCodeId() {
        return DEFAULT_REWARD_CODE_ID;
    }

    /**
     * Run order: choose the code ID, reject a blank one, make sure the library is initialised,
     * then load and show. It is final, so subclasses change behaviour only through showSplashInner
     * and the helpers.
     */
    @Override
    public final void showSplash(
            @Nullable Activity activity,
            @Nullable ViewGroup splashContainer,
            @Nullable View slotView,
            @Nullable String splashCodeId,
            @Nullable SplashCallback callback
    ) {
        // A blank caller ID falls back to the default. If both are blank the isEmpty check below
        // fails the request before the library is touched.
        final String finalCodeId = pickCodeId(splashCodeId, getDefaultSplashCodeId());
        if (isEmpty(finalCodeId)) {
            if (callback != null) callback.onFail("admulx splash codeId empty");
            return;
        }

        // A false result means the request has already been failed or queued. A queued request
        // re-enters through showSplashDeferred on the main thread after init succeeds, and its
        // failure lambda forwards init errors to the same callback.
        if (!ensureInitialized(activity, "splash", new PendingRequest(
                activity,
                () -> showSplashDeferred(activity, splashContainer, slotView, finalCodeId, callback),
                msg -> {
                    if (callback != null) callback.onFail(msg);
                }
        ))) {
            return;
        }

        // Reached only when initialisation had already succeeded, so the splash loads at once on
        // the calling thread.
        showSplashInner(activity, splashContainer, slotView, finalCodeId, callback);
    }

    /**
     * Same flow as showSplash. The queued action replays through showBannerDeferred, and success
     * is reported only when the banner is exposed.
     */
    @Override
    public final void showBanner(
            @Nullable Activity activity,
            @Nullable ViewGroup bannerContainer,
            @Nullable String bannerCodeId,
            @Nullable LoadCallback callback
    ) {
        final String finalCodeId = pickCodeId(bannerCodeId, getDefaultBannerCodeId());
        if (isEmpty(finalCodeId)) {
            if (callback != null) callback.onFail("admulx banner codeId empty");
            return;
        }

        if (!ensureInitialized(activity, "banner", new PendingRequest(
                activity,
                () -> showBannerDeferred(activity, bannerContainer, finalCodeId, callback),
                msg -> {
                    if (callback != null) callback.onFail(msg);
                }
        ))) {
            return;
        }

        showBannerInner(activity, bannerContainer, finalCodeId, callback);
    }

    /**
     * Only loads the half-screen ad and reports the load result. It is displayed later through
     * showCover, which needs halfLoaded to be true.
     */
    @Override
    public final void showInterstitial(
            @Nullable Activity activity,
            @Nullable String interstitialCodeId,
            @Nullable LoadCallback callback
    ) {
        final String finalCodeId = pickCodeId(interstitialCodeId, getDefaultInterstitialCodeId());
        if (isEmpty(finalCodeId)) {
            if (callback != null) callback.onFail("admulx interstitial codeId empty");
            return;
        }

        if (!ensureInitialized(activity, "interstitial", new PendingRequest(
                activity,
                () -> showInterstitialDeferred(activity, finalCodeId, callback),
                msg -> {
                    if (callback != null) callback.onFail(msg);
                }
        ))) {
            return;
        }

        showInterstitialInner(activity, finalCodeId, callback);
    }

    /**
     * First step of a rewarded ad: it only loads and caches. The video callback is carried through
     * the deferral, but showRewardInner does not use it; playback and reward delivery start from
     * showRewardReal.
     */
    @Override
    public final void showReward(
            @Nullable Activity activity,
            @Nullable String rewardCodeId,
            @Nullable VideoAdCallback videoCallback,
            @Nullable LoadCallback loadCallback
    ) {
        final String finalCodeId = pickCodeId(rewardCodeId, getDefaultRewardCodeId());
        if (isEmpty(finalCodeId)) {
            if (loadCallback != null) loadCallback.onFail("admulx reward codeId empty");
            return;
        }

        if (!ensureInitialized(activity, "reward", new PendingRequest(
                activity,
                () -> showRewardDeferred(activity, finalCodeId, videoCallback, loadCallback),
                msg -> {
                    if (loadCallback != null) loadCallback.onFail(msg);
                }
        ))) {
            return;
        }

        showRewardInner(activity, finalCodeId, videoCallback, loadCallback);
    }

    /**
     * Displays the half-screen ad loaded by showInterstitial and does not load anything itself, so
     * calling it before a successful load fails at once with "not_ready".
     */
    @Override
    public void showCover(
            @Nullable Activity activity,
            @Nullable String coverCodeId,
            @Nullable LoadCallback callback
    ) {
        // cover 复用已加载的 half 广告进行展示
        if (activity == null || activity.isFinishing()) {
            if (callback != null) callback.onFail("activity invalid");
            return;
        }
        // halfLoaded is true only between a half-screen onAdLoaded and the next failure, close or
        // new load.
        if (!halfLoaded) {
            if (callback != null) callback.onFail("not_ready");
            return;
        }
        // Stored before ShowHalf is called, so the listener's onAdShown can find it. A second
        // showCover before onAdShown replaces the earlier callback, and the earlier one then never
        // gets an answer.
        coverCallback = callback;
        showHalfAd(activity);
    }

    /**
     * Second step of a rewarded ad: plays the ad cached by showReward. The checks under the lock
     * run in order, and the first one that fails ends the call. For example, after loading code
     * "A", a call with "B" fails with "codeId_changed", and a repeated call after a successful one
     * fails with "already_requested".
     */
    @Override
    public void showRewardReal(
            @Nullable Activity activity,
            @Nullable String rewardCodeId,
            @Nullable VideoAdCallback rewardCallback,
            @Nullable LoadCallback loadCallback
    ) {
        if (activity == null || activity.isFinishing()) {
            if (loadCallback != null) loadCallback.onFail("activity invalid");
            return;
        }
        if (rewardCallback == null) {
            if (loadCallback != null) loadCallback.onFail("rewardCallback null");
            return;
        }

        final boolean ready;
        ViewGroup playContainer;
        // The checks and the writes that follow share one lock, so two concurrent calls cannot
        // both pass the requested check.
        synchronized (lock) {
            ready = adReady;
            if (!ready) {
                if (loadCallback != null) loadCallback.onFail("not_ready");
                return;
            }
            // The session ID was stored through safe(), so a null rewardCodeId is compared as an
            // empty string. The check is skipped when the session has no code ID.
            if (!isEmpty(codeId) && !codeId.equals(safe(rewardCodeId))) {
                if (loadCallback != null) loadCallback.onFail("codeId_changed");
                return;
            }
            // requested stays true until resetState clears it on error, close or destroy, so each
            // cached ad can be played only once.
            if (requested) {
                if (loadCallback != null) loadCallback.onFail("already_requested");
                return;
            }
            // The ad must be played in the activity that loaded it. If that activity has already
            // been collected, the current one is accepted.
            final Activity curActivity = activityRef == null ? null : activityRef.get();
            if (curActivity != null && curActivity != activity) {
                if (loadCallback != null) loadCallback.onFail("activity_changed");
                return;
            }
            // Uses the container recorded at load time, and falls back to the activity's content
            // view or a new overlay.
            playContainer = groupRef == null ? null : groupRef.get();
            if (playContainer == null) {
                playContainer = ensureContainer(activity);
            }
            // Installs this play's callbacks with fresh single-shot flags. succeedLoad, failLoad,
            // failOnClose and notifyRewardSuccess read them from the listener that showRewardInner
            // registered.
            requested = true;
            this.loadCallback = loadCallback;
            this.loadDone = new AtomicBoolean(false);
            this.closeDone = new AtomicBoolean(false);
            this.rewardCallback = rewardCallback;
            this.rewardDone = new AtomicBoolean(false);
        }

        final ViewGroup finalPlayContainer = playContainer;
        // Playback always happens on the main thread. playRewardSafely turns any failure there
        // into the play callback's onFail and ends the session.
        mainHandler.post(() -> playRewardSafely(activity, finalPlayContainer));
    }

    /**
     * Tears down the library's splash ad first, then empties the host container. Errors from
     * removeAllViews are swallowed, so teardown never throws back to the caller.
     */
    @Override
    public void destroySplash(@Nullable Activity activity, @Nullable ViewGroup splashContainer) {
        destroySplashAd(activity);
        if (splashContainer != null) {
            try {
                splashContainer.removeAllViews();
            } catch (Throwable ignored) {
            }
        }
    }

    // ========= internal =========

    private static final int INIT_IDLE = 0;
    /**
     * Init states: idle (0), running (1), success (2). Failure goes back to idle, so the next show
     * call starts initialisation again.
     */
    private static final int INIT_RUNNING = 1;
    private static final int INIT_SUCCESS = 2;
    /**
     * Static and volatile: the unlocked fast path in ensureInitialized reads it without taking
     * initLock, and every instance shares one init state.
     */
    public static volatile int initState;
    /**
     * Guards the slow path of ensureInitialized, so only one caller can move the state from idle
     * to running and start the library's initialisation.
     */
    public static final Object initLock = new Object();

    /**
     * Init results, queued requests and reward playback are all run through this handler, so they
     * happen on the main thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Requests made while init is running. runPendingRequests or failAllInit copies this list and
     * clears it before handling the entries.
     */
    public static final List<PendingRequest> pendingRequests = new ArrayList<>();

    /**
     * Receives the reason text when a request fails before it can be shown, whether the activity
     * was invalid or init failed.
     */
    public interface InitFailCallback {
        void onFail(@NonNull String msg);
    }

    /**
     * A show request parked until init finishes. Only a weak reference to the activity is kept, so
     * a parked request does not stop the activity from being collected.
     */
    public static class PendingRequest {
        public final WeakReference<Activity> activityRef;
        @Nullable
        public final Runnable action;
        @Nullable
        public final InitFailCallback failCallback;

        public PendingRequest(@Nullable Activity activity, @Nullable Runnable action, @Nullable InitFailCallback failCallback) {
            // If the activity is collected or finishing by the time init ends, neither the action
            // nor the failure callback runs for this request.
            this.activityRef = new WeakReference<>(activity);
            this.action = action;
            this.failCallback = failCallback;
        }
    }

    // reward session
    public final Object lock = new Object();
    /**
     * Reward session state, guarded by lock. adReady turns true once the video is cached and is
     * what showRewardReal checks first.
     */
    public volatile boolean adReady = false;
    /**
     * Set by showRewardReal so one cached ad cannot be played twice.
     */
    public volatile boolean requested = false;
    /**
     * Code ID the session was loaded with. It is never null, because beginSession stores it
     * through safe() and resetState sets a string.
     */
    public volatile String codeId = "";
    public volatile WeakReference<Activity> activityRef = null;
    public volatile WeakReference<ViewGroup> groupRef = null;

    /**
     * Play-stage callback supplied by showRewardReal. It is separate from the load callback
     * wrapped in showRewardInner.
     */
    @Nullable
    public volatile LoadCallback loadCallback = null;
    /**
     * Makes sure onSuccess or onFail reaches loadCallback only once per play.
     */
    @Nullable
    public volatile AtomicBoolean loadDone = null;
    /**
     * Separate flag for the "closed" failure, so a close is still reported after loadDone was
     * consumed by onRewardVideoAdShown.
     */
    @Nullable
    public volatile AtomicBoolean closeDone = null;
    /**
     * Receives success() once, when the library reports the reward; rewardDone keeps it
     * single-shot.
     */
    @Nullable
    public volatile VideoAdCallback rewardCallback = null;
    @Nullable
    public volatile AtomicBoolean rewardDone = null;

    // half/cover
    public volatile boolean halfLoaded = false;
    /**
     * Set by showCover and taken once in the half-screen onAdShown. It is cleared whenever a new
     * interstitial load starts.
     */
    @Nullable
    public volatile LoadCallback coverCallback = null;

    /**
     * Returns true only when init has already succeeded and the caller should show the ad now.
     * Every false result means the request has been failed or queued. For example, a null activity
     * with adType "banner" fails with "admulx banner: activity null".
     */
    public final boolean ensureInitialized(
            @Nullable Activity activity,
            @NonNull String adType,
            @Nullable PendingRequest pendingRequest
    ) {
        // A null or finishing activity is rejected before anything is queued, because queued
        // requests are dropped anyway when their activity is gone.
        if (activity == null) {
            if (pendingRequest != null && pendingRequest.failCallback != null) {
                pendingRequest.failCallback.onFail("admulx " + adType + ": activity null");
            }
            return false;
        }
        if (activity.isFinishing()) {
            if (pendingRequest != null && pendingRequest.failCallback != null) {
                pendingRequest.failCallback.onFail("admulx " + adType + ": activity finishing");
            }
            return false;
        }

        // Lock-free fast path for the usual case after the first successful init.
        if (initState == INIT_SUCCESS) {
            return true;
        }

        // Checked again under the lock, because another thread may have finished or started init
        // since the volatile read above.
        synchronized (initLock) {
            if (initState == INIT_SUCCESS) {
                return true;
            }
            // Init is already in progress, so this request waits in the queue.
            if (initState == INIT_RUNNING) {
                pendingRequests.add(pendingRequest);
                return false;
            }

            // This caller starts init. Its own request is queued too, so it runs or fails together
            // with any requests that arrive later.
            initState = INIT_RUNNING;
            pendingRequests.add(pendingRequest);

            try {
                final Context appContext = activity.getApplicationContext();

                final HjytAdConfig sdkConfig = HjytAdConfig.builder()
                        .setAppId("YOUR_ADMULX_APP_ID")
                        .build();

                // Uses the application context so the library does not keep this activity.
                SdkInitManager.getInstance().initialize(appContext, sdkConfig);
                // Both outcomes are posted to the main handler, so the state change and the replay
                // of queued requests always happen on the main thread.
                SdkInitManager.getInstance().setSdkInitListenter(new SdkInitListenter() {
                    @Override
                    public void OnSucess(String s) {
                        // The state moves to success before the queue is drained, so show calls
                        // made by replayed actions take the fast path and are not queued again.
                        mainHandler.post(() -> {
                            initState = INIT_SUCCESS;
                            runPendingRequests();
                        });
                    }

                    @Override
                    public void onFail(String s) {
                        // Going back to idle lets the next show call retry init. Queued requests
                        // get "admulx init fail: " plus the library's message.
                        mainHandler.post(() -> {
                            initState = INIT_IDLE;
                            failAllInit("admulx init fail: " + safe(s));
                        });
                    }
                });
            } catch (Throwable t) {
                // A synchronous exception fails the queue at once on this thread, and that
                // includes the caller's own request just added, before false is returned.
                initState = INIT_IDLE;
                failAllInit("admulx init exception: " + t.getClass().getSimpleName());
            }
            // Init has only been started here, so the caller must not show yet.
            return false;
        }
    }

    /**
     * Runs queued actions one by one on the main thread. An exception in one action is swallowed,
     * so the others still run.
     */
    public final void runPendingRequests() {
        // Working on a copy and clearing first means entries added to the list while the loop runs
        // are not handled by this pass.
        final List<PendingRequest> requests = new ArrayList<>(pendingRequests);
        pendingRequests.clear();
        for (PendingRequest req : requests) {
            final Activity a = req.activityRef.get();
            // Requests whose activity is gone or finishing are skipped without calling any
            // callback.
            if (a == null || a.isFinishing()) {
                continue;
            }
            try {
                if (req.action != null) {
                    req.action.run();
                }
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Sends the same message to every queued request whose activity is still alive, and swallows
     * callback exceptions so one callback cannot stop the rest.
     */
    public final void failAllInit(@NonNull String msg) {
        final List<PendingRequest> requests = new ArrayList<>(pendingRequests);
        pendingRequests.clear();
        for (PendingRequest req : requests) {
            final Activity a = req.activityRef.get();
            if (a == null || a.isFinishing()) {
                continue;
            }
            if (req.failCallback != null) {
                try {
                    req.failCallback.onFail(msg);
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /**
     * Entry point for a replayed request. The Inner method checks the activity again, since it may
     * have started finishing while the request waited.
     */
    public final void showSplashDeferred(
            @Nullable Activity activity,
            @Nullable ViewGroup splashContainer,
            @Nullable View slotView,
            @NonNull String codeId,
            @Nullable SplashCallback callback
    ) {
        showSplashInner(activity, splashContainer, slotView, codeId, callback);
    }

    public final void showBannerDeferred(
            @Nullable Activity activity,
            @Nullable ViewGroup bannerContainer,
            @NonNull String codeId,
            @Nullable LoadCallback callback
    ) {
        showBannerInner(activity, bannerContainer, codeId, callback);
    }

    public final void showInterstitialDeferred(
            @Nullable Activity activity,
            @NonNull String codeId,
            @Nullable LoadCallback callback
    ) {
        showInterstitialInner(activity, codeId, callback);
    }

    public final void showRewardDeferred(
            @Nullable Activity activity,
            @NonNull String codeId,
            @Nullable VideoAdCallback rewardCallback,
            @Nullable LoadCallback loadCallback
    ) {
        showRewardInner(activity, codeId, rewardCallback, loadCallback);
    }

    // ===== splash =====

    public void showSplashInner(
            @Nullable Activity activity,
            @Nullable ViewGroup splashContainer,
            @Nullable View slotView,
            @NonNull String codeId,
            @Nullable SplashCallback callback
    ) {
        // Checked again here because deferred calls arrive later, after the public method's
        // checks.
        if (activity == null || activity.isFinishing()) {
            if (callback != null) callback.onFail("activity invalid");
            return;
        }
        if (splashContainer == null) {
            if (callback != null) callback.onFail("splashContainer null");
            return;
        }

        // Per-load flags: shownDone keeps onShown to one call. closeDone lets exactly one of
        // close, load failure, error or setup exception end the request, and mutes later shown and
        // click events.
        final AtomicBoolean shownDone = new AtomicBoolean(false);
        final AtomicBoolean closeDone = new AtomicBoolean(false);

        // Clears any earlier splash before the new listener is installed.
        destroySplashAd(activity);
        try {
            SplashAdManager.getInstance(activity).setOutSplashListenter(new OutSplashListenter() {
                @Override
                public void onAdTick(long millisUntilFinished) {
                }

                @Override
                public void onAdShown(String platForm) {
                    // A show event after the request has ended is ignored, so the caller never
                    // gets onShown after onClosed or onFail.
                    if (closeDone.get()) {
                        return;
                    }
                    // The slot view is made invisible while keeping its layout space, and only
                    // when the ad is actually shown.
                    hideSpecial(slotView);
                    if (shownDone.compareAndSet(false, true) && callback != null) {
                        callback.onShown();
                    }
                }

                @Override
                public void onAdClicked(String platForm) {
                    if (closeDone.get()) {
                        return;
                    }
                    if (callback != null) callback.onClicked();
                }

                @Override
                public void onAdClosed(String platForm) {
                    // Only the first terminal event goes on. For example, if onError follows
                    // onAdClosed, it finds closeDone already set and returns without calling
                    // onFail.
                    if (!closeDone.compareAndSet(false, true)) {
                        return;
                    }
                    destroySplashAd(activity);
                    if (callback != null) callback.onClosed();
                }

                @Override
                public void onAdFailedToLoad(String adName, int i, String failReason) {
                    if (!closeDone.compareAndSet(false, true)) {
                        return;
                    }
                    destroySplashAd(activity);
                    if (callback != null) {
                        callback.onFail("admulx splash load fail:" + adName + "," + i + "," + safe(failReason));
                    }
                }

                @Override
                public void onError(int i, String msg) {
                    if (!closeDone.compareAndSet(false, true)) {
                        return;
                    }
                    destroySplashAd(activity);
                    if (callback != null) {
                        callback.onFail("admulx splash error:" + i + "," + safe(msg));
                    }
                }

                @Override
                public void onAdCacheLoaded() {
                }

                // Playback starts only after the load completes, into the same container that was
                // passed in the load config.
                @Override
                public void onAdLoaded() {
                    // 加载完成后再播放
                    playSplash(activity, splashContainer);
                }
            });
        } catch (Throwable t) {
            // If the listener cannot be installed, nothing is loaded, because no listener would
            // report the result.
            if (closeDone.compareAndSet(false, true) && callback != null) {
                callback.onFail("admulx splash listener exception:" + t.getClass().getSimpleName());
            }
            return;
        }

        // The code ID and container go into the load config. playSplash later uses a config with
        // only the container.
        try {
            final AdAllConfig config = new AdAllConfig(codeId);
            config.setViewGroup(splashContainer);
            SplashAdManager.getInstance(activity).loadSplashAd(activity, config);
        } catch (Throwable t) {
            if (closeDone.compareAndSet(false, true) && callback != null) {
                callback.onFail("admulx splash load exception:" + t.getClass().getSimpleName());
            }
            destroySplashAd(activity);
        }
    }

    /**
     * Called from the library's onAdLoaded. Errors are swallowed, so a failed play produces no
     * callback from here.
     */
    public final void playSplash(@Nullable Activity activity, @Nullable ViewGroup container) {
        if (activity == null || activity.isFinishing()) return;
        if (container == null) return;
        try {
            final AdAllConfig config = new AdAllConfig();
            config.setViewGroup(container);
            SplashAdManager.getInstance(activity).playSplashAd(activity, config);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Removes the library's current splash ad, if any, and ignores errors. It is called before
     * each new load and on every terminal event.
     */
    public final void destroySplashAd(@Nullable Activity activity) {
        if (activity == null) return;
        try {
            SplashAdManager.getInstance(activity).destroyAd();
        } catch (Throwable ignored) {
        }
    }

    // ===== banner =====

    public void showBannerInner(
            @Nullable Activity activity,
            @Nullable ViewGroup bannerContainer,
            @NonNull String codeId,
            @Nullable LoadCallback callback
    ) {
        // Banner success is reported at exposure, not at load. wrapped keeps success and failure
        // to a single report in total.
        if (activity == null || activity.isFinishing()) {
            if (callback != null) callback.onFail("activity invalid");
            return;
        }
        if (bannerContainer == null) {
            if (callback != null) callback.onFail("banner container null");
            return;
        }

        final AtomicBoolean done = new AtomicBoolean(false);
        final LoadCallback wrapped = wrapOnce(callback, done);

        // Drops any earlier banner before the listener for this one is installed.
        destroyBanner(activity);
        try {
            BannerAdManager.getInstance(activity).setOutBannerListenter(new OutBannerListenter() {
                @Override
                public void onAdLoaded() {
                    // Loading only fetches the banner; it is rendered into the container here.
                    playBanner(activity, bannerContainer);
                }

                @Override
                public void onAdFailed(String errorMsg, int code, String msg) {
                    wrapped.onFail("admulx banner load fail: " + errorMsg + "," + code + "," + safe(msg));
                    destroyBanner(activity);
                }

                @Override
                public void onError(int code, String msg) {
                    wrapped.onFail("admulx banner error: " + code + "," + safe(msg));
                    destroyBanner(activity);
                }

                @Override
                public void onAdClick() {
                }

                // This is the only success path for a banner: the caller hears onSuccess only once
                // the banner has actually been exposed.
                @Override
                public void onADExposed() {
                    wrapped.onSuccess();
                }

                // A closed banner is torn down without telling the caller, which has usually
                // already heard onSuccess.
                @Override
                public void onAdClose() {
                    destroyBanner(activity);
                }

                @Override
                public void onAdRenderFailed() {
                    wrapped.onFail("admulx banner render fail");
                    destroyBanner(activity);
                }
            });
        } catch (Throwable t) {
            // Nothing is loaded when the listener cannot be installed.
            wrapped.onFail("admulx banner set listener exception: " + t.getClass().getSimpleName());
            return;
        }

        try {
            final AdAllConfig config = new AdAllConfig(codeId);
            config.setViewGroup(bannerContainer);
            BannerAdManager.getInstance(activity).loadBanner(activity, config);
        } catch (Throwable t) {
            wrapped.onFail("admulx banner load exception: " + t.getClass().getSimpleName());
            destroyBanner(activity);
        }
    }

    /**
     * Renders a loaded banner. Library errors are swallowed, so a render failure here gives no
     * callback unless the library itself reports onAdRenderFailed.
     */
    public final void playBanner(@Nullable Activity activity, @Nullable ViewGroup container) {
        if (activity == null || activity.isFinishing()) return;
        if (container == null) return;
        try {
            final AdAllConfig config = new AdAllConfig();
            config.setViewGroup(container);
            BannerAdManager.getInstance(activity).PlayBanner(activity, config);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Destroys the library's banner, ignoring errors. It is used before each load and after a
     * failure or close.
     */
    public final void destroyBanner(@Nullable Activity activity) {
        if (activity == null) return;
        try {
            BannerAdManager.getInstance(activity).destroyAd();
        } catch (Throwable ignored) {
        }
    }

    // ===== interstitial(half) =====

    public void showInterstitialInner(
            @Nullable Activity activity,
            @NonNull String codeId,
            @Nullable LoadCallback callback
    ) {
        // Starts a new half-screen load. A cover request waiting on the previous ad is dropped,
        // and halfLoaded stays false until this load reports onAdLoaded.
        if (activity == null || activity.isFinishing()) {
            if (callback != null) callback.onFail("activity invalid");
            return;
        }

        halfLoaded = false;
        coverCallback = null;

        final AtomicBoolean done = new AtomicBoolean(false);
        final LoadCallback wrapped = wrapOnce(callback, done);

        // The earlier half-screen ad is destroyed before initHalf sets up the new one.
        destroyHalf(activity);
        try {
            // initHalf is given the code ID and then the listener is attached; no separate load
            // call appears in this method.
            HalfAdManager.getInstance(activity).initHalf(activity, new AdAllConfig(codeId));
            HalfAdManager.getInstance(activity).setOutHalfScreenListenter(new OutHalfScreenListenter() {
                @Override
                public void onAdLoaded() {
                    // Marks the ad as ready for showCover and reports success to
                    // showInterstitial's caller.
                    halfLoaded = true;
                    wrapped.onSuccess();
                }

                @Override
                public void onAdFailed(int code, String msg) {
                    halfLoaded = false;
                    wrapped.onFail("admulx half failed: " + code + "," + safe(msg));
                    destroyHalf(activity);
                }

                @Override
                public void onAdShown() {
                    // 通知 cover 展示成功
                    final LoadCallback cb = coverCallback;
                    // The callback is cleared before it is called, so a repeated onAdShown cannot
                    // report the same cover twice.
                    coverCallback = null;
                    if (cb != null) {
                        cb.onSuccess();
                    }
                }

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdClosed() {
                    // After a close the ad is used up, so showCover reports "not_ready" until the
                    // next showInterstitial loads one.
                    halfLoaded = false;
                    destroyHalf(activity);
                }

                @Override
                public void onAdFailedToLoad(int p1, int code, String msg) {
                    halfLoaded = false;
                    wrapped.onFail("admulx half load fail: " + p1 + "," + code + "," + safe(msg));
                    destroyHalf(activity);
                }

                @Override
                public void onError(int code, String msg) {
                    halfLoaded = false;
                    wrapped.onFail("admulx half error: " + code + "," + safe(msg));
                    destroyHalf(activity);
                }

                @Override
                public void onAdCacheLoaded() {
                }
            });
        } catch (Throwable t) {
            halfLoaded = false;
            wrapped.onFail("admulx half init/listener exception: " + t.getClass().getSimpleName());
            destroyHalf(activity);
        }
    }

    /**
     * Shows whichever half-screen ad is loaded, with an empty config. Errors are swallowed, so
     * coverCallback then gets no answer.
     */
    public final void showHalfAd(@Nullable Activity activity) {
        if (activity == null || activity.isFinishing()) return;
        try {
            final AdAllConfig adAllConfig = new AdAllConfig();
            HalfAdManager.getInstance(activity).ShowHalf(activity, adAllConfig);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Destroys the library's half-screen ad, ignoring errors.
     */
    public final void destroyHalf(@Nullable Activity activity) {
        if (activity == null) return;
        try {
            HalfAdManager.getInstance(activity).destroyAd();
        } catch (Throwable ignored) {
        }
    }

    // ===== reward =====

    public void showRewardInner(
            @Nullable Activity activity,
            @NonNull String codeId,
            @Nullable VideoAdCallback rewardCallback,
            @Nullable LoadCallback loadCallback
    ) {
        // Load step only. The caller's loadCallback hears onSuccess once the video is cached, or
        // onFail if loading fails.
        if (activity == null || activity.isFinishing()) {
            if (loadCallback != null) loadCallback.onFail("activity invalid");
            return;
        }

        // Single-shot guard for this load's callback. It is separate from the session's loadDone,
        // which belongs to the later play step.
        final AtomicBoolean loadDoneOnce = new AtomicBoolean(false);
        final LoadCallback wrapped = wrapOnce(loadCallback, loadDoneOnce);

        // destroyReward also resets the session, so it must run before beginSession, or it would
        // wipe the new session.
        destroyReward(activity);

        // 以 activity 的 content view 作为容器；此处只加载，播放由 showRewardReal 触发
        final ViewGroup loadContainer = ensureContainer(activity);
        // Opens the session with requested set to false and no play callbacks, so showRewardReal
        // cannot pass until adReady is set on caching.
        beginSession(activity, loadContainer, codeId);

        try {
            RewardAdManager.getInstance(activity).setOutRewardListenter(new OutRewardListenter() {
                @Override
                public void onRewardVideoCached() {
                    // Caching makes the session playable. The load callback is told only after
                    // adReady is true, so a caller that plays right away passes the check.
                    recordContainer(activity, loadContainer);
                    wrapped.onSuccess();
                }

                @Override
                public void onRewardVideoAdLoaded() {
                }

                @Override
                public void onRewardVideoAdFailedToLoad(int a1, int code, String msg) {
                    // State is reset before the callback runs, so a callback that starts a new
                    // load works from a clean session.
                    resetState();
                    wrapped.onFail("admulx reward load fail: " + a1 + "," + code + "," + safe(msg));
                    destroyReward(activity);
                }

                @Override
                public void onRewardVideoAdShown() {
                    // For the play step, showRewardReal's callback gets onSuccess when the video
                    // is shown.
                    succeedLoad();
                }

                @Override
                public void onRewardVideoAdClicked() {
                }

                @Override
                public void onRewardVideoAdComplete() {
                }

                @Override
                public void onRewarded() {
                    // Delivers the reward to the callback given to showRewardReal, at most once
                    // per play.
                    notifyRewardSuccess();
                }

                @Override
                public void onRewardVideoAdClosed() {
                    // Gives showRewardReal's callback onFail("closed") once, even after it got
                    // onSuccess when shown, and then ends the session.
                    failOnClose();
                    destroyReward(activity);
                }

                @Override
                public void onError(int code, String msg) {
                    // During play the error goes to showRewardReal's callback, and failLoad
                    // returns true. During load no play callback exists, so failLoad returns false
                    // and the load callback is told instead.
                    final boolean closed = failLoad("admulx reward error: " + code + "," + safe(msg));
                    resetState();
                    if (!closed) {
                        wrapped.onFail("admulx reward error: " + code + "," + safe(msg));
                    }
                    destroyReward(activity);
                }
            });
        } catch (Throwable t) {
            resetState();
            wrapped.onFail("admulx reward set listener exception: " + t.getClass().getSimpleName());
            destroyReward(activity);
            return;
        }

        // The load config has only the code ID; the container is given later when the ad is
        // played.
        try {
            final AdAllConfig config = new AdAllConfig(codeId);
            RewardAdManager.getInstance(activity).loadReward(activity, config);
        } catch (Throwable t) {
            resetState();
            wrapped.onFail("admulx reward load exception: " + t.getClass().getSimpleName());
            destroyReward(activity);
        }
    }

    /**
     * Runs on the main thread. Any failure here fails the play callback and ends the session, so
     * another play needs a fresh showReward.
     */
    public final void playRewardSafely(@NonNull Activity activity, @Nullable ViewGroup container) {
        if (activity.isFinishing()) {
            failLoad("activity finishing");
            resetState();
            destroyReward(activity);
            return;
        }
        try {
            playReward(activity, container);
        } catch (Throwable t) {
            failLoad("play exception: " + t.getMessage());
            resetState();
            destroyReward(activity);
        }
    }

    /**
     * Throws IllegalStateException on a null container or any library error, so playRewardSafely
     * can report it. A null or finishing activity just returns.
     */
    public final void playReward(@Nullable Activity activity, @Nullable ViewGroup container) {
        if (activity == null || activity.isFinishing()) return;
        if (container == null) throw new IllegalStateException("container null");
        try {
            final AdAllConfig config = new AdAllConfig();
            config.setViewGroup(container);
            RewardAdManager.getInstance(activity).PlayReward(activity, config);
        } catch (Throwable t) {
            // Wraps the library error, keeping it as the cause, so it reaches failLoad.
            throw new IllegalStateException(t.getClass().getSimpleName(), t);
        }
    }

    /**
     * Always clears the session, even when activity is null, so a destroyed ad never leaves
     * adReady set.
     */
    public final void destroyReward(@Nullable Activity activity) {
        resetState();
        if (activity == null) return;
        try {
            RewardAdManager.getInstance(activity).destroyAd();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Starts a new reward session under the lock. Play callbacks and their flags start null and
     * are set only by showRewardReal.
     */
    public final void beginSession(@Nullable Activity activity, @NonNull ViewGroup container, @NonNull String codeId) {
        synchronized (lock) {
            adReady = false;
            requested = false;
            this.codeId = safe(codeId);
            activityRef = new WeakReference<>(activity);
            groupRef = new WeakReference<>(container);
            loadCallback = null;
            loadDone = null;
            closeDone = null;
            rewardCallback = null;
            rewardDone = null;
        }
    }

    /**
     * Clears every session field under the lock. After this, showRewardReal fails with "not_ready"
     * and the reward listener's helpers find no callbacks to notify.
     */
    public final void resetState() {
        synchronized (lock) {
            adReady = false;
            requested = false;
            codeId = "";
            activityRef = null;
            groupRef = null;
            loadCallback = null;
            loadDone = null;
            closeDone = null;
            rewardCallback = null;
            rewardDone = null;
        }
    }

    /**
     * Marks the cached ad as playable. The activity and container are stored only if none were
     * set, so those from beginSession are kept.
     */
    public final void recordContainer(@Nullable Activity activity, @NonNull ViewGroup container) {
        synchronized (lock) {
            adReady = true;
            if (activityRef == null) {
                activityRef = new WeakReference<>(activity);
            }
            if (groupRef == null) {
                groupRef = new WeakReference<>(container);
            }
        }
    }

    /**
     * Returns true whenever a play callback exists, even if it was already told, so the caller
     * knows the error belongs to the play step.
     */
    private boolean failLoad(@NonNull String msg) {
        final LoadCallback cb;
        final AtomicBoolean doneRef;
        synchronized (lock) {
            cb = loadCallback;
            doneRef = loadDone;
        }
        if (cb != null && doneRef != null) {
            // The callback and flag are read under the lock but used outside it, so the callback
            // never runs while the lock is held.
            if (!doneRef.compareAndSet(false, true)) {
                return true;
            }
            try {
                cb.onFail(msg);
            } catch (Throwable ignored) {
            }
            return true;
        }

        return false;
    }

    /**
     * Reports play success at most once, and only if showRewardReal has installed a callback.
     */
    private void succeedLoad() {
        final LoadCallback cb;
        final AtomicBoolean doneRef;
        synchronized (lock) {
            cb = loadCallback;
            doneRef = loadDone;
        }
        if (cb != null && doneRef != null && doneRef.compareAndSet(false, true)) {
            try {
                cb.onSuccess();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Rewards at most once per play. Without a callback from showRewardReal the event is dropped.
     */
    private void notifyRewardSuccess() {
        final VideoAdCallback cb;
        final AtomicBoolean doneRef;
        synchronized (lock) {
            cb = rewardCallback;
            doneRef = rewardDone;
        }
        if (cb != null && doneRef != null) {
            if (doneRef.compareAndSet(false, true)) {
                try {
                    cb.success();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /**
     * Uses closeDone, not loadDone, so the close is reported even after the shown event used up
     * loadDone.
     */
    private boolean failOnClose() {
        final LoadCallback cb;
        final AtomicBoolean doneRef;
        synchronized (lock) {
            cb = loadCallback;
            doneRef = closeDone;
        }
        if (cb != null && doneRef != null) {
            if (!doneRef.compareAndSet(false, true)) {
                return true;
            }
            try {
                cb.onFail("closed");
            } catch (Throwable ignored) {
            }
            return true;
        }
        return false;
    }

    // ===== view helpers =====

    public final ViewGroup ensureContainer(@Nullable Activity activity) {
        // Prefers the window's content view. A new full-screen FrameLayout is added only when that
        // view is not a ViewGroup.
        try {
            final View content = activity.findViewById(Window.ID_ANDROID_CONTENT);
            if (content instanceof ViewGroup) {
                return (ViewGroup) content;
            }
        } catch (Throwable ignored) {
        }
        // The new overlay is attached as extra content above the existing layout and fills the
        // whole window.
        final FrameLayout container = new FrameLayout(activity);
        activity.addContentView(container, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        ));
        return container;
    }

    /**
     * Hides the given view but keeps its layout space. Any running animation is cleared first, so
     * it cannot change the view again.
     */
    public void hideSpecial(@Nullable View v) {
        if (v == null) return;
        try {
            v.clearAnimation();
        } catch (Throwable ignored) {
        }
        v.setVisibility(View.INVISIBLE);
    }

    /**
     * Whitespace-only strings count as empty: for example "  " trims to length 0.
     */
    public boolean isEmpty(@Nullable String s) {
        return s == null || s.trim().length() == 0;
    }

    /**
     * For example, pickCodeId("  ", "x") returns "x". A null or blank fallback is returned as it
     * is, and the show method then rejects it.
     */
    @Nullable
    public String pickCodeId(@Nullable String code, @Nullable String fallback) {
        if (!isEmpty(code)) return code;
        return fallback;
    }

    /**
     * Turns null into an empty string so it can go into messages and comparisons without a null
     * check.
     */
    @NonNull
    public String safe(@Nullable String value) {
        return value == null ? "" : value;
    }

    /**
     * Both methods share one flag, so whichever runs first wins and every later call is dropped.
     * The flag is used up even when cb is null.
     */
    @NonNull
    public final LoadCallback wrapOnce(@Nullable LoadCallback cb, @NonNull AtomicBoolean loadDone) {
        return new LoadCallback() {
            @Override
            public void onSuccess() {
                if (loadDone.compareAndSet(false, true) && cb != null) {
                    cb.onSuccess();
                }
            }

            @Override
            public void onFail(String msg) {
                if (loadDone.compareAndSet(false, true) && cb != null) {
                    cb.onFail(msg);
                }
            }
        };
    }

    /**
     * Fallbacks returned by the getDefault methods. A blank one makes the matching show method
     * fail when the caller passes no code ID either.
     */
    public static final String DEFAULT_SPLASH_CODE_ID = "";
    public static final String DEFAULT_BANNER_CODE_ID = "";
    public static final String DEFAULT_INTERSTITIAL_CODE_ID = "";
    public static final String DEFAULT_REWARD_CODE_ID = "";
}
