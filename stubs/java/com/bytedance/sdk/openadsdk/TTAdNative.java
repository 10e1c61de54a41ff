/*
 * Loads here never fetch or fail: each posts its success callbacks to the main looper and ignores
 * the slot and splash timeout, unlike Pangle's SDK, which fetches over the network and can report
 * onError.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

/** Stand-in for the Pangle/CSJ (com.bytedance.sdk.openadsdk) ad SDK: every load succeeds, reported on the main looper. */
public class TTAdNative {
    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    public TTAdNative(Context context) {
        this.context = context;
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        TTRewardVideoAd ad = new TTRewardVideoAd();
        main.post(() -> {
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
        main.post(() -> {
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        TTNativeExpressAd ad = new TTNativeExpressAd(context);
        main.post(() -> listener.onNativeExpressAdLoad(Collections.singletonList(ad)));
    }

    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        CSJSplashAd ad = new CSJSplashAd(context);
        main.post(() -> {
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        });
    }
}
