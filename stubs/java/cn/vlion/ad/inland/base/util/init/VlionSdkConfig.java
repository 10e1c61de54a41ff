// Stand-in for the Vlion ad SDK: only the members the app calls.
package cn.vlion.ad.inland.base.util.init;

public class VlionSdkConfig {
    public static class Builder {
        public Builder setAppId(java.lang.String a0) { return this; }
        public Builder setAppKey(java.lang.String a0) { return this; }
        public Builder setEnableLog(boolean a0) { return this; }
        public Builder setPrivateController(cn.vlion.ad.inland.base.util.init.VlionPrivateController a0) { return this; }
        public VlionSdkConfig build() { return new VlionSdkConfig(); }
    }
}
