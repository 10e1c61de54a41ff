// Stand-in for the Wangmai ad SDK: only the members the app calls.
package com.wangmai.appsdkdex.ads;

public class WMAdSplashad {
    public void sendWinNotificationWithInfo(android.os.Bundle a0) { }
    public int getECPM() { return 0; }
    public void load(com.wangmai.common.bean.WMAdSlot a0, com.wangmai.common.Ilistener.XAdSplashListener a1) { }
    public void destroy() { }
    public void show(java.lang.Object a0) { }
}
