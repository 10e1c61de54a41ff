package com.mirerex.ad.splash;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import callback.SplashCallback;
import com.mirerex.ad.adManager.BaseAdManager;
import com.mirerex.ad.bean.AdConfigResult;
import com.mirerex.ad.kuaisho.KuaiShoInitManager;
import com.mirerex.ad.kuaisho.KuaiShoSplashListener;
import com.mirerex.ad.outlistenter.OutSplashListenter;
import com.mirerex.ad.utils.AdAllConfig;
import com.mirerex.ad.utils.ParameterUtils;
import com.mirerex.ad.utils.Platform;
import com.mirerex.ad.utils.StringToDecimalConverter;
import com.mirerex.ad.utils.ThreadUtils;
import com.kwad.sdk.api.KsNativeAd;
import com.ltmb.ltsdk.core.load.splash.LTSplashAd;

import listener.SplashAdCallback;
import ads.AdLoaderManager;
import report.AdLogReporter;
import ad.wangmai.WangmaiAdManager;

import java.util.HashMap;

/**
 * @Description: 开屏的启动类
 */
public class SplashAdManager extends BaseAdManager {

    public static String TAG = "SplashAdManager";

    public static volatile SplashAdManager instance;
    public HashMap kuaiShoLogMap;
    public OutSplashListenter outSplashListener;
    /**
     * These three flags belong to the manager, not to one platform. Once any platform's callback
     * sets one, the matching callbacks of every other platform in this instance that test it skip
     * both their report and the listener call.
     */
    public boolean adShown = false;
    public boolean closed = false;
    public boolean videoCompleted = false;
    public HashMap baseParams;
    public double bidPrice = 0.0;

    public HashMap csjParams;
    public HashMap baiduParams;
    public HashMap octopusParams;
    public HashMap meiShuParams;
    public HashMap sigmobParams;
    public HashMap adGainBidMap;
    //麦麦开屏的log打点
    public HashMap closeParams;
    //Lite开屏的log打点
    public HashMap clickMap;

    public HashMap adGainParams;
    public HashMap adGainBidMapCopy;
    public HashMap extraParams;

    @Override
    public void loadKuaishoOpenRender(AdConfigResult.Binding userBinding, AdConfigResult adConfig, Context context, AdAllConfig adAllConfig) {

        kuaiShoLogMap = new HashMap();
        // Each load starts from a fresh copy of hashMapLog. Keys added here and in the callbacks
        // therefore never reach hashMapLog itself or another platform's map.
        kuaiShoLogMap.putAll(hashMapLog);
        kuaiShoLogMap.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfig, Platform.KuaiShoString));
        kuaiShoLogMap.put("upstreamAdCode", userBinding.getKey());
        kuaiShoLogMap.put("upstreamType", Platform.KuaiShoString);
        kuaiShoLogMap.put("selfRender", 1);

        KuaiShoInitManager.getInstance().loadNativeSplashAd(Platform.adTypeSplash, context, adAllConfig, new KuaiShoSplashListener() {
            @Override
            public void onSplashScreenAdLoad(KsNativeAd ksNativeAd) {
                if (Platform.isDebug) {

                    Log.e(TAG, "快手   onADLoaded" + KuaiShoInitManager.getInstance().getNativeAd().getECPM());
                }
                if (KuaiShoInitManager.getInstance().getNativeAd() != null) {
                    kuaiShoLogMap.put("comportment", AdLogReporter.MODE_FOURTH);
                    // The event is posted from a copy so that evalue stays out of kuaiShoLogMap.
                    // onRequest and onError post the shared map itself and so carry no evalue. The
                    // comportment put just above does stay in the shared map until the next event
                    // overwrites it.
                    HashMap logm = new HashMap();
                    logm.putAll(kuaiShoLogMap);
                    logm.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getNativeAd().getECPM()));

                    AdLogReporter.postInitReport(logm, context);

                }
                // The set check makes judgeOpenRenderLoaded run at most once for this platform
                // while its name stays in openRenderLoadSucess, even if the SDK reports the load
                // again.
                if (!openRenderLoadSucess.contains(Platform.KuaiShoString)) {
                    openRenderLoadSucess.add(Platform.KuaiShoString);
                    SplashAdManager.judgeOpenRenderLoaded(SplashAdManager.this, 0, adAllConfig, context);
                }
            }

            @Override
            public void onAdClicked() {
                Log.e("TencentInitManager", "onADClicked  ");

                if (Platform.isDebug) {
                    Log.e(TAG, "腾讯   onADExposure");
                }
                if (SplashAdManager.getSplashListener(SplashAdManager.this) != null) {
                    SplashAdManager.getSplashListener(SplashAdManager.this).onAdClicked(Platform.KuaiShoString);
                }

                kuaiShoLogMap.put("comportment", AdLogReporter.MODE_THIRD);
                HashMap logm = new HashMap();
                // The click is reported on every call, with no flag, unlike show and close.
                logm.putAll(kuaiShoLogMap);
                logm.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getNativeAd().getECPM()));

                AdLogReporter.postInitReport(logm, context);

            }

            @Override
            public void onAdShow() {
                if (!adShown) {

                    // Reported only while adShown is false. The host's onAdShown follows the
                    // report and the flag.
                    kuaiShoLogMap.put("comportment", AdLogReporter.MODE_FIRST);
                    HashMap logm = new HashMap();
                    logm.putAll(kuaiShoLogMap);
                    logm.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getNativeAd().getECPM()));

                    AdLogReporter.postInitReport(logm, context);

                    adShown = true;
                    if (SplashAdManager.getSplashListener(SplashAdManager.this) != null) {
                        SplashAdManager.getSplashListener(SplashAdManager.this).onAdShown(Platform.KuaiShoString);

                    }
                }
            }

            @Override
            public void onSkippedAd() {
                if (Platform.isDebug) {
                    Log.e(TAG, "快手   onSkippedAd");
                }

                if (!closed) {
                    // closed is set and the host is told before the report is built. An exception
                    // while reading the ECPM or posting is swallowed below and does not hide the
                    // close from the host.
                    closed = true;
                    if (SplashAdManager.getSplashListener(SplashAdManager.this) != null) {
                        SplashAdManager.getSplashListener(SplashAdManager.this).onAdClosed(Platform.KuaiShoString);
                    }

                    try {
                        kuaiShoLogMap.put("comportment", AdLogReporter.MODE_SIXTH);
                        HashMap logm = new HashMap();
                        logm.putAll(kuaiShoLogMap);
                        logm.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getNativeAd().getECPM()));

                        AdLogReporter.postInitReport(logm, context);

                    } catch (Exception e) {
                        // the close report is best-effort
                    }
                }
            }

            @Override
            public void onVideoPlayComplete() {
                // Guarded so a repeated completion callback sends MODE_EIGHTH only once per
                // manager instance.
                if (!videoCompleted) {
                    kuaiShoLogMap.put("comportment", AdLogReporter.MODE_EIGHTH);
                    HashMap logm = new HashMap();
                    logm.putAll(kuaiShoLogMap);
                    logm.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getNativeAd().getECPM()));

                    AdLogReporter.postInitReport(logm, context);

                    videoCompleted = true;
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // A load state of "0" sends the error down the load-failure path. Any other state
                // treats it as an error after loading, and it goes to the host only while this
                // platform is the one rendering.
                if (TextUtils.equals(SplashAdManager.getKuaiShoLoadState(SplashAdManager.this), "0")) {
                    kuaiShoLogMap.put("comportment", AdLogReporter.MODE_FIFTH);
                    // errorCode and errorMsg are written into the shared map, so they also travel
                    // with every later report built from kuaiShoLogMap.
                    kuaiShoLogMap.put("errorCode", errorCode);
                    kuaiShoLogMap.put("errorMsg", errorMsg);
                    AdLogReporter.postInitReport(kuaiShoLogMap, context);
                    if (TextUtils.equals(SplashAdManager.getKuaiShoErrorState(SplashAdManager.this), "0")) {
                        // judgeOpenRenderFailed runs at most once for this platform, guarded by
                        // openRenderhaveLoadError. It is reached only when the error state is also
                        // "0".
                        if (!openRenderhaveLoadError.contains(Platform.KuaiShoString)) {
                            openRenderhaveLoadError.add(Platform.KuaiShoString);
                            SplashAdManager.judgeOpenRenderFailed(SplashAdManager.this, 0, adAllConfig, context);
                        }
                        if (Platform.isDebug) {

                            Log.e(TAG, "快手      adError=    " + errorCode + "    " + errorMsg);
                        }
                    }

                } else {
                    // The render platform is compared with the platform name joined to
                    // Platform.Render, so a plain KuaiShoString value does not match.
                    if (TextUtils.equals(SplashAdManager.getRenderPlatform(SplashAdManager.this), Platform.KuaiShoString + Platform.Render)) {
                        if (SplashAdManager.getSplashListener(SplashAdManager.this) != null) {
                            SplashAdManager.getSplashListener(SplashAdManager.this).onError(errorCode, errorMsg);
                        }
                    }
                }
            }

            @Override
            public void onRequest() {
                if (Platform.isDebug) {
                    Log.e(TAG, "快手    initFeedSplash  onRequest");
                }

                // Posts the shared map directly, so the request report carries no evalue.
                kuaiShoLogMap.put("comportment", AdLogReporter.MODE_INIT_REPORT);
                AdLogReporter.postInitReport(kuaiShoLogMap, context);

            }
        });
    }

    @Override
    public void loadLite(AdConfigResult.Binding userBinding, AdConfigResult adConfig, Context context, AdAllConfig adAllConfig) {

        clickMap = new HashMap();
        clickMap.putAll(hashMapLog);
        clickMap.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfig, Platform.Lite));
        clickMap.put("upstreamAdCode", userBinding.getKey());
        clickMap.put("upstreamType", Platform.Lite);
        AdLoaderManager.getInstance().loadSplash(context, adAllConfig, new SplashCallback() {

            @Override
            public void onRequest() {
                clickMap.put("comportment", AdLogReporter.MODE_INIT_REPORT);
                AdLogReporter.postInitReport(clickMap, context);
                if (Platform.isDebug) {

                    Log.e(TAG, "mapLite   onRequest");
                }
            }

            @Override
            public void onLoadSuccess(LTSplashAd ltSplashAd) {
                clickMap.put("comportment", AdLogReporter.MODE_FOURTH);
                HashMap logm = new HashMap();
                logm.putAll(clickMap);
                // evalue here is the raw getEcpm() value. The other platforms pass theirs through
                // ParameterUtils.getStringEcpm.
                logm.put("evalue", AdLoaderManager.getInstance().getSplashAd().getEcpm());

                AdLogReporter.postInitReport(logm, context);

                if (Platform.isDebug) {

                    Log.e(TAG, "mapLite   onLoadSuccess" + AdLoaderManager.getInstance().getSplashAd().getEcpm());
                }

                // In bidding mode the result is left to judgeLiteBidLoaded, which is called on
                // every success even when Lite is already in bindhaveLoadSucess. Otherwise Lite
                // becomes the result platform and the host is told at once.
                if (SplashAdManager.getLiteLoadStrategy(SplashAdManager.this).equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadSucess.contains(Platform.Lite)) {
                        bindhaveLoadSucess.add(Platform.Lite);
                    }
                    SplashAdManager.judgeLiteBidLoaded(SplashAdManager.this, 0, adAllConfig, context);
                } else {
                    SplashAdManager.setLiteResultPlatform(SplashAdManager.this, Platform.Lite);
                    if (SplashAdManager.getSplashListener(SplashAdManager.this) != null) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                SplashAdManager.getSplashListener(SplashAdManager.this).onAdLoaded();
                            }
                        });
                    }
                }
            }

            @Override
            public void onAdLoadFailure(int errorType, String errorMessage) {
                clickMap.put("comportment", AdLogReporter.MODE_FIFTH);
                clickMap.put("errorCode", errorType);
                clickMap.put("errorMsg", errorMessage);

                AdLogReporter.postInitReport(clickMap, context);
                // In bidding mode a failure is judged only once per platform. Otherwise loading
                // moves on to the slot returned by getLiteNextSlot.
                if (SplashAdManager.getLiteErrorStrategy(SplashAdManager.this).equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadError.contains(Platform.Lite)) {
                        bindhaveLoadError.add(Platform.Lite);
                        SplashAdManager.judgeLiteBidFailed(SplashAdManager.this, 0, adAllConfig, context);
                    }
                } else {
                    SplashAdManager.loadAfterLiteFailed(SplashAdManager.this, SplashAdManager.getLiteNextSlot(SplashAdManager.this), adConfig, context, adAllConfig);
                }

                if (Platform.isDebug) {

                    Log.e(TAG, "Lite   onAdLoadFailure  " + errorType + "   " + errorMessage);
                }
            }

            @Override
            public void onAdShow() {
                if (!adShown) {
                    // adShown is set before the report is built, so a second show callback
                    // arriving during this one is skipped.
                    adShown = true;

                    clickMap.put("comportment", AdLogReporter.MODE_FIRST);
                    HashMap logm = new HashMap();
                    logm.putAll(clickMap);
                    logm.put("evalue", AdLoaderManager.getInstance().getSplashAd().getEcpm());

                    AdLogReporter.postInitReport(logm, context);

                    if (SplashAdManager.getSplashListener(SplashAdManager.this) != null) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                SplashAdManager.getSplashListener(SplashAdManager.this).onAdShown(Platform.Lite);
                            }
                        });
                    }

                }
                if (Platform.isDebug) {

                    Log.e(TAG, "Lite   onAdExposure  ");
                }
            }

            @Override
            public void onClosed() {
                // Unlike the other platforms, neither onClosed nor onAdSkip tests closed. Every
                // call is reported with MODE_SIXTH and forwarded as onAdClosed.
                clickMap.put("comportment", AdLogReporter.MODE_SIXTH);
                HashMap logm = new HashMap();
                logm.putAll(clickMap);
                logm.put("evalue", AdLoaderManager.getInstance().getSplashAd().getEcpm());

                AdLogReporter.postInitReport(logm, context);

                if (SplashAdManager.getSplashListener(SplashAdManager.this) != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            SplashAdManager.getSplashListener(SplashAdManager.this).onAdClosed(Platform.Lite);
                        }
                    });
                }

                if (Platform.isDebug) {

                    Log.e(TAG, "Lite   onClosed  ");
                }
            }

            @Override
            public void onAdSkip() {
                clickMap.put("comportment", AdLogReporter.MODE_SIXTH);
                HashMap logm = new HashMap();
                logm.putAll(clickMap);
                logm.put("evalue", AdLoaderManager.getInstance().getSplashAd().getEcpm());

                AdLogReporter.postInitReport(logm, context);
                if (SplashAdManager.getSplashListener(SplashAdManager.this) != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            SplashAdManager.getSplashListener(SplashAdManager.this).onAdClosed(Platform.Lite);
                        }
                    });
                }

                if (Platform.isDebug) {
                    Log.e(TAG, "Lite   onAdSkip  ");
                }
            }

            @Override
            public void onAdClicked() {

                clickMap.put("comportment", AdLogReporter.MODE_THIRD);
                HashMap logm = new HashMap();
                logm.putAll(clickMap);
                logm.put("evalue", AdLoaderManager.getInstance().getSplashAd().getEcpm());

                AdLogReporter.postInitReport(logm, context);

                if (SplashAdManager.getSplashListener(SplashAdManager.this) != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SplashAdManager.getSplashListener(SplashAdManager.this).onAdClicked(Platform.Lite);
                        }
                    });
                }

                if (Platform.isDebug) {
                    Log.e(TAG, "Lite   onAdClicked  ");
                }
            }

            @Override
            public void onError(int code, String message) {

                if (SplashAdManager.getSplashListener(SplashAdManager.this) != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            SplashAdManager.getSplashListener(SplashAdManager.this).onError(code, message);
                        }
                    });
                }
            }

            @Override
            public void outError(int code, String s) {

                if (SplashAdManager.getSplashListener(SplashAdManager.this) != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // The SDK's code and text are not passed on. The host always receives
                            // Platform.adNotloaded with Platform.adNotloadedTip.
                            SplashAdManager.getSplashListener(SplashAdManager.this).onError(Platform.adNotloaded, Platform.adNotloadedTip);
                        }
                    });
                }

                if (Platform.isDebug) {

                    Log.e(TAG, "mapLite   outError  ");
                }
            }
        });
    }

    @Override
    public void loadMaiMai(AdConfigResult.Binding userBinding, AdConfigResult adConfig, Context context, AdAllConfig adAllConfig) {

        closeParams = new HashMap();
        closeParams.putAll(hashMapLog);
        closeParams.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfig, Platform.MaiMai));
        closeParams.put("upstreamAdCode", userBinding.getKey());
        closeParams.put("upstreamType", Platform.MaiMai);
        WangmaiAdManager.getInstance().loadSplash(context, adAllConfig, new SplashAdCallback() {
            @Override
            public void onError(int code, String message) {

                if (SplashAdManager.getSplashListener(SplashAdManager.this) != null) {
                    SplashAdManager.getSplashListener(SplashAdManager.this).onError(code, message);
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "MaiMai   AdonError  " + code + " " + message);
                }
            }

            // Zoom-out events are neither reported nor forwarded to the host.
            @Override
            public void onAdZoomOut() {

            }

            @Override
            public void onAdZoomOutClick() {

            }

            @Override
            public void onAdZoomOutDismissed() {
            }

            @Override
            public void onAdDismissed() {
                if (Platform.isDebug) {

                    Log.e(TAG, "MaiMai   onAdClosed");
                }

                if (!closed) {
                    // As with the Kuaisho close, the flag and the host notification come before
                    // the report, whose failure is ignored.
                    closed = true;
                    if (SplashAdManager.getSplashListener(SplashAdManager.this) != null) {
                        SplashAdManager.getSplashListener(SplashAdManager.this).onAdClosed(Platform.MaiMai);
                    }

                    try {
                        closeParams.put("comportment", AdLogReporter.MODE_SIXTH);
                        HashMap logm = new HashMap();
                        logm.putAll(closeParams);
                        logm.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getSplashAd().getECPM()));

                        AdLogReporter.postInitReport(logm, context);
                    } catch (Exception e) {
                        // the close report is best-effort
                    }
                }
            }

            @Override
            public void onClick() {
                // The host hears of the click before the report is posted. An exception while
                // reading the ECPM stops only the report.
                if (SplashAdManager.getSplashListener(SplashAdManager.this) != null) {
                    SplashAdManager.getSplashListener(SplashAdManager.this).onAdClicked(Platform.MaiMai);
                }
                closeParams.put("comportment", AdLogReporter.MODE_THIRD);
                HashMap logm = new HashMap();
                logm.putAll(closeParams);
                logm.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getSplashAd().getECPM()));

                AdLogReporter.postInitReport(logm, context);

                if (Platform.isDebug) {
                    Log.e(TAG, "MaiMai   onAdClicked");
                }
            }

            @Override
            public void onAdRequest() {
                // Reports MODE_FOURTH and then drives either the bidding judgement or the direct
                // result. onRequest below sends the request report instead.
                closeParams.put("comportment", AdLogReporter.MODE_FOURTH);
                HashMap logm = new HashMap();
                logm.putAll(closeParams);
                logm.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getSplashAd().getECPM()));

                AdLogReporter.postInitReport(logm, context);

                if (Platform.isDebug) {

                    Log.e(TAG, "MaiMai   onLoadSuccess" + WangmaiAdManager.getInstance().getSplashAd().getECPM());
                }

                // Same split as for Lite: judgeMaiMaiBidLoaded runs on every success in bidding
                // mode, even when MaiMai is already recorded.
                if (SplashAdManager.getMaiMaiLoadStrategy(SplashAdManager.this).equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadSucess.contains(Platform.MaiMai)) {
                        bindhaveLoadSucess.add(Platform.MaiMai);
                    }
                    SplashAdManager.judgeMaiMaiBidLoaded(SplashAdManager.this, 0, adAllConfig, context);
                } else {
                    SplashAdManager.setMaiMaiResultPlatform(SplashAdManager.this, Platform.MaiMai);
                    // Only when the slot's getMfg() is "1" is the SDK's ECPM string converted to a
                    // decimal and stored for this manager.
                    if (SplashAdManager.getMaiMaiSlot(SplashAdManager.this).getMfg().equals("1")) {

                        SplashAdManager.setMaiMaiEcpm(SplashAdManager.this,
                                StringToDecimalConverter.extractDecimalFromString(WangmaiAdManager.getInstance().getSplashAd().getECPM()));

                        Log.e("ecpm", SplashAdManager.getMaiMaiEcpm(SplashAdManager.this));
                    }

                    if (SplashAdManager.getSplashListener(SplashAdManager.this) != null) {
                        SplashAdManager.getSplashListener(SplashAdManager.this).onAdLoaded();
                    }
                }
            }

            @Override
            public void onExposure() {
                if (!adShown) {

                    // Same pattern as the other show callbacks: the first exposure across all
                    // platforms in this instance is reported, and later ones are ignored.
                    closeParams.put("comportment", AdLogReporter.MODE_FIRST);
                    HashMap logm = new HashMap();
                    logm.putAll(closeParams);
                    logm.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getSplashAd().getECPM()));

                    AdLogReporter.postInitReport(logm, context);

                    if (Platform.isDebug) {
                        Log.e(TAG, "MaiMai   onExposure");
                    }
                    adShown = true;
                    if (SplashAdManager.getSplashListener(SplashAdManager.this) != null) {
                        SplashAdManager.getSplashListener(SplashAdManager.this).onAdShown(Platform.MaiMai);
                    }
                }
            }

            @Override
            public void onNoAd(String message) {
                // A load state of "0" is a load failure. It is reported, and it goes to bidding
                // judgement or the next-slot fallback only if the error state is also "0". Any
                // other state is forwarded as Platform.showErrorCode, and only while MaiMai is the
                // show platform.
                if (TextUtils.equals(SplashAdManager.getMaiMaiLoadState(SplashAdManager.this), "0")) {
                    closeParams.put("comportment", AdLogReporter.MODE_FIFTH);
                    // The no-ad message is stored under errorCode. Like the other keys, it stays
                    // in closeParams for every later report.
                    closeParams.put("errorCode", message);

                    AdLogReporter.postInitReport(closeParams, context);
                    if (TextUtils.equals(SplashAdManager.getMaiMaiErrorState(SplashAdManager.this), "0")) {
                        if (SplashAdManager.getMaiMaiErrorStrategy(SplashAdManager.this).equals(Platform.strategyTypeBidding)) {
                            // A bidding failure is judged once per platform, guarded by
                            // bindhaveLoadError. The non-bidding fallback below has no such guard.
                            if (!bindhaveLoadError.contains(Platform.MaiMai)) {
                                bindhaveLoadError.add(Platform.MaiMai);
                                SplashAdManager.judgeMaiMaiBidFailed(SplashAdManager.this, 0, adAllConfig, context);
                            }
                        } else {
                            SplashAdManager.loadAfterMaiMaiFailed(SplashAdManager.this, SplashAdManager.getMaiMaiNextSlot(SplashAdManager.this), adConfig, context, adAllConfig);
                        }
                        if (Platform.isDebug) {

                            Log.e(TAG, "MaiMai   onSplashAdLoadFail   var1=    " + message + "    ");
                        }
                    }
                } else {
                    if (TextUtils.equals(SplashAdManager.getMaiMaiShowPlatform(SplashAdManager.this), Platform.MaiMai)) {
                        if (SplashAdManager.getSplashListener(SplashAdManager.this) != null) {
                            SplashAdManager.getSplashListener(SplashAdManager.this).onError(Platform.showErrorCode, message);
                        }
                    }
                }
            }

            @Override
            public void onRequest() {
                if (Platform.isDebug) {
                    Log.e(TAG, "MaiMai   onRequest");
                }
                // Posts closeParams directly, so this request report carries no evalue.
                closeParams.put("comportment", AdLogReporter.MODE_INIT_REPORT);
                AdLogReporter.postInitReport(closeParams, context);
            }
        });


    }

}
