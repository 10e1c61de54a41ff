package com.bytedance.sdk.openadsdk.mediation.manager;

/** Stand-in for the Pangle/CSJ (com.bytedance.sdk.openadsdk) ad SDK: mediation state of a loaded fullscreen ad. */
public class MediationFullScreenManager extends MediationBaseManager {
}
