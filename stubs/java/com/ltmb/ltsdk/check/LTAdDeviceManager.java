// Stand-in for the Ltmb ad SDK: only the members the app calls.
package com.ltmb.ltsdk.check;

public class LTAdDeviceManager {
    public static void setUserOAID(android.content.Context a0, java.lang.String a1) { }
}
