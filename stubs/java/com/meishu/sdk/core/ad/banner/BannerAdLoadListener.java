// Stand-in for the Meishu ad SDK: only the members the app calls.
package com.meishu.sdk.core.ad.banner;

public class BannerAdLoadListener {
    public void onLoadSuccess(com.meishu.sdk.core.ad.banner.IBannerAd bannerAd) { }
    public void onAdFail(com.meishu.sdk.core.ad.banner.IBannerAd bannerAd, com.meishu.sdk.core.utils.AdError error, int triggerType) { }
    public void onRenderSuccess(com.meishu.sdk.core.ad.banner.IBannerAd bannerAd) { }
    public void onLoadFail(com.meishu.sdk.core.utils.AdError error) { }
}
