// Stand-in for the Meishu ad SDK: only the members the app calls.
package com.meishu.sdk.core.ad.interstitial;

public class InterstitialAdEventLoader {
    private final com.meishu.sdk.core.ad.interstitial.InterstitialAdLoadListener listener;
    public InterstitialAdEventLoader(android.app.Activity a0, com.meishu.sdk.core.ad.MsAdSlot a1, com.meishu.sdk.core.ad.interstitial.InterstitialAdLoadListener a2) { listener = a2; }
    /**
     * This stub always succeeds and never calls onLoadFail, which the SDK calls when a request
     * fails.
     */
    public void loadAd() {
        com.meishu.sdk.core.ad.interstitial.InterstitialAd ad = new com.meishu.sdk.core.ad.interstitial.InterstitialAd();
        standin.Main.post(() -> listener.onLoadSuccess(ad), () -> listener.onRenderSuccess(ad));
    }
}
