/*
 * Declares the callbacks for a banner ad's request, load, show, click, close and error events, and
 * hands over the loaded KsBannerAd.
 */
package com.mirerex.ad.kuaisho;

import com.kwad.sdk.api.KsBannerAd;

/**
 * 功能：banner界面的回调
 */
public interface BannerAdListener2 {
    void onAdShow();
    void onAdShowError(int code, String extra);

    void onAdClicked();
    void onAdClose();
    void onError(int code, String msg);
    void onBannerAdLoad(KsBannerAd bannerAd);
    void onRequest();
    void onLoadError(int code, String msg);
}
