package com.mirerex.ad.fullscreen;

import adgain.AdGainManager;
import ad.manager.AdManager;
import ad.octopus.OctopusAdManager;
import ad.vlion.VlionAdManager;
import ad.wangmai.WangmaiAdManager;
import ads.AdLoaderManager;
import app.ad.report.AdConfigLoader;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import com.mirerex.ad.adManager.BaseAdManager;
import com.mirerex.ad.adManager.StrategyCallback;
import com.mirerex.ad.kuaisho.KuaiShoInitManager;
import com.mirerex.ad.outlistenter.OutFullScreenListenter;
import com.mirerex.ad.sdkmanager.SdkInitManager;
import com.mirerex.ad.utils.AdAllConfig;
import com.mirerex.ad.utils.MathUtils;
import com.mirerex.ad.utils.ParameterUtils;
import com.mirerex.ad.utils.Platform;
import com.mirerex.ad.utils.StringToDecimalConverter;

import sigmob.SigmobInitManager;

import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

public class FullAdManager extends BaseAdManager {

    public static String TAG = "FullAdManager";
    public static FullAdManager instance;

    public Context appContext;
    public OutFullScreenListenter fullScreenListener;

    public FullAdManager(Context app) {
        this.appContext = app;
    }

    /**
     * Lazily created singleton. Only the first Context passed in is kept, and later calls ignore
     * their argument.
     */
    public static synchronized FullAdManager getInstance(Context context) {
        if (instance == null) {
            instance = new FullAdManager(context);
        }
        return instance;
    }


    /**
     * Resets the per-load flags before validating, so isAdShow reports false for a new load even
     * when it fails early.
     */
    public void initFull(Context appContext, AdAllConfig adAllConfig) {
        adShown = false;
        adClosed = false;
        adPlayEnded = false;
        isGrmolCSJ = false;
        // A missing ad unit id, or no SDK initialised yet, ends the load with an error callback.
        // The callback is sent only when a listener is set.
        if (adAllConfig.getAdUnitId() == null) {
            if (fullScreenListener != null) {
                fullScreenListener.onError(Platform.MissingParameter, Platform.MissingParameterTip);
            }
            return;
        }
        if (SdkInitManager.initSDK.size() == 0) {
            if (fullScreenListener != null) {
                fullScreenListener.onError(Platform.notInitSDKCode, Platform.notInitSDK);
            }
            return;
        }
        hashMapLog.put("platformAdCode", adAllConfig.getAdUnitId());
        // Type 5 and the remark tag this log entry as a full-screen ad.
        hashMapLog.put("adType", 5);
        hashMapLog.put("remaker", "全屏");

        // Errors raised by the bidding strategy are forwarded to the outer listener, if one is
        // set.
        strategyExecution(appContext, adAllConfig, new StrategyCallback() {
            @Override
            public void onError(int code, String message) {
                if (fullScreenListener != null) {
                    fullScreenListener.onError(code, message);
                }
            }
        });

    }


    public HashMap<String, Integer> ecpmCounts;
    public HashMap<String, Integer> localPriceMap;
    public HashMap tencentLogMap;
    public HashMap baiduLogMap;
    public HashMap kuaiShoLogMap;
    public HashMap sigmobLogMap;
    public HashMap octopusLogMap;
    public HashMap meiShuLogMap;
    public HashMap adGainLogMap;
    public HashMap maiMaiLogMap;
    public HashMap mentaLogMap;
    public HashMap liteLogMap;
    public HashMap tencentRenderLogMap;
    public HashMap kuaiShoRenderLogMap;
    public HashMap adGainOpenRenderLogMap;
    public HashMap maiMaiRenderLogMap;
    public HashMap meiShuRenderLogMap;
    public HashMap octopusRenderLogMap;
    public HashMap mentaRenderLogMap;
    public boolean adShown = false;
    public boolean adClosed = false;
    public double ecpmValue = 0.0;
    public boolean adPlayEnded = false;

    /**
     * True only after an ad has been shown in the current load. initFull clears it.
     */
    public boolean isAdShow() {
        if (adShown) {
            return true;
        }
        return false;
    }


    /**
     * Drops the listener first so no callbacks reach the caller during teardown. Any exception is
     * swallowed, and an exception from one network's destroy skips the networks after it.
     */
    public void destroyAd() {
        try {
            if (fullScreenListener != null) {
                fullScreenListener = null;
            }
            //关闭广告时的清理操作
            OctopusAdManager.getInstance().destroy();
            SigmobInitManager.getInstance().destroy();
            AdManager.getInstance().destroy();
            AdGainManager.getInstance().destroy();
            WangmaiAdManager.getInstance().destroy();
            KuaiShoInitManager.getInstance().destroy();
            VlionAdManager.getInstance().destroy();
        } catch (Exception e) {

        }

    }


    /****************************竞价环节start*******************************/
    private void ecpmAdx() {
        // A price is recorded only when the load succeeded and the ad object still exists.
        // Platforms without a price never enter ecpmCounts and can't win.
        if (bindhaveLoadSucess.contains(Platform.AdGain)) {
            if (AdGainManager.getInstance().getInterstitialAd() != null) {
                ecpmCounts.put(Platform.AdGain, AdGainManager.getInstance().getInterstitialAd().getBidPrice());
            }
        }
    }

    private void ecpmMeishu() {
        if (bindhaveLoadSucess.contains(Platform.MeiShuString)) {
            if (AdManager.getInstance().getInterstitialAd() != null && AdManager.getInstance().getInterstitialAd().getData() != null) {
                ecpmCounts.put(Platform.MeiShuString, ParameterUtils.getMeiShuiInterstitialAdECPM(AdManager.getInstance().getInterstitialAd()));
            }
        }

    }

    private void ecpmSelfKuaisho() {
        // Self-render prices are stored under the network key plus Platform.Render so they don't
        // overwrite that network's interstitial price.
        if (openRenderLoadSucess.contains(Platform.KuaiShoString)) {
            if (KuaiShoInitManager.getInstance().getNativeAd() != null) {
                if (KuaiShoInitManager.getInstance().getNativeAd() != null) {
                    ecpmCounts.put(Platform.KuaiShoString + Platform.Render, KuaiShoInitManager.getInstance().getNativeAd().getECPM());
                }
            }

        }
    }

    private void ecpmSelfMaiMai() {
        if (openRenderLoadSucess.contains(Platform.MaiMai)) {
            if (WangmaiAdManager.getInstance().getNativePot() != null) {
                if (WangmaiAdManager.getInstance().getNativePot() != null) {
                    ecpmCounts.put(Platform.MaiMai + Platform.Render, WangmaiAdManager.getInstance().getNativePot().getECPM());
                }
            }

        }
    }

    @Override
    public void judgeBindResult() {
        // Keys are the binding types. Self-render entries are added below with the Platform.Render
        // suffix, so one network can appear twice, once per ad kind.
        List<String> collect = slotObj.getBinding().stream().map(binding -> binding.getType()).collect(Collectors.toList());
        // Rebuilt on every bidding round so prices from an earlier load never take part in this
        // one.
        ecpmCounts = new HashMap<>();
        collectOctopusEcpm();//八爪鱼
        collectKuaiShoEcpm();//快手
        recordSigmobBindPrice();//Sigmob
        ecpmMeishu();//美数美数 本地ecpm
        ecpmAdx();//adg
        collectMaiMaiEcpm();//卖卖
        collectMentaEcpm();//梦塔
        collectLiteEcpm(); //轻聚合

        //备份原来的价格 为了成功后上报事件
        localPriceMap = new HashMap<>();
        // Snapshot of the prices before the self-render prices are added. The loss reports below
        // read the original winner's price from here, so it must be copied before any self-render
        // collection runs.
        localPriceMap.putAll(ecpmCounts);

        // Self-render bids are collected and judged only when the slot's openRender is "1".
        // Otherwise their keys are never in collect and their judge methods do nothing.
        if (TextUtils.equals(slotObj.getOpenRender(), "1")) {
            List<String> mollylist = slotObj.getSelfRenderBidObj().stream().map(binding -> binding.getType() + Platform.Render).collect(Collectors.toList());
            collect.addAll(mollylist.stream().collect(Collectors.toList()));
            //自渲染的快手
            ecpmSelfKuaisho();
            //自渲染的美数ecpm
            collectMeiShuRenderEcpm();
            //自渲染的adg ecpm
            collectAdGainRenderEcpm();
            //自渲染的卖卖 ecpm
            ecpmSelfMaiMai();
            //自渲染的八爪鱼渲染价格
            recordOctopusRenderPrice();
            //自渲染的梦塔ECPM
            collectMentaRenderEcpm();
        }

        //排序后第一个下标
        HashMap<Object, Object> topTwoKeys = MathUtils.getTopTwoKeys(ecpmCounts);

        //查找最高的平台ecpm
        PlatformBindResult = (String) topTwoKeys.get(MathUtils.firstvalue);
        // Copy of the winner as picked here. The judge methods compare each platform against it to
        // decide which loss report to post.
        PlatformBindResultLocal = (String) topTwoKeys.get(MathUtils.firstvalue);//备份等下使用

        // Every judge method runs for every round. Each one either sends its own platform's loss
        // notice and report, or its win notice and onAdLoaded, so none may be skipped.
        judgeBindResultKuaisho(collect, ecpmCounts, topTwoKeys);
        judgeBindResultSigmob(collect, ecpmCounts, topTwoKeys);
        judgeBindResultOctopus(collect, ecpmCounts, topTwoKeys);
        judgeBindResultMeiShu(collect, ecpmCounts, topTwoKeys);
        judgeBindResultAdGin(collect, ecpmCounts, topTwoKeys);
        judgeBindResultMaiMai(collect, ecpmCounts, topTwoKeys);
        judgeBindResultMenta(collect, ecpmCounts, topTwoKeys);
        judgeBindResultLite(collect, ecpmCounts, topTwoKeys);

        judgeBindResultKuaishoRender(collect, ecpmCounts, topTwoKeys);
        judgeBindResultAdGinRender(collect, ecpmCounts, topTwoKeys);
        judgeBindResultMaiMaiRender(collect, ecpmCounts, topTwoKeys);
        judgeBindResultMeiShuRender(collect, ecpmCounts, topTwoKeys);
        judgeBindResultOctopusRender(collect, ecpmCounts, topTwoKeys);
        judgeBindResultMentaRender(collect, ecpmCounts, topTwoKeys);
    }

    @Override
    public void judgeBindResultAdGin(List<String> collect, HashMap<String, Integer> ecpmCounts, HashMap<Object, Object> topTwoKeys) {
        if (collect.contains(Platform.AdGain)) {
            if (AdGainManager.getInstance().getInterstitialAd() != null) {
                if (!Platform.AdGain.equals(PlatformBindResult)) {
                    try {
                        if (bindhaveLoadSucess.contains(Platform.AdGain)) {
                            if (ecpmCounts.containsKey(Platform.AdGain)) {
                                try {
                                    HashMap<String, Object> hashMap2 = new HashMap<>();
                                    // The loss price is derived from the winning ECPM and this
                                    // platform's own ECPM. It also needs the slot and the platform
                                    // log map.
                                    hashMap2.put("winPrice", StringToDecimalConverter.biddingFailurePrice(ecpmCounts.get(PlatformBindResult), ecpmCounts.get(Platform.AdGain), slotObj, Platform.AdGain, adGainLogMap));
                                    //广告请求失败最高获胜的三方广告平台（eg：GDT）
                                    hashMap2.put("thirdMediation", "其他");
                                    AdGainManager.getInstance().getInterstitialAd().sendLossNotification(hashMap2);
                                } catch (Exception exception) {
                                }
                            }

                            // Posts a full report when this platform's loss was already recorded,
                            // when isGrmolCSJ is false, or when this platform was the original
                            // winner. MODE_EIGHTH is used when isGrmolCSJ is false and MODE_NINTH
                            // otherwise.
                            if (bindFaileList.contains(Platform.AdGain) || !isGrmolCSJ || TextUtils.equals(PlatformBindResultLocal, Platform.AdGain)) {
                                adGainLogMap.put("comportment", !isGrmolCSJ ? AdConfigLoader.MODE_EIGHTH : AdConfigLoader.MODE_NINTH);
                                HashMap hashMap2 = new HashMap();
                                hashMap2.putAll(adGainLogMap);
                                if (isGrmolCSJ) {
                                    hashMap2.put("evalue", localSoucePrice);
                                    hashMap2.put("adnWinCode", winType);
                                } else if (ecpmCounts.containsKey(PlatformBindResult)) {
                                    hashMap2.put("evalue", ecpmCounts.get(PlatformBindResult));
                                }
                                AdConfigLoader.postInitReport(hashMap2, appContext);
                                // Marks this platform's loss as reported for this session.
                                bindFaileList.add(Platform.AdGain);
                            } else if (localPriceMap.containsKey(PlatformBindResultLocal)) {
                                adGainLogMap.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                HashMap hashMap2 = new HashMap();
                                hashMap2.putAll(adGainLogMap);
                                hashMap2.put("evalue", localPriceMap.get(PlatformBindResultLocal));
                                AdConfigLoader.postInitReport(hashMap2, appContext);
                            }
                        }
                    } catch (Exception exception) {
                    }
                } else {
                    //拿到最高的ecpm  与第二名的ecpm比较判断比例
                    if (slotObj.getMfg().equals("1")) {
                        ecpm = StringToDecimalConverter.extractDecimalFromString(AdGainManager.getInstance().getInterstitialAd().getBidPrice());
                    }

                    // For the interstitial, onAdLoaded fires before the win notice is sent. In the
                    // self-render branch below it fires after.
                    if (fullScreenListener != null) {
                        fullScreenListener.onAdLoaded();
                    }
                    try {
                        int sucuress;
                        // The runner-up price is used only when its key exists and has a recorded
                        // price. Otherwise 0 is passed as the second price.
                        if (topTwoKeys.containsKey(MathUtils.secondvalue) && topTwoKeys.get(MathUtils.secondvalue) != null && ecpmCounts.containsKey(topTwoKeys.get(MathUtils.secondvalue))) {
                            sucuress = StringToDecimalConverter.getSucuressPrice(ecpmCounts.get(PlatformBindResult), ecpmCounts.get(topTwoKeys.get(MathUtils.secondvalue)), slotObj, Platform.AdGain);
                        } else {
                            sucuress = StringToDecimalConverter.getSucuressPrice(ecpmCounts.get(PlatformBindResult), 0, slotObj, Platform.AdGain);
                        }
                        HashMap<String, Object> hashMap2 = new HashMap<>();
                        hashMap2.put("highestLossPrice", sucuress);
                        AdGainManager.getInstance().getInterstitialAd().sendWinNotification(hashMap2);
                    } catch (Exception exception) {
                    }
                }
            }
        }
    }

    @Override
    public void judgeBindResultAdGinRender(List<String> collect, HashMap<String, Integer> ecpmCounts, HashMap<Object, Object> topTwoKeys) {
        if (collect.contains(Platform.AdGain + Platform.Render)) {
            if (AdGainManager.getInstance().getNativeAd() != null) {
                if (!(Platform.AdGain + Platform.Render).equals(PlatformBindResult)) {
                    if (AdGainManager.getInstance().getNativeAd() != null) {
                        if (Platform.isDebug) Log.e(TAG, "AdGain   竞价失败");
                        if (openRenderLoadSucess.contains(Platform.AdGain)) {
                            if (ecpmCounts.containsKey(Platform.AdGain + Platform.Render)) {
                                try {
                                    HashMap hashMap2 = new HashMap();
                                    hashMap2.put("winPrice", StringToDecimalConverter.biddingFailurePrice(ecpmCounts.get(PlatformBindResult), ecpmCounts.get(Platform.AdGain + Platform.Render), slotObj, Platform.AdGain, adGainOpenRenderLogMap));
                                    //广告请求失败最高获胜的三方广告平台（eg：GDT）
                                    hashMap2.put("thirdMediation", "其他");
                                    AdGainManager.getInstance().getNativeAd().sendLossNotification(hashMap2);

                                } catch (Exception e) {

                                }
                            }
                            // The same conditions as the interstitial branch with the two cases
                            // swapped: the short report is posted only when none of the
                            // full-report conditions hold.
                            if (!bindFaileList.contains(Platform.AdGain + Platform.Render) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.AdGain + Platform.Render)) {
                                if (localPriceMap.containsKey(PlatformBindResultLocal)) {
                                    adGainOpenRenderLogMap.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                    HashMap hashMap2 = new HashMap();
                                    hashMap2.putAll(adGainOpenRenderLogMap);
                                    hashMap2.put("evalue", localPriceMap.get(PlatformBindResultLocal));
                                    AdConfigLoader.postInitReport(hashMap2, appContext);
                                }
                            } else {
                                adGainOpenRenderLogMap.put("comportment", !isGrmolCSJ ? AdConfigLoader.MODE_EIGHTH : AdConfigLoader.MODE_NINTH);
                                HashMap hashMap2 = new HashMap();
                                hashMap2.putAll(adGainOpenRenderLogMap);
                                if (isGrmolCSJ) {
                                    hashMap2.put("evalue", localSoucePrice);
                                    hashMap2.put("adnWinCode", winType);
                                } else if (ecpmCounts.containsKey(PlatformBindResult)) {
                                    hashMap2.put("evalue", ecpmCounts.get(PlatformBindResult));
                                }
                                AdConfigLoader.postInitReport(hashMap2, appContext);
                                bindFaileList.add(Platform.AdGain + Platform.Render);
                            }
                        }
                    }
                } else {
                    if (AdGainManager.getInstance().getNativeAd() != null) {
                        try {
                            // Guards against a missing slot or mfg before reading the self-render
                            // price.
                            if (slotObj != null && slotObj.getMfg() != null) {
                                if (slotObj.getMfg().equals("1")) {
                                    ecpm = StringToDecimalConverter.extractDecimalFromString(AdGainManager.getInstance().getNativeAd().getPrice());
                                }
                            }
                            int sucuress;
                            if (topTwoKeys.containsKey(MathUtils.secondvalue) && topTwoKeys.get(MathUtils.secondvalue) != null && ecpmCounts.containsKey(topTwoKeys.get(MathUtils.secondvalue))) {
                                sucuress = StringToDecimalConverter.getSucuressPrice(ecpmCounts.get(PlatformBindResult), ecpmCounts.get(topTwoKeys.get(MathUtils.secondvalue)), slotObj, Platform.AdGain);
                            } else {
                                sucuress = StringToDecimalConverter.getSucuressPrice(ecpmCounts.get(PlatformBindResult), 0, slotObj, Platform.AdGain);
                            }
                            HashMap<String, Object> hashMap2 = new HashMap<>();
                            hashMap2.put("highestLossPrice", sucuress);
                            AdGainManager.getInstance().getNativeAd().sendWinNotification(hashMap2);
                        } catch (Exception exception) {
                        }
                        if (fullScreenListener != null) {
                            fullScreenListener.onAdLoaded();
                        }
                    }
                }

            }

        }

    }

    /**
     * Shows the ad of whichever platform won the last bidding round. The winning key selects both
     * the network and whether its interstitial or self-render ad is shown.
     */
    public void ShowFull(Context context, AdAllConfig adAllConfig) {
        // The stored local volume setting overrides the caller's config.
        if (configLocal != null) {
            adAllConfig.setVolume(configLocal.isVolume());
        }

        if (TextUtils.equals(PlatformBindResult, Platform.TencentString) || TextUtils.equals(PlatformBindResult, Platform.TencentString + Platform.Render) || TextUtils.equals(PlatformBindResult, Platform.BaiduString)) {
            // Tencent and Baidu results are not shown from here
        } else if (TextUtils.equals(PlatformBindResult, Platform.KuaiShoString)) {
            KuaiShoInitManager.getInstance().showFullScreenAd(context, adAllConfig);
        } else if (TextUtils.equals(PlatformBindResult, Platform.KuaiShoString + Platform.Render)) {
            KuaiShoInitManager.getInstance().showNativeAd(context, adAllConfig);
        } else if (PlatformBindResult == Platform.SigmobString) {
            SigmobInitManager.getInstance().showInterstitialAd(context, adAllConfig);
        } else if (PlatformBindResult == Platform.OctopusCodeStrng) {
            OctopusAdManager.getInstance().showInterstitialAd(context);
        } else if ((TextUtils.equals(PlatformBindResult, Platform.OctopusCodeStrng + Platform.Render))) {
            OctopusAdManager.getInstance().showNativeAd(context, adAllConfig);
        } else if (PlatformBindResult == Platform.MeiShuString) {
            AdManager.getInstance().showInterstitialAd(context);
        } else if ((TextUtils.equals(PlatformBindResult, Platform.MeiShuString + Platform.Render))) {
            AdManager.getInstance().showNativeAd(context, adAllConfig);
        } else if (PlatformBindResult == Platform.AdGain) {
            AdGainManager.getInstance().showInterstitialAd(context, adAllConfig);
        } else if ((TextUtils.equals(PlatformBindResult, Platform.AdGain + Platform.Render))) {
            AdGainManager.getInstance().showNativeAd(context, adAllConfig);
        } else if (PlatformBindResult == Platform.MaiMai) {
            WangmaiAdManager.getInstance().showInterstitial(context);
        } else if ((TextUtils.equals(PlatformBindResult, Platform.MaiMai + Platform.Render))) {
            WangmaiAdManager.getInstance().showNativeAd(context, adAllConfig);
        } else if (TextUtils.equals(PlatformBindResult, Platform.Menta + Platform.Render)) {
            VlionAdManager.getInstance().showNativeAd(context, adAllConfig);
        } else if (PlatformBindResult == Platform.Menta) {
            VlionAdManager.getInstance().showInterstitialAd(context);
        } else if (PlatformBindResult == Platform.Lite) {
            AdLoaderManager.getInstance().showInterstitial(context);
        } else {
            if (fullScreenListener != null) {
                fullScreenListener.onError(Platform.adNotloaded, Platform.adNotloadedTip);
            }
        }
    }


}
