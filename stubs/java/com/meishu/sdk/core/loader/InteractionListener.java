// Stand-in for the Meishu ad SDK: only the members the app calls.
package com.meishu.sdk.core.loader;

public class InteractionListener {
    public void onAdClosed() { }
    public void onAdExposure() { }
    public void onAdClicked() { }
}
