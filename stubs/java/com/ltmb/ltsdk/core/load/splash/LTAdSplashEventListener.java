// Stand-in for the Ltmb ad SDK: only the members the app calls.
package com.ltmb.ltsdk.core.load.splash;

public class LTAdSplashEventListener {
    public void a() { }
    public void e() { }
    public void b(int i, java.lang.String s) { }
    public void c() { }
    public void d() { }
}
