// Stand-in for the Vlion ad SDK: only the members the app calls.
package cn.vlion.ad.inland.core.splash;

public class VlionSplashAd {
    private VlionSplashListener listener;
    public VlionSplashAd(android.content.Context a0, cn.vlion.ad.inland.core.config.VlionSlotConfig a1) { }
    public void setVlionSplashListener(cn.vlion.ad.inland.core.splash.VlionSplashListener a0) { listener = a0; }
    public void loadAd() {
        VlionSplashListener l = listener;
        standin.Main.post(() -> l.e(cn.vlion.ad.inland.core.init.VlionSDk.standInPrice));
    }
    public boolean isAdValid() { return true; }
    public void destroy() { }
    public void showAd(android.content.Context a0, java.lang.Object a1) {
        VlionSplashListener l = listener;
        standin.Main.post(l::c, l::b);
    }
    public void notifyWinPriceFailure(int a0, int a1, int a2) { }
    /** Told it won the bid, the ad is ready to show. */
    public void notifyWinPrice(int a0, int a1) { standin.Main.post(listener::g); }
    public void notifyWinPrice(double a0, int a1) { standin.Main.post(listener::g); }
}
