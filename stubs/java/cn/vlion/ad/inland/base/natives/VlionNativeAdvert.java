// Stand-in for the Vlion ad SDK: only the members the app calls.
package cn.vlion.ad.inland.base.natives;

/**
 * Each method is empty or returns null, so no view, ad data or callback is ever produced.
 */
public class VlionNativeAdvert {
    public android.view.View getNativeMediaAdView() { return null; }
    public cn.vlion.ad.inland.base.natives.VlionNativeAdData getVlionNativeAdData() { return null; }
    public void setAdVideoListener(cn.vlion.ad.inland.base.natives.VlionNativesAdVideoListener a0) { }
    public void destroy() { }
    public void registerNativeView(android.app.Activity a0, android.view.ViewGroup a1, java.util.List<android.view.View> a2, Object a3, java.util.List<android.view.View> a4, cn.vlion.ad.inland.base.natives.VlionNativeADEventListener a5) { }
    public void notifyWinPriceFailure(int a0, int a1, int a2) { }
    public void notifyWinPrice(int a0, int a1) { }
    public void notifyWinPrice(double a0, int a1) { }
}
