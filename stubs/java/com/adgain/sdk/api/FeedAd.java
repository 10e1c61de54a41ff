// Stand-in for the AdGain ad SDK: only the members the app calls.
package com.adgain.sdk.api;

public class FeedAd {
    public void sendLossNotification(java.util.HashMap<java.lang.String,java.lang.Object> a0) { }
    public void sendWinNotification(java.util.HashMap<java.lang.String,java.lang.Object> a0) { }
    public double getPrice() { return 0; }
}
