// Stand-in for the Meishu ad SDK: only the members the app calls.
package com.meishu.sdk.core;

public class AdSdk {
    /** The price every Meishu stand-in ad bids, as the SDK gives it (a test may change it). */
    public static String standInEcpm = "160";
    public static void init(android.content.Context a0, java.lang.Object a1) { }
}
