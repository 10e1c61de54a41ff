// Stand-in for the AdGain ad SDK: only the members the app calls.
package com.adgain.sdk.api;

/**
 * Every permission check answers false and every getter returns null.
 */
public class CustomController {
    public boolean canReadLocation() { return false; }
    public boolean canUseAndroidId() { return false; }
    public boolean canUsePhoneState() { return false; }
    public boolean canUseWifiState() { return false; }
    public java.lang.String getImei() { return null; }
    public java.lang.String getAndroidId() { return null; }
    public java.lang.String getOaid() { return null; }
    public java.lang.String getMacAddress() { return null; }
    public java.util.List<java.lang.String> getInstallPackages() { return null; }
    public android.location.Location getLocation() { return null; }
}
