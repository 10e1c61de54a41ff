package com.mirerex.ad.fullscreen;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.vlion.ad.inland.base.adapter.VlionBidderSource;
import cn.vlion.ad.inland.base.natives.VlionNativeAdvert;
import cn.vlion.ad.inland.core.config.VlionAdError;
import com.mirerex.ad.adManager.BaseAdManager;
import com.mirerex.ad.bean.AdConfigResult;
import com.mirerex.ad.outlistenter.OutFullScreenListenter;
import com.mirerex.ad.utils.AdAllConfig;
import com.mirerex.ad.utils.ParameterUtils;
import com.mirerex.ad.utils.Platform;
import com.mirerex.ad.utils.StringToDecimalConverter;
import com.mirerex.ad.utils.ThreadUtils;

import listener.FullScreenAdCallback;

import app.ad.report.AdConfigLoader;
import ad.vlion.VlionAdManager;
import ad.octopus.OctopusAdManager;

import java.util.HashMap;

/**
 * Loads full-screen ads through three paths: Menta via VlionAdManager, Menta open-render, and
 * Octopus. Every lifecycle event is reported through AdConfigLoader.postInitReport with a
 * "comportment" code: MODE_INIT_REPORT on request, MODE_FOURTH on load success, MODE_FIFTH on
 * failure, MODE_FIRST on exposure, MODE_THIRD on click, MODE_THIRTEENTH on close and MODE_SIXTH on
 * completion. The same events are forwarded to the OutFullScreenListenter returned by
 * getFullScreenListener.
 */
public class FullAdManager extends BaseAdManager {
    public static String TAG = "FullAdManager";
    public OutFullScreenListenter fullScreenListener;
    public HashMap<String, Integer> localPriceMap;
    /**
     * adShown, adClosed and adPlayEnded are shared by all three load paths and are never reset
     * here. Once one platform's callback sets a flag, the same event from any other platform, or a
     * repeat from the same one, is neither reported nor forwarded again.
     */
    public boolean adShown = false;
    public boolean adClosed = false;
    public double ecpmValue = 0.0;
    public boolean adPlayEnded = false;

    public HashMap reportParams;
    public HashMap bindResultMapN;
    public HashMap bindResultMapI;
    public HashMap bindResultMapK;
    public HashMap bidParams;
    public HashMap bindResultMapF;
    public HashMap bindResultMapL;
    public HashMap errorParams;
    public HashMap adGainLogMap;
    public HashMap sigmobParams;
    public HashMap bindResultMapH;
    public HashMap adGainOpenRenderLogMap;
    public HashMap biddingParams;


    @Override
    public void loadMenta(AdConfigResult.Binding bindingList, AdConfigResult configResult, Context context, AdAllConfig adConfigLoader) {

        // The anonymous callbacks read this field, not a captured copy. If loadMenta is called
        // again, callbacks still pending from the earlier load write into the newly built map.
        bidParams = new HashMap();
        bidParams.putAll(hashMapLog);
        bidParams.put("upstreamCode", ParameterUtils.getUpstreamCode(configResult, Platform.Menta));
        bidParams.put("upstreamAdCode", bindingList.getKey());
        bidParams.put("upstreamType", Platform.Menta);
        VlionAdManager.getInstance().loadFullScreenAd(context, adConfigLoader, new callback.InterstitialAdCallback() {

            @Override
            public void onError(int code, String desc) {
                // The listener is null-checked here, but it is fetched again inside the Runnable.
                // That second read happens later, on the UI thread.
                if (FullAdManager.getFullScreenListener(FullAdManager.this) != null) {
                    try {
                        // If posting to the UI thread throws, the catch posts a second time. The
                        // retry sends Platform.errorShowError in place of the original code and
                        // keeps desc.
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                FullAdManager.getFullScreenListener(FullAdManager.this).onError(code, desc);
                            }
                        });

                    } catch (Exception e) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                FullAdManager.getFullScreenListener(FullAdManager.this).onError(Platform.errorShowError, desc);
                            }
                        });
                    }
                }
            }


            @Override
            public void onLoadSuccess(double ecpm) {
                // The price must be stored before getPrice2 is read as "evalue" below and in the
                // later click, exposure and close reports.
                FullAdManager.setLastPrice(FullAdManager.this, ecpm);
                bidParams.put("comportment", AdConfigLoader.MODE_FOURTH);
                // Reports that add "evalue" put it on a copy, so the shared bidParams never
                // carries a price into the request or failure reports.
                HashMap bindResultMap = new HashMap();
                bindResultMap.putAll(bidParams);
                bindResultMap.put("evalue", FullAdManager.getPrice2(FullAdManager.this));
                AdConfigLoader.postInitReport(bindResultMap, context);
                if (Platform.isDebug) {
                    Log.e(TAG, "menta   onLoadSuccess" + FullAdManager.getPrice2(FullAdManager.this));
                }
                // In bidding mode, Menta is added to bindhaveLoadSucess at most once.
                // judgeBindTenth still runs on every success callback, even when Menta is already
                // listed.
                if (FullAdManager.getStrategyIndex10(FullAdManager.this).equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadSucess.contains(Platform.Menta)) {
                        bindhaveLoadSucess.add(Platform.Menta);
                    }
                    FullAdManager.judgeBindTenth(FullAdManager.this, 0, adConfigLoader, context);
                } else {
                    // Outside bidding, the ecpm is stored only when the slot's getMfg() is exactly
                    // "1". Any other value, including null from getMfg(), leaves it unset or
                    // throws.
                    FullAdManager.setPlatformBindResultA(FullAdManager.this, Platform.Menta);
                    if (FullAdManager.getSlotObj11(FullAdManager.this).getMfg().equals("1")) {
                        FullAdManager.setEcpmA(FullAdManager.this, String.valueOf(FullAdManager.getPrice2(FullAdManager.this)));
                        Log.e("ecpm", FullAdManager.getEcpm6(FullAdManager.this));
                    }
                    // Exceptions from notifyWinPrice or the second ecpm store are swallowed, so
                    // the bind result set above stays in place either way.
                    try {
                        VlionAdManager.getInstance().getFullScreenAd().notifyWinPrice(0.0, VlionBidderSource.OtherReason);
                        if (FullAdManager.getSlotObj12(FullAdManager.this).getMfg().equals("1")) {
                            FullAdManager.setEcpmB(FullAdManager.this, String.valueOf(FullAdManager.getPrice2(FullAdManager.this)));
                            Log.e("ecpm", FullAdManager.getEcpm2(FullAdManager.this));
                        }

                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onLoadFailed(VlionAdError vlionAdError) {
                if (FullAdManager.getFullScreenListener(FullAdManager.this) != null) {
                    try {
                        // The SDK gives the error code as a string. A non-numeric code throws
                        // before anything is posted, and the catch then reports
                        // Platform.errorShowError with the same description.
                        int code = Integer.parseInt(vlionAdError.getCode());
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                FullAdManager.getFullScreenListener(FullAdManager.this).onError(code, vlionAdError.getDesc());
                            }
                        });
                    } catch (Exception e) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                FullAdManager.getFullScreenListener(FullAdManager.this).onError(Platform.errorShowError, vlionAdError.getDesc());
                            }
                        });
                    }
                }
            }

            @Override
            public void onSplashLoadFail(VlionAdError vlionAdError) {
                // errorCode and errorMsg go into bidParams itself. Any later report built from
                // this map, such as a click or close, carries them too.
                bidParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                bidParams.put("errorCode", vlionAdError.getCode());
                bidParams.put("errorMsg", vlionAdError.getDesc());
                AdConfigLoader.postInitReport(bidParams, context);
                // In bidding mode, only the first Menta failure is recorded and triggers
                // judgeBindEleventh. Outside bidding, every failure calls normalFirst, with no
                // deduplication.
                if (FullAdManager.getStrategyIndex11(FullAdManager.this).equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadError.contains(Platform.Menta)) {
                        bindhaveLoadError.add(Platform.Menta);
                        FullAdManager.judgeBindEleventh(FullAdManager.this, 0, adConfigLoader, context);
                    }
                } else {
                    FullAdManager.normalFirst(FullAdManager.this, FullAdManager.getSlotObj9(FullAdManager.this), configResult, context, adConfigLoader);
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "Menta   onSplashAdLoadFail  " + vlionAdError.getCode() + "   " + vlionAdError.getDesc());
                }
            }

            @Override
            public void onAdLoaded() {
                if (FullAdManager.getFullScreenListener(FullAdManager.this) != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            FullAdManager.getFullScreenListener(FullAdManager.this).onAdLoaded();
                        }
                    });
                }
            }

            @Override
            public void onAdClick() {
                if (FullAdManager.getFullScreenListener(FullAdManager.this) != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            FullAdManager.getFullScreenListener(FullAdManager.this).onAdClicked();
                        }
                    });
                }
                bidParams.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap bindResultMap = new HashMap();
                bindResultMap.putAll(bidParams);
                bindResultMap.put("evalue", FullAdManager.getPrice2(FullAdManager.this));
                AdConfigLoader.postInitReport(bindResultMap, context);
                if (Platform.isDebug) {
                    Log.e(TAG, "menta   onAdClicked");
                }
            }

            @Override
            public void onAdClose() {
                if (Platform.isDebug) {
                    Log.e(TAG, "menta   onAdClosed");
                }
                // Only the first close notifies the listener and sends MODE_THIRTEENTH. The
                // listener callback is posted before the report, so a failing report cannot
                // suppress it.
                if (!adClosed) {
                    adClosed = true;
                    if (FullAdManager.getFullScreenListener(FullAdManager.this) != null) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                FullAdManager.getFullScreenListener(FullAdManager.this).onAdClosed();
                            }
                        });
                    }
                    // Any exception while building or posting the close report is swallowed.
                    try {
                        bidParams.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap bindResultMap = new HashMap();
                        bindResultMap.putAll(bidParams);
                        bindResultMap.put("evalue", FullAdManager.getPrice2(FullAdManager.this));
                        AdConfigLoader.postInitReport(bindResultMap, context);
                    } catch (Exception e) {

                    }


                }
            }

            @Override
            public void onAdExposure() {
                // The exposure report and onAdShown fire once per manager, no matter how many
                // times the SDK reports exposure.
                if (!adShown) {
                    adShown = true;
                    bidParams.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap bindResultMap = new HashMap();
                    bindResultMap.putAll(bidParams);
                    bindResultMap.put("evalue", FullAdManager.getPrice2(FullAdManager.this));
                    AdConfigLoader.postInitReport(bindResultMap, context);
                    if (Platform.isDebug) {
                        Log.e(TAG, "menta   onAdExposure");
                    }
                    if (FullAdManager.getFullScreenListener(FullAdManager.this) != null) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                FullAdManager.getFullScreenListener(FullAdManager.this).onAdShown();
                            }
                        });
                    }


                }
            }

            @Override
            public void onRequest() {
                if (Platform.isDebug) {
                    Log.e(TAG, "menta   onRequest");
                }
                // This writes into the shared map, so the "comportment" value stays
                // MODE_INIT_REPORT until the next event overwrites it.
                bidParams.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(bidParams, context);
            }

            @Override
            public void onAdRenderFailure(VlionAdError vlionAdError) {
                bidParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                bidParams.put("errorCode", vlionAdError.getCode());
                bidParams.put("errorMsg", vlionAdError.getDesc());
                AdConfigLoader.postInitReport(bidParams, context);
                // This mirrors onSplashLoadFail. A Menta render failure and a Menta load failure
                // share the bindhaveLoadError entry, so whichever comes first is the only one that
                // reaches a judgeBind call in bidding mode.
                if (FullAdManager.getStrategyIndexRaw(FullAdManager.this).equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadError.contains(Platform.Menta)) {
                        bindhaveLoadError.add(Platform.Menta);
                        FullAdManager.judgeBindTwelfth(FullAdManager.this, 0, adConfigLoader, context);
                    }
                } else {
                    FullAdManager.normalSecond(FullAdManager.this, FullAdManager.getSlotObjCopy(FullAdManager.this), configResult, context, adConfigLoader);
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "Menta   onAdRenderFailure  " + vlionAdError.getCode() + "   " + vlionAdError.getDesc());
                }
            }


        });

    }

    @Override
    public void loadMentaOpenRender(AdConfigResult.Binding bindingList, AdConfigResult configResult, Context context, AdAllConfig adConfigLoader) {

        // Same pattern as bidParams: callbacks read the field, so calling this method again
        // redirects reports from earlier pending callbacks into the new map.
        biddingParams = new HashMap();
        biddingParams.putAll(hashMapLog);
        biddingParams.put("upstreamCode", ParameterUtils.getUpstreamCode(configResult, Platform.Menta));
        biddingParams.put("upstreamAdCode", bindingList.getKey());
        biddingParams.put("upstreamType", Platform.Menta);
        // selfRender is set to 1 only on this path, which keeps open-render reports apart from the
        // other two paths.
        biddingParams.put("selfRender", 1);
        VlionAdManager.getInstance().loadOpenRenderAd(Platform.adTypFull, context, adConfigLoader, new callback.AdLoadCallback() {
            @Override
            public void onRequest() {
                if (Platform.isDebug) {
                    Log.e(TAG, "menta    initFeedSplash  onRequest");
                }
                biddingParams.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(biddingParams, context);
            }


            @Override
            public void onAdLoadSuccess(VlionNativeAdvert call) {
                if (Platform.isDebug) {
                    Log.e(TAG, "menta    initFeedSplash  onAdLoadSuccess000");
                }
                // The load-success report is skipped when no native advert is held. The Menta
                // entry in openRenderLoadSucess is still added below.
                if (VlionAdManager.getInstance().getNativeAdvert() != null) {
                    biddingParams.put("comportment", AdConfigLoader.MODE_FOURTH);
                    HashMap bindResultMap = new HashMap();
                    bindResultMap.putAll(biddingParams);
                    bindResultMap.put("evalue", VlionAdManager.getInstance().getNativeAdvert().getVlionNativeAdData().getPrice());
                    AdConfigLoader.postInitReport(bindResultMap, context);
                }
                // Only the first open-render success triggers judgeBindTwentySeventh. Later
                // successes are reported but do not reach the judge again.
                if (!openRenderLoadSucess.contains(Platform.Menta)) {
                    openRenderLoadSucess.add(Platform.Menta);
                    Log.e(TAG, "menta    initFeedSplash  onAdLoadSuccess11111111");
                    FullAdManager.judgeBindTwentySeventh(FullAdManager.this, 0, adConfigLoader, context);
                }
            }

            @Override
            public void onLoadFail(String code, String msg) {
                if (Platform.isDebug) {
                    Log.e(TAG, "onLoadFail          " + code + "    " + msg);

                }
                biddingParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                biddingParams.put("errorCode", code);
                biddingParams.put("errorMsg", msg);
                AdConfigLoader.postInitReport(biddingParams, context);
                // A load failure reaches judgeBindTwentySecond only while getPlatformBindResult3
                // equals "0", and only for the first Menta failure. Otherwise it is only reported.
                if (TextUtils.equals(FullAdManager.getPlatformBindResult3(FullAdManager.this), "0")) {
                    if (!openRenderhaveLoadError.contains(Platform.Menta)) {
                        openRenderhaveLoadError.add(Platform.Menta);
                        FullAdManager.judgeBindTwentySecond(FullAdManager.this, 0, adConfigLoader, context);
                    }
                }
            }

            @Override
            public void onAdShowFailure(int code, String msg) {
                if (Platform.isDebug) {
                    Log.e(TAG, "menta   onAdShowFailure  " + code + "  " + msg);
                }
                // Show failures are forwarded to the listener but not reported, unlike load
                // failures.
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
            public void onExposure() {
                if (Platform.isDebug) {
                    Log.e(TAG, "menta   onAdExposure");
                }
                if (!adShown) {
                    adShown = true;
                    biddingParams.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap bindResultMap = new HashMap();
                    bindResultMap.putAll(biddingParams);
                    bindResultMap.put("evalue", VlionAdManager.getInstance().getNativeAdvert().getVlionNativeAdData().getPrice());
                    AdConfigLoader.postInitReport(bindResultMap, context);
                    if (FullAdManager.getFullScreenListener(FullAdManager.this) != null) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                FullAdManager.getFullScreenListener(FullAdManager.this).onAdShown();
                            }
                        });
                    }


                }
            }

            @Override
            public void onClick() {
                if (Platform.isDebug) {
                    Log.e(TAG, "menta   onClick");
                }
                biddingParams.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap bindResultMap = new HashMap();
                bindResultMap.putAll(biddingParams);

                bindResultMap.put("evalue", VlionAdManager.getInstance().getNativeAdvert().getVlionNativeAdData().getPrice());
                AdConfigLoader.postInitReport(bindResultMap, context);
                if (FullAdManager.getFullScreenListener(FullAdManager.this) != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            FullAdManager.getFullScreenListener(FullAdManager.this).onAdClicked();
                        }
                    });
                }
            }

            @Override
            public void onClose() {
                if (Platform.isDebug) {
                    Log.e(TAG, "onClose      ");

                }
                if (!adClosed) {
                    adClosed = true;
                    if (FullAdManager.getFullScreenListener(FullAdManager.this) != null) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                FullAdManager.getFullScreenListener(FullAdManager.this).onAdClosed();
                            }
                        });
                    }
                    // Any exception while reading the native advert's price or posting the close
                    // report is swallowed after the listener has been told.
                    try {
                        biddingParams.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap bindResultMap = new HashMap();
                        bindResultMap.putAll(biddingParams);
                        bindResultMap.put("evalue", VlionAdManager.getInstance().getNativeAdvert().getVlionNativeAdData().getPrice());
                        AdConfigLoader.postInitReport(bindResultMap, context);
                    } catch (Exception e) {

                    }


                }
            }

            @Override
            public void onVideoAdComplete() {
                if (Platform.isDebug) {
                    Log.e(TAG, "onVideoAdComplete          ");

                }
                // Unlike the other events, "evalue" is written into biddingParams itself here, so
                // every later report from this map carries it.
                if (!adPlayEnded) {
                    adPlayEnded = true;
                    biddingParams.put("comportment", AdConfigLoader.MODE_SIXTH);
                    biddingParams.put("evalue", VlionAdManager.getInstance().getNativeAdvert().getVlionNativeAdData().getPrice());
                    AdConfigLoader.postInitReport(biddingParams, context);
                    // Completion records Menta in openRenderhaveLoadError and calls
                    // judgeBindTwentyNinth, under the same "0" and first-entry conditions as
                    // onLoadFail. A completion that follows an earlier recorded failure does not
                    // call it.
                    if (TextUtils.equals(FullAdManager.getPlatformBindResult4(FullAdManager.this), "0")) {
                        if (!openRenderhaveLoadError.contains(Platform.Menta)) {
                            openRenderhaveLoadError.add(Platform.Menta);
                            FullAdManager.judgeBindTwentyNinth(FullAdManager.this, 0, adConfigLoader, context);
                        }
                    }
                }
            }


        });

    }


    @Override
    public void loadOctopuCode(AdConfigResult.Binding bindingList, AdConfigResult configResult, Context context, AdAllConfig adConfigLoader) {

        // Same pattern as bidParams, keyed by Platform.OctopusCodeStrng.
        bindResultMapH = new HashMap();
        bindResultMapH.putAll(hashMapLog);
        bindResultMapH.put("upstreamCode", ParameterUtils.getUpstreamCode(configResult, Platform.OctopusCodeStrng));
        bindResultMapH.put("upstreamAdCode", bindingList.getKey());
        bindResultMapH.put("upstreamType", Platform.OctopusCodeStrng);
        OctopusAdManager.getInstance().loadFullScreenVideo(context, adConfigLoader, new FullScreenAdCallback() {
            @Override
            public void onAdLoaded() {
                bindResultMapH.put("comportment", AdConfigLoader.MODE_FOURTH);
                HashMap bindResultMap = new HashMap();
                bindResultMap.putAll(bindResultMapH);
                bindResultMap.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getFullScreenVideoAd().getPrice()));
                AdConfigLoader.postInitReport(bindResultMap, context);
                // In bidding mode, Octopus is added to bindhaveLoadSucess at most once, and
                // judgeBindTwentieth runs on every load callback.
                if (FullAdManager.getStrategyIndex4(FullAdManager.this).equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadSucess.contains(Platform.OctopusCodeStrng)) {
                        bindhaveLoadSucess.add(Platform.OctopusCodeStrng);
                    }
                    FullAdManager.judgeBindTwentieth(FullAdManager.this, 0, adConfigLoader, context);
                } else {
                    // Outside bidding, the listener's onAdLoaded is called directly on the SDK's
                    // callback thread. The Menta path posts the same call through ThreadUtils.
                    FullAdManager.setPlatformBindResultF(FullAdManager.this, Platform.OctopusCodeStrng);
                    if (FullAdManager.getSlotObj4(FullAdManager.this).getMfg().equals("1")) {
                        // The ecpm is kept as a decimal pulled from the Octopus price string. The
                        // report above uses ParameterUtils.getStringEcpm on the same string
                        // instead.
                        FullAdManager.setEcpmF(FullAdManager.this, StringToDecimalConverter.extractDecimalFromString(OctopusAdManager.getInstance().getFullScreenVideoAd().getPrice()));
                    }
                    if (FullAdManager.getFullScreenListener(FullAdManager.this) != null) {
                        FullAdManager.getFullScreenListener(FullAdManager.this).onAdLoaded();
                    }
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "章鱼   onAdLoaded ");
                }
            }

            @Override
            public void onAdFailedToLoad(int code) {
                bindResultMapH.put("comportment", AdConfigLoader.MODE_FIFTH);
                bindResultMapH.put("errorCode", code);
                AdConfigLoader.postInitReport(bindResultMapH, context);
                // In bidding mode, only the first Octopus failure triggers judgeBindTwentyFirst.
                // Outside bidding, every failure calls normalSixth.
                if (FullAdManager.getBindingTypeName(FullAdManager.this).equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadError.contains(Platform.OctopusCodeStrng)) {
                        bindhaveLoadError.add(Platform.OctopusCodeStrng);
                        FullAdManager.judgeBindTwentyFirst(FullAdManager.this, 0, adConfigLoader, context);
                    }
                } else {
                    FullAdManager.normalSixth(FullAdManager.this, FullAdManager.getSlotObj5(FullAdManager.this), configResult, context, adConfigLoader);
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "章鱼   onAdFailedToLoad   " + code);
                }
            }

            // The listener is told the cache is loaded whatever the value of isLoaded.
            @Override
            public void onAdCacheLoaded(boolean isLoaded) {
                if (FullAdManager.getFullScreenListener(FullAdManager.this) != null) {
                    FullAdManager.getFullScreenListener(FullAdManager.this).onAdCacheLoaded();
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "章鱼   onAdCacheLoaded ");
                }
            }

            // Octopus errors are forwarded without a report and without ThreadUtils, unlike the
            // Menta path.
            @Override
            public void onError(int code, String message) {
                if (FullAdManager.getFullScreenListener(FullAdManager.this) != null) {
                    FullAdManager.getFullScreenListener(FullAdManager.this).onError(code, message);
                }

            }

            @Override
            public void onComplete() {
                // The flag is set only after the report, so a report that throws leaves completion
                // unflagged.
                if (!adPlayEnded) {
                    bindResultMapH.put("comportment", AdConfigLoader.MODE_SIXTH);
                    AdConfigLoader.postInitReport(bindResultMapH, context);
                    if (Platform.isDebug) {
                        Log.e(TAG, "章鱼   onComplete ");
                    }
                    adPlayEnded = true;
                }
            }

            @Override
            public void onAdShown() {
                // The flag is set after the report but before the listener call, so a throwing
                // listener does not cause a second report.
                if (!adShown) {
                    bindResultMapH.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap bindResultMap = new HashMap();
                    bindResultMap.putAll(bindResultMapH);
                    bindResultMap.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getFullScreenVideoAd().getPrice()));
                    AdConfigLoader.postInitReport(bindResultMap, context);
                    adShown = true;
                    if (FullAdManager.getFullScreenListener(FullAdManager.this) != null) {
                        FullAdManager.getFullScreenListener(FullAdManager.this).onAdShown();
                    }
                    if (Platform.isDebug) {
                        Log.e(TAG, "章鱼   onAdShown ");
                    }
                }
            }

            @Override
            public void onAdClicked() {
                if (FullAdManager.getFullScreenListener(FullAdManager.this) != null) {
                    FullAdManager.getFullScreenListener(FullAdManager.this).onAdClicked();
                }
                bindResultMapH.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap bindResultMap = new HashMap();
                bindResultMap.putAll(bindResultMapH);
                bindResultMap.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getFullScreenVideoAd().getPrice()));
                AdConfigLoader.postInitReport(bindResultMap, context);
                if (Platform.isDebug) {
                    Log.e(TAG, "章鱼   onAdClicked ");
                }
            }

            @Override
            public void onAdClosed() {
                if (Platform.isDebug) {
                    Log.e(TAG, "章鱼   onAdClosed ");
                }
                if (!adClosed) {
                    adClosed = true;
                    if (FullAdManager.getFullScreenListener(FullAdManager.this) != null) {
                        FullAdManager.getFullScreenListener(FullAdManager.this).onAdClosed();
                    }
                    // Any exception while reading the Octopus price or posting the close report is
                    // swallowed after the listener has been told.
                    try {
                        bindResultMapH.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap bindResultMap = new HashMap();
                        bindResultMap.putAll(bindResultMapH);
                        bindResultMap.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getFullScreenVideoAd().getPrice()));
                        AdConfigLoader.postInitReport(bindResultMap, context);
                    } catch (Exception e) {

                    }


                }
            }

            @Override
            public void onRequest() {
                bindResultMapH.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(bindResultMapH, context);
                if (Platform.isDebug) {
                    Log.e(TAG, "章鱼   onRequest ");
                }
            }
        });

    }



}
