// Stand-in for the Octopus ad SDK: only the members the app calls.
package com.octopus.ad;

public class FullScreenVideoAd {
    private boolean loaded;
    private final FullScreenVideoAdListener listener;
    public void sendWinNotice(int a0) { }
    public int getPrice() { return Octopus.standInPrice; }
    public void setVideoStateListener(com.octopus.ad.internal.video.VideoStateListener a0) { }
    public void openAdInNativeBrowser(boolean a0) { }
    /**
     * This stub always loads; in the SDK a failed load calls onAdFailedToLoad instead.
     */
    public void loadAd() { standin.Main.post(() -> loaded = true, listener::onAdLoaded, () -> listener.onAdCacheLoaded(true)); }
    public boolean isValid() { return loaded; }
    public void show(android.app.Activity a0) { standin.Main.post(listener::onAdShown, listener::onAdClosed); }
    public void destroy() { }
    public FullScreenVideoAd(android.content.Context a0, java.lang.Object a1, com.octopus.ad.FullScreenVideoAdListener a2) { listener = a2; }
    public void sendLossNotice(java.lang.Object a0, java.lang.String a1, java.lang.String a2) { }
}
