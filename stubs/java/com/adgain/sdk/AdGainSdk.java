// Stand-in for the AdGain ad SDK: only the members the app calls.
package com.adgain.sdk;

public class AdGainSdk {
    public static com.adgain.sdk.Instance getInstance() { return null; }
}
