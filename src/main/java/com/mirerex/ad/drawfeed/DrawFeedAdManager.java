package com.mirerex.ad.drawfeed;

import adgain.AdGainManager;
import adgain.AdGainSplashListener;

import callback.DrawAdCallback;
import callback.OctopusAdListener;

import callback.MaiMaiAdListener;
import callback.AdLoadCallback;
import ad.manager.AdManager;
import ad.octopus.OctopusAdManager;
import ad.callback.RecyclerAdLoadListener2;
import app.ad.report.AdConfigLoader;
import sigmob.SigmobInitManager;
import ad.vlion.VlionAdManager;
import ad.wangmai.WangmaiAdManager;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.vlion.ad.inland.base.adapter.VlionBidderSource;
import cn.vlion.ad.inland.base.adapter.VlionLossReason;
import cn.vlion.ad.inland.base.natives.VlionNativeAdvert;

import com.adgain.sdk.api.AdError;
import com.mirerex.ad.adManager.BaseAdManager;
import com.mirerex.ad.adManager.StrategyCallback;
import com.mirerex.ad.bean.AdConfigResult;
import com.mirerex.ad.bean.AdConfigResult.Binding;
import com.mirerex.ad.kuaisho.DrawAdListener2;
import com.mirerex.ad.kuaisho.KuaiShoInitManager;
import com.mirerex.ad.kuaisho.NativeAdListener2;
import com.mirerex.ad.outlistenter.OutDrawFeedListenter;
import com.mirerex.ad.sdkmanager.SdkInitManager;
import com.mirerex.ad.utils.AdAllConfig;
import com.mirerex.ad.utils.MathUtils;
import com.mirerex.ad.utils.ParameterUtils;
import com.mirerex.ad.utils.Platform;
import com.mirerex.ad.utils.StringToDecimalConverter;
import com.mirerex.ad.utils.ThreadUtils;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.octopus.ad.NativeAdResponse;
import com.wangmai.common.nativepot.NativeWMResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

public class DrawFeedAdManager extends BaseAdManager {

    /**
     * Holds the shared manager; getInstance assigns it only while it is null, so the first
     * caller's Context is the one every later caller gets.
     */
    public static DrawFeedAdManager instance;
    /**
     * Receives every outward event for the current ad. Each callback checks it for null before
     * use, and destroyAd clears it, so events that arrive after destroyAd reach nobody.
     */
    public OutDrawFeedListenter drawFeedListener;
    public static String TAG = "DrawFeedAdManager";
    /**
     * Synchronized lazy creation: the first call builds the manager with its Context, and every
     * later call returns that same object whatever Context it passes.
     */
    public static synchronized DrawFeedAdManager getInstance(Context context) {
        if (instance==null){
             instance = new DrawFeedAdManager(context);
        }
        return instance;
    }
    /**
     * Used by the report calls and the judge methods when posting to AdConfigLoader; it is the
     * Context stored at construction, not the one passed to initDrawFeed or the load methods.
     */
    public Context context;

    /**
     * Set by the first exposure callback of whichever platform is showing. It stops repeated shown
     * reports, and it makes both external judgeBindResult overloads return without changing
     * anything once the ad has been seen.
     */
    public boolean adShown = false;
    /**
     * Set by the first close callback that checks it, so onAdClosed and the MODE_THIRTEENTH report
     * go out once per ad for those platforms.
     */
    public boolean adClosed = false ;
    /**
     * Set by the first completion callback that checks it, limiting the MODE_SIXTH report to one
     * per ad for those platforms; initDrawFeed clears all three flags before each new load.
     */
    public  boolean videoCompleted = false ;
    /**
     * Only stores the Context. The report maps and price maps stay null until the load methods and
     * the no-argument judgeBindResult create them.
     */
    public DrawFeedAdManager (Context context) {
        this.context = context;

    }
    /**
     * Accepts a winning price decided outside the local comparison and credits it to
     * CSJCodeString. The price goes into localPrice and localSoucePrice, isGrmolCSJ marks external
     * mode, and the local winner is renamed to CSJCodeString before its judge method runs, so that
     * method takes its loss path. Example: PlatformBindResult is OctopusCodeStrng and the price is
     * 350.9; map becomes {CSJCodeString: 350}, and judgeBindResultOctopus, seeing Octopus as
     * PlatformBindResultLocal, posts MODE_NINTH with evalue 350.9 and adnWinCode CSJCodeString.
     */
    @Override
    public void judgeBindResult(double PlatformBidPrice) {
        // After exposure the shown ad's result stands; a late external price changes no state and
        // sends no notice.
        if (adShown) {
            return ;
        }
        // localSoucePrice keeps the exact double for reports, while the map below only gets the
        // int-truncated value.
        localPrice = PlatformBidPrice;
        localSoucePrice = PlatformBidPrice;
        winType = Platform.CSJCodeString;
        try {


        // The load callbacks treat "0" as the state before any winner exists; in that state there
        // is no local winner to rename or notify.
        if (PlatformBindResult!="0"){
            isGrmolCSJ = true ;
            // Candidate keys come from the slot bindings; self-render candidates are added with
            // Platform.Render appended so they match the keys used in ecpmMap and
            // PlatformBindResult, and each judge method returns at once when its key is absent.
            List<String> list = slotObj.getBinding().stream().map(Binding::getType).collect(Collectors.toList());
            if (TextUtils.equals(slotObj.getOpenRender(),"1")){
                list.addAll(slotObj.getSelfRenderBidObj().stream().map(bin->{
                    return bin.getType()+Platform.Render;
                }).collect(Collectors.toList()));
            }
            // map carries one entry, the external price under CSJCodeString truncated to int, and
            // each judge method receives an empty bindInfoList, so any runner-up lookup in a win
            // path falls back to 0.
            HashMap<String,Integer> map = new HashMap<>();
            // Every branch rewrites the winner to CSJCodeString before calling that platform's
            // judge method; that rewrite is what sends the former winner down its loss path. After
            // this, ShowDrawFeed reaches its CSJCodeString case and returns without showing
            // anything.
            if (PlatformBindResult==Platform.OctopusCodeStrng){
                PlatformBindResult = Platform.CSJCodeString;
                map.put(PlatformBindResult,(int)localPrice);
                judgeBindResultOctopus(list,map,new HashMap<>());
            }else if (PlatformBindResult==Platform.MeiShuString){
                PlatformBindResult = Platform.CSJCodeString;
                map.put(PlatformBindResult,(int)localPrice);
                judgeBindResultMeiShu(list,map,new HashMap<>());
            }else if (PlatformBindResult==Platform.AdGain){
                PlatformBindResult = Platform.CSJCodeString;
                map.put(PlatformBindResult,(int)localPrice);
                judgeBindResultAdGin(list,map,new HashMap<>());
            }else if (PlatformBindResult==Platform.MaiMai){
                PlatformBindResult = Platform.CSJCodeString;
                map.put(PlatformBindResult,(int)localPrice);
                judgeBindResultMaiMai(list,map,new HashMap<>());
            }else if (PlatformBindResult==Platform.TencentString){
                PlatformBindResult = Platform.CSJCodeString;
                map.put(PlatformBindResult,(int)localPrice);

            }else if (PlatformBindResult==Platform.SigmobString){
                PlatformBindResult = Platform.CSJCodeString;
                map.put(PlatformBindResult,(int)localPrice);
                judgeBindResultSigmob(list,map,new HashMap<>());
            }else if (PlatformBindResult==Platform.KuaiShoString){
                PlatformBindResult = Platform.CSJCodeString;
                map.put(PlatformBindResult,(int)localPrice);
                judgeBindResultKuaisho(list,map,new HashMap<>());
            }else if (TextUtils.equals(PlatformBindResult,Platform.TencentString+Platform.Render)){
                PlatformBindResult = Platform.CSJCodeString;
                map.put(PlatformBindResult,(int)localPrice);

            }else if (TextUtils.equals(PlatformBindResult,Platform.OctopusCodeStrng+Platform.Render)){
                PlatformBindResult = Platform.CSJCodeString;
                map.put(PlatformBindResult,(int)localPrice);
                judgeBindResultOctopusRender(list,map,new HashMap<>());
            }else if (TextUtils.equals(PlatformBindResult,Platform.KuaiShoString+Platform.Render)){
                PlatformBindResult = Platform.CSJCodeString;
                map.put(PlatformBindResult,(int)localPrice);
                judgeBindResultKuaishoRender(list,map,new HashMap<>());
            }else if (TextUtils.equals(PlatformBindResult,Platform.AdGain+Platform.Render)){
                PlatformBindResult = Platform.CSJCodeString;
                map.put(PlatformBindResult,(int)localPrice);
                judgeBindResultAdGinRender(list,map,new HashMap<>());
            }else if (TextUtils.equals(PlatformBindResult,Platform.MaiMai+Platform.Render)){
                PlatformBindResult = Platform.CSJCodeString;
                map.put(PlatformBindResult,(int)localPrice);
                judgeBindResultMaiMaiRender(list,map,new HashMap<>());
            }else if (TextUtils.equals(PlatformBindResult,Platform.MeiShuString+Platform.Render)){
                PlatformBindResult = Platform.CSJCodeString;
                map.put(PlatformBindResult,(int)localPrice);
                judgeBindResultMeiShuRender(list,map,new HashMap<>());
            }else if (TextUtils.equals(PlatformBindResult,Platform.OctopusCodeStrng+Platform.Render)){
                PlatformBindResult = Platform.CSJCodeString;
                map.put(PlatformBindResult,(int)localPrice);
                judgeBindResultOctopusRender(list,map,new HashMap<>());
            }else if (PlatformBindResult==Platform.Menta){
                PlatformBindResult = Platform.CSJCodeString;
                map.put(PlatformBindResult,(int)localPrice);
               judgeBindResultMenta(list,map,new HashMap<>());
            }else if (TextUtils.equals(PlatformBindResult,Platform.Menta+Platform.Render)){
                PlatformBindResult = Platform.CSJCodeString;
                map.put(PlatformBindResult,(int)localPrice);
                judgeBindResultMentaRender(list,map,new HashMap<>());
            }
        }
        }catch (Exception e){}
    }

    /**
     * Same flow as the one-argument form, but the external winner's code arrives as winType, and
     * PlatformBindResult, this.winType and the map key all become that code. Example: winType "X",
     * price 120.4, local winner KuaiShoString; map is {X: 120}, judgeBindResultKuaisho sees X and
     * takes its loss path, sends no exposure-failure notice because the map has no KuaiShoString
     * key, and posts MODE_NINTH with evalue 120.4 and adnWinCode X. If winType equals the local
     * winner's own key, that judge method takes its win path instead, with a runner-up of 0.
     */
    @Override
    public void judgeBindResult(double localPrice,String winType) {
        if (adShown) {
            return ;
        }
        // this. is needed because the parameters shadow the inherited fields of the same names.
        this.localPrice = localPrice;
        localSoucePrice = localPrice;
        this.winType = winType;
        try {


        if (PlatformBindResult!="0"){
            isGrmolCSJ = true ;
            List<String> list = slotObj.getBinding().stream().map(Binding::getType).collect(Collectors.toList());
            HashMap<String,Integer> map = new HashMap<>();
            if (TextUtils.equals(slotObj.getOpenRender(),"1")){
                list.addAll(slotObj.getSelfRenderBidObj().stream().map(bin->{
                    return bin.getType()+Platform.Render;
                }).collect(Collectors.toList()));
            }
            // Here the winner name becomes winType rather than CSJCodeString, so ShowDrawFeed and
            // getAdView later dispatch on whatever code the caller passed.
            if (TextUtils.equals(PlatformBindResult,Platform.OctopusCodeStrng)){
                PlatformBindResult = winType;
                map.put(PlatformBindResult,(int)this.localPrice);
                judgeBindResultOctopus(list,map,new HashMap<>());
            }else if (TextUtils.equals(PlatformBindResult,Platform.MeiShuString)){
                PlatformBindResult = winType;
                map.put(PlatformBindResult,(int)this.localPrice);
                judgeBindResultMeiShu(list,map,new HashMap<>());
            }else if (TextUtils.equals(PlatformBindResult,Platform.AdGain)){
                PlatformBindResult = winType;
                map.put(PlatformBindResult,(int)this.localPrice);
                judgeBindResultAdGin(list,map,new HashMap<>());
            }else if (TextUtils.equals(PlatformBindResult,Platform.MaiMai)){
                PlatformBindResult = winType;
                map.put(PlatformBindResult,(int)this.localPrice);
                judgeBindResultMaiMai(list,map,new HashMap<>());
            }else if (TextUtils.equals(PlatformBindResult,Platform.TencentString)){
                PlatformBindResult = winType ;
                map.put(PlatformBindResult,(int)this.localPrice);
            }else if (TextUtils.equals(PlatformBindResult,Platform.KuaiShoString)){
                PlatformBindResult = winType;
                map.put(PlatformBindResult,(int)this.localPrice);
                judgeBindResultKuaisho(list,map,new HashMap<>());
            }else if (TextUtils.equals(PlatformBindResult,Platform.SigmobString)){
                PlatformBindResult = winType;
                map.put(PlatformBindResult,(int)this.localPrice);
                judgeBindResultSigmob(list,map,new HashMap<>());
            }else if (TextUtils.equals(PlatformBindResult,Platform.TencentString+Platform.Render)){
                PlatformBindResult = winType ;
                map.put(PlatformBindResult,(int)this.localPrice);
            }else if (TextUtils.equals(PlatformBindResult,Platform.KuaiShoString+Platform.Render)){
                PlatformBindResult = winType;
                map.put(PlatformBindResult,(int)this.localPrice);
                judgeBindResultKuaishoRender(list,map,new HashMap<>());
            }else if (TextUtils.equals(PlatformBindResult,Platform.AdGain+Platform.Render)){
                PlatformBindResult = winType;
                map.put(PlatformBindResult,(int)this.localPrice);
                judgeBindResultAdGinRender(list,map,new HashMap<>());
            }else if (TextUtils.equals(PlatformBindResult,Platform.MaiMai+Platform.Render)){
                PlatformBindResult = winType;
                map.put(PlatformBindResult,(int)this.localPrice);
                judgeBindResultMaiMaiRender(list,map,new HashMap<>());
            }else if (TextUtils.equals(PlatformBindResult,Platform.MeiShuString+Platform.Render)){
                PlatformBindResult = winType;
                map.put(PlatformBindResult,(int)this.localPrice);
                judgeBindResultMeiShuRender(list,map,new HashMap<>());
            }else if (TextUtils.equals(PlatformBindResult,Platform.OctopusCodeStrng+Platform.Render)){
                PlatformBindResult = winType;
                map.put(PlatformBindResult,(int)this.localPrice);
                judgeBindResultOctopusRender(list,map,new HashMap<>());
            }else if (PlatformBindResult==Platform.Menta){
                PlatformBindResult = winType;
                map.put(PlatformBindResult,(int)this.localPrice);
                judgeBindResultMenta(list,map,new HashMap<>());
            }else if (TextUtils.equals(PlatformBindResult,Platform.Menta+Platform.Render)){
                PlatformBindResult = winType;
                map.put(PlatformBindResult,(int)this.localPrice);
                judgeBindResultMentaRender(list,map,new HashMap<>());
            }
        }
    }catch (Exception e){}
    }

    /**
     * Starts one load for the slot. Flags left from a previous ad are reset first so its shown,
     * closed and completed states do not suppress this ad's reports, and isGrmolCSJ is cleared so
     * the judge methods start in local mode. A missing unit id or container, or no initialized
     * SDK, ends the call with an error through the listener and no load starts.
     */
    public void initDrawFeed(Context activity, final AdAllConfig drawFeedAd) {
        videoCompleted = false ;
        adShown = false;
        adClosed = false ;
        isGrmolCSJ = false ;
        // Both the unit id and the target ViewGroup are required; with no listener set, the
        // failure is silent.
        if (drawFeedAd.getAdUnitId()==null||drawFeedAd.getViewGroup()==null){
            if (drawFeedListener != null) {
                // 回调详细信息。
                drawFeedListener.onError(Platform.MissingParameter, Platform.MissingParameterTip);
            }
            return;
        }
        // An empty SdkInitManager.initSDK collection is taken to mean no ad SDK is ready, so
        // nothing is loaded.
        if (SdkInitManager.initSDK.size()==0){
            if (drawFeedListener != null) {
                // 回调详细信息。
                drawFeedListener.onError(Platform.notInitSDKCode, Platform.notInitSDK);
            }
            return;
        }
        // The load methods copy hashMapLog with putAll when they start, so the unit code and ad
        // type 6 must already be in it for every platform report to carry them.
        hashMapLog.put("platformAdCode",drawFeedAd.getAdUnitId());
        hashMapLog.put("adType", 6);
        // Errors from the strategy are passed to the listener with their code and message
        // unchanged.
        strategyExecution(activity, drawFeedAd, new StrategyCallback() {
            @Override
            public void onError(int adErrorCode, String adErrorMsg) {
                if (drawFeedListener != null) {
                    // 回调详细信息。
                    drawFeedListener.onError(adErrorCode, adErrorMsg);
                }
            }
        });

    }

    /**
     * Reads the shared exposure flag, which any platform's first exposure callback sets and
     * initDrawFeed clears.
     */
    public boolean isAdShow() {
        return adShown;
    }

    /**
     * Shows the ad whose key is in PlatformBindResult by calling the matching manager's show
     * method; that manager must already hold the loaded ad, so this belongs after onAdLoaded. The
     * config's ViewGroup is required even for branches that show nothing.
     */
    public void ShowDrawFeed(Context activity , final AdAllConfig config) {
        // The volume choice stored in configLocal, when present, overrides the caller's config
        // before it is handed to any manager.
        if (configLocal!= null) {

        config.setVolume(configLocal.isVolume());
        }  ;
        if (config.getViewGroup()==null){
            if (drawFeedListener != null) {
                // 回调详细信息。
                drawFeedListener.onError(Platform.MissingParameter, Platform.MissingParameterTip);
            }
            return;
        }

        // TencentString, BaiduString and TencentString+Render are matched but nothing is shown for
        // them here. CSJCodeString, written by the one-argument external judge, returns quietly.
        // Any other value, including "0" before a winner, gets the adNotloaded error.
        if (!PlatformBindResult.equals(Platform.TencentString)) {
            if (TextUtils.equals(PlatformBindResult,Platform.OctopusCodeStrng+Platform.Render)) {
                OctopusAdManager.getInstance().showNativeAd(activity,config);
            }else if (PlatformBindResult.equals(Platform.KuaiShoString)) {
                KuaiShoInitManager.getInstance().showDrawAd(activity,config);
            }else if (PlatformBindResult.equals(Platform.BaiduString)) {
                // 不处理
            }else if (PlatformBindResult.equals(Platform.OctopusCodeStrng)) {
                // The bidding Octopus ad uses showNativeAdView while the self-render Octopus ad
                // uses showNativeAd on the same manager.
                OctopusAdManager.getInstance().showNativeAdView(activity,config);
            }else if (PlatformBindResult.equals(Platform.MeiShuString)) {
                AdManager.getInstance().showDrawAd(activity,config);
            }else if (TextUtils.equals(PlatformBindResult,Platform.TencentString+Platform.Render)) {
                // 不处理
            }else if (TextUtils.equals(PlatformBindResult,Platform.KuaiShoString+Platform.Render)) {
                KuaiShoInitManager.getInstance().showNativeAd(activity,config);
            }else if (TextUtils.equals(PlatformBindResult,Platform.AdGain+Platform.Render)) {
                AdGainManager.getInstance().showDrawAd(activity,config);
            }else if (TextUtils.equals(PlatformBindResult,Platform.MaiMai+Platform.Render)) {
                WangmaiAdManager.getInstance().showNativeAd(activity,config);
            }else if (TextUtils.equals(PlatformBindResult,Platform.MeiShuString+Platform.Render)) {
                AdManager.getInstance().showNativeFeedAd(activity,config);
            }else if (TextUtils.equals(PlatformBindResult,Platform.Menta+Platform.Render)) {
                VlionAdManager.getInstance().showNativeAd(activity,config);
            }  else if (PlatformBindResult.equals(Platform.CSJCodeString)){
                return;
            } else {
                if (drawFeedListener != null) {
                    // 回调详细信息。
                    drawFeedListener.onError(Platform.adNotloaded, Platform.adNotloadedTip);
                }
            }
        }
    }

    /**
     * Clears the listener first so later SDK callbacks no longer reach the caller, then asks the
     * managers to release their ads. All calls share one try block, so an exception from one
     * manager skips those after it and is not reported.
     */
    public void destroyAd() {
        try {
            // 释放资源。
            if (drawFeedListener != null) {
                drawFeedListener = null;
            }
            OctopusAdManager.getInstance().destroyAds();
            AdManager.getInstance().destroyAds();
            SigmobInitManager.getInstance().destroyAds();
            VlionAdManager.getInstance().destroyAds();
            KuaiShoInitManager.getInstance().destroyAds() ;
        }catch (Exception e){}
    }

    /**
     * Returns a view for the self-render winners and for the bidding Octopus ad, built with
     * Platform.adTypeDraw. Keys without a branch, such as the bidding KuaiShoString ad that
     * ShowDrawFeed shows through showDrawAd, get null.
     */
    public View getAdView(Context activity) {
        if (TextUtils.equals(PlatformBindResult,Platform.AdGain+Platform.Render)) {
            return AdGainManager.getInstance().createAdView(Platform.adTypeDraw,activity);
        }else if (TextUtils.equals(PlatformBindResult,Platform.MaiMai+Platform.Render)){
            return WangmaiAdManager.getInstance().createAdView(Platform.adTypeDraw,activity);
        }else if (TextUtils.equals(PlatformBindResult,Platform.MeiShuString+Platform.Render)){
            return AdManager.getInstance().createMatchParentNativeAdView(Platform.adTypeDraw,activity);
        }else if (TextUtils.equals(PlatformBindResult,Platform.OctopusCodeStrng+Platform.Render)) {
            return OctopusAdManager.getInstance().getNativeFeedView(Platform.adTypeDraw,activity);
        }else if (TextUtils.equals(PlatformBindResult,Platform.TencentString+Platform.Render)) {
            // TencentString+Render is matched explicitly but yields no view here.
            return null;
        }else if (TextUtils.equals(PlatformBindResult,Platform.KuaiShoString+Platform.Render)) {
           return  KuaiShoInitManager.getInstance().createNativeViewMatchAll(Platform.adTypeDraw, activity) ;
        }else if (TextUtils.equals(PlatformBindResult,Platform.OctopusCodeStrng)) {
            return OctopusAdManager.getInstance().getNativeFeedView(Platform.adTypeDraw,activity);
        }
        return null;
    }


    /**
     * Per-platform report maps. Each is created by its platform's load method from hashMapLog and
     * then written by every callback (comportment, error fields), which is why most reports copy
     * it into a fresh map before adding evalue.
     */
    public HashMap kuaishoReportParams;
    public HashMap kuaishoRenderReportParams;
    public HashMap adGainReportParams;
    public HashMap maiMaiReportParams;
    public HashMap meiShuReportParams;
    public HashMap tencentReportParams;
    public HashMap octopusReportParams;
    public HashMap octopusRenderReportParams;
    public HashMap mentaReportParams;
    public HashMap bidResultCache;
    public HashMap lossReportCache;
    public HashMap winReportCache;
    /**
     * Copy of ecpmMap taken in the no-argument judgeBindResult; in external mode a loser that has
     * not reported yet posts the local winner's price from it.
     */
    public HashMap<String, Integer> PlatformBidPriceSnapshot;
    /**
     * Platform key to price for the current comparison, rebuilt on each no-argument
     * judgeBindResult call; keys are plain platform names for bidding ads and name plus
     * Platform.Render for self-render ads.
     */
    public HashMap<String, Integer> ecpmMap;
    /**
     * Static, so it outlives any instance; loadOctopuCode removes its key at the start of each
     * load and the completion callback adds it back.
     */
    public static List<String> reportedPlatforms = new ArrayList<>();

    /**
     * Local comparison among ads that have finished loading. Bidding prices are collected first,
     * then self-render prices when the slot's getOpenRender is "1", and the candidate list gains
     * the Render keys in that same step so each render judge method can find its own key. Every
     * judge method then runs, each returning early when its key is absent from the list or its ad
     * object is null.
     */
    @Override
    public void judgeBindResult() {
        // 汇总各平台出价，取最高的两个参与比价
        List<String> list = slotObj.getBinding().stream().map(Binding::getType).collect(Collectors.toList());
        // A fresh map per call so prices from a previous comparison cannot leak into this one.
        ecpmMap = new HashMap<>();
        collectOctopusBidPrice();
        collectKuaishoBidPrice();
        // The self-render collectors only run with open render enabled; without it their keys are
        // never priced, and their judge methods return at the list check.
        if (TextUtils.equals(slotObj.getOpenRender(),"1")){
            list.addAll(slotObj.getSelfRenderBidObj().stream().map(bin->{
                return bin.getType()+Platform.Render;
            }).collect(Collectors.toList()));
            ecpmSelfKuaisho();
            collectMeiShuRenderPrice();
            collectAdGainRenderPrice();
            ecpmSelfMaiMai();
            collectOctopusRenderPrice();
            collectMentaRenderPrice();
        }
        // Taken before any judge method runs, so later external overloads can still report the
        // local winner's price after PlatformBindResult has been replaced.
        PlatformBidPriceSnapshot = new HashMap<>();
        PlatformBidPriceSnapshot.putAll(ecpmMap);
        // The key under MathUtils.firstvalue becomes the winner and the key under secondvalue is
        // what the winner's judge method prices as the runner-up. Example: ecpmMap {KuaiShoString:
        // 500, MaiMai+Render: 300} with KuaiShoString under firstvalue and MaiMai+Render under
        // secondvalue; judgeBindResultKuaisho calls getSucuressPrice(500, 300, ...) and
        // judgeBindResultMaiMaiRender takes its loss path.
        HashMap<Object, Object> topTwoKeys = MathUtils.getTopTwoKeys(ecpmMap);
        // PlatformBindResultLocal keeps the local winner after an external overload rewrites
        // PlatformBindResult; the loss paths compare against it to decide which report to post.
        PlatformBindResult = (String) topTwoKeys.get(MathUtils.firstvalue);
        PlatformBindResultLocal = (String) topTwoKeys.get(MathUtils.firstvalue);
        judgeBindResultKuaisho(list, ecpmMap, topTwoKeys);
        judgeBindResultOctopus(list, ecpmMap, topTwoKeys);
        judgeBindResultKuaishoRender(list, ecpmMap, topTwoKeys);
        judgeBindResultAdGinRender(list, ecpmMap, topTwoKeys);
        judgeBindResultMaiMaiRender(list, ecpmMap, topTwoKeys);
        judgeBindResultMeiShuRender(list, ecpmMap, topTwoKeys);
        judgeBindResultOctopusRender(list, ecpmMap, topTwoKeys);
        judgeBindResultMentaRender(list, ecpmMap, topTwoKeys);
    }

    /**
     * Win or loss handling for the bidding KuaiShoString draw ad, given the candidate list, the
     * price map and the map holding the first and second keys. On a win it fixes ecpm when getMfg
     * is "1", passes the winner's price and the settlement price from getSucuressPrice to
     * setBidEcpm, and raises onAdLoaded. On a loss it reports an exposure failure to the ad and
     * posts a report; the whole loss path shares one try, so a failing notice also skips the
     * report.
     */
    @Override
    public void judgeBindResultKuaisho(List<String> PlatformBidList, HashMap<String, Integer> PlatformBidInfoList, HashMap<Object, Object> bindInfoList) {
        if (!PlatformBidList.contains(Platform.KuaiShoString)) return;
        // With no draw ad held there is nothing to notify, so neither path runs, including the
        // loss report.
        if (KuaiShoInitManager.getInstance().getDrawAd()!=null){
        if (Platform.KuaiShoString.equals(PlatformBindResult)) {


            try {
                // ecpm keeps the winner's price as text; it is filled only when the slot's getMfg
                // is "1".
                if (slotObj.getMfg().equals("1")){
                ecpm = StringToDecimalConverter.extractDecimalFromString(KuaiShoInitManager.getInstance().getDrawAd().getECPM());
                }
                // Runner-up price: bindInfoList's secondvalue key is looked up in
                // PlatformBidInfoList, and 0 is used when that key is missing, null or has no
                // price. Example: first KuaiShoString at 500, second OctopusCodeStrng at 300 gives
                // getSucuressPrice(500, 300, slotObj, KuaiShoString); with one bidder only it gets
                // (500, 0).
                int winEep= StringToDecimalConverter.getSucuressPrice(PlatformBidInfoList.get(PlatformBindResult),bindInfoList.containsKey(MathUtils.secondvalue)&&bindInfoList.get(MathUtils.secondvalue)!=null&&PlatformBidInfoList.containsKey(bindInfoList.get(MathUtils.secondvalue)) ?PlatformBidInfoList.get(bindInfoList.get(MathUtils.secondvalue)):0,slotObj,Platform.KuaiShoString) ;
                KuaiShoInitManager.getInstance().getDrawAd().setBidEcpm(PlatformBidInfoList.get(PlatformBindResult),winEep);
            }catch (Exception e){}



            // Outside the try, so onAdLoaded still fires when the price notice above throws.
            if (drawFeedListener != null) {
                drawFeedListener.onAdLoaded();
            }
            if (Platform.isDebug)
                Log.e(TAG, "快手  竞价成功");
        } else {
            try {
                // An exposure-failure notice is only sent when this platform had a price in the
                // map; the winning price it carries comes from biddingFailurePrice, which also
                // receives kuaishoReportParams.
                if (PlatformBidInfoList.containsKey(Platform.KuaiShoString)) {

                    AdExposureFailedReason adExposureFailedReason = new AdExposureFailedReason();
                    adExposureFailedReason.setWinEcpm(StringToDecimalConverter.biddingFailurePrice(PlatformBidInfoList.get(PlatformBindResult), PlatformBidInfoList.get(Platform.KuaiShoString), slotObj, Platform.KuaiShoString,kuaishoReportParams));
                    adExposureFailedReason.setAdnMaterialType(7);
                    adExposureFailedReason.setAdnName("other");
                    adExposureFailedReason.setAdnType(2);
                    KuaiShoInitManager.getInstance().getDrawAd().reportAdExposureFailed(2, adExposureFailedReason);

                }
                // Loss report rules shared by every judge method: only a platform that actually
                // loaded reports. It posts and joins bindFaileList when it is already in that
                // list, when the comparison is local (isGrmolCSJ false), or when it was the local
                // winner. Local mode posts MODE_EIGHTH with the winner's price; external mode
                // posts MODE_NINTH with localSoucePrice and winType. Otherwise, an external result
                // for a local loser that has not reported, it posts MODE_EIGHTH with the local
                // winner's snapshot price and is not added.
                if (bindhaveLoadSucess.contains(Platform.KuaiShoString)) {
                    if (bindFaileList.contains(Platform.KuaiShoString) ||
                            !isGrmolCSJ||
                            TextUtils.equals(PlatformBindResultLocal, Platform.KuaiShoString)) {
                        // Trace: in a local round KuaiShoString loses to 500, posts MODE_EIGHTH
                        // with evalue 500 and joins bindFaileList; a later external price of 650
                        // finds it in the list, so it posts MODE_NINTH with evalue 650.0 and
                        // adnWinCode set to winType.
                        kuaishoReportParams.put("comportment",isGrmolCSJ ? AdConfigLoader.MODE_NINTH:AdConfigLoader.MODE_EIGHTH);
                        // The shared map is copied so evalue and adnWinCode do not linger in
                        // kuaishoReportParams; the comportment written just above does stay there.
                        HashMap params = new HashMap();
                        params.putAll(kuaishoReportParams);
                        if (isGrmolCSJ) {
                            params.put("evalue", localSoucePrice);
                            params.put("adnWinCode",winType);
                        } else if (PlatformBidInfoList.containsKey(PlatformBindResult)) {
                            params.put("evalue", PlatformBidInfoList.get(PlatformBindResult));
                        }
                        AdConfigLoader.postInitReport(params, context);
                        bindFaileList.add(Platform.KuaiShoString);

                    } else {
                        // Reached only in external mode for a platform that had not reported;
                        // without a snapshot price for the local winner nothing is posted.
                        if (PlatformBidPriceSnapshot.containsKey(PlatformBindResultLocal)) {

                            kuaishoReportParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                            HashMap params = new HashMap();
                            params.putAll(kuaishoReportParams);
                            params.put("evalue", PlatformBidPriceSnapshot.get(PlatformBindResultLocal));
                            AdConfigLoader.postInitReport(params, context);

                        }
                    }

                }
                if (Platform.isDebug)
                    Log.e(TAG, "快手  竞价失败");
            } catch (Exception e) {
            }

        }
    }else{
        return ;
    }
    }


    /**
     * Same flow as judgeBindResultKuaisho for the bidding Octopus draw ad: the win notice is
     * sendWinNotice(winEep), ecpm comes from getDrawAd().getPrice(), and the loss notice is
     * sendLossNotice.
     */
    @Override
    public void judgeBindResultOctopus(List<String> PlatformBidList, HashMap<String, Integer> PlatformBidInfoList, HashMap<Object, Object> bindInfoList) {
        if (!PlatformBidList.contains(Platform.OctopusCodeStrng)) return;
        // Gated on the held draw ad; if it is null neither the win notice nor the loss report
        // runs.
        if (OctopusAdManager.getInstance().getDrawAd()!=null){


        if (Platform.OctopusCodeStrng.equals(PlatformBindResult)) {



            try {
                if (slotObj.getMfg().equals("1")){
                ecpm = StringToDecimalConverter.extractDecimalFromString(OctopusAdManager.getInstance().getDrawAd().getPrice());
                }
                // Same runner-up rule as the other judges, with OctopusCodeStrng as the bidder
                // code given to getSucuressPrice.
                int winEep = StringToDecimalConverter.getSucuressPrice(PlatformBidInfoList.get(PlatformBindResult),bindInfoList.containsKey(MathUtils.secondvalue)&&bindInfoList.get(MathUtils.secondvalue)!=null&&PlatformBidInfoList.containsKey(bindInfoList.get(MathUtils.secondvalue)) ?PlatformBidInfoList.get(bindInfoList.get(MathUtils.secondvalue)):0,slotObj,Platform.OctopusCodeStrng) ;
                OctopusAdManager.getInstance().getDrawAd().sendWinNotice(winEep);

            }catch (Exception e){}

            if (drawFeedListener != null) {
                drawFeedListener.onAdLoaded();
            }
            if (Platform.isDebug)
                Log.e(TAG, "章鱼  竞价成功");
        } else {
            try {
                // The loss notice carries the winning price from biddingFailurePrice with code
                // "1002" when this ad had loaded and "1005" otherwise, both with reason text
                // "OTHER".
                if (PlatformBidInfoList.containsKey(Platform.OctopusCodeStrng)) {
                    if (bindhaveLoadSucess.contains(Platform.OctopusCodeStrng)) {
                        OctopusAdManager.getInstance().getDrawAd().sendLossNotice(StringToDecimalConverter.biddingFailurePrice(PlatformBidInfoList.get(PlatformBindResult), PlatformBidInfoList.get(Platform.OctopusCodeStrng), slotObj, Platform.OctopusCodeStrng,octopusReportParams), "1002", "OTHER");
                    } else {
                        OctopusAdManager.getInstance().getDrawAd().sendLossNotice(StringToDecimalConverter.biddingFailurePrice(PlatformBidInfoList.get(PlatformBindResult), PlatformBidInfoList.get(Platform.OctopusCodeStrng), slotObj, Platform.OctopusCodeStrng,octopusReportParams), "1005", "OTHER");

                    }

                }
                // Report rules are the ones described in judgeBindResultKuaisho, keyed by
                // OctopusCodeStrng in both bindhaveLoadSucess and bindFaileList.
                if (bindhaveLoadSucess.contains(Platform.OctopusCodeStrng)) {
                    if (bindFaileList.contains(Platform.OctopusCodeStrng) ||
                            !isGrmolCSJ||
                            TextUtils.equals(PlatformBindResultLocal, Platform.OctopusCodeStrng)) {
                        octopusReportParams.put("comportment",isGrmolCSJ ? AdConfigLoader.MODE_NINTH:AdConfigLoader.MODE_EIGHTH);
                        HashMap params = new HashMap();
                        params.putAll(octopusReportParams);
                        if (isGrmolCSJ) {
                            params.put("evalue", localSoucePrice);
                            params.put("adnWinCode",winType);
                        } else if (PlatformBidInfoList.containsKey(PlatformBindResult)) {
                            params.put("evalue", PlatformBidInfoList.get(PlatformBindResult));
                        }
                        AdConfigLoader.postInitReport(params, context);
                        bindFaileList.add(Platform.OctopusCodeStrng);

                    } else {
                        if (PlatformBidPriceSnapshot.containsKey(PlatformBindResultLocal)) {

                            octopusReportParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                            HashMap params = new HashMap();
                            params.putAll(octopusReportParams);
                            params.put("evalue", PlatformBidPriceSnapshot.get(PlatformBindResultLocal));
                            AdConfigLoader.postInitReport(params, context);

                        }
                    }

                }
                if (Platform.isDebug)
                    Log.e(TAG, "章鱼  竞价失败");
            } catch (Exception e) {
            }

        }

    }else{
        return ;
    }
    }

    /**
     * Self-render counterpart of judgeBindResultKuaisho, keyed by KuaiShoString+Render and driven
     * through getNativeAd. The load-success check uses the plain KuaiShoString in
     * openRenderLoadSucess, because the self-render load callback stores plain names there, while
     * the price map, bindFaileList and PlatformBindResult use the Render key.
     */
    @Override
    public void judgeBindResultKuaishoRender(List<String> PlatformBidList, HashMap<String, Integer> PlatformBidInfoList, HashMap<Object, Object> bindInfoList) {
        if (!PlatformBidList.contains(Platform.KuaiShoString+Platform.Render)) return;
        if (KuaiShoInitManager.getInstance().getNativeAd()!=null){
        if ((Platform.KuaiShoString+Platform.Render).equals(PlatformBindResult)) {

            try {
                // Null checks on slotObj and getMfg let the win path continue to the notice when
                // the slot has no mfg value.
                if (slotObj!=null&&slotObj.getMfg()!=null&&slotObj.getMfg().equals("1")){
                ecpm = StringToDecimalConverter.extractDecimalFromString(KuaiShoInitManager.getInstance().getNativeAd().getECPM());
                }
                int winEep= StringToDecimalConverter.getSucuressPrice(PlatformBidInfoList.get(PlatformBindResult),bindInfoList.containsKey(MathUtils.secondvalue)&&bindInfoList.get(MathUtils.secondvalue)!=null&&PlatformBidInfoList.containsKey(bindInfoList.get(MathUtils.secondvalue)) ?PlatformBidInfoList.get(bindInfoList.get(MathUtils.secondvalue)):0,slotObj,Platform.KuaiShoString) ;
                KuaiShoInitManager.getInstance().getNativeAd().setBidEcpm(PlatformBidInfoList.get(PlatformBindResult),winEep);
            }catch (Exception e){}

            if (drawFeedListener != null) {
                drawFeedListener.onAdLoaded();
            }
            if (Platform.isDebug)
                Log.e(TAG, "judgeBindResult     快手 竞价成功");
        } else {
            try {
                // The price is looked up under the Render key, but biddingFailurePrice is given
                // the plain KuaiShoString as platform together with the render report map.
                if (PlatformBidInfoList.containsKey(Platform.KuaiShoString+Platform.Render)) {

                    AdExposureFailedReason adExposureFailedReason = new AdExposureFailedReason();
                    adExposureFailedReason.setWinEcpm(StringToDecimalConverter.biddingFailurePrice(PlatformBidInfoList.get(PlatformBindResult), PlatformBidInfoList.get(Platform.KuaiShoString+Platform.Render), slotObj, Platform.KuaiShoString,kuaishoRenderReportParams));
                    adExposureFailedReason.setAdnMaterialType(7);
                    adExposureFailedReason.setAdnName("other");
                    adExposureFailedReason.setAdnType(2);
                    KuaiShoInitManager.getInstance().getNativeAd().reportAdExposureFailed(2, adExposureFailedReason);

                }
                // Only a render ad that loaded posts a report, by the same rules as the bidding
                // judges; the debug log sits inside this check too.
                if (openRenderLoadSucess.contains(Platform.KuaiShoString)) {
                    if (bindFaileList.contains(Platform.KuaiShoString+Platform.Render) ||
                            !isGrmolCSJ||
                            TextUtils.equals(PlatformBindResultLocal, Platform.KuaiShoString+Platform.Render)) {
                        kuaishoRenderReportParams.put("comportment",isGrmolCSJ ? AdConfigLoader.MODE_NINTH:AdConfigLoader.MODE_EIGHTH);
                        HashMap params = new HashMap();
                        params.putAll(kuaishoRenderReportParams);
                        if (isGrmolCSJ) {
                            params.put("evalue", localSoucePrice);
                            params.put("adnWinCode",winType);
                        } else if (PlatformBidInfoList.containsKey(PlatformBindResult)) {
                            params.put("evalue", PlatformBidInfoList.get(PlatformBindResult));
                        }
                        AdConfigLoader.postInitReport(params, context);
                        bindFaileList.add(Platform.KuaiShoString+Platform.Render);

                    } else {
                        if (PlatformBidPriceSnapshot.containsKey(PlatformBindResultLocal)) {

                            kuaishoRenderReportParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                            HashMap params = new HashMap();
                            params.putAll(kuaishoRenderReportParams);
                            params.put("evalue", PlatformBidPriceSnapshot.get(PlatformBindResultLocal));
                            AdConfigLoader.postInitReport(params, context);

                        }
                    }
                    if (Platform.isDebug)
                        Log.e(TAG, "judgeBindResult     快手自渲染 竞价失败");
                }
            } catch (Exception e) {
            }

        }
    }else{
        return ;
    }
    }






    /**
     * Adds the bidding Octopus price only when its load callback recorded success and the manager
     * still holds a response, so an ad that never loaded cannot enter the comparison.
     */
    private void collectOctopusBidPrice(){
        if (bindhaveLoadSucess.contains(Platform.OctopusCodeStrng)&&OctopusAdManager.getInstance().getNativeAdResponse()!=null){
            ecpmMap.put(Platform.OctopusCodeStrng,OctopusAdManager.getInstance().getNativeAdResponse().getPrice());
        }
    }


    /**
     * Same gate for the bidding KuaiShoString draw ad, priced by its getECPM.
     */
    private void collectKuaishoBidPrice() {
        if (bindhaveLoadSucess.contains(Platform.KuaiShoString)&&KuaiShoInitManager.getInstance().getDrawAd()!=null){
            ecpmMap.put(Platform.KuaiShoString,KuaiShoInitManager.getInstance().getDrawAd().getECPM());
        }
    }

    /**
     * Self-render collectors key the map by name plus Platform.Render but check
     * openRenderLoadSucess with the plain name, matching what the load callbacks store.
     */
    private void collectAdGainRenderPrice() {
        if (openRenderLoadSucess.contains(Platform.AdGain)&&AdGainManager.getInstance().getAdGainAd()!=null&&AdGainManager.getInstance().getAdGainAd()!=null){
            ecpmMap.put(Platform.AdGain+Platform.Render,AdGainManager.getInstance().getAdGainAd().getPrice());
        }
    }

    /**
     * The MeiShuString price is derived from the held native ad by
     * ParameterUtils.getMeiShuiRecyclerAdDatadECPM.
     */
    private void collectMeiShuRenderPrice() {
        if (openRenderLoadSucess.contains(Platform.MeiShuString)&&AdManager.getInstance().getNativeAd()!=null&&AdManager.getInstance().getNativeAd()!=null){
            ecpmMap.put(Platform.MeiShuString+Platform.Render,ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd()));
        }

    }

    /**
     * The MaiMai render price comes from the native object held by WangmaiAdManager.
     */
    private void ecpmSelfMaiMai() {
        if (openRenderLoadSucess.contains(Platform.MaiMai)&&WangmaiAdManager.getInstance().getNativePot()!=null&&WangmaiAdManager.getInstance().getNativePot()!=null){
            ecpmMap.put(Platform.MaiMai+Platform.Render,WangmaiAdManager.getInstance().getNativePot().getECPM());
        }
    }

    /**
     * The price is cast to int, so any fraction is dropped: a price of 12.8 enters the map as 12.
     */
    private void collectMentaRenderPrice() {
        if (openRenderLoadSucess.contains(Platform.Menta)&&VlionAdManager.getInstance().nativeAdvert()!=null&&VlionAdManager.getInstance().nativeAdvert()!=null){
            ecpmMap.put(Platform.Menta+Platform.Render,(int)VlionAdManager.getInstance().nativeAdvert().getVlionNativeAdData().getPrice());
        }
    }

    /**
     * Reads the same getNativeAdResponse object as the bidding Octopus collector, but stores it
     * under the Render key.
     */
    private void collectOctopusRenderPrice() {
        if (openRenderLoadSucess.contains(Platform.OctopusCodeStrng)&&OctopusAdManager.getInstance().getNativeAdResponse()!=null&&OctopusAdManager.getInstance().getNativeAdResponse()!=null){
            ecpmMap.put(Platform.OctopusCodeStrng+Platform.Render,OctopusAdManager.getInstance().getNativeAdResponse().getPrice());
        }
    }

    /**
     * The KuaiShoString render price comes from the held native ad's getECPM.
     */
    private void ecpmSelfKuaisho() {
        if (openRenderLoadSucess.contains(Platform.KuaiShoString)&& KuaiShoInitManager.getInstance().getNativeAd()!=null&&KuaiShoInitManager.getInstance().getNativeAd()!=null){
            ecpmMap.put(Platform.KuaiShoString+Platform.Render,KuaiShoInitManager.getInstance().getNativeAd().getECPM());
        }
    }

    /**
     * Self-render AdGain judge. On a win it sets ecpm, raises onAdLoaded and sends a win
     * notification whose highestLossPrice is the getSucuressPrice result; the notification sits
     * inside the listener null check, so it goes out only when a listener is set. On a loss, and
     * only if the ad loaded (plain AdGain in openRenderLoadSucess), it sends a loss notification
     * with the winning price and a fixed thirdMediation label, then applies the shared report
     * rules.
     */
    @Override
    public void judgeBindResultAdGinRender(List<String> PlatformBidList, HashMap<String, Integer> PlatformBidInfoList, HashMap<Object, Object> bindInfoList) {
        if (!PlatformBidList.contains(Platform.AdGain+Platform.Render)) return;
        if (AdGainManager.getInstance().getAdGainAd()!=null){
        if ((Platform.AdGain+Platform.Render).equals(PlatformBindResult)) {

            if (slotObj!=null&&slotObj.getMfg()!=null&&slotObj.getMfg().equals("1")){
            ecpm = StringToDecimalConverter.extractDecimalFromString(AdGainManager.getInstance().getAdGainAd().getPrice());
            }
            // onAdLoaded is raised before the notification, so the caller may already be showing
            // the ad when the win notice is sent.
            if (drawFeedListener != null) {
                drawFeedListener.onAdLoaded();
                try {
                    int winEep= StringToDecimalConverter.getSucuressPrice(PlatformBidInfoList.get(PlatformBindResult),bindInfoList.containsKey(MathUtils.secondvalue)&&bindInfoList.get(MathUtils.secondvalue)!=null&&PlatformBidInfoList.containsKey(bindInfoList.get(MathUtils.secondvalue)) ?PlatformBidInfoList.get(bindInfoList.get(MathUtils.secondvalue)):0,slotObj,Platform.AdGain) ;
                    HashMap params = new HashMap();
                    params.put("highestLossPrice",winEep);
                    AdGainManager.getInstance().getAdGainAd().sendWinNotification(params);
                }catch (Exception e){}
            }
        } else {
            // The outer try keeps any exception in the loss path from reaching judgeBindResult and
            // stopping the judge methods after this one.
            try {
                if (openRenderLoadSucess.contains(Platform.AdGain)) {
                    if (PlatformBidInfoList.containsKey(Platform.AdGain+Platform.Render)) {
                        // An inner try lets a failed loss notification still fall through to the
                        // report below.
                        try {
                            HashMap hashMap = new HashMap();
                            hashMap.put("winPrice",StringToDecimalConverter.biddingFailurePrice(PlatformBidInfoList.get(PlatformBindResult), PlatformBidInfoList.get(Platform.AdGain+Platform.Render), slotObj, Platform.AdGain,adGainReportParams));
                            hashMap.put("thirdMediation","其他");
                            AdGainManager.getInstance().getAdGainAd().sendLossNotification(hashMap) ;
                        }catch (Exception e){}
                    }
                    // Report rules as in judgeBindResultKuaisho, keyed by AdGain+Render in
                    // bindFaileList and PlatformBindResultLocal.
                    if (bindFaileList.contains(Platform.AdGain+Platform.Render) ||
                            !isGrmolCSJ ||
                            TextUtils.equals(PlatformBindResultLocal, Platform.AdGain+Platform.Render) ) {
                        adGainReportParams.put("comportment",isGrmolCSJ ? AdConfigLoader.MODE_NINTH:AdConfigLoader.MODE_EIGHTH);
                        HashMap params = new HashMap();
                        params.putAll(adGainReportParams);
                        if (isGrmolCSJ){
                            params.put("evalue",localSoucePrice);
                            params.put("adnWinCode",winType);
                        }else if (PlatformBidInfoList.containsKey(PlatformBindResult)){
                            params.put("evalue",PlatformBidInfoList.get(PlatformBindResult));
                        }
                        AdConfigLoader.postInitReport(params,context);
                        bindFaileList.add(Platform.AdGain+Platform.Render);

                    }else {
                        if (PlatformBidPriceSnapshot.containsKey(PlatformBindResultLocal)) {

                            adGainReportParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                            HashMap params = new HashMap();
                            params.putAll(adGainReportParams);
                            params.put("evalue",PlatformBidPriceSnapshot.get(PlatformBindResultLocal));
                            AdConfigLoader.postInitReport(params,context);

                        }
                    }
                    if (Platform.isDebug)
                        Log.e(TAG, "AdGain   竞价失败");
                }
            }catch (Exception e){}
        }
    }else{
        return ;
    }
    }

    /**
     * Self-render MaiMai judge. On a win it sets ecpm from getNativePot().getECPM() when getMfg is
     * "1", raises onAdLoaded and sends a win notification carrying an empty Bundle, so no price
     * goes with it. On a loss no SDK notice is sent at all; only the shared report rules apply.
     */
    @Override
    public void judgeBindResultMaiMaiRender(List<String> PlatformBidList, HashMap<String, Integer> PlatformBidInfoList, HashMap<Object, Object> bindInfoList) {
        if (!PlatformBidList.contains(Platform.MaiMai+Platform.Render)) return;
        if (WangmaiAdManager.getInstance().getNativePot()!=null){
        if ((Platform.MaiMai+Platform.Render).equals(PlatformBindResult)) {


            if (slotObj!=null&&slotObj.getMfg()!=null&&slotObj.getMfg().equals("1")){
            ecpm = StringToDecimalConverter.extractDecimalFromString(WangmaiAdManager.getInstance().getNativePot().getECPM());
            }
            // As in the AdGain judge, the win notification is only sent when a listener is set.
            if (drawFeedListener != null) {
                drawFeedListener.onAdLoaded();
                Bundle extras = new Bundle();
                WangmaiAdManager.getInstance().getNativePot().sendWinNotificationWithInfo(extras);
            }
        } else {
            try {
                // Only a MaiMai render ad that loaded posts a report.
                if (openRenderLoadSucess.contains(Platform.MaiMai)) {

                    if (bindFaileList.contains(Platform.MaiMai+Platform.Render) ||
                            !isGrmolCSJ||
                            TextUtils.equals(PlatformBindResultLocal, Platform.MaiMai+Platform.Render)) {
                        maiMaiReportParams.put("comportment",isGrmolCSJ ? AdConfigLoader.MODE_NINTH:AdConfigLoader.MODE_EIGHTH);
                        HashMap params = new HashMap();
                        params.putAll(maiMaiReportParams);
                        if (isGrmolCSJ){
                            // In external mode the price is truncated to int and formatted by
                            // ParameterUtils.getStringEcpm, unlike the Kuaisho, Octopus, AdGain
                            // and MeiShu judges, which post the double: 650.7 becomes
                            // getStringEcpm(650).
                            params.put("evalue", ParameterUtils.getStringEcpm((int)localSoucePrice));
                            params.put("adnWinCode",winType);
                        }else if (PlatformBidInfoList.containsKey(PlatformBindResult)){
                            params.put("evalue",PlatformBidInfoList.get(PlatformBindResult));
                        }
                        AdConfigLoader.postInitReport(params,context);
                        bindFaileList.add(Platform.MaiMai+Platform.Render);

                    }else {
                        if (PlatformBidPriceSnapshot.containsKey(PlatformBindResultLocal)) {

                            maiMaiReportParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                            HashMap params = new HashMap();
                            params.putAll(maiMaiReportParams);
                            params.put("evalue",PlatformBidPriceSnapshot.get(PlatformBindResultLocal));
                            AdConfigLoader.postInitReport(params,context);

                        }
                    }
                    if (Platform.isDebug)
                        Log.e(TAG, "maimai   竞价失败");
                }
            }catch (Exception e){}
        }
    }else{
        return ;
    }
    }

    /**
     * Self-render MeiShuString judge. On a win it sends the win notification before onAdLoaded,
     * with expectCostPrice set to the winner's own price and highestLossPrice from
     * getSucuressPrice; this win path has no try around it, unlike the other judges. On a loss it
     * sends a loss notification and then applies the shared report rules.
     */
    @Override
    public void judgeBindResultMeiShuRender(List<String> PlatformBidList, HashMap<String, Integer> PlatformBidInfoList, HashMap<Object, Object> bindInfoList) {
        if (!PlatformBidList.contains(Platform.MeiShuString+Platform.Render)) return;
        if (AdManager.getInstance().getNativeAd()!=null){
        if ((Platform.MeiShuString+Platform.Render).equals(PlatformBindResult)) {
            // Runner-up rule as in the other judges: the secondvalue key's price when present,
            // else 0, with MeiShuString as the bidder code.
            int winEep= StringToDecimalConverter.getSucuressPrice(PlatformBidInfoList.get(PlatformBindResult),bindInfoList.containsKey(MathUtils.secondvalue)&&bindInfoList.get(MathUtils.secondvalue)!=null&&PlatformBidInfoList.containsKey(bindInfoList.get(MathUtils.secondvalue)) ?PlatformBidInfoList.get(bindInfoList.get(MathUtils.secondvalue)):0,slotObj,Platform.MeiShuString) ;
            HashMap params = new HashMap();
            params.put("expectCostPrice",PlatformBidInfoList.get(PlatformBindResult));
            params.put("highestLossPrice",winEep);
            AdManager.getInstance().getNativeAd().sendWinNotification(params);
            // ecpm is extracted from the ParameterUtils price only after the win notification has
            // gone out.
            if (slotObj!=null&&slotObj.getMfg()!=null&&slotObj.getMfg().equals("1")){
            ecpm = StringToDecimalConverter.extractDecimalFromString(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd()));
            }
            if (drawFeedListener != null) {
                drawFeedListener.onAdLoaded();
            }

            if (Platform.isDebug)
                Log.e(TAG, "judgeBindResult     美数 竞价成功");
        } else {
            try {
                // The loss notification carries adnId "2" and the winning price from
                // biddingFailurePrice; lossReason is 1 when this ad had loaded and 10001
                // otherwise.
                if (PlatformBidInfoList.containsKey(Platform.MeiShuString+Platform.Render)) {
                    HashMap params = new HashMap();
                    params.put("adnId", "2");
                    params.put("winPrice",StringToDecimalConverter.biddingFailurePrice(PlatformBidInfoList.get(PlatformBindResult), PlatformBidInfoList.get(Platform.MeiShuString+Platform.Render), slotObj, Platform.MeiShuString,meiShuReportParams));
                    if (openRenderLoadSucess.contains(Platform.MeiShuString)) {
                        params.put("lossReason", 1);
                        AdManager.getInstance().getNativeAd().sendLossNotification(params);
                    } else {
                        params.put("lossReason", 10001) ;
                        AdManager.getInstance().getNativeAd().sendLossNotification(params);
                    }
                }
                // Report rules as in judgeBindResultKuaisho, keyed by MeiShuString+Render.
                if (openRenderLoadSucess.contains(Platform.MeiShuString)) {
                    if (bindFaileList.contains(Platform.MeiShuString+Platform.Render) ||
                            !isGrmolCSJ ||
                            TextUtils.equals(PlatformBindResultLocal, Platform.MeiShuString+Platform.Render)) {
                        meiShuReportParams.put("comportment",isGrmolCSJ ? AdConfigLoader.MODE_NINTH:AdConfigLoader.MODE_EIGHTH);
                        HashMap params = new HashMap();
                        params.putAll(meiShuReportParams);
                        if (isGrmolCSJ){
                            params.put("evalue",localSoucePrice);
                            params.put("adnWinCode",winType);
                        }else if (PlatformBidInfoList.containsKey(PlatformBindResult)){
                            params.put("evalue",PlatformBidInfoList.get(PlatformBindResult));
                        }
                        AdConfigLoader.postInitReport(params,context);
                        bindFaileList.add(Platform.MeiShuString+Platform.Render);

                    }else {
                        if (PlatformBidPriceSnapshot.containsKey(PlatformBindResultLocal)) {

                            meiShuReportParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                            HashMap params = new HashMap();
                            params.putAll(meiShuReportParams);
                            params.put("evalue",PlatformBidPriceSnapshot.get(PlatformBindResultLocal));
                            AdConfigLoader.postInitReport(params,context);

                        }
                    }
                    if (Platform.isDebug)
                        Log.e(TAG, "judgeBindResult     美数 竞价失败");
                }
            }catch (Exception e){}
        }
    }else{
        return ;
    }
    }

    /**
     * Self-render Octopus judge. It is gated on getNativeAdResponse but sends its notices through
     * getNativeAd. On a win it sends sendWinNotice(winEep) and then sets ecpm; on a loss it sends
     * sendLossNotice with "1002" or "1005" as in the bidding Octopus judge, then applies the
     * shared report rules.
     */
    private void judgeBindResultOctopusRender(List<String> PlatformBidList, HashMap<String, Integer> PlatformBidInfoList, HashMap<Object, Object> bindInfoList) {
        if (!PlatformBidList.contains(Platform.OctopusCodeStrng+Platform.Render)) return;
        if (OctopusAdManager.getInstance().getNativeAdResponse()!=null){
        if ((Platform.OctopusCodeStrng+Platform.Render).equals(PlatformBindResult)) {
            try {
                // Same runner-up rule; the bidder code is the plain OctopusCodeStrng, not the
                // Render key.
                int winEep= StringToDecimalConverter.getSucuressPrice(PlatformBidInfoList.get(PlatformBindResult),bindInfoList.containsKey(MathUtils.secondvalue)&&bindInfoList.get(MathUtils.secondvalue)!=null&&PlatformBidInfoList.containsKey(bindInfoList.get(MathUtils.secondvalue)) ?PlatformBidInfoList.get(bindInfoList.get(MathUtils.secondvalue)):0,slotObj,Platform.OctopusCodeStrng) ;
                OctopusAdManager.getInstance().getNativeAd().sendWinNotice(winEep);
                if (slotObj!=null&&slotObj.getMfg()!=null&&slotObj.getMfg().equals("1")){
                ecpm = StringToDecimalConverter.extractDecimalFromString(OctopusAdManager.getInstance().getNativeAd().getPrice());
                }
            }catch (Exception e){}
            // Outside the try, so onAdLoaded fires even if the win notice or the price extraction
            // throws.
            if (drawFeedListener != null) {
                drawFeedListener.onAdLoaded();
            }
        } else {
            try {
                // The loss notice needs a price under the Render key; a render ad that never
                // loaded has no price and gets no notice.
                if (PlatformBidInfoList.containsKey(Platform.OctopusCodeStrng+Platform.Render)) {
                    if (openRenderLoadSucess.contains(Platform.OctopusCodeStrng)) {
                        OctopusAdManager.getInstance().getNativeAd().sendLossNotice(StringToDecimalConverter.biddingFailurePrice(PlatformBidInfoList.get(PlatformBindResult), PlatformBidInfoList.get(Platform.OctopusCodeStrng+Platform.Render), slotObj, Platform.OctopusCodeStrng,octopusRenderReportParams), "1002", "OTHER");

                    } else {
                        OctopusAdManager.getInstance().getNativeAd().sendLossNotice(StringToDecimalConverter.biddingFailurePrice(PlatformBidInfoList.get(PlatformBindResult), PlatformBidInfoList.get(Platform.OctopusCodeStrng+Platform.Render), slotObj, Platform.OctopusCodeStrng,octopusRenderReportParams), "1005", "OTHER");

                    }
                }



                // Report rules as in judgeBindResultKuaisho, with the Render key in bindFaileList
                // and the plain key in openRenderLoadSucess.
                if (openRenderLoadSucess.contains(Platform.OctopusCodeStrng)) {
                    if (bindFaileList.contains(Platform.OctopusCodeStrng+Platform.Render) ||
                            !isGrmolCSJ ||
                            TextUtils.equals(PlatformBindResultLocal, Platform.OctopusCodeStrng+Platform.Render)) {
                        octopusRenderReportParams.put("comportment",isGrmolCSJ ? AdConfigLoader.MODE_NINTH:AdConfigLoader.MODE_EIGHTH);
                        HashMap params = new HashMap();
                        params.putAll(octopusRenderReportParams);
                        if (isGrmolCSJ){
                            params.put("evalue",localSoucePrice);
                            params.put("adnWinCode",winType);
                        }else if (PlatformBidInfoList.containsKey(PlatformBindResult)){
                            params.put("evalue",PlatformBidInfoList.get(PlatformBindResult));
                        }
                        AdConfigLoader.postInitReport(params,context);
                        bindFaileList.add(Platform.OctopusCodeStrng+Platform.Render);

                    }else {
                        if (PlatformBidPriceSnapshot.containsKey(PlatformBindResultLocal)) {

                            octopusRenderReportParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                            HashMap params = new HashMap();
                            params.putAll(octopusRenderReportParams);
                            params.put("evalue",PlatformBidPriceSnapshot.get(PlatformBindResultLocal));
                            AdConfigLoader.postInitReport(params,context);

                        }
                    }
                    if (Platform.isDebug)
                        Log.e(TAG, "judgeBindResult     章鱼 竞价失败");
                }
            }catch (Exception e){}
        }
    }else{
        return ;
    }
    }



    /**
     * Self-render Menta judge, driven through VlionAdManager's native advert. On a win it sets
     * ecpm, tells the advert the win price with VlionBidderSource.OtherReason and posts onAdLoaded
     * to the UI thread. On a loss, and only if the ad loaded, it sends notifyWinPriceFailure with
     * VlionLossReason.BidFailure and applies the shared report rules.
     */
    private void judgeBindResultMentaRender(List<String> PlatformBidList, HashMap<String, Integer> PlatformBidInfoList, HashMap<Object, Object> bindInfoList) {
        if (!PlatformBidList.contains(Platform.Menta+Platform.Render)) return;
        if (VlionAdManager.getInstance().nativeAdvert()!=null){
        if ((Platform.Menta+Platform.Render).equals(PlatformBindResult)) {

            // Here ecpm is String.valueOf of the raw price rather than a value passed through
            // extractDecimalFromString.
            if (slotObj!=null&&slotObj.getMfg()!=null&&slotObj.getMfg().equals("1")){
            ecpm = String.valueOf(VlionAdManager.getInstance().nativeAdvert().getVlionNativeAdData().getPrice());
            }
            try {
                // Both branches call getSucuressPrice with the winner's price; the second argument
                // is the secondvalue key's price when it exists, else 0. Example: winner at 400
                // with runner-up OctopusCodeStrng at 250 gives getSucuressPrice(400, 250, slotObj,
                // Menta).
                int winPrice = bindInfoList.containsKey(MathUtils.secondvalue)&&bindInfoList.get(MathUtils.secondvalue)!=null&&PlatformBidInfoList.containsKey(bindInfoList.get(MathUtils.secondvalue)) ? StringToDecimalConverter.getSucuressPrice(PlatformBidInfoList.get(PlatformBindResult), PlatformBidInfoList.get(bindInfoList.get(MathUtils.secondvalue)), slotObj, Platform.Menta) : StringToDecimalConverter.getSucuressPrice(PlatformBidInfoList.get(PlatformBindResult), 0, slotObj, Platform.Menta);;
                VlionAdManager.getInstance().nativeAdvert().notifyWinPrice(winPrice, VlionBidderSource.OtherReason);
            }catch (Exception e){ VlionAdManager.getInstance().nativeAdvert().notifyWinPrice(0.0, VlionBidderSource.OtherReason);}

            // The listener is invoked through ThreadUtils.runOnUiThread, as in the other Menta
            // callbacks, rather than on the calling thread.
            if (drawFeedListener != null) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        drawFeedListener.onAdLoaded();

                    }
                });
            }
        } else {
            try {

                // Only a Menta render ad that loaded sends the failure notice or posts a report.
                if (openRenderLoadSucess.contains(Platform.Menta)) {

                    if (PlatformBidInfoList.containsKey(Platform.Menta+Platform.Render)) {
                        try {
                            VlionAdManager.getInstance().nativeAdvert().notifyWinPriceFailure(StringToDecimalConverter.biddingFailurePrice(PlatformBidInfoList.get(PlatformBindResult), PlatformBidInfoList.get(Platform.Menta+Platform.Render), slotObj, Platform.Menta,mentaReportParams), VlionBidderSource.OtherReason, VlionLossReason.BidFailure);
                        }catch (Exception e){}
                    }
                    if (bindFaileList.contains(Platform.Menta+Platform.Render) ||
                            !isGrmolCSJ ||
                            TextUtils.equals(PlatformBindResultLocal, Platform.Menta+Platform.Render)) {
                        mentaReportParams.put("comportment",isGrmolCSJ ? AdConfigLoader.MODE_NINTH:AdConfigLoader.MODE_EIGHTH);
                        HashMap params = new HashMap();
                        params.putAll(mentaReportParams);
                        if (isGrmolCSJ){
                            // External mode truncates localSoucePrice to int and formats it with
                            // ParameterUtils.getStringEcpm, as the MaiMai judge does.
                            params.put("evalue",ParameterUtils.getStringEcpm((int)localSoucePrice));
                            params.put("adnWinCode",winType);
                        }else if (PlatformBidInfoList.containsKey(PlatformBindResult)){
                            params.put("evalue",PlatformBidInfoList.get(PlatformBindResult));
                        }
                        AdConfigLoader.postInitReport(params,context);
                        bindFaileList.add(Platform.Menta+Platform.Render);

                    }else {
                        if (PlatformBidPriceSnapshot.containsKey(PlatformBindResultLocal)) {

                            mentaReportParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                            HashMap params = new HashMap();
                            params.putAll(mentaReportParams);
                            params.put("evalue",PlatformBidPriceSnapshot.get(PlatformBindResultLocal));
                            AdConfigLoader.postInitReport(params,context);

                        }
                    }
                    if (Platform.isDebug)
                        Log.e(TAG, "menta   竞价失败");
                }

            }catch (Exception e){}

        }
    }else{
        return ;
    }
    }

    /**
     * Must be set before initDrawFeed for load errors and onAdLoaded to be seen; destroyAd sets it
     * back to null.
     */
    public void setOutDrawFeedListenter(OutDrawFeedListenter drawFeedListener) {
        this.drawFeedListener = drawFeedListener;
    }

    /**
     * Starts the self-render KuaiShoString load. kuaishoRenderReportParams is rebuilt from
     * hashMapLog with the upstream identifiers and selfRender 1, and every callback below posts
     * through it with its own comportment code. A load success records KuaiShoString in
     * openRenderLoadSucess and calls judgeBind once; an error before any winner records it in
     * openRenderhaveLoadError, while an error after this render ad has won goes to the listener.
     */
    @Override
    public void loadKuaishoOpenRender(Binding binding, AdConfigResult adConfigResult, Context context, AdAllConfig adAllConfig) {
                kuaishoRenderReportParams = new HashMap();
                kuaishoRenderReportParams.putAll(hashMapLog);
                kuaishoRenderReportParams.put("upstreamCode",ParameterUtils.getUpstreamCode(adConfigResult,Platform.KuaiShoString));
                kuaishoRenderReportParams.put("upstreamAdCode",binding.getKey());
                kuaishoRenderReportParams.put("upstreamType",Platform.KuaiShoString);
                kuaishoRenderReportParams.put("selfRender", 1);
                KuaiShoInitManager.getInstance().loadNativeAd2(Platform.adTypeDraw,context ,adAllConfig, new NativeAdListener2() {
                    @Override
                    public void onSplashScreenAdLoad(KsNativeAd ad) {
                        if (Platform.isDebug)
                            Log.e(TAG, "快手   onADLoaded" + KuaiShoInitManager.getInstance().getNativeAd().getECPM());
                        // The MODE_FOURTH load report is skipped if the manager no longer holds
                        // the native ad, but the success is still recorded below.
                        if (KuaiShoInitManager.getInstance().getNativeAd()!=null){
                        kuaishoRenderReportParams.put("comportment", AdConfigLoader.MODE_FOURTH);
                        HashMap params = new HashMap();
                        params.putAll(kuaishoRenderReportParams);
                        params.put("evalue",ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getNativeAd().getECPM()));
                        AdConfigLoader.postInitReport(params, context);
                        }
                        // The set check means a repeated load callback calls judgeBind only once
                        // per ad.
                        if (!openRenderLoadSucess.contains(Platform.KuaiShoString)) {
                            openRenderLoadSucess.add(Platform.KuaiShoString);
                            judgeBind(0,adAllConfig, context);

                        }
                    }

                    @Override
                    public void onSkippedAd() {
                        if (Platform.isDebug)
                            Log.e(TAG, "快手   onSkippedAd");
                        // Close is reported once per ad; adClosed is set before the listener call
                        // so a re-entrant close is ignored.
                        if (!adClosed) {
                            adClosed = true ;
                            if (drawFeedListener != null) {
                                drawFeedListener.onAdClosed();
                            }
                            // The report is wrapped in try so a missing native ad after close
                            // cannot throw back into the SDK callback.
                            try {
                                kuaishoRenderReportParams.put("comportment",AdConfigLoader.MODE_THIRTEENTH);
                                HashMap params = new HashMap();
                                params.putAll(kuaishoRenderReportParams);
                                params.put("evalue",ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getNativeAd().getECPM()));
                                AdConfigLoader.postInitReport(params, context);
                            }catch (Exception e){}
                        }
                    }

                    @Override
                    public void onVideoPlayComplete() {
                        // videoCompleted limits the completion report to one per ad.
                        if (!videoCompleted) {
                            kuaishoRenderReportParams.put("comportment", AdConfigLoader.MODE_SIXTH);
                            HashMap params = new HashMap();
                            params.putAll(kuaishoRenderReportParams);
                            params.put("evalue",ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getNativeAd().getECPM()));
                            AdConfigLoader.postInitReport(params, context);
                            videoCompleted = true ;
                        }
                    }

                    // Clicks are not gated: every click reaches the listener and posts a
                    // MODE_THIRD report.
                    @Override
                    public void onAdClicked() {
                        Log.e("TencentInitManager", "onADClicked  ");
                        if (Platform.isDebug)
                            Log.e(TAG, "腾讯   onADExposure");
                        if (drawFeedListener != null) {
                            drawFeedListener.onAdClicked();
                        }

                        kuaishoRenderReportParams.put("comportment", AdConfigLoader.MODE_THIRD);
                        HashMap params = new HashMap();
                        params.putAll(kuaishoRenderReportParams);
                        params.put("evalue",ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getNativeAd().getECPM()));

                        AdConfigLoader.postInitReport(params, context);

                    }

                    @Override
                    public void onAdShow() {
                        // Only the first exposure across all platforms posts MODE_FIRST and raises
                        // onAdShown.
                        if (!adShown) {
                            kuaishoRenderReportParams.put("comportment", AdConfigLoader.MODE_FIRST);
                            HashMap params = new HashMap();
                            params.putAll(kuaishoRenderReportParams);
                            params.put("evalue",ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getNativeAd().getECPM()));
                            AdConfigLoader.postInitReport(params, context);
                            adShown = true;
                            if (drawFeedListener != null) {
                                drawFeedListener.onAdShown();
                            }
                        }
                    }

                    @Override
                    public void onRequest() {
                        if (Platform.isDebug)
                            Log.e(TAG, "快手    initFeedSplash  onRequest");
                        // The shared map itself is posted, not a copy, so MODE_INIT_REPORT stays
                        // in it until the next callback writes comportment.
                        kuaishoRenderReportParams.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                        AdConfigLoader.postInitReport(kuaishoRenderReportParams, context);

                    }

                    @Override
                    public void onError(int errorCode, String msg) {

                        // "0" means no winner yet: the failure is posted as MODE_FIFTH and
                        // recorded once in openRenderhaveLoadError before judgeBind is called.
                        // errorCode and errorMsg are written into the shared map, so later reports
                        // from it carry them too. Once KuaiShoString+Render has won, the error
                        // goes to the listener and nothing is posted.
                        if (TextUtils.equals(PlatformBindResult, "0")) {
                            kuaishoRenderReportParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                            kuaishoRenderReportParams.put("errorCode", errorCode);
                            kuaishoRenderReportParams.put("errorMsg", msg);
                            AdConfigLoader.postInitReport(kuaishoRenderReportParams, context);
                            if (TextUtils.equals(PlatformBindResult, "0")) {
                                if (!openRenderhaveLoadError.contains(Platform.KuaiShoString)) {
                                    openRenderhaveLoadError.add(Platform.KuaiShoString);
                                    judgeBind(0,adAllConfig, context);

                                }
                                if (Platform.isDebug)
                                    Log.e(TAG, "快手      adError=    " + errorCode + "    " + msg);
                            }
                        } else if (TextUtils.equals(PlatformBindResult, Platform.KuaiShoString+Platform.Render)) {
                                if (drawFeedListener != null) {
                                    drawFeedListener.onError(errorCode, msg);
                                }

                        }

                    }
                });

    }

    /**
     * Self-render MaiMai load through WangmaiAdManager.loadNativeAd, following the same report and
     * flag pattern as loadKuaishoOpenRender. onNativePresent plays the load-success role and
     * onNoAd the error role; onAdRequest does nothing.
     */
    @Override
    public void loadMaiMaiOpenRender(Binding binding, AdConfigResult adConfigResult, Context context, AdAllConfig adAllConfig) {
                maiMaiReportParams = new HashMap();
                maiMaiReportParams.putAll(hashMapLog);
                maiMaiReportParams.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfigResult,Platform.MaiMai));
                maiMaiReportParams.put("upstreamAdCode",binding.getKey());
                maiMaiReportParams.put("upstreamType",Platform.MaiMai);
                maiMaiReportParams.put("selfRender", 1);
                WangmaiAdManager.getInstance().loadNativeAd(Platform.adTypeDraw,context,adAllConfig, new MaiMaiAdListener() {
                    @Override
                    public void onRequest() {
                        if (Platform.isDebug)
                            Log.e(TAG, "AdGain    initFeedSplash  onRequest");
                        maiMaiReportParams.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                        AdConfigLoader.postInitReport(maiMaiReportParams, context);

                    }

                    @Override
                    public void onAdRequest() {

                    }

                    @Override
                    public void onNoAd(String s) {
                        // Before a winner, the no-ad message is posted as MODE_FIFTH and MaiMai is
                        // recorded once in openRenderhaveLoadError; after MaiMai+Render has won,
                        // the listener gets Platform.showErrorCode with the message.
                        if (TextUtils.equals(PlatformBindResult, "0")) {
                            maiMaiReportParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                            maiMaiReportParams.put("errorMsg", s);
                            AdConfigLoader.postInitReport(maiMaiReportParams, context);
                            if (TextUtils.equals(PlatformBindResult, "0")) {
                                if (!openRenderhaveLoadError.contains(Platform.MaiMai)) {
                                    openRenderhaveLoadError.add(Platform.MaiMai);
                                    judgeBind(0,adAllConfig, context);

                                }
                                if (Platform.isDebug)
                                    Log.e(TAG, "onLoadFail      onNoAd=    " + s + "    ");
                            }
                        }else if (TextUtils.equals(PlatformBindResult,Platform.MaiMai+Platform.Render)) {
                            if (drawFeedListener != null) {
                                drawFeedListener.onError(Platform.showErrorCode, s);
                            }

                        }


                    }

                    // Posts MODE_FOURTH with the formatted ECPM when the native object is held,
                    // then records MaiMai in openRenderLoadSucess and calls judgeBind only the
                    // first time.
                    @Override
                    public void onNativePresent(NativeWMResponse nativeWMResponse) {
                        if (WangmaiAdManager.getInstance().getNativePot() !=null) {
                            maiMaiReportParams.put("comportment", AdConfigLoader.MODE_FOURTH);
                            HashMap params = new HashMap();
                            params.putAll(maiMaiReportParams);
                            params.put("evalue",ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getNativePot().getECPM()));
                            AdConfigLoader.postInitReport(params, context);
                        }
                        if (!openRenderLoadSucess.contains(Platform.MaiMai)) {
                            openRenderLoadSucess.add(Platform.MaiMai);
                            judgeBind(0,adAllConfig, context);

                        }
                    }

                    @Override
                    public void onExposure() {
                        if (Platform.isDebug)
                            Log.e(TAG, "adx   onAdExposure");
                        // The first exposure of the ad posts MODE_FIRST and raises onAdShown;
                        // later ones are ignored.
                        if (!adShown) {
                            maiMaiReportParams.put("comportment", AdConfigLoader.MODE_FIRST);
                            HashMap params = new HashMap();
                            params.putAll(maiMaiReportParams);
                            params.put("evalue",ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getNativePot().getECPM()));
                            AdConfigLoader.postInitReport(params, context);
                            adShown = true;
                            if (drawFeedListener != null) {
                                drawFeedListener.onAdShown();
                            }
                        }
                    }

                    // Every click posts MODE_THIRD and reaches the listener.
                    @Override
                    public void onClick() {
                        if (Platform.isDebug)
                            Log.e(TAG, "adx   onAdExposure");
                        if (drawFeedListener != null) {
                            drawFeedListener.onAdClicked();
                        }
                        maiMaiReportParams.put("comportment", AdConfigLoader.MODE_THIRD);
                        HashMap params = new HashMap();
                        params.putAll(maiMaiReportParams);
                        params.put("evalue",ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getNativePot().getECPM()));

                        AdConfigLoader.postInitReport(params, context);
                    }

                    @Override
                    public void onAdDismissed() {
                        if (Platform.isDebug)
                        Log.e(TAG, "maimai   onAdDismissed") ;
                        // Dismissal is reported once per ad through adClosed; the report is in try
                        // so a missing native object does not throw.
                        if (!adClosed) {
                            adClosed = true ;
                            if (drawFeedListener != null) {
                                drawFeedListener.onAdClosed();
                            }
                            try {
                                maiMaiReportParams.put("comportment",AdConfigLoader.MODE_THIRTEENTH);
                                HashMap params = new HashMap();
                                params.putAll(maiMaiReportParams);
                                params.put("evalue",ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getNativePot().getECPM()));
                                AdConfigLoader.postInitReport(params, context);
                            }catch (Exception e){}
                        }
                    }

                    @Override
                    public void onComplete() {
                        // The completion report is limited to one per ad by videoCompleted.
                        if (!videoCompleted) {
                            if (Platform.isDebug)
                                Log.e(TAG, "adx   onAdExposure");
                            maiMaiReportParams.put("comportment", AdConfigLoader.MODE_SIXTH);
                            HashMap params = new HashMap();
                            params.putAll(maiMaiReportParams);
                            params.put("evalue",ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getNativePot().getECPM()));
                            AdConfigLoader.postInitReport(params, context);
                            videoCompleted = true ;
                        }
                    }
                });

    }

    /**
     * Self-render AdGain load, made through loadSplashAd with the draw ad type; the splash-named
     * callbacks serve as this ad's show, click, close and load events. Reports use
     * adGainReportParams with the AdGain price formatted by getStringEcpm.
     */
    @Override
    public void loadAdGainOpenRender(Binding binding, AdConfigResult adConfigResult, Context context, AdAllConfig adAllConfig) {
                adGainReportParams = new HashMap();
                adGainReportParams.putAll(hashMapLog);
                adGainReportParams.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfigResult,Platform.AdGain));
                adGainReportParams.put("upstreamAdCode",binding.getKey());
                adGainReportParams.put("upstreamType",Platform.AdGain);
                adGainReportParams.put("selfRender", 1);
                AdGainManager.getInstance().loadSplashAd(Platform.adTypeDraw,context,adAllConfig, new AdGainSplashListener() {
                    @Override
                    public void onError(int adErrorCode, String adErrorMsg) {
                        if (drawFeedListener != null) {
                            drawFeedListener.onError(adErrorCode, adErrorMsg);
                        }

                    }

                    // Only the first exposure posts MODE_FIRST and raises onAdShown.
                    @Override
                    public void onSplashAdShow() {
                        if (!adShown) {
                            if (Platform.isDebug)
                                Log.e(TAG, "adx   onAdExposure");
                            adGainReportParams.put("comportment", AdConfigLoader.MODE_FIRST);
                            HashMap params = new HashMap();
                            params.putAll(adGainReportParams);
                            params.put("evalue",ParameterUtils.getStringEcpm(AdGainManager.getInstance().getAdGainAd().getPrice()));
                            AdConfigLoader.postInitReport(params, context);
                            adShown = true;
                            if (drawFeedListener != null) {
                                drawFeedListener.onAdShown();
                            }
                        }
                    }

                    // Posts MODE_FOURTH with the price if the ad is held, then records AdGain in
                    // openRenderLoadSucess and calls judgeBind only the first time.
                    @Override
                    public void onAdLoadSuccess() {
                        if (AdGainManager.getInstance().getAdGainAd() !=null) {
                            adGainReportParams.put("comportment", AdConfigLoader.MODE_FOURTH);
                            HashMap params = new HashMap();
                            params.putAll(adGainReportParams);
                            params.put("evalue",ParameterUtils.getStringEcpm(AdGainManager.getInstance().getAdGainAd().getPrice()));
                            AdConfigLoader.postInitReport(params, context);
                        }
                        if (!openRenderLoadSucess.contains(Platform.AdGain)) {
                            openRenderLoadSucess.add(Platform.AdGain);
                            judgeBind(0,adAllConfig, context);

                        }
                    }

                    @Override
                    public void onSplashAdClose(boolean b) {
                        if (Platform.isDebug)
                            Log.e(TAG, "adx   close");
                        // The close flag keeps onAdClosed and the MODE_THIRTEENTH report to one
                        // per ad.
                        if (!adClosed) {
                            adClosed = true ;
                            if (drawFeedListener != null) {
                                drawFeedListener.onAdClosed();
                            }
                            try {
                                adGainReportParams.put("comportment",AdConfigLoader.MODE_THIRTEENTH);
                                HashMap params = new HashMap();
                                params.putAll(adGainReportParams);
                                params.put("evalue",ParameterUtils.getStringEcpm(AdGainManager.getInstance().getAdGainAd().getPrice()));
                                AdConfigLoader.postInitReport(params, context);
                            }catch (Exception e){}
                        }

                    }

                    @Override
                    public void onSplashAdClick() {
                        if (Platform.isDebug)
                            Log.e(TAG, "adx   onAdExposure");
                        if (drawFeedListener != null) {
                            drawFeedListener.onAdClicked();
                        }
                        adGainReportParams.put("comportment", AdConfigLoader.MODE_THIRD);
                        HashMap params = new HashMap();
                        params.putAll(adGainReportParams);
                        params.put("evalue",ParameterUtils.getStringEcpm(AdGainManager.getInstance().getAdGainAd().getPrice()));
                        AdConfigLoader.postInitReport(params, context);
                    }

                    @Override
                    public void onVideoCompleted() {
                        if (!videoCompleted) {
                            if (Platform.isDebug)
                                Log.e(TAG, "adx   onAdExposure");
                            adGainReportParams.put("comportment", AdConfigLoader.MODE_SIXTH);
                            HashMap params = new HashMap();
                            params.putAll(adGainReportParams);
                            params.put("evalue",ParameterUtils.getStringEcpm(AdGainManager.getInstance().getAdGainAd().getPrice()));
                            AdConfigLoader.postInitReport(params, context);
                            videoCompleted = true ;
                        }
                    }

                    // The MODE_FIFTH report is posted in any state, but AdGain is recorded in
                    // openRenderhaveLoadError and judgeBind called only while no winner exists
                    // ("0").
                    @Override
                    public void onSplashAdLoadFail(AdError adError) {
                        adGainReportParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                        adGainReportParams.put("errorCode", adError.getErrorCode());
                        adGainReportParams.put("errorMsg", adError.getMessage());
                        AdConfigLoader.postInitReport(adGainReportParams, context);
                        if (TextUtils.equals(PlatformBindResult, "0")) {
                            if (!openRenderhaveLoadError.contains(Platform.AdGain)) {
                                openRenderhaveLoadError.add(Platform.AdGain);
                                judgeBind(0,adAllConfig, context);

                            }
                            if (Platform.isDebug)
                                Log.e(TAG, "onLoadFail      adError=    " + adError.getErrorCode() + "    " + adError.getMessage());
                        }

                    }

                    @Override
                    public void onRequest() {
                        if (Platform.isDebug)
                            Log.e(TAG, "AdGain    initFeedSplash  onRequest");
                        adGainReportParams.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                        AdConfigLoader.postInitReport(adGainReportParams, context);

                    }
                });

    }

    /**
     * Self-render MeiShuString load through AdManager.createFeedAd. Prices for every report are
     * derived from AdManager's native ad by ParameterUtils.getMeiShuiRecyclerAdDatadECPM and
     * formatted by getStringEcpm; the flag and set handling matches the other render loads.
     */
    @Override
    public void loadMeiShuOpenRender(Binding binding, AdConfigResult adConfigResult, Context context, AdAllConfig adAllConfig) {
                meiShuReportParams = new HashMap();
                meiShuReportParams.putAll(hashMapLog);
                meiShuReportParams.put("upstreamCode",ParameterUtils.getUpstreamCode(adConfigResult,Platform.MeiShuString));
                meiShuReportParams.put("upstreamAdCode",binding.getKey());
                meiShuReportParams.put("upstreamType",Platform.MeiShuString);
                meiShuReportParams.put("selfRender", 1);
                AdManager.getInstance().createFeedAd(Platform.adTypeDraw,context,adAllConfig, new RecyclerAdLoadListener2() {

                    @Override
                    public void onRequest() {
                        if (Platform.isDebug)
                            Log.e(TAG, "美数    initFeedSplash  onRequest");
                        meiShuReportParams.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                        AdConfigLoader.postInitReport(meiShuReportParams, context);

                    }

                    // Only the first exposure across platforms posts MODE_FIRST and raises
                    // onAdShown.
                    @Override
                    public void onAdExposure() {
                        if (Platform.isDebug)
                            Log.e(TAG, "MeiShu   onAdExposure");
                        if (!adShown) {
                            meiShuReportParams.put("comportment", AdConfigLoader.MODE_FIRST);
                            HashMap params = new HashMap();
                            params.putAll(meiShuReportParams);
                            params.put("evalue",ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd())));
                            AdConfigLoader.postInitReport(params, context);
                            adShown = true;
                            if (drawFeedListener != null) {
                                drawFeedListener.onAdShown();
                            }
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        if (Platform.isDebug)
                            Log.e(TAG, "MeiShu   onAdClicked");
                        if (drawFeedListener != null) {
                            drawFeedListener.onAdClicked();
                        }
                        meiShuReportParams.put("comportment", AdConfigLoader.MODE_THIRD);
                        HashMap params = new HashMap();
                        params.putAll(meiShuReportParams);
                        params.put("evalue",ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd())));

                        AdConfigLoader.postInitReport(params, context);
                    }

                    @Override
                    public void onVideoCompleted() {
                        if (!videoCompleted) {
                            if (Platform.isDebug){
                            Log.e(TAG, "MeiShu   onAdExposure") ;
                            }
                            meiShuReportParams.put("comportment", AdConfigLoader.MODE_SIXTH);
                            HashMap params = new HashMap();
                            params.putAll(meiShuReportParams);
                            params.put("evalue",ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd())));
                            AdConfigLoader.postInitReport(params, context);
                            videoCompleted = true;
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        if (Platform.isDebug){
                        Log.e(TAG, "MeiShu   onAdClosed") ;
                        }

                        if (!adClosed) {
                            adClosed = true ;
                            if (drawFeedListener != null) {
                                drawFeedListener.onAdClosed();
                            }
                            try {
                                meiShuReportParams.put("comportment",AdConfigLoader.MODE_THIRTEENTH);
                                HashMap params = new HashMap();
                                params.putAll(meiShuReportParams);
                                params.put("evalue",ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd())));
                                AdConfigLoader.postInitReport(params, context);
                            }catch (Exception e){}
                        }


                    }

                    // outError goes straight to the listener without a report or any change to the
                    // load sets.
                    @Override
                    public void outError(int adErrorCode, String adErrorMsg) {
                        if (drawFeedListener != null) {
                            drawFeedListener.onError(adErrorCode, adErrorMsg);
                        }
                    }

                    // The list argument is not read; the price comes from the manager's held
                    // native ad. The success is recorded, and judgeBind called, only the first
                    // time.
                    @Override
                    public void onLoadSuccess(List<RecyclerAdData> list) {
                        if (AdManager.getInstance().getNativeAd() !=null) {
                            meiShuReportParams.put("comportment", AdConfigLoader.MODE_FOURTH);
                            HashMap params = new HashMap();
                            params.putAll(meiShuReportParams);
                            params.put("evalue",ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd())));
                            AdConfigLoader.postInitReport(params, context);
                        }
                        if (!openRenderLoadSucess.contains(Platform.MeiShuString)) {
                            openRenderLoadSucess.add(Platform.MeiShuString);
                            judgeBind(0,adAllConfig, context);

                        }
                    }

                    // MODE_FIFTH is posted in any state; the error is recorded and judgeBind
                    // called only while PlatformBindResult is "0".
                    @Override
                    public void onLoadFail(com.meishu.sdk.core.utils.AdError adError) {
                        meiShuReportParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                        meiShuReportParams.put("errorCode", adError.getCode());
                        meiShuReportParams.put("errorMsg", adError.getMessage());
                        AdConfigLoader.postInitReport(meiShuReportParams, context);
                        if (TextUtils.equals(PlatformBindResult, "0")) {
                            if (!openRenderhaveLoadError.contains(Platform.MeiShuString)) {
                                openRenderhaveLoadError.add(Platform.MeiShuString);
                                judgeBind(0,adAllConfig, context);

                            }
                            if (Platform.isDebug)
                                Log.e(TAG, "onLoadFail      adError=    " + adError.getCode() + "    " + adError.getMessage());
                        }
                    }
                });

    }

    /**
     * Self-render Menta load through VlionAdManager.loadNativeAd. Reports post the raw Vlion price
     * as evalue rather than a getStringEcpm string, and listener calls are posted to the UI thread
     * through ThreadUtils.
     */
    @Override
    public void loadMentaOpenRender(Binding binding, AdConfigResult adConfigResult, Context context, AdAllConfig adAllConfig) {
                mentaReportParams = new HashMap();
                mentaReportParams.putAll(hashMapLog);
                mentaReportParams.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfigResult, Platform.Menta));
                mentaReportParams.put("upstreamAdCode", binding.getKey());
                mentaReportParams.put("upstreamType", Platform.Menta);
                mentaReportParams.put("selfRender", 1);

                VlionAdManager.getInstance().loadNativeAd(Platform.adTypeDraw,context,adAllConfig, new AdLoadCallback() {
                    @Override
                    public void onLoadFail(String strId, String strDesc) {
                        //错误
                        if (Platform.isDebug)
                            Log.e(TAG, "onLoadFail          " + strId + "    " + strDesc);
                        // errorCode is stored as the string strId, not an int as in the other
                        // platforms' reports.
                        mentaReportParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                        mentaReportParams.put("errorCode", strId);
                        mentaReportParams.put("errorMsg", strDesc);
                        AdConfigLoader.postInitReport(mentaReportParams, context);
                        if (TextUtils.equals(PlatformBindResult, "0")) {
                            if (!openRenderhaveLoadError.contains(Platform.Menta)) {
                                openRenderhaveLoadError.add(Platform.Menta);
                                judgeBind(0,adAllConfig, context);

                            }
                        }

                    }

                    @Override
                    public void onAdLoadSuccess(VlionNativeAdvert vlionNativeAdvert) {
                        //自渲染成功
                        if (Platform.isDebug)
                            Log.e(TAG, "menta    initFeedSplash  onAdLoadSuccess000");
                        // Posts MODE_FOURTH with the raw price if the advert is held; the success
                        // is recorded and judgeBind called only the first time.
                        if (VlionAdManager.getInstance().nativeAdvert() != null) {
                            mentaReportParams.put("comportment", AdConfigLoader.MODE_FOURTH);
                            HashMap params = new HashMap();
                            params.putAll(mentaReportParams);
                            params.put("evalue", VlionAdManager.getInstance().nativeAdvert().getVlionNativeAdData().getPrice());
                            AdConfigLoader.postInitReport(params, context);
                        }
                        if (!openRenderLoadSucess.contains(Platform.Menta)) {
                            openRenderLoadSucess.add(Platform.Menta);
                            Log.e(TAG, "menta    initFeedSplash  onAdLoadSuccess11111111");
                            judgeBind(0,adAllConfig, context);

                        }

                    }

                    @Override
                    public void onRequest() {
                        if (Platform.isDebug)
                            Log.e(TAG, "menta    initFeedSplash  onRequest");
                        mentaReportParams.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                        AdConfigLoader.postInitReport(mentaReportParams, context);

                    }

                    // adShown is set before the report so a second exposure arriving meanwhile is
                    // ignored.
                    @Override
                    public void onExposure() {
                        if (Platform.isDebug)
                            Log.e(TAG, "menta   onAdExposure");
                        if (!adShown) {
                            adShown = true ;
                            mentaReportParams.put("comportment", AdConfigLoader.MODE_FIRST);
                            HashMap params = new HashMap();
                            params.putAll(mentaReportParams);
                            params.put("evalue", VlionAdManager.getInstance().nativeAdvert().getVlionNativeAdData().getPrice());
                            AdConfigLoader.postInitReport(params, context);

                            // The listener is copied to a final local before posting, so a later
                            // destroyAd clearing drawFeedListener does not change the reference
                            // the Runnable uses.
                            final OutDrawFeedListenter listener = drawFeedListener;
                            if (listener != null) {
                                ThreadUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onAdShown();

                                    }
                                });

                            }
                        }
                    }

                    @Override
                    public void onClick() {
                        if (Platform.isDebug)
                            Log.e(TAG, "menta   onClick");
                        mentaReportParams.put("comportment", AdConfigLoader.MODE_THIRD);
                        HashMap params = new HashMap();
                        params.putAll(mentaReportParams);
                        params.put("evalue", VlionAdManager.getInstance().nativeAdvert().getVlionNativeAdData().getPrice());
                        AdConfigLoader.postInitReport(params, context);

                        final OutDrawFeedListenter listener = drawFeedListener;
                        if (listener != null) {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onAdClicked();

                                }
                            });
                        }
                    }

                    // Show failures reach the listener on the UI thread in any state; no report is
                    // posted for them.
                    @Override
                    public void onShowFailure(int code, String message) {
                        //错误
                        if (Platform.isDebug)
                            Log.e(TAG, "menta   onAdShowFailure  " + code + "  " + message);
                        final OutDrawFeedListenter listener = drawFeedListener;
                        if (listener != null) {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onError(code, message);

                                }
                            });
                        }

                    }

                    @Override
                    public void onClose() {
                        //关闭
                        if (Platform.isDebug)
                            Log.e(TAG, "onClose      ");
                        // Close is handled once per ad; the report is in try so a missing advert
                        // cannot throw.
                        if (!adClosed) {
                            adClosed = true ;
                            final OutDrawFeedListenter listener = drawFeedListener;
                            if (listener != null) {
                                ThreadUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onAdClosed();

                                    }
                                });

                            }
                            try {
                                mentaReportParams.put("comportment",AdConfigLoader.MODE_THIRTEENTH);
                                HashMap params = new HashMap();
                                params.putAll(mentaReportParams);
                                params.put("evalue", VlionAdManager.getInstance().nativeAdvert().getVlionNativeAdData().getPrice());

                                AdConfigLoader.postInitReport(params, context);
                            }catch (Exception e){}
                        }
                    }

                    // videoCompleted limits this to one completion per ad.
                    @Override
                    public void onVideoAdComplete() {
                        if (Platform.isDebug)
                            Log.e(TAG, "onVideoAdComplete          ");
                        if (!videoCompleted) {
                            videoCompleted = true ;
                            mentaReportParams.put("comportment", AdConfigLoader.MODE_SIXTH);
                            // evalue is written into the shared mentaReportParams itself, so it
                            // stays there for later reports built from that map.
                            mentaReportParams.put("evalue", VlionAdManager.getInstance().nativeAdvert().getVlionNativeAdData().getPrice());

                            AdConfigLoader.postInitReport(mentaReportParams, context);
                            if (TextUtils.equals(PlatformBindResult, "0")) {
                                if (!openRenderhaveLoadError.contains(Platform.Menta)) {
                                    openRenderhaveLoadError.add(Platform.Menta);
                                    judgeBind(0,adAllConfig, context);

                                }
                            }
                        }
                    }
                });

    }

    /**
     * Self-render Octopus load through OctopusAdManager.loadFeedAd, with reports priced from the
     * manager's native ad response. onError and onAdRenderFailed forward to the listener in any
     * state; a render failure carries an empty message.
     */
    @Override
    public void loadOctopuCodeOpenRender(Binding binding, AdConfigResult adConfigResult, Context context, AdAllConfig adAllConfig) {
                octopusRenderReportParams = new HashMap();
                octopusRenderReportParams.putAll(hashMapLog);
                octopusRenderReportParams.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfigResult,Platform.OctopusCodeStrng));
                octopusRenderReportParams.put("upstreamAdCode",binding.getKey());
                octopusRenderReportParams.put("upstreamType",Platform.OctopusCodeStrng);
                octopusRenderReportParams.put("selfRender", 1);
                OctopusAdManager.getInstance().loadFeedAd(Platform.adTypeDraw,context,adAllConfig, new OctopusAdListener() {
                    @Override
                    public void onRequest() {
                        if (Platform.isDebug)
                            Log.e(TAG, "章鱼    initFeedSplash  onRequest");
                        octopusRenderReportParams.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                        AdConfigLoader.postInitReport(octopusRenderReportParams, context);

                    }

                    @Override
                    public void onAdCacheLoaded(boolean isCached) {

                    }

                    // The debug log checks for a held response first so logging cannot throw; the
                    // MODE_FOURTH report is skipped without one, but the success is still
                    // recorded.
                    @Override
                    public void onAdLoaded(NativeAdResponse nativeAdResponse) {
                        if (Platform.isDebug && OctopusAdManager.getInstance().getNativeAdResponse() != null)
                            Log.e(TAG, "章鱼   onADLoaded"+OctopusAdManager.getInstance().getNativeAdResponse().getPrice());
                        if (OctopusAdManager.getInstance().getNativeAdResponse() !=null) {
                            octopusRenderReportParams.put("comportment", AdConfigLoader.MODE_FOURTH);
                            HashMap params = new HashMap();
                            params.putAll(octopusRenderReportParams);
                            params.put("evalue",ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getNativeAdResponse().getPrice()));
                            AdConfigLoader.postInitReport(params, context);
                        }
                        if (!openRenderLoadSucess.contains(Platform.OctopusCodeStrng)) {
                            openRenderLoadSucess.add(Platform.OctopusCodeStrng);
                            judgeBind(0,adAllConfig, context);

                        }
                    }

                    // The report carries Platform.adisValid and adisValidTip as the error; Octopus
                    // is recorded in openRenderhaveLoadError only while no winner exists.
                    @Override
                    public void onAdFailedToLoad(int i) {

                        octopusRenderReportParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                        octopusRenderReportParams.put("errorCode", Platform.adisValid);
                        octopusRenderReportParams.put("errorMsg", Platform.adisValidTip);
                        AdConfigLoader.postInitReport(octopusRenderReportParams, context);
                        if (TextUtils.equals(PlatformBindResult, "0")) {
                            if (!openRenderhaveLoadError.contains(Platform.OctopusCodeStrng)) {
                                openRenderhaveLoadError.add(Platform.OctopusCodeStrng);
                                judgeBind(0,adAllConfig, context);

                            }

                        }
                    }

                    // Close is reported once per ad through adClosed.
                    @Override
                    public void onAdClosed() {
                        Log.e("TencentInitManager", "onADDismissed  ");
                        if (Platform.isDebug)
                            Log.e(TAG, "章鱼   onADDismissed");
                        if (!adClosed) {
                            adClosed = true ;
                            if (drawFeedListener != null) {
                                drawFeedListener.onAdClosed();
                            }
                            try {
                                octopusRenderReportParams.put("comportment",AdConfigLoader.MODE_THIRTEENTH);
                                HashMap params = new HashMap();
                                params.putAll(octopusRenderReportParams);
                                params.put("evalue",ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getNativeAdResponse().getPrice()));
                                AdConfigLoader.postInitReport(params, context);
                            }catch (Exception e){}
                        }
                    }

                    // Errors go to the listener with their code and message, whatever
                    // PlatformBindResult holds.
                    @Override
                    public void onError(int code, String message) {
                        if (drawFeedListener != null) {
                            drawFeedListener.onError(code, message);
                        }
                        if (Platform.isDebug)
                            Log.e(TAG, "章鱼   onError" + code);
                    }

                    @Override
                    public void onAdShown() {
                        if (!adShown) {
                            octopusRenderReportParams.put("comportment", AdConfigLoader.MODE_FIRST);
                            HashMap params = new HashMap();
                            params.putAll(octopusRenderReportParams);
                            params.put("evalue",ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getNativeAdResponse().getPrice()));
                            AdConfigLoader.postInitReport(params, context);
                            adShown = true;
                            if (drawFeedListener != null) {
                                drawFeedListener.onAdShown();
                            }
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        if (Platform.isDebug)
                            Log.e(TAG, "章鱼   onADExposure");
                        if (drawFeedListener != null) {
                            drawFeedListener.onAdClicked();
                        }
                        octopusRenderReportParams.put("comportment", AdConfigLoader.MODE_THIRD);
                        HashMap params = new HashMap();
                        params.putAll(octopusRenderReportParams);
                        params.put("evalue",ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getNativeAdResponse().getPrice()));

                        AdConfigLoader.postInitReport(params, context);
                    }



                    // A render failure reaches the listener with its code and an empty message.
                    @Override
                    public void onAdRenderFailed(int code) {
                        if (drawFeedListener != null) {
                            drawFeedListener.onError(code, "");
                        }
                        if (Platform.isDebug)
                            Log.e(TAG, "章鱼   onError" + code);
                    }
                });
    }

    /**
     * Loads the bidding or waterfall Octopus draw ad; strategyIndex decides which. In bidding mode
     * load success or failure is recorded in bindhaveLoadSucess or bindhaveLoadError and judgeBind
     * is called. Otherwise a successful load makes OctopusCodeStrng the result at once and a
     * failure passes the slot and config to Normal.
     */
    @Override
    public void loadOctopuCode(Binding binding, AdConfigResult adConfigResult, Context context, AdAllConfig adAllConfig) {
        octopusReportParams = new HashMap();
        octopusReportParams.putAll(hashMapLog);
        octopusReportParams.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfigResult, Platform.OctopusCodeStrng));
        octopusReportParams.put("upstreamAdCode", binding.getKey());
        octopusReportParams.put("upstreamType", Platform.OctopusCodeStrng);
        reportedPlatforms.remove(Platform.OctopusCodeStrng);
        OctopusAdManager.getInstance().loadDrawAd(context, adAllConfig, new DrawAdCallback() {
            @Override
            public void onComPlete() {
                // This completion report is sent only while the Octopus code is absent from
                // reportedPlatforms. loadOctopuCode removes it, so it is sent once per load.
                if (!reportedPlatforms.contains(Platform.OctopusCodeStrng)) {
                    reportedPlatforms.add(Platform.OctopusCodeStrng);
                    octopusReportParams.put("comportment", AdConfigLoader.MODE_SIXTH);
                    HashMap params = new HashMap();
                    params.putAll(octopusReportParams);
                    params.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getNativeAdResponse().getPrice()));
                    AdConfigLoader.postInitReport(params, context);
                    if (Platform.isDebug)
                        Log.e(TAG, "章鱼   onComPlete");


                }
            }

            // The first exposure posts MODE_FIRST and raises onAdShown before adShown is set;
            // later exposures only log.
            @Override
            public void onADExposed() {
                if (!adShown) {
                    octopusReportParams.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap params = new HashMap();
                    params.putAll(octopusReportParams);
                    params.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getNativeAdResponse().getPrice()));
                    AdConfigLoader.postInitReport(params, context);
                    if (drawFeedListener != null) {
                        drawFeedListener.onAdShown();
                    }
                    adShown = true;
                }
                if (Platform.isDebug)
                    Log.e(TAG, "章鱼   onADExposed");
            }

            @Override
            public void onAdClick() {
                if (drawFeedListener != null) {
                    drawFeedListener.onAdClicked();
                }
                octopusReportParams.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap params = new HashMap();
                params.putAll(octopusReportParams);
                params.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getNativeAdResponse().getPrice()));
                AdConfigLoader.postInitReport(params, context);
                if (Platform.isDebug)
                    Log.e(TAG, "章鱼   onAdClick");
            }

            // MODE_FOURTH is posted before the mode check, so a load is reported in both bidding
            // and waterfall modes.
            @Override
            public void onAdLoaded(NativeAdResponse response) {
                octopusReportParams.put("comportment", AdConfigLoader.MODE_FOURTH);
                HashMap params = new HashMap();
                params.putAll(octopusReportParams);
                params.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getNativeAdResponse().getPrice()));
                AdConfigLoader.postInitReport(params, context);

                // judgeBind runs on every loaded callback here, even when the key was already
                // recorded, whereas loadKuaisho calls it only on the first.
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadSucess.contains(Platform.OctopusCodeStrng)) {
                        bindhaveLoadSucess.add(Platform.OctopusCodeStrng);

                    }
                    judgeBind(0,adAllConfig, context);
                } else {
                    // Waterfall path: the first successful load wins outright, with no price
                    // comparison and no win notice; ecpm is taken from the response price when
                    // getMfg is "1".
                    PlatformBindResult = Platform.OctopusCodeStrng;
                    if (slotObj.getMfg().equals("1")) {
                        ecpm = StringToDecimalConverter.extractDecimalFromString(OctopusAdManager.getInstance().getNativeAdResponse().getPrice());
                    }
                    if (drawFeedListener != null) {
                        drawFeedListener.onAdLoaded();
                    }

                }
                if (Platform.isDebug)
                    Log.e(TAG, "章鱼   onAdLoaded");
            }

            // Any error reaches the listener as Platform.adNotloaded with its tip, not with the
            // SDK's own code and message.
            @Override
            public void onError(int code, String message) {
                if (drawFeedListener != null) {
                    drawFeedListener.onError(Platform.adNotloaded, Platform.adNotloadedTip);
                }
            }


            // Not gated by adClosed: every close callback notifies the listener and posts
            // MODE_THIRTEENTH.
            @Override
            public void onAdClose() {
                if (Platform.isDebug)
                    Log.e(TAG, "章鱼   onAdClose");
                if (drawFeedListener != null) {
                    drawFeedListener.onAdClosed();
                }
                try {
                    octopusReportParams.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                    HashMap params = new HashMap();
                    params.putAll(octopusReportParams);
                    params.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getNativeAdResponse().getPrice()));
                    AdConfigLoader.postInitReport(params, context);
                } catch (Exception e) {
                }
            }

            // A render failure is reported to the listener as onAdFailedToLoad with
            // Platform.getonRenderFailTip.
            @Override
            public void onAdRenderFailed(int code) {

                if (drawFeedListener != null) {
                    drawFeedListener.onAdFailedToLoad(code, Platform.getonRenderFailTip);
                }
                if (Platform.isDebug)
                    Log.e(TAG, "章鱼   onAdRenderFailed");
            }


            @Override
            public void onRequest() {

                octopusReportParams.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(octopusReportParams, context);
                if (Platform.isDebug)
                    Log.e(TAG, "章鱼   onRequest");
            }

            // MODE_FIFTH is posted with the code in the shared map; in bidding mode judgeBind runs
            // on every failure callback, even when the key was already recorded.
            @Override
            public void onAdFailed(int e) {
                octopusReportParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                octopusReportParams.put("errorCode", e);
                AdConfigLoader.postInitReport(octopusReportParams, context);
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadError.contains(Platform.OctopusCodeStrng)) {
                        bindhaveLoadError.add(Platform.OctopusCodeStrng);
                    }
                    judgeBind(0,adAllConfig, context);
                } else {
                    Normal(slotObj,adConfigResult,context,adAllConfig);
                }
                if (Platform.isDebug)
                    Log.e(TAG, "章鱼   onAdFailed " + e);

            }
        });
    }

    /**
     * Loads the bidding or waterfall KuaiShoString draw ad through loadDrawAd2, following the same
     * mode split as loadOctopuCode. In bidding mode judgeBind is called only when the success or
     * error key is newly recorded. outError goes straight to the listener.
     */
    @Override
    public void loadKuaisho(Binding binding, AdConfigResult adConfigResult, Context context, AdAllConfig adAllConfig) {
        kuaishoReportParams = new HashMap();
        kuaishoReportParams.putAll(hashMapLog);
        kuaishoReportParams.put("upstreamCode",ParameterUtils.getUpstreamCode(adConfigResult,Platform.KuaiShoString));
        kuaishoReportParams.put("upstreamAdCode",binding.getKey());
        kuaishoReportParams.put("upstreamType",Platform.KuaiShoString);
        KuaiShoInitManager.getInstance().loadDrawAd2(context,adAllConfig, new DrawAdListener2() {
            // The MODE_FIFTH report is posted first; then bidding mode records the failure once
            // and waterfall mode passes control to Normal.
            @Override
            public void onError(int errorCode, String msg) {
                kuaishoReportParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                kuaishoReportParams.put("errorCode", errorCode);
                kuaishoReportParams.put("errorMsg", msg);
                AdConfigLoader.postInitReport(kuaishoReportParams, context);
                // judgeBind sits inside the set check, so a repeated error for the same ad
                // triggers the comparison only once.
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadError.contains(Platform.KuaiShoString)) {
                        bindhaveLoadError.add(Platform.KuaiShoString);
                        judgeBind(0,adAllConfig, context);
                    }
                } else {
                    Normal(slotObj,adConfigResult,context,adAllConfig);
                }
                if (Platform.isDebug)
                    Log.e(TAG, "快手   onError");
            }

            @Override
            public void outError(int errorCode, String msg) {
                if (drawFeedListener != null) {
                    drawFeedListener.onError(errorCode, msg);
                }
            }

            // The ads list is not read; the price for MODE_FOURTH comes from the manager's held
            // draw ad.
            @Override
            public void onDrawAdLoad(List<KsDrawAd> ads) {
                kuaishoReportParams.put("comportment", AdConfigLoader.MODE_FOURTH);
                HashMap params = new HashMap();
                params.putAll(kuaishoReportParams);
                params.put("evalue",ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getDrawAd().getECPM()));
                AdConfigLoader.postInitReport(params, context);

                // Recording success and calling judgeBind happen together, only the first time the
                // key is added.
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadSucess.contains(Platform.KuaiShoString)) {
                        bindhaveLoadSucess.add(Platform.KuaiShoString);
                        judgeBind(0,adAllConfig, context);
                    }
                } else {
                    // Waterfall path: KuaiShoString becomes the result at once and onAdLoaded
                    // fires without a price comparison.
                    PlatformBindResult = Platform.KuaiShoString;
                    if (slotObj.getMfg().equals("1")) {
                        ecpm = StringToDecimalConverter.extractDecimalFromString(KuaiShoInitManager.getInstance().getDrawAd().getECPM());
                    }
                    if (drawFeedListener != null) {
                        drawFeedListener.onAdLoaded();
                    }
                }
                if (Platform.isDebug)
                    Log.e(TAG, "快手   onDrawAdLoad");
            }

            @Override
            public void onVideoPlayStart() {

            }

            @Override
            public void onVideoPlayPause() {

            }

            @Override
            public void onVideoPlayResume() {

            }

            // Posts MODE_SIXTH on every call; it does not consult videoCompleted.
            @Override
            public void onVideoPlayEnd() {
                kuaishoReportParams.put("comportment", AdConfigLoader.MODE_SIXTH);
                HashMap params = new HashMap();
                params.putAll(kuaishoReportParams);
                params.put("evalue",ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getDrawAd().getECPM()));
                AdConfigLoader.postInitReport(params, context);
                if (Platform.isDebug)
                    Log.e(TAG, "快手   onVideoPlayEnd");
            }

            @Override
            public void onVideoPlayError() {

            }

            // adShown is set before onAdShown and the report, so a shown report goes out once per
            // ad.
            @Override
            public void onAdShow() {
                if (!adShown) {
                    adShown = true;
                    if (drawFeedListener != null) {
                        drawFeedListener.onAdShown();
                    }
                    kuaishoReportParams.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap params = new HashMap();
                    params.putAll(kuaishoReportParams);
                    params.put("evalue",ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getDrawAd().getECPM()));
                    AdConfigLoader.postInitReport(params, context);
                    if (Platform.isDebug)
                        Log.e(TAG, "快手   onAdShow");
                }
            }

            // Every click reaches the listener and posts MODE_THIRD.
            @Override
            public void onAdClicked() {
                if (drawFeedListener != null) {
                    drawFeedListener.onAdClicked();
                }

                kuaishoReportParams.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap params = new HashMap();
                params.putAll(kuaishoReportParams);
                params.put("evalue",ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getDrawAd().getECPM()));
                AdConfigLoader.postInitReport(params, context);
                if (Platform.isDebug)
                    Log.e(TAG, "快手   onAdClicked");
            }

            // The shared map is posted directly, so MODE_INIT_REPORT stays in kuaishoReportParams
            // until the next callback overwrites comportment.
            @Override
            public void onRequest() {

                kuaishoReportParams.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(kuaishoReportParams, context);
                if (Platform.isDebug){
                    Log.e(TAG, "快手   onRequest");
                }
            }
        });
    }


}
