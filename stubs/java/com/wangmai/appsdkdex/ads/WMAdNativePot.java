// Stand-in for the Wangmai ad SDK: only the members the app calls.
package com.wangmai.appsdkdex.ads;

public class WMAdNativePot {
    public int getECPM() { return 0; }
    public void sendWinNotificationWithInfo(android.os.Bundle a0) { }
    public WMAdNativePot(com.wangmai.common.bean.WMAdSlot a0, com.wangmai.common.Ilistener.XAdNativePotListener a1) { }
    public void destroy() { }
}
