// Stand-in for the Meishu ad SDK: only the members the app calls.
package com.meishu.sdk.core.ad.interstitial;

public class Data {
    public java.lang.String getPrice() { return null; }
}
