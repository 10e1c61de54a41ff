// Stand-in for the Octopus ad SDK: only the members the app calls.
package com.octopus.ad;

public class BannerAd {
    public void sendWinNotice(int a0) { }
    public int getPrice() { return 0; }
    public boolean isValid() { return false; }
    public void openAdInNativeBrowser(boolean a0) { }
    public void loadAd() { }
    public void destroy() { }
    public BannerAd(android.content.Context a0, java.lang.Object a1, com.octopus.ad.BannerAdListener a2) { }
    public void sendLossNotice(java.lang.Object a0, java.lang.String a1, java.lang.String a2) { }
}
