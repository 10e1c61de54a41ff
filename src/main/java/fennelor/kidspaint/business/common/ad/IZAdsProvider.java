/*
 * Declares the ad operations an activity uses: placing a banner in a container, preparing a cover
 * ad, asking for its status or readiness, and then showing it, optionally with a load callback.
 */
package fennelor.kidspaint.business.common.ad;

import android.app.Activity;
import android.view.ViewGroup;

import ads2.AdStatus;
import fennelor.kidspaint.business.common.ad.v3.core.IAdProviderEngine;

/**
 * Banner and cover (interstitial) ads: cover prepares, showCover shows the prepared one.
 */
public interface IZAdsProvider {
    boolean banner(Activity activity, ViewGroup container);

    void cover(Activity activity);

    AdStatus getCoverStatus(Activity activity);

    boolean isCoverReady(Activity activity);

    void showCover(Activity activity, boolean allowDowngrade);

    void showCover(Activity activity, boolean allowDowngrade, IAdProviderEngine.LoadCallback listener);
}
