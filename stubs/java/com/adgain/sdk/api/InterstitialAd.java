// Stand-in for the AdGain ad SDK: only the members the app calls.
package com.adgain.sdk.api;

public class InterstitialAd {
    public void sendLossNotification(java.util.HashMap a0) { }
    public int getBidPrice() { return 0; }
    public void sendWinNotification(java.util.HashMap a0) { }
}
