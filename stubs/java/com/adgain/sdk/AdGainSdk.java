// Stand-in for the AdGain ad SDK: only the members the app calls.
package com.adgain.sdk;

public class AdGainSdk {
    public static AdGainSdk getInstance() { return INSTANCE; }
    private static final AdGainSdk INSTANCE = new AdGainSdk();
    public void setPersonalizedAdvertisingOn(boolean a0) { }
    public void init(android.content.Context a0, com.adgain.sdk.api.AdGainSdkConfig a1) {
        if (a1.getInitCallback() != null) standin.Main.post(a1.getInitCallback()::onSuccess);
    }
}
