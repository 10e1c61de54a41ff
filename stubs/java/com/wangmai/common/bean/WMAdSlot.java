// Stand-in for the Wangmai ad SDK: only the members the app calls.
package com.wangmai.common.bean;

public class WMAdSlot {
    public static class Builder {
        public Builder setSlotId(java.lang.String a0) { return this; }
        public com.wangmai.common.bean.WMAdSlot builder() { return null; }
        public Builder setMuted(java.lang.Object a0) { return this; }
        public Builder setOrientation(int a0) { return this; }
        public Builder setAdSize(int a0, int a1) { return this; }
    }
}
