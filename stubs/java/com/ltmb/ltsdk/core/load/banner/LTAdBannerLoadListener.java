// Stand-in for the Ltmb ad SDK: only the members the app calls.
package com.ltmb.ltsdk.core.load.banner;

public class LTAdBannerLoadListener {
    public void a(int i, java.lang.String s) { }
    public void b(com.ltmb.ltsdk.core.load.banner.LTBannerAd ltBannerAd) { }
}
