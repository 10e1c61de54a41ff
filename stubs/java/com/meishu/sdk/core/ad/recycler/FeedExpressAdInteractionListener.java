// Stand-in for the Meishu ad SDK: only the members the app calls.
package com.meishu.sdk.core.ad.recycler;

public class FeedExpressAdInteractionListener {
    public void onAdClosed() { }
    public void onAdExposure() { }
    public void onAdClicked() { }
    public void onRenderSuccess() { }
    public void onRenderError(int errCode, java.lang.String errorMessage) { }
}
