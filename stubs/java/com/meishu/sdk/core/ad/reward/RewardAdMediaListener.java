// Stand-in for the Meishu ad SDK: only the members the app calls.
package com.meishu.sdk.core.ad.reward;

public class RewardAdMediaListener {
    public void onVideoLoaded() { }
    public void onVideoStart() { }
    public void onVideoPause() { }
    public void onVideoResume() { }
    public void onVideoCompleted() { }
    public void onVideoError() { }
    public void onSkippedVideo() { }
}
