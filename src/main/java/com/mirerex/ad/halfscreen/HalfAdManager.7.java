package com.mirerex.ad.halfscreen;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.vlion.ad.inland.base.adapter.VlionBidderSource;
import cn.vlion.ad.inland.base.natives.VlionNativeAdvert;
import cn.vlion.ad.inland.core.config.VlionAdError;
import com.mirerex.ad.adManager.BaseAdManager;
import com.mirerex.ad.bean.AdConfigResult;
import com.mirerex.ad.outlistenter.OutHalfScreenListenter;
import com.mirerex.ad.utils.AdAllConfig;
import com.mirerex.ad.utils.ParameterUtils;
import com.mirerex.ad.utils.Platform;
import com.mirerex.ad.utils.StringToDecimalConverter;
import com.mirerex.ad.utils.ThreadUtils;

import callbacks.FullScreenAdCallback;

import listeners.AdLoadCallback;
import listeners.InterstitialAdCallback;

import ad.octopus.OctopusAdManager;

import report.AdReporter;

import ad.vlion.VlionAdManager;

import java.util.HashMap;

/**
 * Half-screen ad loader. Each load method builds a report map from hashMapLog plus the upstream
 * fields, then posts every SDK callback through AdReporter.postInitReport with a "comportment"
 * mode. Under Platform.strategyTypeBidding, results are recorded in the shared lists and a
 * judgeBindStep method runs. Otherwise the result is set directly, or the normalLoadStep method
 * runs on failure.
 */
public class HalfAdManager extends BaseAdManager {

    public static HalfAdManager instance;
    public static String TAG = "HalfAdManager";

    public OutHalfScreenListenter outListener;
    public HashMap<String, Integer> bidPriceMap;
    public HashMap biddingMap;
    public HashMap bidParams;
    public HashMap loadParams;
    public HashMap clickParams;
    public HashMap octopusParams;
    public HashMap exposureParams;
    public HashMap bindingResults;
    public HashMap completeParams;
    public HashMap errorParams;
    public HashMap cacheParams;
    public HashMap closeParams;
    public HashMap result_params;
    public HashMap mentaParams;
    public HashMap configParams;
    public HashMap<String, Integer> ecpmByPlatform;

    /**
     * These three flags are shared by every source on this instance. Once any source's callback
     * sets one, the matching callback from every other source is skipped. This class only ever
     * sets them to true.
     */
    public boolean exposureReported = false;//防止重复调用曝光回调
    public boolean closeReported = false;//防止重复调用关闭回调
    public boolean completeReported = false;//防止重复调用播放完成回调

    public double mentaPrice = 0.00;

    /**
     * menta 加载
     */
    @Override
    public void loadMenta(final AdConfigResult.Binding binding, AdConfigResult config, Context context, AdAllConfig adConfigLoader) {
        // Replaced on every call. The callbacks below read the field, not a captured copy, so
        // callbacks from an earlier load write into the newest map.
        mentaParams = new HashMap();
        mentaParams.putAll(hashMapLog);
        mentaParams.put("upstreamCode", ParameterUtils.getUpstreamCode(config, Platform.Menta));
        mentaParams.put("upstreamAdCode", binding.getKey());
        mentaParams.put("upstreamType", Platform.Menta);
        VlionAdManager.getInstance().loadHalfScreen(context, adConfigLoader, new InterstitialAdCallback() {
            @Override
            public void onLoadSuccess(double price) {
                setPriceValue(HalfAdManager.this, price);
                mentaParams.put("comportment", AdReporter.MODE_FOURTH);
                // Copied so the price goes only into this report. mentaParams keeps no evalue for
                // later request or failure reports.
                HashMap params = new HashMap<>();
                params.putAll(mentaParams);
                params.put("evalue", getPrice3(HalfAdManager.this));
                AdReporter.postInitReport(params, context);
                if (Platform.isDebug) {
                    Log.e(TAG, "menta   onLoadSuccess" + getPrice3(HalfAdManager.this));
                }
                // Under bidding the success is recorded once in bindhaveLoadSucess, but
                // judgeBindStep10 runs on every success callback.
                if (getStrategyIndex11(HalfAdManager.this).equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadSucess.contains(Platform.Menta)) {
                        bindhaveLoadSucess.add(Platform.Menta);
                    }
                    judgeBindStep10(HalfAdManager.this, 0, adConfigLoader, context);
                } else {
                    setPlatformBindResult1(HalfAdManager.this, Platform.Menta);
                    if (getSlotObj11(HalfAdManager.this).getMfg().equals("1")) {
                        setEcpmValue1(HalfAdManager.this, String.valueOf(getPrice3(HalfAdManager.this)));
                        Log.e("ecpm", getEcpm7(HalfAdManager.this));
                    }
                    try {
                        // Any exception here, including from notifyWinPrice, is dropped, and the
                        // second ecpm update below is then skipped.
                        VlionAdManager.getInstance().getInterstitialAd().notifyWinPrice(0.00, VlionBidderSource.OtherReason);
                        if (getSlotObj12(HalfAdManager.this).getMfg().equals("1")) {
                            setEcpmValue2(HalfAdManager.this, String.valueOf(getPrice3(HalfAdManager.this)));
                            Log.e("ecpm", getEcpm2(HalfAdManager.this));
                        }
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onShowError(int errorCode, String errorMessage) {
                if (getOutListener(HalfAdManager.this) != null) {
                    try {
                        // If the listener itself throws, it is called again with
                        // Platform.errorShowError, and an exception from that second call reaches
                        // the SDK caller. This runs on the calling thread, not through
                        // ThreadUtils.runOnUiThread.
                        getOutListener(HalfAdManager.this).onError(errorCode, errorMessage);
                    } catch (Exception exception) {
                        getOutListener(HalfAdManager.this).onError(Platform.errorShowError, errorMessage);
                    }
                }
            }

            @Override
            public void onShowFailure(VlionAdError error) {
                if (getOutListener(HalfAdManager.this) != null) {
                    try {
                        // The SDK code is a string. A null or non-numeric code such as "E12" makes
                        // parseInt throw, and the listener gets Platform.errorShowError instead.
                        // "40001" passes through as 40001. It is parsed before the lambda so the
                        // lambda captures a final int.
                        int code = Integer.parseInt(error.getCode());
                        ThreadUtils.runOnUiThread(() -> getOutListener(HalfAdManager.this).onError(code, error.getDesc()));
                    } catch (Exception exception) {
                        ThreadUtils.runOnUiThread(() -> getOutListener(HalfAdManager.this).onError(Platform.errorShowError, error.getDesc()));
                    }
                }
            }

            @Override
            public void onLoadFailure(VlionAdError error) {
                mentaParams.put("comportment", AdReporter.MODE_FIFTH);
                mentaParams.put("errorCode", error.getCode());
                mentaParams.put("errorMsg", error.getDesc());
                AdReporter.postInitReport(mentaParams, context);
                // Under bidding only the first Menta failure is recorded and judged, and repeated
                // failures do nothing. Other strategies go straight to normalLoadStep1.
                if (getStrategyIndex9(HalfAdManager.this).equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadError.contains(Platform.Menta)) {
                        bindhaveLoadError.add(Platform.Menta);
                        judgeBindStep12(HalfAdManager.this, 0, adConfigLoader, context);
                    }
                } else {
                    normalLoadStep1(HalfAdManager.this, getSlotObj13(HalfAdManager.this), config, context, adConfigLoader);
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "Menta   onSplashAdLoadFail  " + error.getCode() + "   ");
                }
            }

            @Override
            public void onRenderSuccess() {
                if (getOutListener(HalfAdManager.this) != null) {
                    // For Menta the app's onAdLoaded is sent here, after render, not in
                    // onLoadSuccess.
                    ThreadUtils.runOnUiThread(() -> getOutListener(HalfAdManager.this).onAdLoaded());
                }
            }

            @Override
            public void onAdExposure() {
                // The flag is set after the report, so if postInitReport throws, a later exposure
                // callback reports again.
                if (!exposureReported) {
                    mentaParams.put("comportment", AdReporter.MODE_FIRST);
                    HashMap params = new HashMap<>();
                    params.putAll(mentaParams);
                    params.put("evalue", getPrice3(HalfAdManager.this));
                    AdReporter.postInitReport(params, context);
                    if (Platform.isDebug) {
                        Log.e(TAG, "menta   onAdClicked");
                    }
                    exposureReported = true;
                    if (getOutListener(HalfAdManager.this) != null) {
                        ThreadUtils.runOnUiThread(() -> getOutListener(HalfAdManager.this).onAdShown());
                    }
                }


            }

            @Override
            public void onAdClick() {
                // Clicks are not deduplicated. Each one is forwarded and reported.
                if (getOutListener(HalfAdManager.this) != null) {
                    ThreadUtils.runOnUiThread(() -> getOutListener(HalfAdManager.this).onAdClicked());
                }
                mentaParams.put("comportment", AdReporter.MODE_THIRD);
                HashMap params = new HashMap<>();
                params.putAll(mentaParams);
                params.put("evalue", getPrice3(HalfAdManager.this));
                AdReporter.postInitReport(params, context);
                if (Platform.isDebug) {
                    Log.e(TAG, "menta   onAdClicked");
                }
            }

            @Override
            public void onAdClose() {
                if (Platform.isDebug) {
                    Log.e(TAG, "menta   onAdClosed");
                }
                if (!closeReported) {
                    // The flag is set before notifying, so a second close from the SDK is ignored.
                    // A failing report is dropped after the listener has already been told.
                    closeReported = true;
                    if (getOutListener(HalfAdManager.this) != null) {
                        ThreadUtils.runOnUiThread(() -> getOutListener(HalfAdManager.this).onAdClosed());
                    }
                    try {
                        mentaParams.put("comportment", AdReporter.MODE_THIRTEENTH);
                        HashMap params = new HashMap<>();
                        params.putAll(mentaParams);
                        params.put("evalue", getPrice3(HalfAdManager.this));
                        AdReporter.postInitReport(params, context);
                    } catch (Exception e) {
                    }

                }
            }

            @Override
            public void onRequest() {
                if (Platform.isDebug) {
                    Log.e(TAG, "menta   onRequest");
                }
                mentaParams.put("comportment", AdReporter.MODE_INIT_REPORT);
                AdReporter.postInitReport(mentaParams, context);
            }

            @Override
            public void onRenderFailure(VlionAdError s) {
                // A render failure is reported and handled like a load failure: MODE_FIFTH and the
                // same bidding or fallback path.
                mentaParams.put("comportment", AdReporter.MODE_FIFTH);
                mentaParams.put("errorCode", s.getCode());
                mentaParams.put("errorMsg", s.getDesc());
                AdReporter.postInitReport(mentaParams, context);
                if (getStrategyIndex32(HalfAdManager.this).equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadError.contains(Platform.Menta)) {
                        bindhaveLoadError.add(Platform.Menta);
                        judgeBindStep13(HalfAdManager.this, 0, adConfigLoader, context);
                    }
                } else {
                    normalLoadStep2(HalfAdManager.this, getSlotObj22(HalfAdManager.this), config, context, adConfigLoader);
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "Menta   onAdRenderFailure  " + s.getCode() + "   " + s.getDesc());
                }


            }
        });
    }

    /**
     * menta 自渲染
     */
    @Override
    public void loadMentaOpenRender(AdConfigResult.Binding binding, AdConfigResult config, Context context, AdAllConfig adConfigLoader) {
        // Replaced on every call, like mentaParams. The callbacks below read the field.
        configParams = new HashMap();
        configParams.putAll(hashMapLog);
        configParams.put("upstreamCode", ParameterUtils.getUpstreamCode(config, Platform.Menta));
        configParams.put("upstreamAdCode", binding.getKey());
        configParams.put("upstreamType", Platform.Menta);
        // Marks every report from this path as self-rendered.
        configParams.put("selfRender", 1);
        VlionAdManager.getInstance().loadNativeRender(Platform.adTyphalf, context, adConfigLoader, new AdLoadCallback() {


            @Override
            public void onRequest() {
                if (Platform.isDebug) {
                    Log.e(TAG, "menta    initFeedSplash  onRequest");
                }
                configParams.put("comportment", AdReporter.MODE_INIT_REPORT);
                AdReporter.postInitReport(configParams, context);
            }

            @Override
            public void onExposure() {
                if (Platform.isDebug) {
                    Log.e(TAG, "menta   onAdExposure");
                }
                if (!exposureReported) {
                    exposureReported = true;
                    configParams.put("comportment", AdReporter.MODE_FIRST);
                    HashMap params = new HashMap<>();
                    params.putAll(configParams);
                    params.put("evalue", VlionAdManager.getInstance().getNativeAd().getVlionNativeAdData().getPrice());
                    AdReporter.postInitReport(params, context);
                    if (getOutListener(HalfAdManager.this) != null) {
                        ThreadUtils.runOnUiThread(() -> getOutListener(HalfAdManager.this).onAdShown());
                    }
                }

            }

            @Override
            public void onClick() {
                if (Platform.isDebug) {
                    Log.e(TAG, "menta   onClick");
                }
                configParams.put("comportment", AdReporter.MODE_THIRD);
                HashMap params = new HashMap<>();
                params.putAll(configParams);
                params.put("evalue", VlionAdManager.getInstance().getNativeAd().getVlionNativeAdData().getPrice());
                AdReporter.postInitReport(params, context);
                if (getOutListener(HalfAdManager.this) != null) {
                    ThreadUtils.runOnUiThread(() -> getOutListener(HalfAdManager.this).onAdClicked());
                }
            }

            @Override
            public void onVideoAdComplete() {
                if (Platform.isDebug) {
                    Log.e(TAG, "onVideoAdComplete          ");
                }
                if (!completeReported) {
                    completeReported = true;
                    configParams.put("comportment", AdReporter.MODE_SIXTH);
                    // evalue is written into configParams itself, so it stays on every later
                    // report built from that map.
                    configParams.put("evalue", VlionAdManager.getInstance().getNativeAd().getVlionNativeAdData().getPrice());
                    AdReporter.postInitReport(configParams, context);

                    // TextUtils.equals treats null as unequal, so a null bind result skips this
                    // block. When the result is "0", completion records Menta in
                    // openRenderhaveLoadError and runs judgeBindStep24 once, as onLoadFail does.
                    if (TextUtils.equals(getPlatformBindResult4(HalfAdManager.this), "0")) {
                        if (!openRenderhaveLoadError.contains(Platform.Menta)) {
                            openRenderhaveLoadError.add(Platform.Menta);
                            judgeBindStep24(HalfAdManager.this, 0, adConfigLoader, context);
                        }
                    }
                }

            }

            @Override
            public void onClose() {
                if (Platform.isDebug) {
                    Log.e(TAG, "onClose      ");
                }
                if (!closeReported) {
                    closeReported = true;
                    if (getOutListener(HalfAdManager.this) != null) {
                        ThreadUtils.runOnUiThread(() -> getOutListener(HalfAdManager.this).onAdClosed());
                    }
                    try {
                        configParams.put("comportment", AdReporter.MODE_THIRTEENTH);
                        HashMap params = new HashMap<>();
                        params.putAll(configParams);
                        params.put("evalue", VlionAdManager.getInstance().getNativeAd().getVlionNativeAdData().getPrice());
                        AdReporter.postInitReport(params, context);
                    } catch (Exception e) {
                    }

                }
            }

            @Override
            public void onLoadFail(String s, String s1) {
                if (Platform.isDebug) {
                    Log.e(TAG, "onLoadFail          " + s + "    " + s1);
                }
                configParams.put("comportment", AdReporter.MODE_FIFTH);
                configParams.put("errorCode", s);
                configParams.put("errorMsg", s1);
                AdReporter.postInitReport(configParams, context);

                if (TextUtils.equals(getPlatformBindResult3(HalfAdManager.this), "0")) {
                    if (!openRenderhaveLoadError.contains(Platform.Menta)) {
                        openRenderhaveLoadError.add(Platform.Menta);
                        judgeBindStep23(HalfAdManager.this, 0, adConfigLoader, context);
                    }
                }
            }

            @Override
            public void onAdShowFailure(int errorCode, String errorInfo) {
                if (Platform.isDebug) {
                    Log.e(TAG, "menta   onAdShowFailure  " + errorCode + "  " + errorInfo);
                }
                if (getOutListener(HalfAdManager.this) != null) {
                    ThreadUtils.runOnUiThread(() -> getOutListener(HalfAdManager.this).onError(errorCode, errorInfo));
                }

            }

            @Override
            public void onAdLoadSuccess(VlionNativeAdvert advert) {
                if (Platform.isDebug) {
                    Log.e(TAG, "menta    initFeedSplash  onAdLoadSuccess000");
                }
                // The load report needs getNativeAd() for its price and is skipped when that is
                // null. The bind step below runs either way.
                if (VlionAdManager.getInstance().getNativeAd() != null) {
                    configParams.put("comportment", AdReporter.MODE_FOURTH);
                    HashMap params = new HashMap<>();
                    params.putAll(configParams);
                    params.put("evalue", VlionAdManager.getInstance().getNativeAd().getVlionNativeAdData().getPrice());
                    AdReporter.postInitReport(params, context);
                }
                // Only the first success on this path runs judgeBindStep22. The log below is not
                // gated by Platform.isDebug.
                if (!openRenderLoadSucess.contains(Platform.Menta)) {
                    openRenderLoadSucess.add(Platform.Menta);
                    Log.e(TAG, "menta    initFeedSplash  onAdLoadSuccess11111111");
                    judgeBindStep22(HalfAdManager.this, 0, adConfigLoader, context);
                }
            }
        });
    }


    /**
     * 章鱼码加载
     */
    @Override
    public void loadOctopuCode(AdConfigResult.Binding binding, AdConfigResult config, Context context, AdAllConfig adConfigLoader) {
        // Replaced on every call. The callbacks below read the field, so older loads write into
        // the newest map.
        octopusParams = new HashMap();
        octopusParams.putAll(hashMapLog);
        octopusParams.put("upstreamCode", ParameterUtils.getUpstreamCode(config, Platform.OctopusCodeStrng));
        octopusParams.put("upstreamAdCode", binding.getKey());
        octopusParams.put("upstreamType", Platform.OctopusCodeStrng);
        OctopusAdManager.getInstance().loadHalfScreen(context, adConfigLoader, new FullScreenAdCallback() {
            @Override
            public void onAdLoaded() {
                octopusParams.put("comportment", AdReporter.MODE_FOURTH);
                HashMap params = new HashMap<>();
                params.putAll(octopusParams);
                // The report price goes through ParameterUtils.getStringEcpm. The ecpm below uses
                // StringToDecimalConverter.extractDecimalFromString on the same price string.
                params.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getLoadedAd().getPrice()));
                AdReporter.postInitReport(params, context);

                // Here judgeBindStep15 runs only on the first success, unlike the Menta path.
                if (getStrategyIndex5(HalfAdManager.this).equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadSucess.contains(Platform.OctopusCodeStrng)) {
                        bindhaveLoadSucess.add(Platform.OctopusCodeStrng);
                        judgeBindStep15(HalfAdManager.this, 0, adConfigLoader, context);
                    }
                } else {
                    setPlatformBindResult6(HalfAdManager.this, Platform.OctopusCodeStrng);
                    if (getSlotObj4(HalfAdManager.this).getMfg().equals("1")) {
                        setEcpmValue6(HalfAdManager.this, StringToDecimalConverter.extractDecimalFromString(OctopusAdManager.getInstance().getLoadedAd().getPrice()));
                    }
                    if (getOutListener(HalfAdManager.this) != null) {
                        // Octopus callbacks reach the listener on the SDK's calling thread. Menta
                        // ones are posted through ThreadUtils.runOnUiThread.
                        getOutListener(HalfAdManager.this).onAdLoaded();
                    }

                }
            }

            @Override
            public void onRequest() {
                octopusParams.put("comportment", AdReporter.MODE_INIT_REPORT);
                AdReporter.postInitReport(octopusParams, context);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                octopusParams.put("comportment", AdReporter.MODE_FIFTH);
                // Only the int code is sent. This path adds no errorMsg.
                octopusParams.put("errorCode", i);
                AdReporter.postInitReport(octopusParams, context);

                // Under bidding judgeBindStep17 runs on every failure, even when OctopusCodeStrng
                // is already in bindhaveLoadError.
                if (getStrategyIndex6(HalfAdManager.this).equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadError.contains(Platform.OctopusCodeStrng)) {
                        bindhaveLoadError.add(Platform.OctopusCodeStrng);
                    }
                    judgeBindStep17(HalfAdManager.this, 0, adConfigLoader, context);
                } else {
                    normalLoadStep6(HalfAdManager.this, getSlotObj5(HalfAdManager.this), config, context, adConfigLoader);
                }
            }

            @Override
            public void onError(int i, String s) {
                if (getOutListener(HalfAdManager.this) != null) {
                    // The SDK's code and message are dropped, and the app always gets
                    // Platform.adNotloaded.
                    getOutListener(HalfAdManager.this).onError(Platform.adNotloaded, Platform.adNotloadedTip);//没有广告填充了
                }
            }

            @Override
            public void onAdShown() {

                if (!exposureReported) {
                    exposureReported = true;
                    octopusParams.put("comportment", AdReporter.MODE_FIRST);
                    HashMap params = new HashMap<>();
                    params.putAll(octopusParams);
                    params.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getLoadedAd().getPrice()));
                    AdReporter.postInitReport(params, context);
                    if (getOutListener(HalfAdManager.this) != null) {
                        getOutListener(HalfAdManager.this).onAdShown();
                    }
                }


            }

            @Override
            public void onAdCacheLoaded(boolean b) {
                if (getOutListener(HalfAdManager.this) != null) {
                    getOutListener(HalfAdManager.this).onAdCacheLoaded();
                }
            }

            @Override
            public void onAdClicked() {
                if (getOutListener(HalfAdManager.this) != null) {
                    getOutListener(HalfAdManager.this).onAdClicked();
                }
                octopusParams.put("comportment", AdReporter.MODE_THIRD);
                HashMap params = new HashMap<>();
                params.putAll(octopusParams);
                params.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getLoadedAd().getPrice()));
                AdReporter.postInitReport(params, context);
            }

            @Override
            public void onComplete() {
                // The completion report carries no evalue. The flag is set only after posting.
                if (!completeReported) {
                    octopusParams.put("comportment", AdReporter.MODE_SIXTH);
                    AdReporter.postInitReport(octopusParams, context);
                    completeReported = true;
                }
            }

            @Override
            public void onAdClosed() {
                if (!closeReported) {
                    closeReported = true;
                    if (getOutListener(HalfAdManager.this) != null) {
                        getOutListener(HalfAdManager.this).onAdClosed();
                    }
                    try {
                        octopusParams.put("comportment", AdReporter.MODE_THIRTEENTH);
                        HashMap params = new HashMap<>();
                        params.putAll(octopusParams);
                        params.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getLoadedAd().getPrice()));
                        AdReporter.postInitReport(params, context);
                    } catch (Exception e) {
                    }

                }
            }
        });
    }


}
