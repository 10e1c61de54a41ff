// Stand-in for the Meishu ad SDK: only the members the app calls.
package com.meishu.sdk.core.ad.interstitial;

/** A loaded ad's data: its price, as the SDK gives it. */
public class Data {
    private final String price;
    public Data(String price) { this.price = price; }
    public java.lang.String getPrice() { return price; }
}
