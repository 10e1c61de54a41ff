package com.mirerex.ad.banner;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.mirerex.ad.adManager.BaseAdManager;
import com.mirerex.ad.bean.AdConfigResult;
import com.mirerex.ad.utils.AdAllConfig;
import com.mirerex.ad.utils.ParameterUtils;
import com.mirerex.ad.utils.Platform;
import com.mirerex.ad.utils.StringToDecimalConverter;
import com.meishu.sdk.core.ad.banner.IBannerAd;
import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.wangmai.common.nativepot.NativeWMResponse;

import java.util.HashMap;
import java.util.List;

import ad.callback.BannerAdListener2;
import ad.callback.RecyclerAdLoadListener2;
import maimai.MaiMaiAdListener;
import ad.manager.AdManager;
import app.ad.report.AdConfigLoader;
import ad.wangmai.WangmaiAdManager;

/**
 * Loads a banner through one of three paths: MaiMai self-render through WangmaiAdManager, MeiShu
 * self-render through a native feed, or the MeiShu standard banner. Each path reports lifecycle
 * events with AdConfigLoader.postInitReport, tagging each one with a "comportment" mode, and
 * forwards them to the listener.
 */
public class BannerAdManager extends BaseAdManager {

    public static BannerAdManager instance;

    public static String TAG = "BannerAdManager";

    public HashMap<String, Integer> ecpmMap;
    public HashMap reportParams;
    public HashMap eventParams;
    public HashMap trackParams;
    public HashMap bannerLoadMap;
    public HashMap statParams;
    public HashMap logParams;
    public HashMap closeParams;
    public HashMap bannerSlotMap;
    public HashMap extraParams;
    public HashMap<String, Integer> resultMap;

    // exposure, close and video completion are each reported only once
    public boolean exposed = false;
    public boolean closed = false;

    public double ecpm = 0.0;

    public boolean videoCompleted = false;

    /**
     * Each load builds a fresh closeParams from hashMapLog. The callbacks read the field, not a
     * local, so a later MaiMai load on this instance redirects the reports of earlier callbacks to
     * the new map.
     */
    @Override
    public void loadMaiMaiOpenRender(AdConfigResult.Binding binding, AdConfigResult result, Context context, AdAllConfig config) {
        closeParams = new HashMap<>();
        closeParams.putAll(hashMapLog);
        closeParams.put("upstreamCode", ParameterUtils.getUpstreamCode(result, Platform.MaiMai));
        closeParams.put("upstreamAdCode", binding.getKey());
        closeParams.put("upstreamType", Platform.MaiMai);
        // selfRender=1 is set only on the two self-render paths; the standard MeiShu banner map
        // omits it.
        closeParams.put("selfRender", 1);
        WangmaiAdManager.getInstance().loadNativeAd(Platform.adTypBanner, context, config, new MaiMaiAdListener() {

            @Override
            public void onExposure() {
                if (!exposed) {
                    if (Platform.isDebug) {
                        Log.e(TAG, "adx   onAdExposure");
                    }
                    closeParams.put("comportment", AdConfigLoader.MODE_FIRST);
                    // The ECPM goes into a copy, so the shared map never carries "evalue" into
                    // later reports such as the plain onRequest report.
                    HashMap temp = new HashMap();
                    temp.putAll(closeParams);
                    temp.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getNativePot().getECPM()));
                    AdConfigLoader.postInitReport(temp, context);
                    // The flag is set only after the report and the listener's state both depend
                    // on the first exposure; later exposures are ignored.
                    exposed = true;
                    if (BannerAdManager.getListener(BannerAdManager.this) != null) {
                        BannerAdManager.getListener(BannerAdManager.this).onADExposed();
                    }
                }
            }

            @Override
            public void onClick() {
                if (Platform.isDebug) {
                    Log.e(TAG, "adx   onAdExposure");
                }
                if (BannerAdManager.getListener(BannerAdManager.this) != null) {
                    BannerAdManager.getListener(BannerAdManager.this).onAdClick();
                }
                closeParams.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap temp = new HashMap();
                temp.putAll(closeParams);
                temp.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getNativePot().getECPM()));
                AdConfigLoader.postInitReport(temp, context);

            }

            // Intentionally empty; the request report is sent from onRequest only.
            @Override
            public void onAdRequest() {

            }

            @Override
            public void onRequest() {
                if (Platform.isDebug) {
                    Log.e(TAG, "AdGain    initFeedSplash  onRequest");
                }
                // The request report carries no "evalue", because no ad or ECPM exists yet.
                closeParams.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(closeParams, context);
            }

            @Override
            public void onNativePresent(NativeWMResponse nativeResponse) {
                if (WangmaiAdManager.getInstance().getNativePot() != null) {
                    closeParams.put("comportment", AdConfigLoader.MODE_FOURTH);
                    HashMap temp = new HashMap();
                    temp.putAll(closeParams);
                    temp.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getNativePot().getECPM()));
                    AdConfigLoader.postInitReport(temp, context);
                    // openRenderLoadSucess and openRenderhaveLoadError are static sets on
                    // BaseAdManager. The contains/add pair makes judgeBindOnStart or
                    // judgeBindOnStop run at most once per platform for as long as the platform
                    // stays in the set.
                    if (!BaseAdManager.openRenderLoadSucess.contains(Platform.MaiMai)) {
                        BaseAdManager.openRenderLoadSucess.add(Platform.MaiMai);
                        BannerAdManager.judgeBindOnStart(BannerAdManager.this, 0, config, context);
                    }
                } else {
                    if (!BaseAdManager.openRenderhaveLoadError.contains(Platform.MaiMai)) {
                        BaseAdManager.openRenderhaveLoadError.add(Platform.MaiMai);
                        BannerAdManager.judgeBindOnStop(BannerAdManager.this, 0, config, context);
                    }
                }
            }

            @Override
            public void onNoAd(String s) {
                if (TextUtils.equals(BannerAdManager.getOpenRenderStatus(BannerAdManager.this), "0")) {
                    closeParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                    // errorMsg is written into the shared map itself, so it stays in closeParams
                    // for any later report built from it.
                    closeParams.put("errorMsg", s);
                    AdConfigLoader.postInitReport(closeParams, context);
                    if (TextUtils.equals(BannerAdManager.getBindStatus(BannerAdManager.this), "0")) {
                        if (!BaseAdManager.openRenderhaveLoadError.contains(Platform.MaiMai)) {
                            BaseAdManager.openRenderhaveLoadError.add(Platform.MaiMai);
                            BannerAdManager.judgeBindOnDestroy(BannerAdManager.this, 0, config, context);
                        }
                        if (Platform.isDebug) {
                            Log.e(TAG, "onLoadFail      onNoAd=    " + s + "    ");
                        }
                    }
                } else {
                    if (TextUtils.equals(BannerAdManager.getPlatformStatus(BannerAdManager.this), Platform.MaiMai + Platform.Render)) {
                        if (BannerAdManager.getListener(BannerAdManager.this) != null) {
                            BannerAdManager.getListener(BannerAdManager.this).onError(Platform.showErrorCode, s);
                        }
                    }

                }
            }

            @Override
            public void onComplete() {
                // Video completion is reported once per instance, whichever path completes first.
                if (!videoCompleted) {
                    if (Platform.isDebug) {
                        Log.e(TAG, "adx   onAdExposure");
                    }
                    closeParams.put("comportment", AdConfigLoader.MODE_SIXTH);
                    HashMap temp = new HashMap();
                    temp.putAll(closeParams);
                    temp.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getNativePot().getECPM()));
                    AdConfigLoader.postInitReport(temp, context);
                    videoCompleted = true;
                }
            }

            @Override
            public void onAdDismissed() {
                if (Platform.isDebug) {
                    Log.e(TAG, "maimai   onAdExposure");
                }
                // closed is set before the listener and the report run, so a second dismiss
                // callback, even one arriving during onAdClose, does nothing.
                if (!closed) {
                    closed = true;
                    // The listener is told first, so the caller sees the close even if the report
                    // below throws.
                    if (BannerAdManager.getListener(BannerAdManager.this) != null) {
                        BannerAdManager.getListener(BannerAdManager.this).onAdClose();
                    }
                    // Any exception from the ECPM lookup or the report is swallowed, so it cannot
                    // escape into the SDK callback.
                    try {
                        closeParams.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap temp = new HashMap();
                        temp.putAll(closeParams);
                        temp.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getNativePot().getECPM()));
                        AdConfigLoader.postInitReport(temp, context);
                    } catch (Exception e) {
                    }
                }

            }
        });
    }

    @Override
    public void loadMeiShuOpenRender(AdConfigResult.Binding binding, AdConfigResult result, Context context, AdAllConfig config) {
        // Same fresh-map rule as closeParams: a later MeiShu self-render load replaces the map
        // that older callbacks write to.
        bannerSlotMap = new HashMap();
        bannerSlotMap.putAll(hashMapLog);
        bannerSlotMap.put("upstreamCode", ParameterUtils.getUpstreamCode(result, Platform.MeiShuString));
        bannerSlotMap.put("upstreamAdCode", binding.getKey());
        bannerSlotMap.put("upstreamType", Platform.MeiShuString);
        bannerSlotMap.put("selfRender", 1);
        AdManager.getInstance().loadNativeFeedAd(Platform.adTypBanner, context, config, new RecyclerAdLoadListener2() {

            @Override
            public void onAdExposure() {
                if (!exposed) {
                    if (Platform.isDebug) {
                        Log.e(TAG, "MeiShu   onAdExposure");
                    }
                    bannerSlotMap.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap temp = new HashMap();
                    temp.putAll(bannerSlotMap);
                    // The ECPM is read from the AdManager singleton's current native ad at report
                    // time, not from the ad passed to this callback.
                    temp.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd())));
                    AdConfigLoader.postInitReport(temp, context);
                    exposed = true;
                    if (BannerAdManager.getListener(BannerAdManager.this) != null) {
                        BannerAdManager.getListener(BannerAdManager.this).onADExposed();
                    }
                }
            }

            @Override
            public void onAdClicked() {
                if (Platform.isDebug) {
                    Log.e(TAG, "MeiShu   onAdClicked");
                }
                if (BannerAdManager.getListener(BannerAdManager.this) != null) {
                    BannerAdManager.getListener(BannerAdManager.this).onAdClick();
                }
                bannerSlotMap.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap temp = new HashMap();
                temp.putAll(bannerSlotMap);
                temp.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd())));
                AdConfigLoader.postInitReport(temp, context);
            }

            @Override
            public void onAdClosed() {
                if (Platform.isDebug) {
                    Log.e(TAG, "MeiShu   onAdClosed");
                }
                if (!closed) {
                    closed = true;
                    if (BannerAdManager.getListener(BannerAdManager.this) != null) {
                        BannerAdManager.getListener(BannerAdManager.this).onAdClose();
                    }
                    try {
                        bannerSlotMap.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap temp = new HashMap();
                        temp.putAll(bannerSlotMap);
                        temp.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd())));
                        AdConfigLoader.postInitReport(temp, context);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onVideoCompleted() {
                if (!videoCompleted) {
                    bannerSlotMap.put("comportment", AdConfigLoader.MODE_SIXTH);
                    HashMap temp = new HashMap();
                    temp.putAll(bannerSlotMap);
                    temp.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd())));
                    AdConfigLoader.postInitReport(temp, context);
                    if (Platform.isDebug) {
                        Log.e(TAG, "MeiShu   onVideoCompleted");
                    }
                    videoCompleted = true;
                }
            }

            @Override
            public void onRequest() {
                if (Platform.isDebug) {
                    Log.e(TAG, "美数    initFeedSplash  onRequest");
                }
                bannerSlotMap.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(bannerSlotMap, context);
            }

            @Override
            public void onLoadSuccess(List<RecyclerAdData> list) {
                // The load report is skipped when no native ad is held, but success is still
                // recorded and judged below.
                if (AdManager.getInstance().getNativeAd() != null) {
                    bannerSlotMap.put("comportment", AdConfigLoader.MODE_FOURTH);
                    HashMap temp = new HashMap();
                    temp.putAll(bannerSlotMap);
                    temp.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd())));
                    AdConfigLoader.postInitReport(temp, context);
                }
                if (!BaseAdManager.openRenderLoadSucess.contains(Platform.MeiShuString)) {
                    BaseAdManager.openRenderLoadSucess.add(Platform.MeiShuString);
                    // Runs at most once per platform for as long as MeiShuString stays in the
                    // static success set.
                    BannerAdManager.judgeBindOnTimeout(BannerAdManager.this, 0, config, context);
                }
            }

            @Override
            public void onLoadFail(com.meishu.sdk.core.utils.AdError adError) {
                // The failure is always reported; errorCode and errorMsg stay in bannerSlotMap for
                // later reports from this load.
                bannerSlotMap.put("comportment", AdConfigLoader.MODE_FIFTH);
                bannerSlotMap.put("errorCode", adError.getCode());
                bannerSlotMap.put("errorMsg", adError.getMessage());
                AdConfigLoader.postInitReport(bannerSlotMap, context);
                // Only a status of "0" triggers the one-time judgeBindOnReset; any other status
                // reports the failure and does nothing more.
                if (TextUtils.equals(BannerAdManager.getMeiShuOpenRenderStatus(BannerAdManager.this), "0")) {
                    if (!BaseAdManager.openRenderhaveLoadError.contains(Platform.MeiShuString)) {
                        BaseAdManager.openRenderhaveLoadError.add(Platform.MeiShuString);
                        BannerAdManager.judgeBindOnReset(BannerAdManager.this, 0, config, context);
                    }
                    if (Platform.isDebug) {
                        Log.e(TAG, "onLoadFail      adError=    " + adError.getCode() + "    " + adError.getMessage());
                    }
                }
            }

            @Override
            public void outError(int code, String message) {
                if (BannerAdManager.getListener(BannerAdManager.this) != null) {
                    BannerAdManager.getListener(BannerAdManager.this).onError(code, message);
                }
            }
        });
    }

    @Override
    public void loadMeiShu(AdConfigResult.Binding binding, AdConfigResult result, Context context, AdAllConfig config) {
        // The standard banner map has no selfRender key, which distinguishes these reports from
        // the self-render ones.
        bannerLoadMap = new HashMap();
        bannerLoadMap.putAll(hashMapLog);
        bannerLoadMap.put("upstreamCode", ParameterUtils.getUpstreamCode(result, Platform.MeiShuString));
        bannerLoadMap.put("upstreamAdCode", binding.getKey());
        bannerLoadMap.put("upstreamType", Platform.MeiShuString);
        AdManager.getInstance().loadBannerAd(context, config, new BannerAdListener2() {
            @Override
            public void onBannerLoaded(IBannerAd ad) {
                if (Platform.isDebug) {
                    Log.e(TAG, "美术   onLoadSuccess");
                }
            }

            @Override
            public void onBannerError(IBannerAd ad, com.meishu.sdk.core.utils.AdError adError, int requestType) {
                if (BannerAdManager.getListener(BannerAdManager.this) != null) {
                    BannerAdManager.getListener(BannerAdManager.this).onError(adError.getCode(), adError.getMessage());
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "美术   onAdFail" + adError.getCode() + "  " + adError.getMessage());
                }
            }

            @Override
            public void onRequest() {
                bannerLoadMap.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(bannerLoadMap, context);
                if (Platform.isDebug) {
                    Log.e(TAG, "美术   onRequest");
                }
            }

            @Override
            public void onBannerRendered(IBannerAd ad) {
                bannerLoadMap.put("comportment", AdConfigLoader.MODE_FOURTH);
                HashMap temp = new HashMap();
                temp.putAll(bannerLoadMap);
                temp.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiIBannerAdECPM(AdManager.getInstance().getBannerAd())));
                AdConfigLoader.postInitReport(temp, context);
                if (Platform.isDebug) {
                    Log.e(TAG, "美术   onRenderSuccess" + ParameterUtils.getMeiShuiIBannerAdECPM(AdManager.getInstance().getBannerAd()));
                }
                // Under bidding, the render is only recorded and judgeBindSlot decides the winner,
                // so onAdLoaded is not sent from here.
                if (BannerAdManager.getStrategyType(BannerAdManager.this).equals(Platform.strategyTypeBidding)) {
                    if (!BaseAdManager.bindhaveLoadSucess.contains(Platform.MeiShuString)) {
                        BaseAdManager.bindhaveLoadSucess.add(Platform.MeiShuString);
                        BannerAdManager.judgeBindSlot(BannerAdManager.this, 0, config, context);
                    }
                    if (Platform.isDebug) {
                        Log.e(TAG, "美数   onRenderSuccess  judgeBind(0, config);");
                    }

                } else {
                    // Outside bidding this platform wins outright: its bind result is recorded,
                    // the ECPM may be stored, and the listener is told the ad is loaded.
                    BannerAdManager.setPlatformBindResultFourth(BannerAdManager.this, Platform.MeiShuString);
                    if (BannerAdManager.getSlotConfig(BannerAdManager.this) != null) {
                        // The ECPM string from the banner is parsed into a decimal only when the
                        // slot config's mfg flag is "1"; otherwise the stored ECPM is left
                        // unchanged.
                        if (BannerAdManager.getSlotConfigA(BannerAdManager.this).getMfg() != null&& BannerAdManager.getSlotConfigB(BannerAdManager.this).getMfg().equals("1") ) {
                            BannerAdManager.setEcpmThird(BannerAdManager.this, StringToDecimalConverter.extractDecimalFromString(ParameterUtils.getMeiShuiIBannerAdECPM(AdManager.getInstance().getBannerAd())));
                        }
                    }
                    if (BannerAdManager.getListener(BannerAdManager.this) != null) {
                        BannerAdManager.getListener(BannerAdManager.this).onAdLoaded();
                    }
                }
            }

            @Override
            public void onAdExposure() {
                if (!exposed) {
                    // Unlike the self-render paths, the flag is set before reporting, so an
                    // exception in the report cannot cause a second exposure report.
                    exposed = true;
                    bannerLoadMap.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap temp = new HashMap();
                    temp.putAll(bannerLoadMap);
                    temp.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiIBannerAdECPM(AdManager.getInstance().getBannerAd())));
                    AdConfigLoader.postInitReport(temp, context);
                    if (BannerAdManager.getListener(BannerAdManager.this) != null) {
                        BannerAdManager.getListener(BannerAdManager.this).onADExposed();
                    }
                    if (Platform.isDebug) {
                        Log.e(TAG, "美术   onAdExposure");
                    }
                }

            }

            @Override
            public void onAdClosed() {
                if (Platform.isDebug) {
                    Log.e(TAG, "美术   onAdClosed");
                }
                if (!closed) {
                    closed = true;
                    if (BannerAdManager.getListener(BannerAdManager.this) != null) {
                        BannerAdManager.getListener(BannerAdManager.this).onAdClose();
                    }
                    try {
                        bannerLoadMap.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap temp = new HashMap();
                        temp.putAll(bannerLoadMap);
                        temp.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiIBannerAdECPM(AdManager.getInstance().getBannerAd())));
                        AdConfigLoader.postInitReport(temp, context);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onAdClicked() {

                if (BannerAdManager.getListener(BannerAdManager.this) != null) {
                    BannerAdManager.getListener(BannerAdManager.this).onAdClick();
                }
                bannerLoadMap.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap temp = new HashMap();
                temp.putAll(bannerLoadMap);
                temp.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiIBannerAdECPM(AdManager.getInstance().getBannerAd())));
                AdConfigLoader.postInitReport(temp, context);
                if (Platform.isDebug) {
                    Log.e(TAG, "美术   onAdClick");
                }
            }

            @Override
            public void onError(int code, String message) {
                if (BannerAdManager.getListener(BannerAdManager.this) != null) {
                    BannerAdManager.getListener(BannerAdManager.this).onError(code, message);
                }
                if (Platform.isDebug) {

                    Log.e(TAG, "美术   onError " + code + " msg "
                            + message);
                }
            }

            @Override
            public void onLoadFail(com.meishu.sdk.core.utils.AdError adError) {
                bannerLoadMap.put("comportment", AdConfigLoader.MODE_FIFTH);
                bannerLoadMap.put("errorCode", adError.getCode());
                bannerLoadMap.put("errorMsg", adError.getMessage());
                AdConfigLoader.postInitReport(bannerLoadMap, context);
                // Under bidding, the error is recorded once, but judgeBindPlatform runs on every
                // failure because the call sits outside the contains/add guard.
                if (BannerAdManager.getStrategyTypeOnFail(BannerAdManager.this).equals(Platform.strategyTypeBidding)) {
                    if (!BaseAdManager.bindhaveLoadError.contains(Platform.MeiShuString)) {
                        BaseAdManager.bindhaveLoadError.add(Platform.MeiShuString);
                    }
                    BannerAdManager.judgeBindPlatform(BannerAdManager.this, 0, config, context);
                    if (Platform.isDebug) {
                        Log.e(TAG, "美数  onLoadFail  judgeBind(0, config);");
                    }

                } else {
                    // Outside bidding, a failure falls back to loading the slot returned by
                    // getFailSlot through the normal-slot loader.
                    BannerAdManager.loadNormalSlotD(BannerAdManager.this, BannerAdManager.getFailSlot(BannerAdManager.this), result, context, config);
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "美术   onLoadFail" + adError.getCode() + "  " + adError.getMessage());
                }
            }
        });
    }

}
