package com.mirerex.ad.banner;

import adgain.AdGainManager;
import adgain.AdGainSplashListener;
import adgain.BannerAdListener2;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.vlion.ad.inland.base.adapter.VlionBidderSource;
import cn.vlion.ad.inland.base.adapter.VlionLossReason;

import com.adgain.sdk.api.AdError;
import com.mirerex.ad.adManager.BaseAdManager;
import com.mirerex.ad.bean.AdConfigResult;
import com.mirerex.ad.outlistenter.OutBannerListenter;
import com.mirerex.ad.utils.AdAllConfig;
import com.mirerex.ad.utils.MathUtils;
import com.mirerex.ad.utils.ParameterUtils;
import com.mirerex.ad.utils.Platform;
import com.mirerex.ad.utils.StringToDecimalConverter;

import ad.octopus.OctopusAdManager;
import ad.vlion.VlionAdManager;

import app.ad.report.AdConfigLoader;

import java.util.HashMap;
import java.util.List;

public class BannerAdManager extends BaseAdManager {


    //日志打印
    public static String TAG = "BannerAdManager";

    //横幅Banner 监听器
    public OutBannerListenter listener;

    public HashMap bannerParams;

    public HashMap adxParams;


    public HashMap bannerLoadMap;


    public HashMap<String, Integer> ecpmMap;


    public boolean exposed = false;
    public boolean closed = false;
    public HashMap adGainLogMap;
    public HashMap mentaLogMap;
    public HashMap bannerExtraMap;
    public double ecpmValue = 0.0;

    public HashMap<String, Integer> ecpmSnapshot;

    public Context context;


    public HashMap bannerBindMap;

    //是否已上报视频完成
    public boolean videoCompleted = false;
    public HashMap adGainOpenRenderLogMap;

    public HashMap bannerStateMap;

    public HashMap closeParams;
    public HashMap bannerSlotMap;

    /*
      Menta 竞价结果处理
       */
    @Override
    public void judgeBindResultMenta(List<String> juheslotList, HashMap<String, Integer> finalEcpm,
                                     HashMap<Object, Object> mappingList1) {
        // Handled only when this slot list included Menta and a Menta banner exists; otherwise
        // Menta gets neither a win nor a loss notice.
        if (juheslotList.contains(Platform.Menta) && VlionAdManager.getInstance().getBannerAd() != null) {

            if (Platform.Menta.equals(PlatformBindResult)) {

                // With the slot's mfg set to "1", ecpm is rebuilt from ecpmValue. Left at its 0.0
                // default, that gives the string "0.0".
                if (slotObj != null && slotObj.getMfg() !=null && slotObj.getMfg().equals("1")) {
                    ecpm = String.valueOf(ecpmValue);
                }
                try {
                    int successPrice;
                    // The runner-up is the key that mappingList1 stores under
                    // MathUtils.secondvalue. All three checks must pass before its price is looked
                    // up in finalEcpm; otherwise 0 is passed as the second price.
                    if (mappingList1.containsKey(MathUtils.secondvalue) && mappingList1.get(MathUtils.secondvalue) !=null && finalEcpm.get(mappingList1.get(MathUtils.secondvalue)) !=null) {
                        successPrice = StringToDecimalConverter.getSucuressPrice(finalEcpm.get(PlatformBindResult), finalEcpm.get(mappingList1.get(MathUtils.secondvalue)), slotObj, Platform.Menta);
                    } else {
                        successPrice = StringToDecimalConverter.getSucuressPrice(finalEcpm.get(PlatformBindResult), 0, slotObj, Platform.Menta);
                    }
                    VlionAdManager.getInstance().getBannerAd().notifyWinPrice(successPrice, VlionBidderSource.OtherReason);
                } catch (Exception e) {
                    VlionAdManager.getInstance().getBannerAd().notifyWinPrice(0.0, VlionBidderSource.OtherReason);
                }

            } else {
                try {

                    // The loss is reported only if Menta actually loaded in this round.
                    if (bindhaveLoadSucess.contains(Platform.Menta)) {

                        //上报竞败价格
                        try {
                            // Errors from the loss notice are swallowed, so the reports below
                            // still run.
                            if (finalEcpm.containsKey(Platform.Menta)) {

                                VlionAdManager.getInstance().getBannerAd().notifyWinPriceFailure(StringToDecimalConverter.biddingFailurePrice(finalEcpm.get(PlatformBindResult), finalEcpm.get(Platform.Menta), slotObj, Platform.Menta, mentaLogMap), VlionBidderSource.OtherReason, VlionLossReason.BidFailure);
                            }
                        } catch (Exception e) {
                        }

                        // Under isGrmolCSJ, when another platform won locally and Menta is not yet
                        // in bindFaileList, only a MODE_EIGHTH report carrying the local winner's
                        // snapshot price is sent. Menta is not added to bindFaileList here, so a
                        // later call can take this branch again.
                        if (!bindFaileList.contains(Platform.Menta) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.Menta )) {
                            if (ecpmSnapshot.containsKey(PlatformBindResultLocal)) {
                                mentaLogMap.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                // A copy is sent so evalue stays out of the shared mentaLogMap,
                                // while comportment stays set in it.
                                HashMap adgainMap = new HashMap();
                                adgainMap.putAll(mentaLogMap);
                                adgainMap.put("evalue", ecpmSnapshot.get(PlatformBindResultLocal));
                                AdConfigLoader.postInitReport(adgainMap, context);


                            }
                        } else {

                            // This branch runs when Menta is already in bindFaileList, when
                            // isGrmolCSJ is off, or when Menta is the local winner. It reports
                            // MODE_NINTH under isGrmolCSJ and MODE_EIGHTH otherwise.
                            mentaLogMap.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                            HashMap adgainMap = new HashMap();
                            adgainMap.putAll(mentaLogMap);
                            if (isGrmolCSJ) {
                                // The cast drops the fraction before formatting, so a
                                // localSoucePrice of 12.9 is reported as 12.
                                adgainMap.put("evalue", ParameterUtils.getStringEcpm((int) localSoucePrice));
                                adgainMap.put("adnWinCode", winType);


                            } else {
                                if (finalEcpm.containsKey(PlatformBindResult)) {
                                    adgainMap.put("evalue", finalEcpm.get(PlatformBindResult));
                                }
                            }

                            AdConfigLoader.postInitReport(adgainMap, context);
                            bindFaileList.add(Platform.Menta);
                        }

                        if (Platform.isDebug) {
                            Log.e(TAG, "menta   竞价失败");
                        }
                    }


                } catch (Exception e) {
                }
            }
        }
    }

    /*
      章鱼 竞价结果处理
       */
    @Override
    public void judgeBindResultOctopus(List<String> juheslotList, HashMap<String, Integer> finalEcpm,
                                       HashMap<Object, Object> mappingList1) {
        // Handled only when Octopus was in the slot list and its banner exists.
        if (juheslotList.contains(Platform.OctopusCodeStrng) && OctopusAdManager.getInstance().getBannerAd() != null) {

            if (!Platform.OctopusCodeStrng.equals(PlatformBindResult)) {
                try {
                    //上报竞败价格
                    if (finalEcpm.containsKey(Platform.OctopusCodeStrng)) {
                        // Loss code "1002" means Octopus loaded in this round and "1005" means it
                        // did not. Both carry "OTHER", and neither is sent unless finalEcpm holds
                        // an Octopus price.
                        if (bindhaveLoadSucess.contains(Platform.OctopusCodeStrng)) {
                            OctopusAdManager.getInstance().getBannerAd().sendLossNotice(StringToDecimalConverter.biddingFailurePrice(finalEcpm.get(PlatformBindResult), finalEcpm.get(Platform.OctopusCodeStrng), slotObj, Platform.OctopusCodeStrng, bannerParams), "1002", "OTHER");
                        } else {

                            OctopusAdManager.getInstance().getBannerAd().sendLossNotice(StringToDecimalConverter.biddingFailurePrice(finalEcpm.get(PlatformBindResult), finalEcpm.get(Platform.OctopusCodeStrng), slotObj, Platform.OctopusCodeStrng, bannerParams), "1005", "OTHER");
                        }
                    }

                    if (bindhaveLoadSucess.contains(Platform.OctopusCodeStrng)) {

                        // Same rule as in the Menta branch with the test turned around: the full
                        // report plus the bindFaileList entry happen when Octopus is already
                        // listed, isGrmolCSJ is off, or Octopus is the local winner.
                        if (bindFaileList.contains(Platform.OctopusCodeStrng) || !isGrmolCSJ || TextUtils.equals(PlatformBindResultLocal, Platform.OctopusCodeStrng)) {
                            bannerParams.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                            HashMap adgainMap = new HashMap();
                            adgainMap.putAll(bannerParams);
                            if (isGrmolCSJ) {
                                // Unlike the Menta branch, localSoucePrice goes in here as is,
                                // without the int cast or getStringEcpm.
                                adgainMap.put("evalue", localSoucePrice);
                                adgainMap.put("adnWinCode", winType);

                            } else {
                                if (finalEcpm.containsKey(PlatformBindResult)) {
                                    adgainMap.put("evalue", finalEcpm.get(PlatformBindResult));
                                }
                            }

                            AdConfigLoader.postInitReport(adgainMap, context);

                            bindFaileList.add(Platform.OctopusCodeStrng);
                        } else {
                            if (ecpmSnapshot.containsKey(PlatformBindResultLocal)) {
                                bannerParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                HashMap adgainMap = new HashMap();
                                adgainMap.putAll(bannerParams);
                                adgainMap.put("evalue", ecpmSnapshot.get(PlatformBindResultLocal));
                                AdConfigLoader.postInitReport(adgainMap, context);
                            }
                        }
                    }

                    if (Platform.isDebug) {
                        Log.e(TAG, "judgeBindResult     章鱼  竞价失败");
                    }
                } catch (Exception e) {
                }
            } else {
                try {


                    // With mfg "1", ecpm is taken from the Octopus banner's own price string
                    // through extractDecimalFromString.
                    if (slotObj != null  && slotObj.getMfg() !=null && slotObj.getMfg().equals("1")) {
                        ecpm = StringToDecimalConverter.extractDecimalFromString(OctopusAdManager.getInstance().getBannerAd().getPrice());
                    }

                    int successPrice;
                    if (mappingList1.containsKey(MathUtils.secondvalue) && mappingList1.get(MathUtils.secondvalue) !=null  && finalEcpm.get(mappingList1.get(MathUtils.secondvalue)) !=null) {
                        successPrice = StringToDecimalConverter.getSucuressPrice(finalEcpm.get(PlatformBindResult), finalEcpm.get(mappingList1.get(MathUtils.secondvalue)), slotObj, Platform.OctopusCodeStrng);
                    } else {
                        successPrice = StringToDecimalConverter.getSucuressPrice(finalEcpm.get(PlatformBindResult), 0, slotObj, Platform.OctopusCodeStrng);
                    }

                    OctopusAdManager.getInstance().getBannerAd().sendWinNotice(successPrice);

                    if (Platform.isDebug) {
                        Log.e(TAG, "judgeBindResult     章鱼  竞价成功");
                    }
                } catch (Exception e) {
                }
                // This sits outside the try, so onAdLoaded still fires when the win notice throws.
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        }

    }

    @Override
    public void loadAdGain(AdConfigResult.Binding binding,
                           AdConfigResult juheParams,
                           Context context, AdAllConfig mappingList) {


        // A fresh map is built for each load so fields from an earlier load don't carry over. Its
        // base fields come from hashMapLog.
        adGainLogMap = new HashMap();
        adGainLogMap.putAll(hashMapLog);
        adGainLogMap.put("upstreamCode", ParameterUtils.getUpstreamCode(juheParams, Platform.AdGain));
        adGainLogMap.put("upstreamAdCode", binding.getKey());
        adGainLogMap.put("upstreamType", Platform.AdGain);

        AdGainManager.getInstance().loadBannerAd(context, mappingList, new BannerAdListener2() {
            @Override
            public void onRequest() {
                //上报
                adGainLogMap.put("comportment", AdConfigLoader.MODE_SECOND_REQUEST);
                AdConfigLoader.postInitReport(adGainLogMap, context);
                if (Platform.isDebug) Log.e(TAG, "mapAdgain   onRequest");

            }


            @Override
            public void onBannerAdLoadSuccess() {

                //上报
                adGainLogMap.put("comportment", AdConfigLoader.MODE_FOURTH);
                // Each report that has a price uses a copy, which keeps evalue out of
                // adGainLogMap. comportment, though, is written into the shared map and stays
                // there until the next event overwrites it.
                HashMap adgainMap = new HashMap();
                adgainMap.putAll(adGainLogMap);
                adgainMap.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getBannerAd().getBidPrice()));
                AdConfigLoader.postInitReport(adgainMap, context);

                if (Platform.isDebug)
                    Log.e(TAG, "adgain   onBannerAdLoadSuccess" + ParameterUtils.getStringEcpm(AdGainManager.getInstance().getBannerAd().getBidPrice()));

                // In bidding mode the first success adds AdGain to bindhaveLoadSucess and calls
                // judgeBindNext once, and repeated success callbacks skip that step. In any other
                // mode AdGain is taken as the result at once and the outer listener is told it
                // loaded.
                if (BannerAdManager.getStrategyType(BannerAdManager.this).equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadSucess.contains(Platform.AdGain)) {
                        bindhaveLoadSucess.add(Platform.AdGain);
                        BannerAdManager.judgeBindNext(BannerAdManager.this, 0, mappingList, context);
                    }

                    if (Platform.isDebug)
                        Log.e(TAG, "mapAdgain   onBannerAdLoad  judgeBind(0, config);");
                } else {
                    BannerAdManager.setPlatformBindResultAlt(BannerAdManager.this, Platform.AdGain);
                    // All three slot accessors must give a slot with mfg "1" before the bid price
                    // replaces the stored ecpm.
                    if (BannerAdManager.getSlotObj(BannerAdManager.this) != null && BannerAdManager.getCheckedSlotObj(BannerAdManager.this).getMfg() !=null && BannerAdManager.getMfgSlotObj(BannerAdManager.this).getMfg().equals("1")) {
                        BannerAdManager.setEcpmDouble(BannerAdManager.this, StringToDecimalConverter.extractDecimalFromString(AdGainManager.getInstance().getBannerAd().getBidPrice()));
                    }
                    if (BannerAdManager.getOutListener(BannerAdManager.this) != null) {
                        BannerAdManager.getOutListener(BannerAdManager.this).onAdLoaded();
                    }
                }
            }

            @Override
            public void onBannerAdLoadError(AdError adError) {

                //上报
                adGainLogMap.put("comportment", AdConfigLoader.MODE_FIFTH);
                // The error fields stay in the shared adGainLogMap, so every later report from
                // this load also carries errorCode and errorMsg.
                adGainLogMap.put("errorCode", adError.getErrorCode());
                adGainLogMap.put("errorMsg", adError.getMessage());
                AdConfigLoader.postInitReport(adGainLogMap, context);

                // In bidding mode AdGain is added to bindhaveLoadError at most once, but
                // judgeBindTimeout runs on every error callback. In any other mode the next slot
                // from getNextSlot is loaded.
                if (BannerAdManager.getBidStrategy(BannerAdManager.this).equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadError.contains(Platform.AdGain)) {
                        bindhaveLoadError.add(Platform.AdGain);

                    }

                    if (Platform.isDebug) {
                        Log.e(TAG, "dirichlet  onLoadFail  judgeBind(0, config);");
                    }
                    BannerAdManager.judgeBindTimeout(BannerAdManager.this, 0, mappingList, context);
                } else {
                    BannerAdManager.loadNormalSlotC(BannerAdManager.this, BannerAdManager.getNextSlot(BannerAdManager.this), juheParams, context, mappingList);

                }

                if (Platform.isDebug)
                    Log.e(TAG, "var1   onBannerAdLoadError" + adError.getErrorCode() + "  " + adError.getMessage());
            }


            @Override
            public void onBannerAdShow() {

                // exposed is shared with the self-render path, so the first exposure from either
                // path is the only one reported and forwarded.
                if (!exposed) {
                    //上报
                    adGainLogMap.put("comportment", AdConfigLoader.MODE_FIRST);

                    HashMap adgainMap = new HashMap();
                    adgainMap.putAll(adGainLogMap);
                    adgainMap.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getBannerAd().getBidPrice()));
                    AdConfigLoader.postInitReport(adgainMap, context);
                    exposed = true;

                    if (BannerAdManager.getOutListener(BannerAdManager.this) != null) {

                        BannerAdManager.getOutListener(BannerAdManager.this).onADExposed();
                    }

                    if (Platform.isDebug)
                        Log.e(TAG, "mapAdgain   onADExposed");
                }
            }

            @Override
            public void onBannerAdClick() {

                adGainLogMap.put("comportment", AdConfigLoader.MODE_THIRD);

                HashMap adgainMap = new HashMap();
                adgainMap.putAll(adGainLogMap);
                adgainMap.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getBannerAd().getBidPrice()));
                AdConfigLoader.postInitReport(adgainMap, context);

                if (BannerAdManager.getOutListener(BannerAdManager.this) != null) {
                    BannerAdManager.getOutListener(BannerAdManager.this).onAdClick();
                }

                if (Platform.isDebug)
                    Log.e(TAG, "mapAdgain   onADExposed");
            }

            @Override
            public void onBannerAdClosed() {

                // closed is shared across both paths. onAdClose is forwarded before the report, so
                // a failure while reading the bid price cannot stop the close from reaching the
                // caller.
                if (!closed) {
                    closed = true;
                    if (BannerAdManager.getOutListener(BannerAdManager.this) != null) {
                        BannerAdManager.getOutListener(BannerAdManager.this).onAdClose();
                    }

                    try {

                        adGainLogMap.put("comportment", AdConfigLoader.MODE_SIXTH);
                        HashMap adgainMap = new HashMap();
                        adgainMap.putAll(adGainLogMap);
                        adgainMap.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getBannerAd().getBidPrice()));
                        AdConfigLoader.postInitReport(adgainMap, context);
                    } catch (Exception ignored) {

                    }
                }
                if (Platform.isDebug)
                    Log.e(TAG, "mapAdgain   onAdClosed");
            }

            // Show errors only go to the outer listener and are not reported.
            @Override
            public void onBannerAdShowError(AdError adError) {
                if (BannerAdManager.getOutListener(BannerAdManager.this) != null) {
                    BannerAdManager.getOutListener(BannerAdManager.this).onError(adError.getErrorCode(), adError.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (BannerAdManager.getOutListener(BannerAdManager.this) != null) {

                    BannerAdManager.getOutListener(BannerAdManager.this).onError(code, msg);
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "dirichlet   onError " + code + " msg " + msg);
                }
            }
        });
    }


    /*
      AdGain 自渲染横幅加载
      */
    @Override
    public void loadAdGainOpenRender(AdConfigResult.Binding binding, AdConfigResult juheParams, Context context, AdAllConfig mappingList) {
        // selfRender is set to 1 so these reports can be told apart from the template banner ones.
        adGainOpenRenderLogMap = new HashMap();
        adGainOpenRenderLogMap.putAll(hashMapLog);
        adGainOpenRenderLogMap.put("upstreamCode", ParameterUtils.getUpstreamCode(juheParams, Platform.AdGain));
        adGainOpenRenderLogMap.put("upstreamAdCode", binding.getKey());
        adGainOpenRenderLogMap.put("upstreamType", Platform.AdGain);
        adGainOpenRenderLogMap.put("selfRender", 1);

        AdGainManager.getInstance().loadRenderAd(Platform.adTypBanner, context, mappingList, new AdGainSplashListener() {
            @Override
            public void onRequest() {

                if (Platform.isDebug) Log.e(TAG, "AdGain    initFeedSplash  onRequest");

                //上报
                adGainOpenRenderLogMap.put("comportment", AdConfigLoader.MODE_SECOND_REQUEST);
                AdConfigLoader.postInitReport(adGainOpenRenderLogMap, context);
            }


            @Override
            public void onError(int code, String msg) {
                if (BannerAdManager.getOutListener(BannerAdManager.this) != null) {
                    BannerAdManager.getOutListener(BannerAdManager.this).onError(code, msg);
                }
            }

            @Override
            public void onAdLoadSuccess() {
                // The success report needs a render ad to read the price from, but
                // judgeBindOnPause is still called, once only, even without one.
                if (AdGainManager.getInstance().getRenderAd() != null) {
                    //上报
                    adGainOpenRenderLogMap.put("comportment", AdConfigLoader.MODE_FOURTH);
                    HashMap adgainMap = new HashMap();
                    adgainMap.putAll(adGainOpenRenderLogMap);
                    adgainMap.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getRenderAd().getPrice()));
                    AdConfigLoader.postInitReport(adgainMap, context);
                }
                // openRenderLoadSucess keeps repeated success callbacks from running the bidding
                // decision twice.
                if (!openRenderLoadSucess.contains(Platform.AdGain)) {
                    openRenderLoadSucess.add(Platform.AdGain);
                    BannerAdManager.judgeBindOnPause(BannerAdManager.this, 0, mappingList, context);
                }
            }

            @Override
            public void onVideoCompleted() {
                // Video completion is reported at most once, and only after the render ad's price
                // has been read.
                if (!videoCompleted) {
                    if (Platform.isDebug) Log.e(TAG, "adx   onAdExposure");
                    //上报
                    adGainOpenRenderLogMap.put("comportment", AdConfigLoader.MODE_SEVENTH);
                    HashMap adgainMap = new HashMap();
                    adgainMap.putAll(adGainOpenRenderLogMap);
                    adgainMap.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getRenderAd().getPrice()));
                    AdConfigLoader.postInitReport(adgainMap, context);
                    videoCompleted = true;
                }
            }


            @Override
            public void onSplashAdShow() {
                if (!exposed) {
                    if (Platform.isDebug) Log.e(TAG, "adx   onAdExposure");
                    //上报
                    adGainOpenRenderLogMap.put("comportment", AdConfigLoader.MODE_FIRST);

                    HashMap adgainMap = new HashMap();
                    adgainMap.putAll(adGainOpenRenderLogMap);
                    adgainMap.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getRenderAd().getPrice()));
                    AdConfigLoader.postInitReport(adgainMap, context);
                    exposed = true;
                    if (BannerAdManager.getOutListener(BannerAdManager.this) != null) {
                        BannerAdManager.getOutListener(BannerAdManager.this).onADExposed();
                    }
                }
            }

            @Override
            public void onSplashAdLoadFail(AdError adError) {

                //上报

                adGainOpenRenderLogMap.put("comportment", AdConfigLoader.MODE_FIFTH);
                adGainOpenRenderLogMap.put("errorCode", adError.getErrorCode());
                adGainOpenRenderLogMap.put("errorMsg", adError.getMessage());
                AdConfigLoader.postInitReport(adGainOpenRenderLogMap, context);

                // A failure reaches the bidding decision only when getRenderType is "0". For other
                // render types the failure is only reported.
                if (TextUtils.equals(BannerAdManager.getRenderType(BannerAdManager.this), "0")) {
                    if (!openRenderhaveLoadError.contains(Platform.AdGain)) {
                        openRenderhaveLoadError.add(Platform.AdGain);
                        BannerAdManager.judgeBindOnResume(BannerAdManager.this, 0, mappingList, context);
                    }
                    if (Platform.isDebug)
                        Log.e(TAG, "onLoadFail      adError=    " + adError.getErrorCode() + "    " + adError.getMessage());
                }
            }

            // Clicks are forwarded and reported on every callback, with no dedup flag.
            @Override
            public void onSplashAdClick() {
                if (Platform.isDebug) Log.e(TAG, "adx   onAdExposure");
                if (BannerAdManager.getOutListener(BannerAdManager.this) != null) {

                    BannerAdManager.getOutListener(BannerAdManager.this).onAdClick();
                }
                //上报

                adGainOpenRenderLogMap.put("comportment", AdConfigLoader.MODE_THIRD);

                HashMap adgainMap = new HashMap();
                adgainMap.putAll(adGainOpenRenderLogMap);
                adgainMap.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getRenderAd().getPrice()));
                AdConfigLoader.postInitReport(adgainMap, context);
            }

            @Override
            public void onSplashAdClose(boolean isClose) {
                if (Platform.isDebug) Log.e(TAG, "adx   onAdExposure");
                if (!closed) {
                    closed = true;
                    if (BannerAdManager.getOutListener(BannerAdManager.this) != null) {
                        BannerAdManager.getOutListener(BannerAdManager.this).onAdClose();
                    }

                    try {

                        adGainOpenRenderLogMap.put("comportment", AdConfigLoader.MODE_SIXTH);

                        HashMap adgainMap = new HashMap();
                        adgainMap.putAll(adGainOpenRenderLogMap);
                        adgainMap.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getRenderAd().getPrice()));
                        AdConfigLoader.postInitReport(adgainMap, context);
                    } catch (Exception ignored) {

                    }
                }
            }
        });
    }
}
