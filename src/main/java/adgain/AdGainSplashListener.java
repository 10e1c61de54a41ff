/*
 * Splash event sink with empty methods, used by AdGainManager's splash, render, open-render and
 * native loads, which pass false to onSplashAdClose.
 */
package adgain;

public class AdGainSplashListener {
    public void onAdLoadSuccess() { }
    public void onError(int errorCode, java.lang.String errorMessage) { }
    public void onRequest() { }
    public void onSplashAdClick() { }
    public void onSplashAdClose(boolean isSlideDown) { }
    public void onSplashAdLoadFail(com.adgain.sdk.api.AdError adError) { }
    public void onSplashAdShow() { }
    public void onVideoCompleted() { }
}
