package com.qq.e.comm.managers.setting;

/** Stand-in for the GDT (com.qq.e) ad SDK: settings are accepted and have no effect. */
public class GlobalSetting {
    public static void setEnableCollectAppInstallStatus(boolean enable) {
    }

    public static void setEnableMediationTool(boolean enable) {
    }
}
