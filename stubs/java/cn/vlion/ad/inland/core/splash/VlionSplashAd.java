// Stand-in for the Vlion ad SDK: only the members the app calls.
package cn.vlion.ad.inland.core.splash;

public class VlionSplashAd {
    public VlionSplashAd(android.content.Context a0, cn.vlion.ad.inland.core.config.VlionSlotConfig a1) { }
    public void setVlionSplashListener(cn.vlion.ad.inland.core.splash.VlionSplashListener a0) { }
    public void loadAd() { }
    public boolean isAdValid() { return false; }
    public void destroy() { }
    public void showAd(android.content.Context a0, java.lang.Object a1) { }
    public void notifyWinPriceFailure(int a0, int a1, int a2) { }
    public void notifyWinPrice(int a0, int a1) { }
    public void notifyWinPrice(double a0, int a1) { }
}
