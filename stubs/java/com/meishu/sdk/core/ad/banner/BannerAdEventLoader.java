// Stand-in for the Meishu ad SDK: only the members the app calls.
package com.meishu.sdk.core.ad.banner;

public class BannerAdEventLoader {
    public BannerAdEventLoader(android.app.Activity a0, com.meishu.sdk.core.ad.MsAdSlot a1, com.meishu.sdk.core.ad.banner.BannerAdLoadListener a2) { }
    public void loadAd() { }
    public void destroy() { }
}
