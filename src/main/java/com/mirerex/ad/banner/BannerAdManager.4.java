package com.mirerex.ad.banner;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import com.mirerex.ad.adManager.BaseAdManager;
import com.mirerex.ad.adManager.StrategyCallback;
import com.mirerex.ad.bean.AdConfigResult;
import com.mirerex.ad.kuaisho.BannerAdListener2;
import com.mirerex.ad.kuaisho.KuaiShoInitManager;
import com.mirerex.ad.kuaisho.NativeAdListener2;
import com.mirerex.ad.outlistenter.OutBannerListenter;
import com.mirerex.ad.sdkmanager.SdkInitManager;
import com.mirerex.ad.utils.AdAllConfig;
import com.mirerex.ad.utils.ParameterUtils;
import com.mirerex.ad.utils.Platform;
import com.mirerex.ad.utils.StringToDecimalConverter;
import com.mirerex.ad.utils.ThreadUtils;
import com.kwad.sdk.api.KsBannerAd;
import com.kwad.sdk.api.KsNativeAd;
import com.ltmb.ltsdk.core.load.banner.LTBannerAd;

import java.util.HashMap;

import ads.AdLoaderManager;

import callback.BannerCallback;

import app.ad.report.AdConfigLoader;

/**
 * Banner loader that hands the waterfall and bidding strategy to BaseAdManager and wires each
 * upstream SDK's callbacks to reporting and to the OutBannerListenter. Each upstream keeps its own
 * report map, seeded from hashMapLog.
 */
public class BannerAdManager extends BaseAdManager {

    public static String TAG = "BannerAdManager";
    public HashMap<String, Integer> ecpmSnapshot;

    //数据统计参数声明
    public HashMap octopusbindingMap;
    public HashMap kuaishobindingMap;
    public HashMap tianmubindingMap;
    public HashMap octopusOpenRenderLogMap;
    public HashMap tianmuOpenRenderLogMap;
    public HashMap bidParams;
    public HashMap liteOpenRenderLogMap;
    public HashMap bannerLoadMap;
    public HashMap bannerExtraMap;
    public HashMap outBannerMap;
    public HashMap reportLogMap;

    public OutBannerListenter listener;
    /**
     * One-shot guards for the show, close and video-complete events of the current load.
     * loadBanner resets them to false.
     */
    public boolean exposed = false;
    public boolean closed = false;
    public double ecpm = 0.0;
    public boolean videoCompleted = false;


    /**
     * 广告加载
     */
    public void loadBanner(Context context, AdAllConfig config) {
        // The guards are cleared before any validation, so even a load that fails early starts
        // with fresh flags.
        videoCompleted = false;
        closed = false;
        exposed = false;
        isGrmolCSJ = false;

        // Validation runs in order: view group, then ad unit id, then at least one initialised
        // SDK. Each failure goes to the listener, if one is set, and stops the load. Both
        // missing-parameter cases send the same code and tip.
        if (config.getViewGroup() != null) {
            if (config.getAdUnitId() != null) {
                if (SdkInitManager.initSDK.size() != 0) {
                    // These base fields are copied into every upstream's map when that upstream
                    // starts loading, so they must be in place before strategyExecution.
                    hashMapLog.put("platformAdCode", config.getAdUnitId());
                    hashMapLog.put("adType", 3);

                    strategyExecution(context, config, new StrategyCallback() {
                        @Override
                        public void onError(int code, String msg) {
                            if (BannerAdManager.getListener(BannerAdManager.this) != null) {
                                BannerAdManager.getListener(BannerAdManager.this).onError(code, msg);
                            }
                        }
                    });
                } else {
                    if (listener != null) {
                        listener.onError(Platform.notInitSDKCode,Platform.notInitSDK);
                    }
                }

            } else {
                if (listener != null) {
                    listener.onError(Platform.MissingParameter,Platform.MissingParameterTip);
                }
            }
        } else {
            if (listener != null) {
                listener.onError(Platform.MissingParameter, Platform.MissingParameterTip);
            }
        }

    }

    @Override
    public void loadKuaisho(AdConfigResult.Binding binding, AdConfigResult result, Context context, AdAllConfig config) {
        // A fresh map is made for each Kuaisho load. The callbacks below read the field, not a
        // local, so they write into whichever map the field holds at call time.
        kuaishobindingMap = new HashMap<>();
        kuaishobindingMap.putAll(hashMapLog);

        kuaishobindingMap.put("upstreamCode", ParameterUtils.getUpstreamCode(result, Platform.KuaiShoString));
        kuaishobindingMap.put("upstreamAdCode", binding.getKey());
        kuaishobindingMap.put("upstreamType", Platform.KuaiShoString);


        KuaiShoInitManager.getInstance().loadBannerAd2(context, config, new BannerAdListener2() {
            @Override
            public void onLoadError(int code, String msg) {
                // The error fields are put into the shared map itself, so they stay in it for the
                // events reported after this one.
                kuaishobindingMap.put("comportment", AdConfigLoader.comportmentError);
                kuaishobindingMap.put("errorCode", code);
                kuaishobindingMap.put("errorMsg", msg);
                AdConfigLoader.report(kuaishobindingMap, context);

                // In bidding mode a failed load is recorded in the shared error set (added once
                // per upstream) and the bid judge decides what happens next. Otherwise the
                // waterfall moves straight on to the next Kuaisho slot.
                if (BannerAdManager.kuaishoLoadErrorStrategyType(BannerAdManager.this).equals(Platform.strategyTypeBidding)) {

                    if (!BaseAdManager.bindhaveLoadError.contains(Platform.KuaiShoString)) {
                        BaseAdManager.bindhaveLoadError.add(Platform.KuaiShoString);
                    }
                    // Unlike the Lite path, this judge runs on every Kuaisho load error, not only
                    // the first one for this upstream.
                    BannerAdManager.judgeKuaishoErrorBindResult(BannerAdManager.this, 0, config, context);

                } else {
                    BannerAdManager.loadKuaishoNextSlot(BannerAdManager.this,
                            BannerAdManager.kuaishoNextSlot(BannerAdManager.this), result, context, config);
                }

                if (Platform.isDebug) {
                    Log.e(TAG, "快手   onError" + code + "  " + msg);
                }
            }

            @Override
            public void onAdClicked() {
                kuaishobindingMap.put("comportment", AdConfigLoader.comportmentClick);
                // Each event copies the shared map and adds evalue to the copy, so the ECPM never
                // lands in the shared map. Only comportment is changed on the shared map.
                HashMap bannerClickSet = new HashMap<>();
                bannerClickSet.putAll(kuaishobindingMap);
                bannerClickSet.put("evalue", ParameterUtils.getStringEcpm(  KuaiShoInitManager.getInstance().getBannerAd().getECPM()));

                AdConfigLoader.report(bannerClickSet, context);
                if (BannerAdManager.getListener(BannerAdManager.this) != null) {
                    BannerAdManager.getListener(BannerAdManager.this).onAdClick();
                }

                if (Platform.isDebug) {
                    Log.e(TAG, "快手   onAdClicked" + "");

                }
            }

            @Override
            public void onAdClose() {
                if (Platform.isDebug) {
                    Log.e(TAG, "快手   onAdClose" + "");
                }


                // The closed flag lets onAdClose reach the listener at most once per load, even if
                // the SDK reports close more than once.
                if (!closed) {
                    closed = true;

                    // The listener is notified before reporting, so it still hears the close if
                    // the report below throws.
                    if (BannerAdManager.getListener(BannerAdManager.this) != null) {
                        BannerAdManager.getListener(BannerAdManager.this).onAdClose();
                    }
                    // Any exception from reading the ECPM or from reporting is swallowed, so a
                    // failed close report never reaches the caller.
                    try {
                        //数据上报
                        kuaishobindingMap.put("comportment", AdConfigLoader.comportmentClose);
                        HashMap bannerExitSreach = new HashMap<>();
                        bannerExitSreach.putAll(kuaishobindingMap);
                        bannerExitSreach.put("evalue", ParameterUtils.getStringEcpm( KuaiShoInitManager.getInstance().getBannerAd().getECPM()));

                        AdConfigLoader.report(bannerExitSreach, context);

                    } catch (Exception error) {
                    }
                }


            }

            @Override
            public void onAdShow() {
                // Exposure is reported and forwarded only once per load. exposed is reset in
                // loadBanner.
                if (!exposed) {
                    kuaishobindingMap.put("comportment", AdConfigLoader.comportmentShow);
                    HashMap bannerExposureSet = new HashMap<>();
                    bannerExposureSet.putAll(kuaishobindingMap);
                    bannerExposureSet.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getBannerAd().getECPM()));
                    AdConfigLoader.report(bannerExposureSet, context);
                    exposed = true;
                    if (BannerAdManager.getListener(BannerAdManager.this) != null) {
                        BannerAdManager.getListener(BannerAdManager.this).onADExposed();
                    }
                    if (Platform.isDebug) {
                        Log.e(TAG, "快手   onAdShow");
                    }
                }
            }

            @Override
            public void onAdShowError(int code, String msg) {
                if (BannerAdManager.getListener(BannerAdManager.this) != null) {
                    BannerAdManager.getListener(BannerAdManager.this).onError(code, msg);
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "快手   onAdShowError" + code + "  " + msg);
                }
            }

            @Override
            public void onBannerAdLoad(KsBannerAd ad) {
                kuaishobindingMap.put("comportment", AdConfigLoader.comportmentLoaded);
                HashMap splashLoadedSet = new HashMap<>();
                splashLoadedSet.putAll( kuaishobindingMap);
                splashLoadedSet.put("evalue", ParameterUtils.getStringEcpm(  KuaiShoInitManager.getInstance().getBannerAd().getECPM()));


                AdConfigLoader.report(splashLoadedSet, context);
                if (Platform.isDebug) {
                    Log.e(TAG, "快手   onBannerAdLoad" + KuaiShoInitManager.getInstance().getBannerAd().getECPM());

                }
                // In bidding mode the success is recorded and the bid judge takes over, so
                // onAdLoaded is not fired from here. The return keeps the non-bidding win report
                // below from also running.
                if (BannerAdManager.kuaishoLoadedStrategyType(BannerAdManager.this).equals(Platform.strategyTypeBidding)) {
                    if (!BaseAdManager.bindhaveLoadSucess.contains(Platform.KuaiShoString)) {
                        BaseAdManager.bindhaveLoadSucess.add(Platform.KuaiShoString);
                    }
                    BannerAdManager.judgeKuaishoLoadedBindResult(BannerAdManager.this, 0, config, context);
                    return;
                }

                //上报非竞价胜利
                BannerAdManager.reportKuaishoBindResult(BannerAdManager.this, Platform.KuaiShoString);

                // Checked in this order so that getMfg() is only compared with "1" after the
                // setting and its mfg value are known to be non-null. The Kuaisho ecpm is only
                // stored when the flag is exactly "1".
                if (BannerAdManager.currentAdSetting(BannerAdManager.this) != null
                        && BannerAdManager.mfgCheckAdSetting(BannerAdManager.this).getMfg() != null
                        && BannerAdManager.mfgValueAdSetting(BannerAdManager.this).getMfg().equals("1")) {
                    BannerAdManager.setKuaishoEcpm(BannerAdManager.this,
                            StringToDecimalConverter.extractDecimalFromString(KuaiShoInitManager.getInstance().getBannerAd().getECPM()));
                }
                if (BannerAdManager.getListener(BannerAdManager.this) != null) {
                    BannerAdManager.getListener(BannerAdManager.this).onAdLoaded();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (BannerAdManager.getListener(BannerAdManager.this) != null) {
                    BannerAdManager.getListener(BannerAdManager.this).onError(code, msg);
                }
            }

            @Override
            public void onRequest() {
                // The request event reports the shared map itself, with no evalue.
                kuaishobindingMap.put("comportment", AdConfigLoader.comportmentRequest);
                AdConfigLoader.report(kuaishobindingMap, context);
                if (Platform.isDebug) {
                    Log.e(TAG, "快手   onRequest" + "");
                }

            }
        });

    }

    @Override
    public void loadKuaishoOpenRender(AdConfigResult.Binding binding, AdConfigResult result, Context context, AdAllConfig config) {
        // The open-render upstream keeps its own map, separate from the Kuaisho banner map, and
        // marks it with selfRender = 1.
        bannerExtraMap = new HashMap<>();
        bannerExtraMap.putAll(hashMapLog);

        bannerExtraMap.put("upstreamCode", ParameterUtils.getUpstreamCode(result, Platform.KuaiShoString));
        bannerExtraMap.put("upstreamAdCode", binding.getKey());
        bannerExtraMap.put("upstreamType", Platform.KuaiShoString);
        bannerExtraMap.put("selfRender", 1);


        // This uses the native-ad loader with the banner ad type, and every ECPM in these
        // callbacks is read from getNativeAd() rather than getBannerAd().
        KuaiShoInitManager.getInstance().loadNativeAd2(Platform.adTypBanner, context, config, new NativeAdListener2() {

            @Override
            public void onAdClicked() {
                Log.e("TencentInitManager", "onADClicked  ");
                if (Platform.isDebug) {
                    Log.e(TAG, "腾讯   onADExposure" + "");

                }

                if (BannerAdManager.getListener(BannerAdManager.this) != null) {

                    BannerAdManager.getListener(BannerAdManager.this).onAdClick();
                }
                bannerExtraMap.put("comportment", AdConfigLoader.comportmentClick);
                HashMap bannerClickSet = new HashMap<>();
                bannerClickSet.putAll(bannerExtraMap);
                bannerClickSet.put("evalue", ParameterUtils.getStringEcpm(  KuaiShoInitManager.getInstance().getNativeAd().getECPM()));

                AdConfigLoader.report(bannerClickSet, context);
            }

            @Override
            public void onAdShow() {

                if (!exposed) {
                    bannerExtraMap.put("comportment", AdConfigLoader.comportmentShow);
                    HashMap bannerExposureSet = new HashMap<>();
                    bannerExposureSet.putAll(bannerExtraMap);
                    bannerExposureSet.put("evalue", ParameterUtils.getStringEcpm(  KuaiShoInitManager.getInstance().getNativeAd().getECPM()));
                    AdConfigLoader.report(bannerExposureSet, context);
                    exposed = true;
                    if (BannerAdManager.getListener(BannerAdManager.this) != null) {
                        BannerAdManager.getListener(BannerAdManager.this).onADExposed();
                    }
                }

            }

            @Override
            public void onError(int code, String msg) {

                // When openRenderFlag is "0", the error is reported. The open-render judge then
                // runs only if allBidLoseFlag is also "0", and only for the first Kuaisho error in
                // the shared set.
                if (TextUtils.equals(BannerAdManager.openRenderFlag(BannerAdManager.this), "0")) {
                    bannerExtraMap.put("comportment", AdConfigLoader.comportmentError);
                    bannerExtraMap.put("errorCode", code);
                    bannerExtraMap.put("errorMsg", msg);
                    AdConfigLoader.report(bannerExtraMap, context);
                    if (TextUtils.equals(BannerAdManager.allBidLoseFlag(BannerAdManager.this), "0")) {

                        if (!BaseAdManager.openRenderhaveLoadError.contains(Platform.KuaiShoString)) {
                            BaseAdManager.openRenderhaveLoadError.add(Platform.KuaiShoString);
                            BannerAdManager.judgeOpenRenderErrorResult(BannerAdManager.this, 0, config, context);
                        }
                        if (Platform.isDebug) {
                            Log.e(TAG, "快手      adError=    " + code + "    " + msg);
                        }

                    }
                } else {
                    // Outside that mode, the error reaches the listener only when the active
                    // open-render strategy is Kuaisho's render type, which is KuaiShoString
                    // followed by Render.
                    if (TextUtils.equals(BannerAdManager.openRenderStrategyType(BannerAdManager.this), Platform.KuaiShoString + Platform.Render)) {
                        if (BannerAdManager.getListener(BannerAdManager.this) != null) {
                            BannerAdManager.getListener(BannerAdManager.this).onError(code, msg);
                        }

                    }
                }


            }

            @Override
            public void onRequest() {
                if (Platform.isDebug) {
                    Log.e(TAG, "快手    initFeedSplash  onRequest");

                }

                bannerExtraMap.put("comportment", AdConfigLoader.comportmentRequest);
                AdConfigLoader.report(bannerExtraMap, context);

            }

            @Override
            public void onSkippedAd() {
                if (Platform.isDebug) {
                    Log.e(TAG, "快手   onSkippedAd");

                }


                // Shares the closed guard with the banner path, so a skip counts as the single
                // close for this load.
                if (!closed) {
                    closed = true;

                    if (BannerAdManager.getListener(BannerAdManager.this) != null) {
                        BannerAdManager.getListener(BannerAdManager.this).onAdClose();
                    }

                    try {
                        //数据上报
                        bannerExtraMap.put("comportment", AdConfigLoader.comportmentClose);
                        HashMap bannerExitSreach = new HashMap<>();
                        bannerExitSreach.putAll(bannerExtraMap);
                        bannerExitSreach.put("evalue", ParameterUtils.getStringEcpm( KuaiShoInitManager.getInstance().getNativeAd().getECPM()));

                        AdConfigLoader.report(bannerExitSreach, context);

                    } catch (Exception error) {
                    }
                }


            }

            @Override
            public void onSplashScreenAdLoad(KsNativeAd ad) {
                // The loaded event is reported only when a native ad is held, but the success mark
                // and judge below run either way.
                if (KuaiShoInitManager.getInstance().getNativeAd() != null) {
                    //上报SDK结果事件
                    bannerExtraMap.put("comportment", AdConfigLoader.comportmentLoaded);

                    HashMap splashLoadedMap = new HashMap<>();
                    splashLoadedMap.putAll(bannerExtraMap);
                    splashLoadedMap.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getNativeAd().getECPM()));
                    AdConfigLoader.report(splashLoadedMap, context);
                }
                // The judge runs only for the first open-render success from Kuaisho recorded in
                // the shared set.
                if (!BaseAdManager.openRenderLoadSucess.contains(Platform.KuaiShoString)) {
                    BaseAdManager.openRenderLoadSucess.add(Platform.KuaiShoString);
                    BannerAdManager.judgeOpenRenderLoadedResult(BannerAdManager.this, 0, config, context);

                }
                if (Platform.isDebug) {
                    Log.e(TAG, "快手   onADLoaded" + KuaiShoInitManager.getInstance().getNativeAd().getECPM());

                }
            }

            @Override
            public void onVideoPlayComplete() {

                // Video completion is reported once per load, and videoCompleted is cleared again
                // by loadBanner.
                if (!videoCompleted) {
                    bannerExtraMap.put("comportment", AdConfigLoader.comportmentVideoComplete);
                    HashMap bannerVideoCompletion = new HashMap<>();
                    bannerVideoCompletion.putAll(bannerExtraMap);
                    bannerVideoCompletion.put("evalue", ParameterUtils.getStringEcpm(  KuaiShoInitManager.getInstance().getNativeAd().getECPM()));
                    AdConfigLoader.report(bannerVideoCompletion, context);

                    videoCompleted = true;
                }

            }

        });

    }


    @Override
    public void loadLite(AdConfigResult.Binding binding, AdConfigResult result, Context context, AdAllConfig config) {
        // Lite's report map, rebuilt on every Lite load and tagged with Platform.Lite as its
        // upstream type.
        bidParams = new HashMap<>();
        bidParams.putAll(hashMapLog);

        bidParams.put("upstreamCode", ParameterUtils.getUpstreamCode(result, Platform.Lite));
        bidParams.put("upstreamAdCode", binding.getKey());
        bidParams.put("upstreamType", Platform.Lite);



        AdLoaderManager.getInstance().loadBanner(context, config, new BannerCallback() {
            @Override
            public void onLoadError(int code, String message) {
                bidParams.put("comportment", AdConfigLoader.comportmentError);
                bidParams.put("errorCode", code);
                bidParams.put("errorMsg", message);
                AdConfigLoader.report(bidParams, context);

                // The bidding branch marks the error and runs the judge only the first time Lite
                // is added to the shared error set. Later Lite errors are reported but go no
                // further.
                if (BannerAdManager.liteLoadErrorStrategyType(BannerAdManager.this).equals(Platform.strategyTypeBidding)) {
                    if (!BaseAdManager.bindhaveLoadError.contains(Platform.Lite)) {
                        BaseAdManager.bindhaveLoadError.add(Platform.Lite);
                        BannerAdManager.judgeLiteErrorBindResult(BannerAdManager.this, 0, config, context);
                    }
                } else {
                    BannerAdManager.loadLiteNextSlot(BannerAdManager.this,
                            BannerAdManager.liteNextSlot(BannerAdManager.this), result, context, config);
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "Lite   onAdLoadFailure  " + code + "   " + message);
                }


            }

            @Override
            public void onError(int code, String message) {
                if (BannerAdManager.getListener(BannerAdManager.this) != null) {
                    // Every listener call on the Lite path is posted through
                    // ThreadUtils.runOnUiThread, while the Kuaisho callbacks call the listener
                    // directly.
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            BannerAdManager.getListener(BannerAdManager.this).onError(code, message);
                        }
                    });
                }
            }

            @Override
            public void onLoadSuccess(LTBannerAd ltBannerAd) {
                bidParams.put("comportment", AdConfigLoader.comportmentLoaded);
                HashMap splashLoadedMap = new HashMap<>();
                splashLoadedMap.putAll(bidParams);
                // Lite sends getEcpm() as the evalue unchanged, while the Kuaisho paths pass their
                // ECPM through ParameterUtils.getStringEcpm.
                splashLoadedMap.put("evalue", AdLoaderManager.getInstance().getBannerAd().getEcpm());

                AdConfigLoader.report(splashLoadedMap, context);

                if (Platform.isDebug) {
                    Log.e(TAG, "mapLite   onLoadSuccess" + AdLoaderManager.getInstance().getBannerAd().getEcpm());

                }

                // As on the Kuaisho path, a bidding success hands control to the judge and returns
                // before the win report and onAdLoaded.
                if (BannerAdManager.liteLoadedStrategyType(BannerAdManager.this).equals(Platform.strategyTypeBidding)) {
                    if (!BaseAdManager.bindhaveLoadSucess.contains(Platform.Lite)) {
                        BaseAdManager.bindhaveLoadSucess.add(Platform.Lite);
                    }
                    BannerAdManager.judgeLiteLoadedBindResult(BannerAdManager.this, 0, config, context);
                    return;
                }

                //上报非竞价胜利
                BannerAdManager.reportLiteBindResult(BannerAdManager.this, Platform.Lite);
                if (BannerAdManager.getListener(BannerAdManager.this) != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            BannerAdManager.getListener(BannerAdManager.this).onAdLoaded();
                        }
                    });
                }

            }

            @Override
            public void onAdClicked() {
                bidParams.put("comportment", AdConfigLoader.comportmentClick);
                HashMap mapClickSet = new HashMap<>();
                mapClickSet.putAll(bidParams);
                mapClickSet.put("evalue", AdLoaderManager.getInstance().getBannerAd().getEcpm());

                AdConfigLoader.report(mapClickSet, context);
                if (BannerAdManager.getListener(BannerAdManager.this) != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            BannerAdManager.getListener(BannerAdManager.this).onAdClick();
                        }
                    });
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "Lite   onAdClicked  " + "");
                }
            }

            @Override
            public void onAdShow() {
                if (!exposed) {
                    // exposed is set before reporting, so a second onAdShow is ignored even if the
                    // report below throws.
                    exposed = true;
                    bidParams.put("comportment", AdConfigLoader.comportmentShow);
                    HashMap bannerExposureSet = new HashMap<>();
                    bannerExposureSet.putAll(bidParams);
                    bannerExposureSet.put("evalue", AdLoaderManager.getInstance().getBannerAd().getEcpm());

                    AdConfigLoader.report(bannerExposureSet, context);
                    if (BannerAdManager.getListener(BannerAdManager.this) != null) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                BannerAdManager.getListener(BannerAdManager.this).onADExposed();
                            }
                        });
                    }
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "Lite   onAdExposure  " + "");
                }


            }

            @Override
            public void onAdSkip() {
                // Skip and close have no closed guard here. Each of them reports a close and calls
                // onAdClose, so both can reach the listener for the same ad.
                bidParams.put("comportment", AdConfigLoader.comportmentClose);
                HashMap mapExitSreach = new HashMap<>();
                mapExitSreach.putAll(bidParams);
                mapExitSreach.put("evalue", AdLoaderManager.getInstance().getBannerAd().getEcpm());
                AdConfigLoader.report(mapExitSreach, context);

                if (BannerAdManager.getListener(BannerAdManager.this) != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            BannerAdManager.getListener(BannerAdManager.this).onAdClose();
                        }
                    });
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "Lite   onAdSkip  " + "");
                }

            }

            @Override
            public void onClosed() {
                bidParams.put("comportment", AdConfigLoader.comportmentClose);
                HashMap mapExitSreach = new HashMap<>();
                mapExitSreach.putAll(bidParams);
                mapExitSreach.put("evalue", AdLoaderManager.getInstance().getBannerAd().getEcpm());
                AdConfigLoader.report(mapExitSreach, context);

                if (BannerAdManager.getListener(BannerAdManager.this) != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            BannerAdManager.getListener(BannerAdManager.this).onAdClose();
                        }
                    });
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "Lite   onClosed  ");
                }
            }

            @Override
            public void onRequest() {
                // As with Kuaisho, the request event goes out from the shared map without an
                // evalue.
                bidParams.put("comportment", AdConfigLoader.comportmentRequest);
                AdConfigLoader.report(bidParams, context);
                if (Platform.isDebug) {
                    Log.e(TAG, "mapLite   onRequest");
                }

            }

            @Override
            public void outError(int code, String message) {

                // The SDK's own code and message are replaced by the fixed not-loaded code and
                // tip.
                if (BannerAdManager.getListener(BannerAdManager.this) != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            BannerAdManager.getListener(BannerAdManager.this)
                                    .onError(Platform.adNotloaded, Platform.adNotloadedTip);
                        }
                    });
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "mapLite   outError  ");
                }
            }
        });

    }

}
