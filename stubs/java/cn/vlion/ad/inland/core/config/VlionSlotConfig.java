// Stand-in for the Vlion ad SDK: only the members the app calls.
package cn.vlion.ad.inland.core.config;

public class VlionSlotConfig {
    public static class Builder {
        public Builder setSlotID(java.lang.Object a0) { return this; }
        public Builder setSize(int a0, int a1) { return this; }
        public Builder setTolerateTime(float a0) { return this; }
        public VlionSlotConfig build() { return new VlionSlotConfig(); }
        public Builder setImageScale(int a0) { return this; }
    }
}
