package com.bytedance.sdk.openadsdk.mediation.ad;

/** Stand-in for the Pangle/CSJ (com.bytedance.sdk.openadsdk) ad SDK: mediation request settings, which have no effect. */
public class MediationAdSlot {
    public static class Builder {
        public Builder setMuted(boolean muted) { return this; }
        public Builder setVolume(float volume) { return this; }
        public Builder setBidNotify(boolean notify) { return this; }
        public MediationAdSlot build() { return new MediationAdSlot(); }
    }
}
