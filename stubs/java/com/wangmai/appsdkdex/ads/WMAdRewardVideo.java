// Stand-in for the Wangmai ad SDK: only the members the app calls.
package com.wangmai.appsdkdex.ads;

public class WMAdRewardVideo {
    public int getECPM() { return 0; }
    public void sendWinNotificationWithInfo(android.os.Bundle a0) { }
    public void show(android.content.Context a0) { }
    public WMAdRewardVideo(com.wangmai.common.bean.WMAdSlot a0, com.wangmai.common.Ilistener.XAdRewardVideoListener a1) { }
    public void load() { }
    public void destroy() { }
}
