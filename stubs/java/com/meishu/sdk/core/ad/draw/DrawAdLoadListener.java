// Stand-in for the Meishu ad SDK: only the members the app calls.
package com.meishu.sdk.core.ad.draw;

public class DrawAdLoadListener {
    public void onLoadSuccess(com.meishu.sdk.core.ad.draw.IDrawAd drawAd) { }
    public void onAdFail(com.meishu.sdk.core.ad.draw.IDrawAd drawAd, com.meishu.sdk.core.utils.AdError error, int triggerType) { }
    public void onRenderSuccess(com.meishu.sdk.core.ad.draw.IDrawAd drawAd) { }
    public void onLoadFail(com.meishu.sdk.core.utils.AdError error) { }
}
