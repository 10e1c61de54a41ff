// Stand-in for the Vlion ad SDK: only the members the app calls.
package cn.vlion.ad.inland.core.reward;

public class VlionRewardedVideoAd {
    private VlionRewardVideoListener listener;
    public VlionRewardedVideoAd(android.content.Context a0, cn.vlion.ad.inland.core.config.VlionSlotConfig a1) { }
    public void setVlionRewardVideoListener(cn.vlion.ad.inland.core.reward.VlionRewardVideoListener a0) { listener = a0; }
    public void loadAd() {
        VlionRewardVideoListener l = listener;
        standin.Main.post(() -> l.e(cn.vlion.ad.inland.core.init.VlionSDk.standInPrice));
    }
    public void showAd(android.app.Activity a0) {
        VlionRewardVideoListener l = listener;
        standin.Main.post(l::c, l::m, l::l, l::i, l::b);
    }
    public void destroy() { }
    /** Told it won the bid, the ad is ready to show. */
    public void notifyWinPrice(double a0, int a1) { standin.Main.post(listener::h); }
    public void notifyWinPriceFailure(int a0, int a1, int a2) { }
    public void notifyWinPrice(int a0, int a1) { standin.Main.post(listener::h); }
}
