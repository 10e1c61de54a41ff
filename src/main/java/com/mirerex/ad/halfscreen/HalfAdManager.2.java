package com.mirerex.ad.halfscreen;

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
import com.mirerex.ad.outlistenter.OutHalfScreenListenter;
import com.mirerex.ad.utils.MathUtils;
import com.mirerex.ad.utils.ParameterUtils;
import com.mirerex.ad.utils.Platform;
import com.mirerex.ad.utils.StringToDecimalConverter;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Settles the bidding outcome of each platform for a half-screen ad. The winner gets its price
 * passed to its SDK and the listener is told the ad loaded. Losers get a loss notice where their
 * SDK takes one, plus a report through AdConfigLoader.postInitReport. Each method does nothing
 * unless the platform is in list and its SDK currently holds an ad.
 */
public class HalfAdManager extends BaseAdManager {


    public static String TAG = "HalfAdManager";


    /**
     * May be null; every use checks it first.
     */
    public OutHalfScreenListenter outListener;


    /**
     * Passed to AdConfigLoader.postInitReport with each report.
     */
    public Context context;

    /**
     * Keyed by platform name. In the first loss branch it supplies the local winner's price as
     * evalue.
     */
    public HashMap<String, Integer> bidPriceMap;

    /**
     * Each map holds the base report fields for one platform: clickParams for Kuaisho, kuaishouLog
     * for Kuaisho render, biddingMap for MeiShu, liteLog for Lite, cacheParams for MaiMai render,
     * adGainRenderParams for MaiMai. They must be set before a loss is handled, and they keep the
     * last comportment written into them.
     */
    public HashMap kuaishouLog;
    public HashMap adGainRenderParams;
    public HashMap cacheParams;
    public HashMap liteLog;
    public HashMap biddingMap;
    public HashMap clickParams;


    /**
     * 联调快手的原因
     * @param list
     * @param bidPrice
     * @param bidPriceSecond
     */
    @Override
    public void judgeBindResultKuaisho(List<String> list, HashMap<String, Integer> bidPrice, HashMap<Object, Object> bidPriceSecond) {
        // Settles the Kuaisho interstitial result. PlatformBindResult names the overall winner,
        // and bidPrice maps platform keys to their bids.
        if (list.contains(Platform.KuaiShoString)&&KuaiShoInitManager.getInstance().getInterstitialAd()!=null) {
            if (Platform.KuaiShoString.equals(PlatformBindResult)) {
                if (KuaiShoInitManager.getInstance().getInterstitialAd() != null) {
                    try {
                        int highestLossPrice = 0;

                        // The runner-up is found in two steps: bidPriceSecond maps
                        // MathUtils.secondvalue to a platform key, and that key is looked up in
                        // bidPrice. If either step fails, 0 is passed as the runner-up price.
                        if (bidPriceSecond.containsKey(MathUtils.secondvalue) && bidPriceSecond.get(MathUtils.secondvalue) != null
                                && bidPrice.containsKey(bidPriceSecond.get(MathUtils.secondvalue))) {

                            highestLossPrice = StringToDecimalConverter.getSucuressPrice(bidPrice.get(PlatformBindResult), bidPrice.get(bidPriceSecond.get(MathUtils.secondvalue)), slotObj, Platform.KuaiShoString);

                        } else {
                            highestLossPrice = StringToDecimalConverter.getSucuressPrice(bidPrice.get(PlatformBindResult), 0, slotObj, Platform.KuaiShoString);
                        }

                        // bidPrice.get(PlatformBindResult) is unboxed here, so a missing winner
                        // price throws. The catch swallows it and onAdLoaded below still runs.
                        KuaiShoInitManager.getInstance().getInterstitialAd().setBidEcpm(bidPrice.get(PlatformBindResult), highestLossPrice);

                        // ecpm is overwritten only when the slot's mfg flag is "1"; otherwise it
                        // keeps its earlier value. A null getMfg() throws here and is swallowed by
                        // the catch.
                        if (slotObj.getMfg().equals("1")) {
                            ecpm = StringToDecimalConverter.extractDecimalFromString(KuaiShoInitManager.getInstance().getInterstitialAd().getECPM());
                        }
                    } catch (Exception e) {

                    }
                    // Kept outside the try so the listener hears of the win even when price
                    // reporting fails.
                    if (outListener != null) {
                        outListener.onAdLoaded();
                    }


                }

            } else {
                // An exposure-failure report goes to the SDK only when Kuaisho actually bid.
                // biddingFailurePrice derives the winner's price from the winning bid and
                // Kuaisho's own bid. This path passes clickParams, while the render path passes
                // kuaishouLog.
                if (bidPrice.containsKey(Platform.KuaiShoString)) {
                    AdExposureFailedReason adExposureFailedReason = new AdExposureFailedReason();
                    adExposureFailedReason.setWinEcpm(StringToDecimalConverter.biddingFailurePrice(bidPrice.get(PlatformBindResult), bidPrice.get(Platform.KuaiShoString), slotObj, Platform.KuaiShoString, clickParams));//赢家出价
                    adExposureFailedReason.setAdnMaterialType(7);
                    adExposureFailedReason.setAdnName("other");
                    adExposureFailedReason.setAdnType(2);
                    // This call sits outside any try, so an exception from the SDK reaches the
                    // caller and skips the report below.
                    KuaiShoInitManager.getInstance().getInterstitialAd().reportAdExposureFailed(2, adExposureFailedReason);
                }
                // Only a platform that loaded successfully gets a loss report. The first branch
                // covers a loss while isGrmolCSJ is set and the local winner is another platform;
                // it does not add to bindFaileList, so it can report again. Once the platform is
                // in bindFaileList, every later call takes the else branch and reports again.
                if (bindhaveLoadSucess.contains(Platform.KuaiShoString)) {
                    if (!bindFaileList.contains(Platform.KuaiShoString) && isGrmolCSJ
                            && !TextUtils.equals(PlatformBindResultLocal, Platform.KuaiShoString)) {
                        // If bidPriceMap has no price for the local winner, nothing is reported
                        // and nothing is recorded.
                        if (bidPriceMap.containsKey(PlatformBindResultLocal)) {
                            // comportment is written into the shared clickParams map and stays
                            // there for later calls. evalue and adnWinCode go only into the copy,
                            // so they never reach the field.
                            clickParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                            HashMap<String, Object> initMap = new HashMap<>();
                            initMap.putAll(clickParams);
                            initMap.put("evalue", bidPriceMap.get(PlatformBindResultLocal));
                            AdConfigLoader.postInitReport(initMap, context);
                        }

                    } else {
                        //平台竞败
                        clickParams.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                        HashMap<String, Object> initMap = new HashMap<>();
                        initMap.putAll(clickParams);
                        if (isGrmolCSJ) {
                            initMap.put("evalue", localSoucePrice);
                            initMap.put("adnWinCode", winType);
                        } else {
                            // Without a bid for the winner, the report is posted without evalue.
                            if (bidPrice.containsKey(PlatformBindResult)) {
                                initMap.put("evalue", bidPrice.get(PlatformBindResult));
                            }
                        }
                        AdConfigLoader.postInitReport(initMap, context);
                        // Recording the platform here sends every later loss for it through this
                        // else branch.
                        bindFaileList.add(Platform.KuaiShoString);
                    }

                }

            }
        }//快手联调
    }

    /**
    1:render  联调快手
    */
    @Override
    public void judgeBindResultKuaishoRender(List<String> list, HashMap<String, Integer> bidPrice, HashMap<Object, Object> bidPriceSecond) {
        // Same flow as the interstitial method, but for the Kuaisho native ad under the
        // Render-suffixed key.
        if (list.contains(Platform.KuaiShoString + Platform.Render)&&KuaiShoInitManager.getInstance().getNativeAd()!=null) {
            if ((Platform.KuaiShoString + Platform.Render).equals(PlatformBindResult)||KuaiShoInitManager.getInstance().getNativeAd()==null) {


                if (KuaiShoInitManager.getInstance().getNativeAd() != null) {
                    try {
                        // Reading ecpm before the pricing calls means it is set even if setBidEcpm
                        // throws.
                        if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")){
                            ecpm =StringToDecimalConverter.extractDecimalFromString(KuaiShoInitManager.getInstance().getNativeAd().getECPM());
                        }
                        int highestLossPrice = 0;

                        if (bidPriceSecond.containsKey(MathUtils.secondvalue) && bidPriceSecond.get(MathUtils.secondvalue) != null
                                && bidPrice.containsKey(bidPriceSecond.get(MathUtils.secondvalue))) {

                            highestLossPrice = StringToDecimalConverter.getSucuressPrice(bidPrice.get(PlatformBindResult), bidPrice.get(bidPriceSecond.get(MathUtils.secondvalue)), slotObj, Platform.KuaiShoString);

                        } else {
                            highestLossPrice = StringToDecimalConverter.getSucuressPrice(bidPrice.get(PlatformBindResult), 0, slotObj, Platform.KuaiShoString);
                        }
                        KuaiShoInitManager.getInstance().getNativeAd().setBidEcpm(bidPrice.get(PlatformBindResult), highestLossPrice);
                    } catch (Exception e) {

                    }

                    if (outListener != null) {
                        //要把广告显示出来
                        outListener.onAdLoaded();
                    }
                    if (Platform.isDebug) {
                        Log.e(TAG, "judgeBindResult     快手 竞价成功");
                    }
                }

            } else {
                // Everything on this loss path shares one try. If reporting to the SDK throws, the
                // AdConfigLoader report and the bindFaileList entry are skipped silently.
                try {
                    if (bidPrice.containsKey(Platform.KuaiShoString + Platform.Render)) {
                        AdExposureFailedReason adExposureFailedReason = new AdExposureFailedReason();
                        adExposureFailedReason.setWinEcpm(StringToDecimalConverter.biddingFailurePrice(bidPrice.get(PlatformBindResult), bidPrice.get(Platform.KuaiShoString + Platform.Render), slotObj, Platform.KuaiShoString, kuaishouLog));//赢家出价
                        adExposureFailedReason.setAdnMaterialType(7);
                        adExposureFailedReason.setAdnName("other");
                        adExposureFailedReason.setAdnType(2);
                        KuaiShoInitManager.getInstance().getNativeAd().reportAdExposureFailed(2, adExposureFailedReason);
                    }
                    if (Platform.isDebug) {
                        Log.e(TAG, "judgeBindResult     快手 竞价失败");
                    }
                //判断竞败原因
                if (openRenderLoadSucess.contains(Platform.KuaiShoString)) {
                    if (!bindFaileList.contains(Platform.KuaiShoString + Platform.Render) && isGrmolCSJ
                            && !TextUtils.equals(PlatformBindResultLocal, Platform.KuaiShoString + Platform.Render)) {
                        if (bidPriceMap.containsKey(PlatformBindResultLocal)) {
                            kuaishouLog.put("comportment", AdConfigLoader.MODE_EIGHTH);
                            HashMap<String, Object> initMap = new HashMap<>();
                            initMap.putAll(kuaishouLog);
                            initMap.put("evalue", bidPriceMap.get(PlatformBindResultLocal));
                            AdConfigLoader.postInitReport(initMap, context);
                        }

                    } else {
                        //平台竞败
                        kuaishouLog.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                        HashMap<String, Object> initMap = new HashMap<>();
                        initMap.putAll(kuaishouLog);

                        if (isGrmolCSJ) {
                            initMap.put("evalue", localSoucePrice);
                            initMap.put("adnWinCode", winType);
                        } else {
                            if (bidPrice.containsKey(PlatformBindResult)) {
                                initMap.put("evalue", bidPrice.get(PlatformBindResult));
                            }
                        }
                        AdConfigLoader.postInitReport(initMap, context);
                        bindFaileList.add(Platform.KuaiShoString + Platform.Render);

                    }

                }
                } catch (Exception e) {
                }

            }
        }
    }


    /**
     * 联调美数
     * @param list
     * @param bidPrice
     * @param bidPriceSecond
     */
    @Override
    public void judgeBindResultMeiShu(List<String> list, HashMap<String, Integer> bidPrice, HashMap<Object, Object> bidPriceSecond) {
        // Settles the MeiShu interstitial result. Unlike Kuaisho, both the win and the loss are
        // sent to the SDK as info maps.
        if (list.contains(Platform.MeiShuString)&&AdManager.getInstance().getInterstitialAd()!=null) {
            if (Platform.MeiShuString.equals(PlatformBindResult)) {
                if (AdManager.getInstance().getInterstitialAd() != null) {
                    try {
                        // ecpm is read first, so it survives a failure in the pricing or win
                        // notification below. A null getMfg() throws here and the win notification
                        // is skipped, but onAdLoaded still runs.
                        if (slotObj.getMfg().equals("1")) {
                            //媒体从广告里取价格的值，传递给平台
                            ecpm = StringToDecimalConverter.extractDecimalFromString(AdManager.getInstance().getInterstitialAd().getData().getPrice());
                        }
                        int highestLossPrice = 0;

                        if (bidPriceSecond.containsKey(MathUtils.secondvalue) && bidPriceSecond.get(MathUtils.secondvalue) != null
                                && bidPrice.containsKey(bidPriceSecond.get(MathUtils.secondvalue))) {

                            highestLossPrice = StringToDecimalConverter.getSucuressPrice(bidPrice.get(PlatformBindResult), bidPrice.get(bidPriceSecond.get(MathUtils.secondvalue)), slotObj, Platform.MeiShuString);

                        } else {
                            highestLossPrice = StringToDecimalConverter.getSucuressPrice(bidPrice.get(PlatformBindResult), 0, slotObj, Platform.MeiShuString);
                        }

                        // The SDK receives both the winning bid and the price returned by
                        // getSucuressPrice.
                        Map<String, Object> info = new HashMap<>();
                        info.put("expectCostPrice", bidPrice.get(PlatformBindResult));
                        info.put("highestLossPrice", highestLossPrice);
                        AdManager.getInstance().getInterstitialAd().sendWinNotification(info);
                    } catch (Exception e) {

                    }
                    if (outListener != null) {
                        outListener.onAdLoaded();
                    }


                }
            } else {

                if (AdManager.getInstance().getInterstitialAd() != null) {
                    if (bidPrice.containsKey(Platform.MeiShuString)) {
                        Map<String, Object> info = new HashMap<>();
                        info.put("adnId", "2");
                        info.put("winPrice", StringToDecimalConverter.biddingFailurePrice(bidPrice.get(PlatformBindResult), bidPrice.get(Platform.MeiShuString), slotObj, Platform.MeiShuString, biddingMap));
                        // lossReason depends on whether MeiShu itself loaded: 1 if it did, 10001
                        // if not. The loss notice is sent whenever MeiShu bid, even if it never
                        // loaded.
                        if (bindhaveLoadSucess.contains(Platform.MeiShuString)) {
                            info.put("lossReason", 1);
                        } else {
                            info.put("lossReason", 10001);
                        }
                        AdManager.getInstance().getInterstitialAd().sendLossNotification(info);

                    }
                    if (bindhaveLoadSucess.contains(Platform.MeiShuString)) {
                        if (!bindFaileList.contains(Platform.MeiShuString) && isGrmolCSJ
                                && !TextUtils.equals(PlatformBindResultLocal, Platform.MeiShuString)) {
                            if (bidPriceMap.containsKey(PlatformBindResultLocal)) {
                                biddingMap.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                HashMap<String, Object> initMap = new HashMap<>();
                                initMap.putAll(biddingMap);
                                initMap.put("evalue", bidPriceMap.get(PlatformBindResultLocal));
                                AdConfigLoader.postInitReport(initMap, context);
                            }

                        } else {
                            //平台竞败
                            biddingMap.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                            HashMap<String, Object> initMap = new HashMap<>();
                            initMap.putAll(biddingMap);
                            if (isGrmolCSJ) {
                                initMap.put("evalue", localSoucePrice);
                                initMap.put("adnWinCode", winType);
                            } else {
                                if (bidPrice.containsKey(PlatformBindResult)) {
                                    initMap.put("evalue", bidPrice.get(PlatformBindResult));
                                }
                            }
                            AdConfigLoader.postInitReport(initMap, context);
                            bindFaileList.add(Platform.MeiShuString);

                        }

                    }

                }

            }
        }
    }


    /**
     * 三方联调 立体
     * @param list
     * @param bidPrice
     * @param bidPriceSecond
     */
    public void judgeBindResultLite(List<String> list, HashMap<String, Integer> bidPrice, HashMap<Object, Object> bidPriceSecond) {
        if (list.contains(Platform.Lite) && AdLoaderManager.getInstance().getInterstitialAd()!=null) {

            // On a win the Lite path tells the SDK nothing about prices; it only records ecpm and
            // notifies the listener. A loss likewise sends no notice to the SDK, only the
            // AdConfigLoader report.
            if (Platform.Lite.equals(PlatformBindResult)) {
                //媒体从广告里取价格的值，传递给平台
                if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")){
                    // The (int) cast drops any fraction before the value becomes a string. If
                    // getEcpm() returns 15.9, ecpm is stored as "15".
                    ecpm = (int) AdLoaderManager.getInstance().getInterstitialAd().getEcpm()+"";
                }
                if (outListener != null) {
                    //要把广告显示出来
                    outListener.onAdLoaded();
                }


            } else {
                try {
                    if (bindhaveLoadSucess.contains(Platform.Lite)) {
                        if (!bindFaileList.contains(Platform.Lite) && isGrmolCSJ
                                && !TextUtils.equals(PlatformBindResultLocal, Platform.Lite)) {
                            if (bidPriceMap.containsKey(PlatformBindResultLocal)) {
                                liteLog.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                HashMap<String, Object> initMap = new HashMap<>();
                                initMap.putAll(liteLog);
                                initMap.put("evalue", bidPriceMap.get(PlatformBindResultLocal));
                                AdConfigLoader.postInitReport(initMap, context);
                            }

                        } else {
                            //平台竞败
                            liteLog.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                            HashMap<String, Object> initMap = new HashMap<>();
                            initMap.putAll(liteLog);
                            if (isGrmolCSJ) {
                                // Unlike the Kuaisho and MeiShu paths, localSoucePrice is cast to
                                // int and formatted by ParameterUtils.getStringEcpm before it is
                                // reported.
                                initMap.put("evalue", ParameterUtils.getStringEcpm((int) localSoucePrice));
                                initMap.put("adnWinCode", winType);
                            } else {
                                if (bidPrice.containsKey(PlatformBindResult)) {
                                    initMap.put("evalue", bidPrice.get(PlatformBindResult));
                                }
                            }
                            AdConfigLoader.postInitReport(initMap, context);
                            bindFaileList.add(Platform.Lite);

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

    /**1:render  联调麦芽*/

    @Override
    public void judgeBindResultMaiMaiRender(List<String> list, HashMap<String, Integer> bidPrice, HashMap<Object, Object> bidPriceSecond) {
        if (list.contains(Platform.MaiMai + Platform.Render)&&WangmaiAdManager.getInstance().getNativePot()!=null) {

            if ((Platform.MaiMai + Platform.Render).equals(PlatformBindResult)) {
                //媒体从广告里取价格的值，传递给平台
                if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                    ecpm = StringToDecimalConverter.extractDecimalFromString(WangmaiAdManager.getInstance().getNativePot().getECPM());
                }

                // The win notice is sent only when a listener is set; with a null outListener the
                // SDK never receives it. It is not inside a try, so an exception here reaches the
                // caller.
                if (outListener != null) {
                    //要把广告显示出来
                    outListener.onAdLoaded();
                    Bundle bundle = new Bundle();
                    // An empty Bundle is passed, so no price goes with the win notice.
                    WangmaiAdManager.getInstance().getNativePot().sendWinNotificationWithInfo(bundle);


                }


            } else {
                try {
                    if (Platform.isDebug) {
                        Log.e(TAG, "maimai   竞价失败");
                    }
                    // Load success is checked under plain MaiMai while bindFaileList uses the
                    // Render-suffixed key. This loss path sends no notice to the SDK, only the
                    // report.
                    if (openRenderLoadSucess.contains(Platform.MaiMai)) {
                        if (!bindFaileList.contains(Platform.MaiMai + Platform.Render) && isGrmolCSJ
                                && !TextUtils.equals(PlatformBindResultLocal, Platform.MaiMai + Platform.Render)) {
                            if (bidPriceMap.containsKey(PlatformBindResultLocal)) {
                                cacheParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                HashMap<String, Object> initMap = new HashMap<>();
                                initMap.putAll(cacheParams);
                                initMap.put("evalue", bidPriceMap.get(PlatformBindResultLocal));
                                AdConfigLoader.postInitReport(initMap, context);
                            }

                        } else {
                            //平台竞败
                            cacheParams.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                            HashMap<String, Object> initMap = new HashMap<>();
                            initMap.putAll(cacheParams);

                            if (isGrmolCSJ) {
                                initMap.put("evalue", ParameterUtils.getStringEcpm((int) localSoucePrice));
                                initMap.put("adnWinCode", winType);
                            } else {
                                if (bidPrice.containsKey(PlatformBindResult)) {
                                    initMap.put("evalue", bidPrice.get(PlatformBindResult));
                                }
                            }

                            AdConfigLoader.postInitReport(initMap, context);
                            bindFaileList.add(Platform.MaiMai + Platform.Render);
                        }


                    }
                } catch (Exception e) {
                }

            }
        }
    }


    /**
     * 联调麦芽的原因
     * @param list
     * @param bidPrice
     * @param bidPriceSecond
     */
    @Override
    public void judgeBindResultMaiMai(List<String> list, HashMap<String, Integer> bidPrice, HashMap<Object, Object> bidPriceSecond) {
        if (list.contains(Platform.MaiMai)&&WangmaiAdManager.getInstance().getInterstitial()!=null) {
            if (Platform.MaiMai.equals(PlatformBindResult)) {
                if (WangmaiAdManager.getInstance().getInterstitial() != null) {
                    //媒体从广告里取价格的值，传递给平台
                    try {
                        if (slotObj.getMfg().equals("1")) {
                            ecpm = StringToDecimalConverter.extractDecimalFromString(WangmaiAdManager.getInstance().getInterstitial().getECPM());
                        }
                        // If getMfg() throws above, this win notice is skipped silently while the
                        // listener is still notified. The empty Bundle carries no price.
                        Bundle bundle = new Bundle();
                        WangmaiAdManager.getInstance().getInterstitial().sendWinNotificationWithInfo(bundle);
                    } catch (Exception e) {

                    }
                    if (outListener != null) {
                        //要把广告显示出来
                        outListener.onAdLoaded();
                    }
                }


            } else {
                // A loss sends nothing to this SDK; only the AdConfigLoader report is posted,
                // built from adGainRenderParams.
                if (WangmaiAdManager.getInstance().getInterstitial() != null) {
                    if (Platform.isDebug) {
                        Log.e(TAG, "AdGain   竞价失败");
                    }
                    if (bindhaveLoadSucess.contains(Platform.MaiMai)) {
                        if (!bindFaileList.contains(Platform.MaiMai) && isGrmolCSJ
                                && !TextUtils.equals(PlatformBindResultLocal, Platform.MaiMai)) {
                            if (bidPriceMap.containsKey(PlatformBindResultLocal)) {
                                adGainRenderParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                HashMap<String, Object> initMap = new HashMap<>();
                                initMap.putAll(adGainRenderParams);
                                initMap.put("evalue", bidPriceMap.get(PlatformBindResultLocal));
                                AdConfigLoader.postInitReport(initMap, context);
                            }

                        } else {
                            //平台竞败
                            adGainRenderParams.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                            HashMap<String, Object> initMap = new HashMap<>();
                            initMap.putAll(adGainRenderParams);
                            if (isGrmolCSJ) {
                                initMap.put("evalue", localSoucePrice);
                                initMap.put("adnWinCode", winType);
                            } else {
                                if (bidPrice.containsKey(PlatformBindResult)) {
                                    initMap.put("evalue", bidPrice.get(PlatformBindResult));
                                }
                            }

                            AdConfigLoader.postInitReport(initMap, context);
                            bindFaileList.add(Platform.MaiMai);


                        }


                    }
                }

            }
        }

    }


}
