package com.mirerex.ad.fullscreen;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import app.ad.report.AdConfigLoader;
import ad.manager.AdManager;
import ad.wangmai.WangmaiAdManager;
import ads.AdLoaderManager;
import com.mirerex.ad.adManager.BaseAdManager;
import com.mirerex.ad.kuaisho.KuaiShoInitManager;
import com.mirerex.ad.outlistenter.OutFullScreenListenter;
import com.mirerex.ad.utils.MathUtils;
import com.mirerex.ad.utils.ParameterUtils;
import com.mirerex.ad.utils.Platform;
import com.mirerex.ad.utils.StringToDecimalConverter;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles the bidding outcome of the full-screen slot, one method per platform. Each method does
 * something only when its platform tag is in bindType and that platform's SDK still holds a loaded
 * ad object. The winner is whichever tag equals PlatformBindResult.
 */
public class FullAdManager extends BaseAdManager {


    public static String TAG = "FullAdManager";


    public Context appContext;
    /**
     * Keyed by platform tag and read with PlatformBindResultLocal to report the local winner's
     * price on a partial loss.
     */
    public HashMap<String, Integer> localPriceMap;
    public OutFullScreenListenter fullScreenListener;

    // 上报数据的容器
    public HashMap bindResultMapF;
    public HashMap bindResultMapK;
    public HashMap bindResultMapM;
    public HashMap bindResultMapI;

    public HashMap kuaiShoParams;
    public HashMap liteParams;


    @Override
    public void judgeBindResultKuaisho(List<String> bindType, HashMap<String, Integer> priceMap, HashMap<Object, Object> priceParameterMap) {
        if (bindType.contains(Platform.KuaiShoString)) {//当前是否包含快手
            if (KuaiShoInitManager.getInstance().getInterstitialAd() != null) {//是否load到了广告
                if (!Platform.KuaiShoString.equals(PlatformBindResult)) {//比较当前竞胜的是是不是 快手 非快手
                    // The SDK loss report and the backend report share one try. An exception in
                    // the first skips the second, and every exception is swallowed silently.
                    try {
                        if (priceMap.containsKey(Platform.KuaiShoString)) {//价格库中是否含有快手的价格
                            // The price sent to the SDK as the winning ecpm comes from
                            // biddingFailurePrice, not straight from priceMap.
                            int reason = StringToDecimalConverter.biddingFailurePrice(priceMap.get(PlatformBindResult), priceMap.get(Platform.KuaiShoString), slotObj, Platform.KuaiShoString, bindResultMapF);
                            AdExposureFailedReason adExposureFailedReason = new AdExposureFailedReason();//竞败汇报
                            adExposureFailedReason.setWinEcpm(reason);
                            adExposureFailedReason.setAdnMaterialType(7);
                            adExposureFailedReason.setAdnName("other");
                            adExposureFailedReason.setAdnType(2);
                            // The loss notice is sent only when priceMap holds this platform's own
                            // price. The backend report below does not depend on that.
                            KuaiShoInitManager.getInstance().getInterstitialAd().reportAdExposureFailed(2, adExposureFailedReason);
                        }
                        if (bindhaveLoadSucess.contains(Platform.KuaiShoString)) {
                            // A loser is reported to the backend as a full loss when it is already
                            // in bindFaileList, when isGrmolCSJ is false, or when it was also the
                            // local winner. Otherwise only the local winner's price is reported,
                            // in the else branch below.
                            if (bindFaileList.contains(Platform.KuaiShoString) || !isGrmolCSJ || TextUtils.equals(PlatformBindResultLocal, Platform.KuaiShoString)) {
                                // comportment is written into the shared per-platform map, so it
                                // persists between calls. evalue and adnWinCode go only into the
                                // copy, so they never build up in the shared map.
                                bindResultMapF.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                                HashMap hashMap = new HashMap();
                                hashMap.putAll(bindResultMapF);
                                if (isGrmolCSJ) {//穿山甲竞价成功
                                    hashMap.put("evalue", localSoucePrice);
                                    hashMap.put("adnWinCode", winType);
                                } else {
                                    if (priceMap.containsKey(PlatformBindResult)) {
                                        hashMap.put("evalue", priceMap.get(PlatformBindResult));
                                    }
                                }
                                AdConfigLoader.postInitReport(hashMap, appContext);
                                // After the first full loss report the tag stays in bindFaileList,
                                // so every later call for this platform satisfies the condition
                                // above and posts this report again.
                                bindFaileList.add(Platform.KuaiShoString);


                            } else {
                                // With no price for the local winner in localPriceMap, nothing is
                                // posted for this loss.
                                if (localPriceMap.containsKey(PlatformBindResultLocal)) {
                                    bindResultMapF.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                    HashMap hashMap = new HashMap();
                                    hashMap.putAll(bindResultMapF);
                                    hashMap.put("evalue", localPriceMap.get(PlatformBindResultLocal));
                                    AdConfigLoader.postInitReport(hashMap, appContext);
                                }
                            }
                        }

                        if (Platform.isDebug)
                            Log.e(TAG, "快手   竞价失败 ");
                    } catch (Exception e) {
                    }
                } else {//快手竞价成功
                    try {
                        // When the slot's mfg flag is "1", the ecpm field is replaced with the
                        // value the SDK reports for the winning ad.
                        if (slotObj.getMfg().equals("1"))
                            ecpm = (StringToDecimalConverter.extractDecimalFromString(KuaiShoInitManager.getInstance().getInterstitialAd().getECPM()));
                        // setBidEcpm is only called when priceParameterMap has a secondvalue key.
                        // Without that key the SDK is never given a bid price here, unlike the
                        // render path, which always sets it.
                        if (priceParameterMap.containsKey(MathUtils.secondvalue)) {
                            int secondpPrice;
                            // The second price falls back to 0 when no runner-up is named or the
                            // runner-up has no entry in priceMap. For example, with priceMap
                            // {A:500, B:300} and secondvalue "B", getSucuressPrice gets (500,
                            // 300). If B is not in the map, it gets (500, 0).
                            if (!priceParameterMap.containsKey(MathUtils.secondvalue) || priceParameterMap.get(MathUtils.secondvalue) == null || !priceMap.containsKey(priceParameterMap.get(MathUtils.secondvalue))) {
                                secondpPrice = StringToDecimalConverter.getSucuressPrice(priceMap.get(PlatformBindResult), 0, slotObj, Platform.KuaiShoString);
                            } else {
                                secondpPrice = StringToDecimalConverter.getSucuressPrice(priceMap.get(PlatformBindResult), priceMap.get(priceParameterMap.get(MathUtils.secondvalue)), slotObj, Platform.KuaiShoString);
                            }

                            KuaiShoInitManager.getInstance().getInterstitialAd().setBidEcpm(priceMap.get(PlatformBindResult), secondpPrice);
                        }
                        if (Platform.isDebug)
                            Log.e(TAG, "快手   竞价成功 ");
                    } catch (Exception e) {
                    }
                    // onAdLoaded sits outside the try, so the listener is told the ad is ready
                    // even if the ecpm read or setBidEcpm threw.
                    if (fullScreenListener != null) {
                        fullScreenListener.onAdLoaded();
                    }
                }
            }
        }
    }

    @Override
    public void judgeBindResultKuaishoRender(List<String> bindType, HashMap<String, Integer> priceMap, HashMap<Object, Object> priceParameterMap) {
        if (bindType.contains(Platform.KuaiShoString + Platform.Render)) {//当前是否包含快手
            if (KuaiShoInitManager.getInstance().getNativeAd() != null) {//是否load到了广告

                // Only the Render-suffixed tag counts as a Kuaisho render win. A win by the plain
                // Kuaisho tag is a loss here.
                if (!(Platform.KuaiShoString + Platform.Render).equals(PlatformBindResult)) {//比较当前竞胜的是是不是 快手 非快手
                    if (KuaiShoInitManager.getInstance().getNativeAd() != null) {//是否load到了广告
                        if (priceMap.containsKey(Platform.KuaiShoString + Platform.Render)) {//价格库中是否含有快手的价格
                            // kuaiShoParams is passed where the interstitial path passes
                            // bindResultMapF, so the render loss data goes to its own container.
                            int reason = StringToDecimalConverter.biddingFailurePrice(priceMap.get(PlatformBindResult), priceMap.get(Platform.KuaiShoString + Platform.Render), slotObj, Platform.KuaiShoString, kuaiShoParams);
                            AdExposureFailedReason adExposureFailedReason = new AdExposureFailedReason();//竞败汇报
                            adExposureFailedReason.setWinEcpm(reason);
                            adExposureFailedReason.setAdnMaterialType(7);
                            adExposureFailedReason.setAdnName("other");
                            adExposureFailedReason.setAdnType(2);
                            KuaiShoInitManager.getInstance().getNativeAd().reportAdExposureFailed(2, adExposureFailedReason);
                        }
                        if (Platform.isDebug)
                            Log.e(TAG, "judgeBindResult     快手 竞价失败");
                        // Load success is looked up by the plain platform tag, while bindFaileList
                        // and PlatformBindResult use the tag with Platform.Render appended.
                        if (openRenderLoadSucess.contains(Platform.KuaiShoString)) {//是否哟加载到了广告
                            // Same rule as the interstitial path, keyed by the Render tag so both
                            // ad types keep separate loss state.
                            if (bindFaileList.contains(Platform.KuaiShoString + Platform.Render) || !isGrmolCSJ || TextUtils.equals(PlatformBindResultLocal, Platform.KuaiShoString + Platform.Render)) {
                                kuaiShoParams.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                                HashMap hashMap = new HashMap();
                                hashMap.putAll(kuaiShoParams);
                                if (isGrmolCSJ) {//穿山甲竞价成功
                                    hashMap.put("evalue", localSoucePrice);
                                    hashMap.put("adnWinCode", winType);
                                } else {
                                    if (priceMap.containsKey(PlatformBindResult)) {
                                        hashMap.put("evalue", priceMap.get(PlatformBindResult));
                                    }
                                }
                                AdConfigLoader.postInitReport(hashMap, appContext);
                                bindFaileList.add(Platform.KuaiShoString + Platform.Render);
                            } else {
                                if (localPriceMap.containsKey(PlatformBindResultLocal)) {
                                    kuaiShoParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                    HashMap hashMap = new HashMap();
                                    hashMap.putAll(kuaiShoParams);
                                    hashMap.put("evalue", localPriceMap.get(PlatformBindResultLocal));
                                    AdConfigLoader.postInitReport(hashMap, appContext);
                                }
                            }
                        }
                    }
                } else {//表示竞胜上报
                    if (KuaiShoInitManager.getInstance().getNativeAd() != null) {//是否load到了广告
                        try {
                            // The refresh is skipped, not failed, when slotObj or its mfg is null.
                            if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1"))
                                ecpm = (StringToDecimalConverter.extractDecimalFromString(KuaiShoInitManager.getInstance().getNativeAd().getECPM()));
                            int secondpPrice;
                            // Same runner-up fallback as the interstitial path: a missing, null or
                            // unpriced secondvalue gives 0.
                            if (!priceParameterMap.containsKey(MathUtils.secondvalue) || priceParameterMap.get(MathUtils.secondvalue) == null || !priceMap.containsKey(priceParameterMap.get(MathUtils.secondvalue))) {
                                secondpPrice = StringToDecimalConverter.getSucuressPrice(priceMap.get(PlatformBindResult), 0, slotObj, Platform.KuaiShoString);
                            } else {
                                secondpPrice = StringToDecimalConverter.getSucuressPrice(priceMap.get(PlatformBindResult), priceMap.get(priceParameterMap.get(MathUtils.secondvalue)), slotObj, Platform.KuaiShoString);
                            }

                            // Unlike the interstitial path, setBidEcpm is always attempted here,
                            // with 0 as the second price when none is known.
                            KuaiShoInitManager.getInstance().getNativeAd().setBidEcpm(priceMap.get(PlatformBindResult), secondpPrice);
                        } catch (Exception e) {
                        }
                        if (fullScreenListener != null) {
                            fullScreenListener.onAdLoaded();
                        }
                        if (Platform.isDebug)
                            Log.e(TAG, "judgeBindResult     快手 竞价成功");
                    }
                }
            }
        }
    }

    /**
     * Lite sends no win or loss notice to its SDK. The outcome only reaches the backend and the
     * listener.
     */
    public void judgeBindResultLite(List<String> bindType, HashMap<String, Integer> priceMap, HashMap<Object, Object> priceParameterMap) {
        if (bindType.contains(Platform.Lite)) {
            if (AdLoaderManager.getInstance().getInterstitialAd() != null) {
                if (!Platform.Lite.equals(PlatformBindResult)) {//竞败
                    if (AdLoaderManager.getInstance().getInterstitialAd() != null) {
                        if (bindhaveLoadSucess.contains(Platform.Lite)) {
                            if (bindFaileList.contains(Platform.Lite) || !isGrmolCSJ || TextUtils.equals(PlatformBindResultLocal, Platform.Lite)) {
                                liteParams.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                                HashMap hashMap = new HashMap();
                                hashMap.putAll(liteParams);
                                if (isGrmolCSJ) {//穿山甲竞价成功
                                    // Unlike the Kuaisho and MeiShu paths, the local price is cast
                                    // to int and passed through getStringEcpm before it is
                                    // reported.
                                    hashMap.put("evalue", ParameterUtils.getStringEcpm((int) localSoucePrice));
                                    hashMap.put("adnWinCode", winType);
                                } else {
                                    if (priceMap.containsKey(PlatformBindResult)) {
                                        hashMap.put("evalue", priceMap.get(PlatformBindResult));
                                    }
                                }
                                AdConfigLoader.postInitReport(hashMap, appContext);
                                bindFaileList.add(Platform.Lite);

                            } else {
                                if (localPriceMap.containsKey(PlatformBindResultLocal)) {
                                    liteParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                    HashMap hashMap = new HashMap();
                                    hashMap.putAll(liteParams);
                                    hashMap.put("evalue", localPriceMap.get(PlatformBindResultLocal));
                                    AdConfigLoader.postInitReport(hashMap, appContext);
                                }
                            }
                            if (Platform.isDebug)
                                Log.e(TAG, "menta   竞价失败");
                        }
                    }
                } else {//表示竞胜上报
                    if (AdLoaderManager.getInstance().getInterstitialAd() != null) {
                        //当前竞叫胜利 需要上报自己的价格
                        if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1"))
                            ecpm = "" + (int) AdLoaderManager.getInstance().getInterstitialAd().getEcpm();
                        if (fullScreenListener != null) {
                            fullScreenListener.onAdLoaded();
                        }
                    }
                }
            }
        }
    }


    @Override
    public void judgeBindResultMaiMai(List<String> bindType, HashMap<String, Integer> priceMap, HashMap<Object, Object> priceParameterMap) {
        if (bindType.contains(Platform.MaiMai)) {
            if (WangmaiAdManager.getInstance().getInterstitial() != null) {
                // MaiMai losses are reported only to the backend. No loss notice goes to the SDK.
                if (!Platform.MaiMai.equals(PlatformBindResult)) {//当前竞胜的是是否 不是 麦麦
                    if (WangmaiAdManager.getInstance().getInterstitial() != null) {//广告对象是否存在

                        if (Platform.isDebug)
                            Log.e(TAG, "AdGain   竞价失败");

                        if (bindhaveLoadSucess.contains(Platform.MaiMai)) {//当前平台组中是否存在麦麦
                            if (bindFaileList.contains(Platform.MaiMai) || !isGrmolCSJ || TextUtils.equals(PlatformBindResultLocal, Platform.MaiMai)) {
                                bindResultMapK.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                                HashMap hashMap = new HashMap();
                                hashMap.putAll(bindResultMapK);
                                if (isGrmolCSJ) {//穿山甲竞价成功
                                    hashMap.put("evalue", localSoucePrice);
                                    hashMap.put("adnWinCode", winType);
                                } else {
                                    if (priceMap.containsKey(PlatformBindResult)) {
                                        hashMap.put("evalue", priceMap.get(PlatformBindResult));
                                    }
                                }
                                AdConfigLoader.postInitReport(hashMap, appContext);
                                bindFaileList.add(Platform.MaiMai);
                            } else {
                                if (localPriceMap.containsKey(PlatformBindResultLocal)) {
                                    bindResultMapK.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                    HashMap hashMap = new HashMap();
                                    hashMap.putAll(bindResultMapK);
                                    hashMap.put("evalue", localPriceMap.get(PlatformBindResultLocal));
                                    AdConfigLoader.postInitReport(hashMap, appContext);
                                }
                            }
                        }
                    }
                } else {//表示竞胜上报
                    if (WangmaiAdManager.getInstance().getInterstitial() != null) {//广告对象存在的
                        //当前竞叫胜利 需要上报自己的价格
                        if (slotObj.getMfg().equals("1"))
                            ecpm = (StringToDecimalConverter.extractDecimalFromString(WangmaiAdManager.getInstance().getInterstitial().getECPM()));
                        if (fullScreenListener != null) {
                            fullScreenListener.onAdLoaded();
                            Bundle info = new Bundle();
                            // The win notification is tied to the listener: with no
                            // fullScreenListener set, the SDK never hears that it won. The Bundle
                            // sent is empty.
                            WangmaiAdManager.getInstance().getInterstitial().sendWinNotificationWithInfo(info);
                        }
                    }

                }
            }
        }

    }

    @Override
    public void judgeBindResultMaiMaiRender(List<String> bindType, HashMap<String, Integer> priceMap, HashMap<Object, Object> priceParameterMap) {
        if (bindType.contains(Platform.MaiMai + Platform.Render)) {
            if (WangmaiAdManager.getInstance().getNativePot() != null) {

                // Only the Render-suffixed MaiMai tag counts as a win for this ad object.
                if (!(Platform.MaiMai + Platform.Render).equals(PlatformBindResult)) {//当前竞胜的是是否 不是 麦麦
                    if (WangmaiAdManager.getInstance().getNativePot() != null) {//广告对象是否存在
                        if (Platform.isDebug)
                            Log.e(TAG, "maimai   竞价失败");
                        if (openRenderLoadSucess.contains(Platform.MaiMai)) {
                            if (bindFaileList.contains(Platform.MaiMai + Platform.Render) || !isGrmolCSJ || TextUtils.equals(PlatformBindResultLocal, Platform.MaiMai + Platform.Render)) {
                                bindResultMapM.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                                HashMap hashMap = new HashMap();
                                hashMap.putAll(bindResultMapM);
                                if (isGrmolCSJ) {//穿山甲竞价成功
                                    // localSoucePrice is formatted through getStringEcpm here, as
                                    // in the Lite path, rather than posted raw.
                                    hashMap.put("evalue", ParameterUtils.getStringEcpm((int) localSoucePrice));
                                    hashMap.put("adnWinCode", winType);
                                } else {
                                    if (priceMap.containsKey(PlatformBindResult)) {
                                        hashMap.put("evalue", priceMap.get(PlatformBindResult));
                                    }
                                }
                                AdConfigLoader.postInitReport(hashMap, appContext);
                                bindFaileList.add(Platform.MaiMai + Platform.Render);
                            } else {

                                if (localPriceMap.containsKey(PlatformBindResultLocal)) {
                                    bindResultMapM.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                    HashMap hashMap = new HashMap();
                                    hashMap.putAll(bindResultMapM);
                                    hashMap.put("evalue", localPriceMap.get(PlatformBindResultLocal));
                                    AdConfigLoader.postInitReport(hashMap, appContext);
                                }
                            }
                        }
                    }
                } else {//表示竞胜上报
                    if (WangmaiAdManager.getInstance().getNativePot() != null) {//广告对象存在的
                        //当前竞叫胜利 需要上报自己的价格
                        if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1"))
                            ecpm = (StringToDecimalConverter.extractDecimalFromString(WangmaiAdManager.getInstance().getNativePot().getECPM()));
                        if (fullScreenListener != null) {
                            fullScreenListener.onAdLoaded();
                            Bundle info = new Bundle();
                            // As in the interstitial path, the win notification goes out only when
                            // a listener is set.
                            WangmaiAdManager.getInstance().getNativePot().sendWinNotificationWithInfo(info);
                        }
                    }

                }
            }
        }

    }

    @Override
    public void judgeBindResultMeiShu(List<String> bindType, HashMap<String, Integer> priceMap, HashMap<Object, Object> priceParameterMap) {
        if (bindType.contains(Platform.MeiShuString)) {
            if (AdManager.getInstance().getInterstitialAd() != null) {
                if (!Platform.MeiShuString.equals(PlatformBindResult)) {
                    try {
                        // MeiShu hears about a loss only when its own price is in priceMap.
                        if (priceMap.containsKey(Platform.MeiShuString)) {
                            int reason = StringToDecimalConverter.biddingFailurePrice(priceMap.get(PlatformBindResult), priceMap.get(Platform.MeiShuString), slotObj, Platform.MeiShuString, bindResultMapI);
                            Map<String, Object> loseReportInfo = new HashMap();                                             //接入方需要上报竞败信息，以供ADN实现竞价


                            loseReportInfo.put("adnId", "2");
                            loseReportInfo.put("winPrice", reason);                                              //竞败时最高价
                            // lossReason is 1 when the MeiShu ad loaded in this round and 10001
                            // otherwise.
                            if (bindhaveLoadSucess.contains(Platform.MeiShuString)) {

                                loseReportInfo.put("lossReason", 1);

                            } else {
                                loseReportInfo.put("lossReason", 10001);
                            }

                            AdManager.getInstance().getInterstitialAd().sendLossNotification(loseReportInfo);         //发送竞败信息给ADN
                        }

                        if (bindhaveLoadSucess.contains(Platform.MeiShuString)) {
                            if (bindFaileList.contains(Platform.MeiShuString) || !isGrmolCSJ || TextUtils.equals(PlatformBindResultLocal, Platform.MeiShuString)) {
                                bindResultMapI.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                                HashMap hashMap = new HashMap();
                                hashMap.putAll(bindResultMapI);
                                if (isGrmolCSJ) {//穿山甲竞价成功
                                    hashMap.put("evalue", localSoucePrice);
                                    hashMap.put("adnWinCode", winType);
                                } else {
                                    if (priceMap.containsKey(PlatformBindResult)) {
                                        hashMap.put("evalue", priceMap.get(PlatformBindResult));
                                    }
                                }
                                AdConfigLoader.postInitReport(hashMap, appContext);
                                bindFaileList.add(Platform.MeiShuString);
                            } else {
                                if (localPriceMap.containsKey(PlatformBindResultLocal)) {
                                    bindResultMapI.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                    HashMap hashMap = new HashMap();
                                    hashMap.putAll(bindResultMapI);
                                    hashMap.put("evalue", localPriceMap.get(PlatformBindResultLocal));
                                    AdConfigLoader.postInitReport(hashMap, appContext);
                                }
                            }
                        }
                        if (Platform.isDebug)
                            Log.e(TAG, "美数   竞价失败 ");
                    } catch (Exception e) {

                    }
                } else {
                    try {
                        if (slotObj.getMfg().equals("1"))
                            ecpm = (StringToDecimalConverter.extractDecimalFromString(ParameterUtils.getMeiShuiInterstitialAdECPM(AdManager.getInstance().getInterstitialAd())));
                        int secondpPrice;
                        // Same runner-up fallback as the other platforms: no usable secondvalue
                        // means a second price of 0.
                        if (!priceParameterMap.containsKey(MathUtils.secondvalue) || priceParameterMap.get(MathUtils.secondvalue) == null || !priceMap.containsKey(priceParameterMap.get(MathUtils.secondvalue))) {
                            secondpPrice = StringToDecimalConverter.getSucuressPrice(priceMap.get(PlatformBindResult), 0, slotObj, Platform.MeiShuString);
                        } else {
                            secondpPrice = StringToDecimalConverter.getSucuressPrice(priceMap.get(PlatformBindResult), priceMap.get(priceParameterMap.get(MathUtils.secondvalue)), slotObj, Platform.MeiShuString);
                        }
                        Map<String, Object> winReportInfo = new HashMap();                                                  //接入方需要上报竞胜信息，以供ADN实现竞价
                        // The winner's price is passed to the SDK exactly as stored in priceMap.
                        // highestLossPrice is the value derived above.
                        winReportInfo.put("expectCostPrice", priceMap.get(PlatformBindResult));                                                         //竞胜时胜者价格,分
                        winReportInfo.put("highestLossPrice", secondpPrice);                                                    //竞胜时最高败者报价,分
                        AdManager.getInstance().getInterstitialAd().sendWinNotification(winReportInfo);                               //发送竞胜信息给ADN
                    } catch (Exception e) {
                    }
                    if (fullScreenListener != null) {
                        // As with the other platforms, onAdLoaded runs even if building or sending
                        // the win notice threw.
                        fullScreenListener.onAdLoaded();
                    }
                    if (Platform.isDebug)
                        Log.e(TAG, "美数   竞价成功 ");
                }
            }
        }
    }

}
