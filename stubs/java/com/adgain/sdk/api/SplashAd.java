// Stand-in for the AdGain ad SDK: only the members the app calls.
package com.adgain.sdk.api;

public class SplashAd extends BaseAd {
    public int getBidPrice() { return standInPrice; }
    public int getPrice() { return standInPrice; }
}
