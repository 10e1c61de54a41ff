package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;

/** Stand-in for the Pangle/CSJ (com.bytedance.sdk.openadsdk) ad SDK: the app's privacy answers, which the stand-in does not read. */
public abstract class TTCustomController {
    public boolean isCanUseLocation() { return true; }
    public boolean isCanUsePhoneState() { return true; }
    public boolean isCanUseWriteExternal() { return true; }
    public boolean isCanUseAndroidId() { return true; }
    public boolean isCanUseWifiState() { return true; }
    public MediationPrivacyConfig getMediationPrivacyConfig() { return null; }
}
