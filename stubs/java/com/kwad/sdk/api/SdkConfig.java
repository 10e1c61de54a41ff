// Stand-in for the Kuaishou ad SDK: only the members the app calls.
package com.kwad.sdk.api;

public class SdkConfig {
    public static class Builder {
        public Builder appId(java.lang.String a0) { return null; }
        public Builder appName(java.lang.String a0) { return null; }
        public Builder showNotification(boolean a0) { return null; }
        public Builder debug(boolean a0) { return null; }
        public Builder customController(com.kwad.sdk.api.KsCustomController a0) { return null; }
        public Builder setInitCallback(com.kwad.sdk.api.KsInitCallback a0) { return null; }
        public Builder setStartCallback(com.kwad.sdk.api.KsInitCallback a0) { return null; }
        public com.kwad.sdk.api.SdkConfig build() { return null; }
    }
}
