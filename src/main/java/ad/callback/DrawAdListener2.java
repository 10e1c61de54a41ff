/*
 * Declares the callbacks for a draw ad's load, render, exposure, click and close, with failures
 * reported as an AdError, alone or with a code.
 */
package ad.callback;

import com.meishu.sdk.core.ad.draw.IDrawAd;
import com.meishu.sdk.core.utils.AdError;

public interface DrawAdListener2 {
    public void onDrawError(IDrawAd ad, AdError error, int errorCode);
    public void onDrawLoaded(IDrawAd ad);
    public void onDrawRendered(IDrawAd ad);
    public void onAdClicked();
    public void onAdClosed();
    public void onAdExposure();
    public void onLoadFail(AdError error);
}
