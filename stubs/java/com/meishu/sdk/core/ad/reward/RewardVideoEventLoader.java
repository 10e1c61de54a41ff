// Stand-in for the Meishu ad SDK: only the members the app calls.
package com.meishu.sdk.core.ad.reward;

public class RewardVideoEventLoader {
    /** The position id of the slot this loader was built with. */
    public String getPosId() { return posId; }
    public void destroy() { }
    private final String posId;
    private final com.meishu.sdk.core.ad.reward.RewardAdLoadListener listener;
    public RewardVideoEventLoader(android.content.Context a0, com.meishu.sdk.core.ad.MsAdSlot a1, com.meishu.sdk.core.ad.reward.RewardAdLoadListener a2) { posId = a1.pid; listener = a2; }
    public void loadAd() {
        com.meishu.sdk.core.ad.reward.RewardVideoAd ad = new com.meishu.sdk.core.ad.reward.RewardVideoAd();
        standin.Main.post(() -> listener.onLoadSuccess(ad), () -> listener.onRenderSuccess(ad));
    }
}
