// Stand-in for the Octopus ad SDK: only the members the app calls.
package com.octopus.ad;

public class DrawAd {
    private final DrawAdListener listener;
    public int getPrice() { return Octopus.standInPrice; }
    public void sendWinNotice(int a0) { }
    public void openAdInNativeBrowser(boolean a0) { }
    public void loadAd() { standin.Main.post(() -> listener.onAdLoaded(new NativeAdResponse())); }
    public void destroy() { }
    public DrawAd(android.content.Context a0, java.lang.Object a1, com.octopus.ad.DrawAdListener a2) { listener = a2; }
    public void sendLossNotice(java.lang.Object a0, java.lang.String a1, java.lang.String a2) { }
}
