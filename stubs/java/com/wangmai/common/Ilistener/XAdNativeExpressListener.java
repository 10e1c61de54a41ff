// Stand-in for the Wangmai ad SDK: only the members the app calls.
package com.wangmai.common.Ilistener;

public class XAdNativeExpressListener {
    public void onRenderSuccess(android.view.View view, int width, int height) { }
    public void onRenderFailed(java.lang.String error) { }
    public void onADIsVideo(boolean is) { }
    public void onAdRequest() { }
    public void onNoAd(java.lang.String error) { }
    public void onAdDownloadSuccess() { }
    public void onAdDownloadFail(java.lang.String error) { }
    public void onClick() { }
    public void onExposure() { }
    public void onAdClose() { }
}
