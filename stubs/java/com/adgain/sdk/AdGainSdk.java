// Stand-in for the AdGain ad SDK: only the members the app calls.
package com.adgain.sdk;

public class AdGainSdk {
    public static AdGainSdk getInstance() { return INSTANCE; }
    private static final AdGainSdk INSTANCE = new AdGainSdk();
    public void setPersonalizedAdvertisingOn(boolean a0) { }
    public void init(android.content.Context a0, java.lang.Object a1) { }
}
