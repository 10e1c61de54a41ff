// Stand-in for the Ltmb ad SDK: only the members the app calls.
package com.ltmb.ltsdk.core;

public class LTAdSdk {
    public static void setPrivacyEnable(boolean a0) { }
    public static com.ltmb.ltsdk.core.Instance getInstance() { return null; }
}
