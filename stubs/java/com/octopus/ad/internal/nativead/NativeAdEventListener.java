// Stand-in for the Octopus ad SDK: only the members the app calls.
package com.octopus.ad.internal.nativead;

public class NativeAdEventListener {
    public void onADExposed() { }
    public void onAdClick() { }
    public void onAdClose() { }
    public void onAdRenderFailed(int reason) { }
}
