// Stand-in for the Wangmai ad SDK: only the members the app calls.
package com.wangmai.common.Ilistener;

public class XAdSplashListener {
    public void onAdDismissed() { }
    public void onAdZoomOut() { }
    public void onAdZoomOutClick() { }
    public void onAdZoomOutDismissed() { }
    public void onAdRequest() { }
    public void onNoAd(java.lang.String error) { }
    public void onAdDownloadSuccess() { }
    public void onAdDownloadFail(java.lang.String error) { }
    public void onExposure() { }
    public void onClick() { }
    public void onExposureFailed(java.lang.String error) { }
}
