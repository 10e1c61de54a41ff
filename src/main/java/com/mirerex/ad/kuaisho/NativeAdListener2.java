/*
 * Declares native ad callbacks: request, load of a KsNativeAd, show, click, skip, video completion
 * and errors.
 */
package com.mirerex.ad.kuaisho;

import com.kwad.sdk.api.KsNativeAd;

/**
 * 功能：native的加载
 */
public interface NativeAdListener2 {
    void onSplashScreenAdLoad(KsNativeAd nativeAd);
    void onError(int code, String msg);
    void onRequest();
    void onAdClicked();
    void onAdShow();
    void onSkippedAd();
    void onVideoPlayComplete();
}
