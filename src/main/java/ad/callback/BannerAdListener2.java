/*
 * Declares the callbacks for a banner ad's life: request, load, render, exposure, click and close,
 * plus three failure forms carrying an AdError, a code, or both.
 */
package ad.callback;

import com.meishu.sdk.core.ad.banner.IBannerAd;
import com.meishu.sdk.core.utils.AdError;

public interface BannerAdListener2{
    public void onLoadFail(AdError adError);
    public void onAdExposure();
    public void onAdClicked();
    public void onBannerLoaded(IBannerAd banner);
    public void onBannerRendered(IBannerAd banner);
    public void onAdClosed();
    public void onBannerError(IBannerAd banner, AdError adError, int errorCode);
    public void onError(int code, String message);
    public void onRequest();
}
