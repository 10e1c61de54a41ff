// Stand-in for the Kuaishou ad SDK: only the members the app calls.
package com.kwad.sdk.api;

public class SdkConfig {
    KsInitCallback initCallback, startCallback;
    public static class Builder {
        public Builder appId(java.lang.String a0) { return this; }
        public Builder appName(java.lang.String a0) { return this; }
        public Builder showNotification(boolean a0) { return this; }
        public Builder debug(boolean a0) { return this; }
        public Builder customController(com.kwad.sdk.api.KsCustomController a0) { return this; }
        /**
         * Only the two callbacks are kept; build hands back this same instance each call.
         */
        private final SdkConfig config = new SdkConfig();
        public Builder setInitCallback(com.kwad.sdk.api.KsInitCallback a0) { config.initCallback = a0; return this; }
        public Builder setStartCallback(com.kwad.sdk.api.KsInitCallback a0) { config.startCallback = a0; return this; }
        public SdkConfig build() { return config; }
    }
}
