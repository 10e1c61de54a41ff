// Stand-in for the Meishu ad SDK: only the members the app calls.
package com.meishu.sdk.core.ad.splash;

public class SplashAdLoadListener {
    public void onLoadSuccess(com.meishu.sdk.core.ad.splash.ISplashAd splashAd) { }
    public void onAdFail(com.meishu.sdk.core.ad.splash.ISplashAd splashAd, com.meishu.sdk.core.utils.AdError error, int triggerType) { }
    public void onRenderSuccess(com.meishu.sdk.core.ad.splash.ISplashAd splashAd) { }
    public void onLoadFail(com.meishu.sdk.core.utils.AdError error) { }
}
