/*
 * Adapts the GDT ad SDK to the app's provider engine interface for splash, banner, interstitial
 * ("cover") and rewarded ads. Every public show method first passes ensureSdkReady, which
 * initializes the SDK once per process. It then uses the request code id, or the built-in default
 * when that id is blank, and hands off to an Inner method. Interstitial and rewarded ads take two
 * steps: showInterstitial and showReward load the ad and mark it ready, and showCover and
 * showRewardReal later display it on the main thread. The display is refused if nothing is ready,
 * the code id differs or a display is already pending. Per-display callbacks and AtomicBoolean
 * flags, guarded by coverLock and rewardLock, let each outcome reach the caller at most once, and
 * that state is cleared when the ad closes, fails or times out.
 */
package fennelor.kidspaint.business.common.ad.v3.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ad.reward.RewardVideoController;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;

import fennelor.kidspaint.business.common.ad.VideoAdCallback;
import fennelor.kidspaint.business.common.ad.v3.core.AdType;
import fennelor.kidspaint.business.common.ad.v3.core.IAdDefaultCodeIdProvider;
import fennelor.kidspaint.business.common.ad.v3.core.IAdProviderEngine;
import fennelor.kidspaint.business.common.ad.video.QQRewardSuccessCallBack;

/**
 * SDK initialization state is static and shared by every instance, while splash, cover and reward
 * state belongs to each instance.
 */
public class GdtAdProviderEngine implements IAdProviderEngine, IAdDefaultCodeIdProvider {

    public static final String defaultSplashCodeId = "YOUR_GDT_SPLASH_CODE_ID";
    public static final String defaultBannerCodeId = "YOUR_GDT_BANNER_CODE_ID";
    public static final String defaultInterstitialCodeId = "YOUR_GDT_INTERSTITIAL_CODE_ID";
    public static final String defaultRewardCodeId = "YOUR_GDT_REWARD_CODE_ID";
    /**
     * Delay between queuing reward playback in showRewardReal and the onRewardTimeout check: 120 *
     * 1000 = 120000 ms, two minutes.
     */
    public static final long timeoutMillis = 120L * 1000L;

    /**
     * Lets only the first caller of ensureSdkReady run SDK setup; sdkInitialized is read once
     * without the lock for the fast path and read again under it.
     */
    public static final Object initLock = new Object();
    public static volatile boolean sdkInitialized = false;

    /**
     * Reference to the splash ad created in showSplashInner; destroySplash drops it.
     */
    public SplashAD splashAd;
    /**
     * The most recently created interstitial. Each showInterstitial replaces it, and listeners
     * compare their own ad against it to tell whether they are still current.
     */
    public volatile UnifiedInterstitialAD interstitialAd;
    /**
     * Set only while a showCover display is pending; with coverFired it lets exactly one of
     * succeedCover or failCover reach this caller.
     */
    public volatile IAdProviderEngine.LoadCallback coverCallback;
    public volatile AtomicBoolean coverFired;
    /**
     * Reward display state is filled in by showRewardReal and cleared by resetRewardState. The
     * three flags separately guard the shown outcome, the close report and the reward success.
     */
    public volatile IAdProviderEngine.LoadCallback rewardCallback = null;
    public volatile AtomicBoolean rewardShownFlag = null;
    public volatile AtomicBoolean rewardClosedFlag = null;
    public volatile boolean rewardRequested = false;
    /**
     * Code id of the last reward load; showRewardReal refuses a display for any other id.
     */
    public volatile String rewardCodeId = "";
    public volatile AtomicBoolean rewardSuccessFlag = null;
    /**
     * Set true only by cachedSuccess, and set false on reload, close, show failure or timeout.
     */
    public volatile boolean rewardReady = false;
    public volatile VideoAdCallback videoCallback = null;
    // 奖励广告状态锁
    public final Object rewardLock = new Object();
    /**
     * Posts ad display and the reward timeout onto the main looper, so SDK show calls run on the
     * UI thread whatever thread the caller is on.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final RewardVideoController rewardAd = new RewardVideoController();

    /**
     * True once the current interstitial has been received and not yet closed or reset; showCover
     * requires it.
     */
    public volatile boolean interstitialReady = false;
    /**
     * Code id recorded by prepareCover; showCover compares its own id against it.
     */
    public volatile String coverCodeId = "";
    public volatile boolean coverRequested = false;
    public final Object coverLock = new Object();

    /**
     * Stamped with the wall-clock time at each showSplashInner call that gets past its checks.
     */
    public long splashStartTime = 0;
    public final long splashTimeoutMillis = 3000;

    @Override
    public String getDefaultCodeId(AdType type) {
        // A null type has no default and yields the empty string, as does any type without a case.
        if (type == null) return "";
        switch (type) {
            case SPLASH: return getDefaultSplashCodeId();
            case BANNER: return getDefaultBannerCodeId();
            case INTERSTITIAL: return getDefaultInterstitialCodeId();
            case REWARDED: return getDefaultRewardCodeId();
            default: return "";
        }
    }

    @Override
    public String getAdKey() {
        return "gdt";
    }

    @Override
    public final void showSplash(final Activity activity, final ViewGroup splashContainer, final View skipView,
                           String codeId, final SplashCallback callback) {
        // Splash reports through a SplashCallback, so this adapter forwards only readiness
        // failures into it; success needs no action because showing continues below.
        if (!ensureSdkReady(activity, new IAdProviderEngine.LoadCallback() {
            @Override public void onSuccess() { }
            @Override public void onFail(String errorMsg) {
                if (callback != null) callback.onFail(errorMsg);
            }
        }, "splash")) {
            return;
        }

        // Uses the request id unless it is null or blank; if the default is also blank the caller
        // gets a failure and no SDK call is made.
        String id = pickCodeId(codeId, getDefaultSplashCodeId());
        if (isEmpty(id)) {
            if (callback != null) callback.onFail("gdt splash codeId empty");
            return;
        }

        showSplashInner(activity, splashContainer, skipView, id, callback);
    }

    @Override
    public void destroySplash(Activity activity, ViewGroup splashContainer) {
        if (splashContainer != null) {
            try {
                splashContainer.removeAllViews();
            } catch (Throwable ignored) {
            }
        }
        splashAd = null;
    }

    @Override
    public final void showBanner(Activity activity, ViewGroup bannerContainer, String codeId, IAdProviderEngine.LoadCallback callback) {
        if (!ensureSdkReady(activity, callback, "banner")) return;

        String id = pickCodeId(codeId, getDefaultBannerCodeId());
        if (isEmpty(id)) {
            if (callback != null) callback.onFail("gdt banner codeId empty");
            return;
        }

        showBannerInner(activity, bannerContainer, id, callback);
    }

    @Override
    public final void showCover(Activity activity, String codeId, IAdProviderEngine.LoadCallback callback) {
        // The scene label appears only in failure messages, for example "gdt cover_show: activity
        // null".
        if (!ensureSdkReady(activity, callback, "cover_show")) return;

        String id = pickCodeId(codeId, getDefaultInterstitialCodeId());
        if (isEmpty(id)) {
            if (callback != null) callback.onFail("gdt cover codeId empty");
            return;
        }

        showCoverInner(activity, id, callback);
    }

    @Override
    public final void showInterstitial(Activity activity, String codeId, IAdProviderEngine.LoadCallback callback) {
        // This only loads an interstitial for a later showCover; onSuccess here means ready to
        // show, not shown.
        if (!ensureSdkReady(activity, callback, "interstitial_prepare")) return;

        String id = pickCodeId(codeId, getDefaultInterstitialCodeId());
        if (isEmpty(id)) {
            if (callback != null) callback.onFail("gdt interstitial codeId empty");
            return;
        }

        showInterstitialInner(activity, id, callback);
    }

    @Override
    public final void showReward(Activity activity, String codeId, VideoAdCallback videoCallback, IAdProviderEngine.LoadCallback cb) {
        if (!ensureSdkReady(activity, cb, "reward")) return;

        String id = pickCodeId(codeId, getDefaultRewardCodeId());
        if (isEmpty(id)) {
            if (cb != null) cb.onFail("gdt reward codeId empty");
            return;
        }
        showRewardInner(activity, id, videoCallback, cb);
    }

    @Override
    public void showRewardReal(Activity activity, String codeId, VideoAdCallback videoCallback, IAdProviderEngine.LoadCallback cb) {
        if (activity == null || activity.isFinishing()) {
            if (cb != null) cb.onFail("activity invalid");
            return;
        }
        // Read outside the lock; it turns true only after the SDK reports the video cached.
        if (!rewardReady) {
            if (cb != null) cb.onFail("not_ready");
            return;
        }
        synchronized (rewardLock) {
            // The requested id is compared as given, with no default substituted. If "A" was
            // loaded, a request for "B", or a null request, fails with codeId_changed; an empty
            // rewardCodeId skips the check.
            if (!isEmpty(rewardCodeId) && !rewardCodeId.equals(codeId)) {
                if (cb != null) cb.onFail("codeId_changed");
                return;
            }
            // A second display request before the first closes or fails is refused, so one loaded
            // video is never played twice.
            if (rewardRequested) {
                if (cb != null) cb.onFail("already_requested");
                return;
            }
            rewardRequested = true;
            this.videoCallback = videoCallback;
            // Fresh flags for each display mean callbacks for this display fire at most once each,
            // independent of any earlier display.
            rewardSuccessFlag = new AtomicBoolean(false);
            rewardCallback = cb;
            rewardShownFlag = new AtomicBoolean(false);
            rewardClosedFlag = new AtomicBoolean(false);
        }

        // Playback is posted rather than run inline, so showRewardReal returns before the SDK
        // starts showing.
        mainHandler.post(() -> showRewardAd(activity));

        // The timeout keeps references to this display's flag objects, so a later reset that nulls
        // the fields does not change what the timeout reads.
        final AtomicBoolean timeoutShownFlag;
        final AtomicBoolean timeoutClosedFlag;
        synchronized (rewardLock) {
            timeoutShownFlag = rewardShownFlag;
            timeoutClosedFlag = rewardClosedFlag;
        }
        mainHandler.postDelayed(() -> onRewardTimeout(timeoutShownFlag, timeoutClosedFlag), timeoutMillis);
    }

    public void showBannerInner(Activity activity, ViewGroup bannerContainer, String codeId, IAdProviderEngine.LoadCallback callback) {
        if (activity == null) {
            if (callback != null) callback.onFail("activity null");
            return;
        }
        // Success is reported on exposure rather than on receipt, so the callback means the banner
        // was actually displayed.
        UnifiedBannerView bv = new UnifiedBannerView(activity, codeId, new UnifiedBannerADListener() {
            @Override public void onNoAD(AdError error) {
                if (callback != null) callback.onFail("gdt banner no ad:" + (error == null ? "null" : error.getErrorMsg()));
            }
            @Override public void onADReceive() { }
            @Override public void onADExposure() { if (callback != null) callback.onSuccess(); }
            @Override public void onADClicked() { }
            @Override public void onADLeftApplication() { }
            @Override public void onADClosed() { }
        });

        // With no container, the banner is wrapped in a full-width frame pinned to the top and
        // laid over the activity content; later calls reuse that frame and replace its banner.
        if (bannerContainer == null) {
            FrameLayout root = null;
            ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
            if (content != null) {
                View old = content.findViewWithTag("gdt_banner_overlay");
                if (old instanceof FrameLayout) root = (FrameLayout) old;
            }
            final boolean attached = root != null;
            if (root == null) {
                root = new FrameLayout(activity);
                root.setTag("gdt_banner_overlay");
            }
            FrameLayout.LayoutParams rootLp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rootLp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;

            FrameLayout.LayoutParams bvLp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bvLp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;

            // Every banner already in the reused frame is destroyed before removal, so a replaced
            // banner is torn down and not only detached.
            for (int i = 0; i < root.getChildCount(); i++) {
                View child = root.getChildAt(i);
                if (child instanceof UnifiedBannerView) ((UnifiedBannerView) child).destroy();
            }
            root.removeAllViews();
            root.addView(bv, bvLp);
            // A frame found by its tag is already in the content view; adding it again would put a
            // second overlay on screen.
            if (!attached) activity.addContentView(root, rootLp);
        } else {
            bannerContainer.removeAllViews();
            bannerContainer.addView(bv);
        }
        // Loading starts only after the banner view is in a container.
        bv.loadAD();
    }

    public void showInterstitialInner(Activity activity, String codeId, IAdProviderEngine.LoadCallback callback) {
        if (activity == null) {
            if (callback != null) callback.onFail("activity null");
            return;
        }
        if (activity.isFinishing()) {
            if (callback != null) callback.onFail("activity finishing");
            return;
        }

        // Clears any earlier prepared ad, pending cover callback and readiness, and records this
        // id before the new ad exists, so showCover cannot show a stale ad while this one loads.
        prepareCover(codeId);

        final AtomicBoolean done = new AtomicBoolean(false);
        // The listener is created before the constructor returns, so it cannot name the new ad
        // directly. self[0] is filled right after and compared with interstitialAd to tell whether
        // this load is still the current one.
        final UnifiedInterstitialAD[] self = new UnifiedInterstitialAD[1];
        interstitialAd = new UnifiedInterstitialAD(activity, codeId, new UnifiedInterstitialADListener() {
            @Override public void onADReceive() {
                // done lets only the first of receive, no-ad or render failure answer this load's
                // callback.
                if (done.compareAndSet(false, true)) {
                    // Example: load A, then load B before A arrives; when A's onADReceive fires,
                    // interstitialAd is B, so A's caller gets a failure and readiness is left to
                    // B.
                    if (self[0] != interstitialAd) {
                        if (callback != null) callback.onFail("gdt interstitial replaced by a newer load");
                        return;
                    }
                    interstitialReady = true;
                    if (callback != null) callback.onSuccess();
                }
            }
            @Override public void onNoAD(AdError error) {
                if (done.compareAndSet(false, true)) {
                    // A no-ad from a superseded load must not wipe the newer ad's state, so reset
                    // happens only when this ad is still current.
                    if (self[0] == interstitialAd) resetCoverState();
                    if (callback != null) callback.onFail("gdt interstitial no ad:" + (error == null ? "null" : error.getErrorMsg()));
                }
            }
            // Opened and exposure can both arrive for one display; coverFired lets only the first
            // reach the showCover caller.
            @Override public void onADOpened() {
                succeedCover();
            }
            @Override public void onADExposure() {
                succeedCover();
            }
            @Override public void onADClicked() { }
            @Override public void onADLeftApplication() { }
            @Override public void onADClosed() {
                if (self[0] == interstitialAd) resetCoverState();
            }
            @Override public void onVideoCached() { }
            @Override public void onRenderSuccess() { }
            @Override public void onRenderFail() {
                // A render failure while a showCover display is pending is reported to that
                // caller. Otherwise, including when the display was already reported, it falls
                // through and counts as a load failure for showInterstitial's caller, at most
                // once.
                if (self[0] == interstitialAd && failCover("gdt cover render fail")) return;
                if (done.compareAndSet(false, true)) {
                    if (self[0] == interstitialAd) resetCoverState();
                    if (callback != null) callback.onFail("gdt interstitial render fail");
                }
            }
        });
        self[0] = interstitialAd;
        interstitialAd.loadAD();
    }

    public void showRewardInner(Activity activity, String codeId,
                                VideoAdCallback videoCallback, IAdProviderEngine.LoadCallback cb) {
        // Cleared before the new load, so showRewardReal refuses until cachedSuccess arrives for
        // this code id.
        rewardReady = false;
        // Any pending display from a previous load is dropped without notifying its callbacks, and
        // the new id becomes the only one showRewardReal accepts.
        synchronized (rewardLock) {
            rewardCodeId = codeId;
            rewardRequested = false;
            this.videoCallback = null;
            rewardCallback = null;
            rewardShownFlag = null;
            rewardClosedFlag = null;
            rewardSuccessFlag = null;
        }
        rewardAd.initQqRewardAd(activity, codeId, new QQRewardSuccessCallBack() {
            @Override
            public void cachedSuccess() {
                rewardReady = true;
                if (cb != null) cb.onSuccess();
            }

            @Override
            public void cachedError() {
                rewardReady = false;
                if (cb != null) cb.onFail("gdt reward cached error");
            }

            @Override
            public void onShow() {
                // Answers the showRewardReal caller with onSuccess, guarded by the shown flag.
                notifyRewardReady();
            }

            @Override
            public void onClosed() {
                // The close is reported while the callback and flags still exist; the reset below
                // clears them. After a close, another showReward load is needed.
                failRewardOnClose();
                rewardReady = false;
                synchronized (rewardLock) {
                    resetRewardState();
                }
            }

            @Override
            public void onResult(boolean success) {
                // Only a successful result calls the video callback; a false result is ignored
                // here.
                if (!success) return;
                succeedReward();
            }
        });
    }

    public void showCoverInner(Activity activity, String codeId, IAdProviderEngine.LoadCallback callback) {
        if (activity == null) {
            if (callback != null) callback.onFail("activity null");
            return;
        }
        if (activity.isFinishing()) {
            if (callback != null) callback.onFail("activity finishing");
            return;
        }

        final UnifiedInterstitialAD prepared;
        synchronized (coverLock) {
            // showInterstitial must have loaded and received an ad first, and it must not have
            // been closed or reset since.
            if (!interstitialReady || interstitialAd == null) {
                if (callback != null) callback.onFail("gdt cover not prepared");
                return;
            }
            // Both ids come from pickCodeId, so callers that rely on the default interstitial id
            // for load and show pass this check.
            if (!isEmpty(coverCodeId) && !coverCodeId.equals(codeId)) {
                if (callback != null) callback.onFail("gdt cover codeId changed");
                return;
            }
            if (coverRequested) {
                if (callback != null) callback.onFail("gdt cover already requested");
                return;
            }
            // isValid is called by reflection. If it is missing or throws, the error is ignored
            // and the show proceeds; only an explicit false rejects the ad and clears cover state.
            try {
                Method m = interstitialAd.getClass().getMethod("isValid");
                Object result = m.invoke(interstitialAd);
                if (!((Boolean) result)) {
                    resetCoverState();
                    if (callback != null) callback.onFail("gdt cover ad invalid");
                    return;
                }
            } catch (Throwable ignored) {
            }
            // prepared is captured under the lock, so the posted show uses this ad even if a new
            // showInterstitial replaces interstitialAd first.
            coverRequested = true;
            coverCallback = callback;
            coverFired = new AtomicBoolean(false);
            prepared = interstitialAd;
        }

        mainHandler.post(() -> showCoverAd(activity, prepared));
    }


    public String getDefaultSplashCodeId() {
        return defaultSplashCodeId;
    }

    public String getDefaultBannerCodeId() {
        return defaultBannerCodeId;
    }

    public String getDefaultInterstitialCodeId() {
        return defaultInterstitialCodeId;
    }

    public String getDefaultRewardCodeId() {
        return defaultRewardCodeId;
    }

    public String pickCodeId(String requestCodeId, String defaultCodeId) {
        // Example: a request id of "  " is blank after trimming, so the default is returned.
        return !isEmpty(requestCodeId) ? requestCodeId : defaultCodeId;
    }

    /**
     * Not synchronized itself; every caller shown holds rewardLock around it so these fields
     * change together.
     */
    public final void resetRewardState() {
        rewardCallback = null;
        rewardShownFlag = null;
        rewardClosedFlag = null;
        rewardSuccessFlag = null;
        rewardRequested = false;
        videoCallback = null;
    }

    /**
     * Returns false when no cover display is pending, so the caller can treat the event as a load
     * failure instead. It returns true when a display is pending, even if its outcome was already
     * reported.
     */
    public final boolean failCover(String msg) {
        final IAdProviderEngine.LoadCallback cb;
        final AtomicBoolean fired;
        synchronized (coverLock) {
            cb = coverCallback;
            fired = coverFired;
        }
        if (cb == null || fired == null) return false;
        // Another outcome already won the flag; the event is swallowed but still counts as handled
        // by the cover path.
        if (!fired.compareAndSet(false, true)) return true;
        try {
            cb.onFail(msg);
        } catch (Throwable ignored) {
        }
        return true;
    }

    public final void succeedCover() {
        final IAdProviderEngine.LoadCallback cb;
        final AtomicBoolean fired;
        synchronized (coverLock) {
            cb = coverCallback;
            fired = coverFired;
        }
        if (cb == null || fired == null) return;
        if (!fired.compareAndSet(false, true)) return;
        try {
            cb.onSuccess();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Shares rewardShownFlag with failReward, so the showRewardReal caller gets either onSuccess
     * or a show failure, never both.
     */
    public final void notifyRewardReady() {
        final IAdProviderEngine.LoadCallback cb;
        final AtomicBoolean shownFlag;
        synchronized (rewardLock) {
            cb = rewardCallback;
            shownFlag = rewardShownFlag;
        }
        if (cb == null || shownFlag == null) return;
        if (!shownFlag.compareAndSet(false, true)) return;
        try {
            cb.onSuccess();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Uses its own success flag, so the reward reaches the video callback once however many result
     * events arrive.
     */
    public final void succeedReward() {
        final VideoAdCallback cb;
        final AtomicBoolean successFlag;
        synchronized (rewardLock) {
            cb = videoCallback;
            successFlag = rewardSuccessFlag;
        }
        if (cb == null || successFlag == null) return;
        if (!successFlag.compareAndSet(false, true)) return;
        try {
            cb.success();
        } catch (Throwable ignored) {
        }
    }

    public final boolean failReward(String msg) {
        final IAdProviderEngine.LoadCallback cb;
        final AtomicBoolean shownFlag;
        synchronized (rewardLock) {
            cb = rewardCallback;
            shownFlag = rewardShownFlag;
        }
        if (cb == null || shownFlag == null) return false;
        if (!shownFlag.compareAndSet(false, true)) return true;
        try {
            cb.onFail(msg);
        } catch (Throwable ignored) {
        }
        return true;
    }

    /**
     * Uses the closed flag rather than the shown flag, so a close is reported through
     * onFail("closed") even after onSuccess was sent at show time.
     */
    public final boolean failRewardOnClose() {
        final IAdProviderEngine.LoadCallback cb;
        final AtomicBoolean closedFlag;
        synchronized (rewardLock) {
            cb = rewardCallback;
            closedFlag = rewardClosedFlag;
        }
        if (cb == null || closedFlag == null) return false;
        if (!closedFlag.compareAndSet(false, true)) return true;
        try {
            cb.onFail("closed");
        } catch (Throwable ignored) {
        }
        return true;
    }

    public boolean isEmpty(String s) {
        // Whitespace-only strings count as empty, so a code id of spaces falls back to the
        // default.
        return s == null || s.trim().length() == 0;
    }

    public final boolean ensureSdkReady(Activity activity, IAdProviderEngine.LoadCallback callback, String scene) {
        if (activity == null) {
            if (callback != null) callback.onFail("gdt " + scene + ": activity null");
            return false;
        }
        if (activity.isFinishing()) {
            if (callback != null) callback.onFail("gdt " + scene + ": activity finishing");
            return false;
        }

        // Fast path: once set, it stays true for the life of the process and later calls skip the
        // lock.
        if (sdkInitialized) return true;

        Context appCtx = activity.getApplicationContext();
        if (appCtx == null) {
            if (callback != null) callback.onFail("gdt " + scene + ": appCtx null");
            return false;
        }

        synchronized (initLock) {
            // Another thread may have finished setup while this one waited for the lock.
            if (sdkInitialized) return true;
            try {
                GlobalSetting.setEnableCollectAppInstallStatus(true);
                GDTAdSdk.initWithoutStart(appCtx, "YOUR_GDT_APP_ID");
                GlobalSetting.setEnableMediationTool(false);
                // Readiness is set after initWithoutStart succeeds and before start. The start
                // listener is empty and start exceptions are swallowed, so callers proceed
                // whatever start's outcome.
                sdkInitialized = true;
            } catch (Throwable t) {
                if (callback != null) callback.onFail("gdt " + scene + ": init exception:" + t.getMessage());
                return false;
            }
            try {
                GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
                    @Override
                    public void onStartSuccess() {
                    }

                    @Override
                    public void onStartFailed(Exception e) {
                    }
                });
            } catch (Throwable ignored) {
            }
        }
        return true;
    }

    public final void showCoverAd(Activity activity, UnifiedInterstitialAD prepared) {
        // Runs on the main thread after showCoverAd is posted. Every failure path reports to the
        // pending cover callback and clears cover state, so a fresh showInterstitial is needed
        // before the next show.
        if (activity.isFinishing()) {
            failCover("activity finishing");
            resetCoverState();
            return;
        }
        try {
            if (prepared != null) {
                prepared.show(activity);
            } else {
                failCover("gdt cover ad null");
                resetCoverState();
            }
        } catch (Throwable t) {
            failCover("gdt cover show error:" + t.getMessage());
            resetCoverState();
        }
    }

    public final void showRewardAd(Activity activity) {
        // The activity may have begun finishing between showRewardReal and this posted run; the
        // caller gets a failure and the loaded ad is treated as unusable.
        if (activity.isFinishing()) {
            failReward("activity finishing");
            rewardReady = false;
            synchronized (rewardLock) {
                resetRewardState();
            }
            return;
        }
        try {
            rewardAd.playQqVideo();
        } catch (Throwable t) {
            failReward("show error:" + t.getMessage());
            rewardReady = false;
            synchronized (rewardLock) {
                resetRewardState();
            }
        }
    }

    public final void onRewardTimeout(AtomicBoolean timeoutShownFlag, AtomicBoolean timeoutClosedFlag) {
        // A null flag counts as not shown and not closed.
        boolean shown = timeoutShownFlag != null && timeoutShownFlag.get();
        boolean closed = timeoutClosedFlag != null && timeoutClosedFlag.get();
        // A display that was shown or closed by the deadline is left alone; otherwise the caller
        // gets not_shown_timeout and the reward must be loaded again.
        if (shown || closed) return;
        failReward("not_shown_timeout");
        rewardReady = false;
        synchronized (rewardLock) {
            resetRewardState();
        }
    }

    /**
     * Clears the same fields as prepareCover but blanks the code id, so showCover skips the id
     * check until the next prepare and fails on readiness instead.
     */
    public final void resetCoverState() {
        synchronized (coverLock) {
            interstitialReady = false;
            coverCodeId = "";
            coverRequested = false;
            coverCallback = null;
            coverFired = null;
            interstitialAd = null;
        }
    }

    public final void prepareCover(String codeId) {
        synchronized (coverLock) {
            interstitialReady = false;
            // Null is stored as "", which the id check in showCoverInner treats as no recorded id.
            coverCodeId = codeId == null ? "" : codeId;
            coverRequested = false;
            coverCallback = null;
            coverFired = null;
            interstitialAd = null;
        }
    }

    /**
     * INVISIBLE hides the view but keeps its layout space, so the splash layout does not shift
     * when the ad appears.
     */
    public void hideSpecial(View skipView) {
        if (skipView == null) return;
        try {
            skipView.clearAnimation();
        } catch (Throwable ignored) {
        }
        skipView.setVisibility(View.INVISIBLE);
    }

    public void showSplashInner(final Activity activity, ViewGroup splashContainer, View skipView, String codeId, final SplashCallback callback) {
        if (activity == null) {
            if (callback != null) callback.onFail("activity null");
            return;
        }
        if (activity.isFinishing()) {
            if (callback != null) callback.onFail("activity finishing");
            return;
        }

        if (splashContainer == null) {
            if (callback != null) callback.onFail("splashContainer null");
            return;
        }

        splashStartTime = System.currentTimeMillis();

        // presented makes onShown fire once; done makes exactly one of onClosed or onFail fire,
        // whichever comes first.
        final AtomicBoolean presented = new AtomicBoolean(false);
        final AtomicBoolean done = new AtomicBoolean(false);

        SplashADListener l = new SplashADListener() {
            @Override
            public void onADPresent() {
                hideSpecial(skipView);
                if (presented.compareAndSet(false, true)) {
                    if (callback != null) callback.onShown();
                }
            }

            @Override
            public void onADDismissed() {
                if (done.compareAndSet(false, true)) {
                    if (callback != null) callback.onClosed();
                }
            }

            @Override
            public void onADExposure() {
                // Exposure hides the skip view as well, in case it arrives without a present
                // event.
                hideSpecial(skipView);
            }

            @Override
            public void onADClicked() {
                if (callback != null) callback.onClicked();
            }

            @Override
            public void onADLoaded(long l) {

            }

            @Override
            public void onADTick(long l) {

            }

            @Override
            public void onNoAD(AdError adError) {
                if (done.compareAndSet(false, true)) {
                    String msg = adError == null ? "unknown" : adError.getErrorMsg();
                    if (callback != null) callback.onFail("gdt splash no ad:" + msg);
                }
            }
        };

        try {
            // A throw from either the constructor or showAd is reported through the same done
            // flag, so it cannot follow an earlier dismissal or no-ad report.
            splashAd = new SplashAD(activity, codeId, l, 0);
            splashAd.showAd(splashContainer);
        } catch (Throwable t) {
            final AtomicBoolean doneFail = done;
            if (doneFail.compareAndSet(false, true)) {
                if (callback != null) callback.onFail("gdt splash exception:" + t.getMessage());
            }
        }
    }
}
