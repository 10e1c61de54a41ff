package com.mirerex.ad.splash;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.mirerex.ad.adManager.BaseAdManager;
import com.mirerex.ad.bean.AdConfigResult;
import com.mirerex.ad.outlistenter.OutSplashListenter;
import com.mirerex.ad.utils.AdAllConfig;
import com.mirerex.ad.utils.ParameterUtils;
import com.mirerex.ad.utils.Platform;
import com.mirerex.ad.utils.StringToDecimalConverter;
import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.meishu.sdk.core.ad.splash.ISplashAd;
import com.wangmai.common.nativepot.NativeWMResponse;

import ad.callback.RecyclerAdLoadListener2;
import ad.callback.SplashAdListener2;

import listener.MaiMaiAdListener;

import ad.manager.AdManager;

import app.ad.report.AdConfigLoader;

import ad.wangmai.WangmaiAdManager;

import java.util.HashMap;
import java.util.List;

/**
 * Splash loader that requests one upstream platform per load method and relays its callbacks to
 * the outer listener and to AdConfigLoader reports. The adShown, closed and videoCompleted flags
 * are shared by every platform's callbacks, and nothing in this class resets them. Once any
 * platform has reported shown, closed or video completed, the same event from another platform is
 * suppressed.
 */
public class SplashAdManager extends BaseAdManager {
    public static String TAG = "SplashAdManager";
    public static volatile SplashAdManager instance;

    public OutSplashListenter outSplashListener;
    public HashMap baiduParams, csjParams, adGainBidMap, octopusParams, meiShuParams, extraParamsI, mentaParams,
            clickMap, closeParams, eventMap, huaweiParams, baseParams;

    // Guards so that shown, closed and video-completed events are reported only once
    public boolean adShown = false, closed = false, videoCompleted = false;

    @Override
    public void loadMaiMaiOpenRender(AdConfigResult.Binding binding, final AdConfigResult config, Context context, AdAllConfig adAllConfig) {
        // A new map on each load keeps fields from an earlier load out of this platform's reports.
        // The shared hashMapLog fields are copied in first, so the platform-specific keys below
        // override any matching keys.
        eventMap = new HashMap();
        eventMap.putAll(hashMapLog);
        eventMap.put("upstreamCode", ParameterUtils.getUpstreamCode(config, Platform.MaiMai));
        eventMap.put("upstreamAdCode", binding.getKey());
        eventMap.put("upstreamType", Platform.MaiMai);
        // Marks these reports as coming from the self-render path, unlike loadMeiShu, which leaves
        // this key out.
        eventMap.put("selfRender", 1);
        WangmaiAdManager.getInstance().loadNativeAd(Platform.adTypeSplash, context, adAllConfig, new MaiMaiAdListener() {

            @Override
            public void onAdDismissed() {
                if (Platform.isDebug) {
                    Log.e(TAG, "maimai   onAdDismissed");
                }
                // The flag is set before the outer listener is called, so a repeated dismiss
                // callback neither notifies nor reports a second time.
                if (!closed) {
                    closed = true;
                    if (getOutListener(SplashAdManager.this) != null) {
                        getOutListener(SplashAdManager.this).onAdClosed(Platform.MaiMai);
                    }
                    // Any exception from building or posting the close report is swallowed, so it
                    // cannot escape the platform callback after the outer listener has been told.
                    try {
                        eventMap.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        // The per-event copy carries evalue, so the ECPM value is never written
                        // into the shared eventMap. Only comportment is written to the shared map
                        // itself.
                        HashMap hashMap = new HashMap();
                        hashMap.putAll(eventMap);
                        hashMap.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getNativePot().getECPM()));
                        AdConfigLoader.postInitReport(hashMap, context);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onClick() {
                if (Platform.isDebug) {
                    Log.e(TAG, "adx   onAdExposure");
                }
                // Clicks have no once-guard, so every click is forwarded and reported.
                if (getOutListener(SplashAdManager.this) != null) {
                    getOutListener(SplashAdManager.this).onAdClicked(Platform.MaiMai);
                }

                eventMap.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap hashMap = new HashMap();
                hashMap.putAll(eventMap);
                hashMap.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getNativePot().getECPM()));
                AdConfigLoader.postInitReport(hashMap, context);
            }

            @Override
            public void onComplete() {
                if (!videoCompleted) {
                    if (Platform.isDebug) {
                        Log.e(TAG, "adx   onAdExposure");
                    }
                    eventMap.put("comportment", AdConfigLoader.MODE_SIXTH);
                    HashMap hashMap = new HashMap();
                    hashMap.putAll(eventMap);
                    hashMap.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getNativePot().getECPM()));
                    AdConfigLoader.postInitReport(hashMap, context);
                    // The flag is set only after the report is posted. If posting throws, the flag
                    // stays false and a later completion callback reports again.
                    videoCompleted = true;
                }
            }

            @Override
            public void onExposure() {
                if (Platform.isDebug) {
                    Log.e(TAG, "adx   onAdExposure");
                }
                if (!adShown) {
                    eventMap.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap hashMap = new HashMap();
                    hashMap.putAll(eventMap);
                    hashMap.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getNativePot().getECPM()));
                    AdConfigLoader.postInitReport(hashMap, context);
                    // The flag is set after the report but before onAdShown, so the outer listener
                    // is notified at most once per manager.
                    adShown = true;
                    if (getOutListener(SplashAdManager.this) != null) {
                        getOutListener(SplashAdManager.this).onAdShown(Platform.MaiMai);
                    }
                }
            }

            @Override
            public void onNativePresent(NativeWMResponse nativeWMResponse) {
                // The ECPM is read from getNativePot(), so the load report is posted only when it
                // is non-null. The forwarding below still runs either way.
                if (WangmaiAdManager.getInstance().getNativePot() != null) {
                    eventMap.put("comportment", AdConfigLoader.MODE_FOURTH);
                    HashMap hashMap = new HashMap();
                    hashMap.putAll(eventMap);
                    hashMap.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getNativePot().getECPM()));
                    AdConfigLoader.postInitReport(hashMap, context);
                }

                // openRenderLoadSucess limits forwardJudgeBindO to the first success from this
                // platform, even if the SDK presents more than once.
                if (!openRenderLoadSucess.contains(Platform.MaiMai)) {
                    openRenderLoadSucess.add(Platform.MaiMai);
                    forwardJudgeBindO(SplashAdManager.this, 0, adAllConfig, context);
                }

            }

            @Override
            public void onNoAd(String errorMsg) {
                // TextUtils.equals tolerates a null result, so a missing value takes the else
                // branch.
                if (TextUtils.equals(getPlatformBindResult5(SplashAdManager.this), "0")) {
                    eventMap.put("comportment", AdConfigLoader.MODE_FIFTH);
                    eventMap.put("errorMsg", errorMsg);
                    // Posted straight from eventMap without a copy, so errorMsg remains in
                    // eventMap for this platform's later reports.
                    AdConfigLoader.postInitReport(eventMap, context);


                    if (TextUtils.equals(getPlatformBindResult32(SplashAdManager.this), "0")) {
                        // openRenderhaveLoadError lets forwardJudgeBindP run at most once for this
                        // platform.
                        if (!openRenderhaveLoadError.contains(Platform.MaiMai)) {
                            openRenderhaveLoadError.add(Platform.MaiMai);
                            forwardJudgeBindP(SplashAdManager.this, 0, adAllConfig, context);
                        }
                        if (Platform.isDebug) {
                            Log.e(TAG, "onLoadFail      onNoAd=    " + errorMsg + "    ");
                        }
                    }
                } else {
                    // The error is surfaced to the outer listener only when
                    // getPlatformBindResult42 equals Platform.MaiMai + Platform.Render. Otherwise
                    // no callback is made.
                    if (TextUtils.equals(getPlatformBindResult42(SplashAdManager.this), Platform.MaiMai + Platform.Render)) {
                        if (getOutListener(SplashAdManager.this) != null) {
                            getOutListener(SplashAdManager.this).onError(Platform.showErrorCode, errorMsg);
                        }
                    }
                }

            }

            @Override
            public void onRequest() {
                if (Platform.isDebug) {
                    Log.e(TAG, "AdGain    initFeedSplash  onRequest");
                }
                eventMap.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                // The request report is posted from the shared map itself, carrying whatever
                // comportment and fields it holds at that moment.
                AdConfigLoader.postInitReport(eventMap, context);
            }

            @Override
            public void onAdRequest() {

            }
        });
    }

    @Override
    public void loadMeiShu(AdConfigResult.Binding binding, final AdConfigResult config, Context context, AdAllConfig adAllConfig) {
        // Same setup as the other loaders, but without selfRender, since this path uses the SDK's
        // own splash view.
        meiShuParams = new HashMap();
        meiShuParams.putAll(hashMapLog);
        meiShuParams.put("upstreamCode", ParameterUtils.getUpstreamCode(config, Platform.MeiShuString));
        meiShuParams.put("upstreamAdCode", binding.getKey());
        meiShuParams.put("upstreamType", Platform.MeiShuString);
        AdManager.getInstance().loadSplashAd(context, adAllConfig, new SplashAdListener2() {

            @Override
            public void onAdClicked() {
                if (getOutListener(SplashAdManager.this) != null) {
                    getOutListener(SplashAdManager.this).onAdClicked(Platform.MeiShuString);
                }
                meiShuParams.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap hashMap = new HashMap();
                hashMap.putAll(meiShuParams);
                // ECPM is taken from the MeiShu splash object returned by getRewardListener(). It
                // is read again for each report rather than cached.
                hashMap.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuISplashAdECPM(AdManager.getInstance().getRewardListener())));
                AdConfigLoader.postInitReport(hashMap, context);
                if (Platform.isDebug) {
                    Log.e(TAG, "美数   onAdClicked");
                }
            }

            @Override
            public void onAdClosed() {
                if (Platform.isDebug) {
                    Log.e(TAG, "美数   onAdClosed");
                }
                if (!closed) {
                    closed = true;
                    if (getOutListener(SplashAdManager.this) != null) {
                        getOutListener(SplashAdManager.this).onAdClosed(Platform.MeiShuString);
                    }
                    try {
                        meiShuParams.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap hashMap = new HashMap();
                        hashMap.putAll(meiShuParams);
                        hashMap.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuISplashAdECPM(AdManager.getInstance().getRewardListener())));
                        AdConfigLoader.postInitReport(hashMap, context);
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onAdExposure() {
                if (!adShown) {
                    meiShuParams.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap hashMap = new HashMap();
                    hashMap.putAll(meiShuParams);

                    hashMap.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuISplashAdECPM(AdManager.getInstance().getRewardListener())));
                    AdConfigLoader.postInitReport(hashMap, context);

                    if (Platform.isDebug) {
                        Log.e(TAG, "美数   onAdExposure");
                    }
                    adShown = true;
                    if (getOutListener(SplashAdManager.this) != null) {
                        getOutListener(SplashAdManager.this).onAdShown(Platform.MeiShuString);
                    }
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                if (getOutListener(SplashAdManager.this) != null) {
                    getOutListener(SplashAdManager.this).onError(errorCode, msg);
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "美数   onError  " + errorCode + " " + msg);
                }
            }

            @Override
            public void onLoadFail(com.meishu.sdk.core.utils.AdError adError) {
                meiShuParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                // errorCode and errorMsg stay in meiShuParams, so later reports from this load
                // carry them too.
                meiShuParams.put("errorCode", adError.getCode());
                meiShuParams.put("errorMsg", adError.getMessage());
                AdConfigLoader.postInitReport(meiShuParams, context);
                // Under bidding, a failure is recorded once in bindhaveLoadError before
                // forwardJudgeBindA runs. Under any other strategy, forwardNormalI runs on every
                // failure with no such guard.
                if (getStrategyIndex7(SplashAdManager.this).equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadError.contains(Platform.MeiShuString)) {
                        bindhaveLoadError.add(Platform.MeiShuString);
                        forwardJudgeBindA(SplashAdManager.this, 0, adAllConfig, context);
                    }
                } else {
                    forwardNormalI(SplashAdManager.this, getSlotObj8(SplashAdManager.this), config, context, adAllConfig);
                }

                if (Platform.isDebug) {
                    Log.e(TAG, "美数   onLoadFail" + adError.getCode() + adError.getMessage());
                }
            }

            @Override
            public void onRequest() {
                if (Platform.isDebug) {
                    Log.e(TAG, "美数   onRequest");
                }
                meiShuParams.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(meiShuParams, context);
            }


            @Override
            public void onSplashError(ISplashAd iSplashAd, com.meishu.sdk.core.utils.AdError adError, int code) {
                if (getOutListener(SplashAdManager.this) != null) {
                    // Splash errors are passed to onAdFailedToLoad, whereas onError forwards the
                    // raw code and message to onError.
                    getOutListener(SplashAdManager.this).onAdFailedToLoad(Platform.MeiShuString, adError.getCode(), adError.getMessage());
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "美数   onAdFail" + adError.getCode() + adError.getMessage());
                }
            }

            @Override
            public void onSplashLoaded(ISplashAd iSplashAd) {
            }

            @Override
            public void onSplashShown(ISplashAd iSplashAd) {
                meiShuParams.put("comportment", AdConfigLoader.MODE_FOURTH);
                HashMap hashMap = new HashMap();
                hashMap.putAll(meiShuParams);
                hashMap.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuISplashAdECPM(AdManager.getInstance().getRewardListener())));
                AdConfigLoader.postInitReport(hashMap, context);
                if (Platform.isDebug) {
                    Log.e(TAG, "美数   onLoadSuccess" + ParameterUtils.getMeiShuISplashAdECPM(AdManager.getInstance().getRewardListener()));
                }
                // Under bidding, the platform is added to bindhaveLoadSucess only once, but
                // forwardJudgeBindZ is called on every shown callback.
                if (getStrategyIndex6(SplashAdManager.this).equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadSucess.contains(Platform.MeiShuString)) {
                        bindhaveLoadSucess.add(Platform.MeiShuString);
                    }
                    forwardJudgeBindZ(SplashAdManager.this, 0, adAllConfig, context);
                } else {
                    // Outside bidding, this platform becomes the bound result and the outer
                    // listener gets onAdLoaded directly.
                    setPlatformBindResult7(SplashAdManager.this, Platform.MeiShuString);
                    // The ECPM is stored only when the slot's getMfg() is "1".
                    // extractDecimalFromString pulls the number out of the ECPM string before
                    // setEcpm6 stores it.
                    if (getSlotObj7(SplashAdManager.this).getMfg().equals("1")) {
                        setEcpm6(SplashAdManager.this, StringToDecimalConverter.extractDecimalFromString(ParameterUtils.getMeiShuISplashAdECPM(AdManager.getInstance().getRewardListener())));

                    }
                    if (getOutListener(SplashAdManager.this) != null) {
                        getOutListener(SplashAdManager.this).onAdLoaded();
                    }

                }
            }

            @Override
            public void onSkip() {

            }


            @Override
            public void onTick(long l) {
                // Each countdown tick from the SDK is passed through unchanged.
                if (getOutListener(SplashAdManager.this) != null) {
                    getOutListener(SplashAdManager.this).onAdTick(l);
                }
            }

            @Override
            public void onTimeOver() {

            }
        });
    }

    @Override
    public void loadMeiShuOpenRender(AdConfigResult.Binding binding, final AdConfigResult config, Context context, AdAllConfig adAllConfig) {
        // For the MeiShu self-render path, the map named huaweiParams holds the event data. The
        // upstream fields here are all MeiShu values.
        huaweiParams = new HashMap();
        huaweiParams.putAll(hashMapLog);
        huaweiParams.put("upstreamCode", ParameterUtils.getUpstreamCode(config, Platform.MeiShuString));
        huaweiParams.put("upstreamAdCode", binding.getKey());
        huaweiParams.put("upstreamType", Platform.MeiShuString);
        huaweiParams.put("selfRender", 1);
        AdManager.getInstance().loadNativeFeedAd(Platform.adTypeSplash, context, adAllConfig, new RecyclerAdLoadListener2() {
            @Override
            public void onAdClicked() {
                if (Platform.isDebug) {
                    Log.e(TAG, "MeiShu   onAdClicked");
                }
                if (getOutListener(SplashAdManager.this) != null) {
                    getOutListener(SplashAdManager.this).onAdClicked(Platform.MeiShuString);
                }
                huaweiParams.put("comportment", AdConfigLoader.MODE_THIRD);

                HashMap hashMap = new HashMap();
                hashMap.putAll(huaweiParams);
                // ECPM here comes from the native ad returned by getNativeAd(), not from the
                // splash object used in loadMeiShu.
                hashMap.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd())));
                AdConfigLoader.postInitReport(hashMap, context);
            }

            @Override
            public void onAdClosed() {
                if (Platform.isDebug) {
                    Log.e(TAG, "MeiShu   onAdClosed");
                }
                if (!closed) {
                    closed = true;
                    if (getOutListener(SplashAdManager.this) != null) {
                        getOutListener(SplashAdManager.this).onAdClosed(Platform.MeiShuString);
                    }

                    try {
                        huaweiParams.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap hashMap = new HashMap();
                        hashMap.putAll(huaweiParams);
                        hashMap.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd())));
                        AdConfigLoader.postInitReport(hashMap, context);
                    } catch (Exception e) {

                    }

                }
            }

            @Override
            public void onAdExposure() {
                if (Platform.isDebug) {
                    Log.e(TAG, "MeiShu   onAdExposure");
                }
                if (!adShown) {
                    huaweiParams.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap hashMap = new HashMap();
                    hashMap.putAll(huaweiParams);
                    hashMap.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd())));
                    AdConfigLoader.postInitReport(hashMap, context);
                    adShown = true;
                    if (getOutListener(SplashAdManager.this) != null) {
                        getOutListener(SplashAdManager.this).onAdShown(Platform.MeiShuString);
                    }
                }
            }

            @Override
            public void onLoadFail(com.meishu.sdk.core.utils.AdError adError) {
                huaweiParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                huaweiParams.put("errorCode", adError.getCode());
                huaweiParams.put("errorMsg", adError.getMessage());
                AdConfigLoader.postInitReport(huaweiParams, context);
                // The forward happens only when getPlatformBindResult6 is "0". Otherwise the
                // failure is reported but nothing moves on from here.
                if (TextUtils.equals(getPlatformBindResult6(SplashAdManager.this), "0")) {
                    // openRenderhaveLoadError keeps forwardJudgeBindI to the first failure from
                    // this platform.
                    if (!openRenderhaveLoadError.contains(Platform.MeiShuString)) {
                        openRenderhaveLoadError.add(Platform.MeiShuString);
                        forwardJudgeBindI(SplashAdManager.this, 0, adAllConfig, context);
                    }
                    if (Platform.isDebug) {
                        Log.e(TAG, "onLoadFail      adError=    " + adError.getCode() + "    " + adError.getMessage());
                    }
                }
            }

            @Override
            public void onLoadSuccess(List<RecyclerAdData> list) {
                // The load report needs getNativeAd() for its ECPM, so it is skipped when that is
                // null. The forwarding below does not depend on it.
                if (AdManager.getInstance().getNativeAd() != null) {
                    huaweiParams.put("comportment", AdConfigLoader.MODE_FOURTH);
                    HashMap hashMap = new HashMap();
                    hashMap.putAll(huaweiParams);
                    hashMap.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd())));
                    AdConfigLoader.postInitReport(hashMap, context);
                }
                // Only the first success from this platform triggers forwardJudgeBindF. The list
                // argument is not read here.
                if (!openRenderLoadSucess.contains(Platform.MeiShuString)) {
                    openRenderLoadSucess.add(Platform.MeiShuString);
                    forwardJudgeBindF(SplashAdManager.this, 0, adAllConfig, context);
                }
            }

            @Override
            public void onRequest() {
                if (Platform.isDebug) {
                    Log.e(TAG, "美数    initFeedSplash  onRequest");
                }
                huaweiParams.put("comportment", AdConfigLoader.MODE_INIT_REPORT);

                AdConfigLoader.postInitReport(huaweiParams, context);
            }

            @Override
            public void onVideoCompleted() {
                // videoCompleted is shared with the other platforms, so only the first completion
                // across all of them is reported.
                if (!videoCompleted) {
                    if (Platform.isDebug) {
                        Log.e(TAG, "MeiShu   onAdExposure");
                    }
                    huaweiParams.put("comportment", AdConfigLoader.MODE_SIXTH);
                    HashMap hashMap = new HashMap();
                    hashMap.putAll(huaweiParams);
                    hashMap.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd())));
                    AdConfigLoader.postInitReport(hashMap, context);
                    videoCompleted = true;
                }
            }

            @Override
            public void outError(int code, String e) {
                // Errors outside loading are forwarded to the outer listener without posting a
                // report.
                if (getOutListener(SplashAdManager.this) != null) {
                    getOutListener(SplashAdManager.this).onError(code, e);
                }
            }
        });
    }


}
