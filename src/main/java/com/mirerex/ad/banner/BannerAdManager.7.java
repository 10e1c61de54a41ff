package com.mirerex.ad.banner;

import adgain.AdGainManager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import com.mirerex.ad.adManager.BaseAdManager;
import com.mirerex.ad.bean.AdConfigResult;
import com.mirerex.ad.outlistenter.OutBannerListenter;
import com.mirerex.ad.utils.AdAllConfig;
import com.mirerex.ad.utils.ParameterUtils;
import com.mirerex.ad.utils.Platform;
import com.mirerex.ad.utils.StringToDecimalConverter;
import com.octopus.ad.NativeAdResponse;

import callback.BannerAdCallback;
import callback.OctopusAdListener;
import lite.LiteAdManager;
import meishu.MeiShuAdManager;
import menta.MentaAdManager;
import ad.octopus.OctopusAdManager;
import app.ad.report.AdConfigLoader;

import java.util.HashMap;

/**
 * Drives banner loading for the Octopus platform in template mode and open-render mode. Each SDK
 * event is posted through AdConfigLoader.postInitReport with a "comportment" mode and forwarded to
 * the OutBannerListenter if one is set.
 */
public class BannerAdManager extends BaseAdManager {
    public static BannerAdManager instance;
    public static String TAG = "BannerAdManager";
    public HashMap<String, Integer> ecpmSnapshot;
    public HashMap loadLogMap;
    public HashMap extraLogMap;
    public HashMap bannerParams;
    public HashMap bidLogMap;
    public HashMap slotLogMap;
    public HashMap stateLogMap;
    public HashMap adxLogMap;
    public HashMap closeLogMap;
    public HashMap bindLogMap;
    public HashMap renderLogMap;
    public HashMap feedLogMap;
    public HashMap templateLogMap;
    public HashMap bidParams2;
    public HashMap nativeLogMap;
    /**
     * Values are whole-number prices: the put methods below store either the SDK's own price or a
     * value cast to int.
     */
    public HashMap<String, Integer> ecpmMap;   //key 为平台名，自渲染时加上 Platform.Render
    public OutBannerListenter listener;

    /**
     * Shared by the template and open-render callbacks, and nothing shown resets it. After the
     * first exposure on either path, later exposure callbacks on this instance neither report nor
     * notify.
     */
    public boolean exposed = false; //曝光上报
    /**
     * Also shared by both paths and not reset here, so only the first close on this instance is
     * forwarded and reported.
     */
    public boolean closed = false; //关闭广告

    /**
     * Read only by putMentaEcpm. It stays 0.0 until setEcpmValue is called.
     */
    public double ecpmValue = 0.0;

    public boolean videoCompleted = false;

    public void setOutBannerListenter(OutBannerListenter listener) {
        this.listener = listener;
    }

    @Override
    public void loadOctopuCode(AdConfigResult.Binding binding, AdConfigResult adConfigResult, Context context, AdAllConfig adAllConfig) {
        // A fresh map per load, seeded from hashMapLog, so the platform fields added below stay
        // out of the shared base log map.
        bannerParams = new HashMap<>();
        bannerParams.putAll(hashMapLog);
        bannerParams.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfigResult, Platform.OctopusCodeStrng));
        bannerParams.put("upstreamAdCode", binding.getKey());
        bannerParams.put("upstreamType", Platform.OctopusCodeStrng);

        OctopusAdManager.getInstance().loadBannerAd(context, adAllConfig, new BannerAdCallback() {
            @Override
            public void onADExposed() {
                // The exposure report and the onADExposed callback both sit behind this flag. A
                // repeated SDK exposure callback is ignored.
                if (!exposed) {  //曝光数据只需要上报一次
                    bannerParams.put("comportment", AdConfigLoader.MODE_FIRST);
                    // Copying the map keeps "evalue" on this one report only. The "comportment"
                    // put above still changes bannerParams and is overwritten by each later event.
                    HashMap firstMap = new HashMap<>();
                    firstMap.putAll(bannerParams);
                    firstMap.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getBannerAd().getPrice()));
                    AdConfigLoader.postInitReport(firstMap, context);
                    exposed = true;
                    if (BannerAdManager.getOutListener(BannerAdManager.this) != null) {
                        BannerAdManager.getOutListener(BannerAdManager.this).onADExposed();
                    }
                    if (Platform.isDebug) {
                        Log.e(TAG, "章鱼   onADExposed");
                    }
                }
            }

            @Override
            public void onAdClick() {
                bannerParams.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap firstMap = new HashMap<>();
                firstMap.putAll(bannerParams);
                firstMap.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getBannerAd().getPrice()));
                AdConfigLoader.postInitReport(firstMap, context);
                if (BannerAdManager.getOutListener(BannerAdManager.this) != null) {
                    BannerAdManager.getOutListener(BannerAdManager.this).onAdClick();
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "章鱼   onAdClick");
                }
            }

            @Override
            public void onAdClose() {
                if (Platform.isDebug) {
                    Log.e(TAG, "章鱼   onAdClose");
                }
                // Checking and setting the flag before anything else means a second close callback
                // does nothing.
                if (!closed) {
                    closed = true;
                    // The listener is notified before reporting, so an exception inside the try
                    // below cannot stop the close callback.
                    if (BannerAdManager.getOutListener(BannerAdManager.this) != null) {
                        BannerAdManager.getOutListener(BannerAdManager.this).onAdClose();
                    }
                    try {
                        bannerParams.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap firstMap = new HashMap<>();
                        firstMap.putAll(bannerParams);
                        firstMap.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getBannerAd().getPrice()));
                        AdConfigLoader.postInitReport(firstMap, context);
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onAdFailed(int errorCode) {
                // Unlike the other events, this posts bannerParams itself. "errorCode" therefore
                // stays in the map and is copied into every later report built from bannerParams.
                bannerParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                bannerParams.put("errorCode", errorCode);
                AdConfigLoader.postInitReport(bannerParams, context);
                // Under the bidding strategy, only the first failure recorded under this key
                // re-runs judgeBind from index 0. Any other strategy moves on to the next slot in
                // sequence through Normal.
                if (BannerAdManager.getStrategyType(BannerAdManager.this).equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadError.contains(Platform.KuaiShoString)) {
                        bindhaveLoadError.add(Platform.KuaiShoString);
                        BannerAdManager.judgeBindOnBidFailed(BannerAdManager.this, 0, adAllConfig, context);
                    }
                } else {
                    BannerAdManager.loadNormal(BannerAdManager.this, BannerAdManager.getNextSlot(BannerAdManager.this), adConfigResult, context, adAllConfig);
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "章鱼   onAdFailed" + errorCode);
                }
            }

            @Override
            public void onAdLoaded(NativeAdResponse nativeAdResponse) {
                bannerParams.put("comportment", AdConfigLoader.MODE_FOURTH);
                HashMap firstMap = new HashMap<>();
                firstMap.putAll(bannerParams);
                firstMap.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getBannerAd().getPrice()));
                AdConfigLoader.postInitReport(firstMap, context);
                if (Platform.isDebug) {
                    Log.e(TAG, "章鱼   onAdLoaded" + OctopusAdManager.getInstance().getBannerAd().getPrice());
                }
                // Under bidding, the first success records the platform and passes control to
                // judgeBind without calling onAdLoaded. A repeat success with the key already
                // recorded does nothing further.
                if (BannerAdManager.getBindStrategyType(BannerAdManager.this).equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadSucess.contains(Platform.OctopusCodeStrng)) {
                        bindhaveLoadSucess.add(Platform.OctopusCodeStrng);
                        BannerAdManager.judgeBindOnBidLoaded(BannerAdManager.this, 0, adAllConfig, context);
                        return;
                    }
                } else {
                    // Outside bidding, the load wins directly. The bind result is set to Octopus
                    // before the listener hears onAdLoaded.
                    BannerAdManager.setBindResult(BannerAdManager.this, Platform.OctopusCodeStrng);
                    if (BannerAdManager.getFirstSlot(BannerAdManager.this) != null
                            && BannerAdManager.getSecondSlot(BannerAdManager.this).getMfg() != null
                            && BannerAdManager.getThirdSlot(BannerAdManager.this).getMfg().equals("1")) {
                        // The price is converted and stored in the string field ecpm, which is
                        // later read through manager.ecpm.
                        BannerAdManager.setLoadedEcpm(BannerAdManager.this,
                                StringToDecimalConverter.extractDecimalFromString(OctopusAdManager.getInstance().getBannerAd().getPrice()));
                    }
                    if (BannerAdManager.getOutListener(BannerAdManager.this) != null) {
                        BannerAdManager.getOutListener(BannerAdManager.this).onAdLoaded();
                    }
                }
            }

            // A render failure is only forwarded. It is not reported, and no fallback load is
            // started.
            @Override
            public void onAdRenderFailed(int errorCode) {
                if (BannerAdManager.getOutListener(BannerAdManager.this) != null) {
                    BannerAdManager.getOutListener(BannerAdManager.this).onAdRenderFailed();
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "章鱼   onAdRenderFailed");
                }
            }

            @Override
            public void onError(int code, String message) {
                if (BannerAdManager.getOutListener(BannerAdManager.this) != null) {
                    BannerAdManager.getOutListener(BannerAdManager.this).onError(code, message);
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "章鱼   onError" + code + "  " + message);
                }
            }

            @Override
            public void onRequest() {
                // Posts the shared map directly with the request mode. No price is attached, since
                // nothing has loaded yet.
                bannerParams.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(bannerParams, context);
                if (Platform.isDebug) {
                    Log.e(TAG, "章鱼   onRequest");
                }
            }
        });

    }

    /**
     * The open-render variant requests a feed ad rather than a banner and keeps its own report
     * map, bidParams2. The exposed and closed flags are still shared with the template path.
     */
    @Override
    public void loadOctopuCodeOpenRender(AdConfigResult.Binding binding, AdConfigResult adConfigResult, Context context, AdAllConfig adAllConfig) {
        bidParams2 = new HashMap<>();
        bidParams2.putAll(hashMapLog);
        bidParams2.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfigResult, Platform.OctopusCodeStrng));
        bidParams2.put("upstreamAdCode", binding.getKey());
        bidParams2.put("upstreamType", Platform.OctopusCodeStrng);
        OctopusAdManager.getInstance().loadFeedAd(Platform.adTypFeed, context, adAllConfig, new OctopusAdListener() {
            @Override
            public void onAdShown() {
                // The flag is shared with onADExposed above, so an exposure already reported on
                // the template path suppresses this one.
                if (!exposed) {
                    bidParams2.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap firstMap = new HashMap<>();
                    firstMap.putAll(bidParams2);
                    firstMap.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getNativeAdResponse().getPrice()));
                    AdConfigLoader.postInitReport(firstMap, context);
                    exposed = true;
                    if (BannerAdManager.getOutListener(BannerAdManager.this) != null) {
                        BannerAdManager.getOutListener(BannerAdManager.this).onADExposed();
                    }
                }
            }

            @Override
            public void onAdCacheLoaded(boolean b) {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                bidParams2.put("comportment", AdConfigLoader.MODE_FIFTH);
                // The SDK's errorCode is not sent. The fixed Platform.adisValid code and
                // Platform.adisValidTip message go in its place.
                bidParams2.put("errorCode", Platform.adisValid);
                bidParams2.put("errorMsg", Platform.adisValidTip);
                AdConfigLoader.postInitReport(bidParams2, context);
                // The fallback to judgeBind runs only when the open-render strategy is "0" and
                // this is the first recorded failure for Octopus.
                if (TextUtils.equals(BannerAdManager.getOpenRenderStrategy(BannerAdManager.this), "0") && !openRenderhaveLoadError.contains(Platform.OctopusCodeStrng)) {
                    openRenderhaveLoadError.add(Platform.OctopusCodeStrng);
                    BannerAdManager.judgeBindOnRenderFailed(BannerAdManager.this, 0, adAllConfig, context);
                }

            }

            @Override
            public void onAdLoaded(NativeAdResponse nativeAdResponse) {
                if (Platform.isDebug) {
                    Log.e(TAG, "章鱼   onADLoaded" + OctopusAdManager.getInstance().getNativeAdResponse().getPrice());
                }
                if (OctopusAdManager.getInstance().getNativeAdResponse() != null) {
                    bidParams2.put("comportment", AdConfigLoader.MODE_FOURTH);
                    HashMap firstMap = new HashMap<>();
                    firstMap.putAll(bidParams2);
                    firstMap.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getNativeAdResponse().getPrice()));
                    AdConfigLoader.postInitReport(firstMap, context);
                }
                // judgeBind runs on the first success even if the native response was null and no
                // load report was posted above.
                if (!openRenderLoadSucess.contains(Platform.OctopusCodeStrng)) {
                    openRenderLoadSucess.add(Platform.OctopusCodeStrng);
                    BannerAdManager.judgeBindOnRenderLoaded(BannerAdManager.this, 0, adAllConfig, context);
                }
            }

            @Override
            public void onAdClicked() {
                if (Platform.isDebug) {
                    Log.e(TAG, "章鱼   onADExposure");
                }
                if (BannerAdManager.getOutListener(BannerAdManager.this) != null) {
                    BannerAdManager.getOutListener(BannerAdManager.this).onAdClick();
                }
                bidParams2.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap firstMap = new HashMap<>();
                firstMap.putAll(bidParams2);
                firstMap.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getNativeAdResponse().getPrice()));
                AdConfigLoader.postInitReport(firstMap, context);
            }

            @Override
            public void onAdClosed() {
                Log.e("TencentInitManager", "onADDismissed  ");
                if (Platform.isDebug) {
                    Log.e(TAG, "章鱼   onADDismissed");
                }
                if (!closed) {
                    closed = true;
                    if (BannerAdManager.getOutListener(BannerAdManager.this) != null) {
                        BannerAdManager.getOutListener(BannerAdManager.this).onAdClose();
                    }
                    // Any exception while building or posting the close report is swallowed after
                    // the listener has already been told.
                    try {
                        bidParams2.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap firstMap = new HashMap<>();
                        firstMap.putAll(bidParams2);
                        firstMap.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getNativeAdResponse().getPrice()));
                        AdConfigLoader.postInitReport(firstMap, context);
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onRequest() {
                if (Platform.isDebug) {
                    Log.e(TAG, "章鱼    initFeedSplash  onRequest");
                }
                bidParams2.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(bidParams2, context);
            }

            @Override
            public void onError(int code, String msg) {
                if (BannerAdManager.getOutListener(BannerAdManager.this) != null) {
                    BannerAdManager.getOutListener(BannerAdManager.this).onError(code, msg);
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "章鱼   onError" + code);
                }
            }

            // A render failure reaches the listener as onError with an empty message, not as
            // onAdRenderFailed.
            @Override
            public void onAdRenderFailed(int code) {
                if (BannerAdManager.getOutListener(BannerAdManager.this) != null) {
                    BannerAdManager.getOutListener(BannerAdManager.this).onError(code, "");
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "章鱼   onError" + code);
                }
            }

        });

    }

    //以下静态方法供回调转调 judgeBind
    public static void judgeBindOnRenderFailed(BannerAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void runJudgeBind(BannerAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    /**
     * This and the other ecpm setters assign manager.ecpm and return the same string, so a call
     * can be used inline.
     */
    public static String setEcpm(BannerAdManager manager, String ecpm) {
        manager.ecpm = ecpm;
        return ecpm;
    }

    public static void callJudgeBind(BannerAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void doJudgeBind(BannerAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void invokeJudgeBind(BannerAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void triggerJudgeBind(BannerAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void startJudgeBind(BannerAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void requestJudgeBind(BannerAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void judgeBindOnBidLoaded(BannerAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void judgeBindOnBidFailed(BannerAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void applyJudgeBind(BannerAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void performJudgeBind(BannerAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void executeJudgeBind(BannerAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void dispatchJudgeBind(BannerAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void forwardJudgeBind(BannerAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void relayJudgeBind(BannerAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void handleJudgeBind(BannerAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void processJudgeBind(BannerAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void scheduleJudgeBind(BannerAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void continueJudgeBind(BannerAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void resumeJudgeBind(BannerAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void proceedJudgeBind(BannerAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void passJudgeBind(BannerAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void routeJudgeBind(BannerAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void fireJudgeBind(BannerAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void judgeBindOnRenderLoaded(BannerAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    /**
     * All BindResult setters assign manager.PlatformBindResult and return the value passed in.
     */
    public static String updateBindResult(BannerAdManager manager, String result) {
        manager.PlatformBindResult = result;
        return result;
    }

    public static void advanceJudgeBind(BannerAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static String storeBindResult(BannerAdManager manager, String result) {
        manager.PlatformBindResult = result;
        return result;
    }

    public static String updateEcpm(BannerAdManager manager, String ecpm) {
        manager.ecpm = ecpm;
        return ecpm;
    }

    public static String recordBindResult(BannerAdManager manager, String result) {
        manager.PlatformBindResult = result;
        return result;
    }

    public static String assignBindResult(BannerAdManager manager, String result) {
        manager.PlatformBindResult = result;
        return result;
    }

    public static String storeEcpm(BannerAdManager manager, String ecpm) {
        manager.ecpm = ecpm;
        return ecpm;
    }

    public static String setBindResult(BannerAdManager manager, String result) {
        manager.PlatformBindResult = result;
        return result;
    }

    public static String setLoadedEcpm(BannerAdManager manager, String ecpm) {
        manager.ecpm = ecpm;
        return ecpm;
    }

    public static String markBindResult(BannerAdManager manager, String result) {
        manager.PlatformBindResult = result;
        return result;
    }

    public static String recordEcpm(BannerAdManager manager, String ecpm) {
        manager.ecpm = ecpm;
        return ecpm;
    }

    //以下静态方法转调 Normal 按顺序加载
    public static void runNormal(BannerAdManager manager, AdConfigResult.SlotObj obj, AdConfigResult result, Context context,
            AdAllConfig config) {
        manager.Normal(obj, result, context, config);
    }

    public static void callNormal(BannerAdManager manager, AdConfigResult.SlotObj obj, AdConfigResult result, Context context,
            AdAllConfig config) {
        manager.Normal(obj, result, context, config);
    }

    public static void doNormal(BannerAdManager manager, AdConfigResult.SlotObj obj, AdConfigResult result, Context context,
            AdAllConfig config) {
        manager.Normal(obj, result, context, config);
    }

    public static void invokeNormal(BannerAdManager manager, AdConfigResult.SlotObj obj, AdConfigResult result, Context context,
            AdAllConfig config) {
        manager.Normal(obj, result, context, config);
    }

    public static void loadNormal(BannerAdManager manager, AdConfigResult.SlotObj obj, AdConfigResult result, Context context,
            AdAllConfig config) {
        manager.Normal(obj, result, context, config);
    }

    public static void startNormal(BannerAdManager manager, AdConfigResult.SlotObj obj, AdConfigResult result, Context context,
            AdAllConfig config) {
        manager.Normal(obj, result, context, config);
    }

    public static void requestNormal(BannerAdManager manager, AdConfigResult.SlotObj obj, AdConfigResult result, Context context,
            AdAllConfig config) {
        manager.Normal(obj, result, context, config);
    }

    //记录各平台加载成功后的价格
    public final void putOctopusRenderEcpm() {
        if (BaseAdManager.openRenderLoadSucess.contains(Platform.OctopusCodeStrng) && OctopusAdManager.getInstance().getNativeAdResponse() != null && OctopusAdManager.getInstance().getNativeAdResponse() != null) {
            ecpmMap.put(Platform.OctopusCodeStrng + Platform.Render, OctopusAdManager.getInstance().getNativeAdResponse().getPrice());
        }
    }

    /**
     * Stores the value later read by putMentaEcpm and returns it unchanged.
     */
    public static double setEcpmValue(BannerAdManager manager, double value) {
        manager.ecpmValue = value;
        return value;
    }

    /**
     * Writes only after Lite is in the bidding success set and its bid ad exists. If getEcpm
     * returns a fraction, the cast drops it, so 12.9 is stored as 12.
     */
    public final void putLiteEcpm() {
        if (BaseAdManager.bindhaveLoadSucess.contains(Platform.Lite) && LiteAdManager.getInstance().getBidAd() != null && LiteAdManager.getInstance().getBidAd() != null) {
            ecpmMap.put(Platform.Lite, (int) LiteAdManager.getInstance().getBidAd().getEcpm());
        }
    }

    /**
     * Uses ecpmValue rather than a price from the bid ad. A value of 88.6 is stored as 88, and if
     * setEcpmValue was never called, 0 is stored.
     */
    public final void putMentaEcpm() {
        if (BaseAdManager.bindhaveLoadSucess.contains(Platform.Menta) && MentaAdManager.getInstance().getBidAd() != null && MentaAdManager.getInstance().getBidAd() != null) {
            ecpmMap.put(Platform.Menta, (int) ecpmValue);
        }
    }

    /**
     * Writes only after a bidding success for Octopus and while a banner ad object exists.
     */
    public final void putOctopusEcpm() {
        if (BaseAdManager.bindhaveLoadSucess.contains(Platform.OctopusCodeStrng) && OctopusAdManager.getInstance().getBannerAd() != null) {
            ecpmMap.put(Platform.OctopusCodeStrng, OctopusAdManager.getInstance().getBannerAd().getPrice());
        }
    }

    public final void putAdGainRenderEcpm() {
        if (BaseAdManager.openRenderLoadSucess.contains(Platform.AdGain) && AdGainManager.getInstance().getRenderAd() != null && AdGainManager.getInstance().getRenderAd() != null) {
            ecpmMap.put(Platform.AdGain + Platform.Render, AdGainManager.getInstance().getRenderAd().getPrice());
        }
    }

    /**
     * MeiShu's price comes from ParameterUtils and is stored under the MeiShu key plus
     * Platform.Render.
     */
    public final void putMeiShuRenderEcpm() {
        if (BaseAdManager.openRenderLoadSucess.contains(Platform.MeiShuString) && MeiShuAdManager.getInstance().getRecyclerAdData() != null && MeiShuAdManager.getInstance().getRecyclerAdData() != null) {
            ecpmMap.put(Platform.MeiShuString + Platform.Render, ParameterUtils.getMeiShuiRecyclerAdDatadECPM(MeiShuAdManager.getInstance().getRecyclerAdData()));
        }
    }
}
