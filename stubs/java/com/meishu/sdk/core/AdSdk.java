// Stand-in for the Meishu ad SDK: only the members the app calls.
package com.meishu.sdk.core;

public class AdSdk {
    public static void init(android.content.Context a0, java.lang.Object a1) { }
}
