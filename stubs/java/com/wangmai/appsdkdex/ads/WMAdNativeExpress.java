// Stand-in for the Wangmai ad SDK: only the members the app calls.
package com.wangmai.appsdkdex.ads;

public class WMAdNativeExpress {
    private com.wangmai.common.Ilistener.XAdNativeExpressListener listener;
    public void sendWinNotificationWithInfo(android.os.Bundle a0) { }
    public int getECPM() { return com.wangmai.appsdkdex.WMAdSdk.standInEcpm; }
    public WMAdNativeExpress(com.wangmai.common.bean.WMAdSlot a0, com.wangmai.common.Ilistener.XAdNativeExpressListener a1) {
        listener = a1;
        // Always renders an empty 0 by 0 frame; the real SDK can report onNoAd.
        standin.Main.post(a1::onAdRequest, a1::onAdDownloadSuccess, () -> a1.onRenderSuccess(new android.widget.FrameLayout(standin.Main.context()), 0, 0), a1::onExposure);
    }
    public void destroy() { }
}
