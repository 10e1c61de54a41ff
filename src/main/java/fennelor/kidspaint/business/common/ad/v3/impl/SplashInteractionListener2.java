/*
 * Handles events from a rendered splash ad for the SplashLoadListener that created it, using that
 * listener's engine, views, callback and guards. A show hides the hint view and reports onShown
 * once through shownGuard. A close must claim loadGuard, so it is ignored after a failure was
 * reported; otherwise it clears the engine's splash ad and the container, then calls onClosed.
 */
package fennelor.kidspaint.business.common.ad.v3.impl;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class SplashInteractionListener2 implements CSJSplashAd.SplashAdListener {

    public final SplashLoadListener loadListener;

    public SplashInteractionListener2(final SplashLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onSplashAdShow(CSJSplashAd ad) {
        loadListener.engine.hideSpecial(loadListener.hintView);
        if (loadListener.shownGuard.compareAndSet(false, true)) {
            if (loadListener.callback != null) {
                loadListener.callback.onShown();
            }
        }
    }

    @Override
    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
        if (!loadListener.loadGuard.compareAndSet(false, true)) {
            return;
        }

        PangleAdEngine.setSplashAd(loadListener.engine, null);
        try {
            loadListener.container.removeAllViews();
        } catch (Throwable ignored) {
        }
        if (loadListener.callback != null) {
            loadListener.callback.onClosed();
        }
    }

    @Override
    public void onSplashAdClick(CSJSplashAd ad) {
        if (loadListener.callback != null) {
            loadListener.callback.onClicked();
        }
    }
}
