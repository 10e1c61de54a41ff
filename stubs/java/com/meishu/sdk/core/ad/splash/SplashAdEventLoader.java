// Stand-in for the Meishu ad SDK: only the members the app calls.
package com.meishu.sdk.core.ad.splash;

public class SplashAdEventLoader {
    public void loadAd() { }
    public void destroy() { }
    public SplashAdEventLoader(android.content.Context a0, com.meishu.sdk.core.ad.MsAdSlot a1, com.meishu.sdk.core.ad.splash.SplashAdLoadListener a2, java.lang.Object a3) { }
}
