// Stand-in for the Octopus ad SDK: only the members the app calls.
package com.octopus.ad;

public class FullScreenVideoAdListener {
    public void onAdCacheLoaded(boolean b) { }
    public void onAdClicked() { }
    public void onAdClosed() { }
    public void onAdFailedToLoad(int i) { }
    public void onAdLoaded() { }
    public void onAdShown() { }
}
