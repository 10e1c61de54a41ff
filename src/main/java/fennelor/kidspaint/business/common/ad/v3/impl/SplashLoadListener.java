/*
 * Receives the SDK's splash load and render results for one showSplashInner request and carries
 * that request's engine, callback, hint view, container and guards, which
 * SplashInteractionListener2 later reads. A load success does nothing; a render success records
 * the ad in the engine, attaches the interaction listener and puts the splash view into the
 * container. Each failure path first claims loadGuard, so only the first of a failure or a close
 * reaches the callback. All failure paths except the null-ad one also clear the engine's splash
 * ad.
 */
package fennelor.kidspaint.business.common.ad.v3.impl;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;

import java.util.concurrent.atomic.AtomicBoolean;

import fennelor.kidspaint.business.common.ad.v3.core.IAdProviderEngine;

public class SplashLoadListener implements TTAdNative.CSJSplashAdListener {

    public final PangleAdEngine engine;

    /**
     * Claimed by the first terminal event: any failure here, or the close in
     * SplashInteractionListener2.
     */
    public final AtomicBoolean loadGuard;

    public final IAdProviderEngine.SplashCallback callback;

    public final View hintView;

    public final AtomicBoolean shownGuard;

    public final ViewGroup container;

    public SplashLoadListener(
            final PangleAdEngine engine,
            final AtomicBoolean loadGuard,
            final IAdProviderEngine.SplashCallback callback,
            final View hintView,
            final AtomicBoolean shownGuard,
            final ViewGroup container
    ) {
        this.engine = engine;
        this.loadGuard = loadGuard;
        this.callback = callback;
        this.hintView = hintView;
        this.shownGuard = shownGuard;
        this.container = container;
    }


    @Override
    public void onSplashLoadSuccess(CSJSplashAd ad) {
        // 渲染成功后再处理
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd ad) {
        if (ad == null) {
            if (loadGuard.compareAndSet(false, true)) {
                if (callback != null) {
                    callback.onFail("pangle splash null");
                }
            }
            return;
        }

        // Record the ad and attach the interaction listener, which shares this listener's guards,
        // before the view is inserted.
        PangleAdEngine.setSplashAd(engine, ad);
        ad.setSplashAdListener(new SplashInteractionListener2(this));

        // A missing view and a throw while inserting it both count as failures under loadGuard;
        // the engine's splash reference, set just above, is cleared again.
        try {
            View splashView = ad.getSplashView();
            if (splashView != null) {
                container.removeAllViews();
                container.addView(splashView);
            } else {
                if (loadGuard.compareAndSet(false, true)) {
                    PangleAdEngine.setSplashAd(engine, null);
                    if (callback != null) {
                        callback.onFail("pangle splash view null");
                    }
                }
            }
        } catch (Throwable e) {
            if (loadGuard.compareAndSet(false, true)) {
                PangleAdEngine.setSplashAd(engine, null);
                if (callback != null) {
                    callback.onFail("pangle splash show exception:" + e.getMessage());
                }
            }
        }
    }

    @Override
    public void onSplashLoadFail(CSJAdError error) {
        // A load failure has no ad to keep, so the engine's reference is cleared before the
        // callback.
        if (loadGuard.compareAndSet(false, true)) {
            PangleAdEngine.setSplashAd(engine, null);
            if (callback != null) {
                callback.onFail("pangle splash load fail");
            }
        }
    }

    @Override
    public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
        if (loadGuard.compareAndSet(false, true)) {
            PangleAdEngine.setSplashAd(engine, null);
            if (callback != null) {
                callback.onFail("pangle splash render fail");
            }
        }
    }
}
