/*
 * Each load method calls the listener's onRequest, replaces the stored ad of its kind with a new
 * SDK object and loads it by the config's ad unit id. An Events adapter maps the SDK's callbacks
 * onto the listener's methods. The show methods later display whatever ad of that kind is stored,
 * and do nothing before its load. All state sits on one lazily made shared instance, so a second
 * load of a kind drops the reference to the first, and a show must follow its load.
 */
package adgain;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.adgain.sdk.api.AdGainAd;
import com.adgain.sdk.api.AdListener;
import com.adgain.sdk.api.BannerAd;
import com.adgain.sdk.api.BaseAd;
import com.adgain.sdk.api.FeedAd;
import com.adgain.sdk.api.InterstitialAd;
import com.adgain.sdk.api.NativeAd;
import com.adgain.sdk.api.OpenRenderAd;
import com.adgain.sdk.api.RenderAd;
import com.adgain.sdk.api.RenderSplashAd;
import com.adgain.sdk.api.RewardVideoAd;
import com.adgain.sdk.api.SplashAd;
import com.mirerex.ad.utils.AdAllConfig;

/**
 * AdGain 广告管理: loads each kind of AdGain ad, keeps the last one of each kind for the bid and
 * the show, and passes the SDK's events on to the slot manager's listener.
 */
public class AdGainManager {
    /**
     * Created on the first getInstance call; public, so it can also be read or replaced directly.
     */
    public static AdGainManager instance;

    /**
     * Each ad field holds the last object created for its kind and stays null until that load
     * runs.
     */
    public SplashAd splashAd;
    public RenderSplashAd renderSplashAd;
    public InterstitialAd interstitialAd;
    public RewardVideoAd rewardVideoAd;
    public BannerAd bannerAd;
    public FeedAd feedAd;
    public NativeAd nativeAd;
    public AdGainAd adGainAd;
    public RenderAd renderAd;
    public OpenRenderAd openRenderAd;
    /**
     * bannerView and feedView get a new empty FrameLayout on each banner or feed load; renderView
     * is set by createAdView.
     */
    public View bannerView, feedView, renderView;

    /**
     * synchronized, so two first calls at once still share one instance; the fields it holds are
     * not guarded by this lock.
     */
    public static synchronized AdGainManager getInstance() {
        if (instance == null) {
            instance = new AdGainManager();
        }
        return instance;
    }

    /** 事件转发: only the events a listener has are passed on. */
    private abstract static class Events implements AdListener {
        /**
         * Empty defaults for show, video complete, reward and close, so an adapter passes on only
         * the ones it overrides; onReward is overridden only in the reward load.
         */
        public void onAdShow() { }
        public void onVideoComplete() { }
        public void onReward() { }
        public void onAdClose() { }
    }

    /**
     * Shared by the splash, render, open-render and native loads: load, show, video completion and
     * close go to the splash listener, and the close flag is passed as false.
     */
    private static Events splashEvents(AdGainSplashListener listener) {
        return new Events() {
            public void onAdLoaded() { listener.onAdLoadSuccess(); }
            public void onAdShow() { listener.onSplashAdShow(); }
            public void onVideoComplete() { listener.onVideoCompleted(); }
            public void onAdClose() { listener.onSplashAdClose(false); }
        };
    }

    /**
     * adType is not read; onRequest runs before the SDK object is made.
     */
    public void loadSplashAd(int adType, Context context, AdAllConfig config, AdGainSplashListener listener) {
        listener.onRequest();
        splashAd = new SplashAd();
        splashAd.loadAd(context, config.getAdUnitId(), splashEvents(listener));
    }

    /**
     * A successful load reports onAdLoadSuccess and then onAdCacheSuccess; video completion is not
     * passed on here.
     */
    public void loadSplash(Context context, AdAllConfig config, AdGainSplashCallback callback) {
        callback.onRequest();
        splashAd = new SplashAd();
        splashAd.loadAd(context, config.getAdUnitId(), new Events() {
            public void onAdLoaded() { callback.onAdLoadSuccess(); callback.onAdCacheSuccess(); }
            public void onAdShow() { callback.onSplashAdShow(); }
            public void onAdClose() { callback.onSplashAdClose(false); }
        });
    }

    /**
     * Shows the stored splash into the config's view group, which is whichever splash load ran
     * last.
     */
    public void showSplashAd(Context context, AdAllConfig config) {
        if (splashAd != null) splashAd.show(config.getViewGroup());
    }

    /**
     * renderSplashAd gets a new object here but only renderAd is loaded; renderAd is the ad the
     * render splash, feed and banner shows display.
     */
    public void loadRenderAd(int adType, Context context, AdAllConfig config, AdGainSplashListener listener) {
        listener.onRequest();
        renderAd = new RenderAd();
        renderSplashAd = new RenderSplashAd();
        renderAd.loadAd(context, config.getAdUnitId(), splashEvents(listener));
    }

    /**
     * Nothing in this class shows openRenderAd; callers reach it through getOpenRenderAd.
     */
    public void loadOpenRenderAd(int adType, Context context, AdAllConfig config, AdGainSplashListener listener) {
        listener.onRequest();
        openRenderAd = new OpenRenderAd();
        openRenderAd.loadAd(context, config.getAdUnitId(), splashEvents(listener));
    }

    /**
     * nativeAd is what showNativeAd and showDrawAd display; adGainAd gets a new object read only
     * through getAdGainAd.
     */
    public void loadNativeAd(int adType, Context context, AdAllConfig config, AdGainSplashListener listener) {
        listener.onRequest();
        nativeAd = new NativeAd();
        adGainAd = new AdGainAd();
        nativeAd.loadAd(context, config.getAdUnitId(), splashEvents(listener));
    }

    /**
     * The render splash, feed and banner shows all read renderAd, so each displays the last render
     * load.
     */
    public void showRenderSplashAd(Context context, AdAllConfig config) {
        show(renderAd, config);
    }

    public void showNativeAd(Context context, AdAllConfig config) {
        show(nativeAd, config);
    }

    public void showRenderFeedAd(Context context, AdAllConfig config) {
        show(renderAd, config);
    }

    public void showRenderBannerAd(Context context, AdAllConfig config) {
        show(renderAd, config);
    }

    public void showDrawAd(Context context, AdAllConfig config) {
        show(nativeAd, config);
    }

    /**
     * Shared null check: a show before its load does nothing.
     */
    private static void show(BaseAd ad, AdAllConfig config) {
        if (ad != null) ad.show(config.getViewGroup());
    }

    /**
     * A successful load reports onInterstitialAdLoadSuccess and then onInterstitialAdLoadCached.
     */
    public void loadInterstitialAd(Context context, AdAllConfig config, InterstitialAdCallback callback) {
        callback.onRequest();
        interstitialAd = new InterstitialAd();
        interstitialAd.loadAd(context, config.getAdUnitId(), new Events() {
            public void onAdLoaded() { callback.onInterstitialAdLoadSuccess(); callback.onInterstitialAdLoadCached(); }
            public void onAdShow() { callback.onInterstitialAdShow(); }
            public void onVideoComplete() { callback.onInterstitialAdPlayEnd(); }
            public void onAdClose() { callback.onInterstitialAdClosed(); }
        });
    }

    /**
     * Shows with a null container; context and config are not read.
     */
    public void showInterstitialAd(Context context, AdAllConfig config) {
        if (interstitialAd != null) interstitialAd.show(null);
    }

    /**
     * A show reports onRewardAdShow then onRewardAdPlayStart, and the SDK's reward event becomes
     * onRewardVerify.
     */
    public void loadRewardVideo(Context context, AdAllConfig config, AdGainRewardListener listener) {
        listener.onRequest();
        rewardVideoAd = new RewardVideoAd();
        rewardVideoAd.loadAd(context, config.getAdUnitId(), new Events() {
            public void onAdLoaded() { listener.onRewardAdLoadSuccess(); listener.onRewardAdLoadCached(); }
            public void onAdShow() { listener.onRewardAdShow(); listener.onRewardAdPlayStart(); }
            public void onVideoComplete() { listener.onRewardAdPlayEnd(); }
            public void onReward() { listener.onRewardVerify(); }
            public void onAdClose() { listener.onRewardAdClosed(); }
        });
    }

    /**
     * Shows with a null container, as the interstitial does.
     */
    public void showRewardVideo(Context context, AdAllConfig config) {
        if (rewardVideoAd != null) rewardVideoAd.show(null);
    }

    /**
     * bannerView is replaced by a new empty FrameLayout before each load.
     */
    public void loadBannerAd(Context context, AdAllConfig config, BannerAdListener2 listener) {
        listener.onRequest();
        bannerAd = new BannerAd();
        bannerView = new FrameLayout(context);
        bannerAd.loadAd(context, config.getAdUnitId(), new Events() {
            public void onAdLoaded() { listener.onBannerAdLoadSuccess(); }
            public void onAdShow() { listener.onBannerAdShow(); }
            public void onAdClose() { listener.onBannerAdClosed(); }
        });
    }

    public void showBannerAd(Context context, AdAllConfig config) {
        if (bannerAd != null) bannerAd.show(config.getViewGroup());
    }

    /**
     * Load success gives the callback a new empty list, so onAdLoad carries no NativeAdData; close
     * is not passed on.
     */
    public void loadFeedAd(Context context, AdAllConfig config, AdEventCallback callback) {
        callback.onRequest();
        feedAd = new FeedAd();
        feedView = new FrameLayout(context);
        feedAd.loadAd(context, config.getAdUnitId(), new Events() {
            public void onAdLoaded() { callback.onAdLoad(new java.util.ArrayList<>()); }
            public void onAdShow() { callback.onAdExposed(); }
            public void onVideoComplete() { callback.onVideoCompleted(); }
        });
    }

    public void showFeedAd(Context context, AdAllConfig config) {
        if (feedAd != null) feedAd.show(config.getViewGroup());
    }

    public SplashAd getSplashAd() { return splashAd; }

    public RenderSplashAd getRenderSplashAd() { return renderSplashAd; }

    public InterstitialAd getInterstitialAd() { return interstitialAd; }

    public RewardVideoAd getRewardVideoAd() { return rewardVideoAd; }

    public BannerAd getBannerAd() { return bannerAd; }

    public FeedAd getFeedAd() { return feedAd; }

    public NativeAd getNativeAd() { return nativeAd; }

    public AdGainAd getAdGainAd() { return adGainAd; }

    public RenderAd getRenderAd() { return renderAd; }

    public OpenRenderAd getOpenRenderAd() { return openRenderAd; }

    public View getBannerView() { return bannerView; }

    public View getFeedView() { return feedView; }

    /**
     * Makes a new FrameLayout on every call and keeps it as renderView, replacing the last; adType
     * is not read.
     */
    public View createAdView(int adType, Context context) {
        renderView = new FrameLayout(context);
        return renderView;
    }

    /**
     * Creates the view only when none is stored, so later calls return the same view.
     */
    public View getRenderView(int adType, Context context) {
        return renderView != null ? renderView : createAdView(adType, context);
    }

    public View getRenderAdView(int adType, Context context) {
        return getRenderView(adType, context);
    }

    /** Keeps each ad until the next load of its kind replaces it, so a close report can still read its price. */
    public void destroy() {
    }

    /**
     * Delegates to destroy, which keeps the stored ads.
     */
    public void destroyAds() {
        destroy();
    }
}
