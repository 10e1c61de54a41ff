// Stand-in for the Wangmai ad SDK: only the members the app calls.
package com.wangmai.appsdkdex;

public class WMAdSdk {
    /** The price every Wangmai stand-in ad bids (a test may change it). */
    public static int standInEcpm = 130;
    public static void getSdkVersion() { }
    public static class Builder {
        public Builder setToken(java.lang.String a0) { return this; }
        public void enablePersonalized(boolean a0) { }
        public com.wangmai.appsdkdex.WMAdSdk build(android.content.Context a0) { return new WMAdSdk(); }
        public Builder setkey(java.lang.String a0) { return this; }
        public Builder debug(boolean a0) { return this; }
        public com.wangmai.appsdkdex.WMAdSdk.Builder setPrivateController(com.wangmai.appsdkdex.WMCustomPrivateController a0) { return this; }
    }
    public static class IInitCallback {
        public void onSuccess() { }
        public void onFail(java.lang.String s) { }
    }
    public void init(com.wangmai.appsdkdex.WMAdSdk.IInitCallback a0) { standin.Main.post(a0::onSuccess); }
}
