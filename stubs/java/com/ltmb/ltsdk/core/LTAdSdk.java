// Stand-in for the Ltmb ad SDK: only the members the app calls.
package com.ltmb.ltsdk.core;

/**
 * init posts only the init listener's b, and each loader getter posts b with a new ad of its kind,
 * whatever slot or activity it gets; setPrivacyEnable does nothing.
 */
public class LTAdSdk {
    public static void setPrivacyEnable(boolean a0) { }
    public static LTAdSdk getInstance() { return INSTANCE; }
    private static final LTAdSdk INSTANCE = new LTAdSdk();
    public void init(android.content.Context a0, java.lang.String a1, Object a2, com.ltmb.ltsdk.interfaces.listener.SdkDeviceInfoListener a3, com.ltmb.ltsdk.interfaces.listener.SdkInitListener a4) { standin.Main.post(a4::b); }
    public void getLTAdSplashLoader(com.ltmb.ltsdk.core.load.slot.LTAdSlot a0, com.ltmb.ltsdk.core.load.splash.LTAdSplashLoadListener a1) { standin.Main.post(() -> a1.b(new com.ltmb.ltsdk.core.load.splash.LTSplashAd())); }
    public void getLTAdBannerLoader(com.ltmb.ltsdk.core.load.slot.LTAdSlot a0, com.ltmb.ltsdk.core.load.banner.LTAdBannerLoadListener a1) { standin.Main.post(() -> a1.b(new com.ltmb.ltsdk.core.load.banner.LTBannerAd())); }
    public void getLTAdDrawLoader(com.ltmb.ltsdk.core.load.slot.LTAdSlot a0, com.ltmb.ltsdk.core.load.draw.LTAdDrawLoadListener a1) { standin.Main.post(() -> a1.b(new com.ltmb.ltsdk.core.load.draw.LTDrawAd())); }
    public void getLTAdInterstitialLoader(android.app.Activity a0, com.ltmb.ltsdk.core.load.slot.LTAdSlot a1, com.ltmb.ltsdk.core.load.interstitial.LTAdInterstitialLoadListener a2) { standin.Main.post(() -> a2.b(new com.ltmb.ltsdk.core.load.interstitial.LTInterstitialAd())); }
    public void getLTAdRewardVideoLoader(com.ltmb.ltsdk.core.load.slot.LTAdSlot a0, com.ltmb.ltsdk.core.load.rewardvideo.LTAdRewardVideoLoadListener a1) { standin.Main.post(() -> a1.b(new com.ltmb.ltsdk.core.load.rewardvideo.LTRewardVideoAd())); }
}
