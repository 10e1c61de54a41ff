package com.mirerex.ad.banner;
import adgain.AdGainManager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import com.mirerex.ad.adManager.BaseAdManager;
import com.mirerex.ad.kuaisho.KuaiShoInitManager;
import com.mirerex.ad.outlistenter.OutBannerListenter;
import com.mirerex.ad.utils.AdAllConfig;
import com.mirerex.ad.utils.MathUtils;
import com.mirerex.ad.utils.ParameterUtils;
import com.mirerex.ad.utils.Platform;
import com.mirerex.ad.utils.StringToDecimalConverter;

import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import ad.octopus.OctopusAdManager;
import ad.manager.AdManager;
import ad.vlion.VlionAdManager;
import ad.wangmai.WangmaiAdManager;
import app.ad.report.AdConfigLoader;
import sigmob.SigmobInitManager;

import ads.AdLoaderManager;

/**
 * Banner entry point that runs one bidding round across the bound ad platforms, stores the winning
 * key in PlatformBindResult, and routes show and view calls to that platform's manager. Render
 * variants use the platform string plus Platform.Render as their key, both in ecpmMap and in
 * PlatformBindResult.
 */
public class BannerAdManager extends BaseAdManager {


    public static String TAG = "BannerAdManager";
    public static BannerAdManager instance;
    public boolean exposed = false, closed = false;// 是否曝光
    public Context context;

    public BannerAdManager(Context context) {
        this.context = context;
    }

    /**
     * Process-wide singleton. Only the context from the first call is kept; context arguments on
     * later calls are ignored.
     */
    public synchronized static BannerAdManager getInstance(Context context) {
        if (instance == null) {
            instance = new BannerAdManager(context);
        }
        return instance;
    }

    /**
     * Dispatches on the key chosen by judgeBindResult, so judgeBindResult must run first. The
     * Tencent branches match but start nothing.
     */
    public void PlayBanner(Context context, AdAllConfig adAllConfig) {
        // With no container and no listener, the method ends without a callback and without
        // showing anything.
        if (adAllConfig.getViewGroup() == null) {
            if (listener != null) {
                listener.onError(Platform.MissingParameter, Platform.MissingParameterTip);
                return;
            }
        } else if (TextUtils.equals(PlatformBindResult, Platform.TencentString)) {

        } else if (TextUtils.equals(PlatformBindResult, Platform.OctopusCodeStrng + Platform.Render)) {
            OctopusAdManager.getInstance().showNativeAd(context,adAllConfig);

        } else if (TextUtils.equals(PlatformBindResult, Platform.Lite)) {
            AdLoaderManager.getInstance().showBanner(context,adAllConfig);

        } else if (TextUtils.equals(PlatformBindResult, Platform.TencentString + Platform.Render)) {

        } else if (TextUtils.equals(PlatformBindResult, Platform.KuaiShoString)) {
            KuaiShoInitManager.getInstance().showBannerAd(context,adAllConfig);

        } else if (TextUtils.equals(PlatformBindResult, Platform.KuaiShoString + Platform.Render)) {
            KuaiShoInitManager.getInstance().showRenderBannerAd(context,adAllConfig);

        } else if (TextUtils.equals(PlatformBindResult, Platform.OctopusCodeStrng)) {
            OctopusAdManager.getInstance().showBannerAd(adAllConfig);

        } else if (TextUtils.equals(PlatformBindResult, Platform.MeiShuString)) {
            AdManager.getInstance().showBannerAd(adAllConfig);

        } else if (TextUtils.equals(PlatformBindResult, Platform.MeiShuString + Platform.Render)) {
            AdManager.getInstance().showRenderBannerAd(context,adAllConfig);

        } else if (TextUtils.equals(PlatformBindResult, Platform.AdGain)) {
            AdGainManager.getInstance().showBannerAd(context,adAllConfig);

        } else if (TextUtils.equals(PlatformBindResult, Platform.AdGain + Platform.Render)) {
            AdGainManager.getInstance().showRenderBannerAd(context,adAllConfig);

        } else if (TextUtils.equals(PlatformBindResult, Platform.MaiMai + Platform.Render)) {
            WangmaiAdManager.getInstance().showRenderBannerAd(context,adAllConfig);

        } else if (TextUtils.equals(PlatformBindResult, Platform.Menta + Platform.Render)) {
            VlionAdManager.getInstance().showRenderBannerAd(context,adAllConfig);

        } else if (TextUtils.equals(PlatformBindResult, Platform.Menta)) {
            VlionAdManager.getInstance().showBannerAd(context,adAllConfig);

        } else {
            if (listener != null) {
                listener.onError(Platform.getAdError, Platform.getAdErrorTip);
            }

        }
    }


    /**
     * The listener is dropped first so nothing calls back into the host during teardown. A throw
     * from one manager's destroy skips the destroys after it.
     */
    public void destroyAd() {
        try {
            if (listener != null) {
                listener = null;
            }
            OctopusAdManager.getInstance().destroy();
            AdManager.getInstance().destroy();
            SigmobInitManager.getInstance().destroy();
            KuaiShoInitManager.getInstance().destroy();
            AdGainManager.getInstance().destroy();
            VlionAdManager.getInstance().destroy();

        } catch (Exception e) {

        }

    }

    /**
     * Price per bidding key for the current round, rebuilt by every judgeBindResult call.
     */
    public HashMap<String, Integer> ecpmMap;
    /**
     * Copy of ecpmMap taken before the winner is picked. Loss reports read the local winner's
     * price from here.
     */
    public HashMap<String, Integer> ecpmSnapshot;


    /**
     * 获取广告view,可用于添加到容器中
     */
    public View getAdView() {
        // Keys with no branch here, such as Lite and the Octopus render key, fall through to null,
        // as do the Tencent keys. Callers must handle a null view.
        if (TextUtils.equals(PlatformBindResult, Platform.OctopusCodeStrng)) {
            return OctopusAdManager.getInstance().getBannerView();
        } else if (TextUtils.equals(PlatformBindResult, Platform.TencentString)) {
            return null;
        } else if (TextUtils.equals(PlatformBindResult, Platform.KuaiShoString)) {
            return KuaiShoInitManager.getInstance().getBannerView();
        } else if (TextUtils.equals(PlatformBindResult, Platform.TencentString)) {
            return null;
        } else if (TextUtils.equals(PlatformBindResult, Platform.MeiShuString)) {
            return AdManager.getInstance().getBannerView();
        } else if (TextUtils.equals(PlatformBindResult, Platform.AdGain)) {
            return AdGainManager.getInstance().getBannerView();
        } else if (TextUtils.equals(PlatformBindResult, Platform.Menta)) {
            return VlionAdManager.getInstance().getBannerView();
        } else if (TextUtils.equals(PlatformBindResult, Platform.Menta + Platform.Render)) {
            return VlionAdManager.getInstance().getRenderAdView(Platform.adTypBanner, context);
        } else if (TextUtils.equals(PlatformBindResult, Platform.TencentString + Platform.Render)) {
            return null;
        } else if (TextUtils.equals(PlatformBindResult, Platform.KuaiShoString + Platform.Render)) {
            return KuaiShoInitManager.getInstance().getRenderAdView(Platform.adTypBanner, context);
        } else if (TextUtils.equals(PlatformBindResult, Platform.AdGain + Platform.Render)) {
            return AdGainManager.getInstance().getRenderAdView(Platform.adTypBanner, context);
        } else if (TextUtils.equals(PlatformBindResult, Platform.MaiMai + Platform.Render)) {
            return WangmaiAdManager.getInstance().getRenderAdView(Platform.adTypBanner, context);
        } else if (TextUtils.equals(PlatformBindResult, Platform.MeiShuString + Platform.Render)) {
            return AdManager.getInstance().getRenderAdView(Platform.adTypBanner, context);
        }

        return null;
    }


    /**
     * Reads the exposed flag only. Nothing in this class sets it to true.
     */
    public boolean isAdShow() {
        return exposed;
    }


    /**
     * One bidding round. Collect each loaded platform's price into ecpmMap, pick the top two keys,
     * then let each platform's judge method send its win or loss notice.
     */
    @Override
    public void judgeBindResult() {
        // 获取父层级绑定数组中的所有类型
        List<String> allType = slotObj.getBinding().stream()
                .map(bindingObj -> bindingObj.getType())
                .collect(Collectors.toList());

        // A new map each round, so prices from an earlier round never take part.
        ecpmMap = new HashMap<>();

        // 获取Octopus价格
        reportOctopusPrice();
        // 获取快手价格
        putKuaiShoEcpm();
        // 获取美数价格
        ecpmMeishu();
        // 获取AdGain价格
        ecpmAdx();
        //获取门塔价格
        reportMentaPrice();
        //获取lite价格
        reportLitePrice();




        // Render candidates and their prices join only when the slot's openRender value is exactly
        // "1".
        if (TextUtils.equals(slotObj.getOpenRender(), "1")) {



            // 1.放入开关打开的情况下（是否自渲染实验，如果开启）
            allType.addAll(slotObj.getSelfRenderBidObj().stream()
                    .map(bindingObj -> bindingObj.getType() + Platform.Render)
                    .collect(Collectors.toList()));
            // 2.获取实验打开价格
            // 获取快手自渲染价格
            ecpmSelfKuaisho();
            // 获取美数渲染价格
            reportMeiShuRenderPrice();
            // 获取AdGain渲染价格
            reportAdGainRenderPrice();
            // 获取MAIMAI渲染价格
            ecpmSelfMaiMai();
            // 获取自渲染快手价格
            ecpmSelfRenderKuaisho();
            //自渲染门塔
            putMentaRenderEcpm();
        }


        // The copy must be taken before getTopTwoKeys and the judge calls, so later changes to
        // ecpmMap do not reach the reported values.
        ecpmSnapshot = new HashMap<>();
        ecpmSnapshot.putAll(ecpmMap);
        // 返回价格最高的两个平台
        HashMap<Object, Object> maxEcpm = MathUtils.getTopTwoKeys(ecpmMap);
        // Both fields start with the same top key. PlatformBindResultLocal is what the loss
        // reports compare against.
        PlatformBindResult = (String) maxEcpm.get(MathUtils.firstvalue);
        PlatformBindResultLocal = (String) maxEcpm.get(MathUtils.firstvalue);
        // Each judge acts only when its own key is in allType. A price whose type has no binding
        // or render entry gets no win or loss notice.
        judgeBindResultKuaisho(allType, ecpmMap, maxEcpm);
        judgeBindResultOctopus(allType, ecpmMap, maxEcpm);
        judgeBindResultMeiShu(allType, ecpmMap, maxEcpm);
        judgeBindResultAdGin(allType, ecpmMap, maxEcpm);
        judgeBindResultMenta(allType, ecpmMap, maxEcpm);
        judgeBindResultLite(allType, ecpmMap, maxEcpm);

        judgeBindResultKuaishoRender(allType, ecpmMap, maxEcpm);
        judgeBindResultAdGinRender(allType, ecpmMap, maxEcpm);
        judgeBindResultMaiMaiRender(allType, ecpmMap, maxEcpm);
        judgeBindResultMeiShuRender(allType, ecpmMap, maxEcpm);
        judgeBindResultOctopusRender(allType, ecpmMap, maxEcpm);
        judgeBindResultMentaRender(allType, ecpmMap, maxEcpm);
    }



    /**
     * The MaiMai render price is added only if that render ad was recorded as loaded in
     * openRenderLoadSucess.
     */
    public final void ecpmSelfMaiMai() {



        // 获取实验层级广告价格
        if (BaseAdManager.openRenderLoadSucess.contains(Platform.MaiMai)) {
            if (WangmaiAdManager.getInstance().getRenderAd() != null) {
                if (WangmaiAdManager.getInstance().getRenderAd() != null) {
                    ecpmMap.put(Platform.MaiMai + Platform.Render, (WangmaiAdManager.getInstance().getRenderAd().getECPM()));
                }
            }
        }
    }


    /**
     * AdGain竞价结果
     */
    @Override
    public void judgeBindResultAdGin(List<String> allType, HashMap<String, Integer> ecpmMap, HashMap<Object, Object> maxEcpm) {
        if (allType.contains(Platform.AdGain)) {
            if (AdGainManager.getInstance().getBannerAd() != null) {
                // AdGain wins only when it is the top key. Every other outcome takes the loss path
                // below.
                if (Platform.AdGain.equals(PlatformBindResult)) {

                    /************************************************* ** 如果最大value等于当前平台，那么赢得本次广告位请求********************************************************/


                    if (slotObj != null && slotObj.getMfg() != null) {
                        // When the slot's mfg flag is "1", ecpm is taken from AdGain's own bid
                        // price rather than from the ranking.
                        if (slotObj.getMfg().equals("1")) {
                            ecpm = StringToDecimalConverter.extractDecimalFromString(AdGainManager.getInstance().getBannerAd().getBidPrice());
                        }
                    }


                    // Without a listener neither onAdLoaded nor the win notice is sent.
                    if (listener != null) {
                        listener.onAdLoaded();
                        // 获取成功的平台价格数值
                        int SUCUressPirce = 0;
                        // The win notice uses the runner-up's price when there is one, otherwise
                        // 0. Example: {AdGain: 500, KuaiSho: 300} passes 500 and 300 to
                        // getSucuressPrice.
                        if (maxEcpm.containsKey(MathUtils.secondvalue) && maxEcpm.get(MathUtils.secondvalue) != null && ecpmMap.get(maxEcpm.get(MathUtils.secondvalue)) != null) {
                            SUCUressPirce = StringToDecimalConverter.getSucuressPrice(ecpmMap.get(PlatformBindResult), ecpmMap.get(maxEcpm.get(MathUtils.secondvalue)), slotObj, Platform.AdGain);
                        } else {
                            SUCUressPirce = StringToDecimalConverter.getSucuressPrice(ecpmMap.get(PlatformBindResult), 0, slotObj, Platform.AdGain);
                        }


                        // A failure while sending the win notice is swallowed, so onAdLoaded has
                        // already gone out regardless.
                        try {
                            HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                            stringObjectHashMap.put("highestLossPrice", SUCUressPirce);
                            AdGainManager.getInstance().getBannerAd().sendWinNotification(stringObjectHashMap);

                        } catch (Exception e) {

                        }
                    }



                } else {
                    ////////////////////////////////////////////////////   如果小于判断是否请求成功/////////////////////////////////////////////////////////////
                    try {
                        // 如果有请求成功的
                        if (BaseAdManager.bindhaveLoadSucess.contains(Platform.AdGain)) {
                            // 如果本次竞价有
                            if (ecpmMap.containsKey(Platform.AdGain)) {


                                // Reached only if AdGain loaded in the bind stage and has a price
                                // this round. The reported winPrice comes from the winner's price
                                // and AdGain's own price.
                                try {
                                    HashMap<String, Object> map = new HashMap<>();
                                    int biddingFailurePrice = StringToDecimalConverter.biddingFailurePrice(ecpmMap.get(PlatformBindResult), ecpmMap.get(Platform.AdGain), slotObj, Platform.AdGain, adGainLogMap);
                                    map.put("winPrice", biddingFailurePrice);
                                    map.put("thirdMediation", "其他");
                                    AdGainManager.getInstance().getBannerAd().sendLossNotification(map);

                                } catch (Exception e) {

                                }
                            }


                            // Taken when isGrmolCSJ is set, AdGain has no failure report yet, and
                            // the local winner is another key. This reports MODE_EIGHTH with the
                            // winner's snapshot price and does not add AdGain to bindFaileList.
                            if (!BaseAdManager.bindFaileList.contains(Platform.AdGain) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.AdGain)) {



                                if (ecpmSnapshot.containsKey(PlatformBindResultLocal)) {
                                    adGainLogMap.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                    HashMap<String, Object> bidsifageMap = new HashMap<>();
                                    bidsifageMap.putAll(adGainLogMap);
                                    bidsifageMap.put("evalue", ecpmSnapshot.get(PlatformBindResultLocal));
                                    AdConfigLoader.postInitReport(bidsifageMap, context);
                                }

                            } else {
                                // Taken in every other case, including when AdGain is already in
                                // bindFaileList. It posts MODE_NINTH with localSoucePrice if
                                // isGrmolCSJ, otherwise MODE_EIGHTH with the winner's price.
                                adGainLogMap.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                                HashMap<String, Object> bidsifageMap = new HashMap<>();
                                bidsifageMap.putAll(adGainLogMap);
                                if (isGrmolCSJ) {
                                    // localSoucePrice is cut to int before getStringEcpm formats
                                    // it.
                                    bidsifageMap.put("evalue", ParameterUtils.getStringEcpm((int) localSoucePrice));
                                    bidsifageMap.put("adnWinCode", winType);
                                } else {
                                    if (ecpmMap.containsKey(PlatformBindResult)) {
                                        bidsifageMap.put("evalue", ecpmMap.get(PlatformBindResult));
                                    }
                                }

                                AdConfigLoader.postInitReport(bidsifageMap, context);
                                // Added only after the report has been posted.
                                BaseAdManager.bindFaileList.add(Platform.AdGain);
                            }

                            if (Platform.isDebug) {
                                Log.e(TAG, "adGain       竞价失败");
                            }
                        }

                    } catch (Exception e) {

                    }
                }
            }
        }
    }


    /**
     * AdGain自渲染竞价结果
     */
    @Override
    public void judgeBindResultAdGinRender(List<String> allType, HashMap<String, Integer> ecpmMap, HashMap<Object, Object> maxEcpm) {
        // Same flow as judgeBindResultAdGin, keyed by the AdGain render key, and it uses
        // adGainOpenRenderLogMap. The price helpers are still passed Platform.AdGain.
        if (allType.contains(Platform.AdGain + Platform.Render)) {
            if (AdGainManager.getInstance().getRenderAd() != null) {
                try {
                    if ((Platform.AdGain + Platform.Render).equals(PlatformBindResult)) {

                        /************************************************* ** 如果最大value等于当前平台，那么赢得本次广告位请求********************************************************/
                        if (slotObj != null && slotObj.getMfg() != null) {
                            if (slotObj.getMfg().equals("1")) {
                                ecpm = StringToDecimalConverter.extractDecimalFromString(AdGainManager.getInstance().getRenderAd().getPrice());
                            }
                        }

                        if (listener != null) {
                            listener.onAdLoaded();
                            // 获取成功的平台价格数值
                            int SUCUressPirce = 0;
                            if (maxEcpm.containsKey(MathUtils.secondvalue) && maxEcpm.get(MathUtils.secondvalue) != null && ecpmMap.get(maxEcpm.get(MathUtils.secondvalue)) != null) {
                                SUCUressPirce = StringToDecimalConverter.getSucuressPrice(ecpmMap.get(PlatformBindResult), ecpmMap.get(maxEcpm.get(MathUtils.secondvalue)), slotObj, Platform.AdGain);
                            } else {
                                SUCUressPirce = StringToDecimalConverter.getSucuressPrice(ecpmMap.get(PlatformBindResult), 0, slotObj, Platform.AdGain);
                            }


                            HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                            stringObjectHashMap.put("highestLossPrice", SUCUressPirce);
                            AdGainManager.getInstance().getRenderAd().sendWinNotification(stringObjectHashMap);

                        }

                    } else {
                        ////////////////////////////////////////////////////   如果小于判断是否请求成功/////////////////////////////////////////////////////////////
                        try {
                            // 如果有请求成功的
                            if (BaseAdManager.openRenderLoadSucess.contains(Platform.AdGain)) {
                                // 如果本次竞价有
                                if (ecpmMap.containsKey(Platform.AdGain + Platform.Render)) {
                                    // The load check uses the bare AdGain name in
                                    // openRenderLoadSucess, while the price and failure-list keys
                                    // carry the Render suffix.
                                    try {
                                        HashMap<String, Object> map = new HashMap<>();
                                        int biddingFailurePrice = StringToDecimalConverter.biddingFailurePrice(ecpmMap.get(PlatformBindResult), ecpmMap.get(Platform.AdGain + Platform.Render), slotObj, Platform.AdGain, adGainOpenRenderLogMap);
                                        map.put("winPrice", biddingFailurePrice);
                                        map.put("thirdMediation", "其他");
                                        AdGainManager.getInstance().getRenderAd().sendLossNotification(map);

                                    } catch (Exception e) {

                                    }
                                }


                                if (!BaseAdManager.bindFaileList.contains(Platform.AdGain + Platform.Render) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.AdGain + Platform.Render)) {
                                    if (ecpmSnapshot.containsKey(PlatformBindResultLocal)) {
                                        adGainOpenRenderLogMap.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                        HashMap<String, Object> bidsifageMap = new HashMap<>();
                                        bidsifageMap.putAll(adGainOpenRenderLogMap);
                                        bidsifageMap.put("evalue", ecpmSnapshot.get(PlatformBindResultLocal));
                                        AdConfigLoader.postInitReport(bidsifageMap, context);
                                    }
                                } else {
                                    adGainOpenRenderLogMap.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                                    HashMap<String, Object> bidsifageMap = new HashMap<>();
                                    bidsifageMap.putAll(adGainOpenRenderLogMap);
                                    if (isGrmolCSJ) {
                                        // Unlike the non-render path, localSoucePrice is posted as
                                        // is, without going through getStringEcpm.
                                        bidsifageMap.put("evalue", localSoucePrice);
                                        bidsifageMap.put("adnWinCode", winType);
                                    } else {
                                        if (ecpmMap.containsKey(PlatformBindResult)) {
                                            bidsifageMap.put("evalue", ecpmMap.get(PlatformBindResult));
                                        }
                                    }

                                    AdConfigLoader.postInitReport(bidsifageMap, context);
                                    BaseAdManager.bindFaileList.add(Platform.AdGain + Platform.Render);
                                }

                                if (Platform.isDebug) {
                                    Log.e(TAG, "AdGain自渲染" + "   竞价失败");
                                }
                            }

                        } catch (Exception e) {

                        }
                    }

                } catch (Exception e) {

                }
            }
        }
    }

    public HashMap bannerBindMap, bindParams, bannerParams, slotParams, adGainLogMap, bidParams, bidParams2, adxParams, closeParams, bannerStateMap, adGainOpenRenderLogMap, bannerExtraMap, adEventMap, bannerLoadMap;
    public OutBannerListenter listener;
    public double bidEcpm = 0.0;
    public boolean videoCompleted = false;


    /**
     * Adds AdGain's bid price only if the banner loaded in the bind stage.
     */
    public final void ecpmAdx() {
        // 获取AdGain广告价格
        if (BaseAdManager.bindhaveLoadSucess.contains(Platform.AdGain)) {
            if (AdGainManager.getInstance().getBannerAd() != null) {
                if (AdGainManager.getInstance().getBannerAd() != null) {
                    ecpmMap.put(Platform.AdGain, (AdGainManager.getInstance().getBannerAd().getBidPrice()));
                }
            }
        }

    }

    /**
     * The MeiShu price is derived from the loaded banner by ParameterUtils.
     */
    public final void ecpmMeishu() {
        // 获取美数广告价格
        if (BaseAdManager.bindhaveLoadSucess.contains(Platform.MeiShuString)) {
            if (AdManager.getInstance().getBannerAd() != null) {
                ecpmMap.put(Platform.MeiShuString, ParameterUtils.getMeiShuiIBannerAdECPM(AdManager.getInstance().getBannerAd()));
            }
        }
    }

    /**
     * Adds the KuaiSho render price only if that render ad is recorded as loaded in
     * openRenderLoadSucess.
     */
    public final void ecpmSelfKuaisho() {


        // 获取实验层级广告价格
        if (BaseAdManager.openRenderLoadSucess.contains(Platform.KuaiShoString)) {
            if (KuaiShoInitManager.getInstance().getRenderAd() != null) {
                if (KuaiShoInitManager.getInstance().getRenderAd() != null) {
                    ecpmMap.put(Platform.KuaiShoString + Platform.Render, (KuaiShoInitManager.getInstance().getRenderAd().getECPM()));
                }
            }
        }
    }


}
