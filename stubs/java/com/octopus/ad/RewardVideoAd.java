// Stand-in for the Octopus ad SDK: only the members the app calls.
package com.octopus.ad;

public class RewardVideoAd {
    public int getPrice() { return 0; }
    public void sendWinNotice(int a0) { }
    public boolean isValid() { return false; }
    public void show(android.app.Activity a0) { }
    public void openAdInNativeBrowser(boolean a0) { }
    public void loadAd() { }
    public void destroy() { }
    public RewardVideoAd(android.content.Context a0, java.lang.Object a1, com.octopus.ad.RewardVideoAdListener a2) { }
    public void setExtraData(java.lang.String a0) { }
    public void sendLossNotice(java.lang.Object a0, java.lang.String a1, java.lang.String a2) { }
}
