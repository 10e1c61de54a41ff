// Stand-in for the AdGain ad SDK: only the members the app calls.
package com.adgain.sdk.api;

public class AdGainAd {
    public void sendWinNotification(java.util.HashMap a0) { }
    public void sendLossNotification(java.util.HashMap a0) { }
    public double getPrice() { return 0; }
}
