/*
 * Builds a self-rendered ad's view tree in code and provides many alias methods that funnel into a
 * few real ones: buildNativeViews for the views, showAdLogo and showLogoBitmap for the info bar,
 * showAdDialog and dismissAdDialog for popups, and destroyAll for teardown. buildNativeViews
 * stores the same few objects under many fields, so for example skipView, closeTipView and
 * adTimeView all point at one TextView. Each build replaces the previous views, and only one
 * dialog is held at a time. The load and show hooks at the end are empty here; a network manager
 * overrides the ones matching its callback type.
 */
package com.mirerex.ad.adManager;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirerex.ad.utils.AdAllConfig;
import com.mirerex.ad.view.CountDownView;
import com.mirerex.ad.view.NativeFeedAdInfoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 平台管理基类: the views of a self-rendered (native) ad, built in code, and the no-op load/show
 * hooks that each network's manager overrides with its own callback type.
 */
public class BaseAdManager2 {
    /**
     * Of these three configs, only adConfig is assigned in this class, by initNativeView.
     */
    public AdAllConfig adConfig, feedConfig, nativeAdConfig;
    /**
     * Several of these are aliases filled by buildNativeViews: the root frame, the vertical column
     * and the media frame are each stored under more than one name.
     */
    public ViewGroup adView, nativeRootView, adContentView, mediaContainer, videoContainer, complianceContainer, adContainer, nativeAdRoot, nativeAdContainer;
    public ImageView adImageView, imageView, closeImageView;
    public View closeView, closeButton, placeholderView, coverView, clickArea, clickView, mediaView, adTimeView;
    /**
     * After buildNativeViews all four names refer to the same countdown TextView.
     */
    public TextView skipView, closeTipView, skipTextView, countDownText;
    public CountDownView countDownView;
    public NativeFeedAdInfoView adInfoView;
    /**
     * Not assigned here, so getBannerView and getFeedView return null unless a subclass sets these
     * fields.
     */
    public View bannerView, feedView;
    /**
     * The single popup currently held; showAdDialog replaces it and dismissAdDialog clears it.
     */
    public Dialog adDialog;
    /**
     * Written by setButtonLevel and its aliases; nothing in this class reads it.
     */
    public int buttonLevel;

    /** 原生广告视图: a frame holding the media area, the info bar, the countdown and the close button. */
    public View createNativeView(int adType, Context context) {
        // adType is ignored; each call builds a fresh tree and overwrites every view field.
        return buildNativeViews(context);
    }

    /**
     * The views themselves. initNativeView builds them here, not through createNativeView, which
     * the networks' managers override to bind their loaded ad and which calls initNativeView.
     */
    public View buildNativeViews(Context context) {
        // Root frame holds the column (media, compliance frame, info bar) and then the countdown
        // view, countdown text and close label; FrameLayout draws later children on top, so these
        // three sit over the column.
        FrameLayout root = new FrameLayout(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        mediaContainer = new FrameLayout(context);
        // videoContainer aliases mediaContainer, so video and image content share one frame.
        videoContainer = mediaContainer;
        complianceContainer = new FrameLayout(context);
        adImageView = new ImageView(context);
        imageView = adImageView;
        mediaContainer.addView(adImageView);
        adInfoView = new NativeFeedAdInfoView(context);
        column.addView(mediaContainer);
        column.addView(complianceContainer);
        column.addView(adInfoView);
        root.addView(column);
        countDownView = new CountDownView(context);
        countDownText = new TextView(context);
        // One TextView serves as skip, countdown, close-tip and time view, so text set through any
        // of these names changes the same widget.
        skipView = countDownText;
        skipTextView = countDownText;
        closeTipView = countDownText;
        adTimeView = countDownText;
        TextView close = new TextView(context);
        // The close control is a white text label; closeImageView and placeholderView are created
        // but not added to the tree here.
        close.setText("关闭");
        close.setTextColor(Color.WHITE);
        closeView = close;
        closeButton = close;
        closeImageView = new ImageView(context);
        placeholderView = new View(context);
        coverView = placeholderView;
        root.addView(countDownView);
        root.addView(countDownText);
        root.addView(close);
        // clickView and clickArea both name the media frame, which holds only the image view.
        clickView = mediaContainer;
        clickArea = mediaContainer;
        // root is stored under four names and column under two, and a rebuild replaces all of them
        // together.
        adView = root;
        nativeRootView = root;
        adContentView = column;
        adContainer = root;
        nativeAdRoot = root;
        nativeAdContainer = column;
        return root;
    }

    public void setButtonLevel(int level) {
        buttonLevel = level;
    }

    public void showAdLogo(boolean hide, String logoUrl, String platform, Context context) {
        // Does nothing before any build, because adInfoView is set only by buildNativeViews.
        if (adInfoView != null) adInfoView.setAdLogo(hide, logoUrl, platform, context);
    }

    public void initNativeView(Context context, Object nativeAd, int adType, AdAllConfig config) {
        // Only the config is kept; the tree is then rebuilt, discarding the views of any earlier
        // call.
        adConfig = config;
        buildNativeViews(context);
    }

    public void prepareNativeAdView(Context context, Object nativeAd, int adType, AdAllConfig config) {
        // These three entry points all end in initNativeView, so an override of initNativeView
        // changes each of them.
        initNativeView(context, nativeAd, adType, config);
    }

    public void initNativeAdView(Context context, Object nativeAd, int adType, AdAllConfig config) {
        initNativeView(context, nativeAd, adType, config);
    }

    public void buildAdView(Context context, Object nativeAd, int adType, AdAllConfig config) {
        initNativeView(context, nativeAd, adType, config);
    }

    public void showAdInfo(boolean hide, String logoUrl, String platform, Context context) {
        // The three logo aliases all go through showAdLogo and share its null check on adInfoView.
        showAdLogo(hide, logoUrl, platform, context);
    }

    public void showLogo(boolean hide, String logoUrl, String platform, Context context) {
        showAdLogo(hide, logoUrl, platform, context);
    }

    public void setAdLogo(boolean hide, String logoUrl, String platform, Context context) {
        showAdLogo(hide, logoUrl, platform, context);
    }

    public void showLogoBitmap(boolean hide, android.graphics.Bitmap bitmap, String platform, Context context) {
        // Bitmap counterpart of showAdLogo, with the same guard for an unbuilt tree.
        if (adInfoView != null) adInfoView.setLogoBitmap(hide, bitmap, platform, context);
    }

    public void applyBtnLevel(int level) {
        // Both aliases only store the level through setButtonLevel.
        setButtonLevel(level);
    }

    public void setBtnLevel(int level) {
        setButtonLevel(level);
    }

    public void attachAdView(Context context, View view, int adType) {
        // Popup aliases: each replaces any open dialog with a new one showing the given view.
        showAdDialog(context, view, adType);
    }

    public void showPopupAd(Context context, View view, int adType) {
        showAdDialog(context, view, adType);
    }

    public void closeAd() {
        // All four close aliases run dismissAdDialog, which does nothing when no dialog is held.
        dismissAdDialog();
    }

    public void dismissDialog() {
        dismissAdDialog();
    }

    public void closeAdDialog() {
        dismissAdDialog();
    }

    public void dismissPopupAd() {
        dismissAdDialog();
    }

    /** 插屏/全屏的自渲染广告在对话框里显示 */
    public void showAdDialog(Context context, View view, int adType) {
        // Closes the previous dialog first so at most one is held and the old one does not stay on
        // screen.
        dismissAdDialog();
        // A view can have only one parent, so it is detached from its earlier container; otherwise
        // setContentView would throw.
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        adDialog = new Dialog(context);
        adDialog.setContentView(view);
        adDialog.show();
    }

    public void showInDialog(Context context, View view, int adType) {
        showAdDialog(context, view, adType);
    }

    public void dismissAdDialog() {
        // isShowing skips dismiss on a dialog already closed, and the field is cleared either way.
        if (adDialog != null && adDialog.isShowing()) adDialog.dismiss();
        adDialog = null;
    }

    public View getBannerView() { return bannerView; }

    public View getFeedView() { return feedView; }

    public View getFeedView(Context context) { return feedView; }

    /**
     * adType and context are ignored; this returns the tree from the last build, or null before
     * any build.
     */
    public View getRenderAdView(int adType, Context context) { return adView; }

    public View getRenderView() { return adView; }

    /**
     * Routes through getRenderAdView so that an override of that method applies here too.
     */
    public View getRenderView(int adType, Context context) { return getRenderAdView(adType, context); }

    /** 自渲染广告展示: the network's own native show puts the ad into the config's container. */
    public void showRenderBannerAd(Context context, AdAllConfig config) {
        // All three render show methods run showNativeAd, which is empty in this class.
        showNativeAd(context, config);
    }

    public void showRenderFeedAd(Context context, AdAllConfig config) {
        showNativeAd(context, config);
    }

    public void showRenderSplashAd(Context context, AdAllConfig config) {
        showNativeAd(context, config);
    }

    public void destroy() {
        // destroy, destroyAds and release all reach destroyAll, which only closes the popup; the
        // views and configs stay referenced.
        destroyAll();
    }

    public void destroyAds() {
        destroyAll();
    }

    public void destroyAll() {
        dismissAdDialog();
    }

    public void release() {
        destroyAll();
    }
    /**
     * Empty hooks whose signatures carry per-network callback types from the callback package; on
     * this class a call returns without invoking its callback.
     */
    public void loadFeedAd(int feedType, android.content.Context context, com.mirerex.ad.utils.AdAllConfig configs, callback.OctopusAdListener feedCallback) { }
    public void loadSplashAd(android.content.Context context, com.mirerex.ad.utils.AdAllConfig adAllConfig, callback.SplashAdCallback call) { }
    public void loadRewardAd(android.content.Context context, com.mirerex.ad.utils.AdAllConfig adAllConfig, callback.MentaRewardListener call) { }
    public void loadBannerAd(android.content.Context context, com.mirerex.ad.utils.AdAllConfig adAllConfig, callback.BannerAdCallback callback) { }
    public void loadFeedAd(android.content.Context context, com.mirerex.ad.utils.AdAllConfig adAllConfig, callback.FeedAdCallback callback) { }
    public void loadInterstitialAd(android.content.Context context, com.mirerex.ad.utils.AdAllConfig adAllConfig, callback.InterstitialAdCallback callback) { }
    public void showSplashAd(android.content.Context context, com.mirerex.ad.utils.AdAllConfig adAllConfig) { }
    public void showBannerAd(android.content.Context context, com.mirerex.ad.utils.AdAllConfig adAllConfig) { }
    public void showFeedAd(android.content.Context context, com.mirerex.ad.utils.AdAllConfig adAllConfig) { }
    public void showRewardAd(android.content.Context context, com.mirerex.ad.utils.AdAllConfig adAllConfig) { }
    public void loadNativeAd(int adType, android.content.Context context, com.mirerex.ad.utils.AdAllConfig adAllConfig, callback.AdLoadCallback callback) { }
    public void showNativeAd(android.content.Context context, com.mirerex.ad.utils.AdAllConfig adAllConfig) { }
    public void showLoadedInterstitial(android.content.Context context) { }
    public void preloadInterstitialAd(android.content.Context context, com.mirerex.ad.utils.AdAllConfig adAllConfig, callback.InterstitialAdCallback callback) { }
    public void warmUp(android.content.Context context, com.mirerex.ad.utils.AdAllConfig config) { }
    public void loadWithType(int adType, android.content.Context context, com.mirerex.ad.utils.AdAllConfig config, callback.AdLoadCallback callback) { }
    public void showSplash(android.content.Context context, com.mirerex.ad.utils.AdAllConfig config) { }
    public void showBanner(android.content.Context context, com.mirerex.ad.utils.AdAllConfig config) { }
    public void showDraw(android.content.Context context, com.mirerex.ad.utils.AdAllConfig config) { }
    public void showRewardVideo(android.content.Context context, com.mirerex.ad.utils.AdAllConfig config) { }
    public void showInterstitial(android.content.Context context) { }
    public void loadSplash(android.content.Context context, com.mirerex.ad.utils.AdAllConfig config, callback.SplashCallback callback) { }
    public void loadBanner(android.content.Context context, com.mirerex.ad.utils.AdAllConfig config, callback.BannerCallback callback) { }
    public void loadDraw(android.content.Context context, com.mirerex.ad.utils.AdAllConfig config, callback.DrawCallback callback) { }
    public void loadInterstitial(android.content.Context context, com.mirerex.ad.utils.AdAllConfig config, callback.InterstitialCallback callback) { }
    public void loadRewardVideo(android.content.Context context, com.mirerex.ad.utils.AdAllConfig config, callback.LiteRewardListener callback) { }
}
