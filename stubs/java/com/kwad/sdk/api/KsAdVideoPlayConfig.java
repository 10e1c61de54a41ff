// Stand-in for the Kuaishou ad SDK: only the members the app calls.
package com.kwad.sdk.api;

public class KsAdVideoPlayConfig {
    public static class Builder {
        public KsAdVideoPlayConfig build() { return new KsAdVideoPlayConfig(); }
        public Builder videoAutoPlayType(int a0) { return this; }
        public Builder videoSoundEnable(java.lang.Object a0) { return this; }
        public Builder dataFlowAutoStart(boolean a0) { return this; }
    }
}
