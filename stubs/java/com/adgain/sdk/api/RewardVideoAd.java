// Stand-in for the AdGain ad SDK: only the members the app calls.
package com.adgain.sdk.api;

public class RewardVideoAd extends BaseAd {
    public int getBidPrice() { return standInPrice; }
}
