// Stand-in for the Ltmb ad SDK: only the members the app calls.
package com.ltmb.ltsdk.core.load.banner;

public class LTAdBannerEventListener {
    public void a() { }
    public void b(int i, java.lang.String s) { }
    public void c() { }
    public void d() { }
}
