// Stand-in for the Vlion ad SDK: only the members the app calls.
package cn.vlion.ad.inland.base.util.init;

public class VlionLocation {
    public void setLatitude(double a0) { }
    public void setLongitude(double a0) { }
}
