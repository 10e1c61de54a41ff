// Stand-in for the Ltmb ad SDK: only the members the app calls.
package com.ltmb.ltsdk.core.load.slot;

public class LTAdSlot {
    public static class Builder {
        public Builder setAdId(java.lang.Object a0) { return this; }
        public Builder setRequestAdSize(int a0, int a1) { return this; }
        public Builder setAdCount(int a0) { return this; }
        public LTAdSlot build() { return new LTAdSlot(); }
    }
}
