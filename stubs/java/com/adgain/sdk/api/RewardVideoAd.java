// Stand-in for the AdGain ad SDK: only the members the app calls.
package com.adgain.sdk.api;

public class RewardVideoAd {
    public int getBidPrice() { return 0; }
    public void sendLossNotification(java.util.Map<java.lang.String,java.lang.Object> a0) { }
    public void sendWinNotification(java.util.Map<java.lang.String,java.lang.Object> a0) { }
}
