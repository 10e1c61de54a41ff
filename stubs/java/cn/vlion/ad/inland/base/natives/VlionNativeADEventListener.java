// Stand-in for the Vlion ad SDK: only the members the app calls.
package cn.vlion.ad.inland.base.natives;

public class VlionNativeADEventListener {
    public void a(int code, java.lang.String msg) { }
    public void b() { }
    public void c() { }
    public void d() { }
}
