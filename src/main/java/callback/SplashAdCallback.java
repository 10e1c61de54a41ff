package callback;

public class SplashAdCallback {
    public void onError(int code, java.lang.String message) { }
    public void onError(java.lang.String code, java.lang.String message) { onError(com.mirerex.ad.utils.Platform.getAdError, message); }
    public void onAdZoomOut() { }
    public void onAdZoomOutClick() { }
    public void onAdZoomOutDismissed() { }
    public void onAdDismissed() { }
    public void onClick() { }
    public void onAdRequest() { }
    public void onExposure() { }
    public void onNoAd(java.lang.String message) { }
    public void onRequest() { }
    public void onOutError() { }
    public void onRenderFailure(cn.vlion.ad.inland.core.config.VlionAdError vlionAdError) { }
    public void onShowFailure(cn.vlion.ad.inland.core.config.VlionAdError vlionAdError) { }
    public void onLoadSuccess(double ecpm) { }
    public void onRenderSuccess() { }
    public void onAdClick() { }
    public void onAdClose() { }
    public void onAdExposure() { }
    public void onLoadFailure(java.lang.String s, java.lang.String s1) { }
    public void onAdSkip() { }
    /** The Vlion manager reports the bid price when the ad has loaded. */
    public void onBidPrice(double a0) { onLoadSuccess(a0); }
    public void onLoadFail(cn.vlion.ad.inland.core.config.VlionAdError a0) { onLoadFailure(a0.getCode(), a0.getDesc()); }
    /** The Vlion manager reports the ad ready to show once it has won the bid. */
    public void onLoadSuccess() { onRenderSuccess(); }
    public void onShowFail(cn.vlion.ad.inland.core.config.VlionAdError a0) { onShowFailure(a0); }
    /** The Vlion manager reports a missing or invalid ad at show time; the slot managers hear it as onOutError. */
    public void onAdNotLoaded() { onOutError(); }
    public SplashAdCallback() { }
    public void onFailed(java.lang.Object a0, java.lang.String a1) { }
}
