// Stand-in for the Wangmai ad SDK: only the members the app calls.
package com.wangmai.common.Ilistener;

public class XAdInterstitialListener {
    public void onAdRequest() { }
    public void onNoAd(java.lang.String error) { }
    public void onAdDownloadSuccess() { }
    public void onAdDownloadFail(java.lang.String error) { }
    public void onExposure() { }
    public void onClick() { }
    public void onExposureFailed(java.lang.String error) { }
    public void onAdClose() { }
}
