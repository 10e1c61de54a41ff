// Stand-in for the Vlion ad SDK: only the members the app calls.
package cn.vlion.ad.inland.core.splash;

public class VlionSplashListener {
    public void a() { }
    public void b() { }
    public void c() { }
    public void d(cn.vlion.ad.inland.core.config.VlionAdError error) { }
    public void e(double v) { }
    public void f(cn.vlion.ad.inland.core.config.VlionAdError error) { }
    public void g() { }
    public void h(cn.vlion.ad.inland.core.config.VlionAdError error) { }
    public void i() { }
}
