// Stand-in for the Octopus ad SDK: only the members the app calls.
package com.octopus.ad;

public class BannerAd {
    private boolean loaded;
    private final BannerAdListener listener;
    public void sendWinNotice(int a0) { }
    public int getPrice() { return Octopus.standInPrice; }
    public boolean isValid() { return loaded; }
    public void openAdInNativeBrowser(boolean a0) { }
    /**
     * This stub always loads; in the SDK a failed load calls onAdFailed instead.
     */
    public void loadAd() { standin.Main.post(() -> loaded = true, () -> listener.onAdLoaded(new NativeAdResponse())); }
    public void destroy() { }
    public BannerAd(android.content.Context a0, java.lang.Object a1, com.octopus.ad.BannerAdListener a2) { listener = a2; }
    public void sendLossNotice(java.lang.Object a0, java.lang.String a1, java.lang.String a2) { }
}
