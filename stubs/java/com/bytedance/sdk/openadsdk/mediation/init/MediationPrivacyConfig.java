package com.bytedance.sdk.openadsdk.mediation.init;

/** Stand-in for the Pangle/CSJ (com.bytedance.sdk.openadsdk) ad SDK: mediation privacy answers. */
public abstract class MediationPrivacyConfig {
    public boolean isLimitPersonalAds() { return false; }
    public boolean isProgrammaticRecommend() { return true; }
}
