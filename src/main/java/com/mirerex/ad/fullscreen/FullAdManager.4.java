package com.mirerex.ad.fullscreen;

import adgain.AdGainSplashListener;
import adgain.InterstitialAdCallback;
import adgain.AdGainManager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.adgain.sdk.api.AdError;
import com.mirerex.ad.adManager.BaseAdManager;
import com.mirerex.ad.bean.AdConfigResult;
import com.mirerex.ad.kuaisho.InterstitialAdListener;
import com.mirerex.ad.kuaisho.KuaiShoInitManager;
import com.mirerex.ad.outlistenter.OutFullScreenListenter;
import com.mirerex.ad.utils.AdAllConfig;
import com.mirerex.ad.utils.ParameterUtils;
import com.mirerex.ad.utils.Platform;
import com.mirerex.ad.utils.StringToDecimalConverter;
import com.kwad.sdk.api.KsInterstitialAd;

import app.ad.report.AdConfigLoader;

import java.util.HashMap;
import java.util.List;

/**
 * Full-screen ad manager. Each load method builds its own report map from hashMapLog and posts
 * every lifecycle stage through AdConfigLoader.postInitReport. It also forwards the stage to the
 * OutFullScreenListenter from getFullScreenListener, which may be null and is checked before every
 * call.
 */
public class FullAdManager extends BaseAdManager {

    public static String TAG = "FullAdManager";

    public static FullAdManager instance;

    public HashMap<String, Integer> localPriceMap;

    /**
     * adShown, adClosed and adPlayEnded are shared by the AdGain, AdGain open render and Kuaisho
     * callbacks, and nothing in this class resets them. So the first show, close or play end from
     * any of them is reported, and later ones are dropped.
     */
    public boolean adShown = false;
    public boolean adClosed = false;
    public double ecpmValue = 0d;

    public boolean adPlayEnded = false;

    public HashMap<String, Integer> ecpmCounts;

    public HashMap bidParams;
    public HashMap errorParams;

    //全屏
    public OutFullScreenListenter fullScreenListener;

    public HashMap bindResultMapL;
    public HashMap bindResultMapM;
    public HashMap bindResultMapH;
    public HashMap bindResultMapF;
    public HashMap sigmobParams;
    public HashMap biddingParams;
    public HashMap adGainLogMap;
    public HashMap adGainOpenRenderLogMap;

    @Override
    public void loadAdGain(AdConfigResult.Binding bindingObj, AdConfigResult mapObj, Context context, AdAllConfig adAllConfig) {
        // A fresh map per load, so fields such as errorCode or comportment from an earlier load do
        // not carry into this load's reports.
        adGainLogMap = new HashMap();
        adGainLogMap.putAll(hashMapLog);
        adGainLogMap.put("upstreamCode", ParameterUtils.getUpstreamCode(mapObj, Platform.AdGain));
        adGainLogMap.put("upstreamAdCode", bindingObj.getKey());
        adGainLogMap.put("upstreamType", Platform.AdGain);
        AdGainManager.getInstance().loadInterstitialAd(context, adAllConfig, new InterstitialAdCallback() {
            @Override
            public void onError(int i, String s) {
                if (getFullScreenListener(FullAdManager.this) != null) {
                    getFullScreenListener(FullAdManager.this).onError(i, s);
                }
            }

            @Override
            public void onRequest() {
                if (Platform.isDebug) {
                    Log.e(TAG, "mapAdgain   onRequest");
                }
                // onRequest posts the shared map itself, carrying only the base upstream fields
                // and the stage.
                adGainLogMap.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(adGainLogMap,context);
            }

            @Override
            public void onInterstitialAdLoadSuccess() {
                adGainLogMap.put("comportment", AdConfigLoader.MODE_LOAD_SUCCESS);
                // The price goes on a copy so "evalue" does not stay on the shared map and leak
                // into later reports such as a load error.
                HashMap logMap=new HashMap();
                logMap.putAll(adGainLogMap);
                logMap.put("evalue",ParameterUtils. getStringEcpm(AdGainManager.getInstance().getInterstitialAd().getBidPrice()));
                AdConfigLoader.postInitReport(logMap,context);
                // Under bidding, the platform is collected into bindhaveLoadSucess and
                // judgeAdGainBindSuccess decides. Any other strategy takes this ad directly.
                if (getAdGainLoadStrategyType(FullAdManager.this).equals(Platform.strategyTypeBidding)){
                    if (!bindhaveLoadSucess.contains(Platform.AdGain)){
                        bindhaveLoadSucess.add(Platform.AdGain);
                    }
                    // The judgement runs on every success callback, whether or not the platform
                    // was already recorded in the set.
                    judgeAdGainBindSuccess(FullAdManager.this,0,adAllConfig,context);
                }else {
                    // The loaded platform, and its eCPM when the slot's Mfg is "1", are set before
                    // onAdLoaded, so the listener can read them when it is called.
                    setAdGainLoadedPlatform(FullAdManager.this,Platform.AdGain);
                    if(getAdGainLoadSlot(FullAdManager.this).getMfg().equals("1")){
                        setAdGainEcpm(FullAdManager.this,StringToDecimalConverter.extractDecimalFromString(AdGainManager.getInstance().getInterstitialAd().getBidPrice()));
                    }
                    if (getFullScreenListener(FullAdManager.this) != null) {
                        getFullScreenListener(FullAdManager.this).onAdLoaded();
                    }
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "mapAdgain   onInterstitialAdLoadSuccess");
                }
            }

            @Override
            public void onInterstitialAdLoadError(AdError ddkeErrorReason) {
                adGainLogMap.put("comportment", AdConfigLoader.MODE_LOAD_ERROR);
                adGainLogMap.put("errorCode",ddkeErrorReason.getErrorCode());
                adGainLogMap.put("errorMsg",ddkeErrorReason.getMessage());
                AdConfigLoader.postInitReport(adGainLogMap,context);
                // Bidding counts each platform's failure once in bindhaveLoadError. Other
                // strategies move on to the next source through loadNormalAfterAdGainError with
                // the failed slot.
                if (getAdGainErrorStrategyType(FullAdManager.this).equals(Platform.strategyTypeBidding)){
                    if (!bindhaveLoadError.contains(Platform.AdGain)){
                        bindhaveLoadError.add(Platform.AdGain);
                        judgeAdGainBindError(FullAdManager.this,0,adAllConfig,context);
                    }
                }else {
                    loadNormalAfterAdGainError(FullAdManager.this,getAdGainErrorSlot(FullAdManager.this),mapObj,context,adAllConfig);
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "mapAdgain   onInterstitialAdLoadError"+ddkeErrorReason.getErrorCode()+ddkeErrorReason.getMessage());
                }
            }

            @Override
            public void onInterstitialAdLoadCached() {

            }

            @Override
            public void onInterstitialAdShow() {
                // Only the first show is reported and forwarded. The flag is set after the report
                // but before the listener is called.
                if (!adShown) {
                    adGainLogMap.put("comportment", AdConfigLoader.MODE_SHOW);
                    HashMap logMap = new HashMap();
                    logMap.putAll(adGainLogMap);
                    logMap.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getInterstitialAd().getBidPrice()));
                    AdConfigLoader.postInitReport(logMap, context);
                    adShown = true;
                    if (getFullScreenListener(FullAdManager.this) != null) {
                        getFullScreenListener(FullAdManager.this).onAdShown();
                    }
                    if (Platform.isDebug) {
                        Log.e(TAG, "mapAdgain   onInterstitialAdShow");
                    }
                }
            }

            @Override
            public void onInterstitialAdShowError(AdError ddkeErrorReason) {
                if (getFullScreenListener(FullAdManager.this)!=null){
                    getFullScreenListener(FullAdManager.this).onError(ddkeErrorReason.getErrorCode(),ddkeErrorReason.getMessage());
                }
            }

            @Override
            public void onInterstitialAdPlayEnd() {
                // Play end is reported once. The flag is set only after the report is posted.
                if (!adPlayEnded) {
                    adGainLogMap.put("comportment", AdConfigLoader.MODE_PLAY_END);
                    HashMap logMap = new HashMap();
                    logMap.putAll(adGainLogMap);
                    logMap.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getInterstitialAd().getBidPrice()));
                    AdConfigLoader.postInitReport(logMap, context);
                    if (Platform.isDebug) {
                        Log.e(TAG, "mapAdgain   onInterstitialAdPlayEnd");
                    }
                    adPlayEnded = true;
                }
            }

            @Override
            public void onInterstitialAdClosed() {
                if (Platform.isDebug) {
                    Log.e(TAG, "mapAdgain   onInterstitialAdClosed");
                }
                if (!adClosed) {
                    // The flag is set before the listener runs, so a close arriving during or
                    // after that call is dropped.
                    adClosed = true;
                    if (getFullScreenListener(FullAdManager.this) != null) {
                        getFullScreenListener(FullAdManager.this).onAdClosed();
                    }
                    // Any exception while building the close report is swallowed. The listener has
                    // already been notified, so the callback still returns normally.
                    try {
                        adGainLogMap.put("comportment", AdConfigLoader.MODE_CLOSE);
                        HashMap logMap = new HashMap();
                        logMap.putAll(adGainLogMap);
                        logMap.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getInterstitialAd().getBidPrice()));
                        AdConfigLoader.postInitReport(logMap,context);
                    }catch (Exception e){}
                }
            }

            @Override
            public void onInterstitialAdClick() {
                if (getFullScreenListener(FullAdManager.this)!=null){
                    getFullScreenListener(FullAdManager.this).onAdClicked();
                }
                adGainLogMap.put("comportment", AdConfigLoader.MODE_CLICK);
                HashMap logMap=new HashMap();
                logMap.putAll(adGainLogMap);
                logMap.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getInterstitialAd().getBidPrice()));
                AdConfigLoader.postInitReport(logMap,context);
                if (Platform.isDebug) {
                    Log.e(TAG, "mapAdgain   onInterstitialAdClick");
                }
            }
        });
    }

    @Override
    public void loadAdGainOpenRender(AdConfigResult.Binding bindingObj, AdConfigResult mapObj, Context context, AdAllConfig adAllConfig) {
        adGainOpenRenderLogMap = new HashMap();
        adGainOpenRenderLogMap.putAll(hashMapLog);
        adGainOpenRenderLogMap.put("upstreamCode", ParameterUtils.getUpstreamCode(mapObj, Platform.AdGain));
        adGainOpenRenderLogMap.put("upstreamAdCode", bindingObj.getKey());
        adGainOpenRenderLogMap.put("upstreamType", Platform.AdGain);
        // Marks open render reports apart from interstitial ones, which carry the same upstream
        // fields.
        adGainOpenRenderLogMap.put("selfRender", 1);
        AdGainManager.getInstance().loadOpenRenderAd(Platform.adTypFull, context, adAllConfig, new AdGainSplashListener() {
            @Override
            public void onError(int i, String s) {
                if (getFullScreenListener(FullAdManager.this) != null) {
                    getFullScreenListener(FullAdManager.this).onError(i, s);
                }
            }

            @Override
            public void onRequest() {
                if (Platform.isDebug) {
                    Log.e(TAG, "AdGain    initFeedSplash  onRequest");
                }
                adGainOpenRenderLogMap.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(adGainOpenRenderLogMap,context);
            }

            @Override
            public void onAdLoadSuccess() {
                // The load report needs the price, so it is posted only when an open render ad is
                // held. The bid judgement below runs either way.
                if (AdGainManager.getInstance().getOpenRenderAd()!=null){
                    adGainOpenRenderLogMap.put("comportment", AdConfigLoader.MODE_LOAD_SUCCESS);
                    HashMap logMap=new HashMap();
                    logMap.putAll(adGainOpenRenderLogMap);
                    logMap.put("evalue",ParameterUtils. getStringEcpm(AdGainManager.getInstance().getOpenRenderAd().getPrice()));
                    AdConfigLoader.postInitReport(logMap,context);
                }
                // Open render has no normal-strategy branch. Every first success goes through
                // judgeOpenRenderBindSuccess.
                if (!openRenderLoadSucess.contains(Platform.AdGain)){
                    openRenderLoadSucess.add(Platform.AdGain);
                        judgeOpenRenderBindSuccess(FullAdManager.this,0,adAllConfig,context);
                }
            }

            @Override
            public void onSplashAdShow() {
                if (!adShown) {
                    if (Platform.isDebug) {
                        Log.e(TAG, "adx   onAdExposure");
                    }
                    adGainOpenRenderLogMap.put("comportment", AdConfigLoader.MODE_SHOW);
                    HashMap logMap = new HashMap();
                    logMap.putAll(adGainOpenRenderLogMap);
                    logMap.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getOpenRenderAd().getPrice()));
                    AdConfigLoader.postInitReport(logMap, context);
                    adShown = true;
                    if (getFullScreenListener(FullAdManager.this) != null) {
                        getFullScreenListener(FullAdManager.this).onAdShown();
                    }
                }
            }

            // closeFlag is not read. Every first close is handled the same way.
            @Override
            public void onSplashAdClose(boolean closeFlag) {
                if (Platform.isDebug) {
                    Log.e(TAG, "adx   onAdExposure");
                }
                if (!adClosed) {
                    adClosed = true;
                    if (getFullScreenListener(FullAdManager.this) != null) {
                        getFullScreenListener(FullAdManager.this).onAdClosed();
                    }
                    try {
                        adGainOpenRenderLogMap.put("comportment", AdConfigLoader.MODE_CLOSE);
                        HashMap logMap = new HashMap();
                        logMap.putAll(adGainOpenRenderLogMap);
                        logMap.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getOpenRenderAd().getPrice()));
                        AdConfigLoader.postInitReport(logMap,context);
                    }catch (Exception e){}
                }
            }

            @Override
            public void onSplashAdClick() {
                if (Platform.isDebug) {
                    Log.e(TAG, "adx   onAdExposure");
                }
                if (getFullScreenListener(FullAdManager.this)!=null){
                    getFullScreenListener(FullAdManager.this).onAdClicked();
                }
                adGainOpenRenderLogMap.put("comportment", AdConfigLoader.MODE_CLICK);
                HashMap logMap=new HashMap();
                logMap.putAll(adGainOpenRenderLogMap);
                logMap.put("evalue",ParameterUtils. getStringEcpm(AdGainManager.getInstance().getOpenRenderAd().getPrice()));
                AdConfigLoader.postInitReport(logMap,context);
            }

            @Override
            public void onVideoCompleted() {
                if (!adPlayEnded) {
                    if (Platform.isDebug) {
                        Log.e(TAG, "adx   onAdExposure");
                    }
                    try {
                        adGainOpenRenderLogMap.put("comportment", AdConfigLoader.MODE_PLAY_END);
                        HashMap logMap = new HashMap();
                        logMap.putAll(adGainOpenRenderLogMap);
                        logMap.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getOpenRenderAd().getPrice()));
                        AdConfigLoader.postInitReport(logMap,context);
                    }catch (Exception e){}
                    // Set outside the try block, so the stage is marked done even if building the
                    // report throws.
                    adPlayEnded = true;
                }
            }

            @Override
            public void onSplashAdLoadFail(com.adgain.sdk.api.AdError bdeAdError) {
                adGainOpenRenderLogMap.put("comportment", AdConfigLoader.MODE_LOAD_ERROR);
                adGainOpenRenderLogMap.put("errorCode",bdeAdError.getErrorCode());
                adGainOpenRenderLogMap.put("errorMsg",bdeAdError.getMessage());
                AdConfigLoader.postInitReport(adGainOpenRenderLogMap,context);
                // The failure enters the bidding error judgement only while the open render bind
                // result is "0". Otherwise only the report above is posted and the listener is not
                // told.
                if (TextUtils.equals(getOpenRenderBindResult(FullAdManager.this),"0")){
                   // The set keeps the platform from being judged twice when the failure callback
                   // fires again.
                   if (!openRenderhaveLoadError.contains(Platform.AdGain)){
                       openRenderhaveLoadError.add(Platform.AdGain);
                       judgeOpenRenderBindError(FullAdManager.this,0,adAllConfig,context);
                   }
                    if (Platform.isDebug) {
                        Log.e(TAG, "onLoadFail      adError=    " +bdeAdError.getErrorCode()+"    "+bdeAdError.getMessage());
                    }
                }

            }
        });

    }

    @Override
    public void loadKuaisho(AdConfigResult.Binding bindingObj, AdConfigResult mapObj, Context context, AdAllConfig adAllConfig) {
        // Rebuilt on each Kuaisho load, so the error fields put here by onError apply only to this
        // load.
        bindResultMapF = new HashMap();
        bindResultMapF.putAll(hashMapLog);
        bindResultMapF.put("upstreamCode", ParameterUtils.getUpstreamCode(mapObj, Platform.KuaiShoString));
        bindResultMapF.put("upstreamAdCode", bindingObj.getKey());
        bindResultMapF.put("upstreamType", Platform.KuaiShoString);
        KuaiShoInitManager.getInstance().loadInterstitialAdWithCallback(context, adAllConfig, new InterstitialAdListener() {
            @Override
            public void onRequest() {
                bindResultMapF.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(bindResultMapF,context);
                if (Platform.isDebug) {
                    Log.e(TAG, "快手   onRequest ");
                }
            }

            @Override
            public void onRequestResult(int adNum) {

            }

            @Override
            public void onInterstitialAdLoad(List<KsInterstitialAd> list) {
                bindResultMapF.put("comportment", AdConfigLoader.MODE_LOAD_SUCCESS);
                HashMap logMap=new HashMap();
                logMap.putAll(bindResultMapF);
                logMap.put("evalue",ParameterUtils. getStringEcpm(KuaiShoInitManager.getInstance().getInterstitialAd().getECPM()));
                AdConfigLoader.postInitReport(logMap,context);
                // Under bidding, Kuaisho is recorded in bindhaveLoadSucess and judged only the
                // first time. Other strategies set the platform and eCPM before telling the
                // listener.
                if (getKuaishoLoadStrategyType(FullAdManager.this).equals(Platform.strategyTypeBidding)){
                    if (!bindhaveLoadSucess.contains(Platform.KuaiShoString)){
                        bindhaveLoadSucess.add(Platform.KuaiShoString);
                      judgeKuaishoBindSuccess(FullAdManager.this,0,adAllConfig,context);
                    }
                }else {
                    setKuaishoLoadedPlatform(FullAdManager.this,Platform.KuaiShoString);
                    // The eCPM is stored only when the slot's Mfg is exactly "1".
                    if(getKuaishoLoadSlot(FullAdManager.this).getMfg().equals("1")){
                        setKuaishoEcpm(FullAdManager.this,StringToDecimalConverter.extractDecimalFromString(KuaiShoInitManager.getInstance().getInterstitialAd().getECPM()));
                    }
                    if (getFullScreenListener(FullAdManager.this) != null) {
                        getFullScreenListener(FullAdManager.this).onAdLoaded();
                    }
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "快手   onInterstitialAdLoad ");
                }
            }

            @Override
            public void onError(int i, String s) {
                // The error is reported and routed into the bidding or normal fallback only while
                // the Kuaisho bind result is "0".
                if (TextUtils.equals(getKuaishoBindResult(FullAdManager.this),"0")){
                    bindResultMapF.put("comportment", AdConfigLoader.MODE_LOAD_ERROR);
                    bindResultMapF.put("errorCode",i);
                    bindResultMapF.put("errorMsg",s);
                    AdConfigLoader.postInitReport(bindResultMapF,context);
                    if (getKuaishoErrorStrategyType(FullAdManager.this).equals(Platform.strategyTypeBidding)){
                        if (!bindhaveLoadError.contains(Platform.KuaiShoString)){
                            bindhaveLoadError.add(Platform.KuaiShoString);
                            judgeKuaishoBindError(FullAdManager.this,0,adAllConfig,context);
                        }
                    }else {
                        loadNormalAfterKuaishoError(FullAdManager.this, getKuaishoErrorSlot(FullAdManager.this), mapObj, context, adAllConfig);
                    }

                    if (Platform.isDebug) {
                        Log.e(TAG,"快手   onError ");
                    }
                }else {
                    // Outside the bind result "0" state the error is not treated as a load
                    // failure. It reaches the listener only when Kuaisho is the current platform,
                    // so an error from a platform that is not in use stays silent.
                    if ( TextUtils.equals(getKuaishoCurrentPlatform(FullAdManager.this),Platform.KuaiShoString)){
                if (getFullScreenListener(FullAdManager.this)!=null){
                    getFullScreenListener(FullAdManager.this).onError(i,s);
                }
            }
                }
            }

            @Override
            public void onLoadError(int errorCode, String msg) {
                if (getFullScreenListener(FullAdManager.this)!=null){
                    getFullScreenListener(FullAdManager.this).onError(errorCode,msg);
                }
            }

            @Override
            public void onAdClicked() {
                if (getFullScreenListener(FullAdManager.this)!=null){
                    getFullScreenListener(FullAdManager.this).onAdClicked();
                }
                bindResultMapF.put("comportment", AdConfigLoader.MODE_CLICK);
                HashMap logMap=new HashMap();
                logMap.putAll(bindResultMapF);
                logMap.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getInterstitialAd().getECPM()));
                AdConfigLoader.postInitReport(logMap,context);
                if (Platform.isDebug) {
                    Log.e(TAG, "快手   onAdClicked ");
                }
            }

            @Override
            public void onAdClosed() {
                if (Platform.isDebug) {
                    Log.e(TAG, "快手   onAdClosed ");
                }
                if (!adClosed) {
                    adClosed = true;
                    if (getFullScreenListener(FullAdManager.this) != null) {
                        getFullScreenListener(FullAdManager.this).onAdClosed();
                    }
                    try {
                        bindResultMapF.put("comportment", AdConfigLoader.MODE_CLOSE);
                        HashMap logMap = new HashMap();
                        logMap.putAll(bindResultMapF);
                        logMap.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getInterstitialAd().getECPM()));
                        AdConfigLoader.postInitReport(logMap,context);
                    }catch (Exception e){}
                }
            }

            @Override
            public void onPageDismiss() {

            }

            @Override
            public void onVideoPlayError(int i, int i1) {

            }

            // A skip counts as a close and shares adClosed, so a skip followed by onAdClosed
            // reports and notifies only once.
            @Override
            public void onSkippedAd() {
                if (Platform.isDebug) {
                    Log.e(TAG, "快手   onSkippedAd ");
                }
                if (!adClosed) {
                    adClosed = true;
                    if (getFullScreenListener(FullAdManager.this) != null) {
                        getFullScreenListener(FullAdManager.this).onAdClosed();
                    }
                    try {
                        bindResultMapF.put("comportment", AdConfigLoader.MODE_CLOSE);
                        HashMap logMap = new HashMap();
                        logMap.putAll(bindResultMapF);
                        logMap.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getInterstitialAd().getECPM()));
                        AdConfigLoader.postInitReport(logMap,context);
                    }catch (Exception e){}
                }
            }

            @Override
            public void onVideoPlayStart() {

            }

            @Override
            public void onVideoPlayEnd() {
                if (!adPlayEnded) {
                    bindResultMapF.put("comportment", AdConfigLoader.MODE_PLAY_END);
                    HashMap logMap = new HashMap();
                    logMap.putAll(bindResultMapF);
                    logMap.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getInterstitialAd().getECPM()));
                    AdConfigLoader.postInitReport(logMap,context);
                    if (Platform.isDebug) {
                        Log.e(TAG, "快手   onVideoPlayEnd ");
                    }
                    adPlayEnded = true;
                }}

            @Override
            public void onAdShow() {
                // Only the first show from any source is reported. The flag is set before the
                // listener call, so a re-entrant show is dropped.
                if (!adShown) {
                    bindResultMapF.put("comportment", AdConfigLoader.MODE_SHOW);
                    HashMap logMap = new HashMap();
                    logMap.putAll(bindResultMapF);
                    logMap.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getInterstitialAd().getECPM()));
                    AdConfigLoader.postInitReport(logMap,context);
                    adShown = true;
                    if (getFullScreenListener(FullAdManager.this) != null) {
                        getFullScreenListener(FullAdManager.this).onAdShown();
                    }
                    if (Platform.isDebug) {
                        Log.e(TAG, "快手   onAdShow ");
                    }
                }
            }
        });

    }
}
