// Stand-in for the Vlion ad SDK: only the members the app calls.
package cn.vlion.ad.inland.core.natives;

public class VlionNativeAd {
    public static void fetchFeedsAd(android.content.Context a0, cn.vlion.ad.inland.core.config.VlionSlotConfig a1, cn.vlion.ad.inland.core.natives.VlionNativeADListener a2) {
        standin.Main.post(() -> a2.b(new cn.vlion.ad.inland.base.natives.VlionNativeAdvert()));
    }
}
