// Stand-in for the AdGain ad SDK: only the members the app calls.
package com.adgain.sdk.api;

/** What an AdGain ad reports: a load succeeds, and a shown ad is watched to its end and closed. */
public interface AdListener {
    void onAdLoaded();

    void onAdShow();

    void onVideoComplete();

    void onReward();

    void onAdClose();
}
