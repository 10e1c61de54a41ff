// Stand-in for the Kuaishou ad SDK: only the members the app calls.
package com.kwad.sdk.api;

public class KsScene {
    public static class Builder {
        public Builder setSplashExtraData(com.kwad.sdk.api.model.SplashAdExtraData data) { return this; }
        public Builder setNativeAdExtraData(com.kwad.sdk.api.model.NativeAdExtraData data) { return this; }
        /**
         * Every setting, the Long id included, is dropped; build gives a blank scene.
         */
        public KsScene build() { return new KsScene(); }
        public Builder width(int a0) { return this; }
        public Builder(java.lang.Long a0) { }
        public Builder adNum(int a0) { return this; }
        public Builder rewardCallbackExtraData(java.util.Map<java.lang.String,java.lang.String> a0) { return this; }
    }
}
