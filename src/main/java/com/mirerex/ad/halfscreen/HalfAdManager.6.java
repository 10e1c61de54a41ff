package com.mirerex.ad.halfscreen;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.mirerex.ad.adManager.BaseAdManager;
import com.mirerex.ad.bean.AdConfigResult;
import com.mirerex.ad.outlistenter.OutHalfScreenListenter;
import com.mirerex.ad.utils.AdAllConfig;
import com.mirerex.ad.utils.ParameterUtils;
import com.mirerex.ad.utils.Platform;
import com.mirerex.ad.utils.StringToDecimalConverter;
import com.meishu.sdk.core.ad.interstitial.InterstitialAd;
import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.wangmai.common.nativepot.NativeWMResponse;

import ad.callback.InterstitialAdListener;
import ad.callback.RecyclerAdLoadListener2;
import maimai.MaiMaiAdListener;
import ad.manager.AdManager;
import app.ad.report.AdConfigLoader;
import ad.wangmai.WangmaiAdManager;

import java.util.HashMap;
import java.util.List;

/**
 * Half-screen ad loader for three sources: MaiMai self-render (via WangmaiAdManager), MeiShu
 * interstitial, and MeiShu self-render feed. Every lifecycle event is posted through
 * AdConfigLoader.postInitReport, and the "comportment" key tells which event it is.
 */
public class HalfAdManager extends BaseAdManager {
    public static String TAG = "HalfAdManager";
    public static HalfAdManager instance;
    public OutHalfScreenListenter outListener;
    public HashMap errorParams;
    public HashMap<String, Integer> bidPriceMap;
    public HashMap adGainRenderParams;
    public HashMap biddingMap;
    // Shared guards so exposure, close and completion are each reported only once
    public boolean exposureReported = false;
    public boolean closeReported = false;
    public boolean completeReported = false;
    public HashMap bidParams;
    public HashMap clickParams;
    public HashMap configParams;
    public HashMap exposureParams;
    public HashMap closeParams;
    public HashMap mentaParams;
    public HashMap completeParams;

    /**
     * Builds the MaiMai base report map from hashMapLog. Every later event for this load writes
     * its "comportment" into this shared map, so each report carries the mode of its own event.
     */
    @Override
    public void loadMaiMaiOpenRender(AdConfigResult.Binding binding, AdConfigResult adConfigResult, Context context, AdAllConfig configResponse) {
        adGainRenderParams = new HashMap();
        adGainRenderParams.putAll(hashMapLog);
        adGainRenderParams.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfigResult, Platform.MaiMai));
        adGainRenderParams.put("upstreamAdCode", binding.getKey());
        adGainRenderParams.put("upstreamType", Platform.MaiMai);
        // Marks reports from this loader as self-rendered. loadMeiShuOpenRender sets the same flag
        // and loadMeiShu does not.
        adGainRenderParams.put("selfRender", 1);
        WangmaiAdManager.getInstance().loadNativeAd(Platform.adTyphalf, context, configResponse, new MaiMaiAdListener() {

            @Override
            public void onAdRequest() {

            }


            @Override
            public void onNativePresent(NativeWMResponse nativeWMResponse) {
                // The load report is sent only when a native pot exists, because its ECPM supplies
                // "evalue". The success bookkeeping below runs either way.
                if (WangmaiAdManager.getInstance().getNativePot() != null) {
                    adGainRenderParams.put("comportment", AdConfigLoader.MODE_FOURTH);
                    // Reports with "evalue" go into a copy, so the price never leaks into the
                    // shared map. Later reports built straight from that map, such as onRequest
                    // and onNoAd, therefore carry no "evalue".
                    HashMap start = new HashMap();
                    start.putAll(adGainRenderParams);
                    start.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getNativePot().getECPM()));
                    AdConfigLoader.postInitReport(start, context);
                }
                // The contains check makes judgeBindStep07 run only once per platform, even if the
                // present callback fires again.
                if (!openRenderLoadSucess.contains(Platform.MaiMai)) {
                    openRenderLoadSucess.add(Platform.MaiMai);
                    judgeBindStep07(HalfAdManager.this, 0, configResponse, context);
                }
            }

            @Override
            public void onExposure() {
                if (!exposureReported) {
                    if (Platform.isDebug) Log.e(TAG, "MaiMai   onAdExposure");
                    adGainRenderParams.put("comportment", AdConfigLoader.MODE_FIRST);
                    // The local map shadows the exposureParams field, which this code leaves
                    // untouched.
                    HashMap exposureParams = new HashMap();
                    exposureParams.putAll(adGainRenderParams);
                    exposureParams.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getNativePot().getECPM()));
                    AdConfigLoader.postInitReport(exposureParams, context);
                    // The flag is set only after the report is posted, unlike the MeiShu handlers,
                    // which set it first.
                    exposureReported = true;
                    if (getListener(HalfAdManager.this) != null) {
                        getListener(HalfAdManager.this).onAdShown();
                    }
                }
            }

            @Override
            public void onRequest() {
                if (Platform.isDebug) Log.e(TAG, "MaiMai    initFeedSplash  onRequest");
                adGainRenderParams.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                // Posts the shared map itself, carrying whatever keys earlier events left in it.
                AdConfigLoader.postInitReport(adGainRenderParams, context);
            }

            @Override
            public void onComplete() {
                if (!completeReported) {
                    if (Platform.isDebug) Log.e(TAG, "MaiMai   complete");
                    adGainRenderParams.put("comportment", AdConfigLoader.MODE_SIXTH);
                    HashMap start = new HashMap();
                    start.putAll(adGainRenderParams);
                    start.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getNativePot().getECPM()));
                    AdConfigLoader.postInitReport(start, context);
                    completeReported = true;
                }
            }

            @Override
            public void onClick() {
                if (Platform.isDebug) Log.e(TAG, "MaiMai   onAdExposure");
                if (getListener(HalfAdManager.this) != null) {
                    getListener(HalfAdManager.this).onAdClicked();
                }
                adGainRenderParams.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap clickParams = new HashMap();
                clickParams.putAll(adGainRenderParams);
                clickParams.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getNativePot().getECPM()));
                AdConfigLoader.postInitReport(clickParams, context);
            }

            @Override
            public void onAdDismissed() {
                if (Platform.isDebug) Log.e(TAG, "maimai   onAdDismissed");
                if (!closeReported) {
                    // The flag is set before the listener is called, so a nested dismiss from
                    // inside onAdClosed cannot report a second close.
                    closeReported = true;
                    if (getListener(HalfAdManager.this) != null) {
                        getListener(HalfAdManager.this).onAdClosed();
                    }
                    // The close report comes after the listener has been told. Any exception while
                    // reading the ECPM or posting is swallowed, so it cannot reach the SDK
                    // callback.
                    try {
                        adGainRenderParams.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap closeParams = new HashMap();
                        closeParams.putAll(adGainRenderParams);
                        closeParams.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getNativePot().getECPM()));
                        AdConfigLoader.postInitReport(closeParams, context);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onNoAd(String error) {
                // Failure is reported and recorded only when getPlatformBindResult10 is "0".
                // Otherwise the error goes to the listener only when getPlatformBindResult12 names
                // MaiMai render. In any other state the failure is neither reported nor forwarded.
                if (TextUtils.equals(getPlatformBindResult10(HalfAdManager.this), "0")) {
                    adGainRenderParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                    // errorMsg is stored in the shared map, so later reports for this load also
                    // carry it.
                    adGainRenderParams.put("errorMsg", error);
                    AdConfigLoader.postInitReport(adGainRenderParams, context);
                    if (getPlatformBindResult11(HalfAdManager.this) == "0") {
                        // The guard makes judgeBindStep08 run only on the first MaiMai failure.
                        if (!openRenderhaveLoadError.contains(Platform.MaiMai)) {
                            openRenderhaveLoadError.add(Platform.MaiMai);
                            judgeBindStep08(HalfAdManager.this, 0, configResponse, context);
                        }
                        if (Platform.isDebug)
                            Log.e(TAG, "onLoadFail      onNoAd=    " + error + "    ");
                    }
                } else if (TextUtils.equals(getPlatformBindResult12(HalfAdManager.this), Platform.MaiMai + Platform.Render)) {
                    if (getListener(HalfAdManager.this) != null) {
                        // The SDK's own code is replaced by Platform.showErrorCode. Only the
                        // message passes through.
                        getListener(HalfAdManager.this).onError(Platform.showErrorCode, error);
                    }
                }

            }
        });

    }

    /**
     * Loads a MeiShu interstitial. biddingMap is its base report map and follows the same pattern
     * as the MaiMai loader.
     */
    @Override
    public void loadMeiShu(AdConfigResult.Binding binding, AdConfigResult adConfigResult, Context context, AdAllConfig configResponse) {
        biddingMap = new HashMap();
        biddingMap.putAll(hashMapLog);
        biddingMap.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfigResult, Platform.MeiShuString));
        biddingMap.put("upstreamAdCode", binding.getKey());
        biddingMap.put("upstreamType", Platform.MeiShuString);
        AdManager.getInstance().loadInterstitialAd(context, configResponse, new InterstitialAdListener() {
            @Override
            public void onInterstitialLoaded(InterstitialAd interstitialAd) {
                biddingMap.put("comportment", AdConfigLoader.MODE_FOURTH);
                HashMap start = new HashMap();
                start.putAll(biddingMap);
                start.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiInterstitialAdECPM(AdManager.getInstance().getInterstitialAd())));
                AdConfigLoader.postInitReport(start, context);
                // Under the bidding strategy, the success is added to the shared set at most once,
                // but judgeBindStep29 runs on every load callback. Under any other strategy the
                // result is settled here and the listener is told directly.
                if (getStrategyIndex2(HalfAdManager.this).equals(Platform.strategyTypeBidding)) {
                    if (!BaseAdManager.bindhaveLoadSucess.contains(Platform.MeiShuString)) {
                        BaseAdManager.bindhaveLoadSucess.add(Platform.MeiShuString);
                    }
                    judgeBindStep29(HalfAdManager.this, 0, configResponse, context);
                } else {
                    setPlatformBindResult5(HalfAdManager.this, Platform.MeiShuString);
                    // The ECPM is stored as a decimal only when the slot's mfg is "1". Otherwise
                    // the stored value is left as it was.
                    if (getSlotObj2(HalfAdManager.this).getMfg().equals("1")) {
                        setEcpmValue5(HalfAdManager.this, StringToDecimalConverter.extractDecimalFromString(ParameterUtils.getMeiShuiInterstitialAdECPM(AdManager.getInstance().getInterstitialAd())));
                    }
                    if (getListener(HalfAdManager.this) != null) {
                        getListener(HalfAdManager.this).onAdLoaded();
                    }
                }
            }

            // This error and onError below are forwarded to the listener only. Neither posts a
            // report nor advances the bidding steps, unlike onLoadFail.
            @Override
            public void onInterstitialError(InterstitialAd interstitialAd, com.meishu.sdk.core.utils.AdError adError, int i) {
                if (getListener(HalfAdManager.this) != null) {
                    getListener(HalfAdManager.this).onError(adError.getCode(), adError.getMessage());
                }
            }

            @Override
            public void onInterstitialShown(InterstitialAd interstitialAd) {

            }

            @Override
            public void onError(int i, String error) {
                if (getListener(HalfAdManager.this) != null) {
                    getListener(HalfAdManager.this).onError(i, error);
                }
            }


            @Override
            public void onRequest() {
                biddingMap.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(biddingMap, context);
            }

            @Override
            public void onAdClicked() {
                if (getListener(HalfAdManager.this) != null) {
                    getListener(HalfAdManager.this).onAdClicked();
                }
                biddingMap.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap start = new HashMap();
                start.putAll(biddingMap);
                start.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiInterstitialAdECPM(AdManager.getInstance().getInterstitialAd())));
                AdConfigLoader.postInitReport(start, context);
            }

            @Override
            public void onAdClosed() {
                if (!closeReported) {
                    // The flag is set first, so the close is reported and forwarded once across
                    // all sources.
                    closeReported = true;
                    if (getListener(HalfAdManager.this) != null) {
                        getListener(HalfAdManager.this).onAdClosed();
                    }
                    try {
                        biddingMap.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap closeParams = new HashMap();
                        closeParams.putAll(biddingMap);
                        closeParams.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiInterstitialAdECPM(AdManager.getInstance().getInterstitialAd())));
                        AdConfigLoader.postInitReport(closeParams, context);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onAdExposure() {
                if (!exposureReported) {
                    // The flag is set before the report is built, so a failure while reading the
                    // ECPM still blocks any later exposure from every source.
                    exposureReported = true;

                    biddingMap.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap exposureParams = new HashMap();
                    exposureParams.putAll(biddingMap);
                    exposureParams.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiInterstitialAdECPM(AdManager.getInstance().getInterstitialAd())));
                    AdConfigLoader.postInitReport(exposureParams, context);
                    if (getListener(HalfAdManager.this) != null) {
                        getListener(HalfAdManager.this).onAdShown();
                    }
                }
            }

            @Override
            public void onLoadFail(com.meishu.sdk.core.utils.AdError adError) {
                biddingMap.put("comportment", AdConfigLoader.MODE_FIFTH);
                // errorCode and errorMsg stay in biddingMap after this, so any later report built
                // from it carries them.
                biddingMap.put("errorCode", adError.getCode());
                biddingMap.put("errorMsg", adError.getMessage());
                AdConfigLoader.postInitReport(biddingMap, context);
                // Under the bidding strategy the failure is recorded once and judgeBindStep30 runs
                // on every failure. Otherwise loading goes on through normalLoadStep5 with
                // getSlotObj3.
                if (getStrategyIndex4(HalfAdManager.this).equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadError.contains(Platform.MeiShuString)) {
                        bindhaveLoadError.add(Platform.MeiShuString);
                    }
                    judgeBindStep30(HalfAdManager.this, 0, configResponse, context);
                } else {
                    normalLoadStep5(HalfAdManager.this, getSlotObj3(HalfAdManager.this), adConfigResult, context, configResponse);
                }
            }

        });
    }


    /**
     * Loads a MeiShu self-render feed ad. Here completeParams is the base report map for every
     * event, not only completion. Calling this replaces the field's earlier contents.
     */
    @Override
    public void loadMeiShuOpenRender(AdConfigResult.Binding binding, AdConfigResult adConfigResult, Context context, AdAllConfig configResponse) {
        completeParams = new HashMap();
        completeParams.putAll(hashMapLog);
        completeParams.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfigResult, Platform.MeiShuString));
        completeParams.put("upstreamAdCode", binding.getKey());
        completeParams.put("upstreamType", Platform.MeiShuString);
        completeParams.put("selfRender", 1);
        AdManager.getInstance().loadNativeFeedAd(Platform.adTyphalf, context, configResponse, new RecyclerAdLoadListener2() {
            @Override
            public void onRequest() {
                if (Platform.isDebug) Log.e(TAG, "美数    initFeedSplash  onRequest");
                completeParams.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(completeParams, context);
            }

            @Override
            public void onLoadSuccess(List<RecyclerAdData> list) {
                // The load report needs the native ad for its ECPM. It is skipped when no native
                // ad exists, while success is still recorded.
                if (AdManager.getInstance().getNativeAd() != null) {
                    completeParams.put("comportment", AdConfigLoader.MODE_FOURTH);
                    HashMap start = new HashMap();
                    start.putAll(completeParams);
                    start.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd())));
                    AdConfigLoader.postInitReport(start, context);
                }
                // judgeBindStep03 runs only the first time MeiShu render succeeds.
                if (!openRenderLoadSucess.contains(Platform.MeiShuString)) {
                    openRenderLoadSucess.add(Platform.MeiShuString);
                    judgeBindStep03(HalfAdManager.this, 0, configResponse, context);
                }
            }

            @Override
            public void onAdExposure() {
                if (!exposureReported) {
                    if (Platform.isDebug) Log.e(TAG, "MeiShu   onAdExposure");
                    exposureReported = true;
                    completeParams.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap exposureParams = new HashMap();
                    exposureParams.putAll(completeParams);
                    exposureParams.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd())));
                    AdConfigLoader.postInitReport(exposureParams, context);
                    if (getListener(HalfAdManager.this) != null) {
                        getListener(HalfAdManager.this).onAdShown();
                    }
                }
            }

            @Override
            public void onAdClicked() {
                if (Platform.isDebug) Log.e(TAG, "MeiShu   onAdClicked");
                if (getListener(HalfAdManager.this) != null) {
                    getListener(HalfAdManager.this).onAdClicked();
                }
                completeParams.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap start = new HashMap();
                start.putAll(completeParams);
                start.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd())));
                AdConfigLoader.postInitReport(start, context);
            }

            @Override
            public void onAdClosed() {
                if (Platform.isDebug) Log.e(TAG, "MeiShu   onAdClosed");
                if (!closeReported) {
                    closeReported = true;
                    if (getListener(HalfAdManager.this) != null) {
                        getListener(HalfAdManager.this).onAdClosed();
                    }
                    try {
                        completeParams.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap closeParams = new HashMap();
                        closeParams.putAll(completeParams);
                        closeParams.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd())));
                        AdConfigLoader.postInitReport(closeParams, context);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onVideoCompleted() {
                // Completion is reported once across all sources. The flag is set after posting.
                if (!completeReported) {
                    if (Platform.isDebug) Log.e(TAG, "MeiShu   onAdExposure");
                    completeParams.put("comportment", AdConfigLoader.MODE_SIXTH);
                    HashMap start = new HashMap();
                    start.putAll(completeParams);
                    start.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd())));
                    AdConfigLoader.postInitReport(start, context);
                    completeReported = true;
                }
            }

            // This only forwards to the listener. No report is posted.
            @Override
            public void outError(int code, String message) {
                if (getListener(HalfAdManager.this) != null) {
                    getListener(HalfAdManager.this).onError(code, message);
                }
            }

            @Override
            public void onLoadFail(com.meishu.sdk.core.utils.AdError adError) {
                completeParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                // Error details stay in completeParams for later reports from this load.
                completeParams.put("errorCode", adError.getCode());
                completeParams.put("errorMsg", adError.getMessage());
                AdConfigLoader.postInitReport(completeParams, context);
                // This compares references, not string contents, so it holds only when
                // getPlatformBindResult9 returns the same String instance as the literal "0". When
                // it does not, the failure is reported but no error step runs.
                if (getPlatformBindResult9(HalfAdManager.this) == "0") {
                    // judgeBindStep04 sits inside the guard, so only the first MeiShu render
                    // failure runs it.
                    if (!openRenderhaveLoadError.contains(Platform.MeiShuString)) {
                        openRenderhaveLoadError.add(Platform.MeiShuString);
                        judgeBindStep04(HalfAdManager.this, 0, configResponse, context);
                    }
                    if (Platform.isDebug)
                        Log.e(TAG, "onLoadFail      adError=    " + adError.getCode() + "    " + adError.getMessage());
                }
            }

        });
    }

}
