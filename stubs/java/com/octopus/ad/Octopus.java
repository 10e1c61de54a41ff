// Stand-in for the Octopus ad SDK: only the members the app calls.
package com.octopus.ad;

public class Octopus {
    /** The price every Octopus stand-in ad bids (a test may change it). */
    public static int standInPrice = 200;
    public static void init(android.content.Context a0, java.lang.String a1, com.octopus.ad.OctopusAdSdkController a2) { }
    public static void setLimitPersonalAds(boolean a0) { }
    public static void setIsDownloadDirect(boolean a0) { }
    public static void setTimeout(int a0) { }
}
