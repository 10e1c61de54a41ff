package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for the Pangle/CSJ (com.bytedance.sdk.openadsdk) ad SDK: a splash whose view is empty; once its view is taken it reports shown on the main
 * looper, then closed after five seconds.
 */
public class CSJSplashAd {
    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    private final View view;
    private SplashAdListener listener;

    public CSJSplashAd(Context context) {
        view = new View(context);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (listener != null) listener.onSplashAdShow(this);
        });
        main.postDelayed(() -> {
            if (listener != null) listener.onSplashAdClose(this, 1);
        }, 5000L);
        return view;
    }
}
