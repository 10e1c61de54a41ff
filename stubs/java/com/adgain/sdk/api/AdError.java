// Stand-in for the AdGain ad SDK: only the members the app calls.
package com.adgain.sdk.api;

public class AdError {
    public String getErrorCode() { return null; }
    public int getMessage() { return 0; }
}
