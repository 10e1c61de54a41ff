package com.mirerex.ad.outlistenter;

public class OutFeedListenter {
    public void onAdLoaded() { }
    public void onError(int a0, java.lang.String a1) { }
}
