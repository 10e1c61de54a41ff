/*
 * Declares callbacks for an interstitial ad's lifecycle: the request and its result count, loading
 * the KsInterstitialAd list, show, click, close, page dismissal, skip, video playback and errors.
 */
package com.mirerex.ad.kuaisho;

import com.kwad.sdk.api.KsInterstitialAd;

import java.util.List;

/**
 * 功能：插屏全屏的监听
 */
public interface InterstitialAdListener {
    void onInterstitialAdLoad(List<KsInterstitialAd> ksInterstitialAds);
    void onRequest();
    void onRequestResult(int adNumber);
    void onError(int code, String msg);
    void onAdClicked();
    void onAdShow();
    void onAdClosed();
    void onPageDismiss();
    void onLoadError(int code, String msg);
    void onVideoPlayStart();
    void onVideoPlayEnd();
    void onVideoPlayError(int extra, int errorCode);
    void onSkippedAd();
}
