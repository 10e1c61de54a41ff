package com.mirerex.ad.splash;

import adgain.AdGainManager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import com.mirerex.ad.adManager.BaseAdManager;
import com.mirerex.ad.adManager.StrategyCallback;
import com.mirerex.ad.bean.AdConfigResult;
import com.mirerex.ad.kuaisho.KuaiShoInitManager;
import com.mirerex.ad.outlistenter.OutSplashListenter;
import com.mirerex.ad.sdkmanager.SdkInitManager;
import com.mirerex.ad.utils.AdAllConfig;
import com.mirerex.ad.utils.ParameterUtils;
import com.mirerex.ad.utils.Platform;

import java.util.HashMap;

import ads.AdLoaderManager;
import ad.manager.AdManager;
import ad.octopus.OctopusAdManager;
import sigmob.SigmobInitManager;
import ad.vlion.VlionAdManager;
import ad.wangmai.WangmaiAdManager;

/**
  广告加载
 */
public class SplashAdManager extends BaseAdManager{
    public static String TAG = "SplashAdManager";
    /**
     * volatile makes writes to this reference visible to other threads once they are made.
     */
    public static volatile SplashAdManager instance;
    public OutSplashListenter outSplashListener;

    /**
     * Each load starts with the shown, closed and completed flags and isGrmolCSJ cleared, so state
     * from the previous splash does not carry over.
     */
    public void loadSplashAd(Context mContext, AdAllConfig mAdAllConfig){
        adShown = false;
        closed = false;
        videoCompleted = false;
        isGrmolCSJ=false;
        if (SdkInitManager.runtime!=null){
            try {
                // configured value is in seconds
                mAdAllConfig.setTimeout(Integer.parseInt(SdkInitManager.runtime)*1000);
            }catch (Exception e){
                // Any parse failure, such as a non-numeric or empty runtime, sets 1000 here. That
                // value is not multiplied by 1000 like the parsed one.
                mAdAllConfig.setTimeout(1000);
            }
        }

        // A ViewGroup is required. When it is missing and no listener is set, the call ends
        // without any report.
        if (mAdAllConfig.getViewGroup() == null ) {
            if (outSplashListener != null) {
                outSplashListener.onError(Platform.MissingParameter, Platform.MissingParameterTip);
            }
        }else {

            // Loading only goes ahead when at least one SDK has been initialized. An empty initSDK
            // is reported as notInitSDK.
            if (SdkInitManager.initSDK.size() == 0) {
                if (outSplashListener != null) {
                    outSplashListener.onError(Platform.notInitSDKCode, Platform.notInitSDK);
                }
            }else {
  // These entries are written into the shared hashMapLog before the strategy runs. adType 1 is the
  // value this class uses for splash.
  hashMapLog.put("platformAdCode", mAdAllConfig.getAdUnitId());
                hashMapLog.put("adType", 1);
                // Strategy errors go to the listener returned by getOutListener, not straight to
                // the outSplashListener field. The same null check applies before use.
                strategyExecution(mContext, mAdAllConfig, new StrategyCallback()   {
                    @Override
                    public void onError(int code, String message) {
                        if (SplashAdManager.getOutListener(SplashAdManager.this) != null) {
                            SplashAdManager.getOutListener(SplashAdManager.this).onError(code, message);
                        }
                    }
                });
            }
        }
    }

    /**
     * Shows the ad whose platform key is stored in PlatformBindResult. A key ending in
     * Platform.Render picks that platform's render variant. Keys matched by an empty branch return
     * with no show and no onError. Only a key that matches no branch at all reports adNotloaded.
     */
    public void playSplashAd(Context mContext,AdAllConfig mAdAllConfig){
            if (mAdAllConfig.getViewGroup() == null ){
                if (outSplashListener!=null){
                    outSplashListener.onError(Platform.MissingParameter, Platform.MissingParameterTip);
                }
            } else {
                Log.e("SplashAdManager", "  playSplashAd  PlatformBindResult =   "+PlatformBindResult);
                // This branch returns early while the other empty branches fall through. Both end
                // the same way, because nothing runs after the if-chain.
                if (TextUtils.equals(PlatformBindResult, Platform.TencentString)){
                    // no action for this platform
                    return;
                } else if (TextUtils.equals(PlatformBindResult, Platform.Lite)){
                    AdLoaderManager.getInstance().showSplash(mContext, mAdAllConfig);
                }else if (TextUtils.equals(PlatformBindResult, Platform.TencentString+Platform.Render)) {
                    // no action for this platform
                } else if (TextUtils.equals(PlatformBindResult, Platform.OctopusCodeStrng+Platform.Render)) {
                    OctopusAdManager.getInstance().showRenderSplashAd(mContext, mAdAllConfig);
                } else if (TextUtils.equals(PlatformBindResult, Platform.KuaiShoString)) {
                    KuaiShoInitManager.getInstance().showSplashAd(mContext, mAdAllConfig);
                } else if (TextUtils.equals(PlatformBindResult, Platform.KuaiShoString+Platform.Render)){
                    KuaiShoInitManager.getInstance().showRenderSplashAd(mContext, mAdAllConfig);
                } else if (TextUtils.equals(PlatformBindResult, Platform.SigmobString)) {
                    SigmobInitManager.getInstance().showSplashAd(mContext, mAdAllConfig);
                } else if (TextUtils.equals(PlatformBindResult, Platform.OctopusCodeStrng)) {
                    // This platform's plain show call is the only one here that does not take the
                    // Context.
                    OctopusAdManager.getInstance().showSplashAd(mAdAllConfig);
                }  else if (TextUtils.equals(PlatformBindResult, Platform.MeiShuString)) {
                    AdManager.getInstance().showSplashAd(mContext, mAdAllConfig);
                } else if (TextUtils.equals(PlatformBindResult, Platform.MeiShuString+Platform.Render)) {
                    AdManager.getInstance().showRenderSplashAd(mContext, mAdAllConfig);
                } else if (TextUtils.equals(PlatformBindResult, Platform.AdGain)) {
                    AdGainManager.getInstance().showSplashAd(mContext, mAdAllConfig);
                } else if (TextUtils.equals(PlatformBindResult, Platform.AdGain+Platform.Render)){
                    AdGainManager.getInstance().showRenderSplashAd(mContext, mAdAllConfig);
                } else if (TextUtils.equals(PlatformBindResult, Platform.MaiMai)) {
                    WangmaiAdManager.getInstance().showSplashAd(mContext, mAdAllConfig);
                } else if (TextUtils.equals(PlatformBindResult, Platform.MaiMai+Platform.Render)) {
                    WangmaiAdManager.getInstance().showRenderSplashAd(mContext, mAdAllConfig);
                }else if (TextUtils.equals(PlatformBindResult, Platform.BaiduString)) {
                    // no action for this platform
                }else if (TextUtils.equals(PlatformBindResult, Platform.BaiduString)) {
                    // no action for this platform
                }else if (TextUtils.equals(PlatformBindResult, Platform.CSJCodeString)) {
                    // no action for this platform
                }else if (TextUtils.equals(PlatformBindResult, Platform.Menta+Platform.Render)) {
                    VlionAdManager.getInstance().showRenderSplashAd(mContext, mAdAllConfig);
                }else if (TextUtils.equals(PlatformBindResult, Platform.Menta)) {
                    VlionAdManager.getInstance().showSplashAd(mContext, mAdAllConfig);
                }else {
                    if (outSplashListener!=null){
                        outSplashListener.onError(Platform.adNotloaded, Platform.adNotloadedTip);
                    }
                }

            }
    }

    /**
     * The listener is optional everywhere in this class. With no listener set, errors are dropped
     * without a report.
     */
    public void setOutSplashListenter(OutSplashListenter outSplashListenter){
        this.outSplashListener=outSplashListenter;
    }

    /**
     * The numbered callJudgeBind helpers are identical. Each one forwards to judgeBind on the
     * given manager, so any of them can stand in for another.
     */
    public static void callJudgeBind1(SplashAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind2(SplashAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind3(SplashAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind4(SplashAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind5(SplashAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind6(SplashAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind7(SplashAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind8(SplashAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind9(SplashAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind10(SplashAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind11(SplashAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind12(SplashAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind13(SplashAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind14(SplashAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    /**
     * The getPlatformBindResult helpers are identical reads of the same field.
     */
    public static String getPlatformBindResult1(SplashAdManager manager) {
        return manager.PlatformBindResult;
    }

    public static void callJudgeBind15(SplashAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind16(SplashAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    /**
     * Both getStrategyIndex helpers return the same field.
     */
    public static String getStrategyIndex1(SplashAdManager manager) {
        return manager.strategyIndex;
    }

    public static AdConfigResult.SlotObj getSlotObj(SplashAdManager manager) {
        return manager.slotObj;
    }

    public static String getPlatformBindResult2(SplashAdManager manager) {
        return manager.PlatformBindResult;
    }

    public static String getStrategyIndex2(SplashAdManager manager) {
        return manager.strategyIndex;
    }

    public static void callJudgeBind17(SplashAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind18(SplashAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind19(SplashAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind20(SplashAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind21(SplashAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind22(SplashAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind23(SplashAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind24(SplashAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind25(SplashAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind26(SplashAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    /**
     * The numbered callNormal helpers are identical. Each one forwards to Normal with its
     * arguments unchanged.
     */
    public static void callNormal1(SplashAdManager manager, AdConfigResult.SlotObj obj, AdConfigResult result, Context context,
            AdAllConfig config) {
        manager.Normal(obj, result, context, config);
    }

    /**
     * The setEcpm helpers are identical. Each one stores the value on the manager and returns it,
     * so the call can be used inside an expression.
     */
    public static String setEcpm1(SplashAdManager manager, String ecpm) {
        manager.ecpm = ecpm;
        return ecpm;
    }

    /**
     * The setPlatformBindResult helpers are identical. Whatever they store decides which branch
     * playSplashAd takes.
     */
    public static String setPlatformBindResult1(SplashAdManager manager, String result) {
        manager.PlatformBindResult = result;
        return result;
    }

    public static String setEcpm2(SplashAdManager manager, String ecpm) {
        manager.ecpm = ecpm;
        return ecpm;
    }

    public static String setPlatformBindResult2(SplashAdManager manager, String result) {
        manager.PlatformBindResult = result;
        return result;
    }

    public static String setPlatformBindResult3(SplashAdManager manager, String result) {
        manager.PlatformBindResult = result;
        return result;
    }

    public static String setEcpm3(SplashAdManager manager, String ecpm) {
        manager.ecpm = ecpm;
        return ecpm;
    }

    public static String setPlatformBindResult4(SplashAdManager manager, String result) {
        manager.PlatformBindResult = result;
        return result;
    }

    public static String setEcpm4(SplashAdManager manager, String ecpm) {
        manager.ecpm = ecpm;
        return ecpm;
    }

    public static String setPlatformBindResult5(SplashAdManager manager, String result) {
        manager.PlatformBindResult = result;
        return result;
    }

    public static String getPlatformBindResult3(SplashAdManager manager) {
        return manager.PlatformBindResult;
    }

    public static String getPlatformBindResult4(SplashAdManager manager) {
        return manager.PlatformBindResult;
    }

    public static void callJudgeBind27(SplashAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind28(SplashAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind29(SplashAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind30(SplashAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static String setPlatformBindResult6(SplashAdManager manager, String result) {
        manager.PlatformBindResult = result;
        return result;
    }

    public static void callNormal2(SplashAdManager manager, AdConfigResult.SlotObj obj, AdConfigResult result, Context context,
            AdAllConfig config) {
        manager.Normal(obj, result, context, config);
    }

    public static void callNormal3(SplashAdManager manager, AdConfigResult.SlotObj obj, AdConfigResult result, Context context,
            AdAllConfig config) {
        manager.Normal(obj, result, context, config);
    }

    public static void callNormal4(SplashAdManager manager, AdConfigResult.SlotObj obj, AdConfigResult result, Context context,
            AdAllConfig config) {
        manager.Normal(obj, result, context, config);
    }

    public static void callNormal5(SplashAdManager manager, AdConfigResult.SlotObj obj, AdConfigResult result, Context context,
            AdAllConfig config) {
        manager.Normal(obj, result, context, config);
    }

    public static void callNormal6(SplashAdManager manager, AdConfigResult.SlotObj obj, AdConfigResult result, Context context,
            AdAllConfig config) {
        manager.Normal(obj, result, context, config);
    }

    public static void callNormal7(SplashAdManager manager, AdConfigResult.SlotObj obj, AdConfigResult result, Context context,
            AdAllConfig config) {
        manager.Normal(obj, result, context, config);
    }

    public static void callNormal8(SplashAdManager manager, AdConfigResult.SlotObj obj, AdConfigResult result, Context context,
            AdAllConfig config) {
        manager.Normal(obj, result, context, config);
    }

    public static void callNormal9(SplashAdManager manager, AdConfigResult.SlotObj obj, AdConfigResult result, Context context,
            AdAllConfig config) {
        manager.Normal(obj, result, context, config);
    }

    public static void callNormal10(SplashAdManager manager, AdConfigResult.SlotObj obj, AdConfigResult result, Context context,
            AdAllConfig config) {
        manager.Normal(obj, result, context, config);
    }

    public static String setEcpm5(SplashAdManager manager, String ecpm) {
        manager.ecpm = ecpm;
        return ecpm;
    }

    public static String setPlatformBindResult7(SplashAdManager manager, String result) {
        manager.PlatformBindResult = result;
        return result;
    }

    public static String setEcpm6(SplashAdManager manager, String ecpm) {
        manager.ecpm = ecpm;
        return ecpm;
    }

    public static String setPlatformBindResult8(SplashAdManager manager, String result) {
        manager.PlatformBindResult = result;
        return result;
    }

    public static String setEcpm7(SplashAdManager manager, String ecpm) {
        manager.ecpm = ecpm;
        return ecpm;
    }

    /**
     * This is the value that recordMentaPrice later records for the Menta key.
     */
    public static double setBidPrice(SplashAdManager manager, double bidPrice) {
        manager.bidPrice = bidPrice;
        return bidPrice;
    }

    private static String getBindingType(AdConfigResult.Binding binding) {
        return binding.getType();
    }

    /**
     * Appending Platform.Render gives the same render key format that playSplashAd matches and
     * that priceMap uses for render entries.
     */
    private static String getBindingRenderType(AdConfigResult.Binding binding) {
        return binding.getType() + Platform.Render;
    }

    /**
     * The record methods each add one priceMap entry, and only under two conditions. The platform
     * must be in its success set: openRenderLoadSucess for render keys, bindhaveLoadSucess for
     * plain keys. The platform's ad object must also be non-null. If either fails, any earlier
     * entry for that key stays as it was.
     */
    private void recordAdGainRenderPrice() {
        if (openRenderLoadSucess.contains(Platform.AdGain) && AdGainManager.getInstance().getNativeAd() != null && AdGainManager.getInstance().getNativeAd() != null) {
            priceMap.put(Platform.AdGain + Platform.Render, AdGainManager.getInstance().getNativeAd().getPrice());
        }
    }
    private void recordLitePrice() {
        if (bindhaveLoadSucess.contains(Platform.Lite) && AdLoaderManager.getInstance().getSplashAd() != null && AdLoaderManager.getInstance().getSplashAd() != null) {
            // The cast drops any fraction of the ecpm before it is stored.
            priceMap.put(Platform.Lite, (int) AdLoaderManager.getInstance().getSplashAd().getEcpm());
        }
    }
    private void recordMeiShuRenderPrice() {
        if (openRenderLoadSucess.contains(Platform.MeiShuString) && AdManager.getInstance().getNativeAd() != null && AdManager.getInstance().getNativeAd() != null) {
            // The price is taken through ParameterUtils rather than read from the ad directly.
            priceMap.put(Platform.MeiShuString + Platform.Render, ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd()));
        }
    }
    private void recordMaiMaiPrice() {
        if (bindhaveLoadSucess.contains(Platform.MaiMai) && WangmaiAdManager.getInstance().getSplashAd() != null && WangmaiAdManager.getInstance().getSplashAd() != null) {
            priceMap.put(Platform.MaiMai, WangmaiAdManager.getInstance().getSplashAd().getECPM());
        }
    }
    private void recordMentaRenderPrice() {
        // For this render key, the nested ad data is also checked for null, because the price is
        // read from it. The cast truncates the price to an int.
        if (openRenderLoadSucess.contains(Platform.Menta) && VlionAdManager.getInstance().getNativeAd() != null && VlionAdManager.getInstance().getNativeAd().getVlionNativeAdData() != null) {
            priceMap.put(Platform.Menta + Platform.Render, (int) VlionAdManager.getInstance().getNativeAd().getVlionNativeAdData().getPrice());
        }
    }
    private void recordSigmobPrice() {
        if (bindhaveLoadSucess.contains(Platform.SigmobString) && SigmobInitManager.getInstance().getSplashAd() != null && SigmobInitManager.getInstance().getSplashAd() != null) {
            priceMap.put(Platform.SigmobString, ParameterUtils.getSigmobSplashEcpm(SigmobInitManager.getInstance().getSplashAd()));
        }
    }
    private void recordKuaiShoPrice() {
        if (bindhaveLoadSucess.contains(Platform.KuaiShoString) && KuaiShoInitManager.getInstance().getSplashScreenAd() != null && KuaiShoInitManager.getInstance().getSplashScreenAd() != null) {
            priceMap.put(Platform.KuaiShoString, KuaiShoInitManager.getInstance().getSplashScreenAd().getECPM());
        }
    }
    private void recordOctopusRenderPrice() {
        if (openRenderLoadSucess.contains(Platform.OctopusCodeStrng) && OctopusAdManager.getInstance().getNativeAd() != null && OctopusAdManager.getInstance().getNativeAd() != null) {
                priceMap.put(Platform.OctopusCodeStrng + Platform.Render, OctopusAdManager.getInstance().getNativeAd().getPrice());
        }
    }
    private void recordOctopusPrice() {
        if (bindhaveLoadSucess.contains(Platform.OctopusCodeStrng) && OctopusAdManager.getInstance().getSplashAd() != null && OctopusAdManager.getInstance().getSplashAd() != null) {
            priceMap.put(Platform.OctopusCodeStrng, OctopusAdManager.getInstance().getSplashAd().getPrice());
        }
    }
    private void recordMentaPrice() {
        if (bindhaveLoadSucess.contains(Platform.Menta) && VlionAdManager.getInstance().getSplashAd() != null && VlionAdManager.getInstance().getSplashAd() != null) {
            // This records the bidPrice field, not a price read from the splash ad object, so
            // setBidPrice has to run before this. Otherwise the default 0 is recorded. The cast
            // drops the fraction, so 12.9 is stored as 12.
            priceMap.put(Platform.Menta, (int) bidPrice);
        }
    }

    public HashMap eventMap;
    public HashMap baseParams;
    public HashMap csjParams;
    public HashMap meiShuParams;
    public HashMap admobParams;
    public HashMap extraParamsI;
    public HashMap mentaParams;
    public HashMap huaweiParams;
    public HashMap clickMap;
    public HashMap adGainParams;
    public HashMap octopusParams;
    public HashMap sigmobParams;
    public HashMap closeParams;
  public HashMap baiduParams;
    public HashMap adGainBidMap;
  public HashMap adGainBidMapCopy;
    /**
     * Maps a platform key, with Platform.Render appended for render loads, to the recorded price
     * as an int.
     */
    public HashMap<String, Integer> priceMap;
    public HashMap<String, Integer> ecpmMap;
    /**
     * These flags are reset at the start of every loadSplashAd.
     */
    public boolean adShown = false;
    public boolean closed = false;
    public boolean videoCompleted = false;

    /**
     * Price used for the Menta splash ad.
     */
    public double bidPrice = 0.0;
}
