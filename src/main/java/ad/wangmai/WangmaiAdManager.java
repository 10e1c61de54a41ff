/*
 * Acts as a single shared bridge between the host app's ad callbacks and the ad SDK's objects for
 * self-rendered native, splash, template (express), interstitial and reward-video ads. Each load
 * method stores the caller's listener in a field, builds a WMAdSlot from the AdAllConfig, and
 * creates the SDK object with an anonymous listener that forwards SDK events to that stored
 * callback. The matching show or create method later reads what the load left behind: the SDK
 * object, the native response captured in onNativePresent, or the view from onRenderSuccess. Load
 * must therefore run before show, and each format has one slot of state, so a second load replaces
 * the first. The dismissed flag is reset by every load and show, and it lets only one splash
 * dismissal through per cycle.
 */
package ad.wangmai;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mirerex.ad.adManager.BaseAdManager2;
import com.mirerex.ad.utils.AdAllConfig;
import com.mirerex.ad.utils.Platform;
import com.mirerex.ad.utils.ScreenUtils;
import com.mirerex.ad.utils.ViewGroupFactory;
import com.mirerex.ad.view.CountDownView;
import com.mirerex.ad.view.NativeFeedAdInfoView;
import com.wangmai.appsdkdex.ads.WMAdInterstitial;
import com.wangmai.appsdkdex.ads.WMAdNativeExpress;
import com.wangmai.appsdkdex.ads.WMAdNativePot;
import com.wangmai.appsdkdex.ads.WMAdRewardVideo;
import com.wangmai.appsdkdex.ads.WMAdSplashad;
import com.wangmai.common.Ilistener.XAdInterstitialListener;
import com.wangmai.common.Ilistener.XAdNativeExpressListener;
import com.wangmai.common.Ilistener.XAdNativePotListener;
import com.wangmai.common.Ilistener.XAdRewardVideoListener;
import com.wangmai.common.Ilistener.XAdSplashListener;
import com.wangmai.common.bean.WMAdSlot;
import com.wangmai.common.nativepot.AdBaseInfo;
import com.wangmai.common.nativepot.HtmlBean;
import com.wangmai.common.nativepot.NativeWMResponse;
import com.wangmai.common.nativepot.WMVideoBean;
import com.wangmai.common.nativepot.WMVideoControl;
import com.wangmai.common.nativepot.WMVideoListener;
import com.wangmai.common.nativepot.WMVideoOption;
import com.wangmai.common.utils.Utils;

import callback.ExpressAdCallback;
import callback.InterstitialAdCallback;
import callback.MaiMaiAdListener;
import callback.MaiMaiRewardListener;
import callback.SplashAdCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The three native render methods share rendering state inherited from BaseAdManager2:
 * adContainer, mediaContainer, placeholderView, clickView, countDownView, skipTextView, closeView,
 * adInfoView and adConfig. Whichever of them ran last owns those views.
 */
public class WangmaiAdManager extends BaseAdManager2 {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    public static volatile WangmaiAdManager instance = null;
    public boolean requested = false;
    public String TAG = "MaiMaiInitManager";
    public WMVideoControl videoControl;
    /**
     * Set only in the native listener's onNativePresent. Each of showNativeAd, createNativeView
     * and createAdView does nothing, or returns null, while it is still null.
     */
    public NativeWMResponse nativeResponse;

    /**
     * Each load call builds a new SDK object and overwrites the matching field. The getters and
     * show methods then see only the most recent load for that format.
     */
    public WMAdNativePot nativePot;
    public WMAdSplashad splashAd;
    public WMAdInterstitial interstitial;
    public WMAdNativeExpress nativeExpress;
    public WMAdRewardVideo rewardVideo;

    /**
     * Listeners captured by the load methods. The anonymous SDK listeners read these fields when
     * an event fires, not when they were created, so a later load redirects events from an earlier
     * SDK object to the newer callback.
     */
    public MaiMaiRewardListener rewardCallback;
    public SplashAdCallback splashCallback;
    public ExpressAdCallback expressCallback;
    public InterstitialAdCallback interstitialCallback;
    public MaiMaiAdListener nativeCallback;

    /**
     * Recorded by loadNativeAd. showNativeAd and createNativeView read this field, while
     * createAdView uses its own parameter.
     */
    public int adType;
    /**
     * Cleared by every load and show call and set only by the splash onAdDismissed handler.
     * Repeated SDK dismissals are dropped until the next load or show resets the flag.
     */
    public boolean dismissed = false;
    /**
     * Holds the view delivered by the express onRenderSuccess. showExpressView refuses to show
     * anything while this is null.
     */
    public View renderedView;

    public static WangmaiAdManager getInstance() {
        // The first check avoids locking once the instance exists. The second check, made inside
        // the lock, stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (WangmaiAdManager.class) {
                if (instance == null) {
                    instance = new WangmaiAdManager();
                }
            }
        }
        return instance;
    }

    /**
     * The constructor is public, so callers can still create separate instances; only getInstance
     * hands out the shared one.
     */
    public WangmaiAdManager() {
    }

    public WMAdNativePot getNativePot() {
        return nativePot;
    }

    public WMAdRewardVideo getRewardVideo() {
        return rewardVideo;
    }

    public WMAdSplashad getSplashAd() {
        return splashAd;
    }

    //显示信息流广告
    public void showNativeAd(Context context, AdAllConfig config) {
        // adContainer 是自渲染的view
        dismissed = false;
        // Turns the response captured by loadNativeAd into views, wires clicks, countdown and
        // close handling, then either embeds the result in the caller's group or shows it as a
        // popup. Calling it before onNativePresent does nothing.
        if (nativeResponse != null) {
            // A target view group is required, except for half-screen and full-screen types, which
            // are shown through showPopupAd instead. Any other type without a group returns before
            // any view is built.
            if (config.getViewGroup() != null) {

            } else if (adType == Platform.adTyphalf || adType == Platform.adTypFull) { //全屏、插屏不需要容器
            } else {
                return;
            }
            // initNativeView receives the material info, type and config before adContentView,
            // placeholderView and mediaContainer are used below, so it must stay ahead of
            // bindToAdContainer.
            adContainer = nativeResponse.buildContainer();
            AdBaseInfo nativeInfo = nativeResponse.getBaseInfo();
            initNativeView(context, nativeInfo, adType,config);
            nativeResponse.bindToAdContainer(adContainer, adContentView);
            // The placeholder is hidden and the media area revealed before material views are
            // added, so the media is what shows inside the bound container.
            placeholderView.setVisibility(View.GONE);
            mediaContainer.setVisibility(View.VISIBLE);


            switch (nativeInfo.getMaterialType()) {
                case NORMAL:
                    int imgWidth;
                    // A missing or non-positive picture width becomes -1, which is MATCH_PARENT in
                    // ViewGroup.LayoutParams, so the image fills the container's width.
                    if (nativeInfo.getPictureWidth() <= 0){
                        imgWidth = -1;
                    }  else {
                        imgWidth = nativeInfo.getPictureWidth();
                    }
                    int imgHeight;
                    // A missing height falls back to 240 dp converted to pixels. For example, at
                    // density 3 this is 720 px.
                    if (nativeInfo.getPictureHeight() <= 0){
                        imgHeight = Utils.dip2px(context, 240);
                    }  else {
                        imgHeight = nativeInfo.getPictureHeight();
                    }
                    String url = nativeInfo.getImageUrl();
                    // A single image URL takes precedence. Only when it is empty is the URL list
                    // used, and a null or empty list adds no image at all.
                    if (!TextUtils.isEmpty(url)) {
                        ImageView im = new ImageView(context);
                        im.setScaleType(ImageView.ScaleType.FIT_XY);
                        Glide.with(context).load(url).into(im);
                        mediaContainer.addView(im, new ViewGroup.LayoutParams(imgWidth, imgHeight));
                        // The container width follows the image width only on the single-image
                        // path. The list path leaves the width as initNativeView set it.
                        mediaContainer.getLayoutParams().width = imgWidth;
                    } else {
                        List<String> urlList = nativeInfo.getImageUrls();
                        if (urlList != null && urlList.size() != 0) {
                            for (int i = 0; i < urlList.size(); i++) {
                                ImageView im = new ImageView(context);
                                im.setScaleType(ImageView.ScaleType.FIT_XY);
                                Glide.with(context).load(urlList.get(i)).into(im);
                                // Each list image is added at full width and at the shared height,
                                // centred horizontally. All images use the same imgHeight computed
                                // above.
                                mediaContainer.addView(im, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, imgHeight, Gravity.CENTER_HORIZONTAL));
                            }
                        }
                    }
                    // The height is applied on both image paths, even when no image was added. An
                    // empty list still reserves, for example, 720 px at density 3.
                    mediaContainer.getLayoutParams().height = imgHeight;
                    break;
                case VIDEO:
                    // The defaults are the screen width and 200 dp. SDK video dimensions replace
                    // them only when both are positive, so a width of 640 with a height of 0 keeps
                    // the defaults.
                    int videoWidth = ScreenUtils.getScreenWidth(context); //屏幕
                    int videoHeight = Utils.dip2px(context, 200);
                    if (nativeInfo.getVideoWidth() > 0 && nativeInfo.getVideoHeight() > 0){
                        videoWidth = nativeInfo.getVideoWidth();
                        videoHeight = nativeInfo.getVideoHeight();
                    }
                    WMVideoOption videoOption = new WMVideoOption();
                    mediaContainer.getLayoutParams().width = videoWidth;
                    mediaContainer.getLayoutParams().height = videoHeight;
                    // Video starts playing on its own with sound off, whatever the config's volume
                    // setting is. The load methods for other formats pass config.isVolume()
                    // instead.
                    videoOption.setAutoPlay(true);
                    videoOption.setSilence(true);
                    WMVideoBean videoBean = nativeResponse.buildVideoView(videoOption, new WMVideoListener() {
                                @Override
                                public void onStart() {
                                }
                                @Override
                                public void onStop() {
                                }
                                @Override
                                public void onError(String s) {
                                }

                                @Override
                                public void onComplete() {
                                    // Video completion is the only player event forwarded to the
                                    // caller. Start, stop and error are ignored.
                                    if (nativeCallback != null) {
                                        nativeCallback.onComplete();
                                    }
                                }

                            }

                    );

                    // Only the control of the most recently built video is kept, so building
                    // another native view replaces it.
                    videoControl = videoBean.getVideoControl();
                    mediaContainer.addView(videoBean.getVideoView());
                    break;
                case HTML:
                    // HTML material is added without the width or height adjustment made for
                    // images and video.
                    HtmlBean htmlBean = nativeResponse.buildHtmlView();
                    mediaContainer.addView(htmlBean.getView());
            }
            // Only clickView is registered as clickable, so taps on other parts of the container
            // are not reported through onClick.
            List<View> mClickView = new ArrayList<>();
            mClickView.add(clickView);
            nativeResponse.registerClickableViews(mClickView);
            // Show is reported after the material views are attached and clicks are registered.
            nativeResponse.notifyAdViewShow();

            // adConfig is set by loadNativeAd. Without it, countdown, button level and logo setup
            // are skipped entirely.
            if (this.adConfig != null) {
                if (countDownView != null) {
                    try {
                        // A duration that is null or not a number makes parseInt throw; the
                        // exception is swallowed and the countdown keeps its own total time.
                        int duration = Integer.parseInt(this.adConfig.getDuration());
                        countDownView.setmTotalTime(duration);
                    } catch (Exception ignore) {
                    }
                    // The skip text is hidden first. When the close flag is null, it stays hidden
                    // and the countdown visibility is left as it was.
                    countDownView.setSizeLevel(this.adConfig.getBtnLevel());
                    countDownView.setAdType(adType);
                    if (skipTextView != null) {
                        skipTextView.setVisibility(View.GONE);
                    }
                    // Close flag "1" shows the countdown only, "2" shows the skip text only, "3"
                    // hides both, and any other non-null value, such as "0", behaves like "2".
                    if (this.adConfig.getCloseFlag() != null) {
                        if (android.text.TextUtils.equals(this.adConfig.getCloseFlag(), "1")) { //显示倒计时
                            countDownView.setVisibility(View.VISIBLE);
                            if (skipTextView != null) {
                                skipTextView.setVisibility(View.GONE);
                            }
                        } else if (android.text.TextUtils.equals(this.adConfig.getCloseFlag(), "2")) { //显示跳过
                            countDownView.setVisibility(View.GONE);
                            if (skipTextView != null) {
                                skipTextView.setVisibility(View.VISIBLE);
                            }
                        } else if (android.text.TextUtils.equals(this.adConfig.getCloseFlag(), "3")) { //隐藏
                            if (skipTextView != null) {
                                skipTextView.setVisibility(View.GONE);
                            }

                            if (countDownView != null) {
                                countDownView.setVisibility(View.GONE);
                            }
                        } else {
                            countDownView.setVisibility(View.GONE);
                            if (skipTextView != null) {
                                skipTextView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                // Button level is applied whether or not a countdown view exists.
                setBtnLevel(this.adConfig.getBtnLevel());
                // The logo setting is parsed only when it contains a comma. A lone value without a
                // comma, even one equal to Platform.TencentString, falls through to the SDK logo
                // URL branch.
                if (this.adConfig.getLogof() != null && this.adConfig.getLogof() != "" && this.adConfig.getLogof().contains(",")) {
                    List<String> l = Arrays.asList(this.adConfig.getLogof().split(","));
                    // For example, a setting of "x," followed by Platform.TencentString splits
                    // into two entries; the match passes true with an empty URL. Any list without
                    // that entry passes false with an empty URL.
                    if (l.contains(Platform.TencentString)) {
                        if (adInfoView != null) {
                            adInfoView.setAdLogo(true, "", Platform.MaiMai, context);
                        } else {
                            showAdLogo(true, "", Platform.MaiMai, context);
                        }
                    } else {
                        if (adInfoView != null) {
                            adInfoView.setAdLogo(false, "", Platform.MaiMai, context);
                        } else {
                            showAdLogo(false, "", Platform.MaiMai, context);
                        }
                    }
                } else {
                    // With no usable list, the logo URL from the SDK's base info is passed, with
                    // the flag set to false.
                    if (adInfoView != null) {
                        adInfoView.setAdLogo(false, nativeResponse.getBaseInfo().getAdLogoUrl(), Platform.MaiMai, context);
                    } else {
                        showAdLogo(false, nativeResponse.getBaseInfo().getAdLogoUrl(), Platform.MaiMai, context);
                    }
                }
            }

            if (closeView != null) {
                // Autoc "1" clears the caller's view group on close. In every case dismissal is
                // reported when a callback exists. adConfig is read at click time, so a newer load
                // changes this behaviour.
                closeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (android.text.TextUtils.equals(adConfig.getAutoc(), "1")) {
                            if (config != null && config.getViewGroup() != null) {
                                config.getViewGroup().removeAllViews();
                            }
                        }

                        if (nativeCallback != null) {
                            nativeCallback.onAdDismissed();
                        }
                    }
                });
            }

            if (countDownView != null) {
                countDownView.setOnCountDownListener(new CountDownView.CountDownListener() {
                    @Override
                    public void onSkipClick() {
                        Log.e("countDownView", "onSkipClick");
                        // Splash and draw skips only clear the caller's group when autoc is "1".
                        // Half-screen and full-screen skips close the popup through
                        // dismissPopupAd. Banner, feed and bumper only report dismissal.
                        if (adType == Platform.adTypeSplash || adType == Platform.adTypeDraw) {
                            if (android.text.TextUtils.equals(adConfig.getAutoc(), "1")) {
                                if (config != null && config.getViewGroup() != null) {
                                    config.getViewGroup().removeAllViews();
                                }
                            }
                        } else if (adType == Platform.adTyphalf || adType == Platform.adTypFull) {
                            dismissPopupAd();
                        }

                        if (nativeCallback != null) {
                            nativeCallback.onAdDismissed();
                        }
                    }

                    @Override
                    public void onCountDownFinish() {
                        Log.e("countDownView", "onCountDownFinish");
                        // When the countdown ends, only splash and draw types act. Half-screen,
                        // full-screen, banner, feed and bumper types report nothing.
                        if (adType == Platform.adTypeSplash || adType == Platform.adTypeDraw) {
                            if (android.text.TextUtils.equals(adConfig.getAutoc(), "1")){
                                if (config != null && config.getViewGroup() != null) {
                                    config.getViewGroup().removeAllViews();
                                }
                            }

                            // A draw ad with a non-null close flag reports dismissal and shows the
                            // ended text only for flag "2". A draw ad with a null flag matches
                            // neither branch, so nothing is reported.
                            if (adConfig.getCloseFlag() != null && adType == Platform.adTypeDraw) {
                                if (android.text.TextUtils.equals(adConfig.getCloseFlag(), "2")){ //显示跳过
                                    if (skipTextView != null){
                                        skipTextView.setText("广告已结束");
                                    }
                                    if (nativeCallback != null){
                                        nativeCallback.onAdDismissed();
                                    }
                                }
                            } else if (adType == Platform.adTypeSplash && nativeCallback != null) {
                                // A splash ad reports dismissal when its countdown ends, whatever
                                // the close flag.
                                nativeCallback.onAdDismissed();
                            }

                        }
                    }

                    @Override
                    public void onTimeUpdate(int time) {
                        if (skipTextView != null) {
                            // Each tick rewrites the skip text with the remaining seconds, for
                            // example 5 then 4.
                            skipTextView.setText("广告剩余时间" + time + "秒");
                        }
                    }

                    @Override
                    public void onShowChange(boolean show) {

                    }
                });
            }
            // These types are embedded directly into the caller's group after clearing it, so only
            // one ad view stays inside.
            if (adType == Platform.adTypeDraw || adType == Platform.adTypeSplash || adType == Platform.adTypBanner || adType == Platform.adTypFeed || adType == Platform.adTypeVidoeBumper) {
                config.getViewGroup().removeAllViews();
                // If adContainer already has a parent, that parent is added instead, because
                // Android's addView throws when the child is still attached elsewhere.
                if (!(adContainer.getParent() == null)) {
                    config.getViewGroup().addView((ViewGroup) adContainer.getParent());
                }else {
                    config.getViewGroup().addView(adContainer);
                }
            } else if (adType == Platform.adTyphalf || adType == Platform.adTypFull) {
                // Popup types are handed to showPopupAd with the built container and the recorded
                // type, and the caller's group is left untouched.
                showPopupAd(context, adContainer, adType);
            }
        }
    }



    //显示开屏广告
    public void showSplashAd(Context context, AdAllConfig config) {
        // Resetting dismissed lets the next SDK dismissal for this show reach the callback through
        // the guard in loadSplash.
        dismissed = false;
        // Without a callback registered by loadSplash, nothing is shown and nothing is reported.
        if (splashCallback == null) {
            if (splashCallback != null) {
                splashCallback.onFailed(Platform.adNotloaded, Platform.adNotloadedTip);
            }
            return;
        }
        if (splashAd != null) {
            // The SDK splash object from loadSplash is shown inside the caller's group.
            splashAd.show(config.getViewGroup());
        } else {
            splashCallback.onFailed(Platform.adNotloaded, Platform.adNotloadedTip);
        }
    }

    //显示模板渲染广告，view 在渲染成功回调中得到
    public void showExpressView(Context context, AdAllConfig config) {
        // The view shown here comes only from an earlier onRenderSuccess in loadNativeExpress.
        // Calling this before rendering finishes reports not loaded.
        dismissed = false;
        if (renderedView == null) {
            if (expressCallback != null) {
                expressCallback.onFailed(Platform.adNotloaded, Platform.adNotloadedTip);
            }
            return;
        }
        //把view添加到config
        if (config.getViewGroup() != null) {
            // Clearing the group first keeps a single ad view in it. A null group skips this
            // silently, and renderedView must not still be attached to another parent, or addView
            // throws.
            config.getViewGroup().removeAllViews();
            config.getViewGroup().addView(renderedView);
        }
    }

    //显示激励视频
    public void showRewardVideo(Context context, AdAllConfig config) {
        // A callback from loadRewardVideo is required. Without one, the method returns silently,
        // leaving rewardVideo unshown.
        dismissed = false;
        if (rewardCallback == null) {
            if (rewardCallback != null) {
                rewardCallback.onFailed(Platform.adNotloaded, Platform.adNotloadedTip);
            }
            return;
        }
        // The reward object built by the most recent loadRewardVideo is the one shown.
        rewardVideo.show(context);
    }

    public void loadNativeAd(final int adType,Context context, AdAllConfig config, MaiMaiAdListener adListener) {
        // Resets the dismissal guard before a new native request.
        dismissed = false;
        // The type and config are stored before the request so that showNativeAd and the close and
        // countdown listeners can read them later.
        this.adType = adType;
        this.adConfig = config;
        final String slotId = config.getAdUnitId();
        this.nativeCallback = adListener;
        // adListener must not be null, because it is dereferenced here. onRequest fires right
        // away, before the SDK object is even created.
        this.nativeCallback.onRequest();
        // The native slot carries only the slot id, with no size or mute setting.
        final WMAdSlot nativeSet = new WMAdSlot.Builder()
                .setSlotId(slotId)  //广告位ID
                .builder();

        nativePot = new WMAdNativePot(nativeSet, new XAdNativePotListener() {
            @Override
            public void onAdDownloadSuccess() {
            }

            @Override
            public void onAdDownloadFail(String error) {
            }
            //广告请求回调
            @Override
            public void onAdRequest() {
                Log.e("initNativeSelfRendering", "onAdRequest  ");
                // Only this handler checks nativeCallback for null. The others dereference it
                // directly.
                if (nativeCallback != null) {
                    nativeCallback.onAdRequest();
                }
            }

            @Override
            public void onNoAd(String error) {
                Log.e("initNativeSelfRendering", "onNoAd  " + error);
                // No-ad leaves nativeResponse as it was, so an earlier response could still be
                // rendered by a later show call.
                nativeCallback.onNoAd(error);
            }
            //广告加载回调
            @Override
            public void onNativePresent(NativeWMResponse response) {
                Log.e("initNativeSelfRendering", "onNativePresent  ");
                // The response is stored before it is forwarded, so the listener can call
                // showNativeAd or createNativeView from inside onNativePresent.
                nativeResponse = response;
                nativeCallback.onNativePresent(response);
            }

            @Override
            public void onClick() {
                Log.e("initNativeSelfRendering", "onClick  ");
                nativeCallback.onClick();
            }

            @Override
            public void onExposure() {
                Log.e("initNativeSelfRendering", "onExposure  onExposure");
                nativeCallback.onExposure();
            }

        });

    }

    //显示插屏广告
    public void showInterstitial(Context context) {
        // Shows the interstitial built by loadInterstitial or loadInterstitialWithListener,
        // whichever ran last.
        dismissed = false;
        if (interstitial == null) {
            if (interstitialCallback != null) {
                interstitialCallback.onFailed(Platform.adNotloaded, Platform.adNotloadedTip);
            }
            return;
        }
        // A non-null object is shown even if its load has not yet succeeded; readiness is left to
        // the SDK.
        interstitial.show(context);
    }

    public void loadNativeExpress(Context context, AdAllConfig config, ExpressAdCallback adListener) {
        // Stores the express callback and works out the ad size in dp from the caller's view
        // group.
        dismissed = false;
        this.expressCallback = adListener;
        // 350 dp is used only if the view group lookup below throws before width is assigned.
        float widthDrawView = 350;
        float heightDrawView = 0;
        try {
            // A MATCH_PARENT layout size uses the measured size, otherwise the declared size. For
            // example, a measured 1080 px group at density 3 gives 360 dp.
            widthDrawView = ScreenUtils.pxToDp(context, config.getViewGroup().getLayoutParams().width == -1 ? config.getViewGroup().getWidth() : config.getViewGroup().getLayoutParams().width);
            heightDrawView = ScreenUtils.pxToDp(context, config.getViewGroup().getLayoutParams().height == -1 ? config.getViewGroup().getHeight() : config.getViewGroup().getLayoutParams().height);

        } catch (Exception e) {
            // Any failure, such as a null group or null layout params, zeroes the height. The
            // width keeps 350, or the value already computed if only the height line threw.
            heightDrawView = 0;
        }

        // A zero width falls back to the screen width in dp with a 16:9 height. For example, a
        // 1080 px screen at density 3 gives 360 dp and 360 * 9 / 16 = 202.5, which the int cast
        // at setAdSize turns into 202.
        if (widthDrawView == 0) {
            widthDrawView = ScreenUtils.pxToDp(context, ScreenUtils.getScreenWidth(context));
            heightDrawView = widthDrawView * 9 / 16;
        }
        // The float sizes are truncated by the int cast, so 202.5 dp becomes 202.
        WMAdSlot adSlot = new WMAdSlot.Builder()
                .setSlotId(config.getAdUnitId())
                .setMuted(config.isVolume())
                .setAdSize((int) widthDrawView, (int) heightDrawView)
                .builder();
        // onRequest is reported before the SDK object exists, matching the other load paths.
        expressCallback.onRequest();

        nativeExpress = new WMAdNativeExpress(adSlot, new XAdNativeExpressListener() {
            //广告请求回调
            @Override
            public void onAdRequest() {
                expressCallback.onAdRequest();
            }

            @Override
            public void onNoAd(String error) {
                expressCallback.onNoAd(error);
            }

            @Override
            public void onAdDownloadSuccess() {
            }

            @Override
            public void onAdDownloadFail(String error) {
            }
            //渲染成功回调
            @Override
            public void onRenderSuccess(View view, int width, int height) {
                // The view is stored before the callback runs, so showExpressView works when
                // called from inside onRenderSuccess.
                renderedView = view;
                expressCallback.onRenderSuccess(view, width, height);
            }

            // A render failure means no usable ad, so it is reported like onNoAd and the caller
            // moves on to bidding or the next slot.
            @Override
            public void onRenderFailed(String error) {
                expressCallback.onNoAd(error);
            }

            @Override
            public void onADIsVideo(boolean is) {
                // The video flag, click, exposure and close events are forwarded unchanged.
                expressCallback.onADIsVideo(is);
            }

            @Override
            public void onClick() {
                expressCallback.onClick();
            }

            @Override
            public void onExposure() {
                expressCallback.onExposure();
            }

            @Override
            public void onAdClose() {
                expressCallback.onAdClose();
            }
        });

    }


    public void loadInterstitial(Context context, AdAllConfig config, InterstitialAdCallback adListener) {
        // Replaces both the interstitial callback and the object. Any earlier interstitial's
        // events then reach this callback.
        dismissed = false;
        this.interstitialCallback = adListener;

        WMAdSlot adSlot = new WMAdSlot.Builder()
                .setSlotId(config.getAdUnitId())
                .setMuted(config.isVolume())
                .builder();
        // The slot carries only the id and the mute choice from config.isVolume().
        interstitialCallback.onRequest();

        interstitial = new WMAdInterstitial(adSlot, new XAdInterstitialListener() {
            //广告请求回调
            @Override
            public void onAdRequest() {
                interstitialCallback.onAdRequest();
            }

            @Override
            public void onNoAd(String error) {
                interstitialCallback.onNoAd(error);
            }

            @Override
            public void onAdDownloadSuccess() {
            }

            @Override
            public void onAdDownloadFail(String error) {
            }
            //曝光回调
            @Override
            public void onExposure() {
                interstitialCallback.onExposure();
            }

            @Override
            public void onClick() {
                interstitialCallback.onClick();
            }

            @Override
            public void onExposureFailed(String error) {
                // An exposure failure is reported through onFailed with the render-failure code,
                // and the SDK's error text is passed on.
                interstitialCallback.onFailed(Platform.getonRenderFail, error);
            }

            @Override
            public void onAdClose() {
                interstitialCallback.onAdClose();
            }
        });

        // Loading starts only after the listener is attached, so no early event is missed.
        interstitial.load();

    }

    public void loadRewardVideo(Context context, AdAllConfig config, MaiMaiRewardListener adListener) {
        // adListener must not be null, because onRequest is called on it at once.
        dismissed = false;
        this.rewardCallback = adListener;
        this.rewardCallback.onRequest();

        // The orientation value is passed to the SDK as given, together with the mute choice.
        WMAdSlot adSlot = new WMAdSlot.Builder()
                .setSlotId(config.getAdUnitId())
                .setOrientation(2)
                .setMuted(config.isVolume())
                .builder();

        rewardVideo = new WMAdRewardVideo(adSlot, new XAdRewardVideoListener() {
            //请求广告回调
            @Override
            public void onAdRequest() {
                rewardCallback.onAdRequest();
            }

            @Override
            public void onNoAd(String error) {
                rewardCallback.onNoAd(error);
            }

            @Override
            public void onAdDownloadSuccess() {
            }

            @Override
            public void onAdDownloadFail(String error) {

            }
            //加载成功
            @Override
            public void onAdLoad() {
                rewardCallback.onAdLoad();
            }

            @Override
            public void onVideoComplete() {
                rewardCallback.onVideoComplete();
            }

            @Override
            public void onVideoError(String error) {
                rewardCallback.onVideoError(error);
            }
            //激励视频奖励发放回调
            @Override
            public void onRewarded(boolean rewardValid, Bundle bundle) {
                // The reward validity and the SDK's extra bundle are passed through without being
                // checked here.
                rewardCallback.onRewarded(rewardValid, bundle);
            }

            @Override
            public void onExposure() {
                rewardCallback.onExposure();
            }

            @Override
            public void onExposureFailed(String error) {
                // As with interstitials, a failed exposure becomes onFailed with the
                // render-failure code.
                rewardCallback.onFailed(Platform.getonRenderFail, error);
            }

            @Override
            public void onClick() {
                rewardCallback.onClick();
            }

            @Override
            public void onAdClose() {
                rewardCallback.onAdClose();
            }
        });

        // load runs after construction, so the listener is in place before any event.
        rewardVideo.load();
    }

    public void loadSplash(Context context, AdAllConfig config, SplashAdCallback adListener) {
        // Stores the splash callback that showSplashAd requires.
        dismissed = false;
        splashCallback = adListener;
        // Sizes are in pixels, unlike the dp sizes of the express path. MATCH_PARENT uses the
        // measured size, which Android reports as 0 before layout. There is no try block, so a
        // null group throws before onRequest.
        int w = config.getViewGroup().getLayoutParams().width == -1 ? config.getViewGroup().getWidth() : config.getViewGroup().getLayoutParams().width;
        int h = config.getViewGroup().getLayoutParams().height == -1 ? config.getViewGroup().getHeight() : config.getViewGroup().getLayoutParams().height;
        splashCallback.onRequest();
        // A new splash object replaces the old one before loading, so showSplashAd always shows
        // the newest.
        splashAd = new WMAdSplashad();
        WMAdSlot adSlot = new WMAdSlot.Builder()
                .setSlotId(config.getAdUnitId())
                .setAdSize(w, h)
                .setMuted(config.isVolume())
                .builder();

        //加载开屏广告
        splashAd.load(adSlot, new XAdSplashListener() {
            //请求广告回调
            @Override
            public void onAdRequest() {
                splashCallback.onAdRequest();
            }

            @Override
            public void onNoAd(String error) {
                splashCallback.onNoAd(error);
            }

            @Override
            public void onAdDownloadSuccess() {

            }

            @Override
            public void onAdDownloadFail(String error) {

            }
            //曝光回调
            @Override
            public void onExposure() {
                splashCallback.onExposure();
            }

            @Override
            public void onClick() {
                splashCallback.onClick();
            }

            @Override
            public void onExposureFailed(String error) {
                splashCallback.onFailed(Platform.getonRenderFail, error);
            }
            //关闭广告
            @Override
            public void onAdDismissed() {
                Log.e(TAG, "  onAdDismissed ");
                // Only the first dismissal after a load or show is forwarded. Later SDK calls are
                // ignored until dismissed is reset.
                if (!dismissed) {
                    dismissed = true;
                    splashCallback.onAdDismissed();
                }
            }

            @Override
            public void onAdZoomOut() {
                // Zoom-out events are forwarded unchanged.
                splashCallback.onAdZoomOut();
            }

            @Override
            public void onAdZoomOutClick() {
                splashCallback.onAdZoomOutClick();
            }

            @Override
            public void onAdZoomOutDismissed() {
                splashCallback.onAdZoomOutDismissed();
            }
        });

    }


    //显示插屏广告
    public void presentInterstitial(Context context) {
        // Same path as showInterstitial: not loaded is reported when no interstitial object
        // exists, and otherwise the newest one is shown.
        dismissed = false;
        if (interstitial == null) {
            if (interstitialCallback != null) {
                interstitialCallback.onFailed(Platform.adNotloaded, Platform.adNotloadedTip);
            }
            return;
        }
        interstitial.show(context);
    }


    public void loadInterstitialWithListener(Context context, AdAllConfig config, InterstitialAdCallback adListener) {
        dismissed = false;
        // Builds the same slot and forwarding listener as loadInterstitial and overwrites the same
        // two fields, so whichever of the two ran last wins.
        this.interstitialCallback = adListener;
        WMAdSlot adSlot = new WMAdSlot.Builder()
                .setSlotId(config.getAdUnitId())
                .setMuted(config.isVolume())
                .builder();

        interstitialCallback.onRequest();
        interstitial = new WMAdInterstitial(adSlot, new XAdInterstitialListener() {
            //请求广告回调
            @Override
            public void onAdRequest() {
                interstitialCallback.onAdRequest();
            }

            @Override
            public void onNoAd(String error) {
                interstitialCallback.onNoAd(error);
            }

            @Override
            public void onAdDownloadSuccess() {

            }

            @Override
            public void onAdDownloadFail(String error) {

            }
            //曝光回调
            @Override
            public void onExposure() {
                interstitialCallback.onExposure();
            }

            @Override
            public void onClick() {
                interstitialCallback.onClick();
            }

            @Override
            public void onExposureFailed(String error) {
                interstitialCallback.onFailed(Platform.getonRenderFail, error);
            }

            @Override
            public void onAdClose() {
                interstitialCallback.onAdClose();
            }
        });
        // Loading begins once the listener is attached.
        interstitial.load();
    }

    public WMAdInterstitial getInterstitial() {
        return interstitial;
    }

    public WMAdNativeExpress getNativeExpress() {
        return nativeExpress;
    }

    public void destroyAll() {
        // Objects are destroyed in order: interstitial, express, reward, splash, then native. An
        // exception from one skips the rest and is swallowed.
        try {
            // The fields keep their destroyed objects afterwards, so the getters still return them
            // until the next load.
            if (interstitial != null) {
                interstitial.destroy();
            }
            if (nativeExpress != null) {
                nativeExpress.destroy();
            }
            if (rewardVideo != null) {
                rewardVideo.destroy();
            }
            if (splashAd != null) {
                splashAd.destroy();
            }
            if (nativePot != null) {
                nativePot.destroy();
            }

        } catch (Exception e) {
        }
    }

    public View getRenderedView() {
        // Returns null until an express render succeeds. Afterwards it returns the last rendered
        // view.
        if (renderedView != null)
            return renderedView;
        return null;
    }


    public View createNativeView(final int adType,Context context){
        // 使用加载时记录的广告类型 this.adType
        final AdAllConfig config = new AdAllConfig();
        config.setViewGroup(ViewGroupFactory.createViewGroup(context));

        if (nativeResponse != null) {
            // The group always comes from ViewGroupFactory, so the null branch matters only if the
            // factory returns null.
            if (config.getViewGroup() != null) {

            } else if (this.adType == Platform.adTyphalf || this.adType == Platform.adTypFull) { //全屏、插屏不需要容器
            } else {
                return null;
            }
            // The container, material and click wiring follow the same steps as showNativeAd.
            adContainer = nativeResponse.buildContainer();
            AdBaseInfo nativeInfo = nativeResponse.getBaseInfo();
            initNativeView(context, nativeInfo, this.adType,config);
            nativeResponse.bindToAdContainer(adContainer, adContentView);
            placeholderView.setVisibility(View.GONE);
            mediaContainer.setVisibility(View.VISIBLE);

            switch (nativeInfo.getMaterialType()) {
                case NORMAL:
                    int imgWidth;
                    if (nativeInfo.getPictureWidth() <= 0){
                        imgWidth = -1;
                    }  else {
                        imgWidth = nativeInfo.getPictureWidth();
                    }
                    int imgHeight;
                    if (nativeInfo.getPictureHeight() <= 0){
                        imgHeight = Utils.dip2px(context, 240);
                    }  else {
                        imgHeight = nativeInfo.getPictureHeight();
                    }
                    String url = nativeInfo.getImageUrl();
                    if (!TextUtils.isEmpty(url)) {
                        ImageView im = new ImageView(context);
                        im.setScaleType(ImageView.ScaleType.FIT_XY);
                        Glide.with(context).load(url).into(im);
                        mediaContainer.addView(im, new ViewGroup.LayoutParams(imgWidth,imgHeight));
                        mediaContainer.getLayoutParams().width = imgWidth;
                    } else {
                        List<String> urlList = nativeInfo.getImageUrls();
                        if (urlList != null && urlList.size() != 0) {
                            for (int i = 0; i < urlList.size(); i++) {
                                ImageView im = new ImageView(context);
                                im.setScaleType(ImageView.ScaleType.FIT_XY);
                                Glide.with(context).load(urlList.get(i)).into(im);
                                mediaContainer.addView(im, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, imgHeight, Gravity.CENTER_HORIZONTAL));
                            }
                        }
                    }
                    mediaContainer.getLayoutParams().height = imgHeight;
                    break;
                case VIDEO:
                    int videoWidth = ScreenUtils.getScreenWidth(context); //屏幕
                    int videoHeight = Utils.dip2px(context, 200);
                    if (nativeInfo.getVideoWidth() > 0 && nativeInfo.getVideoHeight() > 0){
                        videoWidth = nativeInfo.getVideoWidth();
                        videoHeight = nativeInfo.getVideoHeight();
                    }
                    WMVideoOption videoOption = new WMVideoOption();
                    mediaContainer.getLayoutParams().width = videoWidth;
                    mediaContainer.getLayoutParams().height = videoHeight;
                    videoOption.setAutoPlay(true);
                    videoOption.setSilence(true);
                    WMVideoBean videoBean = nativeResponse.buildVideoView(videoOption, new WMVideoListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onStop() {
                                }

                                @Override
                                public void onError(String s) {
                                }

                                @Override
                                public void onComplete() {
                                    if (nativeCallback != null) {
                                        nativeCallback.onComplete();
                                    }
                                }
                            }

                    );
                    videoControl = videoBean.getVideoControl();
                    mediaContainer.addView(videoBean.getVideoView());
                    break;
                case HTML:
                    HtmlBean htmlBean = nativeResponse.buildHtmlView();
                    mediaContainer.addView(htmlBean.getView());
            }
            List<View> mClickView = new ArrayList<>();
            mClickView.add(clickView);
            nativeResponse.registerClickableViews(mClickView);
            nativeResponse.notifyAdViewShow();

            // This path sets the countdown duration, size and type but leaves the close-flag
            // visibility and skip text untouched.
            if (this.adConfig != null) {
                if (countDownView != null){
                    try {
                        int duration = Integer.parseInt(this.adConfig.getDuration());
                        countDownView.setmTotalTime(duration);
                    } catch (Exception ignore){
                    }
                    countDownView.setSizeLevel(this.adConfig.getBtnLevel());
                    countDownView.setAdType(this.adType);
                }
                setBtnLevel(this.adConfig.getBtnLevel());
                // Logo rules match showNativeAd: only a comma-separated list is searched for
                // Platform.TencentString.
                if (this.adConfig.getLogof() != null && this.adConfig.getLogof() != "" && this.adConfig.getLogof().contains(",")){
                    List<String> l = Arrays.asList(this.adConfig.getLogof().split(","));
                    if (l.contains(Platform.TencentString)){
                        if (adInfoView != null) {
                            adInfoView.setAdLogo(true, "",Platform.MaiMai,context);
                        } else {
                            showAdLogo(true, "",Platform.MaiMai,context);
                        }
                    } else {
                        if (adInfoView != null) {
                            adInfoView.setAdLogo(false, "",Platform.MaiMai,context);
                        } else {
                            showAdLogo(false, "",Platform.MaiMai,context);
                        }
                    }
                } else {
                    if (adInfoView != null){
                        adInfoView.setAdLogo(false, nativeResponse.getBaseInfo().getAdLogoUrl(),Platform.MaiMai,context);
                    } else {
                        showAdLogo(false, nativeResponse.getBaseInfo().getAdLogoUrl(),Platform.MaiMai,context);
                    }
                }

            }

            if (closeView != null){
                // Close only reports dismissal. Clearing or detaching the returned view is left to
                // the caller.
                closeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (nativeCallback != null) {
                            nativeCallback.onAdDismissed();
                        }
                    }
                });
            }

            if (countDownView != null){
                // Skip reports dismissal for every type. The countdown end reports it only for
                // splash, and the remaining-time ticks are ignored.
                countDownView.setOnCountDownListener(new CountDownView.CountDownListener() {
                    @Override
                    public void onSkipClick() {
                        Log.e("countDownView","onSkipClick");
                        if (nativeCallback != null) {
                            nativeCallback.onAdDismissed();
                        }
                    }

                    @Override
                    public void onCountDownFinish() {
                        Log.e("countDownView","onCountDownFinish");
                        // WangmaiAdManager.this is spelled out so that the stored type is read,
                        // not the method's parameter.
                        if (WangmaiAdManager.this.adType == Platform.adTypeSplash && nativeCallback != null) {
                            nativeCallback.onAdDismissed();
                        }
                    }

                    @Override
                    public void onTimeUpdate(int time) {
                    }

                    @Override
                    public void onShowChange(boolean show) {

                    }
                });
            }

                // Any unlisted type drops the built view and returns null.
                if (this.adType == Platform.adTypeDraw || this.adType == Platform.adTypeSplash || this.adType == Platform.adTypBanner || this.adType == Platform.adTypFeed  || this.adType == Platform.adTypeVidoeBumper){
                    return adContainer;

                } else if (this.adType == Platform.adTyphalf || this.adType == Platform.adTypFull) {
                    //直接返回view 由客户自己处理
                    return adContainer;
                }




        }

        return null;
    }


    /**
     * Produces a centred FrameLayout size with a 6.4 to 1 width-to-height ratio.
     */
    private FrameLayout.LayoutParams buildLayoutParams(ViewGroup mAdContainer, Activity activity) {
        //宽高比 6.4:1
        if (mAdContainer.getLayoutParams().height > 0){
            // A positive declared height sets the width. For example, a height of 100 gives
            // round(640.0), so 640.
            int height = mAdContainer.getLayoutParams().height;
            return new FrameLayout.LayoutParams(Math.round(height * 6.4F), height,
                    Gravity.CENTER_HORIZONTAL);
        } else {
            Point si = new Point();

            // Otherwise the width drives the size. MATCH_PARENT is replaced by the measured width
            // once it is non-zero, so 1080 gives a height of round(168.75), which is 169.
            int targetW = mAdContainer.getLayoutParams().width;
            if (targetW == -1 && mAdContainer.getWidth() != 0){
                targetW = mAdContainer.getWidth();
            }
            // An unmeasured MATCH_PARENT width stays -1, and round(-0.15625) gives a height of 0.
            int targetH = Math.round(targetW / 6.4F);
            return new FrameLayout.LayoutParams(targetW, targetH, Gravity.CENTER_HORIZONTAL);
        }

    }

    public View createAdView(final int adType,Context context){
        // Like createNativeView, but it uses the adType parameter throughout, starts from a group
        // that matches its parent in both directions, and keeps showNativeAd's close-flag
        // visibility rules.
        final AdAllConfig config = new AdAllConfig();
        config.setViewGroup(ViewGroupFactory.createViewGroupMatchAll(context));

        // Returns null when no native response has arrived yet.
        if (nativeResponse != null) {
            if (config.getViewGroup() != null) {

            } else if (adType == Platform.adTyphalf || adType == Platform.adTypFull) { //全屏、插屏不需要容器
            } else {
                return null;
            }
            adContainer = nativeResponse.buildContainer();
            AdBaseInfo nativeInfo = nativeResponse.getBaseInfo();
            initNativeView(context, nativeInfo, adType,config);
            // The container built here replaces adContainer, so views made by earlier render calls
            // lose their reference.
            nativeResponse.bindToAdContainer(adContainer, adContentView);
            placeholderView.setVisibility(View.GONE);
            mediaContainer.setVisibility(View.VISIBLE);

            switch (nativeInfo.getMaterialType()) {
                case NORMAL:
                    int imgWidth;
                    if (nativeInfo.getPictureWidth() <= 0){
                        imgWidth = -1;
                    }  else {
                        imgWidth = nativeInfo.getPictureWidth();
                    }
                    int imgHeight;
                    if (nativeInfo.getPictureHeight() <= 0){
                        imgHeight = Utils.dip2px(context, 240);
                    }  else {
                        imgHeight = nativeInfo.getPictureHeight();
                    }
                    String url = nativeInfo.getImageUrl();
                    if (!TextUtils.isEmpty(url)) {
                        ImageView im = new ImageView(context);
                        im.setScaleType(ImageView.ScaleType.FIT_XY);
                        Glide.with(context).load(url).into(im);
                        mediaContainer.addView(im, new ViewGroup.LayoutParams(imgWidth,imgHeight));
                        mediaContainer.getLayoutParams().width = imgWidth;
                    } else {
                        List<String> urlList = nativeInfo.getImageUrls();
                        if (urlList != null && urlList.size() != 0) {
                            for (int i = 0; i < urlList.size(); i++) {
                                ImageView im = new ImageView(context);
                                im.setScaleType(ImageView.ScaleType.FIT_XY);
                                Glide.with(context).load(urlList.get(i)).into(im);
                                mediaContainer.addView(im, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, imgHeight, Gravity.CENTER_HORIZONTAL));
                            }
                        }
                    }
                    mediaContainer.getLayoutParams().height = imgHeight;
                    break;
                case VIDEO:
                    int videoWidth = ScreenUtils.getScreenWidth(context); //屏幕
                    int videoHeight = Utils.dip2px(context, 200);
                    if (nativeInfo.getVideoWidth() > 0 && nativeInfo.getVideoHeight() > 0){
                        videoWidth = nativeInfo.getVideoWidth();
                        videoHeight = nativeInfo.getVideoHeight();
                    }
                    WMVideoOption videoOption = new WMVideoOption();
                    mediaContainer.getLayoutParams().width = videoWidth;
                    mediaContainer.getLayoutParams().height = videoHeight;
                    videoOption.setAutoPlay(true);
                    videoOption.setSilence(true);
                    WMVideoBean videoBean = nativeResponse.buildVideoView(videoOption, new WMVideoListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onStop() {
                                }

                                @Override
                                public void onError(String s) {
                                }

                                @Override
                                public void onComplete() {
                                    if (nativeCallback != null) {
                                        nativeCallback.onComplete();
                                    }
                                }
                            }

                    );
                    videoControl = videoBean.getVideoControl();
                    mediaContainer.addView(videoBean.getVideoView());
                    break;
                case HTML:
                    HtmlBean htmlBean = nativeResponse.buildHtmlView();
                    mediaContainer.addView(htmlBean.getView());
            }
            List<View> mClickView = new ArrayList<>();
            mClickView.add(clickView);
            nativeResponse.registerClickableViews(mClickView);
            nativeResponse.notifyAdViewShow();

            if (this.adConfig != null) {
                if (countDownView != null){
                    try {
                        int duration = Integer.parseInt(this.adConfig.getDuration());
                        countDownView.setmTotalTime(duration);
                    } catch (Exception ignore){
                    }
                    countDownView.setSizeLevel(this.adConfig.getBtnLevel());
                    // The countdown gets the parameter type, which may differ from the type
                    // recorded at load time.
                    countDownView.setAdType(adType);

                    // The visibility table matches showNativeAd: "1" shows the countdown, "2"
                    // shows skip, "3" hides both, and other values show skip.
                    if (this.adConfig.getCloseFlag() != null) {
                        if (android.text.TextUtils.equals(this.adConfig.getCloseFlag(), "1")) { //显示倒计时
                            countDownView.setVisibility(View.VISIBLE);
                            if (skipTextView != null){
                                skipTextView.setVisibility(View.GONE);
                            }
                        } else if (android.text.TextUtils.equals(this.adConfig.getCloseFlag(), "2")) { //显示跳过
                            countDownView.setVisibility(View.GONE);
                            if (skipTextView != null){
                                skipTextView.setVisibility(View.VISIBLE);
                            }
                        } else if (android.text.TextUtils.equals(this.adConfig.getCloseFlag(), "3")) { //隐藏
                            if (skipTextView != null){
                                skipTextView.setVisibility(View.GONE);
                            }

                            if (countDownView != null){
                                countDownView.setVisibility(View.GONE);
                            }
                        } else {
                            countDownView.setVisibility(View.GONE);
                            if (skipTextView != null){
                                skipTextView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                setBtnLevel(this.adConfig.getBtnLevel());
                if (this.adConfig.getLogof() != null && this.adConfig.getLogof() != "" && this.adConfig.getLogof().contains(",")){
                    List<String> l = Arrays.asList(this.adConfig.getLogof().split(","));
                    if (l.contains(Platform.TencentString)){
                        if (adInfoView != null) {
                            adInfoView.setAdLogo(true, "",Platform.MaiMai,context);
                        } else {
                            showAdLogo(true, "",Platform.MaiMai,context);
                        }
                    } else {
                        if (adInfoView != null) {
                            adInfoView.setAdLogo(false, "",Platform.MaiMai,context);
                        } else {
                            showAdLogo(false, "",Platform.MaiMai,context);
                        }
                    }
                } else {
                    if (adInfoView != null){
                        adInfoView.setAdLogo(false, nativeResponse.getBaseInfo().getAdLogoUrl(),Platform.MaiMai,context);
                    } else {
                        showAdLogo(false, nativeResponse.getBaseInfo().getAdLogoUrl(),Platform.MaiMai,context);
                    }
                }

            }

            if (closeView != null){
                // As in createNativeView, close only reports dismissal and leaves removal to the
                // caller.
                closeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (nativeCallback != null) {
                            nativeCallback.onAdDismissed();
                        }
                    }
                });
            }

            if (countDownView != null){
                countDownView.setOnCountDownListener(new CountDownView.CountDownListener() {
                    @Override
                    public void onSkipClick() {
                        Log.e("countDownView","onSkipClick");
                        if (nativeCallback != null) {
                            nativeCallback.onAdDismissed();
                        }
                    }

                    @Override
                    public void onCountDownFinish() {
                        Log.e("countDownView","onCountDownFinish");
                        // Splash and draw both show the ended text and report dismissal when the
                        // countdown ends, whatever the close flag. Other types report nothing.
                        if (adType == Platform.adTypeSplash || adType == Platform.adTypeDraw) {
                            TextView view = skipTextView;
                            if (view != null) {
                                view.setText("广告已结束");
                            }
                            if (nativeCallback != null) {
                                nativeCallback.onAdDismissed();
                            }

                        }
                    }

                    @Override
                    public void onTimeUpdate(int time) {
                        // Each tick is logged and rewrites the remaining-seconds text.
                        Log.e("countDownView","updateTime  " + time);
                        if (skipTextView != null) {
                            skipTextView.setText("广告剩余时间" + time + "秒");
                        }
                    }

                    @Override
                    public void onShowChange(boolean show) {

                    }
                });
            }

            // Both branches return the same container, so listed types get the view and any other
            // type gets null.
            if (adType == Platform.adTypeDraw || adType == Platform.adTypeSplash || adType == Platform.adTypBanner || adType == Platform.adTypFeed  || adType == Platform.adTypeVidoeBumper){
                return adContainer;

            } else if (adType == Platform.adTyphalf || adType == Platform.adTypFull) {
                //直接返回view 由客户自己处理
                return adContainer;
            }




        }

        return null;
    }

}
