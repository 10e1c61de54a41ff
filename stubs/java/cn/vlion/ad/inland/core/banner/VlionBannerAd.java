// Stand-in for the Vlion ad SDK: only the members the app calls.
package cn.vlion.ad.inland.core.banner;

public class VlionBannerAd extends android.widget.FrameLayout {
    private VlionBannerListener listener;
    public VlionBannerAd(android.app.Activity a0, cn.vlion.ad.inland.core.config.VlionSlotConfig a1) { super(a0); }
    public void setVlionBannerListener(cn.vlion.ad.inland.core.banner.VlionBannerListener a0) { listener = a0; }
    public void loadAd() {
        VlionBannerListener l = listener;
        standin.Main.post(() -> l.e(cn.vlion.ad.inland.core.init.VlionSDk.standInPrice));
    }
    public void destroy() { }
    /** Told it won the bid, the ad is ready to show. */
    public void notifyWinPrice(int a0, int a1) { standin.Main.post(listener::g); }
    public void notifyWinPrice(double a0, int a1) { standin.Main.post(listener::g); }
    /** Shown: the ad reports its exposure. */
    @Override protected void onAttachedToWindow() { super.onAttachedToWindow(); standin.Main.post(listener::c); }
    public void notifyWinPriceFailure(int a0, int a1, int a2) { }
}
