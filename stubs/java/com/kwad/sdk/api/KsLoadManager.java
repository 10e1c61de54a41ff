// Stand-in for the Kuaishou ad SDK: only the members the app calls.
package com.kwad.sdk.api;

public class KsLoadManager {
    public static class BannerAdListener {
        public void onBannerAdLoad(com.kwad.sdk.api.KsBannerAd ksBannerAd) { }
        public void onError(int i, java.lang.String s) { }
    }
    public static class DrawAdListener {
        public void onDrawAdLoad(java.util.List<com.kwad.sdk.api.KsDrawAd> adList) { }
    }
    public static class FeedAdListener {
        public void onFeedAdLoad(java.util.List<com.kwad.sdk.api.KsFeedAd> adList) { }
    }
    public static class InterstitialAdListener {
        public void onInterstitialAdLoad(java.util.List<com.kwad.sdk.api.KsInterstitialAd> adList) { }
        public void onRequestResult(int adNumber) { }
    }
    public static class NativeAdListener {
        public void onNativeAdLoad(java.util.List<com.kwad.sdk.api.KsNativeAd> adList) { }
    }
    public static class RewardVideoAdListener {
        public void onRewardVideoAdLoad(java.util.List<com.kwad.sdk.api.KsRewardVideoAd> list) { }
        public void onRewardVideoResult(java.util.List<com.kwad.sdk.api.KsRewardVideoAd> list) { }
    }
    public static class SplashScreenAdListener {
        public void onSplashScreenAdLoad(com.kwad.sdk.api.KsSplashScreenAd ksSplashScreenAd) { }
    }
}
