/*
 * Wraps an ad SDK's splash, banner, draw, interstitial and reward video formats behind the
 * BaseAdManager2 methods, with one shared instance reached through getInstance. Each load method
 * stores the caller's callback in a field for that format. It then builds an LTAdSlot for the
 * configured ad unit and asks LTAdSdk for a loader, and a successful load keeps the returned ad
 * object in that format's field. The matching show method attaches an event listener to the stored
 * ad and relays its events to the stored callback. Load must therefore succeed before show, or the
 * callback gets outError with Platform.adNotloaded. Stored ads are not cleared after showing, so a
 * second show reuses the same ad object.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import callback.BannerCallback;
import callback.DrawCallback;
import callback.InterstitialCallback;
import callback.LiteRewardListener;
import callback.SplashCallback;

import com.mirerex.ad.adManager.BaseAdManager2;
import com.mirerex.ad.utils.AdAllConfig;
import com.mirerex.ad.utils.Platform;
import com.ltmb.ltsdk.core.LTAdSdk;
import com.ltmb.ltsdk.core.load.banner.LTAdBannerEventListener;
import com.ltmb.ltsdk.core.load.banner.LTAdBannerLoadListener;
import com.ltmb.ltsdk.core.load.banner.LTBannerAd;
import com.ltmb.ltsdk.core.load.draw.LTAdDrawLoadListener;
import com.ltmb.ltsdk.core.load.draw.LTAdDrawNativeEventListener;
import com.ltmb.ltsdk.core.load.draw.LTDrawAd;
import com.ltmb.ltsdk.core.load.interstitial.LTAdInterstitialEventListener;
import com.ltmb.ltsdk.core.load.interstitial.LTAdInterstitialLoadListener;
import com.ltmb.ltsdk.core.load.interstitial.LTInterstitialAd;
import com.ltmb.ltsdk.core.load.rewardvideo.LTAdRewardVideoEventListener;
import com.ltmb.ltsdk.core.load.rewardvideo.LTAdRewardVideoLoadListener;
import com.ltmb.ltsdk.core.load.rewardvideo.LTRewardVideoAd;
import com.ltmb.ltsdk.core.load.slot.LTAdSlot;
import com.ltmb.ltsdk.core.load.splash.LTAdSplashEventListener;
import com.ltmb.ltsdk.core.load.splash.LTAdSplashLoadListener;
import com.ltmb.ltsdk.core.load.splash.LTSplashAd;

import callback.AdLoadCallback;

import java.util.Map;

/**
 * Holds at most one ad and one callback per format. A new load overwrites that format's callback
 * at once and its ad only when the load succeeds. Listeners read these fields when events arrive,
 * not when they were created, so overlapping loads or shows all report to whichever callback was
 * stored last.
 */
public class AdLoaderManager extends BaseAdManager2 {

    /**
     * volatile is what makes the double-checked locking in getInstance work, so another thread
     * never sees a reference to a half-constructed instance.
     */
    public static volatile AdLoaderManager instance;
    public boolean initialized = false;
    public String logTag = "MaiMaiInitManager";
    public boolean loaded = false;
    /**
     * Stays null until a successful loadSplash or setSplashAd, and showSplash treats null as not
     * loaded. The same holds for the other four ad fields and their formats.
     */
    public LTSplashAd splashAd;
    public LTBannerAd bannerAd;
    public LTDrawAd drawAd;
    public LTInterstitialAd  interstitialAd;
    /**
     * There is no setter for this field; only the success branch of loadRewardVideo assigns it.
     */
    public LTRewardVideoAd rewardVideoAd;
    /**
     * Replaced on every load of its format. Show-time listeners null-check these fields, but
     * load-time listeners call them directly.
     */
    public SplashCallback splashCallback;
    public InterstitialCallback interstitialCallback;
    public BannerCallback bannerCallback;
    public DrawCallback drawCallback;
    public LiteRewardListener rewardCallback;
    public int loadCount;
    public AdAllConfig adConfig;
    public LTSplashAd getSplashAd() {
        return splashAd;
    }
    public LTBannerAd getBannerAd() {
        return bannerAd;
    }
    public LTDrawAd getDrawAd() {
        return drawAd;
    }
    public LTInterstitialAd getInterstitialAd() {
        return interstitialAd;
    }
    public LTRewardVideoAd getRewardVideoAd() {
        return rewardVideoAd;
    }


    public void setBannerAd(LTBannerAd ad) {
        bannerAd = ad;
    }
    public void setDrawAd(LTDrawAd ad) {
        drawAd = ad;
    }
    public void setSplashAd(LTSplashAd ad) {
        splashAd = ad;
    }
    public void setInterstitialAd(LTInterstitialAd ad) {
        interstitialAd = ad;
    }

    /**
     * The first null check keeps the common path lock-free. The second check inside the lock stops
     * two threads that both saw null from each creating an instance.
     */
    public static AdLoaderManager getInstance() {
        if (instance == null) {
            synchronized (AdLoaderManager.class) {
                if (instance == null) {
                    instance = new AdLoaderManager();

                }
            }
        }
        return instance;
    }

    @Override
    public void warmUp(Context context, AdAllConfig config) {

    }

    @Override
    public void loadWithType(int adType, Context context, AdAllConfig config, AdLoadCallback callback) {

    }

    @Override
    public void showSplash(Context context, AdAllConfig config) {
        // Needs both a loaded splash ad and a non-null container; otherwise the caller gets
        // outError(adNotloaded) instead of an exception. config itself must not be null, since
        // getViewGroup is called on it unconditionally.
        if (splashAd!=null&&config.getViewGroup()!=null){
            // The listener is attached at show time rather than load time. Each event is
            // null-checked because splashCallback stays null if the ad was set through setSplashAd
            // without any loadSplash call.
            splashAd.setLTAdEventListener(new LTAdSplashEventListener() {
                @Override
                public void a() {
                    if (splashCallback!=null){
                        splashCallback.onAdClicked();
                    }
                }
                // Both e() and d() report onClosed to the callback.
                @Override
                public void e() {
                    if (splashCallback!=null){
                        splashCallback.onClosed();
                    }
                }
                @Override
                public void b(int i, String s) {
                    if (splashCallback!=null){
                        splashCallback.onShowFailed(i,s);
                    }
                }
                @Override
                public void c() {
                    if (splashCallback!=null){
                        splashCallback.onAdShow();
                    }
                }
                @Override
                public void d() {
                    if (splashCallback!=null){
                        splashCallback.onClosed();
                    }
                }
            });
            // The container is emptied first so the splash becomes its only content. Any exception
            // from clearing or showing is reported as outError(adNotloaded) and does not
            // propagate.
            try{
                config.getViewGroup().removeAllViews();
                splashAd.showAd(config.getViewGroup());
            }catch (Exception e){
                if (splashCallback!=null){
                    splashCallback.outError(Platform.adNotloaded, Platform.adNotloadedTip);
                }
            }
        }else {
            if (splashCallback!=null){
                splashCallback.outError(Platform.adNotloaded, Platform.adNotloadedTip);
            }
        }
    }

    @Override
    public void showBanner(Context context, AdAllConfig config) {
        // Same precondition as showSplash, but there is no try/catch here, so an exception from
        // removeAllViews or showAd reaches the caller.
        if (bannerAd!=null&&config.getViewGroup()!=null){
            bannerAd.setLTAdEventListener(new LTAdBannerEventListener() {
                @Override
                public void a() {
                    if (bannerCallback!=null){
                        bannerCallback.onAdClicked();
                    }
                }
                @Override
                public void b(int i, String s) {
                    if (bannerCallback!=null){
                        bannerCallback.onShowFailed(i,s);
                    }
                }
                @Override
                public void c() {
                    if (bannerCallback!=null){
                        bannerCallback.onAdShow();
                    }
                }
                @Override
                public void d() {
                    if (bannerCallback!=null){
                        bannerCallback.onClosed();
                    }
                }
            });
            // Removing existing children makes the new banner replace earlier content instead of
            // stacking on top of it.
            config.getViewGroup().removeAllViews();
            bannerAd.showAd(config.getViewGroup());
        }else {
            if (bannerCallback!=null){
                bannerCallback.outError(Platform.adNotloaded, Platform.adNotloadedTip);
            }
        }
    }

    @Override
    public void showDraw(Context context, AdAllConfig config) {
        // Same container rule as showBanner. drawAd can only hold express ads set by loadDraw,
        // unless setDrawAd was used directly.
        if (drawAd!=null&&config.getViewGroup()!=null){
            drawAd.setLTAdEventListener(new LTAdDrawNativeEventListener() {
                @Override
                public void a() {
                    if (drawCallback!=null){
                        drawCallback.onAdClicked();
                    }
                }
                @Override
                public void b(int i, String s) {
                    if (drawCallback!=null){
                        drawCallback.onShowFailed(i,s);
                    }
                }
                @Override
                public void c() {
                    if (drawCallback!=null){
                        drawCallback.onAdShow();
                    }
                }
                @Override
                public void d() {
                    if (drawCallback!=null){
                        drawCallback.onClosed();
                    }
                }
            });
            config.getViewGroup().removeAllViews();
            drawAd.showAd(config.getViewGroup());
        }else {
            if (drawCallback!=null){
                drawCallback.outError(Platform.adNotloaded, Platform.adNotloadedTip);
            }
        }
    }

    @Override
    public void showRewardVideo(Context context, AdAllConfig config) {
        // Only the stored ad is checked; no ViewGroup is involved because the ad is shown on an
        // Activity.
        if (rewardVideoAd!=null){
            rewardVideoAd.setLTAdEventListener(new LTAdRewardVideoEventListener() {
                @Override
                public void a() {
                    if (rewardCallback!=null){
                        rewardCallback.onAdClicked();
                    }
                }
                @Override
                public void b(int i, String s) {
                    if (rewardCallback!=null){
                        rewardCallback.onShowFailed(i,s);
                    }
                }
                @Override
                public void c() {
                    if (rewardCallback!=null){
                        rewardCallback.onAdShow();
                    }
                }
                @Override
                public void d() {
                    if (rewardCallback!=null){
                        rewardCallback.onClosed();
                    }
                }
                // e(boolean, Map) passes both arguments unchanged to onRewardVerify, and f()
                // forwards to onSkip. The banner, draw and interstitial listeners have no methods
                // beyond a() to d().
                @Override
                public void e(boolean b, Map<String, Object> map) {
                    if (rewardCallback!=null){
                        rewardCallback.onRewardVerify(b,map);
                    }
                }
                @Override
                public void f() {
                    if (rewardCallback!=null){
                        rewardCallback.onSkip();
                    }
                }
            });
            // context must be an Activity; any other Context makes this cast throw
            // ClassCastException.
            rewardVideoAd.showAd((Activity) context);
        }else {
            if (rewardCallback!=null){
                rewardCallback.outError(Platform.adNotloaded, Platform.adNotloadedTip);
            }
        }

    }

    @Override
    public void showInterstitial(Context context) {
        // Follows the same flow as showRewardVideo with the four shared events, and context must
        // likewise be an Activity for the cast below.
        if (interstitialAd!=null){
            interstitialAd.setLTAdEventListener(new LTAdInterstitialEventListener() {
                @Override
                public void a() {
                    if (interstitialCallback!=null){
                        interstitialCallback.onAdClicked();
                    }
                }
                @Override
                public void b(int i, String s) {
                    if (interstitialCallback!=null){
                        interstitialCallback.onShowFailed(i,s);
                    }
                }
                @Override
                public void c() {
                    if (interstitialCallback!=null){
                        interstitialCallback.onAdShow();
                    }
                }
                @Override
                public void d() {
                    if (interstitialCallback!=null){
                        interstitialCallback.onClosed();
                    }
                }
            });
            interstitialAd.showAd((Activity) context);
        }else {
            if (interstitialCallback!=null){
                interstitialCallback.outError(Platform.adNotloaded, Platform.adNotloadedTip);
            }
        }
    }

    /**
     * config, its ViewGroup, that ViewGroup's LayoutParams and callback must all be non-null,
     * since each is dereferenced without a check.
     */
    @Override
    public void loadSplash(Context context, AdAllConfig config, SplashCallback callback) {
        // Stored before the request so that both the load result and later showSplash events reach
        // this callback.
        this.splashCallback=callback;
        int width;
        int height;
        // MATCH_PARENT (-1) is replaced by the container's measured size, which is 0 until the
        // view has been laid out. Any other value, including a fixed size or WRAP_CONTENT (-2), is
        // passed on as is. For example, a laid-out MATCH_PARENT container 1080 px wide gives width
        // 1080, while params width 600 give 600.
        if (config.getViewGroup().getLayoutParams().width== ViewGroup.LayoutParams.MATCH_PARENT){
            width = config.getViewGroup().getWidth();
        }else {
            width =config.getViewGroup().getLayoutParams().width;
        }
        if (config.getViewGroup().getLayoutParams().height== ViewGroup.LayoutParams.MATCH_PARENT){
            height = config.getViewGroup().getHeight();
        }else {
            height = config.getViewGroup().getLayoutParams().height;
        }
        LTAdSlot adSlot = new LTAdSlot.Builder()
                .setAdId(config.getAdUnitId())
                .setRequestAdSize(width,height)
                .setAdCount(1)
                .build();
        // onRequest fires before the loader is called, so it always comes before onLoaded or
        // onLoadFailed for this request.
        splashCallback.onRequest();
        // The listener reads the splashCallback field, not the callback argument. If another
        // loadSplash replaces the field before this result arrives, the result goes to the newer
        // callback.
        LTAdSdk.getInstance().getLTAdSplashLoader(adSlot, new LTAdSplashLoadListener() {
            @Override
            public void a(int i, String s) {
                splashCallback.onLoadFailed(i,s);
            }
            // The ad is stored before onLoaded runs, so the callback can call showSplash from
            // inside onLoaded.
            @Override
            public void b(LTSplashAd ltSplashAd) {
                setSplashAd(ltSplashAd);
                splashCallback.onLoaded(ltSplashAd);
            }
        });
    }

    @Override
    public void loadBanner(Context context, AdAllConfig config, BannerCallback callback) {
        this.bannerCallback=callback;
        int width;
        int height;
        // Uses the same size rule and the same non-null preconditions as loadSplash.
        if (config.getViewGroup().getLayoutParams().width== ViewGroup.LayoutParams.MATCH_PARENT){
            width = config.getViewGroup().getWidth();
        }else {
            width =config.getViewGroup().getLayoutParams().width;
        }
        if (config.getViewGroup().getLayoutParams().height== ViewGroup.LayoutParams.MATCH_PARENT){
            height = config.getViewGroup().getHeight();
        }else {
            height = config.getViewGroup().getLayoutParams().height;
        }
        LTAdSlot adSlot = new LTAdSlot.Builder()
                .setAdId(config.getAdUnitId())// 广告ID
                .setRequestAdSize(width,height)//广告容器大小
                .setAdCount(1)// 广告加载数量
                .build();
        // As in loadSplash, onRequest fires first and the listener below reads the bannerCallback
        // field at result time.
        bannerCallback.onRequest();
        LTAdSdk.getInstance().getLTAdBannerLoader(adSlot, new LTAdBannerLoadListener() {
            @Override
            public void a(int i, String s) {
                bannerCallback.onLoadFailed(i,s);
            }
            @Override
            public void b(LTBannerAd ltBannerAd) {
                setBannerAd(ltBannerAd);
                bannerCallback.onLoaded(ltBannerAd);
            }
        });

    }

    @Override
    public void loadDraw(Context context, AdAllConfig config, DrawCallback callback) {
        this.drawCallback=callback;
        int width;
        int height;
        // Uses the same size rule as loadSplash.
        if (config.getViewGroup().getLayoutParams().width== ViewGroup.LayoutParams.MATCH_PARENT){
            width = config.getViewGroup().getWidth();
        }else {
            width =config.getViewGroup().getLayoutParams().width;
        }
        if (config.getViewGroup().getLayoutParams().height== ViewGroup.LayoutParams.MATCH_PARENT){
            height = config.getViewGroup().getHeight();
        }else {
            height = config.getViewGroup().getLayoutParams().height;
        }
        LTAdSlot adSlot = new LTAdSlot.Builder()
                .setAdId(config.getAdUnitId())// 广告ID
                .setRequestAdSize(width,height)//广告容器大小
                .setAdCount(1)// 广告加载数量
                .build();
        drawCallback.onRequest();
        LTAdSdk.getInstance().getLTAdDrawLoader(adSlot, new LTAdDrawLoadListener() {
            @Override
            public void a(int i, String s) {
                drawCallback.onLoadFailed(i,s);
            }
            @Override
            public void b(LTDrawAd ltDrawAd) {
                // Only express draw ads are kept. A non-express one is reported as a load failure
                // with MissingParameterMore, and drawAd keeps its previous value, which may be
                // null or an older ad.
                if (ltDrawAd.isExpress()){
                    setDrawAd(ltDrawAd);
                    drawCallback.onLoaded(ltDrawAd);
                }else{
                    drawCallback.onLoadFailed(Platform.MissingParameterMore, Platform.MissingParameterTipMore);
                }
            }
        });
    }

    @Override
    public void loadInterstitial(Context context, AdAllConfig config, InterstitialCallback callback) {
        this.interstitialCallback=callback;

        // Interstitial and reward slots carry no size, so no container is read. Instead the
        // interstitial loader takes the Activity.
        LTAdSlot adSlot = new LTAdSlot.Builder()
                .setAdId(config.getAdUnitId())
                .setAdCount(1)
                .build();
        interstitialCallback.onRequest();
        // If context is not an Activity, this cast throws ClassCastException after onRequest has
        // already fired, and no load starts.
        LTAdSdk.getInstance().getLTAdInterstitialLoader((Activity) context, adSlot, new LTAdInterstitialLoadListener() {
            @Override
            public void a(int i, String s) {
                interstitialCallback.onLoadFailed(i,s);
            }
            @Override
            public void b(LTInterstitialAd lTInterstitialAd) {
                setInterstitialAd(lTInterstitialAd);
                interstitialCallback.onLoaded(lTInterstitialAd);
            }
        });

    }

    @Override
    public void loadRewardVideo(Context context, AdAllConfig config, LiteRewardListener callback) {
        this.rewardCallback=callback;
        LTAdSlot adSlot = new LTAdSlot.Builder()
                .setAdId(config.getAdUnitId())
                .setAdCount(1)
                .build();
        rewardCallback.onRequest();
        LTAdSdk.getInstance().getLTAdRewardVideoLoader(adSlot, new LTAdRewardVideoLoadListener() {
            @Override
            public void a(int i, String s) {
                rewardCallback.onLoadFailed(i,s);
            }
            @Override
            public void b(LTRewardVideoAd ltRewardVideoAd) {
                // Stored before onLoaded so that showRewardVideo works when called from inside
                // that callback.
                rewardVideoAd = ltRewardVideoAd;
                rewardCallback.onLoaded(ltRewardVideoAd);
            }
        });

    }

    @Override
    public void release() {

    }


    /**
     * Takes the same steps as showInterstitial and shares interstitialAd and interstitialCallback.
     * Either show method can therefore display an ad loaded by either interstitial load method.
     */
    public void showInterstitialAd(Context context){
        if (interstitialAd!=null){
            interstitialAd.setLTAdEventListener(new LTAdInterstitialEventListener() {
                @Override
                public void a() {
                    if (interstitialCallback!=null){
                        interstitialCallback.onAdClicked();
                    }
                }
                @Override
                public void b(int i, String s) {
                    if (interstitialCallback!=null){
                        interstitialCallback.onShowFailed(i,s);
                    }
                }
                @Override
                public void c() {
                    if (interstitialCallback!=null){
                        interstitialCallback.onAdShow();
                    }
                }
                @Override
                public void d() {
                    if (interstitialCallback!=null){
                        interstitialCallback.onClosed();
                    }
                }
            });
            interstitialAd.showAd((Activity) context);
        }else {
            if (interstitialCallback!=null){
                interstitialCallback.outError(Platform.adNotloaded, Platform.adNotloadedTip);
            }
        }
    }


    /**
     * Same steps as loadInterstitial. Both write interstitialCallback and interstitialAd, so the
     * latest call of either one wins.
     */
    public void loadInterstitialAd(Context context, AdAllConfig config, InterstitialCallback callback) {
        this.interstitialCallback=callback;

        LTAdSlot adSlot = new LTAdSlot.Builder()
                .setAdId(config.getAdUnitId())
                .setAdCount(1)
                .build();
        interstitialCallback.onRequest();
        LTAdSdk.getInstance().getLTAdInterstitialLoader((Activity) context, adSlot, new LTAdInterstitialLoadListener() {
            @Override
            public void a(int i, String s) {
                interstitialCallback.onLoadFailed(i,s);
            }
            @Override
            public void b(LTInterstitialAd lTInterstitialAd) {
                setInterstitialAd(lTInterstitialAd);
                interstitialCallback.onLoaded(lTInterstitialAd);
            }
        });

    }
}
