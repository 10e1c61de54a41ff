// Stand-in for the Octopus ad SDK: only the members the app calls.
package com.octopus.ad;

public class NativeAd {
    private boolean loaded;
    private final NativeAdListener listener;
    public int getPrice() { return Octopus.standInPrice; }
    public void sendWinNotice(int a0) { }
    public void sendLossNotice(int a0, java.lang.String a1, java.lang.String a2) { }
    public boolean isValid() { return loaded; }
    public void openAdInNativeBrowser(boolean a0) { }
    /**
     * This stub always loads; in the SDK a failed load calls onAdFailed instead.
     */
    public void loadAd() { standin.Main.post(() -> loaded = true, () -> listener.onAdLoaded(new NativeAdResponse())); }
    public void destroy() { }
    public NativeAd(android.content.Context a0, java.lang.Object a1, com.octopus.ad.NativeAdListener a2) { listener = a2; }
}
