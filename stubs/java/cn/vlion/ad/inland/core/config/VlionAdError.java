// Stand-in for the Vlion ad SDK: only the members the app calls.
package cn.vlion.ad.inland.core.config;

public class VlionAdError {
    public String getCode() { return null; }
    public int getDesc() { return 0; }
}
