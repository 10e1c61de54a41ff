package com.mirerex.ad.splash;

import adgain.AdGainSplashListener;
import adgain.AdSdkManager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.ad.report.AdConfigLoader;

import com.adgain.sdk.api.AdError;
import com.mirerex.ad.adManager.BaseAdManager;
import com.mirerex.ad.bean.AdConfigResult;
import com.mirerex.ad.kuaisho.KuaiShoInitManager;
import com.mirerex.ad.kuaisho.SplashAdListener2;
import com.mirerex.ad.outlistenter.OutSplashListenter;
import com.mirerex.ad.utils.AdAllConfig;
import com.mirerex.ad.utils.ParameterUtils;
import com.mirerex.ad.utils.Platform;
import com.mirerex.ad.utils.StringToDecimalConverter;
import com.kwad.sdk.api.KsSplashScreenAd;

import java.util.HashMap;

/**
 * Runs one splash load per call, for either AdGain self-render or KuaiSho. Each SDK callback
 * becomes a report through AdConfigLoader.postInitReport, tagged with a "comportment" code, and
 * most are also forwarded to outSplashListener. Fallback to the next source goes through the
 * static BaseAdManager sets, so the once-per-platform checks are shared by every manager that uses
 * those sets.
 */
public class SplashAdManager extends BaseAdManager {
    public static String TAG = "SplashAdManager";
    public OutSplashListenter outSplashListener;
    public HashMap baseParams;
    public HashMap csjParams;
    public HashMap baiduParams;
    public HashMap meiShuParams;
    public HashMap con360Params;
    public HashMap octopusParams;
    public HashMap extraParams;
    public HashMap closeParams;
    public HashMap adGainParams;
    public HashMap sigmobParams;
    /**
     * Once-only guards shared by both sources and never reset here. One instance reports at most
     * one show, one close and one video completion, even if SDK callbacks repeat or overlap.
     */
    public boolean adShown = false;
    public boolean closed = false;
    public boolean videoCompleted = false;

    @Override
    public void loadAdGainOpenRender(final AdConfigResult.Binding it, final AdConfigResult adConfigResult, final Context context, final AdAllConfig adAllConfig){
        // Built fresh on each load from hashMapLog. Every AdGain report starts from these upstream
        // fields, and "comportment" is overwritten in place before each report.
        adGainParams = new HashMap();
        adGainParams.putAll(hashMapLog);
        adGainParams.put("upstreamCode",ParameterUtils.getUpstreamCode(adConfigResult, Platform.AdGain));
        adGainParams.put("upstreamAdCode",it.getKey());
        adGainParams.put("upstreamType",Platform.AdGain);
        adGainParams.put("selfRender",1);
        AdSdkManager.getInstance().loadSplashAd(Platform.adTypeSplash, context, adAllConfig, new AdGainSplashListener() {
            @Override
            public void onAdLoadSuccess() {
                // The load report is skipped when the SDK holds no splash ad, but the bidding step
                // below still runs.
                if (AdSdkManager.getInstance().getSplashAd()!=null){
                    adGainParams.put("comportment",AdConfigLoader.MODE_FOURTH);//广告相关行为
                    // The report goes out on a copy, so "evalue" never stays in adGainParams. The
                    // request report posts adGainParams directly and must not carry a price.
                    HashMap mHashMap = new HashMap<>();
                    mHashMap.putAll(adGainParams);
                    mHashMap.put("evalue",ParameterUtils.getStringEcpm(AdSdkManager.getInstance().getSplashAd().getPrice()));
                    AdConfigLoader.postInitReport(mHashMap,context);
                }
                // forwardJudgeBindM runs only the first time AdGain enters the shared success set.
                // Later successes still report but do not trigger bidding again.
                if (!BaseAdManager.openRenderLoadSucess.contains(Platform.AdGain)){
                    BaseAdManager.openRenderLoadSucess.add(Platform.AdGain);
                    SplashAdManager.forwardJudgeBindM(SplashAdManager.this,0,adAllConfig,context);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Errors are only forwarded to the listener. No report is posted and no fallback
                // starts from here.
                if (SplashAdManager.getOutListener(SplashAdManager.this) != null) {
                    SplashAdManager.getOutListener(SplashAdManager.this).onError(code,msg);
                }
            }

            @Override
            public void onRequest() {
                if (Platform.isDebug) {
                    Log.e(TAG, "AdGain    initFeedSplash  onRequest");
                }

                adGainParams.put("comportment",AdConfigLoader.MODE_INIT_REPORT);//广告相关行为
                AdConfigLoader.postInitReport(adGainParams,context);//请求广告时候的上报

            }

            @Override
            public void onSplashAdClick() {
                if (Platform.isDebug) {
                    Log.e(TAG, "adx   onAdExposure");
                }
                if (SplashAdManager.getOutListener(SplashAdManager.this) != null) {
                    SplashAdManager.getOutListener(SplashAdManager.this).onAdClicked(Platform.AdGain);
                }
                adGainParams.put("comportment",AdConfigLoader.MODE_THIRD);//广告相关行为
                HashMap mHashMap = new HashMap<>();
                mHashMap.putAll(adGainParams);
                mHashMap.put("evalue",ParameterUtils.getStringEcpm(AdSdkManager.getInstance().getSplashAd().getPrice()));
                AdConfigLoader.postInitReport(mHashMap,context);
            }

            @Override
            public void onSplashAdClose(boolean b) {
                if (Platform.isDebug) {
                    Log.e(TAG, "adx   close");
                }

                // Guards against a second close. This flag is also checked by the KuaiSho close
                // and skip callbacks.
                if (closed) {
                    return;
                }

                closed = true;
                // The listener is told before the report is built. If building or posting the
                // report throws, the close has already been delivered, and the catch below keeps
                // the exception out of the SDK callback.
                if (SplashAdManager.getOutListener(SplashAdManager.this) != null) {
                    SplashAdManager.getOutListener(SplashAdManager.this).onAdClosed(Platform.AdGain);
                }
                try {
                    adGainParams.put("comportment",AdConfigLoader.MODE_THIRTEENTH);//广告相关行为
                    HashMap mHashMap = new HashMap<>();
                    mHashMap.putAll(adGainParams);
                    mHashMap.put("evalue",ParameterUtils.getStringEcpm(AdSdkManager.getInstance().getSplashAd().getPrice()));
                    AdConfigLoader.postInitReport(mHashMap,context);
                } catch (Exception e) {

                }
            }

            @Override
            public void onSplashAdLoadFail(AdError adError) {

                // The failure is always reported, even when no fallback follows.
                adGainParams.put("comportment",AdConfigLoader.MODE_FIFTH);//广告相关行为
                adGainParams.put("errorCode",adError.getErrorCode());
                adGainParams.put("errorMsg",adError.getMessage());
                AdConfigLoader.postInitReport(adGainParams,context);
                // Fallback to the bidding judge happens only while the bind result reads "0".
                if (TextUtils.equals(SplashAdManager.getPlatformBindResult9(SplashAdManager.this),"0")){
                    // The first AdGain failure starts callJudgeBind. Repeated failures add nothing
                    // further.
                    if (!BaseAdManager.openRenderhaveLoadError.contains(Platform.AdGain)){
                        BaseAdManager.openRenderhaveLoadError.add(Platform.AdGain);
                        SplashAdManager.callJudgeBind(SplashAdManager.this,0,adAllConfig,context);
                    }
                    if (Platform.isDebug) {
                        Log.e(TAG, "onLoadFail      adError=    "+adError.getErrorCode()+"    "+adError.getMessage());//广告请求失败
                    }
                }
            }

            @Override
            public void onSplashAdShow() {
                // Show is reported and forwarded at most once per instance. The flag is set before
                // onAdShown, so the listener is not notified again if the SDK repeats this
                // callback.
                if (!adShown) {
                    if (Platform.isDebug) {
                        Log.e(TAG, "adx   onAdExposure");
                    }
                    adGainParams.put("comportment",AdConfigLoader.MODE_FIRST);//广告相关行为
                    HashMap mHashMap = new HashMap<>();
                    mHashMap.putAll(adGainParams);
                    mHashMap.put("evalue",ParameterUtils.getStringEcpm(AdSdkManager.getInstance().getSplashAd().getPrice()));
                    AdConfigLoader.postInitReport(mHashMap,context);
                    adShown = true;
                    if (SplashAdManager.getOutListener(SplashAdManager.this) != null) {
                        SplashAdManager.getOutListener(SplashAdManager.this).onAdShown(Platform.AdGain);
                    }
                }
            }

            @Override
            public void onVideoCompleted() {
                // Video completion is reported at most once per instance.
                if (!videoCompleted){
                    if (Platform.isDebug) {
                        Log.e(TAG, "adx   onAdExposure");
                    }
                    adGainParams.put("comportment",AdConfigLoader.MODE_SIXTH);//广告相关行为
                    HashMap mHashMap = new HashMap<>();
                    mHashMap.putAll(adGainParams);
                    mHashMap.put("evalue",ParameterUtils.getStringEcpm(AdSdkManager.getInstance().getSplashAd().getPrice()));
                    AdConfigLoader.postInitReport(mHashMap,context);
                    videoCompleted = true;
                }

            }
        });
    }

    /**
     * Loads a KuaiSho splash. Reports use csjParams, with the same copy-then-add-"evalue" pattern
     * as the AdGain path, and the price comes from the ad held by KuaiShoInitManager.
     */
    @Override
    public void loadKuaisho(final AdConfigResult.Binding it, final AdConfigResult adConfigResult, final Context context, final AdAllConfig adAllConfig){
        csjParams = new HashMap();
        csjParams.putAll(hashMapLog);
        csjParams.put("upstreamCode",ParameterUtils.getUpstreamCode(adConfigResult, Platform.KuaiShoString));
        csjParams.put("upstreamAdCode",it.getKey());
        csjParams.put("upstreamType",Platform.KuaiShoString);
        KuaiShoInitManager.getInstance().loadSplashScreenAd2(context, adAllConfig, new SplashAdListener2() {
            @Override
            public void onAdClicked() {
                if (Platform.isDebug) {
                    Log.e(TAG, "快手   onAdClicked");
                }
                csjParams.put("comportment",AdConfigLoader.MODE_THIRD);//广告相关行为
                HashMap mHashMap = new HashMap<>();
                mHashMap.putAll(csjParams);
                mHashMap.put("evalue",ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getSplashScreenAd().getECPM()));
                AdConfigLoader.postInitReport(mHashMap,context);

                if (SplashAdManager.getOutListener(SplashAdManager.this) != null) {
                    SplashAdManager.getOutListener(SplashAdManager.this).onAdClicked(Platform.KuaiShoString);
                }
            }

            @Override
            public void onAdShowEnd() {
                if (Platform.isDebug) {
                    Log.e(TAG, "快手   onAdShowEnd");
                }

                // onAdShowEnd and onSkippedAd both count as a close. The shared flag lets only the
                // first of them notify the listener and post a report.
                if (closed) {
                    return;
                }

                closed = true;
                if (SplashAdManager.getOutListener(SplashAdManager.this) != null) {
                    SplashAdManager.getOutListener(SplashAdManager.this).onAdClosed(Platform.KuaiShoString);
                }
                try {
                    csjParams.put("comportment",AdConfigLoader.MODE_THIRTEENTH);//广告相关行为
                    HashMap mHashMap = new HashMap<>();
                    mHashMap.putAll(csjParams);
                    mHashMap.put("evalue",ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getSplashScreenAd().getECPM()));
                    AdConfigLoader.postInitReport(mHashMap,context);
                } catch (Exception e) {

                }
            }

            @Override
            public void onAdShowError(int code, String extra) {
                if (Platform.isDebug) {
                    Log.e(TAG, "快手   onAdShowError" + code + extra);
                }
                if (SplashAdManager.getOutListener(SplashAdManager.this) != null) {
                    SplashAdManager.getOutListener(SplashAdManager.this).onError(code, extra);
                }
            }

            @Override
            public void onAdShowStart() {
                if (Platform.isDebug) {
                    Log.e(TAG, "快手   onAdShowStart");
                }

                if (!adShown) {
                    csjParams.put("comportment",AdConfigLoader.MODE_FIRST);//广告相关行为
                    HashMap mHashMap = new HashMap<>();
                    mHashMap.putAll(csjParams);
                    mHashMap.put("evalue",ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getSplashScreenAd().getECPM()));
                    AdConfigLoader.postInitReport(mHashMap,context);
                    adShown = true;
                    if (SplashAdManager.getOutListener(SplashAdManager.this) != null) {
                        SplashAdManager.getOutListener(SplashAdManager.this).onAdShown(Platform.KuaiShoString);
                    }
                }
            }

            @Override
            public void onError(int code, String extra) {
                if (SplashAdManager.getOutListener(SplashAdManager.this) != null) {
                    SplashAdManager.getOutListener(SplashAdManager.this).onError(code, extra);
                }
            }

            @Override
            public void onRequest() {
                if (Platform.isDebug) {
                    Log.e(TAG, "快手   onRequest");
                }
                csjParams.put("comportment",AdConfigLoader.MODE_INIT_REPORT);//广告相关行为
                AdConfigLoader.postInitReport(csjParams,context);//请求广告时候的上报
            }

            @Override
            public void onSkippedAd() {
                if (Platform.isDebug) {
                    Log.e(TAG, "快手   onSkippedAd");
                }

                if (closed) {
                    return;
                }

                closed = true;
                if (SplashAdManager.getOutListener(SplashAdManager.this) != null) {
                    SplashAdManager.getOutListener(SplashAdManager.this).onAdClosed(Platform.KuaiShoString);
                }
                try {
                    csjParams.put("comportment",AdConfigLoader.MODE_THIRTEENTH);//广告相关行为
                    HashMap mHashMap = new HashMap<>();
                    mHashMap.putAll(csjParams);
                    mHashMap.put("evalue",ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getSplashScreenAd().getECPM()));
                    AdConfigLoader.postInitReport(mHashMap,context);
                } catch (Exception e) {

                }
            }

            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd ad) {
                // Checks the ad held by KuaiShoInitManager, not the ad argument. A loaded but
                // disabled ad is reported as a load failure with Platform.adisValid.
                if (KuaiShoInitManager.getInstance().getSplashScreenAd().isAdEnable()) {
                    if (Platform.isDebug) {
                        Log.e(TAG, "快手   onSplashScreenAdLoad" + KuaiShoInitManager.getInstance().getSplashScreenAd().getECPM());
                    }
                    csjParams.put("comportment",AdConfigLoader.MODE_FOURTH);//广告相关行为
                    HashMap mHashMap = new HashMap<>();
                    mHashMap.putAll(csjParams);
                    mHashMap.put("evalue",ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getSplashScreenAd().getECPM()));
                    AdConfigLoader.postInitReport(mHashMap,context);
                    // In bidding, the success is recorded in the shared set once.
                    // forwardJudgeBindG runs on every load, unlike the guarded AdGain path.
                    if (SplashAdManager.getLoadedStrategyType(SplashAdManager.this).equals(Platform.strategyTypeBidding)){
                        if (!BaseAdManager.bindhaveLoadSucess.contains(Platform.KuaiShoString)){
                            BaseAdManager.bindhaveLoadSucess.add(Platform.KuaiShoString);
                        }
                        SplashAdManager.forwardJudgeBindG(SplashAdManager.this,0,adAllConfig,context);
                        return;
                    }
                    //非竞价
                    SplashAdManager.setPlatformBindResult(SplashAdManager.this, Platform.KuaiShoString);
                    // The eCPM is stored only when the slot's getMfg is "1". The decimal is
                    // extracted from the SDK's price string.
                    if (SplashAdManager.getLoadedSlotObj(SplashAdManager.this).getMfg().equals("1")){
                        SplashAdManager.setEcpm(SplashAdManager.this,
                                StringToDecimalConverter.extractDecimalFromString(KuaiShoInitManager.getInstance().getSplashScreenAd().getECPM()));
                    }
                    // In non-bidding mode, onAdLoaded is the only success signal. With no listener
                    // set, the load ends silently after the bind result is recorded.
                    if (SplashAdManager.getOutListener(SplashAdManager.this) != null) {
                        SplashAdManager.getOutListener(SplashAdManager.this).onAdLoaded();
                        return;
                    }
                } else {
                    if (Platform.isDebug) {
                        Log.e(TAG, "快手   KuaiShoInitManager.getInstance().getSplashScreenAdlocal().isAdEnable() == false");
                    }
                    csjParams.put("comportment",AdConfigLoader.MODE_FIFTH);//广告相关行为
                    csjParams.put("errorCode",Platform.adisValid);
                    csjParams.put("errorMsg",Platform.adisValidTip);
                    AdConfigLoader.postInitReport(csjParams,context);
                    // A non-bidding slot moves straight to the next normal slot. Only bidding
                    // takes part in the once-per-platform error set below.
                    if (!SplashAdManager.getDisabledAdStrategyType(SplashAdManager.this).equals(Platform.strategyTypeBidding)){
                        //非竞价
                        SplashAdManager.forwardNormalForDisabledAd(SplashAdManager.this,
                                SplashAdManager.getDisabledAdSlotObj(SplashAdManager.this),adConfigResult,context,adAllConfig);
                        return;
                    }
                    // The first disabled-ad error for KuaiSho in bidding mode triggers the judge.
                    // Later ones are dropped.
                    if (!BaseAdManager.bindhaveLoadError.contains(Platform.KuaiShoString)){
                        BaseAdManager.bindhaveLoadError.add(Platform.KuaiShoString);
                        SplashAdManager.forwardJudgeBindForDisabledAd(SplashAdManager.this,0,adAllConfig,context);
                    }
                }
            }

            @Override
            public void onRequestResult(int resoult) {

            }

            @Override
            public void onRequestError(int code, String msg) {
                if (SplashAdManager.getOutListener(SplashAdManager.this) != null) {
                    // The SDK's code and message are replaced with Platform.adNotloaded and its
                    // tip. Nothing is reported and no fallback starts.
                    SplashAdManager.getOutListener(SplashAdManager.this).onError(Platform.adNotloaded, Platform.adNotloadedTip);
                }
            }

            @Override
            public void onLoadError(int code, String msg) {
                csjParams.put("comportment",AdConfigLoader.MODE_FIFTH);//广告相关行为
                csjParams.put("errorCode",code);
                csjParams.put("errorMsg",msg);
                AdConfigLoader.postInitReport(csjParams,context);
                // Bidding triggers forwardJudgeBindE only on the first KuaiSho error. Non-bidding
                // forwards to the next normal slot on every error.
                if (SplashAdManager.getStrategyIndex10(SplashAdManager.this).equals(Platform.strategyTypeBidding)){
                    if (!BaseAdManager.bindhaveLoadError.contains(Platform.KuaiShoString)){
                        BaseAdManager.bindhaveLoadError.add(Platform.KuaiShoString);
                        SplashAdManager.forwardJudgeBindE(SplashAdManager.this,0,adAllConfig,context);
                    }
                }
                else {
                    SplashAdManager.forwardNormalA(SplashAdManager.this,
                            SplashAdManager.getSlotObj11(SplashAdManager.this),adConfigResult,context,adAllConfig);
                }

                if (Platform.isDebug) {
                    Log.e(TAG, "快手   onError" + code + "  " + msg);
                }


            }
        });

    }

}
