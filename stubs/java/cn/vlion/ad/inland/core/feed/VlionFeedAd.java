// Stand-in for the Vlion ad SDK: only the members the app calls.
package cn.vlion.ad.inland.core.feed;

/**
 * loadAd posts e with VlionSDk.standInPrice, then g with an empty FrameLayout, then c; all else
 * here is empty.
 */
public class VlionFeedAd {
    private VlionFeedListener listener;
    public VlionFeedAd(android.app.Activity a0, cn.vlion.ad.inland.core.config.VlionSlotConfig a1) { }
    public void setVlionFeedListener(cn.vlion.ad.inland.core.feed.VlionFeedListener a0) { listener = a0; }
    public void loadAd() {
        VlionFeedListener l = listener;
        standin.Main.post(() -> l.e(cn.vlion.ad.inland.core.init.VlionSDk.standInPrice), () -> l.g(new android.widget.FrameLayout(standin.Main.context())), l::c);
    }
    public void destroy() { }
    public void notifyWinPrice(int a0, int a1) { }
    public void notifyWinPrice(double a0, int a1) { }
    public void notifyWinPriceFailure(int a0, int a1, int a2) { }
}
