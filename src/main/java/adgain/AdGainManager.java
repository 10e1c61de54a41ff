package adgain;

public class AdGainManager {
    public static AdGainManager instance;

    public static synchronized AdGainManager getInstance() {
        if (instance == null) {
            instance = new AdGainManager();
        }
        return instance;
    }
    public static Object g() { return null; }
    public com.adgain.sdk.api.NativeAd getNativeAd() { return null; }
    public void showNativeAd(android.content.Context a0, com.mirerex.ad.utils.AdAllConfig a1) { }
    public void destroy() { }
    public void loadNativeAd(int a0, android.content.Context a1, com.mirerex.ad.utils.AdAllConfig a2, adgain.AdGainSplashListener a3) { }
    public void destroyAds() { }
    public com.adgain.sdk.api.SplashAd getSplashAd() { return null; }
    public com.adgain.sdk.api.RenderSplashAd getRenderSplashAd() { return null; }
    public void loadSplash(android.content.Context a0, com.mirerex.ad.utils.AdAllConfig a1, adgain.AdGainSplashCallback a2) { }
    public void loadSplashAd(int a0, android.content.Context a1, com.mirerex.ad.utils.AdAllConfig a2, adgain.AdGainSplashListener a3) { }
    public void showSplashAd(android.content.Context a0, com.mirerex.ad.utils.AdAllConfig a1) { }
    public void showRenderSplashAd(android.content.Context a0, com.mirerex.ad.utils.AdAllConfig a1) { }
    public com.adgain.sdk.api.InterstitialAd getInterstitialAd() { return null; }
    public void showInterstitialAd(android.content.Context a0, com.mirerex.ad.utils.AdAllConfig a1) { }
    public void loadInterstitialAd(android.content.Context a0, com.mirerex.ad.utils.AdAllConfig a1, adgain.InterstitialAdCallback a2) { }
    public com.adgain.sdk.api.OpenRenderAd getOpenRenderAd() { return null; }
    public void loadOpenRenderAd(int a0, android.content.Context a1, com.mirerex.ad.utils.AdAllConfig a2, adgain.AdGainSplashListener a3) { }
    public void showDrawAd(android.content.Context a0, com.mirerex.ad.utils.AdAllConfig a1) { }
    public android.view.View createAdView(int a0, android.content.Context a1) { return null; }
    public com.adgain.sdk.api.AdGainAd getAdGainAd() { return null; }
    public void showRewardVideo(android.content.Context a0, com.mirerex.ad.utils.AdAllConfig a1) { }
    public com.adgain.sdk.api.RewardVideoAd getRewardVideoAd() { return null; }
    public void loadRewardVideo(android.content.Context a0, com.mirerex.ad.utils.AdAllConfig a1, adgain.AdGainRewardListener a2) { }
    public com.adgain.sdk.api.RenderAd getRenderAd() { return null; }
    public com.adgain.sdk.api.FeedAd getFeedAd() { return null; }
    public void showFeedAd(android.content.Context a0, com.mirerex.ad.utils.AdAllConfig a1) { }
    public void showRenderFeedAd(android.content.Context a0, com.mirerex.ad.utils.AdAllConfig a1) { }
    public android.view.View getFeedView() { return null; }
    public android.view.View getRenderView(int a0, android.content.Context a1) { return null; }
    public void loadFeedAd(android.content.Context a0, com.mirerex.ad.utils.AdAllConfig a1, adgain.AdEventCallback a2) { }
    public void showBannerAd(android.content.Context a0, com.mirerex.ad.utils.AdAllConfig a1) { }
    public void showRenderBannerAd(android.content.Context a0, com.mirerex.ad.utils.AdAllConfig a1) { }
    public android.view.View getBannerView() { return null; }
    public android.view.View getRenderAdView(int a0, android.content.Context a1) { return null; }
    public com.adgain.sdk.api.BannerAd getBannerAd() { return null; }
    public void loadBannerAd(android.content.Context a0, com.mirerex.ad.utils.AdAllConfig a1, adgain.BannerAdListener2 a2) { }
    public void loadRenderAd(int a0, android.content.Context a1, com.mirerex.ad.utils.AdAllConfig a2, adgain.AdGainSplashListener a3) { }
}
