/*
 * Each ad kind walks its route list by recursion: a step calls one engine, and that step's failure
 * callback starts the step at index + 1, carrying a "key: message" error. Per-step AtomicBoolean
 * flags let only the first of an engine's competing callbacks act. Reward and cover keep volatile
 * state: a load step sets busy and clears ready, success stores engine, key and code id, and a
 * show reads those before clearing ready. Splash keeps the engine in use so destroySplash can tear
 * it down; the banner walk keeps no state.
 */
package app.ad.dispatch;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import ads2.AdStatus;
import ads2.RewardStatus;
import fennelor.kidspaint.business.common.ad.VideoAdCallback;
import fennelor.kidspaint.business.common.ad.v3.AdAllConfigManager;
import fennelor.kidspaint.business.common.ad.v3.core.AdType;
import fennelor.kidspaint.business.common.ad.v3.core.IAdDefaultCodeIdProvider;
import fennelor.kidspaint.business.common.ad.v3.core.IAdProviderEngine;
import fennelor.kidspaint.business.common.ad.v3.impl.UnimplementedAdEngine;
import route.AdRoute;

/**
 * Holds the engines by their key and walks AdAllConfigManager.getRoutes(type) in order: a route
 * that fails hands on to the next one. A shown ad counts towards its route's daily cap. Reward and
 * cover ads are loaded first and shown later with the same resolved code id they loaded with.
 */
public class AdRouteDispatcher {

    /**
     * Keyed by getAdKey in insertion order; a later engine with the same key replaces the earlier
     * one.
     */
    public final Map<String, IAdProviderEngine> engines = new LinkedHashMap<>();

    /**
     * The splash engine being tried, null once every route failed or after destroySplash.
     */
    public volatile IAdProviderEngine splashEngine;

    /**
     * Set only when a reward load succeeds and cleared by playReward, so together with rewardReady
     * it marks a loaded ad.
     */
    public volatile IAdProviderEngine rewardEngine;
    /**
     * rewardKey and rewardCodeId belong to the loaded reward: playReward counts the show against
     * rewardKey and shows with rewardCodeId.
     */
    public volatile String rewardKey = "";
    public volatile String rewardCodeId = "";
    public volatile boolean rewardReady = false;
    /**
     * rewardBusy spans a walk from its first step until a route loads or the list runs out;
     * rewardShowing spans one show until it ends.
     */
    public volatile boolean rewardBusy = false;
    public volatile boolean rewardShowing = false;
    /**
     * "key: message" of the last failed route, or "no reward route" after a walk over an empty
     * list.
     */
    public volatile String lastRewardError = "";
    /** A show asked for while the reward was still loading; it runs once the load ends. */
    public volatile PendingShow pendingReward;

    /**
     * The cover fields mirror the reward fields, for interstitials.
     */
    public volatile IAdProviderEngine coverEngine;
    public volatile String coverKey = "";
    public volatile String coverCodeId = "";
    public volatile boolean coverReady = false;
    public volatile boolean coverBusy = false;
    public volatile boolean coverShowing = false;
    public volatile String lastCoverError = "";

    /**
     * Engines are registered in argument order; a duplicate key keeps the last one given.
     */
    public AdRouteDispatcher(IAdProviderEngine... list) {
        for (IAdProviderEngine engine : list) {
            engines.put(engine.getAdKey(), engine);
        }
    }

    /**
     * An unknown key gets a new UnimplementedAdEngine on each call, never null, so the route walks
     * need no null check.
     */
    public IAdProviderEngine getEngine(String adKey) {
        IAdProviderEngine engine = engines.get(adKey);
        return engine != null ? engine : new UnimplementedAdEngine(adKey);
    }

    /**
     * An empty route id becomes the engine's own default id, so the show gets the id the engine
     * loaded with.
     */
    public String resolveCodeId(IAdProviderEngine engine, AdType type, String adId) {
        // Example: adId "x" returns "x" for any engine; a null or empty id returns "" for an
        // engine with no default, or else that engine's default for this type.
        if (!TextUtils.isEmpty(adId) || !(engine instanceof IAdDefaultCodeIdProvider)) {
            return adId == null ? "" : adId;
        }
        return ((IAdDefaultCodeIdProvider) engine).getDefaultCodeId(type);
    }

    // ==================== 开屏 ====================

    public void showSplash(Activity activity, ViewGroup container, View holder, IAdProviderEngine.SplashCallback callback) {
        // With an empty list the walk fails at once and onFail gets "no splash route".
        showSplashRoute(activity, container, holder, AdAllConfigManager.getRoutes(AdType.SPLASH), 0, "no splash route", callback);
    }

    public void showSplashRoute(Activity activity, ViewGroup container, View holder, List<AdRoute> routes, int index,
                                String lastError, IAdProviderEngine.SplashCallback callback) {
        // Past the last route: onFail gets the last failure's text, e.g. "b: timeout" after routes
        // a and b both failed.
        if (index >= routes.size()) {
            splashEngine = null;
            callback.onFail(lastError);
            return;
        }
        AdRoute route = routes.get(index);
        IAdProviderEngine engine = getEngine(route.getAdKey());
        // Recorded before the call so destroySplash can reach the engine while it loads or shows.
        splashEngine = engine;
        // ended lets only the first of onClosed or onFail act, so a failure after close starts no
        // next route and a repeated failure does not skip a route.
        final AtomicBoolean ended = new AtomicBoolean(false);
        engine.showSplash(activity, container, holder, resolveCodeId(engine, AdType.SPLASH, route.getAdId()),
                new IAdProviderEngine.SplashCallback() {
                    @Override
                    public void onShown() {
                        // Each shown event counts against this route's daily cap before the caller
                        // hears of it.
                        AdAllConfigManager.incrementCount(route.getAdKey(), AdType.SPLASH);
                        callback.onShown();
                    }

                    @Override
                    public void onClicked() {
                        callback.onClicked();
                    }

                    @Override
                    public void onClosed() {
                        if (ended.compareAndSet(false, true)) callback.onClosed();
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        if (!ended.compareAndSet(false, true)) return;
                        // Tears down the failed engine's splash before the next route uses the
                        // same container.
                        engine.destroySplash(activity, container);
                        showSplashRoute(activity, container, holder, routes, index + 1,
                                route.getAdKey() + ": " + errorMsg, callback);
                    }
                });
    }

    public void destroySplash(Activity activity, ViewGroup container) {
        // The field is cleared first; with no engine recorded, the container is emptied directly.
        IAdProviderEngine engine = splashEngine;
        splashEngine = null;
        if (engine != null) {
            engine.destroySplash(activity, container);
        } else if (container != null) {
            container.removeAllViews();
        }
    }

    // ==================== 激励视频 ====================

    /** Loads a reward along the routes, unless one is loaded or loading. */
    public void prepareReward(Activity activity) {
        // Nothing to do while a load runs, a show runs or a loaded ad waits.
        if (rewardBusy || rewardShowing || isRewardCached(activity)) return;
        loadReward(activity, AdAllConfigManager.getRoutes(AdType.REWARDED), 0);
    }

    public void loadReward(Activity activity, List<AdRoute> routes, int index) {
        // List exhausted: a waiting show fails with lastRewardError, which stays the last route's
        // failure unless the list was empty.
        if (index >= routes.size()) {
            rewardBusy = false;
            if (routes.isEmpty()) lastRewardError = "no reward route";
            runPendingReward(false);
            return;
        }
        // Set on each step; busy keeps prepareReward and showRewardReal from starting a second
        // walk.
        rewardBusy = true;
        rewardReady = false;
        AdRoute route = routes.get(index);
        IAdProviderEngine engine = getEngine(route.getAdKey());
        String codeId = resolveCodeId(engine, AdType.REWARDED, route.getAdId());
        final AtomicBoolean done = new AtomicBoolean(false);
        // showReward with a null video callback is the load step; the later show goes through
        // showRewardReal on the same engine and code id.
        engine.showReward(activity, codeId, null, new IAdProviderEngine.LoadCallback() {
            @Override
            public void onSuccess() {
                // The first of onSuccess or onFail settles this route, so a late failure after
                // success cannot start the next route.
                if (!done.compareAndSet(false, true)) return;
                rewardEngine = engine;
                rewardKey = route.getAdKey();
                rewardCodeId = codeId;
                rewardReady = true;
                rewardBusy = false;
                // State is stored before the pending show runs, since playReward reads
                // rewardEngine, rewardKey and rewardCodeId.
                runPendingReward(true);
            }

            @Override
            public void onFail(String errorMsg) {
                if (!done.compareAndSet(false, true)) return;
                lastRewardError = route.getAdKey() + ": " + errorMsg;
                loadReward(activity, routes, index + 1);
            }
        });
    }

    /**
     * activity is not read; a loaded ad counts whatever screen asks.
     */
    public boolean isRewardCached(Activity activity) {
        return rewardReady && rewardEngine != null;
    }

    public void showReward(Activity activity, VideoAdCallback videoCallback) {
        showRewardReal(activity, videoCallback, null);
    }

    /**
     * Shows the loaded reward; if none is loaded, loads one along the routes and shows it.
     */
    public void showRewardReal(Activity activity, VideoAdCallback videoCallback, IAdProviderEngine.LoadCallback callback) {
        // A show requested during a show fails at once with "showing" and videoCallback is not
        // called.
        if (rewardShowing) {
            if (callback != null) callback.onFail("showing");
            return;
        }
        if (isRewardCached(activity)) {
            playReward(activity, videoCallback, callback, false);
            return;
        }
        // A newer request replaces the waiting one; the replaced caller is told it will not play.
        PendingShow replaced = pendingReward;
        pendingReward = new PendingShow(activity, videoCallback, callback);
        if (replaced != null && replaced.callback != null) replaced.callback.onFail("replaced");
        // With a load already running the request just waits; that load's end calls
        // runPendingReward.
        if (!rewardBusy) {
            loadReward(activity, AdAllConfigManager.getRoutes(AdType.REWARDED), 0);
        }
    }

    /**
     * The request is taken and cleared first so it runs at most once; after a failed walk it gets
     * lastRewardError.
     */
    public void runPendingReward(boolean loaded) {
        PendingShow pending = pendingReward;
        pendingReward = null;
        if (pending == null) return;
        if (loaded) {
            playReward(pending.activity, pending.videoCallback, pending.callback, true);
        } else if (pending.callback != null) {
            pending.callback.onFail(lastRewardError);
        }
    }

    /**
     * Shows the loaded reward; the loaded ad is spent by the show. The show ends when the reward
     * arrives or the engine reports a failure or close. A preloaded ad that fails before showing
     * (say, loaded on another screen) is replaced by a fresh load along the routes.
     */
    public void playReward(Activity activity, VideoAdCallback videoCallback, IAdProviderEngine.LoadCallback callback,
                           boolean fresh) {
        // Engine, key and code id go to locals before the fields clear, so a load started during
        // the show cannot change what this show counts or reports.
        IAdProviderEngine engine = rewardEngine;
        String key = rewardKey;
        String codeId = rewardCodeId;
        rewardEngine = null;
        rewardReady = false;
        rewardShowing = true;
        final AtomicBoolean shown = new AtomicBoolean(false);
        final AtomicBoolean ended = new AtomicBoolean(false);
        // A reward ends the show: rewardShowing clears once, while videoCallback.success runs on
        // every reward report.
        VideoAdCallback rewarded = () -> {
            if (ended.compareAndSet(false, true)) rewardShowing = false;
            if (videoCallback != null) videoCallback.success();
        };
        engine.showRewardReal(activity, codeId, rewarded, new IAdProviderEngine.LoadCallback() {
            @Override
            public void onSuccess() {
                // Counts the show once against the route that loaded it.
                if (!shown.compareAndSet(false, true)) return;
                AdAllConfigManager.incrementCount(key, AdType.REWARDED);
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onFail(String errorMsg) {
                // After the show, some engines report the close here too.
                if (!ended.compareAndSet(false, true)) return;
                rewardShowing = false;
                // A failure after the show only ends it; the caller already had onSuccess.
                if (shown.get()) return;
                lastRewardError = key + ": " + errorMsg;
                // A preloaded ad failing before it shows gets one fresh walk from route 0 as the
                // pending show; that retry has fresh true, so its failure goes to the caller. With
                // a load already running, the caller gets this failure.
                if (!fresh && !rewardBusy) {
                    pendingReward = new PendingShow(activity, videoCallback, callback);
                    loadReward(activity, AdAllConfigManager.getRoutes(AdType.REWARDED), 0);
                } else if (callback != null) {
                    callback.onFail(errorMsg);
                }
            }
        });
    }

    /**
     * Each volatile field is read separately, so the snapshot's values may come from different
     * moments.
     */
    public RewardStatus getRewardStatus(Activity activity) {
        return new RewardStatus(isRewardCached(activity), rewardBusy, rewardShowing, lastRewardError);
    }

    public boolean isRewardShowing() {
        return rewardShowing;
    }

    public boolean isRewardBusy() {
        return rewardBusy;
    }

    public String getLastRewardError() {
        return lastRewardError;
    }

    /**
     * A show request parked until the running reward load ends.
     */
    public static class PendingShow {
        public final Activity activity;
        public final VideoAdCallback videoCallback;
        public final IAdProviderEngine.LoadCallback callback;

        public PendingShow(Activity activity, VideoAdCallback videoCallback, IAdProviderEngine.LoadCallback callback) {
            this.activity = activity;
            this.videoCallback = videoCallback;
            this.callback = callback;
        }
    }

    // ==================== Banner / 封面 ====================

    /** Starts a banner along the routes; false when no route is open today. */
    public boolean startBannerSession(Activity activity, ViewGroup container) {
        // true means the walk started, not that a banner showed; a walk whose routes all fail ends
        // with no report.
        List<AdRoute> routes = AdAllConfigManager.getRoutes(AdType.BANNER);
        if (routes.isEmpty()) return false;
        showBannerRoute(activity, container, routes, 0);
        return true;
    }

    public void showBannerRoute(Activity activity, ViewGroup container, List<AdRoute> routes, int index) {
        if (index >= routes.size()) return;
        AdRoute route = routes.get(index);
        IAdProviderEngine engine = getEngine(route.getAdKey());
        final AtomicBoolean done = new AtomicBoolean(false);
        engine.showBanner(activity, container, resolveCodeId(engine, AdType.BANNER, route.getAdId()),
                new IAdProviderEngine.LoadCallback() {
                    @Override
                    public void onSuccess() {
                        // A loaded banner counts against its route; the first of success or
                        // failure settles each route.
                        if (done.compareAndSet(false, true)) AdAllConfigManager.incrementCount(route.getAdKey(), AdType.BANNER);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        if (done.compareAndSet(false, true)) showBannerRoute(activity, container, routes, index + 1);
                    }
                });
    }

    /** Loads a cover (interstitial) along the routes, unless one is loaded or loading. */
    public void prepareInterstitial(Activity activity) {
        // Checks coverReady directly, while canStartCover also needs coverEngine.
        if (coverBusy || coverShowing || coverReady) return;
        loadCover(activity, AdAllConfigManager.getRoutes(AdType.INTERSTITIAL), 0, null);
    }

    /**
     * showAfter gets the whole walk's result: onSuccess once a route loads, onFail with
     * lastCoverError after all fail, or "no cover route" for an empty list.
     */
    public void loadCover(Activity activity, List<AdRoute> routes, int index, IAdProviderEngine.LoadCallback showAfter) {
        if (index >= routes.size()) {
            coverBusy = false;
            if (routes.isEmpty()) lastCoverError = "no cover route";
            if (showAfter != null) showAfter.onFail(lastCoverError);
            return;
        }
        coverBusy = true;
        coverReady = false;
        AdRoute route = routes.get(index);
        IAdProviderEngine engine = getEngine(route.getAdKey());
        String codeId = resolveCodeId(engine, AdType.INTERSTITIAL, route.getAdId());
        final AtomicBoolean done = new AtomicBoolean(false);
        // showInterstitial is the load step; playCover later shows the loaded ad with showCover.
        engine.showInterstitial(activity, codeId, new IAdProviderEngine.LoadCallback() {
            @Override
            public void onSuccess() {
                if (!done.compareAndSet(false, true)) return;
                coverEngine = engine;
                coverKey = route.getAdKey();
                coverCodeId = codeId;
                coverReady = true;
                coverBusy = false;
                if (showAfter != null) showAfter.onSuccess();
            }

            @Override
            public void onFail(String errorMsg) {
                if (!done.compareAndSet(false, true)) return;
                lastCoverError = route.getAdKey() + ": " + errorMsg;
                loadCover(activity, routes, index + 1, showAfter);
            }
        });
    }

    /**
     * activity is not read; ready, not showing and a stored engine are all required.
     */
    public boolean canStartCover(Activity activity) {
        return coverReady && !coverShowing && coverEngine != null;
    }

    /**
     * enabled is set to true in every case; timestamp is when this status was built.
     */
    public AdStatus getCoverStatus(Activity activity) {
        AdStatus status = new AdStatus();
        status.enabled = true;
        status.ready = canStartCover(activity);
        status.preparing = coverBusy;
        status.showing = coverShowing;
        status.message = lastCoverError;
        status.timestamp = System.currentTimeMillis();
        return status;
    }

    /**
     * Shows the loaded cover. When none is loaded, or it fails before showing, allowDowngrade
     * lets it load along the routes and show the first that loads; otherwise it just fails.
     */
    public void showCoverSmart(Activity activity, Boolean allowDowngrade, IAdProviderEngine.LoadCallback callback) {
        // Only Boolean.TRUE allows a downgrade, so a null allowDowngrade counts as false.
        if (coverShowing) {
            if (callback != null) callback.onFail("showing");
            return;
        }
        if (canStartCover(activity)) {
            playCover(activity, allowDowngrade, callback);
        } else if (Boolean.TRUE.equals(allowDowngrade) && !coverBusy) {
            // The cover from this walk is shown with downgrade off, so its failure ends the
            // request instead of walking again.
            loadCover(activity, AdAllConfigManager.getRoutes(AdType.INTERSTITIAL), 0, new IAdProviderEngine.LoadCallback() {
                @Override
                public void onSuccess() {
                    playCover(activity, false, callback);
                }

                @Override
                public void onFail(String errorMsg) {
                    if (callback != null) callback.onFail(errorMsg);
                }
            });
        } else if (callback != null) {
            // No downgrade allowed, or a load already running: the caller gets "preparing" when
            // busy, "not_ready" otherwise.
            callback.onFail(coverBusy ? "preparing" : "not_ready");
        }
    }

    public void playCover(Activity activity, Boolean allowDowngrade, IAdProviderEngine.LoadCallback callback) {
        IAdProviderEngine engine = coverEngine;
        String key = coverKey;
        // ready clears before the show, so the loaded cover is spent whatever the outcome.
        coverReady = false;
        coverShowing = true;
        final AtomicBoolean done = new AtomicBoolean(false);
        // The first of success or failure ends the show; success counts against the route that
        // loaded this cover.
        engine.showCover(activity, coverCodeId, new IAdProviderEngine.LoadCallback() {
            @Override
            public void onSuccess() {
                if (!done.compareAndSet(false, true)) return;
                coverShowing = false;
                coverEngine = null;
                AdAllConfigManager.incrementCount(key, AdType.INTERSTITIAL);
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onFail(String errorMsg) {
                if (!done.compareAndSet(false, true)) return;
                coverShowing = false;
                coverEngine = null;
                lastCoverError = key + ": " + errorMsg;
                // With downgrade, a failed loaded cover starts one walk from route 0; its cover
                // plays with downgrade off, so the retry cannot loop.
                if (Boolean.TRUE.equals(allowDowngrade)) {
                    showCoverSmart(activity, true, callback);
                } else if (callback != null) {
                    callback.onFail(errorMsg);
                }
            }
        });
    }
}
