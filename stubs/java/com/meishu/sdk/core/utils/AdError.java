// Stand-in for the Meishu ad SDK: only the members the app calls.
package com.meishu.sdk.core.utils;

public class AdError {
    public String getCode() { return null; }
    public int getMessage() { return 0; }
    public AdError(java.lang.Object a0, java.lang.Object a1) { }
}
