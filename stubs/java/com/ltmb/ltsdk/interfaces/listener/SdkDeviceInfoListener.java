// Stand-in for the Ltmb ad SDK: only the members the app calls.
package com.ltmb.ltsdk.interfaces.listener;

public class SdkDeviceInfoListener {
    public boolean b() { return false; }
    public boolean c() { return false; }
    public boolean d() { return false; }
    public boolean e() { return false; }
    public boolean f() { return false; }
    public java.lang.String a() { return null; }
}
