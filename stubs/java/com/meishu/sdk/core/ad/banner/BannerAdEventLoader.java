// Stand-in for the Meishu ad SDK: only the members the app calls.
package com.meishu.sdk.core.ad.banner;

public class BannerAdEventLoader {
    private final com.meishu.sdk.core.ad.banner.BannerAdLoadListener listener;
    public BannerAdEventLoader(android.app.Activity a0, com.meishu.sdk.core.ad.MsAdSlot a1, com.meishu.sdk.core.ad.banner.BannerAdLoadListener a2) { listener = a2; }
    public void loadAd() {
        com.meishu.sdk.core.ad.banner.IBannerAd ad = new com.meishu.sdk.core.ad.banner.IBannerAd();
        standin.Main.post(() -> listener.onLoadSuccess(ad), () -> listener.onRenderSuccess(ad));
    }
    public void destroy() { }
}
