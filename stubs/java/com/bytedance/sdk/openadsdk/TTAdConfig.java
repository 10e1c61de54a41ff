package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle/CSJ (com.bytedance.sdk.openadsdk) ad SDK: the SDK config, built and kept; its values have no effect. */
public class TTAdConfig {
    public static class Builder {
        public Builder appId(String appId) { return this; }
        public Builder allowShowNotify(boolean allow) { return this; }
        public Builder useMediation(boolean use) { return this; }
        public Builder directDownloadNetworkType(int... types) { return this; }
        public Builder supportMultiProcess(boolean support) { return this; }
        public Builder customController(TTCustomController controller) { return this; }
        public TTAdConfig build() { return new TTAdConfig(); }
    }
}
