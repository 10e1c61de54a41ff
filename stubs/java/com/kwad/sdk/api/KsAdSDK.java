// Stand-in for the Kuaishou ad SDK: only the members the app calls.
package com.kwad.sdk.api;

public class KsAdSDK {
    /** The price every Kuaishou stand-in ad bids (a test may change it). */
    public static int standInEcpm = 100;
    private static SdkConfig config;
    public static void init(android.content.Context a0, com.kwad.sdk.api.SdkConfig a1) {
        config = a1;
        if (a1.initCallback != null) standin.Main.post(a1.initCallback::onSuccess);
    }
    public static void setPersonalRecommend(boolean a0) { }
    public static void setProgrammaticRecommend(boolean a0) { }
    public static void start() {
        if (config != null && config.startCallback != null) standin.Main.post(config.startCallback::onSuccess);
    }
    public static KsLoadManager getLoadManager() { return LOAD_MANAGER; }
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();
}
