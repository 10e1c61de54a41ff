// Stand-in for the AdGain ad SDK: only the members the app calls.
package com.adgain.sdk.api;

public class RenderAd {
    public void sendLossNotification(java.util.HashMap<java.lang.String,java.lang.Object> a0) { }
    public int getPrice() { return 0; }
    public void sendWinNotification(java.util.HashMap<java.lang.String,java.lang.Object> a0) { }
}
