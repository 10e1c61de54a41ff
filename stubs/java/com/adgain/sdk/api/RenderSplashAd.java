// Stand-in for the AdGain ad SDK: only the members the app calls.
package com.adgain.sdk.api;

public class RenderSplashAd {
    public void sendWinNotification(java.util.HashMap<java.lang.String,java.lang.Object> a0) { }
    public void sendLossNotification(java.util.HashMap<java.lang.String,java.lang.Object> a0) { }
    public int getPrice() { return 0; }
}
