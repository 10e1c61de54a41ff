// Stand-in for the AdGain ad SDK: only the members the app calls.
package com.adgain.sdk.api;

public class FeedAd extends BaseAd {
    public int getPrice() { return standInPrice; }
}
