// Stand-in for the Meishu ad SDK: only the members the app calls.
package com.meishu.sdk.core.ad.interstitial;

public class InterstitialAdEventLoader {
    public InterstitialAdEventLoader(android.app.Activity a0, com.meishu.sdk.core.ad.MsAdSlot a1, com.meishu.sdk.core.ad.interstitial.InterstitialAdLoadListener a2) { }
    public void loadAd() { }
}
