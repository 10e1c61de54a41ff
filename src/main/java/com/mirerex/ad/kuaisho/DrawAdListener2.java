/*
 * Kuaishou draw-feed callback: onRequest, onDrawAdLoad with the loaded KsDrawAd list and onError
 * must be implemented; every click, show, playback and extra error method defaults to doing
 * nothing.
 */
package com.mirerex.ad.kuaisho;

import com.kwad.sdk.api.KsDrawAd;

import java.util.List;

/**
 * 功能：draw 信息流的加载与播放
 */
public interface DrawAdListener2 {
    void onRequest();
    void onDrawAdLoad(List<KsDrawAd> ads);
    void onError(int code, String msg);
    default void outError(int code, String msg) { }
    default void onLoadError(int code, String msg) { }
    default void onAdClicked() { }
    default void onAdShow() { }
    default void onVideoPlayStart() { }
    default void onVideoPlayPause() { }
    default void onVideoPlayResume() { }
    default void onVideoPlayEnd() { }
    default void onVideoPlayError() { }
}
