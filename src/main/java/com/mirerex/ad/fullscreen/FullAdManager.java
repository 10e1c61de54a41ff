/*
 * Chooses and shows one full-screen ad from several ad SDK managers, and reports each step through
 * AdConfigLoader.postInitReport. initFull checks the unit id and the SDK init state, fills the
 * shared hashMapLog and hands off to strategyExecution. Each load* override copies hashMapLog into
 * its own report map, starts its SDK's load, and uses the callbacks to post reports and forward
 * events to fullScreenListener. Under the bidding strategy a load records its success or failure
 * in the inherited collections and calls judgeBind; otherwise the first loader to succeed claims
 * PlatformBindResult, and a failure goes to Normal. judgeBindResult() builds the ecpmCounts price
 * table, takes the entry at MathUtils.firstvalue as the winner and runs every per-platform judge
 * to send win or loss notices; the two overloads that take a price rerun only the earlier winner's
 * judge against that outside price, after which ShowFull dispatches on PlatformBindResult.
 */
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
import android.os.Bundle;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import java.util.Map;
import cn.vlion.ad.inland.base.adapter.VlionBidderSource;
import cn.vlion.ad.inland.base.adapter.VlionLossReason;
import com.sigmob.windad.WindAdBiddingLossReason;
import adgain.AdGainSplashListener;
import adgain.InterstitialAdCallback;
import com.adgain.sdk.api.AdError;
import com.mirerex.ad.bean.AdConfigResult;
import com.mirerex.ad.kuaisho.InterstitialAdListener;
import com.kwad.sdk.api.KsInterstitialAd;
import com.mirerex.ad.kuaisho.NativeAdListener2;
import com.mirerex.ad.utils.ThreadUtils;
import com.kwad.sdk.api.KsNativeAd;
import com.ltmb.ltsdk.core.load.interstitial.LTInterstitialAd;
import callback.LiteInterstitialListener;
import com.meishu.sdk.core.ad.interstitial.InterstitialAd;
import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.wangmai.common.nativepot.NativeWMResponse;
import ad.callback.RecyclerAdLoadListener2;
import callback.MaiMaiAdListener;
import cn.vlion.ad.inland.base.natives.VlionNativeAdvert;
import cn.vlion.ad.inland.core.config.VlionAdError;
import callback.FullScreenAdCallback;
import com.octopus.ad.NativeAdResponse;
import com.sigmob.windad.WindAdError;
import callback.SigmobAdListener;
import callback.OctopusAdListener;

/**
 * Instance state covers one request: the listener, a report map per platform load, the ecpmCounts
 * and localPriceMap price tables, and the once-only event flags. slotObj, strategyIndex,
 * PlatformBindResult, PlatformBindResultLocal, ecpm, hashMapLog and the success, error and
 * failed-report collections are used here without being declared, so they are inherited from
 * BaseAdManager. Callbacks treat a PlatformBindResult of "0" as no platform chosen yet. Listener
 * calls from the Lite, Menta and Menta render callbacks and from the Menta render judge are posted
 * to the UI thread through ThreadUtils. All other listener calls are made on the calling thread.
 */
public class FullAdManager extends BaseAdManager {

    public static String TAG = "FullAdManager";
    /**
     * Created lazily by getInstance. Because it is static and destroyAd does not clear it, the
     * same object and its field values carry across requests. That is why initFull resets the
     * flags at the start of each request.
     */
    public static FullAdManager instance;

    /**
     * Context passed to the constructor. The judge methods post their loss and win reports with
     * it, while load callbacks post with the context given to each load call. initFull's own
     * appContext parameter shadows this field and is only forwarded to strategyExecution.
     */
    public Context appContext;
    /**
     * Caller's event sink, set by setOutFullScreenListenter. Every forward checks it for null, and
     * destroyAd clears it, so events that arrive after destroy are dropped. initFull reports its
     * validation errors through it, so it must be set before initFull runs for those errors to be
     * seen.
     */
    public OutFullScreenListenter fullScreenListener;

    /**
     * Only stores the context. The price tables and per-platform report maps stay null until
     * judgeBindResult and the load methods create them.
     */
    public FullAdManager(Context app) {
        this.appContext = app;
    }

    /**
     * synchronized so two threads cannot both see null and build separate instances. Only the
     * first caller's context is kept; later calls get the existing object, and their context
     * argument is ignored.
     */
    public static synchronized FullAdManager getInstance(Context context) {
        if (instance == null) {
            instance = new FullAdManager(context);
        }
        return instance;
    }


    /**
     * Starts one full-screen request. The flags are cleared first so state left by an earlier
     * request cannot suppress this request's show, close or play-end events. The two preconditions
     * are then checked in order, and either failure tells the listener and returns before any SDK
     * load starts. PlatformBindResult, ecpm and the report maps are not reset here.
     */
    public void initFull(Context appContext, AdAllConfig adAllConfig) {
        adShown = false;
        adClosed = false;
        adPlayEnded = false;
        // isGrmolCSJ is set true only by the judgeBindResult overloads that take an outside price.
        // Clearing it means the judges of this request treat losers as beaten by ecpmCounts prices
        // until an outside price arrives again.
        isGrmolCSJ = false;
        // Only null is rejected here; an empty unit id is accepted and reaches the load step.
        if (adAllConfig.getAdUnitId() == null) {
            if (fullScreenListener != null) {
                fullScreenListener.onError(Platform.MissingParameter, Platform.MissingParameterTip);
            }
            return;
        }
        // initSDK is read as a static collection. Size zero means no SDK is registered as
        // initialized, so the request stops before trying to load.
        if (SdkInitManager.initSDK.size() == 0) {
            if (fullScreenListener != null) {
                fullScreenListener.onError(Platform.notInitSDKCode, Platform.notInitSDK);
            }
            return;
        }
        // hashMapLog is the template every load method copies into its own report map, so these
        // keys appear in every report this request posts. Because the same map is reused across
        // requests, these put calls replace the previous request's values rather than adding to
        // them.
        hashMapLog.put("platformAdCode", adAllConfig.getAdUnitId());
        hashMapLog.put("adType", 5);
        hashMapLog.put("remaker", "全屏");

        // strategyExecution receives the config and starts the loads. Only its error path is wired
        // here, forwarding the code and message unchanged. Loaded, shown and closed events reach
        // the listener from the load callbacks and judge methods instead.
        strategyExecution(appContext, adAllConfig, new StrategyCallback() {
            @Override
            public void onError(int code, String message) {
                if (fullScreenListener != null) {
                    fullScreenListener.onError(code, message);
                }
            }
        });

    }


    /**
     * Price table for the current auction, keyed by the Platform names, with Platform.Render
     * appended for self-render ads. judgeBindResult creates a fresh table on each call. The judge
     * methods read both the winner's price and their own from it, e.g. {KuaiSho: 800, Sigmob:
     * 600}.
     */
    public HashMap<String, Integer> ecpmCounts;
    /**
     * Snapshot of ecpmCounts taken before the render prices are added. Loss reports sent after an
     * outside price has arrived read PlatformBindResultLocal's price from it.
     */
    public HashMap<String, Integer> localPriceMap;
    public HashMap tencentLogMap;
    public HashMap baiduLogMap;
    public HashMap kuaiShoLogMap;
    public HashMap sigmobLogMap;
    public HashMap octopusLogMap;
    public HashMap meiShuLogMap;
    /**
     * Report template for the AdGain interstitial, rebuilt from hashMapLog by loadAdGain.
     * Callbacks write comportment, errorCode and errorMsg into it directly, so those keys persist
     * into later reports. evalue is always added to a copy, so it is not carried from one report
     * to the next.
     */
    public HashMap adGainLogMap;
    public HashMap maiMaiLogMap;
    public HashMap mentaLogMap;
    public HashMap liteLogMap;
    public HashMap tencentRenderLogMap;
    public HashMap kuaiShoRenderLogMap;
    /**
     * Report template for the AdGain self-render ad, rebuilt by loadAdGainOpenRender with
     * selfRender set to 1. The AdGain render judge also posts its loss reports from it.
     */
    public HashMap adGainOpenRenderLogMap;
    public HashMap maiMaiRenderLogMap;
    public HashMap meiShuRenderLogMap;
    public HashMap octopusRenderLogMap;
    public HashMap mentaRenderLogMap;
    /**
     * Set by the first show callback of whichever ad displays. It guards the show report and
     * onAdShown. Both judgeBindResult overloads that take a price do nothing once it is true, so
     * an outside price arriving after display changes no state.
     */
    public boolean adShown = false;
    /**
     * Flipped by the first close, skip or dismiss callback. Where it is checked, onAdClosed and
     * the close report fire only once per request. For example, when the KuaiSho interstitial
     * sends both onSkippedAd and onAdClosed, only the first is forwarded.
     */
    public boolean adClosed = false;
    /**
     * Price from the Menta interstitial's onLoadSuccess, stored through setLastPrice.
     * collectMentaEcpm truncates it for ecpmCounts, so 456.7 becomes 456. The Menta win branch
     * copies the full value into ecpm as "456.7".
     */
    public double ecpmValue = 0.0;
    /**
     * Set by the first play-end or completion callback, so the play-end report is posted once per
     * request wherever the flag is checked. None of those callbacks notify the listener.
     */
    public boolean adPlayEnded = false;

    /**
     * Returns adShown, which stays true from the first show callback until initFull resets it for
     * the next request.
     */
    public boolean isAdShow() {
        if (adShown) {
            return true;
        }
        return false;
    }


    /**
     * Clears the listener first so callbacks fired during teardown reach nobody. It then asks
     * seven SDK managers to destroy their ads, whichever one won. A single try wraps all seven
     * calls, so an exception from one skips the managers after it and is swallowed. adShown and
     * PlatformBindResult are left as they are.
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
        // Adds AdGain's interstitial bid price only when its bidding load success is recorded and
        // AdGainManager still holds the ad. getBidPrice is stored unchanged under Platform.AdGain.
        // Without both conditions, AdGain has no entry and cannot win this round.
        if (bindhaveLoadSucess.contains(Platform.AdGain)) {
            if (AdGainManager.getInstance().getInterstitialAd() != null) {
                ecpmCounts.put(Platform.AdGain, AdGainManager.getInstance().getInterstitialAd().getBidPrice());
            }
        }
    }

    private void ecpmMeishu() {
        // Both the ad and its getData() must be non-null before ParameterUtils is asked for the
        // price. If either is null, MeiShu is left out of ecpmCounts for this round.
        if (bindhaveLoadSucess.contains(Platform.MeiShuString)) {
            if (AdManager.getInstance().getInterstitialAd() != null && AdManager.getInstance().getInterstitialAd().getData() != null) {
                ecpmCounts.put(Platform.MeiShuString, ParameterUtils.getMeiShuiInterstitialAdECPM(AdManager.getInstance().getInterstitialAd()));
            }
        }

    }

    private void ecpmSelfKuaisho() {
        // The gate is openRenderLoadSucess under the plain KuaiSho key, but the price is stored
        // under KuaiSho+Render, the name used by the render binding list and
        // judgeBindResultKuaishoRender. This lets the KuaiSho interstitial and the KuaiSho render
        // ad hold separate entries in the same table.
        if (openRenderLoadSucess.contains(Platform.KuaiShoString)) {
            if (KuaiShoInitManager.getInstance().getNativeAd() != null) {
                if (KuaiShoInitManager.getInstance().getNativeAd() != null) {
                    ecpmCounts.put(Platform.KuaiShoString + Platform.Render, KuaiShoInitManager.getInstance().getNativeAd().getECPM());
                }
            }

        }
    }

    private void ecpmSelfMaiMai() {
        // Same pattern for the MaiMai render ad: its load is recorded under the plain MaiMai key,
        // and its price is stored under MaiMai+Render from the native pot's getECPM.
        if (openRenderLoadSucess.contains(Platform.MaiMai)) {
            if (WangmaiAdManager.getInstance().getNativePot() != null) {
                if (WangmaiAdManager.getInstance().getNativePot() != null) {
                    ecpmCounts.put(Platform.MaiMai + Platform.Render, WangmaiAdManager.getInstance().getNativePot().getECPM());
                }
            }

        }
    }

    /**
     * Settles one auction round from the prices of every ad loaded so far. The interstitial
     * collectors always run; the render collectors run only when openRender is "1". After the
     * winner is read, all fourteen judge methods run. Each one checks for its own key in collect
     * and does nothing if the key is absent.
     */
    @Override
    public void judgeBindResult() {
        // collect starts as the type of each bidding binding in the slot. A judge acts only when
        // its key is here, so an ad whose binding is not in this slot gets neither a win nor a
        // loss notice.
        List<String> collect = slotObj.getBinding().stream().map(binding -> binding.getType()).collect(Collectors.toList());
        // A new map on every call, so a price left from an earlier round cannot win this one. Each
        // collector adds an entry only when its load success is recorded and its SDK manager still
        // holds the ad, so platforms that failed or were destroyed are absent.
        ecpmCounts = new HashMap<>();
        collectOctopusEcpm();//八爪鱼
        collectKuaiShoEcpm();//快手
        saveSigmobEcpm();//Sigmob
        ecpmMeishu();//美数美数 本地ecpm
        ecpmAdx();//adg
        collectMaiMaiEcpm();//卖卖
        collectMentaEcpm();//梦塔
        collectLiteEcpm(); //轻聚合

        //备份原来的价格 为了成功后上报事件
        localPriceMap = new HashMap<>();
        // The copy is taken before the render collectors below run, so localPriceMap holds
        // interstitial prices only. When PlatformBindResultLocal is a Render key, the local-price
        // report paths find no entry and post nothing.
        localPriceMap.putAll(ecpmCounts);

        // Render prices and render binding names join only when openRender is exactly "1". Any
        // other value, including null, leaves the six render judges with no key in collect.
        if (TextUtils.equals(slotObj.getOpenRender(), "1")) {
            // Each self-render bid object contributes its type plus Render; for example, a MeiShu
            // binding becomes MeiShu+Render. These match the keys the render collectors write, so
            // a render price and its binding line up by name.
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
            saveOctopusRenderPrice();
            //自渲染的梦塔ECPM
            collectMentaRenderEcpm();
        }

        //排序后第一个下标
        HashMap<Object, Object> topTwoKeys = MathUtils.getTopTwoKeys(ecpmCounts);

        //查找最高的平台ecpm
        PlatformBindResult = (String) topTwoKeys.get(MathUtils.firstvalue);
        // The key at MathUtils.firstvalue becomes the winner. PlatformBindResultLocal keeps this
        // first-round winner because the price overloads later overwrite PlatformBindResult with
        // an outside platform, and the loss reports still need to know who won here.
        PlatformBindResultLocal = (String) topTwoKeys.get(MathUtils.firstvalue);//备份等下使用

        // Every judge is called whatever the winner is. The judge whose key equals
        // PlatformBindResult sends its win notice and, in most cases, onAdLoaded; the others send
        // loss notices and reports. All of them read the same ecpmCounts and topTwoKeys.
        judgeBindResultKuaisho(collect, ecpmCounts, topTwoKeys);
        judgeBindResultSigmob(collect, ecpmCounts, topTwoKeys);
        judgeBindResultOctopus(collect, ecpmCounts, topTwoKeys);
        judgeBindResultMeiShu(collect, ecpmCounts, topTwoKeys);
        judgeBindResultAdGin(collect, ecpmCounts, topTwoKeys);
        judgeBindResultMaiMai(collect, ecpmCounts, topTwoKeys);
        judgeBindResultMenta(collect, ecpmCounts, topTwoKeys);
        judgeBindResultLite(collect, ecpmCounts, topTwoKeys);

        // The render judges run after the interstitial ones and read the same tables, where render
        // prices sit under their Render keys.
        judgeBindResultKuaishoRender(collect, ecpmCounts, topTwoKeys);
        judgeBindResultAdGinRender(collect, ecpmCounts, topTwoKeys);
        judgeBindResultMaiMaiRender(collect, ecpmCounts, topTwoKeys);
        judgeBindResultMeiShuRender(collect, ecpmCounts, topTwoKeys);
        judgeBindResultOctopusRender(collect, ecpmCounts, topTwoKeys);
        judgeBindResultMentaRender(collect, ecpmCounts, topTwoKeys);
    }

    /**
     * Decides the AdGain interstitial's side of the round. When another key won, it sends AdGain a
     * loss notice and posts one report. When AdGain won, it refreshes ecpm, tells the listener the
     * ad is loaded, and sends the win notice with highestLossPrice. Both sides require AdGain to
     * be in collect and AdGainManager to still hold the interstitial.
     */
    @Override
    public void judgeBindResultAdGin(List<String> collect, HashMap<String, Integer> ecpmCounts, HashMap<Object, Object> topTwoKeys) {
        if (collect.contains(Platform.AdGain)) {
            if (AdGainManager.getInstance().getInterstitialAd() != null) {
                // PlatformBindResult may name a platform from this round or, after a price
                // overload, the outside platform or Platform.CSJCodeString. This branch therefore
                // also reports AdGain losing to an outside price.
                if (!Platform.AdGain.equals(PlatformBindResult)) {
                    try {
                        // Loss handling needs a recorded bidding load success. An AdGain ad that
                        // is present without one gets no notice and no report.
                        if (bindhaveLoadSucess.contains(Platform.AdGain)) {
                            if (ecpmCounts.containsKey(Platform.AdGain)) {
                                try {
                                    HashMap<String, Object> hashMap2 = new HashMap<>();
                                    // winPrice is the value biddingFailurePrice returns from the
                                    // winner's price, AdGain's price, the slot, the platform name
                                    // and AdGain's report map. The inner try swallows any failure
                                    // here, such as a missing winner price, so the report below
                                    // still runs.
                                    hashMap2.put("winPrice", StringToDecimalConverter.biddingFailurePrice(ecpmCounts.get(PlatformBindResult), ecpmCounts.get(Platform.AdGain), slotObj, Platform.AdGain, adGainLogMap));
                                    //广告请求失败最高获胜的三方广告平台（eg：GDT）
                                    hashMap2.put("thirdMediation", "其他");
                                    AdGainManager.getInstance().getInterstitialAd().sendLossNotification(hashMap2);
                                } catch (Exception exception) {
                                }
                            }

                            // Chooses the report form. A full report goes out when AdGain already
                            // has one in bindFaileList, when no outside price has arrived, or when
                            // AdGain was the first-round winner. It carries MODE_NINTH with the
                            // outside price and winType under isGrmolCSJ, or otherwise MODE_EIGHTH
                            // with the winner's ecpmCounts price, and AdGain is then added to
                            // bindFaileList. Example: isGrmolCSJ false with ecpmCounts {KuaiSho:
                            // 800, AdGain: 500} gives MODE_EIGHTH with evalue 800.
                            if (bindFaileList.contains(Platform.AdGain) || !isGrmolCSJ || TextUtils.equals(PlatformBindResultLocal, Platform.AdGain)) {
                                adGainLogMap.put("comportment", !isGrmolCSJ ? AdConfigLoader.MODE_EIGHTH : AdConfigLoader.MODE_NINTH);
                                // The report is built on a copy, so evalue and adnWinCode go out
                                // with this report only and are not written into adGainLogMap.
                                // comportment, set just above, does stay in the template.
                                HashMap hashMap2 = new HashMap();
                                hashMap2.putAll(adGainLogMap);
                                if (isGrmolCSJ) {
                                    hashMap2.put("evalue", localSoucePrice);
                                    hashMap2.put("adnWinCode", winType);
                                } else if (ecpmCounts.containsKey(PlatformBindResult)) {
                                    hashMap2.put("evalue", ecpmCounts.get(PlatformBindResult));
                                }
                                AdConfigLoader.postInitReport(hashMap2, appContext);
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
                        // ecpm is refreshed only when the slot's mfg flag is "1"; otherwise it
                        // keeps whatever an earlier result set. This line is outside any try, so
                        // slotObj and its mfg must be non-null here.
                        ecpm = StringToDecimalConverter.extractDecimalFromString(AdGainManager.getInstance().getInterstitialAd().getBidPrice());
                    }

                    // onAdLoaded fires before the win price is computed and sent. A failure in
                    // that step is swallowed and does not undo the loaded event.
                    if (fullScreenListener != null) {
                        fullScreenListener.onAdLoaded();
                    }
                    try {
                        int sucuress;
                        // The runner-up price comes from the key at MathUtils.secondvalue when
                        // that key exists, is non-null and has an ecpmCounts entry; otherwise 0 is
                        // passed. Example: secondvalue naming MeiShu, priced at 600, gives
                        // getSucuressPrice(winner price, 600, slotObj, AdGain). The price
                        // overloads pass an empty topTwoKeys, so on that path the runner-up is
                        // always 0.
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

    /**
     * Render counterpart of judgeBindResultAdGin, keyed by AdGain+Render and gated on
     * openRenderLoadSucess under the plain AdGain key. Unlike the interstitial judge, the loss
     * report here is outside any try. On a win, onAdLoaded fires after the win notice rather than
     * before it.
     */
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
                                    // The render ad's own report map, adGainOpenRenderLogMap, is
                                    // passed to biddingFailurePrice together with the render price
                                    // read from ecpmCounts.
                                    hashMap2.put("winPrice", StringToDecimalConverter.biddingFailurePrice(ecpmCounts.get(PlatformBindResult), ecpmCounts.get(Platform.AdGain + Platform.Render), slotObj, Platform.AdGain, adGainOpenRenderLogMap));
                                    //广告请求失败最高获胜的三方广告平台（eg：GDT）
                                    hashMap2.put("thirdMediation", "其他");
                                    AdGainManager.getInstance().getNativeAd().sendLossNotification(hashMap2);

                                } catch (Exception e) {

                                }
                            }
                            // The same choice as the interstitial judges, written in negated form.
                            // Only when AdGain+Render has no failed report yet, an outside price
                            // has arrived, and it was not the first-round winner does it post the
                            // localPriceMap price without marking the key. Every other case posts
                            // the full report and adds the key to bindFaileList.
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
                            // This render path null-checks slotObj and its mfg before comparing,
                            // so a missing flag skips the ecpm update instead of throwing.
                            if (slotObj != null && slotObj.getMfg() != null) {
                                if (slotObj.getMfg().equals("1")) {
                                    ecpm = StringToDecimalConverter.extractDecimalFromString(AdGainManager.getInstance().getNativeAd().getPrice());
                                }
                            }
                            int sucuress;
                            // Runner-up rule as above: use the secondvalue entry's price when the
                            // key is present, non-null and priced, else 0. highestLossPrice
                            // carries the result to AdGain.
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
                        // onAdLoaded is sent even when the win notice step threw, because the try
                        // has already closed by this point.
                        if (fullScreenListener != null) {
                            fullScreenListener.onAdLoaded();
                        }
                    }
                }

            }

        }

    }

    /**
     * Shows the ad that PlatformBindResult names, through the matching SDK manager's show method.
     * It does not check adShown or whether that manager still holds an ad, so calling it twice
     * issues two show calls. The Tencent and Baidu branch also sends no error. Any value not
     * listed, such as "0" before a choice, gets onError with Platform.adNotloaded.
     */
    public void ShowFull(Context context, AdAllConfig adAllConfig) {
        // When configLocal is set, its volume flag replaces the one on the config passed in, so
        // the show uses the volume setting from request time.
        if (configLocal != null) {
            adAllConfig.setVolume(configLocal.isVolume());
        }

        if (TextUtils.equals(PlatformBindResult, Platform.TencentString) || TextUtils.equals(PlatformBindResult, Platform.TencentString + Platform.Render) || TextUtils.equals(PlatformBindResult, Platform.BaiduString)) {
            // Tencent and Baidu results are not shown from here
        } else if (TextUtils.equals(PlatformBindResult, Platform.KuaiShoString)) {
            // Interstitial and render keys are separate branches. A KuaiSho winner calls
            // showInterstitialAd, while a KuaiSho+Render winner calls showNativeAd with the
            // config.
            KuaiShoInitManager.getInstance().showInterstitialAd(context, adAllConfig);
        } else if (TextUtils.equals(PlatformBindResult, Platform.KuaiShoString + Platform.Render)) {
            KuaiShoInitManager.getInstance().showNativeAd(context, adAllConfig);
        } else if (PlatformBindResult == Platform.SigmobString) {
            SigmobInitManager.getInstance().showInterstitialAd(context, adAllConfig);
        } else if (PlatformBindResult == Platform.OctopusCodeStrng) {
            OctopusAdManager.getInstance().showFullScreenAd(context);
        } else if ((TextUtils.equals(PlatformBindResult, Platform.OctopusCodeStrng + Platform.Render))) {
            OctopusAdManager.getInstance().showNativeAd(context, adAllConfig);
        } else if (PlatformBindResult == Platform.MeiShuString) {
            AdManager.getInstance().showInterstitialAd(context);
        } else if ((TextUtils.equals(PlatformBindResult, Platform.MeiShuString + Platform.Render))) {
            AdManager.getInstance().showNativeFeedAd(context, adAllConfig);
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
            // Reached for any key not matched above. The listener gets adNotloaded, which tells
            // the caller that no show was attempted.
            if (fullScreenListener != null) {
                fullScreenListener.onError(Platform.adNotloaded, Platform.adNotloadedTip);
            }
        }
    }



    // 上报数据的容器
    public HashMap bindResultMapF;
    public HashMap bindResultMapK;
    public HashMap bindResultMapM;
    public HashMap bindResultMapI;

    /**
     * Report template for the KuaiSho render ad, rebuilt by loadKuaishoOpenRender with selfRender
     * set to 1.
     */
    public HashMap kuaiShoParams;
    /**
     * Report template for the Lite interstitial, rebuilt by loadLite and used by
     * judgeBindResultLite.
     */
    public HashMap liteParams;


    /**
     * Decides the KuaiSho interstitial's side of the round. On a loss, KuaiSho is told through
     * reportAdExposureFailed, with the biddingFailurePrice result as the win eCPM, whenever
     * KuaiSho has a price entry; the report additionally needs a recorded load success. On a win,
     * ecpm is refreshed, setBidEcpm receives the winner price and the second price, and onAdLoaded
     * fires last.
     */
    @Override
    public void judgeBindResultKuaisho(List<String> bindType, HashMap<String, Integer> priceMap, HashMap<Object, Object> priceParameterMap) {
        if (bindType.contains(Platform.KuaiShoString)) {//当前是否包含快手
            if (KuaiShoInitManager.getInstance().getInterstitialAd() != null) {//是否load到了广告
                if (!Platform.KuaiShoString.equals(PlatformBindResult)) {//比较当前竞胜的是是不是 快手 非快手
                    try {
                        // The loss notice depends only on KuaiSho having a price in this map, not
                        // on bindhaveLoadSucess. The fixed material type, name and type values are
                        // passed to the SDK unchanged.
                        if (priceMap.containsKey(Platform.KuaiShoString)) {//价格库中是否含有快手的价格
                            int reason = StringToDecimalConverter.biddingFailurePrice(priceMap.get(PlatformBindResult), priceMap.get(Platform.KuaiShoString), slotObj, Platform.KuaiShoString, bindResultMapF);
                            AdExposureFailedReason adExposureFailedReason = new AdExposureFailedReason();//竞败汇报
                            adExposureFailedReason.setWinEcpm(reason);
                            adExposureFailedReason.setAdnMaterialType(7);
                            adExposureFailedReason.setAdnName("other");
                            adExposureFailedReason.setAdnType(2);
                            KuaiShoInitManager.getInstance().getInterstitialAd().reportAdExposureFailed(2, adExposureFailedReason);
                        }
                        // The report needs a recorded bidding success. Its form follows the same
                        // rule as the other judges: either a full MODE_NINTH or MODE_EIGHTH report
                        // that adds KuaiSho to bindFaileList, or a localPriceMap report that does
                        // not.
                        if (bindhaveLoadSucess.contains(Platform.KuaiShoString)) {
                            if (bindFaileList.contains(Platform.KuaiShoString) || !isGrmolCSJ || TextUtils.equals(PlatformBindResultLocal, Platform.KuaiShoString)) {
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
                                bindFaileList.add(Platform.KuaiShoString);


                            } else {
                                // Reached when isGrmolCSJ is true, KuaiSho is not yet in
                                // bindFaileList, and KuaiSho was not the first-round winner. It
                                // posts that winner's localPriceMap price under MODE_EIGHTH; for
                                // example, a first-round Sigmob winner at 700 gives evalue 700.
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
                        // ecpm is refreshed from the interstitial's getECPM only for mfg "1".
                        // getMfg() is not null-checked, but any exception here is caught, and
                        // onAdLoaded below still runs.
                        if (slotObj.getMfg().equals("1"))
                            ecpm = (StringToDecimalConverter.extractDecimalFromString(KuaiShoInitManager.getInstance().getInterstitialAd().getECPM()));
                        // setBidEcpm is reached only when topTwoKeys has a secondvalue key at all,
                        // so with the empty map that the price overloads pass, KuaiSho gets no bid
                        // eCPM. Inside, the first test repeats the outer one, so 0 is used only
                        // when that key is null or has no price.
                        if (priceParameterMap.containsKey(MathUtils.secondvalue)) {
                            int secondpPrice;
                            if (!priceParameterMap.containsKey(MathUtils.secondvalue) || priceParameterMap.get(MathUtils.secondvalue) == null || !priceMap.containsKey(priceParameterMap.get(MathUtils.secondvalue))) {
                                secondpPrice = StringToDecimalConverter.getSucuressPrice(priceMap.get(PlatformBindResult), 0, slotObj, Platform.KuaiShoString);
                            } else {
                                secondpPrice = StringToDecimalConverter.getSucuressPrice(priceMap.get(PlatformBindResult), priceMap.get(priceParameterMap.get(MathUtils.secondvalue)), slotObj, Platform.KuaiShoString);
                            }

                            // setBidEcpm gets the winner's own price first and the computed second
                            // price second. For example, a KuaiSho win at 800 over a 600 runner-up
                            // passes 800 and getSucuressPrice(800, 600, ...).
                            KuaiShoInitManager.getInstance().getInterstitialAd().setBidEcpm(priceMap.get(PlatformBindResult), secondpPrice);
                        }
                        if (Platform.isDebug)
                            Log.e(TAG, "快手   竞价成功 ");
                    } catch (Exception e) {
                    }
                    // This is outside the try, so the listener hears onAdLoaded even if the bid
                    // eCPM step failed.
                    if (fullScreenListener != null) {
                        fullScreenListener.onAdLoaded();
                    }
                }
            }
        }
    }

    /**
     * Render counterpart for KuaiSho+Render, using kuaiShoParams and the native ad. The loss
     * notice is not inside a try here, so an exception from biddingFailurePrice or
     * reportAdExposureFailed leaves the method before the report. On a win, setBidEcpm always
     * runs, with 0 as the second price when no usable runner-up exists.
     */
    @Override
    public void judgeBindResultKuaishoRender(List<String> bindType, HashMap<String, Integer> priceMap, HashMap<Object, Object> priceParameterMap) {
        if (bindType.contains(Platform.KuaiShoString + Platform.Render)) {//当前是否包含快手
            if (KuaiShoInitManager.getInstance().getNativeAd() != null) {//是否load到了广告

                if (!(Platform.KuaiShoString + Platform.Render).equals(PlatformBindResult)) {//比较当前竞胜的是是不是 快手 非快手
                    if (KuaiShoInitManager.getInstance().getNativeAd() != null) {//是否load到了广告
                        if (priceMap.containsKey(Platform.KuaiShoString + Platform.Render)) {//价格库中是否含有快手的价格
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
                        // The report is gated on the render load being recorded under the plain
                        // KuaiSho key; the rest mirrors the interstitial judge with kuaiShoParams
                        // as the template.
                        if (openRenderLoadSucess.contains(Platform.KuaiShoString)) {//是否哟加载到了广告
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
                    // Win side. Unlike the interstitial version, it null-checks slotObj and mfg,
                    // and it computes the second price even when topTwoKeys is empty.
                    if (KuaiShoInitManager.getInstance().getNativeAd() != null) {//是否load到了广告
                        try {
                            if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1"))
                                ecpm = (StringToDecimalConverter.extractDecimalFromString(KuaiShoInitManager.getInstance().getNativeAd().getECPM()));
                            int secondpPrice;
                            if (!priceParameterMap.containsKey(MathUtils.secondvalue) || priceParameterMap.get(MathUtils.secondvalue) == null || !priceMap.containsKey(priceParameterMap.get(MathUtils.secondvalue))) {
                                secondpPrice = StringToDecimalConverter.getSucuressPrice(priceMap.get(PlatformBindResult), 0, slotObj, Platform.KuaiShoString);
                            } else {
                                secondpPrice = StringToDecimalConverter.getSucuressPrice(priceMap.get(PlatformBindResult), priceMap.get(priceParameterMap.get(MathUtils.secondvalue)), slotObj, Platform.KuaiShoString);
                            }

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
     * This judge sends Lite no SDK-side win or loss notice. A loss only posts a report, and a win
     * only refreshes ecpm and calls onAdLoaded. Both require AdLoaderManager to hold the
     * interstitial and Lite to be in the binding list.
     */
    public void judgeBindResultLite(List<String> bindType, HashMap<String, Integer> priceMap, HashMap<Object, Object> priceParameterMap) {
        if (bindType.contains(Platform.Lite)) {
            if (AdLoaderManager.getInstance().getInterstitialAd() != null) {
                if (!Platform.Lite.equals(PlatformBindResult)) {//竞败
                    if (AdLoaderManager.getInstance().getInterstitialAd() != null) {
                        if (bindhaveLoadSucess.contains(Platform.Lite)) {
                            // Same report rule as the other judges, with liteParams as the
                            // template. Only the full report adds Lite to bindFaileList.
                            if (bindFaileList.contains(Platform.Lite) || !isGrmolCSJ || TextUtils.equals(PlatformBindResultLocal, Platform.Lite)) {
                                liteParams.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                                HashMap hashMap = new HashMap();
                                hashMap.putAll(liteParams);
                                if (isGrmolCSJ) {//穿山甲竞价成功
                                    // The outside price is cast to int before
                                    // ParameterUtils.getStringEcpm, so 123.9 is passed as 123,
                                    // while most other judges post localSoucePrice as the raw
                                    // double.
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
                    // For mfg "1", ecpm becomes the Lite ad's getEcpm cast to int and turned into
                    // text; for example, 88.6 gives "88". The listener then hears onAdLoaded.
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


    /**
     * This judge sends the MaiMai interstitial no SDK loss notice, only the report. On a win, the
     * listener hears onAdLoaded and the SDK then receives sendWinNotificationWithInfo. Both calls
     * sit inside the same listener check.
     */
    @Override
    public void judgeBindResultMaiMai(List<String> bindType, HashMap<String, Integer> priceMap, HashMap<Object, Object> priceParameterMap) {
        if (bindType.contains(Platform.MaiMai)) {
            if (WangmaiAdManager.getInstance().getInterstitial() != null) {
                if (!Platform.MaiMai.equals(PlatformBindResult)) {//当前竞胜的是是否 不是 麦麦
                    if (WangmaiAdManager.getInstance().getInterstitial() != null) {//广告对象是否存在

                        if (Platform.isDebug)
                            Log.e(TAG, "AdGain   竞价失败");

                        // The report is gated on a recorded load success and built from
                        // bindResultMapK by the shared rule.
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
                    // Win side: ecpm follows mfg "1" from the interstitial's getECPM. getMfg() is
                    // used here without a null check and outside any try.
                    if (WangmaiAdManager.getInstance().getInterstitial() != null) {//广告对象存在的
                        //当前竞叫胜利 需要上报自己的价格
                        if (slotObj.getMfg().equals("1"))
                            ecpm = (StringToDecimalConverter.extractDecimalFromString(WangmaiAdManager.getInstance().getInterstitial().getECPM()));
                        if (fullScreenListener != null) {
                            fullScreenListener.onAdLoaded();
                            // The Bundle is empty, so no price travels with the win notice.
                            Bundle info = new Bundle();
                            WangmaiAdManager.getInstance().getInterstitial().sendWinNotificationWithInfo(info);
                        }
                    }

                }
            }
        }

    }

    /**
     * Render counterpart for MaiMai+Render, using bindResultMapM and the native pot. It is gated
     * on openRenderLoadSucess under the plain MaiMai key.
     */
    @Override
    public void judgeBindResultMaiMaiRender(List<String> bindType, HashMap<String, Integer> priceMap, HashMap<Object, Object> priceParameterMap) {
        if (bindType.contains(Platform.MaiMai + Platform.Render)) {
            if (WangmaiAdManager.getInstance().getNativePot() != null) {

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
                                    // As in the Lite and Menta judges, the outside price is cast
                                    // to int and then passed through getStringEcpm.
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
                    // The win side null-checks slotObj and mfg before updating ecpm. The
                    // empty-Bundle win notice again sits inside the listener check.
                    if (WangmaiAdManager.getInstance().getNativePot() != null) {//广告对象存在的
                        //当前竞叫胜利 需要上报自己的价格
                        if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1"))
                            ecpm = (StringToDecimalConverter.extractDecimalFromString(WangmaiAdManager.getInstance().getNativePot().getECPM()));
                        if (fullScreenListener != null) {
                            fullScreenListener.onAdLoaded();
                            Bundle info = new Bundle();
                            WangmaiAdManager.getInstance().getNativePot().sendWinNotificationWithInfo(info);
                        }
                    }

                }
            }
        }

    }

    /**
     * Decides the MeiShu interstitial's side. A loss with a MeiShu price sends a loss map whose
     * winPrice is the biddingFailurePrice result, with lossReason 1 after a recorded load success
     * or 10001 otherwise. A win refreshes ecpm, then sends expectCostPrice as the winner's price
     * and highestLossPrice as the computed second price; onAdLoaded fires after that.
     */
    @Override
    public void judgeBindResultMeiShu(List<String> bindType, HashMap<String, Integer> priceMap, HashMap<Object, Object> priceParameterMap) {
        if (bindType.contains(Platform.MeiShuString)) {
            if (AdManager.getInstance().getInterstitialAd() != null) {
                if (!Platform.MeiShuString.equals(PlatformBindResult)) {
                    try {
                        if (priceMap.containsKey(Platform.MeiShuString)) {
                            int reason = StringToDecimalConverter.biddingFailurePrice(priceMap.get(PlatformBindResult), priceMap.get(Platform.MeiShuString), slotObj, Platform.MeiShuString, bindResultMapI);
                            Map<String, Object> loseReportInfo = new HashMap();                                             //接入方需要上报竞败信息，以供ADN实现竞价


                            loseReportInfo.put("adnId", "2");
                            loseReportInfo.put("winPrice", reason);                                              //竞败时最高价
                            if (bindhaveLoadSucess.contains(Platform.MeiShuString)) {

                                loseReportInfo.put("lossReason", 1);

                            } else {
                                loseReportInfo.put("lossReason", 10001);
                            }

                            AdManager.getInstance().getInterstitialAd().sendLossNotification(loseReportInfo);         //发送竞败信息给ADN
                        }

                        // The report is gated on a recorded bidding success and built from
                        // bindResultMapI by the shared rule. The loss notice above and this report
                        // share one try.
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
                        // For mfg "1", ecpm is the extracted decimal of the MeiShu price. A throw
                        // here skips the win notice but not onAdLoaded.
                        if (slotObj.getMfg().equals("1"))
                            ecpm = (StringToDecimalConverter.extractDecimalFromString(ParameterUtils.getMeiShuiInterstitialAdECPM(AdManager.getInstance().getInterstitialAd())));
                        // Second-price rule as in the other judges: the secondvalue entry's price
                        // if it is present and priced, else 0. Example: winner MeiShu at 900 and
                        // runner-up Sigmob at 600 give getSucuressPrice(900, 600, slotObj,
                        // MeiShu).
                        int secondpPrice;
                        if (!priceParameterMap.containsKey(MathUtils.secondvalue) || priceParameterMap.get(MathUtils.secondvalue) == null || !priceMap.containsKey(priceParameterMap.get(MathUtils.secondvalue))) {
                            secondpPrice = StringToDecimalConverter.getSucuressPrice(priceMap.get(PlatformBindResult), 0, slotObj, Platform.MeiShuString);
                        } else {
                            secondpPrice = StringToDecimalConverter.getSucuressPrice(priceMap.get(PlatformBindResult), priceMap.get(priceParameterMap.get(MathUtils.secondvalue)), slotObj, Platform.MeiShuString);
                        }
                        Map<String, Object> winReportInfo = new HashMap();                                                  //接入方需要上报竞胜信息，以供ADN实现竞价
                        winReportInfo.put("expectCostPrice", priceMap.get(PlatformBindResult));                                                         //竞胜时胜者价格,分
                        winReportInfo.put("highestLossPrice", secondpPrice);                                                    //竞胜时最高败者报价,分
                        AdManager.getInstance().getInterstitialAd().sendWinNotification(winReportInfo);                               //发送竞胜信息给ADN
                    } catch (Exception e) {
                    }
                    // This runs after the try, so onAdLoaded is sent even if building or sending
                    // the win notice threw.
                    if (fullScreenListener != null) {
                        fullScreenListener.onAdLoaded();
                    }
                    if (Platform.isDebug)
                        Log.e(TAG, "美数   竞价成功 ");
                }
            }
        }
    }

    /**
     * Report template for the Sigmob interstitial, rebuilt by loadSigmob and read by
     * judgeBindResultSigmob.
     */
    public HashMap sigmobParams;
    /**
     * Report template for the Menta interstitial, rebuilt by loadMenta and read by
     * judgeBindResultMenta.
     */
    public HashMap bidParams;

    /**
     * bindResultMapH serves the Octopus interstitial loaded by loadOctopuCode, and bindResultMapQ
     * serves the MeiShu render ad loaded by loadMeiShuOpenRender.
     */
    public HashMap bindResultMapH,bindResultMapQ;

    /**
     * Render counterpart for MeiShu+Render. The loss notice goes out whenever a price exists, with
     * lossReason 1 after a recorded render load and 10001 otherwise, and the report needs the
     * recorded render load. The loss side has no try, while the win side is wrapped in one.
     */
    @Override
    public  void judgeBindResultMeiShuRender(List<String> listplatfrom, HashMap<String,Integer> map, HashMap<Object,Object> slotMap) {

        if(listplatfrom.contains(Platform.MeiShuString+Platform.Render)&&AdManager.getInstance().getNativeAd()!=null){

            if(!(Platform.MeiShuString+Platform.Render).equals(PlatformBindResult)){

                if(AdManager.getInstance().getNativeAd() != null){

                    if(map.containsKey(Platform.MeiShuString+Platform.Render)){
                        Map<String,Object> lossMap=new HashMap<>();
                        lossMap.put("adnId","2");
                        lossMap.put("winPrice", StringToDecimalConverter.biddingFailurePrice(map.get(PlatformBindResult),
                                map.get(Platform.MeiShuString+Platform.Render),slotObj,Platform.MeiShuString,bindResultMapQ));
                        if(openRenderLoadSucess.contains(Platform.MeiShuString)){
                            lossMap.put("lossReason",1);
                            AdManager.getInstance().getNativeAd().sendLossNotification(lossMap);
                        }else {
                            lossMap.put("lossReason",10001);
                            AdManager.getInstance().getNativeAd().sendLossNotification(lossMap);
                        }
                    }

                    if(Platform.isDebug){
                        Log.e(TAG,"judgeBindResult     美数 竞价失败");
                    }
                    if(openRenderLoadSucess.contains(Platform.MeiShuString)){
                        // Negated form of the shared rule. It posts a local-price report without
                        // marking the key only when the key has no failed report yet, an outside
                        // price has arrived, and the key was not the first-round winner.
                        if(!bindFaileList.contains(Platform.MeiShuString+Platform.Render)&&isGrmolCSJ&&!(TextUtils.equals(PlatformBindResultLocal,Platform.MeiShuString+Platform.Render))){
                            if(localPriceMap.containsKey(PlatformBindResultLocal)){
                                bindResultMapQ.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                HashMap<String, Object> paramLocalSoucePrice = new HashMap<>();
                                paramLocalSoucePrice.putAll(bindResultMapQ);
                                paramLocalSoucePrice.put("evalue", localPriceMap.get(PlatformBindResultLocal));
                                AdConfigLoader.postInitReport(paramLocalSoucePrice,appContext);
                            }
                        }else {
                            // MODE_NINTH goes with the outside price and winType; MODE_EIGHTH goes
                            // with this round's winner price from the map.
                            if(isGrmolCSJ){
                                bindResultMapQ.put("comportment", AdConfigLoader.MODE_NINTH);
                            }else {
                                bindResultMapQ.put("comportment", AdConfigLoader.MODE_EIGHTH);
                            }
                            HashMap<String, Object> param = new HashMap<>();
                            param.putAll(bindResultMapQ);
                            if(isGrmolCSJ){
                                param.put("evalue", localSoucePrice);
                                param.put("adnWinCode", winType );
                            }else {
                                if(map.containsKey(PlatformBindResult)){
                                    param.put("evalue", map.get(PlatformBindResult));
                                }
                            }
                            AdConfigLoader.postInitReport(param,appContext);
                            bindFaileList.add(Platform.MeiShuString+Platform.Render);
                        }
                    }

                }

            }else{
//                美数

                if(AdManager.getInstance().getNativeAd() != null){
                    //广告竞价成功
                    try {
                        // Null-safe mfg check before taking the render ad's price as ecpm.
                        if(slotObj!=null&&slotObj.getMfg()!=null){
                            if(slotObj.getMfg().equals("1")){
                                ecpm=StringToDecimalConverter.extractDecimalFromString(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd()));
                            }
                        }

                        // Holds the second price, which is sent as highestLossPrice;
                        // expectCostPrice carries the winner's own price.
                        int winPrice=0;
                        if(slotMap.containsKey(MathUtils.secondvalue)&&slotMap.get(MathUtils.secondvalue)!=null&&map.containsKey(slotMap.get(MathUtils.secondvalue))){
                            winPrice=StringToDecimalConverter.getSucuressPrice(map.get(PlatformBindResult),map.get(slotMap.get(MathUtils.secondvalue)),slotObj,Platform.MeiShuString);
                        }else {
                            winPrice=StringToDecimalConverter.getSucuressPrice(map.get(PlatformBindResult),0,slotObj,Platform.MeiShuString);

                        }
                        Map<String,Object> lossMap=new HashMap<>();
                        lossMap.put("expectCostPrice",map.get(PlatformBindResult));
                        lossMap.put("highestLossPrice",winPrice);
                        AdManager.getInstance().getNativeAd().sendWinNotification(lossMap);

                    }catch (Exception e){

                    }

                    // 广告竞价成功
                    if (fullScreenListener != null) {
                        fullScreenListener.onAdLoaded();
                    }
                    if(Platform.isDebug){
                        Log.e(TAG,"judgeBindResult     美数 竞价成功");

                    }

                }

            }
        }

    }
    /**
     * Decides the Menta interstitial's side. A loss sends notifyWinPriceFailure only after a
     * recorded load success and only when Menta has a price. A win sets ecpm from ecpmValue and
     * sends notifyWinPrice with the second price, or 0 if computing it throws. This judge does not
     * call onAdLoaded itself; loadMenta's onAdLoaded callback forwards that event.
     */
    @Override
    public  void judgeBindResultMenta(List<String> listplatfrom, HashMap<String,Integer> map, HashMap<Object,Object> slotMap) {


        if(listplatfrom.contains(Platform.Menta)&&VlionAdManager.getInstance().interstitialAd() != null){

            if(!Platform.Menta.equals(PlatformBindResult)){

                if(VlionAdManager.getInstance().interstitialAd() != null){
                    //广告竞价失败上报
                    if(bindhaveLoadSucess.contains(Platform.Menta)){
                        // The loss notice has its own try, so a failure there does not stop the
                        // report below.
                        try {
                            if(map.containsKey(Platform.Menta)){
                                VlionAdManager.getInstance().interstitialAd().notifyWinPriceFailure(StringToDecimalConverter.biddingFailurePrice(map.get(PlatformBindResult),map.get(Platform.Menta)
                                        ,slotObj,Platform.Menta,bidParams), VlionBidderSource.OtherReason,VlionLossReason.BidFailure);
                            }

                        }catch (Exception e){
                        }

                        // Shared report rule in negated form, using bidParams. Under isGrmolCSJ
                        // the outside price is cast to int and passed through getStringEcpm.
                        if(!bindFaileList.contains(Platform.Menta) && isGrmolCSJ&&!(TextUtils.equals(PlatformBindResultLocal,Platform.Menta))){
                            if(localPriceMap.containsKey(PlatformBindResultLocal)){
                                bidParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                HashMap<String, Object> paramLocalSoucePrice = new HashMap<>();
                                paramLocalSoucePrice.putAll(bidParams);
                                paramLocalSoucePrice.put("evalue", localPriceMap.get(PlatformBindResultLocal));
                                AdConfigLoader.postInitReport(paramLocalSoucePrice,appContext);
                            }
                        }else {
                            if(isGrmolCSJ){
                                bidParams.put("comportment", AdConfigLoader.MODE_NINTH);
                            }else {
                                bidParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                            }
                            HashMap<String, Object> param = new HashMap<>();
                            param.putAll(bidParams);
                            if(isGrmolCSJ){
                                param.put("evalue", ParameterUtils.getStringEcpm((int) localSoucePrice));
                                param.put("adnWinCode", winType );
                            }else {
                                if(map.containsKey(PlatformBindResult)){
                                    param.put("evalue",map.get(PlatformBindResult));
                                }
                            }
                            AdConfigLoader.postInitReport(param,appContext);
                            bindFaileList.add(Platform.Menta);
                        }
                        if(Platform.isDebug){
                            Log.e(TAG,"menta   竞价失败");
                        }
                    }

                }
            }else{
//                menta
                if(VlionAdManager.getInstance().interstitialAd() != null){
                    //广告竞价成功
                    if(slotObj!=null&&slotObj.getMfg()!=null){
                        if(slotObj.getMfg().equals("1")){
                            // Uses the stored double, so 456.7 becomes "456.7" here, even though
                            // ecpmCounts held 456.
                            ecpm=String.valueOf(ecpmValue);
                        }
                    }

                    try {
                        //第一个参数是竞胜价格
                        int winPrice=0;
                        // Runner-up price rule: the secondvalue entry's price when present,
                        // non-null and priced, otherwise 0.
                        if(slotMap.containsKey(MathUtils.secondvalue)&&slotMap.get(MathUtils.secondvalue)!=null&&map.containsKey(slotMap.get(MathUtils.secondvalue))){
                            winPrice=StringToDecimalConverter.getSucuressPrice(map.get(PlatformBindResult),map.get(slotMap.get(MathUtils.secondvalue)),slotObj,Platform.Menta);
                        }else {
                            winPrice=StringToDecimalConverter.getSucuressPrice(map.get(PlatformBindResult),0,slotObj,Platform.Menta);

                        }

                        VlionAdManager.getInstance().interstitialAd().notifyWinPrice(winPrice, VlionBidderSource.OtherReason);
                    }catch (Exception e){
                        // If anything in the try throws, Menta is still told it won, with price 0.
                        // An exception from this call leaves the method.
                        VlionAdManager.getInstance().interstitialAd().notifyWinPrice(0, VlionBidderSource.OtherReason);

                    }

                }

            }
        }

    }
    /**
     * Decides the Octopus interstitial's side. A loss with an Octopus price sends sendLossNotice
     * with the biddingFailurePrice result and code "1002" after a recorded load success, or "1005"
     * otherwise; the report needs the recorded success. A win sends sendWinNotice with the second
     * price, then refreshes ecpm, then calls onAdLoaded.
     */
    @Override
    public  void judgeBindResultOctopus(List<String> listplatfrom, HashMap<String,Integer> map, HashMap<Object,Object> slotMap) {

        if(listplatfrom.contains(Platform.OctopusCodeStrng)&&OctopusAdManager.getInstance().getFullScreenVideoAd()!=null){

            if(!Platform.OctopusCodeStrng.equals(PlatformBindResult)){

                // 全屏竞价 失败的时候上报
                try {
                    if(map.containsKey(Platform.OctopusCodeStrng)){
                        if(bindhaveLoadSucess.contains(Platform.OctopusCodeStrng)){
                            OctopusAdManager.getInstance().getFullScreenVideoAd().sendLossNotice(
                                    StringToDecimalConverter.biddingFailurePrice(map.get(PlatformBindResult),map.get(Platform.OctopusCodeStrng)
                                            ,slotObj,Platform.OctopusCodeStrng,bindResultMapH),
                                    "1002", "OTHER");

                        }else {
                            OctopusAdManager.getInstance().getFullScreenVideoAd().sendLossNotice(
                                    StringToDecimalConverter.biddingFailurePrice(map.get(PlatformBindResult),map.get(Platform.OctopusCodeStrng)
                                            ,slotObj,Platform.OctopusCodeStrng,bindResultMapH),
                                    "1005", "OTHER");

                        }
                    }

                    // Report rule as above, with bindResultMapH. The whole loss side shares one
                    // try, so a failed loss notice skips the report.
                    if(bindhaveLoadSucess.contains(Platform.OctopusCodeStrng)){
                        if(!bindFaileList.contains(Platform.OctopusCodeStrng) && isGrmolCSJ&&!(TextUtils.equals(PlatformBindResultLocal,Platform.OctopusCodeStrng))){
                            if(localPriceMap.containsKey(PlatformBindResultLocal)){
                                bindResultMapH.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                HashMap<String, Object> paramLocalSoucePrice = new HashMap<>();
                                paramLocalSoucePrice.putAll(bindResultMapH);
                                paramLocalSoucePrice.put("evalue", localPriceMap.get(PlatformBindResultLocal));
                                AdConfigLoader.postInitReport(paramLocalSoucePrice,appContext);
                            }
                        }else {
                            if(isGrmolCSJ){
                                bindResultMapH.put("comportment", AdConfigLoader.MODE_NINTH);
                            }else {
                                bindResultMapH.put("comportment", AdConfigLoader.MODE_EIGHTH);
                            }
                            HashMap<String, Object> param = new HashMap<>();
                            param.putAll(bindResultMapH);
                            if(isGrmolCSJ){
                                param.put("evalue", localSoucePrice);
                                param.put("adnWinCode", winType );
                            }else {
                                if(map.containsKey(PlatformBindResult)){
                                    param.put("evalue",map.get(PlatformBindResult));
                                }
                            }
                            AdConfigLoader.postInitReport(param,appContext);
                            bindFaileList.add(Platform.OctopusCodeStrng);
                        }

                    }

                }catch (Exception e){


                }

                if(Platform.isDebug){
                    Log.e(TAG,"章鱼   竞价失败 ");
                }

            }else{
//                章鱼
                try {
                    //第一个参数是竞胜价格
                    int winPrice=0;
                    // Second-price computation identical to the other judges; with the empty
                    // topTwoKeys from a price overload it always uses 0 for the runner-up.
                    if(slotMap.containsKey(MathUtils.secondvalue)&&slotMap.get(MathUtils.secondvalue)!=null&&map.containsKey(slotMap.get(MathUtils.secondvalue))){
                        winPrice=StringToDecimalConverter.getSucuressPrice(map.get(PlatformBindResult),map.get(slotMap.get(MathUtils.secondvalue)),slotObj,Platform.OctopusCodeStrng);
                    }else {
                        winPrice=StringToDecimalConverter.getSucuressPrice(map.get(PlatformBindResult),0,slotObj,Platform.OctopusCodeStrng);

                    }
                    // The win notice is sent before ecpm is updated, so a throw from sendWinNotice
                    // leaves ecpm unchanged. onAdLoaded follows outside the try either way.
                    OctopusAdManager.getInstance().getFullScreenVideoAd().sendWinNotice(winPrice);
                    if(slotObj.getMfg().equals("1")){
                        ecpm=StringToDecimalConverter.extractDecimalFromString(OctopusAdManager.getInstance().getFullScreenVideoAd().getPrice());
                    }

                }catch (Exception e){

                }
                if (fullScreenListener != null) {
                    fullScreenListener.onAdLoaded();
                }
                if(Platform.isDebug){

                    Log.e(TAG,"章鱼   竞价成功 ");
                }

            }

        }
    }
    /**
     * Decides the Sigmob interstitial's side. A loss with a Sigmob price sends a map with
     * AUCTION_PRICE from biddingFailurePrice, CURRENCY CNY, a fixed ADN_ID, and LOSS_REASON set to
     * the low-price code after a recorded load or the return-timeout code otherwise. A win sends
     * AUCTION_PRICE as the winner's price and HIGHEST_LOSS_PRICE as the second price, then calls
     * onAdLoaded.
     */
    @Override
    public  void judgeBindResultSigmob(List<String> listplatfrom, HashMap<String,Integer> map, HashMap<Object,Object> slotMap) {

        if(listplatfrom.contains(Platform.SigmobString)&&SigmobInitManager.getInstance().getInterstitialAd() != null){
            if(!Platform.SigmobString.equals(PlatformBindResult)){
//                上报失败
                try {
                    if(map.containsKey(Platform.SigmobString)){
                        Map<String,Object> paramMap=new HashMap();
                        paramMap.put("AUCTION_PRICE",StringToDecimalConverter.biddingFailurePrice(map.get(PlatformBindResult),map.get(Platform.SigmobString)
                                ,slotObj,Platform.SigmobString,sigmobParams));
                        paramMap.put("CURRENCY", "CNY");
                        paramMap.put("ADN_ID", "10001");
                        if(bindhaveLoadSucess.contains(Platform.SigmobString)){
                            paramMap.put("LOSS_REASON", WindAdBiddingLossReason.LOSS_REASON_LOW_PRICE.getCode());
                        }else {
                            paramMap.put("LOSS_REASON", WindAdBiddingLossReason.LOSS_REASON_RETURN_TIMEOUT.getCode());
                        }

                        SigmobInitManager.getInstance().getInterstitialAd().sendLossNotificationWithInfo(paramMap);
                    }

                    // Report rule with sigmobParams. It shares the try with the loss notice, so a
                    // failed notice skips the report.
                    if(bindhaveLoadSucess.contains(Platform.SigmobString)){
                        if(!bindFaileList.contains(Platform.SigmobString)&&isGrmolCSJ&&!(TextUtils.equals(PlatformBindResultLocal,Platform.SigmobString))){
                            if(localPriceMap.containsKey(PlatformBindResultLocal)){
                                sigmobParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                HashMap<String, Object> paramLocalSoucePrice = new HashMap<>();
                                paramLocalSoucePrice.putAll(sigmobParams);
                                paramLocalSoucePrice.put("evalue", localPriceMap.get(PlatformBindResultLocal));
                                AdConfigLoader.postInitReport(paramLocalSoucePrice,appContext);

                            }
                        }
                        else {
                            if(isGrmolCSJ){
                                sigmobParams.put("comportment", AdConfigLoader.MODE_NINTH);
                            }else {
                                sigmobParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                            }
                            HashMap<String, Object> param = new HashMap<>();
                            param.putAll(sigmobParams);
                            if(isGrmolCSJ){
                                param.put("evalue", localSoucePrice);
                                param.put("adnWinCode", winType );
                            }else {
                                if(map.containsKey(PlatformBindResult)){
                                    param.put("evalue",map.get(PlatformBindResult));
                                }
                            }
                            AdConfigLoader.postInitReport(param,appContext);
                            bindFaileList.add(Platform.SigmobString);
                        }
                    }
                }catch (Exception e){
                }
                if(Platform.isDebug){
                    Log.e(TAG,"SigMob   竞价失败 ");
                }

            }else{
//               SigMob
                //广告竞价成功
                try {
                    // getMfg() is used without a null check but inside the try, so a missing flag
                    // skips the win notice rather than onAdLoaded.
                    if(slotObj.getMfg().equals("1")){
                        ecpm=StringToDecimalConverter.extractDecimalFromString(ParameterUtils.getWindNewInterstitialAd(SigmobInitManager.getInstance().getInterstitialAd()));
                    }

                    //第一个参数是竞胜价格
                    int winPrice=0;
                    // Example: winner Sigmob at 750 and runner-up MeiShu at 700 give AUCTION_PRICE
                    // 750 and HIGHEST_LOSS_PRICE equal to getSucuressPrice(750, 700, slotObj,
                    // Sigmob).
                    if(slotMap.containsKey(MathUtils.secondvalue)&&slotMap.get(MathUtils.secondvalue)!=null&&map.containsKey(slotMap.get(MathUtils.secondvalue))){
                        winPrice=StringToDecimalConverter.getSucuressPrice(map.get(PlatformBindResult),map.get(slotMap.get(MathUtils.secondvalue)),slotObj,Platform.SigmobString);
                    }else {
                        winPrice=StringToDecimalConverter.getSucuressPrice(map.get(PlatformBindResult),0,slotObj,Platform.SigmobString);

                    }
                    Map<String,Object> paramMap=new HashMap();
                    paramMap.put("AUCTION_PRICE",map.get(PlatformBindResult));
                    paramMap.put("HIGHEST_LOSS_PRICE",winPrice);
                    SigmobInitManager.getInstance().getInterstitialAd().sendWinNotificationWithInfo(paramMap);

                }catch (Exception e){

                }

                if (fullScreenListener != null) {
                    fullScreenListener.onAdLoaded();
                }

                if(Platform.isDebug){
                    Log.e(TAG,"SigMob   竞价成功 ");
                }
            }
        }
    }

    public HashMap errorParams;

    public HashMap bindResultMapL;
    /**
     * Report template for the Menta render ad, rebuilt by loadMentaOpenRender and read by
     * judgeBindResultMentaRender.
     */
    public HashMap biddingParams;

    /**
     * Starts the AdGain interstitial load and wires its callbacks. Request, load, error, show,
     * play-end, close and click each post one report based on adGainLogMap. A load success either
     * joins the auction or claims the result, and a load error either counts toward the auction or
     * is handed to Normal.
     */
    @Override
    public void loadAdGain(AdConfigResult.Binding bindingObj, AdConfigResult mapObj, Context context, AdAllConfig adAllConfig) {
        // A fresh template for each load, so keys from an earlier request do not leak in. The
        // upstream code, the binding key and AdGain as upstreamType identify this source in every
        // report.
        adGainLogMap = new HashMap();
        adGainLogMap.putAll(hashMapLog);
        adGainLogMap.put("upstreamCode", ParameterUtils.getUpstreamCode(mapObj, Platform.AdGain));
        adGainLogMap.put("upstreamAdCode", bindingObj.getKey());
        adGainLogMap.put("upstreamType", Platform.AdGain);
        AdGainManager.getInstance().loadInterstitialAd(context, adAllConfig, new InterstitialAdCallback() {
            // General SDK errors go straight to the listener, with no report and no effect on the
            // auction, unlike onInterstitialAdLoadError.
            @Override
            public void onError(int i, String s) {
                if (fullScreenListener != null) {
                    fullScreenListener.onError(i, s);
                }
            }

            @Override
            public void onRequest() {
                if (Platform.isDebug) {
                    Log.e(TAG, "mapAdgain   onRequest");
                }
                // The request report is posted from adGainLogMap itself, so its comportment value
                // stays in the template until the next callback overwrites it.
                adGainLogMap.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(adGainLogMap,context);
            }

            @Override
            public void onInterstitialAdLoadSuccess() {
                adGainLogMap.put("comportment", AdConfigLoader.MODE_LOAD_SUCCESS);
                HashMap logMap=new HashMap();
                logMap.putAll(adGainLogMap);
                // evalue is the bid price passed through ParameterUtils.getStringEcpm and added to
                // a copy of the template.
                logMap.put("evalue",ParameterUtils. getStringEcpm(AdGainManager.getInstance().getInterstitialAd().getBidPrice()));
                AdConfigLoader.postInitReport(logMap,context);
                // Under the bidding strategy the ad waits for the auction: AdGain is added to the
                // success collection once, and judgeBind runs on every success callback. Under any
                // other strategy AdGain becomes PlatformBindResult at once, and the listener hears
                // onAdLoaded without any win notice.
                if (strategyIndex.equals(Platform.strategyTypeBidding)){
                    if (!bindhaveLoadSucess.contains(Platform.AdGain)){
                        bindhaveLoadSucess.add(Platform.AdGain);
                    }
                    judgeBind(0,adAllConfig,context);
                }else {
                    PlatformBindResult = Platform.AdGain;
                    if(slotObj.getMfg().equals("1")){
                        ecpm = StringToDecimalConverter.extractDecimalFromString(AdGainManager.getInstance().getInterstitialAd().getBidPrice());
                    }
                    if (fullScreenListener != null) {
                        fullScreenListener.onAdLoaded();
                    }
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "mapAdgain   onInterstitialAdLoadSuccess");
                }
            }

            @Override
            public void onInterstitialAdLoadError(AdError ddkeErrorReason) {
                adGainLogMap.put("comportment", AdConfigLoader.MODE_LOAD_ERROR);
                adGainLogMap.put("errorCode",ddkeErrorReason.getErrorCode());
                adGainLogMap.put("errorMsg",ddkeErrorReason.getMessage());
                AdConfigLoader.postInitReport(adGainLogMap,context);
                // In bidding, the error is recorded once, and only the first error call runs
                // judgeBind; repeats post a report but change nothing else. Outside bidding,
                // Normal receives the slot, the config result and the config.
                if (strategyIndex.equals(Platform.strategyTypeBidding)){
                    if (!bindhaveLoadError.contains(Platform.AdGain)){
                        bindhaveLoadError.add(Platform.AdGain);
                        judgeBind(0,adAllConfig,context);
                    }
                }else {
                    Normal(slotObj,mapObj,context,adAllConfig);
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "mapAdgain   onInterstitialAdLoadError"+ddkeErrorReason.getErrorCode()+ddkeErrorReason.getMessage());
                }
            }

            // Cache-loaded events for the AdGain interstitial are not acted on.
            @Override
            public void onInterstitialAdLoadCached() {

            }

            @Override
            public void onInterstitialAdShow() {
                // First show only. A later show callback, including one after another platform has
                // set adShown, posts no show report.
                if (!adShown) {
                    adGainLogMap.put("comportment", AdConfigLoader.MODE_SHOW);
                    HashMap logMap = new HashMap();
                    logMap.putAll(adGainLogMap);
                    logMap.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getInterstitialAd().getBidPrice()));
                    AdConfigLoader.postInitReport(logMap, context);
                    adShown = true;
                    if (fullScreenListener != null) {
                        fullScreenListener.onAdShown();
                    }
                    if (Platform.isDebug) {
                        Log.e(TAG, "mapAdgain   onInterstitialAdShow");
                    }
                }
            }

            // Show failures go only to the listener. No report is posted, and adShown is
            // unchanged.
            @Override
            public void onInterstitialAdShowError(AdError ddkeErrorReason) {
                if (fullScreenListener!=null){
                    fullScreenListener.onError(ddkeErrorReason.getErrorCode(),ddkeErrorReason.getMessage());
                }
            }

            @Override
            public void onInterstitialAdPlayEnd() {
                // The play-end report is posted once per request, and no listener event is sent
                // for it.
                if (!adPlayEnded) {
                    adGainLogMap.put("comportment", AdConfigLoader.MODE_PLAY_END);
                    HashMap logMap = new HashMap();
                    logMap.putAll(adGainLogMap);
                    logMap.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getInterstitialAd().getBidPrice()));
                    AdConfigLoader.postInitReport(logMap, context);
                    if (Platform.isDebug) {
                        Log.e(TAG, "mapAdgain   onInterstitialAdPlayEnd");
                    }
                    adPlayEnded = true;
                }
            }

            @Override
            public void onInterstitialAdClosed() {
                if (Platform.isDebug) {
                    Log.e(TAG, "mapAdgain   onInterstitialAdClosed");
                }
                // adClosed is set before the listener is notified. The close report comes
                // afterwards inside a try, so a failure reading the price cannot escape the
                // callback.
                if (!adClosed) {
                    adClosed = true;
                    if (fullScreenListener != null) {
                        fullScreenListener.onAdClosed();
                    }
                    try {
                        adGainLogMap.put("comportment", AdConfigLoader.MODE_CLOSE);
                        HashMap logMap = new HashMap();
                        logMap.putAll(adGainLogMap);
                        logMap.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getInterstitialAd().getBidPrice()));
                        AdConfigLoader.postInitReport(logMap,context);
                    }catch (Exception e){}
                }
            }

            // Clicks are not deduplicated: each click reaches the listener and posts a MODE_CLICK
            // report.
            @Override
            public void onInterstitialAdClick() {
                if (fullScreenListener!=null){
                    fullScreenListener.onAdClicked();
                }
                adGainLogMap.put("comportment", AdConfigLoader.MODE_CLICK);
                HashMap logMap=new HashMap();
                logMap.putAll(adGainLogMap);
                logMap.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getInterstitialAd().getBidPrice()));
                AdConfigLoader.postInitReport(logMap,context);
                if (Platform.isDebug) {
                    Log.e(TAG, "mapAdgain   onInterstitialAdClick");
                }
            }
        });
    }

    /**
     * Starts the AdGain self-render load; its reports carry selfRender 1. Unlike the interstitial,
     * a load success always joins the auction through openRenderLoadSucess, with no strategy
     * check. A load failure only counts while nothing is chosen.
     */
    @Override
    public void loadAdGainOpenRender(AdConfigResult.Binding bindingObj, AdConfigResult mapObj, Context context, AdAllConfig adAllConfig) {
        adGainOpenRenderLogMap = new HashMap();
        adGainOpenRenderLogMap.putAll(hashMapLog);
        adGainOpenRenderLogMap.put("upstreamCode", ParameterUtils.getUpstreamCode(mapObj, Platform.AdGain));
        adGainOpenRenderLogMap.put("upstreamAdCode", bindingObj.getKey());
        adGainOpenRenderLogMap.put("upstreamType", Platform.AdGain);
        adGainOpenRenderLogMap.put("selfRender", 1);
        AdGainManager.getInstance().loadOpenRenderAd(Platform.adTypFull, context, adAllConfig, new AdGainSplashListener() {
            @Override
            public void onError(int i, String s) {
                if (fullScreenListener != null) {
                    fullScreenListener.onError(i, s);
                }
            }

            @Override
            public void onRequest() {
                if (Platform.isDebug) {
                    Log.e(TAG, "AdGain    initFeedSplash  onRequest");
                }
                adGainOpenRenderLogMap.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(adGainOpenRenderLogMap,context);
            }

            @Override
            public void onAdLoadSuccess() {
                // The success report needs getOpenRenderAd to be non-null, but the auction entry
                // below is added either way.
                if (AdGainManager.getInstance().getOpenRenderAd()!=null){
                    adGainOpenRenderLogMap.put("comportment", AdConfigLoader.MODE_LOAD_SUCCESS);
                    HashMap logMap=new HashMap();
                    logMap.putAll(adGainOpenRenderLogMap);
                    logMap.put("evalue",ParameterUtils. getStringEcpm(AdGainManager.getInstance().getOpenRenderAd().getPrice()));
                    AdConfigLoader.postInitReport(logMap,context);
                }
                // Only the first success adds AdGain to openRenderLoadSucess and calls judgeBind,
                // so repeated success callbacks do not rerun the auction.
                if (!openRenderLoadSucess.contains(Platform.AdGain)){
                    openRenderLoadSucess.add(Platform.AdGain);
                        judgeBind(0,adAllConfig,context);
                }
            }

            // The show report and onAdShown happen once, because adShown is shared with every
            // other platform's callbacks.
            @Override
            public void onSplashAdShow() {
                if (!adShown) {
                    if (Platform.isDebug) {
                        Log.e(TAG, "adx   onAdExposure");
                    }
                    adGainOpenRenderLogMap.put("comportment", AdConfigLoader.MODE_SHOW);
                    HashMap logMap = new HashMap();
                    logMap.putAll(adGainOpenRenderLogMap);
                    logMap.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getOpenRenderAd().getPrice()));
                    AdConfigLoader.postInitReport(logMap, context);
                    adShown = true;
                    if (fullScreenListener != null) {
                        fullScreenListener.onAdShown();
                    }
                }
            }

            // Close notifies the listener once through adClosed, then posts MODE_CLOSE inside a
            // try so a price read failure stays in the callback.
            @Override
            public void onSplashAdClose(boolean closeFlag) {
                if (Platform.isDebug) {
                    Log.e(TAG, "adx   onAdExposure");
                }
                if (!adClosed) {
                    adClosed = true;
                    if (fullScreenListener != null) {
                        fullScreenListener.onAdClosed();
                    }
                    try {
                        adGainOpenRenderLogMap.put("comportment", AdConfigLoader.MODE_CLOSE);
                        HashMap logMap = new HashMap();
                        logMap.putAll(adGainOpenRenderLogMap);
                        logMap.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getOpenRenderAd().getPrice()));
                        AdConfigLoader.postInitReport(logMap,context);
                    }catch (Exception e){}
                }
            }

            @Override
            public void onSplashAdClick() {
                if (Platform.isDebug) {
                    Log.e(TAG, "adx   onAdExposure");
                }
                if (fullScreenListener!=null){
                    fullScreenListener.onAdClicked();
                }
                adGainOpenRenderLogMap.put("comportment", AdConfigLoader.MODE_CLICK);
                HashMap logMap=new HashMap();
                logMap.putAll(adGainOpenRenderLogMap);
                logMap.put("evalue",ParameterUtils. getStringEcpm(AdGainManager.getInstance().getOpenRenderAd().getPrice()));
                AdConfigLoader.postInitReport(logMap,context);
            }

            // The play-end report is guarded by adPlayEnded and wrapped in a try; no listener
            // event is sent.
            @Override
            public void onVideoCompleted() {
                if (!adPlayEnded) {
                    if (Platform.isDebug) {
                        Log.e(TAG, "adx   onAdExposure");
                    }
                    try {
                        adGainOpenRenderLogMap.put("comportment", AdConfigLoader.MODE_PLAY_END);
                        HashMap logMap = new HashMap();
                        logMap.putAll(adGainOpenRenderLogMap);
                        logMap.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getOpenRenderAd().getPrice()));
                        AdConfigLoader.postInitReport(logMap,context);
                    }catch (Exception e){}
                    adPlayEnded = true;
                }
            }

            // The error report is always posted. Counting and judgeBind happen only while
            // PlatformBindResult is "0", so a failure after a choice cannot restart the auction.
            @Override
            public void onSplashAdLoadFail(com.adgain.sdk.api.AdError bdeAdError) {
                adGainOpenRenderLogMap.put("comportment", AdConfigLoader.MODE_LOAD_ERROR);
                adGainOpenRenderLogMap.put("errorCode",bdeAdError.getErrorCode());
                adGainOpenRenderLogMap.put("errorMsg",bdeAdError.getMessage());
                AdConfigLoader.postInitReport(adGainOpenRenderLogMap,context);
                if (TextUtils.equals(PlatformBindResult,"0")){
                   if (!openRenderhaveLoadError.contains(Platform.AdGain)){
                       openRenderhaveLoadError.add(Platform.AdGain);
                       judgeBind(0,adAllConfig,context);
                   }
                    if (Platform.isDebug) {
                        Log.e(TAG, "onLoadFail      adError=    " +bdeAdError.getErrorCode()+"    "+bdeAdError.getMessage());
                    }
                }

            }
        });

    }

    /**
     * Starts the KuaiSho interstitial load with bindResultMapF as the template. Its two error
     * paths differ: onError is treated as a load failure while nothing is chosen and as a show
     * error only if KuaiSho was chosen, while onLoadError always reaches the listener.
     */
    @Override
    public void loadKuaisho(AdConfigResult.Binding bindingObj, AdConfigResult mapObj, Context context, AdAllConfig adAllConfig) {
        bindResultMapF = new HashMap();
        bindResultMapF.putAll(hashMapLog);
        bindResultMapF.put("upstreamCode", ParameterUtils.getUpstreamCode(mapObj, Platform.KuaiShoString));
        bindResultMapF.put("upstreamAdCode", bindingObj.getKey());
        bindResultMapF.put("upstreamType", Platform.KuaiShoString);
        KuaiShoInitManager.getInstance().loadInterstitialAdWithCallback(context, adAllConfig, new InterstitialAdListener() {
            @Override
            public void onRequest() {
                bindResultMapF.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(bindResultMapF,context);
                if (Platform.isDebug) {
                    Log.e(TAG, "快手   onRequest ");
                }
            }

            // The ad count reported by the SDK is not used here.
            @Override
            public void onRequestResult(int adNum) {

            }

            // Posts the success report with the eCPM passed through getStringEcpm. In bidding,
            // only the first success adds KuaiSho and calls judgeBind. Otherwise KuaiSho claims
            // PlatformBindResult, ecpm follows mfg "1", and the listener hears onAdLoaded.
            @Override
            public void onInterstitialAdLoad(List<KsInterstitialAd> list) {
                bindResultMapF.put("comportment", AdConfigLoader.MODE_LOAD_SUCCESS);
                HashMap logMap=new HashMap();
                logMap.putAll(bindResultMapF);
                logMap.put("evalue",ParameterUtils. getStringEcpm(KuaiShoInitManager.getInstance().getInterstitialAd().getECPM()));
                AdConfigLoader.postInitReport(logMap,context);
                if (strategyIndex.equals(Platform.strategyTypeBidding)){
                    if (!bindhaveLoadSucess.contains(Platform.KuaiShoString)){
                        bindhaveLoadSucess.add(Platform.KuaiShoString);
                      judgeBind(0,adAllConfig,context);
                    }
                }else {
                    PlatformBindResult = Platform.KuaiShoString;
                    if(slotObj.getMfg().equals("1")){
                        ecpm = StringToDecimalConverter.extractDecimalFromString(KuaiShoInitManager.getInstance().getInterstitialAd().getECPM());
                    }
                    if (fullScreenListener != null) {
                        fullScreenListener.onAdLoaded();
                    }
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "快手   onInterstitialAdLoad ");
                }
            }

            @Override
            public void onError(int i, String s) {
                // While nothing is chosen, this is a load failure: the report is posted, and then
                // bidding counts it once and runs judgeBind, or Normal receives the slot. After a
                // choice, it reaches the listener only when KuaiSho itself was chosen, so a late
                // error from a losing KuaiSho ad is dropped.
                if (TextUtils.equals(PlatformBindResult,"0")){
                    bindResultMapF.put("comportment", AdConfigLoader.MODE_LOAD_ERROR);
                    bindResultMapF.put("errorCode",i);
                    bindResultMapF.put("errorMsg",s);
                    AdConfigLoader.postInitReport(bindResultMapF,context);
                    if (strategyIndex.equals(Platform.strategyTypeBidding)){
                        if (!bindhaveLoadError.contains(Platform.KuaiShoString)){
                            bindhaveLoadError.add(Platform.KuaiShoString);
                            judgeBind(0,adAllConfig,context);
                        }
                    }else {
                        Normal(slotObj, mapObj, context, adAllConfig);
                    }

                    if (Platform.isDebug) {
                        Log.e(TAG,"快手   onError ");
                    }
                }else {
                    if ( TextUtils.equals(PlatformBindResult,Platform.KuaiShoString)){
                if (fullScreenListener!=null){
                    fullScreenListener.onError(i,s);
                }
            }
                }
            }

            // Always forwarded to the listener, with no report and no effect on the auction.
            @Override
            public void onLoadError(int errorCode, String msg) {
                if (fullScreenListener!=null){
                    fullScreenListener.onError(errorCode,msg);
                }
            }

            @Override
            public void onAdClicked() {
                if (fullScreenListener!=null){
                    fullScreenListener.onAdClicked();
                }
                bindResultMapF.put("comportment", AdConfigLoader.MODE_CLICK);
                HashMap logMap=new HashMap();
                logMap.putAll(bindResultMapF);
                logMap.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getInterstitialAd().getECPM()));
                AdConfigLoader.postInitReport(logMap,context);
                if (Platform.isDebug) {
                    Log.e(TAG, "快手   onAdClicked ");
                }
            }

            // Close and skip both end the ad. Whichever comes first sets adClosed, notifies the
            // listener and posts MODE_CLOSE; the other is then ignored.
            @Override
            public void onAdClosed() {
                if (Platform.isDebug) {
                    Log.e(TAG, "快手   onAdClosed ");
                }
                if (!adClosed) {
                    adClosed = true;
                    if (fullScreenListener != null) {
                        fullScreenListener.onAdClosed();
                    }
                    try {
                        bindResultMapF.put("comportment", AdConfigLoader.MODE_CLOSE);
                        HashMap logMap = new HashMap();
                        logMap.putAll(bindResultMapF);
                        logMap.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getInterstitialAd().getECPM()));
                        AdConfigLoader.postInitReport(logMap,context);
                    }catch (Exception e){}
                }
            }

            // Page dismiss, video play errors and play start are not acted on; closing is handled
            // in onAdClosed and onSkippedAd.
            @Override
            public void onPageDismiss() {

            }

            @Override
            public void onVideoPlayError(int i, int i1) {

            }

            @Override
            public void onSkippedAd() {
                if (Platform.isDebug) {
                    Log.e(TAG, "快手   onSkippedAd ");
                }
                if (!adClosed) {
                    adClosed = true;
                    if (fullScreenListener != null) {
                        fullScreenListener.onAdClosed();
                    }
                    try {
                        bindResultMapF.put("comportment", AdConfigLoader.MODE_CLOSE);
                        HashMap logMap = new HashMap();
                        logMap.putAll(bindResultMapF);
                        logMap.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getInterstitialAd().getECPM()));
                        AdConfigLoader.postInitReport(logMap,context);
                    }catch (Exception e){}
                }
            }

            @Override
            public void onVideoPlayStart() {

            }

            // The play-end report is posted once per request; no listener event is sent.
            @Override
            public void onVideoPlayEnd() {
                if (!adPlayEnded) {
                    bindResultMapF.put("comportment", AdConfigLoader.MODE_PLAY_END);
                    HashMap logMap = new HashMap();
                    logMap.putAll(bindResultMapF);
                    logMap.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getInterstitialAd().getECPM()));
                    AdConfigLoader.postInitReport(logMap,context);
                    if (Platform.isDebug) {
                        Log.e(TAG, "快手   onVideoPlayEnd ");
                    }
                    adPlayEnded = true;
                }}

            // The show report, adShown and onAdShown all happen together, the first time any ad
            // shows in this request.
            @Override
            public void onAdShow() {
                if (!adShown) {
                    bindResultMapF.put("comportment", AdConfigLoader.MODE_SHOW);
                    HashMap logMap = new HashMap();
                    logMap.putAll(bindResultMapF);
                    logMap.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getInterstitialAd().getECPM()));
                    AdConfigLoader.postInitReport(logMap,context);
                    adShown = true;
                    if (fullScreenListener != null) {
                        fullScreenListener.onAdShown();
                    }
                    if (Platform.isDebug) {
                        Log.e(TAG, "快手   onAdShow ");
                    }
                }
            }
        });

    }

    /**
     * Report template for the Octopus render ad, rebuilt by loadOctopuCodeOpenRender and read by
     * judgeBindResultOctopusRender.
     */
    public HashMap reportParams;

    /**
     * Starts the KuaiSho self-render load with kuaiShoParams. Its reports use the numbered modes:
     * MODE_FOURTH on load, MODE_FIFTH on error, MODE_FIRST on show, MODE_THIRD on click,
     * MODE_SIXTH on play end and MODE_THIRTEENTH on skip. A success joins the auction once through
     * openRenderLoadSucess, and an error counts only while nothing is chosen.
     */
    @Override
    public void loadKuaishoOpenRender(AdConfigResult.Binding binding, AdConfigResult adConfigResult, Context context, AdAllConfig config) {
        kuaiShoParams = new HashMap();
        kuaiShoParams.putAll(hashMapLog);

        kuaiShoParams.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfigResult, Platform.KuaiShoString));
        kuaiShoParams.put("upstreamAdCode", binding.getKey());
        kuaiShoParams.put("upstreamType", Platform.KuaiShoString);

//第一步 自渲染
        kuaiShoParams.put("selfRender", 1);
        KuaiShoInitManager.getInstance().loadNativeAd2(Platform.adTypFull, context, config, new NativeAdListener2() {
            @Override
            public void onRequest() {
                if (Platform.isDebug)
                    Log.e(TAG, "快手    initFeedSplash  onRequest");


                kuaiShoParams.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(kuaiShoParams, context);
            }

            @Override
            public void onSplashScreenAdLoad(KsNativeAd ad) {
                if (Platform.isDebug)
                    Log.e(TAG, "快手   onADLoaded" + KuaiShoInitManager.getInstance().getNativeAd().getECPM());


                // The success report is posted only if the manager holds the native ad; the
                // auction entry below does not depend on it.
                if (KuaiShoInitManager.getInstance().getNativeAd() != null) {
                    kuaiShoParams.put("comportment", AdConfigLoader.MODE_FOURTH);

                    HashMap<String, Object> mapKuaiShou = new HashMap<>();
                    mapKuaiShou.putAll(kuaiShoParams);
                    mapKuaiShou.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getNativeAd().getECPM()));
                    AdConfigLoader.postInitReport(mapKuaiShou, context);

                }
                // First success only: KuaiSho joins openRenderLoadSucess, and judgeBindFirst runs
                // judgeBind. Repeated successes do nothing more.
                if (openRenderLoadSucess.contains(Platform.KuaiShoString)) {

                } else {
                    openRenderLoadSucess.add(Platform.KuaiShoString);
                    FullAdManager.judgeBindFirst(FullAdManager.this, 0, config, context);

                }

            }

            @Override
            public void onError(int code, String msg) {
                // Reporting and counting both need PlatformBindResult "0". After a choice, the
                // error reaches the listener only when KuaiSho+Render was the chosen key;
                // otherwise it is dropped.
                if (TextUtils.equals(PlatformBindResult, "0")) {
                    kuaiShoParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                    kuaiShoParams.put("errorCode", code);
                    kuaiShoParams.put("errorMsg", msg);
                    AdConfigLoader.postInitReport(kuaiShoParams, context);


                    if (TextUtils.equals(PlatformBindResult, "0")) {
                        if (openRenderhaveLoadError.contains(Platform.KuaiShoString)) {

                        } else {
                            openRenderhaveLoadError.add(Platform.KuaiShoString);
                            FullAdManager.judgeBindThirtieth(FullAdManager.this, 0, config, context);

                        }

                        if (Platform.isDebug)
                            Log.e(TAG, "快手      adError=    " + code + "    " + msg);

                    }


                } else if (TextUtils.equals(PlatformBindResult, Platform.KuaiShoString + Platform.Render)) {
                    if (fullScreenListener != null) {

                        fullScreenListener.onError(code, msg);
                    }
                }
            }

            // A click reaches the listener first and then posts a MODE_THIRD report. Clicks are
            // not deduplicated.
            @Override
            public void onAdClicked() {
                Log.e("TencentInitManager", "onADClicked  ");
                if (Platform.isDebug)
                    Log.e(TAG, "腾讯   onADExposure");

                if (fullScreenListener != null) {
                    fullScreenListener.onAdClicked();
                }

                kuaiShoParams.put("comportment", AdConfigLoader.MODE_THIRD);

                HashMap<String, Object> mapKuaiShou = new HashMap<>();
                mapKuaiShou.putAll(kuaiShoParams);
                mapKuaiShou.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getNativeAd().getECPM()));
                AdConfigLoader.postInitReport(mapKuaiShou, context);
            }

            // The show report and onAdShown happen once through adShown. evalue is the native ad's
            // eCPM passed through getStringEcpm.
            @Override
            public void onAdShow() {
                if (!adShown) {
                    kuaiShoParams.put("comportment", AdConfigLoader.MODE_FIRST);


                    HashMap<String, Object> mapKuaiShou = new HashMap<>();
                    mapKuaiShou.putAll(kuaiShoParams);
                    mapKuaiShou.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getNativeAd().getECPM()));
                    AdConfigLoader.postInitReport(mapKuaiShou, context);
                    adShown = true;

                    if (fullScreenListener != null) {

                        fullScreenListener.onAdShown();
                    }
                }
            }

            // Skip is the close signal wired for this render ad. It sets adClosed and sends
            // onAdClosed once, then posts MODE_THIRTEENTH inside a try.
            @Override
            public void onSkippedAd() {
                if (Platform.isDebug)
                    Log.e(TAG, "快手   onSkippedAd");

                if (!adClosed) {
                    adClosed = true;

                    if (fullScreenListener != null) {

                        fullScreenListener.onAdClosed();
                    }
                    try {
                        kuaiShoParams.put("comportment", AdConfigLoader.MODE_THIRTEENTH);

                        HashMap<String, Object> mapKuaiShou = new HashMap<>();
                        mapKuaiShou.putAll(kuaiShoParams);
                        mapKuaiShou.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getNativeAd().getECPM()));
                        AdConfigLoader.postInitReport(mapKuaiShou, context);
                    } catch (Exception e) {

                    }


                }
            }

            // Completion posts MODE_SIXTH once per request, guarded by adPlayEnded.
            @Override
            public void onVideoPlayComplete() {
                if (!adPlayEnded) {

                    kuaiShoParams.put("comportment", AdConfigLoader.MODE_SIXTH);


                    HashMap<String, Object> mapKuaiShou = new HashMap<>();
                    mapKuaiShou.putAll(kuaiShoParams);
                    mapKuaiShou.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getNativeAd().getECPM()));
                    AdConfigLoader.postInitReport(mapKuaiShou, context);
                    adPlayEnded = true;

                }

            }
        });
    }


    /**
     * Starts the Lite interstitial load with liteParams. Every listener call is posted to the UI
     * thread through ThreadUtils, with the listener first copied into a final local, so a later
     * destroyAd clearing the field does not affect the queued Runnable. Load failure is always
     * reported and counted, without any check that PlatformBindResult is "0".
     */
    @Override
    public void loadLite(AdConfigResult.Binding binding, AdConfigResult adConfigResult, Context context, AdAllConfig config) {
        liteParams = new HashMap();
        liteParams.putAll(hashMapLog);

        liteParams.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfigResult, Platform.Lite));
        liteParams.put("upstreamAdCode", binding.getKey());
        liteParams.put("upstreamType", Platform.Lite);

        AdLoaderManager.getInstance().loadInterstitial(context, config, new LiteInterstitialListener() {
            @Override
            public void onLoadFailure(int code, String msg) {
                liteParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                liteParams.put("errorCode", code);
                liteParams.put("errorMsg", msg);
                AdConfigLoader.postInitReport(liteParams, context);

                // In bidding, the first failure counts and runs judgeBind through
                // judgeBindFourteenth; repeats are ignored. Otherwise normalNinth hands the slot
                // to Normal.
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (bindhaveLoadError.contains(Platform.Lite)) {

                    } else {
                        bindhaveLoadError.add(Platform.Lite);
                        FullAdManager.judgeBindFourteenth(FullAdManager.this, 0, config, context);
                    }
                } else {
                    FullAdManager.normalNinth(FullAdManager.this, slotObj, adConfigResult, context, config);
                }

                if (Platform.isDebug)
                    Log.e(TAG, "Lite   onAdLoadFailure  " + code + "   " + msg);
            }

            // Show errors pass the SDK's code and message to the listener on the UI thread, with
            // no report.
            @Override
            public void onShowError(int code, String msg) {
                final OutFullScreenListenter listener = fullScreenListener;
                if (listener != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(code, msg);
                        }
                    });
                }
            }

            // evalue here is the raw getEcpm value, not passed through getStringEcpm as most
            // loaders do.
            @Override
            public void onLoadSuccess(LTInterstitialAd ad) {
                liteParams.put("comportment", AdConfigLoader.MODE_FOURTH);

                HashMap<String, Object> mapLite = new HashMap<>();
                mapLite.putAll(liteParams);
                mapLite.put("evalue", AdLoaderManager.getInstance().getInterstitialAd().getEcpm());
                AdConfigLoader.postInitReport(mapLite, context);
                if (Platform.isDebug)
                    Log.e(TAG, "mapLite   onLoadSuccess" + AdLoaderManager.getInstance().getInterstitialAd().getEcpm());
                // Unlike KuaiSho, judgeBind runs on every success call here, though Lite is added
                // to the success collection only once. Outside bidding, Lite claims
                // PlatformBindResult, and onAdLoaded is posted to the UI thread.
                if (FullAdManager.getStrategyIndexCopy(FullAdManager.this).equals(Platform.strategyTypeBidding)) {
                    if (bindhaveLoadSucess.contains(Platform.Lite)) {

                    } else {
                        bindhaveLoadSucess.add(Platform.Lite);
                    }
                    FullAdManager.judgeBindTwentyFirst(FullAdManager.this, 0, config, context);

                } else {
                    FullAdManager.setPlatformBindResultC(FullAdManager.this, Platform.Lite);
                    final OutFullScreenListenter listener = fullScreenListener;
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

            // A click posts MODE_THIRD with the raw eCPM, then queues onAdClicked. Clicks are not
            // deduplicated.
            @Override
            public void onAdClicked() {
                liteParams.put("comportment", AdConfigLoader.MODE_THIRD);

                HashMap<String, Object> mapLite = new HashMap<>();
                mapLite.putAll(liteParams);
                mapLite.put("evalue", AdLoaderManager.getInstance().getInterstitialAd().getEcpm());
                AdConfigLoader.postInitReport(mapLite, context);
                final OutFullScreenListenter listener = fullScreenListener;
                if (listener != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onAdClicked();
                        }
                    });
                }
                if (Platform.isDebug)
                    Log.e(TAG, "Lite   onAdClicked  ");
            }

            // adShown is set before the report and before the listener call is queued, so a second
            // show callback that arrives before the Runnable runs is still ignored.
            @Override
            public void onAdShow() {
                if (!adShown) {
                    adShown = true;
                    liteParams.put("comportment", AdConfigLoader.MODE_FIRST);

                    HashMap<String, Object> mapLite = new HashMap<>();
                    mapLite.putAll(liteParams);
                    mapLite.put("evalue", AdLoaderManager.getInstance().getInterstitialAd().getEcpm());
                    AdConfigLoader.postInitReport(mapLite, context);
                    final OutFullScreenListenter listener = fullScreenListener;
                    if (listener != null) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onAdShown();
                            }
                        });
                    }
                }
                if (Platform.isDebug)
                    Log.e(TAG, "Lite   onAdExposure  ");
            }

            // Skip and close each post MODE_THIRTEENTH and queue onAdClosed; neither one checks or
            // sets adClosed.
            @Override
            public void onAdSkip() {
                liteParams.put("comportment", AdConfigLoader.MODE_THIRTEENTH);

                HashMap<String, Object> mapLite = new HashMap<>();
                mapLite.putAll(liteParams);
                mapLite.put("evalue", AdLoaderManager.getInstance().getInterstitialAd().getEcpm());
                AdConfigLoader.postInitReport(mapLite, context);
                final OutFullScreenListenter listener = fullScreenListener;
                if (listener != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onAdClosed();
                        }
                    });
                }
                if (Platform.isDebug)
                    Log.e(TAG, "Lite   onAdSkip  ");
            }

            @Override
            public void onClosed() {
                liteParams.put("comportment", AdConfigLoader.MODE_THIRTEENTH);

                HashMap<String, Object> mapLite = new HashMap<>();
                mapLite.putAll(liteParams);
                mapLite.put("evalue", AdLoaderManager.getInstance().getInterstitialAd().getEcpm());
                AdConfigLoader.postInitReport(mapLite, context);
                final OutFullScreenListenter listener = fullScreenListener;
                if (listener != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onAdClosed();
                        }
                    });
                }
                if (Platform.isDebug)
                    Log.e(TAG, "Lite   onClosed  ");
            }

            // The request report is posted from liteParams itself, leaving MODE_INIT_REPORT in the
            // template until the next callback.
            @Override
            public void onRequest() {
                liteParams.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(liteParams, context);
                if (Platform.isDebug)
                    Log.e(TAG, "mapLite   onRequest");
            }

            // outError always maps to Platform.adNotloaded and its tip, and the SDK's own code and
            // message are not forwarded.
            @Override
            public void outError(int code, String msg) {
                final OutFullScreenListenter listener = fullScreenListener;
                if (listener != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(Platform.adNotloaded, Platform.adNotloadedTip);
                        }
                    });
                }
                if (Platform.isDebug)
                    Log.e(TAG, "mapLite   outError  ");
            }
        });
    }


    /**
     * Starts the MaiMai interstitial load with bindResultMapK. The onAdRequest callback is where
     * this loader treats the ad as loaded: it posts MODE_FOURTH with the eCPM, then joins the
     * auction or claims the result. onNoAd is the load failure, and onAdError is a direct listener
     * error.
     */
    @Override
    public void loadMaiMai(AdConfigResult.Binding binding, AdConfigResult adConfigResult, Context context, AdAllConfig config) {


        bindResultMapK = new HashMap();
        bindResultMapK.putAll(hashMapLog);

        bindResultMapK.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfigResult, Platform.MaiMai));
        bindResultMapK.put("upstreamAdCode", binding.getKey());
        bindResultMapK.put("upstreamType", Platform.MaiMai);

        WangmaiAdManager.getInstance().loadInterstitial(context, config, new callback.InterstitialAdCallback() {
            @Override
            public void onRequest() {
                if (Platform.isDebug)
                    Log.e(TAG, "adGainmap   onRequest");

                bindResultMapK.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(bindResultMapK, context);
            }

            @Override
            public void onAdRequest() {
                bindResultMapK.put("comportment", AdConfigLoader.MODE_FOURTH);

                HashMap<String, Object> mapKuaiShou = new HashMap<>();
                mapKuaiShou.putAll(bindResultMapK);
                mapKuaiShou.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getInterstitial().getECPM()));
                AdConfigLoader.postInitReport(mapKuaiShou, context);
                if (Platform.isDebug)
                    Log.e(TAG, "MaiMai   onLoadSuccess" + WangmaiAdManager.getInstance().getInterstitial().getECPM());
                // In bidding, MaiMai is added once, but judgeBind runs on each call through
                // judgeBindThirteenth. Otherwise setPlatformBindResultB makes MaiMai the winner,
                // ecpm follows mfg "1", and onAdLoaded fires.
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (bindhaveLoadSucess.contains(Platform.MaiMai)) {

                    } else {
                        bindhaveLoadSucess.add(Platform.MaiMai);
                    }
                    FullAdManager.judgeBindThirteenth(FullAdManager.this, 0, config, context);


                } else {
                    FullAdManager.setPlatformBindResultB(FullAdManager.this, Platform.MaiMai);
                    if (slotObj.getMfg().equals("1")) {
                        FullAdManager.setEcpmC(FullAdManager.this, StringToDecimalConverter.extractDecimalFromString(WangmaiAdManager.getInstance().getInterstitial().getECPM()));

                    }

                    if (fullScreenListener != null) {

                        fullScreenListener.onAdLoaded();
                    }

                }


            }

            // Forwarded to the listener without a report, whatever state the auction is in.
            @Override
            public void onAdError(int code, String msg) {
                if (fullScreenListener != null) {

                    fullScreenListener.onError(code, msg);
                }
                if (Platform.isDebug)
                    Log.e(TAG, "MaiMai   AdonError  " + code + " " + msg);
            }

            @Override
            public void onNoAd(String errorInfo) {
                // While nothing is chosen, the failure is reported, with errorInfo written under
                // errorCode, and then counted once for bidding or handed to Normal through
                // normalThird. After a choice, it becomes a show error only when MaiMai itself was
                // chosen.
                if (TextUtils.equals(PlatformBindResult, "0")) {
                    bindResultMapK.put("comportment", AdConfigLoader.MODE_FIFTH);
                    bindResultMapK.put("errorCode", errorInfo);

                    AdConfigLoader.postInitReport(bindResultMapK, context);


                    if (TextUtils.equals(PlatformBindResult, "0")) {

                        if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                            if (bindhaveLoadError.contains(Platform.MaiMai)) {

                            } else {
                                bindhaveLoadError.add(Platform.MaiMai);
                                FullAdManager.judgeBindFifteenth(FullAdManager.this, 0, config, context);

                            }

                        } else {
                            FullAdManager.normalThird(FullAdManager.this, slotObj, adConfigResult, context, config);


                        }


                        if (Platform.isDebug)
                            Log.e(TAG, "mapMaiMai   onSplashAdLoadFail   var1=    " + errorInfo + "    ");
                    }
                } else if (TextUtils.equals(PlatformBindResult, Platform.MaiMai)) {
                    // The listener gets Platform.showErrorCode with errorInfo as the message.
                    if (fullScreenListener != null) {

                        fullScreenListener.onError(Platform.showErrorCode, errorInfo);
                    }

                }


            }

            // The show report and onAdShown happen once through adShown. evalue is the
            // interstitial's eCPM passed through getStringEcpm.
            @Override
            public void onExposure() {
                if (!adShown) {
                    bindResultMapK.put("comportment", AdConfigLoader.MODE_FIRST);


                    HashMap<String, Object> mapKuaiShou = new HashMap<>();
                    mapKuaiShou.putAll(bindResultMapK);
                    mapKuaiShou.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getInterstitial().getECPM()));
                    AdConfigLoader.postInitReport(mapKuaiShou, context);
                    adShown = true;

                    if (fullScreenListener != null) {

                        fullScreenListener.onAdShown();
                    }


                    if (Platform.isDebug)
                        Log.e(TAG, "AdGain   onExposure");
                }
            }

            // A click reaches the listener and then posts MODE_THIRD. Clicks are not deduplicated.
            @Override
            public void onClick() {
                if (fullScreenListener != null) {

                    fullScreenListener.onAdClicked();
                }
                bindResultMapK.put("comportment", AdConfigLoader.MODE_THIRD);

                HashMap<String, Object> mapKuaiShou = new HashMap<>();
                mapKuaiShou.putAll(bindResultMapK);
                mapKuaiShou.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getInterstitial().getECPM()));
                AdConfigLoader.postInitReport(mapKuaiShou, context);

                if (Platform.isDebug)
                    Log.e(TAG, "AdGain   onAdClicked");

            }

            // Close sets adClosed, notifies the listener once, then posts MODE_THIRTEENTH inside a
            // try.
            @Override
            public void onAdClose() {

                if (Platform.isDebug)
                    Log.e(TAG, "MaiMai   onAdClosed");
                if (!adClosed) {
                    adClosed = true;

                    if (fullScreenListener != null) {

                        fullScreenListener.onAdClosed();
                    }
                    try {
                        bindResultMapK.put("comportment", AdConfigLoader.MODE_THIRTEENTH);


                        HashMap<String, Object> mapKuaiShou = new HashMap<>();
                        mapKuaiShou.putAll(bindResultMapK);
                        mapKuaiShou.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getInterstitial().getECPM()));
                        AdConfigLoader.postInitReport(mapKuaiShou, context);
                    } catch (Exception e) {

                    }


                }
            }
        });

    }

    public HashMap bindResultMapN;
    public HashMap<String, Integer> bindResultMapC;
    public HashMap bindResultMapD;
    public HashMap bindResultMapE;
    public HashMap bindResultMapJ;
    public HashMap bindResultMapS;
    public HashMap bindResultMapT;
    public HashMap<String, Integer> bindResultMapU;

    /**
     * Starts the MaiMai self-render load with bindResultMapM. onNativePresent is the success
     * callback: it posts MODE_FOURTH when the native pot is present and joins the auction once.
     * onNoAd counts as a failure only while nothing is chosen; otherwise it becomes a show error
     * for a chosen MaiMai+Render.
     */
    @Override
    public void loadMaiMaiOpenRender(AdConfigResult.Binding binding, AdConfigResult adConfigResult, Context context,
                                     AdAllConfig adConfig) {


        bindResultMapM = new HashMap<>();
        bindResultMapM.putAll(hashMapLog);
        bindResultMapM.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfigResult, Platform.MaiMai));
        bindResultMapM.put("upstreamAdCode", binding.getKey());
        bindResultMapM.put("upstreamType", Platform.MaiMai);
        bindResultMapM.put("selfRender", 1);
        WangmaiAdManager.getInstance().loadNativeAd(Platform.adTypFull, context, adConfig,new MaiMaiAdListener() {
            @Override
            public void onRequest() {
                if (Platform.isDebug) Log.e(TAG, "AdGain    initFeedSplash  onRequest");
                bindResultMapM.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(bindResultMapM, context);
            }

            @Override
            public void onAdRequest() {

            }

            @Override
            public void onNativePresent(NativeWMResponse nativeWMResponse) {
                // The success report needs the native pot to be present; the auction entry below
                // is independent of it.
                if (WangmaiAdManager.getInstance().getNativePot() != null) {
                    bindResultMapM.put("comportment", AdConfigLoader.MODE_FOURTH);
                    HashMap hashMapTemp = new HashMap();
                    hashMapTemp.putAll(bindResultMapM);
                    hashMapTemp.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getNativePot().getECPM()));
                    AdConfigLoader.postInitReport(hashMapTemp, context);
                }
                // A repeated success returns here after its report, so judgeBind runs only for the
                // first success.
                if (openRenderLoadSucess.contains(Platform.MaiMai)) return;
                openRenderLoadSucess.add(Platform.MaiMai);
                FullAdManager.judgeBindSixth(FullAdManager.this, 0, adConfig, context);
            }

            @Override
            public void onNoAd(String s) {
                // Reporting and counting both need PlatformBindResult "0"; the first failure runs
                // judgeBind through judgeBindSeventh.
                if (TextUtils.equals(PlatformBindResult, "0")) {
                    bindResultMapM.put("comportment", AdConfigLoader.MODE_FIFTH);
                    bindResultMapM.put("errorMsg", s);
                    AdConfigLoader.postInitReport(bindResultMapM, context);
                    if (TextUtils.equals(PlatformBindResult, "0")) {
                        if (!openRenderhaveLoadError.contains(Platform.MaiMai)) {
                            openRenderhaveLoadError.add(Platform.MaiMai);
                            FullAdManager.judgeBindSeventh(FullAdManager.this, 0, adConfig, context);
                        }
                        if (Platform.isDebug)
                            Log.e(TAG, "onLoadFail      onNoAd=    " + s + "    ");
                    }
                } else {
                    if (TextUtils.equals(PlatformBindResult, Platform.MaiMai + Platform.Render)) {
                        if (fullScreenListener != null) {
                            fullScreenListener.onError(Platform.showErrorCode,s);
                        }
                    }
                }
            }

            // The early return limits the show report and onAdShown to the first exposure of any
            // ad in this request.
            @Override
            public void onExposure() {
                if (FullAdManager.this.adShown) {
                    return;
                }
                if (Platform.isDebug) Log.e(TAG, "adx   onAdExposure");
                bindResultMapM.put("comportment", AdConfigLoader.MODE_FIRST);
                HashMap hashMapTemp = new HashMap();
                hashMapTemp.putAll(bindResultMapM);
                hashMapTemp.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getNativePot().getECPM()));
                AdConfigLoader.postInitReport(hashMapTemp, context);
                FullAdManager.this.adShown = true;
                if (fullScreenListener != null) {
                    fullScreenListener.onAdShown();
                }
            }

            @Override
            public void onClick() {
                if (Platform.isDebug) Log.e(TAG, "adx   onAdExposure");
                if (fullScreenListener != null) {
                    fullScreenListener.onAdClicked();
                }
                bindResultMapM.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap hashMapTemp = new HashMap();
                hashMapTemp.putAll(bindResultMapM);
                hashMapTemp.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getNativePot().getECPM()));
                AdConfigLoader.postInitReport(hashMapTemp, context);
            }

            // Dismiss is the close signal for this render ad: adClosed is set, the listener is
            // told, and then MODE_THIRTEENTH is posted inside a try.
            @Override
            public void onAdDismissed() {
                if (Platform.isDebug) Log.e(TAG, "maimai   onAdDismissed");
                if (adClosed) return;
                adClosed = true;
                if (fullScreenListener != null) {
                    fullScreenListener.onAdClosed();
                }
                try {
                    bindResultMapM.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                    HashMap hashMapTemp = new HashMap();
                    hashMapTemp.putAll(bindResultMapM);
                    hashMapTemp.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getNativePot().getECPM()));
                    AdConfigLoader.postInitReport(hashMapTemp, context);
                } catch (Exception e) {
                }
            }

            // Completion posts MODE_SIXTH once per request, guarded by adPlayEnded.
            @Override
            public void onComplete() {
                if (adPlayEnded) return;
                if (Platform.isDebug) Log.e(TAG, "adx   onAdExposure");
                bindResultMapM.put("comportment", AdConfigLoader.MODE_SIXTH);
                HashMap hashMapTemp = new HashMap();
                hashMapTemp.putAll(bindResultMapM);
                hashMapTemp.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getNativePot().getECPM()));
                AdConfigLoader.postInitReport(hashMapTemp, context);
                adPlayEnded = true;
            }

        });
    }

    /**
     * Starts the MeiShu interstitial preload with bindResultMapI. onInterstitialLoaded joins the
     * auction or claims the result. onLoadFail counts as a load failure with no "0" check, and
     * onInterstitialError and onError go straight to the listener. The show arrives through
     * onAdExposure; onInterstitialShown does nothing.
     */
    @Override
    public void loadMeiShu(AdConfigResult.Binding binding, AdConfigResult adConfigResult, Context context,
                           AdAllConfig adConfig) {
        bindResultMapI = new HashMap<>();
        bindResultMapI.putAll(hashMapLog);
        bindResultMapI.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfigResult, Platform.MeiShuString));
        bindResultMapI.put("upstreamAdCode", binding.getKey());
        bindResultMapI.put("upstreamType", Platform.MeiShuString);

        AdManager.getInstance().preloadInterstitialAd(context, adConfig, new ad.callback.InterstitialAdListener() {
            @Override
            public void onInterstitialLoaded(InterstitialAd ad) {
                bindResultMapI.put("comportment", AdConfigLoader.MODE_FOURTH);
                HashMap hashMapTemp = new HashMap();
                hashMapTemp.putAll(bindResultMapI);
                hashMapTemp.put("evalue", ParameterUtils.getStringEcpm(
                        ParameterUtils.getMeiShuiInterstitialAdECPM(AdManager.getInstance().getInterstitialAd())));
                AdConfigLoader.postInitReport(hashMapTemp, context);
                // In bidding, MeiShu is recorded once, and judgeBind runs on every load call.
                // Otherwise MeiShu claims the result and, for mfg "1", ecpm becomes the extracted
                // decimal of its price.
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    //竞价，还不能直接回调出去  ，等待通知
                    if (!bindhaveLoadSucess.contains(Platform.MeiShuString)) {
                        bindhaveLoadSucess.add(Platform.MeiShuString);
                    }
                    FullAdManager.judgeBindEighteenth(FullAdManager.this, 0, adConfig, context);
                } else {
                    FullAdManager.setPlatformBindResultE(FullAdManager.this, Platform.MeiShuString);
                    if (slotObj.getMfg().equals("1")) {
                        String mei = StringToDecimalConverter.extractDecimalFromString(ParameterUtils.getMeiShuiInterstitialAdECPM(AdManager.getInstance().getInterstitialAd()));
                        FullAdManager.setEcpmE(FullAdManager.this, mei);
                    }
                    if (fullScreenListener != null) {
                        fullScreenListener.onAdLoaded();
                    }
                }
                if (Platform.isDebug) Log.e(TAG, "美数   onLoadSuccess ");

            }

            // The listener receives the AdError's code and message; no report is posted, and the
            // auction is not touched.
            @Override
            public void onInterstitialError(InterstitialAd ad, com.meishu.sdk.core.utils.AdError error, int errorCode) {
                if (fullScreenListener != null) {
                    fullScreenListener.onError(error.getCode(), error.getMessage());
                }
                if (Platform.isDebug) Log.e(TAG, "美数   onAdFail ");
            }

            @Override
            public void onInterstitialShown(InterstitialAd ad) {
            }

            @Override
            public void onAdClicked() {
                if (fullScreenListener != null) {
                    fullScreenListener.onAdClicked();
                }
                bindResultMapI.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap hashMapTemp = new HashMap();
                hashMapTemp.putAll(bindResultMapI);
                hashMapTemp.put("evalue", ParameterUtils.getStringEcpm(
                        ParameterUtils.getMeiShuiInterstitialAdECPM(AdManager.getInstance().getInterstitialAd())));
                AdConfigLoader.postInitReport(hashMapTemp, context);
                if (Platform.isDebug) Log.e(TAG, "美数   onAdClicked ");
            }

            // Close notifies the listener once through adClosed, then posts MODE_THIRTEENTH inside
            // a try.
            @Override
            public void onAdClosed() {
                if (Platform.isDebug) Log.e(TAG, "美数   onAdClosed ");
                if (adClosed) return;
                adClosed = true;
                if (fullScreenListener != null) {
                    fullScreenListener.onAdClosed();
                }
                try {
                    bindResultMapI.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                    HashMap hashMapTemp = new HashMap();
                    hashMapTemp.putAll(bindResultMapI);
                    hashMapTemp.put("evalue", ParameterUtils.getStringEcpm(
                            ParameterUtils.getMeiShuiInterstitialAdECPM(AdManager.getInstance().getInterstitialAd())));
                    AdConfigLoader.postInitReport(hashMapTemp, context);
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(int code, String message) {
                if (fullScreenListener != null) {
                    fullScreenListener.onError(code, message);
                }
            }

            // The early return keeps the show report and onAdShown to the first exposure of this
            // request.
            @Override
            public void onAdExposure() {
                if (adShown) {
                    return;
                }
                bindResultMapI.put("comportment", AdConfigLoader.MODE_FIRST);
                HashMap hashMapTemp = new HashMap();
                hashMapTemp.putAll(bindResultMapI);
                hashMapTemp.put("evalue", ParameterUtils.getStringEcpm(
                        ParameterUtils.getMeiShuiInterstitialAdECPM(AdManager.getInstance().getInterstitialAd())));
                AdConfigLoader.postInitReport(hashMapTemp, context);
                adShown = true;
                if (fullScreenListener != null) {
                    fullScreenListener.onAdShown();
                }
                if (Platform.isDebug) Log.e(TAG, "美数   onAdExposure ");
            }

            // Always reported, then counted once in bidding or passed to Normal through
            // normalFifth. There is no check for an already chosen result.
            @Override
            public void onLoadFail(com.meishu.sdk.core.utils.AdError error) {
                bindResultMapI.put("comportment", AdConfigLoader.MODE_FIFTH);
                bindResultMapI.put("errorCode", error.getCode());
                bindResultMapI.put("errorMsg", error.getMessage());
                AdConfigLoader.postInitReport(bindResultMapI, context);
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadError.contains(Platform.MeiShuString)) {
                        bindhaveLoadError.add(Platform.MeiShuString);
                        FullAdManager.judgeBindNineteenth(FullAdManager.this, 0, adConfig, context);
                    }
                } else {
                    FullAdManager.normalFifth(FullAdManager.this, slotObj, adConfigResult, context, adConfig);
                }
                if (Platform.isDebug) Log.e(TAG, "美数   onLoadFail ");
            }

            @Override
            public void onRequest() {
                bindResultMapI.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(bindResultMapI, context);
                if (Platform.isDebug) Log.e(TAG, "美数   onRequest ");
            }
        });
    }

    /**
     * Starts the MeiShu self-render load with bindResultMapQ. A success joins the auction once, a
     * failure counts only while nothing is chosen, and outError goes straight to the listener.
     */
    @Override
    public void loadMeiShuOpenRender(AdConfigResult.Binding binding, AdConfigResult adConfigResult, Context context,
                                     AdAllConfig adConfig) {
        bindResultMapQ = new HashMap<>();
        bindResultMapQ.putAll(hashMapLog);
        bindResultMapQ.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfigResult, Platform.MeiShuString));
        bindResultMapQ.put("upstreamAdCode", binding.getKey());
        bindResultMapQ.put("upstreamType", Platform.MeiShuString);
        bindResultMapQ.put("selfRender", 1);
        AdManager.getInstance().createFeedAd(Platform.adTypFull, context, adConfig, new RecyclerAdLoadListener2() {

            @Override
            public void onRequest() {
                if (Platform.isDebug) Log.e(TAG, "美数    initFeedSplash  onRequest");
                bindResultMapQ.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(bindResultMapQ, context);
            }

            @Override
            public void onLoadFail(com.meishu.sdk.core.utils.AdError adError) {
                bindResultMapQ.put("comportment", AdConfigLoader.MODE_FIFTH);
                bindResultMapQ.put("errorCode", adError.getCode());
                bindResultMapQ.put("errorMsg", adError.getMessage());
                AdConfigLoader.postInitReport(bindResultMapQ, context);
                // Counting needs PlatformBindResult "0"; a late failure is reported but changes
                // nothing else.
                if (TextUtils.equals(PlatformBindResult, "0")) {
                    if (!openRenderhaveLoadError.contains(Platform.MeiShuString)) {
                        openRenderhaveLoadError.add(Platform.MeiShuString);
                        FullAdManager.judgeBindThird(FullAdManager.this, 0, adConfig, context);
                    }
                    if (Platform.isDebug) Log.e(TAG, "onLoadFail      adError=    "
                            + adError.getCode() + "    " + adError.getMessage());
                }
            }

            // The success report needs the native ad; only the first success joins
            // openRenderLoadSucess and runs judgeBind through judgeBindSecond.
            @Override
            public void onLoadSuccess(List<RecyclerAdData> adDataList) {
                if (AdManager.getInstance().getNativeAd() != null) {
                    bindResultMapQ.put("comportment", AdConfigLoader.MODE_FOURTH);
                    HashMap hashMapTemp = new HashMap();
                    hashMapTemp.putAll(bindResultMapQ);
                    hashMapTemp.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd())));
                    AdConfigLoader.postInitReport(hashMapTemp, context);
                }
                if (openRenderLoadSucess.contains(Platform.MeiShuString)) return;
                openRenderLoadSucess.add(Platform.MeiShuString);
                FullAdManager.judgeBindSecond(FullAdManager.this, 0, adConfig, context);
            }

            // The early return keeps the show report and onAdShown to the first exposure of this
            // request.
            @Override
            public void onAdExposure() {
                if (adShown) {
                    return;
                }
                if (Platform.isDebug) Log.e(TAG, "MeiShu   onAdExposure");
                bindResultMapQ.put("comportment", AdConfigLoader.MODE_FIRST);
                HashMap hashMapTemp = new HashMap();
                hashMapTemp.putAll(bindResultMapQ);
                hashMapTemp.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd())));
                AdConfigLoader.postInitReport(hashMapTemp, context);
                adShown = true;
                if (fullScreenListener != null) {
                    fullScreenListener.onAdShown();
                }
            }

            // Close notifies the listener once through adClosed, then posts MODE_THIRTEENTH inside
            // a try.
            @Override
            public void onAdClosed() {
                if (Platform.isDebug) Log.e(TAG, "MeiShu   onAdClosed");
                if (adClosed) return;
                adClosed = true;
                if (fullScreenListener != null) {
                    fullScreenListener.onAdClosed();
                }
                try {
                    bindResultMapQ.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                    HashMap hashMapTemp = new HashMap();
                    hashMapTemp.putAll(bindResultMapQ);
                    hashMapTemp.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd())));
                    AdConfigLoader.postInitReport(hashMapTemp, context);
                } catch (Exception e) {
                }
            }

            @Override
            public void onAdClicked() {
                if (Platform.isDebug) Log.e(TAG, "MeiShu   onAdClicked");
                if (fullScreenListener != null) {
                    fullScreenListener.onAdClicked();
                }
                bindResultMapQ.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap hashMapTemp = new HashMap();
                hashMapTemp.putAll(bindResultMapQ);
                hashMapTemp.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd())));
                AdConfigLoader.postInitReport(hashMapTemp, context);
            }

            @Override
            public void onVideoCompleted() {
                if (adPlayEnded) return;
                if (Platform.isDebug) Log.e(TAG, "MeiShu   onAdExposure");
                bindResultMapQ.put("comportment", AdConfigLoader.MODE_SIXTH);
                HashMap hashMapTemp = new HashMap();
                hashMapTemp.putAll(bindResultMapQ);
                hashMapTemp.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd())));
                AdConfigLoader.postInitReport(hashMapTemp, context);
                adPlayEnded = true;
            }

            // Forwarded to the listener with the SDK's code and message, without a report.
            @Override
            public void outError(int i, String s) {
                if (fullScreenListener != null) {
                    fullScreenListener.onError(i,s);
                }
            }
        });
    }



    /**
     * Starts the Menta interstitial load with bidParams. Listener calls are posted to the UI
     * thread, with the listener copied first. onLoadSuccess stores the price in ecpmValue before
     * anything else, because collectMentaEcpm and the Menta win branch read it later.
     * onSplashLoadFail and onAdRenderFailure share one error entry, so in bidding only the first
     * of them runs judgeBind.
     */
    @Override
    public void loadMenta(AdConfigResult.Binding bindingList, AdConfigResult configResult, Context context, AdAllConfig adConfigLoader) {

        bidParams = new HashMap();
        bidParams.putAll(hashMapLog);
        bidParams.put("upstreamCode", ParameterUtils.getUpstreamCode(configResult, Platform.Menta));
        bidParams.put("upstreamAdCode", bindingList.getKey());
        bidParams.put("upstreamType", Platform.Menta);
        VlionAdManager.getInstance().loadInterstitialAd(context, adConfigLoader, new callback.InterstitialAdCallback() {

            @Override
            public void onError(int code, String desc) {
                if (fullScreenListener != null) {
                    // If posting the code and message throws, a second post sends
                    // Platform.errorShowError with the same description.
                    try {
                        final OutFullScreenListenter listener = fullScreenListener;
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onError(code, desc);
                            }
                        });

                    } catch (Exception e) {
                        final OutFullScreenListenter listener = fullScreenListener;
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onError(Platform.errorShowError, desc);
                            }
                        });
                    }
                }
            }


            @Override
            public void onLoadSuccess(double ecpm) {
                // Stored first, so the price is in ecpmValue before judgeBind runs the auction.
                FullAdManager.setLastPrice(FullAdManager.this, ecpm);
                bidParams.put("comportment", AdConfigLoader.MODE_FOURTH);
                HashMap bindResultMap = new HashMap();
                bindResultMap.putAll(bidParams);
                bindResultMap.put("evalue", ecpm);
                AdConfigLoader.postInitReport(bindResultMap, context);
                if (Platform.isDebug) {
                    Log.e(TAG, "menta   onLoadSuccess" + ecpm);
                }
                // In bidding, Menta is added once, and judgeBind runs on each call through
                // judgeBindTenth. Otherwise Menta claims PlatformBindResult, ecpm becomes the
                // price text for mfg "1", and Menta is told it won with price 0.0. onAdLoaded is
                // not sent here; the SDK's onAdLoaded callback below sends it.
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadSucess.contains(Platform.Menta)) {
                        bindhaveLoadSucess.add(Platform.Menta);
                    }
                    FullAdManager.judgeBindTenth(FullAdManager.this, 0, adConfigLoader, context);
                } else {
                    FullAdManager.setPlatformBindResultA(FullAdManager.this, Platform.Menta);
                    if (slotObj.getMfg().equals("1")) {
                        FullAdManager.setEcpmA(FullAdManager.this, String.valueOf(ecpm));
                        Log.e("ecpm", String.valueOf(ecpm));
                    }
                    try {
                        // The non-bidding win notice carries 0.0. The ecpm written inside is the
                        // same text already set above.
                        VlionAdManager.getInstance().interstitialAd().notifyWinPrice(0.0, VlionBidderSource.OtherReason);
                        if (slotObj.getMfg().equals("1")) {
                            FullAdManager.setEcpmB(FullAdManager.this, String.valueOf(ecpm));
                            Log.e("ecpm", FullAdManager.getEcpm2(FullAdManager.this));
                        }

                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onLoadFailed(VlionAdError vlionAdError) {
                if (fullScreenListener != null) {
                    try {
                        // The SDK's code is a string and is parsed to int for the listener; for
                        // example, "2001" gives 2001. A non-numeric code throws
                        // NumberFormatException, and the catch sends Platform.errorShowError with
                        // the description instead.
                        int code = Integer.parseInt(vlionAdError.getCode());
                        final OutFullScreenListenter listener = fullScreenListener;
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onError(code, vlionAdError.getDesc());
                            }
                        });
                    } catch (Exception e) {
                        final OutFullScreenListenter listener = fullScreenListener;
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onError(Platform.errorShowError, vlionAdError.getDesc());
                            }
                        });
                    }
                }
            }

            // Load failure: reported with the SDK's code and description, then counted once in
            // bidding through judgeBindEleventh, or passed to Normal through normalFirst.
            @Override
            public void onSplashLoadFail(VlionAdError vlionAdError) {
                bidParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                bidParams.put("errorCode", vlionAdError.getCode());
                bidParams.put("errorMsg", vlionAdError.getDesc());
                AdConfigLoader.postInitReport(bidParams, context);
                if (FullAdManager.getStrategyIndex11(FullAdManager.this).equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadError.contains(Platform.Menta)) {
                        bindhaveLoadError.add(Platform.Menta);
                        FullAdManager.judgeBindEleventh(FullAdManager.this, 0, adConfigLoader, context);
                    }
                } else {
                    FullAdManager.normalFirst(FullAdManager.this, FullAdManager.getSlotObj9(FullAdManager.this), configResult, context, adConfigLoader);
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "Menta   onSplashAdLoadFail  " + vlionAdError.getCode() + "   " + vlionAdError.getDesc());
                }
            }

            // The only point where a Menta interstitial load reaches the listener's onAdLoaded. It
            // is posted on each call without checking the auction state.
            @Override
            public void onAdLoaded() {
                final OutFullScreenListenter listener = fullScreenListener;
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
            public void onAdClick() {
                final OutFullScreenListenter listener = fullScreenListener;
                if (listener != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onAdClicked();
                        }
                    });
                }
                bidParams.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap bindResultMap = new HashMap();
                bindResultMap.putAll(bidParams);
                bindResultMap.put("evalue", ecpm);
                AdConfigLoader.postInitReport(bindResultMap, context);
                if (Platform.isDebug) {
                    Log.e(TAG, "menta   onAdClicked");
                }
            }

            // Close sets adClosed before queueing onAdClosed, so only the first close is forwarded
            // and reported.
            @Override
            public void onAdClose() {
                if (Platform.isDebug) {
                    Log.e(TAG, "menta   onAdClosed");
                }
                if (!adClosed) {
                    adClosed = true;
                    final OutFullScreenListenter listener = fullScreenListener;
                    if (listener != null) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onAdClosed();
                            }
                        });
                    }
                    try {
                        bidParams.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap bindResultMap = new HashMap();
                        bindResultMap.putAll(bidParams);
                        bindResultMap.put("evalue", ecpm);
                        AdConfigLoader.postInitReport(bindResultMap, context);
                    } catch (Exception e) {

                    }


                }
            }

            // adShown is set before the report and before queueing, so any show callback that
            // follows is ignored.
            @Override
            public void onAdExposure() {
                if (!adShown) {
                    adShown = true;
                    bidParams.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap bindResultMap = new HashMap();
                    bindResultMap.putAll(bidParams);
                    bindResultMap.put("evalue", ecpm);
                    AdConfigLoader.postInitReport(bindResultMap, context);
                    if (Platform.isDebug) {
                        Log.e(TAG, "menta   onAdExposure");
                    }
                    final OutFullScreenListenter listener = fullScreenListener;
                    if (listener != null) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onAdShown();
                            }
                        });
                    }


                }
            }

            @Override
            public void onRequest() {
                if (Platform.isDebug) {
                    Log.e(TAG, "menta   onRequest");
                }
                bidParams.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(bidParams, context);
            }

            // A render failure is treated as a load failure and shares Menta's error entry with
            // onSplashLoadFail, so judgeBindTwelfth runs only if neither callback fired before.
            @Override
            public void onAdRenderFailure(VlionAdError vlionAdError) {
                bidParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                bidParams.put("errorCode", vlionAdError.getCode());
                bidParams.put("errorMsg", vlionAdError.getDesc());
                AdConfigLoader.postInitReport(bidParams, context);
                if (FullAdManager.getStrategyIndexRaw(FullAdManager.this).equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadError.contains(Platform.Menta)) {
                        bindhaveLoadError.add(Platform.Menta);
                        FullAdManager.judgeBindTwelfth(FullAdManager.this, 0, adConfigLoader, context);
                    }
                } else {
                    FullAdManager.normalSecond(FullAdManager.this, FullAdManager.getSlotObjCopy(FullAdManager.this), configResult, context, adConfigLoader);
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "Menta   onAdRenderFailure  " + vlionAdError.getCode() + "   " + vlionAdError.getDesc());
                }
            }


        });

    }

    /**
     * Starts the Menta self-render load with biddingParams. The price used in reports is the
     * native ad data's getPrice. A success joins the auction once, a failure counts only while
     * nothing is chosen, and listener calls are posted to the UI thread with the listener copied
     * first.
     */
    @Override
    public void loadMentaOpenRender(AdConfigResult.Binding bindingList, AdConfigResult configResult, Context context, AdAllConfig adConfigLoader) {

        biddingParams = new HashMap();
        biddingParams.putAll(hashMapLog);
        biddingParams.put("upstreamCode", ParameterUtils.getUpstreamCode(configResult, Platform.Menta));
        biddingParams.put("upstreamAdCode", bindingList.getKey());
        biddingParams.put("upstreamType", Platform.Menta);
        biddingParams.put("selfRender", 1);
        VlionAdManager.getInstance().loadNativeAd(Platform.adTypFull, context, adConfigLoader, new callback.AdLoadCallback() {
            @Override
            public void onRequest() {
                if (Platform.isDebug) {
                    Log.e(TAG, "menta    initFeedSplash  onRequest");
                }
                biddingParams.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(biddingParams, context);
            }


            @Override
            public void onAdLoadSuccess(VlionNativeAdvert call) {
                if (Platform.isDebug) {
                    Log.e(TAG, "menta    initFeedSplash  onAdLoadSuccess000");
                }
                // The report is posted only if the manager holds the native ad; the auction entry
                // below does not need it.
                if (VlionAdManager.getInstance().nativeAdvert() != null) {
                    biddingParams.put("comportment", AdConfigLoader.MODE_FOURTH);
                    HashMap bindResultMap = new HashMap();
                    bindResultMap.putAll(biddingParams);
                    bindResultMap.put("evalue", VlionAdManager.getInstance().nativeAdvert().getVlionNativeAdData().getPrice());
                    AdConfigLoader.postInitReport(bindResultMap, context);
                }
                // First success only: Menta joins openRenderLoadSucess and judgeBind runs through
                // judgeBindTwentySeventh.
                if (!openRenderLoadSucess.contains(Platform.Menta)) {
                    openRenderLoadSucess.add(Platform.Menta);
                    Log.e(TAG, "menta    initFeedSplash  onAdLoadSuccess11111111");
                    FullAdManager.judgeBindTwentySeventh(FullAdManager.this, 0, adConfigLoader, context);
                }
            }

            @Override
            public void onLoadFail(String code, String msg) {
                if (Platform.isDebug) {
                    Log.e(TAG, "onLoadFail          " + code + "    " + msg);

                }
                biddingParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                biddingParams.put("errorCode", code);
                biddingParams.put("errorMsg", msg);
                AdConfigLoader.postInitReport(biddingParams, context);
                // Counting needs PlatformBindResult "0", so a failure after a choice only posts
                // the report.
                if (TextUtils.equals(PlatformBindResult, "0")) {
                    if (!openRenderhaveLoadError.contains(Platform.Menta)) {
                        openRenderhaveLoadError.add(Platform.Menta);
                        FullAdManager.judgeBindTwentySecond(FullAdManager.this, 0, adConfigLoader, context);
                    }
                }
            }

            // Show failures are queued to the listener with the SDK's code and message, and no
            // report is posted.
            @Override
            public void onAdShowFailure(int code, String msg) {
                if (Platform.isDebug) {
                    Log.e(TAG, "menta   onAdShowFailure  " + code + "  " + msg);
                }
                final OutFullScreenListenter listener = fullScreenListener;
                if (listener != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(code, msg);
                        }
                    });
                }
            }

            // adShown is set before the report, so only the first exposure posts MODE_FIRST and
            // queues onAdShown.
            @Override
            public void onExposure() {
                if (Platform.isDebug) {
                    Log.e(TAG, "menta   onAdExposure");
                }
                if (!adShown) {
                    adShown = true;
                    biddingParams.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap bindResultMap = new HashMap();
                    bindResultMap.putAll(biddingParams);
                    bindResultMap.put("evalue", VlionAdManager.getInstance().nativeAdvert().getVlionNativeAdData().getPrice());
                    AdConfigLoader.postInitReport(bindResultMap, context);
                    final OutFullScreenListenter listener = fullScreenListener;
                    if (listener != null) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onAdShown();
                            }
                        });
                    }


                }
            }

            @Override
            public void onClick() {
                if (Platform.isDebug) {
                    Log.e(TAG, "menta   onClick");
                }
                biddingParams.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap bindResultMap = new HashMap();
                bindResultMap.putAll(biddingParams);

                bindResultMap.put("evalue", VlionAdManager.getInstance().nativeAdvert().getVlionNativeAdData().getPrice());
                AdConfigLoader.postInitReport(bindResultMap, context);
                final OutFullScreenListenter listener = fullScreenListener;
                if (listener != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onAdClicked();
                        }
                    });
                }
            }

            // Close sets adClosed, queues onAdClosed once, and posts MODE_THIRTEENTH inside a try.
            @Override
            public void onClose() {
                if (Platform.isDebug) {
                    Log.e(TAG, "onClose      ");

                }
                if (!adClosed) {
                    adClosed = true;
                    final OutFullScreenListenter listener = fullScreenListener;
                    if (listener != null) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onAdClosed();
                            }
                        });
                    }
                    try {
                        biddingParams.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap bindResultMap = new HashMap();
                        bindResultMap.putAll(biddingParams);
                        bindResultMap.put("evalue", VlionAdManager.getInstance().nativeAdvert().getVlionNativeAdData().getPrice());
                        AdConfigLoader.postInitReport(bindResultMap, context);
                    } catch (Exception e) {

                    }


                }
            }

            @Override
            public void onVideoAdComplete() {
                if (Platform.isDebug) {
                    Log.e(TAG, "onVideoAdComplete          ");

                }
                // Completion writes MODE_SIXTH and evalue into biddingParams itself rather than
                // into a copy, so that evalue stays in this ad's later reports.
                if (!adPlayEnded) {
                    adPlayEnded = true;
                    biddingParams.put("comportment", AdConfigLoader.MODE_SIXTH);
                    biddingParams.put("evalue", VlionAdManager.getInstance().nativeAdvert().getVlionNativeAdData().getPrice());
                    AdConfigLoader.postInitReport(biddingParams, context);
                    if (TextUtils.equals(PlatformBindResult, "0")) {
                        if (!openRenderhaveLoadError.contains(Platform.Menta)) {
                            openRenderhaveLoadError.add(Platform.Menta);
                            FullAdManager.judgeBindTwentyNinth(FullAdManager.this, 0, adConfigLoader, context);
                        }
                    }
                }
            }


        });

    }


    /**
     * Starts the Octopus interstitial load with bindResultMapH. onAdLoaded joins the auction or
     * claims the result. onAdFailedToLoad reports the code and counts once, or goes to Normal
     * through normalSixth. onError and onAdCacheLoaded go straight to the listener.
     */
    @Override
    public void loadOctopuCode(AdConfigResult.Binding bindingList, AdConfigResult configResult, Context context, AdAllConfig adConfigLoader) {

        bindResultMapH = new HashMap();
        bindResultMapH.putAll(hashMapLog);
        bindResultMapH.put("upstreamCode", ParameterUtils.getUpstreamCode(configResult, Platform.OctopusCodeStrng));
        bindResultMapH.put("upstreamAdCode", bindingList.getKey());
        bindResultMapH.put("upstreamType", Platform.OctopusCodeStrng);
        OctopusAdManager.getInstance().loadFullScreenVideo(context, adConfigLoader, new FullScreenAdCallback() {
            @Override
            public void onAdLoaded() {
                bindResultMapH.put("comportment", AdConfigLoader.MODE_FOURTH);
                HashMap bindResultMap = new HashMap();
                bindResultMap.putAll(bindResultMapH);
                bindResultMap.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getFullScreenVideoAd().getPrice()));
                AdConfigLoader.postInitReport(bindResultMap, context);
                // In bidding, Octopus is added once, and judgeBind runs on each load call.
                // Otherwise setPlatformBindResultF makes Octopus the winner, ecpm follows mfg "1",
                // and onAdLoaded fires.
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadSucess.contains(Platform.OctopusCodeStrng)) {
                        bindhaveLoadSucess.add(Platform.OctopusCodeStrng);
                    }
                    FullAdManager.judgeBindTwentieth(FullAdManager.this, 0, adConfigLoader, context);
                } else {
                    FullAdManager.setPlatformBindResultF(FullAdManager.this, Platform.OctopusCodeStrng);
                    if (slotObj.getMfg().equals("1")) {
                        FullAdManager.setEcpmF(FullAdManager.this, StringToDecimalConverter.extractDecimalFromString(OctopusAdManager.getInstance().getFullScreenVideoAd().getPrice()));
                    }
                    if (fullScreenListener != null) {
                        fullScreenListener.onAdLoaded();
                    }
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "章鱼   onAdLoaded ");
                }
            }

            @Override
            public void onAdFailedToLoad(int code) {
                bindResultMapH.put("comportment", AdConfigLoader.MODE_FIFTH);
                bindResultMapH.put("errorCode", code);
                AdConfigLoader.postInitReport(bindResultMapH, context);
                // In bidding, only the first failure counts and calls judgeBind; there is no check
                // for an already chosen result.
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadError.contains(Platform.OctopusCodeStrng)) {
                        bindhaveLoadError.add(Platform.OctopusCodeStrng);
                        FullAdManager.judgeBindTwentyFirst(FullAdManager.this, 0, adConfigLoader, context);
                    }
                } else {
                    FullAdManager.normalSixth(FullAdManager.this, slotObj, configResult, context, adConfigLoader);
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "章鱼   onAdFailedToLoad   " + code);
                }
            }

            // The cache-loaded flag is not forwarded; the listener only hears onAdCacheLoaded.
            @Override
            public void onAdCacheLoaded(boolean isLoaded) {
                if (fullScreenListener != null) {
                    fullScreenListener.onAdCacheLoaded();
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "章鱼   onAdCacheLoaded ");
                }
            }

            @Override
            public void onError(int code, String message) {
                if (fullScreenListener != null) {
                    fullScreenListener.onError(code, message);
                }

            }

            // The play-end report is posted from the template itself, with no evalue, once per
            // request.
            @Override
            public void onComplete() {
                if (!adPlayEnded) {
                    bindResultMapH.put("comportment", AdConfigLoader.MODE_SIXTH);
                    AdConfigLoader.postInitReport(bindResultMapH, context);
                    if (Platform.isDebug) {
                        Log.e(TAG, "章鱼   onComplete ");
                    }
                    adPlayEnded = true;
                }
            }

            // The show report and onAdShown happen once through adShown, with evalue from the
            // full-screen ad's price.
            @Override
            public void onAdShown() {
                if (!adShown) {
                    bindResultMapH.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap bindResultMap = new HashMap();
                    bindResultMap.putAll(bindResultMapH);
                    bindResultMap.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getFullScreenVideoAd().getPrice()));
                    AdConfigLoader.postInitReport(bindResultMap, context);
                    adShown = true;
                    if (fullScreenListener != null) {
                        fullScreenListener.onAdShown();
                    }
                    if (Platform.isDebug) {
                        Log.e(TAG, "章鱼   onAdShown ");
                    }
                }
            }

            @Override
            public void onAdClicked() {
                if (fullScreenListener != null) {
                    fullScreenListener.onAdClicked();
                }
                bindResultMapH.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap bindResultMap = new HashMap();
                bindResultMap.putAll(bindResultMapH);
                bindResultMap.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getFullScreenVideoAd().getPrice()));
                AdConfigLoader.postInitReport(bindResultMap, context);
                if (Platform.isDebug) {
                    Log.e(TAG, "章鱼   onAdClicked ");
                }
            }

            // Close notifies the listener once through adClosed, then posts MODE_THIRTEENTH inside
            // a try.
            @Override
            public void onAdClosed() {
                if (Platform.isDebug) {
                    Log.e(TAG, "章鱼   onAdClosed ");
                }
                if (!adClosed) {
                    adClosed = true;
                    if (fullScreenListener != null) {
                        fullScreenListener.onAdClosed();
                    }
                    try {
                        bindResultMapH.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap bindResultMap = new HashMap();
                        bindResultMap.putAll(bindResultMapH);
                        bindResultMap.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getFullScreenVideoAd().getPrice()));
                        AdConfigLoader.postInitReport(bindResultMap, context);
                    } catch (Exception e) {

                    }


                }
            }

            @Override
            public void onRequest() {
                bindResultMapH.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(bindResultMapH, context);
                if (Platform.isDebug) {
                    Log.e(TAG, "章鱼   onRequest ");
                }
            }
        });

    }

    public HashMap<String, Integer> ecpmMap;
    public HashMap firstPlatformParams;
    public HashMap secondPlatformParams;
    public HashMap thirdPlatformParams;
    public HashMap fourthPlatformParams;
    public HashMap fifthPlatformParams;
    public HashMap sixthPlatformParams;
    public HashMap seventhPlatformParams;
    public HashMap eighthPlatformParams;
    public HashMap ninthPlatformParams;
    public HashMap tenthPlatformParams;
    public HashMap eleventhPlatformParams;
    public HashMap twelfthPlatformParams;
    public HashMap thirteenthPlatformParams;
    public HashMap fourteenthPlatformParams;
    public HashMap<String, Integer> priceMap;
    public double price = 0.0;
    public boolean statusFlag = false;

    /**
     * Replaces the listener for all later events. It must be set before initFull, whose validation
     * errors are sent to it.
     */
    public void setOutFullScreenListenter(OutFullScreenListenter outFullScreenListenter) {
        this.fullScreenListener = outFullScreenListenter;
    }

    /**
     * Starts the Octopus self-render load with reportParams. A success joins the auction once.
     * onAdFailedToLoad reports Platform.adisValid and adisValidTip rather than the SDK's code, and
     * counts only while nothing is chosen. onError and onAdRenderFailed go to the listener, the
     * latter with an empty message.
     */
    @Override
    public void loadOctopuCodeOpenRender(AdConfigResult.Binding binding, AdConfigResult adConfigResult, Context context, AdAllConfig adAllConfig) {
        this.reportParams = new HashMap<>();
        this.reportParams.putAll(hashMapLog);
        this.reportParams.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfigResult, Platform.OctopusCodeStrng));
        this.reportParams.put("upstreamAdCode", binding.getKey());
        this.reportParams.put("upstreamType", Platform.OctopusCodeStrng);
        this.reportParams.put("selfRender", 1);
        OctopusAdManager.getInstance().loadFeedAd(Platform.adTypFull, context, adAllConfig, new OctopusAdListener() {
            @Override
            public void onAdLoaded(NativeAdResponse nativeAdResponse) {
                if (Platform.isDebug && OctopusAdManager.getInstance().getNativeAdResponse() != null) {
                    Log.e(FullAdManager.TAG, "章鱼   onADLoaded" + OctopusAdManager.getInstance().getNativeAdResponse().getPrice());
                }
                // The success report needs the native response to be present; the auction entry
                // below is independent of it.
                if (OctopusAdManager.getInstance().getNativeAdResponse() != null) {
                    FullAdManager.this.reportParams.put("comportment", AdConfigLoader.MODE_FOURTH);
                    HashMap hashMap = new HashMap<>();
                    hashMap.putAll(FullAdManager.this.reportParams);
                    hashMap.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getNativeAdResponse().getPrice()));
                    AdConfigLoader.postInitReport(hashMap, context);
                }
                // First success only: Octopus joins openRenderLoadSucess, and judgeBind runs
                // through judgeBindEighth.
                if (!openRenderLoadSucess.contains(Platform.OctopusCodeStrng)) {
                    openRenderLoadSucess.add(Platform.OctopusCodeStrng);
                    FullAdManager.judgeBindEighth(FullAdManager.this, 0, adAllConfig, context);
                }
            }

            // The show report and onAdShown happen once through the shared adShown flag.
            @Override
            public void onAdShown() {
                FullAdManager fullAdManager = FullAdManager.this;
                if (!fullAdManager.adShown) {
                    fullAdManager.reportParams.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap hashMap = new HashMap<>();
                    hashMap.putAll(FullAdManager.this.reportParams);
                    hashMap.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getNativeAdResponse().getPrice()));
                    AdConfigLoader.postInitReport(hashMap, context);
                    FullAdManager fullAdManager2 = FullAdManager.this;
                    fullAdManager2.adShown = true;
                    if (fullAdManager2.fullScreenListener != null) {
                        fullScreenListener.onAdShown();
                    }
                }
            }

            @Override
            public void onError(int i, String str) {
                if (fullScreenListener != null) {
                    fullScreenListener.onError(i, str);
                }
                if (Platform.isDebug) {
                    Log.e(FullAdManager.TAG, "章鱼   onError" + i);
                }
            }

            @Override
            public void onAdRenderFailed(int i) {
                if (fullScreenListener != null) {
                    fullScreenListener.onError(i, "");
                }
                if (Platform.isDebug) {
                    Log.e(FullAdManager.TAG, "章鱼   onError" + i);
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                FullAdManager.this.reportParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                // The SDK's integer code is not included; the fixed Platform pair is reported
                // instead.
                FullAdManager.this.reportParams.put("errorCode", Platform.adisValid);
                FullAdManager.this.reportParams.put("errorMsg", Platform.adisValidTip);
                AdConfigLoader.postInitReport(FullAdManager.this.reportParams, context);
                // Counting needs PlatformBindResult "0"; a late failure only posts the report.
                if (TextUtils.equals(PlatformBindResult, "0")) {
                    if (!openRenderhaveLoadError.contains(Platform.OctopusCodeStrng)) {
                        openRenderhaveLoadError.add(Platform.OctopusCodeStrng);
                        FullAdManager.judgeBindNinth(FullAdManager.this, 0, adAllConfig, context);
                    }
                }
            }

            @Override
            public void onAdCacheLoaded(boolean z) {
            }

            @Override
            public void onRequest() {
                if (Platform.isDebug) {
                    Log.e(FullAdManager.TAG, "章鱼    initFeedSplash  onRequest");
                }
                FullAdManager.this.reportParams.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(FullAdManager.this.reportParams, context);
            }

            // Close notifies the listener once through adClosed, then posts MODE_THIRTEENTH inside
            // a try.
            @Override
            public void onAdClosed() {
                Log.e("TencentInitManager", "onADDismissed  ");
                if (Platform.isDebug) {
                    Log.e(FullAdManager.TAG, "章鱼   onADDismissed");
                }
                FullAdManager fullAdManager = FullAdManager.this;
                if (!fullAdManager.adClosed) {
                    fullAdManager.adClosed = true;
                    if (fullAdManager.fullScreenListener != null) {
                        fullScreenListener.onAdClosed();
                    }
                    try {
                        FullAdManager.this.reportParams.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap hashMap = new HashMap<>();
                        hashMap.putAll(FullAdManager.this.reportParams);
                        hashMap.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getNativeAdResponse().getPrice()));
                        AdConfigLoader.postInitReport(hashMap, context);
                    } catch (Exception unused) {
                    }
                }
            }

            @Override
            public void onAdClicked() {
                if (Platform.isDebug) {
                    Log.e(FullAdManager.TAG, "章鱼   onADExposure");
                }
                if (fullScreenListener != null) {
                    fullScreenListener.onAdClicked();
                }
                FullAdManager.this.reportParams.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap hashMap = new HashMap<>();
                hashMap.putAll(FullAdManager.this.reportParams);
                hashMap.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getNativeAdResponse().getPrice()));
                AdConfigLoader.postInitReport(hashMap, context);
            }
        });
    }

    /**
     * Starts the Sigmob interstitial load with sigmobParams. A preload success reaches the
     * listener as onAdCacheLoaded. A load success joins the auction or claims the result, and a
     * load error reports and counts once, or goes to Normal through normalSeventh.
     */
    @Override
    public void loadSigmob(AdConfigResult.Binding binding, AdConfigResult adConfigResult, Context context, AdAllConfig adAllConfig) {
        this.sigmobParams = new HashMap<>();
        this.sigmobParams.putAll(hashMapLog);
        this.sigmobParams.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfigResult, Platform.SigmobString));
        this.sigmobParams.put("upstreamAdCode", binding.getKey());
        this.sigmobParams.put("upstreamType", Platform.SigmobString);
        SigmobInitManager.getInstance().loadInterstitial(context, adAllConfig, new SigmobAdListener() {
            @Override
            public void onInterstitialAdPreLoadSuccess(String str) {
                if (fullScreenListener != null) {
                    fullScreenListener.onAdCacheLoaded();
                }
                if (Platform.isDebug) {
                    Log.e(FullAdManager.TAG, "Sigmob   onInterstitialAdPreLoadSuccess ");
                }
            }

            // Preload failures are not acted on; only onInterstitialAdLoadError affects the
            // auction.
            @Override
            public void onInterstitialAdPreLoadFail(String str) {
            }

            @Override
            public void onInterstitialAdLoadSuccess(String str) {
                FullAdManager.this.sigmobParams.put("comportment", AdConfigLoader.MODE_FOURTH);
                HashMap hashMap = new HashMap<>();
                hashMap.putAll(FullAdManager.this.sigmobParams);
                hashMap.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getWindNewInterstitialAd(SigmobInitManager.getInstance().getInterstitialAd())));
                AdConfigLoader.postInitReport(hashMap, context);
                // In bidding, Sigmob is added once, and judgeBind runs on each call through
                // judgeBindTwentyThird.
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadSucess.contains(Platform.SigmobString)) {
                        bindhaveLoadSucess.add(Platform.SigmobString);
                    }
                    FullAdManager.judgeBindTwentyThird(FullAdManager.this, 0, adAllConfig, context);
                } else {
                    FullAdManager.setPlatformBindResultG(FullAdManager.this, Platform.SigmobString);
                    // Non-bidding ecpm needs mfg "1" and a non-empty getEcpm string, so a missing
                    // price leaves ecpm as it was.
                    if (slotObj.getMfg().equals("1") && SigmobInitManager.getInstance().getInterstitialAd().getEcpm() != null && !SigmobInitManager.getInstance().getInterstitialAd().getEcpm().isEmpty()) {
                        FullAdManager.setEcpmG(FullAdManager.this, StringToDecimalConverter.extractDecimalFromString(ParameterUtils.getWindNewInterstitialAd(SigmobInitManager.getInstance().getInterstitialAd())));
                    }
                    if (fullScreenListener != null) {
                        fullScreenListener.onAdLoaded();
                    }
                }
                if (Platform.isDebug) {
                    Log.e(FullAdManager.TAG, "Sigmob   onInterstitialAdLoadSuccess " + str);
                }
            }

            @Override
            public void onInterstitialAdLoadError(WindAdError windAdError, String str) {
                FullAdManager.this.sigmobParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                FullAdManager.this.sigmobParams.put("errorCode", windAdError.getErrorCode());
                FullAdManager.this.sigmobParams.put("errorMsg", windAdError.getMessage());
                AdConfigLoader.postInitReport(FullAdManager.this.sigmobParams, context);
                // In bidding, only the first error counts and calls judgeBind, with no check for
                // an already chosen result.
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadError.contains(Platform.SigmobString)) {
                        bindhaveLoadError.add(Platform.SigmobString);
                        FullAdManager.judgeBindTwentyFourth(FullAdManager.this, 0, adAllConfig, context);
                    }
                } else {
                    FullAdManager fullAdManager = FullAdManager.this;
                    FullAdManager.normalSeventh(fullAdManager, fullAdManager.slotObj, adConfigResult, context, adAllConfig);
                }
                if (Platform.isDebug) {
                    Log.e(FullAdManager.TAG, "Sigmob   onInterstitialAdLoadError " + windAdError.getErrorCode() + "   " + windAdError.getMessage());
                }
            }

            // The show report and onAdShown happen once through the shared adShown flag.
            @Override
            public void onInterstitialAdShow(String str) {
                FullAdManager fullAdManager = FullAdManager.this;
                if (!fullAdManager.adShown) {
                    fullAdManager.sigmobParams.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap hashMap = new HashMap<>();
                    hashMap.putAll(FullAdManager.this.sigmobParams);
                    hashMap.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getWindNewInterstitialAd(SigmobInitManager.getInstance().getInterstitialAd())));
                    AdConfigLoader.postInitReport(hashMap, context);
                    FullAdManager fullAdManager2 = FullAdManager.this;
                    fullAdManager2.adShown = true;
                    if (fullAdManager2.fullScreenListener != null) {
                        fullScreenListener.onAdShown();
                    }
                    if (Platform.isDebug) {
                        Log.e(FullAdManager.TAG, "Sigmob   onInterstitialAdShow ");
                    }
                }
            }

            // Show errors reach the listener as Platform.errorShowError with the callback's string
            // as the message; no report is posted.
            @Override
            public void onInterstitialAdShowError(WindAdError windAdError, String str) {
                if (fullScreenListener != null) {
                    fullScreenListener.onError(Platform.errorShowError, str);
                }
                if (Platform.isDebug) {
                    Log.e(FullAdManager.TAG, "Sigmob   onInterstitialAdShowError ");
                }
            }

            // A click reaches the listener and then posts MODE_THIRD. Clicks are not deduplicated.
            @Override
            public void onInterstitialAdClicked(String str) {
                if (fullScreenListener != null) {
                    fullScreenListener.onAdClicked();
                }
                FullAdManager.this.sigmobParams.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap hashMap = new HashMap<>();
                hashMap.putAll(FullAdManager.this.sigmobParams);
                hashMap.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getWindNewInterstitialAd(SigmobInitManager.getInstance().getInterstitialAd())));
                AdConfigLoader.postInitReport(hashMap, context);
                if (Platform.isDebug) {
                    Log.e(FullAdManager.TAG, "Sigmob   onInterstitialAdClicked ");
                }
            }

            @Override
            public void onError(int i, String str) {
                if (fullScreenListener != null) {
                    fullScreenListener.onError(i, str);
                }
            }

            // Close notifies the listener once through adClosed, then posts MODE_THIRTEENTH inside
            // a try.
            @Override
            public void onInterstitialAdClosed(String str) {
                if (Platform.isDebug) {
                    Log.e(FullAdManager.TAG, "Sigmob   onInterstitialAdClosed ");
                }
                FullAdManager fullAdManager = FullAdManager.this;
                if (!fullAdManager.adClosed) {
                    fullAdManager.adClosed = true;
                    if (fullAdManager.fullScreenListener != null) {
                        fullScreenListener.onAdClosed();
                    }
                    try {
                        FullAdManager.this.sigmobParams.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap hashMap = new HashMap<>();
                        hashMap.putAll(FullAdManager.this.sigmobParams);
                        hashMap.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getWindNewInterstitialAd(SigmobInitManager.getInstance().getInterstitialAd())));
                        AdConfigLoader.postInitReport(hashMap, context);
                    } catch (Exception unused) {
                    }
                }
            }

            @Override
            public void onRequest() {
                FullAdManager.this.sigmobParams.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(FullAdManager.this.sigmobParams, context);
                if (Platform.isDebug) {
                    Log.e(FullAdManager.TAG, "Sigmob   onRequest ");
                }
            }
        });
    }

    /**
     * judgeBindFirst and the other numbered judgeBind statics all forward to judgeBind unchanged.
     * The callbacks use different ones, but every call behaves the same way.
     */
    public static void judgeBindFirst(FullAdManager fullAdManager, int i, AdAllConfig adAllConfig, Context context) {
        fullAdManager.judgeBind(i, adAllConfig, context);
    }

    public static void judgeBindSecond(FullAdManager fullAdManager, int i, AdAllConfig adAllConfig, Context context) {
        fullAdManager.judgeBind(i, adAllConfig, context);
    }

    public static void judgeBindThird(FullAdManager fullAdManager, int i, AdAllConfig adAllConfig, Context context) {
        fullAdManager.judgeBind(i, adAllConfig, context);
    }

    public static void judgeBindFourth(FullAdManager fullAdManager, int i, AdAllConfig adAllConfig, Context context) {
        fullAdManager.judgeBind(i, adAllConfig, context);
    }

    public static void judgeBindFifth(FullAdManager fullAdManager, int i, AdAllConfig adAllConfig, Context context) {
        fullAdManager.judgeBind(i, adAllConfig, context);
    }

    public static void judgeBindSixth(FullAdManager fullAdManager, int i, AdAllConfig adAllConfig, Context context) {
        fullAdManager.judgeBind(i, adAllConfig, context);
    }

    public static void judgeBindSeventh(FullAdManager fullAdManager, int i, AdAllConfig adAllConfig, Context context) {
        fullAdManager.judgeBind(i, adAllConfig, context);
    }

    public static void judgeBindEighth(FullAdManager fullAdManager, int i, AdAllConfig adAllConfig, Context context) {
        fullAdManager.judgeBind(i, adAllConfig, context);
    }

    public static void judgeBindNinth(FullAdManager fullAdManager, int i, AdAllConfig adAllConfig, Context context) {
        fullAdManager.judgeBind(i, adAllConfig, context);
    }

    public static void judgeBindTenth(FullAdManager fullAdManager, int i, AdAllConfig adAllConfig, Context context) {
        fullAdManager.judgeBind(i, adAllConfig, context);
    }

    public static void judgeBindEleventh(FullAdManager fullAdManager, int i, AdAllConfig adAllConfig, Context context) {
        fullAdManager.judgeBind(i, adAllConfig, context);
    }

    public static void judgeBindTwelfth(FullAdManager fullAdManager, int i, AdAllConfig adAllConfig, Context context) {
        fullAdManager.judgeBind(i, adAllConfig, context);
    }

    public static void judgeBindThirteenth(FullAdManager fullAdManager, int i, AdAllConfig adAllConfig, Context context) {
        fullAdManager.judgeBind(i, adAllConfig, context);
    }

    public static void judgeBindFourteenth(FullAdManager fullAdManager, int i, AdAllConfig adAllConfig, Context context) {
        fullAdManager.judgeBind(i, adAllConfig, context);
    }

    /**
     * getEcpm2, getStrategyIndex11, getStrategyIndexCopy, getStrategyIndexRaw, getSlotObj9 and
     * getSlotObjCopy return the named field unchanged; callbacks use them in place of direct field
     * reads.
     */
    public static String getEcpm2(FullAdManager fullAdManager) {
        return fullAdManager.ecpm;
    }

    public static String getStrategyIndex11(FullAdManager fullAdManager) {
        return fullAdManager.strategyIndex;
    }

    public static String getStrategyIndexCopy(FullAdManager fullAdManager) {
        return fullAdManager.strategyIndex;
    }

    public static AdConfigResult.SlotObj getSlotObj9(FullAdManager fullAdManager) {
        return fullAdManager.slotObj;
    }

    public static String getStrategyIndexRaw(FullAdManager fullAdManager) {
        return fullAdManager.strategyIndex;
    }

    public static AdConfigResult.SlotObj getSlotObjCopy(FullAdManager fullAdManager) {
        return fullAdManager.slotObj;
    }

    public static void judgeBindTwentyFirst(FullAdManager fullAdManager, int i, AdAllConfig adAllConfig, Context context) {
        fullAdManager.judgeBind(i, adAllConfig, context);
    }

    public static void judgeBindTwentySecond(FullAdManager fullAdManager, int i, AdAllConfig adAllConfig, Context context) {
        fullAdManager.judgeBind(i, adAllConfig, context);
    }

    public static void judgeBindTwentyThird(FullAdManager fullAdManager, int i, AdAllConfig adAllConfig, Context context) {
        fullAdManager.judgeBind(i, adAllConfig, context);
    }

    public static void judgeBindTwentyFourth(FullAdManager fullAdManager, int i, AdAllConfig adAllConfig, Context context) {
        fullAdManager.judgeBind(i, adAllConfig, context);
    }

    public static void judgeBindTwentyFifth(FullAdManager fullAdManager, int i, AdAllConfig adAllConfig, Context context) {
        fullAdManager.judgeBind(i, adAllConfig, context);
    }

    public static void judgeBindTwentySixth(FullAdManager fullAdManager, int i, AdAllConfig adAllConfig, Context context) {
        fullAdManager.judgeBind(i, adAllConfig, context);
    }

    public static void judgeBindTwentySeventh(FullAdManager fullAdManager, int i, AdAllConfig adAllConfig, Context context) {
        fullAdManager.judgeBind(i, adAllConfig, context);
    }

    public static void judgeBindTwentyEighth(FullAdManager fullAdManager, int i, AdAllConfig adAllConfig, Context context) {
        fullAdManager.judgeBind(i, adAllConfig, context);
    }

    public static void judgeBindTwentyNinth(FullAdManager fullAdManager, int i, AdAllConfig adAllConfig, Context context) {
        fullAdManager.judgeBind(i, adAllConfig, context);
    }

    public static void judgeBindThirtieth(FullAdManager fullAdManager, int i, AdAllConfig adAllConfig, Context context) {
        fullAdManager.judgeBind(i, adAllConfig, context);
    }

    /**
     * The setPlatformBindResult and setEcpm statics each write one field and return the value
     * written; the letter suffix does not change behavior.
     */
    public static String setPlatformBindResultA(FullAdManager fullAdManager, String str) {
        fullAdManager.PlatformBindResult = str;
        return str;
    }

    public static String setEcpmA(FullAdManager fullAdManager, String str) {
        fullAdManager.ecpm = str;
        return str;
    }

    public static String setEcpmB(FullAdManager fullAdManager, String str) {
        fullAdManager.ecpm = str;
        return str;
    }

    public static String setPlatformBindResultB(FullAdManager fullAdManager, String str) {
        fullAdManager.PlatformBindResult = str;
        return str;
    }

    public static String setEcpmC(FullAdManager fullAdManager, String str) {
        fullAdManager.ecpm = str;
        return str;
    }

    public static String setPlatformBindResultC(FullAdManager fullAdManager, String str) {
        fullAdManager.PlatformBindResult = str;
        return str;
    }

    public static String setPlatformBindResultD(FullAdManager fullAdManager, String str) {
        fullAdManager.PlatformBindResult = str;
        return str;
    }

    public static String setEcpmD(FullAdManager fullAdManager, String str) {
        fullAdManager.ecpm = str;
        return str;
    }

    public static String setPlatformBindResultE(FullAdManager fullAdManager, String str) {
        fullAdManager.PlatformBindResult = str;
        return str;
    }

    public static String setEcpmE(FullAdManager fullAdManager, String str) {
        fullAdManager.ecpm = str;
        return str;
    }

    public static void judgeBindFifteenth(FullAdManager fullAdManager, int i, AdAllConfig adAllConfig, Context context) {
        fullAdManager.judgeBind(i, adAllConfig, context);
    }

    public static void judgeBindSixteenth(FullAdManager fullAdManager, int i, AdAllConfig adAllConfig, Context context) {
        fullAdManager.judgeBind(i, adAllConfig, context);
    }

    public static void judgeBindSeventeenth(FullAdManager fullAdManager, int i, AdAllConfig adAllConfig, Context context) {
        fullAdManager.judgeBind(i, adAllConfig, context);
    }

    public static void judgeBindEighteenth(FullAdManager fullAdManager, int i, AdAllConfig adAllConfig, Context context) {
        fullAdManager.judgeBind(i, adAllConfig, context);
    }

    public static void judgeBindNineteenth(FullAdManager fullAdManager, int i, AdAllConfig adAllConfig, Context context) {
        fullAdManager.judgeBind(i, adAllConfig, context);
    }

    public static void judgeBindTwentieth(FullAdManager fullAdManager, int i, AdAllConfig adAllConfig, Context context) {
        fullAdManager.judgeBind(i, adAllConfig, context);
    }

    // Records the Octopus render price once its ad has loaded.
    private void saveOctopusRenderPrice() {
        // Runs only after an open-render load success has been recorded for Octopus. Otherwise
        // ecpmCounts is left unchanged.
        if (openRenderLoadSucess.contains(Platform.OctopusCodeStrng) && OctopusAdManager.getInstance().getNativeAdResponse() != null && OctopusAdManager.getInstance().getNativeAdResponse() != null) {
            // Stored unchanged under Octopus+Render, the key that judgeBindResultOctopusRender and
            // ShowFull match.
            ecpmCounts.put(Platform.OctopusCodeStrng + Platform.Render, OctopusAdManager.getInstance().getNativeAdResponse().getPrice());
        }
    }

    /**
     * normalFirst through normalNinth all forward to Normal with their arguments unchanged.
     */
    public static void normalFirst(FullAdManager fullAdManager, AdConfigResult.SlotObj slotObj, AdConfigResult adConfigResult, Context context, AdAllConfig adAllConfig) {
        fullAdManager.Normal(slotObj, adConfigResult, context, adAllConfig);
    }

    public static void normalSecond(FullAdManager fullAdManager, AdConfigResult.SlotObj slotObj, AdConfigResult adConfigResult, Context context, AdAllConfig adAllConfig) {
        fullAdManager.Normal(slotObj, adConfigResult, context, adAllConfig);
    }

    public static void normalThird(FullAdManager fullAdManager, AdConfigResult.SlotObj slotObj, AdConfigResult adConfigResult, Context context, AdAllConfig adAllConfig) {
        fullAdManager.Normal(slotObj, adConfigResult, context, adAllConfig);
    }

    public static void normalFourth(FullAdManager fullAdManager, AdConfigResult.SlotObj slotObj, AdConfigResult adConfigResult, Context context, AdAllConfig adAllConfig) {
        fullAdManager.Normal(slotObj, adConfigResult, context, adAllConfig);
    }

    public static void normalFifth(FullAdManager fullAdManager, AdConfigResult.SlotObj slotObj, AdConfigResult adConfigResult, Context context, AdAllConfig adAllConfig) {
        fullAdManager.Normal(slotObj, adConfigResult, context, adAllConfig);
    }

    public static void normalSixth(FullAdManager fullAdManager, AdConfigResult.SlotObj slotObj, AdConfigResult adConfigResult, Context context, AdAllConfig adAllConfig) {
        fullAdManager.Normal(slotObj, adConfigResult, context, adAllConfig);
    }

    public static void normalSeventh(FullAdManager fullAdManager, AdConfigResult.SlotObj slotObj, AdConfigResult adConfigResult, Context context, AdAllConfig adAllConfig) {
        fullAdManager.Normal(slotObj, adConfigResult, context, adAllConfig);
    }

    public static void normalEighth(FullAdManager fullAdManager, AdConfigResult.SlotObj slotObj, AdConfigResult adConfigResult, Context context, AdAllConfig adAllConfig) {
        fullAdManager.Normal(slotObj, adConfigResult, context, adAllConfig);
    }

    public static void normalNinth(FullAdManager fullAdManager, AdConfigResult.SlotObj slotObj, AdConfigResult adConfigResult, Context context, AdAllConfig adAllConfig) {
        fullAdManager.Normal(slotObj, adConfigResult, context, adAllConfig);
    }

    public static String setPlatformBindResultF(FullAdManager fullAdManager, String str) {
        fullAdManager.PlatformBindResult = str;
        return str;
    }

    public static String setEcpmF(FullAdManager fullAdManager, String str) {
        fullAdManager.ecpm = str;
        return str;
    }

    public static String setPlatformBindResultG(FullAdManager fullAdManager, String str) {
        fullAdManager.PlatformBindResult = str;
        return str;
    }

    public static String setEcpmG(FullAdManager fullAdManager, String str) {
        fullAdManager.ecpm = str;
        return str;
    }

    public static String setPlatformBindResultH(FullAdManager fullAdManager, String str) {
        fullAdManager.PlatformBindResult = str;
        return str;
    }

    public static String setEcpmH(FullAdManager fullAdManager, String str) {
        fullAdManager.ecpm = str;
        return str;
    }

    /**
     * Parses the Sigmob eCPM string with Integer.valueOf, so "350" becomes 350, but a decimal such
     * as "350.5" or an empty string throws NumberFormatException. No try surrounds this call or
     * its caller, judgeBindResult.
     */
    public final void saveSigmobEcpm() {
        if (bindhaveLoadSucess.contains(Platform.SigmobString) && SigmobInitManager.getInstance().getInterstitialAd() != null) {
            ecpmCounts.put(Platform.SigmobString, Integer.valueOf(SigmobInitManager.getInstance().getInterstitialAd().getEcpm()));
        }
    }


    /**
     * Stores a Menta load price in ecpmValue and returns it, so the call can be used inline.
     */
    public static double setLastPrice(FullAdManager that, double e) {
        that.ecpmValue = e;
        return e;
    }
    public HashMap firstParamsMap;
    public HashMap secondParamsMap;
    public HashMap thirdParamsMap;
    public HashMap fourthParamsMap;
    public HashMap fifthParamsMap;
    public HashMap sixthParamsMap;

    /**
     * Lite's price is cast to int, e.g. 88.6 becomes 88, so it enters the auction as a whole
     * number like the other entries.
     */
    private void collectLiteEcpm() {
        if (bindhaveLoadSucess.contains(Platform.Lite)) {
            if (AdLoaderManager.getInstance().getInterstitialAd()!=null) {
                if (AdLoaderManager.getInstance().getInterstitialAd()!= null ) {
                    this.ecpmCounts.put(Platform.Lite, (int) AdLoaderManager.getInstance().getInterstitialAd().getEcpm());
                }
            }
        }
    }

    /**
     * MaiMai's getECPM is stored directly under the plain MaiMai key.
     */
    private void collectMaiMaiEcpm() {
        if (bindhaveLoadSucess.contains(Platform.MaiMai)) {
            if (WangmaiAdManager.getInstance().getInterstitial()!=null) {
                if (WangmaiAdManager.getInstance().getInterstitial() != null) {
                    this.ecpmCounts.put(Platform.MaiMai, WangmaiAdManager.getInstance().getInterstitial().getECPM());
                }
            }
        }
    }

    /**
     * Menta's entry comes from ecpmValue, set by onLoadSuccess, rather than from the ad object,
     * which only has to be non-null.
     */
    private void collectMentaEcpm() {
        if (bindhaveLoadSucess.contains(Platform.Menta)) {
            if (VlionAdManager.getInstance().interstitialAd() != null) {
                if (VlionAdManager.getInstance().interstitialAd() != null) {
                    this.ecpmCounts.put(Platform.Menta, (int) ecpmValue);
                }
            }
        }
    }

    /**
     * Octopus's full-screen ad price is stored directly under the plain Octopus key.
     */
    private void collectOctopusEcpm() {
        if (bindhaveLoadSucess.contains(Platform.OctopusCodeStrng)) {
            if (OctopusAdManager.getInstance().getFullScreenVideoAd()!=null) {
                this.ecpmCounts.put(Platform.OctopusCodeStrng, OctopusAdManager.getInstance().getFullScreenVideoAd().getPrice());
            }
        }
    }

    /**
     * Priced from AdGainManager's getRenderAd under AdGain+Render, once the render load is
     * recorded under the plain AdGain key.
     */
    private void collectAdGainRenderEcpm() {
        if (openRenderLoadSucess.contains(Platform.AdGain)) {
            if (AdGainManager.getInstance().getRenderAd()!=null) {
                if (AdGainManager.getInstance().getRenderAd()!=null) {
                    this.ecpmCounts.put(Platform.AdGain + Platform.Render, AdGainManager.getInstance().getRenderAd().getPrice());
                }
            }
        }
    }

    /**
     * MeiShu+Render is priced through ParameterUtils from the manager's native ad.
     */
    private void collectMeiShuRenderEcpm() {
        if (openRenderLoadSucess.contains(Platform.MeiShuString)) {
            if (AdManager.getInstance().getNativeAd()!=null) {
                if (AdManager.getInstance().getNativeAd()!= null ) {
                    this.ecpmCounts.put(Platform.MeiShuString + Platform.Render, ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd()));
                }
            }
        }
    }

    /**
     * The Menta+Render price is the native ad data's getPrice cast to int; for example, 512.9
     * becomes 512.
     */
    private void collectMentaRenderEcpm() {
        if (openRenderLoadSucess.contains(Platform.Menta)) {
            if (VlionAdManager.getInstance().nativeAdvert() != null) {
                if (VlionAdManager.getInstance().nativeAdvert() != null) {
                    this.ecpmCounts.put(Platform.Menta + Platform.Render, (int) VlionAdManager.getInstance().nativeAdvert().getVlionNativeAdData().getPrice());
                }
            }
        }
    }

    /**
     * Maps a binding to its type for the binding list built by the second price overload.
     */
    private static String getBindingType(AdConfigResult.Binding binding) {
        return binding.getType();
    }

    /**
     * KuaiSho's interstitial getECPM is stored directly under the plain KuaiSho key.
     */
    private void collectKuaiShoEcpm() {
        if (bindhaveLoadSucess.contains(Platform.KuaiShoString)) {
            if (KuaiShoInitManager.getInstance().getInterstitialAd() != null) {
                this.ecpmCounts.put(Platform.KuaiShoString, KuaiShoInitManager.getInstance().getInterstitialAd().getECPM());
            }
        }
    }

    /**
     * Octopus+Render judge. A loss with a price sends sendLossNotice with code "1002" after a
     * recorded render load, or "1005" otherwise; the report needs the recorded load. A win sends
     * sendWinNotice with the second price, refreshes ecpm for mfg "1", and calls onAdLoaded.
     */
    private void judgeBindResultOctopusRender(List<String> bindResultStr, HashMap<String, Integer> sucessBidLocalPrice, HashMap<Object, Object> backPriceStr) {
        if (bindResultStr.contains(Platform.OctopusCodeStrng + Platform.Render) && OctopusAdManager.getInstance().getNativeAdResponse() != null) {
            if (!(Platform.OctopusCodeStrng + Platform.Render).equals(PlatformBindResult)) {
                if (OctopusAdManager.getInstance().getNativeAdResponse() != null) { //章鱼渲染广告存在
                    if (OctopusAdManager.getInstance().getNativeAdResponse() != null) {
                        if (sucessBidLocalPrice.containsKey(Platform.OctopusCodeStrng + Platform.Render)) {
                            if (openRenderLoadSucess.contains(Platform.OctopusCodeStrng)) {
                                OctopusAdManager.getInstance().getNativeAd().sendLossNotice(StringToDecimalConverter.biddingFailurePrice(
                                        sucessBidLocalPrice.get(PlatformBindResult), sucessBidLocalPrice.get(Platform.OctopusCodeStrng + Platform.Render), slotObj, Platform.OctopusCodeStrng, reportParams), "1002", "OTHER");
                            } else {
                                OctopusAdManager.getInstance().getNativeAd().sendLossNotice(StringToDecimalConverter.biddingFailurePrice(
                                        sucessBidLocalPrice.get(PlatformBindResult), sucessBidLocalPrice.get(Platform.OctopusCodeStrng + Platform.Render), slotObj, Platform.OctopusCodeStrng, reportParams), "1005", "OTHER");
                            }
                        }
                        if (openRenderLoadSucess.contains(Platform.OctopusCodeStrng)) {
                            // Negated shared rule: a local-price report without marking only when
                            // the key has no failed report, an outside price has arrived, and the
                            // key was not the first-round winner.
                            if (!bindFaileList.contains(Platform.OctopusCodeStrng + Platform.Render) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.OctopusCodeStrng + Platform.Render)) {
                                if (localPriceMap.containsKey(PlatformBindResultLocal)) {//本地竞价成功
                                    reportParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                    HashMap<String, Object> data = new HashMap<>();
                                    data.putAll(reportParams);
                                    data.put("evalue", localPriceMap.get(PlatformBindResultLocal));
                                    AdConfigLoader.postInitReport(data, appContext);
                                }
                            } else {
                                //上报广告平台出价
                                reportParams.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                                HashMap<String, Object> data = new HashMap<>();
                                data.putAll(reportParams);
                                if (isGrmolCSJ) {
                                    data.put("evalue", localSoucePrice);
                                    data.put("adnWinCode", winType);
                                } else {
                                    if (sucessBidLocalPrice.containsKey(PlatformBindResult)) {
                                        data.put("evalue", sucessBidLocalPrice.get(PlatformBindResult));
                                    }
                                }
                                AdConfigLoader.postInitReport(data, appContext);
                                bindFaileList.add(Platform.OctopusCodeStrng + Platform.Render);
                            }
                            if (Platform.isDebug) {
                                Log.e(TAG, "judgeBindResult     章鱼 竞价失败");
                            }
                        }
                    }
                }
            } else {
                if (OctopusAdManager.getInstance().getNativeAdResponse() != null) {
                    try {//上报竞胜
                        int finalPrice = 0;
                        // Runner-up rule as in the other judges: the secondvalue entry's price if
                        // present and priced, otherwise 0.
                        if (backPriceStr.containsKey(MathUtils.secondvalue) && backPriceStr.get(MathUtils.secondvalue) != null && sucessBidLocalPrice.containsKey(backPriceStr.get(MathUtils.secondvalue))) {
                            finalPrice = StringToDecimalConverter.getSucuressPrice(sucessBidLocalPrice.get(PlatformBindResult), sucessBidLocalPrice.get(backPriceStr.get(MathUtils.secondvalue)), slotObj, Platform.OctopusCodeStrng);
                        } else {
                            finalPrice = StringToDecimalConverter.getSucuressPrice(sucessBidLocalPrice.get(PlatformBindResult), 0, slotObj, Platform.OctopusCodeStrng);
                        }
                        OctopusAdManager.getInstance().getNativeAd().sendWinNotice(finalPrice);
                        if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                            ecpm = StringToDecimalConverter.extractDecimalFromString(OctopusAdManager.getInstance().getNativeAd().getPrice());
                        }
                    } catch (Exception ex) {
                    }

                    // Outside the try, so onAdLoaded is sent even when the win notice or ecpm
                    // update threw.
                    if (fullScreenListener != null) {
                        fullScreenListener.onAdLoaded();
                    }
                }
            }
        }
    }

    /**
     * Same mapping as getBindingType; the floor-price overload uses it to build its binding list.
     */
    private static String getBindingTypeName(AdConfigResult.Binding binding) {
        return binding.getType();
    }

    /**
     * Appends Platform.Render so self-render bindings match the Render keys in the price tables.
     */
    private static String getRenderBindingType(AdConfigResult.Binding binding) {
        return binding.getType() + Platform.Render;
    }

    /**
     * Menta+Render judge. Its loss side, notice and report, runs only after a recorded render
     * load, and the notice has its own try. A win sets ecpm from the native ad's price for mfg
     * "1", sends notifyWinPrice with the second price or 0.0 on failure, and posts onAdLoaded to
     * the UI thread.
     */
    private void judgeBindResultMentaRender(List<String> bindResultStr, HashMap<String, Integer> sucessBidLocalPrice, HashMap<Object, Object> backPriceStr) {
        if (bindResultStr.contains(Platform.Menta+Platform.Render) && VlionAdManager.getInstance().nativeAdvert() != null) {
            if (!(Platform.Menta+Platform.Render).equals(PlatformBindResult)) {
                if (VlionAdManager.getInstance().nativeAdvert() != null) { //Menta存在
                    if (VlionAdManager.getInstance().nativeAdvert() != null) {
                        if (openRenderLoadSucess.contains(Platform.Menta)) {
                            if (sucessBidLocalPrice.containsKey(Platform.Menta+Platform.Render)) {
                                try {
                                    VlionAdManager.getInstance().nativeAdvert().notifyWinPriceFailure(StringToDecimalConverter.biddingFailurePrice(sucessBidLocalPrice.get(PlatformBindResult), sucessBidLocalPrice.get(Platform.Menta+Platform.Render), slotObj, Platform.Menta, biddingParams), VlionBidderSource.OtherReason, VlionLossReason.BidFailure);
                                } catch (Exception ex) {
                                }

                            }
                            if (!bindFaileList.contains(Platform.Menta+Platform.Render) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.Menta+Platform.Render)) {
                                if (localPriceMap.containsKey(PlatformBindResultLocal)) {//本地竞价成功
                                    biddingParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                    HashMap<String, Object> data = new HashMap<>();
                                    data.putAll(biddingParams);
                                    data.put("evalue", localPriceMap.get(PlatformBindResultLocal));
                                    AdConfigLoader.postInitReport(data, appContext);
                                }
                            } else {
                                //上报广告平台出价
                                biddingParams.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                                HashMap<String, Object> data = new HashMap<>();
                                data.putAll(biddingParams);
                                if (isGrmolCSJ) {
                                    // Under isGrmolCSJ, the outside price is cast to int and
                                    // passed through getStringEcpm, e.g. 950.8 is passed as 950.
                                    data.put("evalue", ParameterUtils.getStringEcpm((int) localSoucePrice));
                                    data.put("adnWinCode", winType);
                                } else {
                                    if (sucessBidLocalPrice.containsKey(PlatformBindResult)) {
                                        data.put("evalue", sucessBidLocalPrice.get(PlatformBindResult));
                                    }
                                }
                                AdConfigLoader.postInitReport(data, appContext);
                                bindFaileList.add(Platform.Menta+Platform.Render);
                            }
                            if (Platform.isDebug) {
                                Log.e(TAG, "menta   竞价失败");
                            }
                        }
                    }
                }
            } else {
                if (VlionAdManager.getInstance().nativeAdvert() != null) {//竞胜
                    try {//上报竞胜
                        if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                            ecpm = String.valueOf(VlionAdManager.getInstance().nativeAdvert().getVlionNativeAdData().getPrice());
                        }
                        int finalPrice = 0;
                        if (backPriceStr.containsKey(MathUtils.secondvalue) && backPriceStr.get(MathUtils.secondvalue) != null && sucessBidLocalPrice.containsKey(backPriceStr.get(MathUtils.secondvalue))) {
                            finalPrice = StringToDecimalConverter.getSucuressPrice(sucessBidLocalPrice.get(PlatformBindResult), sucessBidLocalPrice.get(backPriceStr.get(MathUtils.secondvalue)), slotObj, Platform.Menta);
                        } else {
                            finalPrice = StringToDecimalConverter.getSucuressPrice(sucessBidLocalPrice.get(PlatformBindResult), 0, slotObj, Platform.Menta);
                        }
                        VlionAdManager.getInstance().nativeAdvert().notifyWinPrice(finalPrice, VlionBidderSource.OtherReason);
                    } catch (Exception ex) {
                        // Fallback notice with 0.0 if anything above threw. An exception from this
                        // call leaves the method before onAdLoaded.
                        VlionAdManager.getInstance().nativeAdvert().notifyWinPrice(0.0, VlionBidderSource.OtherReason);
                    }
                    final OutFullScreenListenter listener = fullScreenListener;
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
     * 竞价结果(底价)
     */
    @Override
    public void judgeBindResult(double localPrice) {
        // Applies an outside floor price after the auction. It does nothing once an ad has shown.
        // While PlatformBindResult is the "0" literal, it only stores the price. Otherwise it sets
        // isGrmolCSJ, rebuilds the binding list as judgeBindResult() does, replaces the earlier
        // winner with Platform.CSJCodeString, and reruns only that winner's judge with a one-entry
        // price map and an empty topTwoKeys, so the judge sees another key as winner and takes its
        // loss side.
        if (!adShown) {
            // localPrice and localSoucePrice both keep the full double. The judges read
            // localSoucePrice and winType for their MODE_NINTH reports.
            this.localPrice = localPrice;
            this.localSoucePrice = localPrice;
            this.winType = Platform.CSJCodeString;
            try {
                if (PlatformBindResult == "0") {
                    return;
                } else {//返回了具体平台
                    // From here on, judges report MODE_NINTH with the outside price for the
                    // first-round winner, because it matches PlatformBindResultLocal.
                    isGrmolCSJ = true;
                    List<String> bindResultStr = this.slotObj.getBinding().stream().map((item) -> getBindingTypeName(item)).collect(Collectors.toList());
                    if (TextUtils.equals(this.slotObj.getOpenRender(), "1")) {//自渲染平台
                        List<String> renderBind = this.slotObj.getSelfRenderBidObj().stream().map((item) -> getRenderBindingType(item)).collect(Collectors.toList());
                        bindResultStr.addAll(renderBind);
                    }
                    // Example: localPrice 950.8 gives {CSJCodeString: 950}. If the earlier
                    // winner's bidding load was recorded, most judges then post MODE_NINTH with
                    // evalue 950.8 and adnWinCode set to the CSJ code, and add that winner to
                    // bindFaileList.
                    HashMap<String, Integer> sucessBidLocalPrice = new HashMap();
                    if (PlatformBindResult == Platform.OctopusCodeStrng) {
                        PlatformBindResult = Platform.CSJCodeString;
                        sucessBidLocalPrice.put(PlatformBindResult, (int) localPrice);
                        judgeBindResultOctopus(bindResultStr, sucessBidLocalPrice, new HashMap());
                        return;
                    } else if (PlatformBindResult == Platform.MeiShuString) {//美数
                        PlatformBindResult = Platform.CSJCodeString;
                        sucessBidLocalPrice.put(PlatformBindResult, (int) localPrice);
                        judgeBindResultMeiShu(bindResultStr, sucessBidLocalPrice, new HashMap());
                        return;
                    } else if (PlatformBindResult == Platform.AdGain) {//AdGain
                        PlatformBindResult = Platform.CSJCodeString;
                        sucessBidLocalPrice.put(PlatformBindResult, (int) localPrice);
                        judgeBindResultAdGin(bindResultStr, sucessBidLocalPrice, new HashMap());
                        return;
                    } else if (PlatformBindResult == Platform.MaiMai) {
                        PlatformBindResult = Platform.CSJCodeString;
                        sucessBidLocalPrice.put(PlatformBindResult, (int) localPrice);
                        judgeBindResultMaiMai(bindResultStr, sucessBidLocalPrice, new HashMap());
                        return;
                    } else if (PlatformBindResult == Platform.TencentString) {
                        PlatformBindResult = Platform.CSJCodeString;
                        sucessBidLocalPrice.put(PlatformBindResult, (int) localPrice);
                        return;
                    } else if (PlatformBindResult == Platform.SigmobString) {
                        PlatformBindResult = Platform.CSJCodeString;
                        sucessBidLocalPrice.put(PlatformBindResult, (int) localPrice);
                        judgeBindResultSigmob(bindResultStr, sucessBidLocalPrice, new HashMap());
                        return;
                    } else if (PlatformBindResult == Platform.KuaiShoString) {
                        PlatformBindResult = Platform.CSJCodeString;
                        sucessBidLocalPrice.put(PlatformBindResult, (int) localPrice);
                        judgeBindResultKuaisho(bindResultStr, sucessBidLocalPrice, new HashMap());
                        return;
                    } else if (TextUtils.equals(PlatformBindResult, Platform.TencentString + Platform.Render)) {//优量汇
                        PlatformBindResult = Platform.CSJCodeString;
                        sucessBidLocalPrice.put(PlatformBindResult, (int) localPrice);
                        return;
                    } else if (TextUtils.equals(PlatformBindResult, Platform.KuaiShoString + Platform.Render)) {//快手
                        PlatformBindResult = Platform.CSJCodeString;
                        sucessBidLocalPrice.put(PlatformBindResult, (int) localPrice);
                        judgeBindResultKuaishoRender(bindResultStr, sucessBidLocalPrice, new HashMap());
                        return;
                    } else if (TextUtils.equals(PlatformBindResult, Platform.AdGain + Platform.Render)) {//AdGain
                        PlatformBindResult = Platform.CSJCodeString;
                        sucessBidLocalPrice.put(PlatformBindResult, (int) localPrice);
                        judgeBindResultAdGinRender(bindResultStr, sucessBidLocalPrice, new HashMap());
                        return;
                    } else if (TextUtils.equals(PlatformBindResult, Platform.MaiMai + Platform.Render)) {//MaiMai
                        PlatformBindResult = Platform.CSJCodeString;
                        sucessBidLocalPrice.put(PlatformBindResult, (int) localPrice);
                        judgeBindResultMaiMaiRender(bindResultStr, sucessBidLocalPrice, new HashMap());
                        return;
                    } else if (TextUtils.equals(PlatformBindResult, Platform.MeiShuString + Platform.Render)) {//美数
                        PlatformBindResult = Platform.CSJCodeString;
                        sucessBidLocalPrice.put(PlatformBindResult, (int) localPrice);
                        judgeBindResultMeiShuRender(bindResultStr, sucessBidLocalPrice, new HashMap());
                        return;
                    } else if (TextUtils.equals(PlatformBindResult, Platform.OctopusCodeStrng + Platform.Render)) {//章鱼
                        PlatformBindResult = Platform.CSJCodeString;
                        sucessBidLocalPrice.put(PlatformBindResult, (int) localPrice);
                        judgeBindResultOctopusRender(bindResultStr, sucessBidLocalPrice, new HashMap<>());
                        return;
                    } else if (PlatformBindResult == Platform.Menta) {
                        PlatformBindResult = Platform.CSJCodeString;
                        sucessBidLocalPrice.put(PlatformBindResult, (int) localPrice);
                        judgeBindResultMenta(bindResultStr, sucessBidLocalPrice, new HashMap());
                        return;
                    } else if (TextUtils.equals(PlatformBindResult, Platform.Menta + Platform.Render)) {//Menta
                        PlatformBindResult = Platform.CSJCodeString;
                        sucessBidLocalPrice.put(PlatformBindResult, (int) localPrice);
                        judgeBindResultMentaRender(bindResultStr, sucessBidLocalPrice, new HashMap<>());
                        return;
                    }
                }
            } catch (Exception ex) {
            }
        }
    }

    private static String getRenderBindingTypeName(AdConfigResult.Binding binding) {
        return binding.getType() + Platform.Render;
    }

    /**
     * 竞价结果（胜价）
     */
    @Override
    public void judgeBindResult(double ePrice, String platform) {
        // Same flow as the floor-price overload, except that the outside winner is the given
        // platform: winType, the new PlatformBindResult and the single price key all become that
        // platform. Example: ePrice 1200.4 gives {platform: 1200}, and the earlier winner's judge
        // posts MODE_NINTH with evalue 1200.4 and adnWinCode set to the platform name.
        if (!adShown) {
            this.localPrice = ePrice;
            this.localSoucePrice = ePrice;
            this.winType = platform;
            try {
                // Nothing is chosen yet. The price and winType are kept, but isGrmolCSJ stays
                // false, and no judge runs.
                if (PlatformBindResult == "0") {
                    return;
                } else {//返回了具体平台
                    isGrmolCSJ = true;
                    // The binding list includes the render names below only when openRender is
                    // "1", matching the keys judgeBindResult() used for the first round.
                    List<String> bindResultStr = this.slotObj.getBinding().stream().map((item) -> getBindingType(item)).collect(Collectors.toList());
                    HashMap<String, Integer> sucessBidLocalPrice = new HashMap();
                    if (TextUtils.equals(this.slotObj.getOpenRender(), "1")) {//自渲染平台
                        List<String> renderBind = this.slotObj.getSelfRenderBidObj().stream().map((item) -> getRenderBindingTypeName(item)).collect(Collectors.toList());
                        bindResultStr.addAll(renderBind);
                    }
                    if (TextUtils.equals(PlatformBindResult, Platform.OctopusCodeStrng)) {//章鱼
                        PlatformBindResult = platform;
                        sucessBidLocalPrice.put(platform, (int) localPrice);
                        judgeBindResultOctopus(bindResultStr, sucessBidLocalPrice, new HashMap());
                        return;
                    } else if (TextUtils.equals(PlatformBindResult, Platform.MeiShuString)) {//美数
                        PlatformBindResult = platform;
                        sucessBidLocalPrice.put(platform, (int) localPrice);
                        judgeBindResultMeiShu(bindResultStr, sucessBidLocalPrice, new HashMap());
                        return;
                    } else if (TextUtils.equals(PlatformBindResult, Platform.AdGain)) {//AdGain
                        PlatformBindResult = platform;
                        sucessBidLocalPrice.put(platform, (int) localPrice);
                        judgeBindResultAdGin(bindResultStr, sucessBidLocalPrice, new HashMap());
                        return;
                    } else if (TextUtils.equals(PlatformBindResult, Platform.MaiMai)) {//MaiMai
                        PlatformBindResult = platform;
                        sucessBidLocalPrice.put(platform, (int) localPrice);
                        judgeBindResultMaiMai(bindResultStr, sucessBidLocalPrice, new HashMap());
                        return;
                    } else if (TextUtils.equals(PlatformBindResult, Platform.TencentString)) {//腾讯
                        PlatformBindResult = platform;
                        sucessBidLocalPrice.put(platform, (int) localPrice);
                        return;
                    } else if (TextUtils.equals(PlatformBindResult, Platform.KuaiShoString)) {//快手
                        PlatformBindResult = platform;
                        sucessBidLocalPrice.put(platform, (int) localPrice);
                        judgeBindResultKuaisho(bindResultStr, sucessBidLocalPrice, new HashMap());
                        return;
                    } else if (TextUtils.equals(PlatformBindResult, Platform.SigmobString)) {//SigmobString
                        PlatformBindResult = platform;
                        sucessBidLocalPrice.put(platform, (int) localPrice);
                        judgeBindResultSigmob(bindResultStr, sucessBidLocalPrice, new HashMap());
                        return;
                    } else if (TextUtils.equals(PlatformBindResult, Platform.TencentString + Platform.Render)) {//优量汇
                        PlatformBindResult = platform;
                        sucessBidLocalPrice.put(platform, (int) localPrice);
                        return;
                    } else if (TextUtils.equals(PlatformBindResult, Platform.KuaiShoString + Platform.Render)) {//快手
                        PlatformBindResult = platform;
                        sucessBidLocalPrice.put(platform, (int) localPrice);
                        judgeBindResultKuaishoRender(bindResultStr, sucessBidLocalPrice, new HashMap());
                        return;
                    } else if (TextUtils.equals(PlatformBindResult, Platform.AdGain + Platform.Render)) {//AdGain
                        PlatformBindResult = platform;
                        sucessBidLocalPrice.put(platform, (int) localPrice);
                        judgeBindResultAdGinRender(bindResultStr, sucessBidLocalPrice, new HashMap());
                        return;
                    } else if (TextUtils.equals(PlatformBindResult, Platform.MaiMai + Platform.Render)) {//MaiMai
                        PlatformBindResult = platform;
                        sucessBidLocalPrice.put(platform, (int) localPrice);
                        judgeBindResultMaiMaiRender(bindResultStr, sucessBidLocalPrice, new HashMap());
                        return;
                    } else if (TextUtils.equals(PlatformBindResult, Platform.MeiShuString + Platform.Render)) {//美数
                        PlatformBindResult = platform;
                        sucessBidLocalPrice.put(platform, (int) localPrice);
                        judgeBindResultMeiShuRender(bindResultStr, sucessBidLocalPrice, new HashMap());
                        return;
                    } else if (TextUtils.equals(PlatformBindResult, Platform.OctopusCodeStrng + Platform.Render)) {//章鱼
                        PlatformBindResult = platform;
                        sucessBidLocalPrice.put(platform, (int) localPrice);
                        judgeBindResultOctopusRender(bindResultStr, sucessBidLocalPrice, new HashMap<>());
                        return;
                    } else if (PlatformBindResult == Platform.Menta) {//MentaString
                        PlatformBindResult = platform;
                        sucessBidLocalPrice.put(platform, (int) localPrice);
                        judgeBindResultMenta(bindResultStr, sucessBidLocalPrice, new HashMap());
                        return;
                    } else if (TextUtils.equals(PlatformBindResult, Platform.Menta + Platform.Render)) {//Menta
                        PlatformBindResult = platform;
                        sucessBidLocalPrice.put(platform, (int) localPrice);
                        judgeBindResultMentaRender(bindResultStr, sucessBidLocalPrice, new HashMap<>());
                        return;
                    }
                }
            } catch (Exception ex) {
            }
        }
    }}
