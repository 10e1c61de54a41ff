// Stand-in for the Octopus ad SDK: only the members the app calls.
package com.octopus.ad.internal.video;

public class VideoStateListener {
    public void onVideoCompleted() { }
    public void onVideoReady() { }
    public void onVideoStart() { }
    public void onVideoPause() { }
    public void onVideoResume() { }
    public void onVideoError(int what, int extra) { }
}
