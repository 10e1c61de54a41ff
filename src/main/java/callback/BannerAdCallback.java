package callback;

public class BannerAdCallback {
    public void onAdClick() { }
    public void onAdExposure() { }
    public void onLoadSuccess(double biddingEcpm) { }
    public void onAdLoaded() { }
    public void outError(int i, java.lang.String s) { }
    public void onRequest() { }
    public void onAdClose() { }
    public void onAdShowFailure(cn.vlion.ad.inland.core.config.VlionAdError vlionAdError) { }
    public void onSplashAdLoadFail(cn.vlion.ad.inland.core.config.VlionAdError vlionAdError) { }
    public void onAdRenderFailure(cn.vlion.ad.inland.core.config.VlionAdError vlionAdError) { }
    public void onADExposed() { }
    public void onAdFailed(int errorCode) { }
    public void onAdLoaded(com.octopus.ad.NativeAdResponse nativeAdResponse) { }
    public void onAdRenderFailed(int errorCode) { }
    public void onError(int code, java.lang.String message) { }
    public void onBidFail(cn.vlion.ad.inland.core.config.VlionAdError a0) { }
    /** The Vlion manager reports the bid price when the ad has loaded. */
    public void onBidPrice(double a0) { onLoadSuccess(a0); }
    public void onLoadFail(cn.vlion.ad.inland.core.config.VlionAdError a0) { onSplashAdLoadFail(a0); }
    /** The Vlion manager reports the ad ready to show once it has won the bid. */
    public void onLoadSuccess() { onAdLoaded(); }
    public void onShowFail(cn.vlion.ad.inland.core.config.VlionAdError a0) { onAdShowFailure(a0); }
}
