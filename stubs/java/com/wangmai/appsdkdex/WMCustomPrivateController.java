// Stand-in for the Wangmai ad SDK: only the members the app calls.
package com.wangmai.appsdkdex;

/**
 * Each boolean method here answers false and each getter returns null.
 */
public class WMCustomPrivateController {
    public boolean isCanUseAppList() { return false; }
    public java.lang.String getDevOaid() { return null; }
    public boolean isCanUseLocation() { return false; }
    public com.wangmai.common.bean.WMLocation getLocation() { return null; }
    public java.lang.String getDevMacAddress() { return null; }
    public boolean isCanUsePhoneState() { return false; }
    public boolean isCanUseBootId() { return false; }
    public boolean isCanUseInstallPackages() { return false; }
    public java.lang.String getDevImei() { return null; }
    public boolean isCanUseOaid() { return false; }
    public boolean isCanUseNetworkState() { return false; }
    public boolean isCanUseWifiState() { return false; }
    public boolean isCanUsePermissionRecordAudio() { return false; }
    public boolean isCanUseWriteExternal() { return false; }
}
