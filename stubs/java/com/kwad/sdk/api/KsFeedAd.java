// Stand-in for the Kuaishou ad SDK: only the members the app calls.
package com.kwad.sdk.api;

public class KsFeedAd {
    public void setVideoPlayConfig(com.kwad.sdk.api.KsAdVideoPlayConfig a0) { }
    public android.view.View getFeedView(android.content.Context a0) { return new android.widget.FrameLayout(a0); }
    public void getMaterialType() { }
    public void reportAdExposureFailed(int a0, com.kwad.sdk.api.model.AdExposureFailedReason a1) { }
    public int getECPM() { return KsAdSDK.standInEcpm; }
    public static class AdInteractionListener {
        public void onDownloadTipsDialogShow() { }
        public void onDownloadTipsDialogDismiss() { }
        public void onAdClicked() { }
        public void onAdShow() { }
        public void onDislikeClicked() { }
    }
    public static class AdRenderListener {
        public void onAdRenderSuccess(android.view.View view) { }
        public void onAdRenderFailed(int code, java.lang.String msg) { }
    }
    public void setAdInteractionListener(com.kwad.sdk.api.KsFeedAd.AdInteractionListener a0) { }
    /**
     * Render success carries a null view here, while the SDK passes the rendered view; the
     * listener from setAdInteractionListener is dropped.
     */
    public void render(com.kwad.sdk.api.KsFeedAd.AdRenderListener a0) { standin.Main.post(() -> a0.onAdRenderSuccess(null)); }
    public void setBidEcpm(java.lang.Integer a0, int a1) { }
}
