// Stand-in for the AdGain ad SDK: only the members the app calls.
package com.adgain.sdk.api;

public class NativeAd {
    public void sendWinNotification(java.util.HashMap a0) { }
    public void sendLossNotification(java.util.HashMap a0) { }
    public int getPrice() { return 0; }
}
