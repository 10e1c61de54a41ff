// Stand-in for the Kuaishou ad SDK: only the members the app calls.
package com.kwad.sdk.api;

public class LoadManager {
    public void loadSplashScreenAd(com.kwad.sdk.api.KsScene a0, com.kwad.sdk.api.KsLoadManager.SplashScreenAdListener a1) { }
    public void loadBannerAd(com.kwad.sdk.api.KsScene a0, com.kwad.sdk.api.KsLoadManager.BannerAdListener a1) { }
    public void loadDrawAd(com.kwad.sdk.api.KsScene a0, com.kwad.sdk.api.KsLoadManager.DrawAdListener a1) { }
    public void loadConfigFeedAd(com.kwad.sdk.api.KsScene a0, com.kwad.sdk.api.KsLoadManager.FeedAdListener a1) { }
    public void loadInterstitialAd(com.kwad.sdk.api.KsScene a0, com.kwad.sdk.api.KsLoadManager.InterstitialAdListener a1) { }
    public void loadRewardVideoAd(com.kwad.sdk.api.KsScene a0, com.kwad.sdk.api.KsLoadManager.RewardVideoAdListener a1) { }
}
