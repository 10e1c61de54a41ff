// Stand-in for the Octopus ad SDK: only the members the app calls.
package com.octopus.ad;

public class NativeAdListener {
    public void onAdFailed(int reason) { }
    public void onAdLoaded(com.octopus.ad.NativeAdResponse response) { }
}
