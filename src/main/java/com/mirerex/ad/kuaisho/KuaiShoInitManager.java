/*
 * Loads and displays splash, banner, draw, feed, interstitial, reward-video and native ads through
 * the KsAdSDK loader, holding one pending ad of each format. Every load method stores the caller's
 * context and listener in fields, builds a KsScene from the config's numeric ad unit id, calls the
 * listener's onRequest, and caches the ad the SDK returns (the first of a list). The matching show
 * or create method later reads that cached ad, attaches an SDK interaction listener that forwards
 * events to the stored listener, and places the view in the config's ViewGroup or hands it back. A
 * format's load therefore has to answer before its show method can display anything. Native ads
 * also use inherited view fields and the AdAllConfig kept by loadNativeAd2 to set up countdown,
 * close, timer and logo views.
 */
package com.mirerex.ad.kuaisho;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.mirerex.ad.adManager.BaseAdManager2;
import com.mirerex.ad.utils.AdAllConfig;
import com.mirerex.ad.utils.Platform;
import com.mirerex.ad.utils.ViewGroupFactory;
import com.mirerex.ad.view.CountDownView;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsApkDownloadListener;
import com.kwad.sdk.api.KsBannerAd;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.NativeAdExtraData;
import com.kwad.sdk.api.model.SplashAdExtraData;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every ad and listener sits in a public mutable field, one slot per format. A new load of a
 * format replaces that format's listener at once, before its result arrives. The single context
 * field is shared by all formats, so createBannerView, createFeedView and prepareFeedView use
 * whichever context the most recent load of any format passed in.
 */
public class KuaiShoInitManager extends BaseAdManager2 {
    /**
     * Declared volatile so the double-checked locking in getInstance cannot publish a reference to
     * a partly built object to another thread.
     */
    public static volatile KuaiShoInitManager instance;
    public boolean loaded = false;
    public BannerAdListener2 bannerListener;
    /**
     * Cleared by each loadBannerAd2 and set by the first onAdShow from any banner view. The banner
     * listener therefore hears onAdShow at most once per load, even if the SDK reports several
     * exposures or the banner view is built more than once.
     */
    public boolean bannerShown = false;
    public InterstitialAdListener interstitialListener;
    public RewardVideoAdListener2 rewardListener;
    public KsSplashScreenAd splashScreenAd;
    public KsBannerAd bannerAd;
    /**
     * The four list fields keep the whole result of the last non-empty load of their format.
     * Element 0 is also copied into the single-ad field that the show and create methods read.
     */
    public List<KsDrawAd> drawAds;
    public List<KsFeedAd> feedAds;
    public List<KsInterstitialAd> interstitialAds;
    public List<KsRewardVideoAd> rewardVideoAds;
    public KsDrawAd drawAd;
    public KsFeedAd feedAd;
    public KsInterstitialAd interstitialAd;
    public KsNativeAd nativeAd;
    public KsRewardVideoAd rewardVideoAd;
    /**
     * Each listener field is replaced when a load of its format starts. Every later SDK callback
     * and show method for that format reads the field, not the listener captured when the request
     * was made.
     */
    public SplashAdListener2 splashListener;
    public FeedAdListener feedListener;
    public DrawAdListener2 drawListener;
    public NativeAdListener2 nativeListener;
    /**
     * Overwritten by every load method. createBannerView, createFeedView and prepareFeedView read
     * it instead of taking a context argument, so they return null or do nothing until some load
     * has run.
     */
    public Context context;
    /**
     * Set only by loadNativeAd2. It is read later by bindNativeContent, showNativeAd and
     * createNativeViewMatchAll to decide how the native view is shown. Inside createNativeView the
     * adType parameter hides this field.
     */
    public int adType;
    /**
     * Stored only by loadNativeAd2. While it is null, the native view methods skip all countdown,
     * button-level and logo setup.
     */
    public AdAllConfig adConfig;


    /**
     * Creates the shared instance lazily. The outer null test avoids taking the class lock once
     * the instance exists. The inner test stops two threads that both passed the outer test from
     * each creating an instance.
     */
    public static KuaiShoInitManager getInstance() {
        if (instance == null) {
            synchronized (KuaiShoInitManager.class) {
                if (instance == null) {
                    instance = new KuaiShoInitManager();
                }
            }
        }
        return instance;
    }



    /**
     * These getters return the cached ad objects directly. Each is null until its format's load
     * delivers a non-empty result.
     */
    public KsSplashScreenAd getSplashScreenAd() { return splashScreenAd; }

    public KsBannerAd getBannerAd() { return bannerAd; }
    public KsDrawAd getDrawAd() { return drawAd; }
    public KsFeedAd getFeedAd() { return feedAd; }
    public KsNativeAd getNativeAd() { return nativeAd; }


    public KsInterstitialAd getInterstitialAd() { return interstitialAd; }
    public KsRewardVideoAd getRewardVideoAd() { return rewardVideoAd; }



    /**
     * Replaces only the ad that showDrawAd will display; drawAds still holds the list from the
     * last load.
     */
    public void updateDrawAd(KsDrawAd drawAd) {
        this.drawAd = drawAd;
    }


    /**
     * Empty, so calling it leaves every cached ad, listener and the stored context referenced by
     * this instance.
     */
    @Override
    public void release() {

    }


    /**
     * 加载开屏广告
     * @param context
     */
    public void loadSplashScreenAd2(@NonNull Context context, @NonNull AdAllConfig param,
                                    SplashAdListener2 adListener){

        // Kept for the context-free helpers such as createBannerView; see the context field.
        this.context = context;

        this.splashListener = adListener;

        // Long.valueOf throws NumberFormatException when the ad unit id is not a decimal number,
        // before any listener is called.
        KsScene.Builder sceneBuilder = AdSceneBuilder.createSceneBuilder(Long.valueOf(param.getAdUnitId()),context);

        // When the builder comes back null, the load stops with Platform.errorLoad before
        // onRequest, so the caller sees an error with no request event before it.
        if(sceneBuilder == null){
            splashListener.onLoadError(Platform.errorLoad,Platform.errorLoadTip);
            return;
        }

        KsScene kScene = sceneBuilder.build();

        // Called on the parameter, which at this point is the same object as splashListener.
        adListener.onRequest();
        KsAdSDK.getLoadManager().loadSplashScreenAd(kScene,
                new KsLoadManager.SplashScreenAdListener() {
                    @Override
                    public void onError(int i, String s) {

                        Log.e("KuaiShoInitManager"," onError "+s);
                        // Reads the field rather than the captured parameter. If another splash
                        // load starts before this one answers, this result reaches the newer
                        // listener.
                        splashListener.onLoadError(i,s);
                    }

                    @Override
                    public void onRequestResult(int i) {
                        Log.e("KuaiShoInitManager"," onRequestResult " +" adNumber=" + i);
                        // Forwards the ad count the SDK reports for this request.
                        splashListener.onRequestResult(i);
                    }

                    @Override
                    public void onSplashScreenAdLoad(@NonNull KsSplashScreenAd ksSplashScreenAd) {

                        Log.e("KuaiShoInitManager"," onSplashScreenAdLoad " +" splashScreenAd=" + ksSplashScreenAd.getECPM());
                        // Cached before the listener is told, so a showSplashAd call made from
                        // inside onSplashScreenAdLoad finds the ad.
                        splashScreenAd = ksSplashScreenAd;
                        splashListener.onSplashScreenAdLoad(ksSplashScreenAd);


                    }
                });

    }


    /**
     * 加载Banner广告
     * @param context
     */
    public void loadBannerAd2(@NonNull Context context,@NonNull AdAllConfig param,BannerAdListener2 adListener) {
        // 重置广告显示状态标志
        bannerShown = false;

        this.context = context;


        this.bannerListener = adListener;

        KsScene kScene = AdSceneBuilder.createSceneBuilder(Long.valueOf(param.getAdUnitId()),context).build(); //此处为快手联盟后台的posId，必须为数字
        adListener.onRequest();
        KsAdSDK.getLoadManager().loadBannerAd(kScene, new KsLoadManager.BannerAdListener() {
            @Override
            public void onBannerAdLoad(@Nullable KsBannerAd ksBannerAd) {
                // Stored even when the SDK passes null. The listener is still told onBannerAdLoad
                // with that null, and createBannerView and showBannerAd then return early.
                bannerAd = ksBannerAd;

                if(bannerListener != null){
                    bannerListener.onBannerAdLoad(ksBannerAd);
                }



            }

            @Override
            public void onError(int i, String s) {
                if(bannerListener != null){
                    bannerListener.onLoadError(i,s);
                }
            }
        });

    }


    /**
     * 加载Draw广告
     * @param context
     */
    public void loadDrawAd2(@NonNull Context context,@NonNull AdAllConfig param,DrawAdListener2 adListener){

        this.context = context;


        this.drawListener = adListener;

        // adNum(1) asks for a single ad, but whatever list comes back is kept whole in drawAds and
        // passed to the listener.
        KsScene scene = AdSceneBuilder.createSceneBuilder(Long.valueOf(param.getAdUnitId()),context).adNum(1)// 请求广告数量
                .build();
        adListener.onRequest();
        KsAdSDK.getLoadManager().loadDrawAd(scene, new KsLoadManager.DrawAdListener() {
            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> adList) {

                // A null or empty list is reported through onError as Platform.getAdError. A
                // request error below arrives with the SDK's own code. In both cases any
                // previously cached drawAd stays in place.
                if(adList != null && adList.size() != 0){

                    drawAd = adList.get(0);
                    drawAds = adList;

                    if(drawListener != null){
                        drawListener.onDrawAdLoad(adList);
                    }


                }else {

                    if(drawListener != null){
                        drawListener.onError(Platform.getAdError,Platform.getAdErrorTip);

                    }
                }


            }

            @Override
            public void onError(int code, String msg) {

                if(drawListener != null){
                    drawListener.onError(code,msg);
                }


            }
        });

    }
    /**
     * 加载信息流广告
     * @param context
     */
    public void loadFeedAd(@NonNull Context context,@NonNull AdAllConfig param,@NonNull FeedAdListener adListener) {


        this.context = context;

        this.feedListener = adListener;

        KsScene.Builder builder =  AdSceneBuilder.createSceneBuilder(Long.valueOf(param.getAdUnitId()),context).adNum(1);

        // The scene width comes from the container. For MATCH_PARENT it is the measured width,
        // e.g. 1080 for a container laid out 1080 pixels wide, or 0 if layout has not happened
        // yet. Otherwise the layout width is passed as it is: a pixel value, or the WRAP_CONTENT
        // constant -2. The config must carry a ViewGroup that already has LayoutParams.
        int width = param.getViewGroup().getLayoutParams().width;

        if(width == ViewGroup.LayoutParams.MATCH_PARENT){
            width = param.getViewGroup().getWidth();
        }else {
            width = param.getViewGroup().getLayoutParams().width;
        }

        KsScene scene =  builder.width(width)
                .build(); //此处为快手联盟后台的posId，必须为数字
        adListener.onRequest();
        // loadConfigFeedAd yields ads the SDK renders itself. They become views later in
        // createFeedView, prepareFeedView or showFeedAd.
        KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> adList) {

                if(adList != null && adList.size() > 0){

                    feedAd = adList.get(0);
                    feedAds = adList;

                    // feedListener is used without null checks because the parameter is @NonNull.
                    // An empty result becomes Platform.getAdError and leaves any earlier feedAd
                    // cached.
                    feedListener.onFeedAdLoad(adList);


                }else {
                    feedListener.onError(Platform.getAdError,Platform.getAdErrorTip);
                }

            }

            @Override
            public void onError(int code, String msg) {

                feedListener.onError(code,msg);

            }
        });

    }
    /**
     * 加载插屏广告
     * @param context
     */
    public void loadInterstitialAd2(@NonNull Context context,@NonNull AdAllConfig param,@NonNull InterstitialAdListener adListener)  {


        this.context = context;

        this.interstitialListener = adListener;

        // The interstitial scene is built straight from the id rather than through AdSceneBuilder,
        // so the context argument plays no part in the request itself.
        KsScene.Builder builder = new KsScene.Builder(Long.valueOf(param.getAdUnitId()));

        KsScene scene =   builder.build();

        adListener.onRequest();

        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> adList) {

                // Keeps the first ad for showInterstitialAd. A null or empty list becomes
                // Platform.getAdError and leaves any earlier interstitialAd showable.
                if(adList != null && adList.size() > 0){

                    interstitialAd = adList.get(0);
                    interstitialAds = adList;

                    interstitialListener.onInterstitialAdLoad(adList);


                }else {
                    interstitialListener.onError(Platform.getAdError,Platform.getAdErrorTip);
                }



            }

            @Override
            public void onError(int code, String msg) {

                interstitialListener.onError(code,msg);


            }

            // Forwards the ad count the SDK reports. Among the loaders, only splash and the two
            // interstitial paths pass this count on.
            @Override
            public void onRequestResult(int adNumber) {

                interstitialListener.onRequestResult(adNumber);

            }
        });


    }
    /**
     * 加载插屏广告
     * @param context
     */
    public void loadInterstitialAdWithCallback(@NonNull Context context,@NonNull AdAllConfig param,@NonNull InterstitialAdListener adListener) {


        // Same request and callbacks as loadInterstitialAd2, writing the same interstitialAd and
        // interstitialListener fields. Whichever of the two loads answers last decides what
        // showInterstitialAd displays.
        this.context = context;

        this.interstitialListener = adListener;

        KsScene.Builder builder = new KsScene.Builder(Long.valueOf(param.getAdUnitId()));

        KsScene scene =   builder.build();

        adListener.onRequest();

        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> adList) {

                if(adList != null && adList.size() > 0){

                    interstitialAd = adList.get(0);
                    interstitialAds = adList;

                    interstitialListener.onInterstitialAdLoad(adList);


                }else {
                    interstitialListener.onError(Platform.getAdError,Platform.getAdErrorTip);
                }



            }

            @Override
            public void onError(int code, String msg) {

                interstitialListener.onError(code,msg);


            }

            @Override
            public void onRequestResult(int adNumber) {

                interstitialListener.onRequestResult(adNumber);

            }
        });


    }





    /**
     * 加载奖励广告
     *
     * @param context
     * @param adListener
     */
    public void loadRewardVideoAd2(@NonNull Context context,@NonNull AdAllConfig param, RewardVideoAdListener2 adListener){

        this.context = context;

        // The reward map is serialised with Gson into one JSON string under the key "extraData"
        // and sent through rewardCallbackExtraData. For example, a map holding uid=42 is sent as
        // {"uid":"42"}, and a null map as the text null.
        HashMap<String,String> mapReward = param.getMapReward();
        // 构建额外参数
        Map<String, String> extraData = new HashMap<>();
        extraData.put("extraData", new Gson().toJson(mapReward)); // 添加自定义参数
        Log.e("initReward",new Gson().toJson(mapReward));

        this.rewardListener = adListener;

        KsScene rewardVideoScene = new KsScene.Builder(Long.valueOf(param.getAdUnitId())) // 此处为快手联盟后台的posId，必须为数字
                .adNum(1) // 请求广告数量
                .rewardCallbackExtraData(extraData) // 透传的额外数据
                .build();

        adListener.onRequest();

        KsAdSDK.getLoadManager().loadRewardVideoAd(rewardVideoScene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {

                // The list is stored before it is checked, so a null or empty answer clears
                // rewardVideoAds while rewardVideoAd keeps the previous ad.
                rewardVideoAds = list;

                if(rewardVideoAds != null && rewardVideoAds.size() > 0){

                    rewardVideoAd = rewardVideoAds.get(0);

                    if(rewardListener != null){
                        rewardListener.onRewardVideoAdLoad(list);
                    }



                }else {

                    if(rewardListener != null){
                        rewardListener.onError(Platform.getAdError,Platform.getAdErrorTip);
                    }


                }

            }

            @Override
            public void onError(int code, String msg) {

                if(rewardListener != null){
                    rewardListener.onError(code,msg);
                }


            }

            // Forwarded as it is, with the list the SDK passes; the cached reward ads are not
            // updated here.
            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {

                if(rewardListener != null){
                    rewardListener.onRewardVideoResult(list);
                }

            }
        });


    }


    // 获取广告View的方法
    public View createBannerView() {
        // Needs both a loaded banner and the shared context from the last load. Each call builds a
        // new view that the caller must attach; showBannerAd, by contrast, places the view itself.
        if (bannerAd == null || context == null) {
            return null;
        }

        // 创建BannerAd的View
        View bannerView = bannerAd.getView(context, new KsBannerAd.BannerAdInteractionListener() {
            @Override
            public void onAdClicked() {
                // 广告被点击

                if(bannerListener != null){
                    bannerListener.onAdClicked();
                }
            }

            @Override
            public void onAdShow() {
                // 广告显示
                if(!bannerShown){
                    if(bannerListener != null){
                        bannerListener.onAdShow();
                    }
                    bannerShown = true;
                }

            }

            @Override
            public void onAdClose() {

                if(bannerListener != null){
                    bannerListener.onAdClose();
                }

                // 广告关闭
            }

            @Override
            public void onAdShowError(int code, String msg) {
                // 广告显示错误
                if(bannerListener != null){
                    bannerListener.onAdShowError(code,msg);
                }
            }
        }, new KsAdVideoPlayConfig.Builder().build());

        // May be null if the SDK produces no view; no error is reported on that path, unlike
        // showBannerAd.
        return bannerView;
    }




    // 获取广告View的方法
    public View createFeedView() {
        // Returns null until a feed ad and the shared context both exist.
        if (feedAd == null  || context == null ) {
            return null;
        }

        // Replaces any interaction listener that showFeedAd or prepareFeedView attached earlier.
        // All three forward the same click, exposure and dislike events to feedListener; the two
        // download-dialog events go nowhere.
        feedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
            @Override
            public void onDownloadTipsDialogShow() {
                // 下载开始提示显示

            }

            @Override
            public void onDownloadTipsDialogDismiss() {
                // 下载提示关闭

            }

            @Override
            public void onAdClicked() {
                // 广告被点击
                if(feedListener != null){
                    feedListener.onAdClicked();
                }
            }

            @Override
            public void onAdShow() {
                // 广告曝光

                if(feedListener != null){
                    feedListener.onAdShow();
                }
            }

            @Override
            public void onDislikeClicked() {
                // 点击不喜欢

                if(feedListener != null){
                    feedListener.onDislikeClicked();
                }

            }});



        // Autoplay type 1 is passed to the SDK as it is. Sound is left at the SDK default here,
        // whereas showFeedAd sets it from the config's volume flag.
        KsAdVideoPlayConfig videoConfig = new KsAdVideoPlayConfig.Builder()
                .videoAutoPlayType(1) // 自动播放策略
                .build();
        feedAd.setVideoPlayConfig(videoConfig);


        feedAd.setVideoPlayConfig(videoConfig);
        // The render callbacks do nothing, so neither success nor failure of this render reaches
        // feedListener. The caller gets the view from getFeedView below.
        feedAd.render(new KsFeedAd.AdRenderListener() {
            @Override
            public void onAdRenderSuccess(View view) {



            }

            @Override
            public void onAdRenderFailed(int code, String msg) {

            }
        });

        return feedAd.getFeedView(context);
    }


    /**
     * Repeats the listener and video setup of createFeedView and calls getFeedView without
     * returning the view. textCallback hears "adListFeedFirst is null" only when no feed ad is
     * cached. With a null callback the method does nothing at all, and with a cached ad but no
     * context it returns silently.
     */
    public void prepareFeedView(ViewTextCallback textCallback) {
        if (feedAd != null && textCallback != null) {
            if (context == null) {
                return;
            }

            feedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                @Override
                public void onDownloadTipsDialogShow() {
                    // 下载开始提示显示

                }

                @Override
                public void onDownloadTipsDialogDismiss() {
                    // 下载提示关闭

                }

                @Override
                public void onAdClicked() {
                    // 广告被点击
                    if(feedListener != null){
                        feedListener.onAdClicked();
                    }
                }

                @Override
                public void onAdShow() {
                    // 广告曝光

                    if(feedListener != null){
                        feedListener.onAdShow();
                    }
                }

                @Override
                public void onDislikeClicked() {
                    // 点击不喜欢

                    if(feedListener != null){
                        feedListener.onDislikeClicked();
                    }

                }});



            KsAdVideoPlayConfig videoConfig = new KsAdVideoPlayConfig.Builder()
                    .videoAutoPlayType(1) // 自动播放策略
                    .build();
            feedAd.setVideoPlayConfig(videoConfig);
            feedAd.getFeedView(context);
            return;
        }
        if(textCallback != null){
            textCallback.onTextReady("adListFeedFirst is null");
        }
    }




    /**
     * 加载原生广告
     */
    public void loadNativeAd2(int type,@NonNull Context context,@NonNull AdAllConfig param,NativeAdListener2 adListener) {

        // The type and config are kept in fields because the native view methods run after this
        // load and read them from there.
        this.adType = type;
        this.adConfig = param;
        this.context  = context;

        this.nativeListener = adListener;

        // Shake is disabled through SplashAdExtraData, which is attached to every native request
        // whatever the requested type.
        SplashAdExtraData splashAdExtraData = new SplashAdExtraData();
        // 关闭摇一摇功能
        splashAdExtraData.setDisableShakeStatus(true);

        KsScene scene = AdSceneBuilder.createSceneBuilder(Long.valueOf(param.getAdUnitId()),context)
                .adNum(1) // 拉取广告的条数
                .setNativeAdExtraData(new NativeAdExtraData()
                        .setShowLiveStatus(1)   // 是否同时拉取直播广告
                        .setShowLiveStyle(1)    // 直播窗样式类型
                        .setEnableRotate(false)) // 不开启横版支持
                .setSplashExtraData(splashAdExtraData)
                .build(); //此处为快手联盟后台的posId，必须为数字
        nativeListener.onRequest();
        // The only load here that goes through AdSceneBuilder.getLoadManager(context) instead of
        // KsAdSDK.getLoadManager().
        AdSceneBuilder.getLoadManager(context).loadNativeAd(scene, new KsLoadManager.NativeAdListener() {
            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> adList) {

                // An empty answer is reported as Platform.getAdError and leaves nativeAd as it
                // was.
                if (adList == null || adList.size() == 0){
                    Log.e("onError","adList == null || adList.size() == 0");
                    nativeListener.onError(Platform.getAdError,Platform.getAdErrorTip);
                    return;
                }
                nativeAd = adList.get(0);
                // Only the first ad is kept; the list is dropped. That ad is delivered through the
                // listener's onSplashScreenAdLoad whatever type was requested.
                nativeListener.onSplashScreenAdLoad(nativeAd);


            }

            @Override
            public void onError(int code, String msg) {

                Log.e("onError","onError"+code+"  "+msg);
                nativeListener.onError(code,msg);

            }
        });

    }


    /**
     * 创建原生广告View
     */
    public View createNativeView(int adType,@NonNull Context context) {

        // Builds a throwaway config whose only content is a fresh container from ViewGroupFactory.
        // The adType argument hides the field for countdown and skip decisions. bindNativeContent,
        // however, still hands the field adType from the last loadNativeAd2 to initNativeAdView.
        AdAllConfig param = new AdAllConfig();

        ViewGroup viewGroup = ViewGroupFactory.createViewGroup(context);

        param.setViewGroup(viewGroup);



        // Returns null when no native ad is cached. It also returns null when the factory gave no
        // container and the type is neither half nor full screen, the two types showNativeAd
        // places in a dialog.
        if (nativeAd == null ) {
            return null;
        }
        if(param.getViewGroup() == null &&
                adType != Platform.adTyphalf &&
                adType != Platform.adTypFull){
            return null;
        }

        // Fills the inherited views from the ad. Video and image binding is posted to a view's
        // message queue, so it completes after this method has returned.
        bindNativeContent(context, nativeAd,param);


        //倒计时控件
        if(adConfig != null){
            //倒计时控件显示
            if (countDownView != null){
                // The duration is parsed as whole seconds, e.g. "5" gives 5. A null or non-numeric
                // value throws inside the try and is swallowed, leaving the countdown's previous
                // total.
                try {
                    // 获取总时间
                    int totalTimeSeconds = Integer.valueOf(adConfig.getDuration());
                    countDownView.setmTotalTime(totalTimeSeconds);
                }catch (Exception e){

                }

                // 设置控件样式
                countDownView.setSizeLevel(adConfig.getBtnLevel());

                // Uses the argument adType, so the countdown's style follows the caller's type
                // even when it differs from the type of the last load.
                countDownView.setAdType(adType);

                // closeFlag picks which timer is visible. "1" shows the countdown and hides the
                // time view, "2" does the reverse, "3" hides both, and any other text behaves like
                // "2". A null flag changes neither view.
                if(adConfig.getCloseFlag() != null){
                    if(TextUtils.equals(adConfig.getCloseFlag(),"1")){
                        //倒计时控件显示
                        if(countDownView != null){
                            countDownView.setVisibility(View.VISIBLE);

                            // 隐藏广告时间view
                            if(adTimeView != null){
                                adTimeView.setVisibility(View.GONE);
                            }


                        }
                    }else if(TextUtils.equals(adConfig.getCloseFlag(),"2")){
                        //倒计时控件隐藏
                        if(countDownView != null){
                            countDownView.setVisibility(View.GONE);

                            // 显示广告时间view
                            if(adTimeView != null){
                                adTimeView.setVisibility(View.VISIBLE);
                            }
                        }
                    }else if(TextUtils.equals(adConfig.getCloseFlag(),"3")) {
                        //倒计时控件隐藏
                        if(adTimeView != null){
                            adTimeView.setVisibility(View.GONE);

                        }
                        if(countDownView != null){
                            countDownView.setVisibility(View.GONE);

                        }

                    }else {
                        //倒计时控件隐藏
                        if(countDownView != null){
                            countDownView.setVisibility(View.GONE);

                            // 显示广告时间view
                            if(adTimeView != null){
                                adTimeView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }

            }

            // Applies the button level, then chooses the logo. If adInfoView exists and logof
            // contains a comma, the list decides the logo flag and an empty URL is passed.
            // Otherwise the flag is off and the SDK's first source logo URL is shown.
            setButtonLevel(adConfig.getBtnLevel());

            // 判断是否启用Logo
            if(adConfig.getLogof() != null && adConfig.getLogof() != "" &&
                    adConfig.getLogof().contains(",") && adInfoView != null){

                // Entries are matched whole against Platform.TencentString. For example, logof
                // "a,b" splits into a and b, and only an entry equal to that constant turns the
                // logo flag on.
                if(Arrays.asList(adConfig.getLogof().split(",")).contains(Platform.TencentString)){

                    if(adInfoView != null){
                        adInfoView.setAdLogo(true,
                                "",Platform.KuaiShoString,context);
                    }else {
                        showAdLogo(true,
                                "",Platform.KuaiShoString,context);
                    }

                }else {

                    if(adInfoView != null){
                        adInfoView.setAdLogo(false,
                                "",Platform.KuaiShoString,context);
                    }else {
                        showAdLogo(false,
                                "",Platform.KuaiShoString,context);
                    }

                }
            }else {

                if(adInfoView != null){
                    adInfoView.setAdLogo(false,
                            nativeAd.getAdSourceLogoUrl(0),Platform.KuaiShoString,context);
                }else {
                    // Any exception from showAdLogo is swallowed here, so a failed logo does not
                    // stop the close and countdown wiring below.
                    try {
                        showAdLogo(false,
                                nativeAd.getAdSourceLogoUrl(0),Platform.KuaiShoString,context);
                    }catch (Exception e){}

                }
            }
        }


        // The close view only reports onSkippedAd; it removes nothing itself.
        if(closeView != null){

            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Log.e("ad_close_img","ad_close_img  onClick");

                    if(nativeListener != null){

                        Log.e("ad_close_img","ad_close_img  onSkippedAd()");

                        nativeListener.onSkippedAd();
                    }

                }
            });
        }


        // This listener replaces any set by an earlier native show. Because it reads the adType
        // argument, countdown completion turns into onSkippedAd only for a splash-type call, while
        // a skip click reports it for every type.
        if(countDownView !=null){
            // 设置倒计时监听器
            countDownView.setOnCountDownListener(new CountDownView.CountDownListener() {

                @Override
                public void onCountDownFinish() {
                    Log.e("countDownView","onCountDownFinish");

                    if(adType == Platform.adTypeSplash){
                        if(nativeListener != null){
                            nativeListener.onSkippedAd();
                        }
                    }
                }

                @Override
                public void onTick(int remainingTime) {

                }



                @Override
                public void onStateChanged(boolean b) {

                }

                @Override
                public void onSkipClick() {
                    Log.e("countDownView","onSkipClick");
                    if(nativeListener != null){
                        nativeListener.onSkippedAd();

                    }
                }
            });

        }


        // 返回创建好的ViewGroup
        return adView;
    }


    /**
     * initNativeAdView runs first, with the field adType. Material types 1 and 8 then bind video
     * and type 2 binds an image, each posted to the target view's queue. Any other type leaves
     * both views as initNativeAdView set them and never registers the ad for clicks or exposure.
     */
    public final void bindNativeContent(@NonNull Context context, KsNativeAd nativeAd, @NonNull AdAllConfig param) {


        initNativeAdView(context, nativeAd,adType,param);

        switch (nativeAd.getMaterialType()) {
            case 1:
            case 8:
                videoContainer.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                videoContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        bindVideoView(context,nativeAd);
                    }
                });


                break;
            case 2:
                videoContainer.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                Log.e("showAd","SINGLE_IMG");


                // Image rendering, including click registration, waits for imageView's queue, so
                // it runs after the caller has attached or returned adView.
                imageView.post(new Runnable() {
                    @Override
                    public void run() {
                        renderNativeAd(context,nativeAd);
                    }
                });

                break;
            default:
                break;
        }
    }


    /**
     * Casts context to Activity and adView to ViewGroup, so both must be of those types or a
     * ClassCastException is thrown. clickView is the only registered click target, mapped to 1,
     * and show and click events go to nativeListener.
     */
    public final void registerNativeInteraction(@NonNull Context context, KsNativeAd nativeAd, boolean isImage) {
        // 注册可点击的控件
        Map<View, Integer> clickViews = new HashMap<>();
        clickViews.put(clickView, 1);


        nativeAd.registerViewForInteraction((Activity) context,(ViewGroup) adView, clickViews, new KsNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, KsNativeAd ksNativeAd) {

                // 广告被点击
                if(nativeListener != null){
                    nativeListener.onAdClicked();
                }
            }

            @Override
            public void onAdShow(KsNativeAd ksNativeAd) {
                // 广告曝光

                if(nativeListener != null){
                    nativeListener.onAdShow();
                }
            }

            @Override
            public void onDownloadTipsDialogShow() {
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
            }

            @Override
            public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                return false;

            }
        });


        // Only interaction type 1 gets download-state handling through bindDownloadListener.
        if (nativeAd.getInteractionType() == 1) {
            bindDownloadListener(nativeAd);
        }
    }


    /**
     * Keeps the action button text in step with the download state. For material type 8 it always
     * shows the ad's own action description. Other types get fixed labels for started, paused,
     * finished and installed. A failed download restores the description for every type, and
     * progress updates change no text.
     */
    public final void bindDownloadListener(@NonNull KsNativeAd nativeAd) {
        nativeAd.setDownloadListener(new KsApkDownloadListener() {

            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadFailed() {
                if(adInfoView != null){
                    adInfoView.setActionText(nativeAd.getActionDescription());
                }
            }

            @Override
            public void onDownloadFinished() {

                if(adInfoView != null){
                    if(nativeAd.getMaterialType() == 8){
                        adInfoView.setActionText(nativeAd.getActionDescription());
                    }else {
                        adInfoView.setActionText("立即安装");
                    }
                }
            }

            @Override
            public void onProgressUpdate(int progress) {

                nativeAd.getMaterialType();
            }

            @Override
            public void onInstalled() {
                if(adInfoView != null){
                    if(nativeAd.getMaterialType() == 8){
                        adInfoView.setActionText(nativeAd.getActionDescription());
                    }else {
                        adInfoView.setActionText("立即打开");
                    }
                }

            }

            @Override
            public void onDownloadStarted() {

                if(adInfoView != null){
                    if(nativeAd.getMaterialType() == 8){
                        adInfoView.setActionText(nativeAd.getActionDescription());
                    }else {
                        adInfoView.setActionText("开始下载");
                    }
                }

            }

            @Override
            public void onPaused(int progress) {

                if(adInfoView != null){

                    if(nativeAd.getMaterialType() == 8){
                        adInfoView.setActionText(nativeAd.getActionDescription());
                    }else {
                        adInfoView.setActionText("恢复下载");
                    }

                }
            }
        });
    }

    /**
     * 展示横幅广告
     *
     * @param context
     */
    public void showBannerAd(@NonNull Context context,@NonNull AdAllConfig param) {
        // Returns silently when no banner is loaded, unlike showSplashAd, which reports an error.
        // When a view is produced, the config's ViewGroup must be non-null; it is cleared so the
        // new banner is its only child.
        if (bannerAd == null) {
            return;
        }

        // 创建BannerAd的View
        View bannerView = bannerAd.getView(context, new KsBannerAd.BannerAdInteractionListener() {
            @Override
            public void onAdClicked() {
                // 广告被点击

                if(bannerListener != null){
                    bannerListener.onAdClicked();
                }
            }

            @Override
            public void onAdShow() {
                // 广告显示
                if(!bannerShown){
                    if(bannerListener != null){
                        bannerListener.onAdShow();
                    }
                    bannerShown = true;
                }

            }

            @Override
            public void onAdClose() {

                if(bannerListener != null){
                    bannerListener.onAdClose();
                }

                // 广告关闭
            }

            @Override
            public void onAdShowError(int code, String msg) {
                // 广告显示错误

                if(bannerListener != null){
                    bannerListener.onAdShowError(code,msg);
                }

            }
        }, new KsAdVideoPlayConfig.Builder().build());

        if (bannerView != null) {

            ViewGroup viewGroup = param.getViewGroup();


            viewGroup.removeAllViews();
            viewGroup.addView(bannerView);

        }else {


            // A null banner view is reported through onError with Platform.getAdError.
            if(bannerListener != null){
                bannerListener.onError(Platform.getAdError,Platform.getAdErrorTip);
            }

        }
    }



    /**
     * 展示开屏广告
     * @param context
     */
    public void showSplashAd(@NonNull Context context,@NonNull AdAllConfig param){

        // A missing splash ad is reported as Platform.adNotloaded through onError, not
        // onLoadError.
        if(splashScreenAd == null){

            if(splashListener != null){
                splashListener.onError(Platform.adNotloaded,Platform.adNotloadedTip);
            }

            return;
        }

        // Forwards show start, show end, show error, click and skip events; the three
        // download-dialog events are dropped.
        View splashView = splashScreenAd.getView(context, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdShowStart() {


                if(splashListener != null){
                    splashListener.onAdShowStart();
                }

            }

            @Override
            public void onAdShowEnd() {


                if(splashListener != null){
                    splashListener.onAdShowEnd();
                }


            }

            @Override
            public void onAdShowError(int code, String msg) {


                if(splashListener != null){
                    splashListener.onAdShowError(code,msg);
                }

            }

            @Override
            public void onAdClicked() {


                if(splashListener != null){
                    splashListener.onAdClicked();
                }

            }

            @Override
            public void onSkippedAd() {

                if(splashListener != null){
                    splashListener.onSkippedAd();
                }


            }

            @Override
            public void onDownloadTipsDialogShow() {
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
            }

            @Override
            public void onDownloadTipsDialogCancel() {
            }
        });

        if(splashView != null){
            // Any failure while attaching, such as a config without a ViewGroup, is caught and
            // reported as Platform.errorLoad. The splash view is sized to fill the container.
            try {
                ViewGroup viewGroup = param.getViewGroup();

                viewGroup.removeAllViews();

                splashView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));


                viewGroup.addView(splashView);
            }catch (Exception e){

                if(splashListener != null){
                    splashListener.onError(Platform.errorLoad,Platform.errorLoadTip);
                }
            }


        }else {

            if(splashListener != null){
                splashListener.onError(Platform.errorLoad,Platform.errorLoadTip);
            }

        }



    }

    /**
     * 展示Draw广告
     * @param context
     */
    public void showDrawAd(@NonNull Context context,@NonNull AdAllConfig param){


        // A missing draw ad is reported through onLoadError with Platform.adNotloaded.
        if(drawAd == null){

            if(drawListener != null){
                drawListener.onLoadError(Platform.adNotloaded,Platform.adNotloadedTip);
            }

            return;
        }
        // 设置交互监听
        drawAd.setAdInteractionListener(new KsDrawAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {

                if(drawListener != null){
                    drawListener.onAdClicked();
                }

                // 广告被点击
            }

            @Override
            public void onAdShow() {
                // 广告显示



                if(drawListener != null){
                    drawListener.onAdShow();
                }
            }

            @Override
            public void onVideoPlayStart() {
                // 视频开始播放
                if(drawListener != null){
                    drawListener.onVideoPlayStart();
                }
            }

            @Override
            public void onVideoPlayEnd() {
                // 视频播放结束
                if(drawListener != null){
                    drawListener.onVideoPlayEnd();
                }
            }

            @Override
            public void onVideoPlayError() {

                if(drawListener != null){
                    drawListener.onVideoPlayError();
                }
                // 视频播放出错
            }

            @Override
            public void onVideoPlayPause() {

                if(drawListener != null){
                    drawListener.onVideoPlayPause();
                }


            }


            @Override
            public void onVideoPlayResume() {

                if(drawListener != null){
                    drawListener.onVideoPlayResume();
                }


            }
        });

        // Sound follows the config's volume flag and is set before the view is fetched.
        drawAd.setVideoSoundEnable(param.isVolume());


        View drawView = drawAd.getDrawView(context);



        if (drawView != null) {

            try {

                // The view may still be attached to an earlier container. Android's addView throws
                // for a child that already has a parent, so the view is detached first.
                if (drawView.getParent() != null) {
                    ViewGroup p = (ViewGroup) drawView.getParent();
                    p.removeView(drawView);
                }

                // 直接使用传入的ViewGroup，不创建新的布局
                ViewGroup viewGroup = param.getViewGroup();
                // The container is made visible and emptied so the draw view becomes its only
                // child.
                viewGroup.setVisibility(View.VISIBLE);

                // 确保容器干净，移除之前的所有视图
                viewGroup.removeAllViews();

                // 添加广告视图到容器
                viewGroup.addView(drawView);

                // 确保广告视图被正确显示
                viewGroup.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // After 50 ms, if the view is still not on screen, one layout pass and one
                        // redraw are requested.
                        if (!drawView.isShown()) {
                            drawView.requestLayout();
                            drawView.invalidate();

                            viewGroup.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                }
                            }, 100);
                        }
                    }
                }, 50);

            } catch (Exception e) {
                // Failures here are reported through outError, a different callback from the
                // onLoadError used for a missing ad or a null view.
                Log.e("BannerAd", "Error showing banner: " + e.getMessage(), e);

                if(drawListener != null){
                    drawListener.outError(Platform.errorLoad,Platform.errorLoadTip);
                }
            }
        } else {

            if(drawListener != null){
                drawListener.onLoadError(Platform.getAdError,Platform.getAdErrorTip);
            }


        }
    }
    /**
     * 展示Native广告
     * @param context
     */
    public void showNativeAd(@NonNull Context context,@NonNull AdAllConfig param) {

        // Same binding as createNativeView, but driven by the field adType, and the result is also
        // placed on screen. Nothing is reported when no native ad is cached.
        if (nativeAd == null ) {
            return;
        }

        if(param.getViewGroup() == null &&
                adType != Platform.adTyphalf &&
                adType != Platform.adTypFull){
            return;
        }

        bindNativeContent(context, nativeAd,param);


        //倒计时控件
        if(adConfig != null){
            //倒计时控件显示
            if (countDownView != null){
                try {
                    // 获取总时间
                    int totalTimeSeconds = Integer.valueOf(adConfig.getDuration());
                    countDownView.setmTotalTime(totalTimeSeconds);
                }catch (Exception e){

                }

                // 设置控件样式
                countDownView.setSizeLevel(adConfig.getBtnLevel());

                countDownView.setAdType(adType);

                // The time view is hidden before closeFlag is read, so with a null flag it stays
                // hidden here, unlike in createNativeView.
                if(adTimeView != null){
                    adTimeView.setVisibility(View.GONE);
                }

                if(adConfig.getCloseFlag() != null){
                    if(TextUtils.equals(adConfig.getCloseFlag(),"1")){
                        //倒计时控件显示
                        if(countDownView != null){
                            countDownView.setVisibility(View.VISIBLE);

                            // 隐藏广告时间view
                            if(adTimeView != null){
                                adTimeView.setVisibility(View.GONE);
                            }


                        }
                    }else if(TextUtils.equals(adConfig.getCloseFlag(),"2")){
                        //倒计时控件隐藏
                        if(countDownView != null){
                            countDownView.setVisibility(View.GONE);

                            // 显示广告时间view
                            if(adTimeView != null){
                                adTimeView.setVisibility(View.VISIBLE);
                            }
                        }
                    }else if(TextUtils.equals(adConfig.getCloseFlag(),"3")) {
                        //倒计时控件隐藏
                        if(adTimeView != null){
                            adTimeView.setVisibility(View.GONE);

                        }
                        if(countDownView != null){
                            countDownView.setVisibility(View.GONE);

                        }

                    }else {
                        //倒计时控件隐藏
                        if(countDownView != null){
                            countDownView.setVisibility(View.GONE);

                            // 显示广告时间view
                            if(adTimeView != null){
                                adTimeView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }

            }

            setButtonLevel(adConfig.getBtnLevel());

            // 判断是否启用Logo
            if(adConfig.getLogof() != null && adConfig.getLogof() != "" &&
                    adConfig.getLogof().contains(",") && adInfoView != null){

                // Same whole-entry match as in createNativeView; here showAdLogo has no
                // surrounding catch.
                if(Arrays.asList(adConfig.getLogof().split(",")).contains(Platform.TencentString)){

                    if(adInfoView != null){
                        adInfoView.setAdLogo(true,
                                "",Platform.KuaiShoString,context);
                    }else {
                        showAdLogo(true,
                                "",Platform.KuaiShoString,context);
                    }

                }else {

                    if(adInfoView != null){
                        adInfoView.setAdLogo(false,
                                "",Platform.KuaiShoString,context);
                    }else {
                        showAdLogo(false,
                                "",Platform.KuaiShoString,context);
                    }

                }
            }else {

                if(adInfoView != null){
                    adInfoView.setAdLogo(false,
                            nativeAd.getAdSourceLogoUrl(0),Platform.KuaiShoString,context);
                }else {
                    showAdLogo(false,
                            nativeAd.getAdSourceLogoUrl(0),Platform.KuaiShoString,context);
                }
            }
        }


        if(closeView != null){

            Log.e("ad_close_img","ad_close_img ");

            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Log.e("ad_close_img","ad_close_img  onClick");


                    if(nativeListener != null){

                        Log.e("ad_close_img","ad_close_img  onSkippedAd()");

                        nativeListener.onSkippedAd();
                    }

                }
            });
        }


        if(countDownView !=null){
            // 设置倒计时监听器
            countDownView.setOnCountDownListener(new CountDownView.CountDownListener() {

                @Override
                public void onCountDownFinish() {
                    Log.e("countDownView","onCountDownFinish");

                    // On completion, only splash and draw react, and autoc "1" first empties the
                    // config's container. A draw ad with closeFlag "2" then shows the ended text
                    // and reports onSkippedAd. A splash ad always reports it. A draw ad with any
                    // other flag, or a null flag, reports nothing. adConfig is read when the event
                    // fires, so a later loadNativeAd2 changes this behaviour.
                    if(adType == Platform.adTypeSplash ||
                            adType == Platform.adTypeDraw){

                        if(TextUtils.equals(adConfig.getAutoc(), "1")){
                            // 获取父容器
                            if(param != null){
                                if(param.getViewGroup() != null){
                                    param.getViewGroup().removeAllViews();
                                }
                            }

                        }

                        if(adConfig.getCloseFlag() != null && adType == Platform.adTypeDraw){

                            if(TextUtils.equals(adConfig.getCloseFlag(),"2")){
                                // 更新广告时间view
                                if(adTimeView != null){
                                    ((TextView)adTimeView).setText("广告已结束");
                                }

                                if(nativeListener != null){

                                    nativeListener.onSkippedAd();
                                }



                            }

                        }else if(adType == Platform.adTypeSplash){
                            if(nativeListener != null){
                                nativeListener.onSkippedAd();
                            }
                        }

                    }
                }

                // Each tick writes the remaining seconds into adTimeView, e.g. 3 yields 广告剩余时间3秒.
                // adTimeView must be a TextView for the cast to succeed.
                @Override
                public void onTick(int remainingTime) {
                    // 更新广告时间view
                    if(adTimeView != null){
                        ((TextView)adTimeView).setText("广告剩余时间" + remainingTime + "秒");
                    }

                }



                @Override
                public void onStateChanged(boolean b) {

                }

                // A skip click empties the container for splash and draw when autoc is "1", and
                // closes the dialog for half and full screen. After either branch it always
                // reports onSkippedAd.
                @Override
                public void onSkipClick() {
                    Log.e("countDownView","onSkipClick");

                    if(adType == Platform.adTypeSplash ||
                            adType == Platform.adTypeDraw){

                        if(TextUtils.equals(adConfig.getAutoc(), "1")){
                            // 获取父容器
                            if(param != null){
                                if(param.getViewGroup() != null){
                                    param.getViewGroup().removeAllViews();
                                }
                            }

                        }

                    }else if(adType == Platform.adTyphalf ||
                            adType == Platform.adTypFull ){

                        closeAdDialog();

                    }


                    if(nativeListener != null){
                        nativeListener.onSkippedAd();
                    }

                }
            });

        }

        // The bumper, banner, feed, draw and splash types need a non-null ViewGroup in param,
        // whose content is replaced by adView. Any other type outside half and full screen is
        // bound but never attached.
        if(adType == Platform.adTypeDraw || adType == Platform.adTypeSplash ||

                adType == Platform.adTypBanner ||
                adType == Platform.adTypFeed ||
                adType == Platform.adTypeVidoeBumper){
            param.getViewGroup().removeAllViews();
            param.getViewGroup().addView(adView);

        }else if(adType == Platform.adTyphalf || adType == Platform.adTypFull){


            showInDialog(context,adView,adType);

        }

    }




    /**
     * 展示信息流广告
     */
    public void showFeedAd(@NonNull Context context,@NonNull AdAllConfig param){



        // Each call replaces the interaction listener and video config, then renders
        // asynchronously; the container is filled only in onAdRenderSuccess.
        if (feedAd != null) {

            feedAd.getMaterialType();

            feedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                @Override
                public void onDownloadTipsDialogShow() {
                    // 下载开始提示显示

                }

                @Override
                public void onDownloadTipsDialogDismiss() {
                    // 下载提示关闭

                }

                @Override
                public void onAdClicked() {
                    // 广告被点击
                    if(feedListener != null){
                        feedListener.onAdClicked();
                    }
                }

                @Override
                public void onAdShow() {
                    // 广告曝光

                    if(feedListener != null){
                        feedListener.onAdShow();
                    }
                }

                @Override
                public void onDislikeClicked() {
                    // 点击不喜欢

                    if(feedListener != null){
                        feedListener.onDislikeClicked();
                    }

                }});



            // Unlike createFeedView, sound follows the config's volume flag.
            KsAdVideoPlayConfig videoConfig = new KsAdVideoPlayConfig.Builder()
                    .videoSoundEnable(param.isVolume())
                    .videoAutoPlayType(1) // 自动播放策略
                    .build();
            feedAd.setVideoPlayConfig(videoConfig);


            feedAd.render(new KsFeedAd.AdRenderListener() {
                @Override
                public void onAdRenderSuccess(View view) {

                    // On success, the rendered view replaces the container's content when a
                    // container is given, and the listener gets the view in either case. A null
                    // view is reported as Platform.getAdError.
                    if(view != null){

                        if(param.getViewGroup() != null){
                            ViewGroup parent = param.getViewGroup();
                            parent.removeAllViews();
                            parent.addView(view);
                        }

                        if(feedListener != null){
                            feedListener.onAdRenderSuccess(view);
                        }


                    }else {
                        if(feedListener != null){
                            feedListener.onError(Platform.getAdError,Platform.getAdErrorTip);
                        }
                    }
                }

                @Override
                public void onAdRenderFailed(int code, String msg) {

                    if(feedListener != null){
                        feedListener.onAdRenderFailed(code,msg);
                    }
                }
            });

        }else {
            // Without a cached feed ad, the listener gets onLoadError with Platform.adNotloaded.
            if(feedListener != null){
                feedListener.onLoadError(Platform.adNotloaded,Platform.adNotloadedTip);
            }
        }
    }

    /**
     * 展示插屏广告
     * @param context
     */
    public void showInterstitialAd(@NonNull  Context context,@NonNull AdAllConfig param)  {


        // The play config carries only the sound flag. context must be an Activity for the
        // showInterstitialAd call below.
        KsVideoPlayConfig videoConfig = new KsVideoPlayConfig.Builder()
                .videoSoundEnable(param.isVolume()) // 是否开启声音
                .build();

        if (interstitialAd != null) {
            interstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                @Override
                public void onAdClicked() {
                    if(interstitialListener != null){
                        interstitialListener.onAdClicked();
                    }
                }

                @Override
                public void onAdShow() {

                    if(interstitialListener != null){
                        interstitialListener.onAdShow();
                    }

                }

                @Override
                public void onAdClosed() {

                    if(interstitialListener != null){
                        interstitialListener.onAdClosed();
                    }
                }


                // Skip events from the SDK are not passed on to interstitialListener.
                @Override
                public void onSkippedAd() {

                }

                @Override
                public void onPageDismiss() {

                    if(interstitialListener != null){
                        interstitialListener.onPageDismiss();
                    }

                }
                @Override
                public void onVideoPlayStart() {
                    if(interstitialListener != null){
                        interstitialListener.onVideoPlayStart();
                    }

                }

                @Override
                public void onVideoPlayError(int i, int i1) {
                    if(interstitialListener != null){
                        interstitialListener.onVideoPlayError(i,i1);
                    }


                }

                @Override
                public void onVideoPlayEnd() {

                    if(interstitialListener != null){
                        interstitialListener.onVideoPlayEnd();
                    }


                }

            });


            // The field is not cleared after showing, so a second call shows the same ad object
            // again.
            interstitialAd.showInterstitialAd((Activity) context, videoConfig);


        }else {

            if(interstitialListener != null){
                interstitialListener.onLoadError(Platform.adNotloaded,Platform.adNotloadedTip);
            }

        }



    }
    /**
     * 展示已加载的插屏广告，未加载时不回调
     * @param context
     */
    public void showInterstitialAdIfLoaded(@NonNull Context context,@NonNull AdAllConfig param) {

        // Same as showInterstitialAd, except that nothing happens, and no error is reported, when
        // no interstitial is cached.
        if (interstitialAd != null) {


            KsVideoPlayConfig videoConfig = new KsVideoPlayConfig.Builder()
                    .videoSoundEnable(param.isVolume()) // 是否开启声音
                    .build();


            interstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                @Override
                public void onAdClicked() {
                    if(interstitialListener != null){
                        interstitialListener.onAdClicked();
                    }
                }

                @Override
                public void onAdShow() {

                    if(interstitialListener != null){
                        interstitialListener.onAdShow();
                    }

                }

                @Override
                public void onAdClosed() {

                    if(interstitialListener != null){
                        interstitialListener.onAdClosed();
                    }
                }


                @Override
                public void onSkippedAd() {

                }

                @Override
                public void onPageDismiss() {

                    if(interstitialListener != null){
                        interstitialListener.onPageDismiss();
                    }

                }
                @Override
                public void onVideoPlayStart() {
                    if(interstitialListener != null){
                        interstitialListener.onVideoPlayStart();
                    }

                }

                @Override
                public void onVideoPlayError(int i, int i1) {
                    if(interstitialListener != null){
                        interstitialListener.onVideoPlayError(i,i1);
                    }


                }

                @Override
                public void onVideoPlayEnd() {

                    if(interstitialListener != null){
                        interstitialListener.onVideoPlayEnd();
                    }


                }

            });


            interstitialAd.showInterstitialAd((Activity) context, videoConfig);

        }
    }


    /**
     * 展示奖励视频广告
     *
     * @param context
     */
    public void showRewardVideo(@NonNull  Context context,@NonNull AdAllConfig param)  {


        if(rewardVideoAd != null){


        // The listener is attached before showRewardVideoAd so the show call's own events reach
        // it. Both onRewardVerify overloads, extra-reward and step-reward events are forwarded
        // unchanged.
        rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {

            @Override
            public void onAdClicked() {

                if(rewardListener != null){
                    rewardListener.onAdClicked();
                }

            }

            @Override
            public void onPageDismiss() {
                if(rewardListener != null){
                    rewardListener.onPageDismiss();
                }
            }

            @Override
            public void onVideoPlayError(int code,int extra) {

                if(rewardListener != null){
                    rewardListener.onVideoPlayError(code,extra);
                }

            }

            @Override
            public void onVideoPlayEnd() {

                if(rewardListener != null){
                    rewardListener.onVideoPlayEnd();
                }
            }

            @Override
            public void onVideoPlayStart() {


                if(rewardListener != null){
                    rewardListener.onVideoPlayStart();
                }
            }


            @Override
            public void onVideoSkipToEnd(long playDuration) {
                if(rewardListener != null){
                    rewardListener.onVideoSkipToEnd(playDuration);
                }
            }

            @Override
            public void onRewardVerify(Map<String, Object> rewardInfo) {

                if(rewardListener != null){
                    rewardListener.onRewardVerify(rewardInfo);
                }
            }

            @Override
            public void onRewardVerify() {
                if(rewardListener != null){
                    rewardListener.onRewardVerify();
                }
            }

            @Override
            public void onExtraRewardVerify(int rewardCount) {

                if(rewardListener != null){
                    rewardListener.onExtraRewardVerify(rewardCount);
                }

            }

            @Override
            public void onRewardStepVerify(int taskType, int currentTaskStatus) {

                if(rewardListener != null){
                    rewardListener.onRewardStepVerify(taskType,currentTaskStatus);
                }

            }

        });


        KsVideoPlayConfig videoConfig = new KsVideoPlayConfig.Builder()
                .videoSoundEnable(param.isVolume()) // 是否开启声音
                .build();
               // Sound follows the config's volume flag, and context must be an Activity for this
               // cast. The cached ad stays in place after showing.
               rewardVideoAd.showRewardVideoAd((Activity) context, videoConfig);
        }else {
            if(rewardListener != null){
                rewardListener.onLoadError(Platform.adNotloaded,Platform.adNotloadedTip);
            }
        }
    }


    /**
     * Interaction is registered before the image loads, so clicks and exposure are tracked even if
     * the image never arrives. Only the first image is used, and only when the SDK marks it valid;
     * otherwise imageView keeps its earlier content.
     */
    public final void renderNativeAd(@NonNull Context context, KsNativeAd nativeAd) {
        registerNativeInteraction(context, nativeAd,true);
        if (nativeAd.getImageList() != null && !nativeAd.getImageList().isEmpty()) {
            KsImage image = nativeAd.getImageList().get(0);
            if (image != null && image.isValid()) {

                Glide.with(context)
                        .load(image.getImageUrl())
                        .into(imageView);

            }


        }
    }

    /**
     * Of the playback events, only completion is forwarded to nativeListener.
     */
    public void bindVideoView(@NonNull  Context context, KsNativeAd nativeAd) {
        nativeAd.setVideoPlayListener(new KsNativeAd.VideoPlayListener() {
            @Override
            public void onVideoPlayStart() {
            }

            @Override
            public void onVideoPlayPause() {
            }

            @Override
            public void onVideoPlayResume() {
            }

            @Override
            public void onVideoPlayError(int playerErrorCode, int playerExtraData) {
            }

            @Override
            public void onVideoPlayReady() {
            }

            @Override
            public void onVideoPlayComplete() {
                if(nativeListener != null){
                    nativeListener.onVideoPlayComplete();
                }


            }
        });
        // The video view is requested with data-flow autostart and autoplay type 1. It is added
        // only when it has no parent yet, so a view already placed elsewhere leaves the container
        // as it was.
        View videoView = nativeAd.getVideoView(context, new KsAdVideoPlayConfig.Builder()
                .dataFlowAutoStart(true)
                .videoAutoPlayType(1).build());
        if (videoView != null && videoView.getParent() == null) {
            videoContainer.removeAllViews();
            videoContainer.addView(videoView);
        }
        // When the ad supports rotation, a rotate view is centred on top of the video at its
        // wrap-content size. Interaction registration follows, once the views are in place.
        if (nativeAd.enableRotate()) {   //是否支持横版推广视频
            View rotateView = nativeAd.getRotateView(context);
            if (rotateView != null) {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                videoContainer.addView(rotateView, layoutParams);
            }
        }

        registerNativeInteraction(context, nativeAd,false);
    }

    /**
     * Variant of createNativeView with a match-all container, driven by the field adType from the
     * last loadNativeAd2. When no ad is cached, binding is skipped but adView is still returned as
     * it stands.
     */
    public View createNativeViewMatchAll(int adType, Context context) {
        AdAllConfig param = new AdAllConfig();

        ViewGroup viewGroup = ViewGroupFactory.createViewGroupMatchAll(context);

        param.setViewGroup(viewGroup);

        if (nativeAd != null &&
                (param.getViewGroup() != null ||
                        this.adType == Platform.adTyphalf ||
                        this.adType == Platform.adTypFull)) {

            bindNativeContent(context, nativeAd,param);


            //倒计时控件
            if(adConfig != null){
                //倒计时控件显示
                if (countDownView != null){

                    try {
                        // 获取总时间
                        int totalTimeSeconds = Integer.valueOf(adConfig.getDuration());
                        countDownView.setmTotalTime(totalTimeSeconds);
                    }catch (Exception e){

                    }

                    // 设置控件样式
                    countDownView.setSizeLevel(adConfig.getBtnLevel());

                    // Uses the stored field type rather than any caller value, so countdown style
                    // follows the last native load.
                    countDownView.setAdType(this.adType);

                    if(adConfig.getCloseFlag() != null){
                        if(TextUtils.equals(adConfig.getCloseFlag(),"1")){
                            //倒计时控件显示
                            if(countDownView != null){
                                countDownView.setVisibility(View.VISIBLE);

                                // 隐藏广告时间view
                                if(adTimeView != null){
                                    adTimeView.setVisibility(View.GONE);
                                }


                            }
                        }else if(TextUtils.equals(adConfig.getCloseFlag(),"2")){
                            //倒计时控件隐藏
                            if(countDownView != null){
                                countDownView.setVisibility(View.GONE);

                                // 显示广告时间view
                                if(adTimeView != null){
                                    adTimeView.setVisibility(View.VISIBLE);
                                }
                            }
                        }else if(TextUtils.equals(adConfig.getCloseFlag(),"3")) {
                            //倒计时控件隐藏
                            if(adTimeView != null){
                                adTimeView.setVisibility(View.GONE);

                            }
                            if(countDownView != null){
                                countDownView.setVisibility(View.GONE);

                            }

                        }else {
                            //倒计时控件隐藏
                            if(countDownView != null){
                                countDownView.setVisibility(View.GONE);

                                // 显示广告时间view
                                if(adTimeView != null){
                                    adTimeView.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }

                }

                setButtonLevel(adConfig.getBtnLevel());

                // 判断是否启用Logo
                if(adConfig.getLogof() != null && adConfig.getLogof() != "" &&
                        adConfig.getLogof().contains(",") && adInfoView != null){

                    if(Arrays.asList(adConfig.getLogof().split(",")).contains(Platform.TencentString)){

                        if(adInfoView != null){
                            adInfoView.setAdLogo(true,
                                    "",Platform.KuaiShoString,context);
                        }else {
                            showAdLogo(true,
                                    "",Platform.KuaiShoString,context);
                        }

                    }else {

                        if(adInfoView != null){
                            adInfoView.setAdLogo(false,
                                    "",Platform.KuaiShoString,context);
                        }else {
                            showAdLogo(false,
                                    "",Platform.KuaiShoString,context);
                        }

                    }
                }else {

                    if(adInfoView != null){
                        adInfoView.setAdLogo(false,
                                nativeAd.getAdSourceLogoUrl(0),Platform.KuaiShoString,context);
                    }else {
                        showAdLogo(false,
                                nativeAd.getAdSourceLogoUrl(0),Platform.KuaiShoString,context);
                    }
                }
            }


            if(closeView != null){

                closeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if(nativeListener != null){
                            nativeListener.onSkippedAd();
                        }

                    }
                });
            }


            if(countDownView !=null){
                // 设置倒计时监听器
                countDownView.setOnCountDownListener(new CountDownView.CountDownListener() {

                    @Override
                    public void onCountDownFinish() {
                        Log.e("countDownView","onCountDownFinish");

                        // The type is read when the event fires. On completion, splash and draw
                        // may clear the container and both show the ended text. Only a draw ad
                        // with closeFlag "2" reports onSkippedAd, so a finished splash countdown
                        // reports nothing here.
                        int currentType = KuaiShoInitManager.this.adType;
                        if(currentType == Platform.adTypeSplash ||
                                currentType == Platform.adTypeDraw){
                            if(TextUtils.equals(adConfig.getAutoc(), "1")){
                                // 获取父容器
                                try {
                                    if(param != null){
                                        if(param.getViewGroup() != null){
                                            param.getViewGroup().removeAllViews();
                                        }

                                    }
                                }catch (Exception e){

                                }

                            }

                            // 更新广告时间view
                            if(adTimeView != null){
                                ((TextView)adTimeView).setText("广告已结束");
                            }

                            if(adConfig.getCloseFlag() != null){
                                if(currentType == Platform.adTypeDraw){
                                    if(TextUtils.equals(adConfig.getCloseFlag(),"2")){
                                        if(nativeListener != null){
                                            nativeListener.onSkippedAd();
                                        }
                                    }

                                }

                            }

                        }
                    }

                    @Override
                    public void onTick(int remainingTime) {
                        // 更新广告时间view
                        if(adTimeView != null){
                            ((TextView)adTimeView).setText("广告剩余时间" + remainingTime + "秒");
                        }

                    }



                    @Override
                    public void onStateChanged(boolean b) {

                    }

                    @Override
                    public void onSkipClick() {
                        Log.e("countDownView","onSkipClick");

                        // A skip click clears the container for splash and draw when autoc is "1".
                        // It never closes a dialog, and it always reports onSkippedAd.
                        int currentType = KuaiShoInitManager.this.adType;
                        if(currentType == Platform.adTypeSplash ||
                                currentType == Platform.adTypeDraw){
                            if(TextUtils.equals(adConfig.getAutoc(), "1")){
                                // 获取父容器
                                try {
                                    if(param != null){
                                        if(param.getViewGroup() != null){
                                            param.getViewGroup().removeAllViews();
                                        }

                                    }
                                }catch (Exception e){

                                }

                            }

                        }


                        if(nativeListener != null){
                            nativeListener.onSkippedAd();

                        }

                    }
                });

            }
        }


        // 返回创建好的ViewGroup
        return adView;
    }
}
