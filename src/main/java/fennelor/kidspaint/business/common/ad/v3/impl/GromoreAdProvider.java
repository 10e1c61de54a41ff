/*
 * Loads and displays mediated full-screen and rewarded video ads through TTAdSdk, keeping at most
 * one prepared ad of each kind. A request first waits for the SDK to become ready, then loads. The
 * load listener stores the cached ad, its activity and its code ID in lock-guarded fields and
 * reports to the LoadCallback. A later show call takes the stored ad under the same lock, sets a
 * showing flag and hands the ad to a show method. That method attaches interaction listeners, arms
 * a main-thread timeout, clears the stored slot and displays the ad. Full-screen and reward state
 * are separate groups, each with its own lock, and a show only succeeds after a load has stored an
 * ad.
 */
package fennelor.kidspaint.business.common.ad.v3.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import fennelor.kidspaint.business.common.ad.VideoAdCallback;
import fennelor.kidspaint.business.common.ad.v3.core.IAdProviderEngine.LoadCallback;

/**
 * Each kind of ad has one slot, so loading a new ad of a kind destroys the previous one of that
 * kind; close and failure paths reset the slot again.
 */
public class GromoreAdProvider extends PangleAdEngine {

    public static final String LOG_TAG = "GromMoreEngine";
    public static final boolean DEBUG = false;

    public static final String SPLASH_CODE_ID = "YOUR_GROMORE_SPLASH_CODE_ID";
    public static final String REWARD_CODE_ID = "YOUR_GROMORE_REWARD_CODE_ID";
    public static final String INTERSTITIAL_CODE_ID = "YOUR_GROMORE_INTERSTITIAL_CODE_ID";
    public static final String BANNER_CODE_ID = "YOUR_GROMORE_BANNER_CODE_ID";

    /**
     * Time from starting a full-screen show to onAdShow; if onAdShow has not arrived by then, the
     * show is reported as not_shown_timeout and the ad is destroyed.
     */
    public static final long SHOW_TIMEOUT_MS = 15000L;
    /**
     * Reward shows get 120 s before the timeout runs, and the timeout does nothing once onAdShow
     * has fired.
     */
    public static final long REWARD_SHOW_TIMEOUT_MS = 120000L;
    /**
     * Main-looper handler that runs the SDK-ready polling and both show timeouts; removeCallbacks
     * only cancels runnables posted on this same handler.
     */
    public final Handler mainHandler2 = new Handler(Looper.getMainLooper());
    /**
     * Guards fullScreenAd2, fullActivityRef, fullCodeId and fullShowing as one group; readers copy
     * the values out inside the lock and act on the copies.
     */
    public final Object fullLock = new Object();
    /**
     * Set when a load caches an ad and set back to null as soon as a show starts, so one prepared
     * ad is handed to showCoverInner at most once.
     */
    public volatile TTFullScreenVideoAd fullScreenAd2 = null;
    public volatile WeakReference<Activity> fullActivityRef = null;
    /**
     * An empty string means no full-screen code ID is stored.
     */
    public volatile String fullCodeId = "";
    /**
     * True from showCoverInner until onAdClose or a failure path clears it; while it is set,
     * further showCoverInner calls fail with "showing".
     */
    public volatile boolean fullShowing = false;
    /**
     * Guards every reward field below as one group, in the same way fullLock does for the
     * full-screen fields.
     */
    public final Object rewardLock = new Object();
    public volatile TTRewardVideoAd rewardAd = null;
    public volatile WeakReference<Activity> rewardActivityRef = null;
    /**
     * Code ID the stored reward ad was loaded with; showRewardReal refuses to show it for a
     * different non-empty code ID.
     */
    public volatile String rewardCodeId2 = "";
    public volatile boolean rewardShowing = false;
    /**
     * This field and the next two are filled only by showRewardReal for the current show, read by
     * showRewardAd, and cleared on close or failure.
     */
    public volatile VideoAdCallback rewardCallback2 = null;
    public volatile LoadCallback rewardLoadCallback = null;
    /**
     * A new flag is created for each show, so the reward callback fires at most once per show even
     * if onRewardArrived is delivered again.
     */
    public volatile AtomicBoolean rewardRewarded = null;

    public static void logInfo(String msg) {
    }

    public static void logTimeout(String msg) {
    }

    /**
     * Resets the full-screen group, including fullShowing, without destroying any ad; callers
     * destroy the ad themselves first.
     */
    public final void clearFullState() {
        synchronized (fullLock) {
            fullShowing = false;
            fullScreenAd2 = null;
            fullActivityRef = null;
            fullCodeId = "";
        }
    }

    /**
     * Detaches the stored ad under the lock but leaves fullShowing alone, so a show already in
     * progress stays guarded. The SDK destroy call runs after the lock is released. With destroy
     * false, only the references are dropped.
     */
    public final void releaseFullAd(boolean destroy) {
        TTFullScreenVideoAd old = null;
        synchronized (fullLock) {
            old = fullScreenAd2;
            fullScreenAd2 = null;
            fullActivityRef = null;
            fullCodeId = "";
        }
        if (!destroy)
            return;
        if (old == null)
            return;
        destroyFullAd(old);
    }

    /**
     * Resets every reward field, including rewardShowing and the per-show callbacks, without
     * destroying the ad.
     */
    public final void clearRewardState() {
        synchronized (rewardLock) {
            rewardShowing = false;
            rewardAd = null;
            rewardActivityRef = null;
            rewardCodeId2 = "";
            rewardCallback2 = null;
            rewardLoadCallback = null;
            rewardRewarded = null;
        }
    }

    /**
     * Like releaseFullAd, this drops the stored ad and the per-show callbacks but keeps
     * rewardShowing, then destroys the old ad outside the lock when asked.
     */
    public final void releaseRewardAd(boolean destroy) {
        TTRewardVideoAd old = null;
        synchronized (rewardLock) {
            old = rewardAd;
            rewardAd = null;
            rewardActivityRef = null;
            rewardCodeId2 = "";
            rewardCallback2 = null;
            rewardLoadCallback = null;
            rewardRewarded = null;
        }
        if (!destroy)
            return;
        if (old == null)
            return;
        destroyRewardAd(old);
    }

    /**
     * A null ad or a null mediation manager is a no-op, and anything the SDK throws is swallowed,
     * so the cleanup paths that call this never throw.
     */
    public final void destroyFullAd(TTFullScreenVideoAd ad) {
        if (ad == null)
            return;
        try {
            MediationFullScreenManager mgr = ad.getMediationManager();
            if (mgr != null) {
                mgr.destroy();
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Same contract as destroyFullAd, applied to a reward ad's mediation manager.
     */
    public final void destroyRewardAd(TTRewardVideoAd ad) {
        if (ad == null)
            return;
        try {
            MediationRewardManager mgr = ad.getMediationManager();
            if (mgr != null) {
                mgr.destroy();
            }
        } catch (Throwable ignored) {
        }
    }

    // Runs the task once the SDK is ready, polling every 200 ms until timeoutMs has passed.
    public final void waitForSdkReady(Activity activity, long timeoutMs, Runnable task, LoadCallback callback) {
        // An activity that is already invalid fails synchronously, before any polling starts.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            if (callback != null) {
                callback.onFail("activity invalid");
            }
            return;
        }
        // If isSdkReady throws, the SDK is treated as not ready.
        boolean ready = false;
        try {
            ready = TTAdSdk.isSdkReady();
        } catch (Throwable ignored) {
        }
        // When the SDK is already ready, the task runs at once on the caller's thread instead of
        // being posted.
        if (ready) {
            task.run();
            return;
        }
        // Example: with timeoutMs 3000, polls run at about 0, 200, …, 3000 ms, roughly 16 checks,
        // and the poll that first sees 3000 ms elapsed reports sdk_not_ready.
        final long startTime = System.currentTimeMillis();
        // Once done is set, any later run of the poll returns immediately, so the callback or task
        // fires only once.
        final AtomicBoolean done = new AtomicBoolean(false);
        Runnable poll = new Runnable() {
            @Override public void run() {
                if (done.get())
                    return;
                // The activity is checked again on every poll because it can finish while the loop
                // is waiting.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    done.set(true);
                    if (callback != null) {
                        callback.onFail("activity invalid");
                    }
                    return;
                }
                boolean r = false;
                try {
                    r = TTAdSdk.isSdkReady();
                } catch (Throwable ignored) {
                }
                if (r) {
                    done.set(true);
                    task.run();
                    return;
                }
                long now = System.currentTimeMillis();
                // The timeout test comes after the ready test, so an SDK that becomes ready on the
                // last poll still runs the task.
                if (now - startTime >= timeoutMs) {
                    done.set(true);
                    if (callback != null) {
                        callback.onFail("sdk_not_ready");
                    }
                    return;
                }
                // Here "this" is the poll runnable itself, so each check schedules the next one
                // 200 ms later.
                mainHandler2.postDelayed(this, 200);
            }
        };
        mainHandler2.post(poll);
    }

    /**
     * Null-safe, and it swallows exceptions thrown by the callback, so a failing callback cannot
     * break SDK listeners or the cleanup that follows.
     */
    public final void notifySuccess(LoadCallback cb) {
        if (cb == null)
            return;
        try {
            cb.onSuccess();
        } catch (Throwable ignored) {
        }
    }

    public final void notifyFail(LoadCallback cb, String reason) {
        if (cb == null)
            return;
        try {
            cb.onFail(reason);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Logs only the number of load-info entries; a null ad, manager or list ends the method
     * quietly.
     */
    public final void logFullLoadInfo(TTFullScreenVideoAd ad, String tag) {
        try {
            MediationBaseManager mgr = null;
            if (ad != null) {
                mgr = ad.getMediationManager();
            }
            if (mgr == null)
                return;
            List infos = mgr.getAdLoadInfo();
            if (infos == null)
                return;
            logInfo(tag + " loadInfo size=" + infos.size());
        } catch (Throwable ignored) {
        }
    }

    public final void logRewardLoadInfo(TTRewardVideoAd ad, String tag) {
        try {
            MediationBaseManager mgr = null;
            if (ad != null) {
                mgr = ad.getMediationManager();
            }
            if (mgr == null)
                return;
            List infos = mgr.getAdLoadInfo();
            if (infos == null)
                return;
            logInfo(tag + " loadInfo size=" + infos.size());
        } catch (Throwable ignored) {
        }
    }

    /**
     * Logs the eCPM details of the ad being shown; a missing manager or missing eCPM info logs
     * nothing, and exceptions are swallowed.
     */
    public final void logFullEcpm(TTFullScreenVideoAd ad, String tag) {
        try {
            MediationBaseManager mgr = null;
            if (ad != null) {
                mgr = ad.getMediationManager();
            }
            if (mgr == null)
                return;
            MediationAdEcpmInfo ecpm = mgr.getShowEcpm();
            if (ecpm == null)
                return;
            logInfo(tag + " showEcpm sdk=" + ecpm.getSdkName() + ", slot=" + ecpm.getSlotId() + ", ecpm=" + ecpm
                    .getEcpm() + ", seg=" + ecpm.getSegmentId() + ", ab=" + ecpm.getAbTestId() + ", ch=" + ecpm
                    .getChannel() + ", sub=" + ecpm.getSubChannel() + ", scen=" + ecpm.getScenarioId() + ", err=" + ecpm
                    .getErrorMsg());
        } catch (Throwable ignored) {
        }
    }

    public final void logRewardEcpm(TTRewardVideoAd ad, String tag) {
        try {
            MediationBaseManager mgr = null;
            if (ad != null) {
                mgr = ad.getMediationManager();
            }
            if (mgr == null)
                return;
            MediationAdEcpmInfo ecpm = mgr.getShowEcpm();
            if (ecpm == null)
                return;
            logInfo(tag + " showEcpm sdk=" + ecpm.getSdkName() + ", slot=" + ecpm.getSlotId() + ", ecpm=" + ecpm
                    .getEcpm() + ", seg=" + ecpm.getSegmentId() + ", ab=" + ecpm.getAbTestId() + ", ch=" + ecpm
                    .getChannel() + ", sub=" + ecpm.getSubChannel() + ", scen=" + ecpm.getScenarioId() + ", err=" + ecpm
                    .getErrorMsg());
        } catch (Throwable ignored) {
        }
    }

    /**
     * Returns Settings.Secure.ANDROID_ID, or "0" when that value is null or empty or the lookup
     * throws; the loads pass it as the AdSlot user ID.
     */
    public final String getAndroidId(Context ctx) {
        String aid = "0";
        try {
            aid = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(aid))
                aid = "0";
        } catch (Throwable ignored) {
        }
        return aid;
    }

    /**
     * Loads one full-screen video ad and stores it for showCoverInner. The callback hears
     * onSuccess only after the ad is cached and its mediation manager reports ready.
     */
    public final void loadFullScreenAd(Activity activity, String codeId, LoadCallback callback) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            if (callback != null) {
                callback.onFail("activity invalid");
            }
            return;
        }
        // Any ad left from an earlier load is destroyed first, so only one full-screen ad is held
        // at a time.
        releaseFullAd(true);
        // The SDK may deliver both cached callbacks for one load, and this flag lets only the
        // first one store the ad and report.
        final AtomicBoolean loaded = new AtomicBoolean(false);
        // A one-element array so the anonymous listener can keep the ad from
        // onFullScreenVideoAdLoad for the no-argument cached callback.
        final TTFullScreenVideoAd[] cachedAd = new TTFullScreenVideoAd[1];
        // Full-screen slots request muted playback at volume 0.7 with bid notification. The reward
        // slot below uses a default MediationAdSlot.
        AdSlot slot = new AdSlot.Builder().setCodeId(codeId).setOrientation(1).setUserID(
                getAndroidId(activity)).setMediationAdSlot(
                new MediationAdSlot.Builder().setMuted(true).setVolume(0.7f).setBidNotify(true).build()).build();
        TTAdNative ad = null;
        try {
            // If createAdNative throws, the failure is reported with the exception message; the
            // earlier ad has already been released.
            ad = TTAdSdk.getAdManager().createAdNative(activity);
        } catch (Throwable e) {
            if (callback != null) {
                callback.onFail("createAdNative error:" + e.getMessage());
            }
            return;
        }
        logInfo("full load start codeId=" + codeId + ", act=" + activity.getClass().getSimpleName());
        ad.loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            // A load error reaches only the callback; the stored slot stays empty because it was
            // released before loading.
            @Override public void onError(int code, String message) {
                if (callback != null) {
                    callback.onFail("gromore full load error:" + code + "," + message);
                }
            }

            // The no-argument variant uses the ad remembered from onFullScreenVideoAdLoad.
            @Override public void onFullScreenVideoCached() {
                TTFullScreenVideoAd ad = cachedAd[0];
                if (ad == null)
                    return;
                onFullScreenVideoCached(ad);
            }

            @Override public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // Loading alone is not reported as success, because the ad only counts as loaded
                // once a cached callback arrives.
                cachedAd[0] = ad;
                logFullLoadInfo(ad, "full onLoad");
            }

            @Override public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                if (ad == null) {
                    if (callback != null) {
                        callback.onFail("full ad null");
                    }
                    return;
                }
                // A second cached callback for the same load, through either variant, is ignored
                // here.
                if (!loaded.compareAndSet(false, true))
                    return;
                // The ad is stored before the readiness check, so it stays in the slot even when
                // the callback then reports "full ad not ready.".
                synchronized (fullLock) {
                    fullScreenAd2 = ad;
                    fullActivityRef = new WeakReference<Activity>(activity);
                    fullCodeId = codeId;
                }
                logInfo("full cached ok codeId=" + codeId + ", act=" + activity.getClass().getSimpleName());
                MediationFullScreenManager mgr = ad.getMediationManager();
                if (!mgr.isReady()) {
                    if (callback != null) {
                        callback.onFail("full ad not ready.");
                    }
                    return;
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    public final void loadRewardAd(Activity activity, String codeId, LoadCallback callback) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            if (callback != null) {
                callback.onFail("activity invalid");
            }
            return;
        }
        // Any reward ad held from an earlier load is destroyed, and its stored callbacks are
        // cleared, before the new load starts.
        releaseRewardAd(true);
        // Same once-only guard and holder array as the full-screen load, for the reward listener.
        final AtomicBoolean loaded = new AtomicBoolean(false);
        final TTRewardVideoAd[] cachedAd = new TTRewardVideoAd[1];
        AdSlot slot = new AdSlot.Builder().setCodeId(codeId).setOrientation(1).setUserID(
                getAndroidId(activity)).setMediationAdSlot(new MediationAdSlot.Builder().build()).build();
        TTAdNative ad = null;
        try {
            ad = TTAdSdk.getAdManager().createAdNative(activity);
        } catch (Throwable e) {
            if (callback != null) {
                callback.onFail("createAdNative error:" + e.getMessage());
            }
            return;
        }
        logInfo("reward load start codeId=" + codeId + ", act=" + activity.getClass().getSimpleName());
        ad.loadRewardVideoAd(slot, new TTAdNative.RewardVideoAdListener() {
            // A load error is only reported; no reward state changes.
            @Override public void onError(int code, String message) {
                if (callback != null) {
                    callback.onFail("gromore reward load error:" + code + "," + message);
                }
            }

            // The no-argument variant uses the ad remembered from onRewardVideoAdLoad.
            @Override public void onRewardVideoCached() {
                TTRewardVideoAd ad = cachedAd[0];
                if (ad == null)
                    return;
                onRewardVideoCached(ad);
            }

            @Override public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                cachedAd[0] = ad;
                logRewardLoadInfo(ad, "reward onLoad");
            }

            @Override public void onRewardVideoCached(TTRewardVideoAd ad) {
                if (ad == null) {
                    if (callback != null) {
                        callback.onFail("reward ad null");
                    }
                    return;
                }
                // Only the first cached callback for this load stores the ad and reports the
                // result.
                if (!loaded.compareAndSet(false, true))
                    return;
                // Stored before the readiness check, so showRewardReal can still find this ad when
                // the callback reports "reward ad not ready".
                synchronized (rewardLock) {
                    rewardAd = ad;
                    rewardActivityRef = new WeakReference<Activity>(activity);
                    rewardCodeId2 = codeId;
                }
                logInfo("reward cached ok codeId=" + codeId + ", act=" + activity.getClass().getSimpleName());
                MediationRewardManager mgr = ad.getMediationManager();
                if (!mgr.isReady()) {
                    if (callback != null) {
                        callback.onFail("reward ad not ready");
                    }
                    return;
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * Shows one full-screen ad that the caller has already taken out of the slot. Success is
     * reported on onAdShow. Otherwise it reports not_shown_timeout after SHOW_TIMEOUT_MS, or
     * show_error if starting the show throws.
     */
    public final void showFullScreenAd(Activity activity, TTFullScreenVideoAd ad, LoadCallback callback) {
        // On an invalid activity the ad is destroyed and all full-screen state is reset, including
        // fullShowing, so a later show is allowed.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            notifyFail(callback, "activity invalid");
            destroyFullAd(ad);
            clearFullState();
            return;
        }
        // Shared by onAdShow, the timeout and the error path; whichever sets it first is the only
        // one that reports to the callback.
        final AtomicBoolean shown = new AtomicBoolean(false);
        final Runnable timeout = new Runnable() {
            @Override public void run() {
                if (!shown.compareAndSet(false, true))
                    return;
                logTimeout("full show timeout -> not_shown_timeout, act=" + activity.getClass().getSimpleName() + ", focus=" + activity
                        .hasWindowFocus());
                notifyFail(callback, "not_shown_timeout");
                destroyFullAd(ad);
                clearFullState();
            }
        };
        try {
            // If setting the listener throws, the error is ignored and the show is still
            // attempted.
            ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override public void onSkippedVideo() {
                }

                // The first onAdShow cancels the timeout and reports success.
                @Override public void onAdShow() {
                    if (!shown.compareAndSet(false, true))
                        return;
                    mainHandler2.removeCallbacks(timeout);
                    notifySuccess(callback);
                    logFullEcpm(ad, "full onAdShow");
                }

                @Override public void onAdVideoBarClick() {
                }

                // Closing cancels the timeout, destroys the ad and clears fullShowing, without
                // calling the load callback.
                @Override public void onAdClose() {
                    mainHandler2.removeCallbacks(timeout);
                    destroyFullAd(ad);
                    synchronized (fullLock) {
                        fullShowing = false;
                    }
                }

                @Override public void onVideoComplete() {
                }
            });
        } catch (Throwable ignored) {
        }
        try {
            // The timeout is armed before the show call, so a show that never triggers onAdShow is
            // still reported after 15 s.
            mainHandler2.postDelayed(timeout, SHOW_TIMEOUT_MS);
            // The slot is emptied before showing, so the same ad cannot be taken again; from here
            // on it lives only in this method and its listeners.
            synchronized (fullLock) {
                fullScreenAd2 = null;
                fullActivityRef = null;
                fullCodeId = "";
            }
            MediationFullScreenManager mgr = ad.getMediationManager();
            // The SDK show call is made only when the mediation manager reports ready.
            if (mgr.isReady()) {
                ad.showFullScreenVideoAd(activity);
                return;
            }
            logInfo(" not ready");
        } catch (Throwable e) {
            // On a throw, the timeout is cancelled, and the failure is reported and cleaned up
            // only if onAdShow or the timeout has not already reported.
            mainHandler2.removeCallbacks(timeout);
            if (shown.compareAndSet(false, true)) {
                notifyFail(callback, "show_error:" + e.getMessage());
                destroyFullAd(ad);
                clearFullState();
            }
        }
    }

    /**
     * Shows a reward ad using the callbacks that showRewardReal stored under rewardLock. They are
     * copied into final locals, so the listeners keep this show's callbacks even after the fields
     * are cleared.
     */
    public final void showRewardAd(Activity activity, TTRewardVideoAd ad) {
        LoadCallback cb = null;
        VideoAdCallback vcb = null;
        AtomicBoolean rewarded = null;
        synchronized (rewardLock) {
            cb = rewardLoadCallback;
            vcb = rewardCallback2;
            rewarded = rewardRewarded;
        }
        // On an invalid activity, the stored load callback gets the failure, the ad is destroyed
        // and all reward state is reset.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            notifyFail(cb, "activity invalid");
            destroyRewardAd(ad);
            clearRewardState();
            return;
        }

        final LoadCallback loadCb = cb;
        final VideoAdCallback videoCb = vcb;
        final AtomicBoolean rewardFlag = rewarded;
        final AtomicBoolean shown = new AtomicBoolean(false);
        // Does nothing once onAdShow has run; otherwise it reports not_shown_timeout, destroys the
        // ad and clears all reward state, which also releases rewardShowing.
        final Runnable timeout = new Runnable() {
            @Override public void run() {
                if (shown.get())
                    return;
                logTimeout("reward show timeout -> not_shown_timeout");
                notifyFail(loadCb, "not_shown_timeout");
                destroyRewardAd(ad);
                clearRewardState();
            }
        };
        try {
            ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                // The first onAdShow reports success and leaves the timeout posted; when the
                // timeout runs later it returns early because shown is set.
                @Override public void onAdShow() {
                    if (!shown.compareAndSet(false, true))
                        return;
                    notifySuccess(loadCb);
                    logRewardEcpm(ad, "reward onAdShow");
                }

                @Override public void onAdVideoBarClick() {
                }

                // Closing cancels the timeout and sends "closed" to the load callback's onFail. It
                // then destroys the ad and resets the showing flag and per-show callbacks; the
                // stored ad fields were already emptied when the show started.
                @Override public void onAdClose() {
                    mainHandler2.removeCallbacks(timeout);
                    notifyFail(loadCb, "closed");
                    destroyRewardAd(ad);
                    synchronized (rewardLock) {
                        rewardShowing = false;
                        rewardCallback2 = null;
                        rewardLoadCallback = null;
                        rewardRewarded = null;
                    }
                }

                @Override public void onVideoComplete() {
                }

                // A video error cancels the timeout, reports video_error, destroys the ad and
                // resets all reward state.
                @Override public void onVideoError() {
                    mainHandler2.removeCallbacks(timeout);
                    notifyFail(loadCb, "video_error");
                    destroyRewardAd(ad);
                    clearRewardState();
                }

                @Override public void onRewardVerify(boolean verify, int rewardType, String rewardName,
                                                     int errorCode, String error) {
                }

                @Override public void onSkippedVideo() {
                }

                // Invalid rewards, a missing video callback and a missing flag are all ignored.
                // The compareAndSet lets success() run at most once per show, and exceptions it
                // throws are swallowed.
                @Override public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extra) {
                    if (!isRewardValid)
                        return;
                    if (videoCb == null)
                        return;
                    if (rewardFlag == null)
                        return;
                    if (!rewardFlag.compareAndSet(false, true))
                        return;
                    try {
                        videoCb.success();
                    } catch (Throwable ignored) {
                    }
                }
            });
        } catch (Throwable ignored) {
        }
        try {
            // The 120 s timeout is armed first. Then the stored ad, activity and code ID are
            // cleared, while rewardShowing and the per-show callbacks are kept for the listeners.
            mainHandler2.postDelayed(timeout, REWARD_SHOW_TIMEOUT_MS);
            synchronized (rewardLock) {
                rewardAd = null;
                rewardActivityRef = null;
                rewardCodeId2 = "";
            }
            ad.showRewardVideoAd(activity);
        } catch (Throwable e) {
            // If the show call throws, the timeout is cancelled, show_error is reported, the ad is
            // destroyed and all reward state is reset.
            mainHandler2.removeCallbacks(timeout);
            notifyFail(loadCb, "show_error:" + e.getMessage());
            destroyRewardAd(ad);
            clearRewardState();
        }
    }

    /**
     * Key under which this engine identifies itself.
     */
    @Override public String getAdKey() {
        return "gromore";
    }

    /**
     * Shows the full-screen ad prepared by loadFullScreenAd, which may belong to a different
     * activity than the one passed here; both are logged. The showing check, the slot read and the
     * setting of fullShowing happen in one locked block, so two concurrent calls cannot both start
     * a show.
     */
    @Override public void showCoverInner(Activity activity, LoadCallback callback) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            if (callback != null) {
                callback.onFail("activity invalid");
            }
            return;
        }
        TTFullScreenVideoAd ad = null;
        Activity actRef = null;
        String code = "";
        synchronized (fullLock) {
            if (fullShowing) {
                if (callback != null) {
                    callback.onFail("showing");
                }
                return;
            }
            ad = fullScreenAd2;
            if (fullActivityRef != null) {
                actRef = fullActivityRef.get();
            }
            code = fullCodeId;
            if (ad == null) {
                if (callback != null) {
                    callback.onFail("not_ready");
                }
                return;
            }
            fullShowing = true;
        }
        logInfo("full show request preparedAct=" + (actRef == null ? "null" : actRef.getClass()
                .getSimpleName()) + " showAct=" + activity.getClass().getSimpleName() + " codeId=" + code + " focus=" + activity
                .hasWindowFocus());
        // fullShowing is cleared again by onAdClose or by the failure paths in showFullScreenAd.
        showFullScreenAd(activity, ad, callback);
    }

    /**
     * Only loads: it waits up to 3000 ms for the SDK, then runs loadFullScreenAd; the ad is
     * displayed later through showCoverInner.
     */
    @Override public void showInterstitialInner(Activity activity, String codeId, LoadCallback callback) {
        waitForSdkReady(activity, 3000, new Runnable() {
            @Override public void run() {
                loadFullScreenAd(activity, codeId, callback);
            }
        }, callback);
    }

    /**
     * Only loads, with the same 3000 ms SDK wait; the video callback reaches the show path through
     * showRewardReal.
     */
    @Override public void showRewardInner(Activity activity, String codeId, VideoAdCallback videoCallback,
                                          LoadCallback callback) {
        waitForSdkReady(activity, 3000, new Runnable() {
            @Override public void run() {
                loadRewardAd(activity, codeId, callback);
            }
        }, callback);
    }

    /**
     * Shows the reward ad prepared by loadRewardAd. It fails with "showing", "not_ready" or
     * "codeId_changed" before touching the ad, and otherwise records this show's callbacks and
     * hands the ad to showRewardAd.
     */
    @Override public void showRewardReal(Activity activity, String codeId, VideoAdCallback videoCallback,
                                         LoadCallback callback) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            if (callback != null) {
                callback.onFail("activity invalid");
            }
            return;
        }
        TTRewardVideoAd ad = null;
        synchronized (rewardLock) {
            if (rewardShowing) {
                if (callback != null) {
                    callback.onFail("showing");
                }
                return;
            }
            ad = rewardAd;
            if (ad == null) {
                if (callback != null) {
                    callback.onFail("not_ready");
                }
                return;
            }
            // An empty stored code ID skips this check. Example: an ad loaded for "A" and
            // requested for "B" fails with codeId_changed and stays stored for a later request for
            // "A".
            if (!TextUtils.isEmpty(rewardCodeId2)) {
                if (!rewardCodeId2.equals(codeId)) {
                    if (callback != null) {
                        callback.onFail("codeId_changed");
                    }
                    return;
                }
            }
            // The showing flag and the per-show callbacks are set in the same lock as the checks,
            // and each show gets a fresh reward flag set to false.
            rewardShowing = true;
            rewardCallback2 = videoCallback;
            rewardLoadCallback = callback;
            rewardRewarded = new AtomicBoolean(false);
        }
        showRewardAd(activity, ad);
    }

    /**
     * The default code IDs are the class constants; this method and the three below each return
     * one of them.
     */
    @Override public String getDefaultSplashCodeId() {
        return SPLASH_CODE_ID;
    }

    @Override public String getDefaultRewardCodeId() {
        return REWARD_CODE_ID;
    }

    @Override public String getDefaultInterstitialCodeId() {
        return INTERSTITIAL_CODE_ID;
    }

    @Override public String getDefaultBannerCodeId() {
        return BANNER_CODE_ID;
    }
}
