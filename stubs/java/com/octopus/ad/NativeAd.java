// Stand-in for the Octopus ad SDK: only the members the app calls.
package com.octopus.ad;

public class NativeAd {
    public int getPrice() { return 0; }
    public void sendWinNotice(int a0) { }
    public void sendLossNotice(int a0, java.lang.String a1, java.lang.String a2) { }
    public boolean isValid() { return false; }
    public void openAdInNativeBrowser(boolean a0) { }
    public void loadAd() { }
    public void destroy() { }
    public NativeAd(android.content.Context a0, java.lang.Object a1, com.octopus.ad.NativeAdListener a2) { }
}
