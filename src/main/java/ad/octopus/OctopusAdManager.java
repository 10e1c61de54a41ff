/*
 * Manages one shared set of ad objects from the com.octopus.ad SDK and connects their listeners to
 * this program's callback interfaces. Each load method stores its callback, calls onRequest,
 * builds the SDK ad object with the unit id from AdAllConfig and starts the request. Banner, draw,
 * native and feed loads all write their response into the one nativeAdResponse field, so the last
 * successful load is the one every later show or view method renders. The show and view methods
 * attach event listeners to that response and place its view in the ViewGroup from AdAllConfig, or
 * return the view. bindNativeAdView and getFeedAdView build a custom layout from views kept in the
 * inherited base class, and they depend on the adType and adConfig set by loadFeedAd.
 */
package ad.octopus;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.mirerex.ad.adManager.BaseAdManager2;
import com.mirerex.ad.utils.AdAllConfig;
import com.mirerex.ad.utils.Platform;
import com.mirerex.ad.utils.ViewGroupFactory;
import com.mirerex.ad.view.CountDownView;
import com.octopus.ad.BannerAd;
import com.octopus.ad.BannerAdListener;
import com.octopus.ad.DrawAd;
import com.octopus.ad.DrawAdListener;
import com.octopus.ad.FullScreenVideoAd;
import com.octopus.ad.FullScreenVideoAdListener;
import com.octopus.ad.NativeAd;
import com.octopus.ad.NativeAdListener;
import com.octopus.ad.NativeAdResponse;
import com.octopus.ad.RewardItem;
import com.octopus.ad.RewardVideoAd;
import com.octopus.ad.RewardVideoAdListener;
import com.octopus.ad.SplashAd;
import com.octopus.ad.SplashAdListener;
import com.octopus.ad.internal.nativead.NativeAdEventListener;
import com.octopus.ad.internal.video.VideoStateListener;

import callback.BannerAdCallback;
import callback.DrawAdCallback;
import callback.FullScreenAdCallback;
import callback.NativeAdCallback;
import callback.OctopusAdListener;
import callback.OctopusRewardListener;
import callback.OctopusSplashListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OctopusAdManager extends BaseAdManager2 {

    /**
     * One SDK object per ad format. Each load call replaces the matching field, so only the latest
     * request of a format can be shown, and destroyAds releases whatever each field holds.
     */
    public RewardVideoAd rewardVideoAd;
    public SplashAd splashAd;
    public BannerAd bannerAd;
    public DrawAd drawAd;
    public FullScreenVideoAd fullScreenVideoAd;

    public NativeAd nativeAd;
    /**
     * Written only through setNativeAdResponse, from the success paths of loadFeedAd,
     * loadBannerAd, loadDrawAd and loadNativeAd. A later load of any of these formats overwrites
     * the response of an earlier one.
     */
    public NativeAdResponse nativeAdResponse;

    /**
     * Callbacks are stored at load time so that SDK listeners and later show calls can reach them.
     * Several show paths check them for null before use, because a show can run before any load
     * has set them.
     */
    public BannerAdCallback bannerCallback;
    public DrawAdCallback drawCallback;

    public FullScreenAdCallback fullScreenCallback;

    public NativeAdCallback nativeCallback;

    public OctopusSplashListener splashCallback;

    public OctopusAdListener feedCallback;

    /**
     * Set only by loadFeedAd. bindNativeAdView, getFeedAdView and the countdown listeners read it
     * to choose the container and the close behaviour, so it keeps the value of the last feed
     * load.
     */
    public int adType;

    public OctopusRewardListener rewardCallback;
    /**
     * Reset to false at the start of each loadSplashAd call.
     */
    public boolean splashFlag = false;

    /**
     * Tag for the log lines written by the feed listeners and load callbacks.
     */
    public final static String LOG_TAG = "OctopusManager";


    /**
     * volatile is needed for double-checked locking, so that a thread reading a non-null instance
     * also sees a fully constructed object.
     */
    public static volatile OctopusAdManager instance;

    /**
     * Double-checked singleton. The outer null check skips the lock once an instance exists. The
     * inner check, under the class lock, makes sure two threads that both saw null create only one
     * instance.
     */
    public static OctopusAdManager getInstance() {
        if (null == instance) {
            synchronized (OctopusAdManager.class) {
                if (null == instance) {
                    instance = new OctopusAdManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取激励信息流
     */
    public NativeAdResponse getNativeAdResponse() {
        // Returns the response stored by the latest successful banner, draw, native or feed load,
        // or null if none has succeeded.
        return this.nativeAdResponse;
    }

    /**
     * 获取自渲染Banner
     */
    public BannerAd getBannerAd() {
        return this.bannerAd;
    }

    /**
     * 获取 Draw广告
     */
    public DrawAd getDrawAd() {
        return this.drawAd;
    }

    /**
     * 获取全屏广告
     */
    public FullScreenVideoAd getFullScreenVideoAd() {
        return this.fullScreenVideoAd;
    }

    /**
     * 获取NativeAd
     */
    public NativeAd getNativeAd() {
        return this.nativeAd;
    }

    /**
     * 获取激励视频
     */
    public RewardVideoAd getRewardVideoAd() {
        return this.rewardVideoAd;
    }

    /**
     * 获取开屏
     */
    public SplashAd getSplashAd() {
        return this.splashAd;
    }


    /**
     * 显示插屏广告
     */
    public void showNativeAd(Context activity, AdAllConfig config) {
        // Binds the custom layout only when a container is supplied or the last feed type is full
        // or half screen. With a response but neither condition, nothing is shown and no callback
        // fires. A missing response is reported as adNotloaded through nativeCallback.
        if (nativeAdResponse != null) {
            //未设置容器则默认插屏
            if ((config.getViewGroup() != null) || adType == Platform.adTypFull || adType == Platform.adTyphalf) {
                 // Passes the field itself as the response, so bindNativeAdView works on the same
                 // shared object.
                 bindNativeAdView(activity, nativeAdResponse, config);
            }
        } else {
            if (nativeCallback != null) {
                nativeCallback.onError(Platform.adNotloaded, Platform.adNotloadedTip);
            }

        }
    }

    /**
     * 显示Draw广告
     */
    public void showDrawAd(Context context, AdAllConfig configs) {
        // The event listener is attached before the view is fetched, so exposure, click, close and
        // render failure are forwarded to drawCallback. Because it replaces any listener set
        // earlier on the shared response, the most recent show method decides which callback
        // receives events.
        if (nativeAdResponse != null) {
            nativeAdResponse.setNativeAdEventListener(new NativeAdEventListener() {
                @Override
                public void onADExposed() {
                    if (getDrawCallback() != null) {
                        getDrawCallback().onADExposed();
                    }
                }

                @Override
                public void onAdClick() {
                    if (getDrawCallback() != null) {
                        getDrawCallback().onAdClick();
                    }
                }

                @Override
                public void onAdClose() {
                    if (getDrawCallback() != null) {
                        getDrawCallback().onAdClose();
                    }
                }

                @Override
                public void onAdRenderFailed(int reason) {
                    if (getDrawCallback() != null) {
                        getDrawCallback().onAdRenderFailed(reason);
                    }
                }
            });
            View view = nativeAdResponse.getNativeView();
            // A view that already has a parent cannot be added again, because Android's addView
            // throws IllegalStateException for it, so that case is reported as getAdError instead.
            // The ViewGroup from configs must be non-null here.
            if (view != null && view.getParent() == null) {
                // Clears whatever the container showed before, so only one ad view is inside it.
                configs.getViewGroup().removeAllViews();
                configs.getViewGroup().addView(view);
            } else {
                if (getDrawCallback() != null) {
                    getDrawCallback().onError(Platform.getAdError, Platform.getAdErrorTip);
                }
            }
        } else {
            if (getDrawCallback() != null) {
                getDrawCallback().onError(Platform.adNotloaded, Platform.adNotloadedTip);
            }
        }
    }

    /**
     * 显示信息流广告的NativeView
     */
    public void showNativeAdView(Context context, AdAllConfig configs) {
        // Same listener pattern as showDrawAd, but events go to nativeCallback. This method does
        // not check the view's parent before adding it.
        if (nativeAdResponse != null) {
            nativeAdResponse.setNativeAdEventListener(new NativeAdEventListener() {
                @Override
                public void onADExposed() {
                    if (getNativeCallback() != null) {
                        getNativeCallback().onADExposed();
                    }
                }

                @Override
                public void onAdClick() {
                    if (getNativeCallback() != null) {
                        getNativeCallback().onAdClick();
                    }
                }

                @Override
                public void onAdClose() {
                    if (getNativeCallback() != null) {
                        getNativeCallback().onAdClose();
                    }
                    // Empties the host container on close. Any exception, for example from a
                    // config without a ViewGroup, is ignored so the close callback above still
                    // counts as handled.
                    try {
                        configs.getViewGroup().removeAllViews();
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onAdRenderFailed(int reason) {
                    if (getNativeCallback() != null) {
                        getNativeCallback().onAdRenderFailed(reason);
                    }
                }
            });
            View view = nativeAdResponse.getNativeView();
            // A null native view is reported as getAdError. A present view replaces the
            // container's contents.
            if (view != null) {
                configs.getViewGroup().removeAllViews();
                configs.getViewGroup().addView(view);
            } else {
                if (getNativeCallback() != null) {
                    getNativeCallback().onError(Platform.getAdError, Platform.getAdErrorTip);
                }
            }
        } else {
            if (getNativeCallback() != null) {
                getNativeCallback().onError(Platform.adNotloaded, Platform.adNotloadedTip);
            }
        }
    }

    /**
     * 展示激励视频
     */
    public void showRewardVideo(Context context, AdAllConfig configs) {
        // Shows only when a reward ad exists and the SDK reports it valid. The context is cast to
        // Activity, so passing a non-Activity context throws ClassCastException. In every other
        // case rewardCallback, if set, receives adNotloaded.
        if (rewardVideoAd != null && rewardVideoAd.isValid()) {
            rewardVideoAd.show((Activity) context);
        } else {
            if (rewardCallback != null) {
                rewardCallback.onError(Platform.adNotloaded, Platform.adNotloadedTip);
            }
        }
    }

    /**
     * Renders a response into the custom layout held in inherited fields, wires its events to
     * feedCallback and places the result according to adType. The steps run in order: prepare the
     * layout, fill the media area, bind click and close views, apply adConfig styling, set close
     * and countdown handlers, add compliance info, then attach to the container.
     */
    @SuppressLint("InflateParams")
    public final void bindNativeAdView(Context context, NativeAdResponse nativeAdResponse, AdAllConfig configs) {
        if (nativeAdResponse != null) {
            // prepareNativeAdView runs first because every inherited view used below (clickView,
            // mediaContainer, mediaView, closeImageView, countDownView, skipView, bannerView) is
            // read only after it.
            prepareNativeAdView(context, nativeAdResponse, adType, configs);
            // Only clickView is registered as a clickable area, so taps elsewhere in the layout
            // are not passed to the SDK as clicks.
            List<View> clickViews = new ArrayList<>();
            clickViews.add(clickView);
            placeholderView.setVisibility(View.GONE);
            // Clears media left from an earlier bind, so binding again does not stack a second
            // video or image on top. Errors from the clear are ignored.
            if (mediaContainer != null) {
                try {
                    mediaContainer.removeAllViews();
                } catch (Exception e) {

                }
            }
            mediaContainer.setVisibility(View.VISIBLE);
            // 视频素材渲染视频，否则渲染模糊图
            if (nativeAdResponse.isVideo() || nativeAdResponse.getMaterialType() == 2) {
                nativeAdResponse.setIsVideoMute(false);
                View videoView = nativeAdResponse.getVideoView(context);
                if (videoView != null) {
                    FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
                    mediaContainer.addView(videoView, layoutParams1);
                }
            } else {
                // Non-video material gets the blur view, which fills the media container centred.
                View blurView = nativeAdResponse.getBlurView(context);
                FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
                mediaContainer.addView(blurView, layoutParams1);
            }


            // The close image and the countdown are both given to the SDK as close views, so a tap
            // on either one can end the ad through the SDK's close handling.
            List<View> closeViews = new ArrayList<>();
            // 关闭按钮
            if (closeImageView != null) {
                closeViews.add(closeImageView);
            }
            // 跳过或者关闭按钮也可以设为关闭
            if (countDownView != null) {
                closeViews.add(countDownView);
            }
            // mediaView is the root the SDK binds to. Its listener only forwards to feedCallback
            // and logs, except that a close also empties the caller's container when one is given.
            nativeAdResponse.bindUnifiedView(mediaView, clickViews, closeViews, new NativeAdEventListener() {
                @Override
                public void onADExposed() {
                    Log.e(LOG_TAG, "onADExposed");
                    if (getFeedCallback() != null) {
                        getFeedCallback().onAdShown();
                    }

                }

                @Override
                public void onAdClick() {
                    Log.e(LOG_TAG, "onAdClick");
                    if (getFeedCallback() != null) {
                        getFeedCallback().onAdClicked();
                    }
                }

                @Override
                public void onAdClose() {
                    Log.e(LOG_TAG, "onAdClose");
                    if (getFeedCallback() != null) {
                        getFeedCallback().onAdClosed();
                    }

                    if (configs.getViewGroup() != null) {
                        configs.getViewGroup().removeAllViews();
                    }

                }

                @Override
                public void onAdRenderFailed(int reason) {
                    Log.e(LOG_TAG, "onAdRenderFailed " + reason);
                    if (getFeedCallback() != null) {
                        getFeedCallback().onAdRenderFailed(reason);
                    }

                }
            });


            // 布局适配性调整
            if (adConfig != null) {
                //位置，大小，颜色
                if (countDownView != null) {
                    // Duration comes as a string. For example "5" gives a total time of 5, while
                    // "abc" or null throws NumberFormatException, which is ignored so the
                    // countdown keeps its previous total.
                    try {
                        int number = Integer.parseInt(adConfig.getDuration());
                        countDownView.setmTotalTime(number);
                    } catch (Exception e) {

                    }
                    // The countdown gets the configured size level and the ad type before its
                    // visibility is decided.
                    countDownView.setSizeLevel(adConfig.getBtnLevel());
                    countDownView.setAdType(adType);
                    // skipView starts hidden. When closeFlag is null, the countdown keeps its
                    // visibility and skipView stays hidden.
                    if (skipView != null) {
                        skipView.setVisibility(View.GONE);
                    }

                    // closeFlag mapping: "1" shows the countdown and hides skipView, "2" hides the
                    // countdown and shows skipView, "3" hides both, and any other non-null value
                    // behaves like "2".
                    if (adConfig.getCloseFlag() != null) {
                        if (TextUtils.equals(adConfig.getCloseFlag(), "1")) {
                            countDownView.setVisibility(View.VISIBLE);
                            if (skipView != null) {
                                skipView.setVisibility(View.GONE);
                            }
                        } else if (TextUtils.equals(adConfig.getCloseFlag(), "2")) {
                            countDownView.setVisibility(View.GONE);
                            if (skipView != null) {
                                skipView.setVisibility(View.VISIBLE);
                            }
                        } else if (TextUtils.equals(adConfig.getCloseFlag(), "3")) {
                            if (skipView != null) {
                                skipView.setVisibility(View.GONE);
                            }
                            if (countDownView != null) {
                                countDownView.setVisibility(View.GONE);
                            }
                        } else {
                            countDownView.setVisibility(View.GONE);
                            if (skipView != null) {
                                skipView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                //倒计时按钮位置及大小调整
                setButtonLevel(adConfig.getBtnLevel());
                //角标设置
                if (adConfig.getLogof() != null && adConfig.getLogof() != "" && adConfig.getLogof().contains(",")) {
                    // The logo setting is split on commas. For example "a,b" gives ["a","b"]. The
                    // badge is shown (true) only if OctopusCodeStrng is one of the parts. A value
                    // with no comma, even a lone code, goes to the final branch.
                    List<String> items = Arrays.asList(adConfig.getLogof().split(","));
                    // adInfoView is used when the layout has one. Otherwise the inherited
                    // showAdInfo is called with the same arguments.
                    if (items.contains(Platform.OctopusCodeStrng)) {
                        //显示角标
                        if (adInfoView != null) {
                            adInfoView.showInfo(true, "", Platform.OctopusCodeStrng, context);
                        } else {
                            showAdInfo(true, "", Platform.OctopusCodeStrng, context);
                        }
                    } else {
                        if (adInfoView != null) {
                            adInfoView.showInfo(false, "", Platform.OctopusCodeStrng, context);
                        } else {
                            showAdInfo(false, "", Platform.OctopusCodeStrng, context);
                        }
                    }
                } else {
                    // Without a comma-separated setting, the info view gets the response's logo
                    // URL and the flag false.
                    if (adInfoView != null) {
                        adInfoView.showInfo(false, nativeAdResponse.getLogoUrl(), Platform.OctopusCodeStrng, context);
                    } else {
                        showAdInfo(false, nativeAdResponse.getLogoUrl(), Platform.OctopusCodeStrng, context);
                    }
                }


            }

            if (closeImageView != null) {
                // The close image removes the container's contents only when autoc is "1". It
                // always reports onAdClosed, so with other autoc values the caller decides what to
                // remove.
                closeImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (adConfig != null && TextUtils.equals(adConfig.getAutoc(), "1")) {
                            if (configs != null && configs.getViewGroup() != null) {
                                configs.getViewGroup().removeAllViews();
                            }
                        }
                        if (getFeedCallback() != null) {
                            getFeedCallback().onAdClosed();
                        }

                    }
                });
            }

            if (countDownView != null) {
                // The countdown listener reads getAdType() when each event fires, not when it is
                // attached, so a later loadFeedAd that changes adType also changes how this
                // listener behaves.
                countDownView.setOnCountDownListener(new CountDownView.CountDownListener() {
                    @Override
                    public void onSkipClick() {
                        Log.e("countDownView", "onSkipClick");
                        // Skip on splash or draw clears the container only when autoc is "1". On
                        // half or full screen it calls the inherited closeAd. Every type then
                        // reports onAdClosed.
                        if (getAdType() == Platform.adTypeSplash || getAdType() == Platform.adTypeDraw) {
                            if (adConfig != null && TextUtils.equals(adConfig.getAutoc(), "1")) {
                                if (configs != null && configs.getViewGroup() != null) {
                                    configs.getViewGroup().removeAllViews();
                                }
                            }
                        } else if (getAdType() == Platform.adTyphalf || getAdType() == Platform.adTypFull) {
                            closeAd();
                        }

                        if (getFeedCallback() != null) {
                            getFeedCallback().onAdClosed();
                        }

                    }

                    @Override
                    public void onCountDownFinish() {
                        Log.e("countDownView", "onCountDownFinish");
                        // adConfig is read here without a null check, so this path needs
                        // loadFeedAd to have stored a config.
                        if (getAdType() == Platform.adTypeSplash || getAdType() == Platform.adTypeDraw) {

                            if (TextUtils.equals(adConfig.getAutoc(), "1")) {

                                if (configs != null && configs.getViewGroup() != null) {
                                    configs.getViewGroup().removeAllViews();
                                }

                            }
                            // When the countdown finishes: a draw ad with closeFlag "2" sets the
                            // ended text on skipView and reports closed. A splash ad reports
                            // closed whatever its closeFlag is. A draw ad with any other flag only
                            // clears the container as decided above.
                            if (adConfig.getCloseFlag() != null && getAdType() == Platform.adTypeDraw) {
                                if (TextUtils.equals(adConfig.getCloseFlag(), "2")) {
                                    if (skipView != null) {
                                        skipView.setText("广告已结束");
                                    }
                                    if (getFeedCallback() != null) {
                                        getFeedCallback().onAdClosed();
                                    }
                                }
                            } else if (getAdType() == Platform.adTypeSplash) {
                                if (getFeedCallback() != null) {
                                    getFeedCallback().onAdClosed();
                                }
                            }
                        }
                    }

                    @Override
                    public void onVisibilityChanged(boolean isVisible) {
                    }

                    @Override
                    public void onCountDownTick(int remainTime) {
                        // Each tick writes the remaining seconds into skipView, so for remainTime
                        // 3 the label shows the number 3 inside the remaining-time text.
                        if (skipView != null) {
                            skipView.setText("广告剩余时间" + remainTime + "秒");
                        }
                    }
                });
            }

            // Compliance info is added only for interaction type 2 and only when the response
            // carries it. The view is requested with the argument 360 and added full width with
            // wrapped height.
            if (nativeAdResponse.getInteractionType() == 2 && nativeAdResponse.getComplianceInfo() != null) {
                if (complianceContainer != null) {
                    complianceContainer.setVisibility(View.VISIBLE);
                    //调用 NativeAd相关 getComplianceViewXXX 方法获取 合规信息 View
                    View complianceView = nativeAdResponse.getComplianceView(context, 360);
                    FrameLayout.LayoutParams complianceLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    complianceContainer.addView(complianceView, complianceLayoutParams);
                }
            }
            // 按广告类型放入容器
            if (adType == Platform.adTypeSplash || adType == Platform.adTypeDraw) {
                // Splash and draw ads put the media root straight into the caller's container,
                // replacing its contents.
                configs.getViewGroup().removeAllViews();
                configs.getViewGroup().addView(mediaView);
            } else if (adType == Platform.adTypeVidoeBumper || adType == Platform.adTypBanner || adType == Platform.adTypFeed) {
                // Bumper, banner and feed types put the whole bannerView into the container
                // instead of mediaView alone.
                configs.getViewGroup().removeAllViews();
                configs.getViewGroup().addView(bannerView);
            } else if (adType == Platform.adTyphalf || adType == Platform.adTypFull) {
                // Half and full screen types need no caller container. The inherited attachAdView
                // places bannerView itself, which is why showNativeAd lets these types through
                // without a ViewGroup.
                attachAdView(context, bannerView, adType);
            }

        }

    }

    /**
     * 响应信息流回调
     */
    private OctopusAdListener getFeedCallback() {
        return feedCallback;
    }


    /**
     * Stores the config in the inherited adConfig and sets adType and feedCallback, which later
     * binding steps read. feedCallback must be non-null, because onRequest is called on it before
     * the request starts.
     */
    @Override
    public void loadFeedAd(int feedType, Context context, AdAllConfig configs, OctopusAdListener feedCallback) {

        adConfig = configs;
        this.adType = feedType;
        this.feedCallback = feedCallback;
        feedCallback.onRequest();

        nativeAd = new NativeAd(context, configs.getAdUnitId(), new NativeAdListener() { // 信息流广告请求Listener
            // 广告请求失败
            @Override
            public void onAdFailed(int reason) {
                // A failed load is forwarded to the feed callback, logged and shown as a long
                // toast. The toast uses the application context so it does not hold the caller's
                // Activity.
                getFeedCallback().onAdFailedToLoad(reason);
                Log.e(LOG_TAG, "onAdFailed:" + reason);
                Toast.makeText(context.getApplicationContext(), "onAdFailedToLoad reason: "
                        + reason, Toast.LENGTH_LONG).show();
            }

            // 广告请求成功
            @Override
            public void onAdLoaded(final NativeAdResponse response) {
                Log.e(LOG_TAG, "onAdLoaded");
                // The response is stored and reported only while nativeAd is still valid.
                // Otherwise the load counts as failed with getAdError, and the earlier response is
                // kept.
                if (nativeAd != null && nativeAd.isValid()) {
                    setNativeAdResponse(response);
                    getFeedCallback().onAdLoaded(response);

                }else{
                    getFeedCallback().onAdFailedToLoad(Platform.getAdError);
                }


            }
        });
        // Feed ads pass false here, while every other load in this class passes true.
        nativeAd.openAdInNativeBrowser(false);
        nativeAd.loadAd();
    }

    private void setNativeAdResponse(NativeAdResponse response) {
        this.nativeAdResponse=response;
    }

    /**
     * 加载全屏广告
     */
    public void loadFullScreenVideo(Context activity, AdAllConfig configs, FullScreenAdCallback fullScreenVideoAdListener) {

        // Stores the callback for the SDK listener and for showFullScreenVideo. The given listener
        // must be non-null because onRequest is called on it right away.
        this.fullScreenCallback = fullScreenVideoAdListener;
        fullScreenVideoAdListener.onRequest();
        fullScreenVideoAd = new FullScreenVideoAd(activity, configs.getAdUnitId(), new FullScreenVideoAdListener() {
            @Override
            public void onAdCacheLoaded(boolean b) {
                // Each SDK event is passed unchanged to the stored callback. Because the callback
                // is read when the event fires, a later load that replaces fullScreenCallback also
                // redirects events from this ad.
                getFullScreenCallback().onAdCacheLoaded(b);

            }

            @Override
            public void onAdClicked() {
                getFullScreenCallback().onAdClicked();
            }

            @Override
            public void onAdClosed() {
                getFullScreenCallback().onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                getFullScreenCallback().onAdFailedToLoad(i);

            }

            @Override
            public void onAdLoaded() {
                getFullScreenCallback().onAdLoaded();
            }

            @Override
            public void onAdShown() {
                getFullScreenCallback().onAdShown();
            }

        });
        // The video state listener reports completion through the listener passed to this call,
        // not through the stored field.
        fullScreenVideoAd.setVideoStateListener(new VideoStateListener() {
            @Override
            public void onVideoCompleted() {
                super.onVideoCompleted();
                fullScreenVideoAdListener.onComplete();
            }
        });
        fullScreenVideoAd.openAdInNativeBrowser(true);
        fullScreenVideoAd.loadAd();
    }

    /**
     * 加载全屏广告，不监听视频状态
     */
    public void loadFullScreenAd(Context context, AdAllConfig configs, FullScreenAdCallback callback) {
        // Same as loadFullScreenVideo but without a video state listener, so onComplete is never
        // called for ads loaded this way.
        this.fullScreenCallback = callback;
        callback.onRequest();
        fullScreenVideoAd = new FullScreenVideoAd(context, configs.getAdUnitId(), new FullScreenVideoAdListener() {
            @Override
            public void onAdCacheLoaded(boolean b) {
                getFullScreenCallback().onAdCacheLoaded(b);
            }

            @Override
            public void onAdClicked() {
                getFullScreenCallback().onAdClicked();
            }

            @Override
            public void onAdClosed() {
                getFullScreenCallback().onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                getFullScreenCallback().onAdFailedToLoad(i);
            }

            @Override
            public void onAdLoaded() {
                getFullScreenCallback().onAdLoaded();
            }

            @Override
            public void onAdShown() {
                getFullScreenCallback().onAdShown();
            }
        });
        fullScreenVideoAd.openAdInNativeBrowser(true);
        fullScreenVideoAd.loadAd();
    }

    /**
     * 展示全屏广告
     */
    public void showFullScreenAd(Context context) {

        // Shows only a valid ad, and otherwise does nothing and calls no callback. The context
        // must be an Activity.
        if (fullScreenVideoAd != null && fullScreenVideoAd.isValid()) {
            fullScreenVideoAd.show((Activity) context);
        }
    }

    /**
     * 展示全屏广告，未加载时回调错误
     */
    public void showFullScreenVideo(Context context) {
        // Like showFullScreenAd, but when there is nothing valid to show it reports adNotloaded
        // through the callback from the latest full screen load.
        if (fullScreenVideoAd != null && fullScreenVideoAd.isValid()) {
            fullScreenVideoAd.show((Activity) context);
        } else {
            fullScreenCallback.onError(Platform.adNotloaded, Platform.adNotloadedTip);
        }
    }

    /**
     * 全屏广告回调
     */
    private FullScreenAdCallback getFullScreenCallback() {
        return fullScreenCallback;
    }

    /**
     * 加載自渲染Banner
     */
    public void loadBannerAd(Context activity, AdAllConfig configs, BannerAdCallback adCallBack) {
        // The response is stored and reported only while bannerAd is valid. A load that succeeds
        // after the banner has become invalid produces no callback.
        bannerCallback = adCallBack;
        adCallBack.onRequest();

        bannerAd = new BannerAd(activity, configs.getAdUnitId(), new BannerAdListener() {
            @Override
            public void onAdFailed(int reason) {
                if (getBannerCallback() != null) {
                    getBannerCallback().onAdFailed(reason);
                }
            }

            @Override
            public void onAdLoaded(NativeAdResponse response) {
                if (bannerAd != null && bannerAd.isValid()) {
                    setNativeAdResponse(response);
                    if (getBannerCallback() != null) {
                        getBannerCallback().onAdLoaded(response);
                    }

                }

            }
        });
        bannerAd.openAdInNativeBrowser(true);
        bannerAd.loadAd();
    }

    /**
     * Bannerj监听
     */
    private BannerAdCallback getBannerCallback() {
        return bannerCallback;
    }

    /**
     * 加载DrawAd
     */
    public void loadDrawAd(Context activity, AdAllConfig configs, DrawAdCallback callback) {
        drawCallback = callback;
        callback.onRequest();

        // The draw listener stores every loaded response without a validity check, then notifies
        // the callback, and only after that attaches a video state listener that reports
        // completion.
        drawAd = new DrawAd(activity, configs.getAdUnitId(), new DrawAdListener() {

            @Override
            public void onAdFailed(int reason) {

                getDrawCallback().onAdFailed(reason);
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onAdLoaded(NativeAdResponse response) {
                setNativeAdResponse(response);
                getDrawCallback().onAdLoaded(response);
                // getNativeAdResponse returns the response just stored on the line above, so the
                // completion listener goes on this draw response.
                getNativeAdResponse().setVideoStateListener(new VideoStateListener() {
                    @Override
                    public void onVideoCompleted() {
                        super.onVideoCompleted();
                        callback.onComplete();
                    }
                });

            }
        });
        drawAd.openAdInNativeBrowser(true);
        drawAd.loadAd();
    }

    /**
     * Draw监听
     */
    private DrawAdCallback getDrawCallback() {
        return drawCallback;
    }

    //插屏或信息流的监听
    private NativeAdCallback getNativeCallback() {
        return nativeCallback;
    }

    //插屏或信息流广告
    public void loadNativeAd(Context activity, AdAllConfig configs, NativeAdCallback callback) {
        // Sets the callback before the request starts, because the listener reads it through
        // getNativeCallback when events arrive.
        nativeCallback = callback;
        callback.onRequest();
        // Shares the nativeAd field with loadFeedAd. onAdLoaded stores the response, attaches the
        // completion listener and forwards it to the callback only while nativeAd is valid, and
        // reports getAdError otherwise.
        nativeAd = new NativeAd(activity, configs.getAdUnitId(), new NativeAdListener() { // 信息流广告请求Listener
            // 广告请求失败
            @Override
            public void onAdFailed(int reason) {
                // The failure reason is forwarded as given.
                getNativeCallback().onAdFailed(reason);
            }

            // 广告请求成功
            @Override
            public void onAdLoaded(NativeAdResponse response) {
                if (nativeAd != null && nativeAd.isValid()) {

                    setNativeAdResponse(response);
                    getNativeAdResponse().setVideoStateListener(new VideoStateListener() {

                        // Only onVideoCompleted has an effect of its own: it calls onComplete on
                        // the callback passed to this load. The other overrides just call the
                        // default implementation.
                        @Override
                        public void onVideoReady() {
                            super.onVideoReady();
                        }

                        @Override
                        public void onVideoStart() {
                            super.onVideoStart();
                        }

                        @Override
                        public void onVideoPause() {
                            super.onVideoPause();
                        }

                        @Override
                        public void onVideoResume() {
                            super.onVideoResume();
                        }

                        @Override
                        public void onVideoCompleted() {
                            super.onVideoCompleted();
                            callback.onComplete();
                        }

                        @Override
                        public void onVideoError(int what, int extra) {
                            super.onVideoError(what, extra);
                        }

                    });
                    // Here the video listener is attached before onAdLoaded, so the callback gets
                    // a response that already reports completion.
                    getNativeCallback().onAdLoaded(response);
                } else {
                    getNativeCallback().onAdFailed(Platform.getAdError);
                }

            }
        });
        nativeAd.openAdInNativeBrowser(true);
        nativeAd.loadAd();
    }

    /**
     * 激励广告
     */
    public void loadRewardVideo(Context activity, AdAllConfig configs, OctopusRewardListener callback) {
        // The callback is kept in rewardCallback for showRewardVideo. The SDK listener calls the
        // captured parameter directly, so a later load does not redirect events from an earlier
        // reward ad.
        this.rewardCallback = callback;
        callback.onRequest();

        rewardVideoAd = new RewardVideoAd(activity, configs.getAdUnitId(), new RewardVideoAdListener() {

            @Override
            public void onRewardVideoAdClicked() {

                callback.onRewardVideoAdClicked();

            }

            @Override
            public void onRewardVideoAdClosed() {

                callback.onRewardVideoAdClosed();
            }

            @Override
            public void onRewardVideoAdComplete() {

                callback.onRewardVideoAdComplete();

            }

            @Override
            public void onRewardVideoAdFailedToLoad(int reason) {

                callback.onRewardVideoAdFailedToLoad(reason);

            }

            @Override
            public void onRewardVideoAdLoaded() {

                callback.onRewardVideoAdLoaded();
            }

            @Override
            public void onRewardVideoAdShown() {

                callback.onRewardVideoAdShown();

            }

            @Override
            public void onRewarded(RewardItem item) {
                callback.onRewarded(item);

            }

            @Override
            public void onRewardVideoCached(boolean playable) {
                callback.onRewardVideoCached(playable);

            }
        });

        rewardVideoAd.openAdInNativeBrowser(true);
        // The reward map from the config is serialised with Gson into JSON and passed as extra
        // data before loadAd, so that the request carries it.
        rewardVideoAd.setExtraData(new Gson().toJson(configs.getMapReward()));
        rewardVideoAd.loadAd();

    }


    /**
     * 加载开屏广告
     */
    public void loadSplashAd(Context activity, AdAllConfig configs, OctopusSplashListener callback) {
        // splashFlag is reset and the callback stored for showSplashAd before the SplashAd is
        // built around the config's container.
        splashFlag = false;
        splashCallback = callback;
        callback.onRequest();

        // The SDK's onAdLoaded does nothing. The caller's onAdLoaded is raised from
        // onAdCacheLoaded instead, whatever the boolean it receives.
        splashAd = new SplashAd(activity, configs.getAdUnitId(), configs.getViewGroup(), new SplashAdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdShown() {
                callback.onAdShown();
            }

            @Override
            public void onAdCacheLoaded(boolean b) {
                callback.onAdLoaded();
            }

            @Override
            public void onAdClicked() {
                callback.onAdClicked();
            }

            @Override
            public void onAdTick(long l) {
                callback.onAdTick(l);
            }

            @Override
            public void onAdClosed() {
                // The splash is cancelled before the caller hears about the close, so the SDK has
                // stopped it by the time onAdClosed runs.
                splashAd.cancel();
                callback.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                callback.onAdFailedToLoad(i);
            }
        });
        splashAd.openAdInNativeBrowser(true);
    }

    public void showSplashAd(AdAllConfig configs) {
        // Shows the splash in the config's container when valid. Otherwise it reports adNotloaded
        // to the stored splash callback if there is one.
        if (splashAd.isValid()) {
            splashAd.showAd(configs.getViewGroup());
        } else {
            if (splashCallback != null) {
                splashCallback.onError(Platform.adNotloaded, Platform.adNotloadedTip);
            }

        }

    }

    private int getAdType() {
        return adType;
    }

    /**
     * Routes the shared response's events to bannerCallback and places its native view in the
     * config's container. A view that is null or already attached is reported as getAdError, and a
     * missing response as adNotloaded.
     */
    public void showBannerAd(AdAllConfig configs) {
        if (nativeAdResponse != null) {

            nativeAdResponse.setNativeAdEventListener(new NativeAdEventListener() {
                // 广告展示回调
                @Override
                public void onADExposed() {
                    if (getBannerCallback() != null) {
                        getBannerCallback().onADExposed();
                    }
                }

                // 广告点击回调
                @Override
                public void onAdClick() {
                    if (getBannerCallback() != null) {
                        getBannerCallback().onAdClick();
                    }
                }

                // 广告关闭回调
                @Override
                public void onAdClose() {
                    if (getBannerCallback() != null) {
                        getBannerCallback().onAdClose();
                    }

                    // On close the container is emptied and bannerAd destroyed, so showing a
                    // banner again needs a new loadBannerAd. The ViewGroup captured from configs
                    // must be non-null when the close happens.
                    configs.getViewGroup().removeAllViews();
                    if (getBannerAd() != null) {
                        getBannerAd().destroy();
                    }

                }

                @Override
                public void onAdRenderFailed(int reason) {
                    if (getBannerCallback() != null) {
                        getBannerCallback().onAdRenderFailed(reason);
                    }
                }

            });
            // 获取开发者自定义广告容器 ViewGroup，bannerView 放入自定义容器中
            View view = nativeAdResponse.getNativeView();
            if (view != null && view.getParent() == null) {
                configs.getViewGroup().removeAllViews();
                configs.getViewGroup().addView(view);
            } else {
                if (getBannerCallback() != null) {
                    getBannerCallback().onError(Platform.getAdError, Platform.getAdErrorTip);
                }
            }
        } else {
            if (getBannerCallback() != null) {
                getBannerCallback().onError(Platform.adNotloaded, Platform.adNotloadedTip);
            }

        }

    }

    /**
     * 获取NativeView 接口适用自渲染banner获取自定义 Bannerview
     */
    public View getNativeView() {
        // Returns the native view for the caller to place, with events routed to bannerCallback.
        // It returns null with no error callback when there is no response, when the view is null
        // or when it already has a parent.
        if (nativeAdResponse != null) {

            nativeAdResponse.setNativeAdEventListener(new NativeAdEventListener() {
                // 广告展示回调
                @Override
                public void onADExposed() {
                    if (getBannerCallback() != null) {
                        getBannerCallback().onADExposed();
                    }
                }

                // 广告点击回调
                @Override
                public void onAdClick() {
                    if (getBannerCallback() != null) {
                        getBannerCallback().onAdClick();
                    }
                }

                // 广告关闭回调
                @Override
                public void onAdClose() {
                    if (getBannerCallback() != null) {
                        getBannerCallback().onAdClose();
                    }
                }

                @Override
                public void onAdRenderFailed(int reason) {

                    if (getBannerCallback() != null) {
                        getBannerCallback().onAdRenderFailed(reason);
                    }

                }

            });
            View view = nativeAdResponse.getNativeView();
            if (view != null && view.getParent() == null) {
                return view;
            }
        }
        return null;
    }

    /**
     * 构建信息流广告视图，放入新建的容器
     */
    public View getFeedAdView(int feedType, Context context) {
        // Builds its own config with a container that fills its parent, so close and autoc
        // handling work on that container and not on one from the caller.
        AdAllConfig configs = new AdAllConfig();
        configs.setViewGroup(ViewGroupFactory.createViewGroupMatchAll(context));
        // Returns null when nothing has loaded. No callback is made.
        if (nativeAdResponse == null) {
            return null;
        }
        // Uses the adType stored by loadFeedAd, not the feedType argument, to prepare the layout
        // and to style the countdown.
        prepareNativeAdView(context, nativeAdResponse, adType, configs);
        List<View> clickViews = new ArrayList<>();
        clickViews.add(clickView);
        placeholderView.setVisibility(View.GONE);
        if (mediaContainer != null) {
            try {
                mediaContainer.removeAllViews();
            } catch (Exception e) {

            }
        }
        mediaContainer.setVisibility(View.VISIBLE);
        if (nativeAdResponse.isVideo() || nativeAdResponse.getMaterialType() == 2) {
            nativeAdResponse.setIsVideoMute(false);
            View videoView = nativeAdResponse.getVideoView(context);
            if (videoView != null) {
                FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
                mediaContainer.addView(videoView, layoutParams1);
            }
        } else {
            View blurView = nativeAdResponse.getBlurView(context);
            FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
            mediaContainer.addView(blurView, layoutParams1);
        }

        List<View> closeViews = new ArrayList<>();
        if (closeImageView != null) {
            closeViews.add(closeImageView);
        }
        if (countDownView != null) {
            closeViews.add(countDownView);
        }
        // Same binding as bindNativeAdView: mediaView is the root, and exposure, click, close and
        // render failure are forwarded to feedCallback and logged.
        nativeAdResponse.bindUnifiedView(mediaView, clickViews, closeViews, new NativeAdEventListener() {
            @Override
            public void onADExposed() {
                Log.e(LOG_TAG, "onADExposed");
                if (getFeedCallback() != null) {
                    getFeedCallback().onAdShown();
                }
            }

            @Override
            public void onAdClick() {
                Log.e(LOG_TAG, "onAdClick");
                if (getFeedCallback() != null) {
                    getFeedCallback().onAdClicked();
                }
            }

            @Override
            public void onAdClose() {
                Log.e(LOG_TAG, "onAdClose");
                if (getFeedCallback() != null) {
                    getFeedCallback().onAdClosed();
                }
                // Close empties the new container, and errors from that are ignored.
                try {
                    configs.getViewGroup().removeAllViews();
                } catch (Exception e) {

                }
            }

            @Override
            public void onAdRenderFailed(int reason) {
                Log.e(LOG_TAG, "onAdRenderFailed " + reason);
                if (getFeedCallback() != null) {
                    getFeedCallback().onAdRenderFailed(reason);
                }
            }
        });

        // Duration, size level, closeFlag visibility and logo badge follow the same rules and
        // examples as in bindNativeAdView.
        if (adConfig != null) {
            if (countDownView != null) {
                try {
                    int number = Integer.parseInt(adConfig.getDuration());
                    countDownView.setmTotalTime(number);
                } catch (Exception e) {

                }
                countDownView.setSizeLevel(adConfig.getBtnLevel());
                countDownView.setAdType(adType);
                if (skipView != null) {
                    skipView.setVisibility(View.GONE);
                }

                if (adConfig.getCloseFlag() != null) {
                    if (TextUtils.equals(adConfig.getCloseFlag(), "1")) {
                        countDownView.setVisibility(View.VISIBLE);
                        if (skipView != null) {
                            skipView.setVisibility(View.GONE);
                        }
                    } else if (TextUtils.equals(adConfig.getCloseFlag(), "2")) {
                        countDownView.setVisibility(View.GONE);
                        if (skipView != null) {
                            skipView.setVisibility(View.VISIBLE);
                        }
                    } else if (TextUtils.equals(adConfig.getCloseFlag(), "3")) {
                        if (skipView != null) {
                            skipView.setVisibility(View.GONE);
                        }
                        if (countDownView != null) {
                            countDownView.setVisibility(View.GONE);
                        }
                    } else {
                        countDownView.setVisibility(View.GONE);
                        if (skipView != null) {
                            skipView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            //倒计时按钮位置及大小调整
            setButtonLevel(adConfig.getBtnLevel());
            //角标设置
            if (adConfig.getLogof() != null && adConfig.getLogof() != "" && adConfig.getLogof().contains(",")) {
                List<String> items = Arrays.asList(adConfig.getLogof().split(","));
                if (items.contains(Platform.OctopusCodeStrng)) {
                    if (adInfoView != null) {
                        adInfoView.showInfo(true, "", Platform.OctopusCodeStrng, context);
                    } else {
                        showAdInfo(true, "", Platform.OctopusCodeStrng, context);
                    }
                } else {
                    if (adInfoView != null) {
                        adInfoView.showInfo(false, "", Platform.OctopusCodeStrng, context);
                    } else {
                        showAdInfo(false, "", Platform.OctopusCodeStrng, context);
                    }
                }
            } else {
                if (adInfoView != null) {
                    adInfoView.showInfo(false, nativeAdResponse.getLogoUrl(), Platform.OctopusCodeStrng, context);
                } else {
                    showAdInfo(false, nativeAdResponse.getLogoUrl(), Platform.OctopusCodeStrng, context);
                }
            }
        }

        if (closeImageView != null) {
            closeImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // adConfig is read without a null check here, so a feed config must have been
                    // loaded. Clearing happens only for autoc "1", and onAdClosed is always
                    // reported.
                    if (TextUtils.equals(adConfig.getAutoc(), "1")) {
                        try {
                            if (configs != null && configs.getViewGroup() != null) {
                                configs.getViewGroup().removeAllViews();
                            }
                        } catch (Exception e) {

                        }
                    }
                    if (getFeedCallback() != null) {
                        getFeedCallback().onAdClosed();
                    }
                }
            });
        }

        if (countDownView != null) {
            countDownView.setOnCountDownListener(new CountDownView.CountDownListener() {
                @Override
                public void onSkipClick() {
                    Log.e("countDownView", "onSkipClick");
                    // Skip behaves as in bindNativeAdView: splash and draw clear the container
                    // when autoc is "1", half and full screen call closeAd, and onAdClosed always
                    // follows.
                    if (getAdType() == Platform.adTypeSplash || getAdType() == Platform.adTypeDraw) {
                        if (TextUtils.equals(adConfig.getAutoc(), "1")) {
                            if (configs != null && configs.getViewGroup() != null) {
                                configs.getViewGroup().removeAllViews();
                            }
                        }
                    } else if (getAdType() == Platform.adTyphalf || getAdType() == Platform.adTypFull) {
                        closeAd();
                    }

                    if (getFeedCallback() != null) {
                        getFeedCallback().onAdClosed();
                    }
                }

                @Override
                public void onCountDownFinish() {
                    Log.e("countDownView", "onCountDownFinish");
                    if (getAdType() == Platform.adTypeSplash || getAdType() == Platform.adTypeDraw) {
                        TextUtils.equals(adConfig.getAutoc(), "1");
                        // On finish for splash or draw, skipView shows the ended text. Only a draw
                        // ad with closeFlag "2" reports onAdClosed, so unlike bindNativeAdView a
                        // finished splash countdown reports nothing here.
                        if (skipView != null) {
                            skipView.setText("广告已结束");
                        }
                        if (adConfig.getCloseFlag() != null && getAdType() == Platform.adTypeDraw
                                && TextUtils.equals(adConfig.getCloseFlag(), "2") && getFeedCallback() != null) {
                            getFeedCallback().onAdClosed();
                        }
                    }
                }

                @Override
                public void onVisibilityChanged(boolean isVisible) {
                }

                @Override
                public void onCountDownTick(int remainTime) {
                    // Each tick writes the remaining seconds into skipView, as in
                    // bindNativeAdView.
                    if (skipView != null) {
                        skipView.setText("广告剩余时间" + remainTime + "秒");
                    }
                }
            });
        }

        // Compliance info is added under the same conditions as in bindNativeAdView: interaction
        // type 2 and the info present.
        if (nativeAdResponse.getInteractionType() == 2 && nativeAdResponse.getComplianceInfo() != null) {
            if (complianceContainer != null) {
                complianceContainer.setVisibility(View.VISIBLE);
                View complianceView = nativeAdResponse.getComplianceView(context, 360);
                FrameLayout.LayoutParams complianceLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                complianceContainer.addView(complianceView, complianceLayoutParams);
            }
        }
        // Returns the inherited feedView. It is not attached anywhere here, so the caller must add
        // it to a layout.
        return feedView;
    }

    /**
     * Like getNativeView, but events go to nativeCallback, and a null or already attached view is
     * reported as getAdError. With no response it returns null silently.
     */
    public View getNativeViewOrError() {
        if (nativeAdResponse != null) {

            nativeAdResponse.setNativeAdEventListener(new NativeAdEventListener() {
                // 广告展示回调
                @Override
                public void onADExposed() {
                    if (getNativeCallback() != null) {
                        getNativeCallback().onADExposed();
                    }
                }

                // 广告点击回调
                @Override
                public void onAdClick() {
                    if (getNativeCallback() != null) {
                        getNativeCallback().onAdClick();
                    }
                }

                // 广告关闭回调
                @Override
                public void onAdClose() {
                    if (getNativeCallback() != null) {
                        getNativeCallback().onAdClose();
                    }
                }

                @Override
                public void onAdRenderFailed(int reason) {

                    if (getNativeCallback() != null) {
                        getNativeCallback().onAdRenderFailed(reason);
                    }

                }

            });
            View view = nativeAdResponse.getNativeView();
            if (view != null && view.getParent() == null) {
                return view;
            } else {
                if (getNativeCallback() != null) {
                    getNativeCallback().onError(Platform.getAdError, Platform.getAdErrorTip);
                }
            }
        }
        return null;
    }

    /**
     * Destroys every ad object that is present, including the shared response. The fields keep
     * their references afterwards, so the getters still return the destroyed objects until the
     * next load replaces them.
     */
    public void destroyAds() {
        if (rewardVideoAd != null) {
            rewardVideoAd.destroy();
        }
        if (splashAd != null) {
            splashAd.destroy();
        }
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (nativeAdResponse != null) {
            nativeAdResponse.destroy();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (drawAd != null) {
            drawAd.destroy();
        }
        if(fullScreenVideoAd != null){
            fullScreenVideoAd.destroy();
        }
    }

    /**
     * Returns the shared response's native view with events routed to drawCallback. A null or
     * attached view is reported as getAdError and a missing response as adNotloaded, and both
     * cases return null. The feedType argument does not change the result.
     */
    public View getNativeFeedView(int feedType, Context activity) {
        if (nativeAdResponse != null) {
            nativeAdResponse.setNativeAdEventListener(new NativeAdEventListener() {

                @Override
                public void onAdClick() {
                    if (getDrawCallback() != null) {
                        getDrawCallback().onAdClick();
                    }

                }

                @Override
                public void onADExposed() {
                    if (getDrawCallback() != null) {
                        getDrawCallback().onADExposed();
                    }
                }

                @Override
                public void onAdClose() {
                    if (getDrawCallback() != null) {
                        getDrawCallback().onAdClose();
                    }
                }

                @Override
                public void onAdRenderFailed(int reason) {

                    if (getDrawCallback() != null) {
                        getDrawCallback().onAdRenderFailed(reason);
                    }

                }

            });

            View view = nativeAdResponse.getNativeView();
            if (view != null && view.getParent() == null) {
                return view;
            } else {
                if (getDrawCallback() != null) {
                    getDrawCallback().onError(Platform.getAdError,Platform.getAdErrorTip);
                }
            }
        } else {
            if (getDrawCallback() != null) {
                getDrawCallback().onError(Platform.adNotloaded,Platform.adNotloadedTip);
            }
        }
        return null;

    }


}
