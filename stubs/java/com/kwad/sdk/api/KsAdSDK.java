// Stand-in for the Kuaishou ad SDK: only the members the app calls.
package com.kwad.sdk.api;

public class KsAdSDK {
    public static void init(android.content.Context a0, com.kwad.sdk.api.SdkConfig a1) { }
    public static void setPersonalRecommend(boolean a0) { }
    public static void setProgrammaticRecommend(boolean a0) { }
    public static void start() { }
    public static KsLoadManager getLoadManager() { return LOAD_MANAGER; }
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();
}
