/*
 * Keeps one shared manager, made lazily under a lock, that holds the latest splash, interstitial
 * and rewarded ad objects. Each load call reports onRequest first, replaces the held ad with a new
 * one, and maps the SDK's loaded, shown, completed and closed events onto the matching listener
 * calls. The show calls act only on an ad that a load has set. The destroy methods drop all three
 * references.
 */
package sigmob;

import android.content.Context;

import com.mirerex.ad.utils.AdAllConfig;
import com.sigmob.windad.ads.WindAd;
import com.sigmob.windad.ads.WindInterstitialAd;
import com.sigmob.windad.ads.WindRewardVideoAd;
import com.sigmob.windad.ads.WindSplashAd;
import com.sigmob.windad.rewardVideo.WindRewardInfo;

import callback.SigmobAdListener;
import callback.SigmobRewardListener;
import callback.SigmobSplashListener;

/**
 * Sigmob 广告管理: loads the splash, interstitial and rewarded ads, keeps the last of each for the
 * bid and the show, and passes the SDK's events on to the slot manager's listener.
 */
public class SigmobInitManager {
    public static SigmobInitManager instance;

    public WindSplashAd splashAd;
    public WindInterstitialAd interstitialAd;
    public WindRewardVideoAd rewardVideoAd;

    /**
     * Synchronized, so concurrent first calls end up sharing one instance.
     */
    public static synchronized SigmobInitManager getInstance() {
        if (instance == null) {
            instance = new SigmobInitManager();
        }
        return instance;
    }

    public void loadSplashAd(Context context, AdAllConfig config, SigmobSplashListener listener) {
        // The listener hears the request before the new ad replaces the held one and before any
        // SDK event arrives.
        listener.onRequest();
        // Each load makes a fresh splash object, so showSplashAd always shows the latest load.
        splashAd = new WindSplashAd();
        splashAd.loadAd(config.getAdUnitId(), new WindAd.Events() {
            public void loaded(String id) { listener.onSplashAdLoadSuccess(id); }
            public void shown(String id) { listener.onSplashAdShow(id); }
            // Splash completion is not passed on; the listener hears only load, show and close.
            public void completed(String id) { }
            public void closed(String id) { listener.onSplashAdClose(id); }
        });
    }

    public void showSplashAd(Context context, AdAllConfig config) {
        // Shows into the config's view group, and does nothing until loadSplashAd has set
        // splashAd.
        if (splashAd != null) splashAd.show(config.getViewGroup());
    }

    public void loadInterstitialAd(Context context, AdAllConfig config, SigmobAdListener listener) {
        listener.onRequest();
        interstitialAd = new WindInterstitialAd();
        interstitialAd.loadAd(config.getAdUnitId(), new WindAd.Events() {
            // One load is reported twice, first as a preload success and then as a load success.
            public void loaded(String id) { listener.onInterstitialAdPreLoadSuccess(id); listener.onInterstitialAdLoadSuccess(id); }
            public void shown(String id) { listener.onInterstitialAdShow(id); }
            public void completed(String id) { }
            public void closed(String id) { listener.onInterstitialAdClosed(id); }
        });
    }

    /**
     * Same as loadInterstitialAd, for callers that use the shorter name.
     */
    public void loadInterstitial(Context context, AdAllConfig config, SigmobAdListener listener) {
        loadInterstitialAd(context, config, listener);
    }

    public void showInterstitialAd(Context context, AdAllConfig config) {
        // Does nothing until loadInterstitialAd has set interstitialAd.
        if (interstitialAd != null) interstitialAd.show(null);
    }

    public void loadRewardVideo(Context context, AdAllConfig config, SigmobRewardListener listener) {
        listener.onRequest();
        rewardVideoAd = new WindRewardVideoAd();
        rewardVideoAd.loadAd(config.getAdUnitId(), new WindAd.Events() {
            // As with the interstitial, a load is reported as a preload success and then a load
            // success.
            public void loaded(String id) { listener.onRewardAdPreLoadSuccess(id); listener.onRewardAdLoadSuccess(id); }
            public void shown(String id) { listener.onRewardAdPlayStart(id); }
            // Completion ends playback and grants the reward in one step, passing a newly created
            // WindRewardInfo rather than one from the SDK.
            public void completed(String id) { listener.onRewardAdPlayEnd(id); listener.onRewardAdRewarded(new WindRewardInfo(), id); }
            public void closed(String id) { listener.onRewardAdClosed(id); }
        });
    }

    public void showRewardVideo(Context context, AdAllConfig config) {
        if (rewardVideoAd != null) rewardVideoAd.show(null);
    }

    public WindSplashAd getSplashAd() { return splashAd; }

    public WindInterstitialAd getInterstitialAd() { return interstitialAd; }

    public WindRewardVideoAd getRewardVideoAd() { return rewardVideoAd; }

    /** The interstitial, the ad the half-screen slot bids with. */
    public WindAd getAd() { return interstitialAd; }

    /**
     * Only drops the references, so every show call does nothing until the next load.
     */
    public void destroy() {
        splashAd = null;
        interstitialAd = null;
        rewardVideoAd = null;
    }

    /**
     * destroyAds and release are both plain aliases of destroy.
     */
    public void destroyAds() {
        destroy();
    }

    public void release() {
        destroy();
    }
}
