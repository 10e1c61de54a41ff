// Stand-in for the Octopus ad SDK: only the members the app calls.
package com.octopus.ad;

public class SplashAdListener {
    public void onAdLoaded() { }
    public void onAdShown() { }
    public void onAdCacheLoaded(boolean b) { }
    public void onAdClicked() { }
    public void onAdTick(long l) { }
    public void onAdClosed() { }
    public void onAdFailedToLoad(int i) { }
}
