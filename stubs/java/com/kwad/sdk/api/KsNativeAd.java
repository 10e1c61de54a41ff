// Stand-in for the Kuaishou ad SDK: only the members the app calls.
package com.kwad.sdk.api;

public class KsNativeAd {
    public void reportAdExposureFailed(int a0, com.kwad.sdk.api.model.AdExposureFailedReason a1) { }
    public int getECPM() { return KsAdSDK.standInEcpm; }
    public void setBidEcpm(int a0, int a1) { }
    public String getAdSourceLogoUrl(int a0) { return ""; }
    public int getMaterialType() { return 0; }
    public int getInteractionType() { return 0; }
    public String getActionDescription() { return ""; }
    public void setDownloadListener(com.kwad.sdk.api.KsApkDownloadListener a0) { }
    /**
     * Images come back as an empty list, and getVideoView and getRotateView return null.
     */
    public java.util.List<KsImage> getImageList() { return new java.util.ArrayList<>(); }
    public boolean enableRotate() { return false; }
    public android.view.View getRotateView(android.content.Context a0) { return null; }
    public static class AdInteractionListener {
        public void onAdClicked(android.view.View view, com.kwad.sdk.api.KsNativeAd ksNativeAd) { }
        public void onAdShow(com.kwad.sdk.api.KsNativeAd ksNativeAd) { }
        public void onDownloadTipsDialogShow() { }
        public void onDownloadTipsDialogDismiss() { }
        public boolean handleDownloadDialog(android.content.DialogInterface.OnClickListener onClickListener) { return false; }
    }
    public static class VideoPlayListener {
        public void onVideoPlayStart() { }
        public void onVideoPlayPause() { }
        public void onVideoPlayResume() { }
        public void onVideoPlayError(int playerErrorCode, int playerExtraData) { }
        public void onVideoPlayReady() { }
        public void onVideoPlayComplete() { }
    }
    /**
     * The listener is dropped, so exposure and click callbacks never fire, unlike the SDK.
     */
    public void registerViewForInteraction(android.app.Activity a0, android.view.ViewGroup a1, java.util.Map<android.view.View,java.lang.Integer> a2, com.kwad.sdk.api.KsNativeAd.AdInteractionListener a3) { }
    public void setVideoPlayListener(com.kwad.sdk.api.KsNativeAd.VideoPlayListener a0) { }
    public android.view.View getVideoView(android.content.Context a0, java.lang.Object a1) { return null; }
}
