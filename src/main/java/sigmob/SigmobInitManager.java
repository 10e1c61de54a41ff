package sigmob;

public class SigmobInitManager {
    public static SigmobInitManager instance;

    public static synchronized SigmobInitManager getInstance() {
        if (instance == null) {
            instance = new SigmobInitManager();
        }
        return instance;
    }
    public void release() { }
    public com.sigmob.windad.ads.WindSplashAd getSplashAd() { return null; }
    public void loadSplashAd(android.content.Context a0, com.mirerex.ad.utils.AdAllConfig a1, callback.SigmobSplashListener a2) { }
    public void showSplashAd(android.content.Context a0, com.mirerex.ad.utils.AdAllConfig a1) { }
    public void destroy() { }
    public void showInterstitialAd(android.content.Context a0, com.mirerex.ad.utils.AdAllConfig a1) { }
    public com.sigmob.windad.ads.WindInterstitialAd getInterstitialAd() { return null; }
    public void loadInterstitial(android.content.Context a0, com.mirerex.ad.utils.AdAllConfig a1, callback.SigmobAdListener a2) { }
    public void destroyAds() { }
    public void showRewardVideo(android.content.Context a0, com.mirerex.ad.utils.AdAllConfig a1) { }
    public void loadRewardVideo(android.content.Context a0, com.mirerex.ad.utils.AdAllConfig a1, callback.SigmobRewardListener a2) { }
    public com.sigmob.windad.ads.WindRewardVideoAd getRewardVideoAd() { return null; }
    public com.sigmob.windad.ads.WindAd getAd() { return null; }
    public void loadInterstitialAd(android.content.Context a0, com.mirerex.ad.utils.AdAllConfig a1, callback.SigmobAdListener a2) { }
}
