// Stand-in for the Wangmai ad SDK: only the members the app calls.
package com.wangmai.appsdkdex.ads;

public class WMAdSplashad {
    private com.wangmai.common.Ilistener.XAdSplashListener listener;
    public void sendWinNotificationWithInfo(android.os.Bundle a0) { }
    public int getECPM() { return com.wangmai.appsdkdex.WMAdSdk.standInEcpm; }
    public void load(com.wangmai.common.bean.WMAdSlot a0, com.wangmai.common.Ilistener.XAdSplashListener a1) {
        listener = a1;
        // Always succeeds; the real SDK can report onNoAd or download failure.
        standin.Main.post(a1::onAdRequest, a1::onAdDownloadSuccess);
    }
    public void destroy() { }
    public void show(java.lang.Object a0) {
        if (a0 instanceof android.view.ViewGroup) ((android.view.ViewGroup) a0).addView(new android.widget.FrameLayout(((android.view.ViewGroup) a0).getContext()));
        standin.Main.post(listener::onExposure, listener::onAdDismissed);
    }
}
