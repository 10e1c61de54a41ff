/*
 * No-op defaults for a feed ad's request, load, render, show, click, close and bid events, most of
 * them carrying a VlionAdError on failure.
 */
package callback;

public class FeedAdCallback {
    public void onAdLoadFail(cn.vlion.ad.inland.core.config.VlionAdError vlionAdError) { }
    public void onRequest() { }
    public void onAdClick() { }
    public void onAdClose() { }
    public void onAdLoadSuccess(double v) { }
    public void onAdShowError(cn.vlion.ad.inland.core.config.VlionAdError vlionAdError) { }
    public void onAdRenderSuccess(android.view.View view) { }
    public void onAdRenderFailure(cn.vlion.ad.inland.core.config.VlionAdError error) { }
    public void outError(int code, java.lang.String msg) { }
    public void onAdExposure() { }
    public void onBidFail(cn.vlion.ad.inland.core.config.VlionAdError a0) { }
    /**
     * This method and the other bid and load-failure methods below are empty and forward nothing.
     * A subclass that wants the price must override onBidPrice itself.
     */
    public void onBidPrice(double a0) { }
    public void onLoadFail(cn.vlion.ad.inland.core.config.VlionAdError a0) { }
    public void onShowFail(cn.vlion.ad.inland.core.config.VlionAdError a0) { }
}
