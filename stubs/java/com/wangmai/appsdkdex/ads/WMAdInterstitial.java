// Stand-in for the Wangmai ad SDK: only the members the app calls.
package com.wangmai.appsdkdex.ads;

public class WMAdInterstitial {
    public void sendWinNotificationWithInfo(android.os.Bundle a0) { }
    public int getECPM() { return 0; }
    public void show(android.content.Context a0) { }
    public WMAdInterstitial(com.wangmai.common.bean.WMAdSlot a0, com.wangmai.common.Ilistener.XAdInterstitialListener a1) { }
    public void load() { }
    public void destroy() { }
}
