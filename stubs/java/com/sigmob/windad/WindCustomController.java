// Stand-in for the Sigmob ad SDK: only the members the app calls.
package com.sigmob.windad;

/**
 * Each boolean method here answers false and each getter returns null.
 */
public class WindCustomController {
    public java.util.List<android.content.pm.PackageInfo> getInstallPackageInfoList() { return null; }
    public boolean isCanUseAppList() { return false; }
    public boolean isCanUseOaid() { return false; }
    public java.lang.String getDevOaid() { return null; }
    public boolean isCanUseLocation() { return false; }
    public android.location.Location getLocation() { return null; }
    public boolean isCanUsePhoneState() { return false; }
    public boolean isCanUseSimOperator() { return false; }
    public java.lang.String getDevImei() { return null; }
    public boolean isCanUseAndroidId() { return false; }
    public java.lang.String getAndroidId() { return null; }
    public java.lang.String getDevSimOperatorCode() { return null; }
    public java.lang.String getDevSimOperatorName() { return null; }
}
