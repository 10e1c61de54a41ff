/*
 * Splash event sink with empty methods to override; AdGainManager.loadSplash calls onRequest, then
 * onAdLoadSuccess before onAdCacheSuccess, onSplashAdShow and onSplashAdClose(false).
 */
package adgain;

public class AdGainSplashCallback {
    public void onAdCacheSuccess() { }
    public void onAdLoadSuccess() { }
    public void onError(int code, java.lang.String message) { }
    public void onSplashAdLoadFail(com.adgain.sdk.api.AdError adError) { }
    public void onSplashAdShow() { }
    public void onSplashAdShowError(com.adgain.sdk.api.AdError adError) { }
    public void onSplashAdClick() { }
    public void onSplashAdClose(boolean fromUser) { }
    public void onRequest() { }
}
