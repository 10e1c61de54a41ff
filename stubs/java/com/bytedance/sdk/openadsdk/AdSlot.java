/*
 * Each builder setter here ignores its value, so a built slot carries no request data, unlike
 * Pangle's AdSlot, which keeps it.
 */
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

/** Stand-in for the Pangle/CSJ (com.bytedance.sdk.openadsdk) ad SDK: a request; any code id is accepted. */
public class AdSlot {
    public static class Builder {
        public Builder setCodeId(String codeId) { return this; }
        public Builder setOrientation(int orientation) { return this; }
        public Builder setMediationAdSlot(MediationAdSlot slot) { return this; }
        public Builder setAdLoadType(TTAdLoadType type) { return this; }
        public Builder setExpressViewAcceptedSize(float width, float height) { return this; }
        public Builder setImageAcceptedSize(int width, int height) { return this; }
        public Builder setUserID(String userId) { return this; }
        public AdSlot build() { return new AdSlot(); }
    }
}
