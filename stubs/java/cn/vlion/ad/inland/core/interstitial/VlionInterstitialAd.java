// Stand-in for the Vlion ad SDK: only the members the app calls.
package cn.vlion.ad.inland.core.interstitial;

public class VlionInterstitialAd {
    private VlionInterstitialListener listener;
    public VlionInterstitialAd(android.app.Activity a0, cn.vlion.ad.inland.core.config.VlionSlotConfig a1) { }
    public void setVlionInterstitialListener(cn.vlion.ad.inland.core.interstitial.VlionInterstitialListener a0) { listener = a0; }
    public void loadAd() {
        VlionInterstitialListener l = listener;
        standin.Main.post(() -> l.e(cn.vlion.ad.inland.core.init.VlionSDk.standInPrice));
    }
    public void showAd(android.app.Activity a0) {
        VlionInterstitialListener l = listener;
        standin.Main.post(l::c, l::b);
    }
    public void destroy() { }
    /** Told it won the bid, the ad is ready to show. */
    public void notifyWinPrice(double a0, int a1) { standin.Main.post(listener::g); }
    public void notifyWinPriceFailure(int a0, int a1, int a2) { }
}
