// Stand-in for the Vlion ad SDK: only the members the app calls.
package cn.vlion.ad.inland.base.natives;

public class VlionNativesAdVideoListener {
    public void a(java.lang.String current) { }
    public void b(int videoWidth, int videoHeight) { }
    public void c() { }
    public void d() { }
    public void e() { }
    public void f() { }
    public void g(int errorCode, int extra) { }
    public void h() { }
}
