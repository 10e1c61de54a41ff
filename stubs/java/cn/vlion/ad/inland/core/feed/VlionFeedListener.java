// Stand-in for the Vlion ad SDK: only the members the app calls.
package cn.vlion.ad.inland.core.feed;

public class VlionFeedListener {
    public void a() { }
    public void b() { }
    public void c() { }
    public void d(cn.vlion.ad.inland.core.config.VlionAdError error) { }
    public void e(double price) { }
    public void f(cn.vlion.ad.inland.core.config.VlionAdError error) { }
    public void g(android.view.View view) { }
    public void h(cn.vlion.ad.inland.core.config.VlionAdError error) { }
}
