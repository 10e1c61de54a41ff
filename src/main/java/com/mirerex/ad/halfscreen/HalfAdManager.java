/*
 * Runs bidding and waterfall loading for a half-screen ad slot across several ad SDKs and reports
 * each step to AdConfigLoader. initHalf resets the per-ad flags and hands the config to the
 * inherited strategyExecution, which calls the load methods below. Each loader copies hashMapLog
 * into its own report map and starts one SDK load. Its callbacks then either record the source in
 * the bidding sets and re-run judgeBind through the judgeBindStepNN wrappers, or, in normal mode,
 * name the source in PlatformBindResult and notify outListener. judgeBindResult() collects prices
 * into ecpmByPlatform, picks a winner and runner-up, and runs every per-source judge to send win
 * or loss notices; the judgeBindResult(double...) overloads let an outside price beat that winner,
 * and ShowHalf shows whichever source PlatformBindResult names.
 */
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
import android.os.Bundle;
import android.util.Log;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import java.util.Map;
import cn.vlion.ad.inland.base.adapter.VlionBidderSource;
import cn.vlion.ad.inland.base.adapter.VlionLossReason;
import com.sigmob.windad.WindAdBiddingLossReason;
import adgain.AdGainSplashListener;
import adgain.InterstitialAdCallback;
import com.adgain.sdk.api.AdError;
import com.mirerex.ad.kuaisho.InterstitialAdListener;
import com.kwad.sdk.api.KsInterstitialAd;
import com.mirerex.ad.kuaisho.NativeAdListener2;
import com.mirerex.ad.utils.ThreadUtils;
import com.kwad.sdk.api.KsNativeAd;
import com.ltmb.ltsdk.core.load.interstitial.LTInterstitialAd;
import callback.InterstitialCallback;
import com.meishu.sdk.core.ad.interstitial.InterstitialAd;
import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.wangmai.common.nativepot.NativeWMResponse;
import ad.callback.RecyclerAdLoadListener2;
import callback.MaiMaiAdListener;
import cn.vlion.ad.inland.base.natives.VlionNativeAdvert;
import cn.vlion.ad.inland.core.config.VlionAdError;
import callback.FullScreenAdCallback;
import callback.AdLoadCallback;
import callback.OctopusAdListener;
import callback.SigmobAdListener;
import com.octopus.ad.NativeAdResponse;
import com.sigmob.windad.WindAdError;

public class HalfAdManager extends BaseAdManager {
    /**
     * Tag for the Log.e calls in this class; most of them run only when Platform.isDebug is true.
     */
    public static String TAG = "HalfAdManager";
    /**
     * Lazily created singleton held by getInstance. It is a public field, so code that assigns it
     * directly goes around the synchronized check in getInstance.
     */
    public static HalfAdManager instance;
    /**
     * Receives load, show, click, close and error events for the caller. Every callback checks it
     * for null first, because it may never have been set and destroyAd sets it back to null.
     */
    public OutHalfScreenListenter outListener;
    // copy of the ecpm map taken before the self-render prices are added
    public HashMap<String, Integer> bidPriceMap;
    public HashMap tencentReportParams;
    public HashMap baiduReportParams;
    public HashMap kuaishoReportParams;
    public HashMap sigmobReportParams;
    /**
     * Base report map for the Octopus self-render feed load, built in loadOctopuCodeOpenRender and
     * tagged selfRender 1. judgeBindResultOctopusRender reads the same map for its loss price and
     * loss reports, so it holds whatever comportment the load callbacks last wrote.
     */
    public HashMap octopusReportParams;
    public HashMap meishuReportParams;
    /**
     * Base report map for the AdGain interstitial, rebuilt in each loadAdGain call. Callbacks
     * write their comportment into it and usually post a copy, so the last comportment stays in
     * the map. judgeBindResultAdGin reuses it for loss reports and passes it to
     * biddingFailurePrice.
     */
    public HashMap closeParams;
    public HashMap maimaiReportParams;
    /**
     * Set in loadMentaOpenRender to the very same map object as configParams. As a result, the
     * Menta self-render loss reports in judgeBindResultMentaRender carry every field the load
     * callbacks wrote into configParams, including a completion evalue if one was written.
     */
    public HashMap mentaReportParams;
    public HashMap liteReportParams;
    public HashMap kuaishoRenderReportParams;
    public HashMap meishuRenderReportParams;
    /**
     * Base report map for the AdGain self-render load started in loadAdGainOpenRender, tagged
     * selfRender 1. judgeBindResultAdGinRender also uses it for the loss price and its loss
     * reports.
     */
    public HashMap exposureParams;
    public HashMap maimaiRenderReportParams;
    public HashMap mentaRenderReportParams;
    public HashMap octopusRenderReportParams;
    public HashMap tencentRenderReportParams;
    public HashMap baiduRenderReportParams;
    /**
     * Prices of the sources that loaded in this bidding round. Keys are source names, and
     * self-render sources carry the Platform.Render suffix. The map is replaced in each
     * judgeBindResult() call and read by the judges as priceList or bidPrice.
     */
    public HashMap<String, Integer> ecpmByPlatform;
    /**
     * Set by the first show callback of any source and cleared only by initHalf. It makes show
     * reports once-only, is what isAdShow returns, and turns the judgeBindResult(double...)
     * overloads into no-ops.
     */
    public boolean exposureReported = false;
    /**
     * Set by the first close, skip or dismiss callback of any source that checks it, so onAdClosed
     * and the close report go out once per initHalf. The Lite loader does not check it.
     */
    public boolean closeReported = false;
    /**
     * Set after the first completion report of any source, so later completion callbacks from the
     * same or another source post nothing until initHalf clears it.
     */
    public boolean completeReported = false;
    public double adPrice = 0.0;
    /**
     * Context stored by the constructor, so the first caller's context for the singleton. The
     * judges pass it to AdConfigLoader.postInitReport, while the loaders use the context handed to
     * them.
     */
    public Context context;

    /**
     * Stores only the context. The report maps, bidding sets and winner fields are filled later by
     * the loaders and the inherited BaseAdManager code.
     */
    public HalfAdManager(Context context) {
        this.context = context;
    }

    // 初始化
    public void initHalf(Context context, AdAllConfig adAllConfig) {
        // Clears the once-only event flags so the next ad can report show, close and completion
        // again. isGrmolCSJ goes back to false, so the judges' loss reports in the coming round
        // use the auction winner's price rather than an outside price.
        closeReported = false;
        exposureReported = false;
        completeReported = false;
        isGrmolCSJ = false;
        // Only a null ad unit id is rejected; an empty one passes on to strategyExecution. The
        // error is sent before hashMapLog is touched and before any SDK call.
        if (adAllConfig.getAdUnitId() == null) {
            if (outListener != null) {
                outListener.onError(Platform.MissingParameter, Platform.MissingParameterTip);
            }
            return;
        }
        // Loading needs at least one SDK registered in SdkInitManager.initSDK. With none
        // registered, the caller gets notInitSDKCode and nothing is requested.
        if (SdkInitManager.initSDK.size() == 0) {
            if (outListener != null) {
                outListener.onError(Platform.notInitSDKCode, Platform.notInitSDK);
            }
            return;
        }

        // hashMapLog is the common part of every report. Each loader copies it into its own map
        // when the load starts, so these keys must be in place before strategyExecution begins
        // loading.
        hashMapLog.put("platformAdCode", adAllConfig.getAdUnitId());
        hashMapLog.put("adType", 5);

        hashMapLog.put("remaker", "半屏");
        // strategyExecution is inherited and drives the loaders below. Only errors raised by the
        // strategy itself come back through this callback, and they are forwarded to outListener
        // unchanged.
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
     * True from the first show callback of any source until the next initHalf. It is not cleared
     * when the ad closes.
     */
    public boolean isAdShow() {
        return exposureReported;
    }

    @Override
    public void judgeBindResult() {
        // Names of the sources taking part in bidding, one per binding type. A judge below acts
        // only if its own name is in this list, so a source missing from the slot's bindings is
        // never notified.
        List<String> listBid = slotObj.getBinding().stream().map(AdConfigResult.Binding::getType).collect(Collectors.toList());
        // A new map per round, so prices from an earlier round never take part. Each collector
        // adds its source only if the load is recorded in bindhaveLoadSucess or
        // openRenderLoadSucess and the SDK manager still holds the ad object.
        ecpmByPlatform = new HashMap<>();
        collectKuaiShoEcpm();
        ecpmSigmob();
        collectOctopusEcpm();
        ecpmMeishu();
        ecpmAdx();
        collectMaiMaiEcpm();
        collectMentaEcpm();
        collectLiteEcpm();
        // bidPriceMap is read later by the judges' loss reports as
        // bidPriceMap.get(PlatformBindResultLocal), the price the locally chosen source bid.
        bidPriceMap = new HashMap<>();
        bidPriceMap.putAll(ecpmByPlatform);
        // Self-render sources compete only when the slot's openRender is "1". Their names get the
        // Platform.Render suffix in both listBid and ecpmByPlatform, so a source that loaded both
        // an interstitial and a self-render ad bids under two keys.
        if (TextUtils.equals(slotObj.getOpenRender(), "1")) {
            listBid.addAll(slotObj.getSelfRenderBidObj().stream().map(bid -> bid.getType() + Platform.Render).collect(Collectors.toList()));
            ecpmSelfKuaisho();
            collectMeiShuRenderEcpm();
            collectAdGainRenderEcpm();
            ecpmSelfMaiMai();
            collectMentaRenderEcpm();
            ecpmSelfOctopus();
        }
        // The map from MathUtils.getTopTwoKeys is read through two keys. The judges take
        // MathUtils.firstvalue as the winning source and the entry under MathUtils.secondvalue as
        // the runner-up, whose price feeds each win notice.
        HashMap<Object, Object> hashMap = MathUtils.getTopTwoKeys(ecpmByPlatform);
        // PlatformBindResult can be rewritten later by the judgeBindResult(double...) overloads.
        // PlatformBindResultLocal keeps this round's pick, so loss reports can still tell whether
        // a source was the local winner and look up its price in bidPriceMap.
        PlatformBindResult = (String) hashMap.get(MathUtils.firstvalue);
        PlatformBindResultLocal = (String) hashMap.get(MathUtils.firstvalue);
        // Every judge runs, in this order. Each returns at once unless its name is in listBid and
        // its SDK object exists. The judge whose key equals PlatformBindResult sends a win notice
        // and calls onAdLoaded, and the others take their loss paths; if no judge matches, the
        // caller hears nothing from this round.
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

    /**
     * Settles the auction for the AdGain interstitial. On a win, the bid price may be copied to
     * ecpm, a win notice carries the second price, and outListener gets onAdLoaded. On a loss, a
     * loss notice goes to the SDK when AdGain has a price in priceList, and a loss report is
     * posted through AdConfigLoader.
     */
    @Override
    public void judgeBindResultAdGin(List<String> listBid, HashMap<String, Integer> priceList, HashMap<Object, Object> HashMapbId) {
        if (listBid.contains(Platform.AdGain) && (AdGainManager.getInstance().getInterstitialAd() != null)) {
            if ((Platform.AdGain).equals(PlatformBindResult)) {
                if (AdGainManager.getInstance().getInterstitialAd() != null) {
                    // Mfg "1" exposes the winning ad's own bid price to the caller through ecpm.
                    // extractDecimalFromString turns the SDK value into the string form that ecpm
                    // holds.
                    if (slotObj.getMfg().equals("1")) {
                        ecpm = StringToDecimalConverter.extractDecimalFromString(AdGainManager.getInstance().getInterstitialAd().getBidPrice());
                    }
                    try {
                        // Second price is the runner-up's price when HashMapbId names a runner-up
                        // that has an entry in priceList, and 0 otherwise. For example, a winner
                        // at 500 with a runner-up at 420 passes (500, 420) to getSucuressPrice,
                        // and a lone bidder passes (500, 0).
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
                        // The win notice sits in a try with an empty catch, so a failure there
                        // never stops the onAdLoaded call below it.
                        HashMap winInformation = new HashMap();
                        winInformation.put("highestLossPrice", secondPrice);
                        AdGainManager.getInstance().getInterstitialAd().sendWinNotification(winInformation);

                    } catch (Exception e) {
                    }

                    if (outListener != null)
                        outListener.onAdLoaded();
                }
            } else {
                // Nothing happens on a loss unless AdGain actually finished loading in this
                // bidding round.
                if (AdGainManager.getInstance().getInterstitialAd() != null && bindhaveLoadSucess.contains(Platform.AdGain)) {
                    try {
                        // In an override replay, priceList holds only the outside winner, so
                        // AdGain has no key here and this SDK loss notice is skipped; only the
                        // report below goes out.
                        if (priceList.containsKey(Platform.AdGain)) {
                            HashMap lossInformation = new HashMap();
                            lossInformation.put("winPrice", StringToDecimalConverter.biddingFailurePrice(priceList.get(PlatformBindResult), priceList.get(Platform.AdGain), slotObj, Platform.AdGain, closeParams));
                            lossInformation.put("thirdMediation", "其他");
                            AdGainManager.getInstance().getInterstitialAd().sendLossNotification(lossInformation);

                        }

                    } catch (Exception e) {
                    }
                    // Full loss report when AdGain was already reported lost, when no outside
                    // price has overridden the round, or when AdGain was the local winner.
                    // MODE_NINTH with localSoucePrice and winType marks an outside winner;
                    // MODE_EIGHTH with the winner's price marks an ordinary auction loss.
                    if (bindFaileList.contains(Platform.AdGain) || !isGrmolCSJ || TextUtils.equals(PlatformBindResultLocal, Platform.AdGain)) {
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
                        // Remembered so that a later pass, with isGrmolCSJ true, still takes this
                        // branch for AdGain and reports the outside price.
                        bindFaileList.add(Platform.AdGain);
                    } else {
                        // Reached only while isGrmolCSJ is true, for an AdGain ad that is neither
                        // already reported lost nor the local winner. It repeats an ordinary loss
                        // report priced at the local winner's bid. For example, if KuaiSho won
                        // locally at 500, evalue here is 500.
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

    /**
     * Same auction handling for the AdGain self-render ad, under the key AdGain + Render. The win
     * path calls onAdLoaded before it sends the win notice. The loss notice is sent whenever the
     * render key has a price, while the loss report also needs AdGain in openRenderLoadSucess.
     */
    @Override
    public void judgeBindResultAdGinRender(List<String> listBid, HashMap<String, Integer> priceList, HashMap<Object, Object> HashMapbId) {
        if (listBid.contains(Platform.AdGain + Platform.Render) && (AdGainManager.getInstance().getNativeAd() != null)) {
            if ((Platform.AdGain + Platform.Render).equals(PlatformBindResult)) {
                // slotObj and its Mfg are null-checked here, so a missing value only skips the
                // ecpm copy and does not stop the win path.
                if (slotObj != null && slotObj.getMfg() != null) {
                    if (slotObj.getMfg().equals("1")) {
                        ecpm = StringToDecimalConverter.extractDecimalFromString(AdGainManager.getInstance().getNativeAd().getPrice());
                    }
                }
                if (outListener != null) {
                    outListener.onAdLoaded();
                }
                try {
                    // Same second-price rule as the interstitial judge. For example, a render
                    // winner at 380 with a runner-up at 300 gives getSucuressPrice(380, 300, ...),
                    // which becomes highestLossPrice in the win map.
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
                // The outer try keeps any failure in the loss notice or the report from escaping
                // into the judges that judgeBindResult() calls after this one.
                try {
                    try {
                        if (priceList.containsKey(Platform.AdGain + Platform.Render)) {
                            HashMap lossInformation = new HashMap();
                            lossInformation.put("winPrice", StringToDecimalConverter.biddingFailurePrice(priceList.get(PlatformBindResult), priceList.get(Platform.AdGain + Platform.Render), slotObj, Platform.AdGain, exposureParams));
                            lossInformation.put("thirdMediation", "其他");
                            AdGainManager.getInstance().getNativeAd().sendLossNotification(lossInformation);

                        }

                    } catch (Exception e) {
                    }
                    // The report is gated on the self-render success set rather than
                    // bindhaveLoadSucess, because the self-render loader records its success in
                    // openRenderLoadSucess.
                    if (openRenderLoadSucess.contains(Platform.AdGain)) {
                        // Same three-way report rule as the interstitial judge, using the render
                        // key, exposureParams as the base map, and the render key in
                        // bindFaileList.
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
     * Adds the AdGain interstitial's bid price under Platform.AdGain, but only when the
     * interstitial loaded in bidding and AdGainManager still holds it.
     */
    private void ecpmAdx() {
        if (bindhaveLoadSucess.contains(Platform.AdGain) && AdGainManager.getInstance().getInterstitialAd() != null) {
            ecpmByPlatform.put(Platform.AdGain, AdGainManager.getInstance().getInterstitialAd().getBidPrice());
        }
    }

    /**
     * Adds the MeiShu interstitial price, read through
     * ParameterUtils.getMeiShuiInterstitialAdECPM, under Platform.MeiShuString.
     */
    private void ecpmMeishu() {
        if (bindhaveLoadSucess.contains(Platform.MeiShuString) && AdManager.getInstance().getInterstitialAd() != null) {
            ecpmByPlatform.put(Platform.MeiShuString, ParameterUtils.getMeiShuiInterstitialAdECPM(AdManager.getInstance().getInterstitialAd()));
        }
    }

    /**
     * Adds the KuaiSho native ad's ECPM under KuaiShoString + Render. It needs the native ad
     * recorded in openRenderLoadSucess and still held by KuaiShoInitManager.
     */
    private void ecpmSelfKuaisho() {
        if (openRenderLoadSucess.contains(Platform.KuaiShoString) && KuaiShoInitManager.getInstance().getNativeAd() != null
                && KuaiShoInitManager.getInstance().getNativeAd() != null) {
            ecpmByPlatform.put(Platform.KuaiShoString + Platform.Render, KuaiShoInitManager.getInstance().getNativeAd().getECPM());
        }
    }

    /**
     * Adds the MaiMai native ad's ECPM under MaiMai + Render, once the self-render load is
     * recorded in openRenderLoadSucess.
     */
    private void ecpmSelfMaiMai() {
        if (openRenderLoadSucess.contains(Platform.MaiMai) && WangmaiAdManager.getInstance().getNativePot() != null
                && WangmaiAdManager.getInstance().getNativePot() != null) {
            ecpmByPlatform.put(Platform.MaiMai + Platform.Render, WangmaiAdManager.getInstance().getNativePot().getECPM());
        }
    }

    /**
     * Adds the Sigmob interstitial price, read through ParameterUtils.getWindNewInterstitialAd,
     * under Platform.SigmobString.
     */
    private void ecpmSigmob() {
        if (bindhaveLoadSucess.contains(Platform.SigmobString) && SigmobInitManager.getInstance().getInterstitialAd() != null) {
            ecpmByPlatform.put(Platform.SigmobString, ParameterUtils.getWindNewInterstitialAd(SigmobInitManager.getInstance().getInterstitialAd()));
        }
    }

    /**
     * Adds the Octopus price read from getNativeAd() under OctopusCodeStrng + Render, when the
     * self-render load is recorded in openRenderLoadSucess.
     */
    private void ecpmSelfOctopus() {
        if (openRenderLoadSucess.contains(Platform.OctopusCodeStrng) && OctopusAdManager.getInstance().getNativeAd() != null) {
            ecpmByPlatform.put(Platform.OctopusCodeStrng + Platform.Render, OctopusAdManager.getInstance().getNativeAd().getPrice());
        }
    }

    /**
     * Lazy, synchronized singleton. The context passed on the first call is kept for the life of
     * the instance, and contexts passed on later calls are ignored.
     */
    public static synchronized HalfAdManager getInstance(Context context) {
        if (instance == null) {
            instance = new HalfAdManager(context);
        }
        return instance;
    }

    /**
     * Shows the ad of the source named by PlatformBindResult by delegating to that SDK's manager.
     * Call it after onAdLoaded; a value that matches no branch yields adNotloaded and nothing is
     * shown.
     */
    public void ShowHalf(Context context, AdAllConfig adAllConfig) {
        // When configLocal is set, its volume setting replaces the caller's before any show call.
        if (configLocal != null) {
            adAllConfig.setVolume(configLocal.isVolume());
        }
        // Plain source names are compared with ==, which matches by reference, while the
        // concatenated render names use TextUtils.equals. The Tencent and Baidu names fall into
        // this first branch, which shows nothing and reports no error.
        if (PlatformBindResult == Platform.TencentString
                || TextUtils.equals(PlatformBindResult, Platform.TencentString + Platform.Render) || TextUtils.equals(PlatformBindResult, Platform.BaiduString)) {
            // Tencent and Baidu ads are not shown from here

        } else if (PlatformBindResult == Platform.KuaiShoString) {
            // The KuaiSho interstitial and the KuaiSho render ad use different show methods,
            // chosen by the exact winning key.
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
            AdManager.getInstance().showNativeFeedAd(context, adAllConfig);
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
            // Lite is shown through AdLoaderManager, whose callbacks in loadLite reach the caller
            // on the UI thread.
            AdLoaderManager.getInstance().showInterstitialAd(context);
        } else {
            // Any value not matched above ends here with adNotloaded, and nothing is shown.
            if (outListener != null) {
                outListener.onError(Platform.adNotloaded, Platform.adNotloadedTip);
            }
        }
    }

    /**
     * Drops the listener first, so callbacks fired during teardown find no listener, then asks
     * each SDK manager to release its ads. All calls share one try, so an exception from one
     * manager skips the managers after it.
     */
    public void destroyAd() {
        try {
            if (outListener != null) {
                outListener = null;
            }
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



    /**
     * Each map holds the base report fields for one platform: clickParams for Kuaisho, kuaishouLog
     * for Kuaisho render, biddingMap for MeiShu, liteLog for Lite, cacheParams for MaiMai,
     * adGainRenderParams for MaiMai render. They must be set before a loss is handled, and they keep the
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
        // Settles the auction for the KuaiSho interstitial. On a win, setBidEcpm gets the winner's
        // price and the second price, ecpm may copy the ad's own ECPM, and onAdLoaded fires. On a
        // loss, an exposure-failed report carries the winner's price to the SDK, and a loss report
        // is posted with clickParams as the base.
        if (list.contains(Platform.KuaiShoString)&&KuaiShoInitManager.getInstance().getInterstitialAd()!=null) {
            if (Platform.KuaiShoString.equals(PlatformBindResult)) {
                if (KuaiShoInitManager.getInstance().getInterstitialAd() != null) {
                    try {
                        int highestLossPrice = 0;

                        // The runner-up's price is used only when the runner-up key exists and has
                        // an entry in bidPrice, and 0 otherwise. For example, a winner at 600 and
                        // a runner-up at 450 give getSucuressPrice(600, 450, ...), and a lone
                        // bidder gives (600, 0).
                        if (bidPriceSecond.containsKey(MathUtils.secondvalue) && bidPriceSecond.get(MathUtils.secondvalue) != null
                                && bidPrice.containsKey(bidPriceSecond.get(MathUtils.secondvalue))) {

                            highestLossPrice = StringToDecimalConverter.getSucuressPrice(bidPrice.get(PlatformBindResult), bidPrice.get(bidPriceSecond.get(MathUtils.secondvalue)), slotObj, Platform.KuaiShoString);

                        } else {
                            highestLossPrice = StringToDecimalConverter.getSucuressPrice(bidPrice.get(PlatformBindResult), 0, slotObj, Platform.KuaiShoString);
                        }

                        // setBidEcpm runs before the ecpm copy and both share one try. If
                        // setBidEcpm throws, ecpm is left as it was, but onAdLoaded below still
                        // runs.
                        KuaiShoInitManager.getInstance().getInterstitialAd().setBidEcpm(bidPrice.get(PlatformBindResult), highestLossPrice);

                        if (slotObj.getMfg().equals("1")) {
                            ecpm = StringToDecimalConverter.extractDecimalFromString(KuaiShoInitManager.getInstance().getInterstitialAd().getECPM());
                        }
                    } catch (Exception e) {

                    }
                    if (outListener != null) {
                        outListener.onAdLoaded();
                    }


                }

            } else {
                // The SDK report needs a KuaiSho price in bidPrice. The main auction has one
                // whenever KuaiSho loaded in bidding, but the override price maps never do.
                if (bidPrice.containsKey(Platform.KuaiShoString)) {
                    AdExposureFailedReason adExposureFailedReason = new AdExposureFailedReason();
                    // biddingFailurePrice derives the price shown to the loser from the winner's
                    // and KuaiSho's prices, the slot config and clickParams. The other reason
                    // fields are fixed values passed as they stand.
                    adExposureFailedReason.setWinEcpm(StringToDecimalConverter.biddingFailurePrice(bidPrice.get(PlatformBindResult), bidPrice.get(Platform.KuaiShoString), slotObj, Platform.KuaiShoString, clickParams));//赢家出价
                    adExposureFailedReason.setAdnMaterialType(7);
                    adExposureFailedReason.setAdnName("other");
                    adExposureFailedReason.setAdnType(2);
                    KuaiShoInitManager.getInstance().getInterstitialAd().reportAdExposureFailed(2, adExposureFailedReason);
                }
                // Loss reports are posted only for a KuaiSho interstitial that loaded in this
                // bidding round.
                if (bindhaveLoadSucess.contains(Platform.KuaiShoString)) {
                    // This is the negation of the AdGain rule. The local-winner-price report
                    // applies only when KuaiSho is not yet reported lost, an outside price has
                    // overridden the round, and KuaiSho was not the local winner. Every other case
                    // takes the full report below and marks KuaiSho in bindFaileList.
                    if (!bindFaileList.contains(Platform.KuaiShoString) && isGrmolCSJ
                            && !TextUtils.equals(PlatformBindResultLocal, Platform.KuaiShoString)) {
                        if (bidPriceMap.containsKey(PlatformBindResultLocal)) {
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
                            // With an outside winner, the raw localSoucePrice double and the
                            // winner's code winType go into the report. Otherwise evalue is the
                            // auction winner's integer price, when the map has one.
                            initMap.put("evalue", localSoucePrice);
                            initMap.put("adnWinCode", winType);
                        } else {
                            if (bidPrice.containsKey(PlatformBindResult)) {
                                initMap.put("evalue", bidPrice.get(PlatformBindResult));
                            }
                        }
                        AdConfigLoader.postInitReport(initMap, context);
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
        // Auction handling for the KuaiSho native self-render ad, under KuaiShoString + Render,
        // with kuaishouLog as the report base. A win sets the bid ECPM and fires onAdLoaded. A
        // loss reports an exposure failure to the SDK and, when the native ad loaded, posts a loss
        // report.
        if (list.contains(Platform.KuaiShoString + Platform.Render)&&KuaiShoInitManager.getInstance().getNativeAd()!=null) {
            if ((Platform.KuaiShoString + Platform.Render).equals(PlatformBindResult)||KuaiShoInitManager.getInstance().getNativeAd()==null) {


                if (KuaiShoInitManager.getInstance().getNativeAd() != null) {
                    try {
                        // ecpm is copied before the second price is worked out, so a failure in
                        // setBidEcpm further down still leaves ecpm set.
                        if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")){
                            ecpm =StringToDecimalConverter.extractDecimalFromString(KuaiShoInitManager.getInstance().getNativeAd().getECPM());
                        }
                        // Second price follows the same rule as the interstitial judge. For
                        // example, a render winner at 520 and a runner-up at 510 give
                        // setBidEcpm(520, getSucuressPrice(520, 510, ...)).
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

                    // onAdLoaded sits outside the try, so the caller is told even if the bid-ECPM
                    // calls fail.
                    if (outListener != null) {
                        //要把广告显示出来
                        outListener.onAdLoaded();
                    }
                    if (Platform.isDebug) {
                        Log.e(TAG, "judgeBindResult     快手 竞价成功");
                    }
                }

            } else {
                // The whole loss path shares one try with an empty catch, so an exception in the
                // SDK report also skips the loss report below it.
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
                    // Same rule as the interstitial judge, keyed by the render name, with
                    // kuaishouLog as the base map.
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
        // Auction handling for the MeiShu interstitial. A win sends expectCostPrice (the winner's
        // price) and highestLossPrice (the second price) in one map. A loss sends adnId, winPrice
        // and a lossReason, then posts a loss report built from biddingMap.
        if (list.contains(Platform.MeiShuString)&&AdManager.getInstance().getInterstitialAd()!=null) {
            if (Platform.MeiShuString.equals(PlatformBindResult)) {
                if (AdManager.getInstance().getInterstitialAd() != null) {
                    try {
                        // ecpm reads the price carried in the ad's data object. The auction itself
                        // used the value from getMeiShuiInterstitialAdECPM.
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

                        // Example: a winner at 700 and a runner-up at 520 give info
                        // {expectCostPrice: 700, highestLossPrice: getSucuressPrice(700, 520,
                        // ...)}.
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
                    // A loss notice needs a MeiShu price in bidPrice. lossReason is 1 when MeiShu
                    // loaded in bidding and 10001 otherwise; both codes are passed to the SDK as
                    // they stand.
                    if (bidPrice.containsKey(Platform.MeiShuString)) {
                        Map<String, Object> info = new HashMap<>();
                        info.put("adnId", "2");
                        info.put("winPrice", StringToDecimalConverter.biddingFailurePrice(bidPrice.get(PlatformBindResult), bidPrice.get(Platform.MeiShuString), slotObj, Platform.MeiShuString, biddingMap));
                        if (bindhaveLoadSucess.contains(Platform.MeiShuString)) {
                            info.put("lossReason", 1);
                        } else {
                            info.put("lossReason", 10001);
                        }
                        AdManager.getInstance().getInterstitialAd().sendLossNotification(info);

                    }
                    // Same rule as the other interstitial judges. The local-winner-price report
                    // applies only in an overridden round where MeiShu is neither already reported
                    // lost nor the local winner; otherwise the full report is posted and MeiShu is
                    // added to bindFaileList.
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
        // Auction handling for the Lite interstitial, which gets no win or loss notice: a win only
        // sets ecpm and fires onAdLoaded, and a loss only posts a report built from liteLog.
        // Unlike most judges here, it carries no @Override.
        if (list.contains(Platform.Lite) && AdLoaderManager.getInstance().getInterstitialAd()!=null) {

            if (Platform.Lite.equals(PlatformBindResult)) {
                //媒体从广告里取价格的值，传递给平台
                if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")){
                    // getEcpm is cast to int before the string concatenation, so the fraction is
                    // dropped; for example, 123.9 becomes "123".
                    ecpm = (int) AdLoaderManager.getInstance().getInterstitialAd().getEcpm()+"";
                }
                if (outListener != null) {
                    //要把广告显示出来
                    outListener.onAdLoaded();
                }


            } else {
                try {
                    // Reports are posted only for a Lite ad that loaded in bidding. A single try
                    // with an empty catch covers both kinds of report.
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
                            // With an outside winner, evalue is ParameterUtils.getStringEcpm of
                            // localSoucePrice truncated to int. The AdGain and KuaiSho judges pass
                            // the raw double instead.
                            if (isGrmolCSJ) {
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
        // Auction handling for the MaiMai native self-render ad, under MaiMai + Render, with
        // adGainRenderParams as its report base. This SDK gets no loss notice; a loss only posts
        // reports.
        if (list.contains(Platform.MaiMai + Platform.Render)&&WangmaiAdManager.getInstance().getNativePot()!=null) {

            if ((Platform.MaiMai + Platform.Render).equals(PlatformBindResult)) {
                //媒体从广告里取价格的值，传递给平台
                if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                    ecpm = StringToDecimalConverter.extractDecimalFromString(WangmaiAdManager.getInstance().getNativePot().getECPM());
                }

                // The win notice sits inside the listener check, so it is sent only when
                // outListener is set, and it carries an empty Bundle.
                if (outListener != null) {
                    //要把广告显示出来
                    outListener.onAdLoaded();
                    Bundle bundle = new Bundle();
                    WangmaiAdManager.getInstance().getNativePot().sendWinNotificationWithInfo(bundle);


                }


            } else {
                try {
                    if (Platform.isDebug) {
                        Log.e(TAG, "maimai   竞价失败");
                    }
                    // Reports are gated on the self-render success set. With an outside winner,
                    // evalue is getStringEcpm of the truncated localSoucePrice, as in the Lite
                    // judge.
                    if (openRenderLoadSucess.contains(Platform.MaiMai)) {
                        if (!bindFaileList.contains(Platform.MaiMai + Platform.Render) && isGrmolCSJ
                                && !TextUtils.equals(PlatformBindResultLocal, Platform.MaiMai + Platform.Render)) {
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
        // Auction handling for the MaiMai interstitial. A win copies the ECPM when Mfg is "1",
        // sends a win notice with an empty Bundle, and fires onAdLoaded. Both SDK calls share one
        // try, so a failure there still lets onAdLoaded run.
        if (list.contains(Platform.MaiMai)&&WangmaiAdManager.getInstance().getInterstitial()!=null) {
            if (Platform.MaiMai.equals(PlatformBindResult)) {
                if (WangmaiAdManager.getInstance().getInterstitial() != null) {
                    //媒体从广告里取价格的值，传递给平台
                    try {
                        if (slotObj.getMfg().equals("1")) {
                            ecpm = StringToDecimalConverter.extractDecimalFromString(WangmaiAdManager.getInstance().getInterstitial().getECPM());
                        }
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
                // built from cacheParams.
                if (WangmaiAdManager.getInstance().getInterstitial() != null) {
                    if (Platform.isDebug) {
                        Log.e(TAG, "AdGain   竞价失败");
                    }
                    // Loss reports are posted only for a MaiMai interstitial that loaded in
                    // bidding. The report rule and the bindFaileList marking match the other
                    // interstitial judges, with cacheParams as the base.
                    if (bindhaveLoadSucess.contains(Platform.MaiMai)) {
                        if (!bindFaileList.contains(Platform.MaiMai) && isGrmolCSJ
                                && !TextUtils.equals(PlatformBindResultLocal, Platform.MaiMai)) {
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


  /*
   * 美数自渲染竞价处理
   */
  @Override
  public void judgeBindResultMeiShuRender(
      List<String> bindList, HashMap<String, Integer> priceList, HashMap<Object, Object> inforsec) {
    // Auction handling for the MeiShu self-render ad, under MeiShuString + Render. The loss path
    // comes first here: a loss notice whose lossReason depends on openRenderLoadSucess, then a
    // report built from completeParams. The win path sends expectCostPrice and highestLossPrice
    // and fires onAdLoaded.
    if (bindList.contains(Platform.MeiShuString + Platform.Render)
        && AdManager.getInstance().getNativeAd() != null) {
      if (!(Platform.MeiShuString + Platform.Render).equals(PlatformBindResult)
          && (AdManager.getInstance().getNativeAd() != null)) {
        // 其它联盟竞价成功
        try {

          if (priceList.containsKey(Platform.MeiShuString + Platform.Render)) {
            Map<String, Object> biddingInfo = new HashMap<>();
            biddingInfo.put("adnId", "2"); // 竞胜的adnId
            biddingInfo.put(
                "winPrice",
                StringToDecimalConverter.biddingFailurePrice(
                    priceList.get(PlatformBindResult),
                    priceList.get(Platform.MeiShuString + Platform.Render),
                    slotObj,
                    Platform.MeiShuString,
                    completeParams)); // 竞胜的adnId对应的价格
            // lossReason is 1 when the native ad reported load and 10001 when it did not; the rest
            // of the map is the same in both branches.
            if (openRenderLoadSucess.contains(Platform.MeiShuString)) {
              biddingInfo.put("lossReason", 1);
              AdManager.getInstance().getNativeAd().sendLossNotification(biddingInfo);
            } else {
              biddingInfo.put("lossReason", 10001);
              AdManager.getInstance().getNativeAd().sendLossNotification(biddingInfo);
            }
          }
          if (Platform.isDebug) Log.e(TAG, "judgeBindResult     美数 竞价失败");
          if (openRenderLoadSucess.contains(Platform.MeiShuString)) {

            // Full report, with MODE_NINTH or MODE_EIGHTH, when the ad was already reported lost,
            // the round was not overridden, or it was the local winner. Otherwise the local
            // winner's bidPriceMap price is posted under MODE_EIGHTH.
            if (bindFaileList.contains(Platform.MeiShuString + Platform.Render)
                || !isGrmolCSJ
                || TextUtils.equals(PlatformBindResultLocal, Platform.MeiShuString + Platform.Render)) {
              completeParams.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
              HashMap map = new HashMap();
              map.putAll(completeParams);
              if (isGrmolCSJ) {
                map.put("evalue", localSoucePrice);
                map.put("adnWinCode", winType);
              } else {
                if (priceList.containsKey(PlatformBindResult)) {
                  map.put("evalue", priceList.get(PlatformBindResult));
                }
              }
              AdConfigLoader.postInitReport(map, context);
              bindFaileList.add(Platform.MeiShuString + Platform.Render);
            } else {
              if (bidPriceMap.containsKey(PlatformBindResultLocal)) {
                completeParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                HashMap map = new HashMap();
                map.putAll(completeParams);
                map.put("evalue", bidPriceMap.get(PlatformBindResultLocal));
                AdConfigLoader.postInitReport(map, context);
              }
            }
          }
        } catch (Exception ignored) {
        }
      } else {
        try {

          // ecpmFaile holds the win notice's second price despite its name. For example, a winner
          // at 300 with no runner-up gives getSucuressPrice(300, 0, ...).
          int ecpmFaile;
          if (inforsec.containsKey(MathUtils.secondvalue)
              && inforsec.get(MathUtils.secondvalue) != null
              && priceList.containsKey(inforsec.get(MathUtils.secondvalue))) {
            ecpmFaile =
                StringToDecimalConverter.getSucuressPrice(
                    priceList.get(PlatformBindResult),
                    priceList.get(inforsec.get(MathUtils.secondvalue)),
                    slotObj,
                    Platform.MeiShuString);
          } else {
            ecpmFaile =
                StringToDecimalConverter.getSucuressPrice(
                    priceList.get(PlatformBindResult), 0, slotObj, Platform.MeiShuString);
          }

          Map<String, Object> biddingInfo = new HashMap<>();
          biddingInfo.put("expectCostPrice", priceList.get(PlatformBindResult));
          biddingInfo.put("highestLossPrice", ecpmFaile);
          AdManager.getInstance().getNativeAd().sendWinNotification(biddingInfo);
        } catch (Exception ignored) {
        }
        // 传给外部ECPM展示
        if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
          // The ECPM is read after the win notice, through getMeiShuiRecyclerAdDatadECPM, and only
          // when the slot's Mfg is "1".
          ecpm =
              StringToDecimalConverter.extractDecimalFromString(
                  ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd()));
        }
        // 抛出去广告加载状态  外部在渲染广告
        if (outListener != null) {
          outListener.onAdLoaded();
        }
        if (Platform.isDebug) Log.e(TAG, "judgeBindResult     美数 竞价成功");
      }
    }
  }

  /*
   * Menta竞价处理
   */
  @Override
  public void judgeBindResultMenta(
      List<String> bindList,
      HashMap<String, Integer> priceList,
      HashMap<Object, Object> inforsec) {
    // Auction handling for the Menta interstitial, gated on VlionAdManager.interstitialAd(). A
    // loss sends notifyWinPriceFailure with a derived price and then posts a report via
    // mentaParams. A win sets ecpm from mentaPrice, notifies the second price and fires
    // onAdLoaded.
    if (bindList.contains(Platform.Menta) && VlionAdManager.getInstance().interstitialAd() != null) {
      if (!Platform.Menta.equals(PlatformBindResult)) {
        try {
          // Nothing at all happens on a loss, not even the SDK notice, unless Menta loaded in
          // bidding.
          if (bindhaveLoadSucess.contains(Platform.Menta)) {
            if (priceList.containsKey(Platform.Menta)) {
              try {
                // The failure notice sits in its own try, so an exception there does not skip the
                // loss report that follows.
                int ecpmFaile =
                    StringToDecimalConverter.biddingFailurePrice(
                        priceList.get(PlatformBindResult),
                        priceList.get(Platform.Menta),
                        slotObj,
                        Platform.Menta,
                        mentaParams);
                VlionAdManager.getInstance()
                    .interstitialAd()
                    .notifyWinPriceFailure(
                        ecpmFaile, VlionBidderSource.OtherReason, VlionLossReason.BidFailure);

              } catch (Exception ignored) {
              }
            }

            if (bindFaileList.contains(Platform.Menta)
                || !isGrmolCSJ
                || TextUtils.equals(PlatformBindResultLocal, Platform.Menta)) {
              mentaParams.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
              HashMap map = new HashMap();
              map.putAll(mentaParams);
              // With an outside winner, evalue goes through getStringEcpm after truncation; for
              // example, a localSoucePrice of 812.6 is passed as 812.
              if (isGrmolCSJ) {
                map.put("evalue", ParameterUtils.getStringEcpm((int) localSoucePrice));
                map.put("adnWinCode", winType);
              } else {
                if (priceList.containsKey(PlatformBindResult)) {
                  map.put("evalue", priceList.get(PlatformBindResult));
                }
              }
              AdConfigLoader.postInitReport(map, context);
              bindFaileList.add(Platform.Menta);

            } else {
              if (bidPriceMap.containsKey(PlatformBindResultLocal)) {
                mentaParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                HashMap map = new HashMap();
                map.putAll(mentaParams);
                map.put("evalue", bidPriceMap.get(PlatformBindResultLocal));
                AdConfigLoader.postInitReport(map, context);
              }
            }

            if (Platform.isDebug) Log.e(TAG, "menta   竞价失败");
          }
        } catch (Exception ignored) {
        }

      } else {
        try {
          // 传给外部ECPM展示
          if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {

            // mentaPrice is the double stored by loadMenta's onLoadSuccess, so ecpm reads like
            // "12.5" here rather than being parsed from an SDK string.
            ecpm = String.valueOf(mentaPrice);
          }
          int ecpmFaile ;
          // For example, a winner at 410 and a runner-up at 380 send
          // notifyWinPrice(getSucuressPrice(410, 380, ...)); with no priced runner-up, the second
          // argument is 0.
          if (inforsec.containsKey(MathUtils.secondvalue)
              && inforsec.get(MathUtils.secondvalue) != null
              && priceList.containsKey(inforsec.get(MathUtils.secondvalue))) {
            ecpmFaile =
                StringToDecimalConverter.getSucuressPrice(
                    priceList.get(PlatformBindResult),
                    priceList.get(inforsec.get(MathUtils.secondvalue)),
                    slotObj,
                    Platform.Menta);
          } else {
            ecpmFaile =
                StringToDecimalConverter.getSucuressPrice(
                    priceList.get(PlatformBindResult), 0, slotObj, Platform.Menta);
          }
          // 上报竞胜价格
          VlionAdManager.getInstance()
              .interstitialAd()
              .notifyWinPrice(ecpmFaile, VlionBidderSource.OtherReason);
        } catch (Exception ignored) {
          // If computing or sending the second price fails, a win notice priced 0.0 is still sent,
          // so the SDK gets a win notice either way.
          VlionAdManager.getInstance().interstitialAd().notifyWinPrice(0.0, VlionBidderSource.OtherReason);
        }
        if (outListener != null) {
          outListener.onAdLoaded();
        }

      }
    }
  }

  /*
   * 章鱼判断
   */
  @Override
  public void judgeBindResultOctopus(
      List<String> bindList, HashMap<String, Integer> priceList, HashMap<Object, Object> inforsec) {
    // Auction handling for the Octopus full-screen ad. A loss sends sendLossNotice with a derived
    // price, the reason code "1002" when Octopus loaded in bidding or "1005" when it did not, and
    // "OTHER". A win sends sendWinNotice with the second price.
    if (bindList.contains(Platform.OctopusCodeStrng)
        && OctopusAdManager.getInstance().getFullScreenVideoAd() != null) {
      if (!Platform.OctopusCodeStrng.equals(PlatformBindResult)) {
        if ((OctopusAdManager.getInstance().getFullScreenVideoAd() != null)) {

          // The SDK notice runs whenever Octopus has a price, ahead of the load check that guards
          // the report below. No part of this loss path is inside a try.
          if (priceList.containsKey(Platform.OctopusCodeStrng)) {
            if (bindhaveLoadSucess.contains(Platform.OctopusCodeStrng)) {
              OctopusAdManager.getInstance()
                  .getFullScreenVideoAd()
                  .sendLossNotice(
                      StringToDecimalConverter.biddingFailurePrice(
                          priceList.get(PlatformBindResult),
                          priceList.get(Platform.OctopusCodeStrng),
                          slotObj,
                          Platform.OctopusCodeStrng,octopusParams),
                      "1002",
                      "OTHER");
            } else {
              OctopusAdManager.getInstance()
                  .getFullScreenVideoAd()
                  .sendLossNotice(
                      StringToDecimalConverter.biddingFailurePrice(
                          priceList.get(PlatformBindResult),
                          priceList.get(Platform.OctopusCodeStrng),
                          slotObj,
                          Platform.OctopusCodeStrng,octopusParams),
                      "1005",
                      "OTHER");
            }
          }
          // 竞价失败上报
          if (bindhaveLoadSucess.contains(Platform.OctopusCodeStrng)) {
            // Same report rule and bindFaileList marking as the other judges, with octopusParams
            // as the base.
            if (bindFaileList.contains(Platform.OctopusCodeStrng)
                || !isGrmolCSJ
                || TextUtils.equals(PlatformBindResultLocal, Platform.OctopusCodeStrng)) {
              octopusParams.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
              HashMap map = new HashMap();
              map.putAll(octopusParams);
              if (isGrmolCSJ) {
                map.put("evalue", localSoucePrice);
                map.put("adnWinCode", winType);
              } else {
                if (priceList.containsKey(PlatformBindResult)) {
                  map.put("evalue", priceList.get(PlatformBindResult));
                }
              }
              AdConfigLoader.postInitReport(map, context);
              bindFaileList.add(Platform.OctopusCodeStrng);
            } else {
              if (bidPriceMap.containsKey(PlatformBindResultLocal)) {
                octopusParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                HashMap map = new HashMap();
                map.putAll(octopusParams);
                map.put("evalue", bidPriceMap.get(PlatformBindResultLocal));
                AdConfigLoader.postInitReport(map, context);
              }
            }
          }
        }
      } else {
        if ((OctopusAdManager.getInstance().getFullScreenVideoAd() != null)) {
          // 竞价成功
          try {
            int ecpmFaile;
            // For example, a winner at 650 and a runner-up at 600 send
            // sendWinNotice(getSucuressPrice(650, 600, ...)).
            if (inforsec.containsKey(MathUtils.secondvalue)
                && inforsec.get(MathUtils.secondvalue) != null
                && priceList.containsKey(inforsec.get(MathUtils.secondvalue))) {
              ecpmFaile =
                  StringToDecimalConverter.getSucuressPrice(
                      priceList.get(PlatformBindResult),
                      priceList.get(inforsec.get(MathUtils.secondvalue)),
                      slotObj,
                      Platform.OctopusCodeStrng);
            } else {
              ecpmFaile =
                  StringToDecimalConverter.getSucuressPrice(
                      priceList.get(PlatformBindResult), 0, slotObj, Platform.OctopusCodeStrng);
            }

            // The win notice goes out before the ecpm copy and both share one try, so a failed
            // notice leaves ecpm unchanged, but onAdLoaded still fires.
            OctopusAdManager.getInstance().getFullScreenVideoAd().sendWinNotice(ecpmFaile);
            // 传给外部ECPM展示
            if (slotObj.getMfg().equals("1")) {
              ecpm =
                  StringToDecimalConverter.extractDecimalFromString(
                      OctopusAdManager.getInstance().getFullScreenVideoAd().getPrice());
            }

          } catch (Exception ignored) {
          }
          // 抛出去广告加载状态  外部在渲染广告
          if (outListener != null) {
            outListener.onAdLoaded();
          }
        }
      }
    }
  }

  /*
   * sigmob竞价
   */
  @Override
  public void judgeBindResultSigmob(
      List<String> bindList, HashMap<String, Integer> priceList, HashMap<Object, Object> inforsec) {
    // Auction handling for Sigmob, reading the ad through SigmobInitManager.getAd(). The loss map
    // carries AUCTION_PRICE, CURRENCY "CNY", ADN_ID "10001" and a LOSS_REASON. The win map carries
    // AUCTION_PRICE (the winner's price) and HIGHEST_LOSS_PRICE (the second price).
    if (bindList.contains(Platform.SigmobString)
        && SigmobInitManager.getInstance()
            .getAd()
            != null) {
      if (!Platform.SigmobString.equals(PlatformBindResult)) {
        if ((SigmobInitManager.getInstance()
                .getAd()
            != null)) {

          if (priceList.containsKey(Platform.SigmobString)) {
            Map<String, Object> biddingInfo = new HashMap<>();

            biddingInfo.put(
                "AUCTION_PRICE",
                StringToDecimalConverter.biddingFailurePrice(
                    priceList.get(PlatformBindResult),
                    priceList.get(Platform.SigmobString),
                    slotObj,
                    Platform.SigmobString,loadParams));
            biddingInfo.put("CURRENCY", "CNY");
            biddingInfo.put("ADN_ID", "10001");
            // LOSS_REASON depends on load state: the low-price reason's code when Sigmob loaded in
            // bidding, and the return-timeout reason otherwise.
            if (bindhaveLoadSucess.contains(Platform.SigmobString))
              biddingInfo.put(
                  "LOSS_REASON", WindAdBiddingLossReason.LOSS_REASON_LOW_PRICE.getCode());
            else {
              biddingInfo.put(
                  "LOSS_REASON", WindAdBiddingLossReason.LOSS_REASON_RETURN_TIMEOUT);
            }
            SigmobInitManager.getInstance()
                .getAd()
                .sendLossNotificationWithInfo(biddingInfo);
          }
          // 竞价失败上报
          if (bindhaveLoadSucess.contains(Platform.SigmobString)) {
            // Same report rule and bindFaileList marking as the other judges, with loadParams as
            // the base.
            if (bindFaileList.contains(Platform.SigmobString)
                || !isGrmolCSJ
                || TextUtils.equals(PlatformBindResultLocal, Platform.SigmobString)) {
              loadParams.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
              HashMap map = new HashMap();
              map.putAll(loadParams);
              if (isGrmolCSJ) {
                map.put("evalue", localSoucePrice);
                map.put("adnWinCode", winType);
              } else {
                if (priceList.containsKey(PlatformBindResult)) {
                  map.put("evalue", priceList.get(PlatformBindResult));
                }
              }
              AdConfigLoader.postInitReport(map, context);
              bindFaileList.add(Platform.SigmobString);
            } else {
              if (bidPriceMap.containsKey(PlatformBindResultLocal)) {
                loadParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                HashMap map = new HashMap();
                map.putAll(loadParams);
                map.put("evalue", bidPriceMap.get(PlatformBindResultLocal));
                AdConfigLoader.postInitReport(map, context);
              }
            }
          }
        }
      } else {
        if ((SigmobInitManager.getInstance()
                .getAd()
            != null)) {

          // 竞价成功
          try {
            // With Mfg "1", getEcpm() is parsed with Integer.parseInt inside its own try. A null
            // or non-numeric value leaves ecpm unchanged and does not stop the win notice.
            if (slotObj.getMfg().equals("1")) {
              try {
                ecpm =
                    StringToDecimalConverter.extractDecimalFromString(
                        Integer.parseInt(
                            SigmobInitManager.getInstance()
                                .getAd()
                                .getEcpm()));
              } catch (Exception ignored) {
              }
            }
            int ecpmFaile;
            if (inforsec.containsKey(MathUtils.secondvalue)
                && inforsec.get(MathUtils.secondvalue) != null
                && priceList.containsKey(inforsec.get(MathUtils.secondvalue))) {
              ecpmFaile =
                  StringToDecimalConverter.getSucuressPrice(
                      priceList.get(PlatformBindResult),
                      priceList.get(inforsec.get(MathUtils.secondvalue)),
                      slotObj,
                      Platform.SigmobString);
            } else {
              ecpmFaile =
                  StringToDecimalConverter.getSucuressPrice(
                      priceList.get(PlatformBindResult), 0, slotObj, Platform.SigmobString);
            }
            // Example: a winner at 480 and a runner-up at 300 give {AUCTION_PRICE: 480,
            // HIGHEST_LOSS_PRICE: getSucuressPrice(480, 300, ...)}.
            Map<String, Object> biddingInfo = new HashMap<>();
            biddingInfo.put("AUCTION_PRICE", priceList.get(PlatformBindResult));
            biddingInfo.put("HIGHEST_LOSS_PRICE", ecpmFaile);

            SigmobInitManager.getInstance()
                .getAd()
                .sendWinNotificationWithInfo(biddingInfo);
          } catch (Exception ignored) {
          }
          // 抛出去广告加载状态  外部在渲染广告
          if (outListener != null) {
            // onAdLoaded sits outside the try, so the caller is told of the win even if the win
            // notice fails.
            outListener.onAdLoaded();
          }
        }
      }
    }
  }
  /**
   * Base report map for the Menta interstitial, rebuilt in loadMenta and reused by
   * judgeBindResultMenta for its loss price and reports.
   */
  public HashMap mentaParams;
  /**
   * Base report map for the Octopus full-screen ad, rebuilt in loadOctopuCode and reused by
   * judgeBindResultOctopus.
   */
  public HashMap octopusParams;
  /**
   * Base report map for the Sigmob interstitial, rebuilt in loadSigmob and reused by
   * judgeBindResultSigmob.
   */
  public HashMap loadParams;
  /**
   * Base report map for the MeiShu self-render feed ad, rebuilt in loadMeiShuOpenRender and reused
   * by judgeBindResultMeiShuRender.
   */
  public HashMap completeParams;

  /**
   * Last price from the Menta interstitial's onLoadSuccess. collectMentaEcpm truncates it to int
   * for the auction, and judgeBindResultMenta turns it into ecpm. initHalf does not reset it.
   */
  public double mentaPrice = 0.0;

    public HashMap<String, Integer> ecpmMap;
    public HashMap requestParams;
    public HashMap showParams;
    public HashMap renderParams;
    public HashMap bidParams;
    public HashMap fallbackParams;
    public HashMap openRenderParams;
    public HashMap selfRenderParams;
    public HashMap<String, Integer> bindEcpmMap;
    public double bidPrice = 0.0;

    /**
     * Loads the AdGain interstitial and wires its callbacks to reporting and to the bidding or
     * normal flow. In bidding mode, a load result records AdGain in bindhaveLoadSucess or
     * bindhaveLoadError and re-runs judgeBind. In normal mode, success names AdGain in
     * PlatformBindResult, and failure hands over to Normal.
     */
    @Override
    public void loadAdGain(final AdConfigResult.Binding item, final AdConfigResult result, final Context mContext, final AdAllConfig adAllConfig) {
        // A fresh closeParams for each load: hashMapLog's shared fields plus this binding's
        // upstream code, ad code and type, so every AdGain report carries them.
        closeParams = new HashMap();
        closeParams.putAll(hashMapLog);
        closeParams.put("upstreamCode", ParameterUtils.getUpstreamCode(result, Platform.AdGain));
        closeParams.put("upstreamAdCode", item.getKey());
        closeParams.put("upstreamType", Platform.AdGain);
        AdGainManager.getInstance().loadInterstitialAd(mContext, adAllConfig, new InterstitialAdCallback() {
            @Override
            public void onError(int errorCode, String msg) {
                // A general SDK error goes to the caller only; unlike the load-error callback, it
                // posts no report and does not touch the bidding sets.
                if (outListener != null) {
                    outListener.onError(errorCode, msg);
                }
            }

            @Override
            public void onInterstitialAdClick() {
                if (outListener != null) {
                    outListener.onAdClicked();
                }
                // Click reports are not made once-only: every click posts one. evalue is the
                // interstitial's current bid price, passed through getStringEcpm.
                closeParams.put("comportment", AdConfigLoader.click);
                HashMap map = new HashMap<>();
                map.putAll(closeParams);
                map.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getInterstitialAd().getBidPrice()));
                AdConfigLoader.postInitReport(map, mContext);
                if (Platform.isDebug) {
                    Log.e(TAG, "mapAdgain   onInterstitialAdClick");
                }
            }

            @Override
            public void onInterstitialAdClosed() {
                if (Platform.isDebug) {
                    Log.e(TAG, "mapAdgain   onInterstitialAdClosed");
                }
                // closeReported is shared by all sources, so whichever close callback fires first
                // after initHalf is the only one reported.
                if (!closeReported) {
                    closeReported = true;
                    if (outListener != null) {
                        outListener.onAdClosed();
                    }
                    // A failure while reading the price or posting drops only the report;
                    // onAdClosed has already gone out.
                    try {
                        closeParams.put("comportment", AdConfigLoader.close);
                        HashMap map = new HashMap<>();
                        map.putAll(closeParams);
                        map.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getInterstitialAd().getBidPrice()));
                        AdConfigLoader.postInitReport(map, mContext);
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onInterstitialAdLoadCached() {


            }

            @Override
            public void onInterstitialAdLoadError(AdError adError) {
                // errorCode and errorMsg are written into closeParams itself, and that map is
                // posted. Later reports copied from closeParams therefore carry these keys too.
                closeParams.put("comportment", AdConfigLoader.loadError);
                closeParams.put("errorCode", adError.getErrorCode());
                closeParams.put("errorMsg", adError.getMessage());
                AdConfigLoader.postInitReport(closeParams, mContext);
                // Bidding: the first failure is recorded once and judgeBind re-evaluates without
                // AdGain, while repeat failures do nothing. Normal: Normal takes over with the
                // slot and config.
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadError.contains(Platform.AdGain)) {
                        bindhaveLoadError.add(Platform.AdGain);
                        judgeBindStep27(HalfAdManager.this, 0, adAllConfig, mContext);
                    }
                } else {
                    normalLoadStep4(HalfAdManager.this, slotObj, result, mContext, adAllConfig);
                }

                if (Platform.isDebug) {
                    Log.e(TAG, "mapAdgain   onInterstitialAdLoadError" + adError.getErrorCode() + adError.getMessage());
                }
            }

            @Override
            public void onInterstitialAdLoadSuccess() {
                // evalue is the bid price at load time; every later AdGain report repeats the same
                // lookup on the interstitial.
                closeParams.put("comportment", AdConfigLoader.loadSuccess);
                HashMap map = new HashMap<>();
                map.putAll(closeParams);
                map.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getInterstitialAd().getBidPrice()));
                AdConfigLoader.postInitReport(map, mContext);
                // Bidding mode calls judgeBind on every success callback, even when AdGain is
                // already in bindhaveLoadSucess.
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadSucess.contains(Platform.AdGain)) {
                        bindhaveLoadSucess.add(Platform.AdGain);
                    }
                    judgeBindStep28(HalfAdManager.this, 0, adAllConfig, mContext);
                } else {
                    // Normal mode has no auction. AdGain becomes the winner straight away, ecpm is
                    // copied when Mfg is "1", and the caller is told the ad is ready.
                    setPlatformBindResult4(HalfAdManager.this, Platform.AdGain);
                    if (slotObj.getMfg().equals("1")) {
                        ecpm = StringToDecimalConverter.extractDecimalFromString(AdGainManager.getInstance().getInterstitialAd().getBidPrice());//获取价格
                    }
                    if (outListener != null) {
                        outListener.onAdLoaded();
                    }
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "mapAdgain   onInterstitialAdLoadSuccess");
                }
            }

            @Override
            public void onInterstitialAdPlayEnd() {
                // Completion is reported once per initHalf through completeReported, which all
                // sources share.
                if (!completeReported) {
                    closeParams.put("comportment", AdConfigLoader.playEnd);
                    HashMap map = new HashMap<>();
                    map.putAll(closeParams);
                    map.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getInterstitialAd().getBidPrice()));
                    AdConfigLoader.postInitReport(map, mContext);
                    if (Platform.isDebug) {
                        Log.e(TAG, "mapAdgain   onInterstitialAdPlayEnd");
                    }
                    completeReported = true;
                }

            }

            @Override
            public void onInterstitialAdShow() {
                // The first show of any source sets exposureReported, and from then on the
                // override overloads of judgeBindResult do nothing.
                if (!exposureReported) {
                    exposureReported = true;
                    closeParams.put("comportment", AdConfigLoader.show);
                    HashMap map = new HashMap<>();
                    map.putAll(closeParams);
                    map.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getInterstitialAd().getBidPrice()));
                    AdConfigLoader.postInitReport(map, mContext);
                    if (outListener != null) {
                        outListener.onAdShown();
                    }
                    if (Platform.isDebug) {
                        Log.e(TAG, "mapAdgain   onInterstitialAdShow");
                    }
                }
            }

            @Override
            public void onInterstitialAdShowError(AdError adError) {
                if (outListener != null) {
                    outListener.onError(adError.getErrorCode(), adError.getMessage());
                }
            }

            @Override
            public void onRequest() {
                if (Platform.isDebug) {
                    Log.e(TAG, "mapAdgain   onRequest");
                }
                // The request report posts closeParams itself, not a copy, with comportment set to
                // request.
                closeParams.put("comportment", AdConfigLoader.request);
                AdConfigLoader.postInitReport(closeParams, mContext);
            }
        });
    }


    //开屏渲染
    @Override
    public void loadAdGainOpenRender(final AdConfigResult.Binding item, final AdConfigResult result, final Context mContext, final AdAllConfig adAllConfig) {
        // Loads the AdGain self-render ad through loadSplashAd with Platform.adTyphalf and reports
        // under exposureParams, tagged selfRender 1. Success only marks openRenderLoadSucess and
        // re-runs judgeBind; the auction decides later whether this ad wins.
        exposureParams = new HashMap();
        exposureParams.putAll(hashMapLog);
        exposureParams.put("upstreamCode", ParameterUtils.getUpstreamCode(result, Platform.AdGain));
        exposureParams.put("upstreamAdCode", item.getKey());
        exposureParams.put("upstreamType", Platform.AdGain);
        exposureParams.put("selfRender", 1);
        AdGainManager.getInstance().loadSplashAd(Platform.adTyphalf, mContext, adAllConfig, new AdGainSplashListener() {
            @Override
            public void onAdLoadSuccess() {

                // The load report is skipped when getSplashAd() is null, but the success set and
                // judgeBind still go ahead.
                if (AdGainManager.getInstance().getSplashAd() != null) {
                    exposureParams.put("comportment", AdConfigLoader.loadSuccess);
                    HashMap map = new HashMap<>();
                    map.putAll(exposureParams);
                    map.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getSplashAd().getPrice()));
                    AdConfigLoader.postInitReport(map, mContext);
                }

                // The set check makes judgeBind run once per self-render success, however often
                // the SDK repeats the callback.
                if (!openRenderLoadSucess.contains(Platform.AdGain)) {
                    openRenderLoadSucess.add(Platform.AdGain);
                    judgeBindStep05(HalfAdManager.this, 0, adAllConfig, mContext);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                // A general SDK error goes to the caller without a report and without touching the
                // bidding sets.
                if (outListener != null) {
                    outListener.onError(errorCode, msg);
                }
            }

            @Override
            public void onRequest() {
                if (Platform.isDebug) {
                    Log.e(TAG, "AdGain    initFeedSplash  onRequest");
                }
                exposureParams.put("comportment", AdConfigLoader.request);
                AdConfigLoader.postInitReport(exposureParams, mContext);
            }

            @Override
            public void onSplashAdClick() {
                if (Platform.isDebug) {
                    Log.e(TAG, "adx   onAdExposure");
                }

                if (outListener != null) {
                    outListener.onAdClicked();
                }
                // Each click posts a report priced from getSplashAd().getPrice(); clicks are not
                // made once-only.
                exposureParams.put("comportment", AdConfigLoader.click);
                HashMap map = new HashMap<>();
                map.putAll(exposureParams);
                map.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getSplashAd().getPrice()));
                AdConfigLoader.postInitReport(map, mContext);
            }

            @Override
            public void onSplashAdClose(boolean isFromDetail) {
                if (Platform.isDebug) {
                    Log.e(TAG, "adx   onSplashAdClose");
                }
                if (!closeReported) {
                    closeReported = true;
                    if (outListener != null) {
                        outListener.onAdClosed();
                    }
                    try {
                        exposureParams.put("comportment", AdConfigLoader.close);
                        HashMap map = new HashMap<>();
                        map.putAll(exposureParams);
                        map.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getSplashAd().getPrice()));
                        AdConfigLoader.postInitReport(map, mContext);
                    } catch (Exception e) {

                    }
                }

            }

            @Override
            public void onSplashAdLoadFail(AdError adError) {
                exposureParams.put("comportment", AdConfigLoader.loadError);
                exposureParams.put("errorCode", adError.getErrorCode());
                exposureParams.put("errorMsg", adError.getMessage());
                AdConfigLoader.postInitReport(exposureParams, mContext);
                // The failure report is always posted, but the bidding step runs only while
                // PlatformBindResult still equals "0". After a winner is set, the failure has no
                // other effect.
                if (TextUtils.equals(PlatformBindResult, "0")) {
                    if (!openRenderhaveLoadError.contains(Platform.AdGain)) {
                        openRenderhaveLoadError.add(Platform.AdGain);
                        judgeBindStep06(HalfAdManager.this, 0, adAllConfig, mContext);
                    }
                    if (Platform.isDebug) {
                        Log.e(TAG, "onLoadFail      adError=    " + adError.getErrorCode() + "    " + adError.getMessage());
                    }
                }
            }

            @Override
            public void onSplashAdShow() {
                // Show, close and completion here share the same once-only flags as the
                // interstitial sources.
                if (!exposureReported) {
                    if (Platform.isDebug) {
                        Log.e(TAG, "adx   onAdExposure");
                    }
                    exposureReported = true;
                    exposureParams.put("comportment", AdConfigLoader.show);
                    HashMap map = new HashMap<>();
                    map.putAll(exposureParams);
                    map.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getSplashAd().getPrice()));
                    AdConfigLoader.postInitReport(map, mContext);
                    if (outListener != null) {
                        outListener.onAdShown();
                    }
                }
            }

            @Override
            public void onVideoCompleted() {
                if (!completeReported) {
                    if (Platform.isDebug) {
                        Log.e(TAG, "adx   onAdExposure");
                    }
                    try {
                        exposureParams.put("comportment", AdConfigLoader.playEnd);
                        HashMap map = new HashMap<>();
                        map.putAll(exposureParams);
                        map.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getSplashAd().getPrice()));
                        AdConfigLoader.postInitReport(map, mContext);
                    } catch (Exception e) {

                    }
                    completeReported = true;
                }

            }
        });
    }


    /**
     * Loads the KuaiSho interstitial through loadInterstitialAd2, with clickParams as the report
     * base. Load success feeds bidding or normal mode. onError is routed by PlatformBindResult: a
     * load failure before any winner, an error for the caller once KuaiSho has won, and ignored
     * otherwise.
     */
    @Override
    public void loadKuaisho(final AdConfigResult.Binding item, final AdConfigResult result, final Context mContext, final AdAllConfig adAllConfig) {
        // Rebuilt for each load; judgeBindResultKuaisho later reads the same map for loss prices
        // and reports.
        clickParams = new HashMap();
        clickParams.putAll(hashMapLog);
        clickParams.put("upstreamCode", ParameterUtils.getUpstreamCode(result, Platform.KuaiShoString));
        clickParams.put("upstreamAdCode", item.getKey());
        clickParams.put("upstreamType", Platform.KuaiShoString);
        KuaiShoInitManager.getInstance().loadInterstitialAd2(mContext, adAllConfig, new InterstitialAdListener() {
            @Override
            public void onLoadError(int code, String msg) {
                // onLoadError only informs the caller; the bidding and fallback handling of
                // failures is in onError below.
                if (outListener != null) {
                    outListener.onError(code, msg);
                }
            }

            @Override
            public void onAdClicked() {
                if (outListener != null) {
                    outListener.onAdClicked();
                }
                // Every click posts a report with the interstitial's ECPM through getStringEcpm.
                clickParams.put("comportment", AdConfigLoader.click);
                HashMap map = new HashMap<>();
                map.putAll(clickParams);
                map.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getInterstitialAd().getECPM()));
                AdConfigLoader.postInitReport(map, mContext);
            }

            @Override
            public void onAdClosed() {
                if (!closeReported) {
                    closeReported = true;
                    if (outListener != null) {
                        outListener.onAdClosed();
                    }
                    try {
                        clickParams.put("comportment", AdConfigLoader.close);
                        HashMap map = new HashMap<>();
                        map.putAll(clickParams);
                        map.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getInterstitialAd().getECPM()));
                        AdConfigLoader.postInitReport(map, mContext);
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onAdShow() {
                if (!exposureReported) {
                    exposureReported = true;
                    clickParams.put("comportment", AdConfigLoader.show);
                    HashMap map = new HashMap<>();
                    map.putAll(clickParams);
                    map.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getInterstitialAd().getECPM()));
                    AdConfigLoader.postInitReport(map, mContext);
                    if (outListener != null) {
                        outListener.onAdShown();
                    }
                }
            }

            @Override
            public void onInterstitialAdLoad(List<KsInterstitialAd> list) {
                clickParams.put("comportment", AdConfigLoader.loadSuccess);
                HashMap map = new HashMap<>();
                map.putAll(clickParams);
                map.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getInterstitialAd().getECPM()));
                AdConfigLoader.postInitReport(map, mContext);
                // Unlike AdGain, judgeBind runs only on the first success, because the call sits
                // inside the set check.
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadSucess.contains(Platform.KuaiShoString)) {
                        bindhaveLoadSucess.add(Platform.KuaiShoString);
                        judgeBindStep21(HalfAdManager.this, 0, adAllConfig, mContext);
                    }
                } else {
                    // setPlatformBindResult8 is a static wrapper that only assigns
                    // PlatformBindResult.
                    setPlatformBindResult8(HalfAdManager.this, Platform.KuaiShoString);
                    if (slotObj.getMfg().equals("1")) {
                        ecpm = StringToDecimalConverter.extractDecimalFromString(KuaiShoInitManager.getInstance().getInterstitialAd().getECPM());//获取价格
                    }
                    if (outListener != null) {
                        outListener.onAdLoaded();
                    }
                }
            }

            @Override
            public void onVideoPlayStart() {

            }

            @Override
            public void onVideoPlayEnd() {
                //播放完成展示
                if (!completeReported) {
                    // Completion is reported once. The flag is set after posting, so a throw while
                    // posting leaves it unset for a later completion callback.
                    clickParams.put("comportment", AdConfigLoader.playEnd);
                    HashMap map = new HashMap<>();
                    map.putAll(clickParams);
                    map.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getInterstitialAd().getECPM()));
                    AdConfigLoader.postInitReport(map, mContext);
                    completeReported = true;
                }

            }

            @Override
            public void onVideoPlayError(int code, int extra) {

            }

            @Override
            public void onSkippedAd() {
                //点击了跳过按钮，属于关闭广告
                if (!closeReported) {
                    // A skip counts as a close and shares closeReported with onAdClosed, so only
                    // the first of the two is reported.
                    closeReported = true;
                    if (outListener != null) {
                        outListener.onAdClosed();
                    }
                    try {
                        clickParams.put("comportment", AdConfigLoader.close);
                        HashMap map = new HashMap<>();
                        map.putAll(clickParams);
                        map.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getInterstitialAd().getECPM()));
                        AdConfigLoader.postInitReport(map, mContext);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onPageDismiss() {

            }

            @Override
            public void onRequestResult(int i) {

            }

            @Override
            public void onError(int code, String msg) {
                // Errors before a winner exists are load failures: the report is posted, then the
                // bidding or normal fallback runs. errorCode and errorMsg stay in clickParams.
                // Once KuaiSho itself is the winner, the error goes to the caller; an error while
                // another source has won is dropped.
                if (TextUtils.equals(PlatformBindResult, "0")) {
                    clickParams.put("comportment", AdConfigLoader.loadError);
                    clickParams.put("errorCode", code);
                    clickParams.put("errorMsg", msg);
                    AdConfigLoader.postInitReport(clickParams, mContext);
                    if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                        if (!bindhaveLoadError.contains(Platform.KuaiShoString)) {
                            bindhaveLoadError.add(Platform.KuaiShoString);
                            judgeBindStep20(HalfAdManager.this, 0, adAllConfig, mContext);
                        }
                    } else {
                        normalLoadStep9(HalfAdManager.this, slotObj, result, mContext, adAllConfig);
                    }
                } else if (TextUtils.equals(PlatformBindResult, Platform.KuaiShoString)) {
                    if (outListener != null) {
                        outListener.onError(code, msg);
                    }
                }
            }

            @Override
            public void onRequest() {
                //开始请求的上报
                clickParams.put("comportment", AdConfigLoader.request);
                // Posts clickParams itself with comportment request; the next callback overwrites
                // that comportment.
                AdConfigLoader.postInitReport(clickParams, mContext);

            }
        });
    }

    /**
     * Base report map for the Menta self-render load. loadMentaOpenRender also stores the same
     * object in mentaReportParams.
     */
    public HashMap configParams;
    public HashMap errorParams;//mai mai
    public HashMap clickParams2;

    /**
     * Loads the KuaiSho native ad for self-render with Platform.adTyphalf, reporting under
     * kuaishouLog tagged selfRender 1. Reports use AdConfigLoader's MODE_* comportment constants.
     * Success marks openRenderLoadSucess once and re-runs judgeBind.
     */
    @Override
    public void loadKuaishoOpenRender(AdConfigResult.Binding binding, AdConfigResult adConfigResult, Context context, AdAllConfig adAllConfig) {
        kuaishouLog = new HashMap();
        kuaishouLog.putAll(hashMapLog);
        kuaishouLog.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfigResult,Platform.KuaiShoString));
        kuaishouLog.put("upstreamAdCode", binding.getKey());
        kuaishouLog.put("upstreamType", Platform.KuaiShoString);
        kuaishouLog.put("selfRender", 1);
        KuaiShoInitManager.getInstance().loadNativeAd2(Platform.adTyphalf, context, adAllConfig, new NativeAdListener2() {
            @Override
            public void onSplashScreenAdLoad(KsNativeAd ksNativeAd) {
                if(Platform.isDebug)
                    Log.e(TAG,"快手   onADLoaded" + KuaiShoInitManager.getInstance().getNativeAd().getECPM());
                // The load report is skipped if the native ad is null, but success is still
                // recorded below.
                if(KuaiShoInitManager.getInstance().getNativeAd() != null){
                    kuaishouLog.put("comportment", AdConfigLoader.MODE_FOURTH);
                    HashMap map= new HashMap();
                    map.putAll(kuaishouLog);
                    map.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getNativeAd().getECPM()));
                    AdConfigLoader.postInitReport(map,context);
                }
                // The set check makes judgeBind run once even if the SDK calls back again.
                if (!openRenderLoadSucess.contains(Platform.KuaiShoString)){
                    openRenderLoadSucess.add(Platform.KuaiShoString);
                    HalfAdManager.judgeBindStep02(HalfAdManager.this,0,adAllConfig,context);
                }
            }
            @Override
            public void onSkippedAd() {
                if(Platform.isDebug)
                    Log.e(TAG,"快手   onSkippedAd");
                // A skip closes the ad: the first close-type callback from any source claims
                // closeReported.
                if (!closeReported){
                    closeReported = true;
                    if (outListener != null){
                        outListener.onAdClosed();
                    }
                    try {
                        kuaishouLog.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap map= new HashMap();
                        map.putAll(kuaishouLog);
                        map.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getNativeAd().getECPM()));
                        AdConfigLoader.postInitReport(map,context);
                    } catch (Exception e) {}
                }
            }
            @Override
            public void onAdClicked() {
                Log.e("TencentInitManager","onADClicked  ");
                if(Platform.isDebug)
                    Log.e(TAG,"腾讯   onADExposure");
                if (outListener != null){
                    outListener.onAdClicked();
                }
                // Every click posts a report; clicks are not made once-only.
                kuaishouLog.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap map= new HashMap();
                map.putAll(kuaishouLog);
                map.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getNativeAd().getECPM()));
                AdConfigLoader.postInitReport(map,context);
            }
            @Override
            public void onAdShow() {
                if (!exposureReported){
                    exposureReported = true;
                    kuaishouLog.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap map= new HashMap();
                    map.putAll(kuaishouLog);
                    map.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getNativeAd().getECPM()));
                    AdConfigLoader.postInitReport(map,context);
                    if (outListener != null){
                        outListener.onAdShown();
                    }
                }
            }
            @Override
            public void onError(int i, String s) {
                // A failure is acted on only while PlatformBindResult equals "0", and errorCode
                // and errorMsg stay in kuaishouLog for later reports. After the KuaiSho render ad
                // has won, the error is passed to the caller instead.
                if (TextUtils.equals(PlatformBindResult,"0")){
                    kuaishouLog.put("comportment", AdConfigLoader.MODE_FIFTH);
                    kuaishouLog.put("errorCode", i);
                    kuaishouLog.put("errorMsg", s);
                    AdConfigLoader.postInitReport(kuaishouLog,context);
                    if (PlatformBindResult == "0"){
                        if (!openRenderhaveLoadError.contains(Platform.KuaiShoString)){
                            openRenderhaveLoadError.add(Platform.KuaiShoString);
                            HalfAdManager.judgeBindStep01(HalfAdManager.this,0,adAllConfig,context);
                        }
                        if(Platform.isDebug)
                            Log.e(TAG,"快手      adError=    " + i + "    " + s);
                    }
                } else {
                    if (TextUtils.equals(PlatformBindResult,Platform.KuaiShoString + Platform.Render)){
                        if (outListener != null){
                            outListener.onError(i,s);
                        }
                    }
                }
            }
            @Override
            public void onVideoPlayComplete() {
                // Completion is reported once per initHalf.
                if (!completeReported){
                    kuaishouLog.put("comportment", AdConfigLoader.MODE_SIXTH);
                    HashMap map= new HashMap();
                    map.putAll(kuaishouLog);
                    map.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getNativeAd().getECPM()));
                    AdConfigLoader.postInitReport(map,context);
                    completeReported = true;
                }
            }
            @Override
            public void onRequest() {
                if(Platform.isDebug)
                    Log.e(TAG,"快手    initFeedSplash  onRequest");
                // The request report posts kuaishouLog itself with MODE_INIT_REPORT.
                kuaishouLog.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(kuaishouLog,context);
            }
        });
    }


    /**
     * Loads the Lite interstitial with liteLog as the report base. Listener calls go through
     * ThreadUtils.runOnUiThread with the listener captured first, so an event already posted still
     * reaches that listener even if destroyAd clears outListener afterwards.
     */
    @Override
    public void loadLite(AdConfigResult.Binding binding, AdConfigResult adConfigResult, Context context, AdAllConfig adAllConfig) {
        liteLog = new HashMap();
        liteLog.putAll(hashMapLog);
        liteLog.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfigResult,Platform.Lite));
        liteLog.put("upstreamAdCode", binding.getKey());
        liteLog.put("upstreamType", Platform.Lite);
        AdLoaderManager.getInstance().loadInterstitialAd(context, adAllConfig, new InterstitialCallback() {
            @Override
            public void onRequest() {
                liteLog.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(liteLog,context);
                if(Platform.isDebug)
                    Log.e(TAG,"mapLite   onRequest");
            }
            @Override
            public void onLoadSuccess(LTInterstitialAd ltInterstitialAd) {
                liteLog.put("comportment", AdConfigLoader.MODE_FOURTH);
                HashMap map= new HashMap();
                map.putAll(liteLog);
                // evalue is the raw getEcpm value, not passed through getStringEcpm as in most
                // other loaders.
                map.put("evalue", AdLoaderManager.getInstance().getInterstitialAd().getEcpm());
                AdConfigLoader.postInitReport(map,context);
                if(Platform.isDebug)
                    Log.e(TAG,"mapLite   onLoadSuccess"+AdLoaderManager.getInstance().getInterstitialAd().getEcpm());
                // Bidding mode calls judgeBind on every success callback.
                if(strategyIndex.equals(Platform.strategyTypeBidding)){
                    if (!bindhaveLoadSucess.contains(Platform.Lite)){
                        bindhaveLoadSucess.add(Platform.Lite);
                    }
                    HalfAdManager.judgeBindStep25(HalfAdManager.this,0,adAllConfig,context);
                } else {
                    // Normal mode names Lite the winner but, unlike most loaders, does not copy
                    // its ECPM into ecpm here.
                    HalfAdManager.setPlatformBindResult3(HalfAdManager.this,Platform.Lite);
                    final OutHalfScreenListenter listener = outListener;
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
            @Override
            public void onAdLoadFailure(int i, String s) {
                liteLog.put("comportment", AdConfigLoader.MODE_FIFTH);
                liteLog.put("errorCode", i);
                liteLog.put("errorMsg", s);
                AdConfigLoader.postInitReport(liteLog,context);
                // getStrategyIndex3 returns strategyIndex. In bidding a failure counts once; in
                // normal mode control passes to Normal.
                if(HalfAdManager.getStrategyIndex3(HalfAdManager.this).equals(Platform.strategyTypeBidding)){
                    if (!bindhaveLoadError.contains(Platform.Lite)){
                        bindhaveLoadError.add(Platform.Lite);
                        HalfAdManager.judgeBindStep16(HalfAdManager.this,0,adAllConfig,context);
                    }
                } else {
                    HalfAdManager.normalLoadStep8(HalfAdManager.this,slotObj,adConfigResult,context,adAllConfig);
                }
                if(Platform.isDebug)
                    Log.e(TAG,"Lite   onAdLoadFailure  "+i +"   "+s);
            }
            @Override
            public void onAdError(int i, String s) {
                final OutHalfScreenListenter listener = outListener;
                if (listener != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(i,s);
                        }
                    });
                }
            }
            @Override
            public void onAdShow() {
                // exposureReported is checked here, but the skip and close callbacks below have no
                // closeReported check. Each of them posts a MODE_THIRTEENTH report and calls
                // onAdClosed.
                if (!exposureReported){
                    exposureReported = true;
                    liteLog.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap map= new HashMap();
                    map.putAll(liteLog);
                    map.put("evalue", AdLoaderManager.getInstance().getInterstitialAd().getEcpm());
                    AdConfigLoader.postInitReport(map,context);
                    final OutHalfScreenListenter listener = outListener;
                    if (listener != null) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onAdShown();
                            }
                        });
                    }
                }
                if(Platform.isDebug)
                    Log.e(TAG,"Lite   onAdExposure  ");
            }
            @Override
            public void onAdClicked() {
                // Every click posts a report and notifies the caller on the UI thread.
                liteLog.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap map= new HashMap();
                map.putAll(liteLog);
                map.put("evalue", AdLoaderManager.getInstance().getInterstitialAd().getEcpm());
                AdConfigLoader.postInitReport(map,context);
                final OutHalfScreenListenter listener = outListener;
                if (listener != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onAdClicked();
                        }
                    });
                }
                if(Platform.isDebug)
                    Log.e(TAG,"Lite   onAdClicked  ");
            }
            @Override
            public void onAdSkip() {
                liteLog.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                HashMap map= new HashMap();
                map.putAll(liteLog);
                map.put("evalue", AdLoaderManager.getInstance().getInterstitialAd().getEcpm());
                AdConfigLoader.postInitReport(map,context);
                final OutHalfScreenListenter listener = outListener;
                if (listener != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onAdClosed();
                        }
                    });
                }
                if(Platform.isDebug)
                    Log.e(TAG,"Lite   onAdSkip  ");
            }
            @Override
            public void onClosed() {
                liteLog.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                HashMap map= new HashMap();
                map.putAll(liteLog);
                map.put("evalue", AdLoaderManager.getInstance().getInterstitialAd().getEcpm());
                AdConfigLoader.postInitReport(map,context);
                final OutHalfScreenListenter listener = outListener;
                if (listener != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onAdClosed();
                        }
                    });
                }
                if(Platform.isDebug)
                    Log.e(TAG,"Lite   onClosed  ");
            }
            // outError maps any error to adNotloaded, dropping the SDK's code and message.
            @Override
            public void outError(int i, String s) {
                final OutHalfScreenListenter listener = outListener;
                if (listener != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(Platform.adNotloaded,Platform.adNotloadedTip);
                        }
                    });
                }
                if(Platform.isDebug)
                    Log.e(TAG,"mapLite   outError  ");
            }
        });
    }

    /**
     * Loads the MaiMai interstitial with cacheParams as the report base. onAdRequest is where load
     * success is handled, while onRequest reports the request itself. onNoAd is the load failure
     * and is routed like the other loaders' errors.
     */
    @Override
    public void loadMaiMai(AdConfigResult.Binding binding, AdConfigResult adConfigResult, Context context, AdAllConfig adAllConfig) {
        cacheParams = new HashMap();
        cacheParams.putAll(hashMapLog);
        cacheParams.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfigResult,Platform.MaiMai));
        cacheParams.put("upstreamAdCode", binding.getKey());
        cacheParams.put("upstreamType", Platform.MaiMai);
        WangmaiAdManager.getInstance().loadInterstitialWithListener(context, adAllConfig, new callback.InterstitialAdCallback() {
            @Override
            public void onAdError(int i, String s) {
                // A general SDK error goes to the caller only, with no report.
                if (outListener != null){
                    outListener.onError(i, s);
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "MaiMai   AdonError  "+ i +" "+s);
                }
            }
            @Override
            public void onAdClose() {
                if(Platform.isDebug)
                    Log.e(TAG,"mapMaiMai   onAdClosed");
                if (!closeReported){
                    closeReported = true;
                    if (outListener != null){
                        outListener.onAdClosed();
                    }
                    try {
                        cacheParams.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap map= new HashMap();
                        map.putAll(cacheParams);
                        map.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getInterstitial().getECPM()));
                        AdConfigLoader.postInitReport(map,context);
                    } catch (Exception e) { }
                }
            }
            @Override
            public void onAdRequest() {
                // Reports MODE_FOURTH with the interstitial's ECPM, then follows the bidding or
                // normal path.
                cacheParams.put("comportment", AdConfigLoader.MODE_FOURTH);
                HashMap map= new HashMap();
                map.putAll(cacheParams);
                map.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getInterstitial().getECPM()));
                AdConfigLoader.postInitReport(map,context);
                if(Platform.isDebug)
                    Log.e(TAG,"MaiMai   onLoadSuccess"+WangmaiAdManager.getInstance().getInterstitial().getECPM());
                // Bidding mode calls judgeBind on every success callback.
                if(strategyIndex.equals(Platform.strategyTypeBidding)){
                    if (!bindhaveLoadSucess.contains(Platform.MaiMai)){
                        bindhaveLoadSucess.add(Platform.MaiMai);
                    }
                    HalfAdManager.judgeBindStep14(HalfAdManager.this,0,adAllConfig,context);

                } else {
                    HalfAdManager.setPlatformBindResult2(HalfAdManager.this,Platform.MaiMai);
                    // With Mfg "1", the ECPM is copied into ecpm through setEcpmValue3 and logged
                    // without an isDebug check.
                    if (slotObj.getMfg().equals("1")){
                        HalfAdManager.setEcpmValue3(HalfAdManager.this,StringToDecimalConverter.extractDecimalFromString(WangmaiAdManager.getInstance().getInterstitial().getECPM()));
                        Log.e("ecpm", ecpm);
                    }
                    if (outListener != null){
                        outListener.onAdLoaded();
                    }
                }
            }
            @Override
            public void onExposure() {
                if (!exposureReported){
                    exposureReported = true;
                    cacheParams.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap map= new HashMap();
                    map.putAll(cacheParams);
                    map.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getInterstitial().getECPM()));
                    AdConfigLoader.postInitReport(map,context);
                    if (outListener != null){
                        outListener.onAdShown();
                    }
                    if(Platform.isDebug)
                        Log.e(TAG,"AdGain   onExposure");
                }
            }
            @Override
            public void onClick() {
                if (outListener != null){
                    outListener.onAdClicked();
                }
                cacheParams.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap map= new HashMap();
                map.putAll(cacheParams);
                map.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getInterstitial().getECPM()));
                AdConfigLoader.postInitReport(map,context);
                if(Platform.isDebug)
                    Log.e(TAG,"AdGain   onAdClicked");
            }
            @Override
            public void onRequest() {
                if(Platform.isDebug)
                    Log.e(TAG,"mapMaiMai   onRequest");
                cacheParams.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(cacheParams,context);
            }
            @Override
            public void onNoAd(String s) {
                // Before any winner, the failure is reported with the SDK's message string as
                // errorCode. Once MaiMai has won, the caller gets errorShowError with that
                // message; with any other winner, the callback is ignored.
                if (TextUtils.equals(PlatformBindResult,"0")){
                    //上报
                    cacheParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                    cacheParams.put("errorCode",s);
                    AdConfigLoader.postInitReport(cacheParams,context);
                    if (PlatformBindResult == "0"){
                        if(strategyIndex.equals(Platform.strategyTypeBidding)){
                            if (!bindhaveLoadError.contains(Platform.MaiMai)){
                                bindhaveLoadError.add(Platform.MaiMai);
                                HalfAdManager.judgeBindStep26(HalfAdManager.this,0,adAllConfig,context);
                            }
                        } else {
                            HalfAdManager.normalLoadStep3(HalfAdManager.this,slotObj,adConfigResult,context,adAllConfig);
                        }
                        if(Platform.isDebug)
                            Log.e(TAG,"mapMaiMai   onSplashAdLoadFail   var1=    "+ s +"    ");
                    }
                } else {
                    if (TextUtils.equals(PlatformBindResult,Platform.MaiMai)){
                        if (outListener !=null){
                            outListener.onError(Platform.errorShowError,s);
                        }
                    }
                }
            }
        });
    }


    /**
     * Loads the MaiMai native ad for self-render, reporting under adGainRenderParams tagged
     * selfRender 1; judgeBindResultMaiMaiRender reads the same map for loss reports.
     * onNativePresent is the load success and onNoAd the load failure.
     */
    @Override
    public void loadMaiMaiOpenRender(AdConfigResult.Binding binding, AdConfigResult adConfigResult, Context context, AdAllConfig configResponse) {
        adGainRenderParams = new HashMap();
        adGainRenderParams.putAll(hashMapLog);
        adGainRenderParams.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfigResult, Platform.MaiMai));
        adGainRenderParams.put("upstreamAdCode", binding.getKey());
        adGainRenderParams.put("upstreamType", Platform.MaiMai);
        adGainRenderParams.put("selfRender", 1);
        WangmaiAdManager.getInstance().loadNativeAd(Platform.adTyphalf, context, configResponse, new MaiMaiAdListener() {

            // onAdRequest does nothing here, unlike the interstitial loader, where it carries the
            // load success.
            @Override
            public void onAdRequest() {

            }


            @Override
            public void onNativePresent(NativeWMResponse nativeWMResponse) {
                if (WangmaiAdManager.getInstance().getNativePot() != null) {
                    adGainRenderParams.put("comportment", AdConfigLoader.MODE_FOURTH);
                    HashMap start = new HashMap();
                    start.putAll(adGainRenderParams);
                    start.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getNativePot().getECPM()));
                    AdConfigLoader.postInitReport(start, context);
                }
                // The set check makes judgeBind run once per self-render success.
                if (!openRenderLoadSucess.contains(Platform.MaiMai)) {
                    openRenderLoadSucess.add(Platform.MaiMai);
                    judgeBindStep07(HalfAdManager.this, 0, configResponse, context);
                }
            }

            @Override
            public void onExposure() {
                if (!exposureReported) {
                    if (Platform.isDebug) Log.e(TAG, "MaiMai   onAdExposure");
                    adGainRenderParams.put("comportment", AdConfigLoader.MODE_FIRST);
                    // This local map named exposureParams shadows the field of the same name, so
                    // the AdGain self-render field is not touched. The same holds for the local
                    // clickParams and closeParams below.
                    HashMap exposureParams = new HashMap();
                    exposureParams.putAll(adGainRenderParams);
                    exposureParams.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getNativePot().getECPM()));
                    AdConfigLoader.postInitReport(exposureParams, context);
                    exposureReported = true;
                    if (outListener != null) {
                        outListener.onAdShown();
                    }
                }
            }

            @Override
            public void onRequest() {
                if (Platform.isDebug) Log.e(TAG, "MaiMai    initFeedSplash  onRequest");
                adGainRenderParams.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(adGainRenderParams, context);
            }

            @Override
            public void onComplete() {
                if (!completeReported) {
                    if (Platform.isDebug) Log.e(TAG, "MaiMai   complete");
                    adGainRenderParams.put("comportment", AdConfigLoader.MODE_SIXTH);
                    HashMap start = new HashMap();
                    start.putAll(adGainRenderParams);
                    start.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getNativePot().getECPM()));
                    AdConfigLoader.postInitReport(start, context);
                    completeReported = true;
                }
            }

            @Override
            public void onClick() {
                if (Platform.isDebug) Log.e(TAG, "MaiMai   onAdExposure");
                if (outListener != null) {
                    outListener.onAdClicked();
                }
                adGainRenderParams.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap clickParams = new HashMap();
                clickParams.putAll(adGainRenderParams);
                clickParams.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getNativePot().getECPM()));
                AdConfigLoader.postInitReport(clickParams, context);
            }

            @Override
            public void onAdDismissed() {
                if (Platform.isDebug) Log.e(TAG, "maimai   onAdDismissed");
                if (!closeReported) {
                    closeReported = true;
                    if (outListener != null) {
                        outListener.onAdClosed();
                    }
                    try {
                        adGainRenderParams.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap closeParams = new HashMap();
                        closeParams.putAll(adGainRenderParams);
                        closeParams.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getNativePot().getECPM()));
                        AdConfigLoader.postInitReport(closeParams, context);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onNoAd(String error) {
                // A failure acts only while PlatformBindResult equals "0". After the render ad has
                // won, the caller gets showErrorCode with the message.
                if (TextUtils.equals(PlatformBindResult, "0")) {
                    adGainRenderParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                    adGainRenderParams.put("errorMsg", error);
                    AdConfigLoader.postInitReport(adGainRenderParams, context);
                    if (PlatformBindResult == "0") {
                        if (!openRenderhaveLoadError.contains(Platform.MaiMai)) {
                            openRenderhaveLoadError.add(Platform.MaiMai);
                            judgeBindStep08(HalfAdManager.this, 0, configResponse, context);
                        }
                        if (Platform.isDebug)
                            Log.e(TAG, "onLoadFail      onNoAd=    " + error + "    ");
                    }
                } else if (TextUtils.equals(PlatformBindResult, Platform.MaiMai + Platform.Render)) {
                    if (outListener != null) {
                        outListener.onError(Platform.showErrorCode, error);
                    }
                }

            }
        });

    }

    /**
     * Loads the MeiShu interstitial with biddingMap as the report base. getStrategyIndex2 and
     * getSlotObj2 are static wrappers that return strategyIndex and slotObj.
     */
    @Override
    public void loadMeiShu(AdConfigResult.Binding binding, AdConfigResult adConfigResult, Context context, AdAllConfig configResponse) {
        biddingMap = new HashMap();
        biddingMap.putAll(hashMapLog);
        biddingMap.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfigResult, Platform.MeiShuString));
        biddingMap.put("upstreamAdCode", binding.getKey());
        biddingMap.put("upstreamType", Platform.MeiShuString);
        AdManager.getInstance().loadInterstitialAd(context, configResponse, new ad.callback.InterstitialAdListener() {
            @Override
            public void onInterstitialLoaded(InterstitialAd interstitialAd) {
                biddingMap.put("comportment", AdConfigLoader.MODE_FOURTH);
                HashMap start = new HashMap();
                start.putAll(biddingMap);
                // evalue comes from getMeiShuiInterstitialAdECPM, the same reading ecpmMeishu uses
                // for the auction.
                start.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiInterstitialAdECPM(AdManager.getInstance().getInterstitialAd())));
                AdConfigLoader.postInitReport(start, context);
                if (getStrategyIndex2(HalfAdManager.this).equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadSucess.contains(Platform.MeiShuString)) {
                        bindhaveLoadSucess.add(Platform.MeiShuString);
                    }
                    // judgeBind is called on every success callback.
                    judgeBindStep29(HalfAdManager.this, 0, configResponse, context);
                } else {
                    setPlatformBindResult5(HalfAdManager.this, Platform.MeiShuString);
                    if (getSlotObj2(HalfAdManager.this).getMfg().equals("1")) {
                        setEcpmValue5(HalfAdManager.this, StringToDecimalConverter.extractDecimalFromString(ParameterUtils.getMeiShuiInterstitialAdECPM(AdManager.getInstance().getInterstitialAd())));
                    }
                    if (outListener != null) {
                        outListener.onAdLoaded();
                    }
                }
            }

            @Override
            public void onInterstitialError(InterstitialAd interstitialAd, com.meishu.sdk.core.utils.AdError adError, int i) {
                // Both error callbacks only inform the caller; load failure goes through
                // onLoadFail below.
                if (outListener != null) {
                    outListener.onError(adError.getCode(), adError.getMessage());
                }
            }

            // Exposure is reported from onAdExposure; this shown callback does nothing.
            @Override
            public void onInterstitialShown(InterstitialAd interstitialAd) {

            }

            @Override
            public void onError(int i, String error) {
                if (outListener != null) {
                    outListener.onError(i, error);
                }
            }


            @Override
            public void onRequest() {
                biddingMap.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(biddingMap, context);
            }

            @Override
            public void onAdClicked() {
                if (outListener != null) {
                    outListener.onAdClicked();
                }
                biddingMap.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap start = new HashMap();
                start.putAll(biddingMap);
                start.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiInterstitialAdECPM(AdManager.getInstance().getInterstitialAd())));
                AdConfigLoader.postInitReport(start, context);
            }

            @Override
            public void onAdClosed() {
                if (!closeReported) {
                    closeReported = true;
                    if (outListener != null) {
                        outListener.onAdClosed();
                    }
                    try {
                        biddingMap.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap closeParams = new HashMap();
                        closeParams.putAll(biddingMap);
                        closeParams.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiInterstitialAdECPM(AdManager.getInstance().getInterstitialAd())));
                        AdConfigLoader.postInitReport(closeParams, context);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onAdExposure() {
                if (!exposureReported) {
                    exposureReported = true;

                    biddingMap.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap exposureParams = new HashMap();
                    exposureParams.putAll(biddingMap);
                    exposureParams.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiInterstitialAdECPM(AdManager.getInstance().getInterstitialAd())));
                    AdConfigLoader.postInitReport(exposureParams, context);
                    if (outListener != null) {
                        outListener.onAdShown();
                    }
                }
            }

            @Override
            public void onLoadFail(com.meishu.sdk.core.utils.AdError adError) {
                // Bidding: the failure is added to bindhaveLoadError once, but judgeBind runs on
                // every failure callback. Normal: Normal takes over.
                biddingMap.put("comportment", AdConfigLoader.MODE_FIFTH);
                biddingMap.put("errorCode", adError.getCode());
                biddingMap.put("errorMsg", adError.getMessage());
                AdConfigLoader.postInitReport(biddingMap, context);
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadError.contains(Platform.MeiShuString)) {
                        bindhaveLoadError.add(Platform.MeiShuString);
                    }
                    judgeBindStep30(HalfAdManager.this, 0, configResponse, context);
                } else {
                    normalLoadStep5(HalfAdManager.this, slotObj, adConfigResult, context, configResponse);
                }
            }

        });
    }


    /**
     * Loads the MeiShu feed ad for self-render with Platform.adTyphalf and reports under
     * completeParams tagged selfRender 1; judgeBindResultMeiShuRender reuses that map.
     */
    @Override
    public void loadMeiShuOpenRender(AdConfigResult.Binding binding, AdConfigResult adConfigResult, Context context, AdAllConfig configResponse) {
        completeParams = new HashMap();
        completeParams.putAll(hashMapLog);
        completeParams.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfigResult, Platform.MeiShuString));
        completeParams.put("upstreamAdCode", binding.getKey());
        completeParams.put("upstreamType", Platform.MeiShuString);
        completeParams.put("selfRender", 1);
        AdManager.getInstance().createFeedAd(Platform.adTyphalf, context, configResponse, new RecyclerAdLoadListener2() {
            @Override
            public void onRequest() {
                if (Platform.isDebug) Log.e(TAG, "美数    initFeedSplash  onRequest");
                completeParams.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(completeParams, context);
            }

            @Override
            public void onLoadSuccess(List<RecyclerAdData> list) {
                // The load report is skipped if the native ad is null; success is still recorded
                // once.
                if (AdManager.getInstance().getNativeAd() != null) {
                    completeParams.put("comportment", AdConfigLoader.MODE_FOURTH);
                    HashMap start = new HashMap();
                    start.putAll(completeParams);
                    start.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd())));
                    AdConfigLoader.postInitReport(start, context);
                }
                if (!openRenderLoadSucess.contains(Platform.MeiShuString)) {
                    openRenderLoadSucess.add(Platform.MeiShuString);
                    judgeBindStep03(HalfAdManager.this, 0, configResponse, context);
                }
            }

            @Override
            public void onAdExposure() {
                if (!exposureReported) {
                    if (Platform.isDebug) Log.e(TAG, "MeiShu   onAdExposure");
                    exposureReported = true;
                    completeParams.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap exposureParams = new HashMap();
                    exposureParams.putAll(completeParams);
                    exposureParams.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd())));
                    AdConfigLoader.postInitReport(exposureParams, context);
                    if (outListener != null) {
                        outListener.onAdShown();
                    }
                }
            }

            @Override
            public void onAdClicked() {
                if (Platform.isDebug) Log.e(TAG, "MeiShu   onAdClicked");
                if (outListener != null) {
                    outListener.onAdClicked();
                }
                completeParams.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap start = new HashMap();
                start.putAll(completeParams);
                start.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd())));
                AdConfigLoader.postInitReport(start, context);
            }

            @Override
            public void onAdClosed() {
                if (Platform.isDebug) Log.e(TAG, "MeiShu   onAdClosed");
                if (!closeReported) {
                    closeReported = true;
                    if (outListener != null) {
                        outListener.onAdClosed();
                    }
                    try {
                        completeParams.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap closeParams = new HashMap();
                        closeParams.putAll(completeParams);
                        closeParams.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd())));
                        AdConfigLoader.postInitReport(closeParams, context);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onVideoCompleted() {
                if (!completeReported) {
                    if (Platform.isDebug) Log.e(TAG, "MeiShu   onAdExposure");
                    completeParams.put("comportment", AdConfigLoader.MODE_SIXTH);
                    HashMap start = new HashMap();
                    start.putAll(completeParams);
                    start.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd())));
                    AdConfigLoader.postInitReport(start, context);
                    completeReported = true;
                }
            }

            // Errors raised by the manager's own checks go straight to the caller.
            @Override
            public void outError(int code, String message) {
                if (outListener != null) {
                    outListener.onError(code, message);
                }
            }

            @Override
            public void onLoadFail(com.meishu.sdk.core.utils.AdError adError) {
                completeParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                completeParams.put("errorCode", adError.getCode());
                completeParams.put("errorMsg", adError.getMessage());
                AdConfigLoader.postInitReport(completeParams, context);
                // This failure path compares PlatformBindResult with "0" using ==, which matches
                // by reference. The report above is posted either way.
                if (PlatformBindResult == "0") {
                    if (!openRenderhaveLoadError.contains(Platform.MeiShuString)) {
                        openRenderhaveLoadError.add(Platform.MeiShuString);
                        judgeBindStep04(HalfAdManager.this, 0, configResponse, context);
                    }
                    if (Platform.isDebug)
                        Log.e(TAG, "onLoadFail      adError=    " + adError.getCode() + "    " + adError.getMessage());
                }
            }

        });
    }

    public HashMap bindingResults;
    public HashMap result_params;

    /**
     * menta 加载
     */
    @Override
    public void loadMenta(final AdConfigResult.Binding binding, AdConfigResult config, Context context, AdAllConfig adConfigLoader) {
        // Loads the Menta interstitial with mentaParams as the report base. onLoadSuccess stores
        // the price in mentaPrice and always writes it into ecpm, whatever Mfg says. A render
        // failure is handled like a load failure.
        mentaParams = new HashMap();
        mentaParams.putAll(hashMapLog);
        mentaParams.put("upstreamCode", ParameterUtils.getUpstreamCode(config, Platform.Menta));
        mentaParams.put("upstreamAdCode", binding.getKey());
        mentaParams.put("upstreamType", Platform.Menta);
        VlionAdManager.getInstance().loadInterstitialAd(context, adConfigLoader, new callback.InterstitialAdCallback() {
            @Override
            public void onLoadSuccess(double price) {
                mentaPrice = price;
                // ecpm is the price in String.valueOf form, so 15.0 becomes "15.0", and it is
                // reused as evalue in every later Menta report.
                ecpm = String.valueOf(price);
                mentaParams.put("comportment", AdConfigLoader.MODE_FOURTH);
                HashMap params = new HashMap<>();
                params.putAll(mentaParams);
                params.put("evalue", ecpm);
                AdConfigLoader.postInitReport(params, context);
                if (Platform.isDebug) {
                    Log.e(TAG, "menta   onLoadSuccess" + ecpm);
                }
                // Bidding mode calls judgeBind on every success callback.
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadSucess.contains(Platform.Menta)) {
                        bindhaveLoadSucess.add(Platform.Menta);
                    }
                    judgeBindStep10(HalfAdManager.this, 0, adConfigLoader, context);
                } else {
                    // Normal mode sets the winner, sends a win notice priced 0.00, and copies ecpm
                    // again when Mfg is "1". onAdLoaded is not called here but from
                    // onRenderSuccess.
                    setPlatformBindResult1(HalfAdManager.this, Platform.Menta);
                    if (slotObj.getMfg().equals("1")) {
                        setEcpmValue1(HalfAdManager.this, String.valueOf(ecpm));
                        Log.e("ecpm", ecpm);
                    }
                    try {
                        VlionAdManager.getInstance().interstitialAd().notifyWinPrice(0.00, VlionBidderSource.OtherReason);
                        if (slotObj.getMfg().equals("1")) {
                            setEcpmValue2(HalfAdManager.this, String.valueOf(ecpm));
                            Log.e("ecpm", ecpm);
                        }
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onShowError(int errorCode, String errorMessage) {
                if (outListener != null) {
                    // If the listener throws, it is called again with errorShowError and the same
                    // message.
                    try {
                        outListener.onError(errorCode, errorMessage);
                    } catch (Exception exception) {
                        outListener.onError(Platform.errorShowError, errorMessage);
                    }
                }
            }

            @Override
            public void onShowFailure(VlionAdError error) {
                if (outListener != null) {
                    try {
                        // The SDK's code is a string. If it does not parse as an int, the caller
                        // gets errorShowError instead; both calls are posted to the UI thread.
                        int code = Integer.parseInt(error.getCode());
                        ThreadUtils.runOnUiThread(() -> outListener.onError(code, error.getDesc()));
                    } catch (Exception exception) {
                        ThreadUtils.runOnUiThread(() -> outListener.onError(Platform.errorShowError, error.getDesc()));
                    }
                }
            }

            @Override
            public void onLoadFailure(VlionAdError error) {
                // Bidding records the failure once and runs judgeBind only on that first failure;
                // normal mode passes control to Normal.
                mentaParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                mentaParams.put("errorCode", error.getCode());
                mentaParams.put("errorMsg", error.getDesc());
                AdConfigLoader.postInitReport(mentaParams, context);
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadError.contains(Platform.Menta)) {
                        bindhaveLoadError.add(Platform.Menta);
                        judgeBindStep12(HalfAdManager.this, 0, adConfigLoader, context);
                    }
                } else {
                    normalLoadStep1(HalfAdManager.this, slotObj, config, context, adConfigLoader);
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "Menta   onSplashAdLoadFail  " + error.getCode() + "   ");
                }
            }

            // onAdLoaded is posted on the UI thread whenever Menta reports a successful render, in
            // bidding mode as well as normal mode.
            @Override
            public void onRenderSuccess() {
                if (outListener != null) {
                    ThreadUtils.runOnUiThread(() -> outListener.onAdLoaded());
                }
            }

            @Override
            public void onAdExposure() {
                // The exposure report reuses ecpm, the string written at load success, as evalue.
                if (!exposureReported) {
                    mentaParams.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap params = new HashMap<>();
                    params.putAll(mentaParams);
                    params.put("evalue", ecpm);
                    AdConfigLoader.postInitReport(params, context);
                    if (Platform.isDebug) {
                        Log.e(TAG, "menta   onAdClicked");
                    }
                    exposureReported = true;
                    if (outListener != null) {
                        ThreadUtils.runOnUiThread(() -> outListener.onAdShown());
                    }
                }


            }

            @Override
            public void onAdClick() {
                if (outListener != null) {
                    ThreadUtils.runOnUiThread(() -> outListener.onAdClicked());
                }
                mentaParams.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap params = new HashMap<>();
                params.putAll(mentaParams);
                params.put("evalue", ecpm);
                AdConfigLoader.postInitReport(params, context);
                if (Platform.isDebug) {
                    Log.e(TAG, "menta   onAdClicked");
                }
            }

            @Override
            public void onAdClose() {
                if (Platform.isDebug) {
                    Log.e(TAG, "menta   onAdClosed");
                }
                if (!closeReported) {
                    closeReported = true;
                    if (outListener != null) {
                        ThreadUtils.runOnUiThread(() -> outListener.onAdClosed());
                    }
                    try {
                        mentaParams.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap params = new HashMap<>();
                        params.putAll(mentaParams);
                        params.put("evalue", ecpm);
                        AdConfigLoader.postInitReport(params, context);
                    } catch (Exception e) {
                    }

                }
            }

            @Override
            public void onRequest() {
                if (Platform.isDebug) {
                    Log.e(TAG, "menta   onRequest");
                }
                mentaParams.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(mentaParams, context);
            }

            @Override
            public void onRenderFailure(VlionAdError s) {
                // A render failure is treated as a load failure, with its own judgeBind and Normal
                // wrappers. bindhaveLoadError holds one Menta entry for both failure kinds, so
                // only the first of the two triggers judgeBind.
                mentaParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                mentaParams.put("errorCode", s.getCode());
                mentaParams.put("errorMsg", s.getDesc());
                AdConfigLoader.postInitReport(mentaParams, context);
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadError.contains(Platform.Menta)) {
                        bindhaveLoadError.add(Platform.Menta);
                        judgeBindStep13(HalfAdManager.this, 0, adConfigLoader, context);
                    }
                } else {
                    normalLoadStep2(HalfAdManager.this, slotObj, config, context, adConfigLoader);
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "Menta   onAdRenderFailure  " + s.getCode() + "   " + s.getDesc());
                }


            }
        });
    }

    /**
     * menta 自渲染
     */
    @Override
    public void loadMentaOpenRender(AdConfigResult.Binding binding, AdConfigResult config, Context context, AdAllConfig adConfigLoader) {
        // Loads the Menta native ad for self-render with configParams as the report base, tagged
        // selfRender 1. Prices come from nativeAdvert().getVlionNativeAdData().getPrice().
        configParams = new HashMap();
        // mentaReportParams points to the same map, so judgeBindResultMentaRender's loss reports
        // carry whatever these callbacks last wrote.
        mentaReportParams = configParams;
        configParams.putAll(hashMapLog);
        configParams.put("upstreamCode", ParameterUtils.getUpstreamCode(config, Platform.Menta));
        configParams.put("upstreamAdCode", binding.getKey());
        configParams.put("upstreamType", Platform.Menta);
        configParams.put("selfRender", 1);
        VlionAdManager.getInstance().loadNativeAd(Platform.adTyphalf, context, adConfigLoader, new AdLoadCallback() {


            @Override
            public void onRequest() {
                if (Platform.isDebug) {
                    Log.e(TAG, "menta    initFeedSplash  onRequest");
                }
                configParams.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(configParams, context);
            }

            @Override
            public void onExposure() {
                if (Platform.isDebug) {
                    Log.e(TAG, "menta   onAdExposure");
                }
                if (!exposureReported) {
                    exposureReported = true;
                    configParams.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap params = new HashMap<>();
                    params.putAll(configParams);
                    params.put("evalue", VlionAdManager.getInstance().nativeAdvert().getVlionNativeAdData().getPrice());
                    AdConfigLoader.postInitReport(params, context);
                    if (outListener != null) {
                        ThreadUtils.runOnUiThread(() -> outListener.onAdShown());
                    }
                }

            }

            @Override
            public void onClick() {
                if (Platform.isDebug) {
                    Log.e(TAG, "menta   onClick");
                }
                // Every click posts a report priced from the native ad data.
                configParams.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap params = new HashMap<>();
                params.putAll(configParams);
                params.put("evalue", VlionAdManager.getInstance().nativeAdvert().getVlionNativeAdData().getPrice());
                AdConfigLoader.postInitReport(params, context);
                if (outListener != null) {
                    ThreadUtils.runOnUiThread(() -> outListener.onAdClicked());
                }
            }

            @Override
            public void onVideoAdComplete() {
                if (Platform.isDebug) {
                    Log.e(TAG, "onVideoAdComplete          ");
                }
                // Completion writes evalue into configParams itself, so that price stays in every
                // later report from the map. While PlatformBindResult equals "0", completion also
                // records a self-render error once and re-runs judgeBind.
                if (!completeReported) {
                    completeReported = true;
                    configParams.put("comportment", AdConfigLoader.MODE_SIXTH);
                    configParams.put("evalue", VlionAdManager.getInstance().nativeAdvert().getVlionNativeAdData().getPrice());
                    AdConfigLoader.postInitReport(configParams, context);

                    if (TextUtils.equals(PlatformBindResult, "0")) {
                        if (!openRenderhaveLoadError.contains(Platform.Menta)) {
                            openRenderhaveLoadError.add(Platform.Menta);
                            judgeBindStep24(HalfAdManager.this, 0, adConfigLoader, context);
                        }
                    }
                }

            }

            @Override
            public void onClose() {
                if (Platform.isDebug) {
                    Log.e(TAG, "onClose      ");
                }
                if (!closeReported) {
                    closeReported = true;
                    if (outListener != null) {
                        ThreadUtils.runOnUiThread(() -> outListener.onAdClosed());
                    }
                    try {
                        configParams.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap params = new HashMap<>();
                        params.putAll(configParams);
                        params.put("evalue", VlionAdManager.getInstance().nativeAdvert().getVlionNativeAdData().getPrice());
                        AdConfigLoader.postInitReport(params, context);
                    } catch (Exception e) {
                    }

                }
            }

            @Override
            public void onLoadFail(String s, String s1) {
                if (Platform.isDebug) {
                    Log.e(TAG, "onLoadFail          " + s + "    " + s1);
                }
                configParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                configParams.put("errorCode", s);
                configParams.put("errorMsg", s1);
                AdConfigLoader.postInitReport(configParams, context);

                // The failure report is always posted; the self-render error is recorded, and
                // judgeBind run, only while PlatformBindResult equals "0".
                if (TextUtils.equals(PlatformBindResult, "0")) {
                    if (!openRenderhaveLoadError.contains(Platform.Menta)) {
                        openRenderhaveLoadError.add(Platform.Menta);
                        judgeBindStep23(HalfAdManager.this, 0, adConfigLoader, context);
                    }
                }
            }

            @Override
            public void onAdShowFailure(int errorCode, String errorInfo) {
                if (Platform.isDebug) {
                    Log.e(TAG, "menta   onAdShowFailure  " + errorCode + "  " + errorInfo);
                }
                if (outListener != null) {
                    ThreadUtils.runOnUiThread(() -> outListener.onError(errorCode, errorInfo));
                }

            }

            @Override
            public void onAdLoadSuccess(VlionNativeAdvert advert) {
                if (Platform.isDebug) {
                    Log.e(TAG, "menta    initFeedSplash  onAdLoadSuccess000");
                }
                if (VlionAdManager.getInstance().nativeAdvert() != null) {
                    configParams.put("comportment", AdConfigLoader.MODE_FOURTH);
                    HashMap params = new HashMap<>();
                    params.putAll(configParams);
                    params.put("evalue", VlionAdManager.getInstance().nativeAdvert().getVlionNativeAdData().getPrice());
                    AdConfigLoader.postInitReport(params, context);
                }
                // The set check makes judgeBind run once per self-render success.
                if (!openRenderLoadSucess.contains(Platform.Menta)) {
                    openRenderLoadSucess.add(Platform.Menta);
                    Log.e(TAG, "menta    initFeedSplash  onAdLoadSuccess11111111");
                    judgeBindStep22(HalfAdManager.this, 0, adConfigLoader, context);
                }
            }
        });
    }


    /**
     * 章鱼码加载
     */
    @Override
    public void loadOctopuCode(AdConfigResult.Binding binding, AdConfigResult config, Context context, AdAllConfig adConfigLoader) {
        // Loads the Octopus full-screen ad with octopusParams as the report base;
        // judgeBindResultOctopus reads the same map. onAdFailedToLoad is the load failure, while
        // onError only tells the caller that no ad is available.
        octopusParams = new HashMap();
        octopusParams.putAll(hashMapLog);
        octopusParams.put("upstreamCode", ParameterUtils.getUpstreamCode(config, Platform.OctopusCodeStrng));
        octopusParams.put("upstreamAdCode", binding.getKey());
        octopusParams.put("upstreamType", Platform.OctopusCodeStrng);
        OctopusAdManager.getInstance().loadFullScreenAd(context, adConfigLoader, new FullScreenAdCallback() {
            @Override
            public void onAdLoaded() {
                octopusParams.put("comportment", AdConfigLoader.MODE_FOURTH);
                HashMap params = new HashMap<>();
                params.putAll(octopusParams);
                params.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getFullScreenVideoAd().getPrice()));
                AdConfigLoader.postInitReport(params, context);

                // Bidding runs judgeBind only on the first success.
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadSucess.contains(Platform.OctopusCodeStrng)) {
                        bindhaveLoadSucess.add(Platform.OctopusCodeStrng);
                        judgeBindStep15(HalfAdManager.this, 0, adConfigLoader, context);
                    }
                } else {
                    setPlatformBindResult6(HalfAdManager.this, Platform.OctopusCodeStrng);
                    if (slotObj.getMfg().equals("1")) {
                        setEcpmValue6(HalfAdManager.this, StringToDecimalConverter.extractDecimalFromString(OctopusAdManager.getInstance().getFullScreenVideoAd().getPrice()));
                    }
                    if (outListener != null) {
                        outListener.onAdLoaded();
                    }

                }
            }

            @Override
            public void onRequest() {
                octopusParams.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(octopusParams, context);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // Only the numeric code is reported. Bidding records the failure once but re-runs
                // judgeBind on every failure callback.
                octopusParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                octopusParams.put("errorCode", i);
                AdConfigLoader.postInitReport(octopusParams, context);

                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadError.contains(Platform.OctopusCodeStrng)) {
                        bindhaveLoadError.add(Platform.OctopusCodeStrng);
                    }
                    judgeBindStep17(HalfAdManager.this, 0, adConfigLoader, context);
                } else {
                    normalLoadStep6(HalfAdManager.this, slotObj, config, context, adConfigLoader);
                }
            }

            @Override
            public void onError(int i, String s) {
                if (outListener != null) {
                    outListener.onError(Platform.adNotloaded, Platform.adNotloadedTip);//没有广告填充了
                }
            }

            @Override
            public void onAdShown() {

                if (!exposureReported) {
                    exposureReported = true;
                    octopusParams.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap params = new HashMap<>();
                    params.putAll(octopusParams);
                    params.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getFullScreenVideoAd().getPrice()));
                    AdConfigLoader.postInitReport(params, context);
                    if (outListener != null) {
                        outListener.onAdShown();
                    }
                }


            }

            // A cached ad is passed on as onAdCacheLoaded and plays no part in bidding.
            @Override
            public void onAdCacheLoaded(boolean b) {
                if (outListener != null) {
                    outListener.onAdCacheLoaded();
                }
            }

            @Override
            public void onAdClicked() {
                if (outListener != null) {
                    outListener.onAdClicked();
                }
                octopusParams.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap params = new HashMap<>();
                params.putAll(octopusParams);
                params.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getFullScreenVideoAd().getPrice()));
                AdConfigLoader.postInitReport(params, context);
            }

            @Override
            public void onComplete() {
                // The completion report posts octopusParams itself, without an evalue.
                if (!completeReported) {
                    octopusParams.put("comportment", AdConfigLoader.MODE_SIXTH);
                    AdConfigLoader.postInitReport(octopusParams, context);
                    completeReported = true;
                }
            }

            @Override
            public void onAdClosed() {
                if (!closeReported) {
                    closeReported = true;
                    if (outListener != null) {
                        outListener.onAdClosed();
                    }
                    try {
                        octopusParams.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap params = new HashMap<>();
                        params.putAll(octopusParams);
                        params.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getFullScreenVideoAd().getPrice()));
                        AdConfigLoader.postInitReport(params, context);
                    } catch (Exception e) {
                    }

                }
            }
        });
    }


    /**
     * Replaces the listener. It can be called before or after initHalf, but events raised while it
     * is unset are not delivered later.
     */
    public void setOutHalfScreenListenter(OutHalfScreenListenter outListener) {
        this.outListener=outListener;
    }


    /**
     * The numbered setPlatformBindResultN helpers each assign manager.PlatformBindResult and
     * return the value; the numbered variants are interchangeable.
     */
    public static String setPlatformBindResult1(HalfAdManager manager, String value) {
        manager.PlatformBindResult = value;
        return value;
    }

    /**
     * setEcpmValue1 to setEcpmValue8 each assign manager.ecpm and return the value; loadMenta
     * calls both 1 and 2 with the same string.
     */
    public static String setEcpmValue1(HalfAdManager manager,String value) {
        manager.ecpm = value;
        return value;
    }

    public static String setEcpmValue2(HalfAdManager manager,String value) {
        manager.ecpm = value;
        return value;
    }

    public static String setPlatformBindResult2(HalfAdManager manager, String value) {
        manager.PlatformBindResult = value;
        return value;
    }

    public static String setEcpmValue3(HalfAdManager manager, String value) {
        manager.ecpm = value;
        return value;
    }

    public static String setPlatformBindResult3(HalfAdManager manager, String value) {
        manager.PlatformBindResult = value;
        return value;
    }

    public static String setPlatformBindResult4(HalfAdManager manager, String value) {
        manager.PlatformBindResult = value;
        return value;
    }

    public static String setEcpmValue4(HalfAdManager manager, String value) {
        manager.ecpm = value;
        return value;
    }

    public static String setPlatformBindResult5(HalfAdManager manager, String value) {
        manager.PlatformBindResult = value;
        return value;
    }

    public static String setEcpmValue5(HalfAdManager manager, String value) {
        manager.ecpm = value;
        return value;
    }

    public static String setPlatformBindResult6(HalfAdManager manager, String value) {
        manager.PlatformBindResult = value;
        return value;
    }

    public static String setEcpmValue6(HalfAdManager manager, String value) {
        manager.ecpm = value;
        return value;
    }

    public static String setPlatformBindResult7(HalfAdManager manager, String value) {
        manager.PlatformBindResult = value;
        return value;
    }

    public static String setEcpmValue7(HalfAdManager manager, String value) {
        manager.ecpm = value;
        return value;
    }

    public static String setPlatformBindResult8(HalfAdManager manager, String value) {
        manager.PlatformBindResult = value;
        return value;
    }

    public static String setEcpmValue8(HalfAdManager manager, String value) {
        manager.ecpm = value;
        return value;
    }

    /**
     * Assigns manager.mentaPrice and returns it.
     */
    public static double setMentaPrice(HalfAdManager manager, double value) {
        manager.mentaPrice = value;
        return value;
    }

    /**
     * Each judgeBindStepNN forwards to the inherited judgeBind with the given slot index, and
     * every call site in this class passes 0.
     */
    public static void judgeBindStep01(HalfAdManager manager, int slotIndex, AdAllConfig ac, Context activity) {
        manager.judgeBind(slotIndex,ac , activity);
    }

    public static void judgeBindStep02(HalfAdManager manager, int slotIndex, AdAllConfig ac, Context activity) {
        manager.judgeBind(slotIndex,ac , activity);
    }

    public static void judgeBindStep03(HalfAdManager manager, int slotIndex, AdAllConfig ac, Context activity) {
        manager.judgeBind(slotIndex,ac , activity);
    }

    public static void judgeBindStep04(HalfAdManager manager, int slotIndex, AdAllConfig ac, Context activity) {
        manager.judgeBind(slotIndex,ac , activity);
    }

    public static void judgeBindStep05(HalfAdManager manager, int slotIndex, AdAllConfig ac, Context activity) {
        manager.judgeBind(slotIndex,ac , activity);
    }

    public static void judgeBindStep06(HalfAdManager manager, int slotIndex, AdAllConfig ac, Context activity) {
        manager.judgeBind(slotIndex,ac , activity);
    }

    public static void judgeBindStep07(HalfAdManager manager, int slotIndex, AdAllConfig ac, Context activity) {
        manager.judgeBind(slotIndex,ac , activity);
    }

    public static void judgeBindStep08(HalfAdManager manager, int slotIndex, AdAllConfig ac, Context activity) {
        manager.judgeBind(slotIndex,ac , activity);
    }

    public static void judgeBindStep09(HalfAdManager manager, int slotIndex, AdAllConfig ac, Context activity) {
        manager.judgeBind(slotIndex,ac , activity);
    }

    public static void judgeBindStep10(HalfAdManager manager, int slotIndex, AdAllConfig ac, Context activity) {
        manager.judgeBind(slotIndex,ac , activity);
    }

    public static void judgeBindStep11(HalfAdManager manager, int slotIndex, AdAllConfig ac, Context activity) {
        manager.judgeBind(slotIndex,ac , activity);
    }

    public static void judgeBindStep12(HalfAdManager manager, int slotIndex, AdAllConfig ac, Context activity) {
        manager.judgeBind(slotIndex,ac , activity);
    }

    public static void judgeBindStep13(HalfAdManager manager, int slotIndex, AdAllConfig ac, Context activity) {
        manager.judgeBind(slotIndex,ac , activity);
    }

    public static void judgeBindStep14(HalfAdManager manager, int slotIndex, AdAllConfig ac, Context activity) {
        manager.judgeBind(slotIndex,ac , activity);
    }

    public static void judgeBindStep15(HalfAdManager manager, int slotIndex, AdAllConfig ac, Context activity) {
        manager.judgeBind(slotIndex,ac , activity);
    }

    public static void judgeBindStep16(HalfAdManager manager, int slotIndex, AdAllConfig ac, Context activity) {
        manager.judgeBind(slotIndex,ac , activity);
    }

    public static void judgeBindStep17(HalfAdManager manager, int slotIndex, AdAllConfig ac, Context activity) {
        manager.judgeBind(slotIndex,ac , activity);
    }

    public static void judgeBindStep18(HalfAdManager manager, int slotIndex, AdAllConfig ac, Context activity) {
        manager.judgeBind(slotIndex,ac , activity);
    }

    public static void judgeBindStep19(HalfAdManager manager, int slotIndex, AdAllConfig ac, Context activity) {
        manager.judgeBind(slotIndex,ac , activity);
    }

    public static void judgeBindStep20(HalfAdManager manager, int slotIndex, AdAllConfig ac, Context activity) {
        manager.judgeBind(slotIndex,ac , activity);
    }

    public static void judgeBindStep21(HalfAdManager manager, int slotIndex, AdAllConfig ac, Context activity) {
        manager.judgeBind(slotIndex,ac , activity);
    }

    public static void judgeBindStep22(HalfAdManager manager, int slotIndex, AdAllConfig ac, Context activity) {
        manager.judgeBind(slotIndex,ac , activity);
    }

    public static void judgeBindStep23(HalfAdManager manager, int slotIndex, AdAllConfig ac, Context activity) {
        manager.judgeBind(slotIndex,ac , activity);
    }

    public static void judgeBindStep24(HalfAdManager manager, int slotIndex, AdAllConfig ac, Context activity) {
        manager.judgeBind(slotIndex,ac , activity);
    }

    public static void judgeBindStep25(HalfAdManager manager, int slotIndex, AdAllConfig ac, Context activity) {
        manager.judgeBind(slotIndex,ac , activity);
    }

    public static void judgeBindStep26(HalfAdManager manager, int slotIndex, AdAllConfig ac, Context activity) {
        manager.judgeBind(slotIndex,ac , activity);
    }

    public static void judgeBindStep27(HalfAdManager manager, int slotIndex, AdAllConfig ac, Context activity) {
        manager.judgeBind(slotIndex,ac , activity);
    }

    public static void judgeBindStep28(HalfAdManager manager, int slotIndex, AdAllConfig ac, Context activity) {
        manager.judgeBind(slotIndex,ac , activity);
    }

    public static void judgeBindStep29(HalfAdManager manager, int slotIndex, AdAllConfig ac, Context activity) {
        manager.judgeBind(slotIndex,ac , activity);
    }

    public static void judgeBindStep30(HalfAdManager manager, int slotIndex, AdAllConfig ac, Context activity) {
        manager.judgeBind(slotIndex,ac , activity);
    }

    /**
     * Returns manager.ecpm, the price string the judges and loaders set for the caller.
     */
    public static String getEcpmValue(HalfAdManager manager) {
        return manager.ecpm;
    }

    /**
     * getStrategyIndex1 to getStrategyIndex3 all return manager.strategyIndex; the loaders compare
     * it with Platform.strategyTypeBidding.
     */
    public static String getStrategyIndex1(HalfAdManager manager) {
        return manager.strategyIndex;
    }

    public static String getStrategyIndex2(HalfAdManager manager) {
        return manager.strategyIndex;
    }

    /**
     * getSlotObj1 and getSlotObj2 both return manager.slotObj.
     */
    public static AdConfigResult.SlotObj getSlotObj1(HalfAdManager manager) {
        return manager.slotObj;
    }

    public static String getStrategyIndex3(HalfAdManager manager) {
        return manager.strategyIndex;
    }

    public static AdConfigResult.SlotObj getSlotObj2(HalfAdManager manager) {
        return manager.slotObj;
    }

    /**
     * Each normalLoadStepN hands control to the inherited Normal with the slot, the config result,
     * the context and the config; the normal-mode failure callbacks use them.
     */
    public static void normalLoadStep1(HalfAdManager manager, AdConfigResult.SlotObj slotObj, AdConfigResult adResult, Context activity, AdAllConfig ac) {
        manager.Normal(slotObj, adResult, activity, ac);
    }

    public static void normalLoadStep2(HalfAdManager manager, AdConfigResult.SlotObj slotObj, AdConfigResult adResult, Context activity, AdAllConfig ac) {
        manager.Normal(slotObj, adResult, activity, ac);
    }

    public static void normalLoadStep3(HalfAdManager manager, AdConfigResult.SlotObj slotObj, AdConfigResult adResult, Context activity, AdAllConfig ac) {
        manager.Normal(slotObj, adResult, activity, ac);
    }

    public static void normalLoadStep4(HalfAdManager manager, AdConfigResult.SlotObj slotObj, AdConfigResult adResult, Context activity, AdAllConfig ac) {
        manager.Normal(slotObj, adResult, activity, ac);
    }

    public static void normalLoadStep5(HalfAdManager manager, AdConfigResult.SlotObj slotObj, AdConfigResult adResult, Context activity, AdAllConfig ac) {
        manager.Normal(slotObj, adResult, activity, ac);
    }

    public static void normalLoadStep6(HalfAdManager manager, AdConfigResult.SlotObj slotObj, AdConfigResult adResult, Context activity, AdAllConfig ac) {
        manager.Normal(slotObj, adResult, activity, ac);
    }

    public static void normalLoadStep7(HalfAdManager manager, AdConfigResult.SlotObj slotObj, AdConfigResult adResult, Context activity, AdAllConfig ac) {
        manager.Normal(slotObj, adResult, activity, ac);
    }

    public static void normalLoadStep8(HalfAdManager manager, AdConfigResult.SlotObj slotObj, AdConfigResult adResult, Context activity, AdAllConfig ac) {
        manager.Normal(slotObj, adResult, activity, ac);
    }

    public static void normalLoadStep9(HalfAdManager manager, AdConfigResult.SlotObj slotObj, AdConfigResult adResult, Context activity, AdAllConfig ac) {
        manager.Normal(slotObj, adResult, activity, ac);
    }

    /**
     * Loads the Octopus feed ad for self-render with Platform.adTyphalf, reporting under
     * octopusReportParams tagged selfRender 1. Report prices come from getNativeAdResponse().
     * Success marks openRenderLoadSucess once and re-runs judgeBind.
     */
    @Override
    public void loadOctopuCodeOpenRender(AdConfigResult.Binding bindItem, AdConfigResult adResult, Context activity, AdAllConfig ac) {
        octopusReportParams = new HashMap();
        octopusReportParams.putAll(hashMapLog);
        octopusReportParams.put("upstreamCode", ParameterUtils.getUpstreamCode(adResult, Platform.OctopusCodeStrng));
        octopusReportParams.put("upstreamAdCode", bindItem.getKey());
        octopusReportParams.put("upstreamType", Platform.OctopusCodeStrng);
        octopusReportParams.put("selfRender", 1);
        OctopusAdManager.getInstance().loadFeedAd(Platform.adTyphalf,activity, ac, new OctopusAdListener() {
            @Override
            public void onAdShown() {
                // Exposure is reported once per initHalf, and the flag is set after the report is
                // posted.
                if (!exposureReported) {
                    octopusReportParams.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap logstemp = new HashMap<>();
                    logstemp.putAll(octopusReportParams);
                    logstemp.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getNativeAdResponse().getPrice()));
                    AdConfigLoader.postInitReport(logstemp, activity);
                    exposureReported = true;
                    if (outListener != null) {
                        outListener.onAdShown();
                    }

                }
            }

            @Override
            public void onAdClicked() {
                if (Platform.isDebug)
                    Log.e(TAG, "章鱼   onADExposure");
                if (outListener != null) {
                    outListener.onAdClicked();
                }
                // Every click posts a report priced from the native response.
                octopusReportParams.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap logstemp = new HashMap<>();
                logstemp.putAll(octopusReportParams);
                logstemp.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getNativeAdResponse().getPrice()));
                AdConfigLoader.postInitReport(logstemp, activity);
            }

            @Override
            public void onAdClosed() {
                Log.e("TencentInitManager", "onADDismissed  ");
                if (Platform.isDebug)
                    Log.e(TAG, "章鱼   onADDismissed");
                if (!closeReported) {
                    closeReported = true;
                    if (outListener != null) {
                        outListener.onAdClosed();
                    }

                    try {
                        octopusReportParams.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap logstemp = new HashMap<>();
                        logstemp.putAll(octopusReportParams);

                        logstemp.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getNativeAdResponse().getPrice()));

                        AdConfigLoader.postInitReport(logstemp, activity);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onAdLoaded(NativeAdResponse nativeResponse) {
                //请求成功！
                if (Platform.isDebug && OctopusAdManager.getInstance().getNativeAdResponse() != null)
                    Log.e(TAG, "章鱼   onADLoaded" + OctopusAdManager.getInstance().getNativeAdResponse().getPrice());

                // The load report is skipped if the native response is null, but success is still
                // recorded below.
                if (OctopusAdManager.getInstance().getNativeAdResponse() != null) {
                    octopusReportParams.put("comportment", AdConfigLoader.MODE_FOURTH);
                    HashMap logstemp = new HashMap<>();
                    logstemp.putAll(octopusReportParams);
                    logstemp.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getNativeAdResponse().getPrice()));
                    AdConfigLoader.postInitReport(logstemp, activity);
                }
                if (!openRenderLoadSucess.contains(Platform.OctopusCodeStrng)) {
                    openRenderLoadSucess.add(Platform.OctopusCodeStrng);
                    judgeBindStep09(HalfAdManager.this, 0, ac, activity);
                }

            }


            @Override
            public void onRequest() {
                //发起请求啦！
                if (Platform.isDebug)
                    Log.e(TAG, "章鱼    initFeedSplash  onRequest");

                octopusReportParams.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(octopusReportParams, activity);
            }

            @Override
            public void onError(int code, String msg) {
                if (outListener != null)
                    outListener.onError(code, msg);
                if (Platform.isDebug)
                    Log.e(TAG, "章鱼   onError" + code);
            }

            @Override
            public void onAdFailedToLoad(int adError) {
                //請求失敗。
                octopusReportParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                // The report carries the fixed Platform.adisValid code and tip, not the SDK's
                // adError. Bidding is affected only while PlatformBindResult equals "0".
                octopusReportParams.put("errorCode", Platform.adisValid);
                octopusReportParams.put("errorMsg", Platform.adisValidTip);
                AdConfigLoader.postInitReport(octopusReportParams, activity);
                if (TextUtils.equals(PlatformBindResult,"0")){
                    if (!openRenderhaveLoadError.contains(Platform.OctopusCodeStrng)) {
                        openRenderhaveLoadError.add(Platform.OctopusCodeStrng);
                        judgeBindStep11(HalfAdManager.this, 0, ac, activity);
                    }
                }

            }

            @Override
            public void onAdCacheLoaded(boolean cached){

            }
            // A render failure goes to the caller with an empty message.
            @Override
            public void onAdRenderFailed(int i) {
                if (outListener != null)
                    outListener.onError(i, "");
                if (Platform.isDebug)
                    Log.e(TAG, "章鱼   onError" + i);
            }

        });
    }

    /**
     * Loads the Sigmob interstitial with loadParams as the report base, and judgeBindResultSigmob
     * reuses that map. Prices come from ParameterUtils.getWindNewInterstitialAd.
     */
    @Override
    public void loadSigmob(AdConfigResult.Binding bindItem, AdConfigResult adResult, Context activity, AdAllConfig ac) {
        loadParams = new HashMap();
        loadParams.putAll(hashMapLog);
        loadParams.put("upstreamCode", ParameterUtils.getUpstreamCode(adResult, Platform.SigmobString));
        loadParams.put("upstreamAdCode", bindItem.getKey());
        loadParams.put("upstreamType", Platform.SigmobString);
        SigmobInitManager.getInstance().loadInterstitialAd(activity, ac, new SigmobAdListener() {

            @Override
            public void onInterstitialAdLoadSuccess(String p0) {
                loadParams.put("comportment", AdConfigLoader.MODE_FOURTH);
                HashMap logstemp = new HashMap<>();
                logstemp.putAll(loadParams);
                logstemp.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getWindNewInterstitialAd(SigmobInitManager.getInstance().getInterstitialAd())));
                AdConfigLoader.postInitReport(logstemp, activity);
                // Bidding mode calls judgeBind on every success callback.
                if (strategyIndex.equals(Platform.strategyTypeBidding)){
                    if (!bindhaveLoadSucess.contains(Platform.SigmobString)) {
                        bindhaveLoadSucess.add(Platform.SigmobString);
                    }
                    judgeBindStep18(HalfAdManager.this, 0, ac, activity);
                }else {
                    setPlatformBindResult7(HalfAdManager.this,Platform.SigmobString);
                    if (slotObj.getMfg().equals("1")) {
                        // ecpm is copied only when getEcpm() is neither null nor empty, so a
                        // missing price leaves ecpm as it was.
                        if (SigmobInitManager.getInstance().getInterstitialAd().getEcpm()!=null&&!SigmobInitManager.getInstance().getInterstitialAd().getEcpm().equals("")){
                            setEcpmValue7(HalfAdManager.this,StringToDecimalConverter.extractDecimalFromString(ParameterUtils.getWindNewInterstitialAd(SigmobInitManager.getInstance().getInterstitialAd())));
                        }
                    }
                    if (outListener != null) {
                        outListener.onAdLoaded();
                    }
                }


            }

            // A preload success is passed on as onAdCacheLoaded; a preload failure is ignored.
            @Override
            public void onInterstitialAdPreLoadSuccess(String s) {
                if (outListener != null) {
                    outListener.onAdCacheLoaded();
                }
            }

            @Override
            public void onInterstitialAdPreLoadFail(String s) {

            }

            @Override
            public void onInterstitialAdLoadError(WindAdError windAdError, String s) {

                loadParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                loadParams.put("errorCode", windAdError.getErrorCode());
                loadParams.put("errorMsg", windAdError.getMessage());
                AdConfigLoader.postInitReport(loadParams, activity);
                // Bidding records the failure once and runs judgeBind only then; normal mode
                // passes control to Normal.
                if (strategyIndex.equals(Platform.strategyTypeBidding)){
                    if (!bindhaveLoadError.contains(Platform.SigmobString)) {
                        bindhaveLoadError.add(Platform.SigmobString);
                        judgeBindStep19(HalfAdManager.this, 0, ac, activity);
                    }
                }else {
                    normalLoadStep7(HalfAdManager.this, slotObj, adResult, activity, ac);
                }

            }

            @Override
            public void onInterstitialAdShow(String s) {
                if (!exposureReported) {
                    exposureReported = true;
                    loadParams.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap logstemp = new HashMap<>();
                    logstemp.putAll(loadParams);
                    logstemp.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getWindNewInterstitialAd(SigmobInitManager.getInstance().getInterstitialAd())));
                    AdConfigLoader.postInitReport(logstemp, activity);
                    if (outListener != null) {
                        outListener.onAdShown();
                    }
                }
            }

            @Override
            public void onInterstitialAdClicked(String placementId) {
                if (outListener != null) {
                    outListener.onAdClicked();
                }
                loadParams.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap logstemp = new HashMap<>();
                logstemp.putAll(loadParams);
                logstemp.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getWindNewInterstitialAd(SigmobInitManager.getInstance().getInterstitialAd())));
                AdConfigLoader.postInitReport(logstemp, activity);
            }

            @Override
            public void onInterstitialAdClosed(String s) {
                if (!closeReported) {
                    closeReported = true;
                    if (outListener != null) {
                        outListener.onAdClosed();
                    }
                    try {
                        loadParams.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap logstemp = new HashMap<>();
                        logstemp.putAll(loadParams);
                        logstemp.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getWindNewInterstitialAd(SigmobInitManager.getInstance().getInterstitialAd())));
                        AdConfigLoader.postInitReport(logstemp, activity);
                    } catch (Exception e) {
                    }
                }
            }

            // Show errors reach the caller as errorShowError with the SDK's message.
            @Override
            public void onInterstitialAdShowError(WindAdError windAdError, String s) {
                if (outListener != null) {
                    outListener.onError(Platform.errorShowError, s);
                }
            }

            @Override
            public void onRequest() {
                loadParams.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(loadParams, activity);
            }

            @Override
            public void onError(int errrcode, String msg) {
                if (outListener != null) {
                    outListener.onError(errrcode, msg);
                }
            }
        });
    }

    /**
     * Puts the Octopus self-render price, read from getNativeAdResponse(), into ecpmByPlatform
     * under OctopusCodeStrng + Render, when the native ad reported load.
     */
    private void recordOctopusRenderPrice() {
        if (openRenderLoadSucess.contains(Platform.OctopusCodeStrng)) {
            if (OctopusAdManager.getInstance().getNativeAdResponse() != null) {
                if (OctopusAdManager.getInstance().getNativeAdResponse() != null) {
                    ecpmByPlatform.put(Platform.OctopusCodeStrng + Platform.Render, OctopusAdManager.getInstance().getNativeAdResponse().getPrice());
                }
            }
        }
    }


    /**
     * Parses the Sigmob interstitial's ECPM string with Integer.valueOf, so a null or non-numeric
     * value throws NumberFormatException to the caller.
     */
    private void recordSigmobBidPrice() {
        if (bindhaveLoadSucess.contains(Platform.SigmobString)){
            if (SigmobInitManager.getInstance().getInterstitialAd()!=null){
                ecpmByPlatform.put(Platform.OctopusCodeStrng,Integer.valueOf(SigmobInitManager.getInstance().getInterstitialAd().getEcpm()));
            }
        }
    }

    public HashMap lossParams;
    public HashMap bindParams;
    public HashMap extraParams;

    /**
     * lite数据收集
     */
    private void collectLiteEcpm() {
        // Lite's ECPM is cast to int, dropping the fraction, so 99.7 enters the auction as 99.
        if (bindhaveLoadSucess.contains(Platform.Lite) && AdLoaderManager.getInstance().getInterstitialAd() != null && AdLoaderManager.getInstance().getInterstitialAd() != null) {
            ecpmByPlatform.put(Platform.Lite, (int) AdLoaderManager.getInstance().getInterstitialAd().getEcpm());
        }
    }

    /**
     * 卖卖数据收集
     */
    private void collectMaiMaiEcpm() {
        // Adds the MaiMai interstitial's ECPM as returned by the SDK, under Platform.MaiMai.
        if (bindhaveLoadSucess.contains(Platform.MaiMai) && WangmaiAdManager.getInstance().getInterstitial() != null && WangmaiAdManager.getInstance().getInterstitial() != null) {
            ecpmByPlatform.put(Platform.MaiMai, WangmaiAdManager.getInstance().getInterstitial().getECPM());
        }
    }

    /**
     * menta数据收集
     */
    private void collectMentaEcpm() {
        // Uses mentaPrice stored at load time, truncated to int, so 12.9 enters as 12. It also
        // needs VlionAdManager to still hold the interstitial.
        if (bindhaveLoadSucess.contains(Platform.Menta) && VlionAdManager.getInstance().interstitialAd() != null && VlionAdManager.getInstance().interstitialAd() != null) {
            ecpmByPlatform.put(Platform.Menta, (int) mentaPrice);
        }
    }

    /**
     * 章鱼数据收集
     */
    private void collectOctopusEcpm() {
        // Adds the Octopus full-screen ad's price under OctopusCodeStrng.
        if (bindhaveLoadSucess.contains(Platform.OctopusCodeStrng) && OctopusAdManager.getInstance().getFullScreenVideoAd() != null) {
            ecpmByPlatform.put(Platform.OctopusCodeStrng, OctopusAdManager.getInstance().getFullScreenVideoAd().getPrice());
        }
    }

    /**
     * 金数据收集渲染
     */
    private void collectAdGainRenderEcpm() {
        // Adds the AdGain self-render price from getRenderAd() under AdGain + Render.
        if (openRenderLoadSucess.contains(Platform.AdGain) && AdGainManager.getInstance().getRenderAd() != null && AdGainManager.getInstance().getRenderAd() != null) {
            ecpmByPlatform.put(Platform.AdGain + Platform.Render, AdGainManager.getInstance().getRenderAd().getPrice());
        }
    }

    /**
     * 美数数据收集渲染
     */
    private void collectMeiShuRenderEcpm() {
        // Adds the MeiShu feed ad's price from getMeiShuiRecyclerAdDatadECPM under MeiShuString +
        // Render.
        if (openRenderLoadSucess.contains(Platform.MeiShuString) && AdManager.getInstance().getNativeAd() != null && AdManager.getInstance().getNativeAd() != null) {
            ecpmByPlatform.put(Platform.MeiShuString + Platform.Render, ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd()));
        }
    }

    /**
     * menta数据收集渲染
     */
    private void collectMentaRenderEcpm() {
        // The Menta native price is truncated to int, so 7.8 enters the auction as 7.
        if (openRenderLoadSucess.contains(Platform.Menta) && VlionAdManager.getInstance().nativeAdvert() != null && VlionAdManager.getInstance().nativeAdvert() != null) {
            ecpmByPlatform.put(Platform.Menta + Platform.Render, (int) VlionAdManager.getInstance().nativeAdvert().getVlionNativeAdData().getPrice());
        }
    }

    /**
     * 快手数据收集
     */
    private void collectKuaiShoEcpm() {
        // Adds the KuaiSho interstitial's ECPM under KuaiShoString when it loaded in bidding.
        if (bindhaveLoadSucess.contains(Platform.KuaiShoString) && KuaiShoInitManager.getInstance().getInterstitialAd() != null) {
            ecpmByPlatform.put(Platform.KuaiShoString, KuaiShoInitManager.getInstance().getInterstitialAd().getECPM());
        }
    }

    /**
     * 提出OcotpusRender校验
     *
     * @param renderArray
     * @param bidPrice
     * @param bidNumMap
     */
    private void judgeBindResultOctopusRender(List<String> renderArray, HashMap<String, Integer> bidPrice, HashMap<Object, Object> bidNumMap) {
        // Auction handling for the Octopus self-render ad under OctopusCodeStrng + Render; it is
        // gated on getNativeAdResponse() but notifies through getNativeAd(). A loss sends a loss
        // notice, "1002" when the self-render load is recorded and "1005" when not, plus a report
        // from octopusReportParams. A win sends the second price and fires onAdLoaded.
        if (renderArray.contains(Platform.OctopusCodeStrng + Platform.Render) && OctopusAdManager.getInstance().getNativeAdResponse() != null) {
            if (!(Platform.OctopusCodeStrng + Platform.Render).equals(PlatformBindResult) && OctopusAdManager.getInstance().getNativeAdResponse() != null) {
                try {
                    if (bidPrice.containsKey(Platform.OctopusCodeStrng + Platform.Render)) {

                        if (openRenderLoadSucess.contains(Platform.OctopusCodeStrng)) {  //代表上一个聚合成功了，本次竞价失败
                            // Both branches compute the same derived price; only the reason code
                            // differs.
                            int losegtd = StringToDecimalConverter.biddingFailurePrice((bidPrice.get(PlatformBindResult)), (int) (bidPrice.get(Platform.OctopusCodeStrng + Platform.Render)), slotObj, Platform.OctopusCodeStrng, octopusReportParams);
                            OctopusAdManager.getInstance().getNativeAd().sendLossNotice(losegtd, "1002", "OTHER");
                        } else {
                            int losegtd = StringToDecimalConverter.biddingFailurePrice((bidPrice.get(PlatformBindResult)), (int) (bidPrice.get(Platform.OctopusCodeStrng + Platform.Render)), slotObj, Platform.OctopusCodeStrng, octopusReportParams);
                            OctopusAdManager.getInstance().getNativeAd().sendLossNotice(losegtd, "1005", "OTHER");
                        }
                    }

                    if (openRenderLoadSucess.contains(Platform.OctopusCodeStrng)) {    //上一个聚合的渲染数据

                        // Same report rule as the other judges, keyed by the render name.
                        if (!bindFaileList.contains(Platform.OctopusCodeStrng + Platform.Render) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.OctopusCodeStrng + Platform.Render)) {
                            if (bidPriceMap.containsKey(PlatformBindResultLocal)) {
                                octopusReportParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                HashMap<String, Object> objectObjectHashMap = new HashMap<>();
                                objectObjectHashMap.putAll(octopusReportParams);
                                objectObjectHashMap.put("evalue", bidPriceMap.get(PlatformBindResultLocal));
                                AdConfigLoader.postInitReport(objectObjectHashMap, context);
                            }

                        } else {
                            octopusReportParams.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                            HashMap<String, Object> objectObjectHashMap = new HashMap<>();
                            objectObjectHashMap.putAll(octopusReportParams);
                            if (isGrmolCSJ) {
                                objectObjectHashMap.put("evalue", localSoucePrice);
                                objectObjectHashMap.put("adnWinCode", winType);
                            } else {
                                if (bidPrice.containsKey(PlatformBindResult))
                                    objectObjectHashMap.put("evalue", bidPrice.get(PlatformBindResult));
                            }
                            AdConfigLoader.postInitReport(objectObjectHashMap, context);
                            bindFaileList.add(Platform.OctopusCodeStrng + Platform.Render);
                        }
                        if (Platform.isDebug) {
                            Log.e(TAG, "judgeBindResult     章鱼 竞价失败");
                            return;
                        }
                    }
                } catch (Exception e) {

                }
            } else {
                int winGdt;
                try {
                    //打底获取索引 次价 （除最后一个外）
                    if (bidNumMap.containsKey(MathUtils.secondvalue) && (bidNumMap.get(MathUtils.secondvalue) != null) && bidPrice.containsKey(bidNumMap.get(MathUtils.secondvalue))) {

                        Object secondValue = bidNumMap.get(MathUtils.secondvalue);
                        // Example: a winner at 900 and a runner-up at 640 give
                        // getSucuressPrice(900, 640, ...). The try keeps a failed notice from
                        // blocking onAdLoaded.
                        winGdt = StringToDecimalConverter.getSucuressPrice((int) bidPrice.get(PlatformBindResult), (int) bidPrice.get(secondValue), slotObj, Platform.OctopusCodeStrng);
                    } else {
                        winGdt = StringToDecimalConverter.getSucuressPrice((int) bidPrice.get(PlatformBindResult), 0, slotObj, Platform.OctopusCodeStrng);
                    }
                    OctopusAdManager.getInstance().getNativeAd().sendWinNotice(winGdt);
                    if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                        ecpm = StringToDecimalConverter.extractDecimalFromString(OctopusAdManager.getInstance().getNativeAd().getPrice());
                    }
                } catch (Exception e) {

                }
                if (outListener != null) {
                    outListener.onAdLoaded();  //打底成功
                }
            }
        }
    }

    //渲染
    private void judgeBindResultMentaRender(List<String> bindingType, HashMap<String, Integer> priceMap, HashMap<Object, Object> extraEcpmMap) {
        // Auction handling for the Menta native self-render ad, under Menta + Render, with
        // mentaReportParams, the same map as configParams, as the report base. A loss does nothing
        // unless the native ad reported load. A win copies the native price into ecpm, notifies
        // the second price and posts onAdLoaded to the UI thread.
        if (bindingType.contains(Platform.Menta + Platform.Render) && VlionAdManager.getInstance().nativeAdvert() != null) {
            if (!(Platform.Menta + Platform.Render).equals(PlatformBindResult) && VlionAdManager.getInstance().nativeAdvert() != null) {
                try {
                    if (openRenderLoadSucess.contains(Platform.Menta)) {
                        if (priceMap.containsKey(Platform.Menta + Platform.Render)) {
                            try {
                                // The failure notice has its own try, so an exception there does
                                // not skip the loss report.
                                int losegtd = StringToDecimalConverter.biddingFailurePrice(priceMap.get(PlatformBindResult), priceMap.get(Platform.Menta + Platform.Render), slotObj, Platform.Menta, mentaReportParams);
                                VlionAdManager.getInstance().nativeAdvert().notifyWinPriceFailure(losegtd, VlionBidderSource.OtherReason, VlionLossReason.BidFailure);
                            } catch (Exception e) {

                            }
                        }
                        if (!bindFaileList.contains(Platform.Menta + Platform.Render) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.Menta + Platform.Render)) {
                            if (bidPriceMap.containsKey(PlatformBindResultLocal)) {
                                mentaReportParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                HashMap<String, Object> objectObjectHashMap = new HashMap<>();
                                objectObjectHashMap.putAll(mentaReportParams);
                                objectObjectHashMap.put("evalue", bidPriceMap.get(PlatformBindResultLocal));
                                AdConfigLoader.postInitReport(objectObjectHashMap, context);
                            }
                        } else {
                            mentaReportParams.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                            HashMap<String, Object> objectObjectHashMap = new HashMap<>();
                            objectObjectHashMap.putAll(mentaReportParams);
                            if (isGrmolCSJ) {
                                objectObjectHashMap.put("evalue", ParameterUtils.getStringEcpm((int) localSoucePrice));
                                objectObjectHashMap.put("adnWinCode", winType);
                            } else if (priceMap.containsKey(PlatformBindResult)) {
                                objectObjectHashMap.put("evalue", priceMap.get(PlatformBindResult));
                            }
                            AdConfigLoader.postInitReport(objectObjectHashMap, context);
                            bindFaileList.add(Platform.Menta + Platform.Render);
                        }
                        if (Platform.isDebug) {
                            Log.e(TAG, "menta   竞价失败");
                        }
                    }
                } catch (Exception e) {

                }
            } else {
                if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                    // ecpm is the native data price in String.valueOf form and is set before the
                    // win notice.
                    ecpm = String.valueOf(VlionAdManager.getInstance().nativeAdvert().getVlionNativeAdData().getPrice());
                }
                try {
                    int winGdt;
                    // 有次价时按次价计算成交价
                    if (extraEcpmMap.containsKey(MathUtils.secondvalue) && extraEcpmMap.get(MathUtils.secondvalue) != null && priceMap.containsKey(extraEcpmMap.get(MathUtils.secondvalue))) {
                        winGdt = StringToDecimalConverter.getSucuressPrice((int) priceMap.get(PlatformBindResult), (int) priceMap.get(extraEcpmMap.get(MathUtils.secondvalue)), slotObj, Platform.Menta);
                    } else {
                        winGdt = StringToDecimalConverter.getSucuressPrice((int) priceMap.get(PlatformBindResult), 0, slotObj, Platform.Menta);
                    }
                    VlionAdManager.getInstance().nativeAdvert().notifyWinPrice(winGdt, VlionBidderSource.OtherReason);
                } catch (Exception e) {
                    // A failed win notice is retried with price 0.0, so the SDK still gets a win
                    // notice.
                    VlionAdManager.getInstance().nativeAdvert().notifyWinPrice(0.0, VlionBidderSource.OtherReason);
                }
                // The listener is captured before posting, so the queued onAdLoaded reaches the
                // listener that was set when the auction finished.
                final OutHalfScreenListenter listener = outListener;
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

    /**
     * 竞价策略
     */
    @Override
    public void judgeBindResult(double localPrice) {
        // Lets a price from outside this auction beat the chosen source, but only before anything
        // is shown. The price becomes localPrice and localSoucePrice and winType becomes
        // Platform.CSJCodeString. The previous winner's judge is then replayed with a price map
        // holding only the outside winner, so that source takes its loss path.
        if (!exposureReported) {
            this.localPrice = localPrice;
            localSoucePrice = localPrice;
            winType = Platform.CSJCodeString;
            // Any exception during the replay is swallowed; fields already changed by then stay
            // changed.
            try {
                // PlatformBindResult is compared with "0" using !=, i.e. by reference. isGrmolCSJ
                // then stays true until the next initHalf, which switches the judges' full loss
                // reports to MODE_NINTH with localSoucePrice and winType.
                if (PlatformBindResult != "0") {
                    isGrmolCSJ = true;
                    // The source list is rebuilt the same way judgeBindResult() builds it, so the
                    // replayed judge passes its list check.
                    List<String> existingSourceName = slotObj.getBinding().stream().map(binding -> binding.getType()).collect(Collectors.toList());
                    if (TextUtils.equals(slotObj.getOpenRender(), "1")) {  //渲染
                        List<String> renderName = slotObj.getSelfRenderBidObj().stream().map(binding -> binding.getType() + Platform.Render).collect(Collectors.toList());
                        existingSourceName.addAll(renderName);
                    }
                    // 本地价格胜出，以穿山甲作为竞胜方通知原竞胜渠道
                    HashMap<String, Integer> priceMap = new HashMap<>();
                    // Each branch renames the winner to CSJCodeString, stores the truncated
                    // outside price under that name, and calls the previous winner's judge with an
                    // empty second-price map. That map lacks the old winner's own key, so the SDK
                    // loss notices that need its price are skipped. Example: AdGain had won;
                    // judgeBindResult(650.7) gives {CSJCodeString: 650}, and AdGain's report
                    // carries evalue 650.7.
                    if (PlatformBindResult == Platform.OctopusCodeStrng) {
                        PlatformBindResult = Platform.CSJCodeString;
                        priceMap.put(PlatformBindResult, (int) this.localPrice);
                        judgeBindResultOctopus(existingSourceName, priceMap, new HashMap<>());
                        return;
                    }
                    if (PlatformBindResult == Platform.MeiShuString) {
                        PlatformBindResult = Platform.CSJCodeString;
                        priceMap.put(PlatformBindResult, (int) this.localPrice);
                        judgeBindResultMeiShu(existingSourceName, priceMap, new HashMap<>());
                        return;
                    }
                    if (PlatformBindResult == Platform.AdGain) {
                        PlatformBindResult = Platform.CSJCodeString;
                        priceMap.put(PlatformBindResult, (int) this.localPrice);
                        judgeBindResultAdGin(existingSourceName, priceMap, new HashMap<>());
                        return;
                    }
                    if (PlatformBindResult == Platform.MaiMai) {
                        PlatformBindResult = Platform.CSJCodeString;
                        priceMap.put(PlatformBindResult, (int) this.localPrice);
                        judgeBindResultMaiMai(existingSourceName, priceMap, new HashMap<>());
                        return;
                    }
                    // The Tencent names only switch PlatformBindResult; no judge runs, and nothing
                    // is reported for them.
                    if (PlatformBindResult == Platform.TencentString) {
                        PlatformBindResult = Platform.CSJCodeString;
                        priceMap.put(PlatformBindResult, (int) this.localPrice);
                        return;
                    }
                    if (PlatformBindResult == Platform.SigmobString) {
                        PlatformBindResult = Platform.CSJCodeString;
                        priceMap.put(PlatformBindResult, (int) this.localPrice);
                        judgeBindResultSigmob(existingSourceName, priceMap, new HashMap<>());
                        return;
                    }
                    if (PlatformBindResult == Platform.KuaiShoString) {
                        PlatformBindResult = Platform.CSJCodeString;
                        priceMap.put(PlatformBindResult, (int) this.localPrice);
                        judgeBindResultKuaisho(existingSourceName, priceMap, new HashMap<>());
                        return;
                    }
                    if (TextUtils.equals(PlatformBindResult, Platform.TencentString + Platform.Render)) {
                        PlatformBindResult = Platform.CSJCodeString;
                        priceMap.put(PlatformBindResult, (int) this.localPrice);
                        return;
                    }
                    if (TextUtils.equals(PlatformBindResult, Platform.KuaiShoString + Platform.Render)) {
                        PlatformBindResult = Platform.CSJCodeString;
                        priceMap.put(PlatformBindResult, (int) this.localPrice);
                        judgeBindResultKuaishoRender(existingSourceName, priceMap, new HashMap<>());
                        return;
                    }
                    if (TextUtils.equals(PlatformBindResult, Platform.AdGain + Platform.Render)) {
                        PlatformBindResult = Platform.CSJCodeString;
                        priceMap.put(PlatformBindResult, (int) this.localPrice);
                        judgeBindResultAdGinRender(existingSourceName, priceMap, new HashMap<>());
                        return;
                    }
                    if (TextUtils.equals(PlatformBindResult, Platform.MaiMai + Platform.Render)) {
                        PlatformBindResult = Platform.CSJCodeString;
                        priceMap.put(PlatformBindResult, (int) this.localPrice);
                        judgeBindResultMaiMaiRender(existingSourceName, priceMap, new HashMap<>());
                        return;
                    }
                    if (TextUtils.equals(PlatformBindResult, Platform.MeiShuString + Platform.Render)) {
                        PlatformBindResult = Platform.CSJCodeString;
                        priceMap.put(PlatformBindResult, (int) this.localPrice);
                        judgeBindResultMeiShuRender(existingSourceName, priceMap, new HashMap<>());
                        return;
                    }
                    if (TextUtils.equals(PlatformBindResult, Platform.OctopusCodeStrng + Platform.Render)) {
                        PlatformBindResult = Platform.CSJCodeString;
                        priceMap.put(PlatformBindResult, (int) this.localPrice);
                        judgeBindResultOctopusRender(existingSourceName, priceMap, new HashMap<Object, Object>());
                        return;
                    }
                    // Menta is compared with ==, while the render names use TextUtils.equals. The
                    // last branch has no return because nothing follows it.
                    if (PlatformBindResult == Platform.Menta) {
                        PlatformBindResult = Platform.CSJCodeString;
                        priceMap.put(PlatformBindResult, (int) this.localPrice);
                        judgeBindResultMenta(existingSourceName, priceMap, new HashMap<>());
                        return;
                    }
                    if (TextUtils.equals(PlatformBindResult, Platform.Menta + Platform.Render)) {
                        PlatformBindResult = Platform.CSJCodeString;
                        priceMap.put(PlatformBindResult, (int) this.localPrice);
                        judgeBindResultMentaRender(existingSourceName, priceMap, new HashMap<Object, Object>());
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Same override as judgeBindResult(double), except that the outside winner's name comes from
     * the caller. winType is stored, the previous winner is renamed to it, and the price map is
     * keyed by it, so reports carry that name as adnWinCode. Most branches compare with
     * TextUtils.equals; Menta still uses ==.
     */
    @Override
    public void judgeBindResult(double localPrice, String winType) {
        // Once any source has shown, the call changes nothing.
        if (!exposureReported) {
            this.localPrice = localPrice;
            localSoucePrice = localPrice;
            this.winType = winType;
            try {
                // Runs only when PlatformBindResult is not the "0" reference. isGrmolCSJ becomes
                // true and stays so until initHalf.
                if (PlatformBindResult != "0") {
                    isGrmolCSJ = true;
                    List<String> existingSourceName = slotObj.getBinding().stream().map(binding -> binding.getType()).collect(Collectors.toList());
                    HashMap<String, Integer> priceMap = new HashMap<>();
                    if (TextUtils.equals(slotObj.getOpenRender(), "1")) {  //渲染
                        List<String> renderName = slotObj.getSelfRenderBidObj().stream().map(binding -> binding.getType() + Platform.Render).collect(Collectors.toList());
                        existingSourceName.addAll(renderName);
                    }
                    // 外部竞胜方胜出，以其作为竞胜方通知原竞胜渠道
                    if (TextUtils.equals(PlatformBindResult, Platform.OctopusCodeStrng)) {
                        // Example: Octopus had won; judgeBindResult(480.0, name) sets
                        // PlatformBindResult to name and builds priceMap {name: 480}. The Octopus
                        // judge skips its SDK loss notice, since the map has no Octopus key, and
                        // posts MODE_NINTH with evalue 480.0 and adnWinCode name.
                        PlatformBindResult = winType;
                        priceMap.put(winType, (int) this.localPrice);
                        judgeBindResultOctopus(existingSourceName, priceMap, new HashMap<>());
                        return;
                    }
                    if (TextUtils.equals(PlatformBindResult, Platform.MeiShuString)) {
                        PlatformBindResult = winType;
                        priceMap.put(winType, (int) this.localPrice);
                        judgeBindResultMeiShu(existingSourceName, priceMap, new HashMap<>());
                        return;
                    }
                    if (TextUtils.equals(PlatformBindResult, Platform.AdGain)) {
                        PlatformBindResult = winType;
                        priceMap.put(winType, (int) this.localPrice);
                        judgeBindResultAdGin(existingSourceName, priceMap, new HashMap<>());
                        return;
                    }
                    if (TextUtils.equals(PlatformBindResult, Platform.MaiMai)) {
                        PlatformBindResult = winType;
                        priceMap.put(winType, (int) this.localPrice);
                        judgeBindResultMaiMai(existingSourceName, priceMap, new HashMap<>());
                        return;
                    }
                    // As in the other overload, the Tencent names only take the new winner's name;
                    // no judge or report follows.
                    if (TextUtils.equals(PlatformBindResult, Platform.TencentString)) {
                        PlatformBindResult = winType;
                        priceMap.put(winType, (int) this.localPrice);
                        return;
                    }
                    if (TextUtils.equals(PlatformBindResult, Platform.KuaiShoString)) {
                        // The KuaiSho judge sees no KuaiSho price in this map, so it skips the
                        // exposure-failed report and posts only the loss report.
                        PlatformBindResult = winType;
                        priceMap.put(winType, (int) this.localPrice);
                        judgeBindResultKuaisho(existingSourceName, priceMap, new HashMap<>());
                        return;
                    }
                    if (TextUtils.equals(PlatformBindResult, Platform.SigmobString)) {
                        PlatformBindResult = winType;
                        priceMap.put(winType, (int) this.localPrice);
                        judgeBindResultSigmob(existingSourceName, priceMap, new HashMap<>());
                        return;
                    }
                    if (TextUtils.equals(PlatformBindResult, Platform.TencentString + Platform.Render)) {
                        PlatformBindResult = winType;
                        priceMap.put(winType, (int) this.localPrice);
                        return;
                    }
                    if (TextUtils.equals(PlatformBindResult, Platform.KuaiShoString + Platform.Render)) {
                        PlatformBindResult = winType;
                        priceMap.put(winType, (int) this.localPrice);
                        judgeBindResultKuaishoRender(existingSourceName, priceMap, new HashMap<>());
                        return;
                    }
                    if (TextUtils.equals(PlatformBindResult, Platform.AdGain + Platform.Render)) {
                        PlatformBindResult = winType;
                        priceMap.put(winType, (int) this.localPrice);
                        judgeBindResultAdGinRender(existingSourceName, priceMap, new HashMap<>());
                        return;
                    }
                    if (TextUtils.equals(PlatformBindResult, Platform.MaiMai + Platform.Render)) {
                        PlatformBindResult = winType;
                        priceMap.put(winType, (int) this.localPrice);
                        judgeBindResultMaiMaiRender(existingSourceName, priceMap, new HashMap<>());
                        return;
                    }
                    if (TextUtils.equals(PlatformBindResult, Platform.MeiShuString + Platform.Render)) {
                        PlatformBindResult = winType;
                        priceMap.put(winType, (int) this.localPrice);
                        judgeBindResultMeiShuRender(existingSourceName, priceMap, new HashMap<>());
                        return;
                    }
                    if (TextUtils.equals(PlatformBindResult, Platform.OctopusCodeStrng + Platform.Render)) {
                        PlatformBindResult = winType;
                        priceMap.put(winType, (int) this.localPrice);
                        judgeBindResultOctopusRender(existingSourceName, priceMap, new HashMap<Object, Object>());
                        return;
                    }
                    if (PlatformBindResult == Platform.Menta) {
                        PlatformBindResult = winType;
                        priceMap.put(winType, (int) this.localPrice);
                        judgeBindResultMenta(existingSourceName, priceMap, new HashMap<>());
                        return;
                    }
                    if (TextUtils.equals(PlatformBindResult, Platform.Menta + Platform.Render)) {
                        PlatformBindResult = winType;
                        priceMap.put(winType, (int) this.localPrice);
                        judgeBindResultMentaRender(existingSourceName, priceMap, new HashMap<Object, Object>());
                    }
                }
            } catch (Exception e) {

            }
        }
    }}
