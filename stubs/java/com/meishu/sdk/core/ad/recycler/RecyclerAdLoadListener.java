// Stand-in for the Meishu ad SDK: only the members the app calls.
package com.meishu.sdk.core.ad.recycler;

public class RecyclerAdLoadListener {
    public void onLoadFail(com.meishu.sdk.core.utils.AdError error) { }
    public void onLoadedSuccess(java.util.List<com.meishu.sdk.core.ad.recycler.RecyclerAdData> ads) { }
}
