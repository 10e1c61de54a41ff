// Stand-in for the Kuaishou ad SDK: only the members the app calls.
package com.kwad.sdk.api;

/**
 * Unlike the SDK, every load succeeds with one new ad, onError is never called and the scene is
 * ignored; splash and interstitial loads report a request result of 1 first.
 */
public class KsLoadManager {
    public static class BannerAdListener {
        public void onBannerAdLoad(com.kwad.sdk.api.KsBannerAd ksBannerAd) { }
        public void onError(int i, java.lang.String s) { }
    }
    public static class DrawAdListener {
        public void onError(int code, java.lang.String msg) { }
        public void onDrawAdLoad(java.util.List<com.kwad.sdk.api.KsDrawAd> adList) { }
    }
    public static class FeedAdListener {
        public void onError(int code, java.lang.String msg) { }
        public void onFeedAdLoad(java.util.List<com.kwad.sdk.api.KsFeedAd> adList) { }
    }
    public static class InterstitialAdListener {
        public void onError(int code, java.lang.String msg) { }
        public void onInterstitialAdLoad(java.util.List<com.kwad.sdk.api.KsInterstitialAd> adList) { }
        public void onRequestResult(int adNumber) { }
    }
    public static class NativeAdListener {
        public void onError(int code, java.lang.String msg) { }
        public void onNativeAdLoad(java.util.List<com.kwad.sdk.api.KsNativeAd> adList) { }
    }
    public static class RewardVideoAdListener {
        public void onError(int code, java.lang.String msg) { }
        public void onRewardVideoAdLoad(java.util.List<com.kwad.sdk.api.KsRewardVideoAd> list) { }
        public void onRewardVideoResult(java.util.List<com.kwad.sdk.api.KsRewardVideoAd> list) { }
    }
    public static class SplashScreenAdListener {
        public void onRequestResult(int adNumber) { }
        public void onError(int code, java.lang.String msg) { }
        public void onSplashScreenAdLoad(com.kwad.sdk.api.KsSplashScreenAd ksSplashScreenAd) { }
    }
    public void loadNativeAd(com.kwad.sdk.api.KsScene a0, com.kwad.sdk.api.KsLoadManager.NativeAdListener a1) {
        standin.Main.post(() -> a1.onNativeAdLoad(java.util.Collections.singletonList(new KsNativeAd())));
    }
    public void loadSplashScreenAd(com.kwad.sdk.api.KsScene a0, com.kwad.sdk.api.KsLoadManager.SplashScreenAdListener a1) {
        standin.Main.post(() -> a1.onRequestResult(1), () -> a1.onSplashScreenAdLoad(new KsSplashScreenAd()));
    }
    public void loadBannerAd(com.kwad.sdk.api.KsScene a0, com.kwad.sdk.api.KsLoadManager.BannerAdListener a1) {
        standin.Main.post(() -> a1.onBannerAdLoad(new KsBannerAd()));
    }
    public void loadDrawAd(com.kwad.sdk.api.KsScene a0, com.kwad.sdk.api.KsLoadManager.DrawAdListener a1) {
        standin.Main.post(() -> a1.onDrawAdLoad(java.util.Collections.singletonList(new KsDrawAd())));
    }
    public void loadConfigFeedAd(com.kwad.sdk.api.KsScene a0, com.kwad.sdk.api.KsLoadManager.FeedAdListener a1) {
        standin.Main.post(() -> a1.onFeedAdLoad(java.util.Collections.singletonList(new KsFeedAd())));
    }
    public void loadInterstitialAd(com.kwad.sdk.api.KsScene a0, com.kwad.sdk.api.KsLoadManager.InterstitialAdListener a1) {
        standin.Main.post(() -> a1.onRequestResult(1), () -> a1.onInterstitialAdLoad(java.util.Collections.singletonList(new KsInterstitialAd())));
    }
    /**
     * The same one-ad list goes to onRewardVideoResult and then to onRewardVideoAdLoad.
     */
    public void loadRewardVideoAd(com.kwad.sdk.api.KsScene a0, com.kwad.sdk.api.KsLoadManager.RewardVideoAdListener a1) {
        java.util.List<KsRewardVideoAd> ads = java.util.Collections.singletonList(new KsRewardVideoAd());
        standin.Main.post(() -> a1.onRewardVideoResult(ads), () -> a1.onRewardVideoAdLoad(ads));
    }
}
