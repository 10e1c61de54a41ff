// Stand-in for the Wangmai ad SDK: only the members the app calls.
package com.wangmai.appsdkdex.ads;

public class WMAdNativePot {
    private com.wangmai.common.Ilistener.XAdNativePotListener listener;
    public int getECPM() { return com.wangmai.appsdkdex.WMAdSdk.standInEcpm; }
    public void sendWinNotificationWithInfo(android.os.Bundle a0) { }
    public WMAdNativePot(com.wangmai.common.bean.WMAdSlot a0, com.wangmai.common.Ilistener.XAdNativePotListener a1) {
        listener = a1;
        // Always presents a blank response; the real SDK can report onNoAd.
        standin.Main.post(a1::onAdRequest, a1::onAdDownloadSuccess, () -> a1.onNativePresent(new com.wangmai.common.nativepot.NativeWMResponse()));
    }
    public void destroy() { }
}
