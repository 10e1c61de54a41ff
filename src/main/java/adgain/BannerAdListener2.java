/*
 * Banner event sink with empty methods to override; AdGainManager.loadBannerAd calls onRequest,
 * then onBannerAdLoadSuccess, onBannerAdShow and onBannerAdClosed.
 */
package adgain;

public class BannerAdListener2 {
    public void onRequest() { }
    public void onBannerAdLoadSuccess() { }
    public void onBannerAdLoadError(com.adgain.sdk.api.AdError adError) { }
    public void onBannerAdShow() { }
    public void onBannerAdClick() { }
    public void onBannerAdClosed() { }
    public void onBannerAdShowError(com.adgain.sdk.api.AdError adError) { }
    public void onError(int code, java.lang.String msg) { }
}
