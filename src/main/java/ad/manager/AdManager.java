/*
 * Wraps an ad SDK's loaders for splash, banner, reward video, interstitial, draw and feed ads
 * behind one shared instance that keeps, per format, the last loaded ad and the caller's listener.
 * Each format is used in two steps: a load or create method saves the context and listener, builds
 * an MsAdSlot from an AdAllConfig and starts the SDK loader, whose callbacks store the returned ad
 * through the static setters; a show or render method later checks that stored ad, attaches SDK
 * listeners that forward events, and displays it in the config's ViewGroup or over an Activity.
 * Self-rendered feed ads go through createFeedAd, then showNativeFeedAd or one of the
 * createNativeAdView methods, which build views with inherited BaseAdManager2 helpers, fill them
 * in bindFeedAdView and apply countdown, close and logo settings from feedConfig. Because all
 * state sits in shared fields, a second load of the same format replaces the earlier ad and
 * listener, and destroyAds releases what is held at that moment.
 */
package ad.manager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.mirerex.ad.adManager.BaseAdManager2;
import com.mirerex.ad.utils.AdAllConfig;
import com.mirerex.ad.utils.Platform;
import com.mirerex.ad.utils.ViewGroupFactory;
import com.mirerex.ad.view.CountDownView;
import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.ad.banner.BannerAdEventLoader;
import com.meishu.sdk.core.ad.banner.BannerAdLoadListener;
import com.meishu.sdk.core.ad.banner.IBannerAd;
import com.meishu.sdk.core.ad.draw.DrawAdEventLoader;
import com.meishu.sdk.core.ad.draw.DrawAdLoadListener;
import com.meishu.sdk.core.ad.draw.IDrawAd;
import com.meishu.sdk.core.ad.interstitial.InterstitialAd;
import com.meishu.sdk.core.ad.interstitial.InterstitialAdEventLoader;
import com.meishu.sdk.core.ad.interstitial.InterstitialAdLoadListener;
import com.meishu.sdk.core.ad.recycler.FeedExpressAdInteractionListener;
import com.meishu.sdk.core.ad.recycler.FeedInteractionListener;
import com.meishu.sdk.core.ad.recycler.NativeAdMediaListener;
import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.meishu.sdk.core.ad.recycler.RecyclerAdLoadListener;
import com.meishu.sdk.core.ad.recycler.RecyclerMixAdEventLoader;
import com.meishu.sdk.core.ad.reward.RewardAdLoadListener;
import com.meishu.sdk.core.ad.reward.RewardAdMediaListener;
import com.meishu.sdk.core.ad.reward.RewardInteractionListener;
import com.meishu.sdk.core.ad.reward.RewardVideoAd;
import com.meishu.sdk.core.ad.reward.RewardVideoEventLoader;
import com.meishu.sdk.core.ad.splash.ISplashAd;
import com.meishu.sdk.core.ad.splash.SplashAdEventLoader;
import com.meishu.sdk.core.ad.splash.SplashAdLoadListener;
import com.meishu.sdk.core.ad.splash.SplashInteractionListener;
import com.meishu.sdk.core.loader.InteractionListener;
import com.meishu.sdk.core.utils.AdError;

import ad.callback.BannerAdListener2;
import ad.callback.DrawAdListener2;
import ad.callback.InterstitialAdListener;
import ad.callback.RecyclerAdListener;
import ad.callback.RecyclerAdLoadListener2;
import ad.callback.RewardVideoAdListener2;
import ad.callback.SplashAdListener2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 美数广告管理类
 *
 */
public class AdManager extends BaseAdManager2 {

    /**
     * Single shared instance created lazily by getInstance; it is volatile so the double-checked
     * locking there hands other threads a fully constructed object.
     */
    public volatile static AdManager instance;
    /**
     * Context from the most recent load or create call of any format; renderBannerAd builds its
     * container from it and renderFeedAd casts it to Activity, so it must be an Activity for that
     * path.
     */
    public Context context;
    public ISplashAd splashAd;
    public BannerAdEventLoader bannerEventLoader;
    /**
     * Banner stored only by loadBannerAd's load-success callback; both showBannerAd and
     * renderBannerAd read it.
     */
    public IBannerAd bannerAd;
    public SplashAdEventLoader splashEventLoader;
    /**
     * Kept between calls so loadRewardVideoAd can compare its position id with the next request's
     * unit id and destroy it when the unit changes.
     */
    public RewardVideoEventLoader rewardVideoLoader;
    public RewardVideoAd rewardVideoAd;
    /**
     * Shared by createFeedAd and loadFeedAd, so whichever ran last owns it; renderFeedAd returns
     * null unless it is set.
     */
    public RecyclerMixAdEventLoader feedEventLoader;
    /**
     * Whole result list of the last feed load from either createFeedAd or loadFeedAd; destroyAds
     * destroys every entry, and feedAd or nativeAd point at its first element depending on which
     * load ran.
     */
    public List<RecyclerAdData> feedAds;
    /**
     * Express feed ad chosen by loadFeedAd and rendered by showFeedAd or renderFeedAd.
     */
    public RecyclerAdData feedAd;
    /**
     * Self-rendered ad chosen by createFeedAd; showNativeFeedAd and both createNativeAdView
     * variants build their views from it.
     */
    public RecyclerAdData nativeAd;
    public InterstitialAd interstitialAd;//插屏广告
    public InterstitialAdEventLoader interstitialEventLoader;
    public DrawAdEventLoader drawEventLoader;
    public IDrawAd drawAd;
    /**
     * One listener per format, replaced by that format's load or create call; SDK callbacks fetch
     * them through the static getters when an event fires, so events of an earlier ad reach
     * whatever listener the latest call stored.
     */
    public SplashAdListener2 splashListener;
    public BannerAdListener2 bannerListener;
    public RewardVideoAdListener2 rewardListener;
    public RecyclerAdListener feedListener;
    public RecyclerAdLoadListener2 nativeFeedListener;
    public InterstitialAdListener interstitialListener;
    public DrawAdListener2 drawListener;
    /**
     * Layout kind for the self-rendered path, set only by createFeedAd; showNativeFeedAd and its
     * countdown callbacks compare it with Platform constants, while the createNativeAdView methods
     * use their own parameter instead.
     */
    public int adType;

    /**
     * Double-checked locking: the unsynchronized first test keeps later calls lock-free, and the
     * repeated test inside the lock stops two threads that both saw null from each creating an
     * instance.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    /**
     * Shows the ad stored by createFeedAd, relying on the adType, feedConfig and
     * nativeFeedListener that call saved. Views are built and bound first, then configured from
     * feedConfig, given close and countdown handlers, and finally placed according to adType
     * either inline in config's ViewGroup or inside a dialog. With no stored ad the listener, if
     * any, gets noMaterialObtained instead.
     */
    public void showNativeFeedAd(final Context context, AdAllConfig config) {
        if (nativeAd != null) {
            if (!nativeAd.isAdValid() && nativeAd != null) {
                // An invalid ad is reported with the adisValid code and tip, and nothing is built
                // or placed.
                nativeFeedListener.outError(Platform.adisValid, Platform.adisValidTip);
                return;
            }
            // buildAdView receives the ad, the adType field and config; bindFeedAdView and every
            // step below then work on the inherited view fields such as adView, countDownView,
            // closeView and countDownText.
            buildAdView(context, nativeAd, adType, config);
            bindFeedAdView(context, nativeAd);
            if (feedConfig != null) {
                if (countDownView != null) {
                    int time;
                    // Duration is parsed as a whole number of the countdown total; a null or
                    // non-numeric value such as "5s" throws, the exception is swallowed, and the
                    // countdown keeps its existing total.
                    try {
                        time = Integer.parseInt(feedConfig.getDuration());
                        countDownView.setmTotalTime(time);
                    } catch (Exception exception) {

                    }

                    countDownView.setSizeLevel(feedConfig.getBtnLevel());
                    countDownView.setAdType(adType);
                    // The text countdown starts hidden here; the closeFlag switch below may make
                    // it visible again.
                    if (countDownText != null) {
                        countDownText.setVisibility(View.GONE);
                    }
                    // closeFlag picks which countdown is visible: "1" shows only countDownView,
                    // "3" hides both, and "2" or any other non-null value shows only
                    // countDownText. A null closeFlag skips the switch, leaving countDownText
                    // hidden from the step above and countDownView as it was.
                    if (feedConfig.getCloseFlag() != null) {
                        if (TextUtils.equals(feedConfig.getCloseFlag(), "1")) {
                            countDownView.setVisibility(View.VISIBLE);
                            if (countDownText != null) {
                                countDownText.setVisibility(View.GONE);
                            }
                        } else if (TextUtils.equals(feedConfig.getCloseFlag(), "2")) {
                            countDownView.setVisibility(View.GONE);
                            if (countDownText != null) {
                                countDownText.setVisibility(View.VISIBLE);
                            }
                        } else if (TextUtils.equals(feedConfig.getCloseFlag(), "3")) {
                            if (countDownText != null) {
                                countDownText.setVisibility(View.GONE);
                            }
                            if (countDownView != null) {
                                countDownView.setVisibility(View.GONE);
                            }
                        } else {
                            countDownView.setVisibility(View.GONE);
                            if (countDownText != null) {
                                countDownText.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                // Button level is applied whenever feedConfig exists, even when no countdown view
                // was built.
                setButtonLevel(feedConfig.getBtnLevel());
                // A logof string containing a comma is split into names and the logo flag is true
                // only when one name equals Platform.TencentString; for example "a,b" gives flag
                // false with an empty logo. Without a comma, even for a single name, the ad's own
                // getFromLogo() is passed with flag false. adInfoView receives the call when
                // present, otherwise the inherited setAdLogo does.
                if (feedConfig.getLogof() != null && feedConfig.getLogof() != "" && feedConfig.getLogof().contains(",")) {
                    List<String> strArray = Arrays.asList(feedConfig.getLogof().split(","));
                    if (strArray.contains(Platform.TencentString)) {
                        if (adInfoView != null) {
                            adInfoView.setAdLogo(true, "", Platform.MeiShuString, context);
                        } else {
                            setAdLogo(true, "", Platform.MeiShuString, context);
                        }

                    } else {
                        if (adInfoView != null) {
                            adInfoView.setAdLogo(false, "", Platform.MeiShuString, context);
                        } else {
                            setAdLogo(false, "", Platform.MeiShuString, context);
                        }

                    }
                } else {
                    if (adInfoView != null) {
                        adInfoView.setAdLogo(false, nativeAd.getFromLogo(), Platform.MeiShuString, context);
                    } else {
                        setAdLogo(false, nativeAd.getFromLogo(), Platform.MeiShuString, context);
                    }

                }
            }
            // A close tap empties config's ViewGroup only when autoc is "1" and the ViewGroup is
            // set, then notifies onAdClosed; feedConfig is read at click time, so a later
            // createFeedAd changes what an older view's close button does.
            if (closeView != null) {
                closeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.equals(feedConfig.getAutoc(), "1")) {
                            if (config != null && config.getViewGroup() != null) {
                                config.getViewGroup().removeAllViews();
                            }
                        }
                        if (getNativeFeedListener(AdManager.this) != null) {
                            getNativeFeedListener(AdManager.this).onAdClosed();
                        }

                    }
                });
            }
            if (countDownView != null) {
                // Countdown events: ticks update the text, a skip ends the ad according to adType,
                // and the end of the countdown is handled separately; adType is read from the
                // field at event time, not captured here.
                countDownView.setOnCountDownListener(new CountDownView.CountDownListener() {
                    @Override
                    public void onStateChanged(boolean isFinish) {

                    }

                    @Override
                    public void onTick(int countDown) {
                        // Each tick rewrites countDownText with the remaining seconds, e.g. a tick
                        // of 3 gives "广告剩余时间3秒".
                        if (countDownText != null) {
                            countDownText.setText("广告剩余时间" + countDown + "秒");
                        }
                    }

                    /**
                     * 跳过按钮点击
                     *
                     */
                    @Override
                    public void onSkipClick() {
                        // Skip for splash and draw layouts empties the container when autoc is
                        // "1"; for half and full screen layouts it closes the dialog instead; in
                        // every case the listener then gets onAdClosed.
                        Log.e("countDownView", "onSkipClick");
                        if (getAdType(AdManager.this) == Platform.adTypeSplash || getAdType(AdManager.this) == Platform.adTypeDraw) {
                            if (TextUtils.equals(feedConfig.getAutoc(), "1")) {
                                if (config != null && config.getViewGroup() != null) {
                                    config.getViewGroup().removeAllViews();
                                }
                            }

                        } else if (getAdType(AdManager.this) == Platform.adTyphalf || getAdType(AdManager.this) == Platform.adTypFull) {
                            // dismissAdDialog pairs with the showAdDialog call used below for half
                            // and full screen layouts.
                            dismissAdDialog();
                        }
                        if (getNativeFeedListener(AdManager.this) != null) {
                            getNativeFeedListener(AdManager.this).onAdClosed();
                        }

                    }

                    /**
                     * 倒计时刚好结束时调用
                     *
                     */
                    @Override
                    public void onCountDownFinish() {
                        // Only the splash layout reacts to the countdown ending: its container is
                        // emptied first when autoc is "1", and the checks below decide whether
                        // onAdClosed and the end text follow. Other layouts leave the ad in place
                        // after the timer runs out.
                        Log.e("countDownView", "onCountDownFinish");
                        if (getAdType(AdManager.this) == Platform.adTypeSplash) {
                            if (TextUtils.equals(feedConfig.getAutoc(), "1")) {
                                if (config != null && config.getViewGroup() != null) {
                                    config.getViewGroup().removeAllViews();
                                }
                            }
                            if (feedConfig.getCloseFlag() != null && getAdType(AdManager.this) == Platform.adTypeDraw) {
                                if (TextUtils.equals(feedConfig.getCloseFlag(), "2")) {
                                    if (countDownText != null) {
                                        countDownText.setText("广告已结束");
                                    }
                                    if (getNativeFeedListener(AdManager.this) != null) {
                                        getNativeFeedListener(AdManager.this).onAdClosed();
                                    }
                                }
                            } else {
                                if (getAdType(AdManager.this) == Platform.adTypeSplash) {
                                    if (getNativeFeedListener(AdManager.this) != null) {
                                        getNativeFeedListener(AdManager.this).onAdClosed();
                                    }
                                }
                            }


                        }
                    }
                });
            }

            // Inline layouts replace everything in config's ViewGroup with adView; half and full
            // screen layouts open adView in a dialog through showAdDialog; any other adType leaves
            // the built and bound view unattached.
            if (adType == Platform.adTypeDraw || adType == Platform.adTypeSplash
                    || adType == Platform.adTypBanner || adType == Platform.adTypFeed
                    || adType == Platform.adTypeVidoeBumper) {
                if (config.getViewGroup() != null) {
                    config.getViewGroup().removeAllViews();
                    config.getViewGroup().addView(adView);
                }

            }
            else if (adType == Platform.adTyphalf || adType == Platform.adTypFull) {
                showAdDialog(context, adView, adType);
            }
        } else {
            // Nothing was stored by createFeedAd, or its load produced no list; reported as
            // noMaterialObtained, and only when a listener is set.
            if (nativeFeedListener != null) {
                nativeFeedListener.outError(Platform.noMaterialObtained, Platform.noMaterialObtainedTip);
            }
        }

    }

    /**
     * Shows the splash ad stored by createSplashAd inside the config's ViewGroup; the interaction
     * listener is attached before showAd so events raised while showing are forwarded to
     * splashListener.
     */
    public void showSplashAd(final Context context, AdAllConfig mSplashAdLoadListener) {
        if (splashAd != null) {
            // With a listener set, an invalid ad is reported through onError with adisValid and
            // the method stops before showing.
            if (!splashAd.isAdValid()) {
                if (splashListener != null) {
                    splashListener.onError(Platform.adisValid, Platform.adisValidTip);
                    return;
                }
            }
            // Each forward looks the listener up through getSplashListener when the event fires,
            // so it reaches whichever listener the latest createSplashAd stored, and is skipped
            // when none is set.
            splashAd.setInteractionListener(new SplashInteractionListener() {
                @Override
                public void onAdClosed() {
                    if (getSplashListener(AdManager.this) != null) {
                        getSplashListener(AdManager.this).onAdClosed();
                    }
                }

                @Override
                public void onAdExposure() {
                    if (getSplashListener(AdManager.this) != null) {
                        getSplashListener(AdManager.this).onAdExposure();
                    }
                }

                @Override
                public void onAdClicked() {
                    if (getSplashListener(AdManager.this) != null) {
                        getSplashListener(AdManager.this).onAdClicked();
                    }
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    // The remaining time is passed on in milliseconds exactly as the SDK reports
                    // it.
                    if (getSplashListener(AdManager.this) != null) {
                        getSplashListener(AdManager.this).onTick(millisUntilFinished);
                    }
                }

                @Override
                public void onSkip() {
                    if (getSplashListener(AdManager.this) != null) {
                        getSplashListener(AdManager.this).onSkip();
                    }

                }

                @Override
                public void onTimeOver() {
                    if (getSplashListener(AdManager.this) != null) {
                        getSplashListener(AdManager.this).onTimeOver();
                    }

                }
            });
            splashAd.showAd(mSplashAdLoadListener.getViewGroup());
        } else {
            // No splash ad has been stored yet, for example because createSplashAd was never
            // called or its load has not succeeded; reported as adNotloaded.
            if (splashListener != null) {
                splashListener.onError(Platform.adNotloaded, Platform.adNotloadedTip);
            }
        }


    }

    /**
     * Shows the banner stored by loadBannerAd in the given config's ViewGroup after routing close,
     * exposure and click to bannerListener; invalid and not-loaded cases are reported with the
     * same codes as showSplashAd.
     */
    public void showBannerAd(AdAllConfig mBannerLoader) {
        if (bannerAd != null) {
            if (!bannerAd.isAdValid()) {
                if (bannerListener != null) {
                    bannerListener.onError(Platform.adisValid, Platform.adisValidTip);
                    return;
                }
            }
            bannerAd.setInteractionListener(new InteractionListener() {
                @Override
                public void onAdClosed() {
                    if (getBannerListener(AdManager.this) != null) {
                        getBannerListener(AdManager.this).onAdClosed();
                    }
                }

                @Override
                public void onAdExposure() {
                    if (getBannerListener(AdManager.this) != null) {
                        getBannerListener(AdManager.this).onAdExposure();
                    }
                }

                @Override
                public void onAdClicked() {
                    if (getBannerListener(AdManager.this) != null) {
                        getBannerListener(AdManager.this).onAdClicked();
                    }
                }

            });
            bannerAd.showAd(mBannerLoader.getViewGroup());
        } else {
            if (bannerListener != null) {
                bannerListener.onError(Platform.adNotloaded, Platform.adNotloadedTip);
            }
        }

    }

    /**
     * For callers that place the banner themselves: needs a stored banner and the saved context,
     * builds a new container from ViewGroupFactory, sets it as the ad view, shows and renders into
     * it, and returns bannerAd.getAdView(). It returns null when either is missing and performs no
     * validity check.
     */
    public View renderBannerAd() {
        if (bannerAd != null && context != null) {
            bannerAd.setInteractionListener(new InteractionListener() {
                @Override
                public void onAdClosed() {
                    if (getBannerListener(AdManager.this) != null) {
                        getBannerListener(AdManager.this).onAdClosed();
                    }
                }

                @Override
                public void onAdExposure() {
                    if (getBannerListener(AdManager.this) != null) {
                        getBannerListener(AdManager.this).onAdExposure();
                    }
                }

                @Override
                public void onAdClicked() {
                    if (getBannerListener(AdManager.this) != null) {
                        getBannerListener(AdManager.this).onAdClicked();
                    }
                }

            });
            ViewGroup mBannerContainer = ViewGroupFactory.createViewGroup(context);
            bannerAd.setAdView(mBannerContainer); // 设置容器，用于显示广告
            bannerAd.showAd(mBannerContainer); // 开始展示广告
            bannerAd.render();// 开始渲染广告
           return bannerAd.getAdView();
        } else {
           return null;
        }

    }

    /**
     * Plays the stored reward video over the given context, which must be an Activity or the cast
     * throws ClassCastException. showAd is called first, then interaction events and media events
     * are both forwarded to rewardListener.
     */
    public void showRewardVideoAd(final Context context, AdAllConfig mRewardVideoLoader) {
        if (rewardVideoAd != null) {
            if (!rewardVideoAd.isAdValid()) {
                if (rewardListener != null) {
                    rewardListener.onError(Platform.adisValid, Platform.adisValidTip);
                    return;
                }
            }

            rewardVideoAd.showAd(((Activity) context));
            rewardVideoAd.setInteractionListener(new RewardInteractionListener() {
                @Override
                public void onAdClosed() {
                    if (getRewardListener(AdManager.this) != null) {
                        getRewardListener(AdManager.this).onAdClosed();
                    }
                }

                @Override
                public void onAdExposure() {
                    if (getRewardListener(AdManager.this) != null) {
                        getRewardListener(AdManager.this).onAdExposure();
                    }
                }

                @Override
                public void onAdClicked() {
                    if (getRewardListener(AdManager.this) != null) {
                        getRewardListener(AdManager.this).onAdClicked();
                    }
                }

                // The reward data map is handed to the listener as received from the SDK.
                @Override
                public void onReward(Map<String, Object> data) {
                    if (getRewardListener(AdManager.this) != null) {
                        getRewardListener(AdManager.this).onReward(data);
                    }
                }
            });
            rewardVideoAd.setMediaListener(new RewardAdMediaListener() {
                @Override
                public void onVideoLoaded() {
                    if (getRewardListener(AdManager.this) != null) {
                        getRewardListener(AdManager.this).onVideoLoaded();
                    }
                }

                // Start, pause and resume are not forwarded; only loaded, completed, error and
                // skipped reach the listener.
                @Override
                public void onVideoStart() {

                }

                @Override
                public void onVideoPause() {

                }

                @Override
                public void onVideoResume() {

                }


                @Override
                public void onVideoCompleted() {
                    if (getRewardListener(AdManager.this) != null) {
                        getRewardListener(AdManager.this).onVideoCompleted();
                    }
                }

                @Override
                public void onVideoError() {
                    if (getRewardListener(AdManager.this) != null) {
                        getRewardListener(AdManager.this).onVideoError();
                    }
                }

                @Override
                public void onSkippedVideo() {
                    if (getRewardListener(AdManager.this) != null) {
                        getRewardListener(AdManager.this).onSkippedVideo();
                    }
                }
            });
        } else {
            if (rewardListener != null) {
                rewardListener.onError(Platform.adNotloaded, Platform.adNotloadedTip);
            }
        }

    }

    /**
     * Shows the stored draw ad inside the config's ViewGroup. When the ad or the ViewGroup is
     * missing the method does nothing and reports nothing. An invalid ad goes to onDrawError with
     * an AdError built from adisValid and that same code passed as the trigger type.
     */
    public void showDrawAd(final Context context, final AdAllConfig mDrawAdLoadListener) {
        if (drawAd != null && mDrawAdLoadListener.getViewGroup() != null) {
            if (!drawAd.isAdValid()) {
                if (drawListener != null) {
                    drawListener.onDrawError(drawAd, new AdError(Platform.adisValid, Platform.adisValidTip), Platform.adisValid);
                    return;
                }
            }
            drawAd.showAd(mDrawAdLoadListener.getViewGroup());
            // These forwards call drawListener without checking for null, so loadDrawAd must have
            // stored a listener before the ad is shown.
            drawAd.setInteractionListener(new InteractionListener() {
                @Override
                public void onAdClosed() {
                    getDrawListener(AdManager.this).onAdClosed();

                }

                @Override
                public void onAdExposure() {
                    getDrawListener(AdManager.this).onAdExposure();
                }

                @Override
                public void onAdClicked() {
                    getDrawListener(AdManager.this).onAdClicked();

                }
            });
        }

    }

    /**
     * Renders the stored express feed ad with the given Activity and, once the SDK reports render
     * success, swaps the config's ViewGroup contents for the express view. The container is filled
     * only from that callback, so nothing appears until rendering completes, and a success with no
     * express view is reported as getAdError.
     */
    public void showFeedAd(final Context context, final AdAllConfig mFeedAdLoadListener) {
        if (feedAd != null) {
            if (!feedAd.isAdValid()) {
                if (feedListener != null) {
                    feedListener.onError(Platform.adisValid, Platform.adisValidTip);
                    return;
                }
            }
            feedAd.setExpressAdInteractionListener(new FeedExpressAdInteractionListener() {
                @Override
                public void onAdClosed() {
                    if (getFeedListener(AdManager.this) != null) {
                        getFeedListener(AdManager.this).onAdClosed();
                    }
                }

                @Override
                public void onAdExposure() {
                    if (getFeedListener(AdManager.this) != null) {
                        getFeedListener(AdManager.this).onAdExposure();
                    }
                }

                @Override
                public void onAdClicked() {
                    if (getFeedListener(AdManager.this) != null) {
                        getFeedListener(AdManager.this).onAdClicked();
                    }

                }

                @Override
                public void onRenderSuccess() {
                    // The express view is read from the feedAd field when the callback runs, so it
                    // belongs to whichever feed ad is current when rendering finishes.
                    if (getFeedAdOf(AdManager.this).getExpressView() == null) {
                        if (getFeedListener(AdManager.this) != null) {
                            getFeedListener(AdManager.this).onError(Platform.getAdError, Platform.getAdErrorTip);
                        }
                        return;
                    }
                    mFeedAdLoadListener.getViewGroup().removeAllViews();
                    mFeedAdLoadListener.getViewGroup().addView(getFeedAdOf(AdManager.this).getExpressView());
                }

                @Override
                public void onRenderError(int errCode, String errorMessage) {
                    if (getFeedListener(AdManager.this) != null) {
                        getFeedListener(AdManager.this).onAdReady();
                    }
                }
            });
            // Ads of pattern type 2 also get a media listener, which forwards only video
            // completion.
            if (feedAd.getAdPatternType() == 2) {
                feedAd.setNativeMediaListener(new NativeAdMediaListener() {
                    @Override
                    public void onVideoStart() {

                    }

                    @Override
                    public void onVideoPause() {

                    }

                    @Override
                    public void onVideoResume() {

                    }

                    @Override
                    public void onVideoCompleted() {
                        if (getFeedListener(AdManager.this) != null) {
                            getFeedListener(AdManager.this).onVideoCompleted();
                        }

                    }

                    @Override
                    public void onVideoError() {

                    }
                });

            }
            // render needs an Activity; passing a plain Context makes this cast throw
            // ClassCastException.
            feedAd.render(((Activity) context));
        } else {
            if (feedListener != null) {
                feedListener.onError(Platform.adNotloaded, Platform.adNotloadedTip);
            }
        }


    }

    /**
     * Shows the stored interstitial over the given Activity and forwards its events; these
     * forwards do not check the listener for null, so loadInterstitialAd or preloadInterstitialAd
     * must have set one.
     */
    public void showInterstitialAd(final Context context) {
        if (interstitialAd != null) {
            if (!interstitialAd.isAdValid()) {
                if (interstitialListener != null) {
                    interstitialListener.onError(Platform.adisValid, Platform.adisValidTip);
                    return;
                }
            }
            interstitialAd.showAd(((Activity) context));
            interstitialAd.setInteractionListener(new InteractionListener() {
                @Override
                public void onAdClosed() {
                    getInterstitialListener(AdManager.this).onAdClosed();
                }

                @Override
                public void onAdExposure() {
                    getInterstitialListener(AdManager.this).onAdExposure();
                }

                @Override
                public void onAdClicked() {
                    getInterstitialListener(AdManager.this).onAdClicked();

                }
            });
        } else {
            if (interstitialListener != null) {
                interstitialListener.onError(Platform.adNotloaded, Platform.adNotloadedTip);
            }
        }


    }

    /**
     * Same flow as showInterstitialAd, except every forwarded event first checks that a listener
     * is set.
     */
    public void showInterstitialAdIfReady(final Context context) {
        if (interstitialAd != null) {
            if (!interstitialAd.isAdValid()) {
                if (interstitialListener != null) {
                    interstitialListener.onError(Platform.adisValid, Platform.adisValidTip);
                    return;
                }
            }
            interstitialAd.showAd(((Activity) context));
            interstitialAd.setInteractionListener(new InteractionListener() {
                @Override
                public void onAdClosed() {
                    if (getInterstitialListener(AdManager.this) != null) {
                        getInterstitialListener(AdManager.this).onAdClosed();
                    }
                }

                @Override
                public void onAdExposure() {
                    if (getInterstitialListener(AdManager.this) != null) {
                        getInterstitialListener(AdManager.this).onAdExposure();
                    }
                }

                @Override
                public void onAdClicked() {
                    if (getInterstitialListener(AdManager.this) != null) {
                        getInterstitialListener(AdManager.this).onAdClicked();
                    }

                }
            });
        } else {
            if (interstitialListener != null) {
                interstitialListener.onError(Platform.adNotloaded, Platform.adNotloadedTip);
            }
        }


    }

    /**
     * Loads one self-rendered feed ad for showNativeFeedAd or the createNativeAdView methods. It
     * first saves context, adType, the config as feedConfig and the listener, because those paths
     * read all four from fields later and a newer call overwrites them. The slot asks for a single
     * ad with the detail page enabled.
     */
    public void createFeedAd(final int adType, final Context context, AdAllConfig mFeedAdLoadListener, RecyclerAdLoadListener2 recyclerAdLoadListener) {
        this.context = context;
        this.adType = adType;
        this.feedConfig = mFeedAdLoadListener;
        this.nativeFeedListener = recyclerAdLoadListener;
        MsAdSlot mRequest = new MsAdSlot.Builder()
                .setPid(mFeedAdLoadListener.getAdUnitId())
                .setIsshowDetail(true)
                .setFetchCount(1)
                .build();
        // onRequest fires before the loader is created, so it always precedes any load callback;
        // the listener must not be null.
        nativeFeedListener.onRequest();
        // 创建AdEventloader
        feedEventLoader = new RecyclerMixAdEventLoader(context, mRequest, new RecyclerAdLoadListener() {
            @Override
            public void onLoadFail(AdError error) {
                Log.e("iniFeedtSplash", "AdError " + error.getCode() + error.getMessage());
                nativeFeedListener.onLoadFail(error);
            }

            @Override
            public void onLoadedSuccess(List<RecyclerAdData> ads) {
                // A null or empty result is turned into a getAdError load failure.
                if (ads == null || ads.size() <= 0) {
                    nativeFeedListener.onLoadFail(new AdError(Platform.getAdError, Platform.getAdErrorTip));
                } else {
                    // The whole list is kept for destroyAds and its first entry becomes nativeAd,
                    // even when it is rejected below.
                    setFeedAds(AdManager.this, ads);
                    setNativeAd(AdManager.this,ads.get(0));
                    // Express ads are reported as getAdError: this path fills views from
                    // getImgUrls and getMediaView rather than from an SDK-rendered express view.
                    if (getNativeAdOf(AdManager.this).isNativeExpress()) {
                        nativeFeedListener.onLoadFail(new AdError(Platform.getAdError, Platform.getAdErrorTip));
                        return;
                    }
                    nativeFeedListener.onLoadSuccess(ads);
                }
            }
        });

        // 加载广告
        feedEventLoader.loadAd();

    }

    /**
     * Variant of showFeedAd that returns the express view instead of inserting it: requires
     * loadFeedAd to have created feedEventLoader and stored feedAd. Render success here only
     * reports a missing express view; placing the returned view is left to the caller. Null comes
     * back when nothing was loaded.
     */
    public View renderFeedAd() {
        if (feedEventLoader != null) {
            if (feedAd != null) {
                feedAd.setExpressAdInteractionListener(new FeedExpressAdInteractionListener() {
                    @Override
                    public void onAdClosed() {
                        if (getFeedListener(AdManager.this) != null) {
                            getFeedListener(AdManager.this).onAdClosed();
                        }
                    }

                    @Override
                    public void onAdExposure() {
                        if (getFeedListener(AdManager.this) != null) {
                            getFeedListener(AdManager.this).onAdExposure();
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        if (getFeedListener(AdManager.this) != null) {
                            getFeedListener(AdManager.this).onAdClicked();
                        }

                    }

                    @Override
                    public void onRenderSuccess() {
                        if (getFeedAdOf(AdManager.this).getExpressView() == null) {
                            if (getFeedListener(AdManager.this) != null) {
                                getFeedListener(AdManager.this).onError(Platform.getAdError, Platform.getAdErrorTip);
                            }
                            return;
                        }
                    }

                    @Override
                    public void onRenderError(int errCode, String errorMessage) {
                        if (getFeedListener(AdManager.this) != null) {
                            getFeedListener(AdManager.this).onAdReady();
                        }
                    }
                });
                if (feedAd.getAdPatternType() == 2) {
                    feedAd.setNativeMediaListener(new NativeAdMediaListener() {
                        @Override
                        public void onVideoStart() {

                        }

                        @Override
                        public void onVideoPause() {

                        }

                        @Override
                        public void onVideoResume() {

                        }

                        @Override
                        public void onVideoCompleted() {
                            if (getFeedListener(AdManager.this) != null) {
                                getFeedListener(AdManager.this).onVideoCompleted();
                            }

                        }

                        @Override
                        public void onVideoError() {

                        }
                    });

                }
                // The saved context, not a parameter, is cast to Activity for render, and the
                // express view is read right after render is requested.
                feedAd.render(((Activity) context));
                return feedAd.getExpressView();
            }
        }
        return null;

    }



    /**
     * Loads a splash ad sized to the config's ViewGroup, which must already have layout params. A
     * MATCH_PARENT dimension uses the measured size, so a MATCH_PARENT width on a view measured at
     * 1080 px requests 1080, while a fixed width of 600 requests 600. Before layout the measured
     * size is 0, and WRAP_CONTENT passes its negative constant unchanged.
     */
    public void createSplashAd(final Context context, AdAllConfig mSplashAdLoadListener, SplashAdListener2 splashAdListener2) {
        this.context = context;
        this.splashListener = splashAdListener2;
        int width = mSplashAdLoadListener.getViewGroup().getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT ?
                mSplashAdLoadListener.getViewGroup().getWidth() : mSplashAdLoadListener.getViewGroup().getLayoutParams().width;
        int height = mSplashAdLoadListener.getViewGroup().getLayoutParams().height == ViewGroup.LayoutParams.MATCH_PARENT ?
                mSplashAdLoadListener.getViewGroup().getHeight() : mSplashAdLoadListener.getViewGroup().getLayoutParams().height;
        context.getResources().getDisplayMetrics();

        // Auto-render is on and the skip button stays visible; the config's timeout is handed to
        // the loader as its last argument.
        MsAdSlot mSplashRequest = new MsAdSlot.Builder()
                .setPid(mSplashAdLoadListener.getAdUnitId())
                .setFetchCount(1)
                .setWidth(width)
                .setHeight(height)
                .setAutoRender(true)
                .setIsHideSkipBtn(false)
                .build();
        // 创建AdEventloader
        splashEventLoader = new SplashAdEventLoader(context, mSplashRequest, new SplashAdLoadListener() {
            // The ad is stored on load success and again on render success, so showSplashAd can
            // find it as soon as loading finishes.
            @Override
            public void onLoadSuccess(ISplashAd splashAd) {
                setSplashAd(AdManager.this, splashAd);
                getSplashListener(AdManager.this).onSplashLoaded(splashAd);
            }

            @Override
            public void onAdFail(ISplashAd splashAd, AdError error, int triggerType) {
                getSplashListener(AdManager.this).onSplashError(splashAd, error, triggerType);
            }

            @Override
            public void onRenderSuccess(ISplashAd splashAd) {
                setSplashAd(AdManager.this, splashAd);
                getSplashListener(AdManager.this).onSplashShown(splashAd);
            }

            @Override
            public void onLoadFail(AdError error) {
                getSplashListener(AdManager.this).onLoadFail(error);
            }
        }, mSplashAdLoadListener.getTimeout());
        // onRequest comes after the loader is constructed but before loadAd, so it still precedes
        // every load callback.
        splashAdListener2.onRequest();
        // 加载广告
        splashEventLoader.loadAd();


    }

    /**
     * Loads one banner sized to the config's ViewGroup with the same MATCH_PARENT rule as
     * createSplashAd, with auto-render and a visible close button. The ViewGroup is emptied first,
     * so a previous banner is gone while the new one loads; the context must be an Activity.
     */
    public void loadBannerAd(Context context, AdAllConfig mBannerConfig, BannerAdListener2 bannerAdLoadListener2) {
        this.context = context;
        this.bannerListener = bannerAdLoadListener2;
        mBannerConfig.getViewGroup().removeAllViews();
        MsAdSlot mRequest = new MsAdSlot.Builder()
                .setPid(mBannerConfig.getAdUnitId())
                .setAutoRender(true)
                .setCloseButtonVisible(true)
                .setWidth(mBannerConfig.getViewGroup().getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT ? mBannerConfig.getViewGroup().getWidth() : mBannerConfig.getViewGroup().getLayoutParams().width)
                .setHeight(mBannerConfig.getViewGroup().getLayoutParams().height == ViewGroup.LayoutParams.MATCH_PARENT ? mBannerConfig.getViewGroup().getHeight() : mBannerConfig.getViewGroup().getLayoutParams().height)
                .build();
        bannerAdLoadListener2.onRequest();
        // 创建AdEventloader
        bannerEventLoader = new BannerAdEventLoader(((Activity) context), mRequest, new BannerAdLoadListener() {

            @Override
            public void onLoadSuccess(IBannerAd bannerAd) {
                // Only load success stores the banner; render success and both failure kinds are
                // just forwarded to bannerListener.
                setBannerAd(AdManager.this, bannerAd);
                getBannerListener(AdManager.this).onBannerLoaded(bannerAd);
            }

            @Override
            public void onAdFail(IBannerAd bannerAd, AdError error, int triggerType) {
                getBannerListener(AdManager.this).onBannerError(bannerAd, error, triggerType);
            }

            @Override
            public void onRenderSuccess(IBannerAd bannerAd) {
                getBannerListener(AdManager.this).onBannerRendered(bannerAd);
            }

            @Override
            public void onLoadFail(AdError error) {
                getBannerListener(AdManager.this).onLoadFail(error);
            }
        });
        // 加载广告
        bannerEventLoader.loadAd();

    }

    /**
     * Loads one express feed ad for showFeedAd or renderFeedAd; unlike createFeedAd it sets
     * neither feedConfig nor adType and accepts express ads. Video mute is set from
     * config.isVolume() as given.
     */
    public void loadFeedAd(Context context, AdAllConfig mFeedAdLoadListener, RecyclerAdListener recyclerAdLoadListener) {
        this.context = context;
        this.feedListener = recyclerAdLoadListener;
        MsAdSlot mRequest = new MsAdSlot.Builder()
                .setPid(mFeedAdLoadListener.getAdUnitId())
                .setIsshowDetail(true)
                .setVideoMute(mFeedAdLoadListener.isVolume())
                .setFetchCount(1)
                .build();
        recyclerAdLoadListener.onRequest();
        // 创建AdEventloader
        feedEventLoader = new RecyclerMixAdEventLoader(context, mRequest, new RecyclerAdLoadListener() {
            @Override
            public void onLoadFail(AdError error) {
                recyclerAdLoadListener.onLoadFail(error);
            }

            @Override
            public void onLoadedSuccess(List<RecyclerAdData> feedList) {
                if (feedList == null || feedList.size() <= 0) {
                    recyclerAdLoadListener.onLoadFail(new AdError(Platform.getAdError, Platform.getAdErrorTip));
                } else {
                    // The full list goes to feedAds for destroyAds and its first element becomes
                    // feedAd; the caller still receives the whole list.
                    setFeedAds(AdManager.this, feedList);
                    setFeedAd(AdManager.this, feedList.get(0));
                    recyclerAdLoadListener.onLoadedSuccess(feedList);
                }
            }
        });
        // 加载广告
        feedEventLoader.loadAd();

    }

    /**
     * Requests an interstitial for the given Activity and stores it on success for
     * showInterstitialAd or showInterstitialAdIfReady; events after the load reach the listener
     * saved here.
     */
    public void loadInterstitialAd(Context context, AdAllConfig mInterstitialLoader, InterstitialAdListener interstitialAdListener) {
        this.context = context;
        this.interstitialListener = interstitialAdListener;
        MsAdSlot mRequest = new MsAdSlot.Builder()
                .setPid(mInterstitialLoader.getAdUnitId())
                .setVideoMute(mInterstitialLoader.isVolume())
                .build();
        interstitialAdListener.onRequest();
        interstitialEventLoader = new InterstitialAdEventLoader(((Activity) context), mRequest, new InterstitialAdLoadListener() {
            @Override
            public void onLoadSuccess(InterstitialAd interstitialAd) {
                // Only load success stores the ad; render success is forwarded as
                // onInterstitialShown, and failures leave any earlier ad in place.
                setInterstitialAd(AdManager.this, interstitialAd);
                getInterstitialListener(AdManager.this).onInterstitialLoaded(interstitialAd);
            }

            @Override
            public void onAdFail(InterstitialAd interstitialAd, AdError error, int triggerType) {
                getInterstitialListener(AdManager.this).onInterstitialError(interstitialAd, error, triggerType);
            }

            @Override
            public void onRenderSuccess(InterstitialAd interstitialAd) {
                getInterstitialListener(AdManager.this).onInterstitialShown(interstitialAd);
            }

            @Override
            public void onLoadFail(AdError error) {
                getInterstitialListener(AdManager.this).onLoadFail(error);
            }
        });
        interstitialEventLoader.loadAd();
    }

    /**
     * Builds the same request and callbacks as loadInterstitialAd, so either can precede a show
     * call; each call replaces interstitialEventLoader and interstitialListener.
     */
    public void preloadInterstitialAd(Context context, AdAllConfig mInterstitialLoader, InterstitialAdListener interstitialAdListener) {
        this.context = context;
        this.interstitialListener = interstitialAdListener;
        MsAdSlot mRequest = new MsAdSlot.Builder()
                .setPid(mInterstitialLoader.getAdUnitId())
                .setVideoMute(mInterstitialLoader.isVolume())
                .build();
        interstitialAdListener.onRequest();
        interstitialEventLoader = new InterstitialAdEventLoader(((Activity) context), mRequest, new InterstitialAdLoadListener() {
            @Override
            public void onLoadSuccess(InterstitialAd interstitialAd) {
                setInterstitialAd(AdManager.this, interstitialAd);
                getInterstitialListener(AdManager.this).onInterstitialLoaded(interstitialAd);
            }

            @Override
            public void onAdFail(InterstitialAd interstitialAd, AdError error, int triggerType) {
                getInterstitialListener(AdManager.this).onInterstitialError(interstitialAd, error, triggerType);
            }

            @Override
            public void onRenderSuccess(InterstitialAd interstitialAd) {
                getInterstitialListener(AdManager.this).onInterstitialShown(interstitialAd);
            }

            @Override
            public void onLoadFail(AdError error) {
                getInterstitialListener(AdManager.this).onLoadFail(error);
            }
        });
        interstitialEventLoader.loadAd();
    }

    /**
     * Loads a reward video for showRewardVideoAd, muting according to config.isVolume(); the
     * listener saved here receives load results and later playback events.
     */
    public void loadRewardVideoAd(Context context, AdAllConfig mRewardConfig, RewardVideoAdListener2 rewardAdLoadListener) {
        this.context = context;
        this.rewardListener = rewardAdLoadListener;
        MsAdSlot mRequest = new MsAdSlot.Builder()
                .setPid(mRewardConfig.getAdUnitId())
                .setVideoMute(mRewardConfig.isVolume())
                .build();
        // An existing loader is destroyed only when its position id differs from the new unit id;
        // loading the same unit twice simply replaces the old loader without destroying it.
        if (rewardVideoLoader != null && !rewardVideoLoader.getPosId().equals(mRewardConfig.getAdUnitId())) {
            rewardVideoLoader.destroy();
        }
        rewardAdLoadListener.onRequest();
        rewardVideoLoader = new RewardVideoEventLoader(context, mRequest, new RewardAdLoadListener() {
            @Override
            public void onLoadSuccess(RewardVideoAd rewardVideoAd) {
                // The stored ad is the one showRewardVideoAd plays; failures leave any earlier ad
                // untouched.
                setRewardVideoAd(AdManager.this, rewardVideoAd);
                getRewardListener(AdManager.this).onRewardVideoReady(rewardVideoAd);
            }

            @Override
            public void onAdFail(RewardVideoAd rewardVideoAd, AdError error, int triggerType) {
                getRewardListener(AdManager.this).onRewardVideoError(rewardVideoAd, error, triggerType);
            }

            @Override
            public void onRenderSuccess(RewardVideoAd rewardVideoAd) {
                getRewardListener(AdManager.this).onRewardVideoShown(rewardVideoAd);
            }

            @Override
            public void onLoadFail(AdError error) {
                getRewardListener(AdManager.this).onLoadFail(error);
            }
        });
        rewardVideoLoader.loadAd();

    }

    /**
     * Loads a draw ad with auto-render and stores it for showDrawAd; this format sends no
     * onRequest to its listener.
     */
    public void loadDrawAd(Context context, AdAllConfig mDrawConfig, DrawAdListener2 drawAdLoadListener) {
        this.context = context;
        this.drawListener = drawAdLoadListener;
        MsAdSlot msAdSlot = new MsAdSlot.Builder()
                .setPid(mDrawConfig.getAdUnitId())
                .setAutoRender(true)
                .build();
        drawEventLoader = new DrawAdEventLoader(context, msAdSlot, new DrawAdLoadListener() {

            @Override
            public void onLoadSuccess(IDrawAd drawAd) {
                // Only load success stores the ad; render success and failures are forwarded to
                // drawListener without a null check.
                setDrawAd(AdManager.this, drawAd);
                getDrawListener(AdManager.this).onDrawLoaded(drawAd);
            }

            @Override
            public void onAdFail(IDrawAd drawAd, AdError error, int triggerType) {
                getDrawListener(AdManager.this).onDrawError(drawAd, error, triggerType);
            }

            @Override
            public void onRenderSuccess(IDrawAd drawAd) {
                getDrawListener(AdManager.this).onDrawRendered(drawAd);
            }

            @Override
            public void onLoadFail(AdError error) {
                getDrawListener(AdManager.this).onLoadFail(error);
            }
        });

        drawEventLoader.loadAd();

    }

    /**
     * 按素材类型填充自渲染信息流视图并绑定点击与曝光回调
     */
    public final void bindFeedAdView(final Context context, final RecyclerAdData adData) {
        // Pattern type picks the material: 2 shows the media container and later adds
        // getMediaView(); 1, 11 and 12 load the first image URL with Glide; 13 loads the first
        // image whether there is one URL or several. Any other type keeps the media container
        // visible as set here and loads nothing.
        mediaContainer.setVisibility(View.VISIBLE);
        if (adData.getAdPatternType() == 2) {
            adImageView.setVisibility(View.GONE);
            mediaContainer.setVisibility(View.VISIBLE);
        } else if (adData.getAdPatternType() != 1 && adData.getAdPatternType() != 12) {
            if (adData.getAdPatternType() == 11) {
                adImageView.setVisibility(View.VISIBLE);
                mediaContainer.setVisibility(View.GONE);
                // Type 11 loads the first URL immediately, without posting to the view.
                if (adData.getImgUrls().length > 0) {
                    Glide.with(context).load(adData.getImgUrls()[0]).into(adImageView);
                }
                new ArrayList<>().add(adImageView);
            } else if (adData.getAdPatternType() == 13) {
                adImageView.setVisibility(View.VISIBLE);
                mediaContainer.setVisibility(View.GONE);
                Log.e("unifiedView", " MsAdPatternType.THREE_IMAGE");
                String[] imgUrls = adData.getImgUrls();
                if (imgUrls != null && imgUrls.length == 1) {
                    if (adData.getImgUrls().length > 0) {
                        Glide.with(context).load(adData.getImgUrls()[0]).into(adImageView);
                    }
                } else if (imgUrls != null && imgUrls.length > 1) {
                    adImageView.setVisibility(View.VISIBLE);
                    mediaContainer.setVisibility(View.GONE);
                    if (adData.getImgUrls().length > 0) {
                        // Posting defers the Glide load to the image view's message queue so it
                        // runs later on the UI thread; the single-URL case above loads at once.
                        adImageView.post(new Runnable() {
                            @Override
                            public void run() {
                                Glide.with(context).load(adData.getImgUrls()[0]).into(adImageView);
                            }
                        });
                    }
                }
            }
        } else {
            adImageView.setVisibility(View.VISIBLE);
            mediaContainer.setVisibility(View.GONE);
            if (adData.getImgUrls().length > 0) {
                adImageView.post(new Runnable() {
                    @Override
                    public void run() {
                        Glide.with(context).load(adData.getImgUrls()[0]).into(adImageView);
                    }
                });
            }
            new ArrayList<>().add(adImageView);
        }
        List<View> clickableViews = new ArrayList<>();
        if (adInfoView != null) {
            clickableViews = adInfoView.getClickableViews();
        }
        // When adInfoView supplies a list, that same list is cleared and reused, so afterwards
        // clickView is the only clickable view in either case.
        clickableViews.clear();
        clickableViews.add(clickView);
        if (adData.getAdPatternType() == 2) {
            // Video ads forward completion to the native feed listener; the other media events are
            // ignored.
            adData.setNativeMediaListener(new NativeAdMediaListener() {
                @Override
                public void onVideoCompleted() {
                    if (getNativeFeedListener(AdManager.this) != null) {
                        getNativeFeedListener(AdManager.this).onVideoCompleted();
                    }
                }

                @Override
                public void onVideoError() {

                }

                @Override
                public void onVideoPause() {

                }

                @Override
                public void onVideoResume() {

                }

                @Override
                public void onVideoStart() {

                }
            });
            final View mediaView = adData.getMediaView();
            if (mediaView != null) {
                try {
                    // The media view swap is posted to mediaContainer so it runs later on the UI
                    // thread; an exception from posting is swallowed and the ad is left without
                    // media.
                    mediaContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            mediaContainer.removeAllViews();
                            mediaContainer.addView(mediaView);
                        }
                    });
                } catch (Exception exception) {

                }
            }
        }
        // Binding prefers nativeAdContainer and falls back to nativeAdRoot; if both are null the
        // ad is never bound, so no click, close or exposure events arrive for it.
        if (nativeAdContainer != null) {
            adData.bindAdToView(context, nativeAdContainer, clickableViews, new FeedInteractionListener() {
                @Override
                public void onAdClicked() {
                    if (getNativeFeedListener(AdManager.this) != null) {
                        getNativeFeedListener(AdManager.this).onAdClicked();
                    }
                }

                @Override
                public void onAdClosed() {
                    if (getNativeFeedListener(AdManager.this) != null) {
                        getNativeFeedListener(AdManager.this).onAdClosed();
                    }
                }

                @Override
                public void onAdExposure() {
                    if (getNativeFeedListener(AdManager.this) != null) {
                        getNativeFeedListener(AdManager.this).onAdExposure();
                    }
                }
            });
        } else if (nativeAdRoot != null) {
            adData.bindAdToView(context, nativeAdRoot, clickableViews, new FeedInteractionListener() {
                @Override
                public void onAdClicked() {
                    if (getNativeFeedListener(AdManager.this) != null) {
                        getNativeFeedListener(AdManager.this).onAdClicked();
                    }
                }

                @Override
                public void onAdClosed() {
                    if (getNativeFeedListener(AdManager.this) != null) {
                        getNativeFeedListener(AdManager.this).onAdClosed();
                    }
                }

                @Override
                public void onAdExposure() {
                    if (getNativeFeedListener(AdManager.this) != null) {
                        getNativeFeedListener(AdManager.this).onAdExposure();
                    }
                }
            });
        }
    }

    /**
     * Builds the self-rendered ad view into a new ViewGroup from ViewGroupFactory and returns
     * adView for the caller to place, or null when nothing is loaded or the ad is invalid. It uses
     * the adType parameter rather than the field, applies duration, size level, button level and
     * logo from feedConfig, but sets no closeFlag visibility. Close and skip only notify
     * onAdClosed; the countdown end also empties the internal ViewGroup for the splash type when
     * autoc is "1".
     */
    public View createNativeAdView(final int adType, Context context) {
        final AdAllConfig config = new AdAllConfig();
        config.setViewGroup(ViewGroupFactory.createViewGroup(context));
        if (nativeAd != null) {
            if (!nativeAd.isAdValid()) {
                return null;
            }
            buildAdView(context, nativeAd, adType, config);
            bindFeedAdView(context, nativeAd);
            if (feedConfig != null) {
                if (countDownView != null) {
                    int time;
                    try {
                        // A null or non-numeric duration is ignored here too, leaving the
                        // countdown's own total.
                        time = Integer.parseInt(feedConfig.getDuration());
                        countDownView.setmTotalTime(time);
                    } catch (Exception exception) {

                    }

                    countDownView.setSizeLevel(feedConfig.getBtnLevel());
                    countDownView.setAdType(adType);
                }
                setButtonLevel(feedConfig.getBtnLevel());
                // Logo rules match showNativeFeedAd: a comma list containing
                // Platform.TencentString gives flag true with an empty logo, otherwise false;
                // without a comma the ad's getFromLogo() is passed.
                if (feedConfig.getLogof() != null && feedConfig.getLogof() != "" && feedConfig.getLogof().contains(",")) {
                    List<String> strArray = Arrays.asList(feedConfig.getLogof().split(","));
                    if (strArray.contains(Platform.TencentString)) {
                        if (adInfoView != null) {
                            adInfoView.setAdLogo(true, "", Platform.MeiShuString, context);
                        } else {
                            setAdLogo(true, "", Platform.MeiShuString, context);
                        }

                    } else {
                        if (adInfoView != null) {
                            adInfoView.setAdLogo(false, "", Platform.MeiShuString, context);
                        } else {
                            setAdLogo(false, "", Platform.MeiShuString, context);
                        }

                    }
                } else {
                    if (adInfoView != null) {
                        adInfoView.setAdLogo(false, nativeAd.getFromLogo(), Platform.MeiShuString, context);
                    } else {
                        setAdLogo(false, nativeAd.getFromLogo(), Platform.MeiShuString, context);
                    }

                }
            }
            if (closeView != null) {
                closeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing only notifies; removing the returned adView is left to whoever
                        // placed it.
                        if (getNativeFeedListener(AdManager.this) != null) {
                            getNativeFeedListener(AdManager.this).onAdClosed();
                        }
                    }
                });
            }
            if (countDownView != null) {
                countDownView.setOnCountDownListener(new CountDownView.CountDownListener() {
                    /**
                     * 跳过按钮点击
                     *
                     */
                    @Override
                    public void onSkipClick() {
                        Log.e("countDownView", "onSkipClick");
                        if (getNativeFeedListener(AdManager.this) != null) {
                            getNativeFeedListener(AdManager.this).onAdClosed();
                        }
                    }

                    /**
                     * 倒计时刚好结束时调用
                     *
                     */
                    @Override
                    public void onCountDownFinish() {
                        Log.e("countDownView", "onCountDownFinish");
                        if (adType == Platform.adTypeSplash) {
                            if (TextUtils.equals(feedConfig.getAutoc(), "1")) {
                                if (config != null && config.getViewGroup() != null) {
                                    config.getViewGroup().removeAllViews();
                                }
                            }
                            if (getNativeFeedListener(AdManager.this) != null) {
                                getNativeFeedListener(AdManager.this).onAdClosed();
                            }
                        }
                    }

                    @Override
                    public void onStateChanged(boolean isFinish) {

                    }

                    @Override
                    public void onTick(int countDown) {

                    }
                });
            }
            return adView;
        }
        return null;
    }

    /**
     * Same flow as createNativeAdView, but the ViewGroup comes from createViewGroupMatchAll and
     * the closeFlag visibility and per-second countdown text are applied as in showNativeFeedAd.
     * When the countdown ends, splash and draw types show "广告已结束" and notify onAdClosed, and only
     * splash also empties the ViewGroup when autoc is "1".
     */
    public View createMatchParentNativeAdView(final int adType, Context context) {
        final AdAllConfig config = new AdAllConfig();
        config.setViewGroup(ViewGroupFactory.createViewGroupMatchAll(context));
        if (nativeAd != null) {
            if (!nativeAd.isAdValid()) {
                return null;
            }
            buildAdView(context, nativeAd, adType, config);
            bindFeedAdView(context, nativeAd);
            if (feedConfig != null) {
                if (countDownView != null) {
                    int time;
                    try {
                        time = Integer.parseInt(feedConfig.getDuration());
                        countDownView.setmTotalTime(time);
                    } catch (Exception exception) {

                    }

                    countDownView.setSizeLevel(feedConfig.getBtnLevel());
                    countDownView.setAdType(adType);
                    // Same closeFlag mapping as showNativeFeedAd: "1" shows only countDownView,
                    // "3" hides both, any other non-null value shows only countDownText.
                    if (feedConfig.getCloseFlag() != null) {
                        if (TextUtils.equals(feedConfig.getCloseFlag(), "1")) {
                            countDownView.setVisibility(View.VISIBLE);
                            if (countDownText != null) {
                                countDownText.setVisibility(View.GONE);
                            }
                        } else if (TextUtils.equals(feedConfig.getCloseFlag(), "2")) {
                            countDownView.setVisibility(View.GONE);
                            if (countDownText != null) {
                                countDownText.setVisibility(View.VISIBLE);
                            }
                        } else if (TextUtils.equals(feedConfig.getCloseFlag(), "3")) {
                            if (countDownText != null) {
                                countDownText.setVisibility(View.GONE);
                            }
                            if (countDownView != null) {
                                countDownView.setVisibility(View.GONE);
                            }
                        } else {
                            countDownView.setVisibility(View.GONE);
                            if (countDownText != null) {
                                countDownText.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                setButtonLevel(feedConfig.getBtnLevel());
                if (feedConfig.getLogof() != null && feedConfig.getLogof() != "" && feedConfig.getLogof().contains(",")) {
                    List<String> strArray = Arrays.asList(feedConfig.getLogof().split(","));
                    if (strArray.contains(Platform.TencentString)) {
                        if (adInfoView != null) {
                            adInfoView.setAdLogo(true, "", Platform.MeiShuString, context);
                        } else {
                            setAdLogo(true, "", Platform.MeiShuString, context);
                        }

                    } else {
                        if (adInfoView != null) {
                            adInfoView.setAdLogo(false, "", Platform.MeiShuString, context);
                        } else {
                            setAdLogo(false, "", Platform.MeiShuString, context);
                        }

                    }
                } else {
                    if (adInfoView != null) {
                        adInfoView.setAdLogo(false, nativeAd.getFromLogo(), Platform.MeiShuString, context);
                    } else {
                        setAdLogo(false, nativeAd.getFromLogo(), Platform.MeiShuString, context);
                    }

                }
            }
            if (closeView != null) {
                closeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getNativeFeedListener(AdManager.this) != null) {
                            getNativeFeedListener(AdManager.this).onAdClosed();
                        }
                    }
                });
            }
            if (countDownView != null) {
                countDownView.setOnCountDownListener(new CountDownView.CountDownListener() {
                    /**
                     * 跳过按钮点击
                     *
                     */
                    @Override
                    public void onSkipClick() {
                        Log.e("countDownView", "onSkipClick");
                        if (getNativeFeedListener(AdManager.this) != null) {
                            getNativeFeedListener(AdManager.this).onAdClosed();
                        }
                    }

                    /**
                     * 倒计时刚好结束时调用
                     *
                     */
                    @Override
                    public void onCountDownFinish() {
                        Log.e("countDownView", "onCountDownFinish");
                        if (adType == Platform.adTypeSplash || adType == Platform.adTypeDraw) {
                            if (adType == Platform.adTypeSplash && TextUtils.equals(feedConfig.getAutoc(), "1")) {
                                // Clearing is wrapped so that an exception from removeAllViews
                                // still lets the end text and onAdClosed run.
                                try {
                                    if (config != null && config.getViewGroup() != null) {
                                        config.getViewGroup().removeAllViews();
                                    }
                                } catch (Exception exception) {

                                }
                            }
                            if (countDownText != null) {
                                countDownText.setText("广告已结束");
                            }
                            if (getNativeFeedListener(AdManager.this) != null) {
                                getNativeFeedListener(AdManager.this).onAdClosed();
                            }
                        }
                    }

                    @Override
                    public void onStateChanged(boolean isFinish) {

                    }

                    @Override
                    public void onTick(int countDown) {
                        // Each tick writes the remaining seconds into countDownText, e.g. 5 gives
                        // "广告剩余时间5秒".
                        if (countDownText != null) {
                            countDownText.setText("广告剩余时间" + countDown + "秒");
                        }
                    }
                });
            }
            return adView;
        }
        return null;
    }

    public InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    public IBannerAd getBannerAd() {
        return bannerAd;
    }

    public RewardVideoAd getRewardVideoAd() {
        return rewardVideoAd;
    }

    public RecyclerAdData getFeedAd() {
        return feedAd;
    }

    public RecyclerAdData getNativeAd() {
        return nativeAd;
    }

    public ISplashAd getSplashAd() {
        return splashAd;
    }

    /**
     * Destroys the banner, splash, reward and draw loaders, the reward and draw ads, every entry
     * of feedAds and nativeAd, each only when non-null; the fields are not reset to null
     * afterwards.
     */
    public void destroyAds() {
        if (bannerEventLoader != null) {
            bannerEventLoader.destroy();
        }
        if (splashEventLoader != null) {
            splashEventLoader.destroy();
        }
        if (rewardVideoLoader != null) {
            rewardVideoLoader.destroy();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.destroy();
        }
        if (feedAds != null && feedAds.size() > 0) {
            for (RecyclerAdData recyclerAdData : feedAds) {
                recyclerAdData.destroy();
            }
        }
        if (drawEventLoader != null) {
            drawEventLoader.destroy();
        }

        if (drawAd != null) {
            drawAd.destroy();
        }

        if (nativeAd != null) {
            nativeAd.destroy();
        }

    }

    /**
     * Static accessors used by the anonymous SDK callbacks, which pass AdManager.this and so
     * always read the field value current at event time on the instance that created them.
     */
    public static InterstitialAdListener getInterstitialListener(AdManager adManager) {
        return adManager.interstitialListener;
    }

    public static DrawAdListener2 getDrawListener(AdManager adManager) {
        return adManager.drawListener;
    }

    public static RecyclerAdListener getFeedListener(AdManager adManager) {
        return adManager.feedListener;
    }

    public static RecyclerAdLoadListener2 getNativeFeedListener(AdManager adManager) {
        return adManager.nativeFeedListener;
    }

    public static int getAdType(AdManager adManager) {
        return adManager.adType;
    }

    /**
     * Each static setter assigns the field on the given instance and returns the assigned value;
     * the load callbacks use them to store results.
     */
    public static List setFeedAds(AdManager adManager, List update) {
        return adManager.feedAds = update;
    }

    public static RecyclerAdData setFeedAd(AdManager adManager, RecyclerAdData update) {
        return adManager.feedAd = update;
    }

    public static RecyclerAdData setNativeAd(AdManager adManager, RecyclerAdData update) {
        return adManager.nativeAd = update;
    }


    public static SplashAdListener2 getSplashListener(AdManager adManager) {
        return adManager.splashListener;
    }

    public static BannerAdListener2 getBannerListener(AdManager adManager) {
        return adManager.bannerListener;
    }

    public static RewardVideoAdListener2 getRewardListener(AdManager adManager) {
        return adManager.rewardListener;
    }

    public static ISplashAd setSplashAd(AdManager adManager, ISplashAd update) {
        return adManager.splashAd = update;
    }

    public static IBannerAd setBannerAd(AdManager adManager, IBannerAd update) {
        return adManager.bannerAd = update;
    }

    public static InterstitialAd setInterstitialAd(AdManager adManager, InterstitialAd update) {
        return adManager.interstitialAd = update;
    }

    public static RewardVideoAd setRewardVideoAd(AdManager adManager, RewardVideoAd update) {
        return adManager.rewardVideoAd = update;
    }


    public static IDrawAd setDrawAd(AdManager adManager, IDrawAd update) {
        return adManager.drawAd = update;
    }

    public static RecyclerAdData getFeedAdOf(AdManager adManager) {
        return adManager.feedAd;
    }

    public static RecyclerAdData getNativeAdOf(AdManager adManager) {
        return adManager.nativeAd;
    }

}
