/*
 * Feed ad event sink with empty methods for a subclass to override; AdGainManager.loadFeedAd calls
 * onRequest, onAdLoad, onAdExposed and onVideoCompleted.
 */
package adgain;

public class AdEventCallback {
    public void onRequest() { }
    public void onAdLoad(java.util.List<com.adgain.sdk.api.NativeAdData> list) { }
    public void onError(int adError, java.lang.String error) { }
    public void onAdExposed() { }
    public void onAdClicked() { }
    public void onVideoLoad() { }
    public void onVideoCompleted() { }
    public void onAdError(com.adgain.sdk.api.AdError adError) { }
    public void onAdRenderFail(com.adgain.sdk.api.AdError adError) { }
}
