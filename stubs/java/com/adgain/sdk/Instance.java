// Stand-in for the AdGain ad SDK: only the members the app calls.
package com.adgain.sdk;

public class Instance {
    public void setPersonalizedAdvertisingOn(boolean a0) { }
}
