package com.mirerex.ad.halfscreen;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import com.mirerex.ad.adManager.BaseAdManager;
import com.mirerex.ad.bean.AdConfigResult;
import com.mirerex.ad.kuaisho.KuaiShoInitManager;
import com.mirerex.ad.kuaisho.NativeAdListener2;
import com.mirerex.ad.outlistenter.OutHalfScreenListenter;
import com.mirerex.ad.utils.AdAllConfig;
import com.mirerex.ad.utils.ParameterUtils;
import com.mirerex.ad.utils.Platform;
import com.mirerex.ad.utils.StringToDecimalConverter;
import com.mirerex.ad.utils.ThreadUtils;
import com.kwad.sdk.api.KsNativeAd;
import com.ltmb.ltsdk.core.load.interstitial.LTInterstitialAd;

import ads.AdLoaderManager;
import litelistener.InterstitialCallback;
import app.ad.report.AdConfigLoader;
import ad.wangmai.WangmaiAdManager;
import wangmailistener.InterstitialAdCallback;

import java.util.HashMap;

/**
 * Loads the half-screen ad through each upstream SDK (Kuaishou self-render, Lite, MaiMai). It maps
 * each SDK's callbacks onto the outer OutHalfScreenListenter and onto AdConfigLoader reports, and
 * feeds load results into the bidding or normal-load steps inherited from BaseAdManager.
 */
public class HalfAdManager extends BaseAdManager {
    public OutHalfScreenListenter outListener;
    public HashMap configParams;
    public HashMap<String, Integer> bidPriceMap;
    public HashMap bidParams;
    public HashMap errorParams;
    public HashMap clickParams;
    public HashMap octopusParams;
    public HashMap closeParams;
    public HashMap cacheParams;//mai mai
    public HashMap clickParams2;
    public HashMap adGainRenderParams;
    public HashMap kuaishouLog;
    public HashMap liteLog;
    public HashMap completeParams;
    public HashMap octopusReportParams;
    
    public HashMap mentaParams;
    public static HalfAdManager instance;
    public static String TAG = "HalfAdManager";
    public HashMap<String, Integer> ecpmByPlatform;
    /**
     * These three flags are shared by every platform loader in this manager, so the first show,
     * close or complete event from any platform blocks the same report from all the others.
     * Nothing in this class clears them.
     */
    public boolean exposureReported = false;
    public boolean closeReported = false;
    public boolean completeReported = false;

    @Override
    public void loadKuaishoOpenRender(AdConfigResult.Binding binding, AdConfigResult adConfigResult, Context context, AdAllConfig adAllConfig) {
        kuaishouLog = new HashMap();
        // Each load starts a fresh log map from hashMapLog, so fields set for one platform don't
        // carry into another platform's reports.
        kuaishouLog.putAll(hashMapLog);
        kuaishouLog.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfigResult,Platform.KuaiShoString));
        kuaishouLog.put("upstreamAdCode", binding.getKey());
        kuaishouLog.put("upstreamType", Platform.KuaiShoString);
        kuaishouLog.put("selfRender", 1);
        // Callbacks read the ad back through KuaiShoInitManager.getInstance().getNativeAd() rather
        // than the ksNativeAd argument, so they depend on the singleton holding the ad that was
        // loaded.
        KuaiShoInitManager.getInstance().loadNativeAd2(Platform.adTyphalf, context, adAllConfig, new NativeAdListener2() {
            @Override
            public void onSplashScreenAdLoad(KsNativeAd ksNativeAd) {
                if(Platform.isDebug)
                    Log.e(TAG,"快手   onADLoaded" + KuaiShoInitManager.getInstance().getNativeAd().getECPM());
                if(KuaiShoInitManager.getInstance().getNativeAd() != null){
                    kuaishouLog.put("comportment", AdConfigLoader.MODE_FOURTH);
                    // Event reports copy the shared log before adding evalue, so the ECPM never
                    // stays in kuaishouLog. The comportment value is still written into the shared
                    // map each time.
                    HashMap map= new HashMap();
                    map.putAll(kuaishouLog);
                    map.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getNativeAd().getECPM()));
                    AdConfigLoader.postInitReport(map,context);
                }
                // A platform is added here once, so judgeBindStep02 runs at most once per platform
                // for as long as openRenderLoadSucess keeps that entry.
                if (!openRenderLoadSucess.contains(Platform.KuaiShoString)){
                    openRenderLoadSucess.add(Platform.KuaiShoString);
                    HalfAdManager.judgeBindStep02(HalfAdManager.this,0,adAllConfig,context);
                }
            }
            @Override
            public void onSkippedAd() {
                if(Platform.isDebug)
                    Log.e(TAG,"快手   onSkippedAd");
                // Close can be signalled more than once, so only the first one notifies the
                // listener and posts a report. The flag is set before the report, so a report that
                // throws is never retried.
                if (!closeReported){
                    closeReported = true;
                    if (HalfAdManager.getListener(HalfAdManager.this) != null){
                        HalfAdManager.getListener(HalfAdManager.this).onAdClosed();
                    }
                    // This runs after the listener is told about the close, so any exception while
                    // reading the ECPM or posting is swallowed and can't stop the close reaching
                    // the caller.
                    try {
                        kuaishouLog.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap map= new HashMap();
                        map.putAll(kuaishouLog);
                        map.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getNativeAd().getECPM()));
                        AdConfigLoader.postInitReport(map,context);
                    } catch (Exception e) {}
                }
            }
            @Override
            public void onAdClicked() {
                Log.e("TencentInitManager","onADClicked  ");
                if(Platform.isDebug)
                    Log.e(TAG,"腾讯   onADExposure");
                if (HalfAdManager.getListener(HalfAdManager.this) != null){
                    HalfAdManager.getListener(HalfAdManager.this).onAdClicked();
                }
                kuaishouLog.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap map= new HashMap();
                map.putAll(kuaishouLog);
                map.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getNativeAd().getECPM()));
                AdConfigLoader.postInitReport(map,context);
            }
            @Override
            public void onAdShow() {
                if (!exposureReported){
                    exposureReported = true;
                    // The exposure is reported before the caller is told the ad was shown.
                    kuaishouLog.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap map= new HashMap();
                    map.putAll(kuaishouLog);
                    map.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getNativeAd().getECPM()));
                    AdConfigLoader.postInitReport(map,context);
                    if (HalfAdManager.getListener(HalfAdManager.this) != null){
                        HalfAdManager.getListener(HalfAdManager.this).onAdShown();
                    }
                }
            }
            @Override
            public void onError(int i, String s) {
                // When getPlatformBindResult5 is "0", the failure is reported and fed into
                // judgeBindStep01 at most once. In any other state it is only passed to the
                // caller, and only when getPlatformBindResult7 names this platform's render
                // variant.
                if (TextUtils.equals(HalfAdManager.getPlatformBindResult5(HalfAdManager.this),"0")){
                    kuaishouLog.put("comportment", AdConfigLoader.MODE_FIFTH);
                    // These error fields go into the shared map itself, so reports copied from
                    // kuaishouLog afterwards include them too.
                    kuaishouLog.put("errorCode", i);
                    kuaishouLog.put("errorMsg", s);
                    AdConfigLoader.postInitReport(kuaishouLog,context);
                    if (HalfAdManager.getPlatformBindResult6(HalfAdManager.this) == "0"){
                        if (!openRenderhaveLoadError.contains(Platform.KuaiShoString)){
                            openRenderhaveLoadError.add(Platform.KuaiShoString);
                            HalfAdManager.judgeBindStep01(HalfAdManager.this,0,adAllConfig,context);
                        }
                        if(Platform.isDebug)
                            Log.e(TAG,"快手      adError=    " + i + "    " + s);
                    }
                } else {
                    if (TextUtils.equals(HalfAdManager.getPlatformBindResult7(HalfAdManager.this),Platform.KuaiShoString + Platform.Render)){
                        if (HalfAdManager.getListener(HalfAdManager.this) != null){
                            HalfAdManager.getListener(HalfAdManager.this).onError(i,s);
                        }
                    }
                }
            }
            @Override
            public void onVideoPlayComplete() {
                // The flag is set only after the post returns, so if posting throws, a later
                // completion callback will try to report again.
                if (!completeReported){
                    kuaishouLog.put("comportment", AdConfigLoader.MODE_SIXTH);
                    HashMap map= new HashMap();
                    map.putAll(kuaishouLog);
                    map.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getNativeAd().getECPM()));
                    AdConfigLoader.postInitReport(map,context);
                    completeReported = true;
                }
            }
            @Override
            public void onRequest() {
                if(Platform.isDebug)
                    Log.e(TAG,"快手    initFeedSplash  onRequest");
                // The request report posts the shared map itself with no evalue, because no ad
                // exists yet to read an ECPM from.
                kuaishouLog.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(kuaishouLog,context);
            }
        });
    }


    @Override
    public void loadLite(AdConfigResult.Binding binding, AdConfigResult adConfigResult, Context context, AdAllConfig adAllConfig) {
        liteLog = new HashMap();
        liteLog.putAll(hashMapLog);
        liteLog.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfigResult,Platform.Lite));
        liteLog.put("upstreamAdCode", binding.getKey());
        liteLog.put("upstreamType", Platform.Lite);
        // Every Lite callback that reaches the outer listener is posted through
        // ThreadUtils.runOnUiThread. The Kuaishou and MaiMai loaders call the listener directly on
        // whatever thread the SDK uses.
        AdLoaderManager.getInstance().loadInterstitialAd(context, adAllConfig, new InterstitialCallback() {
            @Override
            public void onRequest() {
                liteLog.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(liteLog,context);
                if(Platform.isDebug)
                    Log.e(TAG,"mapLite   onRequest");
            }
            @Override
            public void onLoadSuccess(LTInterstitialAd ltInterstitialAd) {
                liteLog.put("comportment", AdConfigLoader.MODE_FOURTH);
                HashMap map= new HashMap();
                map.putAll(liteLog);
                // Lite puts the raw getEcpm() value into evalue. The other platforms pass their
                // ECPM through ParameterUtils.getStringEcpm first.
                map.put("evalue", AdLoaderManager.getInstance().getInterstitialAd().getEcpm());
                AdConfigLoader.postInitReport(map,context);
                if(Platform.isDebug)
                    Log.e(TAG,"mapLite   onLoadSuccess"+AdLoaderManager.getInstance().getInterstitialAd().getEcpm());
                // In bidding mode the success is recorded in bindhaveLoadSucess and
                // judgeBindStep25 runs on every success callback, not only the first. Outside
                // bidding, this platform is bound right away and the caller is told the ad has
                // loaded.
                if(HalfAdManager.getStrategyIndex22(HalfAdManager.this).equals(Platform.strategyTypeBidding)){
                    if (!bindhaveLoadSucess.contains(Platform.Lite)){
                        bindhaveLoadSucess.add(Platform.Lite);
                    }
                    HalfAdManager.judgeBindStep25(HalfAdManager.this,0,adAllConfig,context);
                } else {
                    HalfAdManager.setPlatformBindResult3(HalfAdManager.this,Platform.Lite);
                    if (HalfAdManager.getListener(HalfAdManager.this) != null){
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                HalfAdManager.getListener(HalfAdManager.this).onAdLoaded();
                            }
                        });
                    }
                }
            }
            @Override
            public void onAdLoadFailure(int i, String s) {
                liteLog.put("comportment", AdConfigLoader.MODE_FIFTH);
                liteLog.put("errorCode", i);
                liteLog.put("errorMsg", s);
                AdConfigLoader.postInitReport(liteLog,context);
                // In bidding mode only the first failure is added to bindhaveLoadError and passed
                // to judgeBindStep16. Otherwise each failure goes on to normalLoadStep8 with
                // getSlotObj6.
                if(HalfAdManager.getStrategyIndex3(HalfAdManager.this).equals(Platform.strategyTypeBidding)){
                    if (!bindhaveLoadError.contains(Platform.Lite)){
                        bindhaveLoadError.add(Platform.Lite);
                        HalfAdManager.judgeBindStep16(HalfAdManager.this,0,adAllConfig,context);
                    }
                } else {
                    HalfAdManager.normalLoadStep8(HalfAdManager.this,HalfAdManager.getSlotObj6(HalfAdManager.this),adConfigResult,context,adAllConfig);
                }
                if(Platform.isDebug)
                    Log.e(TAG,"Lite   onAdLoadFailure  "+i +"   "+s);
            }
            @Override
            public void onAdError(int i, String s) {
                // This error goes straight to the caller and posts no report.
                if (HalfAdManager.getListener(HalfAdManager.this) != null){
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            HalfAdManager.getListener(HalfAdManager.this).onError(i,s);
                        }
                    });
                }
            }
            @Override
            public void onAdShow() {
                if (!exposureReported){
                    exposureReported = true;
                    liteLog.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap map= new HashMap();
                    map.putAll(liteLog);
                    map.put("evalue", AdLoaderManager.getInstance().getInterstitialAd().getEcpm());
                    AdConfigLoader.postInitReport(map,context);
                    if (HalfAdManager.getListener(HalfAdManager.this) != null){
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                HalfAdManager.getListener(HalfAdManager.this).onAdShown();
                            }
                        });
                    }
                }
                if(Platform.isDebug)
                    Log.e(TAG,"Lite   onAdExposure  ");
            }
            @Override
            public void onAdClicked() {
                liteLog.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap map= new HashMap();
                map.putAll(liteLog);
                map.put("evalue", AdLoaderManager.getInstance().getInterstitialAd().getEcpm());
                AdConfigLoader.postInitReport(map,context);
                if (HalfAdManager.getListener(HalfAdManager.this) != null){
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            HalfAdManager.getListener(HalfAdManager.this).onAdClicked();
                        }
                    });
                }
                if(Platform.isDebug)
                    Log.e(TAG,"Lite   onAdClicked  ");
            }
            // Unlike the other platforms, skip and close here neither check nor set closeReported,
            // so each one posts its own report and close notification.
            @Override
            public void onAdSkip() {
                liteLog.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                HashMap map= new HashMap();
                map.putAll(liteLog);
                map.put("evalue", AdLoaderManager.getInstance().getInterstitialAd().getEcpm());
                AdConfigLoader.postInitReport(map,context);
                if (HalfAdManager.getListener(HalfAdManager.this) != null){
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            HalfAdManager.getListener(HalfAdManager.this).onAdClosed();
                        }
                    });
                }
                if(Platform.isDebug)
                    Log.e(TAG,"Lite   onAdSkip  ");
            }
            @Override
            public void onClosed() {
                liteLog.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                HashMap map= new HashMap();
                map.putAll(liteLog);
                map.put("evalue", AdLoaderManager.getInstance().getInterstitialAd().getEcpm());
                AdConfigLoader.postInitReport(map,context);
                if (HalfAdManager.getListener(HalfAdManager.this) != null){
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            HalfAdManager.getListener(HalfAdManager.this).onAdClosed();
                        }
                    });
                }
                if(Platform.isDebug)
                    Log.e(TAG,"Lite   onClosed  ");
            }
            @Override
            public void outError(int i, String s) {
                if (HalfAdManager.getListener(HalfAdManager.this) != null){
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The SDK's code and message are not passed on. The caller always gets
                            // Platform.adNotloaded with adNotloadedTip.
                            HalfAdManager.getListener(HalfAdManager.this).onError(Platform.adNotloaded,Platform.adNotloadedTip);
                        }
                    });
                }
                if(Platform.isDebug)
                    Log.e(TAG,"mapLite   outError  ");
            }
        });
    }

    @Override
    public void loadMaiMai(AdConfigResult.Binding binding, AdConfigResult adConfigResult, Context context, AdAllConfig adAllConfig) {
        cacheParams = new HashMap();
        cacheParams.putAll(hashMapLog);
        cacheParams.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfigResult,Platform.MaiMai));
        cacheParams.put("upstreamAdCode", binding.getKey());
        cacheParams.put("upstreamType", Platform.MaiMai);
        // MaiMai callbacks read the ECPM from WangmaiAdManager.getInstance().getInterstitial(), so
        // they rely on that singleton still holding this load's ad.
        WangmaiAdManager.getInstance().loadInterstitialWithListener(context, adAllConfig, new InterstitialAdCallback() {
            // SDK errors are passed to the caller as they are, with no report and no change to the
            // bind state.
            @Override
            public void onAdError(int i, String s) {
                if (HalfAdManager.getListener(HalfAdManager.this) != null){
                    HalfAdManager.getListener(HalfAdManager.this).onError(i, s);
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "MaiMai   AdonError  "+ i +" "+s);
                }
            }
            @Override
            public void onAdClose() {
                if(Platform.isDebug)
                    Log.e(TAG,"mapMaiMai   onAdClosed");
                if (!closeReported){
                    closeReported = true;
                    if (HalfAdManager.getListener(HalfAdManager.this) != null){
                        HalfAdManager.getListener(HalfAdManager.this).onAdClosed();
                    }
                    try {
                        cacheParams.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap map= new HashMap();
                        map.putAll(cacheParams);
                        map.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getInterstitial().getECPM()));
                        AdConfigLoader.postInitReport(map,context);
                    } catch (Exception e) { }
                }
            }
            @Override
            public void onAdRequest() {
                // For MaiMai this callback is handled as the load-success event. It posts the same
                // report as a load on the other platforms, while onRequest carries the request
                // report.
                cacheParams.put("comportment", AdConfigLoader.MODE_FOURTH);
                HashMap map= new HashMap();
                map.putAll(cacheParams);
                map.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getInterstitial().getECPM()));
                AdConfigLoader.postInitReport(map,context);
                if(Platform.isDebug)
                    Log.e(TAG,"MaiMai   onLoadSuccess"+WangmaiAdManager.getInstance().getInterstitial().getECPM());
                // In bidding mode judgeBindStep14 runs on every success, while the success is
                // recorded only once. Otherwise MaiMai is bound directly and the caller is told
                // the ad has loaded.
                if(HalfAdManager.getStrategyIndex12(HalfAdManager.this).equals(Platform.strategyTypeBidding)){
                    if (!bindhaveLoadSucess.contains(Platform.MaiMai)){
                        bindhaveLoadSucess.add(Platform.MaiMai);
                    }
                    HalfAdManager.judgeBindStep14(HalfAdManager.this,0,adAllConfig,context);

                } else {
                    HalfAdManager.setPlatformBindResult2(HalfAdManager.this,Platform.MaiMai);
                    // The ECPM is stored with setEcpmValue3 only when the slot's getMfg() is "1".
                    // The string is reduced to its decimal part by StringToDecimalConverter first.
                    if (HalfAdManager.getSlotObj132(HalfAdManager.this).getMfg().equals("1")){
                        HalfAdManager.setEcpmValue3(HalfAdManager.this,StringToDecimalConverter.extractDecimalFromString(WangmaiAdManager.getInstance().getInterstitial().getECPM()));
                        Log.e("ecpm", HalfAdManager.getEcpm22(HalfAdManager.this));
                    }
                    if (HalfAdManager.getListener(HalfAdManager.this) != null){
                        HalfAdManager.getListener(HalfAdManager.this).onAdLoaded();
                    }
                }
            }
            @Override
            public void onExposure() {
                if (!exposureReported){
                    exposureReported = true;
                    cacheParams.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap map= new HashMap();
                    map.putAll(cacheParams);
                    map.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getInterstitial().getECPM()));
                    AdConfigLoader.postInitReport(map,context);
                    if (HalfAdManager.getListener(HalfAdManager.this) != null){
                        HalfAdManager.getListener(HalfAdManager.this).onAdShown();
                    }
                    if(Platform.isDebug)
                        Log.e(TAG,"AdGain   onExposure");
                }
            }
            @Override
            public void onClick() {
                if (HalfAdManager.getListener(HalfAdManager.this) != null){
                    HalfAdManager.getListener(HalfAdManager.this).onAdClicked();
                }
                cacheParams.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap map= new HashMap();
                map.putAll(cacheParams);
                map.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getInterstitial().getECPM()));
                AdConfigLoader.postInitReport(map,context);
                if(Platform.isDebug)
                    Log.e(TAG,"AdGain   onAdClicked");
            }
            @Override
            public void onRequest() {
                if(Platform.isDebug)
                    Log.e(TAG,"mapMaiMai   onRequest");
                cacheParams.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(cacheParams,context);
            }
            @Override
            public void onNoAd(String s) {
                // When getPlatformBindResult14 is "0", the no-fill is reported and handed to
                // bidding or the normal load sequence. In any other state it reaches the caller
                // only if getPlatformBindResult16 is MaiMai.
                if (TextUtils.equals(HalfAdManager.getPlatformBindResult14(HalfAdManager.this),"0")){
                    //上报
                    cacheParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                    // For this callback errorCode holds the SDK's message string and no errorMsg
                    // is added.
                    cacheParams.put("errorCode",s);
                    AdConfigLoader.postInitReport(cacheParams,context);
                    if (HalfAdManager.getPlatformBindResult15(HalfAdManager.this) == "0"){
                        // In bidding mode only the first no-fill calls judgeBindStep26. Outside
                        // bidding every no-fill moves on through normalLoadStep3 with
                        // getSlotObj14.
                        if(HalfAdManager.getStrategyIndex13(HalfAdManager.this).equals(Platform.strategyTypeBidding)){
                            if (!bindhaveLoadError.contains(Platform.MaiMai)){
                                bindhaveLoadError.add(Platform.MaiMai);
                                HalfAdManager.judgeBindStep26(HalfAdManager.this,0,adAllConfig,context);
                            }
                        } else {
                            HalfAdManager.normalLoadStep3(HalfAdManager.this,HalfAdManager.getSlotObj14(HalfAdManager.this),adConfigResult,context,adAllConfig);
                        }
                        if(Platform.isDebug)
                            Log.e(TAG,"mapMaiMai   onSplashAdLoadFail   var1=    "+ s +"    ");
                    }
                } else {
                    if (TextUtils.equals(HalfAdManager.getPlatformBindResult16(HalfAdManager.this),Platform.MaiMai)){
                        if (HalfAdManager.getListener(HalfAdManager.this) !=null){
                            // The caller gets Platform.errorShowError as the code instead of a
                            // code from the SDK.
                            HalfAdManager.getListener(HalfAdManager.this).onError(Platform.errorShowError,s);
                        }
                    }
                }
            }
        });
    }
}
