// Stand-in for the Vlion ad SDK: only the members the app calls.
package cn.vlion.ad.inland.core.interstitial;

public class VlionInterstitialAd {
    public VlionInterstitialAd(android.app.Activity a0, cn.vlion.ad.inland.core.config.VlionSlotConfig a1) { }
    public void setVlionInterstitialListener(cn.vlion.ad.inland.core.interstitial.VlionInterstitialListener a0) { }
    public void loadAd() { }
    public void showAd(android.app.Activity a0) { }
    public void destroy() { }
    public void notifyWinPrice(double a0, int a1) { }
    public void notifyWinPriceFailure(int a0, int a1, int a2) { }
}
