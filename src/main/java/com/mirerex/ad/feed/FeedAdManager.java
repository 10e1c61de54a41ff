package com.mirerex.ad.feed;

import adgain.AdGainManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import app.ad.report.AdConfigLoader;
import com.mirerex.ad.adManager.BaseAdManager;
import com.mirerex.ad.adManager.StrategyCallback;
import com.mirerex.ad.bean.AdConfigResult;
import com.mirerex.ad.kuaisho.KuaiShoInitManager;
import com.mirerex.ad.outlistenter.OutFeedListenter;
import com.mirerex.ad.sdkmanager.SdkInitManager;
import com.mirerex.ad.utils.AdAllConfig;
import com.mirerex.ad.utils.MathUtils;
import com.mirerex.ad.utils.ParameterUtils;
import com.mirerex.ad.utils.Platform;
import com.mirerex.ad.utils.StringToDecimalConverter;
import ad.manager.AdManager;
import ad.octopus.OctopusAdManager;
import ad.vlion.VlionAdManager;
import ad.wangmai.WangmaiAdManager;
import ads.AdLoaderManager;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Feed ad coordinator. Collects each network's bid price, picks the highest as PlatformBindResult,
 * sends win or loss notices to the networks, and routes show and view requests to the winning
 * network's manager.
 */
public class FeedAdManager extends BaseAdManager {
    public static FeedAdManager instance;
    public static String TAG = "FeedAdManager";

    public OutFeedListenter outFeedListener;
    public HashMap<String, Integer> localPriceMap;
    public HashMap bindResultParams;
    public HashMap bindResultMap;
    public HashMap bindRetryParams;
    public HashMap AdfailedParams;
    public HashMap adGainParams;
    public HashMap loadParams;
    public HashMap exposureParams;
    public HashMap clickParams;
    public HashMap closeParams;
    public HashMap errorParams;
    public HashMap renderBindResultMap;
    public HashMap showParams;
    public HashMap adGainRenderParams;
    public HashMap renderParams;
    public HashMap reportParams;
    public HashMap statParams;
    public HashMap<String, Integer> bidPriceMap;
    public double ecpmValue = 0.0;
    public boolean exposureReported = false;
    public boolean closeReported = false;
    public boolean videoCompleted = false;
    public Context context;

    public FeedAdManager(Context context) {
        this.context = context;
    }

    /**
     * Lazily created singleton; it keeps the Context from the first call, and contexts passed
     * later are ignored.
     */
    public static synchronized FeedAdManager getInstance(Context context) {
        if (instance == null) {
            instance = new FeedAdManager(context);
        }
        return instance;
    }

    /**
     * 拉广告策略成功后判断竞价结果
     */
    @Override
    public void judgeBindResult() {
        List<String> bindId = slotObj.getBinding().stream()
                .map(AdConfigResult.Binding::getType)
                .collect(Collectors.toList());

        //普通计算竞价结果
        bidPriceMap = new HashMap<>();

        recordOctopusEcpm();

        addKuaiShoPrice();

        //美数
        ecpmMeishu();

        ecpmAdx();

        addMaiMaiPrice();

        recordMentaEcpm();

        recordLiteEcpm();

        // Snapshot taken before any self-render price is added, so localPriceMap holds only
        // standard feed bids. Loss reports that read it by PlatformBindResultLocal are skipped
        // when the winner is a render key, because that key is not in this map.
        localPriceMap= new HashMap<>();
        localPriceMap .putAll(bidPriceMap);


        //渲染竞价和逻辑
        if (TextUtils.equals(slotObj.getOpenRender(), "1")) {
            List<String> bindSelfId = slotObj.getSelfRenderBidObj().stream()
                    .map(binding -> binding.getType() + Platform.Render)
                    .collect(Collectors.toList());
            // Render ids carry the Platform.Render suffix, so a network's render entry and its
            // standard entry are separate bidders in bindId and bidPriceMap.
            bindId.addAll(bindSelfId);

            //快手自渲染
            ecpmSelfKuaisho();

            //美数自渲染
            addMeiShuRenderPrice();

            addAdGainRenderPrice();

            ecpmSelfMaiMai();

            recordRenderEcpm();

            addMentaRenderPrice();

        }

        // Must run after every price has been recorded. firstvalue names the highest bidder and
        // secondvalue the runner-up; every judgeBindResult* call below compares against these.
        HashMap<Object, Object> topTwoKeys = MathUtils.getTopTwoKeys(bidPriceMap);
        PlatformBindResult = (String) topTwoKeys.get(MathUtils.firstvalue);
        PlatformBindResultLocal = (String) topTwoKeys.get(MathUtils.firstvalue);


        //快手
        judgeBindResultKuaisho(bindId, bidPriceMap, topTwoKeys);

        judgeBindResultOctopus(bindId, bidPriceMap, topTwoKeys);

        //美数
        judgeBindResultMeiShu(bindId, bidPriceMap, topTwoKeys);

        judgeBindResultAdGin(bindId, bidPriceMap, topTwoKeys);

        judgeBindResultMaiMai(bindId, bidPriceMap, topTwoKeys);

        //Menta
        judgeBindResultMenta(bindId, bidPriceMap, topTwoKeys);

        //Lite
        judgeBindResultLite(bindId, bidPriceMap, topTwoKeys);



        //渲染处理
        //快手自渲染
        judgeBindResultKuaishoRender(bindId, bidPriceMap, topTwoKeys);

        judgeBindResultAdGinRender(bindId, bidPriceMap, topTwoKeys);

        judgeBindResultMaiMaiRender(bindId, bidPriceMap, topTwoKeys);

        //美数自渲染
        judgeBindResultMeiShuRender(bindId, bidPriceMap, topTwoKeys);

        judgeBindResultOctopusRender(bindId, bidPriceMap, topTwoKeys);

        //menta自渲染
        judgeBindResultMentaRender(bindId, bidPriceMap, topTwoKeys);

    }

    @Override
    public void judgeBindResultAdGin(List<String> bindId, HashMap<String, Integer> bidPriceMap, HashMap<Object, Object> topTwoKeys) {
        if (bindId.contains(Platform.AdGain) && AdGainManager.getInstance().getFeedAd() != null) {

            // Any other winner counts as a loss here, including AdGain's own render entry, since
            // that key carries the Render suffix.
            if (!Platform.AdGain.equals(PlatformBindResult)) {
                //竞价失败
                try {
                    // A loss is handled only if the AdGain feed ad actually finished loading; a
                    // bound but unloaded network gets no notice and no report.
                    if (bindhaveLoadSucess.contains(Platform.AdGain)) {
                        //竞价失败
                        if (bidPriceMap.containsKey(Platform.AdGain)) {
                            // Kept in its own try so a failing loss notice does not stop the
                            // backend report below.
                            try {
                                HashMap<String, Object> bidFailParames = new HashMap<>();
                                // The price passed as winPrice comes from the winner's bid and
                                // AdGain's own bid, both taken from bidPriceMap.
                                int biddingFailurePrice = StringToDecimalConverter.
                                        biddingFailurePrice(bidPriceMap.get(PlatformBindResult), bidPriceMap.get(Platform.AdGain), slotObj, Platform.AdGain, adGainParams);
                                bidFailParames.put("winPrice", biddingFailurePrice);
                                bidFailParames.put("thirdMediation", "其他");
                                AdGainManager.getInstance().getFeedAd().sendLossNotification(bidFailParames);
                            } catch (Exception exception) {

                            }
                        }

                        // Runs only when isGrmolCSJ is set, AdGain is not yet in bindFaileList,
                        // and the local winner is not AdGain. It reports MODE_EIGHTH with the
                        // local winner's standard price and does not add AdGain to bindFaileList.
                        if (!bindFaileList.contains(Platform.AdGain) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.AdGain)) {
                            //2.聚合竞败上报到广告后台
                            if (localPriceMap.containsKey(PlatformBindResultLocal)) {
                                // Writes comportment into the shared adGainParams, so the value
                                // stays there for later reports built from the same map.
                                adGainParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                HashMap<String, Object> eightMap = new HashMap<>();
                                eightMap.putAll(adGainParams);
                                eightMap.put("evalue", localPriceMap.get(PlatformBindResultLocal));
                                AdConfigLoader.postInitReport(eightMap, context);
                            }

                        } else {
                            // With isGrmolCSJ it reports MODE_NINTH with localSoucePrice and
                            // winType. Otherwise it reports MODE_EIGHTH with the winner's bid, and
                            // evalue is left out if the winner has no entry in bidPriceMap.
                            adGainParams.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                            //3.聚合竞价上报到广告后台
                            HashMap<String, Object> eightMap = new HashMap<>();
                            eightMap.putAll(adGainParams);

                            if (isGrmolCSJ) {
                                eightMap.put("evalue", localSoucePrice);
                                eightMap.put("adnWinCode", winType);
                            } else {
                                if (bidPriceMap.containsKey(PlatformBindResult)) {
                                    eightMap.put("evalue", bidPriceMap.get(PlatformBindResult));
                                }
                            }
                            AdConfigLoader.postInitReport(eightMap, context);
                            // Every pass through this branch adds AdGain to bindFaileList.
                            bindFaileList.add(Platform.AdGain);
                        }

                        if (Platform.isDebug) {
                            Log.e(TAG, "AdGain   竞价失败");
                        }


                    }
                } catch (Exception e) {

                }

            } else {
                //竞价胜利

                try {
                    // When Mfg is "1", ecpm is replaced by the price reported by the AdGain ad
                    // itself.
                    if (slotObj.getMfg().equals("1")) {
                        ecpm = StringToDecimalConverter.
                                extractDecimalFromString(AdGainManager.getInstance().getFeedAd().getPrice());
                    }

                    // The second-price value comes from the runner-up's bid when one exists with a
                    // price. Otherwise 0 is used, for example when AdGain was the only bidder.
                    int sucuressPrice = 0;
                    if (topTwoKeys.containsKey(MathUtils.secondvalue) && topTwoKeys.get(MathUtils.secondvalue) != null && bidPriceMap.get(topTwoKeys.get(MathUtils.secondvalue)) != null) {
                        sucuressPrice = StringToDecimalConverter.
                                getSucuressPrice(bidPriceMap.get(PlatformBindResult), bidPriceMap.get(topTwoKeys.get(MathUtils.secondvalue)), slotObj, Platform.AdGain);
                    } else {
                        sucuressPrice = StringToDecimalConverter.
                                getSucuressPrice(bidPriceMap.get(PlatformBindResult), 0, slotObj, Platform.AdGain);
                    }
                    HashMap<String, Object> eCPMLevel = new HashMap<>();
                    eCPMLevel.put("highestLossPrice", sucuressPrice);
                    AdGainManager.getInstance().getFeedAd().sendWinNotification(eCPMLevel);
                } catch (Exception e) {
                }

                // Outside the try, so onAdLoaded still fires when the win notice throws.
                if (outFeedListener != null) {
                    outFeedListener.onAdLoaded();
                }


            }
        }
    }

    @Override
    public void judgeBindResultAdGinRender(List<String> bindId, HashMap<String, Integer> bidPriceMap, HashMap<Object, Object> topTwoKeys) {
        if (bindId.contains(Platform.AdGain + Platform.Render) && AdGainManager.getInstance().getRenderAd() != null) {
            // Only an exact match on the suffixed render key counts as a win; a standard AdGain
            // win is a loss for the render entry.
            boolean isWinner = (Platform.AdGain + Platform.Render).equals(PlatformBindResult);
            try {
                if (!isWinner) {
                    //竞价失败
                    if (openRenderLoadSucess.contains(Platform.AdGain)) {
                        if (bidPriceMap.containsKey(Platform.AdGain + Platform.Render)) {
                            try {
                                HashMap<String, Object> bidFailParames = new HashMap<>();
                                int biddingFailurePrice = StringToDecimalConverter.
                                        biddingFailurePrice(bidPriceMap.get(PlatformBindResult), bidPriceMap.get(Platform.AdGain + Platform.Render), slotObj, Platform.AdGain, adGainRenderParams);
                                bidFailParames.put("winPrice", biddingFailurePrice);
                                bidFailParames.put("thirdMediation", "其他");
                                AdGainManager.getInstance().getRenderAd().sendLossNotification(bidFailParames);
                            } catch (Exception exception) {

                            }
                        }

                        if (!bindFaileList.contains(Platform.AdGain + Platform.Render) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.AdGain + Platform.Render)) {
                            //2.聚合竞败上报到广告后台
                            if (localPriceMap.containsKey(PlatformBindResultLocal)) {
                                adGainRenderParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                HashMap<String, Object> eightMap = new HashMap<>();
                                eightMap.putAll(adGainRenderParams);
                                eightMap.put("evalue", localPriceMap.get(PlatformBindResultLocal));
                                AdConfigLoader.postInitReport(eightMap, context);
                            }

                        } else {
                            adGainRenderParams.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                            //3.聚合竞价上报到广告后台
                            HashMap<String, Object> eightMap = new HashMap<>();
                            eightMap.putAll(adGainRenderParams);

                            if (isGrmolCSJ) {
                                eightMap.put("evalue", localSoucePrice);
                                eightMap.put("adnWinCode", winType);
                            } else {
                                if (bidPriceMap.containsKey(PlatformBindResult)) {
                                    eightMap.put("evalue", bidPriceMap.get(PlatformBindResult));
                                }
                            }
                            AdConfigLoader.postInitReport(eightMap, context);
                            bindFaileList.add(Platform.AdGain + Platform.Render);
                        }

                        if (Platform.isDebug) {
                            Log.e(TAG, "AdGain   竞价失败");
                        }

                    }
                } else if (outFeedListener != null) {
                    //竞价胜利
                    try {
                        // Unlike the feed win path, the win notice here is sent only when
                        // outFeedListener is set, because this branch is reached only through that
                        // check.
                        if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                            ecpm = StringToDecimalConverter.
                                    extractDecimalFromString(AdGainManager.getInstance().getRenderAd().getPrice());
                        }

                        int sucuressPrice = 0;
                        if (topTwoKeys.containsKey(MathUtils.secondvalue) && topTwoKeys.get(MathUtils.secondvalue) != null && bidPriceMap.get(topTwoKeys.get(MathUtils.secondvalue)) != null) {
                            sucuressPrice = StringToDecimalConverter.
                                    getSucuressPrice(bidPriceMap.get(PlatformBindResult), bidPriceMap.get(topTwoKeys.get(MathUtils.secondvalue)), slotObj, Platform.AdGain);
                        } else {
                            sucuressPrice = StringToDecimalConverter.
                                    getSucuressPrice(bidPriceMap.get(PlatformBindResult), 0, slotObj, Platform.AdGain);
                        }
                        HashMap<String, Object> eCPMLevel = new HashMap<>();
                        eCPMLevel.put("highestLossPrice", sucuressPrice);
                        AdGainManager.getInstance().getRenderAd().sendWinNotification(eCPMLevel);
                    } catch (Exception e) {
                    }

                    if (outFeedListener != null) {
                        outFeedListener.onAdLoaded();
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Records a price only when the network finished loading and still holds an ad object;
     * otherwise the network takes no part in the ranking.
     */
    private void ecpmMeishu() {
        if (bindhaveLoadSucess.contains(Platform.MeiShuString)&& AdManager.getInstance().getRecyclerAdData() != null) {
            bidPriceMap.put(Platform.MeiShuString, ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getRecyclerAdData()));
        }
    }

    private void ecpmAdx() {
        if (bindhaveLoadSucess.contains(Platform.AdGain)&& AdGainManager.getInstance().getFeedAd() != null) {
            bidPriceMap.put(Platform.AdGain, AdGainManager.getInstance().getFeedAd().getPrice());
        }
    }


    /**
     * Self-render prices are stored under the suffixed key so they rank separately from the
     * network's standard feed bid.
     */
    private void ecpmSelfKuaisho() {
        if (openRenderLoadSucess.contains(Platform.KuaiShoString) && KuaiShoInitManager.getInstance().getRenderAd() != null) {
            if (KuaiShoInitManager.getInstance().getRenderAd() != null) {
                bidPriceMap.put(Platform.KuaiShoString + Platform.Render, KuaiShoInitManager.getInstance().getRenderAd().getECPM());
            }

        }
    }
    private void ecpmSelfMaiMai() {
        if (openRenderLoadSucess.contains(Platform.MaiMai)&& WangmaiAdManager.getInstance().getRenderAd() != null) {
            if (WangmaiAdManager.getInstance().getRenderAd() != null) {
                bidPriceMap.put(Platform.MaiMai + Platform.Render, WangmaiAdManager.getInstance().getRenderAd().getECPM());
            }
        }
    }





    /**
     * The report flags are reset on every load so exposure and close are reported once per ad, and
     * isAdShow starts false.
     */
    public void initFeed(Context context, AdAllConfig config) {
        //重置上报标记
        exposureReported = false;
        closeReported = false;
        videoCompleted = false;
        isGrmolCSJ = false;

        //判断自定义接口数据是否为空
        if ((config.getViewGroup() == null) || (config.getAdUnitId() == null)) {
            if (outFeedListener != null) {
                outFeedListener.onError(Platform.MissingParameter, Platform.MissingParameterTip);
            }
            return;
        }


        //判断集合是否为0
        if (SdkInitManager.initSDK.size() == 0) {
            if (outFeedListener != null) {
                outFeedListener.onError(Platform.notInitSDKCode, Platform.notInitSDK);
            }
            return;
        }


        hashMapLog.put("platformAdCode", config.getAdUnitId());
        // 4 is the adType sent for feed ads in the strategy log.
        hashMapLog.put("adType", 4);
        // The callback forwards only errors; success is signalled later through onAdLoaded from
        // the bid judging.
        strategyExecution(context, config, new StrategyCallback() {
            @Override
            public void onError(int code, String msg) {
                if (outFeedListener != null) {
                    outFeedListener.onError(code, msg);
                }
            }
        });

    }

    /**
     * Must follow a completed bid, since routing reads PlatformBindResult. A null or unmatched
     * result ends in adNotloaded.
     */
    public void ShowFeed(Context context, AdAllConfig config) {
        if (configLocal != null) {
            // Volume from the stored configLocal overrides the caller's setting.
            config.setVolume(configLocal.isVolume());
        }
        if ((config.getViewGroup() == null)) {
            if (outFeedListener != null) {
                outFeedListener.onError(Platform.MissingParameter, Platform.MissingParameterTip);
            }
            return;
        }
        // Plain keys are compared with ==, so they match only when PlatformBindResult is the same
        // String instance as the constant. Suffixed keys use TextUtils.equals. Tencent, Baidu and
        // Sigmob winners fall into empty branches: nothing is shown and no error is sent.
        if ((PlatformBindResult == Platform.TencentString || TextUtils.equals(PlatformBindResult, Platform.TencentString + Platform.Render) || TextUtils.equals(PlatformBindResult, Platform.BaiduString))) {

        } else if (PlatformBindResult == Platform.KuaiShoString) {
            //快手展示广告
            KuaiShoInitManager.getInstance().showFeedAd(context, config);
        } else if (TextUtils.equals(PlatformBindResult, Platform.KuaiShoString + Platform.Render)) {
            //快手自渲染展示广告
            KuaiShoInitManager.getInstance().showRenderFeedAd(context, config);
        } else if (PlatformBindResult == Platform.SigmobString) {

        } else if (PlatformBindResult == Platform.OctopusCodeStrng) {
            OctopusAdManager.getInstance().showFeedAd(context, config);
        } else if (TextUtils.equals(PlatformBindResult, Platform.OctopusCodeStrng + Platform.Render)) {
            OctopusAdManager.getInstance().showRenderFeedAd(context, config);
        } else if (PlatformBindResult == Platform.MeiShuString) {
            //美数展示广告
            AdManager.getInstance().showFeedAd(context, config);
        } else if (TextUtils.equals(PlatformBindResult, Platform.MeiShuString + Platform.Render)) {
            //美数自渲染广告
            AdManager.getInstance().showRenderFeedAd(context, config);
        } else if (PlatformBindResult == Platform.AdGain) {
            AdGainManager.getInstance().showFeedAd(context, config);
        } else if (TextUtils.equals(PlatformBindResult, Platform.AdGain + Platform.Render)) {
            AdGainManager.getInstance().showRenderFeedAd(context, config);
        } else if (PlatformBindResult == Platform.MaiMai) {
            WangmaiAdManager.getInstance().showFeedAd(context, config);
        } else if (TextUtils.equals(PlatformBindResult, Platform.MaiMai + Platform.Render)) {
            WangmaiAdManager.getInstance().showRenderFeedAd(context, config);
        } else if (TextUtils.equals(PlatformBindResult, Platform.Menta + Platform.Render)) {
            VlionAdManager.getInstance().showRenderFeedAd(context, config);
        } else if (PlatformBindResult == Platform.Menta) {
            VlionAdManager.getInstance().showFeedAd(context, config);
        } else if (PlatformBindResult == Platform.Lite) {
            AdLoaderManager.getInstance().showFeedAd(context, config);
        } else {
            if (outFeedListener != null) {
                outFeedListener.onError(Platform.adNotloaded, Platform.adNotloadedTip);
            }
        }

    }

    /**
     * The listener is cleared first so no callback reaches the caller once teardown starts.
     */
    public void destroyAd() {

        try {
            if (outFeedListener != null) {
                outFeedListener = null;
            }
            OctopusAdManager.getInstance().destroy();
            KuaiShoInitManager.getInstance().destroy();
            AdManager.getInstance().destroy();
            AdGainManager.getInstance().destroy();
            WangmaiAdManager.getInstance().destroy();
            VlionAdManager.getInstance().destroy();

        } catch (Exception e) {
        }
    }


    /**
     * Returns null for Tencent winners and for any result without a branch here, so callers must
     * handle a null view.
     */
    public View getAdView() {

        if (PlatformBindResult == Platform.OctopusCodeStrng) {
            return OctopusAdManager.getInstance().getFeedView();
        } else if (PlatformBindResult == Platform.KuaiShoString) {
            return KuaiShoInitManager.getInstance().getFeedView();
        } else if (PlatformBindResult == Platform.MeiShuString) {
            return AdManager.getInstance().getFeedView();
        } else if (PlatformBindResult == Platform.TencentString) {
            return null;
        } else if (PlatformBindResult == Platform.AdGain) {
            return AdGainManager.getInstance().getFeedView();
        } else if (PlatformBindResult == Platform.MaiMai) {
            return WangmaiAdManager.getInstance().getFeedView();
        } else if (PlatformBindResult == Platform.Menta) {
            return VlionAdManager.getInstance().getFeedView();
        } else if (TextUtils.equals(PlatformBindResult, Platform.Menta + Platform.Render)) {
            //menta自渲染广告
            return VlionAdManager.getInstance().getRenderView(Platform.adTypFeed, context);
        } else if (TextUtils.equals(PlatformBindResult, Platform.TencentString + Platform.Render)) {
            return null;
        } else if (TextUtils.equals(PlatformBindResult, Platform.KuaiShoString + Platform.Render)) {
            //快手自渲染展示广告
            return KuaiShoInitManager.getInstance().getRenderView(Platform.adTypFeed, context);
        } else if (TextUtils.equals(PlatformBindResult, Platform.AdGain + Platform.Render)) {
            return AdGainManager.getInstance().getRenderView(Platform.adTypFeed, context);
        } else if (TextUtils.equals(PlatformBindResult, Platform.MaiMai + Platform.Render)) {
            return WangmaiAdManager.getInstance().getRenderView(Platform.adTypFeed, context);
        } else if (TextUtils.equals(PlatformBindResult, Platform.MeiShuString + Platform.Render)) {
            //美数自渲染广告
            return AdManager.getInstance().getRenderView(Platform.adTypFeed, context);
        }

        return null;
    }

    /**
     * True only after an exposure has been recorded for the current load, since initFeed resets
     * the flag.
     */
    public boolean isAdShow() {
        return exposureReported;
    }

}
