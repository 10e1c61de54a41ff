package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the GDT (com.qq.e) ad SDK: showAd puts an empty view in the container and reports, on the main looper, a
 * loaded, presented and exposed splash, then dismissed after five seconds.
 */
public class SplashAD {
    private final Activity activity;
    private final SplashADListener listener;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.listener = listener;
    }

    public void showAd(ViewGroup container) {
        container.addView(new View(activity));
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            listener.onADLoaded(System.currentTimeMillis() + 60_000L);
            listener.onADPresent();
            listener.onADExposure();
        });
        main.postDelayed(listener::onADDismissed, 5000L);
    }
}
