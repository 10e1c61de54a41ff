/*
 * Defines one ad provider engine: each show method takes an activity, a code id and callbacks, and
 * reports its outcome through LoadCallback or SplashCallback instead of a return value. Cover and
 * real reward ads are optional and fail with not_support unless overridden, while splash, banner,
 * interstitial and reward must be implemented. Splash ads go into a caller-supplied container that
 * destroySplash clears.
 */
package fennelor.kidspaint.business.common.ad.v3.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import fennelor.kidspaint.business.common.ad.VideoAdCallback;

public interface IAdProviderEngine {

    /**
     * Key naming this engine; UnimplementedAdEngine puts it in its failure messages.
     */
    String getAdKey();

    /**
     * 封面广告（可选）：默认回调 not_support。
     */
    default void showCover(Activity activity, String codeId, LoadCallback callback) {
        if (callback != null) {
            callback.onFail("not_support");
        }
    }

    /**
     * 激励视频的可选实现。
     * 默认不支持，回调 {@link LoadCallback#onFail}。
     */
    default void showRewardReal(Activity activity, String codeId, VideoAdCallback videoCallback, LoadCallback loadCallback) {
        if (loadCallback != null) {
            loadCallback.onFail("not_support");
        }
    }

    void showSplash(Activity activity, ViewGroup splashContainer, View bottomView, String codeId, SplashCallback callback);

    /**
     * 默认从容器移除子 View。
     */
    default void destroySplash(Activity activity, ViewGroup splashContainer) {
        if (splashContainer != null) {
            try {
                splashContainer.removeAllViews();
            } catch (Throwable ignored) {
            }
        }
    }

    void showBanner(Activity activity, ViewGroup container, String codeId, LoadCallback callback);

    void showInterstitial(Activity activity, String codeId, LoadCallback callback);

    void showReward(Activity activity, String codeId, VideoAdCallback callback, LoadCallback loadCallback);

    interface LoadCallback {
        void onSuccess();

        void onFail(String errorMsg);
    }

    interface SplashCallback {
        void onShown();

        /**
         * Optional hook: clicks are ignored unless an implementation overrides it.
         */
        default void onClicked() {
        }

        void onClosed();

        void onFail(String errorMsg);
    }
}
