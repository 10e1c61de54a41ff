// Stand-in for the Vlion ad SDK: only the members the app calls.
package cn.vlion.ad.inland.core.reward;

import cn.vlion.ad.inland.core.config.VlionAdError;

public class VlionRewardVideoListener {
    public void a() { }
    public void b() { }
    public void c() { }
    public void d(VlionAdError error) { }
    public void e(double price) { }
    public void f(VlionAdError error) { }
    public void g(VlionAdError error) { }
    public void h() { }
    public void i() { }
    public void j(VlionAdError error) { }
    public void k() { }
    public void l() { }
    public void m() { }
}
