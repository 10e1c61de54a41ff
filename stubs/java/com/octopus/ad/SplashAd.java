// Stand-in for the Octopus ad SDK: only the members the app calls.
package com.octopus.ad;

public class SplashAd {
    public void sendWinNotice(int a0) { }
    public int getPrice() { return 0; }
    public void cancel() { }
    public void openAdInNativeBrowser(boolean a0) { }
    public boolean isValid() { return false; }
    public void destroy() { }
    public SplashAd(android.content.Context a0, java.lang.Object a1, java.lang.Object a2, com.octopus.ad.SplashAdListener a3) { }
    public void showAd(java.lang.Object a0) { }
    public void sendLossNotice(java.lang.Object a0, java.lang.String a1, java.lang.String a2) { }
}
