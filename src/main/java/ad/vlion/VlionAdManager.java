/*
 * Adapts the Vlion ad SDK to the app's BaseAdManager2 contract for splash, rewarded video, banner,
 * feed, interstitial and self-rendered native ads. Each load method builds a VlionSlotConfig from
 * the AdAllConfig unit id, plus the container size for view-based kinds. It then creates the SDK
 * ad object, installs a listener that forwards SDK events to the app callback, reports onRequest
 * and starts the load. The ad object and callback are kept in fields of one shared instance, so a
 * show method works only after the matching load has stored them, and each new load of a kind
 * replaces the previous one. For native ads, showNativeAd or createNativeView build a view, wire
 * countdown, close and logo behaviour from the stored config, and then place the view in a
 * container, open it in a dialog or return it.
 */
package ad.vlion;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.vlion.ad.inland.base.natives.VlionNativeADEventListener;
import cn.vlion.ad.inland.base.natives.VlionNativeAdvert;
import cn.vlion.ad.inland.base.natives.VlionNativesAdVideoListener;
import cn.vlion.ad.inland.base.util.log.LogVlion;
import cn.vlion.ad.inland.core.banner.VlionBannerAd;
import cn.vlion.ad.inland.core.banner.VlionBannerListener;
import cn.vlion.ad.inland.core.config.VlionAdError;
import cn.vlion.ad.inland.core.config.VlionSlotConfig;
import cn.vlion.ad.inland.core.feed.VlionFeedAd;
import cn.vlion.ad.inland.core.feed.VlionFeedListener;
import cn.vlion.ad.inland.core.interstitial.VlionInterstitialAd;
import cn.vlion.ad.inland.core.interstitial.VlionInterstitialListener;
import cn.vlion.ad.inland.core.natives.VlionNativeADListener;
import cn.vlion.ad.inland.core.natives.VlionNativeAd;
import cn.vlion.ad.inland.core.reward.VlionRewardVideoListener;
import cn.vlion.ad.inland.core.reward.VlionRewardedVideoAd;
import cn.vlion.ad.inland.core.splash.VlionSplashAd;
import cn.vlion.ad.inland.core.splash.VlionSplashListener;

import com.mirerex.ad.adManager.BaseAdManager2;
import com.mirerex.ad.utils.AdAllConfig;
import com.mirerex.ad.utils.Platform;
import com.mirerex.ad.utils.ThreadUtils;
import com.mirerex.ad.utils.ViewGroupFactory;
import com.mirerex.ad.view.CountDownView;

import callback.BannerAdCallback;
import callback.FeedAdCallback;
import callback.InterstitialAdCallback;
import callback.MentaRewardListener;
import callback.SplashAdCallback;
import callback.AdLoadCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VlionAdManager extends BaseAdManager2 {
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * built object.
     */
    public static volatile VlionAdManager instance;
    /**
     * The first null check skips locking once the instance exists; the second, inside the lock,
     * stops two threads that both saw null from each creating one.
     */
    public static VlionAdManager getInstance() {
        if (instance == null) {
            synchronized (VlionAdManager.class) {
                if (instance == null) {
                    instance = new VlionAdManager();
                }
            }
        }
        return instance;
    }
    /**
     * Callbacks are kept in fields, and the SDK listeners read these fields when an event fires
     * rather than capturing the load argument, so after a kind is loaded twice, events from the
     * earlier ad object are also delivered to the newer callback.
     */
    public SplashAdCallback splashCallback;

    public FeedAdCallback feedCallback;

    /**
     * Set only by showBannerAd; the banner close handler clears this config's container, so that
     * clearing has an effect only after a banner has been shown.
     */
    public AdAllConfig adAllConfig;

    /**
     * Native ad kind recorded by loadNativeAd and compared in showNativeAd and its listeners
     * against the Platform type constants, to choose timer behaviour and where the view is placed.
     */
    public int adType;

    public boolean initialized = false;
    /**
     * Prefix used for the native-ad log lines.
     */
    public String tag = "MaiMaiInitManager";
    public VlionSplashAd splashAd = null;

    public VlionRewardedVideoAd rewardedVideoAd   = null;
    public MentaRewardListener rewardCallback     = null;
    public VlionBannerAd bannerAd = null;
    public BannerAdCallback bannerCallback = null;

    public VlionFeedAd feedAd = null;
    /**
     * Rendered view delivered by the feed listener's g callback; showFeedAd and getFeedView need
     * it, so a feed ad can be shown only after rendering succeeds, not merely after loading.
     */
    public View feedView = null;
    public VlionInterstitialAd interstitialAd = null;
    public InterstitialAdCallback interstitialCallback = null;
    /**
     * The last native advert that loaded with non-null data; both native display paths read it.
     */
    public VlionNativeAdvert nativeAdvert = null;

    public AdLoadCallback loadCallback = null;

    public boolean loaded = false;

    /**
     * These accessors return the object created by the latest call to the matching load method, or
     * null if that method has not run.
     */
    public VlionSplashAd splashAd() {
        return splashAd;
    }

    public VlionRewardedVideoAd rewardedVideoAd() {
        return rewardedVideoAd;
    }
    public VlionInterstitialAd interstitialAd() {
        return interstitialAd;
    }

    public VlionFeedAd feedAd() {
        return feedAd;
    }

    public VlionBannerAd bannerAd() {
        return bannerAd;
    }


    public VlionNativeAdvert nativeAdvert() {
        return nativeAdvert;
    }

    /**
     * Sizes the slot from the container's layout params. A fixed size is passed through, while
     * MATCH_PARENT is replaced by the measured size, which is 0 before the first layout pass.
     * Example: width 1080 and height MATCH_PARENT on a container laid out at 1080x1920 give
     * setSize(1080, 1920). WRAP_CONTENT is not converted and passes its constant unchanged. The
     * config needs a view group with layout params, or this throws before any callback runs.
     */
    @Override
    public void loadSplashAd(Context context, AdAllConfig adAllConfig, SplashAdCallback call) {
        this.splashCallback = call;
        int w = adAllConfig.getViewGroup().getLayoutParams().width;
        int h = adAllConfig.getViewGroup().getLayoutParams().height;
        if (adAllConfig.getViewGroup().getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT) {
            w = adAllConfig.getViewGroup().getWidth();
        }
        if (adAllConfig.getViewGroup().getLayoutParams().height == ViewGroup.LayoutParams.MATCH_PARENT) {
            h = adAllConfig.getViewGroup().getHeight();
        }
        VlionSlotConfig vlionSlotConfig = new VlionSlotConfig.Builder()
                .setSlotID(adAllConfig.getAdUnitId())
                .setSize(w, h)
                .setImageScale(1)
                .build();
        splashAd = new VlionSplashAd(context, vlionSlotConfig);//开屏初始化
        // Each override forwards one SDK event to splashCallback. d splits the error into code and
        // description for onError, while f and h pass the whole VlionAdError to onLoadFail and
        // onShowFail.
        splashAd.setVlionSplashListener(new VlionSplashListener() {

            @Override
            public void a() {//点击
                splashCallback.onAdClick();
            }

            @Override
            public void b() {//关闭
                splashCallback.onAdClose();
            }

            @Override
            public void c() {//曝光
                splashCallback.onAdExposure();
            }

            @Override
            public void d(VlionAdError error) {
                splashCallback.onError(error.getCode(), error.getDesc());
            }

            @Override
            public void e(double v) {
                splashCallback.onBidPrice(v);
            }

            @Override
            public void f(VlionAdError error) {
                splashCallback.onLoadFail(error);
            }

            @Override
            public void g() {
                splashCallback.onLoadSuccess();
            }

            @Override
            public void h(VlionAdError error) {
                splashCallback.onShowFail(error);
            }

            @Override
            public void i() {//跳过
                splashCallback.onAdSkip();
            }
        });
        // onRequest is reported before loadAd is called, so it comes before any listener event
        // raised from that call.
        splashCallback.onRequest();
        splashAd.loadAd();
    }

    /**
     * No size is set here, unlike the view-based kinds; the slot carries only the unit id, the
     * request timeout and the image scale. The context is not cast at load time, but showRewardAd
     * casts its own context to Activity.
     */
    @Override
    public void loadRewardAd(Context context, AdAllConfig adAllConfig, MentaRewardListener call) {
        rewardCallback = call;
        VlionSlotConfig vlionSlotConfig = new VlionSlotConfig.Builder()
                .setSlotID(adAllConfig.getAdUnitId())
                .setTolerateTime(5.0F)    //广告请求超时时间
                .setImageScale(1)
                .build();
        rewardedVideoAd = new VlionRewardedVideoAd(context, vlionSlotConfig);
        // The listener maps all thirteen SDK callbacks, a through m, one to one onto
        // rewardCallback, including onReward and the video start, skip and completion events.
        rewardedVideoAd.setVlionRewardVideoListener(new VlionRewardVideoListener() {
            public void a() {
                rewardCallback.onAdClick();//点击

            }
            public void b() {
                rewardCallback.onAdClose();//关闭
            }
            public void c() {
                rewardCallback.onAdExposure();//曝光
            }
            public void d(VlionAdError error) {
                rewardCallback.onBidFail(error);
            }
            public void e(double price) {
                rewardCallback.onBidPrice(price);

            }
            public void f(VlionAdError error) {
                rewardCallback.onVideoError(error);
            }
            public void g(VlionAdError adError) {
                rewardCallback.onLoadFail(adError);
            }
            public void h() {
                rewardCallback.onLoadSuccess();
            }
            public void i() {
                rewardCallback.onReward();
            }
            public void j(VlionAdError error) {
                rewardCallback.onShowFail(error);
            }
            public void k() {
                rewardCallback.onVideoSkip();
            }
            public void l() {
                rewardCallback.onVideoCompleted();//完成回调
            }
            public void m() {
                rewardCallback.onVideoStart();//开始
            }
        });
        rewardCallback.onRequest();
        rewardedVideoAd.loadAd();
    }

    /**
     * Uses the same sizing rule as loadSplashAd. The context must be an Activity, because it is
     * cast for the banner constructor; any other Context throws ClassCastException before
     * onRequest is reported.
     */
    @Override
    public void loadBannerAd(Context context, AdAllConfig adAllConfig, BannerAdCallback callback) {
        this.bannerCallback = callback;
        int w = adAllConfig.getViewGroup().getLayoutParams().width;
        int h = adAllConfig.getViewGroup().getLayoutParams().height;

        if (adAllConfig.getViewGroup().getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT) {
            w = adAllConfig.getViewGroup().getWidth();
        }
        if (adAllConfig.getViewGroup().getLayoutParams().height == ViewGroup.LayoutParams.MATCH_PARENT) {
            h = adAllConfig.getViewGroup().getHeight();
        }
        VlionSlotConfig vlionSlotConfig = new VlionSlotConfig.Builder()
                    .setSlotID(adAllConfig.getAdUnitId())
                    .setSize(w, h)
                    .setTolerateTime(5.0F)    //广告请求超时时间
                    .setImageScale(1)
                    .build();
        bannerAd = new VlionBannerAd((Activity) context, vlionSlotConfig);
        bannerAd.setVlionBannerListener(new VlionBannerListener() {
            @Override
            public void a() {
                bannerCallback.onAdClick();//点击
            }

            @Override
            public void b() {
                // Uses the config stored by showBannerAd, which holds the container the banner was
                // added to, not the config passed to this load; before any show, the field is null
                // and only onAdClose fires.
                if(VlionAdManager.this.adAllConfig!=null&&VlionAdManager.this.adAllConfig.getViewGroup()!=null){
                    VlionAdManager.this.adAllConfig.getViewGroup().removeAllViews();
                }
                bannerCallback.onAdClose();//关闭
            }

            @Override
            public void c() {
                bannerCallback.onAdExposure();//曝光
            }

            @Override
            public void d(VlionAdError error) {
                bannerCallback.onBidFail(error);
            }

            @Override
            public void e(double price) {
                bannerCallback.onBidPrice(price);
            }

            @Override
            public void f(VlionAdError error) {
                bannerCallback.onLoadFail(error);
            }

            @Override
            public void g() {
                bannerCallback.onLoadSuccess();
            }

            @Override
            public void h(VlionAdError error) {
                bannerCallback.onShowFail(error);
            }
        });
        bannerCallback.onRequest();
        bannerAd.loadAd();
    }

    /**
     * Same sizing rule and Activity requirement as loadBannerAd. The feed ad object is not added
     * directly; a view arrives later through the render callback g.
     */
    @Override
    public void loadFeedAd(Context context, AdAllConfig adAllConfig, FeedAdCallback callback) {
        this.feedCallback = callback;
        int w =adAllConfig.getViewGroup().getLayoutParams().width;
        int h =adAllConfig.getViewGroup().getLayoutParams().height;
        if (adAllConfig.getViewGroup().getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT) {
            w = adAllConfig.getViewGroup().getWidth();
        }
        if (adAllConfig.getViewGroup().getLayoutParams().height == ViewGroup.LayoutParams.MATCH_PARENT) {
            h = adAllConfig.getViewGroup().getHeight();
        }
        VlionSlotConfig vlionSlotConfig = new VlionSlotConfig.Builder()
                    .setSlotID(adAllConfig.getAdUnitId())
                    .setTolerateTime(5.0F)    //广告请求超时时间
                    .setImageScale(1)
                    .setSize(w, h)
                    .build();
        feedAd = new VlionFeedAd((Activity) context, vlionSlotConfig);

        feedAd.setVlionFeedListener(new VlionFeedListener() {
            @Override
            public void a() {
                feedCallback.onAdClick();//点击
            }

            @Override
            public void b() {
                feedCallback.onAdClose();//关闭
            }

            @Override
            public void c() {
                feedCallback.onAdExposure();//曝光
            }

            @Override
            public void d(VlionAdError error) {
                feedCallback.onBidFail(error);
            }

            @Override
            public void e(double price) {
                feedCallback.onBidPrice(price);
            }

            @Override
            public void f(VlionAdError error) {
                feedCallback.onLoadFail(error);
            }

            @Override
            public void g(View view) {
                // Storing the view is what makes showFeedAd and getFeedView succeed later; a load
                // that fails or never renders leaves feedView at its previous value.
                feedView = view;
                feedCallback.onAdRenderSuccess(view);//成功
            }

            @Override
            public void h(VlionAdError error) {
                feedCallback.onShowFail(error);
            }
        });

        feedCallback.onRequest();
        feedAd.loadAd();
    }

    /**
     * Builds the same slot and listener as preloadInterstitialAd. Either method replaces
     * interstitialAd and interstitialCallback, and showInterstitialAd or showLoadedInterstitial
     * then displays the result. The context must be an Activity.
     */
    @Override
    public void loadInterstitialAd(Context context, AdAllConfig adAllConfig, InterstitialAdCallback callback) {
        this.interstitialCallback = callback;
        VlionSlotConfig vlionSlotConfig = new VlionSlotConfig.Builder()
                    .setSlotID(adAllConfig.getAdUnitId())
                    .setTolerateTime(5.0F)    //广告请求超时时间
                    .setImageScale(1)
                    .build();
        interstitialAd = new VlionInterstitialAd((Activity) context, vlionSlotConfig);
        interstitialAd.setVlionInterstitialListener(new VlionInterstitialListener() {
            @Override
            public void a() {
                interstitialCallback.onAdClick();//点击
            }

            @Override
            public void b() {
                interstitialCallback.onAdClose();//关闭
            }

            @Override
            public void c() {
                interstitialCallback.onAdExposure();//曝光
            }

            @Override
            public void d(VlionAdError error) {
                interstitialCallback.onBidFail(error);
            }

            @Override
            public void e(double price) {
                interstitialCallback.onBidPrice(price);
            }

            @Override
            public void f(VlionAdError error) {
                interstitialCallback.onLoadFail(error);
            }

            @Override
            public void g() {
                interstitialCallback.onLoadSuccess();
            }

            @Override
            public void h(VlionAdError error) {
                interstitialCallback.onShowFail(error);
            }

        });
        interstitialCallback.onRequest();
        interstitialAd.loadAd();
    }

    @Override
    public void showSplashAd(Context context, AdAllConfig adAllConfig) {
        //开屏广告
        if (splashAd != null && adAllConfig.getViewGroup()!=null) {
            // An ad that is not valid is not shown and triggers onAdNotLoaded, as does a missing
            // ad or view group. showAd is posted to the UI thread, so the caller's
            // thread does not matter.
            if (splashAd != null && splashAd.isAdValid()) {
                // The container comes from this call's config, so it can differ from the one whose
                // size was read at load time.
                ThreadUtils.runOnUiThread(new Runnable() {
                    public void run() {
                        splashAd.showAd(context, adAllConfig.getViewGroup());
                    }
                });
            } else if (splashCallback != null) {
                splashCallback.onAdNotLoaded();
            }
        } else {
            if(splashCallback!=null){
                //获取不到广告的情况
                splashCallback.onAdNotLoaded();
            }
        }
    }



    /**
     * Requires a prior loadBannerAd; the banner object itself is the view that gets added. When
     * the config has no view group, nothing is added and no callback fires.
     */
    @Override
    public void showBannerAd(Context context, AdAllConfig adAllConfig) {
        //横幅信息流
        if (bannerAd != null) {
            if(adAllConfig.getViewGroup()!=null&&bannerAd!=null){
                // Remembered so the banner's close event clears this same container.
                this.adAllConfig = adAllConfig;
                // The container is cleared first so the banner is its only child.
                adAllConfig.getViewGroup().removeAllViews();
                adAllConfig.getViewGroup().addView(bannerAd);
            }
        } else {
            if(bannerCallback!=null){
                bannerCallback.outError(Platform.adNotloaded, Platform.adNotloadedTip);
            }

        }
    }

    /**
     * A feed ad object, a rendered feedView and a container are all needed. Otherwise outError
     * reports adNotloaded, including when the ad loaded but has not rendered yet.
     */
    @Override
    public void showFeedAd(Context context, AdAllConfig adAllConfig) {
        //原生信息流
        if (feedAd != null&&feedView!=null&&adAllConfig.getViewGroup()!=null) {
                adAllConfig.getViewGroup().removeAllViews();
                adAllConfig.getViewGroup().addView(feedView);
        } else {

            if(feedCallback!=null){
                feedCallback.outError(Platform.adNotloaded, Platform.adNotloadedTip);
            }

        }
    }

    /**
     * Only checks that loadRewardAd has created the ad object. showAd is posted to the UI thread,
     * and the context must be an Activity for the cast inside the Runnable.
     */
    @Override
    public void showRewardAd(Context context, AdAllConfig adAllConfig) {
        //激励视频
        if (rewardedVideoAd != null) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    rewardedVideoAd.showAd((Activity) context);//展示广告
                }
            });

        } else {
            if(rewardCallback!=null){
                rewardCallback.onError(Platform.adNotloaded + "", Platform.adNotloadedTip);
            }

        }
    }

    /**
     * Config, type and callback are recorded first because showNativeAd, createNativeView and
     * their listeners read these fields later. The slot sets only the unit id. Success needs both
     * the advert and its native data. An advert without data is reported through onLoadError with
     * the no-material code, and in that case or on failure nativeAdvert keeps its previous value.
     */
    @Override
    public void loadNativeAd(int adType,Context context, AdAllConfig adAllConfig, AdLoadCallback callback) {
        this.nativeAdConfig = adAllConfig;
        this.adType = adType;
        this.loadCallback = callback;
        VlionSlotConfig  vlionSlotConfig = new VlionSlotConfig.Builder()
                .setSlotID(adAllConfig.getAdUnitId())
                .build();
        loadCallback.onRequest();
        VlionNativeAd.fetchFeedsAd(context, vlionSlotConfig, new VlionNativeADListener() {
            @Override
            public void a(VlionAdError vlionAdError) {

                loadCallback.onLoadFail(vlionAdError.getCode(),vlionAdError.getDesc());//失败
            }

            @Override
            public void b(VlionNativeAdvert advert) {
                if(advert!=null&&advert.getVlionNativeAdData()!=null){
                    nativeAdvert = advert;
                    loadCallback.onLoadSuccess(advert);//成功
                }else {
                    loadCallback.onLoadError(Platform.noMaterialObtained+"",Platform.noMaterialObtainedTip);
                }

            }


        });
    }


    /**
     * Returns without any callback when no native advert with data is stored. It builds the native
     * layout for the stored adType and hides the cover view in favour of the media container. It
     * then registers clicks, applies timer, close and logo settings from nativeAdConfig, and
     * finally places nativeRootView. The view group may be null only for the half and full types,
     * which are passed to showInDialog.
     */
    @Override
    public void showNativeAd(Context context, AdAllConfig adAllConfig) {
        if(nativeAdvert==null||nativeAdvert.getVlionNativeAdData()==null){
            return;
        }
        // Example: a banner type with no view group skips everything silently, while a full type
        // with no view group still proceeds.
        if (adAllConfig.getViewGroup() != null || adType == Platform.adTyphalf || adType == Platform.adTypFull) {
            initNativeView(context, nativeAdvert, adType, adAllConfig);
            coverView.setVisibility(View.GONE);
            mediaContainer.setVisibility(View.VISIBLE);

            // clickArea is the only view registered for clicks, and customerView is passed to the
            // SDK empty.
            List<View> clickView = new ArrayList<>();
            clickView.add(clickArea);
            View nativeView = nativeAdvert.getNativeMediaAdView();
            LogVlion.e(tag + "vlionNativeAdvert.getNativeAdView() =:" + nativeView);


            List<View> customerView = new ArrayList<>();
            //添加视图
            if (nativeView != null && nativeView.getParent() == null) {
                mediaContainer.removeAllViews();
                LogVlion.e(tag + "vlionNativeAdvert.getNativeAdView()  add");
                mediaContainer.addView(nativeView);
            }
            // Render errors, clicks and exposure are forwarded to loadCallback when it exists.
            // Close also empties the media container before reporting onClose.
            nativeAdvert.registerNativeView((Activity) context, mediaContainer, clickView, null, customerView, new VlionNativeADEventListener() {

                /**
                 * 错误回调
                 * code 错误码
                 * msg 错误描述
                 */
                @Override
                public void a(int code, String msg) {
                    if(loadCallback!=null){
                        loadCallback.onRenderError(code,msg);
                    }

                }

                /**
                 * 广告点击
                 */
                @Override
                public void b() {
                    if(loadCallback!=null){
                        loadCallback.onClick();
                    }

                }

                /**
                 * 广告关闭
                 */
                @Override
                public void c() {
                    mediaContainer.removeAllViews();
                    if(loadCallback!=null){
                        loadCallback.onClose();
                    }


                }

                /**
                 * 广告曝光
                 */
                @Override
                public void d() {
                    if(loadCallback!=null){
                        loadCallback.onExposure();
                    }

                }
            }
            );

            // A video listener is attached only when the ad data reports native type 4. Of its
            // events, only c reaches the app, as onVideoAdComplete; h only logs and the rest are
            // ignored.
            if (nativeAdvert.getVlionNativeAdData().getVlionNativeType() == 4) {
                //设置视频广告监听
                nativeAdvert.setAdVideoListener(new VlionNativesAdVideoListener() {
                    @Override
                    public void a(String current) {

                    }

                    @Override
                    public void b(int videoWidth, int videoHeight) {
                    }

                    @Override
                    public void c() {
                        //视频播放结束回调
                        if(loadCallback!=null){
                            loadCallback.onVideoAdComplete();
                        }


                    }

                    @Override
                    public void d() {
                    }

                    @Override
                    public void e() {
                    }

                    @Override
                    public void f() {
                    }

                    @Override
                    public void g(int errorCode, int extra) {
                    }

                    @Override
                    public void h() {

                        LogVlion.e( tag+" onVideoLoad："  );

                    }
                });
            }





            // The timer, close-tip and logo setup below runs only when a config exists; without
            // one, these views stay as initNativeView left them.
            if(nativeAdConfig!=null){

                if(countDownView!=null){
                    // Example: duration "15" sets a total of 15. A null or non-numeric duration
                    // throws inside the try, so setmTotalTime is skipped and the timer keeps
                    // whatever total it had.
                    int i = 0;
                    try {
                        i= Integer.parseInt(nativeAdConfig.getDuration());
                        countDownView.setmTotalTime(i);
                    }catch (Exception e){

                    }
                    countDownView.setSizeLevel(nativeAdConfig.getBtnLevel());
                    countDownView.setAdType(adType);
                    // The close tip starts hidden, and only the close flag below can reveal it.
                    if (closeTipView != null) {
                        closeTipView.setVisibility(View.GONE);
                    }

                    // Flag "1" shows only the timer, "3" hides both, and "2" or any other non-null
                    // value shows only the close tip. A null flag leaves the tip hidden and the
                    // timer's visibility unchanged.
                    if(nativeAdConfig.getCloseFlag()!=null){
                        if(TextUtils.equals(nativeAdConfig.getCloseFlag(),"1")){
                            //仅仅展示计时器
                            countDownView.setVisibility(View.VISIBLE);
                            if (closeTipView != null) {
                                closeTipView.setVisibility(View.GONE);
                            }
                        }else  if(TextUtils.equals(nativeAdConfig.getCloseFlag(),"2")){
                            //仅仅展示计时结束后关闭按钮
                            countDownView.setVisibility(View.GONE);
                            if(closeTipView!=null){
                                closeTipView.setVisibility(View.VISIBLE);
                            }

                        }else  if(TextUtils.equals(nativeAdConfig.getCloseFlag(),"3")){
                            //隐藏跳过
                            if(closeTipView!=null){
                                closeTipView.setVisibility(View.GONE);
                            }
                            if(countDownView!=null){
                                countDownView.setVisibility(View.GONE);
                            }
                        }else {
                            countDownView.setVisibility(View.GONE);
                            if(closeTipView!=null){
                                closeTipView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                // Runs whenever a config exists, whether or not a countdown view was found.
                applyBtnLevel(nativeAdConfig.getBtnLevel());

                // A comma-separated value such as "a,b" is split and searched for the Platform
                // constant on the next line: setLogo(true) if it is found, setLogo(false) if not.
                // A null value, or one without a comma (even a single matching name), falls back
                // to the ad's own logo bitmap. adInfoView is used when present; otherwise the
                // showLogo methods are called.
                if(nativeAdConfig.getLogof()!=null&&nativeAdConfig.getLogof()!=""&&nativeAdConfig.getLogof().contains(",")){
                    if(!Arrays.asList(nativeAdConfig.getLogof().split(",")).contains(Platform.TencentString)){
                        if(adInfoView!=null){
                            adInfoView.setLogo(false,"",Platform.MaiMai,context);
                        }else {
                            showLogo(false,"",Platform.MaiMai,context);
                        }

                    }else {
                        if(adInfoView!=null){
                            adInfoView.setLogo(true,"",Platform.MaiMai,context);
                        }else {
                            showLogo(true,"",Platform.MaiMai,context);
                        }

                    }
                }else {
                    if(adInfoView!=null){
                        adInfoView.setLogoBitmap(false,nativeAdvert.getVlionNativeAdData().getLogoBitmap(),Platform.MaiMai,context);
                    }else {
                        showLogoBitmap(false,nativeAdvert.getVlionNativeAdData().getLogoBitmap(),Platform.MaiMai,context);
                    }
                }
            }
            if(closeButton!=null){
                // autoc is read when the click happens: "1" empties the container first, and
                // onClose is reported in every case.
                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(TextUtils.equals(nativeAdConfig.getAutoc(),"1")) {
                            if (adAllConfig != null && adAllConfig.getViewGroup() != null) {
                                adAllConfig.getViewGroup().removeAllViews();
                            }
                        }
                        if(loadCallback!=null){
                            loadCallback.onClose();
                        }
                    }
                });
            }

            if (countDownView != null) {
                // Each tick writes the remaining count into the close tip text, whether or not the
                // tip is visible.
                countDownView.setOnCountDownListener(new CountDownView.CountDownListener() {
                    @Override
                    public void onCountDown(int mTotalTime) {
                        if (closeTipView != null) {
                            closeTipView.setText("广告剩余时间" + mTotalTime + "秒");
                        }
                    }

                    @Override
                    public void onSkipVisibilityChanged(boolean isVisible) {
                    }

                    // Example: a splash ad with autoc "1" is removed from its container and
                    // reports onClose. A draw ad reports onClose only when its close flag is "2",
                    // and also changes the tip text. Other types do nothing when the timer ends.
                    @Override
                    public void onCountDownFinish() {
                        //展示完毕触发关闭，显示 X ，或者自动关闭
                        android.util.Log.e("countDownView", "onCountDownFinish");
                        if (adType == Platform.adTypeSplash || adType == Platform.adTypeDraw) {
                            if(TextUtils.equals(nativeAdConfig.getAutoc(),"1")){
                                if(adAllConfig!=null&&adAllConfig.getViewGroup()!=null){
                                    adAllConfig.getViewGroup().removeAllViews();
                                }
                            }
                            if(nativeAdConfig.getCloseFlag()!=null&&adType==Platform.adTypeDraw){
                                if(TextUtils.equals(nativeAdConfig.getCloseFlag(),"2")){
                                    if(closeTipView!=null){
                                        closeTipView.setText("广告已结束");
                                    }
                                    if(loadCallback!=null){
                                        loadCallback.onClose();
                                    }
                                }
                            }else  if (adType == Platform.adTypeSplash){
                                if(loadCallback!=null){
                                    loadCallback.onClose();
                                }
                            }
                        }

                    }

                    // Skipping always reports onClose. Before that, splash and draw ads clear the
                    // container when autoc is "1", and half and full ads call dismissDialog.
                    @Override
                    public void onSkipClick() {
                        android.util.Log.e("countDownView", "onSkipClick");
                        if (adType == Platform.adTypeSplash || adType == Platform.adTypeDraw) {
                            if(TextUtils.equals(nativeAdConfig.getAutoc(),"1")){
                                if(adAllConfig!=null&&adAllConfig.getViewGroup()!=null){
                                    adAllConfig.getViewGroup().removeAllViews();
                                }
                            }

                        }else if (adType == Platform.adTyphalf || adType == Platform.adTypFull){
                           dismissDialog();
                        }
                        if(loadCallback!=null){
                            loadCallback.onClose();
                        }

                    }

                });

            }

            // Container types replace the container's contents with nativeRootView, and half and
            // full types go to showInDialog. Any other type is fully set up but never attached.
            if (adType == Platform.adTypeDraw || adType == Platform.adTypeSplash ||
                    adType == Platform.adTypBanner || adType == Platform.adTypFeed || adType == Platform.adTypeVidoeBumper
            ) {
                // The entry guard makes the view group non-null here, because these types are
                // neither half nor full.
                adAllConfig.getViewGroup().removeAllViews();
                adAllConfig.getViewGroup().addView(nativeRootView);

            }else if (adType == Platform.adTyphalf || adType == Platform.adTypFull){

                showInDialog(context,nativeRootView,adType);
            }
        }


    }


    /**
     * Posts showAd to the UI thread, so it can be called from any thread. It only checks that an
     * interstitial object exists and needs an Activity context.
     */
    public void showInterstitialAd(Context context) {
        if (interstitialAd != null) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    interstitialAd.showAd((Activity) context);
                }
            });
        } else {
            if(interstitialCallback!=null){
                interstitialCallback.onError(Platform.adNotloaded, Platform.adNotloadedTip);
            }

        }
    }

    /**
     * Same check as showInterstitialAd, but showAd runs on the calling thread instead of being
     * posted.
     */
    @Override
    public void showLoadedInterstitial(Context context) {
        if (interstitialAd != null) {
            interstitialAd.showAd((Activity) context);
        } else {
            if(interstitialCallback!=null){
                interstitialCallback.onError(Platform.adNotloaded, Platform.adNotloadedTip);
            }

        }
    }
    /**
     * Identical to loadInterstitialAd, including onRequest and starting the load, so it also
     * replaces any stored interstitial and callback.
     */
    @Override
    public void preloadInterstitialAd(Context context, AdAllConfig adAllConfig, InterstitialAdCallback callback) {
        this.interstitialCallback = callback;
        VlionSlotConfig vlionSlotConfig = new VlionSlotConfig.Builder()
                .setSlotID(adAllConfig.getAdUnitId())
                .setTolerateTime(5.0F)    //广告请求超时时间
                .setImageScale(1)
                .build();
        interstitialAd = new VlionInterstitialAd((Activity) context, vlionSlotConfig);
        interstitialAd.setVlionInterstitialListener(new VlionInterstitialListener() {
            @Override
            public void a() {
                interstitialCallback.onAdClick();//点击
            }

            @Override
            public void b() {
                interstitialCallback.onAdClose();//关闭
            }

            @Override
            public void c() {
                interstitialCallback.onAdExposure();//曝光
            }

            @Override
            public void d(VlionAdError error) {
                interstitialCallback.onBidFail(error);
            }

            @Override
            public void e(double price) {
                interstitialCallback.onBidPrice(price);
            }

            @Override
            public void f(VlionAdError error) {
                interstitialCallback.onLoadFail(error);
            }

            @Override
            public void g() {
                interstitialCallback.onLoadSuccess();
            }

            @Override
            public void h(VlionAdError error) {
                interstitialCallback.onShowFail(error);
            }
        });
        interstitialCallback.onRequest();
        interstitialAd.loadAd();
    }

    /**
     * Returns the rendered feed view only while a feed ad object also exists, and null before
     * rendering succeeds.
     */
    @Override
    public View getFeedView() {
         if (feedAd != null&&feedView!=null) {
            return feedView;
        }
        return null;
    }

    /**
     * The banner ad object itself is returned as the view; null before loadBannerAd.
     */
    @Override
    public View getBannerView() {
        //横幅信息流
        if (bannerAd != null) {
            return bannerAd;
        }
        return null;
    }

    /**
     * Destroys each ad object that exists, in a fixed order. An exception from one skips the rest
     * and is swallowed. The fields are not cleared, so later show calls still find these objects.
     */
    @Override
    public void destroyAll() {
        try {
            if (splashAd != null) {
                splashAd.destroy();
            }

            if (rewardedVideoAd != null) {
                rewardedVideoAd.destroy();
            }

            if (bannerAd != null) {
                bannerAd.destroy();
            }

            if (feedAd != null) {
                feedAd.destroy();
            }

            if (interstitialAd != null) {
                interstitialAd.destroy();
            }

            if (nativeAdvert != null) {
                nativeAdvert.destroy();
            }
        }catch (Exception e){

        }

    }

    /**
     * Same setup as showNativeAd, but against a new AdAllConfig whose view group comes from
     * ViewGroupFactory. It returns nativeRootView instead of attaching it, or null when no advert
     * with data is stored. The adType parameter shadows the field, so type checks and listeners
     * use the value passed here, while nativeAdConfig and loadCallback still come from
     * loadNativeAd.
     */
    @Override
    public View createNativeView(int adType,Context context) {
        AdAllConfig adAllConfig = new AdAllConfig();
        adAllConfig.setViewGroup(ViewGroupFactory.createViewGroup(context));
        if(nativeAdvert==null||nativeAdvert.getVlionNativeAdData()==null){
            return null;
        }
        // Example: if the factory returns a group, any type proceeds; if it returns null, only the
        // half and full types produce a view.
        if (adAllConfig.getViewGroup() != null || adType == Platform.adTyphalf || adType == Platform.adTypFull) {
            initNativeView(context, nativeAdvert, adType,adAllConfig);
            coverView.setVisibility(View.GONE);
            mediaContainer.setVisibility(View.VISIBLE);

            List<View> clickView = new ArrayList<>();
            clickView.add(clickArea);
            View nativeView = nativeAdvert.getNativeMediaAdView();
            LogVlion.e(tag + "vlionNativeAdvert.getNativeAdView() =:" + nativeView);


            List<View> customerView = new ArrayList<>();
            //添加视图
            if (nativeView != null && nativeView.getParent() == null) {
                mediaContainer.removeAllViews();
                LogVlion.e(tag + "vlionNativeAdvert.getNativeAdView()  add");
                mediaContainer.addView(nativeView);
            }
            nativeAdvert.registerNativeView((Activity) context, mediaContainer, clickView, null, customerView, new VlionNativeADEventListener() {

                        /**
                         * 错误回调
                         * code 错误码
                         * msg 错误描述
                         */
                        @Override
                        public void a(int code, String msg) {
                            if(loadCallback!=null){
                                loadCallback.onRenderError(code,msg);
                            }

                        }

                        /**
                         * 广告点击
                         */
                        @Override
                        public void b() {
                            if(loadCallback!=null){
                                loadCallback.onClick();
                            }

                        }

                        /**
                         * 广告关闭
                         */
                        @Override
                        public void c() {
                            mediaContainer.removeAllViews();
                            if(loadCallback!=null){
                                loadCallback.onClose();
                            }


                        }

                        /**
                         * 广告曝光
                         */
                        @Override
                        public void d() {
                            if(loadCallback!=null){
                                loadCallback.onExposure();
                            }

                        }
                    }
            );

            // As in showNativeAd, only native type 4 gets a video listener, and only its
            // completion event reaches loadCallback.
            if (nativeAdvert.getVlionNativeAdData().getVlionNativeType() == 4) {
                //设置视频广告监听
                nativeAdvert.setAdVideoListener(new VlionNativesAdVideoListener() {
                    @Override
                    public void a(String current) {

                    }

                    @Override
                    public void b(int videoWidth, int videoHeight) {
                    }

                    @Override
                    public void c() {
                        //视频播放结束回调
                        if(loadCallback!=null){
                            loadCallback.onVideoAdComplete();
                        }


                    }

                    @Override
                    public void d() {
                    }

                    @Override
                    public void e() {
                    }

                    @Override
                    public void f() {
                    }

                    @Override
                    public void g(int errorCode, int extra) {
                    }

                    @Override
                    public void h() {

                        LogVlion.e( tag+" onVideoLoad："  );

                    }
                });
            }





            // The timer, close-flag and logo rules match showNativeAd.
            if(nativeAdConfig!=null){

                if(countDownView!=null){
                    int i = 0;
                    try {
                        i= Integer.parseInt(nativeAdConfig.getDuration());
                        countDownView.setmTotalTime(i);
                    }catch (Exception e){

                    }
                    countDownView.setSizeLevel(nativeAdConfig.getBtnLevel());
                    countDownView.setAdType(adType);
                    if (closeTipView != null) {
                        closeTipView.setVisibility(View.GONE);
                    }

                    if(nativeAdConfig.getCloseFlag()!=null){
                        if(TextUtils.equals(nativeAdConfig.getCloseFlag(),"1")){
                            //仅仅展示计时器
                            countDownView.setVisibility(View.VISIBLE);
                            if (closeTipView != null) {
                                closeTipView.setVisibility(View.GONE);
                            }
                        }else  if(TextUtils.equals(nativeAdConfig.getCloseFlag(),"2")){
                            //仅仅展示计时结束后关闭按钮
                            countDownView.setVisibility(View.GONE);
                            if(closeTipView!=null){
                                closeTipView.setVisibility(View.VISIBLE);
                            }

                        }else  if(TextUtils.equals(nativeAdConfig.getCloseFlag(),"3")){
                            //隐藏跳过
                            if(closeTipView!=null){
                                closeTipView.setVisibility(View.GONE);
                            }
                            if(countDownView!=null){
                                countDownView.setVisibility(View.GONE);
                            }
                        }else {
                            countDownView.setVisibility(View.GONE);
                            if(closeTipView!=null){
                                closeTipView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                applyBtnLevel(nativeAdConfig.getBtnLevel());

                if(nativeAdConfig.getLogof()!=null&&nativeAdConfig.getLogof()!=""&&nativeAdConfig.getLogof().contains(",")){
                    if(!Arrays.asList(nativeAdConfig.getLogof().split(",")).contains(Platform.TencentString)){
                        if(adInfoView!=null){
                            adInfoView.setLogo(false,"",Platform.MaiMai,context);
                        }else {
                            showLogo(false,"",Platform.MaiMai,context);
                        }

                    }else {
                        if(adInfoView!=null){
                            adInfoView.setLogo(true,"",Platform.MaiMai,context);
                        }else {
                            showLogo(true,"",Platform.MaiMai,context);
                        }

                    }
                }else {
                    if(adInfoView!=null){
                        adInfoView.setLogoBitmap(false,nativeAdvert.getVlionNativeAdData().getLogoBitmap(),Platform.MaiMai,context);
                    }else {
                        showLogoBitmap(false,nativeAdvert.getVlionNativeAdData().getLogoBitmap(),Platform.MaiMai,context);
                    }
                }
            }

            if(closeButton!=null){
                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clears the group created at the top of this method, not any layout the
                        // caller later adds nativeRootView to.
                        if(TextUtils.equals(nativeAdConfig.getAutoc(),"1")) {
                            if (adAllConfig != null && adAllConfig.getViewGroup() != null) {
                                adAllConfig.getViewGroup().removeAllViews();
                            }
                        }
                        if(loadCallback!=null){
                            loadCallback.onClose();
                        }
                    }
                });
            }

            if (countDownView != null) {
                countDownView.setOnCountDownListener(new CountDownView.CountDownListener() {
                    @Override
                    public void onCountDown(int mTotalTime) {
                        if (closeTipView != null) {
                            closeTipView.setText("广告剩余时间" + mTotalTime + "秒");
                        }
                    }

                    @Override
                    public void onSkipVisibilityChanged(boolean isVisible) {
                    }

                    @Override
                    public void onCountDownFinish() {
                        //展示完毕触发关闭，显示 X ，或者自动关闭
                        android.util.Log.e("countDownView", "onCountDownFinish");
                        // adType here is this method's parameter, so timer-end behaviour follows
                        // the type passed to createNativeView, not the type recorded at load.
                        if (adType == Platform.adTypeSplash || adType == Platform.adTypeDraw) {
                            if(TextUtils.equals(nativeAdConfig.getAutoc(),"1")){
                                if(adAllConfig!=null&&adAllConfig.getViewGroup()!=null){
                                    adAllConfig.getViewGroup().removeAllViews();
                                }
                            }
                            if(nativeAdConfig.getCloseFlag()!=null&&adType==Platform.adTypeDraw){
                                if(TextUtils.equals(nativeAdConfig.getCloseFlag(),"2")){
                                    if(closeTipView!=null){
                                        closeTipView.setText("广告已结束");
                                    }
                                    if(loadCallback!=null){
                                        loadCallback.onClose();
                                    }
                                }
                            }else  if (adType == Platform.adTypeSplash){
                                if(loadCallback!=null){
                                    loadCallback.onClose();
                                }
                            }


                        }

                    }

                    @Override
                    public void onSkipClick() {
                        android.util.Log.e("countDownView", "onSkipClick");
                        if (adType == Platform.adTypeSplash || adType == Platform.adTypeDraw) {
                            if(TextUtils.equals(nativeAdConfig.getAutoc(),"1")){
                                if(adAllConfig!=null&&adAllConfig.getViewGroup()!=null){
                                    adAllConfig.getViewGroup().removeAllViews();
                                }
                            }

                        }else if (adType == Platform.adTyphalf || adType == Platform.adTypFull){
                            // Only the half and full types reach dismissDialog, matching the types
                            // that showNativeAd would send to a dialog.
                            dismissDialog();
                        }
                        if(loadCallback!=null){
                            loadCallback.onClose();
                        }
                    }

                });

            }
            // The root view is handed back instead of being added to a container here, so the
            // caller is responsible for placing it.
            return nativeRootView;
        }
        return null;
    }
}
