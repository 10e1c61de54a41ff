package com.mirerex.ad.feed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.mirerex.ad.adManager.BaseAdManager;
import com.mirerex.ad.bean.AdConfigResult;
import com.mirerex.ad.outlistenter.OutFeedListenter;
import com.mirerex.ad.utils.AdAllConfig;
import com.mirerex.ad.utils.ParameterUtils;
import com.mirerex.ad.utils.Platform;
import com.mirerex.ad.utils.StringToDecimalConverter;
import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.meishu.sdk.core.utils.AdError;
import com.wangmai.common.nativepot.NativeWMResponse;

import ad.callback.RecyclerAdListener;
import maimai.ExpressAdCallback;
import maimai.MaiMaiAdListener;
import ad.manager.AdManager;
import app.ad.report.AdConfigLoader;
import ad.wangmai.WangmaiAdManager;

import java.util.HashMap;
import java.util.List;

/**
 * Feed ad loader for the MaiMai express, MaiMai self-render and MeiShu sources. All three share
 * the exposure, close and video-complete flags. The first source to fire one of those events sets
 * the flag, and after that the same event from any source on this instance is neither reported nor
 * forwarded.
 */
public class FeedAdManager extends BaseAdManager {
    public static FeedAdManager instance;
    public OutFeedListenter outFeedListener;
    public static String TAG = "FeedAdManager";
    public HashMap<String, Integer> localPriceMap;


    public double ecpm = 0.0;
    public boolean exposureReported = false,closeReported = false,videoCompleted = false;

    public HashMap adGainParams;
    public HashMap mentaParams;
    public HashMap bindResultParams;
    public HashMap errorParams;
    public HashMap closeParams;
    public HashMap clickParams;
    public HashMap exposureParams;
    public HashMap loadParams;
    public HashMap liteParams;
    public HashMap kuaishoParams;
    public HashMap kuaishoRenderParams;
    public HashMap bindResultMap,loadParams2;

    @Override
    public void loadMaiMai(final AdConfigResult.Binding platform, final AdConfigResult config, final Context context, AdAllConfig adAllConfig){
        // Callbacks read this field rather than a captured copy, so a later loadMaiMai call
        // replaces the map that still-pending callbacks from an earlier load report into. It
        // starts from hashMapLog and adds the upstream identifiers that every MaiMai report
        // carries.
        clickParams = new HashMap();
        clickParams.putAll(hashMapLog);
        clickParams.put("upstreamCode",ParameterUtils.getUpstreamCode(config,Platform.MaiMai));
        clickParams.put("upstreamAdCode",platform.getKey());
        clickParams.put("upstreamType",Platform.MaiMai);
        WangmaiAdManager.getInstance().loadNativeExpress(context, adAllConfig, new ExpressAdCallback() {
            @Override
            public void onAdRequest() {

            }

            @Override
            public void onError(int code, String msg) {
                if (getOutFeedListener(FeedAdManager.this) != null)getOutFeedListener(FeedAdManager.this).onError(code,msg);
                if (Platform.isDebug){Log.e(TAG,"MaiMai   AdonError  " + code + " " + msg);}
            }

            @Override
            public void onRequest() {
                if (Platform.isDebug){Log.e(TAG,"MaiMai   onRequest" );}
                // The request report posts the shared map itself, so it carries no "evalue".
                clickParams.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(clickParams,context);
            }

            @Override
            public void onExposure() {
                if (!exposureReported){
                    clickParams.put("comportment",AdConfigLoader.MODE_FIRST);
                    // Each event report is a copy of the shared map plus "evalue", so the ECPM
                    // never enters the shared map. "comportment" is written to the shared map
                    // instead and stays there until the next event overwrites it.
                    HashMap hashMap_ =new HashMap();
                    hashMap_.putAll(clickParams);
                    hashMap_.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getNativeExpress().getECPM()));
                    AdConfigLoader.postInitReport(hashMap_,context);
                    // Set after the report is posted and before onAdShown, so exposure is reported
                    // and forwarded once per instance.
                    exposureReported = true;
                    if (getOutFeedListener(FeedAdManager.this) != null)getOutFeedListener(FeedAdManager.this).onAdShown();



                    if (Platform.isDebug){Log.e(TAG,"AdGain   onExposure" );}
                }
            }

            @Override
            public void onClick() {
                if (getOutFeedListener(FeedAdManager.this) != null)getOutFeedListener(FeedAdManager.this).onAdClicked();


                clickParams.put("comportment",AdConfigLoader.MODE_THIRD);
                HashMap hashMap_ =new HashMap();
                hashMap_.putAll(clickParams);
                hashMap_.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getNativeExpress().getECPM()));
                AdConfigLoader.postInitReport(hashMap_,context);

                if (Platform.isDebug){Log.e(TAG,"AdGain   onAdClicked" );}
            }



            @Override
            public void onAdClose() {
                if (Platform.isDebug){Log.e(TAG,"MaiMai   onAdClosed" );}
                if (!closeReported){
                    // The flag is set before the listener call, so a close fired again from inside
                    // onAdClosed finds it set and does nothing.
                    closeReported = true;
                    if (getOutFeedListener(FeedAdManager.this) != null)getOutFeedListener(FeedAdManager.this).onAdClosed();
                    // The caller has already been told about the close. Any exception while
                    // building or posting the close report is dropped here instead of escaping the
                    // SDK callback.
                    try {
                        clickParams.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap hashMap_ =new HashMap();
                        hashMap_.putAll(clickParams);
                        hashMap_.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getNativeExpress().getECPM()));
                        AdConfigLoader.postInitReport(hashMap_,context);
                    }catch (Exception e){}
                }
            }

            @Override
            public void onNoAd(String var1) {
                // With the no-ad flag "0" the failure is reported and bidding or the fallback
                // chain goes on. Otherwise the error only reaches the caller when MaiMai is the
                // platform chosen for display.
                if (TextUtils.equals(getNoAdFlag(FeedAdManager.this),"0")) {
                    clickParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                    // This error code stays in clickParams, so every later report copied from it
                    // also carries "errorCode".
                    clickParams.put("errorCode", var1);
                    AdConfigLoader.postInitReport(clickParams,context);
                    if (getBiddingFlag(FeedAdManager.this)=="0"){
                        if (getStrategyType(FeedAdManager.this).equals(Platform.strategyTypeBidding)) {//竞价
                            // The failure set lets handleMaiMaiBiddingFail run at most once for
                            // MaiMai while the set holds it, even if onNoAd fires again.
                            if (!bindhaveLoadError.contains(Platform.MaiMai)){
                                bindhaveLoadError.add(Platform.MaiMai);
                                handleMaiMaiBiddingFail(FeedAdManager.this,0,adAllConfig,context);
                            }
                        }else{//普价
                            // This path has no once-guard, so each onNoAd moves on to the fallback
                            // slot again.
                            loadNextAfterMaiMai(FeedAdManager.this,getMaiMaiFallbackSlot(FeedAdManager.this),config,context,adAllConfig );
                        }
                        if (Platform.isDebug){Log.e(TAG,"mapMaiMai"+"   "+"onSplashAdLoadFail"+"   "+"var1="+"    "+var1+"    ");}
                    }
                }else{
                    if(TextUtils.equals(getShowPlatform(FeedAdManager.this),Platform.MaiMai)){
                        if (getOutFeedListener(FeedAdManager.this) != null)getOutFeedListener(FeedAdManager.this).onError(Platform.showErrorCode,var1);
                    }
                }
            }

            @Override
            public void onRenderSuccess(View view, int width, int height) {
                clickParams.put("comportment",AdConfigLoader.MODE_FOURTH);
                HashMap hashMap_ =new HashMap();
                hashMap_.putAll(clickParams);
                hashMap_.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getNativeExpress().getECPM()));
                AdConfigLoader.postInitReport(hashMap_,context);
                if (Platform.isDebug) Log.e(TAG, "百度   onLoadSuccess" + WangmaiAdManager.getInstance().getNativeExpress().getECPM());

                if (getMaiMaiLoadedStrategyType(FeedAdManager.this).equals(Platform.strategyTypeBidding)) {
                    // The set only records MaiMai, and handleMaiMaiBiddingSuccess runs on every
                    // render success, not just the first.
                    if (!bindhaveLoadSucess.contains(Platform.MaiMai)){
                        bindhaveLoadSucess.add(Platform.MaiMai);
                    }
                    handleMaiMaiBiddingSuccess(FeedAdManager.this,0,adAllConfig,context);
                }else{
                    setMaiMaiLoadedPlatform(FeedAdManager.this,Platform.MaiMai);
                    // The ECPM is extracted and stored only when the slot's mfg value is "1".
                    // Otherwise it is not set here.
                    if (getMaiMaiSlot(FeedAdManager.this).getMfg().equals("1")){
                        setMaiMaiEcpm(FeedAdManager.this,StringToDecimalConverter.extractDecimalFromString(WangmaiAdManager.getInstance().getNativeExpress().getECPM()));
                        Log.e("ecpm", getEcpmString(FeedAdManager.this));
                    }
                    if (getOutFeedListener(FeedAdManager.this) != null)getOutFeedListener(FeedAdManager.this).onAdLoaded();
                }



            }

            @Override
            public void onADIsVideo(boolean is) {

            }
        });

    }

    @Override
    public void loadMaiMaiOpenRender(final AdConfigResult.Binding platform, final AdConfigResult config, final Context context, AdAllConfig adAllConfig){
        bindResultMap = new HashMap();
        bindResultMap.putAll(hashMapLog);
        bindResultMap.put("upstreamCode",ParameterUtils.getUpstreamCode(config,Platform.MaiMai));
        bindResultMap.put("upstreamAdCode",platform.getKey());
        bindResultMap.put("upstreamType",Platform.MaiMai);
        // Marks every report from this map as self-rendered, which sets it apart from the express
        // reports built in loadMaiMai.
        bindResultMap.put("selfRender", 1);//自渲染
        WangmaiAdManager.getInstance().loadNativeAd(Platform.adTypFeed,context, adAllConfig, new MaiMaiAdListener() {
            @Override
            public void onAdRequest() {

            }

            @Override
            public void onRequest() {
                if (Platform.isDebug){Log.e(TAG,"AdGain    initFeedSplash  onRequest");}
                bindResultMap.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(bindResultMap,context);
            }

            @Override
            public void onNativePresent(NativeWMResponse nativeWMResponse) {
                // The load report needs the native pot for its ECPM and is skipped without one.
                // handleMaiMaiRenderLoaded still runs.
                if (WangmaiAdManager.getInstance().getNativePot() != null) {
                    bindResultMap.put("comportment", AdConfigLoader.MODE_FOURTH);
                    HashMap hashMap_ =new HashMap();
                    hashMap_.putAll(bindResultMap);
                    hashMap_.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getNativePot().getECPM()));
                    AdConfigLoader.postInitReport(hashMap_,context);
                }
                // The render-loaded handler runs only on the first onNativePresent for MaiMai
                // while the set holds it.
                if (!openRenderLoadSucess.contains(Platform.MaiMai)) {
                    openRenderLoadSucess.add(Platform.MaiMai);
                    handleMaiMaiRenderLoaded(FeedAdManager.this,0,adAllConfig,context);
                }
            }

            @Override
            public void onExposure() {
                if (!exposureReported){
                    if (Platform.isDebug){Log.e(TAG,"adx   onAdExposure");}
                    bindResultMap.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap hashMap_ =new HashMap();
                    hashMap_.putAll(bindResultMap);
                    hashMap_.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getNativePot().getECPM()));
                    AdConfigLoader.postInitReport(hashMap_,context);
                    exposureReported =true;
                    if (getOutFeedListener(FeedAdManager.this) != null) {
                        getOutFeedListener(FeedAdManager.this).onAdShown();
                    }
                }
            }

            @Override
            public void onClick() {
                if (Platform.isDebug){Log.e(TAG,"adx   onAdExposure");}
                if (getOutFeedListener(FeedAdManager.this) != null) {
                    getOutFeedListener(FeedAdManager.this).onAdClicked();
                }
                bindResultMap.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap hashMap_ =new HashMap();
                hashMap_.putAll(bindResultMap);
                hashMap_.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getNativePot().getECPM()));
                AdConfigLoader.postInitReport(hashMap_,context);
            }

            @Override
            public void onComplete() {
                // Video completion is reported once per instance. The flag is shared with the
                // MeiShu path.
                if (!videoCompleted){
                    if (Platform.isDebug){Log.e(TAG,"adx   onAdExposure");}
                    bindResultMap.put("comportment", AdConfigLoader.MODE_SIXTH);
                    HashMap hashMap_ =new HashMap();
                    hashMap_.putAll(bindResultMap);
                    hashMap_.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getNativePot().getECPM()));
                    AdConfigLoader.postInitReport(hashMap_,context);
                    videoCompleted =true;
                }
            }

            @Override
            public void onAdDismissed() {
                if (Platform.isDebug){Log.e(TAG,"maimai   onAdDismissed");}
                if (!closeReported) {
                    closeReported =true;
                    if (getOutFeedListener(FeedAdManager.this) != null)getOutFeedListener(FeedAdManager.this).onAdClosed();
                    try {
                        bindResultMap.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap hashMap_ =new HashMap();
                        hashMap_.putAll(bindResultMap);
                        hashMap_.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getNativePot().getECPM()));
                        AdConfigLoader.postInitReport(hashMap_,context);
                    }catch (Exception e){}
                }
            }

            @Override
            public void onNoAd(String s) {
                // The self-render no-ad path only hands off to the render failure handler. There
                // is no fallback-slot load here.
                if(TextUtils.equals(getRenderNoAdFlag(FeedAdManager.this),"0")){
                    bindResultMap.put("comportment", AdConfigLoader.MODE_FIFTH);
                    bindResultMap.put("errorMsg", s);
                    AdConfigLoader.postInitReport(bindResultMap,context);
                    if(getRenderBiddingFlag(FeedAdManager.this)=="0"){
                        if (!openRenderhaveLoadError.contains(Platform.MaiMai)){
                            openRenderhaveLoadError.add(Platform.MaiMai);
                            handleMaiMaiRenderFail(FeedAdManager.this,0,adAllConfig,context);
                        }
                        if (Platform.isDebug){Log.e(TAG,"onLoadFail      onNoAd=    "+s+"    ");}
                    }
                }else{
                    // The self-render source is matched by the MaiMai and Render names joined
                    // together, not by Platform.MaiMai alone.
                    if(TextUtils.equals(getRenderShowPlatform(FeedAdManager.this),Platform.MaiMai+Platform.Render)){
                        if (getOutFeedListener(FeedAdManager.this) != null)getOutFeedListener(FeedAdManager.this).onError(Platform.showErrorCode,s);
                    }
                }
            }
        });
    }

    /**
     * Loads a MeiShu feed ad. Its reports use loadParams, built the same way as the MaiMai maps,
     * and it shares the same once-only flags.
     */
    @Override
    public void loadMeiShu(final AdConfigResult.Binding platform, final AdConfigResult config, final Context context, AdAllConfig adAllConfig){
        loadParams = new HashMap();
        loadParams.putAll(hashMapLog);
        loadParams.put("upstreamCode",ParameterUtils.getUpstreamCode(config,Platform.MeiShuString));
        loadParams.put("upstreamAdCode",platform.getKey());
        loadParams.put("upstreamType",Platform.MeiShuString);
        AdManager.getInstance().loadFeedAd(context, adAllConfig, new RecyclerAdListener() {

            @Override
            public void onAdReady() {
                if (getOutFeedListener(FeedAdManager.this) != null)getOutFeedListener(FeedAdManager.this).onError(Platform.errorLoad,Platform.errorLoadTip);
                if (Platform.isDebug){Log.e(TAG,"美数"+"   "+"onRenderError"+" ");}
            }
            /**监听广告加载*/
            @Override
            public void onLoadedSuccess(List<RecyclerAdData> list) {
                loadParams.put("comportment",AdConfigLoader.MODE_FOURTH);
                HashMap hashMap_ =new HashMap();
                hashMap_.putAll(loadParams);
                hashMap_.put("evalue",ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getFeedAd())));
                AdConfigLoader.postInitReport(hashMap_,context);
                // In bidding mode success is recorded and the bidding handler decides. Otherwise
                // MeiShu becomes the loaded platform and the caller is told at once.
                if (getMeiShuLoadedStrategyType(FeedAdManager.this).equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadSucess.contains(Platform.MeiShuString)) {
                        bindhaveLoadSucess.add(Platform.MeiShuString);
                    }
                    handleMeiShuBiddingSuccess(FeedAdManager.this,0,adAllConfig,context);
                }else {
                    setMeiShuLoadedPlatform(FeedAdManager.this,Platform.MeiShuString);
                    // As with MaiMai, the ECPM is stored only when the slot's mfg value is "1".
                    if (getMeiShuSlot(FeedAdManager.this).getMfg().equals("1")){
                        setMeiShuEcpm(FeedAdManager.this,StringToDecimalConverter.extractDecimalFromString(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getFeedAd())));
                    }
                    if (getOutFeedListener(FeedAdManager.this) != null)getOutFeedListener(FeedAdManager.this).onAdLoaded();
                }
                if (Platform.isDebug){Log.e(TAG,"美数"+"   "+"onLoadedSuccess"+" ");}
            }

            @Override
            public void onRequest() {
                loadParams.put("comportment",AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(loadParams,context);
                if (Platform.isDebug){Log.e(TAG,"美数"+"   "+"onComPlete"+" ");}
            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onLoadFail(AdError var1) {

                loadParams.put("comportment",AdConfigLoader.MODE_FIFTH);
                loadParams.put("errorCode", var1.getCode());
                loadParams.put("errorMsg", var1.getMessage());
                AdConfigLoader.postInitReport(loadParams,context);
                // In bidding mode a failure is handed to the bidding handler once per platform. In
                // normal-price mode the next slot is loaded on every failure.
                if (getMeiShuFailStrategyType(FeedAdManager.this).equals(Platform.strategyTypeBidding)) {//竞价
                    if (!bindhaveLoadError.contains(Platform.MeiShuString)) {
                        bindhaveLoadError.add(Platform.MeiShuString);
                        handleMeiShuBiddingFail(FeedAdManager.this,0,adAllConfig,context);
                    }
                }else{//普价
                    loadNextAfterMeiShu(FeedAdManager.this,getMeiShuFallbackSlot(FeedAdManager.this),config,context,adAllConfig );
                }
                if (Platform.isDebug){Log.e(TAG,"美数"+"   "+"onLoadFail"+" ");}
            }

            @Override
            public void onAdExposure() {
                // Exposure from MeiShu is skipped if either MaiMai source on this instance already
                // reported one.
                if (!exposureReported){
                    loadParams.put("comportment",AdConfigLoader.MODE_FIRST);
                    HashMap hashMap_ =new HashMap();
                    hashMap_.putAll(loadParams);
                    hashMap_.put("evalue",ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getFeedAd())));
                    AdConfigLoader.postInitReport(hashMap_,context);
                    if (Platform.isDebug){Log.e(TAG,"美数"+"   "+"onAdExposure"+" ");}
                    exposureReported = true;
                    if (getOutFeedListener(FeedAdManager.this) != null)getOutFeedListener(FeedAdManager.this).onAdShown();
                }
            }

            @Override
            public void onAdClicked() {
                if (getOutFeedListener(FeedAdManager.this) != null)getOutFeedListener(FeedAdManager.this).onAdClicked();


                loadParams.put("comportment",AdConfigLoader.MODE_THIRD);
                HashMap hashMap_ =new HashMap();
                hashMap_.putAll(loadParams);
                hashMap_.put("evalue",ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getFeedAd())));
                AdConfigLoader.postInitReport(hashMap_,context);

                if (Platform.isDebug){Log.e(TAG,"美数"+"   "+"onAdClicked"+" ");}
            }

            @Override
            public void onVideoCompleted() {
                if (!videoCompleted){
                    loadParams.put("comportment",AdConfigLoader.MODE_SIXTH);
                    HashMap hashMap_ =new HashMap();
                    hashMap_.putAll(loadParams);
                    hashMap_.put("evalue",ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getFeedAd())));
                    AdConfigLoader.postInitReport(hashMap_,context);
                    if (Platform.isDebug){Log.e(TAG,"美数"+"   "+"onVideoCompleted"+" ");}
                    videoCompleted = true;
                }
            }
            @Override
            public void onAdClosed() {
                if (Platform.isDebug){Log.e(TAG,"美数"+"   "+"onAdClosed"+" ");}
                // As in the MaiMai paths, the flag is set first and report failures are swallowed
                // after the caller is told.
                if (!closeReported){
                    closeReported = true;
                    if (getOutFeedListener(FeedAdManager.this) != null)getOutFeedListener(FeedAdManager.this).onAdClosed();
                    try {
                        loadParams.put("comportment",AdConfigLoader.MODE_THIRTEENTH);
                        HashMap hashMap_ =new HashMap();
                        hashMap_.putAll(loadParams);
                        hashMap_.put("evalue",ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getFeedAd())));
                        AdConfigLoader.postInitReport(hashMap_,context);
                    }catch (Exception e){}
                }
            }

            @Override
            public void onError(int var1, String var2) {
                if (getOutFeedListener(FeedAdManager.this) != null)getOutFeedListener(FeedAdManager.this).onError(var1,var2);
                if (Platform.isDebug){Log.e(TAG,"美数"+"   "+"onError"+" ");}
            }
        });
    }

}
