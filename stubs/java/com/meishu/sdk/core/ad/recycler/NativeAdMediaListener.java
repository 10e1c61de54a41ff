// Stand-in for the Meishu ad SDK: only the members the app calls.
package com.meishu.sdk.core.ad.recycler;

public class NativeAdMediaListener {
    public void onVideoStart() { }
    public void onVideoPause() { }
    public void onVideoResume() { }
    public void onVideoCompleted() { }
    public void onVideoError() { }
}
