// Stand-in for the Wangmai ad SDK: only the members the app calls.
package com.wangmai.common.Ilistener;

public class XAdNativePotListener {
    public void onNativePresent(com.wangmai.common.nativepot.NativeWMResponse response) { }
    public void onAdDownloadSuccess() { }
    public void onAdDownloadFail(java.lang.String error) { }
    public void onAdRequest() { }
    public void onNoAd(java.lang.String error) { }
    public void onClick() { }
    public void onExposure() { }
}
