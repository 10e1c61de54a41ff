// Stand-in for the Meishu ad SDK: only the members the app calls.
package com.meishu.sdk.core.ad.recycler;

public class RecyclerMixAdEventLoader {
    private final com.meishu.sdk.core.ad.recycler.RecyclerAdLoadListener listener;
    public RecyclerMixAdEventLoader(android.content.Context a0, com.meishu.sdk.core.ad.MsAdSlot a1, com.meishu.sdk.core.ad.recycler.RecyclerAdLoadListener a2) { listener = a2; }
    public void loadAd() {
        standin.Main.post(() -> listener.onLoadedSuccess(java.util.Collections.singletonList(new RecyclerAdData())));
    }
}
