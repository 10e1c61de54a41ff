package com.bytedance.sdk.openadsdk.mediation.manager;

import java.util.Collections;
import java.util.List;

/** Stand-in for the Pangle/CSJ (com.bytedance.sdk.openadsdk) ad SDK: a loaded ad's mediation state: always ready. */
public class MediationBaseManager {
    public List<Object> getAdLoadInfo() { return Collections.emptyList(); }
    public MediationAdEcpmInfo getShowEcpm() { return new MediationAdEcpmInfo(); }
    public boolean isReady() { return true; }
    public void destroy() { }
}
