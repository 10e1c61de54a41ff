/*
 * Runs one banner ad slot across several ad SDK managers and reports what happens to it.
 * loadBanner starts the inherited strategy, and each load* method requests a banner from one SDK
 * and turns that SDK's callbacks into report posts and listener calls. In bidding mode each load
 * outcome is added to a success or error list and the inherited judgeBind is called.
 * judgeBindResult() then collects the loaded SDKs' prices into ecpmMap, takes the top key as
 * PlatformBindResult and runs every judgeBindResult* handler, which sends win or loss notices and
 * loss reports. PlayBanner and getAdView route by that winner key, and the exposed, closed and
 * videoCompleted flags limit those events to one each per load.
 */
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
import android.os.Bundle;
import com.mirerex.ad.bean.AdConfigResult;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import java.util.Map;
import adgain.AdGainSplashListener;
import adgain.BannerAdListener2;
import cn.vlion.ad.inland.base.adapter.VlionBidderSource;
import cn.vlion.ad.inland.base.adapter.VlionLossReason;
import com.adgain.sdk.api.AdError;
import com.mirerex.ad.adManager.StrategyCallback;
import com.mirerex.ad.kuaisho.NativeAdListener2;
import com.mirerex.ad.sdkmanager.SdkInitManager;
import com.mirerex.ad.utils.ThreadUtils;
import com.kwad.sdk.api.KsBannerAd;
import com.kwad.sdk.api.KsNativeAd;
import com.ltmb.ltsdk.core.load.banner.LTBannerAd;
import callback.BannerCallback;
import com.meishu.sdk.core.ad.banner.IBannerAd;
import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.wangmai.common.nativepot.NativeWMResponse;
import ad.callback.RecyclerAdLoadListener2;
import callback.MaiMaiAdListener;
import cn.vlion.ad.inland.base.natives.VlionNativeAdvert;
import cn.vlion.ad.inland.core.config.VlionAdError;
import com.octopus.ad.NativeAdResponse;
import callback.BannerAdCallback;
import callback.OctopusAdListener;

/**
 * Extends BaseAdManager and reads and writes its inherited state from SDK callbacks:
 * PlatformBindResult, PlatformBindResultLocal, slotObj, hashMapLog, ecpm, strategyIndex,
 * isGrmolCSJ and the lists bindhaveLoadSucess, bindhaveLoadError, openRenderLoadSucess,
 * openRenderhaveLoadError and bindFaileList.
 */
public class BannerAdManager extends BaseAdManager {


    /**
     * Tag for the Platform.isDebug logs in this class; a few callbacks log under other tags.
     */
    public static String TAG = "BannerAdManager";
    /**
     * Shared instance that getInstance creates lazily; the public constructor still lets callers
     * build separate managers.
     */
    public static BannerAdManager instance;
    /**
     * exposed and closed limit the show and close callbacks to one report and one listener call
     * per load. loadBanner resets both, and isAdShow returns exposed. They are shared by all SDKs,
     * so the first SDK to report an exposure sets exposed for all of them.
     */
    public boolean exposed = false, closed = false;// 是否曝光
    /**
     * Context stored at construction. getAdView uses it to build render views, and the
     * judgeBindResult* handlers post their loss reports with it. The load callbacks use the
     * context passed to their own load method instead.
     */
    public Context context;

    /**
     * Keeps the given context. Through getInstance, only the first caller's context is stored in
     * the shared instance.
     */
    public BannerAdManager(Context context) {
        this.context = context;
    }

    /**
     * Synchronized, so two threads cannot both see null and build two managers. Later calls return
     * the first instance and ignore their own context argument.
     */
    public synchronized static BannerAdManager getInstance(Context context) {
        if (instance == null) {
            instance = new BannerAdManager(context);
        }
        return instance;
    }

    /**
     * Shows the ad of the SDK that won, chosen by the PlatformBindResult key. Plain keys call the
     * SDK's banner show method, and keys ending in Platform.Render call its self-render show
     * method. The two Tencent keys match here but start nothing.
     */
    public void PlayBanner(Context context, AdAllConfig adAllConfig) {
        // A missing ViewGroup reports MissingParameter. With no listener set the branch simply
        // ends, so nothing is shown either way.
        if (adAllConfig.getViewGroup() == null) {
            if (listener != null) {
                listener.onError(Platform.MissingParameter, Platform.MissingParameterTip);
                return;
            }
        } else if (TextUtils.equals(PlatformBindResult, Platform.TencentString)) {

        } else if (TextUtils.equals(PlatformBindResult, Platform.OctopusCodeStrng + Platform.Render)) {
            // Octopus render key: shows through OctopusAdManager's native path, which matches the
            // feed ad that loadOctopuCodeOpenRender requests.
            OctopusAdManager.getInstance().showNativeAd(context,adAllConfig);

        } else if (TextUtils.equals(PlatformBindResult, Platform.Lite)) {
            // Lite key: AdLoaderManager holds the banner that loadLite requested.
            AdLoaderManager.getInstance().showBanner(context,adAllConfig);

        } else if (TextUtils.equals(PlatformBindResult, Platform.TencentString + Platform.Render)) {

        } else if (TextUtils.equals(PlatformBindResult, Platform.KuaiShoString)) {
            // Kuaisho plain and render keys each use their own show method, because the render key
            // was loaded as a native ad through loadNativeAd2.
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
            // MaiMai has only a render branch, which matches loadMaiMaiOpenRender; no plain MaiMai
            // banner is loaded in this class.
            WangmaiAdManager.getInstance().showRenderBannerAd(context,adAllConfig);

        } else if (TextUtils.equals(PlatformBindResult, Platform.Menta + Platform.Render)) {
            // Menta render and plain keys go to VlionAdManager's render show method and banner
            // show method.
            VlionAdManager.getInstance().showRenderBannerAd(context,adAllConfig);

        } else if (TextUtils.equals(PlatformBindResult, Platform.Menta)) {
            VlionAdManager.getInstance().showBannerAd(context,adAllConfig);

        } else {
            // Any other key reports getAdError. This includes "0", which the callbacks use to mean
            // that no winner has been chosen yet.
            if (listener != null) {
                listener.onError(Platform.getAdError, Platform.getAdErrorTip);
            }

        }
    }


    /**
     * Clears the listener first, so callbacks that fire during teardown find no listener. Then it
     * asks each SDK manager listed here to destroy its ad. An exception stops the destroy calls
     * after it and is swallowed.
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
     * Prices for the current bid round, keyed by platform. Banner SDKs use plain keys and
     * self-render SDKs use the key plus Platform.Render. judgeBindResult() replaces the map each
     * round, so prices from an earlier round never carry over.
     */
    public HashMap<String, Integer> ecpmMap;
    /**
     * Copy of ecpmMap taken before the winner is picked. The loss handlers read the first-round
     * winner's price from it for MODE_EIGHTH reports, because judgeBindResult(double ...) later
     * passes them a price map that holds only the outside price.
     */
    public HashMap<String, Integer> ecpmSnapshot;


    /**
     * 获取广告view,可用于添加到容器中
     */
    public View getAdView() {
        // Returns the view for the winning key, or null for the Tencent keys, for "0" and for any
        // key with no branch. Plain keys return the SDK's banner view.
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
            // Render keys build the view from the loaded native ad, using Platform.adTypBanner and
            // the stored context.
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

        // Reached when no branch matched, so the caller must handle null before adding the view to
        // a container.
        return null;
    }


    /**
     * True once any SDK has reported an exposure since the last loadBanner.
     */
    public boolean isAdShow() {
        return exposed;
    }


    /**
     * Runs one bid round. It gathers the prices of banner SDKs that finished loading, adds
     * self-render prices when slotObj.getOpenRender() is "1", and takes the top key as the winner.
     * Then every handler runs: the winner sends its win notice and calls onAdLoaded, and each
     * loaded loser sends its loss notice and report. allType holds the binding types set on the
     * slot. A handler does nothing when its key is not in allType, so an SDK that loaded but is
     * not bound here gets no notice at all.
     */
    @Override
    public void judgeBindResult() {
        // 获取父层级绑定数组中的所有类型
        List<String> allType = slotObj.getBinding().stream()
                .map(bindingObj -> bindingObj.getType())
                .collect(Collectors.toList());

        // Each put* helper adds an entry only when its SDK is in the matching success list and its
        // ad object exists. An SDK that failed or is still loading therefore has no price and
        // cannot win.
        ecpmMap = new HashMap<>();

        // 获取Octopus价格
        putOctopusEcpm();
        // 获取快手价格
        putKuaiShoEcpm();
        // 获取美数价格
        ecpmMeishu();
        // 获取AdGain价格
        ecpmAdx();
        //获取门塔价格
        putMentaEcpm();
        //获取lite价格
        putLiteEcpm();




        // Render bidders take part only when the openRender flag is exactly "1". Their keys get
        // Platform.Render appended, so a Kuaisho render bid sits under KuaiShoString + Render
        // beside the plain Kuaisho key, and both can bid in the same round.
        if (TextUtils.equals(slotObj.getOpenRender(), "1")) {



            // 1.放入开关打开的情况下（是否自渲染实验，如果开启）
            allType.addAll(slotObj.getSelfRenderBidObj().stream()
                    .map(bindingObj -> bindingObj.getType() + Platform.Render)
                    .collect(Collectors.toList()));
            // 2.获取实验打开价格
            // 获取快手自渲染价格
            ecpmSelfKuaisho();
            // 获取美数渲染价格
            putMeiShuRenderEcpm();
            // 获取AdGain渲染价格
            putAdGainRenderEcpm();
            // 获取MAIMAI渲染价格
            ecpmSelfMaiMai();
            // 获取自渲染快手价格
            putOctopusRenderEcpm();
            //自渲染门塔
            putMentaRenderEcpm();
        }


        // The snapshot is taken after all prices are in and before any handler runs, so it keeps
        // this round's full price list.
        ecpmSnapshot = new HashMap<>();
        ecpmSnapshot.putAll(ecpmMap);
        // 返回价格最高的两个平台
        HashMap<Object, Object> maxEcpm = MathUtils.getTopTwoKeys(ecpmMap);
        PlatformBindResult = (String) maxEcpm.get(MathUtils.firstvalue);
        // A second copy of the winner that stays fixed when judgeBindResult(double ...) overwrites
        // PlatformBindResult with an outside winner. The loss handlers compare against it to pick
        // out the first-round winner.
        PlatformBindResultLocal = (String) maxEcpm.get(MathUtils.firstvalue);
        // Every handler is called whatever the winner is. Each one checks allType and its own ad
        // object and decides for itself whether it is the winner or a loser.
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
     * Adds the MaiMai render price from the native pot once MaiMai is in openRenderLoadSucess. The
     * key carries the Render suffix, because only the self-render MaiMai ad takes part here.
     */
    public final void ecpmSelfMaiMai() {



        // 获取实验层级广告价格
        if (openRenderLoadSucess.contains(Platform.MaiMai)) {
            if (WangmaiAdManager.getInstance().getNativePot() != null) {
                if (WangmaiAdManager.getInstance().getNativePot() != null) {
                    ecpmMap.put(Platform.MaiMai + Platform.Render, (WangmaiAdManager.getInstance().getNativePot().getECPM()));
                }
            }
        }
    }


    /**
     * AdGain竞价结果
     */
    @Override
    public void judgeBindResultAdGin(List<String> allType, HashMap<String, Integer> ecpmMap, HashMap<Object, Object> maxEcpm) {
        // AdGain banner handler. It acts only when the AdGain key is bound on the slot and
        // AdGainManager holds a banner. The win path checks only the winner key, while the loss
        // path also requires AdGain to be in bindhaveLoadSucess.
        if (allType.contains(Platform.AdGain)) {
            if (AdGainManager.getInstance().getBannerAd() != null) {
                // Winner path: the winner key is the AdGain key.
                if (Platform.AdGain.equals(PlatformBindResult)) {

                    /************************************************* ** 如果最大value等于当前平台，那么赢得本次广告位请求********************************************************/


                    if (slotObj != null && slotObj.getMfg() != null) {
                        if (slotObj.getMfg().equals("1")) {
                            // With mfg "1", the public ecpm is refreshed from the winning bid
                            // price; otherwise ecpm keeps its earlier value.
                            ecpm = StringToDecimalConverter.extractDecimalFromString(AdGainManager.getInstance().getBannerAd().getBidPrice());
                        }
                    }


                    // onAdLoaded and the win notice are both inside the listener check, so with no
                    // listener the SDK gets no win notice.
                    if (listener != null) {
                        listener.onAdLoaded();
                        // 获取成功的平台价格数值
                        int SUCUressPirce = 0;
                        // Second price: the runner-up's price when secondvalue names a key that
                        // has a price in ecpmMap, otherwise 0. For example, a winner at 120 with a
                        // runner-up at 90 passes (120, 90), and a lone bidder passes (120, 0). The
                        // result goes out as highestLossPrice.
                        if (maxEcpm.containsKey(MathUtils.secondvalue) && maxEcpm.get(MathUtils.secondvalue) != null && ecpmMap.get(maxEcpm.get(MathUtils.secondvalue)) != null) {
                            SUCUressPirce = StringToDecimalConverter.getSucuressPrice(ecpmMap.get(PlatformBindResult), ecpmMap.get(maxEcpm.get(MathUtils.secondvalue)), slotObj, Platform.AdGain);
                        } else {
                            SUCUressPirce = StringToDecimalConverter.getSucuressPrice(ecpmMap.get(PlatformBindResult), 0, slotObj, Platform.AdGain);
                        }


                        // A failing SDK call is swallowed, so it cannot throw into
                        // judgeBindResult() and stop the handlers that run after this one.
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
                        if (bindhaveLoadSucess.contains(Platform.AdGain)) {
                            // 如果本次竞价有
                            if (ecpmMap.containsKey(Platform.AdGain)) {


                                // The loss notice goes out only when AdGain has its own price in
                                // the map. biddingFailurePrice takes the winner's price and
                                // AdGain's price plus adGainLogMap, and the result is sent as
                                // winPrice with a fixed thirdMediation label.
                                try {
                                    HashMap<String, Object> map = new HashMap<>();
                                    int biddingFailurePrice = StringToDecimalConverter.biddingFailurePrice(ecpmMap.get(PlatformBindResult), ecpmMap.get(Platform.AdGain), slotObj, Platform.AdGain, adGainLogMap);
                                    map.put("winPrice", biddingFailurePrice);
                                    map.put("thirdMediation", "其他");
                                    AdGainManager.getInstance().getBannerAd().sendLossNotification(map);

                                } catch (Exception e) {

                                }
                            }


                            // The first branch runs after an outside winner was set by
                            // judgeBindResult(double ...), when AdGain is neither already listed
                            // nor the first-round winner. It reports MODE_EIGHTH with the
                            // first-round winner's snapshot price. In every other case the else
                            // branch reports and adds AdGain to bindFaileList.
                            if (!bindFaileList.contains(Platform.AdGain) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.AdGain)) {



                                // The snapshot check skips the report when the first-round winner
                                // had no price in that round.
                                if (ecpmSnapshot.containsKey(PlatformBindResultLocal)) {
                                    adGainLogMap.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                    HashMap<String, Object> bidsifageMap = new HashMap<>();
                                    bidsifageMap.putAll(adGainLogMap);
                                    bidsifageMap.put("evalue", ecpmSnapshot.get(PlatformBindResultLocal));
                                    AdConfigLoader.postInitReport(bidsifageMap, context);
                                }

                            } else {
                                // Example: in a normal round isGrmolCSJ is false, so this branch
                                // reports MODE_EIGHTH with evalue = ecpmMap[winner]. After an
                                // outside price of 150.0, AdGain reaches this branch only if it
                                // was the first-round winner or is already in bindFaileList, and
                                // it then reports MODE_NINTH with evalue getStringEcpm(150) and
                                // winType.
                                adGainLogMap.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                                HashMap<String, Object> bidsifageMap = new HashMap<>();
                                bidsifageMap.putAll(adGainLogMap);
                                if (isGrmolCSJ) {
                                    // localSoucePrice is cast to int before formatting, so 150.9
                                    // is reported from 150.
                                    bidsifageMap.put("evalue", ParameterUtils.getStringEcpm((int) localSoucePrice));
                                    bidsifageMap.put("adnWinCode", winType);
                                } else {
                                    if (ecpmMap.containsKey(PlatformBindResult)) {
                                        bidsifageMap.put("evalue", ecpmMap.get(PlatformBindResult));
                                    }
                                }

                                AdConfigLoader.postInitReport(bidsifageMap, context);
                                // Once AdGain is listed, any later pass for it fails the first
                                // condition and takes this branch again.
                                bindFaileList.add(Platform.AdGain);
                            }

                            // The failure log runs whether or not a report was posted.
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
        // Same flow as judgeBindResultAdGin, but it uses the render ad, the AdGain + Render key,
        // openRenderLoadSucess and adGainOpenRenderLogMap. The win notice has no try of its own,
        // so a failing notice jumps to the outer catch after onAdLoaded has already run.
        if (allType.contains(Platform.AdGain + Platform.Render)) {
            if (AdGainManager.getInstance().getRenderAd() != null) {
                try {
                    if ((Platform.AdGain + Platform.Render).equals(PlatformBindResult)) {

                        /************************************************* ** 如果最大value等于当前平台，那么赢得本次广告位请求********************************************************/
                        if (slotObj != null && slotObj.getMfg() != null) {
                            if (slotObj.getMfg().equals("1")) {
                                // The render ad's price comes from getPrice(), not from
                                // getBidPrice() as for the banner.
                                ecpm = StringToDecimalConverter.extractDecimalFromString(AdGainManager.getInstance().getRenderAd().getPrice());
                            }
                        }

                        if (listener != null) {
                            listener.onAdLoaded();
                            // 获取成功的平台价格数值
                            int SUCUressPirce = 0;
                            // Same second-price rule as the banner: the runner-up's price when
                            // present, otherwise 0.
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
                            if (openRenderLoadSucess.contains(Platform.AdGain)) {
                                // 如果本次竞价有
                                if (ecpmMap.containsKey(Platform.AdGain + Platform.Render)) {
                                    try {
                                        HashMap<String, Object> map = new HashMap<>();
                                        // The platform argument is the plain AdGain name even for
                                        // the render key; only the ecpmMap lookups use the Render
                                        // suffix.
                                        int biddingFailurePrice = StringToDecimalConverter.biddingFailurePrice(ecpmMap.get(PlatformBindResult), ecpmMap.get(Platform.AdGain + Platform.Render), slotObj, Platform.AdGain, adGainOpenRenderLogMap);
                                        map.put("winPrice", biddingFailurePrice);
                                        map.put("thirdMediation", "其他");
                                        AdGainManager.getInstance().getRenderAd().sendLossNotification(map);

                                    } catch (Exception e) {

                                    }
                                }


                                // Reports only when AdGain's render ad loaded in this round; the
                                // branch choice is the same as in the banner handler.
                                if (!bindFaileList.contains(Platform.AdGain + Platform.Render) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.AdGain + Platform.Render)) {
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
                                        // The raw double localSoucePrice goes out here, without
                                        // the int formatting that the banner handler applies.
                                        bidsifageMap.put("evalue", localSoucePrice);
                                        bidsifageMap.put("adnWinCode", winType);
                                    } else {
                                        if (ecpmMap.containsKey(PlatformBindResult)) {
                                            bidsifageMap.put("evalue", ecpmMap.get(PlatformBindResult));
                                        }
                                    }

                                    AdConfigLoader.postInitReport(bidsifageMap, context);
                                    // After this, later passes for the render key take this branch
                                    // again.
                                    bindFaileList.add(Platform.AdGain + Platform.Render);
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

    /**
     * Report maps, one per SDK load. Each is filled from hashMapLog plus upstream fields, and its
     * callbacks set comportment on it before posting. adGainLogMap and adGainOpenRenderLogMap
     * serve AdGain, bannerParams and bidParams2 serve Octopus, bindParams serves Menta render and
     * bannerLoadMap serves the MeiShu banner. The loss handlers add their report fields to these
     * same maps.
     */
    public HashMap bannerBindMap, bindParams, bannerParams, slotParams, adGainLogMap, bidParams, bidParams2, adxParams, closeParams, bannerStateMap, adGainOpenRenderLogMap, bannerExtraMap, adEventMap, bannerLoadMap;
    /**
     * Caller's callback. Every event is dropped while it is null, and destroyAd clears it.
     */
    public OutBannerListenter listener;
    public double bidEcpm = 0.0;
    /**
     * Limits video-completion reports to one per load; loadBanner resets it.
     */
    public boolean videoCompleted = false;


    /**
     * Puts AdGain's banner bid price under the plain AdGain key, but only after AdGain is in
     * bindhaveLoadSucess.
     */
    public final void ecpmAdx() {
        // 获取AdGain广告价格
        if (bindhaveLoadSucess.contains(Platform.AdGain)) {
            if (AdGainManager.getInstance().getBannerAd() != null) {
                if (AdGainManager.getInstance().getBannerAd() != null) {
                    ecpmMap.put(Platform.AdGain, (AdGainManager.getInstance().getBannerAd().getBidPrice()));
                }
            }
        }

    }

    /**
     * MeiShu's banner price comes from ParameterUtils.getMeiShuiIBannerAdECPM applied to the
     * loaded IBannerAd.
     */
    public final void ecpmMeishu() {
        // 获取美数广告价格
        if (bindhaveLoadSucess.contains(Platform.MeiShuString)) {
            if (AdManager.getInstance().getBannerAd() != null) {
                ecpmMap.put(Platform.MeiShuString, ParameterUtils.getMeiShuiIBannerAdECPM(AdManager.getInstance().getBannerAd()));
            }
        }
    }

    /**
     * Puts the Kuaisho native ad's ECPM under KuaiShoString + Render once Kuaisho is in
     * openRenderLoadSucess.
     */
    public final void ecpmSelfKuaisho() {


        // 获取实验层级广告价格
        if (openRenderLoadSucess.contains(Platform.KuaiShoString)) {
            if (KuaiShoInitManager.getInstance().getNativeAd() != null) {
                if (KuaiShoInitManager.getInstance().getNativeAd() != null) {
                    ecpmMap.put(Platform.KuaiShoString + Platform.Render, (KuaiShoInitManager.getInstance().getNativeAd().getECPM()));
                }
            }
        }
    }


    /**
     * Report maps by handler: bannerBindMap for Kuaisho, bannerExtraMap for Kuaisho render,
     * closeParams for MaiMai render, bidParams for Lite, meiShuBindMap for MeiShu and
     * bannerSlotMap for MeiShu render.
     */
    public HashMap meiShuBindMap;
    public HashMap bannerSlotMap;



    /**
     * Kuaisho banner handler. A losing banner that has a price is told through
     * reportAdExposureFailed, and a winner gets setBidEcpm with its own price and the second
     * price, then onAdLoaded.
     */
    @Override
    public void judgeBindResultKuaisho(List<String> mRequestList, HashMap<String, Integer> binParamsHashMap, HashMap<Object, Object> secondPrice) {
        if (mRequestList.contains(Platform.KuaiShoString)) {
            // Returning here means that a Kuaisho banner that never loaded gets neither notice nor
            // report.
            if (KuaiShoInitManager.getInstance().getBannerAd() == null) {
                return;
            }
            if (!Platform.KuaiShoString.equals(PlatformBindResult)) {
                try {
                    if (binParamsHashMap.containsKey(Platform.KuaiShoString)) {
                        // The reason carries the computed win price and the fixed material type,
                        // name and type values that this class always sends for Kuaisho.
                        AdExposureFailedReason reason = new AdExposureFailedReason();
                        // Example: a winner at 120 and Kuaisho at 90 give biddingFailurePrice(120,
                        // 90, ...), and that result becomes the win ecpm in the reason.
                        // bannerBindMap is passed as well.
                        int secondBindValue = StringToDecimalConverter.biddingFailurePrice(binParamsHashMap.get(PlatformBindResult), binParamsHashMap.get(Platform.KuaiShoString), slotObj, Platform.KuaiShoString, bannerBindMap);
                        reason.setWinEcpm(secondBindValue);
                        reason.setAdnMaterialType(7);
                        reason.setAdnName("other");
                        reason.setAdnType(2);
                        KuaiShoInitManager.getInstance().getBannerAd().reportAdExposureFailed(2, reason);
                    }

                    // The report needs Kuaisho in bindhaveLoadSucess, while the
                    // reportAdExposureFailed call above needs only a price entry.
                    if (bindhaveLoadSucess.contains(Platform.KuaiShoString)) {
                        // Same branch choice as the other handlers: a snapshot-priced MODE_EIGHTH
                        // report after an outside winner, otherwise MODE_NINTH or MODE_EIGHTH
                        // followed by bindFaileList.
                        if (!bindFaileList.contains(Platform.KuaiShoString) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.KuaiShoString)) {
                            if (ecpmSnapshot.containsKey(PlatformBindResultLocal)) {
                                bannerBindMap.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                HashMap<Object, Object> kshashMap = new HashMap<>();
                                kshashMap.putAll(bannerBindMap);
                                kshashMap.put("evalue", ecpmSnapshot.get(PlatformBindResultLocal));
                                AdConfigLoader.postInitReport(kshashMap, context);
                            }
                        } else {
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
                            bindFaileList.add(Platform.KuaiShoString);
                        }
                        if (Platform.isDebug)
                            Log.e(TAG, "judgeBindResult" + "     快手  竞价失败");
                    }
                } catch (Exception e) {

                }
            } else {
                try {
                    // ecpm is refreshed from the banner's ECPM only when mfg is "1".
                    if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                        ecpm = StringToDecimalConverter.extractDecimalFromString(KuaiShoInitManager.getInstance().getBannerAd().getECPM());
                    }
                    int secondValue = 0;
                    // This handler tests containsKey on the runner-up key, while the others test
                    // its price for null. A missing runner-up gives 0 in both cases.
                    if (secondPrice.containsKey(MathUtils.secondvalue) && secondPrice.get(MathUtils.secondvalue) != null && binParamsHashMap.containsKey(secondPrice.get(MathUtils.secondvalue))) {
                        secondValue = StringToDecimalConverter.getSucuressPrice(binParamsHashMap.get(PlatformBindResult), binParamsHashMap.get(secondPrice.get(MathUtils.secondvalue)), slotObj, Platform.KuaiShoString);
                    } else {
                        secondValue = StringToDecimalConverter.getSucuressPrice(binParamsHashMap.get(PlatformBindResult), 0, slotObj, Platform.KuaiShoString);
                    }
                    // setBidEcpm receives the winner's own price and the second price. An
                    // exception is swallowed, so onAdLoaded below still fires.
                    KuaiShoInitManager.getInstance().getBannerAd().setBidEcpm(binParamsHashMap.get(PlatformBindResult), secondValue);
                } catch (Exception e) {
                }
                if (listener != null) {
                    listener.onAdLoaded();
                }
                if (Platform.isDebug)
                    Log.e(TAG, "judgeBindResult" + "     快手  竞价成功");

            }
        }
    }

    /**
     * Kuaisho render handler. It returns early when no native ad exists, and it sends
     * reportAdExposureFailed on the native ad instead of the banner.
     */
    @Override
    public void judgeBindResultKuaishoRender(List<String> mRequestList, HashMap<String, Integer> binParamsHashMap, HashMap<Object, Object> secondPrice) {
        // This is the render variant: it uses the key Kuaisho plus Platform.Render, the native ad,
        // and bannerExtraMap, the map its load fills.
        if (mRequestList.contains(Platform.KuaiShoString + Platform.Render)) {
            if (KuaiShoInitManager.getInstance().getNativeAd() == null) {
                return;
            }
            if (!(Platform.KuaiShoString + Platform.Render).equals(PlatformBindResult)) {
                try {
                    if (binParamsHashMap.containsKey(Platform.KuaiShoString + Platform.Render)) {
                        AdExposureFailedReason reason = new AdExposureFailedReason();
                        // The platform argument stays the plain Kuaisho name; only the map lookups
                        // use the render key.
                        int secondBindValue = StringToDecimalConverter.biddingFailurePrice(binParamsHashMap.get(PlatformBindResult), binParamsHashMap.get(Platform.KuaiShoString + Platform.Render), slotObj, Platform.KuaiShoString, bannerExtraMap);
                        reason.setWinEcpm(secondBindValue);
                        reason.setAdnMaterialType(7);
                        reason.setAdnName("other");
                        reason.setAdnType(2);
                        KuaiShoInitManager.getInstance().getNativeAd().reportAdExposureFailed(2, reason);
                    }

                    // Reports only when the native ad loaded in this round, which is tracked in
                    // openRenderLoadSucess under the plain Kuaisho name.
                    if (openRenderLoadSucess.contains(Platform.KuaiShoString)) {
                        if (!bindFaileList.contains(Platform.KuaiShoString + Platform.Render) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.KuaiShoString + Platform.Render)) {
                            if (ecpmSnapshot.containsKey(PlatformBindResultLocal)) {
                                bannerExtraMap.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                HashMap<Object, Object> kshashMap = new HashMap<>();
                                kshashMap.putAll(bannerExtraMap);
                                kshashMap.put("evalue", ecpmSnapshot.get(PlatformBindResultLocal));
                                AdConfigLoader.postInitReport(kshashMap, context);
                            }
                        } else {
                            bannerExtraMap.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                            HashMap<Object, Object> kshashMap = new HashMap<>();
                            kshashMap.putAll(bannerExtraMap);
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
                    // The second price comes from the runner-up's entry when it is non-null,
                    // otherwise 0.
                    if (secondPrice.containsKey(MathUtils.secondvalue) && secondPrice.get(MathUtils.secondvalue) != null && binParamsHashMap.get(secondPrice.get(MathUtils.secondvalue)) != null) {
                        secondValue = StringToDecimalConverter.getSucuressPrice(binParamsHashMap.get(PlatformBindResult), binParamsHashMap.get(secondPrice.get(MathUtils.secondvalue)), slotObj, Platform.KuaiShoString);
                    } else {
                        secondValue = StringToDecimalConverter.getSucuressPrice(binParamsHashMap.get(PlatformBindResult), 0, slotObj, Platform.KuaiShoString);
                    }

                    // The native ad gets the same setBidEcpm(winner, second) call as the banner.
                    KuaiShoInitManager.getInstance().getNativeAd().setBidEcpm(binParamsHashMap.get(PlatformBindResult), secondValue);
                } catch (Exception e) {
                }
                if (listener != null) {
                    listener.onAdLoaded();
                }
                if (Platform.isDebug)
                    Log.e(TAG, "judgeBindResult" + "     快手自渲染 竞价成功");
            }
        }
    }

    /**
     * MaiMai render handler. A loser gets no SDK notice, only the report. A winner gets
     * sendWinNotificationWithInfo with an empty Bundle, but only when a listener is set.
     */
    @Override
    public void judgeBindResultMaiMaiRender(List<String> mRequestList, HashMap<String, Integer> binParamsHashMap, HashMap<Object, Object> secondPrice) {
        if (mRequestList.contains(Platform.MaiMai + Platform.Render)) {
            // Without a native pot there is nothing to notify or report, so the handler returns.
            if (WangmaiAdManager.getInstance().getNativePot() == null) {
                return;
            }
            if (!(Platform.MaiMai + Platform.Render).equals(PlatformBindResult)) {
                try {
                    if (openRenderLoadSucess.contains(Platform.MaiMai)) {
                        // Same branch choice as the other handlers, using closeParams as the
                        // report map.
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
                                // localSoucePrice is cast to int before formatting.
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
                        // With mfg "1", ecpm is refreshed from the native pot's ECPM; a failure
                        // here does not stop onAdLoaded.
                        ecpm = StringToDecimalConverter.extractDecimalFromString(WangmaiAdManager.getInstance().getNativePot().getECPM());
                    }
                } catch (Exception e) {
                }
                if (listener != null) {
                    listener.onAdLoaded();
                    // The win notice carries an empty Bundle, so no price goes to the SDK from
                    // this class.
                    Bundle bundle = new Bundle();
                    WangmaiAdManager.getInstance().getNativePot().sendWinNotificationWithInfo(bundle);
                }

            }
        }
    }

    public void judgeBindResultLite(List<String> mRequestList, HashMap<String, Integer> binParamsHashMap, HashMap<Object, Object> secondPrice) {
        if (mRequestList.contains(Platform.Lite)) {
            if (AdLoaderManager.getInstance().getBannerAd() == null) {
                return;
            }
            if (!Platform.Lite.equals(PlatformBindResult)) {
                try {
                    if (bindhaveLoadSucess.contains(Platform.Lite)) {
                        // Reports only after Lite loaded in this round, using bidParams.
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
                    // ecpm is the Lite ad's getEcpm() cut to int and turned into a string, so 87.6
                    // becomes "87".
                    ecpm = "" + (int) AdLoaderManager.getInstance().getBannerAd().getEcpm();
                }

                // This win path has no try, and onAdLoaded runs right after ecpm is set.
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        }
    }

    /**
     * MeiShu banner handler. A losing banner with a price gets sendLossNotification, with
     * lossReason chosen by whether it loaded in this round. The report part needs
     * bindhaveLoadSucess, and a winner gets sendWinNotification.
     */
    @Override
    public void judgeBindResultMeiShu(List<String> mRequestList, HashMap<String, Integer> map, HashMap<Object, Object> secondPrice) {
        if (mRequestList.contains(Platform.MeiShuString)) {
            if (AdManager.getInstance().getBannerAd() == null) {
                return;
            }
            if (!Platform.MeiShuString.equals(PlatformBindResult)) {
                try {
                    if (map.containsKey(Platform.MeiShuString)) {

                        Map<String, Object> failMap = new HashMap<String, Object>();
                        // A fresh map for each notice. lossReason is 1 when MeiShu is in
                        // bindhaveLoadSucess and 10001 otherwise.
                        failMap.put("adnId", "2");
                        // winPrice comes from biddingFailurePrice over the winner's price and
                        // MeiShu's price, with meiShuBindMap.
                        failMap.put("winPrice", StringToDecimalConverter.biddingFailurePrice(map.get(PlatformBindResult), map.get(Platform.MeiShuString), slotObj, Platform.MeiShuString, meiShuBindMap));
                        if (bindhaveLoadSucess.contains(Platform.MeiShuString)) {
                            failMap.put("lossReason", 1);
                        } else {
                            failMap.put("lossReason", 10001);
                        }
                        AdManager.getInstance().getBannerAd().sendLossNotification(failMap);
                    }

                    if (bindhaveLoadSucess.contains(Platform.MeiShuString)) {
                        // Same branch choice as the other handlers, using meiShuBindMap.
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
                                    // This handler formats the winner's price through
                                    // getStringEcpm, while most handlers put the raw Integer.
                                    kshashMap.put("evalue", ParameterUtils.getStringEcpm(map.get(PlatformBindResult)));
                                }
                            }
                            AdConfigLoader.postInitReport(kshashMap, context);
                            bindFaileList.add(Platform.MeiShuString);
                        }
                    }

                    // The log runs even when no report was posted.
                    if (Platform.isDebug)
                        Log.e(TAG, "judgeBindResult" + "     没数  竞价失败");

                } catch (Exception e) {
                }


            } else {
                // With mfg "1", ecpm is taken from the banner's ECPM through the MeiShu helper.
                if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                    ecpm = StringToDecimalConverter.extractDecimalFromString(ParameterUtils.getMeiShuiIBannerAdECPM(AdManager.getInstance().getBannerAd()));
                }
                // Here onAdLoaded fires before the win notice.
                if (listener != null) {
                    listener.onAdLoaded();
                }
                int secondValue = 0;
                // Second-price rule as elsewhere: the runner-up's price when it exists, otherwise
                // 0.
                if (secondPrice.containsKey(MathUtils.secondvalue) && secondPrice.get(MathUtils.secondvalue) != null && map.get(secondPrice.get(MathUtils.secondvalue)) != null) {
                    secondValue = StringToDecimalConverter.getSucuressPrice(map.get(PlatformBindResult), map.get(secondPrice.get(MathUtils.secondvalue)), slotObj, Platform.MeiShuString);
                } else {
                    secondValue = StringToDecimalConverter.getSucuressPrice(map.get(PlatformBindResult), 0, slotObj, Platform.MeiShuString);
                }
                Map<String, Object> winVaule = new HashMap();
                // expectCostPrice is the winner's own price and highestLossPrice is the second
                // price. For example, with 120 and a runner-up at 90, the notice sends 120 and
                // getSucuressPrice(120, 90, ...).
                winVaule.put("expectCostPrice", map.get(PlatformBindResult));
                winVaule.put("highestLossPrice", secondValue);
                AdManager.getInstance().getBannerAd().sendWinNotification(winVaule);
                if (Platform.isDebug)
                    Log.e(TAG, "judgeBindResult" + "     没数  竞价成功");
            }
        }

    }

    /**
     * MeiShu render handler. Same notices as the banner, but on the native ad, with bannerSlotMap
     * and openRenderLoadSucess.
     */
    @Override
    public void judgeBindResultMeiShuRender(List<String> mRequestList, HashMap<String, Integer> map, HashMap<Object, Object> secondPrice) {
        if (mRequestList.contains(Platform.MeiShuString + Platform.Render)) {
            if (AdManager.getInstance().getNativeAd() == null) {
                return;
            }
            if (!(Platform.MeiShuString + Platform.Render).equals(PlatformBindResult) && AdManager.getInstance().getNativeAd() != null) {
                try {
                    if (map.containsKey(Platform.MeiShuString + Platform.Render)) {
                        Map<String, Object> failMap = new HashMap<String, Object>();
                        failMap.put("adnId", "2");
                        // The winPrice computation uses the plain MeiShu name with the render
                        // key's price.
                        failMap.put("winPrice", StringToDecimalConverter.biddingFailurePrice(map.get(PlatformBindResult), map.get(Platform.MeiShuString + Platform.Render), slotObj, Platform.MeiShuString, bannerSlotMap));
                        // Both branches send the loss notice; only the lossReason differs, 1 after
                        // a load in this round and 10001 otherwise.
                        if (openRenderLoadSucess.contains(Platform.MeiShuString)) {
                            failMap.put("lossReason", 1);
                            AdManager.getInstance().getNativeAd().sendLossNotification(failMap);
                        } else {
                            failMap.put("lossReason", 10001);
                            AdManager.getInstance().getNativeAd().sendLossNotification(failMap);
                        }
                    }

                    // The report needs MeiShu in openRenderLoadSucess.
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
                                // The raw double localSoucePrice is reported here, not the
                                // int-formatted value.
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
                    // The win notice goes out before the ecpm update, and both are in one try. A
                    // failing notice leaves ecpm unchanged, but onAdLoaded below still runs.
                    AdManager.getInstance().getNativeAd().sendWinNotification(winVaule);
                    if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                        ecpm = StringToDecimalConverter.extractDecimalFromString(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd()));
                    }
                } catch (Exception e) {
                }
                if (listener != null) {
                    listener.onAdLoaded();
                }
                if (Platform.isDebug)
                    Log.e(TAG, "judgeBindResult" + "     美数 竞价成功");
            }

        }


    }

    /**
     * Report map for Menta banner events, built in loadMenta and reused by the Menta handler.
     */
    public HashMap mentaLogMap;
    /**
     * Last bid price from Menta's onLoadSuccess. putMentaEcpm casts it to int for the bid, and the
     * win path turns it into ecpm.
     */
    public double ecpmValue = 0.0;

    /*
      Menta 竞价结果处理
       */
    @Override
    public void judgeBindResultMenta(List<String> juheslotList, HashMap<String, Integer> finalEcpm,
                                     HashMap<Object, Object> mappingList1) {
        // Menta banner handler. It acts only when Menta is bound and VlionAdManager holds a
        // banner. The winner gets notifyWinPrice, and a loaded loser gets notifyWinPriceFailure
        // and a report.
        if (juheslotList.contains(Platform.Menta) && VlionAdManager.getInstance().bannerAd() != null) {

            if (Platform.Menta.equals(PlatformBindResult)) {

                if (slotObj != null && slotObj.getMfg() !=null && slotObj.getMfg().equals("1")) {
                    // ecpm becomes String.valueOf(double), so a bid of 88.0 gives "88.0", unlike
                    // the int-cut string that Lite produces.
                    ecpm = String.valueOf(ecpmValue);
                }
                try {
                    int successPrice;
                    // Second price: the runner-up's price when it exists, otherwise 0.
                    if (mappingList1.containsKey(MathUtils.secondvalue) && mappingList1.get(MathUtils.secondvalue) !=null && finalEcpm.get(mappingList1.get(MathUtils.secondvalue)) !=null) {
                        successPrice = StringToDecimalConverter.getSucuressPrice(finalEcpm.get(PlatformBindResult), finalEcpm.get(mappingList1.get(MathUtils.secondvalue)), slotObj, Platform.Menta);
                    } else {
                        successPrice = StringToDecimalConverter.getSucuressPrice(finalEcpm.get(PlatformBindResult), 0, slotObj, Platform.Menta);
                    }
                    // Menta is told the second price as its win price.
                    VlionAdManager.getInstance().bannerAd().notifyWinPrice(successPrice, VlionBidderSource.OtherReason);
                } catch (Exception e) {
                    // If anything throws while the price is worked out, the catch still tells
                    // Menta it won, with 0.0.
                    VlionAdManager.getInstance().bannerAd().notifyWinPrice(0.0, VlionBidderSource.OtherReason);
                }

            } else {
                try {

                    // Both the loss notice and the report need Menta in bindhaveLoadSucess.
                    if (bindhaveLoadSucess.contains(Platform.Menta)) {

                        //上报竞败价格
                        try {
                            if (finalEcpm.containsKey(Platform.Menta)) {

                                // notifyWinPriceFailure gets biddingFailurePrice over the winner's
                                // price and Menta's price, with mentaLogMap, plus fixed bidder and
                                // loss reasons. Its own try keeps a failure from skipping the
                                // report.
                                VlionAdManager.getInstance().bannerAd().notifyWinPriceFailure(StringToDecimalConverter.biddingFailurePrice(finalEcpm.get(PlatformBindResult), finalEcpm.get(Platform.Menta), slotObj, Platform.Menta, mentaLogMap), VlionBidderSource.OtherReason, VlionLossReason.BidFailure);
                            }
                        } catch (Exception e) {
                        }

                        // Same branch choice as the other handlers, using mentaLogMap.
                        if (!bindFaileList.contains(Platform.Menta) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.Menta )) {
                            if (ecpmSnapshot.containsKey(PlatformBindResultLocal)) {
                                mentaLogMap.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                HashMap adgainMap = new HashMap();
                                adgainMap.putAll(mentaLogMap);
                                adgainMap.put("evalue", ecpmSnapshot.get(PlatformBindResultLocal));
                                AdConfigLoader.postInitReport(adgainMap, context);


                            }
                        } else {

                            mentaLogMap.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                            HashMap adgainMap = new HashMap();
                            adgainMap.putAll(mentaLogMap);
                            if (isGrmolCSJ) {
                                // localSoucePrice is cast to int before formatting.
                                adgainMap.put("evalue", ParameterUtils.getStringEcpm((int) localSoucePrice));
                                adgainMap.put("adnWinCode", winType);


                            } else {
                                if (finalEcpm.containsKey(PlatformBindResult)) {
                                    adgainMap.put("evalue", finalEcpm.get(PlatformBindResult));
                                }
                            }

                            AdConfigLoader.postInitReport(adgainMap, context);
                            // After this, later passes for Menta take this branch again.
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
        // Octopus banner handler. A loser's loss notice goes out whenever Octopus has a price,
        // with "1002" after a load in this round and "1005" otherwise. The report needs
        // bindhaveLoadSucess.
        if (juheslotList.contains(Platform.OctopusCodeStrng) && OctopusAdManager.getInstance().getBannerAd() != null) {

            if (!Platform.OctopusCodeStrng.equals(PlatformBindResult)) {
                try {
                    //上报竞败价格
                    if (finalEcpm.containsKey(Platform.OctopusCodeStrng)) {
                        if (bindhaveLoadSucess.contains(Platform.OctopusCodeStrng)) {
                            // The lost price comes from biddingFailurePrice over the winner's
                            // price and Octopus's price, with bannerParams, followed by the code
                            // and a fixed "OTHER" label.
                            OctopusAdManager.getInstance().getBannerAd().sendLossNotice(StringToDecimalConverter.biddingFailurePrice(finalEcpm.get(PlatformBindResult), finalEcpm.get(Platform.OctopusCodeStrng), slotObj, Platform.OctopusCodeStrng, bannerParams), "1002", "OTHER");
                        } else {

                            OctopusAdManager.getInstance().getBannerAd().sendLossNotice(StringToDecimalConverter.biddingFailurePrice(finalEcpm.get(PlatformBindResult), finalEcpm.get(Platform.OctopusCodeStrng), slotObj, Platform.OctopusCodeStrng, bannerParams), "1005", "OTHER");
                        }
                    }

                    if (bindhaveLoadSucess.contains(Platform.OctopusCodeStrng)) {

                        // The condition is the negation of the one the other handlers test, so the
                        // MODE_NINTH/MODE_EIGHTH branch comes first and the snapshot branch
                        // second. The outcome matches theirs.
                        if (bindFaileList.contains(Platform.OctopusCodeStrng) || !isGrmolCSJ || TextUtils.equals(PlatformBindResultLocal, Platform.OctopusCodeStrng)) {
                            bannerParams.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                            HashMap adgainMap = new HashMap();
                            adgainMap.putAll(bannerParams);
                            if (isGrmolCSJ) {
                                // The raw double localSoucePrice is reported, together with
                                // winType.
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

                    // The log runs even when Octopus did not load in this round.
                    if (Platform.isDebug) {
                        Log.e(TAG, "judgeBindResult     章鱼  竞价失败");
                    }
                } catch (Exception e) {
                }
            } else {
                try {


                    // With mfg "1", ecpm is refreshed from the banner's getPrice().
                    if (slotObj != null  && slotObj.getMfg() !=null && slotObj.getMfg().equals("1")) {
                        ecpm = StringToDecimalConverter.extractDecimalFromString(OctopusAdManager.getInstance().getBannerAd().getPrice());
                    }

                    int successPrice;
                    // Second price: the runner-up's price when present, otherwise 0. For example,
                    // 120 over 90 gives getSucuressPrice(120, 90, ...), and that result is sent as
                    // the win notice.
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
                // onAdLoaded is outside the try, so it fires even when the win notice fails.
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        }

    }

    /**
     * Builds adGainLogMap and requests an AdGain banner. The callbacks post reports. On a load
     * they either join bidding through judgeBind or, outside bidding, make AdGain the winner at
     * once.
     */
    @Override
    public void loadAdGain(AdConfigResult.Binding binding,
                           AdConfigResult juheParams,
                           Context context, AdAllConfig mappingList) {


        // A new map for each load, seeded from hashMapLog, so fields such as comportment and
        // errorCode from an earlier load do not carry over.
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
                // The request report posts adGainLogMap itself, with no evalue.
                AdConfigLoader.postInitReport(adGainLogMap, context);
                if (Platform.isDebug) Log.e(TAG, "mapAdgain   onRequest");

            }


            @Override
            public void onBannerAdLoadSuccess() {

                //上报
                adGainLogMap.put("comportment", AdConfigLoader.MODE_FOURTH);
                // A copy gets evalue, so the price does not stay in adGainLogMap, which later
                // events and the loss handler reuse.
                HashMap adgainMap = new HashMap();
                adgainMap.putAll(adGainLogMap);
                adgainMap.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getBannerAd().getBidPrice()));
                AdConfigLoader.postInitReport(adgainMap, context);

                if (Platform.isDebug)
                    Log.e(TAG, "adgain   onBannerAdLoadSuccess" + ParameterUtils.getStringEcpm(AdGainManager.getInstance().getBannerAd().getBidPrice()));

                // Bidding mode: the first success adds AdGain to bindhaveLoadSucess and calls
                // judgeBind once, and a repeated success does neither. In other modes AdGain wins
                // straight away without a bid round.
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadSucess.contains(Platform.AdGain)) {
                        bindhaveLoadSucess.add(Platform.AdGain);
                        judgeBind(0, mappingList, context);
                    }

                    if (Platform.isDebug)
                        Log.e(TAG, "mapAdgain   onBannerAdLoad  judgeBind(0, config);");
                } else {
                    PlatformBindResult = Platform.AdGain;
                    if (slotObj != null && slotObj.getMfg() !=null && slotObj.getMfg().equals("1")) {
                        // Non-bidding win: with mfg "1", ecpm is taken from the bid price before
                        // the listener hears onAdLoaded.
                        ecpm = StringToDecimalConverter.extractDecimalFromString(AdGainManager.getInstance().getBannerAd().getBidPrice());
                    }
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                }
            }

            @Override
            public void onBannerAdLoadError(AdError adError) {

                //上报
                adGainLogMap.put("comportment", AdConfigLoader.MODE_FIFTH);
                // errorCode and errorMsg stay in adGainLogMap, so later posts from the same map
                // carry them too.
                adGainLogMap.put("errorCode", adError.getErrorCode());
                adGainLogMap.put("errorMsg", adError.getMessage());
                AdConfigLoader.postInitReport(adGainLogMap, context);

                // Bidding mode: the error list gets AdGain once, but judgeBind runs on every error
                // callback. Outside bidding, Normal takes over with the slot, result and config.
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadError.contains(Platform.AdGain)) {
                        bindhaveLoadError.add(Platform.AdGain);

                    }

                    if (Platform.isDebug) {
                        Log.e(TAG, "dirichlet  onLoadFail  judgeBind(0, config);");
                    }
                    judgeBind(0, mappingList, context);
                } else {
                    Normal(slotObj, juheParams, context, mappingList);

                }

                if (Platform.isDebug)
                    Log.e(TAG, "var1   onBannerAdLoadError" + adError.getErrorCode() + "  " + adError.getMessage());
            }


            @Override
            public void onBannerAdShow() {

                // Only the first exposure of the load is reported and forwarded; exposed is set
                // after the report is posted.
                if (!exposed) {
                    //上报
                    adGainLogMap.put("comportment", AdConfigLoader.MODE_FIRST);

                    HashMap adgainMap = new HashMap();
                    adgainMap.putAll(adGainLogMap);
                    adgainMap.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getBannerAd().getBidPrice()));
                    AdConfigLoader.postInitReport(adgainMap, context);
                    exposed = true;

                    if (listener != null) {

                        listener.onADExposed();
                    }

                    if (Platform.isDebug)
                        Log.e(TAG, "mapAdgain   onADExposed");
                }
            }

            @Override
            public void onBannerAdClick() {

                // Every click is reported and forwarded; there is no once-only guard.
                adGainLogMap.put("comportment", AdConfigLoader.MODE_THIRD);

                HashMap adgainMap = new HashMap();
                adgainMap.putAll(adGainLogMap);
                adgainMap.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getBannerAd().getBidPrice()));
                AdConfigLoader.postInitReport(adgainMap, context);

                if (listener != null) {
                    listener.onAdClick();
                }

                if (Platform.isDebug)
                    Log.e(TAG, "mapAdgain   onADExposed");
            }

            @Override
            public void onBannerAdClosed() {

                // closed is set before the listener call, so a second close callback does nothing.
                // The report sits in a try, so a failing price read cannot undo the listener call.
                if (!closed) {
                    closed = true;
                    if (listener != null) {
                        listener.onAdClose();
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

            @Override
            public void onBannerAdShowError(AdError adError) {
                // Show errors go only to the listener; they do not affect bidding.
                if (listener != null) {
                    listener.onError(adError.getErrorCode(), adError.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (listener != null) {

                    listener.onError(code, msg);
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
        // Same set-up as loadAdGain, plus selfRender = 1 on the map, which keeps render reports
        // apart from banner reports.
        adGainOpenRenderLogMap = new HashMap();
        adGainOpenRenderLogMap.putAll(hashMapLog);
        adGainOpenRenderLogMap.put("upstreamCode", ParameterUtils.getUpstreamCode(juheParams, Platform.AdGain));
        adGainOpenRenderLogMap.put("upstreamAdCode", binding.getKey());
        adGainOpenRenderLogMap.put("upstreamType", Platform.AdGain);
        adGainOpenRenderLogMap.put("selfRender", 1);

        // The render ad is requested with Platform.adTypBanner.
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
                if (listener != null) {
                    listener.onError(code, msg);
                }
            }

            // There is no strategy check here. The first success adds AdGain to
            // openRenderLoadSucess and calls judgeBind, and the report is posted only when a
            // render ad exists.
            @Override
            public void onAdLoadSuccess() {
                if (AdGainManager.getInstance().getRenderAd() != null) {
                    //上报
                    adGainOpenRenderLogMap.put("comportment", AdConfigLoader.MODE_FOURTH);
                    HashMap adgainMap = new HashMap();
                    adgainMap.putAll(adGainOpenRenderLogMap);
                    adgainMap.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getRenderAd().getPrice()));
                    AdConfigLoader.postInitReport(adgainMap, context);
                }
                if (!openRenderLoadSucess.contains(Platform.AdGain)) {
                    openRenderLoadSucess.add(Platform.AdGain);
                    judgeBind(0, mappingList, context);
                }
            }

            @Override
            public void onVideoCompleted() {
                // Completion is reported once per load with MODE_SEVENTH.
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
                // Shares the exposed flag with every other SDK in this class.
                if (!exposed) {
                    if (Platform.isDebug) Log.e(TAG, "adx   onAdExposure");
                    //上报
                    adGainOpenRenderLogMap.put("comportment", AdConfigLoader.MODE_FIRST);

                    HashMap adgainMap = new HashMap();
                    adgainMap.putAll(adGainOpenRenderLogMap);
                    adgainMap.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getRenderAd().getPrice()));
                    AdConfigLoader.postInitReport(adgainMap, context);
                    exposed = true;
                    if (listener != null) {
                        listener.onADExposed();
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

                // A load failure counts for bidding only while no winner is chosen, that is while
                // PlatformBindResult is "0". After a winner exists, the failure is only reported.
                if (TextUtils.equals(PlatformBindResult, "0")) {
                    if (!openRenderhaveLoadError.contains(Platform.AdGain)) {
                        openRenderhaveLoadError.add(Platform.AdGain);
                        judgeBind(0, mappingList, context);
                    }
                    if (Platform.isDebug)
                        Log.e(TAG, "onLoadFail      adError=    " + adError.getErrorCode() + "    " + adError.getMessage());
                }
            }

            @Override
            public void onSplashAdClick() {
                if (Platform.isDebug) Log.e(TAG, "adx   onAdExposure");
                if (listener != null) {

                    listener.onAdClick();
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
                // The close is handled like the banner close: once per load, listener first, then
                // a guarded report.
                if (!closed) {
                    closed = true;
                    if (listener != null) {
                        listener.onAdClose();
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


    //数据统计参数声明
    public HashMap octopusbindingMap;
    public HashMap kuaishobindingMap;
    public HashMap tianmubindingMap;
    public HashMap octopusOpenRenderLogMap;
    public HashMap tianmuOpenRenderLogMap;
    public HashMap liteOpenRenderLogMap;
    public HashMap outBannerMap;
    public HashMap reportLogMap;


    /**
     * 广告加载
     */
    public void loadBanner(Context context, AdAllConfig config) {
        // Clears the per-load flags and isGrmolCSJ, so a new load starts with no exposure, no
        // close, no completion and no outside winner.
        videoCompleted = false;
        closed = false;
        exposed = false;
        isGrmolCSJ = false;

        // Checks run in order: ViewGroup, then ad unit id, then SDK set-up. Each failure stops the
        // load and reports through the listener.
        if (config.getViewGroup() != null) {
            if (config.getAdUnitId() != null) {
                // SdkInitManager.initSDK must hold at least one entry, otherwise notInitSDKCode is
                // reported.
                if (SdkInitManager.initSDK.size() != 0) {
                    // platformAdCode and adType 3 go into the shared hashMapLog, which every load
                    // method copies into its own report map.
                    hashMapLog.put("platformAdCode", config.getAdUnitId());
                    hashMapLog.put("adType", 3);

                    // strategyExecution is inherited. Only its errors are handled here, and they
                    // are forwarded to the listener.
                    strategyExecution(context, config, new StrategyCallback() {
                        @Override
                        public void onError(int code, String msg) {
                            if (listener != null) {
                                listener.onError(code, msg);
                            }
                        }
                    });
                } else {
                    if (listener != null) {
                        listener.onError(Platform.notInitSDKCode,Platform.notInitSDK);
                    }
                }

            } else {
                if (listener != null) {
                    listener.onError(Platform.MissingParameter,Platform.MissingParameterTip);
                }
            }
        } else {
            if (listener != null) {
                listener.onError(Platform.MissingParameter, Platform.MissingParameterTip);
            }
        }

    }

    /**
     * Kuaisho banner load. Its events post through AdConfigLoader.report with the comportment*
     * constants, not through postInitReport with the MODE_* values.
     */
    @Override
    public void loadKuaisho(AdConfigResult.Binding binding, AdConfigResult result, Context context, AdAllConfig config) {
        // A new map per load, seeded from hashMapLog and filled with Kuaisho's upstream fields.
        kuaishobindingMap = new HashMap<>();
        kuaishobindingMap.putAll(hashMapLog);

        kuaishobindingMap.put("upstreamCode", ParameterUtils.getUpstreamCode(result, Platform.KuaiShoString));
        kuaishobindingMap.put("upstreamAdCode", binding.getKey());
        kuaishobindingMap.put("upstreamType", Platform.KuaiShoString);
        bannerBindMap = kuaishobindingMap;  // the bid judge reports with the map this load fills


        KuaiShoInitManager.getInstance().loadBannerAd2(context, config, new com.mirerex.ad.kuaisho.BannerAdListener2() {
            @Override
            public void onLoadError(int code, String msg) {
                kuaishobindingMap.put("comportment", AdConfigLoader.comportmentError);
                kuaishobindingMap.put("errorCode", code);
                kuaishobindingMap.put("errorMsg", msg);
                // The error report posts the map itself, so errorCode and errorMsg stay in it for
                // later reports.
                AdConfigLoader.report(kuaishobindingMap, context);

                if (strategyIndex.equals(Platform.strategyTypeBidding)) {

                    if (!bindhaveLoadError.contains(Platform.KuaiShoString)) {
                        bindhaveLoadError.add(Platform.KuaiShoString);
                    }
                    // Bidding mode: the error list gets Kuaisho once, but judgeBind runs on every
                    // error callback.
                    judgeBind(0, config, context);

                } else {
                    Normal(
                            slotObj, result, context, config);
                }

                if (Platform.isDebug) {
                    Log.e(TAG, "快手   onError" + code + "  " + msg);
                }
            }

            @Override
            public void onAdClicked() {
                kuaishobindingMap.put("comportment", AdConfigLoader.comportmentClick);
                HashMap bannerClickSet = new HashMap<>();
                bannerClickSet.putAll(kuaishobindingMap);
                // The click price comes from the stored banner's ECPM, formatted by getStringEcpm.
                bannerClickSet.put("evalue", ParameterUtils.getStringEcpm(  KuaiShoInitManager.getInstance().getBannerAd().getECPM()));

                AdConfigLoader.report(bannerClickSet, context);
                if (listener != null) {
                    listener.onAdClick();
                }

                if (Platform.isDebug) {
                    Log.e(TAG, "快手   onAdClicked" + "");

                }
            }

            @Override
            public void onAdClose() {
                if (Platform.isDebug) {
                    Log.e(TAG, "快手   onAdClose" + "");
                }


                // Close is handled once per load: listener first, then a report guarded by a try.
                if (!closed) {
                    closed = true;

                    if (listener != null) {
                        listener.onAdClose();
                    }
                    try {
                        //数据上报
                        kuaishobindingMap.put("comportment", AdConfigLoader.comportmentClose);
                        HashMap bannerExitSreach = new HashMap<>();
                        bannerExitSreach.putAll(kuaishobindingMap);
                        bannerExitSreach.put("evalue", ParameterUtils.getStringEcpm( KuaiShoInitManager.getInstance().getBannerAd().getECPM()));

                        AdConfigLoader.report(bannerExitSreach, context);

                    } catch (Exception error) {
                    }
                }


            }

            @Override
            public void onAdShow() {
                // Exposure is handled once per load; exposed is set after the report is posted.
                if (!exposed) {
                    kuaishobindingMap.put("comportment", AdConfigLoader.comportmentShow);
                    HashMap bannerExposureSet = new HashMap<>();
                    bannerExposureSet.putAll(kuaishobindingMap);
                    bannerExposureSet.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getBannerAd().getECPM()));
                    AdConfigLoader.report(bannerExposureSet, context);
                    exposed = true;
                    if (listener != null) {
                        listener.onADExposed();
                    }
                    if (Platform.isDebug) {
                        Log.e(TAG, "快手   onAdShow");
                    }
                }
            }

            @Override
            public void onAdShowError(int code, String msg) {
                if (listener != null) {
                    listener.onError(code, msg);
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "快手   onAdShowError" + code + "  " + msg);
                }
            }

            // The ad parameter is not used; prices are read from KuaiShoInitManager's stored
            // banner.
            @Override
            public void onBannerAdLoad(KsBannerAd ad) {
                kuaishobindingMap.put("comportment", AdConfigLoader.comportmentLoaded);
                HashMap splashLoadedSet = new HashMap<>();
                splashLoadedSet.putAll( kuaishobindingMap);
                splashLoadedSet.put("evalue", ParameterUtils.getStringEcpm(  KuaiShoInitManager.getInstance().getBannerAd().getECPM()));


                AdConfigLoader.report(splashLoadedSet, context);
                if (Platform.isDebug) {
                    Log.e(TAG, "快手   onBannerAdLoad" + KuaiShoInitManager.getInstance().getBannerAd().getECPM());

                }
                // Bidding mode: the success list gets Kuaisho once, and judgeBind runs on every
                // success callback.
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadSucess.contains(Platform.KuaiShoString)) {
                        bindhaveLoadSucess.add(Platform.KuaiShoString);
                    }
                    judgeBind(0, config, context);
                    // Returning here keeps the non-bidding winner code below from running in
                    // bidding mode.
                    return;
                }

                //上报非竞价胜利
                PlatformBindResult = Platform.KuaiShoString;

                // Outside bidding, Kuaisho becomes the winner at once; with mfg "1", ecpm is taken
                // from its ECPM.
                if (slotObj != null
                        && slotObj.getMfg() != null
                        && slotObj.getMfg().equals("1")) {
                    ecpm = StringToDecimalConverter.extractDecimalFromString(KuaiShoInitManager.getInstance().getBannerAd().getECPM());
                }
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (listener != null) {
                    listener.onError(code, msg);
                }
            }

            @Override
            public void onRequest() {
                kuaishobindingMap.put("comportment", AdConfigLoader.comportmentRequest);
                AdConfigLoader.report(kuaishobindingMap, context);
                if (Platform.isDebug) {
                    Log.e(TAG, "快手   onRequest" + "");
                }

            }
        });

    }

    @Override
    public void loadKuaishoOpenRender(AdConfigResult.Binding binding, AdConfigResult result, Context context, AdAllConfig config) {
        // Kuaisho render load, using bannerExtraMap with selfRender = 1 and the report method with
        // the comportment* constants.
        bannerExtraMap = new HashMap<>();
        bannerExtraMap.putAll(hashMapLog);

        bannerExtraMap.put("upstreamCode", ParameterUtils.getUpstreamCode(result, Platform.KuaiShoString));
        bannerExtraMap.put("upstreamAdCode", binding.getKey());
        bannerExtraMap.put("upstreamType", Platform.KuaiShoString);
        bannerExtraMap.put("selfRender", 1);


        // The native ad is requested with Platform.adTypBanner through loadNativeAd2.
        KuaiShoInitManager.getInstance().loadNativeAd2(Platform.adTypBanner, context, config, new NativeAdListener2() {

            @Override
            public void onAdClicked() {
                Log.e("TencentInitManager", "onADClicked  ");
                if (Platform.isDebug) {
                    Log.e(TAG, "腾讯   onADExposure" + "");

                }

                // The listener hears the click before the report is posted.
                if (listener != null) {

                    listener.onAdClick();
                }
                bannerExtraMap.put("comportment", AdConfigLoader.comportmentClick);
                HashMap bannerClickSet = new HashMap<>();
                bannerClickSet.putAll(bannerExtraMap);
                bannerClickSet.put("evalue", ParameterUtils.getStringEcpm(  KuaiShoInitManager.getInstance().getNativeAd().getECPM()));

                AdConfigLoader.report(bannerClickSet, context);
            }

            @Override
            public void onAdShow() {

                // Exposure is reported and forwarded once per load.
                if (!exposed) {
                    bannerExtraMap.put("comportment", AdConfigLoader.comportmentShow);
                    HashMap bannerExposureSet = new HashMap<>();
                    bannerExposureSet.putAll(bannerExtraMap);
                    bannerExposureSet.put("evalue", ParameterUtils.getStringEcpm(  KuaiShoInitManager.getInstance().getNativeAd().getECPM()));
                    AdConfigLoader.report(bannerExposureSet, context);
                    exposed = true;
                    if (listener != null) {
                        listener.onADExposed();
                    }
                }

            }

            @Override
            public void onError(int code, String msg) {

                // A load error counts for bidding only while no winner is chosen. Then it is
                // reported, and the first error adds Kuaisho to openRenderhaveLoadError and calls
                // judgeBind.
                if (TextUtils.equals(PlatformBindResult, "0")) {
                    bannerExtraMap.put("comportment", AdConfigLoader.comportmentError);
                    bannerExtraMap.put("errorCode", code);
                    bannerExtraMap.put("errorMsg", msg);
                    AdConfigLoader.report(bannerExtraMap, context);
                    if (TextUtils.equals(PlatformBindResult, "0")) {

                        if (!openRenderhaveLoadError.contains(Platform.KuaiShoString)) {
                            openRenderhaveLoadError.add(Platform.KuaiShoString);
                            judgeBind(0, config, context);
                        }
                        if (Platform.isDebug) {
                            Log.e(TAG, "快手      adError=    " + code + "    " + msg);
                        }

                    }
                } else {
                    // Outside that mode, the error reaches the listener only when the chosen
                    // winner is Kuaisho's render type, which is KuaiShoString
                    // followed by Render.
                    if (TextUtils.equals(PlatformBindResult, Platform.KuaiShoString + Platform.Render)) {
                        if (listener != null) {
                            listener.onError(code, msg);
                        }

                    }
                }


            }

            @Override
            public void onRequest() {
                if (Platform.isDebug) {
                    Log.e(TAG, "快手    initFeedSplash  onRequest");

                }

                bannerExtraMap.put("comportment", AdConfigLoader.comportmentRequest);
                AdConfigLoader.report(bannerExtraMap, context);

            }

            // A skip counts as a close and is handled once per load.
            @Override
            public void onSkippedAd() {
                if (Platform.isDebug) {
                    Log.e(TAG, "快手   onSkippedAd");

                }


                if (!closed) {
                    closed = true;

                    if (listener != null) {
                        listener.onAdClose();
                    }

                    try {
                        //数据上报
                        bannerExtraMap.put("comportment", AdConfigLoader.comportmentClose);
                        HashMap bannerExitSreach = new HashMap<>();
                        bannerExitSreach.putAll(bannerExtraMap);
                        bannerExitSreach.put("evalue", ParameterUtils.getStringEcpm( KuaiShoInitManager.getInstance().getNativeAd().getECPM()));

                        AdConfigLoader.report(bannerExitSreach, context);

                    } catch (Exception error) {
                    }
                }


            }

            @Override
            public void onSplashScreenAdLoad(KsNativeAd ad) {
                // The load report is posted only when a native ad exists, but the success list
                // entry and the single judgeBind call happen either way.
                if (KuaiShoInitManager.getInstance().getNativeAd() != null) {
                    //上报SDK结果事件
                    bannerExtraMap.put("comportment", AdConfigLoader.comportmentLoaded);

                    HashMap splashLoadedMap = new HashMap<>();
                    splashLoadedMap.putAll(bannerExtraMap);
                    splashLoadedMap.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getNativeAd().getECPM()));
                    AdConfigLoader.report(splashLoadedMap, context);
                }
                if (!openRenderLoadSucess.contains(Platform.KuaiShoString)) {
                    openRenderLoadSucess.add(Platform.KuaiShoString);
                    judgeBind(0, config, context);

                }
                if (Platform.isDebug) {
                    Log.e(TAG, "快手   onADLoaded" + KuaiShoInitManager.getInstance().getNativeAd().getECPM());

                }
            }

            @Override
            public void onVideoPlayComplete() {

                // Video completion is reported once per load.
                if (!videoCompleted) {
                    bannerExtraMap.put("comportment", AdConfigLoader.comportmentVideoComplete);
                    HashMap bannerVideoCompletion = new HashMap<>();
                    bannerVideoCompletion.putAll(bannerExtraMap);
                    bannerVideoCompletion.put("evalue", ParameterUtils.getStringEcpm(  KuaiShoInitManager.getInstance().getNativeAd().getECPM()));
                    AdConfigLoader.report(bannerVideoCompletion, context);

                    videoCompleted = true;
                }

            }

        });

    }


    /**
     * Lite banner load. Listener calls are posted to the UI thread through
     * ThreadUtils.runOnUiThread, and events use AdConfigLoader.report.
     */
    @Override
    public void loadLite(AdConfigResult.Binding binding, AdConfigResult result, Context context, AdAllConfig config) {
        // A new bidParams map per load, which judgeBindResultLite later reuses for its reports.
        bidParams = new HashMap<>();
        bidParams.putAll(hashMapLog);

        bidParams.put("upstreamCode", ParameterUtils.getUpstreamCode(result, Platform.Lite));
        bidParams.put("upstreamAdCode", binding.getKey());
        bidParams.put("upstreamType", Platform.Lite);



        AdLoaderManager.getInstance().loadBanner(context, config, new BannerCallback() {
            @Override
            public void onLoadError(int code, String message) {
                bidParams.put("comportment", AdConfigLoader.comportmentError);
                bidParams.put("errorCode", code);
                bidParams.put("errorMsg", message);
                AdConfigLoader.report(bidParams, context);

                // Bidding mode: the first error adds Lite to bindhaveLoadError and calls
                // judgeBind; repeated errors do neither.
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadError.contains(Platform.Lite)) {
                        bindhaveLoadError.add(Platform.Lite);
                        judgeBind(0, config, context);
                    }
                } else {
                    Normal(
                            slotObj, result, context, config);
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "Lite   onAdLoadFailure  " + code + "   " + message);
                }


            }

            @Override
            public void onError(int code, String message) {
                // The listener is read into a final local before posting, so the Runnable uses the
                // listener that was set when the callback fired.
                final OutBannerListenter listener = BannerAdManager.this.listener;
                if (listener != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(code, message);
                        }
                    });
                }
            }

            @Override
            public void onLoadSuccess(LTBannerAd ltBannerAd) {
                bidParams.put("comportment", AdConfigLoader.comportmentLoaded);
                HashMap splashLoadedMap = new HashMap<>();
                splashLoadedMap.putAll(bidParams);
                // evalue is the raw getEcpm() value, not a getStringEcpm string.
                splashLoadedMap.put("evalue", AdLoaderManager.getInstance().getBannerAd().getEcpm());

                AdConfigLoader.report(splashLoadedMap, context);

                if (Platform.isDebug) {
                    Log.e(TAG, "mapLite   onLoadSuccess" + AdLoaderManager.getInstance().getBannerAd().getEcpm());

                }

                // Bidding mode: the success list gets Lite once, and judgeBind runs on every
                // success callback before returning.
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadSucess.contains(Platform.Lite)) {
                        bindhaveLoadSucess.add(Platform.Lite);
                    }
                    judgeBind(0, config, context);
                    return;
                }

                //上报非竞价胜利
                PlatformBindResult = Platform.Lite;
                // Outside bidding Lite becomes the winner, and onAdLoaded is posted to the UI
                // thread.
                final OutBannerListenter listener = BannerAdManager.this.listener;
                if (listener != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onAdLoaded();
                        }
                    });
                }

            }

            @Override
            public void onAdClicked() {
                bidParams.put("comportment", AdConfigLoader.comportmentClick);
                HashMap mapClickSet = new HashMap<>();
                mapClickSet.putAll(bidParams);
                mapClickSet.put("evalue", AdLoaderManager.getInstance().getBannerAd().getEcpm());

                AdConfigLoader.report(mapClickSet, context);
                final OutBannerListenter listener = BannerAdManager.this.listener;
                if (listener != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onAdClick();
                        }
                    });
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "Lite   onAdClicked  " + "");
                }
            }

            @Override
            public void onAdShow() {
                // exposed is set before the report here, so a second exposure is ignored even if
                // the report throws.
                if (!exposed) {
                    exposed = true;
                    bidParams.put("comportment", AdConfigLoader.comportmentShow);
                    HashMap bannerExposureSet = new HashMap<>();
                    bannerExposureSet.putAll(bidParams);
                    bannerExposureSet.put("evalue", AdLoaderManager.getInstance().getBannerAd().getEcpm());

                    AdConfigLoader.report(bannerExposureSet, context);
                    final OutBannerListenter listener = BannerAdManager.this.listener;
                    if (listener != null) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onADExposed();
                            }
                        });
                    }
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "Lite   onAdExposure  " + "");
                }


            }

            // A skip has no closed guard, so each skip callback reports a close and calls
            // onAdClose.
            @Override
            public void onAdSkip() {
                bidParams.put("comportment", AdConfigLoader.comportmentClose);
                HashMap mapExitSreach = new HashMap<>();
                mapExitSreach.putAll(bidParams);
                mapExitSreach.put("evalue", AdLoaderManager.getInstance().getBannerAd().getEcpm());
                AdConfigLoader.report(mapExitSreach, context);

                final OutBannerListenter listener = BannerAdManager.this.listener;
                if (listener != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onAdClose();
                        }
                    });
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "Lite   onAdSkip  " + "");
                }

            }

            // onClosed also has no closed guard, so a skip followed by a close produces two close
            // reports and two onAdClose calls.
            @Override
            public void onClosed() {
                bidParams.put("comportment", AdConfigLoader.comportmentClose);
                HashMap mapExitSreach = new HashMap<>();
                mapExitSreach.putAll(bidParams);
                mapExitSreach.put("evalue", AdLoaderManager.getInstance().getBannerAd().getEcpm());
                AdConfigLoader.report(mapExitSreach, context);

                final OutBannerListenter listener = BannerAdManager.this.listener;
                if (listener != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onAdClose();
                        }
                    });
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "Lite   onClosed  ");
                }
            }

            @Override
            public void onRequest() {
                bidParams.put("comportment", AdConfigLoader.comportmentRequest);
                AdConfigLoader.report(bidParams, context);
                if (Platform.isDebug) {
                    Log.e(TAG, "mapLite   onRequest");
                }

            }

            // Forwards the fixed adNotloaded code and tip, not the SDK's own code and message.
            @Override
            public void outError(int code, String message) {

                if (listener != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener
                                    .onError(Platform.adNotloaded, Platform.adNotloadedTip);
                        }
                    });
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "mapLite   outError  ");
                }
            }
        });

    }

    public HashMap reportParams;
    public HashMap eventParams;
    public HashMap trackParams;
    public HashMap statParams;
    public HashMap logParams;
    public HashMap feedParams, renderParams, extraParams;
    public HashMap<String, Integer> resultMap;

    /**
     * MaiMai render load, using closeParams with selfRender = 1 and postInitReport.
     */
    @Override
    public void loadMaiMaiOpenRender(AdConfigResult.Binding binding, AdConfigResult result, Context context, AdAllConfig config) {
        closeParams = new HashMap<>();
        closeParams.putAll(hashMapLog);
        closeParams.put("upstreamCode", ParameterUtils.getUpstreamCode(result, Platform.MaiMai));
        closeParams.put("upstreamAdCode", binding.getKey());
        closeParams.put("upstreamType", Platform.MaiMai);
        closeParams.put("selfRender", 1);
        WangmaiAdManager.getInstance().loadNativeAd(Platform.adTypBanner, context, config, new MaiMaiAdListener() {

            @Override
            public void onExposure() {
                // Exposure is reported once per load with the native pot's ECPM.
                if (!exposed) {
                    if (Platform.isDebug) {
                        Log.e(TAG, "adx   onAdExposure");
                    }
                    closeParams.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap temp = new HashMap();
                    temp.putAll(closeParams);
                    temp.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getNativePot().getECPM()));
                    AdConfigLoader.postInitReport(temp, context);
                    exposed = true;
                    if (listener != null) {
                        listener.onADExposed();
                    }
                }
            }

            @Override
            public void onClick() {
                if (Platform.isDebug) {
                    Log.e(TAG, "adx   onAdExposure");
                }
                if (listener != null) {
                    listener.onAdClick();
                }
                closeParams.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap temp = new HashMap();
                temp.putAll(closeParams);
                temp.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getNativePot().getECPM()));
                AdConfigLoader.postInitReport(temp, context);

            }

            // Left empty; the request is reported from onRequest.
            @Override
            public void onAdRequest() {

            }

            @Override
            public void onRequest() {
                if (Platform.isDebug) {
                    Log.e(TAG, "AdGain    initFeedSplash  onRequest");
                }
                // The request report uses MODE_INIT_REPORT and posts closeParams itself.
                closeParams.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(closeParams, context);
            }

            // A present callback without a stored native pot counts as a load error. In both cases
            // the first outcome adds MaiMai to its list and calls judgeBind.
            @Override
            public void onNativePresent(NativeWMResponse nativeResponse) {
                if (WangmaiAdManager.getInstance().getNativePot() != null) {
                    closeParams.put("comportment", AdConfigLoader.MODE_FOURTH);
                    HashMap temp = new HashMap();
                    temp.putAll(closeParams);
                    temp.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getNativePot().getECPM()));
                    AdConfigLoader.postInitReport(temp, context);
                    if (!openRenderLoadSucess.contains(Platform.MaiMai)) {
                        openRenderLoadSucess.add(Platform.MaiMai);
                        judgeBind(0, config, context);
                    }
                } else {
                    if (!openRenderhaveLoadError.contains(Platform.MaiMai)) {
                        openRenderhaveLoadError.add(Platform.MaiMai);
                        judgeBind(0, config, context);
                    }
                }
            }

            @Override
            public void onNoAd(String s) {
                // While no winner is chosen, no-ad is reported and counts as a load error. After
                // MaiMai render has won, it goes to the listener as showErrorCode with the SDK's
                // text.
                if (TextUtils.equals(PlatformBindResult, "0")) {
                    closeParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                    closeParams.put("errorMsg", s);
                    AdConfigLoader.postInitReport(closeParams, context);
                    if (TextUtils.equals(PlatformBindResult, "0")) {
                        if (!openRenderhaveLoadError.contains(Platform.MaiMai)) {
                            openRenderhaveLoadError.add(Platform.MaiMai);
                            judgeBind(0, config, context);
                        }
                        if (Platform.isDebug) {
                            Log.e(TAG, "onLoadFail      onNoAd=    " + s + "    ");
                        }
                    }
                } else {
                    if (TextUtils.equals(PlatformBindResult, Platform.MaiMai + Platform.Render)) {
                        if (listener != null) {
                            listener.onError(Platform.showErrorCode, s);
                        }
                    }

                }
            }

            @Override
            public void onComplete() {
                // Completion is reported once per load with MODE_SIXTH.
                if (!videoCompleted) {
                    if (Platform.isDebug) {
                        Log.e(TAG, "adx   onAdExposure");
                    }
                    closeParams.put("comportment", AdConfigLoader.MODE_SIXTH);
                    HashMap temp = new HashMap();
                    temp.putAll(closeParams);
                    temp.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getNativePot().getECPM()));
                    AdConfigLoader.postInitReport(temp, context);
                    videoCompleted = true;
                }
            }

            @Override
            public void onAdDismissed() {
                if (Platform.isDebug) {
                    Log.e(TAG, "maimai   onAdExposure");
                }
                // Close is handled once per load and reported with MODE_THIRTEENTH.
                if (!closed) {
                    closed = true;
                    if (listener != null) {
                        listener.onAdClose();
                    }
                    try {
                        closeParams.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap temp = new HashMap();
                        temp.putAll(closeParams);
                        temp.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getNativePot().getECPM()));
                        AdConfigLoader.postInitReport(temp, context);
                    } catch (Exception e) {
                    }
                }

            }
        });
    }

    /**
     * MeiShu render load, using bannerSlotMap with selfRender = 1. createFeedAd is called with
     * Platform.adTypBanner.
     */
    @Override
    public void loadMeiShuOpenRender(AdConfigResult.Binding binding, AdConfigResult result, Context context, AdAllConfig config) {
        bannerSlotMap = new HashMap();
        bannerSlotMap.putAll(hashMapLog);
        bannerSlotMap.put("upstreamCode", ParameterUtils.getUpstreamCode(result, Platform.MeiShuString));
        bannerSlotMap.put("upstreamAdCode", binding.getKey());
        bannerSlotMap.put("upstreamType", Platform.MeiShuString);
        bannerSlotMap.put("selfRender", 1);
        AdManager.getInstance().createFeedAd(Platform.adTypBanner, context, config, new RecyclerAdLoadListener2() {

            @Override
            public void onAdExposure() {
                // Exposure is reported once per load with the native ad's ECPM, read through the
                // MeiShu helper.
                if (!exposed) {
                    if (Platform.isDebug) {
                        Log.e(TAG, "MeiShu   onAdExposure");
                    }
                    bannerSlotMap.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap temp = new HashMap();
                    temp.putAll(bannerSlotMap);
                    temp.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd())));
                    AdConfigLoader.postInitReport(temp, context);
                    exposed = true;
                    if (listener != null) {
                        listener.onADExposed();
                    }
                }
            }

            @Override
            public void onAdClicked() {
                if (Platform.isDebug) {
                    Log.e(TAG, "MeiShu   onAdClicked");
                }
                if (listener != null) {
                    listener.onAdClick();
                }
                bannerSlotMap.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap temp = new HashMap();
                temp.putAll(bannerSlotMap);
                temp.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd())));
                AdConfigLoader.postInitReport(temp, context);
            }

            @Override
            public void onAdClosed() {
                if (Platform.isDebug) {
                    Log.e(TAG, "MeiShu   onAdClosed");
                }
                if (!closed) {
                    closed = true;
                    if (listener != null) {
                        listener.onAdClose();
                    }
                    try {
                        bannerSlotMap.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap temp = new HashMap();
                        temp.putAll(bannerSlotMap);
                        temp.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd())));
                        AdConfigLoader.postInitReport(temp, context);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onVideoCompleted() {
                if (!videoCompleted) {
                    bannerSlotMap.put("comportment", AdConfigLoader.MODE_SIXTH);
                    HashMap temp = new HashMap();
                    temp.putAll(bannerSlotMap);
                    temp.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd())));
                    AdConfigLoader.postInitReport(temp, context);
                    if (Platform.isDebug) {
                        Log.e(TAG, "MeiShu   onVideoCompleted");
                    }
                    videoCompleted = true;
                }
            }

            @Override
            public void onRequest() {
                if (Platform.isDebug) {
                    Log.e(TAG, "美数    initFeedSplash  onRequest");
                }
                bannerSlotMap.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(bannerSlotMap, context);
            }

            // The list parameter is not used; the price is read from AdManager's stored native ad.
            @Override
            public void onLoadSuccess(List<RecyclerAdData> list) {
                if (AdManager.getInstance().getNativeAd() != null) {
                    bannerSlotMap.put("comportment", AdConfigLoader.MODE_FOURTH);
                    HashMap temp = new HashMap();
                    temp.putAll(bannerSlotMap);
                    temp.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd())));
                    AdConfigLoader.postInitReport(temp, context);
                }
                // The first success adds MeiShu to openRenderLoadSucess and calls judgeBind; there
                // is no strategy check.
                if (!openRenderLoadSucess.contains(Platform.MeiShuString)) {
                    openRenderLoadSucess.add(Platform.MeiShuString);
                    judgeBind(0, config, context);
                }
            }

            @Override
            public void onLoadFail(com.meishu.sdk.core.utils.AdError adError) {
                bannerSlotMap.put("comportment", AdConfigLoader.MODE_FIFTH);
                bannerSlotMap.put("errorCode", adError.getCode());
                bannerSlotMap.put("errorMsg", adError.getMessage());
                AdConfigLoader.postInitReport(bannerSlotMap, context);
                // The failure is always reported, but it counts for bidding only while no winner
                // is chosen.
                if (TextUtils.equals(PlatformBindResult, "0")) {
                    if (!openRenderhaveLoadError.contains(Platform.MeiShuString)) {
                        openRenderhaveLoadError.add(Platform.MeiShuString);
                        judgeBind(0, config, context);
                    }
                    if (Platform.isDebug) {
                        Log.e(TAG, "onLoadFail      adError=    " + adError.getCode() + "    " + adError.getMessage());
                    }
                }
            }

            @Override
            public void outError(int code, String message) {
                if (listener != null) {
                    listener.onError(code, message);
                }
            }
        });
    }

    /**
     * MeiShu banner load. bannerLoadMap is also stored as meiShuBindMap, so the bid handler adds
     * its fields to the same map.
     */
    @Override
    public void loadMeiShu(AdConfigResult.Binding binding, AdConfigResult result, Context context, AdAllConfig config) {
        bannerLoadMap = new HashMap();
        bannerLoadMap.putAll(hashMapLog);
        bannerLoadMap.put("upstreamCode", ParameterUtils.getUpstreamCode(result, Platform.MeiShuString));
        bannerLoadMap.put("upstreamAdCode", binding.getKey());
        bannerLoadMap.put("upstreamType", Platform.MeiShuString);
        meiShuBindMap = bannerLoadMap;  // the bid judge reports with the map this load fills
        AdManager.getInstance().loadBannerAd(context, config, new ad.callback.BannerAdListener2() {
            // onBannerLoaded only logs. The load is counted in onBannerRendered, so the price is
            // read after rendering.
            @Override
            public void onBannerLoaded(IBannerAd ad) {
                if (Platform.isDebug) {
                    Log.e(TAG, "美术   onLoadSuccess");
                }
            }

            // Banner errors go only to the listener, with no bidding bookkeeping.
            @Override
            public void onBannerError(IBannerAd ad, com.meishu.sdk.core.utils.AdError adError, int requestType) {
                if (listener != null) {
                    listener.onError(adError.getCode(), adError.getMessage());
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "美术   onAdFail" + adError.getCode() + "  " + adError.getMessage());
                }
            }

            @Override
            public void onRequest() {
                bannerLoadMap.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(bannerLoadMap, context);
                if (Platform.isDebug) {
                    Log.e(TAG, "美术   onRequest");
                }
            }

            @Override
            public void onBannerRendered(IBannerAd ad) {
                bannerLoadMap.put("comportment", AdConfigLoader.MODE_FOURTH);
                HashMap temp = new HashMap();
                temp.putAll(bannerLoadMap);
                temp.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiIBannerAdECPM(AdManager.getInstance().getBannerAd())));
                AdConfigLoader.postInitReport(temp, context);
                if (Platform.isDebug) {
                    Log.e(TAG, "美术   onRenderSuccess" + ParameterUtils.getMeiShuiIBannerAdECPM(AdManager.getInstance().getBannerAd()));
                }
                // Bidding mode: the first render adds MeiShu to bindhaveLoadSucess and calls
                // judgeBind. Outside bidding MeiShu wins at once.
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadSucess.contains(Platform.MeiShuString)) {
                        bindhaveLoadSucess.add(Platform.MeiShuString);
                        judgeBind(0, config, context);
                    }
                    if (Platform.isDebug) {
                        Log.e(TAG, "美数   onRenderSuccess  judgeBind(0, config);");
                    }

                } else {
                    PlatformBindResult = Platform.MeiShuString;
                    if (slotObj != null) {
                        if (slotObj.getMfg() != null&& slotObj.getMfg().equals("1") ) {
                            ecpm = StringToDecimalConverter.extractDecimalFromString(ParameterUtils.getMeiShuiIBannerAdECPM(AdManager.getInstance().getBannerAd()));
                        }
                    }
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                }
            }

            @Override
            public void onAdExposure() {
                // exposed is set before the report, so an exposure is forwarded at most once per
                // load.
                if (!exposed) {
                    exposed = true;
                    bannerLoadMap.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap temp = new HashMap();
                    temp.putAll(bannerLoadMap);
                    temp.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiIBannerAdECPM(AdManager.getInstance().getBannerAd())));
                    AdConfigLoader.postInitReport(temp, context);
                    if (listener != null) {
                        listener.onADExposed();
                    }
                    if (Platform.isDebug) {
                        Log.e(TAG, "美术   onAdExposure");
                    }
                }

            }

            @Override
            public void onAdClosed() {
                if (Platform.isDebug) {
                    Log.e(TAG, "美术   onAdClosed");
                }
                if (!closed) {
                    closed = true;
                    if (listener != null) {
                        listener.onAdClose();
                    }
                    try {
                        bannerLoadMap.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap temp = new HashMap();
                        temp.putAll(bannerLoadMap);
                        temp.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiIBannerAdECPM(AdManager.getInstance().getBannerAd())));
                        AdConfigLoader.postInitReport(temp, context);
                    } catch (Exception e) {
                    }
                }
            }

            // Every click goes to the listener and is reported with MODE_THIRD.
            @Override
            public void onAdClicked() {

                if (listener != null) {
                    listener.onAdClick();
                }
                bannerLoadMap.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap temp = new HashMap();
                temp.putAll(bannerLoadMap);
                temp.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiIBannerAdECPM(AdManager.getInstance().getBannerAd())));
                AdConfigLoader.postInitReport(temp, context);
                if (Platform.isDebug) {
                    Log.e(TAG, "美术   onAdClick");
                }
            }

            @Override
            public void onError(int code, String message) {
                if (listener != null) {
                    listener.onError(code, message);
                }
                if (Platform.isDebug) {

                    Log.e(TAG, "美术   onError " + code + " msg "
                            + message);
                }
            }

            @Override
            public void onLoadFail(com.meishu.sdk.core.utils.AdError adError) {
                bannerLoadMap.put("comportment", AdConfigLoader.MODE_FIFTH);
                bannerLoadMap.put("errorCode", adError.getCode());
                bannerLoadMap.put("errorMsg", adError.getMessage());
                AdConfigLoader.postInitReport(bannerLoadMap, context);
                // Bidding mode: the error list gets MeiShu once, but judgeBind runs on every
                // failure. Outside bidding, Normal takes over.
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadError.contains(Platform.MeiShuString)) {
                        bindhaveLoadError.add(Platform.MeiShuString);
                    }
                    judgeBind(0, config, context);
                    if (Platform.isDebug) {
                        Log.e(TAG, "美数  onLoadFail  judgeBind(0, config);");
                    }

                } else {
                    Normal(slotObj, result, context, config);
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "美术   onLoadFail" + adError.getCode() + "  " + adError.getMessage());
                }
            }
        });
    }

    public HashMap fiveparams,sixparams;

    /**
     * Menta banner load using mentaLogMap. Listener calls are posted to the UI thread, and reports
     * send the shared ecpm field as evalue.
     */
    @Override
    public void loadMenta(AdConfigResult.Binding binding,final AdConfigResult adConfigResult,final Context context, final AdAllConfig config) {

        mentaLogMap = new HashMap();
        mentaLogMap.putAll(hashMapLog);
        mentaLogMap.put("upstreamCode",ParameterUtils.getUpstreamCode(adConfigResult,Platform.Menta));
        mentaLogMap.put("upstreamAdCode",binding.getKey());
        mentaLogMap.put("upstreamType",Platform.Menta);

        VlionAdManager.getInstance().loadBannerAd(context, config, new callback.BannerAdCallback() {

            @Override
            public void onAdClick() {
                // The listener is captured before posting, so the Runnable uses the listener set
                // at callback time.
                final OutBannerListenter listener = BannerAdManager.this.listener;
                if (listener != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onAdClick();
                        }
                    });
                }
                mentaLogMap.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap params = new HashMap();
                params.putAll(mentaLogMap);
                // evalue is the shared ecpm field, not a price read from the Menta ad.
                params.put("evalue",ecpm);
                AdConfigLoader.postInitReport(params, context);
                if (Platform.isDebug) Log.e(TAG, "menta   onAdClick");
            }

            @Override
            public void onAdExposure() {
                // Exposure is reported and forwarded once per load; exposed is set first.
                if (!exposed) {
                    exposed = true;

                    mentaLogMap.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap params = new HashMap();
                    params.putAll(mentaLogMap);
                    params.put("evalue",ecpm);
                    AdConfigLoader.postInitReport(params, context);
                    if (Platform.isDebug) Log.e(TAG, "menta   onAdExposure");

                    final OutBannerListenter listener = BannerAdManager.this.listener;
                    if (listener != null) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onADExposed();
                            }
                        });
                    }
                }
            }


            @Override
            public void onLoadSuccess(double biddingEcpm) {
                // The bid price is stored before anything else, so putMentaEcpm can read it in the
                // next bid round.
                ecpmValue = biddingEcpm;
                mentaLogMap.put("comportment", AdConfigLoader.MODE_FOURTH);
                HashMap params = new HashMap();
                params.putAll(mentaLogMap);
                params.put("evalue",ecpm);
                AdConfigLoader.postInitReport(params, context);
                if (Platform.isDebug) Log.e(TAG, "menta   onLoadSuccess"+ecpm);

                // Bidding mode: the success list gets Menta once, and judgeBind runs on every
                // success callback.
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadSucess.contains(Platform.Menta)) {
                        bindhaveLoadSucess.add(Platform.Menta);
                    }
                    judgeBind(0, config, context);
                } else {
                    // Outside bidding Menta wins at once and is told a win price of 0. The
                    // listener hears of the load through onAdLoaded below, not here.
                    PlatformBindResult = Platform.Menta;
                    if(slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")){
                        ecpm = String.valueOf(ecpmValue);
                        Log.e("ecpm",ecpm);
                    }
                    try {
                        VlionAdManager.getInstance().bannerAd().notifyWinPrice(0, VlionBidderSource.OtherReason);
                    }catch (Exception e){

                    }
                }
            }

            @Override
            public void onAdShowFailure(VlionAdError vlionAdError) {

                if (listener != null) {
                    try{
                        // The SDK's code is a String. A value that parseInt rejects, such as
                        // "abc", falls back to Platform.errorShowError with the same description.
                        int code = Integer.parseInt(vlionAdError.getCode());
                        final OutBannerListenter listener = BannerAdManager.this.listener;
                        if (listener != null) {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onError(code, vlionAdError.getDesc());
                                }
                            });
                        }
                    }catch (Exception e){
                        final OutBannerListenter listener = BannerAdManager.this.listener;
                        if (listener != null) {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onError(Platform.errorShowError, vlionAdError.getDesc());
                                }
                            });
                        }
                    }


                    if (Platform.isDebug)Log.e(TAG, "Menta   onAdShowFailure  "+ vlionAdError.getCode()+"   "+vlionAdError.getDesc());
                }
            }

            @Override
            public void onSplashAdLoadFail(VlionAdError vlionAdError) {
                mentaLogMap.put("comportment", AdConfigLoader.MODE_FIFTH);
                mentaLogMap.put("errorCode", vlionAdError.getCode());
                mentaLogMap.put("errorMsg", vlionAdError.getDesc());
                AdConfigLoader.postInitReport(mentaLogMap, context);

                // Bidding mode: the first load failure adds Menta to bindhaveLoadError and calls
                // judgeBind. Outside bidding, Normal takes over.
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadError.contains(Platform.Menta)) {
                        bindhaveLoadError.add(Platform.Menta);
                        judgeBind(0, config, context);
                    }

                } else {
                    Normal(slotObj, adConfigResult, context, config);


                }
                if (Platform.isDebug) Log.e(TAG, "Menta   onSplashAdLoadFail  "+vlionAdError.getCode()+"   ");
            }

            // Render failures are treated like load failures and share the same once-only error
            // entry.
            @Override
            public void onAdRenderFailure(VlionAdError vlionAdError) {

                mentaLogMap.put("comportment", AdConfigLoader.MODE_FIFTH);
                mentaLogMap.put("errorCode", vlionAdError.getCode());
                mentaLogMap.put("errorMsg", vlionAdError.getDesc());
                AdConfigLoader.postInitReport(mentaLogMap, context);

                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadError.contains(Platform.Menta)) {
                        bindhaveLoadError.add(Platform.Menta);
                        judgeBind(0, config, context);
                    }

                }else {
                    Normal(slotObj, adConfigResult, context, config);


                }

                if (Platform.isDebug) Log.e(TAG, "Menta   onAdRenderFailure  "+ vlionAdError.getCode()+"   "+vlionAdError.getDesc());
            }

            // Forwards the SDK's loaded event to the listener on the UI thread.
            @Override
            public void onAdLoaded() {
                final OutBannerListenter listener = BannerAdManager.this.listener;
                if (listener != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onAdLoaded();
                        }
                    });
                }
            }

            @Override
            public void outError(final int i, final String s) {

                if (listener != null) {
                    try {
                        final OutBannerListenter listener = BannerAdManager.this.listener;
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onError(i, s);
                            }
                        });
                    }catch (Exception e){
                        final OutBannerListenter listener = BannerAdManager.this.listener;
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onError(Platform.errorShowError, s);
                            }
                        });
                    }

                }
            }

            @Override
            public void onRequest() {
                if (Platform.isDebug) Log.e(TAG, "menta   onRequest");

                mentaLogMap.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(mentaLogMap, context);
            }

            @Override
            public void onAdClose() {

                if (Platform.isDebug) Log.e(TAG, "menta   onAdClose");
                // Close is handled once per load: the listener call is posted first, then a
                // guarded report with MODE_THIRTEENTH.
                if(!closed){
                    closed = true;
                    final OutBannerListenter listener = BannerAdManager.this.listener;
                    if (listener != null) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onAdClose();
                            }
                        });
                    }

                    try{
                        mentaLogMap.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap params = new HashMap();
                        params.putAll(mentaLogMap);
                        params.put("evalue",ecpm);
                        AdConfigLoader.postInitReport(params, context);

                    }catch (Exception eee){

                    }

                }
            }
        });
    }

    /**
     * Menta render load, using bindParams with selfRender = 1. The native ad is requested with
     * Platform.adTypBanner.
     */
    @Override
    public void loadMentaOpenRender(AdConfigResult.Binding binding, AdConfigResult adConfigResult, final Context context, final AdAllConfig config) {

        bindParams = new HashMap();
        bindParams.putAll(hashMapLog);
        bindParams.put("upstreamCode",ParameterUtils.getUpstreamCode(adConfigResult,Platform.Menta));
        bindParams.put("upstreamAdCode",binding.getKey());
        bindParams.put("upstreamType",Platform.Menta);
        bindParams.put("selfRender",1);

        VlionAdManager.getInstance().loadNativeAd(Platform.adTypBanner, context, config, new callback.AdLoadCallback() {
            @Override
            public void onAdLoadSuccess(VlionNativeAdvert vlionNativeAdvert) {
                if (Platform.isDebug) Log.e(TAG, "menta    initFeedSplash  onAdLoadSuccess000");
                // The load report is posted only when a native advert exists, with its data's raw
                // getPrice() as evalue.
                if(VlionAdManager.getInstance().nativeAdvert()!=null){
                    bindParams.put("comportment", AdConfigLoader.MODE_FOURTH);
                    HashMap params = new HashMap();
                    params.putAll(bindParams);
                    params.put("evalue",VlionAdManager.getInstance().nativeAdvert().getVlionNativeAdData().getPrice());
                    AdConfigLoader.postInitReport(params, context);
                }

                // The first success adds Menta to openRenderLoadSucess and calls judgeBind; there
                // is no strategy check.
                if (!openRenderLoadSucess.contains(Platform.Menta)) {
                    openRenderLoadSucess.add(Platform.Menta);
                    Log.e(TAG, "menta    initFeedSplash  onAdLoadSuccess11111111");
                    judgeBind(0, config, context);
                }
            }

            @Override
            public void onLoadFail(String errorCode, final String errorStr) {
                if (Platform.isDebug) Log.e(TAG, "onLoadFail          "+errorCode+"    "+errorStr);
                bindParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                bindParams.put("errorCode", errorCode);
                bindParams.put("errorMsg", errorStr);
                AdConfigLoader.postInitReport(bindParams, context);
                // A load failure counts for bidding only while no winner is chosen.
                if(TextUtils.equals(PlatformBindResult,"0")){
                    if (!openRenderhaveLoadError.contains(Platform.Menta)) {
                        openRenderhaveLoadError.add(Platform.Menta);
                        judgeBind(0, config, context);
                    }
                }
            }

            @Override
            public void onRequest() {
                if (Platform.isDebug) Log.e(TAG, "menta    initFeedSplash  onRequest");
                bindParams.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(bindParams, context);
            }

            @Override
            public void onAdShowFailure(final int i, final String s) {

                if (Platform.isDebug) Log.e(TAG, "menta   onAdShowFailure  " + i+"  "+s);


                // Show failures go to the listener on the UI thread with the SDK's own code and
                // text.
                final OutBannerListenter listener = BannerAdManager.this.listener;
                if (listener != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(i, s);
                        }
                    });
                }
            }

            @Override
            public void onClick() {
                if (Platform.isDebug) Log.e(TAG, "menta   onClick");
                bindParams.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap params = new HashMap();
                params.putAll(bindParams);
                params.put("evalue",VlionAdManager.getInstance().nativeAdvert().getVlionNativeAdData().getPrice());
                AdConfigLoader.postInitReport(params, context);
                final OutBannerListenter listener = BannerAdManager.this.listener;
                if (listener != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onAdClick();
                        }
                    });
                }
            }

            @Override
            public void onExposure() {
                if (Platform.isDebug) Log.e(TAG, "menta   onAdExposure");
                // Exposure is reported and forwarded once per load.
                if (!exposed) {
                    exposed = true;
                    bindParams.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap params = new HashMap();
                    params.putAll(bindParams);
                    params.put("evalue",VlionAdManager.getInstance().nativeAdvert().getVlionNativeAdData().getPrice());
                    AdConfigLoader.postInitReport(params, context);

                    final OutBannerListenter listener = BannerAdManager.this.listener;
                    if (listener != null) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onADExposed();
                            }
                        });
                    }
                }
            }

            @Override
            public void onVideoAdComplete() {
                if (Platform.isDebug) Log.e(TAG, "onVideoAdComplete          ");
                // Completion is handled once per load. evalue is written into bindParams itself,
                // so later posts from this map, including the loss report, carry it too.
                if (!videoCompleted) {
                    videoCompleted = true;
                    bindParams.put("comportment", AdConfigLoader.MODE_SIXTH);
                    bindParams.put("evalue",VlionAdManager.getInstance().nativeAdvert().getVlionNativeAdData().getPrice());
                    AdConfigLoader.postInitReport(bindParams, context);
                    // Completion while no winner is chosen also adds Menta to
                    // openRenderhaveLoadError and calls judgeBind.
                    if(TextUtils.equals(PlatformBindResult,"0")){
                        if (!openRenderhaveLoadError.contains(Platform.Menta)) {
                            openRenderhaveLoadError.add(Platform.Menta);
                            judgeBind(0, config, context);
                        }
                    }
                }
            }

            @Override
            public void onClose() {
                if (Platform.isDebug)   Log.e(TAG, "onClose      ");
                // Close is handled once per load; its report is guarded by a try.
                if(!closed){
                    closed = true;
                    final OutBannerListenter listener = BannerAdManager.this.listener;
                    if (listener != null) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onAdClose();
                            }
                        });
                    }

                    try{
                        bindParams.put("comportment", AdConfigLoader.MODE_THIRTEENTH);

                        HashMap params = new HashMap();
                        params.putAll(bindParams);
                        params.put("evalue",VlionAdManager.getInstance().nativeAdvert().getVlionNativeAdData().getPrice());

                        AdConfigLoader.postInitReport(params, context);

                    }catch (Exception eee){

                    }

                }
            }
        });
    }

    public HashMap loadLogMap;
    public HashMap extraLogMap;
    public HashMap bidLogMap;
    public HashMap slotLogMap;
    public HashMap stateLogMap;
    public HashMap adxLogMap;
    public HashMap closeLogMap;
    public HashMap bindLogMap;
    public HashMap renderLogMap;
    public HashMap feedLogMap;
    public HashMap templateLogMap;
    public HashMap nativeLogMap;

    /**
     * Must be called before loadBanner for load errors to reach the caller, because every path
     * drops its event when no listener is set.
     */
    public void setOutBannerListenter(OutBannerListenter listener) {
        this.listener = listener;
    }

    /**
     * Octopus banner load using bannerParams. Its callbacks reach judgeBind, Normal and the winner
     * fields through the static wrappers below.
     */
    @Override
    public void loadOctopuCode(AdConfigResult.Binding binding, AdConfigResult adConfigResult, Context context, AdAllConfig adAllConfig) {
        bannerParams = new HashMap<>();
        bannerParams.putAll(hashMapLog);
        bannerParams.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfigResult, Platform.OctopusCodeStrng));
        bannerParams.put("upstreamAdCode", binding.getKey());
        bannerParams.put("upstreamType", Platform.OctopusCodeStrng);

        OctopusAdManager.getInstance().loadBannerAd(context, adAllConfig, new BannerAdCallback() {
            @Override
            public void onADExposed() {
                // Exposure is reported and forwarded once per load; exposed is set after the
                // report.
                if (!exposed) {  //曝光数据只需要上报一次
                    bannerParams.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap firstMap = new HashMap<>();
                    firstMap.putAll(bannerParams);
                    firstMap.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getBannerAd().getPrice()));
                    AdConfigLoader.postInitReport(firstMap, context);
                    exposed = true;
                    if (listener != null) {
                        listener.onADExposed();
                    }
                    if (Platform.isDebug) {
                        Log.e(TAG, "章鱼   onADExposed");
                    }
                }
            }

            @Override
            public void onAdClick() {
                bannerParams.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap firstMap = new HashMap<>();
                firstMap.putAll(bannerParams);
                firstMap.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getBannerAd().getPrice()));
                AdConfigLoader.postInitReport(firstMap, context);
                if (listener != null) {
                    listener.onAdClick();
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "章鱼   onAdClick");
                }
            }

            @Override
            public void onAdClose() {
                if (Platform.isDebug) {
                    Log.e(TAG, "章鱼   onAdClose");
                }
                if (!closed) {
                    closed = true;
                    if (listener != null) {
                        listener.onAdClose();
                    }
                    try {
                        bannerParams.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap firstMap = new HashMap<>();
                        firstMap.putAll(bannerParams);
                        firstMap.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getBannerAd().getPrice()));
                        AdConfigLoader.postInitReport(firstMap, context);
                    } catch (Exception e) {

                    }
                }
            }

            // The failure posts errorCode into bannerParams itself, so it stays there for later
            // reports.
            @Override
            public void onAdFailed(int errorCode) {
                bannerParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                bannerParams.put("errorCode", errorCode);
                AdConfigLoader.postInitReport(bannerParams, context);
                // Bidding mode: the first failure adds Octopus to bindhaveLoadError and calls
                // judgeBind. Outside bidding, Normal takes over.
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadError.contains(Platform.OctopusCodeStrng)) {
                        bindhaveLoadError.add(Platform.OctopusCodeStrng);
                        BannerAdManager.judgeBindOnBidFailed(BannerAdManager.this, 0, adAllConfig, context);
                    }
                } else {
                    BannerAdManager.loadNormal(BannerAdManager.this, slotObj, adConfigResult, context, adAllConfig);
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "章鱼   onAdFailed" + errorCode);
                }
            }

            @Override
            public void onAdLoaded(NativeAdResponse nativeAdResponse) {
                bannerParams.put("comportment", AdConfigLoader.MODE_FOURTH);
                HashMap firstMap = new HashMap<>();
                firstMap.putAll(bannerParams);
                firstMap.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getBannerAd().getPrice()));
                AdConfigLoader.postInitReport(firstMap, context);
                if (Platform.isDebug) {
                    Log.e(TAG, "章鱼   onAdLoaded" + OctopusAdManager.getInstance().getBannerAd().getPrice());
                }
                // Bidding mode: the first success adds Octopus to bindhaveLoadSucess and calls
                // judgeBind, then returns. A repeated success in bidding mode falls through and
                // does nothing.
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadSucess.contains(Platform.OctopusCodeStrng)) {
                        bindhaveLoadSucess.add(Platform.OctopusCodeStrng);
                        BannerAdManager.judgeBindOnBidLoaded(BannerAdManager.this, 0, adAllConfig, context);
                        return;
                    }
                } else {
                    // Outside bidding Octopus wins at once; with mfg "1", ecpm is taken from its
                    // price.
                    BannerAdManager.setBindResult(BannerAdManager.this, Platform.OctopusCodeStrng);
                    if (slotObj != null
                            && slotObj.getMfg() != null
                            && slotObj.getMfg().equals("1")) {
                        BannerAdManager.setLoadedEcpm(BannerAdManager.this,
                                StringToDecimalConverter.extractDecimalFromString(OctopusAdManager.getInstance().getBannerAd().getPrice()));
                    }
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                }
            }

            // Render failures reach the listener through onAdRenderFailed, without the SDK's error
            // code.
            @Override
            public void onAdRenderFailed(int errorCode) {
                if (listener != null) {
                    listener.onAdRenderFailed();
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "章鱼   onAdRenderFailed");
                }
            }

            @Override
            public void onError(int code, String message) {
                if (listener != null) {
                    listener.onError(code, message);
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "章鱼   onError" + code + "  " + message);
                }
            }

            @Override
            public void onRequest() {
                bannerParams.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(bannerParams, context);
                if (Platform.isDebug) {
                    Log.e(TAG, "章鱼   onRequest");
                }
            }
        });

    }

    @Override
    public void loadOctopuCodeOpenRender(AdConfigResult.Binding binding, AdConfigResult adConfigResult, Context context, AdAllConfig adAllConfig) {
        // Octopus render load using bidParams2 with selfRender = 1.
        bidParams2 = new HashMap<>();
        bidParams2.putAll(hashMapLog);
        bidParams2.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfigResult, Platform.OctopusCodeStrng));
        bidParams2.put("upstreamAdCode", binding.getKey());
        bidParams2.put("upstreamType", Platform.OctopusCodeStrng);
        bidParams2.put("selfRender", 1);
        // This render load requests with Platform.adTypFeed, where the other render loads pass
        // Platform.adTypBanner.
        OctopusAdManager.getInstance().loadFeedAd(Platform.adTypFeed, context, adAllConfig, new OctopusAdListener() {
            @Override
            public void onAdShown() {
                // Exposure is reported once per load with the native response's price.
                if (!exposed) {
                    bidParams2.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap firstMap = new HashMap<>();
                    firstMap.putAll(bidParams2);
                    firstMap.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getNativeAdResponse().getPrice()));
                    AdConfigLoader.postInitReport(firstMap, context);
                    exposed = true;
                    if (listener != null) {
                        listener.onADExposed();
                    }
                }
            }

            @Override
            public void onAdCacheLoaded(boolean b) {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                bidParams2.put("comportment", AdConfigLoader.MODE_FIFTH);
                // The failure report carries the adisValid code and tip, not the SDK's errorCode.
                bidParams2.put("errorCode", Platform.adisValid);
                bidParams2.put("errorMsg", Platform.adisValidTip);
                AdConfigLoader.postInitReport(bidParams2, context);
                // The fallback to judgeBind runs only while no winner is chosen (PlatformBindResult
                // "0") and this is the first recorded failure for Octopus.
                if (TextUtils.equals(PlatformBindResult, "0") && !openRenderhaveLoadError.contains(Platform.OctopusCodeStrng)) {
                    openRenderhaveLoadError.add(Platform.OctopusCodeStrng);
                    BannerAdManager.judgeBindOnRenderFailed(BannerAdManager.this, 0, adAllConfig, context);
                }

            }

            @Override
            public void onAdLoaded(NativeAdResponse nativeAdResponse) {
                if (Platform.isDebug && OctopusAdManager.getInstance().getNativeAdResponse() != null) {
                    Log.e(TAG, "章鱼   onADLoaded" + OctopusAdManager.getInstance().getNativeAdResponse().getPrice());
                }
                // The load report needs a stored native response. The success list entry and the
                // single judgeBind call do not.
                if (OctopusAdManager.getInstance().getNativeAdResponse() != null) {
                    bidParams2.put("comportment", AdConfigLoader.MODE_FOURTH);
                    HashMap firstMap = new HashMap<>();
                    firstMap.putAll(bidParams2);
                    firstMap.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getNativeAdResponse().getPrice()));
                    AdConfigLoader.postInitReport(firstMap, context);
                }
                if (!openRenderLoadSucess.contains(Platform.OctopusCodeStrng)) {
                    openRenderLoadSucess.add(Platform.OctopusCodeStrng);
                    BannerAdManager.judgeBindOnRenderLoaded(BannerAdManager.this, 0, adAllConfig, context);
                }
            }

            @Override
            public void onAdClicked() {
                if (Platform.isDebug) {
                    Log.e(TAG, "章鱼   onADExposure");
                }
                // The listener hears the click before the report is posted.
                if (listener != null) {
                    listener.onAdClick();
                }
                bidParams2.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap firstMap = new HashMap<>();
                firstMap.putAll(bidParams2);
                firstMap.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getNativeAdResponse().getPrice()));
                AdConfigLoader.postInitReport(firstMap, context);
            }

            @Override
            public void onAdClosed() {
                Log.e("TencentInitManager", "onADDismissed  ");
                if (Platform.isDebug) {
                    Log.e(TAG, "章鱼   onADDismissed");
                }
                // Close is handled once per load; its report is guarded by a try.
                if (!closed) {
                    closed = true;
                    if (listener != null) {
                        listener.onAdClose();
                    }
                    try {
                        bidParams2.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap firstMap = new HashMap<>();
                        firstMap.putAll(bidParams2);
                        firstMap.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getNativeAdResponse().getPrice()));
                        AdConfigLoader.postInitReport(firstMap, context);
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onRequest() {
                if (Platform.isDebug) {
                    Log.e(TAG, "章鱼    initFeedSplash  onRequest");
                }
                bidParams2.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(bidParams2, context);
            }

            @Override
            public void onError(int code, String msg) {
                if (listener != null) {
                    listener.onError(code, msg);
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "章鱼   onError" + code);
                }
            }

            @Override
            public void onAdRenderFailed(int code) {
                if (listener != null) {
                    // Render failures reach the listener with their code and an empty message.
                    listener.onError(code, "");
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "章鱼   onError" + code);
                }
            }

        });

    }

    //以下静态方法供回调转调 judgeBind
    public static void judgeBindOnRenderFailed(BannerAdManager manager, int index, AdAllConfig config, Context context) {
        // Static pass-through to judgeBind; the Octopus render failure callback calls it.
        manager.judgeBind(index, config, context);
    }

    public static void runJudgeBind(BannerAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    /**
     * Sets the manager's ecpm and returns the same value.
     */
    public static String setEcpm(BannerAdManager manager, String ecpm) {
        manager.ecpm = ecpm;
        return ecpm;
    }

    public static void callJudgeBind(BannerAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void doJudgeBind(BannerAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void invokeJudgeBind(BannerAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void triggerJudgeBind(BannerAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void startJudgeBind(BannerAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void requestJudgeBind(BannerAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void judgeBindOnBidLoaded(BannerAdManager manager, int index, AdAllConfig config, Context context) {
        // Static pass-through that the Octopus banner success callback uses to call judgeBind.
        manager.judgeBind(index, config, context);
    }

    public static void judgeBindOnBidFailed(BannerAdManager manager, int index, AdAllConfig config, Context context) {
        // Static pass-through that the Octopus banner failure callback uses to call judgeBind.
        manager.judgeBind(index, config, context);
    }

    public static void applyJudgeBind(BannerAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void performJudgeBind(BannerAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void executeJudgeBind(BannerAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void dispatchJudgeBind(BannerAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void forwardJudgeBind(BannerAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void relayJudgeBind(BannerAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void handleJudgeBind(BannerAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void processJudgeBind(BannerAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void scheduleJudgeBind(BannerAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void continueJudgeBind(BannerAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void resumeJudgeBind(BannerAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void proceedJudgeBind(BannerAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void passJudgeBind(BannerAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void routeJudgeBind(BannerAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void fireJudgeBind(BannerAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void judgeBindOnRenderLoaded(BannerAdManager manager, int index, AdAllConfig config, Context context) {
        // Static pass-through that the Octopus render success callback uses to call judgeBind.
        manager.judgeBind(index, config, context);
    }

    public static String updateBindResult(BannerAdManager manager, String result) {
        // Replaces the manager's winner key and returns it; the caller must pass a key that
        // PlayBanner and getAdView recognise.
        manager.PlatformBindResult = result;
        return result;
    }

    public static void advanceJudgeBind(BannerAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static String storeBindResult(BannerAdManager manager, String result) {
        manager.PlatformBindResult = result;
        return result;
    }

    public static String updateEcpm(BannerAdManager manager, String ecpm) {
        manager.ecpm = ecpm;
        return ecpm;
    }

    public static String recordBindResult(BannerAdManager manager, String result) {
        manager.PlatformBindResult = result;
        return result;
    }

    public static String assignBindResult(BannerAdManager manager, String result) {
        manager.PlatformBindResult = result;
        return result;
    }

    public static String storeEcpm(BannerAdManager manager, String ecpm) {
        manager.ecpm = ecpm;
        return ecpm;
    }

    public static String setBindResult(BannerAdManager manager, String result) {
        // The Octopus banner callback uses this to make Octopus the winner outside bidding.
        manager.PlatformBindResult = result;
        return result;
    }

    public static String setLoadedEcpm(BannerAdManager manager, String ecpm) {
        // The Octopus banner callback uses this to store ecpm when mfg is "1".
        manager.ecpm = ecpm;
        return ecpm;
    }

    public static String markBindResult(BannerAdManager manager, String result) {
        manager.PlatformBindResult = result;
        return result;
    }

    public static String recordEcpm(BannerAdManager manager, String ecpm) {
        manager.ecpm = ecpm;
        return ecpm;
    }

    //以下静态方法转调 Normal 按顺序加载
    public static void runNormal(BannerAdManager manager, AdConfigResult.SlotObj obj, AdConfigResult result, Context context,
            AdAllConfig config) {
        manager.Normal(obj, result, context, config);
    }

    public static void callNormal(BannerAdManager manager, AdConfigResult.SlotObj obj, AdConfigResult result, Context context,
            AdAllConfig config) {
        manager.Normal(obj, result, context, config);
    }

    public static void doNormal(BannerAdManager manager, AdConfigResult.SlotObj obj, AdConfigResult result, Context context,
            AdAllConfig config) {
        manager.Normal(obj, result, context, config);
    }

    public static void invokeNormal(BannerAdManager manager, AdConfigResult.SlotObj obj, AdConfigResult result, Context context,
            AdAllConfig config) {
        manager.Normal(obj, result, context, config);
    }

    public static void loadNormal(BannerAdManager manager, AdConfigResult.SlotObj obj, AdConfigResult result, Context context,
            AdAllConfig config) {
        // Static pass-through that the Octopus banner failure callback uses to move on through
        // Normal outside bidding.
        manager.Normal(obj, result, context, config);
    }

    public static void startNormal(BannerAdManager manager, AdConfigResult.SlotObj obj, AdConfigResult result, Context context,
            AdAllConfig config) {
        manager.Normal(obj, result, context, config);
    }

    public static void requestNormal(BannerAdManager manager, AdConfigResult.SlotObj obj, AdConfigResult result, Context context,
            AdAllConfig config) {
        manager.Normal(obj, result, context, config);
    }

    //记录各平台加载成功后的价格
    public final void putOctopusRenderEcpm() {
        // Puts the Octopus native response's price under the render key once Octopus is in
        // openRenderLoadSucess.
        if (openRenderLoadSucess.contains(Platform.OctopusCodeStrng) && OctopusAdManager.getInstance().getNativeAdResponse() != null && OctopusAdManager.getInstance().getNativeAdResponse() != null) {
            ecpmMap.put(Platform.OctopusCodeStrng + Platform.Render, OctopusAdManager.getInstance().getNativeAdResponse().getPrice());
        }
    }

    public static double setEcpmValue(BannerAdManager manager, double value) {
        // Sets the Menta bid price that putMentaEcpm reads.
        manager.ecpmValue = value;
        return value;
    }

    public final void putLiteEcpm() {
        // Lite's double ECPM is cut to int, so 87.6 bids as 87.
        if (bindhaveLoadSucess.contains(Platform.Lite) && AdLoaderManager.getInstance().getBannerAd() != null && AdLoaderManager.getInstance().getBannerAd() != null) {
            ecpmMap.put(Platform.Lite, (int) AdLoaderManager.getInstance().getBannerAd().getEcpm());
        }
    }

    public final void putMentaEcpm() {
        if (bindhaveLoadSucess.contains(Platform.Menta) && VlionAdManager.getInstance().bannerAd() != null && VlionAdManager.getInstance().bannerAd() != null) {
            // Menta bids with ecpmValue cut to int, so 88.9 bids as 88.
            ecpmMap.put(Platform.Menta, (int) ecpmValue);
        }
    }

    public final void putOctopusEcpm() {
        // Octopus bids with its banner's getPrice() once it is in bindhaveLoadSucess.
        if (bindhaveLoadSucess.contains(Platform.OctopusCodeStrng) && OctopusAdManager.getInstance().getBannerAd() != null) {
            ecpmMap.put(Platform.OctopusCodeStrng, OctopusAdManager.getInstance().getBannerAd().getPrice());
        }
    }

    public final void putAdGainRenderEcpm() {
        // Puts the AdGain render ad's getPrice() under AdGain + Render once AdGain is in
        // openRenderLoadSucess.
        if (openRenderLoadSucess.contains(Platform.AdGain) && AdGainManager.getInstance().getRenderAd() != null && AdGainManager.getInstance().getRenderAd() != null) {
            ecpmMap.put(Platform.AdGain + Platform.Render, AdGainManager.getInstance().getRenderAd().getPrice());
        }
    }

    public final void putMeiShuRenderEcpm() {
        // MeiShu's render price comes from the native ad through getMeiShuiRecyclerAdDatadECPM.
        if (openRenderLoadSucess.contains(Platform.MeiShuString) && AdManager.getInstance().getNativeAd() != null && AdManager.getInstance().getNativeAd() != null) {
            ecpmMap.put(Platform.MeiShuString + Platform.Render, ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd()));
        }
    }

    public double bidPrice = 0.0;

    public HashMap reportParamsMap;
    public HashMap bidReportMap;
    public HashMap renderReportMap;
    public HashMap extraReportMap;


    public final void putKuaiShoEcpm() {
        // Kuaisho bids with its banner's getECPM() once it is in bindhaveLoadSucess.
        if (bindhaveLoadSucess.contains(Platform.KuaiShoString)) {
            if (KuaiShoInitManager.getInstance().getBannerAd() != null) {
                ecpmMap.put(Platform.KuaiShoString, KuaiShoInitManager.getInstance().getBannerAd().getECPM());
            }
        }
    }


    public final void putMentaRenderEcpm() {
        // Menta's render price is the native advert data's getPrice() cut to int.
        if (openRenderLoadSucess.contains(Platform.Menta)) {
            if (VlionAdManager.getInstance().nativeAdvert() != null) {
                if (VlionAdManager.getInstance().nativeAdvert() != null) {
                    ecpmMap.put(Platform.Menta + Platform.Render, (int) VlionAdManager.getInstance().nativeAdvert().getVlionNativeAdData().getPrice());
                }
            }
        }
    }



    /**
     * Octopus render handler. Presence is checked on the native response, but notices go to
     * getNativeAd(). A loser with a price gets a loss notice with "1002" or "1005", and the winner
     * gets sendWinNotice and onAdLoaded.
     */
    public final void judgeBindResultOctopusRender(List<String> list, HashMap<String, Integer> price, HashMap<Object, Object> map) {
        if (list.contains(Platform.OctopusCodeStrng + Platform.Render)) {
            if (OctopusAdManager.getInstance().getNativeAdResponse() != null) {
                if (!(Platform.OctopusCodeStrng + Platform.Render).equals(PlatformBindResult) && OctopusAdManager.getInstance().getNativeAdResponse() != null) {
                    try {
                        if (price.containsKey(Platform.OctopusCodeStrng + Platform.Render)) {
                            if (openRenderLoadSucess.contains(Platform.OctopusCodeStrng)) {
                                // The loss price comes from biddingFailurePrice over the winner's
                                // price and the render price, with bidParams2.
                                OctopusAdManager.getInstance().getNativeAd().sendLossNotice(StringToDecimalConverter.biddingFailurePrice(price.get(PlatformBindResult), price.get(Platform.OctopusCodeStrng + Platform.Render), slotObj, Platform.OctopusCodeStrng, bidParams2), "1002", "OTHER");
                            } else {
                                OctopusAdManager.getInstance().getNativeAd().sendLossNotice(StringToDecimalConverter.biddingFailurePrice(price.get(PlatformBindResult), price.get(Platform.OctopusCodeStrng + Platform.Render), slotObj, Platform.OctopusCodeStrng, bidParams2), "1005", "OTHER");
                            }
                        }
                        // The report needs Octopus in openRenderLoadSucess; the branch choice is
                        // the same as in the other handlers.
                        if (openRenderLoadSucess.contains(Platform.OctopusCodeStrng)) {
                            if (!bindFaileList.contains(Platform.OctopusCodeStrng + Platform.Render) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.OctopusCodeStrng + Platform.Render)) {        //穿山甲竞胜
                                if (ecpmSnapshot.containsKey(PlatformBindResultLocal)) {
                                    bidParams2.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                    HashMap<Object, Object> copy = new HashMap<>();
                                    copy.putAll(bidParams2);
                                    copy.put("evalue", ecpmSnapshot.get(PlatformBindResultLocal));
                                    AdConfigLoader.postInitReport(copy, context);
                                }
                            } else {
                                bidParams2.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                                HashMap<Object, Object> copy = new HashMap<>();
                                copy.putAll(bidParams2);
                                if (isGrmolCSJ) {
                                    copy.put("evalue", localSoucePrice);
                                    copy.put("adnWinCode", winType);
                                } else {
                                    if (price.containsKey(PlatformBindResult)) {
                                        copy.put("evalue", price.get(PlatformBindResult));
                                    }
                                }
                                AdConfigLoader.postInitReport(copy, context);
                                bindFaileList.add(Platform.OctopusCodeStrng + Platform.Render);
                            }
                            if (Platform.isDebug) {
                                Log.e(TAG, "judgeBindResult     章鱼 竞价失败");
                            }
                        }

                    } catch (Exception ignored) {

                    }

                } else {
                    try {
                        int centPrice;
                        // Three paths lead to one notice: the runner-up's price when it exists,
                        // otherwise 0. For example, 120 over 90 sends getSucuressPrice(120, 90,
                        // ...), and a lone winner sends getSucuressPrice(120, 0, ...).
                        if (map.containsKey(MathUtils.secondvalue) && map.get(MathUtils.secondvalue) != null) {
                            if (price.get(map.get(MathUtils.secondvalue)) != null) {
                                centPrice = StringToDecimalConverter.getSucuressPrice(price.get(PlatformBindResult), price.get(map.get(MathUtils.secondvalue)), slotObj, Platform.OctopusCodeStrng);
                                OctopusAdManager.getInstance().getNativeAd().sendWinNotice(centPrice);
                            } else {
                                centPrice = StringToDecimalConverter.getSucuressPrice(price.get(PlatformBindResult), 0, slotObj, Platform.OctopusCodeStrng);
                                OctopusAdManager.getInstance().getNativeAd().sendWinNotice(centPrice);
                            }
                        } else {
                            centPrice = StringToDecimalConverter.getSucuressPrice(price.get(PlatformBindResult), 0, slotObj, Platform.OctopusCodeStrng);
                            OctopusAdManager.getInstance().getNativeAd().sendWinNotice(centPrice);
                        }

                        // With mfg "1", ecpm is refreshed from the native ad's price after the win
                        // notice.
                        if (slotObj != null && slotObj.getMfg() != null) {
                            if (slotObj.getMfg().equals("1")) {
                                this.ecpm = StringToDecimalConverter.extractDecimalFromString(OctopusAdManager.getInstance().getNativeAd().getPrice());
                            }
                        }
                    } catch (Exception ignored) {

                    }
                    // onAdLoaded is outside the try, so it fires even if the notice throws.
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                }
            }
        }
    }

    /**
     * Menta render handler. Losers are notified and reported only after loading in this round. The
     * winner's listener call is posted to the UI thread.
     */
    public final void judgeBindResultMentaRender(List<String> list, HashMap<String, Integer> price, HashMap<Object, Object> map) {
        if (list.contains(Platform.Menta + Platform.Render)) {
            if (VlionAdManager.getInstance().nativeAdvert() != null) {
                if (!(Platform.Menta + Platform.Render).equals(PlatformBindResult) && VlionAdManager.getInstance().nativeAdvert() != null) {
                    try {
                        if (openRenderLoadSucess.contains(Platform.Menta)) {
                            if (price.containsKey(Platform.Menta + Platform.Render)) {
                                try {
                                    // The loss notice has its own try, so a failure still lets the
                                    // report below run.
                                    VlionAdManager.getInstance().nativeAdvert().notifyWinPriceFailure(StringToDecimalConverter.biddingFailurePrice(price.get(PlatformBindResult), price.get(Platform.Menta + Platform.Render), slotObj, Platform.Menta, bindParams), VlionBidderSource.OtherReason, VlionLossReason.BidFailure);

                                } catch (Exception ignored) {

                                }
                            }
                            // Same branch choice as the other handlers, using bindParams.
                            if (!bindFaileList.contains(Platform.Menta + Platform.Render) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.Menta + Platform.Render)) {        //穿山甲竞胜
                                if (ecpmSnapshot.containsKey(PlatformBindResultLocal)) {
                                    bindParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                    HashMap<Object, Object> copy = new HashMap<>();
                                    copy.putAll(bindParams);
                                    copy.put("evalue", ecpmSnapshot.get(PlatformBindResultLocal));
                                    AdConfigLoader.postInitReport(copy, context);
                                }
                            } else {
                                bindParams.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                                HashMap<Object, Object> copy = new HashMap<>();
                                copy.putAll(bindParams);
                                if (isGrmolCSJ) {
                                    // localSoucePrice is cast to int before formatting.
                                    copy.put("evalue", ParameterUtils.getStringEcpm((int) this.localSoucePrice));
                                    copy.put("adnWinCode", winType);
                                } else {
                                    if (price.containsKey(PlatformBindResult)) {
                                        copy.put("evalue", price.get(PlatformBindResult));
                                    }
                                }

                                AdConfigLoader.postInitReport(copy, context);

                                bindFaileList.add(Platform.Menta + Platform.Render);
                            }
                            if (Platform.isDebug) {
                                Log.e(TAG, "menta   竞价失败");
                            }
                        }

                    } catch (Exception ignored) {

                    }

                } else {
                    int centPrice;
                    // With mfg "1", ecpm becomes the native data's price through String.valueOf,
                    // for example "88.0".
                    if (slotObj != null && slotObj.getMfg() != null) {
                        if (slotObj.getMfg().equals("1")) {
                            this.ecpm = String.valueOf(VlionAdManager.getInstance().nativeAdvert().getVlionNativeAdData().getPrice());
                        }
                    }

                    try {
                        // The second-price rule matches the Octopus render handler: the
                        // runner-up's price when present, otherwise 0, sent as a double.
                        if (map.containsKey(MathUtils.secondvalue) && map.get(MathUtils.secondvalue) != null) {
                            if (price.get(map.get(MathUtils.secondvalue)) != null) {
                                centPrice = StringToDecimalConverter.getSucuressPrice(price.get(PlatformBindResult), price.get(map.get(MathUtils.secondvalue)), slotObj, Platform.Menta);
                                VlionAdManager.getInstance().nativeAdvert().notifyWinPrice((double) centPrice, VlionBidderSource.OtherReason);
                            } else {
                                centPrice = StringToDecimalConverter.getSucuressPrice(price.get(PlatformBindResult), 0, slotObj, Platform.Menta);
                                VlionAdManager.getInstance().nativeAdvert().notifyWinPrice((double) centPrice, VlionBidderSource.OtherReason);
                            }
                        } else {
                            centPrice = StringToDecimalConverter.getSucuressPrice(price.get(PlatformBindResult), 0, slotObj, Platform.Menta);
                            VlionAdManager.getInstance().nativeAdvert().notifyWinPrice((double) centPrice, VlionBidderSource.OtherReason);
                        }
                    } catch (Exception ignored){
                        // If the price or notice fails, Menta is still told it won, at 0.
                        VlionAdManager.getInstance().nativeAdvert().notifyWinPrice(0, VlionBidderSource.OtherReason);
                    }


                    // The listener is captured, then onAdLoaded is posted to the UI thread.
                    final OutBannerListenter listener = BannerAdManager.this.listener;
                    if (listener != null) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onAdLoaded();
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Applies an outside winning price after a bid round. The previous winner key is replaced with
     * Platform.CSJCodeString, and that winner's own handler runs with a price map holding only the
     * outside price and an empty second-price map. That handler takes its loss path. Its own price
     * is missing, so it sends no SDK loss notice and only posts its report. The Tencent keys only
     * swap the winner and call no handler.
     */
    @Override
    public void judgeBindResult(double prices) {
        // After an exposure, outside prices are ignored and the shown ad stays the winner.
        if (!exposed) {
            this.localPrice = prices;
            this.localSoucePrice = prices;
            // winType is fixed to Platform.CSJCodeString, and the loss reports send it as
            // adnWinCode.
            winType = Platform.CSJCodeString;
            try {
                if (PlatformBindResult != "0") {
                    // isGrmolCSJ makes every loss handler choose between the snapshot branch and
                    // the MODE_NINTH branch, until loadBanner clears it.
                    isGrmolCSJ = true;
                    // The type list is rebuilt the same way as in judgeBindResult(), including
                    // render keys when openRender is "1".
                    List<String> list = slotObj.getBinding().stream().map(binding -> binding.getType()).collect(Collectors.toList());
                    if (TextUtils.equals(slotObj.getOpenRender(), "1")) {
                        list.addAll(slotObj.getSelfRenderBidObj().stream().map(bean -> bean.getType()+Platform.Render).collect(Collectors.toList()));
                    }
                    // Example: the winner key is Kuaisho and prices is 150.7. PlatformBindResult
                    // becomes the CSJCodeString key and priceHash becomes {that key: 150}.
                    // judgeBindResultKuaisho finds no Kuaisho price, so it skips the SDK notice.
                    // PlatformBindResultLocal still equals the Kuaisho key, so it reports
                    // MODE_NINTH with 150.7 and winType.
                    HashMap<String,Integer> priceHash = new HashMap<>();
                    if (PlatformBindResult == Platform.OctopusCodeStrng) {
                        PlatformBindResult = Platform.CSJCodeString;
                        priceHash.put(PlatformBindResult, (int) localPrice);
                        judgeBindResultOctopus(list, priceHash, new HashMap<>());
                    } else if (PlatformBindResult == Platform.MeiShuString) {
                        PlatformBindResult = Platform.CSJCodeString;
                        priceHash.put(PlatformBindResult, (int) localPrice);
                        judgeBindResultMeiShu(list, priceHash, new HashMap<>());
                    } else if (PlatformBindResult == Platform.AdGain) {
                        PlatformBindResult = Platform.CSJCodeString;
                        priceHash.put(PlatformBindResult, (int) localPrice);
                        judgeBindResultAdGin(list, priceHash, new HashMap<>());
                    } else if (PlatformBindResult == Platform.MaiMai) {
                        PlatformBindResult = Platform.CSJCodeString;
                        priceHash.put(PlatformBindResult, (int) localPrice);
                        judgeBindResultMaiMai(list, priceHash, new HashMap<>());
                    } else if (PlatformBindResult == Platform.TencentString) {
                        PlatformBindResult = Platform.CSJCodeString;
                        priceHash.put(PlatformBindResult, (int) localPrice);
                    } else if (PlatformBindResult == Platform.SigmobString) {
                        PlatformBindResult = Platform.CSJCodeString;
                        priceHash.put(PlatformBindResult, (int) localPrice);
                        judgeBindResultSigmob(list, priceHash, new HashMap<>());
                    } else if (PlatformBindResult == Platform.KuaiShoString) {
                        PlatformBindResult = Platform.CSJCodeString;
                        priceHash.put(PlatformBindResult, (int) localPrice);
                        judgeBindResultKuaisho(list, priceHash, new HashMap<>());
                    } else if (TextUtils.equals(PlatformBindResult, Platform.TencentString + Platform.Render)) {
                        PlatformBindResult = Platform.CSJCodeString;
                        priceHash.put(PlatformBindResult, (int) localPrice);
                    } else if (TextUtils.equals(PlatformBindResult, Platform.KuaiShoString + Platform.Render)) {
                        PlatformBindResult = Platform.CSJCodeString;
                        priceHash.put(PlatformBindResult, (int) localPrice);
                        judgeBindResultKuaishoRender(list, priceHash, new HashMap<>());
                    } else if (TextUtils.equals(PlatformBindResult, Platform.AdGain + Platform.Render)) {
                        PlatformBindResult = Platform.CSJCodeString;
                        priceHash.put(PlatformBindResult, (int) localPrice);
                        judgeBindResultAdGinRender(list, priceHash, new HashMap<>());
                    } else if (TextUtils.equals(PlatformBindResult, Platform.MaiMai + Platform.Render)) {
                        PlatformBindResult = Platform.CSJCodeString;
                        priceHash.put(PlatformBindResult, (int) localPrice);
                        judgeBindResultMaiMaiRender(list, priceHash, new HashMap<>());
                    } else if (TextUtils.equals(PlatformBindResult, Platform.MeiShuString + Platform.Render)) {
                        PlatformBindResult = Platform.CSJCodeString;
                        priceHash.put(PlatformBindResult, (int) localPrice);
                        judgeBindResultMeiShuRender(list, priceHash, new HashMap<>());
                    } else if (TextUtils.equals(PlatformBindResult, Platform.OctopusCodeStrng + Platform.Render)) {
                        PlatformBindResult = Platform.CSJCodeString;
                        priceHash.put(PlatformBindResult, (int) localPrice);
                        judgeBindResultOctopusRender(list, priceHash, new HashMap<>());
                    } else if (PlatformBindResult == Platform.Menta) {
                        PlatformBindResult = Platform.CSJCodeString;
                        priceHash.put(PlatformBindResult, (int) localPrice);
                        judgeBindResultMenta(list, priceHash, new HashMap<>());
                    } else if (TextUtils.equals(PlatformBindResult, Platform.Menta + Platform.Render)) {
                        PlatformBindResult = Platform.CSJCodeString;
                        priceHash.put(PlatformBindResult, (int) localPrice);
                        judgeBindResultMentaRender(list, priceHash, new HashMap<>());
                    }
                }
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * Same as judgeBindResult(double), but the caller names the outside winner. winTypes becomes
     * the winner key, the price map key and the winType reported as adnWinCode.
     */
    @Override
    public void judgeBindResult(double prices, String winTypes) {
        // As in the other overload, an exposed ad keeps its place.
        if (!exposed) {
            this.localPrice = prices;
            this.localSoucePrice = prices;
            this.winType = winTypes;
            try {
                if (PlatformBindResult != "0") {
                    isGrmolCSJ = true;
                    List<String> list = slotObj.getBinding().stream().map(binding -> binding.getType()).collect(Collectors.toList());
                    HashMap<String,Integer> priceHash = new HashMap<>();
                    if (TextUtils.equals(slotObj.getOpenRender(), "1")) {
                        list.addAll(slotObj.getSelfRenderBidObj().stream().map(bean -> bean.getType()+Platform.Render).collect(Collectors.toList()));
                    }
                    // Example: the winner key is MeiShu and the call is (130.0, "X").
                    // PlatformBindResult becomes "X" and priceHash becomes {"X": 130}, and
                    // judgeBindResultMeiShu takes its loss path and reports with winType "X".
                    if (TextUtils.equals(PlatformBindResult, Platform.OctopusCodeStrng)) {
                        PlatformBindResult = winTypes;
                        priceHash.put(winTypes, (int) localPrice);
                        judgeBindResultOctopus(list, priceHash, new HashMap<>());
                    } else if (TextUtils.equals(PlatformBindResult, Platform.MeiShuString)) {
                        PlatformBindResult = winTypes;
                        priceHash.put(winTypes, (int) localPrice);
                        judgeBindResultMeiShu(list, priceHash, new HashMap<>());
                    } else if (TextUtils.equals(PlatformBindResult, Platform.AdGain)) {
                        PlatformBindResult = winTypes;
                        priceHash.put(winTypes, (int) localPrice);
                        judgeBindResultAdGin(list, priceHash, new HashMap<>());
                    } else if (TextUtils.equals(PlatformBindResult, Platform.MaiMai)) {
                        PlatformBindResult = winTypes;
                        priceHash.put(winTypes, (int) localPrice);
                        judgeBindResultMaiMai(list, priceHash, new HashMap<>());
                    } else if (TextUtils.equals(PlatformBindResult, Platform.TencentString)) {
                        PlatformBindResult = winTypes;
                        priceHash.put(winTypes, (int) localPrice);
                    } else if (TextUtils.equals(PlatformBindResult, Platform.KuaiShoString)) {
                        PlatformBindResult = winTypes;
                        priceHash.put(winTypes, (int) localPrice);
                        judgeBindResultKuaisho(list, priceHash, new HashMap<>());
                    } else if (TextUtils.equals(PlatformBindResult, Platform.SigmobString)) {
                        PlatformBindResult = winTypes;
                        priceHash.put(winTypes, (int) localPrice);
                        judgeBindResultSigmob(list, priceHash, new HashMap<>());
                    } else if (TextUtils.equals(PlatformBindResult, Platform.TencentString + Platform.Render)) {
                        PlatformBindResult = winTypes;
                        priceHash.put(winTypes, (int) localPrice);
                    } else if (TextUtils.equals(PlatformBindResult, Platform.KuaiShoString + Platform.Render)) {
                        PlatformBindResult = winTypes;
                        priceHash.put(winTypes, (int) localPrice);
                        judgeBindResultKuaishoRender(list, priceHash, new HashMap<>());
                    } else if (TextUtils.equals(PlatformBindResult, Platform.AdGain + Platform.Render)) {
                        PlatformBindResult = winTypes;
                        priceHash.put(winTypes, (int) localPrice);
                        judgeBindResultAdGinRender(list, priceHash, new HashMap<>());
                    } else if (TextUtils.equals(PlatformBindResult, Platform.MaiMai + Platform.Render)) {
                        PlatformBindResult = winTypes;
                        priceHash.put(winTypes, (int) localPrice);
                        judgeBindResultMaiMaiRender(list, priceHash, new HashMap<>());
                    } else if (TextUtils.equals(PlatformBindResult, Platform.MeiShuString + Platform.Render)) {
                        PlatformBindResult = winTypes;
                        priceHash.put(winTypes, (int) localPrice);
                        judgeBindResultMeiShuRender(list, priceHash, new HashMap<>());
                    } else if (TextUtils.equals(PlatformBindResult, Platform.OctopusCodeStrng + Platform.Render)) {
                        PlatformBindResult = winTypes;
                        priceHash.put(winTypes, (int) localPrice);
                        judgeBindResultOctopusRender(list, priceHash, new HashMap<>());
                    } else if (PlatformBindResult == Platform.Menta) {
                        PlatformBindResult = winTypes;
                        priceHash.put(winTypes, (int) localPrice);
                        judgeBindResultMenta(list, priceHash, new HashMap<>());
                    } else if (TextUtils.equals(PlatformBindResult, Platform.Menta + Platform.Render)) {
                        PlatformBindResult = winTypes;
                        priceHash.put(winTypes, (int) localPrice);
                        judgeBindResultMentaRender(list, priceHash, new HashMap<>());
                    }
                }
            } catch (Exception ignored) {

            }
        }
    }}
