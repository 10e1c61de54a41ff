// Stand-in for the Meishu ad SDK: only the members the app calls.
package com.meishu.sdk.core;

public class MSAdConfig {
    /**
     * Each setter ignores its value and build returns an empty config in this stub, unlike the
     * SDK, whose builder carries the app id and settings into init.
     */
    public static class Builder {
        public Builder appId(java.lang.String a0) { return this; }
        public Builder enableDebug(boolean a0) { return this; }
        public Builder customController(com.meishu.sdk.core.MSAdConfig.CustomController a0) { return this; }
        public Builder downloadConfirm(int a0) { return this; }
        public MSAdConfig build() { return new MSAdConfig(); }
    }
    public static class CustomController {
        public boolean canReadInstalledPackages() { return false; }
        public boolean isCanUseImsi() { return false; }
        public boolean isCanUsePhoneState() { return false; }
        public boolean canUseMacAddress() { return false; }
        public java.lang.String getMacAddress() { return null; }
        public boolean isCsjUsePhoneState() { return false; }
        public boolean canUseStoragePermission() { return false; }
        public boolean isCanUseLocation() { return false; }
        public android.location.Location getLocation() { return null; }
        public boolean canUseNetworkState() { return false; }
        public boolean isCanUsePermissionRecordAudio() { return false; }
        public java.lang.String getDevImei() { return null; }
        public boolean isCanUseAndroidId() { return false; }
        public java.lang.String getAndroidId() { return null; }
        public boolean isCanUseWifiState() { return false; }
        public java.lang.String getOaid() { return null; }
    }
}
