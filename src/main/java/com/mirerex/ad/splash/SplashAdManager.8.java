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
import com.octopus.ad.NativeAdResponse;
import com.sigmob.windad.WindAdError;

import octopuslistener.OctopusAdListener;
import octopuslistener.OctopusSplashListener;

import sigmoblistener.SigmobSplashListener;

import java.util.HashMap;

import ad.octopus.OctopusAdManager;

import report.AdLog;

import sigmobmanager.SigmobInitManager;

/**
 * Loads splash ads from Octopus (native splash or open-render feed) and from Sigmob. Each callback
 * posts an AdLog report tagged with a "comportment" mode, then routes to the bidding (竞价) or
 * layered (分层) flow.
 */
public class SplashAdManager extends BaseAdManager {
    public static String TAG = "SplashAdManager";
    public HashMap<String, Integer> priceMap;
    public HashMap<String, Integer> localPriceMap;

    public OutSplashListenter outSplashListener;
    /**
     * Shared by every platform and load path. Only the first show callback from any source is
     * reported and forwarded to the outer listener.
     */
    public boolean adShown = false;
    /**
     * Shared in the same way as adShown. Only the first close from any platform is forwarded and
     * reported.
     */
    public boolean closed = false;


    public HashMap baseParams;
    public HashMap extraParamsI;
    public HashMap closeParams;
    public HashMap adGainParams;
    public HashMap adGainBidMap;
    public HashMap baiduParams;
    public HashMap octopusParams;
    public HashMap huaweiParams;
    public HashMap adGainBidMapCopy;
    public HashMap mentaParams;
    public HashMap admobParams;
    public HashMap sigmobParams;
    public HashMap csjParams;
    public HashMap meiShuParams;

    /**
     * Octopus native splash. octopusParams is rebuilt on each call, so keys from an earlier load
     * (such as errorCode) do not carry over into this one.
     */
    @Override
    public void loadOctopuCode(AdConfigResult.Binding binding, AdConfigResult adConfigResult, Context activity, AdAllConfig adAllConfig) {
        octopusParams = new HashMap();
        // hashMapLog supplies the common log fields. The platform-specific upstream fields are
        // added on top of it.
        octopusParams.putAll(hashMapLog);
        String upstreamCode = ParameterUtils.getUpstreamCode(adConfigResult, Platform.OctopusCodeStrng);
        octopusParams.put("upstreamCode", upstreamCode);
        octopusParams.put("upstreamAdCode", binding.getKey());
        octopusParams.put("upstreamType", Platform.OctopusCodeStrng);

        OctopusAdManager.getInstance().loadSplashAd(activity, adAllConfig,
                new OctopusSplashListener() {
                    @Override
                    public void onAdClicked() {
                        if (Platform.isDebug) {
                            android.util.Log.e(TAG, "章鱼   onAdClicked");
                        }
                        if (getOutSplashListener(SplashAdManager.this) != null) {
                            getOutSplashListener(SplashAdManager.this).onAdClicked(Platform.OctopusCodeStrng);
                        }
                        octopusParams.put("comportment", AdLog.MODE_THIRD);
                        // The report goes out on a copy, so "evalue" never lands in octopusParams.
                        // Reports posted directly from octopusParams, like the failure and request
                        // ones, therefore carry no price.
                        HashMap map = new HashMap();
                        map.putAll(octopusParams);
                        map.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getSplashAd().getPrice()));
                        AdLog.postInitReport( map,activity);
                    }

                    @Override
                    public void onAdShown() {
                        // The flag is set only after the report is posted. Later show callbacks
                        // from any platform are then ignored.
                        if (!adShown) {
                            if (Platform.isDebug) {
                                android.util.Log.e(TAG, "章鱼   onAdShown");
                            }
                            octopusParams.put("comportment", AdLog.MODE_FIRST);
                            HashMap map = new HashMap();
                            map.putAll(octopusParams);
                            map.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getSplashAd().getPrice()));
                            AdLog.postInitReport( map,activity);
                            adShown = true;
                            if (getOutSplashListener(SplashAdManager.this) != null) {
                                getOutSplashListener(SplashAdManager.this).onAdShown(Platform.OctopusCodeStrng);
                            }
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        if (Platform.isDebug) {
                            android.util.Log.e(TAG, "章鱼   onAdShown");
                        }
                        // closed is set before the outer listener runs. A close that arrives again
                        // during that callback is ignored.
                        if (!closed) {
                            closed = true;
                            if (getOutSplashListener(SplashAdManager.this) != null) {
                                getOutSplashListener(SplashAdManager.this).onAdClosed(Platform.OctopusCodeStrng);
                            }
                            // An exception while building the close report, for example from the
                            // price lookup, is swallowed. The close notification has already gone
                            // out by then and stays sent.
                            try {
                                octopusParams.put("comportment", AdLog.MODE_THIRTEENTH);
                                HashMap map = new HashMap();
                                map.putAll(octopusParams);
                                map.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getSplashAd().getPrice()));
                                AdLog.postInitReport( map,activity);
                            } catch (Exception e) {
                            }
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        if (Platform.isDebug) {
                            android.util.Log.e(TAG, "章鱼   onAdFailedToLoad " + i);
                        }
                        octopusParams.put("comportment", AdLog.MODE_FIFTH);
                        // errorCode stays in octopusParams after this. Later reports copied from
                        // the same map include it too.
                        octopusParams.put("errorCode", i);
                        AdLog.postInitReport( octopusParams,activity);
                        // In bidding, the set lets forwardJudgeBindD run only on the first Octopus
                        // failure. The layered flow moves to the next slot through forwardNormalJ
                        // on every failure.
                        if (getStrategyIndex9(SplashAdManager.this).equals(Platform.strategyTypeBidding)) {
                            //竞价
                            if (!bindhaveLoadError.contains(Platform.OctopusCodeStrng)) {
                                bindhaveLoadError.add(Platform.OctopusCodeStrng);
                                forwardJudgeBindD(SplashAdManager.this, 0, adAllConfig, activity);

                            }
                        } else {
                            //分层
                            forwardNormalJ(SplashAdManager.this, getSlotObj10(SplashAdManager.this), adConfigResult, activity, adAllConfig);
                        }
                    }

                    @Override
                    public void onAdLoaded() {
                        octopusParams.put("comportment", AdLog.MODE_FOURTH);
                        HashMap map = new HashMap();
                        map.putAll(octopusParams);
                        map.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getSplashAd().getPrice()));
                        AdLog.postInitReport( map,activity);
                        // In bidding, forwardJudgeBindB runs once per Octopus success, and the
                        // outer listener is not told here. In layered mode the outer listener gets
                        // onAdLoaded right away.
                        if (getStrategyIndex8(SplashAdManager.this).equals(Platform.strategyTypeBidding)) {
                            //竞价
                            if (!bindhaveLoadSucess.contains(Platform.OctopusCodeStrng)) {
                                bindhaveLoadSucess.add(Platform.OctopusCodeStrng);
                                forwardJudgeBindB(SplashAdManager.this, 0, adAllConfig, activity);

                            }
                        } else {
                            //分层
                            setPlatformBindResult8(SplashAdManager.this, Platform.OctopusCodeStrng);//分层成功的时候
                            // The eCPM is cached only when the slot's mfg is exactly "1". getMfg()
                            // must not return null here.
                            if (getSlotObj9(SplashAdManager.this).getMfg().equals("1")) {
                                //Ecpm缓存记录
                                setEcpm7(SplashAdManager.this, StringToDecimalConverter.extractDecimalFromString(OctopusAdManager.getInstance().getSplashAd().getPrice()));
                            }
                            if (getOutSplashListener(SplashAdManager.this) != null) {
                                getOutSplashListener(SplashAdManager.this).onAdLoaded();
                            }
                        }
                        if (Platform.isDebug) {
                            android.util.Log.e(TAG, "章鱼   onAdLoaded" + OctopusAdManager.getInstance().getSplashAd().getPrice());
                        }


                    }


                    // The boolean from the SDK is dropped. The outer listener only learns that a
                    // cache load happened.
                    @Override
                    public void onAdCacheLoaded(boolean b) {
                        if (getOutSplashListener(SplashAdManager.this) != null) {
                            getOutSplashListener(SplashAdManager.this).onAdCacheLoaded();
                        }
                    }

                    @Override
                    public void onAdTick(long l) {
                        if (getOutSplashListener(SplashAdManager.this) != null) {
                            getOutSplashListener(SplashAdManager.this).onAdTick(l);
                        }
                    }

                    @Override
                    public void onError(int i, String s) {
                        if (getOutSplashListener(SplashAdManager.this) != null) {
                            getOutSplashListener(SplashAdManager.this).onError(i, s);
                        }
                        if (Platform.isDebug) {
                            android.util.Log.e(TAG, "章鱼   onError" + i + "   " + s);
                        }
                    }

                    @Override
                    public void onRequest() {
                        if (Platform.isDebug) {
                            android.util.Log.e(TAG, "章鱼   onRequest");
                        }
                        octopusParams.put("comportment", AdLog.MODE_INIT_REPORT);
                        AdLog.postInitReport( octopusParams,activity);
                    }

                }
        );

    }


    /**
     * Octopus feed ad used as a splash (open render). It has its own log map, adGainBidMapCopy,
     * and its own success and error sets, separate from the bidding sets.
     */
    @Override
    public void loadOctopuCodeOpenRender(AdConfigResult.Binding binding, AdConfigResult adConfigResult, Context activity, AdAllConfig adAllConfig) {

        adGainBidMapCopy = new HashMap();
        adGainBidMapCopy.putAll(hashMapLog);
        String upstreamCode = ParameterUtils.getUpstreamCode(adConfigResult, Platform.OctopusCodeStrng);
        adGainBidMapCopy.put("upstreamCode", upstreamCode);
        adGainBidMapCopy.put("upstreamAdCode", binding.getKey());
        adGainBidMapCopy.put("upstreamType", Platform.OctopusCodeStrng);
        OctopusAdManager.getInstance().loadFeedAd(Platform.adTypeSplash, activity, adAllConfig,
                new OctopusAdListener() {

                    @Override
                    public void onRequest() {
                        if (Platform.isDebug) {
                            Log.e(TAG, "章鱼    initFeedSplash  onRequest");
                        }
                        adGainBidMapCopy.put("comportment", AdLog.MODE_INIT_REPORT);
                        AdLog.postInitReport(adGainBidMapCopy,activity);
                    }

                    @Override
                    public void onAdLoaded(NativeAdResponse nativeAdResponse) {
                        if (Platform.isDebug) {
                            android.util.Log.e(TAG, "章鱼   onADLoaded" + OctopusAdManager.getInstance().getNativeAdResponse().getPrice());
                        }

                        // The load report is posted only when a native response exists. The
                        // "evalue" price is read from that response.
                        if (OctopusAdManager.getInstance().getNativeAdResponse() != null) {
                            adGainBidMapCopy.put("comportment", AdLog.MODE_FOURTH);
                            HashMap map = new HashMap();
                            map.putAll(adGainBidMapCopy);
                            map.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getNativeAdResponse().getPrice()));
                            AdLog.postInitReport(map,activity);
                        }

                        // forwardJudgeBindN runs only on the first successful open-render load.
                        if (!openRenderLoadSucess.contains(Platform.OctopusCodeStrng)) {
                            openRenderLoadSucess.add(Platform.OctopusCodeStrng);
                            forwardJudgeBindN(SplashAdManager.this, 0, adAllConfig, activity);
                        }


                    }


                    // Cache-loaded events from the feed path are not forwarded to the outer
                    // listener.
                    @Override
                    public void onAdCacheLoaded(boolean b) {

                    }

                    @Override
                    public void onAdFailedToLoad(int i) {

                        // The failure report carries Platform.adisValid and adisValidTip, not the
                        // SDK code i. i appears only in the debug log.
                        adGainBidMapCopy.put("comportment", AdLog.MODE_FIFTH);
                        adGainBidMapCopy.put("errorCode", Platform.adisValid);
                        adGainBidMapCopy.put("errorMsg", Platform.adisValidTip);
                        AdLog.postInitReport( adGainBidMapCopy,activity);


                        // Fallback happens only while getPlatformBindResult22 is "0", and at most
                        // once per the openRenderhaveLoadError set. In any other state the failure
                        // is only reported.
                        if (TextUtils.equals(getPlatformBindResult22(SplashAdManager.this), "0")) {
                            if (!openRenderhaveLoadError.contains(Platform.OctopusCodeStrng)) {
                                openRenderhaveLoadError.add(Platform.OctopusCodeStrng);
                                forwardJudgeBindQ(SplashAdManager.this, 0, adAllConfig, activity);

                            }
                        }
                        if (Platform.isDebug) {
                            Log.e(TAG, "onAdFailedToLoad  " + i);
                        }

                    }

                    @Override
                    public void onAdClicked() {


                        if (Platform.isDebug) {
                            android.util.Log.e(TAG, "章鱼   onADExposure");
                        }
                        if (getOutSplashListener(SplashAdManager.this) != null) {
                            getOutSplashListener(SplashAdManager.this).onAdClicked(Platform.OctopusCodeStrng);
                        }
                        adGainBidMapCopy.put("comportment", AdLog.MODE_THIRD);
                        HashMap map = new HashMap();
                        map.putAll(adGainBidMapCopy);
                        map.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getNativeAdResponse().getPrice()));
                        AdLog.postInitReport( map,activity);
                    }

                    // Render failures reach the outer listener as onError with an empty message.
                    // No AdLog report is posted for them.
                    @Override
                    public void onAdRenderFailed(int code) {
                        if (getOutSplashListener(SplashAdManager.this) != null) {
                            getOutSplashListener(SplashAdManager.this).onError(code, "");
                        }
                        if (Platform.isDebug) {
                            android.util.Log.e(TAG, "章鱼   onError" + code);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        if (getOutSplashListener(SplashAdManager.this) != null) {
                            getOutSplashListener(SplashAdManager.this).onError(code, message);
                        }
                        if (Platform.isDebug) {
                            android.util.Log.e(TAG, "章鱼   onError" + code);
                        }
                    }


                    @Override
                    public void onAdShown() {
                        // This uses the same adShown guard as the native splash path. A show
                        // already counted from another platform suppresses this one.
                        if (!adShown) {
                            adGainBidMapCopy.put("comportment", AdLog.MODE_FIRST);
                            HashMap map = new HashMap();
                            map.putAll(adGainBidMapCopy);
                            map.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getNativeAdResponse().getPrice()));
                            AdLog.postInitReport( map,activity);
                            adShown = true;
                            if (getOutSplashListener(SplashAdManager.this) != null) {
                                getOutSplashListener(SplashAdManager.this).onAdShown(Platform.OctopusCodeStrng);
                            }
                        }

                    }

                    @Override
                    public void onAdClosed() {
                        Log.e("TencentInitManager", "onADDismissed  ");
                        if (Platform.isDebug) {
                            android.util.Log.e(TAG, "章鱼   onADDismissed");
                        }
                        // The close flag is shared with the other paths. The report's exceptions
                        // are swallowed after the outer listener has been notified.
                        if (!closed) {
                            closed = true;
                            if (getOutSplashListener(SplashAdManager.this) != null) {
                                getOutSplashListener(SplashAdManager.this).onAdClosed(Platform.OctopusCodeStrng);
                            }
                            try {
                                adGainBidMapCopy.put("comportment", AdLog.MODE_THIRTEENTH);
                                HashMap map = new HashMap();
                                map.putAll(adGainBidMapCopy);
                                map.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getNativeAdResponse().getPrice()));
                                AdLog.postInitReport( map,activity);
                            } catch (Exception e) {
                            }
                        }
                    }

                }
        );

    }


    /**
     * Sigmob splash. sigmobParams is rebuilt per load from hashMapLog, like the Octopus maps.
     */
    @Override

    public void loadSigmob(AdConfigResult.Binding binding, AdConfigResult adConfigResult, Context activity, AdAllConfig adAllConfig) {

        sigmobParams = new HashMap();
        sigmobParams.putAll(hashMapLog);
        String upstreamCode = ParameterUtils.getUpstreamCode(adConfigResult, Platform.SigmobString);
        sigmobParams.put("upstreamCode", upstreamCode);
        sigmobParams.put("upstreamAdCode", binding.getKey());
        sigmobParams.put("upstreamType", Platform.SigmobString);

        SigmobInitManager.getInstance().loadSplashAd(activity, adAllConfig, new SigmobSplashListener() {
            @Override
            public void onError(int code, String message) {
                if (getOutSplashListener(SplashAdManager.this) != null) {
                    getOutSplashListener(SplashAdManager.this).onError(code, message);
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "sigmob   onError  " + code + " " + message);
                }
            }

            @Override
            public void onRequest() {
                if (Platform.isDebug) {
                    Log.e(TAG, "Sigmob   onRequest");
                }
                sigmobParams.put("comportment", AdLog.MODE_INIT_REPORT);
                AdLog.postInitReport(sigmobParams,activity);
            }

            @Override
            public void onSplashAdLoadSuccess(String placementId) {


                // The price comes from ParameterUtils.getSigmobSplashEcpm on the current splash
                // ad. The same lookup feeds evalue, the debug log and the eCPM cache.
                sigmobParams.put("comportment", AdLog.MODE_FOURTH);
                HashMap map = new HashMap();
                map.putAll(sigmobParams);
                map.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getSigmobSplashEcpm(SigmobInitManager.getInstance().getSplashAd())));
                AdLog.postInitReport(map,activity);

                if (Platform.isDebug) {
                    Log.e(TAG, "sigmob   onLoadSuccess" + ParameterUtils.getSigmobSplashEcpm(SigmobInitManager.getInstance().getSplashAd()));
                }

                // Unlike the Octopus path, forwardJudgeBindX runs on every Sigmob success. The set
                // only records Sigmob once.
                if (getStrategyIndex4(SplashAdManager.this).equals(Platform.strategyTypeBidding)) {
                    //竞价
                    if (!bindhaveLoadSucess.contains(Platform.SigmobString)) {
                        bindhaveLoadSucess.add(Platform.SigmobString);
                    }
                    forwardJudgeBindX(SplashAdManager.this, 0, adAllConfig, activity);

                } else {
                    //分层
                    setPlatformBindResult6(SplashAdManager.this, Platform.SigmobString);//分层成功的时候
                    // The eCPM is cached only when the slot's mfg equals "1".
                    if (getSlotObj5(SplashAdManager.this).getMfg().equals("1")) {
                        //Ecpm缓存记录
                        setEcpm5(SplashAdManager.this, StringToDecimalConverter.extractDecimalFromString(ParameterUtils.getSigmobSplashEcpm(SigmobInitManager.getInstance().getSplashAd())));
                    }
                    if (getOutSplashListener(SplashAdManager.this) != null) {
                        getOutSplashListener(SplashAdManager.this).onAdLoaded();
                    }
                }
            }

            @Override
            public void onSplashAdLoadFail(WindAdError windAdError, String arg1) {
                sigmobParams.put("comportment", AdLog.MODE_FIFTH);
                sigmobParams.put("errorCode", windAdError.getErrorCode());
                sigmobParams.put("errorMsg", windAdError.getMessage());
                AdLog.postInitReport(sigmobParams,activity);
                // In bidding, forwardJudgeBindY runs only on the first Sigmob failure. In layered
                // mode forwardNormalH advances on every failure.
                if (getStrategyIndex5(SplashAdManager.this).equals(Platform.strategyTypeBidding)) {
                    //竞价
                    if (!bindhaveLoadError.contains(Platform.SigmobString)) {
                        bindhaveLoadError.add(Platform.SigmobString);
                        forwardJudgeBindY(SplashAdManager.this, 0, adAllConfig, activity);

                    }
                } else {
                    //分层
                    forwardNormalH(SplashAdManager.this, getSlotObj6(SplashAdManager.this), adConfigResult, activity, adAllConfig);
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "mapSigmob   onSplashAdLoadFail  " + windAdError);
                }

            }

            @Override
            public void onSplashAdShow(String placementId) {
                if (!adShown) {
                    sigmobParams.put("comportment", AdLog.MODE_FIRST);
                    HashMap map = new HashMap();
                    map.putAll(sigmobParams);
                    map.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getSigmobSplashEcpm(SigmobInitManager.getInstance().getSplashAd())));
                    AdLog.postInitReport(map,activity);

                    if (Platform.isDebug) {
                        Log.e(TAG, "Sigmob   onAdExposure");
                    }
                    adShown = true;
                    if (getOutSplashListener(SplashAdManager.this) != null) {
                        getOutSplashListener(SplashAdManager.this).onAdShown(Platform.SigmobString);
                    }
                }
            }

            // A show error is only reported. It neither notifies the outer listener nor changes
            // adShown or closed.
            @Override
            public void onSplashAdShowError(WindAdError windAdError, String arg1) {
                // errorCode here holds the WindAdError object itself, unlike the load-fail report,
                // which stores getErrorCode().
                sigmobParams.put("comportment", AdLog.MODE_FIFTH);
                sigmobParams.put("errorCode", windAdError);
                sigmobParams.put("errorMsg", arg1);
                AdLog.postInitReport(sigmobParams,activity);
            }

            @Override
            public void onSplashAdClick(String placementId) {
                if (getOutSplashListener(SplashAdManager.this) != null) {
                    getOutSplashListener(SplashAdManager.this).onAdClicked(Platform.SigmobString);
                }

                sigmobParams.put("comportment", AdLog.MODE_THIRD);
                HashMap map = new HashMap();
                map.putAll(sigmobParams);
                map.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getSigmobSplashEcpm(SigmobInitManager.getInstance().getSplashAd())));
                AdLog.postInitReport(map,activity);
                if (Platform.isDebug) {
                    Log.e(TAG, "mapSigmob   onAdClicked");
                }
            }

            @Override
            public void onSplashAdClose(String arg1) {
                if (Platform.isDebug) {
                    Log.e(TAG, "Sigmob   onAdExposure");
                }
                // The close flag is set before the outer callback. The report runs inside try so
                // its failure cannot affect the close.
                if (!closed) {
                    closed = true;
                    if (getOutSplashListener(SplashAdManager.this) != null) {
                        getOutSplashListener(SplashAdManager.this).onAdClosed(Platform.SigmobString);
                    }

                    try {
                        sigmobParams.put("comportment", AdLog.MODE_THIRTEENTH);
                        HashMap map = new HashMap();
                        map.putAll(sigmobParams);
                        map.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getSigmobSplashEcpm(SigmobInitManager.getInstance().getSplashAd())));
                        AdLog.postInitReport(map,activity);
                    } catch (Exception e) {
                    }
                }


            }


            // A skip is not handled here. Close handling for Sigmob happens only in
            // onSplashAdClose.
            @Override
            public void onSplashAdSkip(String arg1) {
            }
        });

    }
}
