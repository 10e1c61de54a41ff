// Stand-in for the Meishu ad SDK: only the members the app calls.
package com.meishu.sdk.core.ad.splash;

public class SplashAdEventLoader {
    /**
     * This stub always succeeds; in the SDK a failed request calls onLoadFail instead.
     */
    public void loadAd() {
        com.meishu.sdk.core.ad.splash.ISplashAd ad = new com.meishu.sdk.core.ad.splash.ISplashAd();
        standin.Main.post(() -> listener.onLoadSuccess(ad), () -> listener.onRenderSuccess(ad));
    }
    public void destroy() { }
    private final com.meishu.sdk.core.ad.splash.SplashAdLoadListener listener;
    public SplashAdEventLoader(android.content.Context a0, com.meishu.sdk.core.ad.MsAdSlot a1, com.meishu.sdk.core.ad.splash.SplashAdLoadListener a2, java.lang.Object a3) { listener = a2; }
}
