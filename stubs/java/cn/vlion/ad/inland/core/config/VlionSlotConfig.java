// Stand-in for the Vlion ad SDK: only the members the app calls.
package cn.vlion.ad.inland.core.config;

public class VlionSlotConfig {
    public static class Builder {
        public Builder setSlotID(java.lang.Object a0) { return null; }
        public Builder setSize(int a0, int a1) { return null; }
        public Builder setTolerateTime(float a0) { return null; }
        public cn.vlion.ad.inland.core.config.VlionSlotConfig build() { return null; }
        public Builder setImageScale(int a0) { return null; }
    }
}
