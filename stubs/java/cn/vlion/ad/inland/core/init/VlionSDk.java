// Stand-in for the Vlion ad SDK: only the members the app calls.
package cn.vlion.ad.inland.core.init;

public class VlionSDk {
    /** The price every Vlion stand-in ad bids (a test may change it). */
    public static double standInPrice = 140;
    public static void setPersonalizedAdState(boolean a0) { }
    public static void init(android.app.Application a0, cn.vlion.ad.inland.base.util.init.VlionSdkConfig a1) { }
}
