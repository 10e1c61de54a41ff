/*
 * Placeholder engine for a provider key with no real integration: each required show method
 * immediately reports "<key> not implemented" to its callback, if one is given, and does nothing
 * else. Cover and real reward ads keep the interface defaults, so they fail with not_support
 * instead.
 */
package fennelor.kidspaint.business.common.ad.v3.impl;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import fennelor.kidspaint.business.common.ad.VideoAdCallback;
import fennelor.kidspaint.business.common.ad.v3.core.IAdProviderEngine;

public class UnimplementedAdEngine implements IAdProviderEngine {

    public final String adKey;

    /**
     * The key goes verbatim into every failure message; a null key gives "null not implemented".
     */
    public UnimplementedAdEngine(String adKey) {
        this.adKey = adKey;
    }

    @Override
    public String getAdKey() {
        return adKey;
    }

    @Override
    public void showSplash(Activity activity, ViewGroup splashContainer, View bottomView, String codeId, SplashCallback callback) {
        if (callback != null) {
            callback.onFail(adKey + " not implemented");
        }
    }

    @Override
    public void showBanner(Activity activity, ViewGroup container, String codeId, LoadCallback callback) {
        if (callback != null) {
            callback.onFail(adKey + " not implemented");
        }
    }

    @Override
    public void showInterstitial(Activity activity, String codeId, LoadCallback callback) {
        if (callback != null) {
            callback.onFail(adKey + " not implemented");
        }
    }

    @Override
    public void showReward(Activity activity, String codeId, VideoAdCallback callback, LoadCallback loadCallback) {
        // Only the load callback hears of the failure; the video callback is never called.
        if (loadCallback != null) {
            loadCallback.onFail(adKey + " not implemented");
        }
    }
}
