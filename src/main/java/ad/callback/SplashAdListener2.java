/*
 * Declares the callbacks for a splash ad: request, load, showing, exposure, click, skip and close.
 * A countdown tick passes the milliseconds left, and a separate call signals time over. Failures
 * arrive as an AdError, as a code with a message, or tied to the ad.
 */
package ad.callback;

import com.meishu.sdk.core.ad.splash.ISplashAd;
import com.meishu.sdk.core.utils.AdError;

public interface SplashAdListener2{
    public void onLoadFail(AdError adError);
    public void onAdExposure();
    public void onError(int errorCode, String errorMessage);
    public void onSplashLoaded(ISplashAd ad);
    public void onSplashShown(ISplashAd ad);
    public void onAdClicked();
    public void onAdClosed();
    public void onSplashError(ISplashAd ad, AdError error, int errorCode);
    public void onSkip();
    public void onTick(long millisUntilFinished);
    public void onTimeOver();
    public void onRequest();
}
