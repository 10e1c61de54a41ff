// Stand-in for the AdGain ad SDK: only the members the app calls.
package com.adgain.sdk.api;

public class AdGainSdkConfig {
    InitCallback initCallback;
    public InitCallback getInitCallback() { return initCallback; }
    public static class Builder {
        /**
         * This stub drops the app id, unlike the real builder, which keeps it for init.
         */
        public Builder appId(java.lang.String a0) { return this; }
        public Builder userId(java.lang.String a0) { return this; }
        public Builder showLog(boolean a0) { return this; }
        public Builder customController(com.adgain.sdk.api.CustomController a0) { return this; }
        private final AdGainSdkConfig config = new AdGainSdkConfig();
        public Builder setInitCallback(com.adgain.sdk.api.InitCallback a0) { config.initCallback = a0; return this; }
        public AdGainSdkConfig build() { return config; }
    }
}
