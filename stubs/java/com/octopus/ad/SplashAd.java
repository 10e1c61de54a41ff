// Stand-in for the Octopus ad SDK: only the members the app calls.
package com.octopus.ad;

public class SplashAd {
    private boolean loaded;
    private final SplashAdListener listener;
    public void sendWinNotice(int a0) { }
    public int getPrice() { return Octopus.standInPrice; }
    public void cancel() { }
    public void openAdInNativeBrowser(boolean a0) { }
    public boolean isValid() { return loaded; }
    public void destroy() { }
    public SplashAd(android.content.Context a0, java.lang.Object a1, java.lang.Object a2, com.octopus.ad.SplashAdListener a3) {
        listener = a3;
        // Always posts loaded and cache-loaded, never onAdFailedToLoad, which the real SDK can
        // report.
        standin.Main.post(() -> loaded = true, a3::onAdLoaded, () -> a3.onAdCacheLoaded(true));
    }
    public void showAd(java.lang.Object a0) {
        if (a0 instanceof android.view.ViewGroup) ((android.view.ViewGroup) a0).addView(new android.widget.FrameLayout(((android.view.ViewGroup) a0).getContext()));
        standin.Main.post(listener::onAdShown, () -> listener.onAdTick(0), listener::onAdClosed);
    }
    public void sendLossNotice(java.lang.Object a0, java.lang.String a1, java.lang.String a2) { }
}
