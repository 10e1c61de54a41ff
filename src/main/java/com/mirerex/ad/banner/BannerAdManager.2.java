package com.mirerex.ad.banner;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import com.mirerex.ad.adManager.BaseAdManager;
import com.mirerex.ad.bean.AdConfigResult;
import com.mirerex.ad.kuaisho.KuaiShoInitManager;
import com.mirerex.ad.outlistenter.OutBannerListenter;
import com.mirerex.ad.utils.MathUtils;
import com.mirerex.ad.utils.ParameterUtils;
import com.mirerex.ad.utils.Platform;
import com.mirerex.ad.utils.StringToDecimalConverter;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import app.ad.report.AdConfigLoader;
import ad.manager.AdManager;
import ad.wangmai.WangmaiAdManager;
import ads.AdLoaderManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles the result of a banner auction. Each judgeBindResult* method covers one platform. It
 * tells that platform's SDK whether it won or lost, posts a report through AdConfigLoader, and
 * calls outBannerListenter on a win.
 */
public class BannerAdManager extends BaseAdManager {

    public static String TAG = BannerAdManager.class.getSimpleName();

    /**
     * Keyed by platform. Loss reports read it with PlatformBindResultLocal to get the local
     * winner's ecpm.
     */
    public HashMap<String, Integer> ecpmSnapshot;

    // Report parameters, one map per bidding platform
    public HashMap bannerBindMap;
    /**
     * Report maps by handler: bannerBindMap for Kuaisho, bannerLoadMap for Kuaisho render,
     * closeParams for MaiMai render, bidParams for Lite, meiShuBindMap for MeiShu and
     * bannerSlotMap for MeiShu render.
     */
    public HashMap meiShuBindMap;
    public HashMap bidParams;
    public HashMap closeParams;
    public HashMap bannerLoadMap;
    public HashMap bannerSlotMap;

    public OutBannerListenter outBannerListenter;

    public Context context;


    @Override
    public void judgeBindResultKuaisho(List<String> mRequestList, HashMap<String, Integer> binParamsHashMap, HashMap<Object, Object> secondPrice) {
        // Nothing happens unless this platform was requested and its ad object exists.
        // PlatformBindResult names the auction winner, and any other value takes the loss path.
        if (mRequestList.contains(Platform.KuaiShoString)) {
            if (KuaiShoInitManager.getInstance().getFeedAd() == null) {
                return;
            }
            if (!Platform.KuaiShoString.equals(PlatformBindResult)) {
                try {
                    // The SDK loss notice goes out whenever this platform placed a bid, even if
                    // its ad never loaded. The report below is posted only after a successful
                    // load.
                    if (binParamsHashMap.containsKey(Platform.KuaiShoString)) {
                        AdExposureFailedReason reason = new AdExposureFailedReason();
                        // The winning price reported to the losing SDK is derived from the
                        // winner's bid and this platform's own bid.
                        int secondBindValue = StringToDecimalConverter.biddingFailurePrice(binParamsHashMap.get(PlatformBindResult), binParamsHashMap.get(Platform.KuaiShoString), slotObj, Platform.KuaiShoString, bannerBindMap);
                        reason.setWinEcpm(secondBindValue);
                        reason.setAdnMaterialType(7);
                        reason.setAdnName("other");
                        reason.setAdnType(2);
                        KuaiShoInitManager.getInstance().getFeedAd().reportAdExposureFailed(2, reason);
                    }

                    if (bindhaveLoadSucess.contains(Platform.KuaiShoString)) {
                        // This condition picks one of two report shapes. The first applies while
                        // this platform is not yet in bindFaileList, isGrmolCSJ is set, and a
                        // different platform won locally. Then the loss is reported with the local
                        // winner's ecpm from ecpmSnapshot, and nothing is posted if the snapshot
                        // has no entry for it. Every other case takes the else branch.
                        if (!bindFaileList.contains(Platform.KuaiShoString) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.KuaiShoString)) {
                            if (ecpmSnapshot.containsKey(PlatformBindResultLocal)) {
                                bannerBindMap.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                HashMap<Object, Object> kshashMap = new HashMap<>();
                                // Copying into a fresh map keeps "evalue" and "adnWinCode" out of
                                // bannerBindMap. "comportment", however, is written into
                                // bannerBindMap itself and stays there for later reports.
                                kshashMap.putAll(bannerBindMap);
                                kshashMap.put("evalue", ecpmSnapshot.get(PlatformBindResultLocal));
                                AdConfigLoader.postInitReport(kshashMap, context);
                            }
                        } else {
                            // With isGrmolCSJ the report carries localSoucePrice and winType.
                            // Without it, it carries the winner's bid, or no "evalue" at all when
                            // the winner has no entry in binParamsHashMap.
                            bannerBindMap.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                            HashMap<Object, Object> kshashMap = new HashMap<>();
                            kshashMap.putAll(bannerBindMap);
                            if (isGrmolCSJ) {
                                kshashMap.put("evalue", localSoucePrice);
                                kshashMap.put("adnWinCode", winType);
                            } else {
                                if (binParamsHashMap.containsKey(PlatformBindResult)) {
                                    kshashMap.put("evalue", binParamsHashMap.get(PlatformBindResult));
                                }
                            }
                            AdConfigLoader.postInitReport(kshashMap, context);
                            // Once this platform is added here, later calls for it skip the
                            // snapshot branch above and always take this one.
                            bindFaileList.add(Platform.KuaiShoString);
                        }
                        if (Platform.isDebug)
                            Log.e(TAG, "judgeBindResult" + "     快手  竞价失败");
                    }
                } catch (Exception e) {

                }
            } else {
                try {
                    // ecpm is replaced with the SDK's own value only when getMfg() is "1".
                    // Otherwise it keeps whatever was set earlier.
                    if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                        ecpm = StringToDecimalConverter.extractDecimalFromString(KuaiShoInitManager.getInstance().getFeedAd().getECPM());
                    }
                    int secondValue = 0;
                    // The entry under MathUtils.secondvalue names another platform, and that
                    // platform's bid feeds the second price. If there is no such entry or no bid
                    // for it, the second price is computed from 0 instead.
                    if (secondPrice.containsKey(MathUtils.secondvalue) && secondPrice.get(MathUtils.secondvalue) != null && binParamsHashMap.containsKey(secondPrice.get(MathUtils.secondvalue))) {
                        secondValue = StringToDecimalConverter.getSucuressPrice(binParamsHashMap.get(PlatformBindResult), binParamsHashMap.get(secondPrice.get(MathUtils.secondvalue)), slotObj, Platform.KuaiShoString);
                    } else {
                        secondValue = StringToDecimalConverter.getSucuressPrice(binParamsHashMap.get(PlatformBindResult), 0, slotObj, Platform.KuaiShoString);
                    }
                    // The SDK receives the winning bid together with the computed second price.
                    KuaiShoInitManager.getInstance().getFeedAd().setBidEcpm(binParamsHashMap.get(PlatformBindResult), secondValue);
                } catch (Exception e) {
                }
                // The callback sits outside the try, so the host hears the ad loaded even when the
                // price calls above throw.
                if (outBannerListenter != null) {
                    outBannerListenter.onAdLoaded();
                }
                if (Platform.isDebug)
                    Log.e(TAG, "judgeBindResult" + "     快手  竞价成功");

            }
        }
    }

    @Override
    public void judgeBindResultKuaishoRender(List<String> mRequestList, HashMap<String, Integer> binParamsHashMap, HashMap<Object, Object> secondPrice) {
        // This is the render variant: it uses the key Kuaisho plus Platform.Render, the native ad,
        // and bannerLoadMap.
        if (mRequestList.contains(Platform.KuaiShoString + Platform.Render)) {
            if (KuaiShoInitManager.getInstance().getNativeAd() == null) {
                return;
            }
            if (!(Platform.KuaiShoString + Platform.Render).equals(PlatformBindResult)) {
                try {
                    if (binParamsHashMap.containsKey(Platform.KuaiShoString + Platform.Render)) {
                        AdExposureFailedReason reason = new AdExposureFailedReason();
                        int secondBindValue = StringToDecimalConverter.biddingFailurePrice(binParamsHashMap.get(PlatformBindResult), binParamsHashMap.get(Platform.KuaiShoString + Platform.Render), slotObj, Platform.KuaiShoString, bannerLoadMap);
                        reason.setWinEcpm(secondBindValue);
                        reason.setAdnMaterialType(7);
                        reason.setAdnName("other");
                        reason.setAdnType(2);
                        KuaiShoInitManager.getInstance().getNativeAd().reportAdExposureFailed(2, reason);
                    }

                    // The load-success set is keyed by the bare platform name. bindFaileList and
                    // mRequestList use the name plus Platform.Render.
                    if (openRenderLoadSucess.contains(Platform.KuaiShoString)) {
                        if (!bindFaileList.contains(Platform.KuaiShoString + Platform.Render) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.KuaiShoString + Platform.Render)) {
                            if (ecpmSnapshot.containsKey(PlatformBindResultLocal)) {
                                bannerLoadMap.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                HashMap<Object, Object> kshashMap = new HashMap<>();
                                kshashMap.putAll(bannerLoadMap);
                                kshashMap.put("evalue", ecpmSnapshot.get(PlatformBindResultLocal));
                                AdConfigLoader.postInitReport(kshashMap, context);
                            }
                        } else {
                            bannerLoadMap.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                            HashMap<Object, Object> kshashMap = new HashMap<>();
                            kshashMap.putAll(bannerLoadMap);
                            if (isGrmolCSJ) {
                                kshashMap.put("evalue", localSoucePrice);
                                kshashMap.put("adnWinCode", winType);
                            } else {
                                if (binParamsHashMap.containsKey(PlatformBindResult)) {
                                    kshashMap.put("evalue", binParamsHashMap.get(PlatformBindResult));
                                }
                            }
                            AdConfigLoader.postInitReport(kshashMap, context);
                            bindFaileList.add(Platform.KuaiShoString + Platform.Render);
                        }
                        if (Platform.isDebug)
                            Log.e(TAG, "judgeBindResult" + "     快手自渲染 竞价失败");
                    }

                } catch (Exception e) {

                }
            } else {
                try {
                    if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                        ecpm = StringToDecimalConverter.extractDecimalFromString(KuaiShoInitManager.getInstance().getNativeAd().getECPM());
                    }
                    int secondValue = 0;
                    // A runner-up entry counts only when its bid is non-null. Otherwise the second
                    // price is computed from 0.
                    if (secondPrice.containsKey(MathUtils.secondvalue) && secondPrice.get(MathUtils.secondvalue) != null && binParamsHashMap.get(secondPrice.get(MathUtils.secondvalue)) != null) {
                        secondValue = StringToDecimalConverter.getSucuressPrice(binParamsHashMap.get(PlatformBindResult), binParamsHashMap.get(secondPrice.get(MathUtils.secondvalue)), slotObj, Platform.KuaiShoString);
                    } else {
                        secondValue = StringToDecimalConverter.getSucuressPrice(binParamsHashMap.get(PlatformBindResult), 0, slotObj, Platform.KuaiShoString);
                    }

                    KuaiShoInitManager.getInstance().getNativeAd().setBidEcpm(binParamsHashMap.get(PlatformBindResult), secondValue);
                } catch (Exception e) {
                }
                if (outBannerListenter != null) {
                    outBannerListenter.onAdLoaded();
                }
                if (Platform.isDebug)
                    Log.e(TAG, "judgeBindResult" + "     快手自渲染 竞价成功");
            }
        }
    }

    @Override
    public void judgeBindResultMaiMaiRender(List<String> mRequestList, HashMap<String, Integer> binParamsHashMap, HashMap<Object, Object> secondPrice) {
        if (mRequestList.contains(Platform.MaiMai + Platform.Render)) {
            if (WangmaiAdManager.getInstance().getNativePot() == null) {
                return;
            }
            if (!(Platform.MaiMai + Platform.Render).equals(PlatformBindResult)) {
                try {
                    // This platform gets no SDK loss notice here; only the report is posted, and
                    // only after a successful load.
                    if (openRenderLoadSucess.contains(Platform.MaiMai)) {
                        if (!bindFaileList.contains(Platform.MaiMai + Platform.Render) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.MaiMai + Platform.Render)) {
                            if (ecpmSnapshot.containsKey(PlatformBindResultLocal)) {
                                closeParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                HashMap<Object, Object> kshashMap = new HashMap<>();
                                kshashMap.putAll(closeParams);
                                kshashMap.put("evalue", ecpmSnapshot.get(PlatformBindResultLocal));
                                AdConfigLoader.postInitReport(kshashMap, context);
                            }
                        } else {
                            closeParams.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                            HashMap<Object, Object> kshashMap = new HashMap<>();
                            kshashMap.putAll(closeParams);
                            if (isGrmolCSJ) {
                                // The (int) cast narrows localSoucePrice before formatting, so any
                                // fraction is dropped. The Kuaisho handlers post localSoucePrice
                                // as it is.
                                kshashMap.put("evalue", ParameterUtils.getStringEcpm((int) localSoucePrice));
                                kshashMap.put("adnWinCode", winType);
                            } else {
                                if (binParamsHashMap.containsKey(PlatformBindResult)) {
                                    kshashMap.put("evalue", binParamsHashMap.get(PlatformBindResult));
                                }
                            }
                            AdConfigLoader.postInitReport(kshashMap, context);
                            bindFaileList.add(Platform.MaiMai + Platform.Render);
                        }
                        if (Platform.isDebug)
                            Log.e(TAG, "maimai自渲染   竞价失败");
                    }

                } catch (Exception e) {
                }
            } else {
                try {
                    //竞赢
                    if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                        ecpm = StringToDecimalConverter.extractDecimalFromString(WangmaiAdManager.getInstance().getNativePot().getECPM());
                    }
                } catch (Exception e) {
                }
                if (outBannerListenter != null) {
                    outBannerListenter.onAdLoaded();
                    Bundle bundle = new Bundle();
                    // The win notification is inside the listener check, so it is sent only when a
                    // listener is set. It carries an empty Bundle.
                    WangmaiAdManager.getInstance().getNativePot().sendWinNotificationWithInfo(bundle);
                }

            }
        }
    }

    /**
     * The Lite platform gets no SDK win or loss notice. A loss is only reported, and a win only
     * updates ecpm and calls the listener.
     */
    public void judgeBindResultLite(List<String> mRequestList, HashMap<String, Integer> binParamsHashMap, HashMap<Object, Object> secondPrice) {
        if (mRequestList.contains(Platform.Lite)) {
            if (AdLoaderManager.getInstance().getBannerAd() == null) {
                return;
            }
            if (!Platform.Lite.equals(PlatformBindResult)) {
                try {
                    if (bindhaveLoadSucess.contains(Platform.Lite)) {
                        if (!bindFaileList.contains(Platform.Lite) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.Lite)) {
                            if (ecpmSnapshot.containsKey(PlatformBindResultLocal)) {
                                bidParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                HashMap<Object, Object> kshashMap = new HashMap<>();
                                kshashMap.putAll(bidParams);
                                kshashMap.put("evalue", ecpmSnapshot.get(PlatformBindResultLocal));
                                AdConfigLoader.postInitReport(kshashMap, context);
                            }
                        } else {
                            bidParams.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                            HashMap<Object, Object> kshashMap = new HashMap<>();
                            kshashMap.putAll(bidParams);
                            if (isGrmolCSJ) {
                                kshashMap.put("evalue", ParameterUtils.getStringEcpm((int) localSoucePrice));
                                kshashMap.put("adnWinCode", winType);
                            } else {
                                if (binParamsHashMap.containsKey(PlatformBindResult)) {
                                    kshashMap.put("evalue", binParamsHashMap.get(PlatformBindResult));
                                }
                            }
                            AdConfigLoader.postInitReport(kshashMap, context);
                            bindFaileList.add(Platform.Lite);
                        }
                        if (Platform.isDebug)
                            Log.e(TAG, "menta" + "   竞价失败");
                    }

                } catch (Exception e) {
                }
            } else {
                if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                    // If getEcpm() returns a fraction, the cast truncates it, e.g. 35.7 becomes
                    // "35".
                    ecpm = "" + (int) AdLoaderManager.getInstance().getBannerAd().getEcpm();
                }

                if (outBannerListenter != null) {
                    outBannerListenter.onAdLoaded();
                }
            }
        }
    }

    @Override
    public void judgeBindResultMeiShu(List<String> mRequestList, HashMap<String, Integer> map, HashMap<Object, Object> secondPrice) {
        if (mRequestList.contains(Platform.MeiShuString)) {
            if (AdManager.getInstance().getBannerAd() == null) {
                return;
            }
            // The loss notice to this SDK is a map carrying adnId, winPrice and lossReason.
            if (!Platform.MeiShuString.equals(PlatformBindResult)) {
                try {
                    if (map.containsKey(Platform.MeiShuString)) {

                        Map<String, Object> failMap = new HashMap<String, Object>();
                        failMap.put("adnId", "2");
                        failMap.put("winPrice", StringToDecimalConverter.biddingFailurePrice(map.get(PlatformBindResult), map.get(Platform.MeiShuString), slotObj, Platform.MeiShuString, meiShuBindMap));
                        // The loss reason sent to the SDK depends on whether this platform's ad
                        // had loaded.
                        if (bindhaveLoadSucess.contains(Platform.MeiShuString)) {
                            failMap.put("lossReason", 1);
                        } else {
                            failMap.put("lossReason", 10001);
                        }
                        AdManager.getInstance().getBannerAd().sendLossNotification(failMap);
                    }

                    if (bindhaveLoadSucess.contains(Platform.MeiShuString)) {
                        if (!bindFaileList.contains(Platform.MeiShuString) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.MeiShuString)) {
                            if (ecpmSnapshot.containsKey(PlatformBindResultLocal)) {
                                meiShuBindMap.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                HashMap<Object, Object> kshashMap = new HashMap<>();
                                kshashMap.putAll(meiShuBindMap);
                                kshashMap.put("evalue", ecpmSnapshot.get(PlatformBindResultLocal));
                                AdConfigLoader.postInitReport(kshashMap, context);
                            }
                        } else {
                            meiShuBindMap.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                            HashMap<Object, Object> kshashMap = new HashMap<>();
                            kshashMap.putAll(meiShuBindMap);
                            if (isGrmolCSJ) {
                                kshashMap.put("evalue", ParameterUtils.getStringEcpm((int) localSoucePrice));
                                kshashMap.put("adnWinCode", winType);
                            } else {
                                if (map.containsKey(PlatformBindResult)) {
                                    kshashMap.put("evalue", ParameterUtils.getStringEcpm(map.get(PlatformBindResult)));
                                }
                            }
                            AdConfigLoader.postInitReport(kshashMap, context);
                            bindFaileList.add(Platform.MeiShuString);
                        }
                    }

                    // This log sits outside the load check, so it runs for every loss.
                    if (Platform.isDebug)
                        Log.e(TAG, "judgeBindResult" + "     没数  竞价失败");

                } catch (Exception e) {
                }


            } else {
                if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                    ecpm = StringToDecimalConverter.extractDecimalFromString(ParameterUtils.getMeiShuiIBannerAdECPM(AdManager.getInstance().getBannerAd()));
                }
                // The listener fires before the win notification is built. It has therefore
                // already been delivered if the price lookup below throws.
                if (outBannerListenter != null) {
                    outBannerListenter.onAdLoaded();
                }
                int secondValue = 0;
                if (secondPrice.containsKey(MathUtils.secondvalue) && secondPrice.get(MathUtils.secondvalue) != null && map.get(secondPrice.get(MathUtils.secondvalue)) != null) {
                    secondValue = StringToDecimalConverter.getSucuressPrice(map.get(PlatformBindResult), map.get(secondPrice.get(MathUtils.secondvalue)), slotObj, Platform.MeiShuString);
                } else {
                    secondValue = StringToDecimalConverter.getSucuressPrice(map.get(PlatformBindResult), 0, slotObj, Platform.MeiShuString);
                }
                Map<String, Object> winVaule = new HashMap();
                // expectCostPrice is the winning bid and highestLossPrice is the derived second
                // price. For example, a win at 500 with another bid of 300 sends 500, plus
                // whatever getSucuressPrice derives from 500 and 300.
                winVaule.put("expectCostPrice", map.get(PlatformBindResult));
                winVaule.put("highestLossPrice", secondValue);
                AdManager.getInstance().getBannerAd().sendWinNotification(winVaule);
                if (Platform.isDebug)
                    Log.e(TAG, "judgeBindResult" + "     没数  竞价成功");
            }
        }

    }

    @Override
    public void judgeBindResultMeiShuRender(List<String> mRequestList, HashMap<String, Integer> map, HashMap<Object, Object> secondPrice) {
        if (mRequestList.contains(Platform.MeiShuString + Platform.Render)) {
            if (AdManager.getInstance().getNativeAd() == null) {
                return;
            }
            // A loss here runs only while the native ad exists; otherwise control falls to the win
            // branch.
            if (!(Platform.MeiShuString + Platform.Render).equals(PlatformBindResult) && AdManager.getInstance().getNativeAd() != null) {
                try {
                    if (map.containsKey(Platform.MeiShuString + Platform.Render)) {
                        Map<String, Object> failMap = new HashMap<String, Object>();
                        failMap.put("adnId", "2");
                        failMap.put("winPrice", StringToDecimalConverter.biddingFailurePrice(map.get(PlatformBindResult), map.get(Platform.MeiShuString + Platform.Render), slotObj, Platform.MeiShuString, bannerSlotMap));
                        if (openRenderLoadSucess.contains(Platform.MeiShuString)) {
                            failMap.put("lossReason", 1);
                            AdManager.getInstance().getNativeAd().sendLossNotification(failMap);
                        } else {
                            failMap.put("lossReason", 10001);
                            AdManager.getInstance().getNativeAd().sendLossNotification(failMap);
                        }
                        AdManager.getInstance().getNativeAd().sendLossNotification(failMap);
                    }

                    if (openRenderLoadSucess.contains(Platform.MeiShuString)) {
                        if (!bindFaileList.contains(Platform.MeiShuString + Platform.Render) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.MeiShuString + Platform.Render)) {
                            if (ecpmSnapshot.containsKey(PlatformBindResultLocal)) {
                                bannerSlotMap.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                HashMap<Object, Object> kshashMap = new HashMap<>();
                                kshashMap.putAll(bannerSlotMap);
                                kshashMap.put("evalue", ecpmSnapshot.get(PlatformBindResultLocal));
                                AdConfigLoader.postInitReport(kshashMap, context);
                            }
                        } else {
                            bannerSlotMap.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                            HashMap<Object, Object> kshashMap = new HashMap<>();
                            kshashMap.putAll(bannerSlotMap);
                            if (isGrmolCSJ) {
                                kshashMap.put("evalue", localSoucePrice);
                                kshashMap.put("adnWinCode", winType);
                            } else {
                                if (map.containsKey(PlatformBindResult)) {
                                    kshashMap.put("evalue", map.get(PlatformBindResult));
                                }
                            }
                            AdConfigLoader.postInitReport(kshashMap, context);
                            bindFaileList.add(Platform.MeiShuString + Platform.Render);
                        }
                        if (Platform.isDebug)
                            Log.e(TAG, "judgeBindResult" + "     美数 竞价失败");
                    }

                } catch (Exception e) {
                }

            } else {
                try {
                    int secondValue = 0;
                    if (secondPrice.containsKey(MathUtils.secondvalue) && secondPrice.get(MathUtils.secondvalue) != null && map.get(secondPrice.get(MathUtils.secondvalue)) != null) {
                        secondValue = StringToDecimalConverter.getSucuressPrice(map.get(PlatformBindResult), map.get(secondPrice.get(MathUtils.secondvalue)), slotObj, Platform.MeiShuString);
                    } else {
                        secondValue = StringToDecimalConverter.getSucuressPrice(map.get(PlatformBindResult), 0, slotObj, Platform.MeiShuString);
                    }
                    Map<String, Object> winVaule = new HashMap();
                    winVaule.put("expectCostPrice", map.get(PlatformBindResult));
                    winVaule.put("highestLossPrice", secondValue);
                    // Here the win notification is sent before ecpm is read and before the
                    // listener. The listener still fires if either step throws, because it sits
                    // outside the try.
                    AdManager.getInstance().getNativeAd().sendWinNotification(winVaule);
                    if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                        ecpm = StringToDecimalConverter.extractDecimalFromString(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd()));
                    }
                } catch (Exception e) {
                }
                if (outBannerListenter != null) {
                    outBannerListenter.onAdLoaded();
                }
                if (Platform.isDebug)
                    Log.e(TAG, "judgeBindResult" + "     美数 竞价成功");
            }

        }


    }


}
