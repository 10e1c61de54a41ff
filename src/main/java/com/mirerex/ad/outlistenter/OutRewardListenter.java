/*
 * Rewarded-video events as empty methods, covering load, cache, show, click, completion, reward
 * grant and close plus two failure forms; a subclass overrides only what it needs.
 */
package com.mirerex.ad.outlistenter;

public class OutRewardListenter {
    public void onError(int a0, java.lang.String a1) { }
    public void onRewardVideoAdShown() { }
    public void onRewardVideoAdClosed() { }
    public void onRewardVideoCached() { }
    public void onRewarded() { }
    public void onRewardVideoAdClicked() { }
    public void onRewardVideoAdLoaded() { }
    public void onRewardVideoAdComplete() { }
    public void onRewardVideoAdFailedToLoad(int a1, int code, java.lang.String msg) { }
}
