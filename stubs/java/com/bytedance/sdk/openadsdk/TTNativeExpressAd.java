/*
 * Unlike the SDK, render reports a 0 by 0 size and onAdShow whether or not the view is attached,
 * and dislike callbacks never fire.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** Stand-in for the Pangle/CSJ (com.bytedance.sdk.openadsdk) ad SDK: an express banner whose view is empty; render reports rendered and shown on the main looper. */
public class TTNativeExpressAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    private final View view;
    private ExpressAdInteractionListener listener;

    public TTNativeExpressAd(Context context) {
        view = new View(context);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            listener.onRenderSuccess(view, 0, 0);
            listener.onAdShow(view, 1);
        });
    }

    public View getExpressAdView() {
        return view;
    }

    public void destroy() {
    }
}
