// Stand-in for the Kuaishou ad SDK: only the members the app calls.
package com.kwad.sdk.api;

public class KsAdVideoPlayConfig {
    public static class Builder {
        public Object build() { return null; }
        public Builder videoAutoPlayType(int a0) { return null; }
        public Builder videoSoundEnable(java.lang.Object a0) { return null; }
        public Builder dataFlowAutoStart(boolean a0) { return null; }
    }
}
