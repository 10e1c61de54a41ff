// Stand-in for the Octopus ad SDK: only the members the app calls.
package com.octopus.ad;

/**
 * Each boolean method here answers false and each getter returns null.
 */
public class OctopusAdSdkController {
    public java.lang.String getAuthorities() { return null; }
    public java.lang.String getImei() { return null; }
    public com.octopus.ad.model.OctLocation getLocation() { return null; }
    public java.lang.String getOaid() { return null; }
    public com.octopus.ad.model.ShakeValue getShakeValue() { return null; }
    public boolean isCanShake() { return false; }
    public boolean isCanUseAppList() { return false; }
    public boolean isCanUseLocation() { return false; }
    public boolean isCanUseOaid() { return false; }
    public boolean isCanUsePhoneState() { return false; }
    public boolean isUseHttps() { return false; }
}
