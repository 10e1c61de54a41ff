// Stand-in for the Wangmai ad SDK: only the members the app calls.
package com.wangmai.appsdkdex.ads;

public class WMAdRewardVideo {
    private com.wangmai.common.Ilistener.XAdRewardVideoListener listener;
    public int getECPM() { return com.wangmai.appsdkdex.WMAdSdk.standInEcpm; }
    public void sendWinNotificationWithInfo(android.os.Bundle a0) { }
    public void show(android.content.Context a0) {
        standin.Main.post(listener::onExposure, listener::onVideoComplete, () -> listener.onRewarded(true, new android.os.Bundle()), listener::onAdClose);
    }
    public WMAdRewardVideo(com.wangmai.common.bean.WMAdSlot a0, com.wangmai.common.Ilistener.XAdRewardVideoListener a1) { listener = a1; }
    /**
     * Always succeeds; the real SDK can report onNoAd or download failure.
     */
    public void load() { standin.Main.post(listener::onAdRequest, listener::onAdLoad, listener::onAdDownloadSuccess); }
    public void destroy() { }
}
