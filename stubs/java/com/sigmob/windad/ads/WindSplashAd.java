// Stand-in for the Sigmob ad SDK: only the members the app calls.
package com.sigmob.windad.ads;

public class WindSplashAd extends WindAd {
    public String getEcpm() { return "0"; }
    public void sendWinNotificationWithInfo(java.util.Map a0) { }
    public void sendLossNotificationWithInfo(java.util.Map a0) { }
}
