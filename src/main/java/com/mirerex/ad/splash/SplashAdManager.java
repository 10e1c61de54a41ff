package com.mirerex.ad.splash;

import adgain.AdGainManager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import ad.manager.AdManager;
import ad.octopus.OctopusAdManager;
import ad.vlion.VlionAdManager;
import ad.wangmai.WangmaiAdManager;
import app.ad.report.AdConfigLoader;
import com.mirerex.ad.adManager.BaseAdManager;
import com.mirerex.ad.kuaisho.KuaiShoInitManager;
import com.mirerex.ad.outlistenter.OutSplashListenter;
import com.mirerex.ad.utils.MathUtils;
import com.mirerex.ad.utils.ParameterUtils;
import com.mirerex.ad.utils.Platform;
import com.mirerex.ad.utils.StringToDecimalConverter;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import sigmob.SigmobInitManager;

import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 开屏广告管理：收集各平台的出价，算出前两名，并对每个绑定的平台做竞胜/竞败上报。
 */
public class SplashAdManager extends BaseAdManager {
    public static String TAG = "SplashAdManager";
    public static volatile SplashAdManager instance;
    public OutSplashListenter outSplashListener;

    //===================竞价上报参数===============================
    public HashMap swanParams;
    public HashMap csjParams;
    public HashMap octopusParams;
    public HashMap sigmobParams;
    public HashMap huaweiParams;
    public HashMap sericParams;
    public HashMap adGainBidMap;
    public HashMap meiShuParams;
    public HashMap admobParams;
    public HashMap baseParams;
    public HashMap windyParams;
    public HashMap jlParams;
    public HashMap clickMap;
    public HashMap adGainParams;
    public HashMap kuaiShoLogMap;
    public HashMap eventMap;
    public HashMap mentaParams;

    public HashMap<String, Integer> priceMap;
    public HashMap<String, Integer> localPriceMap;
    public boolean adShown = false;
    public boolean closed = false;
    public boolean videoCompleted = false;
    public double bidPrice = 0.0;
    public final Context context;

    /**
     * context is kept for the manager's whole life and is used for every sendLog call.
     */
    public SplashAdManager(Context context) {
        this.context = context;
    }

    /**
     * This is double-checked locking on a volatile field. Only the context from the first call is
     * stored; contexts passed on later calls are ignored.
     */
    public static SplashAdManager getInstance(Context context) {
        if (instance == null) {
            synchronized (SplashAdManager.class) {
                if (instance == null) {
                    instance = new SplashAdManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * The listener is dropped first, so no callback reaches the caller during teardown. All
     * releases share one try, so an exception from one of them skips the ones after it.
     */
    public void destroyAd() {
        try {
            if (outSplashListener != null) {
                outSplashListener = null;
            }
            KuaiShoInitManager.getInstance().release();
            SigmobInitManager.getInstance().release();
            AdManager.getInstance().destroyAds();
            OctopusAdManager.getInstance().destroyAds();
            AdGainManager.getInstance().destroyAds();
            WangmaiAdManager.getInstance().destroyAds();
            VlionAdManager.getInstance().destroyAds();

        } catch (Exception e) {

        }
    }

    public boolean isAdShow() {
        return adShown;
    }

    /**
     * 接口回来后判断绑定的平台进行竞价
     */
    @Override
    public void judgeBindResult() {
        List<String> bingTypeList = slotObj.getBinding().stream().map(r -> r.getType()).collect(Collectors.toList());

        // 收集已加载成功的各平台价格
        priceMap = new HashMap<>();
        recordOctopusPrice();
        recordKuaiShoPrice();
        recordSigmobPrice();
        ecpmMeishu();
        ecpmAdx();

        recordMaiMaiPrice();
        recordMentaPrice();
        recordLitePrice();

        // 自渲染价格
        if (TextUtils.equals(slotObj.getOpenRender(), "1")) {
            // Self-render entries get the Platform.Render suffix, so a platform's self-render ad
            // and its regular ad keep separate keys in both the binding list and priceMap.
            bingTypeList.addAll(slotObj.getSelfRenderBidObj().stream().map(r -> r.getType() + Platform.Render).collect(Collectors.toList()));

            ecpmSelfKuaisho();
            recordMeiShuRenderPrice();
            recordAdGainRenderPrice();
            ecpmSelfMaiMai();
            recordOctopusRenderPrice();
            recordMentaRenderPrice();
        }

        localPriceMap = new HashMap<>();
        // localPriceMap is copied before any judging runs, so internal logs can still look up the
        // local winner's price from it.
        localPriceMap.putAll(priceMap);
        // The top-priced key becomes the winner in both PlatformBindResult and
        // PlatformBindResultLocal; every judgeBindResult* call below compares its own key against
        // PlatformBindResult, so only the winning platform takes its win branch and calls
        // onAdLoaded.
        HashMap<Object, Object> topTwoKeys = MathUtils.getTopTwoKeys(priceMap);
        PlatformBindResult = (String) topTwoKeys.get(MathUtils.firstvalue);
        PlatformBindResultLocal = (String) topTwoKeys.get(MathUtils.firstvalue);

        judgeBindResultKuaisho(bingTypeList, priceMap, topTwoKeys);

        judgeBindResultOctopus(bingTypeList, priceMap, topTwoKeys);

        judgeBindResultMeiShu(bingTypeList, priceMap, topTwoKeys);

        judgeBindResultSigmob(bingTypeList, priceMap, topTwoKeys);

        judgeBindResultAdGin(bingTypeList, priceMap, topTwoKeys);

        judgeBindResultMaiMai(bingTypeList, priceMap, topTwoKeys);

        judgeBindResultMenta(bingTypeList, priceMap, topTwoKeys);

        judgeBindResultLite(bingTypeList, priceMap, topTwoKeys);

        judgeBindResultKuaishoRender(bingTypeList, priceMap, topTwoKeys);
        judgeBindResultAdGinRender(bingTypeList, priceMap, topTwoKeys);
        judgeBindResultMaiMaiRender(bingTypeList, priceMap, topTwoKeys);

        judgeBindResultMeiShuRender(bingTypeList, priceMap, topTwoKeys);

        judgeBindResultOctopusRender(bingTypeList, priceMap, topTwoKeys);
        judgeBindResultMentaRender(bingTypeList, priceMap, topTwoKeys);

    }

    // 流量
    @Override
    public void judgeBindResultAdGin(List<String> bingTypeList, HashMap<String, Integer> adGainResultMap, HashMap<Object, Object> topTwo) {
        if (bingTypeList.contains(Platform.AdGain) && AdGainManager.getInstance().getSplashAd() != null && adGainResultMap.containsKey(Platform.AdGain)) {
            if (!Platform.AdGain.equals(PlatformBindResult)) {// 竞价失败
                if (bindhaveLoadSucess.contains(Platform.AdGain)) {
                    try {
                        if (adGainResultMap.containsKey(Platform.AdGain)) {
                            HashMap<String, Object> biddingLossNotice = new HashMap<>();
                            // The loss notice gets a price from biddingFailurePrice, built from
                            // the winner's price and AdGain's own price.
                            biddingLossNotice.put("winPrice", StringToDecimalConverter.biddingFailurePrice(adGainResultMap.get(PlatformBindResult), adGainResultMap.get(Platform.AdGain), slotObj, Platform.AdGain, adGainBidMap));
                            biddingLossNotice.put("thirdMediation", "其他");
                            AdGainManager.getInstance().getSplashAd().sendLossNotification(biddingLossNotice);
                        }
                        // 流量内部上报
                        if (!bindFaileList.contains(Platform.AdGain) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.AdGain)) {
                            if (localPriceMap.containsKey(PlatformBindResultLocal)) {
                                adGainBidMap.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                // comportment stays in the shared adGainBidMap, but evalue and
                                // adnWinCode go only into this copy, so the shared map holds no
                                // per-round price.
                                HashMap<Object, Object> map = new HashMap<>();
                                map.putAll(adGainBidMap);
                                map.put("evalue", localPriceMap.get(PlatformBindResultLocal));
                                AdConfigLoader.sendLog(map, context);
                            }

                        } else {
                            // This branch adds AdGain to bindFaileList, so any later call always
                            // lands here again. The mode is MODE_NINTH with localSoucePrice and
                            // winType when the group flag is set; otherwise it is MODE_EIGHTH with
                            // the winner's price, if it has one.
                            adGainBidMap.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                            HashMap<Object, Object> map = new HashMap<>();
                            map.putAll(adGainBidMap);
                            if (isGrmolCSJ) {
                                map.put("evalue", localSoucePrice);
                                map.put("adnWinCode", winType);
                            } else {
                                if (adGainResultMap.containsKey(PlatformBindResult)) {
                                    map.put("evalue", adGainResultMap.get(PlatformBindResult));
                                }
                            }
                            AdConfigLoader.sendLog(map, context);

                            bindFaileList.add(Platform.AdGain);
                        }

                        if (Platform.isDebug) {
                            Log.e(TAG, "AdGain   竞价失败");
                        }
                    } catch (Exception e) {

                    }
                }

            } else { //流量竞胜
                // With mfg "1", ecpm is taken from the ad's own bid price instead.
                if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                    ecpm = StringToDecimalConverter.extractDecimalFromString(AdGainManager.getInstance().getSplashAd().getBidPrice());
                }
                try {
                    int secondValue = 0;
                    // secondValue stays 0 when there is no runner-up key or the runner-up has no
                    // price.
                    if (topTwo.containsKey(MathUtils.secondvalue) && topTwo.get(MathUtils.secondvalue) != null && adGainResultMap.get(topTwo.get(MathUtils.secondvalue)) != null)
                        secondValue = adGainResultMap.get(topTwo.get(MathUtils.secondvalue));

                    // 计算传递给流量的竞胜二价
                    int sucuressPrice = StringToDecimalConverter.getSucuressPrice(adGainResultMap.get(PlatformBindResult), secondValue, slotObj, Platform.AdGain);
                    HashMap<String, Object> biddingWinNotice = new HashMap<>();
                    biddingWinNotice.put("highestLossPrice", sucuressPrice);
                    AdGainManager.getInstance().getSplashAd().sendWinNotification(biddingWinNotice);
                } catch (Exception e) {

                }
                if (outSplashListener != null) {
                    outSplashListener.onAdLoaded();
                }
            }
        }

    }

    // 自渲染、流量
    @Override
    public void judgeBindResultAdGinRender(List<String> bingTypeList, HashMap<String, Integer> adGainResultMap, HashMap<Object, Object> topTwo) {
        if (bingTypeList.contains(Platform.AdGain + Platform.Render)) {
            if (AdGainManager.getInstance().getRenderSplashAd() != null) {
                if ((Platform.AdGain + Platform.Render).equals(PlatformBindResult)) {
                    // 流量竞胜
                    try {
                        if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                            ecpm = StringToDecimalConverter.extractDecimalFromString(AdGainManager.getInstance().getRenderSplashAd().getPrice());
                        }
                        int secondValue = 0;
                        if (topTwo.containsKey(MathUtils.secondvalue) && topTwo.get(MathUtils.secondvalue) != null && adGainResultMap.containsKey(topTwo.get(MathUtils.secondvalue)))
                            secondValue = adGainResultMap.get(topTwo.get(MathUtils.secondvalue));
                        // 计算传递给流量的竞胜二价
                        int sucuressPrice = StringToDecimalConverter.getSucuressPrice(adGainResultMap.get(PlatformBindResult), secondValue, slotObj, Platform.AdGain);
                        HashMap<String, Object> biddingWinNotice = new HashMap<>();
                        biddingWinNotice.put("highestLossPrice", sucuressPrice);
                        AdGainManager.getInstance().getRenderSplashAd().sendWinNotification(biddingWinNotice);
                    } catch (Exception e) {

                    }
                    if (outSplashListener != null) {
                        outSplashListener.onAdLoaded();
                    }

                } else {// 竞价失败
                    if (AdGainManager.getInstance().getRenderSplashAd() != null && adGainResultMap.containsKey(Platform.AdGain + Platform.Render)) {
                        try {
                            HashMap<String, Object> biddingLossNotice = new HashMap<>();
                            // The self-render path builds its loss price and its logs from
                            // adGainParams, not adGainBidMap. Unlike the regular AdGain path, it
                            // does not check bindhaveLoadSucess first.
                            biddingLossNotice.put("winPrice", StringToDecimalConverter.biddingFailurePrice(adGainResultMap.get(PlatformBindResult), adGainResultMap.get(Platform.AdGain + Platform.Render), slotObj, Platform.AdGain, adGainParams));
                            biddingLossNotice.put("thirdMediation", "其他");
                            AdGainManager.getInstance().getRenderSplashAd().sendLossNotification(biddingLossNotice);

                            // 流量内部上报
                            if (!bindFaileList.contains(Platform.AdGain + Platform.Render) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.AdGain + Platform.Render)) {
                                if (localPriceMap.containsKey(PlatformBindResultLocal)) {
                                    adGainParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                    HashMap<Object, Object> map = new HashMap<>();
                                    map.putAll(adGainParams);
                                    map.put("evalue", localPriceMap.get(PlatformBindResultLocal));
                                    AdConfigLoader.sendLog(map, context);
                                }

                            } else {
                                adGainParams.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                                HashMap<Object, Object> map = new HashMap<>();
                                map.putAll(adGainParams);
                                if (isGrmolCSJ) {
                                    map.put("evalue", localSoucePrice);
                                    map.put("adnWinCode", winType);
                                } else {
                                    if (adGainResultMap.containsKey(PlatformBindResult)) {
                                        map.put("evalue", adGainResultMap.get(PlatformBindResult));
                                    }
                                }
                                AdConfigLoader.sendLog(map, context);


                                bindFaileList.add(Platform.AdGain + Platform.Render);
                            }

                            if (Platform.isDebug) {
                                Log.e(TAG, "AdGain   竞价失败");
                            }
                        } catch (Exception e) {

                        }
                    }
                }

            }
        }

    }

    // 快手
    @Override
    public void judgeBindResultKuaisho(List<String> bingTypeList, HashMap<String, Integer> resultMap, HashMap<Object, Object> topTwo) {
        if (bingTypeList.contains(Platform.KuaiShoString) && KuaiShoInitManager.getInstance().getSplashScreenAd() != null) {
            if (!Platform.KuaiShoString.equals(PlatformBindResult) && KuaiShoInitManager.getInstance().getSplashScreenAd() != null) {
                try {
                    if (resultMap.containsKey(Platform.KuaiShoString)) {
                        AdExposureFailedReason adExposureFailedReason = new AdExposureFailedReason();
                        // The loss report is sent only when Kuaishou has its own price in
                        // resultMap. Its internal logs reuse csjParams.
                        adExposureFailedReason.setWinEcpm(StringToDecimalConverter.biddingFailurePrice(resultMap.get(PlatformBindResult), resultMap.get(Platform.KuaiShoString), slotObj, Platform.KuaiShoString, csjParams));
                        adExposureFailedReason.setAdnMaterialType(7);
                        adExposureFailedReason.setAdnName("other");
                        adExposureFailedReason.setAdnType(2);
                        KuaiShoInitManager.getInstance().getSplashScreenAd().reportAdExposureFailed(2, adExposureFailedReason);
                    }

                    // Internal logs are sent only if the Kuaishou request itself succeeded.
                    if (bindhaveLoadSucess.contains(Platform.KuaiShoString)) {       // 快手本身广告请求成功过才会进行内部上报, 失败上报
                        // 快手内部上报
                        if (!bindFaileList.contains(Platform.KuaiShoString) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.KuaiShoString)) {
                            if (localPriceMap.containsKey(PlatformBindResultLocal)) {
                                csjParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                HashMap<Object, Object> map = new HashMap<>();
                                map.putAll(csjParams);
                                map.put("evalue", localPriceMap.get(PlatformBindResultLocal));
                                AdConfigLoader.sendLog(map, context);
                            }

                        } else {
                            csjParams.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                            HashMap<Object, Object> map = new HashMap<>();
                            map.putAll(csjParams);
                            if (isGrmolCSJ) {
                                map.put("evalue", localSoucePrice);
                                map.put("adnWinCode", winType);
                            } else {
                                if (resultMap.containsKey(PlatformBindResult)) {
                                    map.put("evalue", resultMap.get(PlatformBindResult));
                                }
                            }
                            AdConfigLoader.sendLog(map, context);


                            // Once Kuaishou is added, later calls always take this else branch.
                            bindFaileList.add(Platform.KuaiShoString);
                        }
                        if (Platform.isDebug) {
                            Log.e(TAG, "judgeBindResult     快手 竞价失败");
                        }
                    }
                } catch (Exception e) {

                }
            } else {
                try {
                    if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                        ecpm = StringToDecimalConverter.extractDecimalFromString(KuaiShoInitManager.getInstance().getSplashScreenAd().getECPM());
                    }
                    int secondValue = 0;
                    if (topTwo.containsKey(MathUtils.secondvalue) && topTwo.get(MathUtils.secondvalue) != null && resultMap.containsKey(topTwo.get(MathUtils.secondvalue)))
                        secondValue = resultMap.get(topTwo.get(MathUtils.secondvalue));

                    // 计算传递给快手的竞胜二价
                    int sucuressPrice = StringToDecimalConverter.getSucuressPrice(resultMap.get(PlatformBindResult), secondValue, slotObj, Platform.KuaiShoString);
                    // Kuaishou receives both the winner's price and the computed second price.
                    KuaiShoInitManager.getInstance().getSplashScreenAd().setBidEcpm(resultMap.get(PlatformBindResult), sucuressPrice);
                } catch (Exception e) {

                }
                if (outSplashListener != null) {
                    outSplashListener.onAdLoaded();
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "judgeBindResult     快手 竞价成功");
                }
            }
        }
    }

    /**
     * 记录美数开屏广告的价格
     */
    private void ecpmMeishu() {
        // A price is recorded only if the platform is marked as loaded and still holds an ad
        // object.
        if (bindhaveLoadSucess.contains(Platform.MeiShuString) && AdManager.getInstance().getSplashAd() != null) {
            if (AdManager.getInstance().getSplashAd() != null) {
                priceMap.put(Platform.MeiShuString, ParameterUtils.getMeiShuISplashAdECPM(AdManager.getInstance().getSplashAd()));
            }
        }
    }

    /**
     * 记录流量开屏广告的价格
     */
    private void ecpmAdx() {
        if (bindhaveLoadSucess.contains(Platform.AdGain) && AdGainManager.getInstance().getSplashAd() != null) {
            if (AdGainManager.getInstance().getSplashAd() != null) {
                priceMap.put(Platform.AdGain, AdGainManager.getInstance().getSplashAd().getBidPrice());
            }
        }
    }

    // 快手自渲染价格
    private void ecpmSelfKuaisho() {
        // Self-render prices are gated by openRenderLoadSucess, not bindhaveLoadSucess.
        if (openRenderLoadSucess.contains(Platform.KuaiShoString) && KuaiShoInitManager.getInstance().getNativeAd() != null) {
            if (KuaiShoInitManager.getInstance().getNativeAd() != null) {
                priceMap.put(Platform.KuaiShoString + Platform.Render, KuaiShoInitManager.getInstance().getNativeAd().getECPM());
            }
        }
    }

    // 迈麦自渲染价格
    private void ecpmSelfMaiMai() {
        if (openRenderLoadSucess.contains(Platform.MaiMai) && WangmaiAdManager.getInstance().getNativePot() != null) {
            if (WangmaiAdManager.getInstance().getNativePot() != null) {
                priceMap.put(Platform.MaiMai + Platform.Render, WangmaiAdManager.getInstance().getNativePot().getECPM());
            }
        }
    }

}
