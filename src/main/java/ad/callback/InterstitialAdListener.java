/*
 * Declares the callbacks for an interstitial ad's request, load, showing, exposure, click and
 * close. Failures arrive as an AdError alone, as a code with a message, or as the ad with its
 * error and code.
 */
package ad.callback;

import com.meishu.sdk.core.ad.interstitial.InterstitialAd;
import com.meishu.sdk.core.utils.AdError;

public interface InterstitialAdListener{

    public void onLoadFail(AdError adError);
    public void onInterstitialLoaded(InterstitialAd interstitialAd);
    public void onInterstitialShown(InterstitialAd interstitialAd);
    public void onAdExposure();
    public void onAdClicked();
    public void onAdClosed();
    public void onError(int code, String message);
    public void onInterstitialError(InterstitialAd ad, AdError error, int errorCode);
    public void onRequest();
}
