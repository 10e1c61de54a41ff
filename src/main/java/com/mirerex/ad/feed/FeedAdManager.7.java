package com.mirerex.ad.feed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import callback.NativeAdCallback;
import callback.OctopusAdListener;
import com.mirerex.ad.adManager.BaseAdManager;
import com.mirerex.ad.bean.AdConfigResult;
import com.mirerex.ad.outlistenter.OutFeedListenter;
import com.mirerex.ad.utils.AdAllConfig;
import com.mirerex.ad.utils.ParameterUtils;
import com.mirerex.ad.utils.Platform;
import com.mirerex.ad.utils.StringToDecimalConverter;
import com.octopus.ad.NativeAdResponse;
import lite.LiteAdManager;
import menta.MentaAdManager;
import ad.octopus.OctopusAdManager;
import app.ad.report.AdConfigLoader;

import java.util.HashMap;

/**
 * Feed ad manager for Octopus native and feed ads. Each lifecycle callback posts a report through
 * AdConfigLoader.postInitReport, tagged with a "comportment" mode. Load results are then handed
 * back either to the bidding flow (judgeBind, restarted at index 0) or to the Normal flow,
 * depending on the strategy.
 */
public class FeedAdManager extends BaseAdManager {
    public static FeedAdManager instance;
    public static String TAG = "FeedAdManager";
    public OutFeedListenter outFeedListener;
    public HashMap<String, Integer> bidPriceMap;
    /**
     * exposureParams and loadParams2 are shared, mutable maps that every callback of one load
     * writes into. Callbacks that add "evalue" copy the map first, so evalue never stays behind in
     * the shared map. "comportment", "errorCode" and "errorMsg" are written directly and stay for
     * later reports.
     */
    public HashMap adGainParams,loadParams,exposureParams,clickParams,closeParams,errorParams
            ,liteParams,mentaParams,kuaishoParams,closeParams2
            ,kuaishoRenderParams,bindResultParams,bindResultMap,loadParams2,bindRetryParams;
    /**
     * Keys are a platform code for bidding prices, or Octopus code + Platform.Render for the
     * open-render price. Both Octopus entries can exist at the same time.
     */
    public HashMap<String, Integer> localPriceMap;
    /**
     * Holds 0.0 until setEcpmValue is called. recordMentaPrice stores whatever value is here at
     * that moment.
     */
    public double ecpmValue = 0.0;
    /**
     * These flags are instance-wide and are never reset in this class. Both load paths share them,
     * so once any path sets one, later loads through the same instance skip that report.
     */
    public boolean exposureReported = false;
    public boolean closeReported = false;
    public boolean videoCompleted = false;
    @Override
    public void loadOctopuCode(AdConfigResult.Binding binding, AdConfigResult adConfigResult, Context context, AdAllConfig adAllConfig) {
        exposureParams=new HashMap<>();
        exposureParams.putAll(hashMapLog);
        exposureParams.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfigResult,Platform.OctopusCodeStrng));
        exposureParams.put("upstreamAdCode", binding.getKey());
        exposureParams.put("upstreamType", Platform.OctopusCodeStrng);
        OctopusAdManager.getInstance().loadNativeAd(context, adAllConfig, new NativeAdCallback() {
            @Override
            public void onComplete() {
                // Completion is reported at most once per manager instance. The flag is set after
                // the report is posted.
                if (!videoCompleted){
                    exposureParams.put("comportment", AdConfigLoader.MODE_SIXTH);
                    HashMap liteAdExposedMap=new HashMap();
                    liteAdExposedMap.putAll(exposureParams);
                    // The price comes from OctopusAdManager's current response, not from a
                    // callback argument. It therefore reflects whatever response the singleton
                    // holds at report time.
                    liteAdExposedMap.put("evalue",ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getNativeAdResponse().getPrice()));
                    AdConfigLoader.postInitReport(liteAdExposedMap,context);
                    if (Platform.isDebug) Log.e(TAG, "章鱼   onComPlete ");

                    videoCompleted = true;
                }
            }

            @Override
            public void onADExposed() {
                // The exposure report and the outer onAdShown both fire only on the first
                // exposure. Later exposures are silent.
                if (!exposureReported){
                    exposureParams.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap liteAdExposedMap=new HashMap();
                    liteAdExposedMap.putAll(exposureParams);
                    liteAdExposedMap.put("evalue",ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getNativeAdResponse().getPrice()));
                    AdConfigLoader.postInitReport(liteAdExposedMap,context);
                    exposureReported = true;
                    if (FeedAdManager.getOutFeedListener(FeedAdManager.this)!=null) FeedAdManager.getOutFeedListener(FeedAdManager.this).onAdShown();
                    if (Platform.isDebug) Log.e(TAG, "章鱼   onADExposed ");
                }

            }

            @Override
            public void onAdClick() {
                // Clicks have no once-only guard. Every click is forwarded and reported.
                if (FeedAdManager.getOutFeedListener(FeedAdManager.this)!=null) FeedAdManager.getOutFeedListener(FeedAdManager.this).onAdClicked();
                exposureParams.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap liteAdExposedMap=new HashMap();
                liteAdExposedMap.putAll(exposureParams);
                liteAdExposedMap.put("evalue",ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getNativeAdResponse().getPrice()));
                AdConfigLoader.postInitReport(liteAdExposedMap,context);
                if (Platform.isDebug) Log.e(TAG, "章鱼   onAdClick ");
            }

            @Override
            public void onAdClose() {
                if (Platform.isDebug) Log.e(TAG, "章鱼   onAdClose ");
                // The flag is set before the outer listener runs. A close triggered again from
                // inside onAdClosed therefore cannot report twice.
                if (!closeReported){
                    closeReported=true;
                    if (FeedAdManager.getOutFeedListener(FeedAdManager.this)!=null) FeedAdManager.getOutFeedListener(FeedAdManager.this).onAdClosed();
                    exposureParams.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                    HashMap liteAdExposedMap=new HashMap();
                    liteAdExposedMap.putAll(exposureParams);
                    liteAdExposedMap.put("evalue",ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getNativeAdResponse().getPrice()));
                    AdConfigLoader.postInitReport(liteAdExposedMap,context);
                }

            }

            @Override
            public void onAdFailed(int code) {
                exposureParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                // errorCode is left in exposureParams, so every later report from this load also
                // carries it.
                exposureParams.put("errorCode", code);
                // The shared map itself is posted here, with no copy and no evalue.
                AdConfigLoader.postInitReport(exposureParams,context);
                // Under bidding, Octopus is added to bindhaveLoadError only once. judgeBind is
                // rerun from index 0 on every failure, because the call sits outside the contains
                // check. Any other strategy falls through to Normal with the current slot.
                if (FeedAdManager.getStrategyIndex4(FeedAdManager.this).equals(Platform.strategyTypeBidding)){
                    if (!bindhaveLoadError.contains(Platform.OctopusCodeStrng)){
                        bindhaveLoadError.add(Platform.OctopusCodeStrng);
                    }
                    FeedAdManager.retryBindLoadQ(FeedAdManager.this,0,adAllConfig,context);
                }else {
                    FeedAdManager.callNormal7(FeedAdManager.this,FeedAdManager.getSlotObj4(FeedAdManager.this),adConfigResult,context,adAllConfig);
                }
                if (Platform.isDebug) Log.e(TAG, "章鱼   onAdFailed ");
            }

            @Override
            public void onAdLoaded(NativeAdResponse nativeAdResponse) {
                // The load report is posted before the strategy branch, so both bidding and
                // non-bidding loads report it.
                exposureParams.put("comportment", AdConfigLoader.MODE_FOURTH);
                HashMap liteAdExposedMap=new HashMap();
                liteAdExposedMap.putAll(exposureParams);
                liteAdExposedMap.put("evalue",ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getNativeAdResponse().getPrice()));
                AdConfigLoader.postInitReport(liteAdExposedMap,context);
                // Under bidding, only the first Octopus success triggers judgeBind from index 0.
                // Repeated loaded callbacks for the same code are ignored.
                if (FeedAdManager.getStrategyIndex3(FeedAdManager.this).equals(Platform.strategyTypeBidding)){
                    if (!bindhaveLoadSucess.contains(Platform.OctopusCodeStrng)){
                        bindhaveLoadSucess.add(Platform.OctopusCodeStrng);
                        FeedAdManager.retryBindStepO(FeedAdManager.this,0,adAllConfig,context);
                    }
                }else {
                    // Non-bidding path: Octopus becomes the bind result. The price is copied into
                    // ecpm only when the slot's mfg is "1", and getMfg must not return null here.
                    // The outer listener is told the ad loaded only on this path.
                    FeedAdManager.setBindResultH(FeedAdManager.this,Platform.OctopusCodeStrng);
                    if (FeedAdManager.getSlotObj3(FeedAdManager.this).getMfg().equals("1")){
                        // ecpm is kept as the decimal string taken out of the response price, not
                        // as a number.
                        FeedAdManager.setEcpmI(FeedAdManager.this,StringToDecimalConverter.extractDecimalFromString(OctopusAdManager.getInstance().getNativeAdResponse().getPrice()));
                    }
                    if (FeedAdManager.getOutFeedListener(FeedAdManager.this)!=null){
                        FeedAdManager.getOutFeedListener(FeedAdManager.this).onAdLoaded();
                    }
                }
                if (Platform.isDebug) Log.e(TAG, "章鱼   onAdLoaded ");
            }

            @Override
            public void onAdRenderFailed(int code) {
                if (FeedAdManager.getOutFeedListener(FeedAdManager.this)!=null){
                    // Render failure reaches the outer listener as the generic load error, and the
                    // SDK code is dropped. No report is posted and no retry starts.
                    FeedAdManager.getOutFeedListener(FeedAdManager.this).onError(Platform.errorLoad,Platform.errorLoadTip);
                }
                if (Platform.isDebug) Log.e(TAG, "章鱼   onAdRenderFailed ");
            }

            @Override
            public void onError(int code, String msg) {
                // SDK errors pass to the outer listener unchanged. No report is posted.
                if (FeedAdManager.getOutFeedListener(FeedAdManager.this)!=null){
                    FeedAdManager.getOutFeedListener(FeedAdManager.this).onError(code,msg);
                }
            }

            @Override
            public void onRequest() {
                // The request report posts the shared map directly, so it carries whatever keys
                // earlier callbacks left in it.
                exposureParams.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(exposureParams,context);
                if (Platform.isDebug) Log.e(TAG, "章鱼   onRequest ");
            }
        });
    }
    @Override
    public void loadOctopuCodeOpenRender(AdConfigResult.Binding binding, AdConfigResult adConfigResult, Context context, AdAllConfig adAllConfig) {
        // The open-render path keeps its own params map but shares closeReported and
        // exposureReported with loadOctopuCode.
        loadParams2 = new HashMap();
        loadParams2.putAll(hashMapLog);
        loadParams2.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfigResult,Platform.OctopusCodeStrng));
        loadParams2.put("upstreamAdCode", binding.getKey());
        loadParams2.put("upstreamType", Platform.OctopusCodeStrng);
        OctopusAdManager.getInstance().loadFeedAd(Platform.adTypFeed,context,
                adAllConfig, new OctopusAdListener() {
                    @Override
                    public void onAdClosed() {
                                     Log.e("TencentInitManager", "onADDismissed  ");
                                    if (Platform.isDebug) Log.e(TAG, "章鱼   onADDismissed");
                                    // Guarded by the same closeReported flag as the native path,
                                    // so a close already reported there suppresses this one.
                                    if (!closeReported){
                                        closeReported=true;
                                        if (FeedAdManager.getOutFeedListener(FeedAdManager.this)!=null){
                                            FeedAdManager.getOutFeedListener(FeedAdManager.this).onAdClosed();//onClose
                                        }
                                        // Report errors are swallowed here. The outer listener has
                                        // already been notified of the close, and the flag is
                                        // already set.
                                        try {
                                            loadParams2.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                                            HashMap liteAdExposedMap=new HashMap();
                                            liteAdExposedMap.putAll(loadParams2);
                                            liteAdExposedMap.put("evalue",ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getNativeAdResponse().getPrice()));
                                            AdConfigLoader.postInitReport(liteAdExposedMap,context);
                                        } catch (Exception e) {

                                        }
                                    }

                    }

                    @Override
                    public void onAdLoaded(NativeAdResponse nativeAdResponse) {
                                    if (Platform.isDebug) Log.e(TAG, "章鱼   onADLoaded" + OctopusAdManager.getInstance().getNativeAdResponse().getPrice());
                                    // The load report is sent only when a response is present. The
                                    // judgeBind step below runs either way.
                                    if (OctopusAdManager.getInstance().getNativeAdResponse() != null) {
                                        loadParams2.put("comportment", AdConfigLoader.MODE_FOURTH);
                                        HashMap liteAdExposedMap = new HashMap();
                                        liteAdExposedMap.putAll(loadParams2);
                                        liteAdExposedMap.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getNativeAdResponse().getPrice()));
                                        AdConfigLoader.postInitReport(liteAdExposedMap, context);
                                    }
                                    // Only the first open-render success for Octopus is recorded
                                    // and reruns judgeBind from index 0. Duplicates are ignored.
                                    if (!openRenderLoadSucess.contains(Platform.OctopusCodeStrng)){
                                        openRenderLoadSucess.add(Platform.OctopusCodeStrng);
                                        FeedAdManager.retryBindLoadE(FeedAdManager.this,0,adAllConfig,context);
                                    }
                    }

                    @Override
                    public void onRequest() {
                                    if (Platform.isDebug) Log.e(TAG, "章鱼    "+"initFeedSplash"+"  "+"onRequest");
                                    loadParams2.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                                    AdConfigLoader.postInitReport(loadParams2,context);
                    }

                    @Override
                    public void onAdShown() {
                                    // Exposure is reported and forwarded only once, and the check
                                    // uses the flag shared with the native path.
                                    if (!exposureReported){
                                        loadParams2.put("comportment", AdConfigLoader.MODE_FIRST);
                                        HashMap liteAdExposedMap=new HashMap();
                                        liteAdExposedMap.putAll(loadParams2);
                                        liteAdExposedMap.put("evalue",ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getNativeAdResponse().getPrice()));
                                        AdConfigLoader.postInitReport(liteAdExposedMap,context);
                                        exposureReported=true;
                                        if (FeedAdManager.getOutFeedListener(FeedAdManager.this)!=null){
                                            FeedAdManager.getOutFeedListener(FeedAdManager.this).onAdShown();//onExposure
                                        }
                                    }
                    }

                    @Override
                    public void onAdClicked() {
                                    if (Platform.isDebug) Log.e(TAG, "章鱼   onADExposure");
                                    if (FeedAdManager.getOutFeedListener(FeedAdManager.this)!=null){
                                        FeedAdManager.getOutFeedListener(FeedAdManager.this).onAdClicked();//onClick
                                    }
                                    // Clicks are reported every time, after the outer listener has
                                    // been called.
                                    loadParams2.put("comportment", AdConfigLoader.MODE_THIRD);
                                    HashMap liteAdExposedMap=new HashMap();
                                    liteAdExposedMap.putAll(loadParams2);
                                    liteAdExposedMap.put("evalue",ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getNativeAdResponse().getPrice()));
                                    AdConfigLoader.postInitReport(liteAdExposedMap,context);
                    }

                    @Override
                    public void onAdCacheLoaded(boolean b) {

                    }

                    @Override
                    public void onAdRenderFailed(int i) {
                                    if (FeedAdManager.getOutFeedListener(FeedAdManager.this)!=null){
                                        // Render failure is forwarded with the SDK code and an
                                        // empty message.
                                        FeedAdManager.getOutFeedListener(FeedAdManager.this).onError(i,"");//onFailed
                                    }

                                    if (Platform.isDebug) Log.e(TAG, "章鱼   onError" + i);
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {

                                    loadParams2.put("comportment", AdConfigLoader.MODE_FIFTH);
                                    // The reported error is the fixed Platform.adisValid code and
                                    // tip, not the code passed to this callback.
                                    loadParams2.put("errorCode", Platform.adisValid);
                                    loadParams2.put("errorMsg", Platform.adisValidTip);
                                    AdConfigLoader.postInitReport(loadParams2,context);
                                    // The retry runs only while PlatformBindResult equals "0".
                                    // TextUtils.equals treats a null result as not equal, so
                                    // nothing is retried then. Each code triggers at most one
                                    // retry through openRenderhaveLoadError.
                                    if (TextUtils.equals(FeedAdManager.getPlatformBindResult13(FeedAdManager.this),"0")){
                                        if (!openRenderhaveLoadError.contains(Platform.OctopusCodeStrng)){
                                            openRenderhaveLoadError.add(Platform.OctopusCodeStrng);
                                            FeedAdManager.retryBindLoadF(FeedAdManager.this,0,adAllConfig,context);
                                        }
                                    }

                    }

                    @Override
                    public void onError(int code, String err) {
                                    if (FeedAdManager.getOutFeedListener(FeedAdManager.this)!=null){
                                        FeedAdManager.getOutFeedListener(FeedAdManager.this).onError(code,err);//onError
                                    }
                    }



                });
    }
    /**
     * Replaces the outer listener. Callbacks read it on each event, so a change takes effect for
     * events that are still pending.
     */
    public void setFeedOctopListenter(OutFeedListenter feedListenter){
        outFeedListener =feedListenter;
    }

    // Static helpers through which the listener callbacks reach the bidding flow.
    public static void callJudgeBind1(FeedAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind2(FeedAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind3(FeedAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind4(FeedAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind5(FeedAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind6(FeedAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind7(FeedAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void retryBindLoadE(FeedAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void retryBindLoadF(FeedAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind8(FeedAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind9(FeedAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind10(FeedAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind11(FeedAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static AdConfigResult.SlotObj getSlotObj2(FeedAdManager feedAdManager) {
        return feedAdManager.slotObj;
    }
    public static String getEcpm(FeedAdManager feedAdManager) {
        return feedAdManager.ecpm;
    }
    public static String getPlatformBindResult(FeedAdManager feedAdManager) {
        return feedAdManager.PlatformBindResult;
    }
    public static String getPlatformBindResult2(FeedAdManager feedAdManager) {
        return feedAdManager.PlatformBindResult;
    }

    public static String getStrategyIndex5(FeedAdManager feedAdManager) {
        return feedAdManager.strategyIndex;
    }

    public static AdConfigResult.SlotObj getSlotObj5(FeedAdManager feedAdManager) {
        return feedAdManager.slotObj;
    }

    public static void retryBindLoadQ(FeedAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind12(FeedAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind13(FeedAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind14(FeedAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind15(FeedAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind16(FeedAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind17(FeedAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind18(FeedAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind19(FeedAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind20(FeedAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callNormal1(FeedAdManager manager, AdConfigResult.SlotObj slotObj, AdConfigResult result, Context context,
            AdAllConfig config) {
        manager.Normal(slotObj, result, context, config);
    }

    public static void callNormal2(FeedAdManager manager, AdConfigResult.SlotObj slotObj, AdConfigResult result, Context context,
            AdAllConfig config) {
        manager.Normal(slotObj, result, context, config);
    }

    public static void callNormal3(FeedAdManager manager, AdConfigResult.SlotObj slotObj, AdConfigResult result, Context context,
            AdAllConfig config) {
        manager.Normal(slotObj, result, context, config);
    }

    public static void callNormal4(FeedAdManager manager, AdConfigResult.SlotObj slotObj, AdConfigResult result, Context context,
            AdAllConfig config) {
        manager.Normal(slotObj, result, context, config);
    }

    /**
     * Setters return the value they store, so a call can be used inside an expression.
     */
    public static String setPlatformBindResult1(FeedAdManager manager, String bindResult) {
        manager.PlatformBindResult = bindResult;
        return bindResult;
    }

    public static String setPlatformBindResult2(FeedAdManager manager, String bindResult) {
        manager.PlatformBindResult = bindResult;
        return bindResult;
    }

    public static String setEcpm1(FeedAdManager manager, String ecpm) {
        manager.ecpm = ecpm;
        return ecpm;
    }

    public static String setBindResultH(FeedAdManager manager, String bindResult) {
        manager.PlatformBindResult = bindResult;
        return bindResult;
    }

    public static String setEcpmI(FeedAdManager manager, String ecpm) {
        manager.ecpm = ecpm;
        return ecpm;
    }

    public static String setPlatformBindResult3(FeedAdManager manager, String bindResult) {
        manager.PlatformBindResult = bindResult;
        return bindResult;
    }

    public static void callJudgeBind21(FeedAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind22(FeedAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind23(FeedAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind24(FeedAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void retryBindStepO(FeedAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind25(FeedAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    // Stores the price of a loaded Octopus render ad.
    public final void recordOctopusRenderPrice() {
        // Runs only after an open-render success, with a response present. The result goes under
        // the Render-suffixed key, so it never overwrites the bidding price stored by
        // recordOctopusPrice. localPriceMap must be non-null before this is called.
        if (openRenderLoadSucess.contains(Platform.OctopusCodeStrng) && OctopusAdManager.getInstance().getNativeAdResponse() != null && OctopusAdManager.getInstance().getNativeAdResponse() != null) {
            localPriceMap.put(Platform.OctopusCodeStrng + Platform.Render, OctopusAdManager.getInstance().getNativeAdResponse().getPrice());
        }
    }

    public static String setPlatformBindResult4(FeedAdManager manager, String bindResult) {
        manager.PlatformBindResult = bindResult;
        return bindResult;
    }

    public static String setEcpm2(FeedAdManager manager, String ecpm) {
        manager.ecpm = ecpm;
        return ecpm;
    }

    public static String setPlatformBindResult5(FeedAdManager manager, String bindResult) {
        manager.PlatformBindResult = bindResult;
        return bindResult;
    }

    public static String setEcpm3(FeedAdManager manager, String ecpm) {
        manager.ecpm = ecpm;
        return ecpm;
    }

    public static void callNormal5(FeedAdManager manager, AdConfigResult.SlotObj slotObj, AdConfigResult result, Context context,
            AdAllConfig config) {
        manager.Normal(slotObj, result, context, config);
    }

    public static void callNormal6(FeedAdManager manager, AdConfigResult.SlotObj slotObj, AdConfigResult result, Context context,
            AdAllConfig config) {
        manager.Normal(slotObj, result, context, config);
    }

    public static void callNormal7(FeedAdManager manager, AdConfigResult.SlotObj slotObj, AdConfigResult result, Context context,
            AdAllConfig config) {
        manager.Normal(slotObj, result, context, config);
    }

    public static void callNormal8(FeedAdManager manager, AdConfigResult.SlotObj slotObj, AdConfigResult result, Context context,
            AdAllConfig config) {
        manager.Normal(slotObj, result, context, config);
    }

    public static void callNormal9(FeedAdManager manager, AdConfigResult.SlotObj slotObj, AdConfigResult result, Context context,
            AdAllConfig config) {
        manager.Normal(slotObj, result, context, config);
    }

    public static String setEcpm4(FeedAdManager manager, String ecpm) {
        manager.ecpm = ecpm;
        return ecpm;
    }

    public static String setPlatformBindResult6(FeedAdManager manager, String bindResult) {
        manager.PlatformBindResult = bindResult;
        return bindResult;
    }

    public static String setEcpm5(FeedAdManager manager, String ecpm) {
        manager.ecpm = ecpm;
        return ecpm;
    }

    public static String setEcpm6(FeedAdManager manager, String ecpm) {
        manager.ecpm = ecpm;
        return ecpm;
    }

    /**
     * The stored value is what recordMentaPrice later narrows to int. For example, 15.7 becomes
     * 15.
     */
    public static double setEcpmValue(FeedAdManager manager, double value) {
        manager.ecpmValue = value;
        return value;
    }

    // Stores the ecpm of a loaded Lite bidding ad.
    private void recordLitePrice() {
        if (bindhaveLoadSucess.contains(Platform.Lite) && LiteAdManager.getInstance().getNativeAd() != null && LiteAdManager.getInstance().getNativeAd() != null) {
            // The cast to int narrows the ecpm, so a fractional value such as 12.9 is stored as
            // 12. Runs only after a Lite bidding success.
            localPriceMap.put(Platform.Lite, (int) LiteAdManager.getInstance().getNativeAd().getEcpm());
        }
    }

    // Stores the ecpm of a loaded Menta bidding ad.
    private void recordMentaPrice() {
        if (bindhaveLoadSucess.contains(Platform.Menta) && MentaAdManager.getInstance().getNativeAd() != null && MentaAdManager.getInstance().getNativeAd() != null) {
            // The Menta price comes from ecpmValue, not from the ad object. If setEcpmValue was
            // never called, 0 is stored.
            localPriceMap.put(Platform.Menta, (int) ecpmValue);
        }
    }

    // Stores the price of a loaded Octopus bidding ad.
    private void recordOctopusPrice() {
        // Runs only after an Octopus bidding success with a response present. The result goes
        // under the plain Octopus key.
        if (bindhaveLoadSucess.contains(Platform.OctopusCodeStrng) && OctopusAdManager.getInstance().getNativeAdResponse() != null) {
            localPriceMap.put(Platform.OctopusCodeStrng, OctopusAdManager.getInstance().getNativeAdResponse().getPrice());
        }
    }

}
