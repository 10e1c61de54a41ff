package com.bytedance.sdk.openadsdk.mediation.manager;

/** Stand-in for the Pangle/CSJ (com.bytedance.sdk.openadsdk) ad SDK: the shown ad's price info, all empty. */
public class MediationAdEcpmInfo {
    public String getSdkName() { return ""; }
    public String getSlotId() { return ""; }
    public String getEcpm() { return ""; }
    public String getSegmentId() { return ""; }
    public String getAbTestId() { return ""; }
    public String getChannel() { return ""; }
    public String getSubChannel() { return ""; }
    public String getScenarioId() { return ""; }
    public String getErrorMsg() { return ""; }
}
