package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the GDT (com.qq.e) ad SDK: loadAD reports a received, rendered ad; show reports it opened, exposed and closed,
 * each on the main looper.
 */
public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        main.post(() -> {
            listener.onADReceive();
            listener.onRenderSuccess();
            listener.onVideoCached();
        });
    }

    public boolean isValid() {
        return true;
    }

    public void show(Activity activity) {
        main.post(() -> {
            listener.onADOpened();
            listener.onADExposure();
            listener.onADClosed();
        });
    }
}
