// Stand-in for the Kuaishou ad SDK: only the members the app calls.
package com.kwad.sdk.api;

public class KsDrawAd {
    public int getECPM() { return KsAdSDK.standInEcpm; }
    public void reportAdExposureFailed(int a0, com.kwad.sdk.api.model.AdExposureFailedReason a1) { }
    public android.view.View getDrawView(android.content.Context a0) { return new android.widget.FrameLayout(a0); }
    public static class AdInteractionListener {
        public void onAdClicked() { }
        public void onAdShow() { }
        public void onVideoPlayStart() { }
        public void onVideoPlayEnd() { }
        public void onVideoPlayError() { }
        public void onVideoPlayPause() { }
        public void onVideoPlayResume() { }
    }
    /**
     * The listener is dropped, so no show, click or video callback ever fires, unlike the SDK.
     */
    public void setAdInteractionListener(com.kwad.sdk.api.KsDrawAd.AdInteractionListener a0) { }
    public void setVideoSoundEnable(java.lang.Object a0) { }
    public void setBidEcpm(java.lang.Integer a0, int a1) { }
}
