// Stand-in for the Kuaishou ad SDK: only the members the app calls.
package com.kwad.sdk.api;

/**
 * Every permission check answers false and every getter returns null, whatever the device allows.
 */
public class KsCustomController {
    public boolean canReadLocation() { return false; }
    public boolean canUseStoragePermission() { return false; }
    public android.location.Location getLocation() { return null; }
    public java.lang.String[] getImeis() { return null; }
    public com.kwad.sdk.api.KsLocation getKsLocation() { return null; }
    public boolean canReadInstalledPackages() { return false; }
    public java.util.List<java.lang.String> getInstalledPackages() { return null; }
    public boolean canUsePhoneState() { return false; }
    public java.lang.String getImei() { return null; }
    public boolean canUseOaid() { return false; }
    public java.lang.String getOaid() { return null; }
    public boolean canUseMacAddress() { return false; }
    public java.lang.String getMacAddress() { return null; }
    public boolean canUseNetworkState() { return false; }
    public java.lang.String getAndroidId() { return null; }
}
