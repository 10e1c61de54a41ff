package com.mirerex.ad.halfscreen;

import adgain.AdGainManager;
import android.content.Context;
import android.text.TextUtils;
import ad.manager.AdManager;
import ad.octopus.OctopusAdManager;
import ad.vlion.VlionAdManager;
import ad.wangmai.WangmaiAdManager;
import app.ad.report.AdConfigLoader;
import com.mirerex.ad.adManager.BaseAdManager;
import com.mirerex.ad.adManager.StrategyCallback;
import com.mirerex.ad.bean.AdConfigResult;
import com.mirerex.ad.kuaisho.KuaiShoInitManager;
import com.mirerex.ad.outlistenter.OutHalfScreenListenter;
import com.mirerex.ad.sdkmanager.SdkInitManager;
import com.mirerex.ad.utils.AdAllConfig;
import com.mirerex.ad.utils.MathUtils;
import com.mirerex.ad.utils.ParameterUtils;
import com.mirerex.ad.utils.Platform;
import com.mirerex.ad.utils.StringToDecimalConverter;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;
import sigmob.SigmobInitManager;
import ads.AdLoaderManager;

/**
 * This class loads half-screen ads from several platforms, binds the highest price and sends win
 * and loss notices. It shows only the bound platform's ad.
 */
public class HalfAdManager extends BaseAdManager {
    public static String TAG = "HalfAdManager";
    public static HalfAdManager instance;
    public OutHalfScreenListenter outListener;
    // copy of the ecpm map taken before the self-render prices are added
    public HashMap<String, Integer> bidPriceMap;
    public HashMap tencentReportParams;
    public HashMap baiduReportParams;
    public HashMap kuaishoReportParams;
    public HashMap sigmobReportParams;
    public HashMap octopusReportParams;
    public HashMap meishuReportParams;
    public HashMap closeParams;
    public HashMap maimaiReportParams;
    public HashMap mentaReportParams;
    public HashMap liteReportParams;
    public HashMap kuaishoRenderReportParams;
    public HashMap meishuRenderReportParams;
    public HashMap exposureParams;
    public HashMap maimaiRenderReportParams;
    public HashMap mentaRenderReportParams;
    public HashMap octopusRenderReportParams;
    public HashMap tencentRenderReportParams;
    public HashMap baiduRenderReportParams;
    /**
     * This map is rebuilt on every judgeBindResult. Keys are platform types, and self-render keys
     * carry the Platform.Render suffix.
     */
    public HashMap<String, Integer> ecpmByPlatform;
    public boolean exposureReported = false;
    public boolean closeReported = false;
    public boolean completeReported = false;
    public double adPrice = 0.0;
    public Context context;

    public HalfAdManager(Context context) {
        this.context = context;
    }

    // 初始化
    public void initHalf(Context context, AdAllConfig adAllConfig) {
        // The instance is a reused singleton, so the report flags and isGrmolCSJ must be cleared
        // before each load. Otherwise one load's state leaks into the next.
        closeReported = false;
        exposureReported = false;
        completeReported = false;
        isGrmolCSJ = false;
        // Only null is rejected. An empty unit id still reaches the strategy.
        if (adAllConfig.getAdUnitId() == null) {
            if (outListener != null) {
                outListener.onError(Platform.MissingParameter, Platform.MissingParameterTip);
            }
            return;
        }
        // The load stops when no platform SDK has been initialized.
        if (SdkInitManager.initSDK.size() == 0) {
            if (outListener != null) {
                outListener.onError(Platform.notInitSDKCode, Platform.notInitSDK);
            }
            return;
        }

        hashMapLog.put("platformAdCode", adAllConfig.getAdUnitId());
        // adType 5 and the remark tag these log entries as half-screen loads.
        hashMapLog.put("adType", 5);

        hashMapLog.put("remaker", "半屏");
        strategyExecution(context, adAllConfig, new StrategyCallback() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                if (outListener != null) {
                    outListener.onError(errorCode, errorMessage);
                }
                return;
            }
        });

    }

    /**
     * This is true only after the exposure report has been sent for the current load.
     */
    public boolean isAdShow() {
        return exposureReported;
    }

    @Override
    public void judgeBindResult() {
        List<String> listBid = slotObj.getBinding().stream().map(AdConfigResult.Binding::getType).collect(Collectors.toList());
        ecpmByPlatform = new HashMap<>();
        ecpmKuaisho();
        ecpmSigmob();
        ecpmOctopus();
        ecpmMeishu();
        ecpmAdx();
        ecpmMaiMai();
        ecpmMenta();
        ecpmLite();
        // Render prices are added to ecpmByPlatform only after this copy, so bidPriceMap never
        // holds a key ending in Platform.Render. The fallback reports that read bidPriceMap
        // therefore send nothing when PlatformBindResultLocal names a self-render entry.
        bidPriceMap = new HashMap<>();
        bidPriceMap.putAll(ecpmByPlatform);
        if (TextUtils.equals(slotObj.getOpenRender(), "1")) {
            // Self-render types get the Platform.Render suffix, so they never collide with the
            // same platform's interstitial entry in listBid or ecpmByPlatform.
            listBid.addAll(slotObj.getSelfRenderBidObj().stream().map(bid -> bid.getType() + Platform.Render).collect(Collectors.toList()));
            ecpmSelfKuaisho();
            ecpmSelfMeiShu();
            ecpmSelfAdGain();
            ecpmSelfMaiMai();
            ecpmSelfMenta();
            ecpmSelfOctopus();
        }
        // The key under MathUtils.firstvalue becomes the bound platform. The key under
        // MathUtils.secondvalue is used only to look up the runner-up price for the win notice.
        HashMap<Object, Object> hashMap = MathUtils.getTopTwoKeys(ecpmByPlatform);
        // Both fields start equal. The loss branches compare against PlatformBindResultLocal and
        // read prices through PlatformBindResult.
        PlatformBindResult = (String) hashMap.get(MathUtils.firstvalue);
        PlatformBindResultLocal = (String) hashMap.get(MathUtils.firstvalue);
        // Every judge method runs for every round. Each acts only if its type is in listBid and
        // its ad object exists. The one matching PlatformBindResult sends a win notice and the
        // others send loss notices and reports.
        judgeBindResultKuaisho(listBid, ecpmByPlatform, hashMap);
        judgeBindResultSigmob(listBid, ecpmByPlatform, hashMap);
        judgeBindResultOctopus(listBid, ecpmByPlatform, hashMap);
        judgeBindResultMeiShu(listBid, ecpmByPlatform, hashMap);
        judgeBindResultAdGin(listBid, ecpmByPlatform, hashMap);
        judgeBindResultMaiMai(listBid, ecpmByPlatform, hashMap);
        judgeBindResultMenta(listBid, ecpmByPlatform, hashMap);
        judgeBindResultLite(listBid, ecpmByPlatform, hashMap);
        judgeBindResultKuaishoRender(listBid, ecpmByPlatform, hashMap);
        judgeBindResultAdGinRender(listBid, ecpmByPlatform, hashMap);
        judgeBindResultMaiMaiRender(listBid, ecpmByPlatform, hashMap);
        judgeBindResultMeiShuRender(listBid, ecpmByPlatform, hashMap);
        judgeBindResultMentaRender(listBid, ecpmByPlatform, hashMap);
        judgeBindResultOctopusRender(listBid, ecpmByPlatform, hashMap);
    }

    @Override
    public void judgeBindResultAdGin(List<String> listBid, HashMap<String, Integer> priceList, HashMap<Object, Object> HashMapbId) {
        if (listBid.contains(Platform.AdGain) && (AdGainManager.getInstance().getInterstitialAd() != null)) {
            if ((Platform.AdGain).equals(PlatformBindResult)) {
                if (AdGainManager.getInstance().getInterstitialAd() != null) {
                    // With mfg "1", ecpm is replaced by the interstitial's own bid price.
                    if (slotObj.getMfg().equals("1")) {
                        ecpm = StringToDecimalConverter.extractDecimalFromString(AdGainManager.getInstance().getInterstitialAd().getBidPrice());
                    }
                    try {
                        int secondPrice = 0;
                        // The runner-up price is the second key's entry in priceList, or 0 when
                        // there is no second key or it has no price. For example, a winner at 500
                        // and a runner-up at 300 pass (500, 300), while a lone bidder passes (500,
                        // 0).
                        if (HashMapbId.containsKey(MathUtils.secondvalue) && HashMapbId.get(MathUtils.secondvalue) != null) {
                            if (priceList.containsKey(HashMapbId.get(MathUtils.secondvalue))) {
                                secondPrice = StringToDecimalConverter.getSucuressPrice(priceList.get(PlatformBindResult), priceList.get(HashMapbId.get(MathUtils.secondvalue)), slotObj, Platform.AdGain);
                            } else {
                                secondPrice = StringToDecimalConverter.getSucuressPrice(priceList.get(PlatformBindResult), 0, slotObj, Platform.AdGain);
                            }
                        } else {
                            secondPrice = StringToDecimalConverter.getSucuressPrice(priceList.get(PlatformBindResult), 0, slotObj, Platform.AdGain);
                        }
                        HashMap winInformation = new HashMap();
                        winInformation.put("highestLossPrice", secondPrice);
                        AdGainManager.getInstance().getInterstitialAd().sendWinNotification(winInformation);

                    } catch (Exception e) {
                    }

                    if (outListener != null)
                        outListener.onAdLoaded();
                }
            } else {
                // A loss is handled only if AdGain actually loaded in this round. A null ad or a
                // missing load skips both the notice and the report.
                if (AdGainManager.getInstance().getInterstitialAd() != null && BaseAdManager.bindhaveLoadSucess.contains(Platform.AdGain)) {
                    try {
                        // No loss notice goes out when AdGain has no price in this round's map.
                        if (priceList.containsKey(Platform.AdGain)) {
                            HashMap lossInformation = new HashMap();
                            lossInformation.put("winPrice", StringToDecimalConverter.biddingFailurePrice(priceList.get(PlatformBindResult), priceList.get(Platform.AdGain), slotObj, Platform.AdGain, closeParams));
                            lossInformation.put("thirdMediation", "其他");
                            AdGainManager.getInstance().getInterstitialAd().sendLossNotification(lossInformation);

                        }

                    } catch (Exception e) {
                    }
                    // A failure report goes out when AdGain is already in bindFaileList, when
                    // isGrmolCSJ is false, or when AdGain was itself the local top entry. Once
                    // AdGain is added below, later rounds always take this branch.
                    if (bindFaileList.contains(Platform.AdGain) || !isGrmolCSJ || TextUtils.equals(PlatformBindResultLocal, Platform.AdGain)) {
                        // This writes into the shared closeParams, so the chosen comportment stays
                        // in it for later reports. The evalue and adnWinCode below go into a copy
                        // only.
                        closeParams.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                        HashMap hashMap = new HashMap();
                        hashMap.putAll(closeParams);
                        if (isGrmolCSJ) {
                            hashMap.put("evalue", localSoucePrice);
                            hashMap.put("adnWinCode", winType);
                        } else if (priceList.containsKey(PlatformBindResult)) {
                            hashMap.put("evalue", priceList.get(PlatformBindResult));
                        }
                        AdConfigLoader.postInitReport(hashMap, context);
                        bindFaileList.add(Platform.AdGain);
                    } else {
                        // Reached only when isGrmolCSJ is true, AdGain has not failed before and
                        // the local top entry is another platform. It reports that platform's
                        // pre-render price.
                        if (bidPriceMap.containsKey(PlatformBindResultLocal)) {
                            closeParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                            HashMap hashMap = new HashMap();
                            hashMap.putAll(closeParams);
                            hashMap.put("evalue", bidPriceMap.get(PlatformBindResultLocal));
                            AdConfigLoader.postInitReport(hashMap, context);
                        }
                    }
                }

            }
        }

    }

    @Override
    public void judgeBindResultAdGinRender(List<String> listBid, HashMap<String, Integer> priceList, HashMap<Object, Object> HashMapbId) {
        if (listBid.contains(Platform.AdGain + Platform.Render) && (AdGainManager.getInstance().getNativeAd() != null)) {
            if ((Platform.AdGain + Platform.Render).equals(PlatformBindResult)) {
                if (slotObj != null && slotObj.getMfg() != null) {
                    if (slotObj.getMfg().equals("1")) {
                        ecpm = StringToDecimalConverter.extractDecimalFromString(AdGainManager.getInstance().getNativeAd().getPrice());
                    }
                }
                // Unlike the interstitial path, onAdLoaded fires before the win notice is sent.
                if (outListener != null) {
                    outListener.onAdLoaded();
                }
                try {
                    int secondPrice = 0;
                    if (HashMapbId.containsKey(MathUtils.secondvalue) && HashMapbId.get(MathUtils.secondvalue) != null) {
                        if (priceList.containsKey(HashMapbId.get(MathUtils.secondvalue))) {
                            secondPrice = StringToDecimalConverter.getSucuressPrice(priceList.get(PlatformBindResult), priceList.get(HashMapbId.get(MathUtils.secondvalue)), slotObj, Platform.AdGain);
                        } else {
                            secondPrice = StringToDecimalConverter.getSucuressPrice(priceList.get(PlatformBindResult), 0, slotObj, Platform.AdGain);
                        }
                    } else {
                        secondPrice = StringToDecimalConverter.getSucuressPrice(priceList.get(PlatformBindResult), 0, slotObj, Platform.AdGain);
                    }
                    HashMap winInformation = new HashMap();
                    winInformation.put("highestLossPrice", secondPrice);
                    AdGainManager.getInstance().getNativeAd().sendWinNotification(winInformation);

                } catch (Exception e) {
                }

            } else {
                try {
                    // The inner try lets a failing loss notice skip straight to the report. The
                    // outer try also swallows report errors.
                    try {
                        if (priceList.containsKey(Platform.AdGain + Platform.Render)) {
                            HashMap lossInformation = new HashMap();
                            lossInformation.put("winPrice", StringToDecimalConverter.biddingFailurePrice(priceList.get(PlatformBindResult), priceList.get(Platform.AdGain + Platform.Render), slotObj, Platform.AdGain, exposureParams));
                            lossInformation.put("thirdMediation", "其他");
                            AdGainManager.getInstance().getNativeAd().sendLossNotification(lossInformation);

                        }

                    } catch (Exception e) {
                    }
                    // The loss notice above needs only a native ad object. The report needs the
                    // self-render load to have succeeded.
                    if (openRenderLoadSucess.contains(Platform.AdGain)) {
                        if (bindFaileList.contains(Platform.AdGain + Platform.Render) || !isGrmolCSJ || TextUtils.equals(PlatformBindResultLocal, Platform.AdGain + Platform.Render)) {
                            exposureParams.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                            HashMap hashMap = new HashMap();
                            hashMap.putAll(exposureParams);
                            if (isGrmolCSJ) {
                                hashMap.put("evalue", localSoucePrice);
                                hashMap.put("adnWinCode", winType);
                            } else if (priceList.containsKey(PlatformBindResult)) {
                                hashMap.put("evalue", priceList.get(PlatformBindResult));
                            }
                            AdConfigLoader.postInitReport(hashMap, context);
                            bindFaileList.add(Platform.AdGain + Platform.Render);
                        } else {
                            if (bidPriceMap.containsKey(PlatformBindResultLocal)) {
                                exposureParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                HashMap hashMap = new HashMap();
                                hashMap.putAll(exposureParams);
                                hashMap.put("evalue", bidPriceMap.get(PlatformBindResultLocal));
                                AdConfigLoader.postInitReport(hashMap, context);
                            }
                        }
                    }
                } catch (Exception e) {
                }


            }
        }

    }

    /**
     * The AdGain interstitial price enters the auction only if it loaded in this round.
     */
    private void ecpmAdx() {
        if (bindhaveLoadSucess.contains(Platform.AdGain) && AdGainManager.getInstance().getInterstitialAd() != null) {
            ecpmByPlatform.put(Platform.AdGain, AdGainManager.getInstance().getInterstitialAd().getBidPrice());
        }
    }

    private void ecpmMeishu() {
        if (bindhaveLoadSucess.contains(Platform.MeiShuString) && AdManager.getInstance().getInterstitialAd() != null) {
            ecpmByPlatform.put(Platform.MeiShuString, ParameterUtils.getMeiShuiInterstitialAdECPM(AdManager.getInstance().getInterstitialAd()));
        }
    }

    /**
     * This entry is priced only when the self-render load succeeded. It uses the render key, so it
     * competes separately from the interstitial.
     */
    private void ecpmSelfKuaisho() {
        if (openRenderLoadSucess.contains(Platform.KuaiShoString) && KuaiShoInitManager.getInstance().getNativeAd() != null
                && KuaiShoInitManager.getInstance().getNativeAd() != null) {
            ecpmByPlatform.put(Platform.KuaiShoString + Platform.Render, KuaiShoInitManager.getInstance().getNativeAd().getECPM());
        }
    }

    private void ecpmSelfMaiMai() {
        if (openRenderLoadSucess.contains(Platform.MaiMai) && WangmaiAdManager.getInstance().getNativeAd() != null
                && WangmaiAdManager.getInstance().getNativeAd() != null) {
            ecpmByPlatform.put(Platform.MaiMai + Platform.Render, WangmaiAdManager.getInstance().getNativeAd().getECPM());
        }
    }

    /**
     * Only the first caller's context is kept. Later calls return the existing instance and ignore
     * their argument.
     */
    public static synchronized HalfAdManager getInstance(Context context) {
        if (instance == null) {
            instance = new HalfAdManager(context);
        }
        return instance;
    }

    public void ShowHalf(Context context, AdAllConfig adAllConfig) {
        // A stored local config overrides the caller's volume setting.
        if (configLocal != null) {
            adAllConfig.setVolume(configLocal.isVolume());
        }
        // Tencent and Baidu winners fall through silently, with no error and no show.
        if (PlatformBindResult == Platform.TencentString
                || TextUtils.equals(PlatformBindResult, Platform.TencentString + Platform.Render) || TextUtils.equals(PlatformBindResult, Platform.BaiduString)) {
            // Tencent and Baidu ads are not shown from here

        } else if (PlatformBindResult == Platform.KuaiShoString) {
            KuaiShoInitManager.getInstance().showInterstitialAd(context, adAllConfig);
        } else if (TextUtils.equals(PlatformBindResult, Platform.KuaiShoString + Platform.Render)) {
            KuaiShoInitManager.getInstance().showNativeAd(context, adAllConfig);
        } else if (PlatformBindResult == Platform.SigmobString) {
            SigmobInitManager.getInstance().showInterstitialAd(context, adAllConfig);
        } else if (PlatformBindResult == Platform.OctopusCodeStrng) {
            OctopusAdManager.getInstance().showFullScreenAd(context);
        } else if (TextUtils.equals(PlatformBindResult, Platform.OctopusCodeStrng + Platform.Render)) {
            OctopusAdManager.getInstance().showNativeAd(context, adAllConfig);
        } else if (PlatformBindResult == Platform.MeiShuString) {
            AdManager.getInstance().showInterstitialAd(context);
        } else if (TextUtils.equals(PlatformBindResult, Platform.MeiShuString + Platform.Render)) {
            AdManager.getInstance().showNativeAd(context, adAllConfig);
        } else if (PlatformBindResult == Platform.AdGain) {
            AdGainManager.getInstance().showInterstitialAd(context, adAllConfig);
        } else if (TextUtils.equals(PlatformBindResult, Platform.AdGain + Platform.Render)) {
            AdGainManager.getInstance().showNativeAd(context, adAllConfig);
        } else if (PlatformBindResult == Platform.MaiMai) {
            WangmaiAdManager.getInstance().presentInterstitial(context);
        } else if (TextUtils.equals(PlatformBindResult, Platform.MaiMai + Platform.Render)) {
            WangmaiAdManager.getInstance().showNativeAd(context, adAllConfig);
        } else if (TextUtils.equals(PlatformBindResult, Platform.Menta + Platform.Render)) {
            VlionAdManager.getInstance().showNativeAd(context, adAllConfig);
        } else if (PlatformBindResult == Platform.Menta) {
            VlionAdManager.getInstance().showInterstitialAd(context);
        } else if (PlatformBindResult == Platform.Lite) {
            AdLoaderManager.getInstance().showInterstitialAd(context);
        } else {
            if (outListener != null) {
                outListener.onError(Platform.adNotloaded, Platform.adNotloadedTip);
            }
        }
    }

    public void destroyAd() {
        try {
            // The listener is dropped first so that no callback reaches the caller during
            // teardown.
            if (outListener != null) {
                outListener = null;
            }
            // Every platform is torn down, not only the bound one.
            OctopusAdManager.getInstance().destroyAds();
            SigmobInitManager.getInstance().destroy();
            AdManager.getInstance().destroyAds();
            KuaiShoInitManager.getInstance().release();
            AdGainManager.getInstance().destroy();
            WangmaiAdManager.getInstance().destroyAll();
            VlionAdManager.getInstance().destroy();
        } catch (Exception e) {

        }
    }
}
