/*
 * Declares splash ad callbacks for the request and its result count, loading the KsSplashScreenAd,
 * show start and end, click and skip, with separate show, load, request and general errors.
 */
package com.mirerex.ad.kuaisho;

import com.kwad.sdk.api.KsSplashScreenAd;

/**
 * 功能：开屏的监听
 */
public interface SplashAdListener2 {
    void onSplashScreenAdLoad(KsSplashScreenAd splashScreenAd);
    void onRequest();
    void onRequestResult(int adNumber);
    void onError(int code, String msg);
    void onAdClicked();
    void onAdShowStart();
    void onAdShowEnd();
    void onSkippedAd();
    void onAdShowError(int code, String extra);
    void onLoadError(int code, String msg);
    void onRequestError(int code, String msg);
}
