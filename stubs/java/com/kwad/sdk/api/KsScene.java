// Stand-in for the Kuaishou ad SDK: only the members the app calls.
package com.kwad.sdk.api;

public class KsScene {
    public static class Builder {
        public com.kwad.sdk.api.KsScene build() { return null; }
        public Builder width(int a0) { return null; }
        public Builder(java.lang.Long a0) { }
        public Builder adNum(int a0) { return null; }
        public Builder rewardCallbackExtraData(java.util.Map<java.lang.String,java.lang.String> a0) { return null; }
    }
}
