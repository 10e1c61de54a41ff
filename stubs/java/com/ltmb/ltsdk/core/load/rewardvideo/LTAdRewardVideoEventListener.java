// Stand-in for the Ltmb ad SDK: only the members the app calls.
package com.ltmb.ltsdk.core.load.rewardvideo;

public class LTAdRewardVideoEventListener {
    public void a() { }
    public void b(int i, java.lang.String s) { }
    public void c() { }
    public void d() { }
    public void e(boolean b, java.util.Map<java.lang.String,java.lang.Object> map) { }
    public void f() { }
}
