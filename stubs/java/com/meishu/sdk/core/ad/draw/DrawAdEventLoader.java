// Stand-in for the Meishu ad SDK: only the members the app calls.
package com.meishu.sdk.core.ad.draw;

public class DrawAdEventLoader {
    private final com.meishu.sdk.core.ad.draw.DrawAdLoadListener listener;
    public DrawAdEventLoader(android.content.Context a0, com.meishu.sdk.core.ad.MsAdSlot a1, com.meishu.sdk.core.ad.draw.DrawAdLoadListener a2) { listener = a2; }
    public void loadAd() {
        com.meishu.sdk.core.ad.draw.IDrawAd ad = new com.meishu.sdk.core.ad.draw.IDrawAd();
        standin.Main.post(() -> listener.onLoadSuccess(ad), () -> listener.onRenderSuccess(ad));
    }
    public void destroy() { }
}
