package callback;

public class InterstitialAdCallback {
    public void onRequest() { }
    public void onAdRequest() { }
    public void onAdError(int code, java.lang.String msg) { }
    public void onNoAd(java.lang.String errorInfo) { }
    public void onExposure() { }
    public void onClick() { }
    public void onAdClose() { }
    public void onError(int code, java.lang.String desc) { }
    public void onLoadSuccess(double ecpm) { }
    public void onAdLoaded() { }
    public void onAdClick() { }
    public void onAdExposure() { }
    public void onShowError(int errorCode, java.lang.String errorMessage) { }
    public void onRenderSuccess() { }
    public void onLoadFailed(cn.vlion.ad.inland.core.config.VlionAdError vlionAdError) { }
    public void onSplashLoadFail(cn.vlion.ad.inland.core.config.VlionAdError vlionAdError) { }
    public void onAdRenderFailure(cn.vlion.ad.inland.core.config.VlionAdError vlionAdError) { }
    public void onShowFailure(cn.vlion.ad.inland.core.config.VlionAdError error) { }
    public void onLoadFailure(cn.vlion.ad.inland.core.config.VlionAdError error) { }
    public void onRenderFailure(cn.vlion.ad.inland.core.config.VlionAdError s) { }
    public void onBidFail(cn.vlion.ad.inland.core.config.VlionAdError a0) { }
    /** The Vlion manager reports the bid price when the ad has loaded. */
    public void onBidPrice(double a0) { onLoadSuccess(a0); }
    public void onLoadFail(cn.vlion.ad.inland.core.config.VlionAdError a0) { onLoadFailure(a0); }
    /** The Vlion manager reports the ad ready to show once it has won the bid: the slot managers wait on onAdLoaded or onRenderSuccess. */
    public void onLoadSuccess() { onAdLoaded(); onRenderSuccess(); }
    public void onShowFail(cn.vlion.ad.inland.core.config.VlionAdError a0) { onShowFailure(a0); }
    public void onFailed(java.lang.Object a0, java.lang.String a1) { }
}
