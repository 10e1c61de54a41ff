// Stand-in for the Meishu ad SDK: only the members the app calls.
package com.meishu.sdk.core.ad.recycler;

public class FeedInteractionListener {
    public void onAdClicked() { }
    public void onAdClosed() { }
    public void onAdExposure() { }
}
