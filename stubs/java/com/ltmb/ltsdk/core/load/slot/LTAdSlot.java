// Stand-in for the Ltmb ad SDK: only the members the app calls.
package com.ltmb.ltsdk.core.load.slot;

public class LTAdSlot {
    public static class Builder {
        public Builder setAdId(java.lang.Object a0) { return null; }
        public Builder setRequestAdSize(int a0, int a1) { return null; }
        public Builder setAdCount(int a0) { return null; }
        public com.ltmb.ltsdk.core.load.slot.LTAdSlot build() { return null; }
    }
}
