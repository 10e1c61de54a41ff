// Stand-in for the Vlion ad SDK: only the members the app calls.
package cn.vlion.ad.inland.core.natives;

public class VlionNativeADListener {
    public void a(cn.vlion.ad.inland.core.config.VlionAdError vlionAdError) { }
    public void b(cn.vlion.ad.inland.base.natives.VlionNativeAdvert advert) { }
}
