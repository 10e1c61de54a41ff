// Stand-in for the Kuaishou ad SDK: only the members the app calls.
package com.kwad.sdk.api;

public class KsInterstitialAd {
    private AdInteractionListener listener;
    public void reportAdExposureFailed(int a0, com.kwad.sdk.api.model.AdExposureFailedReason a1) { }
    public int getECPM() { return KsAdSDK.standInEcpm; }
    /**
     * No ad appears, unlike the SDK; the listener set before this call gets show, play, dismiss
     * and close callbacks posted at once.
     */
    public void showInterstitialAd(android.app.Activity a0, com.kwad.sdk.api.KsVideoPlayConfig a1) {
        AdInteractionListener l = listener;
        if (l != null) standin.Main.post(l::onAdShow, l::onVideoPlayStart, l::onVideoPlayEnd, l::onPageDismiss, l::onAdClosed);
    }
    public static class AdInteractionListener {
        public void onAdClicked() { }
        public void onAdShow() { }
        public void onAdClosed() { }
        public void onSkippedAd() { }
        public void onPageDismiss() { }
        public void onVideoPlayStart() { }
        public void onVideoPlayError(int i, int i1) { }
        public void onVideoPlayEnd() { }
    }
    public void setAdInteractionListener(com.kwad.sdk.api.KsInterstitialAd.AdInteractionListener a0) { listener = a0; }
    public void setBidEcpm(java.lang.Integer a0, int a1) { }
}
