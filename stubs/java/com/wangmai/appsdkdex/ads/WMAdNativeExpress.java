// Stand-in for the Wangmai ad SDK: only the members the app calls.
package com.wangmai.appsdkdex.ads;

public class WMAdNativeExpress {
    public void sendWinNotificationWithInfo(android.os.Bundle a0) { }
    public int getECPM() { return 0; }
    public WMAdNativeExpress(com.wangmai.common.bean.WMAdSlot a0, com.wangmai.common.Ilistener.XAdNativeExpressListener a1) { }
    public void destroy() { }
}
