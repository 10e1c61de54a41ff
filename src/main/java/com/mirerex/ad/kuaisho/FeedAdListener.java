/*
 * Declares feed ad callbacks for request, load, render, show, click, dislike and errors;
 * onFeedAdLoad delivers the loaded list and onAdRenderSuccess delivers the rendered View.
 */
package com.mirerex.ad.kuaisho;

import android.view.View;

import com.kwad.sdk.api.KsFeedAd;

import java.util.List;

/**
 * 功能：feed界面的回调
 */
public interface FeedAdListener {
    void onAdClicked();
    void onAdShow();
    void onDislikeClicked();
    void onAdRenderSuccess(View view);
    void onAdRenderFailed(int code, String msg);
    void onError(int code, String msg);
    void onFeedAdLoad(List<KsFeedAd> feedAds);
    void onRequest();
    void onLoadError(int code, String msg);
}
