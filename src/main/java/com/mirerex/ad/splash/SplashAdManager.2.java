package com.mirerex.ad.splash;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import ad.manager.AdManager;
import ad.wangmai.WangmaiAdManager;
import ads.AdLoaderManager;
import app.ad.report.AdConfigLoader;
import com.mirerex.ad.adManager.BaseAdManager;
import com.mirerex.ad.bean.AdConfigResult;
import com.mirerex.ad.kuaisho.KuaiShoInitManager;
import com.mirerex.ad.outlistenter.OutSplashListenter;
import com.mirerex.ad.utils.MathUtils;
import com.mirerex.ad.utils.ParameterUtils;
import com.mirerex.ad.utils.Platform;
import com.mirerex.ad.utils.StringToDecimalConverter;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Settles a splash bidding round per ad source. Each judgeBindResult method acts only if its
 * source took part (it is in plalist) and its ad object is held. It then either reports a loss, to
 * the SDK where it has one and to AdConfigLoader, or applies the win and calls onAdLoaded.
 * PlatformBindResult holds the winning key; self-rendered sources use the platform string plus
 * Platform.Render as their key.
 */
public class SplashAdManager extends BaseAdManager {

    public static String TAG = "SplashAdManager";
    public final Context context;

    /**
     * Prices keyed by platform key; they are read back through PlatformBindResultLocal.
     */
    public HashMap<String, Integer> localPriceMap;

    public HashMap huaweiParams;
    public HashMap meiShuParams;
    public HashMap kuaiShoLogMap;
    public HashMap clickMap;
    public HashMap eventMap;
    public HashMap closeParams;

    public OutSplashListenter outSplashListener;


    @Override
    public void judgeBindResultKuaishoRender(List<String> plalist, HashMap<String, Integer> integerHashMap, HashMap<Object, Object> markecprice) {


        if (plalist.contains(Platform.KuaiShoString + Platform.Render) && KuaiShoInitManager.getInstance().getNativeAd() != null) {

            // The loss branch is taken whenever the round's winner key is not this source's render
            // key.
            if (!(Platform.KuaiShoString + Platform.Render).equals(PlatformBindResult) && KuaiShoInitManager.getInstance().getNativeAd() != null) {
                //竞败的情况跟成功不一样，单独处理
                //-------解绑快手  竞败
                try {

                    //快手广告竞败
                    if (integerHashMap.containsKey(Platform.KuaiShoString + Platform.Render)) {
                        // The SDK loss report needs this source's own price to compute the
                        // winner's ECPM, so it is sent only when that price exists.
                        AdExposureFailedReason kuaishouAdExposureFailedReason = new AdExposureFailedReason();
                        //胜者ecpm  分
                        kuaishouAdExposureFailedReason.setWinEcpm(StringToDecimalConverter.biddingFailurePrice(integerHashMap.get(PlatformBindResult), integerHashMap.get(Platform.KuaiShoString + Platform.Render), slotObj, Platform.KuaiShoString, kuaiShoLogMap));
                        //胜者素材
                        kuaishouAdExposureFailedReason.setAdnMaterialType(7);
                        //胜者名称
                        kuaishouAdExposureFailedReason.setAdnName("other");
                        //胜者类型
                        kuaishouAdExposureFailedReason.setAdnType(2);
                        KuaiShoInitManager.getInstance().getNativeAd().reportAdExposureFailed(2, kuaishouAdExposureFailedReason);
                    }

                    // openRenderLoadSucess is keyed by the bare platform string, not by the Render
                    // key.
                    if (openRenderLoadSucess.contains(Platform.KuaiShoString)) {

                        // A full loss report is sent when this key was already marked failed, when
                        // isGrmolCSJ is false, or when the local winner is this source itself.
                        // Otherwise, with isGrmolCSJ true and another local winner, a MODE_EIGHTH
                        // report carries the local winner's price instead.
                        if (bindFaileList.contains(Platform.KuaiShoString + Platform.Render) || !isGrmolCSJ || TextUtils.equals(PlatformBindResultLocal, Platform.KuaiShoString + Platform.Render)) {

                            // comportment is written into the shared kuaiShoLogMap itself, so it
                            // stays for later reports built from that map. The copy below keeps
                            // evalue and adnWinCode out of the shared map.
                            kuaiShoLogMap.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                            HashMap hashMap = new HashMap();
                            hashMap.putAll(kuaiShoLogMap);
                            if (isGrmolCSJ) {
                                hashMap.put("evalue", localSoucePrice);
                                hashMap.put("adnWinCode", winType);
                            } else {
                                // When the winner has no price entry, evalue is left out rather
                                // than set to null.
                                if (integerHashMap.containsKey(PlatformBindResult)) {
                                    hashMap.put("evalue", integerHashMap.get(PlatformBindResult));
                                }
                            }

                            AdConfigLoader.postInitReport(hashMap,context);


                            // Marking the key failed makes any later call in this round take the
                            // full-report branch above.
                            bindFaileList.add(Platform.KuaiShoString + Platform.Render);
                        } else {
                            // The report is sent only when the local winner has a price in
                            // localPriceMap; otherwise nothing is sent.
                            if (localPriceMap.containsKey(PlatformBindResultLocal)) {

                                kuaiShoLogMap.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                HashMap hashMap = new HashMap();
                                hashMap.putAll(kuaiShoLogMap);
                                hashMap.put("evalue", localPriceMap.get(PlatformBindResultLocal));
                                AdConfigLoader.postInitReport(hashMap,context);
                            }

                        }
                        if (Platform.isDebug) {
                            Log.e(TAG, "judgeBindResult     快手自渲染 竞价失败");
                        }


                    }
                } catch (Exception e) {

                }
            } else {
                try {

                    // ecpm is replaced by this source's own ECPM only when the slot's mfg is "1".
                    if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                        ecpm = StringToDecimalConverter.extractDecimalFromString(KuaiShoInitManager.getInstance().getNativeAd().getECPM());
                    }

                    int price;

                    // The secondvalue entry of markecprice names the runner-up's key. Its price is
                    // used only when that key has an entry in integerHashMap; otherwise 0 is
                    // passed, for example when there was a single bidder.
                    if (markecprice.containsKey(MathUtils.secondvalue) && markecprice.get(MathUtils.secondvalue) != null && integerHashMap.containsKey(markecprice.get(MathUtils.secondvalue))) {
                        price = StringToDecimalConverter.getSucuressPrice(integerHashMap.get(PlatformBindResult), integerHashMap.get(markecprice.get(MathUtils.secondvalue)), slotObj, Platform.KuaiShoString);
                    } else {
                        price = StringToDecimalConverter.getSucuressPrice(integerHashMap.get(PlatformBindResult), 0, slotObj, Platform.KuaiShoString);
                    }

                    // The (int) cast unboxes the winner's price, so if the winner has no entry it
                    // throws, the catch swallows it and setBidEcpm is skipped; onAdLoaded below
                    // still runs because it sits outside the try.
                    KuaiShoInitManager.getInstance().getNativeAd().setBidEcpm((int) (integerHashMap.get(PlatformBindResult)), (int) price);


                } catch (Exception e) {

                }
                // This is kept outside the try so the load callback fires even when win reporting
                // throws.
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
     * Lite has no SDK loss notification here. On a loss only the AdConfigLoader report is sent,
     * and on a win only ecpm and the load callback are handled.
     */
    public void judgeBindResultLite(List<String> plalist, HashMap<String, Integer> integerHashMap, HashMap<Object, Object> markecprice) {

        if (plalist.contains(Platform.Lite) && AdLoaderManager.getInstance().getSplashAd() != null) {
            if (!Platform.Lite.equals(PlatformBindResult)) {
                //竞败的情况跟成功不一样，单独处理
                //-------解绑Lite 竞败
                try {

                    // Lite is not a render variant, so it is checked against bindhaveLoadSucess.
                    if (BaseAdManager.bindhaveLoadSucess.contains(Platform.Lite)) {

                        if (bindFaileList.contains(Platform.Lite) || !isGrmolCSJ || TextUtils.equals(PlatformBindResultLocal, Platform.Lite)) {
                            // clickMap is the base map for Lite reports and keeps the comportment
                            // written here.
                            clickMap.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                            HashMap hashMap = new HashMap();
                            hashMap.putAll(clickMap);
                            if (isGrmolCSJ) {
                                // Here the price is cast to int and passed through getStringEcpm
                                // before it is reported.
                                hashMap.put("evalue", ParameterUtils.getStringEcpm((int) localSoucePrice));
                                hashMap.put("adnWinCode", winType);
                            } else {
                                if (integerHashMap.containsKey(PlatformBindResult)) {
                                    hashMap.put("evalue", integerHashMap.get(PlatformBindResult));
                                }
                            }

                            AdConfigLoader.postInitReport(hashMap,context);

                            bindFaileList.add(Platform.Lite);
                        } else {
                            if (localPriceMap.containsKey(PlatformBindResultLocal)) {
                                clickMap.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                HashMap hashMap = new HashMap();
                                hashMap.putAll(clickMap);
                                hashMap.put("evalue", localPriceMap.get(PlatformBindResultLocal));
                                AdConfigLoader.postInitReport(hashMap,context);
                            }

                        }
                        if (Platform.isDebug) {
                            Log.e(TAG, "Lite   竞价失败");
                        }


                    }
                } catch (Exception e) {

                }
            } else {
                try {


                    if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                        // Lite's ecpm is taken straight from the splash ad, cast to int and kept
                        // as a string.
                        ecpm = (int) AdLoaderManager.getInstance().getSplashAd().getEcpm() + "";
                    }

                    if (Platform.isDebug) {
                        Log.e(TAG, "Lite   竞价失败");
                    }

                    if (outSplashListener != null) {
                        outSplashListener.onAdLoaded();
                    }


                } catch (Exception ex) {
                    // The load callback also fires when reading the price fails, so a pricing
                    // error never holds back the splash.
                    if (outSplashListener != null) {
                        outSplashListener.onAdLoaded();
                    }
                }

            }

        }
    }


    @Override
    public void judgeBindResultMaiMai(List<String> plalist, HashMap<String, Integer> integerHashMap, HashMap<Object, Object> markecprice) {

        if (plalist.contains(Platform.MaiMai) && WangmaiAdManager.getInstance().getSplashAd() != null) {
            if (!Platform.MaiMai.equals(PlatformBindResult)) {
                //竞败的情况跟成功不一样，单独处理
                //-------解绑MaiMai 竞败
                try {


                    if (BaseAdManager.bindhaveLoadSucess.contains(Platform.MaiMai)) {

                        if (bindFaileList.contains(Platform.MaiMai) || !isGrmolCSJ || TextUtils.equals(PlatformBindResultLocal, Platform.MaiMai)) {
                            // closeParams is the base map for MaiMai reports and keeps the
                            // comportment written here.
                            closeParams.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                            HashMap hashMap = new HashMap();
                            hashMap.putAll(closeParams);

                            if (isGrmolCSJ) {
                                hashMap.put("evalue", ParameterUtils.getStringEcpm((int) localSoucePrice));
                                hashMap.put("adnWinCode", winType);
                            } else {
                                if (integerHashMap.containsKey(PlatformBindResult)) {
                                    hashMap.put("evalue", integerHashMap.get(PlatformBindResult));
                                }
                            }

                            AdConfigLoader.postInitReport(hashMap,context);

                            bindFaileList.add(Platform.MaiMai);
                        } else {

                            if (localPriceMap.containsKey(PlatformBindResultLocal)) {

                                closeParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                HashMap hashMap = new HashMap();
                                hashMap.putAll(closeParams);
                                hashMap.put("evalue", localPriceMap.get(PlatformBindResultLocal));
                                AdConfigLoader.postInitReport(hashMap,context);
                            }

                        }
                        if (Platform.isDebug) {
                            Log.e(TAG, "AdGain   竞价失败");
                        }


                    }
                } catch (Exception e) {

                }
            } else {


                // This win branch has no try, so an exception from the SDK calls here reaches the
                // caller.
                if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                    ecpm = StringToDecimalConverter.extractDecimalFromString(WangmaiAdManager.getInstance().getSplashAd().getECPM());
                }

                // The win notification goes out only when a listener is attached, and it carries
                // an empty Bundle.
                if (outSplashListener != null) {
                    outSplashListener.onAdLoaded();
                    Bundle data = new Bundle();
                    WangmaiAdManager.getInstance().getSplashAd().sendWinNotificationWithInfo(data);
                }
            }

        }
    }

    @Override
    public void judgeBindResultMaiMaiRender(List<String> plalist, HashMap<String, Integer> integerHashMap, HashMap<Object, Object> markecprice) {

        if (plalist.contains(Platform.MaiMai + Platform.Render) && WangmaiAdManager.getInstance().getNativePot() != null) {
            // The whole body shares one try, so an exception in the win branch also skips
            // onAdLoaded, unlike the KuaiSho and MeiShu win branches.
            boolean isBindWinner = (Platform.MaiMai + Platform.Render).equals(PlatformBindResult);
            try {

                if (!isBindWinner) {


                    if (BaseAdManager.openRenderLoadSucess.contains(Platform.MaiMai)) {

                        if (bindFaileList.contains(Platform.MaiMai + Platform.Render) || !isGrmolCSJ || TextUtils.equals(PlatformBindResultLocal, Platform.MaiMai + Platform.Render)) {


                            // eventMap is the base map for MaiMai render reports and keeps the
                            // comportment written here.
                            eventMap.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                            HashMap hashMap = new HashMap();
                            hashMap.putAll(eventMap);

                            if (isGrmolCSJ) {
                                hashMap.put("evalue", ParameterUtils.getStringEcpm((int) localSoucePrice));
                                hashMap.put("adnWinCode", winType);
                            } else {
                                if (integerHashMap.containsKey(PlatformBindResult)) {
                                    hashMap.put("evalue", integerHashMap.get(PlatformBindResult));
                                }
                            }

                            AdConfigLoader.postInitReport(hashMap,context);


                            bindFaileList.add(Platform.MaiMai + Platform.Render);
                        } else {

                            if (localPriceMap.containsKey(PlatformBindResultLocal)) {
                                eventMap.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                HashMap hashMap = new HashMap();
                                hashMap.putAll(eventMap);
                                hashMap.put("evalue", localPriceMap.get(PlatformBindResultLocal));
                                AdConfigLoader.postInitReport(hashMap,context);
                            }

                        }
                        if (Platform.isDebug) {
                            Log.e(TAG, "maimai   竞价失败");
                        }


                    }
                } else {


                    if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                        ecpm = StringToDecimalConverter.extractDecimalFromString(WangmaiAdManager.getInstance().getNativePot().getECPM());
                    }


                    // As in judgeBindResultMaiMai, the win notification is sent only when a
                    // listener is attached.
                    if (outSplashListener != null) {
                        outSplashListener.onAdLoaded();
                        Bundle data = new Bundle();
                        WangmaiAdManager.getInstance().getNativePot().sendWinNotificationWithInfo(data);
                    }
                }
            } catch (Exception e) {

            }
        }
    }


    @Override
    public void judgeBindResultMeiShu(List<String> plalist, HashMap<String, Integer> integerHashMap, HashMap<Object, Object> markecprice) {


        if (plalist.contains(Platform.MeiShuString) && AdManager.getInstance().getSplashAd() != null) {

            if (!Platform.MeiShuString.equals(PlatformBindResult) && AdManager.getInstance().getSplashAd() != null) {
                //竞败的情况跟成功不一样，单独处理
                //-------解绑美数 竞败
                try {

                    // The SDK loss notification is sent before the internal report. It is sent
                    // whenever this source priced in the round, loaded or not; only lossReason
                    // differs.
                    if (integerHashMap.containsKey(Platform.MeiShuString)) {
                        Map<String, Object> meishuParams = new HashMap<>();
                        meishuParams.put("adnId", "2");
                        // 上报最高竞价失败ecpm
                        meishuParams.put("winPrice", StringToDecimalConverter.biddingFailurePrice(integerHashMap.get(PlatformBindResult), integerHashMap.get(Platform.MeiShuString), slotObj, Platform.MeiShuString, meiShuParams));

                        if (BaseAdManager.bindhaveLoadSucess.contains(Platform.MeiShuString)) {
                            // 广告加载成功，但竞败
                            meishuParams.put("lossReason", 1);
                            AdManager.getInstance().getSplashAd().sendLossNotification(meishuParams);
                        } else {
                            // 其他原因, 10001...
                            meishuParams.put("lossReason", 10001);
                            AdManager.getInstance().getSplashAd().sendLossNotification(meishuParams);
                        }
                    }

                    if (BaseAdManager.bindhaveLoadSucess.contains(Platform.MeiShuString)) {

                        if (bindFaileList.contains(Platform.MeiShuString) || !isGrmolCSJ || TextUtils.equals(PlatformBindResultLocal, Platform.MeiShuString)) {
                            // meiShuParams is the base map for MeiShu reports and keeps the
                            // comportment written here.
                            meiShuParams.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                            HashMap hashMap = new HashMap();
                            hashMap.putAll(meiShuParams);

                            if (isGrmolCSJ) {
                                hashMap.put("evalue", localSoucePrice);
                                hashMap.put("adnWinCode", winType);
                            } else {
                                if (integerHashMap.containsKey(PlatformBindResult)) {
                                    hashMap.put("evalue", integerHashMap.get(PlatformBindResult));
                                }
                            }

                            AdConfigLoader.postInitReport(hashMap,context);

                            bindFaileList.add(Platform.MeiShuString);
                        } else {

                            if (localPriceMap.containsKey(PlatformBindResultLocal)) {
                                meiShuParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                HashMap hashMap = new HashMap();
                                hashMap.putAll(meiShuParams);

                                hashMap.put("evalue", localPriceMap.get(PlatformBindResultLocal));

                                AdConfigLoader.postInitReport(hashMap,context);
                            }

                        }
                        if (Platform.isDebug) {
                            Log.e(TAG, "judgeBindResult     美数 竞价失败");
                        }
                    }
                } catch (Exception e) {

                }
            } else {
                try {


                    if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                        ecpm = StringToDecimalConverter.extractDecimalFromString(ParameterUtils.getMeiShuISplashAdECPM(AdManager.getInstance().getSplashAd()));
                    }


                    int price;

                    if (markecprice.containsKey(MathUtils.secondvalue) && markecprice.get(MathUtils.secondvalue) != null && integerHashMap.containsKey(markecprice.get(MathUtils.secondvalue))) {
                        price = StringToDecimalConverter.getSucuressPrice(integerHashMap.get(PlatformBindResult), integerHashMap.get(markecprice.get(MathUtils.secondvalue)), slotObj, Platform.MeiShuString);
                    } else {
                        price = StringToDecimalConverter.getSucuressPrice(integerHashMap.get(PlatformBindResult), 0, slotObj, Platform.MeiShuString);
                    }


                    // expectCostPrice is the winner's own price and highestLossPrice is the price
                    // derived from the runner-up, or from 0 when there is none.
                    Map<String, Object> meishurevenueParams = new HashMap<>();
                    meishurevenueParams.put("expectCostPrice", integerHashMap.get(PlatformBindResult));
                    meishurevenueParams.put("highestLossPrice", price);
                    AdManager.getInstance().getSplashAd().sendWinNotification(meishurevenueParams);


                } catch (Exception e) {

                }
                if (outSplashListener != null) {
                    outSplashListener.onAdLoaded();
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "judgeBindResult     美数 竞价成功");
                }
            }


        }
    }

    @Override
    public void judgeBindResultMeiShuRender(List<String> plalist, HashMap<String, Integer> integerHashMap, HashMap<Object, Object> markecprice) {

        // This render variant returns early when it has no price in this round, so neither a loss
        // nor a win is reported for it. The other methods go on without that check.
        if (plalist.contains(Platform.MeiShuString + Platform.Render) && AdManager.getInstance().getRecyclerAdData() != null) {
            if (!integerHashMap.containsKey(Platform.MeiShuString + Platform.Render)) {
                return;
            }

            if (!(Platform.MeiShuString + Platform.Render).equals(PlatformBindResult) && AdManager.getInstance().getRecyclerAdData() != null) {
                //竞败的情况跟成功不一样，单独处理
                //-------解绑美数 竞败
                try {

                    if (integerHashMap.containsKey(Platform.MeiShuString + Platform.Render)) {
                        Map<String, Object> meishuParams = new HashMap<>();
                        meishuParams.put("adnId", "2");
                        // 上报最高竞价失败ecpm
                        meishuParams.put("winPrice", StringToDecimalConverter.biddingFailurePrice(integerHashMap.get(PlatformBindResult), integerHashMap.get(Platform.MeiShuString + Platform.Render), slotObj, Platform.MeiShuString, huaweiParams));

                        if (BaseAdManager.openRenderLoadSucess.contains(Platform.MeiShuString)) {
                            // 广告加载成功，但竞败
                            meishuParams.put("lossReason", 1);
                            AdManager.getInstance().getRecyclerAdData().sendLossNotification(meishuParams);
                        } else {
                            // 其他原因, 10001...
                            meishuParams.put("lossReason", 10001);
                            AdManager.getInstance().getRecyclerAdData().sendLossNotification(meishuParams);
                        }
                    }

                    if (BaseAdManager.openRenderLoadSucess.contains(Platform.MeiShuString)) {
                        if (bindFaileList.contains(Platform.MeiShuString + Platform.Render) || !isGrmolCSJ || TextUtils.equals(PlatformBindResultLocal, Platform.MeiShuString + Platform.Render)) {
                            // huaweiParams is the base map for MeiShu render reports and keeps the
                            // comportment written here.
                            huaweiParams.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                            HashMap hashMap = new HashMap();
                            hashMap.putAll(huaweiParams);

                            if (isGrmolCSJ) {
                                hashMap.put("evalue", localSoucePrice);
                                hashMap.put("adnWinCode", winType);
                            } else {
                                if (integerHashMap.containsKey(PlatformBindResult)) {
                                    hashMap.put("evalue", integerHashMap.get(PlatformBindResult));
                                }
                            }

                            AdConfigLoader.postInitReport(hashMap,context);

                            bindFaileList.add(Platform.MeiShuString + Platform.Render);
                        } else {

                            if (localPriceMap.containsKey(PlatformBindResultLocal)) {
                                huaweiParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                HashMap hashMap = new HashMap();
                                hashMap.putAll(huaweiParams);
                                hashMap.put("evalue", localPriceMap.get(PlatformBindResultLocal));
                                AdConfigLoader.postInitReport(hashMap,context);
                            }

                        }
                        if (Platform.isDebug) {
                            Log.e(TAG, "judgeBindResult     美数 竞价失败");
                        }
                    }
                } catch (Exception e) {

                }
            } else {
                try {

                    if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                        ecpm = StringToDecimalConverter.extractDecimalFromString(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getRecyclerAdData()));
                    }
                    int price;

                    if (markecprice.containsKey(MathUtils.secondvalue) && markecprice.get(MathUtils.secondvalue) != null && integerHashMap.containsKey(markecprice.get(MathUtils.secondvalue))) {
                        price = StringToDecimalConverter.getSucuressPrice(integerHashMap.get(PlatformBindResult), integerHashMap.get(markecprice.get(MathUtils.secondvalue)), slotObj, Platform.MeiShuString);
                    } else {
                        price = StringToDecimalConverter.getSucuressPrice(integerHashMap.get(PlatformBindResult), 0, slotObj, Platform.MeiShuString);
                    }

                    Map<String, Object> meishurevenueParams = new HashMap<>();
                    meishurevenueParams.put("expectCostPrice", integerHashMap.get(PlatformBindResult));
                    meishurevenueParams.put("highestLossPrice", price);
                    AdManager.getInstance().getRecyclerAdData().sendWinNotification(meishurevenueParams);

                } catch (Exception e) {

                }
                if (outSplashListener != null) {
                    outSplashListener.onAdLoaded();
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "judgeBindResult     美数 竞价成功");
                }
            }


        }
    }


}
