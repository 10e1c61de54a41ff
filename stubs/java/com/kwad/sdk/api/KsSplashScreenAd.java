// Stand-in for the Kuaishou ad SDK: only the members the app calls.
package com.kwad.sdk.api;

public class KsSplashScreenAd {
    public void reportAdExposureFailed(int a0, com.kwad.sdk.api.model.AdExposureFailedReason a1) { }
    public boolean isAdEnable() { return true; }
    public int getECPM() { return KsAdSDK.standInEcpm; }
    public static class SplashScreenAdInteractionListener {
        public void onAdShowStart() { }
        public void onAdShowEnd() { }
        public void onAdShowError(int code, java.lang.String msg) { }
        public void onAdClicked() { }
        public void onSkippedAd() { }
        public void onDownloadTipsDialogShow() { }
        public void onDownloadTipsDialogDismiss() { }
        public void onDownloadTipsDialogCancel() { }
    }
    /**
     * onAdShowStart and onAdShowEnd are posted back to back with an empty view, unlike the SDK's
     * timed splash.
     */
    public android.view.View getView(android.content.Context a0, com.kwad.sdk.api.KsSplashScreenAd.SplashScreenAdInteractionListener a1) {
        standin.Main.post(a1::onAdShowStart, a1::onAdShowEnd);
        return new android.widget.FrameLayout(a0);
    }
    public void setBidEcpm(java.lang.Integer a0, int a1) { }
}
