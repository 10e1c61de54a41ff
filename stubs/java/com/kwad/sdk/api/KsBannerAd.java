// Stand-in for the Kuaishou ad SDK: only the members the app calls.
package com.kwad.sdk.api;

public class KsBannerAd {
    public int getECPM() { return KsAdSDK.standInEcpm; }
    public void reportAdExposureFailed(int a0, com.kwad.sdk.api.model.AdExposureFailedReason a1) { }
    public void setBidEcpm(java.lang.Integer a0, int a1) { }
    public static class BannerAdInteractionListener {
        public void onAdClicked() { }
        public void onAdShow() { }
        public void onAdClose() { }
        public void onAdShowError(int code, java.lang.String msg) { }
    }
    /**
     * onAdShow is posted at once for an empty view, unlike the SDK, which waits for exposure.
     */
    public android.view.View getView(android.content.Context a0, com.kwad.sdk.api.KsBannerAd.BannerAdInteractionListener a1, java.lang.Object a2) {
        standin.Main.post(a1::onAdShow);
        return new android.widget.FrameLayout(a0);
    }
}
