package com.mirerex.ad.fullscreen;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import com.mirerex.ad.adManager.BaseAdManager;
import com.mirerex.ad.bean.AdConfigResult;
import com.mirerex.ad.kuaisho.KuaiShoInitManager;
import com.mirerex.ad.kuaisho.NativeAdListener2;
import com.mirerex.ad.outlistenter.OutFullScreenListenter;
import com.mirerex.ad.utils.AdAllConfig;
import com.mirerex.ad.utils.ParameterUtils;
import com.mirerex.ad.utils.Platform;
import com.mirerex.ad.utils.StringToDecimalConverter;
import com.mirerex.ad.utils.ThreadUtils;
import com.kwad.sdk.api.KsNativeAd;
import com.ltmb.ltsdk.core.load.interstitial.LTInterstitialAd;

import lite.LiteInitManager;
import litecallback.LiteInterstitialListener;
import maimaicallback.InterstitialAdCallback;
import app.ad.report.AdConfigLoader;
import ad.wangmai.WangmaiAdManager;

import java.util.HashMap;

// Full-screen ad loading for the Kuaisho, Lite and MaiMai platforms, with their callbacks and
// ad event reporting.
public class FullAdManager extends BaseAdManager {
    public static String TAG = "FullAdManager";

    public static FullAdManager instance;

    public OutFullScreenListenter fullScreenListener;

    public HashMap<String, Integer> localPriceMap;
    public HashMap reportParams;
    public HashMap biddingParams;
    public HashMap bindResultMapF;
    public HashMap bindResultMapI;
    public HashMap adGainLogMap;
    public HashMap bindResultMapK;
    public HashMap bindResultMapM;
    public HashMap kuaiShoParams;
    public HashMap bindResultMapQ;
    public HashMap bidParams;
    public HashMap errorParams;
    public HashMap liteParams;
    public HashMap<String, Integer> ecpmCounts;

    /**
     * These three one-shot flags are shared by the Kuaisho, Lite and MaiMai callbacks on one
     * instance. Nothing in this class resets them.
     */
    public boolean adShown = false;
    public boolean adClosed = false;
    public boolean adPlayEnded = false;

    @Override
    public void loadKuaishoOpenRender(AdConfigResult.Binding binding, AdConfigResult adConfigResult, Context context, AdAllConfig config) {
        // Each load builds a new map from the base fields in hashMapLog. Without it, errorCode and
        // errorMsg from an earlier attempt would leak into the next attempt's reports.
        kuaiShoParams = new HashMap();
        kuaiShoParams.putAll(hashMapLog);

        kuaiShoParams.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfigResult, Platform.KuaiShoString));
        kuaiShoParams.put("upstreamAdCode", binding.getKey());
        kuaiShoParams.put("upstreamType", Platform.KuaiShoString);

//第一步 自渲染
        kuaiShoParams.put("selfRender", 1);
        KuaiShoInitManager.getInstance().loadNativeAd2(Platform.adTypFull, context, config, new NativeAdListener2() {
            @Override
            public void onRequest() {
                if (Platform.isDebug)
                    Log.e(TAG, "快手    initFeedSplash  onRequest");


                kuaiShoParams.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(kuaiShoParams, context);
            }

            @Override
            public void onSplashScreenAdLoad(KsNativeAd ad) {
                if (Platform.isDebug)
                    Log.e(TAG, "快手   onADLoaded" + KuaiShoInitManager.getInstance().getNativeAd().getECPM());


                if (KuaiShoInitManager.getInstance().getNativeAd() != null) {
                    kuaiShoParams.put("comportment", AdConfigLoader.MODE_FOURTH);

                    // The event is reported from a copy, so "evalue" never stays in kuaiShoParams.
                    // If it stayed, later request and error reports would carry it too.
                    HashMap<String, Object> mapKuaiShou = new HashMap<>();
                    mapKuaiShou.putAll(kuaiShoParams);
                    mapKuaiShou.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getNativeAd().getECPM()));
                    AdConfigLoader.postInitReport(mapKuaiShou, context);

                }
                // This set keeps judgeBindFirst to one call per platform, even if the load
                // callback fires more than once. Later load callbacks still post a MODE_FOURTH
                // report.
                if (openRenderLoadSucess.contains(Platform.KuaiShoString)) {

                } else {
                    openRenderLoadSucess.add(Platform.KuaiShoString);
                    FullAdManager.judgeBindFirst(FullAdManager.this, 0, config, context);

                }

            }

            @Override
            public void onError(int code, String msg) {
                // A bind result of "0" means a load error goes to reporting and, at most once, to
                // judgeBindThirtieth. When the bind result equals the Kuaisho render key, the
                // error goes straight to the caller's listener. For any other bind result, the
                // error is dropped.
                if (TextUtils.equals(FullAdManager.getPlatformBindResult5(FullAdManager.this), "0")) {
                    kuaiShoParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                    kuaiShoParams.put("errorCode", code);
                    kuaiShoParams.put("errorMsg", msg);
                    AdConfigLoader.postInitReport(kuaiShoParams, context);


                    if (TextUtils.equals(FullAdManager.getPlatformBindResult6(FullAdManager.this), "0")) {
                        if (openRenderhaveLoadError.contains(Platform.KuaiShoString)) {

                        } else {
                            openRenderhaveLoadError.add(Platform.KuaiShoString);
                            FullAdManager.judgeBindThirtieth(FullAdManager.this, 0, config, context);

                        }

                        if (Platform.isDebug)
                            Log.e(TAG, "快手      adError=    " + code + "    " + msg);

                    }


                } else if (TextUtils.equals(FullAdManager.getPlatformBindResult7(FullAdManager.this), Platform.KuaiShoString + Platform.Render)) {
                    if (FullAdManager.getFullScreenListener(FullAdManager.this) != null) {

                        FullAdManager.getFullScreenListener(FullAdManager.this).onError(code, msg);
                    }
                }
            }

            @Override
            public void onAdClicked() {
                Log.e("TencentInitManager", "onADClicked  ");
                if (Platform.isDebug)
                    Log.e(TAG, "腾讯   onADExposure");

                if (FullAdManager.getFullScreenListener(FullAdManager.this) != null) {
                    FullAdManager.getFullScreenListener(FullAdManager.this).onAdClicked();
                }

                kuaiShoParams.put("comportment", AdConfigLoader.MODE_THIRD);

                HashMap<String, Object> mapKuaiShou = new HashMap<>();
                mapKuaiShou.putAll(kuaiShoParams);
                mapKuaiShou.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getNativeAd().getECPM()));
                AdConfigLoader.postInitReport(mapKuaiShou, context);
            }

            @Override
            public void onAdShow() {
                // The adShown flag is shared with the Lite and MaiMai paths, and nothing here
                // resets it. After any platform reports a show, later show callbacks on this
                // instance send no report and no onAdShown. The flag is set only after the report
                // is posted.
                if (!adShown) {
                    kuaiShoParams.put("comportment", AdConfigLoader.MODE_FIRST);


                    HashMap<String, Object> mapKuaiShou = new HashMap<>();
                    mapKuaiShou.putAll(kuaiShoParams);
                    mapKuaiShou.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getNativeAd().getECPM()));
                    AdConfigLoader.postInitReport(mapKuaiShou, context);
                    adShown = true;

                    if (FullAdManager.getFullScreenListener(FullAdManager.this) != null) {

                        FullAdManager.getFullScreenListener(FullAdManager.this).onAdShown();
                    }
                }
            }

            @Override
            public void onSkippedAd() {
                if (Platform.isDebug)
                    Log.e(TAG, "快手   onSkippedAd");

                // The adClosed guard lets only the first skip deliver onAdClosed and the
                // MODE_THIRTEENTH report. The listener is told before the report is built, so a
                // failure while reporting cannot hold back the close.
                if (!adClosed) {
                    adClosed = true;

                    if (FullAdManager.getFullScreenListener(FullAdManager.this) != null) {

                        FullAdManager.getFullScreenListener(FullAdManager.this).onAdClosed();
                    }
                    // Any exception from the ECPM lookup or the report post is swallowed here,
                    // because the close has already been delivered to the listener.
                    try {
                        kuaiShoParams.put("comportment", AdConfigLoader.MODE_THIRTEENTH);

                        HashMap<String, Object> mapKuaiShou = new HashMap<>();
                        mapKuaiShou.putAll(kuaiShoParams);
                        mapKuaiShou.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getNativeAd().getECPM()));
                        AdConfigLoader.postInitReport(mapKuaiShou, context);
                    } catch (Exception e) {

                    }


                }
            }

            @Override
            public void onVideoPlayComplete() {
                // This guard sends the play-complete report once per instance. Nothing shown here
                // clears the flag.
                if (!adPlayEnded) {

                    kuaiShoParams.put("comportment", AdConfigLoader.MODE_SIXTH);


                    HashMap<String, Object> mapKuaiShou = new HashMap<>();
                    mapKuaiShou.putAll(kuaiShoParams);
                    mapKuaiShou.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getNativeAd().getECPM()));
                    AdConfigLoader.postInitReport(mapKuaiShou, context);
                    adPlayEnded = true;

                }

            }
        });
    }


    @Override
    public void loadLite(AdConfigResult.Binding binding, AdConfigResult adConfigResult, Context context, AdAllConfig config) {
        // The Lite callbacks pass every listener call through ThreadUtils.runOnUiThread. The
        // Kuaisho and MaiMai paths call the listener on whatever thread the SDK uses.
        liteParams = new HashMap();
        liteParams.putAll(hashMapLog);

        liteParams.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfigResult, Platform.Lite));
        liteParams.put("upstreamAdCode", binding.getKey());
        liteParams.put("upstreamType", Platform.Lite);

        LiteInitManager.getInstance().loadInterstitial(context, config, new LiteInterstitialListener() {
            @Override
            public void onLoadFailure(int code, String msg) {
                liteParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                liteParams.put("errorCode", code);
                liteParams.put("errorMsg", msg);
                AdConfigLoader.postInitReport(liteParams, context);

                // Under the bidding strategy, the failure is recorded once per platform and the
                // bid evaluation goes on through judgeBindFourteenth. Under any other strategy,
                // the next slot is tried through normalNinth.
                if (FullAdManager.getStrategyIndex2(FullAdManager.this).equals(Platform.strategyTypeBidding)) {
                    if (bindhaveLoadError.contains(Platform.Lite)) {

                    } else {
                        bindhaveLoadError.add(Platform.Lite);
                        FullAdManager.judgeBindFourteenth(FullAdManager.this, 0, config, context);
                    }
                } else {
                    FullAdManager.normalNinth(FullAdManager.this, FullAdManager.getSlotObj7(FullAdManager.this), adConfigResult, context, config);
                }

                if (Platform.isDebug)
                    Log.e(TAG, "Lite   onAdLoadFailure  " + code + "   " + msg);
            }

            @Override
            public void onShowError(int code, String msg) {
                if (FullAdManager.getFullScreenListener(FullAdManager.this) != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            FullAdManager.getFullScreenListener(FullAdManager.this).onError(code, msg);
                        }
                    });
                }
            }

            @Override
            public void onLoadSuccess(LTInterstitialAd ad) {
                liteParams.put("comportment", AdConfigLoader.MODE_FOURTH);

                HashMap<String, Object> mapLite = new HashMap<>();
                mapLite.putAll(liteParams);
                // Lite reports its raw getEcpm value, while Kuaisho and MaiMai pass theirs through
                // ParameterUtils.getStringEcpm.
                mapLite.put("evalue", LiteInitManager.getInstance().getInterstitialAd().getEcpm());
                AdConfigLoader.postInitReport(mapLite, context);
                if (Platform.isDebug)
                    Log.e(TAG, "mapLite   onLoadSuccess" + LiteInitManager.getInstance().getInterstitialAd().getEcpm());
                // Under bidding, the success is recorded in the set at most once, but
                // judgeBindTwentyFirst runs on every success callback. Under any other strategy,
                // Lite is marked as the bound platform and the caller is told the ad is loaded.
                if (FullAdManager.getStrategyIndexCopy(FullAdManager.this).equals(Platform.strategyTypeBidding)) {
                    if (bindhaveLoadSucess.contains(Platform.Lite)) {

                    } else {
                        bindhaveLoadSucess.add(Platform.Lite);
                    }
                    FullAdManager.judgeBindTwentyFirst(FullAdManager.this, 0, config, context);

                } else {
                    FullAdManager.setPlatformBindResultC(FullAdManager.this, Platform.Lite);
                    if (FullAdManager.getFullScreenListener(FullAdManager.this) != null) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                FullAdManager.getFullScreenListener(FullAdManager.this).onAdLoaded();
                            }
                        });
                    }
                }
            }

            @Override
            public void onAdClicked() {
                liteParams.put("comportment", AdConfigLoader.MODE_THIRD);

                HashMap<String, Object> mapLite = new HashMap<>();
                mapLite.putAll(liteParams);
                mapLite.put("evalue", LiteInitManager.getInstance().getInterstitialAd().getEcpm());
                AdConfigLoader.postInitReport(mapLite, context);
                if (FullAdManager.getFullScreenListener(FullAdManager.this) != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            FullAdManager.getFullScreenListener(FullAdManager.this).onAdClicked();
                        }
                    });
                }
                if (Platform.isDebug)
                    Log.e(TAG, "Lite   onAdClicked  ");
            }

            @Override
            public void onAdShow() {
                // Here the flag is set before the report, unlike the Kuaisho and MaiMai paths. The
                // shared adShown still allows only one show report per instance.
                if (!adShown) {
                    adShown = true;
                    liteParams.put("comportment", AdConfigLoader.MODE_FIRST);

                    HashMap<String, Object> mapLite = new HashMap<>();
                    mapLite.putAll(liteParams);
                    mapLite.put("evalue", LiteInitManager.getInstance().getInterstitialAd().getEcpm());
                    AdConfigLoader.postInitReport(mapLite, context);
                    if (FullAdManager.getFullScreenListener(FullAdManager.this) != null) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                FullAdManager.getFullScreenListener(FullAdManager.this).onAdShown();
                            }
                        });
                    }
                }
                if (Platform.isDebug)
                    Log.e(TAG, "Lite   onAdExposure  ");
            }

            @Override
            public void onAdSkip() {
                // This path has no adClosed guard. Every skip callback posts MODE_THIRTEENTH and
                // delivers onAdClosed, so a skip followed by onClosed notifies the listener twice.
                liteParams.put("comportment", AdConfigLoader.MODE_THIRTEENTH);

                HashMap<String, Object> mapLite = new HashMap<>();
                mapLite.putAll(liteParams);
                mapLite.put("evalue", LiteInitManager.getInstance().getInterstitialAd().getEcpm());
                AdConfigLoader.postInitReport(mapLite, context);
                if (FullAdManager.getFullScreenListener(FullAdManager.this) != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            FullAdManager.getFullScreenListener(FullAdManager.this).onAdClosed();
                        }
                    });
                }
                if (Platform.isDebug)
                    Log.e(TAG, "Lite   onAdSkip  ");
            }

            @Override
            public void onClosed() {
                // Like onAdSkip, this posts the close report and notifies the listener each time
                // it fires, without checking adClosed.
                liteParams.put("comportment", AdConfigLoader.MODE_THIRTEENTH);

                HashMap<String, Object> mapLite = new HashMap<>();
                mapLite.putAll(liteParams);
                mapLite.put("evalue", LiteInitManager.getInstance().getInterstitialAd().getEcpm());
                AdConfigLoader.postInitReport(mapLite, context);
                if (FullAdManager.getFullScreenListener(FullAdManager.this) != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            FullAdManager.getFullScreenListener(FullAdManager.this).onAdClosed();
                        }
                    });
                }
                if (Platform.isDebug)
                    Log.e(TAG, "Lite   onClosed  ");
            }

            @Override
            public void onRequest() {
                liteParams.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(liteParams, context);
                if (Platform.isDebug)
                    Log.e(TAG, "mapLite   onRequest");
            }

            @Override
            public void outError(int code, String msg) {
                // The SDK's code and msg are ignored. The caller always gets the generic
                // not-loaded code and tip.
                if (FullAdManager.getFullScreenListener(FullAdManager.this) != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            FullAdManager.getFullScreenListener(FullAdManager.this).onError(Platform.adNotloaded, Platform.adNotloadedTip);
                        }
                    });
                }
                if (Platform.isDebug)
                    Log.e(TAG, "mapLite   outError  ");
            }
        });
    }


    @Override
    public void loadMaiMai(AdConfigResult.Binding binding, AdConfigResult adConfigResult, Context context, AdAllConfig config) {


        // The MaiMai reports use bindResultMapK as their base map. It is rebuilt on every load for
        // the same reason as kuaiShoParams.
        bindResultMapK = new HashMap();
        bindResultMapK.putAll(hashMapLog);

        bindResultMapK.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfigResult, Platform.MaiMai));
        bindResultMapK.put("upstreamAdCode", binding.getKey());
        bindResultMapK.put("upstreamType", Platform.MaiMai);

        WangmaiAdManager.getInstance().loadInterstitial(context, config, new InterstitialAdCallback() {
            @Override
            public void onRequest() {
                if (Platform.isDebug)
                    Log.e(TAG, "adGainmap   onRequest");

                bindResultMapK.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(bindResultMapK, context);
            }

            @Override
            public void onAdRequest() {
                // This callback acts as MaiMai's load success. It reports MODE_FOURTH with the
                // ECPM and then enters bidding or the waterfall.
                bindResultMapK.put("comportment", AdConfigLoader.MODE_FOURTH);

                HashMap<String, Object> mapKuaiShou = new HashMap<>();
                mapKuaiShou.putAll(bindResultMapK);
                mapKuaiShou.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getInterstitial().getECPM()));
                AdConfigLoader.postInitReport(mapKuaiShou, context);
                if (Platform.isDebug)
                    Log.e(TAG, "MaiMai   onLoadSuccess" + WangmaiAdManager.getInstance().getInterstitial().getECPM());
                // Under bidding, the behaviour matches Lite: the platform is recorded once, and
                // judgeBindThirteenth runs on every call. Under any other strategy, MaiMai becomes
                // the bound platform before the listener hears onAdLoaded.
                if (FullAdManager.getStrategyIndex112(FullAdManager.this).equals(Platform.strategyTypeBidding)) {
                    if (bindhaveLoadSucess.contains(Platform.MaiMai)) {

                    } else {
                        bindhaveLoadSucess.add(Platform.MaiMai);
                    }
                    FullAdManager.judgeBindThirteenth(FullAdManager.this, 0, config, context);


                } else {
                    FullAdManager.setPlatformBindResultB(FullAdManager.this, Platform.MaiMai);
                    // The ECPM is stored only when the slot's getMfg() equals "1".
                    // StringToDecimalConverter takes the number out of the SDK's ECPM string.
                    if (FullAdManager.getSlotObj13(FullAdManager.this).getMfg().equals("1")) {
                        FullAdManager.setEcpmC(FullAdManager.this, StringToDecimalConverter.extractDecimalFromString(WangmaiAdManager.getInstance().getInterstitial().getECPM()));

                    }

                    if (FullAdManager.getFullScreenListener(FullAdManager.this) != null) {

                        FullAdManager.getFullScreenListener(FullAdManager.this).onAdLoaded();
                    }

                }


            }

            @Override
            public void onAdError(int code, String msg) {
                // onAdError skips reporting and strategy handling. It only forwards the SDK's code
                // and msg to the listener.
                if (FullAdManager.getFullScreenListener(FullAdManager.this) != null) {

                    FullAdManager.getFullScreenListener(FullAdManager.this).onError(code, msg);
                }
                if (Platform.isDebug)
                    Log.e(TAG, "MaiMai   AdonError  " + code + " " + msg);
            }

            @Override
            public void onNoAd(String errorInfo) {
                // With no bound result ("0"), the empty fill is reported and the bid or waterfall
                // goes on. If MaiMai is already bound, the caller gets showErrorCode with the
                // SDK's text.
                if (TextUtils.equals(FullAdManager.getPlatformBindResult14(FullAdManager.this), "0")) {
                    bindResultMapK.put("comportment", AdConfigLoader.MODE_FIFTH);
                    // errorCode holds the SDK's errorInfo text rather than a number, and no
                    // errorMsg is set on this path.
                    bindResultMapK.put("errorCode", errorInfo);

                    AdConfigLoader.postInitReport(bindResultMapK, context);


                    if (TextUtils.equals(FullAdManager.getPlatformBindResult15(FullAdManager.this), "0")) {

                        // Under bidding, a no-fill is recorded once per platform before
                        // judgeBindFifteenth runs. Under any other strategy, normalThird moves on
                        // to the next slot.
                        if (FullAdManager.getStrategyIndex12(FullAdManager.this).equals(Platform.strategyTypeBidding)) {
                            if (bindhaveLoadError.contains(Platform.MaiMai)) {

                            } else {
                                bindhaveLoadError.add(Platform.MaiMai);
                                FullAdManager.judgeBindFifteenth(FullAdManager.this, 0, config, context);

                            }

                        } else {
                            FullAdManager.normalThird(FullAdManager.this, FullAdManager.getSlotObj14(FullAdManager.this), adConfigResult, context, config);


                        }


                        if (Platform.isDebug)
                            Log.e(TAG, "mapMaiMai   onSplashAdLoadFail   var1=    " + errorInfo + "    ");
                    }
                } else if (TextUtils.equals(FullAdManager.getPlatformBindResult16(FullAdManager.this), Platform.MaiMai)) {
                    if (FullAdManager.getFullScreenListener(FullAdManager.this) != null) {

                        FullAdManager.getFullScreenListener(FullAdManager.this).onError(Platform.showErrorCode, errorInfo);
                    }

                }


            }

            @Override
            public void onExposure() {
                if (!adShown) {
                    bindResultMapK.put("comportment", AdConfigLoader.MODE_FIRST);


                    HashMap<String, Object> mapKuaiShou = new HashMap<>();
                    mapKuaiShou.putAll(bindResultMapK);
                    mapKuaiShou.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getInterstitial().getECPM()));
                    AdConfigLoader.postInitReport(mapKuaiShou, context);
                    adShown = true;

                    if (FullAdManager.getFullScreenListener(FullAdManager.this) != null) {

                        FullAdManager.getFullScreenListener(FullAdManager.this).onAdShown();
                    }


                    if (Platform.isDebug)
                        Log.e(TAG, "AdGain   onExposure");
                }
            }

            @Override
            public void onClick() {
                // The listener is told of the click before the report, and clicks are reported
                // every time, not once.
                if (FullAdManager.getFullScreenListener(FullAdManager.this) != null) {

                    FullAdManager.getFullScreenListener(FullAdManager.this).onAdClicked();
                }
                bindResultMapK.put("comportment", AdConfigLoader.MODE_THIRD);

                HashMap<String, Object> mapKuaiShou = new HashMap<>();
                mapKuaiShou.putAll(bindResultMapK);
                mapKuaiShou.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getInterstitial().getECPM()));
                AdConfigLoader.postInitReport(mapKuaiShou, context);

                if (Platform.isDebug)
                    Log.e(TAG, "AdGain   onAdClicked");

            }

            @Override
            public void onAdClose() {

                if (Platform.isDebug)
                    Log.e(TAG, "MaiMai   onAdClosed");
                // The first close sets the shared adClosed flag, so later close or skip callbacks
                // from any platform are ignored. The report after the listener call is wrapped so
                // that its failure cannot undo the close.
                if (!adClosed) {
                    adClosed = true;

                    if (FullAdManager.getFullScreenListener(FullAdManager.this) != null) {

                        FullAdManager.getFullScreenListener(FullAdManager.this).onAdClosed();
                    }
                    try {
                        bindResultMapK.put("comportment", AdConfigLoader.MODE_THIRTEENTH);


                        HashMap<String, Object> mapKuaiShou = new HashMap<>();
                        mapKuaiShou.putAll(bindResultMapK);
                        mapKuaiShou.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getInterstitial().getECPM()));
                        AdConfigLoader.postInitReport(mapKuaiShou, context);
                    } catch (Exception e) {

                    }


                }
            }
        });

    }


}
