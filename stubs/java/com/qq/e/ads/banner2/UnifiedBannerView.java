package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/** Stand-in for the GDT (com.qq.e) ad SDK: an empty banner view; loadAD reports received and exposed on the main looper. */
public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onADReceive();
            listener.onADExposure();
        });
    }

    /** Releases the banner, as the real SDK's destroy does; the stand-in holds nothing. */
    public void destroy() {
    }
}
