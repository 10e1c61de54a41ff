// Stand-in for the Ltmb ad SDK: only the members the app calls.
package com.ltmb.ltsdk.interfaces.listener;

public class SdkInitListener {
    public void a(int index, java.lang.String msg) { }
    public void b() { }
}
