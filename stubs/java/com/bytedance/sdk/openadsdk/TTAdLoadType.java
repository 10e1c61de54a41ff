package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle/CSJ (com.bytedance.sdk.openadsdk) ad SDK: load type. */
public enum TTAdLoadType {
    LOAD
}
