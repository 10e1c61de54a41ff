// Stand-in for the Meishu ad SDK: only the members the app calls.
package com.meishu.sdk.core.ad.interstitial;

public class InterstitialAdLoadListener {
    public void onLoadSuccess(com.meishu.sdk.core.ad.interstitial.InterstitialAd interstitialAd) { }
    public void onAdFail(com.meishu.sdk.core.ad.interstitial.InterstitialAd interstitialAd, com.meishu.sdk.core.utils.AdError error, int triggerType) { }
    public void onRenderSuccess(com.meishu.sdk.core.ad.interstitial.InterstitialAd interstitialAd) { }
    public void onLoadFail(com.meishu.sdk.core.utils.AdError error) { }
}
