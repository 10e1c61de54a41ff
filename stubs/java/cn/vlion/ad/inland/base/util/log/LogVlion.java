// Stand-in for the Vlion ad SDK: only the members the app calls.
package cn.vlion.ad.inland.base.util.log;

public class LogVlion {
    public static void e(java.lang.String a0) { }
}
