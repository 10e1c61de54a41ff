// Stand-in for the Meishu ad SDK: only the members the app calls.
package com.meishu.sdk.core.ad.draw;

public class DrawAdEventLoader {
    public DrawAdEventLoader(android.content.Context a0, com.meishu.sdk.core.ad.MsAdSlot a1, com.meishu.sdk.core.ad.draw.DrawAdLoadListener a2) { }
    public void loadAd() { }
    public void destroy() { }
}
