// Stand-in for the Wangmai ad SDK: only the members the app calls.
package com.wangmai.common;

public class Ilistener {
    public static class XAdInterstitialListener {
        public void onAdRequest() { }
        public void onNoAd(java.lang.String error) { }
        public void onAdDownloadSuccess() { }
        public void onAdDownloadFail(java.lang.String error) { }
        public void onExposure() { }
        public void onClick() { }
        public void onExposureFailed(java.lang.String error) { }
        public void onAdClose() { }
    }
    public static class XAdNativeExpressListener {
        public void onRenderSuccess(android.view.View view, int width, int height) { }
        public void onRenderFailed(java.lang.String error) { }
        public void onADIsVideo(boolean is) { }
    }
    public static class XAdNativePotListener {
        public void onNativePresent(com.wangmai.common.nativepot.NativeWMResponse response) { }
    }
    public static class XAdRewardVideoListener {
        public void onAdLoad() { }
        public void onVideoComplete() { }
        public void onVideoError(java.lang.String error) { }
        public void onRewarded(boolean rewardValid, android.os.Bundle bundle) { }
    }
    public static class XAdSplashListener {
        public void onAdDismissed() { }
        public void onAdZoomOut() { }
        public void onAdZoomOutClick() { }
        public void onAdZoomOutDismissed() { }
    }
}
