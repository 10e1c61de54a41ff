/*
 * Nothing is displayed, unlike the SDK; the listener held when show is called gets all three
 * callbacks in one posted task.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;

/** Stand-in for the Pangle/CSJ (com.bytedance.sdk.openadsdk) ad SDK: showFullScreenVideoAd reports shown, complete and closed on the main looper. */
public class TTFullScreenVideoAd {
    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private FullScreenVideoAdInteractionListener listener;
    private final MediationFullScreenManager manager = new MediationFullScreenManager();

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public MediationFullScreenManager getMediationManager() {
        return manager;
    }

    public void showFullScreenVideoAd(Activity activity) {
        FullScreenVideoAdInteractionListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l == null) return;
            l.onAdShow();
            l.onVideoComplete();
            l.onAdClose();
        });
    }
}
