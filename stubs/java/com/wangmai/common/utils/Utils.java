// Stand-in for the Wangmai ad SDK: only the members the app calls.
package com.wangmai.common.utils;

public class Utils {
    public static int dip2px(android.content.Context a0, int a1) { return 0; }
}
