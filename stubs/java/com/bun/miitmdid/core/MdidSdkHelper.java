// Stand-in for the MSA (miitmdid) ad SDK: only the members the app calls.
package com.bun.miitmdid.core;

public class MdidSdkHelper {
    public static int InitSdk(android.content.Context a0, boolean a1, com.bun.miitmdid.interfaces.IIdentifierListener a2) { return 0; }
}
