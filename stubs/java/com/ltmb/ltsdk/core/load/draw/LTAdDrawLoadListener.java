// Stand-in for the Ltmb ad SDK: only the members the app calls.
package com.ltmb.ltsdk.core.load.draw;

public class LTAdDrawLoadListener {
    public void a(int i, java.lang.String s) { }
    public void b(com.ltmb.ltsdk.core.load.draw.LTDrawAd ltDrawAd) { }
}
