// Stand-in for the Vlion ad SDK: only the members the app calls.
package cn.vlion.ad.inland.core.config;

public class VlionAdError {
    public String getCode() { return ""; }
    public String getDesc() { return ""; }
}
