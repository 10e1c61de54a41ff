/*
 * Runs a splash-ad auction across several SDK managers and then shows the ad of whichever source
 * holds PlatformBindResult. Each loadX method builds its own report map from hashMapLog and starts
 * one SDK load. Its callbacks post AdConfigLoader reports and then, in bidding mode, record the
 * source in a success or error list and call judgeBind(0, ...); otherwise they claim
 * PlatformBindResult or call Normal. judgeBindResult() prices every loaded source, picks a winner
 * and lets each judgeBindResultX send its SDK a win or loss notice. The adShown, closed and
 * videoCompleted flags are shared by all callbacks and reset in loadSplashAd.
 */
package com.mirerex.ad.splash;

import adgain.AdGainManager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import ad.manager.AdManager;
import ad.octopus.OctopusAdManager;
import ad.vlion.VlionAdManager;
import ad.wangmai.WangmaiAdManager;
import app.ad.report.AdConfigLoader;
import com.mirerex.ad.adManager.BaseAdManager;
import com.mirerex.ad.kuaisho.KuaiShoInitManager;
import com.mirerex.ad.outlistenter.OutSplashListenter;
import com.mirerex.ad.utils.MathUtils;
import com.mirerex.ad.utils.ParameterUtils;
import com.mirerex.ad.utils.Platform;
import com.mirerex.ad.utils.StringToDecimalConverter;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import sigmob.SigmobInitManager;

import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;
import android.os.Bundle;
import ads.AdLoaderManager;
import com.mirerex.ad.bean.AdConfigResult;
import java.util.Map;
import adgain.AdGainSplashCallback;
import cn.vlion.ad.inland.base.adapter.VlionBidderSource;
import cn.vlion.ad.inland.base.adapter.VlionLossReason;
import com.adgain.sdk.api.AdError;
import com.mirerex.ad.utils.AdAllConfig;
import com.sigmob.windad.WindAdBiddingLossReason;
import static app.ad.report.AdConfigLoader.MODE_EIGHTH;
import static app.ad.report.AdConfigLoader.MODE_FIFTH;
import static app.ad.report.AdConfigLoader.MODE_FIRST;
import static app.ad.report.AdConfigLoader.MODE_FOURTH;
import static app.ad.report.AdConfigLoader.MODE_NINTH;
import static app.ad.report.AdConfigLoader.MODE_THIRD;
import static app.ad.report.AdConfigLoader.MODE_THIRTEENTH;
import static app.ad.report.AdConfigLoader.MODE_TWELFTH;
import adgain.AdGainSplashListener;
import com.mirerex.ad.kuaisho.SplashAdListener2;
import com.kwad.sdk.api.KsSplashScreenAd;
import callback.SplashCallback;
import com.mirerex.ad.kuaisho.NativeAdListener2;
import com.mirerex.ad.utils.ThreadUtils;
import com.kwad.sdk.api.KsNativeAd;
import com.ltmb.ltsdk.core.load.splash.LTSplashAd;
import callback.SplashAdCallback;
import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.meishu.sdk.core.ad.splash.ISplashAd;
import com.wangmai.common.nativepot.NativeWMResponse;
import ad.callback.RecyclerAdLoadListener2;
import callback.MaiMaiAdListener;
import cn.vlion.ad.inland.base.natives.VlionNativeAdvert;
import cn.vlion.ad.inland.core.config.VlionAdError;
import callback.AdLoadCallback;
import com.octopus.ad.NativeAdResponse;
import com.sigmob.windad.WindAdError;
import callback.OctopusAdListener;
import callback.OctopusSplashListener;
import callback.SigmobSplashListener;
import com.mirerex.ad.adManager.StrategyCallback;
import com.mirerex.ad.sdkmanager.SdkInitManager;

/**
 * 开屏广告管理：收集各平台的出价，算出前两名，并对每个绑定的平台做竞胜/竞败上报。
 */
public class SplashAdManager extends BaseAdManager {
    /**
     * Tag for the Log.e calls in this class; most of them sit behind Platform.isDebug, a few log
     * unconditionally.
     */
    public static String TAG = "SplashAdManager";
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * reference to a manager whose constructor has not finished.
     */
    public static volatile SplashAdManager instance;
    /**
     * Receiver of every outward event: loaded, shown, clicked, closed, tick and the error
     * variants. Every callback null-checks it before use, and destroyAd sets it to null, so events
     * that arrive after destroyAd are dropped without notice. It is set through
     * setOutSplashListenter.
     */
    public OutSplashListenter outSplashListener;

    //===================竞价上报参数===============================
    public HashMap swanParams;
    public HashMap csjParams;
    public HashMap octopusParams;
    public HashMap sigmobParams;
    public HashMap huaweiParams;
    public HashMap sericParams;
    public HashMap adGainBidMap;
    public HashMap meiShuParams;
    public HashMap admobParams;
    public HashMap baseParams;
    public HashMap windyParams;
    public HashMap jlParams;
    public HashMap clickMap;
    public HashMap adGainParams;
    public HashMap kuaiShoLogMap;
    public HashMap eventMap;
    public HashMap mentaParams;

    /**
     * Rebuilt on every judgeBindResult() call. Keys are source constants, with Platform.Render
     * appended for self-rendered entries, and values are the int prices read from each loaded SDK
     * object. A source gets an entry only if it is in the matching success list and its ad object
     * is non-null.
     */
    public HashMap<String, Integer> priceMap;
    /**
     * Snapshot of priceMap taken before any judge method runs. Loss reports that look up
     * PlatformBindResultLocal read this copy. The first-round winner's price therefore stays
     * reachable after the judgeBindResult(double...) overloads have replaced PlatformBindResult
     * and passed a one-entry map.
     */
    public HashMap<String, Integer> localPriceMap;
    /**
     * Once-only guards shared by all sources. adShown gates the MODE_FIRST report and onAdShown,
     * closed gates onAdClosed, and videoCompleted gates the completion reports. Because they are
     * instance-wide, the first source to fire an event blocks the same event from every other
     * source. loadSplashAd clears all three, and judgeBindResult(double...) refuses to run once
     * adShown is set.
     */
    public boolean adShown = false;
    public boolean closed = false;
    public boolean videoCompleted = false;
    /**
     * Last price passed to the Menta splash onLoadSuccess, kept as a double. recordMentaPrice
     * truncates it for the auction, so 15.9 competes as 15. The Menta win paths copy
     * String.valueOf(bidPrice) into ecpm, so ecpm becomes "15.9".
     */
    public double bidPrice = 0.0;
    /**
     * Context captured when this manager is built. The judge methods hand it to
     * AdConfigLoader.sendLog and postInitReport, while the load callbacks use the Context passed
     * to their own load method.
     */
    public final Context context;

    /**
     * Public, so managers besides the singleton can be created; each one keeps its own report
     * maps, flags and price maps.
     */
    public SplashAdManager(Context context) {
        this.context = context;
    }

    /**
     * Returns the shared manager, creating it on first use. Only the first Context ever passed is
     * stored; later calls return the existing instance and ignore their argument.
     */
    public static SplashAdManager getInstance(Context context) {
        // Double-checked locking. The unsynchronised test keeps later calls cheap, and the second
        // test inside the lock stops two racing threads from each building a manager.
        if (instance == null) {
            synchronized (SplashAdManager.class) {
                if (instance == null) {
                    instance = new SplashAdManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Drops the outward listener, then asks each SDK manager to release or destroy its ads. All
     * calls share one try, so if one throws, the calls after it are skipped and the exception is
     * discarded. Flags, report maps, price maps and PlatformBindResult are left unchanged.
     */
    public void destroyAd() {
        try {
            if (outSplashListener != null) {
                outSplashListener = null;
            }
            KuaiShoInitManager.getInstance().release();
            SigmobInitManager.getInstance().release();
            AdManager.getInstance().destroyAds();
            OctopusAdManager.getInstance().destroyAds();
            AdGainManager.getInstance().destroyAds();
            WangmaiAdManager.getInstance().destroyAds();
            VlionAdManager.getInstance().destroyAds();

        } catch (Exception e) {

        }
    }

    /**
     * True once any source's show or exposure callback has set adShown; it stays true until
     * loadSplashAd resets it.
     */
    public boolean isAdShow() {
        return adShown;
    }

    /**
     * 接口回来后判断绑定的平台进行竞价
     */
    @Override
    public void judgeBindResult() {
        // Bidding round. Lists the bound types and, when getOpenRender() is "1", adds one
        // Platform.Render-suffixed entry per self-render bid. It then fills priceMap from every
        // loaded source and stores the key MathUtils.getTopTwoKeys puts under firstvalue in both
        // PlatformBindResult and PlatformBindResultLocal. Every judge method runs with the same
        // list, price map and top-two result. Each acts only when its own type is listed and its
        // SDK object is non-null.
        List<String> bingTypeList = slotObj.getBinding().stream().map(r -> r.getType()).collect(Collectors.toList());

        // 收集已加载成功的各平台价格
        priceMap = new HashMap<>();
        // The record and ecpm helpers only add entries, so their order does not matter, but all
        // must finish before the top-two pick. Render prices go under the type plus
        // Platform.Render, keeping them apart from the plain splash price of the same SDK.
        recordOctopusPrice();
        recordKuaiShoPrice();
        recordSigmobPrice();
        ecpmMeishu();
        ecpmAdx();

        recordMaiMaiPrice();
        recordMentaPrice();
        recordLitePrice();

        // 自渲染价格
        if (TextUtils.equals(slotObj.getOpenRender(), "1")) {
            // Render types join the list only when getOpenRender() is "1". Otherwise self-render
            // entries are neither listed nor priced, and their judge methods do nothing because
            // their type is missing from bingTypeList.
            bingTypeList.addAll(slotObj.getSelfRenderBidObj().stream().map(r -> r.getType() + Platform.Render).collect(Collectors.toList()));

            ecpmSelfKuaisho();
            recordMeiShuRenderPrice();
            recordAdGainRenderPrice();
            ecpmSelfMaiMai();
            recordOctopusRenderPrice();
            recordMentaRenderPrice();
        }

        // The copy has to be taken here, before any judge method runs, because the later loss
        // reports read the first-round winner's price from it.
        localPriceMap = new HashMap<>();
        localPriceMap.putAll(priceMap);
        // Worked case: priceMap {A: 500, B: 300, C: 120} with A stored under firstvalue and B
        // under secondvalue. A becomes the winner, and A's judge method looks up B to pass 300 as
        // the second price to getSucuressPrice. If nothing is stored under firstvalue, HashMap.get
        // returns null, so PlatformBindResult becomes null, every judge takes its non-winner path
        // and playSplashAd later reports adNotloaded.
        HashMap<Object, Object> topTwoKeys = MathUtils.getTopTwoKeys(priceMap);
        PlatformBindResult = (String) topTwoKeys.get(MathUtils.firstvalue);
        PlatformBindResultLocal = (String) topTwoKeys.get(MathUtils.firstvalue);

        // The single winner's judge method is the one that notifies the listener with onAdLoaded,
        // except Menta, whose loaded event comes from onRenderSuccess in loadMenta. The others
        // only post loss notices and reports.
        judgeBindResultKuaisho(bingTypeList, priceMap, topTwoKeys);

        judgeBindResultOctopus(bingTypeList, priceMap, topTwoKeys);

        judgeBindResultMeiShu(bingTypeList, priceMap, topTwoKeys);

        judgeBindResultSigmob(bingTypeList, priceMap, topTwoKeys);

        judgeBindResultAdGin(bingTypeList, priceMap, topTwoKeys);

        judgeBindResultMaiMai(bingTypeList, priceMap, topTwoKeys);

        judgeBindResultMenta(bingTypeList, priceMap, topTwoKeys);

        judgeBindResultLite(bingTypeList, priceMap, topTwoKeys);

        // Render judges run after all plain ones. The Octopus and Menta render judges are private
        // methods of this class; the rest override BaseAdManager.
        judgeBindResultKuaishoRender(bingTypeList, priceMap, topTwoKeys);
        judgeBindResultAdGinRender(bingTypeList, priceMap, topTwoKeys);
        judgeBindResultMaiMaiRender(bingTypeList, priceMap, topTwoKeys);

        judgeBindResultMeiShuRender(bingTypeList, priceMap, topTwoKeys);

        judgeBindResultOctopusRender(bingTypeList, priceMap, topTwoKeys);
        judgeBindResultMentaRender(bingTypeList, priceMap, topTwoKeys);

    }

    // 流量
    @Override
    public void judgeBindResultAdGin(List<String> bingTypeList, HashMap<String, Integer> adGainResultMap, HashMap<Object, Object> topTwo) {
        // Plain AdGain splash. The guard also requires Platform.AdGain to be a price-map key. A
        // judgeBindResult(double...) overload passes a map holding only the outside winner, so
        // that call does nothing here at all. On a loss, the SDK notice and internal report happen
        // only if AdGain reached bindhaveLoadSucess. On a win, a win notice with the second price
        // is sent and then onAdLoaded.
        if (bingTypeList.contains(Platform.AdGain) && AdGainManager.getInstance().getSplashAd() != null && adGainResultMap.containsKey(Platform.AdGain)) {
            if (!Platform.AdGain.equals(PlatformBindResult)) {// 竞价失败
                // ecpmAdx uses the same list test before pricing AdGain, so in the first round a
                // priced AdGain entry always passes this check.
                if (bindhaveLoadSucess.contains(Platform.AdGain)) {
                    try {
                        if (adGainResultMap.containsKey(Platform.AdGain)) {
                            HashMap<String, Object> biddingLossNotice = new HashMap<>();
                            // winPrice comes from StringToDecimalConverter.biddingFailurePrice,
                            // fed with the winner's price, AdGain's own price, the slot, the
                            // source constant and adGainBidMap. thirdMediation is the fixed string
                            // set below.
                            biddingLossNotice.put("winPrice", StringToDecimalConverter.biddingFailurePrice(adGainResultMap.get(PlatformBindResult), adGainResultMap.get(Platform.AdGain), slotObj, Platform.AdGain, adGainBidMap));
                            biddingLossNotice.put("thirdMediation", "其他");
                            AdGainManager.getInstance().getSplashAd().sendLossNotification(biddingLossNotice);
                        }
                        // 流量内部上报
                        if (!bindFaileList.contains(Platform.AdGain) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.AdGain)) {
                            // Reached only when isGrmolCSJ is true, AdGain is not yet in
                            // bindFaileList and was not the first-round winner. It posts
                            // MODE_EIGHTH with the first-round winner's price from localPriceMap
                            // and leaves bindFaileList unchanged. Reports in this method go out
                            // through AdConfigLoader.sendLog, where the load callbacks use
                            // postInitReport.
                            if (localPriceMap.containsKey(PlatformBindResultLocal)) {
                                adGainBidMap.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                HashMap<Object, Object> map = new HashMap<>();
                                map.putAll(adGainBidMap);
                                map.put("evalue", localPriceMap.get(PlatformBindResultLocal));
                                AdConfigLoader.sendLog(map, context);
                            }

                        } else {
                            // Else branch. In the first round isGrmolCSJ is false, as loadSplashAd
                            // sets it, so it posts MODE_EIGHTH with the winner's price. Later
                            // rounds post MODE_NINTH with localSoucePrice and winType. AdGain is
                            // then added to bindFaileList, which sends every later call back to
                            // this branch. Example: first round, winner priced 500, gives
                            // comportment MODE_EIGHTH and evalue 500.
                            adGainBidMap.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                            // comportment has already been written into adGainBidMap itself, but
                            // evalue and adnWinCode go only into this copy and never reach the
                            // shared map.
                            HashMap<Object, Object> map = new HashMap<>();
                            map.putAll(adGainBidMap);
                            if (isGrmolCSJ) {
                                map.put("evalue", localSoucePrice);
                                map.put("adnWinCode", winType);
                            } else {
                                if (adGainResultMap.containsKey(PlatformBindResult)) {
                                    map.put("evalue", adGainResultMap.get(PlatformBindResult));
                                }
                            }
                            AdConfigLoader.sendLog(map, context);

                            bindFaileList.add(Platform.AdGain);
                        }

                        if (Platform.isDebug) {
                            Log.e(TAG, "AdGain   竞价失败");
                        }
                    } catch (Exception e) {

                    }
                }

            } else { //流量竞胜
                // A win copies the SDK's own bid price into ecpm, but only when the slot's
                // getMfg() is "1"; slotObj and getMfg() are both null-checked first.
                if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                    ecpm = StringToDecimalConverter.extractDecimalFromString(AdGainManager.getInstance().getSplashAd().getBidPrice());
                }
                try {
                    // Second price defaults to 0. It takes another value only when topTwo holds a
                    // non-null key under secondvalue and that key's price is non-null. Example:
                    // secondvalue names B and B is priced 300, so secondValue is 300; if
                    // secondvalue is absent, 0 goes to getSucuressPrice.
                    int secondValue = 0;
                    if (topTwo.containsKey(MathUtils.secondvalue) && topTwo.get(MathUtils.secondvalue) != null && adGainResultMap.get(topTwo.get(MathUtils.secondvalue)) != null)
                        secondValue = adGainResultMap.get(topTwo.get(MathUtils.secondvalue));

                    // 计算传递给流量的竞胜二价
                    int sucuressPrice = StringToDecimalConverter.getSucuressPrice(adGainResultMap.get(PlatformBindResult), secondValue, slotObj, Platform.AdGain);
                    // highestLossPrice carries getSucuressPrice(winner price, second price, slot,
                    // source). Here the winner price is AdGain's own entry, because AdGain holds
                    // PlatformBindResult in this branch.
                    HashMap<String, Object> biddingWinNotice = new HashMap<>();
                    biddingWinNotice.put("highestLossPrice", sucuressPrice);
                    AdGainManager.getInstance().getSplashAd().sendWinNotification(biddingWinNotice);
                } catch (Exception e) {

                }
                // Outside the try, so onAdLoaded fires even if reading the price or sending the
                // win notice threw.
                if (outSplashListener != null) {
                    outSplashListener.onAdLoaded();
                }
            }
        }

    }

    // 自渲染、流量
    @Override
    public void judgeBindResultAdGinRender(List<String> bingTypeList, HashMap<String, Integer> adGainResultMap, HashMap<Object, Object> topTwo) {
        // AdGain self-render entry. The win path tests first and uses getRenderSplashAd() for the
        // price and the notice. The loss path needs its own key in the price map, so calls from
        // the judgeBindResult(double...) overloads, whose map lacks that key, end without any
        // work. Unlike the plain method, the loss notice does not depend on a success list.
        if (bingTypeList.contains(Platform.AdGain + Platform.Render)) {
            if (AdGainManager.getInstance().getRenderSplashAd() != null) {
                if ((Platform.AdGain + Platform.Render).equals(PlatformBindResult)) {
                    // 流量竞胜
                    try {
                        if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                            // ecpm is taken from getRenderSplashAd().getPrice(). The auction price
                            // for this key was read earlier by recordAdGainRenderPrice from
                            // getNativeAd().getPrice().
                            ecpm = StringToDecimalConverter.extractDecimalFromString(AdGainManager.getInstance().getRenderSplashAd().getPrice());
                        }
                        int secondValue = 0;
                        if (topTwo.containsKey(MathUtils.secondvalue) && topTwo.get(MathUtils.secondvalue) != null && adGainResultMap.containsKey(topTwo.get(MathUtils.secondvalue)))
                            secondValue = adGainResultMap.get(topTwo.get(MathUtils.secondvalue));
                        // 计算传递给流量的竞胜二价
                        int sucuressPrice = StringToDecimalConverter.getSucuressPrice(adGainResultMap.get(PlatformBindResult), secondValue, slotObj, Platform.AdGain);
                        HashMap<String, Object> biddingWinNotice = new HashMap<>();
                        biddingWinNotice.put("highestLossPrice", sucuressPrice);
                        // Any failure inside this try, from pricing to the notice, is discarded,
                        // and onAdLoaded below still runs.
                        AdGainManager.getInstance().getRenderSplashAd().sendWinNotification(biddingWinNotice);
                    } catch (Exception e) {

                    }
                    if (outSplashListener != null) {
                        outSplashListener.onAdLoaded();
                    }

                } else {// 竞价失败
                    // The loss work needs this key in the price map. In the first round that means
                    // recordAdGainRenderPrice priced it, which in turn required AdGain in
                    // openRenderLoadSucess.
                    if (AdGainManager.getInstance().getRenderSplashAd() != null && adGainResultMap.containsKey(Platform.AdGain + Platform.Render)) {
                        try {
                            HashMap<String, Object> biddingLossNotice = new HashMap<>();
                            // biddingFailurePrice is given adGainParams, the map built by
                            // loadAdGainOpenRender, where the plain AdGain method passes
                            // adGainBidMap.
                            biddingLossNotice.put("winPrice", StringToDecimalConverter.biddingFailurePrice(adGainResultMap.get(PlatformBindResult), adGainResultMap.get(Platform.AdGain + Platform.Render), slotObj, Platform.AdGain, adGainParams));
                            biddingLossNotice.put("thirdMediation", "其他");
                            AdGainManager.getInstance().getRenderSplashAd().sendLossNotification(biddingLossNotice);

                            // 流量内部上报
                            if (!bindFaileList.contains(Platform.AdGain + Platform.Render) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.AdGain + Platform.Render)) {
                                // Same three-way test as the plain method. A later round for a
                                // render entry that neither won the first round nor was already
                                // marked failed posts MODE_EIGHTH with localPriceMap's winner
                                // price through sendLog, without touching bindFaileList.
                                if (localPriceMap.containsKey(PlatformBindResultLocal)) {
                                    adGainParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                    HashMap<Object, Object> map = new HashMap<>();
                                    map.putAll(adGainParams);
                                    map.put("evalue", localPriceMap.get(PlatformBindResultLocal));
                                    AdConfigLoader.sendLog(map, context);
                                }

                            } else {
                                // Otherwise it posts MODE_NINTH with localSoucePrice and winType
                                // when isGrmolCSJ is set, or MODE_EIGHTH with the current winner's
                                // price in the first round. The render key is then added to
                                // bindFaileList.
                                adGainParams.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                                HashMap<Object, Object> map = new HashMap<>();
                                map.putAll(adGainParams);
                                if (isGrmolCSJ) {
                                    map.put("evalue", localSoucePrice);
                                    map.put("adnWinCode", winType);
                                } else {
                                    if (adGainResultMap.containsKey(PlatformBindResult)) {
                                        map.put("evalue", adGainResultMap.get(PlatformBindResult));
                                    }
                                }
                                AdConfigLoader.sendLog(map, context);


                                bindFaileList.add(Platform.AdGain + Platform.Render);
                            }

                            if (Platform.isDebug) {
                                Log.e(TAG, "AdGain   竞价失败");
                            }
                        } catch (Exception e) {

                        }
                    }
                }

            }
        }

    }

    // 快手
    @Override
    public void judgeBindResultKuaisho(List<String> bingTypeList, HashMap<String, Integer> resultMap, HashMap<Object, Object> topTwo) {
        // Plain KuaiShoInitManager splash screen ad. On a loss, if its own key is priced, it calls
        // reportAdExposureFailed; the internal report then needs Kuaisho in bindhaveLoadSucess. On
        // a win, setBidEcpm receives the winner's price and the second price, followed by
        // onAdLoaded. In a judgeBindResult(double...) call the map holds only the outside winner,
        // so the exposure report is skipped while the internal report still runs.
        if (bingTypeList.contains(Platform.KuaiShoString) && KuaiShoInitManager.getInstance().getSplashScreenAd() != null) {
            // The second null check repeats the outer one, so both branches below run only while a
            // splash screen ad is held.
            if (!Platform.KuaiShoString.equals(PlatformBindResult) && KuaiShoInitManager.getInstance().getSplashScreenAd() != null) {
                try {
                    if (resultMap.containsKey(Platform.KuaiShoString)) {
                        // The reason object is built fresh for each report; the material type,
                        // name and type are fixed values passed as they stand, and only the win
                        // ECPM varies.
                        AdExposureFailedReason adExposureFailedReason = new AdExposureFailedReason();
                        adExposureFailedReason.setWinEcpm(StringToDecimalConverter.biddingFailurePrice(resultMap.get(PlatformBindResult), resultMap.get(Platform.KuaiShoString), slotObj, Platform.KuaiShoString, csjParams));
                        adExposureFailedReason.setAdnMaterialType(7);
                        adExposureFailedReason.setAdnName("other");
                        adExposureFailedReason.setAdnType(2);
                        // Sent whenever Kuaisho has a price entry, without checking
                        // bindhaveLoadSucess; only the internal report below depends on that list.
                        KuaiShoInitManager.getInstance().getSplashScreenAd().reportAdExposureFailed(2, adExposureFailedReason);
                    }

                    if (bindhaveLoadSucess.contains(Platform.KuaiShoString)) {       // 快手本身广告请求成功过才会进行内部上报, 失败上报
                        // 快手内部上报
                        if (!bindFaileList.contains(Platform.KuaiShoString) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.KuaiShoString)) {
                            // Reached only in a later round for a Kuaisho entry that did not win
                            // the first round and has not been marked failed. evalue is the
                            // first-round winner's price from localPriceMap, and bindFaileList is
                            // not touched.
                            if (localPriceMap.containsKey(PlatformBindResultLocal)) {
                                csjParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                HashMap<Object, Object> map = new HashMap<>();
                                map.putAll(csjParams);
                                map.put("evalue", localPriceMap.get(PlatformBindResultLocal));
                                AdConfigLoader.sendLog(map, context);
                            }

                        } else {
                            // Trace for a later round where Kuaisho won the first round:
                            // PlatformBindResultLocal equals KuaiShoString, so the test above
                            // fails. This branch then posts MODE_NINTH with localSoucePrice and
                            // adnWinCode winType, and marks Kuaisho in bindFaileList.
                            csjParams.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                            HashMap<Object, Object> map = new HashMap<>();
                            map.putAll(csjParams);
                            if (isGrmolCSJ) {
                                map.put("evalue", localSoucePrice);
                                map.put("adnWinCode", winType);
                            } else {
                                // In the first round evalue is the winner's price; if the winner
                                // has no price entry, the report is posted without an evalue key.
                                if (resultMap.containsKey(PlatformBindResult)) {
                                    map.put("evalue", resultMap.get(PlatformBindResult));
                                }
                            }
                            AdConfigLoader.sendLog(map, context);


                            bindFaileList.add(Platform.KuaiShoString);
                        }
                        if (Platform.isDebug) {
                            Log.e(TAG, "judgeBindResult     快手 竞价失败");
                        }
                    }
                } catch (Exception e) {

                }
            } else {
                try {
                    // Winning Kuaisho copies getECPM() through extractDecimalFromString into ecpm,
                    // only for a slot whose getMfg() is "1".
                    if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                        ecpm = StringToDecimalConverter.extractDecimalFromString(KuaiShoInitManager.getInstance().getSplashScreenAd().getECPM());
                    }
                    int secondValue = 0;
                    // Second price follows the same rule as elsewhere: 0 unless a non-null key
                    // under secondvalue is priced. Here a key present with a null value would fail
                    // when unboxed, inside the try.
                    if (topTwo.containsKey(MathUtils.secondvalue) && topTwo.get(MathUtils.secondvalue) != null && resultMap.containsKey(topTwo.get(MathUtils.secondvalue)))
                        secondValue = resultMap.get(topTwo.get(MathUtils.secondvalue));

                    // 计算传递给快手的竞胜二价
                    int sucuressPrice = StringToDecimalConverter.getSucuressPrice(resultMap.get(PlatformBindResult), secondValue, slotObj, Platform.KuaiShoString);
                    // setBidEcpm gets the winner's own price and the computed second price. If
                    // unboxing a missing entry throws, the catch drops it and onAdLoaded below
                    // still fires.
                    KuaiShoInitManager.getInstance().getSplashScreenAd().setBidEcpm(resultMap.get(PlatformBindResult), sucuressPrice);
                } catch (Exception e) {

                }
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
     * 记录美数开屏广告的价格
     */
    private void ecpmMeishu() {
        // Prices the plain MeiShu splash only when MeiShu loaded in bidding and AdManager still
        // holds a splash ad, using ParameterUtils.getMeiShuISplashAdECPM. The inner null check
        // repeats the outer one.
        if (bindhaveLoadSucess.contains(Platform.MeiShuString) && AdManager.getInstance().getSplashAd() != null) {
            if (AdManager.getInstance().getSplashAd() != null) {
                priceMap.put(Platform.MeiShuString, ParameterUtils.getMeiShuISplashAdECPM(AdManager.getInstance().getSplashAd()));
            }
        }
    }

    /**
     * 记录流量开屏广告的价格
     */
    private void ecpmAdx() {
        // Same rule for the plain AdGain splash, priced by its getBidPrice().
        if (bindhaveLoadSucess.contains(Platform.AdGain) && AdGainManager.getInstance().getSplashAd() != null) {
            if (AdGainManager.getInstance().getSplashAd() != null) {
                priceMap.put(Platform.AdGain, AdGainManager.getInstance().getSplashAd().getBidPrice());
            }
        }
    }

    // 快手自渲染价格
    private void ecpmSelfKuaisho() {
        // Render prices test openRenderLoadSucess, the list the self-render load callbacks fill.
        // They are stored under the type plus Platform.Render, so the render and plain Kuaisho
        // entries compete as separate bidders.
        if (openRenderLoadSucess.contains(Platform.KuaiShoString) && KuaiShoInitManager.getInstance().getNativeAd() != null) {
            if (KuaiShoInitManager.getInstance().getNativeAd() != null) {
                priceMap.put(Platform.KuaiShoString + Platform.Render, KuaiShoInitManager.getInstance().getNativeAd().getECPM());
            }
        }
    }

    // 迈麦自渲染价格
    private void ecpmSelfMaiMai() {
        // MaiMai render entry, priced from the WangmaiAdManager native pot's getECPM() once the
        // MaiMai render load has succeeded.
        if (openRenderLoadSucess.contains(Platform.MaiMai) && WangmaiAdManager.getInstance().getNativePot() != null) {
            if (WangmaiAdManager.getInstance().getNativePot() != null) {
                priceMap.put(Platform.MaiMai + Platform.Render, WangmaiAdManager.getInstance().getNativePot().getECPM());
            }
        }
    }


    /**
     * Report map for the plain MaiMai splash. loadMaiMai builds it and judgeBindResultMaiMai also
     * writes comportment into it.
     */
    public HashMap closeParams;


    /**
     * Kuaisho self-render judge, built like the plain one but on getNativeAd() and kuaiShoLogMap,
     * posting through postInitReport. Its internal report needs Kuaisho in openRenderLoadSucess.
     * The if inside is the negation of the plain method's test. Its then-part covers the first
     * round, an entry already marked failed, or the former winner; the else-part covers any other
     * later round.
     */
    @Override
    public void judgeBindResultKuaishoRender(List<String> plalist, HashMap<String, Integer> integerHashMap, HashMap<Object, Object> markecprice) {


        if (plalist.contains(Platform.KuaiShoString + Platform.Render) && KuaiShoInitManager.getInstance().getNativeAd() != null) {

            if (!(Platform.KuaiShoString + Platform.Render).equals(PlatformBindResult) && KuaiShoInitManager.getInstance().getNativeAd() != null) {
                //竞败的情况跟成功不一样，单独处理
                //-------解绑快手  竞败
                try {

                    //快手广告竞败
                    if (integerHashMap.containsKey(Platform.KuaiShoString + Platform.Render)) {
                        AdExposureFailedReason kuaishouAdExposureFailedReason = new AdExposureFailedReason();
                        //胜者ecpm  分
                        kuaishouAdExposureFailedReason.setWinEcpm(StringToDecimalConverter.biddingFailurePrice(integerHashMap.get(PlatformBindResult), integerHashMap.get(Platform.KuaiShoString + Platform.Render), slotObj, Platform.KuaiShoString, kuaiShoLogMap));
                        //胜者素材
                        kuaishouAdExposureFailedReason.setAdnMaterialType(7);
                        //胜者名称
                        kuaishouAdExposureFailedReason.setAdnName("other");
                        //胜者类型
                        kuaishouAdExposureFailedReason.setAdnType(2);
                        // The failed-exposure report goes to the native ad object, not the splash
                        // screen ad, and is sent whenever this key is priced.
                        KuaiShoInitManager.getInstance().getNativeAd().reportAdExposureFailed(2, kuaishouAdExposureFailedReason);
                    }

                    if (openRenderLoadSucess.contains(Platform.KuaiShoString)) {

                        // Example, first round with Octopus winning at 600: isGrmolCSJ is false,
                        // so this part runs. It posts MODE_EIGHTH with evalue 600 and adds the
                        // Kuaisho render key to bindFaileList.
                        if (bindFaileList.contains(Platform.KuaiShoString + Platform.Render) || !isGrmolCSJ || TextUtils.equals(PlatformBindResultLocal, Platform.KuaiShoString + Platform.Render)) {

                            kuaiShoLogMap.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                            HashMap hashMap = new HashMap();
                            hashMap.putAll(kuaiShoLogMap);
                            if (isGrmolCSJ) {
                                hashMap.put("evalue", localSoucePrice);
                                hashMap.put("adnWinCode", winType);
                            } else {
                                if (integerHashMap.containsKey(PlatformBindResult)) {
                                    hashMap.put("evalue", integerHashMap.get(PlatformBindResult));
                                }
                            }

                            // Posted as a raw HashMap copy, so adnWinCode and evalue never land on
                            // kuaiShoLogMap, while comportment already has.
                            AdConfigLoader.postInitReport(hashMap,context);


                            bindFaileList.add(Platform.KuaiShoString + Platform.Render);
                        } else {
                            // Later-round case for a render entry that did not win the first
                            // round: MODE_EIGHTH with localPriceMap's first-round winner price,
                            // and bindFaileList stays as it is.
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

                    // ecpm comes from the native ad's getECPM(), converted by
                    // extractDecimalFromString, only when getMfg() is "1".
                    if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                        ecpm = StringToDecimalConverter.extractDecimalFromString(KuaiShoInitManager.getInstance().getNativeAd().getECPM());
                    }

                    int price;

                    // When secondvalue names a priced key, its price goes to getSucuressPrice;
                    // otherwise a literal 0 is passed as the second price.
                    if (markecprice.containsKey(MathUtils.secondvalue) && markecprice.get(MathUtils.secondvalue) != null && integerHashMap.containsKey(markecprice.get(MathUtils.secondvalue))) {
                        price = StringToDecimalConverter.getSucuressPrice(integerHashMap.get(PlatformBindResult), integerHashMap.get(markecprice.get(MathUtils.secondvalue)), slotObj, Platform.KuaiShoString);
                    } else {
                        price = StringToDecimalConverter.getSucuressPrice(integerHashMap.get(PlatformBindResult), 0, slotObj, Platform.KuaiShoString);
                    }

                    // setBidEcpm gets the winner's price and the computed second price, both as
                    // int. A failure here is swallowed, and the listener is told onAdLoaded
                    // regardless.
                    KuaiShoInitManager.getInstance().getNativeAd().setBidEcpm((int) (integerHashMap.get(PlatformBindResult)), (int) price);


                } catch (Exception e) {

                }
                if (outSplashListener != null) {
                    outSplashListener.onAdLoaded();
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "judgeBindResult     快手 竞价成功");
                }

            }

        }
    }


    public void judgeBindResultLite(List<String> plalist, HashMap<String, Integer> integerHashMap, HashMap<Object, Object> markecprice) {

        if (plalist.contains(Platform.Lite) && AdLoaderManager.getInstance().getSplashAd() != null) {
            if (!Platform.Lite.equals(PlatformBindResult)) {
                //竞败的情况跟成功不一样，单独处理
                //-------解绑Lite 竞败
                try {

                    if (bindhaveLoadSucess.contains(Platform.Lite)) {

                        // First-round or already-failed or former-winner case. Under isGrmolCSJ,
                        // localSoucePrice is cast to int and passed through getStringEcpm, so
                        // 812.7 is reported as getStringEcpm(812).
                        if (bindFaileList.contains(Platform.Lite) || !isGrmolCSJ || TextUtils.equals(PlatformBindResultLocal, Platform.Lite)) {
                            clickMap.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                            HashMap hashMap = new HashMap();
                            hashMap.putAll(clickMap);
                            if (isGrmolCSJ) {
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
                            // Later-round case for a Lite entry that did not win the first round:
                            // it posts MODE_EIGHTH with the first-round winner's price and does
                            // not mark Lite failed.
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
                        // The cast binds before the string concatenation, so a getEcpm() of 12.8
                        // becomes ecpm "12".
                        ecpm = (int) AdLoaderManager.getInstance().getSplashAd().getEcpm() + "";
                    }

                    if (Platform.isDebug) {
                        Log.e(TAG, "Lite   竞价失败");
                    }

                    // onAdLoaded is called at the end of the try and again from the catch, so a
                    // failure while reading ecpm still reaches the listener.
                    if (outSplashListener != null) {
                        outSplashListener.onAdLoaded();
                    }


                } catch (Exception ex) {
                    if (outSplashListener != null) {
                        outSplashListener.onAdLoaded();
                    }
                }

            }

        }
    }


    /**
     * Plain MaiMai (WangmaiAdManager) splash. A loss sends no SDK notice, only the closeParams
     * report once MaiMai reached bindhaveLoadSucess. The win branch has no try: ecpm is read,
     * then, inside the listener check, onAdLoaded fires and an empty Bundle goes to
     * sendWinNotificationWithInfo. So the win notice is sent only when a listener is set, and an
     * exception there leaves this method.
     */
    @Override
    public void judgeBindResultMaiMai(List<String> plalist, HashMap<String, Integer> integerHashMap, HashMap<Object, Object> markecprice) {

        if (plalist.contains(Platform.MaiMai) && WangmaiAdManager.getInstance().getSplashAd() != null) {
            if (!Platform.MaiMai.equals(PlatformBindResult)) {
                //竞败的情况跟成功不一样，单独处理
                //-------解绑MaiMai 竞败
                try {


                    if (bindhaveLoadSucess.contains(Platform.MaiMai)) {

                        // Example, later round where MaiMai won the first round:
                        // PlatformBindResultLocal equals MaiMai, so this part runs. It posts
                        // MODE_NINTH with winType as adnWinCode and marks MaiMai in bindFaileList.
                        if (bindFaileList.contains(Platform.MaiMai) || !isGrmolCSJ || TextUtils.equals(PlatformBindResultLocal, Platform.MaiMai)) {
                            closeParams.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                            HashMap hashMap = new HashMap();
                            hashMap.putAll(closeParams);

                            if (isGrmolCSJ) {
                                // localSoucePrice is truncated to int and formatted by
                                // getStringEcpm before it becomes evalue, as on the Lite and Menta
                                // paths.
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

                            // A later round for an unmarked MaiMai that did not win the first
                            // round reports MODE_EIGHTH with localPriceMap's winner price and
                            // skips bindFaileList.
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


                // Win: ecpm is copied from the splash ad's getECPM() only for a getMfg() of "1";
                // the null checks on slotObj and getMfg() come first.
                if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                    ecpm = StringToDecimalConverter.extractDecimalFromString(WangmaiAdManager.getInstance().getSplashAd().getECPM());
                }

                if (outSplashListener != null) {
                    outSplashListener.onAdLoaded();
                    Bundle data = new Bundle();
                    WangmaiAdManager.getInstance().getSplashAd().sendWinNotificationWithInfo(data);
                }
            }

        }
    }

    /**
     * MaiMai render judge on getNativePot(), reporting through eventMap. One try wraps both
     * branches. As in the plain method, no SDK loss notice is sent, and the win notice (an empty
     * Bundle) goes out only when a listener is set.
     */
    @Override
    public void judgeBindResultMaiMaiRender(List<String> plalist, HashMap<String, Integer> integerHashMap, HashMap<Object, Object> markecprice) {

        if (plalist.contains(Platform.MaiMai + Platform.Render) && WangmaiAdManager.getInstance().getNativePot() != null) {
            // Computed once; both the loss and win parts below depend on it.
            boolean isBindWinner = (Platform.MaiMai + Platform.Render).equals(PlatformBindResult);
            try {

                if (!isBindWinner) {


                    if (openRenderLoadSucess.contains(Platform.MaiMai)) {

                        // Example, later round where the MaiMai render entry won the first round:
                        // PlatformBindResultLocal matches this key. The report is MODE_NINTH with
                        // getStringEcpm of the truncated localSoucePrice and winType as
                        // adnWinCode.
                        if (bindFaileList.contains(Platform.MaiMai + Platform.Render) || !isGrmolCSJ || TextUtils.equals(PlatformBindResultLocal, Platform.MaiMai + Platform.Render)) {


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

                            // Later round for an unmarked render entry that was not the
                            // first-round winner: MODE_EIGHTH with localPriceMap's winner price.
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
                        // The render winner's ecpm comes from the native pot's getECPM() through
                        // extractDecimalFromString.
                        ecpm = StringToDecimalConverter.extractDecimalFromString(WangmaiAdManager.getInstance().getNativePot().getECPM());
                    }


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


    /**
     * Plain MeiShu splash on AdManager.getSplashAd(). On a loss, if priced, it sends a loss notice
     * with adnId, winPrice and lossReason, then the meiShuParams report once MeiShu reached
     * bindhaveLoadSucess. On a win, expectCostPrice is the winner's price and highestLossPrice the
     * computed second price. From a judgeBindResult(double...) call the SDK notice is skipped
     * because MeiShu has no entry in that map.
     */
    @Override
    public void judgeBindResultMeiShu(List<String> plalist, HashMap<String, Integer> integerHashMap, HashMap<Object, Object> markecprice) {


        if (plalist.contains(Platform.MeiShuString) && AdManager.getInstance().getSplashAd() != null) {

            if (!Platform.MeiShuString.equals(PlatformBindResult) && AdManager.getInstance().getSplashAd() != null) {
                //竞败的情况跟成功不一样，单独处理
                //-------解绑美数 竞败
                try {

                    if (integerHashMap.containsKey(Platform.MeiShuString)) {
                        Map<String, Object> meishuParams = new HashMap<>();
                        // A fresh map for every notice, so keys from one loss notice never leak
                        // into another; adnId is a fixed value passed as it stands.
                        meishuParams.put("adnId", "2");
                        // 上报最高竞价失败ecpm
                        meishuParams.put("winPrice", StringToDecimalConverter.biddingFailurePrice(integerHashMap.get(PlatformBindResult), integerHashMap.get(Platform.MeiShuString), slotObj, Platform.MeiShuString, meiShuParams));

                        if (bindhaveLoadSucess.contains(Platform.MeiShuString)) {
                            // 广告加载成功，但竞败
                            meishuParams.put("lossReason", 1);
                            AdManager.getInstance().getSplashAd().sendLossNotification(meishuParams);
                        } else {
                            // 其他原因, 10001...
                            meishuParams.put("lossReason", 10001);
                            AdManager.getInstance().getSplashAd().sendLossNotification(meishuParams);
                        }
                    }

                    if (bindhaveLoadSucess.contains(Platform.MeiShuString)) {

                        // Example, first round with Sigmob winning at 450: isGrmolCSJ false
                        // selects this part, so evalue is 450, comportment MODE_EIGHTH, and MeiShu
                        // joins bindFaileList.
                        if (bindFaileList.contains(Platform.MeiShuString) || !isGrmolCSJ || TextUtils.equals(PlatformBindResultLocal, Platform.MeiShuString)) {
                            meiShuParams.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                            HashMap hashMap = new HashMap();
                            hashMap.putAll(meiShuParams);

                            if (isGrmolCSJ) {
                                // The raw double localSoucePrice goes in unformatted here, unlike
                                // the Lite, MaiMai and Menta paths, which report a truncated,
                                // formatted value.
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

                            // Later-round case for an unmarked MeiShu that lost the first round:
                            // MODE_EIGHTH with the first-round winner's price, with no change to
                            // bindFaileList.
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


                    // Winning MeiShu copies getMeiShuISplashAdECPM through
                    // extractDecimalFromString into ecpm when getMfg() is "1".
                    if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                        ecpm = StringToDecimalConverter.extractDecimalFromString(ParameterUtils.getMeiShuISplashAdECPM(AdManager.getInstance().getSplashAd()));
                    }


                    int price;

                    // Second price comes from the secondvalue key when it is priced; otherwise 0
                    // is passed to getSucuressPrice.
                    if (markecprice.containsKey(MathUtils.secondvalue) && markecprice.get(MathUtils.secondvalue) != null && integerHashMap.containsKey(markecprice.get(MathUtils.secondvalue))) {
                        price = StringToDecimalConverter.getSucuressPrice(integerHashMap.get(PlatformBindResult), integerHashMap.get(markecprice.get(MathUtils.secondvalue)), slotObj, Platform.MeiShuString);
                    } else {
                        price = StringToDecimalConverter.getSucuressPrice(integerHashMap.get(PlatformBindResult), 0, slotObj, Platform.MeiShuString);
                    }


                    Map<String, Object> meishurevenueParams = new HashMap<>();
                    // expectCostPrice is MeiShu's own price, since MeiShu holds PlatformBindResult
                    // here; highestLossPrice is the second price just computed.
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

    /**
     * MeiShu render judge on AdManager.getNativeAd(), reporting through huaweiParams. It returns
     * at once unless its key is priced. Every call from the judgeBindResult(double...) overloads
     * therefore ends here without any report, and in the first round a render entry that never
     * loaded is skipped entirely.
     */
    @Override
    public void judgeBindResultMeiShuRender(List<String> plalist, HashMap<String, Integer> integerHashMap, HashMap<Object, Object> markecprice) {

        if (plalist.contains(Platform.MeiShuString + Platform.Render) && AdManager.getInstance().getNativeAd() != null) {
            // This early return runs before the winner test, so even the win branch needs a price
            // entry, which the first round supplies through recordMeiShuRenderPrice.
            if (!integerHashMap.containsKey(Platform.MeiShuString + Platform.Render)) {
                return;
            }

            if (!(Platform.MeiShuString + Platform.Render).equals(PlatformBindResult) && AdManager.getInstance().getNativeAd() != null) {
                //竞败的情况跟成功不一样，单独处理
                //-------解绑美数 竞败
                try {

                    if (integerHashMap.containsKey(Platform.MeiShuString + Platform.Render)) {
                        Map<String, Object> meishuParams = new HashMap<>();
                        meishuParams.put("adnId", "2");
                        // 上报最高竞价失败ecpm
                        meishuParams.put("winPrice", StringToDecimalConverter.biddingFailurePrice(integerHashMap.get(PlatformBindResult), integerHashMap.get(Platform.MeiShuString + Platform.Render), slotObj, Platform.MeiShuString, huaweiParams));

                        // lossReason depends on openRenderLoadSucess, the render list, rather than
                        // bindhaveLoadSucess. The failure price above is computed with
                        // huaweiParams, the render report map.
                        if (openRenderLoadSucess.contains(Platform.MeiShuString)) {
                            // 广告加载成功，但竞败
                            meishuParams.put("lossReason", 1);
                            AdManager.getInstance().getNativeAd().sendLossNotification(meishuParams);
                        } else {
                            // 其他原因, 10001...
                            meishuParams.put("lossReason", 10001);
                            AdManager.getInstance().getNativeAd().sendLossNotification(meishuParams);
                        }
                    }

                    // The internal report needs a successful render load; the condition then
                    // splits into first round, already failed or former winner versus any other
                    // later round.
                    if (openRenderLoadSucess.contains(Platform.MeiShuString)) {
                        if (bindFaileList.contains(Platform.MeiShuString + Platform.Render) || !isGrmolCSJ || TextUtils.equals(PlatformBindResultLocal, Platform.MeiShuString + Platform.Render)) {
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
                        // The render winner's ecpm comes from getMeiShuiRecyclerAdDatadECPM on the
                        // native ad, only for a getMfg() of "1".
                        ecpm = StringToDecimalConverter.extractDecimalFromString(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd()));
                    }
                    int price;

                    // Same second-price rule: the secondvalue key's price when present in the map,
                    // else a literal 0.
                    if (markecprice.containsKey(MathUtils.secondvalue) && markecprice.get(MathUtils.secondvalue) != null && integerHashMap.containsKey(markecprice.get(MathUtils.secondvalue))) {
                        price = StringToDecimalConverter.getSucuressPrice(integerHashMap.get(PlatformBindResult), integerHashMap.get(markecprice.get(MathUtils.secondvalue)), slotObj, Platform.MeiShuString);
                    } else {
                        price = StringToDecimalConverter.getSucuressPrice(integerHashMap.get(PlatformBindResult), 0, slotObj, Platform.MeiShuString);
                    }

                    // The win notice goes to the native ad object; any failure is swallowed and
                    // the listener still hears onAdLoaded.
                    Map<String, Object> meishurevenueParams = new HashMap<>();
                    meishurevenueParams.put("expectCostPrice", integerHashMap.get(PlatformBindResult));
                    meishurevenueParams.put("highestLossPrice", price);
                    AdManager.getInstance().getNativeAd().sendWinNotification(meishurevenueParams);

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

    public HashMap baiduParams;
    public HashMap extraParams;
    public HashMap requestParams;

    /**
     * Plain Menta (VlionAdManager) splash. Loss work needs Menta in bindhaveLoadSucess:
     * notifyWinPriceFailure in its own try, then the mentaParams report. A win calls
     * notifyWinPrice with the computed second price and falls back to 0.0 on any exception. This
     * method never calls onAdLoaded; the Menta loaded event comes from onRenderSuccess in
     * loadMenta.
     */
    @Override
    public void judgeBindResultMenta(List<String> adFaileType, HashMap<String, Integer> maps, HashMap<Object, Object> e_cpm) {
        //判断竞价失败的类型
        if (adFaileType.contains(Platform.Menta)) {
            // Without a Menta splash ad, neither the loss nor the win notice is attempted.
            if (VlionAdManager.getInstance().splashAd() == null) {
                return;
            }
            if (!Platform.Menta.equals(PlatformBindResult)) {
                try {
                    //竞价失败
                    if (bindhaveLoadSucess.contains(Platform.Menta)) {
                        try {
                            if (maps.containsKey(Platform.Menta)) {

                                // Wrapped in its own try so that a failing notice still lets the
                                // internal report below run. Source and loss reason are fixed enum
                                // values.
                                VlionAdManager.getInstance().splashAd().notifyWinPriceFailure(StringToDecimalConverter.biddingFailurePrice(maps.get(PlatformBindResult), maps.get(Platform.Menta),
                                        slotObj, Platform.Menta, mentaParams), VlionBidderSource.OtherReason, VlionLossReason.BidFailure);
                            }
                        } catch (Exception e) {

                        }
                        //上报竞败
                        if (isGrmolCSJ && !bindFaileList.contains(Platform.Menta) && !TextUtils.equals(PlatformBindResultLocal, Platform.Menta)) {
                            //竞败上报
                            if (localPriceMap.containsKey(PlatformBindResultLocal)) {
                                // Later-round case for an unmarked Menta that did not win the
                                // first round: MODE_EIGHTH with localPriceMap's winner price,
                                // posted through postInitReport.
                                mentaParams.put("comportment", MODE_EIGHTH);
                                HashMap eventParamss = new HashMap();
                                eventParamss.putAll(mentaParams);
                                eventParamss.put("evalue", localPriceMap.get(PlatformBindResultLocal));
                                AdConfigLoader.postInitReport(eventParamss, context);
                            }
                        } else {
                            // First round, already failed or former winner. Under isGrmolCSJ the
                            // truncated localSoucePrice goes through getStringEcpm together with
                            // winType; otherwise the current winner's price is used, and Menta is
                            // marked failed.
                            mentaParams.put("comportment", isGrmolCSJ ? MODE_NINTH : MODE_EIGHTH);
                            HashMap eventParamss = new HashMap();
                            eventParamss.putAll(mentaParams);
                            if (isGrmolCSJ) {
                                eventParamss.put("evalue", ParameterUtils.getStringEcpm((int) localSoucePrice));
                                eventParamss.put("adnWinCode", winType);
                            } else {
                                if (maps.containsKey(PlatformBindResult)) {
                                    eventParamss.put("evalue", maps.get(PlatformBindResult));
                                }
                            }
                            AdConfigLoader.postInitReport(eventParamss, context);
                            bindFaileList.add(Platform.Menta);
                        }
                        if (Platform.isDebug) {
                            Log.e(TAG, "menta" + "   " + "竞价失败");
                        }
                    }
                } catch (Exception e) {
                }
            } else {
                try {
                    //获胜
                    if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                        // No SDK price getter is used here; ecpm is String.valueOf(bidPrice), so a
                        // bidPrice of 15.0 gives "15.0".
                        ecpm = String.valueOf(bidPrice);
                    }
                    try {
                        int price = 0;
                        // The second price comes from the secondvalue key when it is priced,
                        // otherwise a literal 0.
                        if (e_cpm.containsKey(MathUtils.secondvalue) && e_cpm.get(MathUtils.secondvalue) != null && maps.containsKey(e_cpm.get(MathUtils.secondvalue))) {
                            price = StringToDecimalConverter.getSucuressPrice(maps.get(PlatformBindResult), maps.get(e_cpm.get(MathUtils.secondvalue)), slotObj, Platform.Menta);
                        } else {
                            price = StringToDecimalConverter.getSucuressPrice(maps.get(PlatformBindResult), 0, slotObj, Platform.Menta);
                        }
                        VlionAdManager.getInstance().splashAd().notifyWinPrice(price, VlionBidderSource.OtherReason);
                    } catch (Exception e) {
                        // Both catches fall back to a zero win price, so the SDK still gets a win
                        // notice when the price computation or the first notice fails.
                        VlionAdManager.getInstance().splashAd().notifyWinPrice(0.0, VlionBidderSource.OtherReason);
                    }

                } catch (Exception e) {
                    VlionAdManager.getInstance().splashAd().notifyWinPrice(0.0, VlionBidderSource.OtherReason);
                }
            }
        }
    }

    /**
     * Plain Octopus splash; returns at once without a splash ad. On a loss, when priced,
     * sendLossNotice gets the failure price, "1002" or "1005" depending on bindhaveLoadSucess, and
     * "OTHER". The octopusParams report follows if Octopus loaded in bidding. On a win,
     * sendWinNotice gets the second price; then, in a separate try, ecpm is copied from
     * getPrice(), followed by onAdLoaded.
     */
    @Override
    public void judgeBindResultOctopus(List<String> adFaileType, HashMap<String, Integer> maps, HashMap<Object, Object> e_cpm) {
        //判断竞价失败的类型
        if (adFaileType.contains(Platform.OctopusCodeStrng)) {
            if (OctopusAdManager.getInstance().getSplashAd() == null) {
                return;
            }
            if (!Platform.OctopusCodeStrng.equals(PlatformBindResult) && OctopusAdManager.getInstance().getSplashAd() != null) {
                try {
                    // In a judgeBindResult(double...) call Octopus has no entry in the map, so no
                    // SDK loss notice is sent and only the internal report below can run.
                    if (maps.containsKey(Platform.OctopusCodeStrng)) {
                        if (bindhaveLoadSucess.contains(Platform.OctopusCodeStrng)) {
                            OctopusAdManager.getInstance().getSplashAd().sendLossNotice(StringToDecimalConverter.biddingFailurePrice(maps.get(PlatformBindResult), maps.get(Platform.OctopusCodeStrng),
                                    slotObj, Platform.OctopusCodeStrng, octopusParams), "1002", "OTHER");
                        } else {
                            //竞败了
                            OctopusAdManager.getInstance().getSplashAd().sendLossNotice(StringToDecimalConverter.biddingFailurePrice(maps.get(PlatformBindResult), maps.get(Platform.OctopusCodeStrng),
                                    slotObj, Platform.OctopusCodeStrng, octopusParams), "1005", "OTHER");
                        }
                    }
                    //竞价失败
                    if (bindhaveLoadSucess.contains(Platform.OctopusCodeStrng)) {
                        //上报竞败
                        if (isGrmolCSJ && !bindFaileList.contains(Platform.OctopusCodeStrng) && !TextUtils.equals(PlatformBindResultLocal, Platform.OctopusCodeStrng)) {
                            //竞败上报
                            if (localPriceMap.containsKey(PlatformBindResultLocal)) {
                                // Later-round case for an unmarked Octopus that did not win the
                                // first round: MODE_EIGHTH with the first-round winner's price
                                // from localPriceMap.
                                octopusParams.put("comportment", MODE_EIGHTH);
                                HashMap eventParamss = new HashMap();
                                eventParamss.putAll(octopusParams);
                                eventParamss.put("evalue", localPriceMap.get(PlatformBindResultLocal));
                                AdConfigLoader.postInitReport(eventParamss, context);
                            }
                        } else {
                            // The first round reports MODE_EIGHTH with the winner's price; a later
                            // round for the former winner reports MODE_NINTH with the raw
                            // localSoucePrice and winType. Octopus is marked failed in both cases.
                            octopusParams.put("comportment", isGrmolCSJ ? MODE_NINTH : MODE_EIGHTH);
                            HashMap eventParamss = new HashMap();
                            eventParamss.putAll(octopusParams);
                            if (isGrmolCSJ) {
                                eventParamss.put("evalue", localSoucePrice);
                                eventParamss.put("adnWinCode", winType);
                            } else {
                                if (maps.containsKey(PlatformBindResult)) {
                                    eventParamss.put("evalue", maps.get(PlatformBindResult));
                                }
                            }
                            AdConfigLoader.postInitReport(eventParamss, context);
                            bindFaileList.add(Platform.OctopusCodeStrng);
                        }
                        if (Platform.isDebug) {
                            Log.e(TAG, "judgeBindResult" + "     " + "章鱼 竞价失败");
                        }
                    }
                } catch (Exception e) {
                }

            } else {
                try {
                    //获胜
                    int price = 0;
                    // Second price is the secondvalue key's price when it is in the map, else 0;
                    // both go through getSucuressPrice.
                    if (e_cpm.containsKey(MathUtils.secondvalue) && e_cpm.get(MathUtils.secondvalue) != null && maps.containsKey(e_cpm.get(MathUtils.secondvalue))) {
                        price = StringToDecimalConverter.getSucuressPrice(maps.get(PlatformBindResult), maps.get(e_cpm.get(MathUtils.secondvalue)), slotObj, Platform.OctopusCodeStrng);
                    } else {
                        price = StringToDecimalConverter.getSucuressPrice(maps.get(PlatformBindResult), 0, slotObj, Platform.OctopusCodeStrng);
                    }
                    OctopusAdManager.getInstance().getSplashAd().sendWinNotice(price);

                } catch (Exception e) {
                }
                // A separate try, so a failed win notice does not stop ecpm being copied, and a
                // failed ecpm copy does not stop onAdLoaded.
                try {
                    if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                        ecpm = StringToDecimalConverter.extractDecimalFromString(OctopusAdManager.getInstance().getSplashAd().getPrice());
                    }
                } catch (Exception e) {
                }
                if (outSplashListener != null) {
                    outSplashListener.onAdLoaded();
                }
            }

        }
    }

    /**
     * Plain Sigmob splash; returns at once without a splash ad. A loss, when priced, sends
     * sendLossNotificationWithInfo with AUCTION_PRICE, CURRENCY, ADN_ID and LOSS_REASON.
     * LOSS_REASON is the low-price code if Sigmob loaded in bidding and the return-timeout code
     * otherwise. A win sends AUCTION_PRICE as the winner's price and HIGHEST_LOSS_PRICE as the
     * second price.
     */
    @Override
    public void judgeBindResultSigmob(List<String> adFaileType, HashMap<String, Integer> maps, HashMap<Object, Object> e_cpm) {
        //判断竞价失败的类型
        if (adFaileType.contains(Platform.SigmobString)) {
            if (SigmobInitManager.getInstance().getSplashAd() == null) {
                return;
            }
            if (!Platform.SigmobString.equals(PlatformBindResult)) {
                //竞价失败
                try {
                    if (maps.containsKey(Platform.SigmobString)) {

                        // A raw Map built per notice; AUCTION_PRICE carries the
                        // biddingFailurePrice result computed with sigmobParams.
                        Map options = new HashMap();
                        options.put("AUCTION_PRICE", StringToDecimalConverter.biddingFailurePrice(maps.get(PlatformBindResult), maps.get(Platform.SigmobString),
                                slotObj, Platform.SigmobString, sigmobParams));
                        options.put("CURRENCY", "CNY");
                        options.put("ADN_ID", "10001");
                        if (bindhaveLoadSucess.contains(Platform.SigmobString)) {
                            options.put("LOSS_REASON", WindAdBiddingLossReason.LOSS_REASON_LOW_PRICE.getCode());
                        } else {
                            options.put("LOSS_REASON", WindAdBiddingLossReason.LOSS_REASON_RETURN_TIMEOUT.getCode());
                        }
                        SigmobInitManager.getInstance().getSplashAd().sendLossNotificationWithInfo(options);
                    }
                    if (bindhaveLoadSucess.contains(Platform.SigmobString)) {
                        //上报竞败
                        if (isGrmolCSJ && !bindFaileList.contains(Platform.SigmobString) && !TextUtils.equals(PlatformBindResultLocal, Platform.SigmobString)) {
                            //竞败上报
                            if (localPriceMap.containsKey(PlatformBindResultLocal)) {
                                // Later-round case for an unmarked Sigmob that did not win the
                                // first round: MODE_EIGHTH with localPriceMap's first-round winner
                                // price.
                                sigmobParams.put("comportment", MODE_EIGHTH);
                                HashMap eventParamss = new HashMap();
                                eventParamss.putAll(sigmobParams);
                                eventParamss.put("evalue", localPriceMap.get(PlatformBindResultLocal));
                                AdConfigLoader.postInitReport(eventParamss, context);
                            }
                        } else {
                            // First round, already failed or former winner: MODE_NINTH with
                            // localSoucePrice and winType under isGrmolCSJ, or MODE_EIGHTH with
                            // the winner's price; Sigmob is then marked failed.
                            sigmobParams.put("comportment", isGrmolCSJ ? MODE_NINTH : MODE_EIGHTH);
                            HashMap eventParamss = new HashMap();
                            eventParamss.putAll(sigmobParams);
                            if (isGrmolCSJ) {
                                eventParamss.put("evalue", localSoucePrice);
                                eventParamss.put("adnWinCode", winType);
                            } else {
                                if (maps.containsKey(PlatformBindResult)) {
                                    eventParamss.put("evalue", maps.get(PlatformBindResult));
                                }
                            }

                            // sigmobParams is merged a second time after evalue and adnWinCode are
                            // set, so any same-named keys in sigmobParams would override them.
                            // comportment is the same either way, since it was written to
                            // sigmobParams first.
                            eventParamss.putAll(sigmobParams);
                            AdConfigLoader.postInitReport(eventParamss, context);
                            bindFaileList.add(Platform.SigmobString);
                        }
                        if (Platform.isDebug) {
                            Log.e(TAG, "SigMob" + "   " + "竞价失败");
                        }
                    }
                } catch (Exception e) {
                }


            } else {
                try {
                    //获胜
                    if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                        // ecpm comes from getSigmobSplashEcpm, only for a getMfg() of "1".
                        ecpm = StringToDecimalConverter.extractDecimalFromString(ParameterUtils.getSigmobSplashEcpm(SigmobInitManager.getInstance().getSplashAd()));
                    }
                    int price = 0;
                    // Second price follows the usual rule: the secondvalue key's price if it is in
                    // the map, else 0.
                    if (e_cpm.containsKey(MathUtils.secondvalue) && e_cpm.get(MathUtils.secondvalue) != null && maps.containsKey(e_cpm.get(MathUtils.secondvalue))) {
                        price = StringToDecimalConverter.getSucuressPrice(maps.get(PlatformBindResult), maps.get(e_cpm.get(MathUtils.secondvalue)), slotObj, Platform.SigmobString);
                    } else {
                        price = StringToDecimalConverter.getSucuressPrice(maps.get(PlatformBindResult), 0, slotObj, Platform.SigmobString);
                    }

                    // AUCTION_PRICE is Sigmob's own winning price from the map, and
                    // HIGHEST_LOSS_PRICE the getSucuressPrice result.
                    Map options = new HashMap();
                    options.put("AUCTION_PRICE", maps.get(PlatformBindResult));
                    options.put("HIGHEST_LOSS_PRICE", price);
                    SigmobInitManager.getInstance().getSplashAd().sendWinNotificationWithInfo(options);

                } catch (Exception e) {
                }
                // The debug log and onAdLoaded sit outside the try, so they run even if the win
                // notice failed.
                if (Platform.isDebug) {
                    Log.e(TAG, "SigMob" + "   " + "竞价成功");
                }
                if (outSplashListener != null) {
                    outSplashListener.onAdLoaded();
                }
            }

        }
    }


    /**
     * Loads the plain AdGain splash. adGainBidMap starts as a copy of hashMapLog plus upstreamCode
     * from getUpstreamCode, the binding key and the type, so keys added to hashMapLog later never
     * reach it. Load success and failure split on strategyIndex. Bidding records the outcome in a
     * list and calls judgeBind(0, ...); the other mode claims PlatformBindResult on success or
     * calls Normal on failure.
     */
    @Override
    public void loadAdGain(AdConfigResult.Binding bin, AdConfigResult result, Context context, AdAllConfig adAllConfig) {
        adGainBidMap = new HashMap();
        adGainBidMap.putAll(hashMapLog);
        String ppid = ParameterUtils.getUpstreamCode(result, Platform.AdGain);
        adGainBidMap.put("upstreamCode", ppid);
        adGainBidMap.put("upstreamAdCode", bin.getKey());
        adGainBidMap.put("upstreamType", Platform.AdGain);
        AdGainManager.getInstance().loadSplash(context, adAllConfig, new AdGainSplashCallback() {
            // This callback, not onAdLoadSuccess, carries AdGain's load-success work. It posts
            // MODE_FOURTH with getStringEcpm of the bid price, then takes part in the strategy.
            @Override
            public void onAdCacheSuccess() {
                adGainBidMap.put("comportment", MODE_FOURTH);
                HashMap hashMap = new HashMap();
                hashMap.putAll(adGainBidMap);
                hashMap.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getSplashAd().getBidPrice()));
                AdConfigLoader.postInitReport(hashMap, context);
                if (Platform.isDebug) {
                    Log.e(TAG, "Adgain" + "   " + "onLoadSuccess" + AdGainManager.getInstance().getSplashAd().getBidPrice());
                }
                // In bidding, judgeBind(0, ...) runs on every cache success, even if AdGain was
                // already in bindhaveLoadSucess; only the list insert is guarded.
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    //竞价
                    if (!bindhaveLoadSucess.contains(Platform.AdGain)) {
                        bindhaveLoadSucess.add(Platform.AdGain);
                    }
                    judgeBind(0, adAllConfig, context);
                } else {
                    //普通
                    PlatformBindResult = Platform.AdGain;
                    // Non-bidding: AdGain has just claimed PlatformBindResult. When getMfg() is
                    // "1" its bid price goes into ecpm before the listener hears onAdLoaded.
                    if (slotObj.getMfg().equals("1")) {
                        ecpm = StringToDecimalConverter.extractDecimalFromString(AdGainManager.getInstance().getSplashAd().getBidPrice());
                    }
                    if (outSplashListener != null) {
                        outSplashListener.onAdLoaded();
                    }
                }
            }

            // Only logs; the load-success work happens in onAdCacheSuccess.
            @Override
            public void onAdLoadSuccess() {
                if (Platform.isDebug) {
                    Log.e(TAG, "onAdLoadSuccess" + "   " + "onAdLoadSuccess");
                }
            }

            // Forwards the SDK error straight to the listener, with no report and no strategy
            // step.
            @Override
            public void onError(int code, String message) {
                if (outSplashListener != null) {
                    outSplashListener.onError(code, message);
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "AdGain" + "   " + "AdonError" + "  " + code + " " + message);
                }
            }

            // errorCode and errorMsg are written into adGainBidMap itself before it is posted, so
            // every later report copied from adGainBidMap also carries them.
            @Override
            public void onSplashAdLoadFail(AdError adError) {
                adGainBidMap.put("comportment", MODE_FIFTH);
                adGainBidMap.put("errorCode", adError.getErrorCode());
                adGainBidMap.put("errorMsg", adError.getMessage());
                AdConfigLoader.postInitReport(adGainBidMap, context);
                //优先判断是否竞价
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    //竞价
                    if (!bindhaveLoadError.contains(Platform.AdGain)) {
                        // A bidding failure is recorded once, and judgeBind(0, ...) runs only on
                        // that first failure for AdGain.
                        bindhaveLoadError.add(Platform.AdGain);
                        judgeBind(0, adAllConfig, context);
                    }
                } else {
                    //普通
                    Normal(slotObj, result, context, adAllConfig);
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "adgain" + "   " + "onSplashAdLoadFail" + "  " + adError.getErrorCode() + "   " + adError.getMessage());
                }
            }

            // adShown is shared with every other source, so only the first show event from any
            // source posts MODE_FIRST and calls onAdShown.
            @Override
            public void onSplashAdShow() {
                if (!adShown) {
                    adGainBidMap.put("comportment", MODE_FIRST);
                    HashMap hashMap = new HashMap();
                    hashMap.putAll(adGainBidMap);
                    hashMap.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getSplashAd().getBidPrice()));
                    AdConfigLoader.postInitReport(hashMap, context);
                    if (Platform.isDebug) {
                        Log.e(TAG, "AdGain" + "   " + "onAdClicked");
                    }
                    adShown = true;
                    if (outSplashListener != null) {
                        outSplashListener.onAdShown(Platform.AdGain);
                    }
                }
            }

            // Show errors reach the listener with the SDK's code and message; nothing is reported.
            @Override
            public void onSplashAdShowError(AdError adError) {
                if (outSplashListener != null) {
                    outSplashListener.onError(adError.getErrorCode(), adError.getMessage());
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "adgain" + "   " + "onSplashAdLoadFail" + "  " + adError.getErrorCode() + "   " + adError.getMessage());
                }
            }

            // Clicks are not de-duplicated. Each one calls onAdClicked first and then posts
            // MODE_THIRD with the current bid price.
            @Override
            public void onSplashAdClick() {
                if (outSplashListener != null) {
                    outSplashListener.onAdClicked(Platform.AdGain);
                }
                adGainBidMap.put("comportment", MODE_THIRD);
                HashMap hashMap = new HashMap();
                hashMap.putAll(adGainBidMap);
                hashMap.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getSplashAd().getBidPrice()));
                AdConfigLoader.postInitReport(hashMap, context);
                if (Platform.isDebug) {
                    Log.e(TAG, "AdGain" + "   " + "onAdClicked");
                }
            }

            // Guarded by the shared closed flag. The close report for this source uses
            // MODE_TWELFTH, where the other close paths in this class use MODE_THIRTEENTH or
            // MODE_SIXTH.
            @Override
            public void onSplashAdClose(boolean fromUser) {
                if (Platform.isDebug) {
                    Log.e(TAG, "AdGain" + "   " + "onAdClosed");
                }
                if (!closed) {
                    closed = true;
                    if (outSplashListener != null) {
                        outSplashListener.onAdClosed(Platform.AdGain);
                    }
                    try {
                        adGainBidMap.put("comportment", MODE_TWELFTH);
                        HashMap hashMap = new HashMap();
                        hashMap.putAll(adGainBidMap);
                        hashMap.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getSplashAd().getBidPrice()));
                        AdConfigLoader.postInitReport(hashMap, context);
                    } catch (Exception e) {

                    }

                }
            }

            // The request report posts adGainBidMap itself with MODE_THIRTEENTH, where the other
            // request callbacks use MODE_INIT_REPORT.
            @Override
            public void onRequest() {
                if (Platform.isDebug) {
                    Log.e(TAG, "adGainmap" + "   " + "onRequest");
                }
                //请求上报
                adGainBidMap.put("comportment", MODE_THIRTEENTH);
                AdConfigLoader.postInitReport(adGainBidMap, context);
            }
        });
    }

    public HashMap con360Params;

    /**
     * Loads the AdGain self-render splash through loadSplashAd with Platform.adTypeSplash,
     * reporting via adGainParams with selfRender 1. Success adds AdGain to openRenderLoadSucess
     * and calls judgeBind(0, ...) only the first time. This path has no non-bidding branch.
     * Reported evalues are read from getSplashAd().getPrice().
     */
    @Override
    public void loadAdGainOpenRender(final AdConfigResult.Binding it, final AdConfigResult adConfigResult, final Context context, final AdAllConfig adAllConfig){
        adGainParams = new HashMap();
        adGainParams.putAll(hashMapLog);
        adGainParams.put("upstreamCode",ParameterUtils.getUpstreamCode(adConfigResult, Platform.AdGain));
        adGainParams.put("upstreamAdCode",it.getKey());
        adGainParams.put("upstreamType",Platform.AdGain);
        adGainParams.put("selfRender",1);
        AdGainManager.getInstance().loadSplashAd(Platform.adTypeSplash, context, adAllConfig, new AdGainSplashListener() {
            @Override
            public void onAdLoadSuccess() {
                // MODE_FOURTH is posted only while getSplashAd() is non-null, but the list insert
                // and judgeBind below happen either way.
                if (AdGainManager.getInstance().getSplashAd()!=null){
                    adGainParams.put("comportment",AdConfigLoader.MODE_FOURTH);//广告相关行为
                    HashMap mHashMap = new HashMap<>();
                    mHashMap.putAll(adGainParams);
                    mHashMap.put("evalue",ParameterUtils.getStringEcpm(AdGainManager.getInstance().getSplashAd().getPrice()));
                    AdConfigLoader.postInitReport(mHashMap,context);
                }
                // Guarded, so a repeated success callback neither duplicates the list entry nor
                // calls judgeBind again.
                if (!openRenderLoadSucess.contains(Platform.AdGain)){
                    openRenderLoadSucess.add(Platform.AdGain);
                    judgeBind(0,adAllConfig,context);
                }
            }

            // Errors go straight to the listener; this callback posts no report.
            @Override
            public void onError(int code, String msg) {
                if (outSplashListener != null) {
                    outSplashListener.onError(code,msg);
                }
            }

            @Override
            public void onRequest() {
                if (Platform.isDebug) {
                    Log.e(TAG, "AdGain    initFeedSplash  onRequest");
                }

                // Posts adGainParams itself, so MODE_INIT_REPORT stays on the shared map until the
                // next callback overwrites comportment.
                adGainParams.put("comportment",AdConfigLoader.MODE_INIT_REPORT);//广告相关行为
                AdConfigLoader.postInitReport(adGainParams,context);//请求广告时候的上报

            }

            // Each click notifies the listener, then posts MODE_THIRD with
            // getSplashAd().getPrice().
            @Override
            public void onSplashAdClick() {
                if (Platform.isDebug) {
                    Log.e(TAG, "adx   onAdExposure");
                }
                if (outSplashListener != null) {
                    outSplashListener.onAdClicked(Platform.AdGain);
                }
                adGainParams.put("comportment",AdConfigLoader.MODE_THIRD);//广告相关行为
                HashMap mHashMap = new HashMap<>();
                mHashMap.putAll(adGainParams);
                mHashMap.put("evalue",ParameterUtils.getStringEcpm(AdGainManager.getInstance().getSplashAd().getPrice()));
                AdConfigLoader.postInitReport(mHashMap,context);
            }

            // Close work runs once under the shared closed flag. The report is MODE_THIRTEENTH and
            // is best-effort, since its exception is swallowed.
            @Override
            public void onSplashAdClose(boolean b) {
                if (Platform.isDebug) {
                    Log.e(TAG, "adx   close");
                }

                if (closed) {
                    return;
                }

                closed = true;
                if (outSplashListener != null) {
                    outSplashListener.onAdClosed(Platform.AdGain);
                }
                try {
                    adGainParams.put("comportment",AdConfigLoader.MODE_THIRTEENTH);//广告相关行为
                    HashMap mHashMap = new HashMap<>();
                    mHashMap.putAll(adGainParams);
                    mHashMap.put("evalue",ParameterUtils.getStringEcpm(AdGainManager.getInstance().getSplashAd().getPrice()));
                    AdConfigLoader.postInitReport(mHashMap,context);
                } catch (Exception e) {

                }
            }

            // A failure is always reported, but it counts for the auction only while
            // PlatformBindResult is still the string "0". Once a winner is set, a late render
            // failure changes nothing else.
            @Override
            public void onSplashAdLoadFail(AdError adError) {

                adGainParams.put("comportment",AdConfigLoader.MODE_FIFTH);//广告相关行为
                adGainParams.put("errorCode",adError.getErrorCode());
                adGainParams.put("errorMsg",adError.getMessage());
                AdConfigLoader.postInitReport(adGainParams,context);
                // The error list is filled once per source, so judgeBind runs at most once for
                // AdGain render failures.
                if (TextUtils.equals(PlatformBindResult,"0")){
                    if (!openRenderhaveLoadError.contains(Platform.AdGain)){
                        openRenderhaveLoadError.add(Platform.AdGain);
                        judgeBind(0,adAllConfig,context);
                    }
                    if (Platform.isDebug) {
                        Log.e(TAG, "onLoadFail      adError=    "+adError.getErrorCode()+"    "+adError.getMessage());//广告请求失败
                    }
                }
            }

            // First show from any source wins the shared adShown flag; this posts MODE_FIRST
            // before setting it and telling the listener.
            @Override
            public void onSplashAdShow() {
                if (!adShown) {
                    if (Platform.isDebug) {
                        Log.e(TAG, "adx   onAdExposure");
                    }
                    adGainParams.put("comportment",AdConfigLoader.MODE_FIRST);//广告相关行为
                    HashMap mHashMap = new HashMap<>();
                    mHashMap.putAll(adGainParams);
                    mHashMap.put("evalue",ParameterUtils.getStringEcpm(AdGainManager.getInstance().getSplashAd().getPrice()));
                    AdConfigLoader.postInitReport(mHashMap,context);
                    adShown = true;
                    if (outSplashListener != null) {
                        outSplashListener.onAdShown(Platform.AdGain);
                    }
                }
            }

            // Completion uses the shared videoCompleted flag, so MODE_SIXTH is posted at most once
            // per load across all sources.
            @Override
            public void onVideoCompleted() {
                if (!videoCompleted){
                    if (Platform.isDebug) {
                        Log.e(TAG, "adx   onAdExposure");
                    }
                    adGainParams.put("comportment",AdConfigLoader.MODE_SIXTH);//广告相关行为
                    HashMap mHashMap = new HashMap<>();
                    mHashMap.putAll(adGainParams);
                    mHashMap.put("evalue",ParameterUtils.getStringEcpm(AdGainManager.getInstance().getSplashAd().getPrice()));
                    AdConfigLoader.postInitReport(mHashMap,context);
                    videoCompleted = true;
                }

            }
        });
    }

    /**
     * Loads the KuaiShoInitManager splash screen ad with csjParams as its report map. The load
     * callback checks isAdEnable() before treating the ad as loaded; a disabled ad is reported as
     * MODE_FIFTH with Platform.adisValid. onAdShowEnd and onSkippedAd both close the ad, and the
     * shared closed flag lets only the first of them do so.
     */
    @Override
    public void loadKuaisho(final AdConfigResult.Binding it, final AdConfigResult adConfigResult, final Context context, final AdAllConfig adAllConfig){
        csjParams = new HashMap();
        csjParams.putAll(hashMapLog);
        csjParams.put("upstreamCode",ParameterUtils.getUpstreamCode(adConfigResult, Platform.KuaiShoString));
        csjParams.put("upstreamAdCode",it.getKey());
        csjParams.put("upstreamType",Platform.KuaiShoString);
        KuaiShoInitManager.getInstance().loadSplashScreenAd2(context, adAllConfig, new SplashAdListener2() {
            // Reports MODE_THIRD before notifying the listener, the reverse of the order used in
            // the AdGain click callback.
            @Override
            public void onAdClicked() {
                if (Platform.isDebug) {
                    Log.e(TAG, "快手   onAdClicked");
                }
                csjParams.put("comportment",AdConfigLoader.MODE_THIRD);//广告相关行为
                HashMap mHashMap = new HashMap<>();
                mHashMap.putAll(csjParams);
                mHashMap.put("evalue",ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getSplashScreenAd().getECPM()));
                AdConfigLoader.postInitReport(mHashMap,context);

                if (outSplashListener != null) {
                    outSplashListener.onAdClicked(Platform.KuaiShoString);
                }
            }

            // End of display is treated as a close: it runs once under the closed flag and posts
            // MODE_THIRTEENTH.
            @Override
            public void onAdShowEnd() {
                if (Platform.isDebug) {
                    Log.e(TAG, "快手   onAdShowEnd");
                }

                if (closed) {
                    return;
                }

                closed = true;
                if (outSplashListener != null) {
                    outSplashListener.onAdClosed(Platform.KuaiShoString);
                }
                try {
                    csjParams.put("comportment",AdConfigLoader.MODE_THIRTEENTH);//广告相关行为
                    HashMap mHashMap = new HashMap<>();
                    mHashMap.putAll(csjParams);
                    mHashMap.put("evalue",ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getSplashScreenAd().getECPM()));
                    AdConfigLoader.postInitReport(mHashMap,context);
                } catch (Exception e) {

                }
            }

            // Show errors go to the listener with the SDK's code and extra text; nothing is
            // reported.
            @Override
            public void onAdShowError(int code, String extra) {
                if (Platform.isDebug) {
                    Log.e(TAG, "快手   onAdShowError" + code + extra);
                }
                if (outSplashListener != null) {
                    outSplashListener.onError(code, extra);
                }
            }

            // MODE_FIRST is posted only for the first show of any source in this load, before
            // adShown is set.
            @Override
            public void onAdShowStart() {
                if (Platform.isDebug) {
                    Log.e(TAG, "快手   onAdShowStart");
                }

                if (!adShown) {
                    csjParams.put("comportment",AdConfigLoader.MODE_FIRST);//广告相关行为
                    HashMap mHashMap = new HashMap<>();
                    mHashMap.putAll(csjParams);
                    mHashMap.put("evalue",ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getSplashScreenAd().getECPM()));
                    AdConfigLoader.postInitReport(mHashMap,context);
                    adShown = true;
                    if (outSplashListener != null) {
                        outSplashListener.onAdShown(Platform.KuaiShoString);
                    }
                }
            }

            // Generic errors go to the listener unchanged, with no report and no strategy step.
            @Override
            public void onError(int code, String extra) {
                if (outSplashListener != null) {
                    outSplashListener.onError(code, extra);
                }
            }

            // Posts csjParams itself, so MODE_INIT_REPORT remains in csjParams until a later
            // callback overwrites comportment.
            @Override
            public void onRequest() {
                if (Platform.isDebug) {
                    Log.e(TAG, "快手   onRequest");
                }
                csjParams.put("comportment",AdConfigLoader.MODE_INIT_REPORT);//广告相关行为
                AdConfigLoader.postInitReport(csjParams,context);//请求广告时候的上报
            }

            // A skip closes the ad under the same closed flag as onAdShowEnd, so the listener
            // hears onAdClosed once at most.
            @Override
            public void onSkippedAd() {
                if (Platform.isDebug) {
                    Log.e(TAG, "快手   onSkippedAd");
                }

                if (closed) {
                    return;
                }

                closed = true;
                if (outSplashListener != null) {
                    outSplashListener.onAdClosed(Platform.KuaiShoString);
                }
                try {
                    csjParams.put("comportment",AdConfigLoader.MODE_THIRTEENTH);//广告相关行为
                    HashMap mHashMap = new HashMap<>();
                    mHashMap.putAll(csjParams);
                    mHashMap.put("evalue",ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getSplashScreenAd().getECPM()));
                    AdConfigLoader.postInitReport(mHashMap,context);
                } catch (Exception e) {

                }
            }

            // The passed ad argument is not used; every read goes through
            // KuaiShoInitManager.getInstance().getSplashScreenAd(). A false isAdEnable() routes to
            // the failure handling in the else part.
            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd ad) {
                if (KuaiShoInitManager.getInstance().getSplashScreenAd().isAdEnable()) {
                    if (Platform.isDebug) {
                        Log.e(TAG, "快手   onSplashScreenAdLoad" + KuaiShoInitManager.getInstance().getSplashScreenAd().getECPM());
                    }
                    csjParams.put("comportment",AdConfigLoader.MODE_FOURTH);//广告相关行为
                    HashMap mHashMap = new HashMap<>();
                    mHashMap.putAll(csjParams);
                    mHashMap.put("evalue",ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getSplashScreenAd().getECPM()));
                    AdConfigLoader.postInitReport(mHashMap,context);
                    // In bidding, judgeBind(0, ...) runs on every load callback and the method
                    // returns before the non-bidding code.
                    if (strategyIndex.equals(Platform.strategyTypeBidding)){
                        if (!bindhaveLoadSucess.contains(Platform.KuaiShoString)){
                            bindhaveLoadSucess.add(Platform.KuaiShoString);
                        }
                        judgeBind(0,adAllConfig,context);
                        return;
                    }
                    //非竞价
                    PlatformBindResult = Platform.KuaiShoString;
                    // Non-bidding: Kuaisho has claimed PlatformBindResult, and its getECPM() goes
                    // into ecpm when getMfg() is "1".
                    if (slotObj.getMfg().equals("1")){
                        ecpm = StringToDecimalConverter.extractDecimalFromString(KuaiShoInitManager.getInstance().getSplashScreenAd().getECPM());
                    }
                    if (outSplashListener != null) {
                        outSplashListener.onAdLoaded();
                        return;
                    }
                } else {
                    // A disabled ad is reported as a load failure in csjParams itself, so
                    // errorCode and errorMsg remain on the shared map.
                    if (Platform.isDebug) {
                        Log.e(TAG, "快手   KuaiShoInitManager.getInstance().getSplashScreenAd().isAdEnable() == false");
                    }
                    csjParams.put("comportment",AdConfigLoader.MODE_FIFTH);//广告相关行为
                    csjParams.put("errorCode",Platform.adisValid);
                    csjParams.put("errorMsg",Platform.adisValidTip);
                    AdConfigLoader.postInitReport(csjParams,context);
                    // In non-bidding mode a disabled ad leads to Normal. In bidding it is recorded
                    // once in bindhaveLoadError, and judgeBind runs only for that first record.
                    if (!strategyIndex.equals(Platform.strategyTypeBidding)){
                        //非竞价
                        Normal(
                                slotObj,adConfigResult,context,adAllConfig);
                        return;
                    }
                    if (!bindhaveLoadError.contains(Platform.KuaiShoString)){
                        bindhaveLoadError.add(Platform.KuaiShoString);
                        judgeBind(0,adAllConfig,context);
                    }
                }
            }

            // The request result is accepted and ignored.
            @Override
            public void onRequestResult(int resoult) {

            }

            // Reaches the listener as Platform.adNotloaded with its tip, discarding the SDK's code
            // and message; nothing is reported and no strategy step runs.
            @Override
            public void onRequestError(int code, String msg) {
                if (outSplashListener != null) {
                    outSplashListener.onError(Platform.adNotloaded, Platform.adNotloadedTip);
                }
            }

            // A load error is reported in csjParams itself, then handled by strategy: recorded
            // once for bidding with judgeBind, or passed to Normal.
            @Override
            public void onLoadError(int code, String msg) {
                csjParams.put("comportment",AdConfigLoader.MODE_FIFTH);//广告相关行为
                csjParams.put("errorCode",code);
                csjParams.put("errorMsg",msg);
                AdConfigLoader.postInitReport(csjParams,context);
                if (strategyIndex.equals(Platform.strategyTypeBidding)){
                    if (!bindhaveLoadError.contains(Platform.KuaiShoString)){
                        bindhaveLoadError.add(Platform.KuaiShoString);
                        judgeBind(0,adAllConfig,context);
                    }
                }
                else {
                    Normal(
                            slotObj,adConfigResult,context,adAllConfig);
                }

                if (Platform.isDebug) {
                    Log.e(TAG, "快手   onError" + code + "  " + msg);
                }


            }
        });

    }

    /**
     * Report map for the Octopus self-render load. loadOctopuCodeOpenRender also stores it in
     * octopusReportParams, so its callbacks and judgeBindResultOctopusRender write the same map.
     */
    public HashMap adGainBidMapCopy;

    /**
     * Loads the Kuaisho native ad for the splash slot, reporting via kuaiShoLogMap with selfRender
     * 1. The first load success adds Kuaisho to openRenderLoadSucess and calls judgeBind(0, ...).
     * Errors count for the auction only while PlatformBindResult is "0"; later errors reach the
     * listener only when the Kuaisho render entry is the winner.
     */
    @Override
    public void loadKuaishoOpenRender(AdConfigResult.Binding userBinding, AdConfigResult adConfig, Context context, AdAllConfig adAllConfig) {

        kuaiShoLogMap = new HashMap();
        kuaiShoLogMap.putAll(hashMapLog);
        kuaiShoLogMap.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfig, Platform.KuaiShoString));
        kuaiShoLogMap.put("upstreamAdCode", userBinding.getKey());
        kuaiShoLogMap.put("upstreamType", Platform.KuaiShoString);
        kuaiShoLogMap.put("selfRender", 1);

        KuaiShoInitManager.getInstance().loadNativeAd2(Platform.adTypeSplash, context, adAllConfig, new NativeAdListener2() {
            // The callback's own ad argument is ignored; the price is read back from
            // KuaiShoInitManager's getNativeAd().
            @Override
            public void onSplashScreenAdLoad(KsNativeAd ksNativeAd) {
                if (Platform.isDebug) {

                    Log.e(TAG, "快手   onADLoaded" + KuaiShoInitManager.getInstance().getNativeAd().getECPM());
                }
                // MODE_FOURTH is posted only when the native ad is present, but the list insert
                // and first-time judgeBind happen regardless.
                if (KuaiShoInitManager.getInstance().getNativeAd() != null) {
                    kuaiShoLogMap.put("comportment", AdConfigLoader.MODE_FOURTH);
                    HashMap logm = new HashMap();
                    logm.putAll(kuaiShoLogMap);
                    logm.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getNativeAd().getECPM()));

                    AdConfigLoader.postInitReport(logm, context);

                }
                if (!openRenderLoadSucess.contains(Platform.KuaiShoString)) {
                    openRenderLoadSucess.add(Platform.KuaiShoString);
                    judgeBind(0, adAllConfig, context);
                }
            }

            // Each click notifies the listener, then posts MODE_THIRD with the native ad's
            // getECPM(); clicks are not de-duplicated.
            @Override
            public void onAdClicked() {
                Log.e("TencentInitManager", "onADClicked  ");

                if (Platform.isDebug) {
                    Log.e(TAG, "腾讯   onADExposure");
                }
                if (outSplashListener != null) {
                    outSplashListener.onAdClicked(Platform.KuaiShoString);
                }

                kuaiShoLogMap.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap logm = new HashMap();
                logm.putAll(kuaiShoLogMap);
                logm.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getNativeAd().getECPM()));

                AdConfigLoader.postInitReport(logm, context);

            }

            // The shared adShown flag lets only the first exposure from any source post MODE_FIRST
            // and call onAdShown.
            @Override
            public void onAdShow() {
                if (!adShown) {

                    kuaiShoLogMap.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap logm = new HashMap();
                    logm.putAll(kuaiShoLogMap);
                    logm.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getNativeAd().getECPM()));

                    AdConfigLoader.postInitReport(logm, context);

                    adShown = true;
                    if (outSplashListener != null) {
                        outSplashListener.onAdShown(Platform.KuaiShoString);

                    }
                }
            }

            // A skip closes the render ad under the shared closed flag and reports MODE_SIXTH, the
            // same mode as the completion callback. The two are guarded by different flags, so
            // both reports can be posted.
            @Override
            public void onSkippedAd() {
                if (Platform.isDebug) {
                    Log.e(TAG, "快手   onSkippedAd");
                }

                if (!closed) {
                    closed = true;
                    if (outSplashListener != null) {
                        outSplashListener.onAdClosed(Platform.KuaiShoString);
                    }

                    try {
                        kuaiShoLogMap.put("comportment", AdConfigLoader.MODE_SIXTH);
                        HashMap logm = new HashMap();
                        logm.putAll(kuaiShoLogMap);
                        logm.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getNativeAd().getECPM()));

                        AdConfigLoader.postInitReport(logm, context);

                    } catch (Exception e) {
                        // the close report is best-effort
                    }
                }
            }

            @Override
            public void onVideoPlayComplete() {
                // Guarded so a repeated completion callback sends MODE_SIXTH only once per
                // manager instance.
                if (!videoCompleted) {
                    kuaiShoLogMap.put("comportment", AdConfigLoader.MODE_SIXTH);
                    HashMap logm = new HashMap();
                    logm.putAll(kuaiShoLogMap);
                    logm.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getNativeAd().getECPM()));

                    AdConfigLoader.postInitReport(logm, context);

                    videoCompleted = true;
                }
            }

            // Two cases by PlatformBindResult. While it is "0", the error is reported and recorded
            // once in openRenderhaveLoadError, and judgeBind is called. Any other value forwards
            // the error only if the Kuaisho render entry is the winner and otherwise drops it.
            @Override
            public void onError(int errorCode, String errorMsg) {
                if (TextUtils.equals(PlatformBindResult, "0")) {
                    kuaiShoLogMap.put("comportment", AdConfigLoader.MODE_FIFTH);
                    kuaiShoLogMap.put("errorCode", errorCode);
                    kuaiShoLogMap.put("errorMsg", errorMsg);
                    AdConfigLoader.postInitReport(kuaiShoLogMap, context);
                    if (TextUtils.equals(PlatformBindResult, "0")) {
                        if (!openRenderhaveLoadError.contains(Platform.KuaiShoString)) {
                            openRenderhaveLoadError.add(Platform.KuaiShoString);
                            judgeBind(0, adAllConfig, context);
                        }
                        if (Platform.isDebug) {

                            Log.e(TAG, "快手      adError=    " + errorCode + "    " + errorMsg);
                        }
                    }

                } else {
                    // A late error is dropped silently when any other source holds
                    // PlatformBindResult.
                    if (TextUtils.equals(PlatformBindResult, Platform.KuaiShoString + Platform.Render)) {
                        if (outSplashListener != null) {
                            outSplashListener.onError(errorCode, errorMsg);
                        }
                    }
                }
            }

            // Posts kuaiShoLogMap itself with MODE_INIT_REPORT.
            @Override
            public void onRequest() {
                if (Platform.isDebug) {
                    Log.e(TAG, "快手    initFeedSplash  onRequest");
                }

                kuaiShoLogMap.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(kuaiShoLogMap, context);

            }
        });
    }

    /**
     * Loads the Lite (AdLoaderManager) splash with clickMap. Every listener call is posted through
     * ThreadUtils.runOnUiThread from a final local copy of outSplashListener, so the Runnable uses
     * the listener present when the callback fired even if destroyAd clears the field meanwhile.
     * Reported evalues are the raw getEcpm() value, not getStringEcpm output.
     */
    @Override
    public void loadLite(AdConfigResult.Binding userBinding, AdConfigResult adConfig, Context context, AdAllConfig adAllConfig) {

        clickMap = new HashMap();
        clickMap.putAll(hashMapLog);
        clickMap.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfig, Platform.Lite));
        clickMap.put("upstreamAdCode", userBinding.getKey());
        clickMap.put("upstreamType", Platform.Lite);
        AdLoaderManager.getInstance().loadSplash(context, adAllConfig, new SplashCallback() {

            // Posts clickMap itself with MODE_INIT_REPORT when the request starts.
            @Override
            public void onRequest() {
                clickMap.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(clickMap, context);
                if (Platform.isDebug) {

                    Log.e(TAG, "mapLite   onRequest");
                }
            }

            // The LTSplashAd argument is unused; the price is read back from
            // AdLoaderManager.getSplashAd().
            @Override
            public void onLoadSuccess(LTSplashAd ltSplashAd) {
                clickMap.put("comportment", AdConfigLoader.MODE_FOURTH);
                HashMap logm = new HashMap();
                logm.putAll(clickMap);
                logm.put("evalue", AdLoaderManager.getInstance().getSplashAd().getEcpm());

                AdConfigLoader.postInitReport(logm, context);

                if (Platform.isDebug) {

                    Log.e(TAG, "mapLite   onLoadSuccess" + AdLoaderManager.getInstance().getSplashAd().getEcpm());
                }

                // In bidding, Lite is recorded once in bindhaveLoadSucess, but judgeBind(0, ...)
                // runs on every success callback.
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadSucess.contains(Platform.Lite)) {
                        bindhaveLoadSucess.add(Platform.Lite);
                    }
                    judgeBind(0, adAllConfig, context);
                } else {
                    // Non-bidding success claims PlatformBindResult. Unlike the other sources it
                    // does not copy ecpm here; judgeBindResultLite does that only on a bidding
                    // win.
                    PlatformBindResult = Platform.Lite;
                    // The local copy is final so the Runnable can capture it, and it pins the
                    // listener that existed at callback time.
                    final OutSplashListenter listener = outSplashListener;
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

            // A failure is reported in clickMap itself, then handled by strategy: recorded once
            // with judgeBind for bidding, or passed to Normal.
            @Override
            public void onAdLoadFailure(int errorType, String errorMessage) {
                clickMap.put("comportment", AdConfigLoader.MODE_FIFTH);
                clickMap.put("errorCode", errorType);
                clickMap.put("errorMsg", errorMessage);

                AdConfigLoader.postInitReport(clickMap, context);
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadError.contains(Platform.Lite)) {
                        bindhaveLoadError.add(Platform.Lite);
                        judgeBind(0, adAllConfig, context);
                    }
                } else {
                    Normal(slotObj, adConfig, context, adAllConfig);
                }

                if (Platform.isDebug) {

                    Log.e(TAG, "Lite   onAdLoadFailure  " + errorType + "   " + errorMessage);
                }
            }

            // adShown is set before the report is posted, and the listener is told on the UI
            // thread only for the first show of any source.
            @Override
            public void onAdShow() {
                if (!adShown) {
                    adShown = true;

                    clickMap.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap logm = new HashMap();
                    logm.putAll(clickMap);
                    logm.put("evalue", AdLoaderManager.getInstance().getSplashAd().getEcpm());

                    AdConfigLoader.postInitReport(logm, context);

                    final OutSplashListenter listener = outSplashListener;
                    if (listener != null) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onAdShown(Platform.Lite);
                            }
                        });
                    }

                }
                if (Platform.isDebug) {

                    Log.e(TAG, "Lite   onAdExposure  ");
                }
            }

            // There is no closed guard here: onClosed and onAdSkip each post MODE_SIXTH and call
            // onAdClosed, so the listener can hear a close from both.
            @Override
            public void onClosed() {
                clickMap.put("comportment", AdConfigLoader.MODE_SIXTH);
                HashMap logm = new HashMap();
                logm.putAll(clickMap);
                logm.put("evalue", AdLoaderManager.getInstance().getSplashAd().getEcpm());

                AdConfigLoader.postInitReport(logm, context);

                final OutSplashListenter listener = outSplashListener;
                if (listener != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            listener.onAdClosed(Platform.Lite);
                        }
                    });
                }

                if (Platform.isDebug) {

                    Log.e(TAG, "Lite   onClosed  ");
                }
            }

            // Handled exactly like onClosed, including the unguarded onAdClosed call.
            @Override
            public void onAdSkip() {
                clickMap.put("comportment", AdConfigLoader.MODE_SIXTH);
                HashMap logm = new HashMap();
                logm.putAll(clickMap);
                logm.put("evalue", AdLoaderManager.getInstance().getSplashAd().getEcpm());

                AdConfigLoader.postInitReport(logm, context);
                final OutSplashListenter listener = outSplashListener;
                if (listener != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            listener.onAdClosed(Platform.Lite);
                        }
                    });
                }

                if (Platform.isDebug) {
                    Log.e(TAG, "Lite   onAdSkip  ");
                }
            }

            // Each click posts MODE_THIRD with the raw price, then notifies the listener on the UI
            // thread.
            @Override
            public void onAdClicked() {

                clickMap.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap logm = new HashMap();
                logm.putAll(clickMap);
                logm.put("evalue", AdLoaderManager.getInstance().getSplashAd().getEcpm());

                AdConfigLoader.postInitReport(logm, context);

                final OutSplashListenter listener = outSplashListener;
                if (listener != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onAdClicked(Platform.Lite);
                        }
                    });
                }

                if (Platform.isDebug) {
                    Log.e(TAG, "Lite   onAdClicked  ");
                }
            }

            // The SDK's code and message reach the listener on the UI thread; no report is posted.
            @Override
            public void onError(int code, String message) {

                final OutSplashListenter listener = outSplashListener;
                if (listener != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            listener.onError(code, message);
                        }
                    });
                }
            }

            // Reaches the listener as Platform.adNotloaded with its tip, discarding the SDK's code
            // and text.
            @Override
            public void outError(int code, String s) {

                final OutSplashListenter listener = outSplashListener;
                if (listener != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            listener.onError(Platform.adNotloaded, Platform.adNotloadedTip);
                        }
                    });
                }

                if (Platform.isDebug) {

                    Log.e(TAG, "mapLite   outError  ");
                }
            }
        });
    }

    /**
     * Loads the WangmaiAdManager splash, reporting via closeParams. Load success is handled in
     * onAdRequest, while onRequest only posts the request report. onNoAd counts as a load failure
     * only while PlatformBindResult is "0". Afterwards it reaches the listener as
     * Platform.showErrorCode, but only when MaiMai is the winner.
     */
    @Override
    public void loadMaiMai(AdConfigResult.Binding userBinding, AdConfigResult adConfig, Context context, AdAllConfig adAllConfig) {

        closeParams = new HashMap();
        closeParams.putAll(hashMapLog);
        closeParams.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfig, Platform.MaiMai));
        closeParams.put("upstreamAdCode", userBinding.getKey());
        closeParams.put("upstreamType", Platform.MaiMai);
        WangmaiAdManager.getInstance().loadSplash(context, adAllConfig, new SplashAdCallback() {
            // Errors go straight to the listener, with no report and no strategy step.
            @Override
            public void onError(int code, String message) {

                if (outSplashListener != null) {
                    outSplashListener.onError(code, message);
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "MaiMai   AdonError  " + code + " " + message);
                }
            }

            // The zoom-out callbacks are accepted and do nothing.
            @Override
            public void onAdZoomOut() {

            }

            @Override
            public void onAdZoomOutClick() {

            }

            @Override
            public void onAdZoomOutDismissed() {
            }

            // Close work runs once under the shared closed flag and reports MODE_SIXTH on a copy
            // of closeParams.
            @Override
            public void onAdDismissed() {
                if (Platform.isDebug) {

                    Log.e(TAG, "MaiMai   onAdClosed");
                }

                if (!closed) {
                    closed = true;
                    if (outSplashListener != null) {
                        outSplashListener.onAdClosed(Platform.MaiMai);
                    }

                    try {
                        closeParams.put("comportment", AdConfigLoader.MODE_SIXTH);
                        HashMap logm = new HashMap();
                        logm.putAll(closeParams);
                        logm.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getSplashAd().getECPM()));

                        AdConfigLoader.postInitReport(logm, context);
                    } catch (Exception e) {
                        // the close report is best-effort
                    }
                }
            }

            // Each click notifies the listener, then posts MODE_THIRD with getStringEcpm of the
            // splash ad's getECPM().
            @Override
            public void onClick() {
                if (outSplashListener != null) {
                    outSplashListener.onAdClicked(Platform.MaiMai);
                }
                closeParams.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap logm = new HashMap();
                logm.putAll(closeParams);
                logm.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getSplashAd().getECPM()));

                AdConfigLoader.postInitReport(logm, context);

                if (Platform.isDebug) {
                    Log.e(TAG, "MaiMai   onAdClicked");
                }
            }

            // Despite its name, this callback handles the MaiMai load result: it posts MODE_FOURTH
            // with the splash ad's price, then joins bidding or claims PlatformBindResult.
            @Override
            public void onAdRequest() {
                closeParams.put("comportment", AdConfigLoader.MODE_FOURTH);
                HashMap logm = new HashMap();
                logm.putAll(closeParams);
                logm.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getSplashAd().getECPM()));

                AdConfigLoader.postInitReport(logm, context);

                if (Platform.isDebug) {

                    Log.e(TAG, "MaiMai   onLoadSuccess" + WangmaiAdManager.getInstance().getSplashAd().getECPM());
                }

                // In bidding, MaiMai is recorded once, but judgeBind(0, ...) runs on every call of
                // this callback.
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadSucess.contains(Platform.MaiMai)) {
                        bindhaveLoadSucess.add(Platform.MaiMai);
                    }
                    judgeBind(0, adAllConfig, context);
                } else {
                    PlatformBindResult = Platform.MaiMai;
                    if (slotObj.getMfg().equals("1")) {

                        ecpm = StringToDecimalConverter.extractDecimalFromString(WangmaiAdManager.getInstance().getSplashAd().getECPM());

                        Log.e("ecpm", ecpm);
                    }

                    if (outSplashListener != null) {
                        outSplashListener.onAdLoaded();
                    }
                }
            }

            // The first exposure of any source posts MODE_FIRST and sets the shared adShown flag
            // before the listener hears onAdShown.
            @Override
            public void onExposure() {
                if (!adShown) {

                    closeParams.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap logm = new HashMap();
                    logm.putAll(closeParams);
                    logm.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getSplashAd().getECPM()));

                    AdConfigLoader.postInitReport(logm, context);

                    if (Platform.isDebug) {
                        Log.e(TAG, "MaiMai   onExposure");
                    }
                    adShown = true;
                    if (outSplashListener != null) {
                        outSplashListener.onAdShown(Platform.MaiMai);
                    }
                }
            }

            // The message string is stored as errorCode and no errorMsg is set; the report posts
            // closeParams itself.
            @Override
            public void onNoAd(String message) {
                // "0" marks the auction as still open: only then is the failure recorded or passed
                // to Normal. The inner repeat of the same test adds nothing.
                if (TextUtils.equals(PlatformBindResult, "0")) {
                    closeParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                    closeParams.put("errorCode", message);

                    AdConfigLoader.postInitReport(closeParams, context);
                    if (TextUtils.equals(PlatformBindResult, "0")) {
                        if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                            if (!bindhaveLoadError.contains(Platform.MaiMai)) {
                                bindhaveLoadError.add(Platform.MaiMai);
                                judgeBind(0, adAllConfig, context);
                            }
                        } else {
                            Normal(slotObj, adConfig, context, adAllConfig);
                        }
                        if (Platform.isDebug) {

                            Log.e(TAG, "MaiMai   onSplashAdLoadFail   var1=    " + message + "    ");
                        }
                    }
                } else {
                    // After a winner is set, a no-ad message reaches the listener only when MaiMai
                    // is that winner, with Platform.showErrorCode as the code.
                    if (TextUtils.equals(PlatformBindResult, Platform.MaiMai)) {
                        if (outSplashListener != null) {
                            outSplashListener.onError(Platform.showErrorCode, message);
                        }
                    }
                }
            }

            // Posts closeParams itself with MODE_INIT_REPORT.
            @Override
            public void onRequest() {
                if (Platform.isDebug) {
                    Log.e(TAG, "MaiMai   onRequest");
                }
                closeParams.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(closeParams, context);
            }
        });


    }


    /**
     * Loads the MaiMai native ad for the splash slot, reporting via eventMap with selfRender 1.
     * onNativePresent is the load-success point, and onAdRequest is empty. Prices are read from
     * WangmaiAdManager's getNativePot().
     */
    @Override
    public void loadMaiMaiOpenRender(AdConfigResult.Binding binding, final AdConfigResult config, Context context, AdAllConfig adAllConfig) {
        eventMap = new HashMap();
        eventMap.putAll(hashMapLog);
        eventMap.put("upstreamCode", ParameterUtils.getUpstreamCode(config, Platform.MaiMai));
        eventMap.put("upstreamAdCode", binding.getKey());
        eventMap.put("upstreamType", Platform.MaiMai);
        eventMap.put("selfRender", 1);
        WangmaiAdManager.getInstance().loadNativeAd(Platform.adTypeSplash, context, adAllConfig, new MaiMaiAdListener() {

            // Close runs once under the shared closed flag and reports MODE_THIRTEENTH; the report
            // is best-effort.
            @Override
            public void onAdDismissed() {
                if (Platform.isDebug) {
                    Log.e(TAG, "maimai   onAdDismissed");
                }
                if (!closed) {
                    closed = true;
                    if (outSplashListener != null) {
                        outSplashListener.onAdClosed(Platform.MaiMai);
                    }
                    try {
                        eventMap.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap hashMap = new HashMap();
                        hashMap.putAll(eventMap);
                        hashMap.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getNativePot().getECPM()));
                        AdConfigLoader.postInitReport(hashMap, context);
                    } catch (Exception e) {
                    }
                }
            }

            // Each click notifies the listener, then posts MODE_THIRD with the native pot's price.
            @Override
            public void onClick() {
                if (Platform.isDebug) {
                    Log.e(TAG, "adx   onAdExposure");
                }
                if (outSplashListener != null) {
                    outSplashListener.onAdClicked(Platform.MaiMai);
                }

                eventMap.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap hashMap = new HashMap();
                hashMap.putAll(eventMap);
                hashMap.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getNativePot().getECPM()));
                AdConfigLoader.postInitReport(hashMap, context);
            }

            // Completion runs once under the shared videoCompleted flag and posts MODE_SIXTH.
            @Override
            public void onComplete() {
                if (!videoCompleted) {
                    if (Platform.isDebug) {
                        Log.e(TAG, "adx   onAdExposure");
                    }
                    eventMap.put("comportment", AdConfigLoader.MODE_SIXTH);
                    HashMap hashMap = new HashMap();
                    hashMap.putAll(eventMap);
                    hashMap.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getNativePot().getECPM()));
                    AdConfigLoader.postInitReport(hashMap, context);
                    videoCompleted = true;
                }
            }

            // Only the first exposure from any source posts MODE_FIRST and calls onAdShown.
            @Override
            public void onExposure() {
                if (Platform.isDebug) {
                    Log.e(TAG, "adx   onAdExposure");
                }
                if (!adShown) {
                    eventMap.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap hashMap = new HashMap();
                    hashMap.putAll(eventMap);
                    hashMap.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getNativePot().getECPM()));
                    AdConfigLoader.postInitReport(hashMap, context);
                    adShown = true;
                    if (outSplashListener != null) {
                        outSplashListener.onAdShown(Platform.MaiMai);
                    }
                }
            }

            // The response argument is ignored. MODE_FOURTH is posted only when the native pot
            // exists, but the first success is always recorded and passed to judgeBind.
            @Override
            public void onNativePresent(NativeWMResponse nativeWMResponse) {
                if (WangmaiAdManager.getInstance().getNativePot() != null) {
                    eventMap.put("comportment", AdConfigLoader.MODE_FOURTH);
                    HashMap hashMap = new HashMap();
                    hashMap.putAll(eventMap);
                    hashMap.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getNativePot().getECPM()));
                    AdConfigLoader.postInitReport(hashMap, context);
                }

                if (!openRenderLoadSucess.contains(Platform.MaiMai)) {
                    openRenderLoadSucess.add(Platform.MaiMai);
                    judgeBind(0, adAllConfig, context);
                }

            }

            // Only errorMsg is set, not errorCode. While PlatformBindResult is "0" the failure is
            // recorded once; later, the message reaches the listener only if the MaiMai render
            // entry is the winner.
            @Override
            public void onNoAd(String errorMsg) {
                if (TextUtils.equals(PlatformBindResult, "0")) {
                    eventMap.put("comportment", AdConfigLoader.MODE_FIFTH);
                    eventMap.put("errorMsg", errorMsg);
                    AdConfigLoader.postInitReport(eventMap, context);


                    if (TextUtils.equals(PlatformBindResult, "0")) {
                        if (!openRenderhaveLoadError.contains(Platform.MaiMai)) {
                            openRenderhaveLoadError.add(Platform.MaiMai);
                            judgeBind(0, adAllConfig, context);
                        }
                        if (Platform.isDebug) {
                            Log.e(TAG, "onLoadFail      onNoAd=    " + errorMsg + "    ");
                        }
                    }
                } else {
                    if (TextUtils.equals(PlatformBindResult, Platform.MaiMai + Platform.Render)) {
                        if (outSplashListener != null) {
                            outSplashListener.onError(Platform.showErrorCode, errorMsg);
                        }
                    }
                }

            }

            // Posts eventMap itself with MODE_INIT_REPORT.
            @Override
            public void onRequest() {
                if (Platform.isDebug) {
                    Log.e(TAG, "AdGain    initFeedSplash  onRequest");
                }
                eventMap.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(eventMap, context);
            }

            // Accepted and ignored on this path.
            @Override
            public void onAdRequest() {

            }
        });
    }

    /**
     * Loads the MeiShu splash through AdManager.createSplashAd, reporting via meiShuParams. The
     * load-success work sits in onSplashShown, and onSplashLoaded is empty. Non-bidding success
     * uses the static setPlatformBindResult7 and setEcpm6 helpers, which assign the same fields
     * directly.
     */
    @Override
    public void loadMeiShu(AdConfigResult.Binding binding, final AdConfigResult config, Context context, AdAllConfig adAllConfig) {
        meiShuParams = new HashMap();
        meiShuParams.putAll(hashMapLog);
        meiShuParams.put("upstreamCode", ParameterUtils.getUpstreamCode(config, Platform.MeiShuString));
        meiShuParams.put("upstreamAdCode", binding.getKey());
        meiShuParams.put("upstreamType", Platform.MeiShuString);
        AdManager.getInstance().createSplashAd(context, adAllConfig, new ad.callback.SplashAdListener2() {

            // Each click notifies the listener first, then posts MODE_THIRD with
            // getMeiShuISplashAdECPM.
            @Override
            public void onAdClicked() {
                if (outSplashListener != null) {
                    outSplashListener.onAdClicked(Platform.MeiShuString);
                }
                meiShuParams.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap hashMap = new HashMap();
                hashMap.putAll(meiShuParams);
                hashMap.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuISplashAdECPM(AdManager.getInstance().getSplashAd())));
                AdConfigLoader.postInitReport(hashMap, context);
                if (Platform.isDebug) {
                    Log.e(TAG, "美数   onAdClicked");
                }
            }

            // Close runs once under the shared closed flag and reports MODE_THIRTEENTH; any
            // exception while reporting is swallowed.
            @Override
            public void onAdClosed() {
                if (Platform.isDebug) {
                    Log.e(TAG, "美数   onAdClosed");
                }
                if (!closed) {
                    closed = true;
                    if (outSplashListener != null) {
                        outSplashListener.onAdClosed(Platform.MeiShuString);
                    }
                    try {
                        meiShuParams.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap hashMap = new HashMap();
                        hashMap.putAll(meiShuParams);
                        hashMap.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuISplashAdECPM(AdManager.getInstance().getSplashAd())));
                        AdConfigLoader.postInitReport(hashMap, context);
                    } catch (Exception e) {

                    }
                }
            }

            // The first exposure of any source posts MODE_FIRST, sets adShown and tells the
            // listener.
            @Override
            public void onAdExposure() {
                if (!adShown) {
                    meiShuParams.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap hashMap = new HashMap();
                    hashMap.putAll(meiShuParams);

                    hashMap.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuISplashAdECPM(AdManager.getInstance().getSplashAd())));
                    AdConfigLoader.postInitReport(hashMap, context);

                    if (Platform.isDebug) {
                        Log.e(TAG, "美数   onAdExposure");
                    }
                    adShown = true;
                    if (outSplashListener != null) {
                        outSplashListener.onAdShown(Platform.MeiShuString);
                    }
                }
            }

            // The SDK's code and message go to the listener unchanged.
            @Override
            public void onError(int errorCode, String msg) {
                if (outSplashListener != null) {
                    outSplashListener.onError(errorCode, msg);
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "美数   onError  " + errorCode + " " + msg);
                }
            }

            // The failure is written into meiShuParams itself and posted; then bidding records it
            // once with judgeBind, or the other mode calls Normal.
            @Override
            public void onLoadFail(com.meishu.sdk.core.utils.AdError adError) {
                meiShuParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                meiShuParams.put("errorCode", adError.getCode());
                meiShuParams.put("errorMsg", adError.getMessage());
                AdConfigLoader.postInitReport(meiShuParams, context);
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadError.contains(Platform.MeiShuString)) {
                        bindhaveLoadError.add(Platform.MeiShuString);
                        judgeBind(0, adAllConfig, context);
                    }
                } else {
                    Normal(slotObj, config, context, adAllConfig);
                }

                if (Platform.isDebug) {
                    Log.e(TAG, "美数   onLoadFail" + adError.getCode() + adError.getMessage());
                }
            }

            // Posts meiShuParams itself with MODE_INIT_REPORT.
            @Override
            public void onRequest() {
                if (Platform.isDebug) {
                    Log.e(TAG, "美数   onRequest");
                }
                meiShuParams.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(meiShuParams, context);
            }


            // Reaches the listener as onAdFailedToLoad with the source constant and the error's
            // code and message. The int argument is unused, and nothing is reported or recorded
            // for the auction.
            @Override
            public void onSplashError(ISplashAd iSplashAd, com.meishu.sdk.core.utils.AdError adError, int code) {
                if (outSplashListener != null) {
                    outSplashListener.onAdFailedToLoad(Platform.MeiShuString, adError.getCode(), adError.getMessage());
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "美数   onAdFail" + adError.getCode() + adError.getMessage());
                }
            }

            // Accepted and ignored; onSplashShown does the load-success work.
            @Override
            public void onSplashLoaded(ISplashAd iSplashAd) {
            }

            // Load success for MeiShu: MODE_FOURTH with getMeiShuISplashAdECPM, then bidding,
            // where the list insert happens once but judgeBind runs every time, or a direct claim.
            @Override
            public void onSplashShown(ISplashAd iSplashAd) {
                meiShuParams.put("comportment", AdConfigLoader.MODE_FOURTH);
                HashMap hashMap = new HashMap();
                hashMap.putAll(meiShuParams);
                hashMap.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuISplashAdECPM(AdManager.getInstance().getSplashAd())));
                AdConfigLoader.postInitReport(hashMap, context);
                if (Platform.isDebug) {
                    Log.e(TAG, "美数   onLoadSuccess" + ParameterUtils.getMeiShuISplashAdECPM(AdManager.getInstance().getSplashAd()));
                }
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadSucess.contains(Platform.MeiShuString)) {
                        bindhaveLoadSucess.add(Platform.MeiShuString);
                    }
                    judgeBind(0, adAllConfig, context);
                } else {
                    // Same effect as assigning PlatformBindResult directly; the helper returns its
                    // argument, which is unused here.
                    setPlatformBindResult7(SplashAdManager.this, Platform.MeiShuString);
                    if (slotObj.getMfg().equals("1")) {
                        setEcpm6(SplashAdManager.this, StringToDecimalConverter.extractDecimalFromString(ParameterUtils.getMeiShuISplashAdECPM(AdManager.getInstance().getSplashAd())));

                    }
                    if (outSplashListener != null) {
                        outSplashListener.onAdLoaded();
                    }

                }
            }

            // The skip callback is accepted and does nothing; closing relies on onAdClosed.
            @Override
            public void onSkip() {

            }


            // Countdown ticks pass straight to the listener's onAdTick.
            @Override
            public void onTick(long l) {
                if (outSplashListener != null) {
                    outSplashListener.onAdTick(l);
                }
            }

            // Accepted and ignored.
            @Override
            public void onTimeOver() {

            }
        });
    }

    /**
     * Loads MeiShu feed ads for the splash slot via createFeedAd, reporting through huaweiParams
     * with selfRender 1. Success ignores the returned list and reads prices from
     * AdManager.getNativeAd(). Failures count for the auction only while PlatformBindResult is
     * "0".
     */
    @Override
    public void loadMeiShuOpenRender(AdConfigResult.Binding binding, final AdConfigResult config, Context context, AdAllConfig adAllConfig) {
        huaweiParams = new HashMap();
        huaweiParams.putAll(hashMapLog);
        huaweiParams.put("upstreamCode", ParameterUtils.getUpstreamCode(config, Platform.MeiShuString));
        huaweiParams.put("upstreamAdCode", binding.getKey());
        huaweiParams.put("upstreamType", Platform.MeiShuString);
        huaweiParams.put("selfRender", 1);
        AdManager.getInstance().createFeedAd(Platform.adTypeSplash, context, adAllConfig, new RecyclerAdLoadListener2() {
            // Each click notifies the listener, then posts MODE_THIRD with
            // getMeiShuiRecyclerAdDatadECPM.
            @Override
            public void onAdClicked() {
                if (Platform.isDebug) {
                    Log.e(TAG, "MeiShu   onAdClicked");
                }
                if (outSplashListener != null) {
                    outSplashListener.onAdClicked(Platform.MeiShuString);
                }
                huaweiParams.put("comportment", AdConfigLoader.MODE_THIRD);

                HashMap hashMap = new HashMap();
                hashMap.putAll(huaweiParams);
                hashMap.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd())));
                AdConfigLoader.postInitReport(hashMap, context);
            }

            // Close runs once under the shared closed flag and reports MODE_THIRTEENTH on a copy
            // of huaweiParams.
            @Override
            public void onAdClosed() {
                if (Platform.isDebug) {
                    Log.e(TAG, "MeiShu   onAdClosed");
                }
                if (!closed) {
                    closed = true;
                    if (outSplashListener != null) {
                        outSplashListener.onAdClosed(Platform.MeiShuString);
                    }

                    try {
                        huaweiParams.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap hashMap = new HashMap();
                        hashMap.putAll(huaweiParams);
                        hashMap.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd())));
                        AdConfigLoader.postInitReport(hashMap, context);
                    } catch (Exception e) {

                    }

                }
            }

            // Only the first exposure from any source posts MODE_FIRST and calls onAdShown.
            @Override
            public void onAdExposure() {
                if (Platform.isDebug) {
                    Log.e(TAG, "MeiShu   onAdExposure");
                }
                if (!adShown) {
                    huaweiParams.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap hashMap = new HashMap();
                    hashMap.putAll(huaweiParams);
                    hashMap.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd())));
                    AdConfigLoader.postInitReport(hashMap, context);
                    adShown = true;
                    if (outSplashListener != null) {
                        outSplashListener.onAdShown(Platform.MeiShuString);
                    }
                }
            }

            // Always reported in huaweiParams itself; recorded once in openRenderhaveLoadError,
            // with judgeBind, only while no winner is set.
            @Override
            public void onLoadFail(com.meishu.sdk.core.utils.AdError adError) {
                huaweiParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                huaweiParams.put("errorCode", adError.getCode());
                huaweiParams.put("errorMsg", adError.getMessage());
                AdConfigLoader.postInitReport(huaweiParams, context);
                if (TextUtils.equals(PlatformBindResult, "0")) {
                    if (!openRenderhaveLoadError.contains(Platform.MeiShuString)) {
                        openRenderhaveLoadError.add(Platform.MeiShuString);
                        judgeBind(0, adAllConfig, context);
                    }
                    if (Platform.isDebug) {
                        Log.e(TAG, "onLoadFail      adError=    " + adError.getCode() + "    " + adError.getMessage());
                    }
                }
            }

            // The list argument is unused. MODE_FOURTH needs getNativeAd() to be non-null, while
            // the first-time list insert and judgeBind do not.
            @Override
            public void onLoadSuccess(List<RecyclerAdData> list) {
                if (AdManager.getInstance().getNativeAd() != null) {
                    huaweiParams.put("comportment", AdConfigLoader.MODE_FOURTH);
                    HashMap hashMap = new HashMap();
                    hashMap.putAll(huaweiParams);
                    hashMap.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd())));
                    AdConfigLoader.postInitReport(hashMap, context);
                }
                if (!openRenderLoadSucess.contains(Platform.MeiShuString)) {
                    openRenderLoadSucess.add(Platform.MeiShuString);
                    judgeBind(0, adAllConfig, context);
                }
            }

            // Posts huaweiParams itself with MODE_INIT_REPORT.
            @Override
            public void onRequest() {
                if (Platform.isDebug) {
                    Log.e(TAG, "美数    initFeedSplash  onRequest");
                }
                huaweiParams.put("comportment", AdConfigLoader.MODE_INIT_REPORT);

                AdConfigLoader.postInitReport(huaweiParams, context);
            }

            // Completion posts MODE_SIXTH once under the shared videoCompleted flag.
            @Override
            public void onVideoCompleted() {
                if (!videoCompleted) {
                    if (Platform.isDebug) {
                        Log.e(TAG, "MeiShu   onAdExposure");
                    }
                    huaweiParams.put("comportment", AdConfigLoader.MODE_SIXTH);
                    HashMap hashMap = new HashMap();
                    hashMap.putAll(huaweiParams);
                    hashMap.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd())));
                    AdConfigLoader.postInitReport(hashMap, context);
                    videoCompleted = true;
                }
            }

            // The outer error reaches the listener with its code and text, and nothing is
            // reported.
            @Override
            public void outError(int code, String e) {
                if (outSplashListener != null) {
                    outSplashListener.onError(code, e);
                }
            }
        });
    }


    public OutSplashListenter outSplashListenter;
    public HashMap firstLoadParams;
    public HashMap secondLoadParams;
    public HashMap thirdLoadParams;
    public HashMap fourthLoadParams;
    public HashMap fifthLoadParams;
    public HashMap sixthLoadParams;
    public HashMap seventhLoadParams;
    public HashMap eighthLoadParams;
    public HashMap ninthLoadParams;
    // Report parameters for the Menta self-rendered splash load
    public HashMap extraParamsI;
    public HashMap<String, Integer> platformOrderMap;
    public HashMap<String, Integer> bindPlatformOrderMap;

    /**
     * Loads the Menta (VlionAdManager) splash with mentaParams. onLoadSuccess stores the price in
     * bidPrice, and onRenderSuccess tells the listener the ad is loaded in both strategy modes.
     * Reports from the show, click and close callbacks use the ecpm field as evalue rather than a
     * fresh SDK price.
     */
    @Override
    public void loadMenta(final AdConfigResult.Binding mentaKey, final AdConfigResult configResult, final Context mContext, final AdAllConfig config) {
        mentaParams = new HashMap<>();
        mentaParams.putAll(hashMapLog);
        mentaParams.put("upstreamCode", ParameterUtils.getUpstreamCode(configResult, Platform.Menta));
        mentaParams.put("upstreamAdCode", mentaKey.getKey());
        mentaParams.put("upstreamType", Platform.Menta);
        VlionAdManager.getInstance().loadSplashAd(mContext, config, new SplashAdCallback() {
            // Reaches the listener as Platform.adNotloaded on the UI thread. It also posts
            // MODE_THIRTEENTH with the ecpm field as evalue.
            @Override
            public void onOutError() {
                final OutSplashListenter listener = outSplashListener;
                if (listener != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(Platform.adNotloaded, Platform.adNotloadedTip);
                        }
                    });
                }
                // Best-effort: an exception while copying or posting the report is swallowed.
                try {
                    mentaParams.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                    HashMap hashMap = new HashMap<>();
                    hashMap.putAll(mentaParams);
                    hashMap.put("evalue", ecpm);
                    AdConfigLoader.postInitReport(hashMap, mContext);
                } catch (Exception e) {
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "Menta   outError  ");
                }
            }

            // A render failure counts as a load failure: it is reported in mentaParams, then
            // recorded once for bidding with judgeBind, or passed to Normal.
            @Override
            public void onRenderFailure(VlionAdError vlionAdError) {
                mentaParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                mentaParams.put("errorCode", vlionAdError.getCode());
                mentaParams.put("errorMsg", vlionAdError.getDesc());
                AdConfigLoader.postInitReport(mentaParams, mContext);
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadError.contains(Platform.Menta)) {
                        bindhaveLoadError.add(Platform.Menta);
                        judgeBind(0, config, mContext);
                    }
                } else {
                    // Qualified through SplashAdManager.this; the unqualified Normal call used by
                    // other callbacks reaches the same instance.
                    SplashAdManager manager = SplashAdManager.this;
                    manager.Normal(manager.slotObj, configResult, mContext, config);
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "Menta   onAdRenderFailure  " + "code=" + vlionAdError.getCode() + "   desc=" + vlionAdError.getDesc());
                }


            }

            // The Menta error code arrives as a string and is parsed for the listener. The error
            // is captured final so the UI-thread Runnable can read its description.
            @Override
            public void onShowFailure(final VlionAdError vlionAdError) {

                if (outSplashListener != null) {
                    try {
                        // Example: a code of "4001" reaches the listener as 4001. A non-numeric
                        // code throws NumberFormatException, and the catch sends
                        // Platform.errorShowError instead.
                        final int code = Integer.parseInt(vlionAdError.getCode());
                        final OutSplashListenter listener = outSplashListener;
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onError(code, vlionAdError.getDesc());
                            }
                        });

                    } catch (Exception e) {
                        // Fallback for an unparsable code; the description is passed unchanged.
                        final OutSplashListenter listener = outSplashListener;
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onError(Platform.errorShowError, vlionAdError.getDesc());
                            }
                        });
                    }
                    if (Platform.isDebug) {
                        Log.e(TAG, "Menta   onAdShowFailure  " + vlionAdError.getDesc());

                    }
                }
            }

            // The parameter named ecpm hides the ecpm field, so plain ecpm in this method means
            // the double price.
            @Override
            public void onLoadSuccess(double ecpm) {
                // bidPrice is the only place this price is kept; recordMentaPrice and the Menta
                // win path read it later.
                bidPrice = ecpm;
                mentaParams.put("comportment", AdConfigLoader.MODE_FOURTH);
                HashMap hashMap = new HashMap<>();
                hashMap.putAll(mentaParams);
                hashMap.put("evalue", ecpm);
                AdConfigLoader.postInitReport(hashMap, mContext);
                if (Platform.isDebug) {
                    Log.e(TAG, "menta   onLoadSuccess" + ecpm);
                }
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadSucess.contains(Platform.Menta)) {
                        bindhaveLoadSucess.add(Platform.Menta);
                    }
                    judgeBind(0, config, mContext);
                } else {
                    // Non-bidding: Menta claims PlatformBindResult and gets a zero win price at
                    // once, and onAdLoaded waits for onRenderSuccess.
                    PlatformBindResult = Platform.Menta;
                    try {
                        // The win notice is sent before the ecpm copy, and both share one try, so
                        // a failed notice also skips the ecpm copy.
                        VlionAdManager.getInstance().splashAd().notifyWinPrice(0.0, VlionBidderSource.OtherReason);
                        if (slotObj.getMfg().equals("1")) {
                            // manager.ecpm is spelled out because the parameter hides the field.
                            // String.valueOf(bidPrice) turns 15.0 into "15.0".
                            SplashAdManager manager = SplashAdManager.this;
                            manager.ecpm = String.valueOf(manager.bidPrice);
                            Log.e("ecpm", manager.ecpm);

                        }

                    } catch (Exception e) {
                    }
                }
            }

            // The listener's onAdLoaded for Menta comes only from here, on the UI thread, whether
            // or not bidding is active.
            @Override
            public void onRenderSuccess() {
                if (Platform.isDebug) {
                    Log.e(TAG, "Menta   onAdRenderSuccess  ");
                }
                final OutSplashListenter listener = outSplashListener;
                if (listener != null) {

                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onAdLoaded();
                        }
                    });

                }
                if (Platform.isDebug) {
                    Log.e(TAG, "Menta   onAdRenderSuccess  " + "onAdRenderSuccess");
                }

            }

            // Each click notifies the listener on the UI thread, then posts MODE_THIRD with the
            // ecpm field as evalue.
            @Override
            public void onAdClick() {
                final OutSplashListenter listener = outSplashListener;
                if (listener != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onAdClicked(Platform.Menta);
                        }
                    });

                }
                mentaParams.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap hashMap = new HashMap<>();
                hashMap.putAll(mentaParams);
                hashMap.put("evalue", ecpm);
                AdConfigLoader.postInitReport(hashMap, mContext);
                if (Platform.isDebug) {
                    Log.e(TAG, "Menta   onAdClick  ");
                }
            }

            // Close runs once under the shared closed flag. The listener hears it on the UI
            // thread, and MODE_THIRTEENTH is posted best-effort.
            @Override
            public void onAdClose() {
                if (!closed) {
                    closed = true;
                    final OutSplashListenter listener = outSplashListener;
                    if (listener != null) {

                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onAdClosed(Platform.Menta);
                            }
                        });

                    }
                    try {
                        mentaParams.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap hashMap = new HashMap<>();
                        hashMap.putAll(mentaParams);
                        hashMap.put("evalue", ecpm);
                        AdConfigLoader.postInitReport(hashMap, mContext);
                    } catch (Exception e) {
                    }
                    if (Platform.isDebug) {
                        Log.e(TAG, "Menta   onAdClose  ");
                    }
                }
            }

            // adShown is set first, so only the first exposure of any source posts MODE_FIRST and
            // reaches onAdShown.
            @Override
            public void onAdExposure() {
                if (!adShown) {
                    adShown = true;
                    mentaParams.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap hashMap = new HashMap<>();
                    hashMap.putAll(mentaParams);
                    hashMap.put("evalue", ecpm);
                    AdConfigLoader.postInitReport(hashMap, mContext);
                    final OutSplashListenter listener = outSplashListener;
                    if (listener != null) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onAdShown(Platform.Menta);
                            }
                        });

                    }
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "Menta   onAdExposure  ");
                }
            }

            // The first string argument becomes errorCode and the second errorMsg, written into
            // mentaParams itself.
            @Override
            public void onLoadFailure(String s, String s1) {
                mentaParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                mentaParams.put("errorCode", s);
                mentaParams.put("errorMsg", s1);
                AdConfigLoader.postInitReport(mentaParams, mContext);
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadError.contains(Platform.Menta)) {
                        bindhaveLoadError.add(Platform.Menta);
                        judgeBind(0, config, mContext);
                    }

                } else {
                    SplashAdManager manager = SplashAdManager.this;
                    manager.Normal(manager.slotObj, configResult, mContext, config);
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "Menta   onAdLoadFailure  " + s + "   " + s1);

                }
            }

            // A skip closes the ad under the same closed flag as onAdClose, so the listener hears
            // one close at most.
            @Override
            public void onAdSkip() {
                if (!closed) {
                    closed = true;
                    final OutSplashListenter listener = outSplashListener;
                    if (listener != null) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onAdClosed(Platform.Menta);
                            }
                        });

                    }
                    try {
                        mentaParams.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap hashMap = new HashMap<>();
                        hashMap.putAll(mentaParams);
                        hashMap.put("evalue", ecpm);
                        AdConfigLoader.postInitReport(hashMap, mContext);
                    } catch (Exception e) {
                    }

                }
                if (Platform.isDebug) {
                    Log.e(TAG, "Menta   onAdSkip  ");

                }
            }

            // Posts mentaParams itself with MODE_INIT_REPORT.
            @Override
            public void onRequest() {
                mentaParams.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(mentaParams, mContext);
                if (Platform.isDebug) {
                    Log.e(TAG, "Menta   onRequest");

                }
            }
        });
    }

    /**
     * Loads the Menta native ad for the splash slot, reporting via extraParamsI with selfRender 1.
     * Prices come from nativeAdvert().getVlionNativeAdData().getPrice(). The first success is
     * recorded in openRenderLoadSucess and passed to judgeBind.
     */
    @Override
    public void loadMentaOpenRender(final AdConfigResult.Binding openRender, final AdConfigResult configResult, final Context mContext, final AdAllConfig config) {
        extraParamsI = new HashMap<>();
        // The same map is also kept as mentaReportParams, so judgeBindResultMentaRender writes
        // comportment into the map these callbacks post.
        mentaReportParams = extraParamsI;
        extraParamsI.putAll(hashMapLog);
        extraParamsI.put("upstreamCode", ParameterUtils.getUpstreamCode(configResult, Platform.Menta));
        extraParamsI.put("upstreamAdCode", openRender.getKey());
        extraParamsI.put("upstreamType", Platform.Menta);
        extraParamsI.put("selfRender", 1);
        VlionAdManager.getInstance().loadNativeAd(Platform.adTypeSplash, mContext, config, new AdLoadCallback() {
            // The first string argument is stored as errorCode and the second as errorMsg.
            @Override
            public void onLoadFailure(String s, String s1) {
                if (Platform.isDebug) {
                    Log.e(TAG, "onLoadFail          " + s + "    " + s1);

                }
                extraParamsI.put("comportment", AdConfigLoader.MODE_FIFTH);
                extraParamsI.put("errorCode", s);
                extraParamsI.put("errorMsg", s1);
                AdConfigLoader.postInitReport(extraParamsI, mContext);
                // Recorded for the auction only while PlatformBindResult is "0", and only once.
                if (TextUtils.equals(PlatformBindResult, "0")) {
                    if (!openRenderhaveLoadError.contains(Platform.Menta)) {
                        openRenderhaveLoadError.add(Platform.Menta);
                        judgeBind(0, config, mContext);
                    }
                }
            }

            @Override
            public void onRequest() {
                if (Platform.isDebug) {
                    Log.e(TAG, "menta    initFeedSplash  onRequest");
                }
                extraParamsI.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(extraParamsI, mContext);
            }

            // The callback's own advert argument is unused; the price is read back from
            // VlionAdManager's nativeAdvert().
            @Override
            public void onAdLoadSuccess(VlionNativeAdvert vlionNativeAdvert) {
                if (Platform.isDebug) {
                    Log.e(TAG, "menta    initFeedSplash  onAdLoadSuccess000");

                }
                if (VlionAdManager.getInstance().nativeAdvert() != null) {
                    extraParamsI.put("comportment", AdConfigLoader.MODE_FOURTH);
                    HashMap hashMap = new HashMap<>();
                    hashMap.putAll(extraParamsI);
                    hashMap.put("evalue", VlionAdManager.getInstance().nativeAdvert().getVlionNativeAdData().getPrice());
                    AdConfigLoader.postInitReport(hashMap, mContext);
                }
                // The list insert guards judgeBind, so repeated success callbacks do not trigger
                // another judgeBind; the log line below is not behind isDebug.
                if (!openRenderLoadSucess.contains(Platform.Menta)) {
                    openRenderLoadSucess.add(Platform.Menta);
                    Log.e(TAG, "menta    initFeedSplash  onAdLoadSuccess11111111");
                    judgeBind(0, config, mContext);
                }
            }

            // The first exposure of any source sets adShown, posts MODE_FIRST and tells the
            // listener on the UI thread.
            @Override
            public void onExposure() {
                if (Platform.isDebug) {
                    Log.e(TAG, "menta   onAdExposure");
                }
                if (!adShown) {
                    adShown = true;
                    extraParamsI.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap hashMap = new HashMap<>();
                    hashMap.putAll(extraParamsI);
                    hashMap.put("evalue", VlionAdManager.getInstance().nativeAdvert().getVlionNativeAdData().getPrice());
                    AdConfigLoader.postInitReport(hashMap, mContext);
                    final OutSplashListenter listener = outSplashListener;
                    if (listener != null) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onAdShown(Platform.Menta);
                            }
                        });

                    }
                }
            }

            // Each click posts MODE_THIRD first, then notifies the listener on the UI thread.
            @Override
            public void onClick() {
                if (Platform.isDebug) {
                    Log.e(TAG, "menta   onClick");
                }
                extraParamsI.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap hashMap = new HashMap<>();
                hashMap.putAll(extraParamsI);
                hashMap.put("evalue", VlionAdManager.getInstance().nativeAdvert().getVlionNativeAdData().getPrice());
                AdConfigLoader.postInitReport(hashMap, mContext);
                final OutSplashListenter listener = outSplashListener;
                if (listener != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onAdClicked(Platform.Menta);
                        }
                    });

                }
            }

            // Runs once under the shared videoCompleted flag. While PlatformBindResult is "0" it
            // also records Menta in openRenderhaveLoadError and calls judgeBind.
            @Override
            public void onVideoAdComplete() {
                if (Platform.isDebug) {
                    Log.e(TAG, "onVideoAdComplete          ");
                }
                if (!videoCompleted) {
                    videoCompleted = true;
                    extraParamsI.put("comportment", AdConfigLoader.MODE_SIXTH);
                    // evalue is written into extraParamsI itself, so reports that post
                    // extraParamsI directly, such as onRequest and onLoadFailure, carry this price
                    // afterwards.
                    extraParamsI.put("evalue", VlionAdManager.getInstance().nativeAdvert().getVlionNativeAdData().getPrice());
                    AdConfigLoader.postInitReport(extraParamsI, mContext);
                    // Same "no winner yet" test as the failure callback, with the same once-only
                    // record.
                    if (TextUtils.equals(PlatformBindResult, "0")) {
                        if (!openRenderhaveLoadError.contains(Platform.Menta)) {
                            openRenderhaveLoadError.add(Platform.Menta);
                            judgeBind(0, config, mContext);
                        }
                    }
                }
            }

            // Close runs once under the shared closed flag; the listener hears it on the UI thread
            // and MODE_THIRTEENTH is posted best-effort.
            @Override
            public void onClose() {
                if (Platform.isDebug) {
                    Log.e(TAG, "onClose      ");

                }
                if (!closed) {
                    closed = true;
                    final OutSplashListenter listener = outSplashListener;
                    if (listener != null) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onAdClosed(Platform.Menta);
                            }
                        });

                    }
                    try {
                        extraParamsI.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap hashMap = new HashMap<>();
                        hashMap.putAll(extraParamsI);
                        hashMap.put("evalue", VlionAdManager.getInstance().nativeAdvert().getVlionNativeAdData().getPrice());
                        AdConfigLoader.postInitReport(hashMap, mContext);
                    } catch (Exception e) {
                    }

                }
            }

            // The show-failure code and text reach the listener on the UI thread; no report is
            // posted.
            @Override
            public void onShowFailure(final int i, final String s) {
                if (Platform.isDebug) {
                    Log.e(TAG, "menta   onAdShowFailure  " + i + "  " + s);

                }
                final OutSplashListenter listener = outSplashListener;
                if (listener != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(i, s);
                        }
                    });
                }
            }
        });
    }


    /**
     * Loads the plain Octopus splash with octopusParams. In bidding, onAdLoaded records Octopus
     * once and calls judgeBind only the first time. The other mode claims PlatformBindResult
     * through setPlatformBindResult8 and copies ecpm through setEcpm7.
     */
    @Override
    public void loadOctopuCode(AdConfigResult.Binding binding, AdConfigResult adConfigResult, Context activity, AdAllConfig adAllConfig) {
        octopusParams = new HashMap();
        octopusParams.putAll(hashMapLog);
        String upstreamCode = ParameterUtils.getUpstreamCode(adConfigResult, Platform.OctopusCodeStrng);
        octopusParams.put("upstreamCode", upstreamCode);
        octopusParams.put("upstreamAdCode", binding.getKey());
        octopusParams.put("upstreamType", Platform.OctopusCodeStrng);

        OctopusAdManager.getInstance().loadSplashAd(activity, adAllConfig,
                new OctopusSplashListener() {
                    // Each click notifies the listener, then posts MODE_THIRD with getStringEcpm
                    // of the splash ad's getPrice().
                    @Override
                    public void onAdClicked() {
                        if (Platform.isDebug) {
                            android.util.Log.e(TAG, "章鱼   onAdClicked");
                        }
                        if (outSplashListener != null) {
                            outSplashListener.onAdClicked(Platform.OctopusCodeStrng);
                        }
                        octopusParams.put("comportment", AdConfigLoader.MODE_THIRD);
                        HashMap map = new HashMap();
                        map.putAll(octopusParams);
                        map.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getSplashAd().getPrice()));
                        AdConfigLoader.postInitReport( map,activity);
                    }

                    // The first show of any source posts MODE_FIRST, sets adShown and tells the
                    // listener.
                    @Override
                    public void onAdShown() {
                        if (!adShown) {
                            if (Platform.isDebug) {
                                android.util.Log.e(TAG, "章鱼   onAdShown");
                            }
                            octopusParams.put("comportment", AdConfigLoader.MODE_FIRST);
                            HashMap map = new HashMap();
                            map.putAll(octopusParams);
                            map.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getSplashAd().getPrice()));
                            AdConfigLoader.postInitReport( map,activity);
                            adShown = true;
                            if (outSplashListener != null) {
                                outSplashListener.onAdShown(Platform.OctopusCodeStrng);
                            }
                        }
                    }

                    // Close runs once under the shared closed flag and reports MODE_THIRTEENTH
                    // best-effort.
                    @Override
                    public void onAdClosed() {
                        if (Platform.isDebug) {
                            android.util.Log.e(TAG, "章鱼   onAdShown");
                        }
                        if (!closed) {
                            closed = true;
                            if (outSplashListener != null) {
                                outSplashListener.onAdClosed(Platform.OctopusCodeStrng);
                            }
                            try {
                                octopusParams.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                                HashMap map = new HashMap();
                                map.putAll(octopusParams);
                                map.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getSplashAd().getPrice()));
                                AdConfigLoader.postInitReport( map,activity);
                            } catch (Exception e) {
                            }
                        }
                    }

                    // The int argument is stored as errorCode without an errorMsg. Then bidding
                    // records the failure once with judgeBind, or the other mode calls Normal.
                    @Override
                    public void onAdFailedToLoad(int i) {
                        if (Platform.isDebug) {
                            android.util.Log.e(TAG, "章鱼   onAdFailedToLoad " + i);
                        }
                        octopusParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                        octopusParams.put("errorCode", i);
                        AdConfigLoader.postInitReport( octopusParams,activity);
                        if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                            //竞价
                            if (!bindhaveLoadError.contains(Platform.OctopusCodeStrng)) {
                                bindhaveLoadError.add(Platform.OctopusCodeStrng);
                                judgeBind(0, adAllConfig, activity);

                            }
                        } else {
                            //分层
                            Normal(slotObj, adConfigResult, activity, adAllConfig);
                        }
                    }

                    // Load success posts MODE_FOURTH with the splash ad's price before the
                    // strategy split.
                    @Override
                    public void onAdLoaded() {
                        octopusParams.put("comportment", AdConfigLoader.MODE_FOURTH);
                        HashMap map = new HashMap();
                        map.putAll(octopusParams);
                        map.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getSplashAd().getPrice()));
                        AdConfigLoader.postInitReport( map,activity);
                        // Unlike most plain sources, bidding calls judgeBind(0, ...) only when
                        // Octopus is first added to bindhaveLoadSucess.
                        if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                            //竞价
                            if (!bindhaveLoadSucess.contains(Platform.OctopusCodeStrng)) {
                                bindhaveLoadSucess.add(Platform.OctopusCodeStrng);
                                judgeBind(0, adAllConfig, activity);

                            }
                        } else {
                            //分层
                            setPlatformBindResult8(SplashAdManager.this, Platform.OctopusCodeStrng);//分层成功的时候
                            // ecpm is cached only when getMfg() is "1", via the static setter,
                            // which assigns the field directly.
                            if (slotObj.getMfg().equals("1")) {
                                //Ecpm缓存记录
                                setEcpm7(SplashAdManager.this, StringToDecimalConverter.extractDecimalFromString(OctopusAdManager.getInstance().getSplashAd().getPrice()));
                            }
                            if (outSplashListener != null) {
                                outSplashListener.onAdLoaded();
                            }
                        }
                        if (Platform.isDebug) {
                            android.util.Log.e(TAG, "章鱼   onAdLoaded" + OctopusAdManager.getInstance().getSplashAd().getPrice());
                        }


                    }


                    // The boolean argument is ignored; the listener just hears onAdCacheLoaded.
                    @Override
                    public void onAdCacheLoaded(boolean b) {
                        if (outSplashListener != null) {
                            outSplashListener.onAdCacheLoaded();
                        }
                    }

                    // Ticks pass straight to the listener's onAdTick.
                    @Override
                    public void onAdTick(long l) {
                        if (outSplashListener != null) {
                            outSplashListener.onAdTick(l);
                        }
                    }

                    // Errors go to the listener with the SDK's code and text, and nothing is
                    // reported.
                    @Override
                    public void onError(int i, String s) {
                        if (outSplashListener != null) {
                            outSplashListener.onError(i, s);
                        }
                        if (Platform.isDebug) {
                            android.util.Log.e(TAG, "章鱼   onError" + i + "   " + s);
                        }
                    }

                    // Posts octopusParams itself with MODE_INIT_REPORT.
                    @Override
                    public void onRequest() {
                        if (Platform.isDebug) {
                            android.util.Log.e(TAG, "章鱼   onRequest");
                        }
                        octopusParams.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                        AdConfigLoader.postInitReport( octopusParams,activity);
                    }

                }
        );

    }


    /**
     * Loads the Octopus feed ad for the splash slot, reporting via adGainBidMapCopy with
     * selfRender 1. Prices come from getNativeAdResponse(). The first success is recorded in
     * openRenderLoadSucess and passed to judgeBind. A failure counts for the auction only while
     * PlatformBindResult is "0".
     */
    @Override
    public void loadOctopuCodeOpenRender(AdConfigResult.Binding binding, AdConfigResult adConfigResult, Context activity, AdAllConfig adAllConfig) {

        adGainBidMapCopy = new HashMap();
        // Sharing the map with octopusReportParams lets judgeBindResultOctopusRender add
        // comportment to the same map these callbacks post.
        octopusReportParams = adGainBidMapCopy;
        adGainBidMapCopy.putAll(hashMapLog);
        String upstreamCode = ParameterUtils.getUpstreamCode(adConfigResult, Platform.OctopusCodeStrng);
        adGainBidMapCopy.put("upstreamCode", upstreamCode);
        adGainBidMapCopy.put("upstreamAdCode", binding.getKey());
        adGainBidMapCopy.put("upstreamType", Platform.OctopusCodeStrng);
        adGainBidMapCopy.put("selfRender", 1);
        OctopusAdManager.getInstance().loadFeedAd(Platform.adTypeSplash, activity, adAllConfig,
                new OctopusAdListener() {

                    // Posts adGainBidMapCopy itself with MODE_INIT_REPORT.
                    @Override
                    public void onRequest() {
                        if (Platform.isDebug) {
                            Log.e(TAG, "章鱼    initFeedSplash  onRequest");
                        }
                        adGainBidMapCopy.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                        AdConfigLoader.postInitReport(adGainBidMapCopy,activity);
                    }

                    // The response argument is unused. MODE_FOURTH requires getNativeAdResponse()
                    // to be non-null, while the first-time record and judgeBind do not.
                    @Override
                    public void onAdLoaded(NativeAdResponse nativeAdResponse) {
                        if (Platform.isDebug && OctopusAdManager.getInstance().getNativeAdResponse() != null) {
                            android.util.Log.e(TAG, "章鱼   onADLoaded" + OctopusAdManager.getInstance().getNativeAdResponse().getPrice());
                        }

                        if (OctopusAdManager.getInstance().getNativeAdResponse() != null) {
                            adGainBidMapCopy.put("comportment", AdConfigLoader.MODE_FOURTH);
                            HashMap map = new HashMap();
                            map.putAll(adGainBidMapCopy);
                            map.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getNativeAdResponse().getPrice()));
                            AdConfigLoader.postInitReport(map,activity);
                        }

                        // Guarded, so a repeated load callback does not call judgeBind again.
                        if (!openRenderLoadSucess.contains(Platform.OctopusCodeStrng)) {
                            openRenderLoadSucess.add(Platform.OctopusCodeStrng);
                            judgeBind(0, adAllConfig, activity);
                        }


                    }


                    // Cache notifications are accepted and ignored on this path.
                    @Override
                    public void onAdCacheLoaded(boolean b) {

                    }

                    // The int argument is not reported; errorCode and errorMsg are
                    // Platform.adisValid and its tip.
                    @Override
                    public void onAdFailedToLoad(int i) {

                        adGainBidMapCopy.put("comportment", AdConfigLoader.MODE_FIFTH);
                        adGainBidMapCopy.put("errorCode", Platform.adisValid);
                        adGainBidMapCopy.put("errorMsg", Platform.adisValidTip);
                        AdConfigLoader.postInitReport( adGainBidMapCopy,activity);


                        // Recorded for the auction once, and only while PlatformBindResult is "0".
                        if (TextUtils.equals(PlatformBindResult, "0")) {
                            if (!openRenderhaveLoadError.contains(Platform.OctopusCodeStrng)) {
                                openRenderhaveLoadError.add(Platform.OctopusCodeStrng);
                                judgeBind(0, adAllConfig, activity);

                            }
                        }
                        if (Platform.isDebug) {
                            Log.e(TAG, "onAdFailedToLoad  " + i);
                        }

                    }

                    // Each click notifies the listener, then posts MODE_THIRD with the response's
                    // price.
                    @Override
                    public void onAdClicked() {


                        if (Platform.isDebug) {
                            android.util.Log.e(TAG, "章鱼   onADExposure");
                        }
                        if (outSplashListener != null) {
                            outSplashListener.onAdClicked(Platform.OctopusCodeStrng);
                        }
                        adGainBidMapCopy.put("comportment", AdConfigLoader.MODE_THIRD);
                        HashMap map = new HashMap();
                        map.putAll(adGainBidMapCopy);
                        map.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getNativeAdResponse().getPrice()));
                        AdConfigLoader.postInitReport( map,activity);
                    }

                    // Render failures reach the outer listener as onError with an empty message.
                    // No AdConfigLoader report is posted for them.
                    @Override
                    public void onAdRenderFailed(int code) {
                        if (outSplashListener != null) {
                            outSplashListener.onError(code, "");
                        }
                        if (Platform.isDebug) {
                            android.util.Log.e(TAG, "章鱼   onError" + code);
                        }
                    }

                    // The SDK's code and message go to the listener, and nothing is reported.
                    @Override
                    public void onError(int code, String message) {
                        if (outSplashListener != null) {
                            outSplashListener.onError(code, message);
                        }
                        if (Platform.isDebug) {
                            android.util.Log.e(TAG, "章鱼   onError" + code);
                        }
                    }


                    // Only the first show of any source posts MODE_FIRST, sets adShown and calls
                    // onAdShown.
                    @Override
                    public void onAdShown() {
                        if (!adShown) {
                            adGainBidMapCopy.put("comportment", AdConfigLoader.MODE_FIRST);
                            HashMap map = new HashMap();
                            map.putAll(adGainBidMapCopy);
                            map.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getNativeAdResponse().getPrice()));
                            AdConfigLoader.postInitReport( map,activity);
                            adShown = true;
                            if (outSplashListener != null) {
                                outSplashListener.onAdShown(Platform.OctopusCodeStrng);
                            }
                        }

                    }

                    // Close runs once under the shared closed flag and reports MODE_THIRTEENTH
                    // best-effort.
                    @Override
                    public void onAdClosed() {
                        Log.e("TencentInitManager", "onADDismissed  ");
                        if (Platform.isDebug) {
                            android.util.Log.e(TAG, "章鱼   onADDismissed");
                        }
                        if (!closed) {
                            closed = true;
                            if (outSplashListener != null) {
                                outSplashListener.onAdClosed(Platform.OctopusCodeStrng);
                            }
                            try {
                                adGainBidMapCopy.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                                HashMap map = new HashMap();
                                map.putAll(adGainBidMapCopy);
                                map.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getNativeAdResponse().getPrice()));
                                AdConfigLoader.postInitReport( map,activity);
                            } catch (Exception e) {
                            }
                        }
                    }

                }
        );

    }


    /**
     * Loads the plain Sigmob splash with sigmobParams. In bidding, load success records Sigmob
     * once but calls judgeBind every time. The other mode claims PlatformBindResult with
     * setPlatformBindResult6 and copies ecpm with setEcpm5.
     */
    @Override

    public void loadSigmob(AdConfigResult.Binding binding, AdConfigResult adConfigResult, Context activity, AdAllConfig adAllConfig) {

        sigmobParams = new HashMap();
        sigmobParams.putAll(hashMapLog);
        String upstreamCode = ParameterUtils.getUpstreamCode(adConfigResult, Platform.SigmobString);
        sigmobParams.put("upstreamCode", upstreamCode);
        sigmobParams.put("upstreamAdCode", binding.getKey());
        sigmobParams.put("upstreamType", Platform.SigmobString);

        SigmobInitManager.getInstance().loadSplashAd(activity, adAllConfig, new SigmobSplashListener() {
            // Errors go to the listener unchanged, with no report and no strategy step.
            @Override
            public void onError(int code, String message) {
                if (outSplashListener != null) {
                    outSplashListener.onError(code, message);
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "sigmob   onError  " + code + " " + message);
                }
            }

            // Posts sigmobParams itself with MODE_INIT_REPORT.
            @Override
            public void onRequest() {
                if (Platform.isDebug) {
                    Log.e(TAG, "Sigmob   onRequest");
                }
                sigmobParams.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(sigmobParams,activity);
            }

            // The placementId argument is unused; the price is read from getSigmobSplashEcpm on
            // the manager's splash ad.
            @Override
            public void onSplashAdLoadSuccess(String placementId) {


                sigmobParams.put("comportment", AdConfigLoader.MODE_FOURTH);
                HashMap map = new HashMap();
                map.putAll(sigmobParams);
                map.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getSigmobSplashEcpm(SigmobInitManager.getInstance().getSplashAd())));
                AdConfigLoader.postInitReport(map,activity);

                if (Platform.isDebug) {
                    Log.e(TAG, "sigmob   onLoadSuccess" + ParameterUtils.getSigmobSplashEcpm(SigmobInitManager.getInstance().getSplashAd()));
                }

                // judgeBind(0, ...) sits outside the list guard and runs on every success
                // callback.
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    //竞价
                    if (!bindhaveLoadSucess.contains(Platform.SigmobString)) {
                        bindhaveLoadSucess.add(Platform.SigmobString);
                    }
                    judgeBind(0, adAllConfig, activity);

                } else {
                    //分层
                    setPlatformBindResult6(SplashAdManager.this, Platform.SigmobString);//分层成功的时候
                    // ecpm is cached only for a getMfg() of "1", through the static setter.
                    if (slotObj.getMfg().equals("1")) {
                        //Ecpm缓存记录
                        setEcpm5(SplashAdManager.this, StringToDecimalConverter.extractDecimalFromString(ParameterUtils.getSigmobSplashEcpm(SigmobInitManager.getInstance().getSplashAd())));
                    }
                    if (outSplashListener != null) {
                        outSplashListener.onAdLoaded();
                    }
                }
            }

            // The error is written into sigmobParams itself, then handled by strategy: recorded
            // once with judgeBind for bidding, or passed to Normal.
            @Override
            public void onSplashAdLoadFail(WindAdError windAdError, String arg1) {
                sigmobParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                sigmobParams.put("errorCode", windAdError.getErrorCode());
                sigmobParams.put("errorMsg", windAdError.getMessage());
                AdConfigLoader.postInitReport(sigmobParams,activity);
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    //竞价
                    if (!bindhaveLoadError.contains(Platform.SigmobString)) {
                        bindhaveLoadError.add(Platform.SigmobString);
                        judgeBind(0, adAllConfig, activity);

                    }
                } else {
                    //分层
                    Normal(slotObj, adConfigResult, activity, adAllConfig);
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "mapSigmob   onSplashAdLoadFail  " + windAdError);
                }

            }

            // Only the first show of any source posts MODE_FIRST and calls onAdShown.
            @Override
            public void onSplashAdShow(String placementId) {
                if (!adShown) {
                    sigmobParams.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap map = new HashMap();
                    map.putAll(sigmobParams);
                    map.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getSigmobSplashEcpm(SigmobInitManager.getInstance().getSplashAd())));
                    AdConfigLoader.postInitReport(map,activity);

                    if (Platform.isDebug) {
                        Log.e(TAG, "Sigmob   onAdExposure");
                    }
                    adShown = true;
                    if (outSplashListener != null) {
                        outSplashListener.onAdShown(Platform.SigmobString);
                    }
                }
            }

            // Posts sigmobParams with the WindAdError object itself as errorCode and arg1 as
            // errorMsg; the listener is not told.
            @Override
            public void onSplashAdShowError(WindAdError windAdError, String arg1) {
                sigmobParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                sigmobParams.put("errorCode", windAdError);
                sigmobParams.put("errorMsg", arg1);
                AdConfigLoader.postInitReport(sigmobParams,activity);
            }

            // Each click notifies the listener first, then posts MODE_THIRD.
            @Override
            public void onSplashAdClick(String placementId) {
                if (outSplashListener != null) {
                    outSplashListener.onAdClicked(Platform.SigmobString);
                }

                sigmobParams.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap map = new HashMap();
                map.putAll(sigmobParams);
                map.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getSigmobSplashEcpm(SigmobInitManager.getInstance().getSplashAd())));
                AdConfigLoader.postInitReport(map,activity);
                if (Platform.isDebug) {
                    Log.e(TAG, "mapSigmob   onAdClicked");
                }
            }

            // Close runs once under the shared closed flag and reports MODE_THIRTEENTH
            // best-effort.
            @Override
            public void onSplashAdClose(String arg1) {
                if (Platform.isDebug) {
                    Log.e(TAG, "Sigmob   onAdExposure");
                }
                if (!closed) {
                    closed = true;
                    if (outSplashListener != null) {
                        outSplashListener.onAdClosed(Platform.SigmobString);
                    }

                    try {
                        sigmobParams.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap map = new HashMap();
                        map.putAll(sigmobParams);
                        map.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getSigmobSplashEcpm(SigmobInitManager.getInstance().getSplashAd())));
                        AdConfigLoader.postInitReport(map,activity);
                    } catch (Exception e) {
                    }
                }


            }


            // The skip callback does nothing; the listener's close comes from onSplashAdClose.
            @Override
            public void onSplashAdSkip(String arg1) {
            }
        });

    }


    /**
     * Starts a splash load. It resets the shared flags and isGrmolCSJ and applies the runtime
     * timeout. It then refuses to continue without a view group or with no initialised SDK,
     * sending the matching error to the listener. Otherwise it tags hashMapLog and hands control
     * to strategyExecution, whose errors are forwarded to the listener.
     */
    public void loadSplashAd(Context mContext, AdAllConfig mAdAllConfig){
        // The reset lets a new load show, close and complete again; without it the guards from the
        // previous ad would block every event.
        adShown = false;
        closed = false;
        videoCompleted = false;
        isGrmolCSJ=false;
        // Worked case: runtime "5" sets a timeout of 5000. Text that does not parse sets 1000. A
        // null runtime leaves the timeout untouched. Values above 2147483 overflow int without an
        // exception, so "3000000" gives -1294967296 and the fallback does not apply.
        if (SdkInitManager.runtime!=null){
            try {
                // configured value is in seconds
                mAdAllConfig.setTimeout(Integer.parseInt(SdkInitManager.runtime)*1000);
            }catch (Exception e){
                // Fallback used only when Integer.parseInt throws.
                mAdAllConfig.setTimeout(1000);
            }
        }

        // Without a view group the listener gets Platform.MissingParameter and no load starts.
        if (mAdAllConfig.getViewGroup() == null ) {
            if (outSplashListener != null) {
                outSplashListener.onError(Platform.MissingParameter, Platform.MissingParameterTip);
            }
        }else {

            // An empty initSDK collection means no SDK was initialised; the listener gets
            // notInitSDKCode and nothing loads.
            if (SdkInitManager.initSDK.size() == 0) {
                if (outSplashListener != null) {
                    outSplashListener.onError(Platform.notInitSDKCode, Platform.notInitSDK);
                }
            }else {
  // The load methods copy hashMapLog when they start, so these keys must be in place before
  // strategyExecution; a map already built does not see keys added later.
  hashMapLog.put("platformAdCode", mAdAllConfig.getAdUnitId());
                hashMapLog.put("adType", 1);
                // Only errors come back through this callback; success paths notify the listener
                // from the per-source callbacks.
                strategyExecution(mContext, mAdAllConfig, new StrategyCallback()   {
                    @Override
                    public void onError(int code, String message) {
                        if (outSplashListener != null) {
                            outSplashListener.onError(code, message);
                        }
                    }
                });
            }
        }
    }

    /**
     * Shows the ad of the source named by PlatformBindResult, compared with TextUtils.equals.
     * Tencent, Baidu and CSJ values match branches that do nothing, and any unmatched value sends
     * adNotloaded to the listener. Trace: after judgeBindResult(double) has set PlatformBindResult
     * to Platform.CSJCodeString, this method takes the empty CSJ branch and shows nothing.
     */
    public void playSplashAd(Context mContext,AdAllConfig mAdAllConfig){
            if (mAdAllConfig.getViewGroup() == null ){
                if (outSplashListener!=null){
                    outSplashListener.onError(Platform.MissingParameter, Platform.MissingParameterTip);
                }
            } else {
                Log.e("SplashAdManager", "  playSplashAd  PlatformBindResult =   "+PlatformBindResult);
                // The plain Tencent value returns early; its render form falls through an empty
                // branch with the same effect.
                if (TextUtils.equals(PlatformBindResult, Platform.TencentString)){
                    // no action for this platform
                    return;
                } else if (TextUtils.equals(PlatformBindResult, Platform.Lite)){
                    AdLoaderManager.getInstance().showSplash(mContext, mAdAllConfig);
                }else if (TextUtils.equals(PlatformBindResult, Platform.TencentString+Platform.Render)) {
                    // no action for this platform
                } else if (TextUtils.equals(PlatformBindResult, Platform.OctopusCodeStrng+Platform.Render)) {
                    OctopusAdManager.getInstance().showRenderSplashAd(mContext, mAdAllConfig);
                } else if (TextUtils.equals(PlatformBindResult, Platform.KuaiShoString)) {
                    KuaiShoInitManager.getInstance().showSplashAd(mContext, mAdAllConfig);
                } else if (TextUtils.equals(PlatformBindResult, Platform.KuaiShoString+Platform.Render)){
                    KuaiShoInitManager.getInstance().showRenderSplashAd(mContext, mAdAllConfig);
                } else if (TextUtils.equals(PlatformBindResult, Platform.SigmobString)) {
                    SigmobInitManager.getInstance().showSplashAd(mContext, mAdAllConfig);
                } else if (TextUtils.equals(PlatformBindResult, Platform.OctopusCodeStrng)) {
                    OctopusAdManager.getInstance().showSplashAd(mAdAllConfig);
                }  else if (TextUtils.equals(PlatformBindResult, Platform.MeiShuString)) {
                    AdManager.getInstance().showSplashAd(mContext, mAdAllConfig);
                } else if (TextUtils.equals(PlatformBindResult, Platform.MeiShuString+Platform.Render)) {
                    AdManager.getInstance().showRenderSplashAd(mContext, mAdAllConfig);
                } else if (TextUtils.equals(PlatformBindResult, Platform.AdGain)) {
                    AdGainManager.getInstance().showSplashAd(mContext, mAdAllConfig);
                } else if (TextUtils.equals(PlatformBindResult, Platform.AdGain+Platform.Render)){
                    AdGainManager.getInstance().showRenderSplashAd(mContext, mAdAllConfig);
                } else if (TextUtils.equals(PlatformBindResult, Platform.MaiMai)) {
                    WangmaiAdManager.getInstance().showSplashAd(mContext, mAdAllConfig);
                } else if (TextUtils.equals(PlatformBindResult, Platform.MaiMai+Platform.Render)) {
                    WangmaiAdManager.getInstance().showRenderSplashAd(mContext, mAdAllConfig);
                }else if (TextUtils.equals(PlatformBindResult, Platform.BaiduString)) {
                    // no action for this platform
                }else if (TextUtils.equals(PlatformBindResult, Platform.BaiduString)) {
                    // no action for this platform
                }else if (TextUtils.equals(PlatformBindResult, Platform.CSJCodeString)) {
                    // no action for this platform
                }else if (TextUtils.equals(PlatformBindResult, Platform.Menta+Platform.Render)) {
                    VlionAdManager.getInstance().showRenderSplashAd(mContext, mAdAllConfig);
                }else if (TextUtils.equals(PlatformBindResult, Platform.Menta)) {
                    VlionAdManager.getInstance().showSplashAd(mContext, mAdAllConfig);
                }else {
                    // Reached when no branch matches, including a null PlatformBindResult or a
                    // winType from the two-argument judgeBindResult overload that is not a known
                    // source constant.
                    if (outSplashListener!=null){
                        outSplashListener.onError(Platform.adNotloaded, Platform.adNotloadedTip);
                    }
                }

            }
    }

    /**
     * Writes outSplashListener, the field every callback reads.
     */
    public void setOutSplashListenter(OutSplashListenter outSplashListenter){
        this.outSplashListener=outSplashListenter;
    }

    /**
     * Static forwarders: each callJudgeBindN calls judgeBind on the given manager with its
     * arguments unchanged, and all the numbered copies behave the same.
     */
    public static void callJudgeBind1(SplashAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind2(SplashAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind3(SplashAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind4(SplashAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind5(SplashAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind6(SplashAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind7(SplashAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind8(SplashAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind9(SplashAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind10(SplashAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind11(SplashAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind12(SplashAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind13(SplashAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind14(SplashAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    /**
     * Each numbered getPlatformBindResultN returns the manager's current PlatformBindResult, with
     * no copying or checks.
     */
    public static String getPlatformBindResult1(SplashAdManager manager) {
        return manager.PlatformBindResult;
    }

    public static void callJudgeBind15(SplashAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind16(SplashAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    /**
     * Returns the manager's strategyIndex, the value the load callbacks compare with
     * Platform.strategyTypeBidding.
     */
    public static String getStrategyIndex1(SplashAdManager manager) {
        return manager.strategyIndex;
    }

    /**
     * Returns the manager's current slotObj as it stands, which may be null before a configuration
     * is loaded.
     */
    public static AdConfigResult.SlotObj getSlotObj(SplashAdManager manager) {
        return manager.slotObj;
    }

    public static String getPlatformBindResult2(SplashAdManager manager) {
        return manager.PlatformBindResult;
    }

    public static String getStrategyIndex2(SplashAdManager manager) {
        return manager.strategyIndex;
    }

    public static void callJudgeBind17(SplashAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind18(SplashAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind19(SplashAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind20(SplashAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind21(SplashAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind22(SplashAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind23(SplashAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind24(SplashAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind25(SplashAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind26(SplashAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    /**
     * Each callNormalN forwards to Normal with the same slot, result, context and config; the
     * numbered copies are interchangeable.
     */
    public static void callNormal1(SplashAdManager manager, AdConfigResult.SlotObj obj, AdConfigResult result, Context context,
            AdAllConfig config) {
        manager.Normal(obj, result, context, config);
    }

    /**
     * Assigns the field and returns the same value, so a caller can set it inside an expression;
     * setEcpm1 through setEcpm7 are identical.
     */
    public static String setEcpm1(SplashAdManager manager, String ecpm) {
        manager.ecpm = ecpm;
        return ecpm;
    }

    /**
     * Assigns PlatformBindResult and returns the value; setPlatformBindResult1 through
     * setPlatformBindResult8 are identical and bypass no other state.
     */
    public static String setPlatformBindResult1(SplashAdManager manager, String result) {
        manager.PlatformBindResult = result;
        return result;
    }

    public static String setEcpm2(SplashAdManager manager, String ecpm) {
        manager.ecpm = ecpm;
        return ecpm;
    }

    public static String setPlatformBindResult2(SplashAdManager manager, String result) {
        manager.PlatformBindResult = result;
        return result;
    }

    public static String setPlatformBindResult3(SplashAdManager manager, String result) {
        manager.PlatformBindResult = result;
        return result;
    }

    public static String setEcpm3(SplashAdManager manager, String ecpm) {
        manager.ecpm = ecpm;
        return ecpm;
    }

    public static String setPlatformBindResult4(SplashAdManager manager, String result) {
        manager.PlatformBindResult = result;
        return result;
    }

    public static String setEcpm4(SplashAdManager manager, String ecpm) {
        manager.ecpm = ecpm;
        return ecpm;
    }

    public static String setPlatformBindResult5(SplashAdManager manager, String result) {
        manager.PlatformBindResult = result;
        return result;
    }

    public static String getPlatformBindResult3(SplashAdManager manager) {
        return manager.PlatformBindResult;
    }

    public static String getPlatformBindResult4(SplashAdManager manager) {
        return manager.PlatformBindResult;
    }

    public static void callJudgeBind27(SplashAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind28(SplashAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind29(SplashAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind30(SplashAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static String setPlatformBindResult6(SplashAdManager manager, String result) {
        manager.PlatformBindResult = result;
        return result;
    }

    public static void callNormal2(SplashAdManager manager, AdConfigResult.SlotObj obj, AdConfigResult result, Context context,
            AdAllConfig config) {
        manager.Normal(obj, result, context, config);
    }

    public static void callNormal3(SplashAdManager manager, AdConfigResult.SlotObj obj, AdConfigResult result, Context context,
            AdAllConfig config) {
        manager.Normal(obj, result, context, config);
    }

    public static void callNormal4(SplashAdManager manager, AdConfigResult.SlotObj obj, AdConfigResult result, Context context,
            AdAllConfig config) {
        manager.Normal(obj, result, context, config);
    }

    public static void callNormal5(SplashAdManager manager, AdConfigResult.SlotObj obj, AdConfigResult result, Context context,
            AdAllConfig config) {
        manager.Normal(obj, result, context, config);
    }

    public static void callNormal6(SplashAdManager manager, AdConfigResult.SlotObj obj, AdConfigResult result, Context context,
            AdAllConfig config) {
        manager.Normal(obj, result, context, config);
    }

    public static void callNormal7(SplashAdManager manager, AdConfigResult.SlotObj obj, AdConfigResult result, Context context,
            AdAllConfig config) {
        manager.Normal(obj, result, context, config);
    }

    public static void callNormal8(SplashAdManager manager, AdConfigResult.SlotObj obj, AdConfigResult result, Context context,
            AdAllConfig config) {
        manager.Normal(obj, result, context, config);
    }

    public static void callNormal9(SplashAdManager manager, AdConfigResult.SlotObj obj, AdConfigResult result, Context context,
            AdAllConfig config) {
        manager.Normal(obj, result, context, config);
    }

    public static void callNormal10(SplashAdManager manager, AdConfigResult.SlotObj obj, AdConfigResult result, Context context,
            AdAllConfig config) {
        manager.Normal(obj, result, context, config);
    }

    public static String setEcpm5(SplashAdManager manager, String ecpm) {
        manager.ecpm = ecpm;
        return ecpm;
    }

    public static String setPlatformBindResult7(SplashAdManager manager, String result) {
        manager.PlatformBindResult = result;
        return result;
    }

    public static String setEcpm6(SplashAdManager manager, String ecpm) {
        manager.ecpm = ecpm;
        return ecpm;
    }

    public static String setPlatformBindResult8(SplashAdManager manager, String result) {
        manager.PlatformBindResult = result;
        return result;
    }

    public static String setEcpm7(SplashAdManager manager, String ecpm) {
        manager.ecpm = ecpm;
        return ecpm;
    }

    /**
     * Assigns bidPrice and returns it; recordMentaPrice and the Menta win path read the new value.
     */
    public static double setBidPrice(SplashAdManager manager, double bidPrice) {
        manager.bidPrice = bidPrice;
        return bidPrice;
    }

    /**
     * Method-reference target for judgeBindResult(double): maps a binding to its plain type.
     */
    private static String getBindingType(AdConfigResult.Binding binding) {
        return binding.getType();
    }

    /**
     * Method-reference target producing the render key: the type plus Platform.Render, as priceMap
     * uses for self-render entries.
     */
    private static String getBindingRenderType(AdConfigResult.Binding binding) {
        return binding.getType() + Platform.Render;
    }

    /**
     * Render AdGain price read from getNativeAd().getPrice(), only after a render load success;
     * the second null test repeats the first.
     */
    private void recordAdGainRenderPrice() {
        if (openRenderLoadSucess.contains(Platform.AdGain) && AdGainManager.getInstance().getNativeAd() != null && AdGainManager.getInstance().getNativeAd() != null) {
            priceMap.put(Platform.AdGain + Platform.Render, AdGainManager.getInstance().getNativeAd().getPrice());
        }
    }
    /**
     * Lite's getEcpm() is cast to int for the auction, so 12.8 competes as 12.
     */
    private void recordLitePrice() {
        if (bindhaveLoadSucess.contains(Platform.Lite) && AdLoaderManager.getInstance().getSplashAd() != null && AdLoaderManager.getInstance().getSplashAd() != null) {
            priceMap.put(Platform.Lite, (int) AdLoaderManager.getInstance().getSplashAd().getEcpm());
        }
    }
    /**
     * MeiShu render price from getMeiShuiRecyclerAdDatadECPM, added only after a render load
     * success with a native ad present.
     */
    private void recordMeiShuRenderPrice() {
        if (openRenderLoadSucess.contains(Platform.MeiShuString) && AdManager.getInstance().getNativeAd() != null && AdManager.getInstance().getNativeAd() != null) {
            priceMap.put(Platform.MeiShuString + Platform.Render, ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd()));
        }
    }
    /**
     * Plain MaiMai price from the splash ad's getECPM(), for a bidding load success only.
     */
    private void recordMaiMaiPrice() {
        if (bindhaveLoadSucess.contains(Platform.MaiMai) && WangmaiAdManager.getInstance().getSplashAd() != null && WangmaiAdManager.getInstance().getSplashAd() != null) {
            priceMap.put(Platform.MaiMai, WangmaiAdManager.getInstance().getSplashAd().getECPM());
        }
    }
    /**
     * Menta render price is the advert data's getPrice() cast to int; both the advert and its data
     * must be non-null.
     */
    private void recordMentaRenderPrice() {
        if (openRenderLoadSucess.contains(Platform.Menta) && VlionAdManager.getInstance().nativeAdvert() != null && VlionAdManager.getInstance().nativeAdvert().getVlionNativeAdData() != null) {
            priceMap.put(Platform.Menta + Platform.Render, (int) VlionAdManager.getInstance().nativeAdvert().getVlionNativeAdData().getPrice());
        }
    }
    /**
     * Plain Sigmob price from getSigmobSplashEcpm, only after a bidding load success.
     */
    private void recordSigmobPrice() {
        if (bindhaveLoadSucess.contains(Platform.SigmobString) && SigmobInitManager.getInstance().getSplashAd() != null && SigmobInitManager.getInstance().getSplashAd() != null) {
            priceMap.put(Platform.SigmobString, ParameterUtils.getSigmobSplashEcpm(SigmobInitManager.getInstance().getSplashAd()));
        }
    }
    /**
     * Plain Kuaisho price from the splash screen ad's getECPM(), for a bidding load success only.
     */
    private void recordKuaiShoPrice() {
        if (bindhaveLoadSucess.contains(Platform.KuaiShoString) && KuaiShoInitManager.getInstance().getSplashScreenAd() != null && KuaiShoInitManager.getInstance().getSplashScreenAd() != null) {
            priceMap.put(Platform.KuaiShoString, KuaiShoInitManager.getInstance().getSplashScreenAd().getECPM());
        }
    }
    /**
     * Octopus render price is read from getNativeAd(); the render judge below tests
     * getNativeAdResponse() for presence.
     */
    private void recordOctopusRenderPrice() {
        if (openRenderLoadSucess.contains(Platform.OctopusCodeStrng) && OctopusAdManager.getInstance().getNativeAd() != null && OctopusAdManager.getInstance().getNativeAd() != null) {
                priceMap.put(Platform.OctopusCodeStrng + Platform.Render, OctopusAdManager.getInstance().getNativeAd().getPrice());
        }
    }
    /**
     * Plain Octopus price from the splash ad's getPrice(), after a bidding load success.
     */
    private void recordOctopusPrice() {
        if (bindhaveLoadSucess.contains(Platform.OctopusCodeStrng) && OctopusAdManager.getInstance().getSplashAd() != null && OctopusAdManager.getInstance().getSplashAd() != null) {
            priceMap.put(Platform.OctopusCodeStrng, OctopusAdManager.getInstance().getSplashAd().getPrice());
        }
    }
    /**
     * Menta has no price getter here; the stored bidPrice is truncated, so 15.9 competes as 15.
     */
    private void recordMentaPrice() {
        if (bindhaveLoadSucess.contains(Platform.Menta) && VlionAdManager.getInstance().splashAd() != null && VlionAdManager.getInstance().splashAd() != null) {
            priceMap.put(Platform.Menta, (int) bidPrice);
        }
    }
    public HashMap<String, Integer> ecpmMap;

    // report parameters for the Octopus self-render bid
    public HashMap octopusReportParams;
    // report parameters for the Menta self-render bid
    public HashMap mentaReportParams;

    /**
     * Octopus self-render judge, reporting through octopusReportParams. On a loss, when priced,
     * sendLossNotice gets "1002" if the render load succeeded and "1005" otherwise, followed by
     * the internal report. On a win, sendWinNotice gets the second price and onAdLoaded follows.
     */
    private void judgeBindResultOctopusRender(List<String> bindSources, HashMap<String, Integer> priceMap, HashMap<Object, Object> extraParams) {
        if (bindSources.contains(Platform.OctopusCodeStrng + Platform.Render) && OctopusAdManager.getInstance().getNativeAdResponse() != null)
            if (!(Platform.OctopusCodeStrng + Platform.Render).equals(PlatformBindResult) && OctopusAdManager.getInstance().getNativeAdResponse() != null) {
                // Winner and own prices are unboxed with intValue(); a missing entry throws here
                // and the catch ends the loss work quietly.
                try {
                    // In a judgeBindResult(double...) call this key has no price, so the SDK
                    // notice is skipped while the internal report below can still run.
                    if (priceMap.containsKey(Platform.OctopusCodeStrng + Platform.Render))
                        if (openRenderLoadSucess.contains(Platform.OctopusCodeStrng)) {
                            OctopusAdManager.getInstance().getNativeAd().sendLossNotice(StringToDecimalConverter.biddingFailurePrice(priceMap.get(PlatformBindResult).intValue(),
                                    priceMap.get(Platform.OctopusCodeStrng + Platform.Render).intValue(), this.slotObj, Platform.OctopusCodeStrng, octopusReportParams), "1002", "OTHER");
                        } else {
                            OctopusAdManager.getInstance().getNativeAd().sendLossNotice(StringToDecimalConverter.biddingFailurePrice(priceMap.get(PlatformBindResult).intValue(),
                                    priceMap.get(Platform.OctopusCodeStrng + Platform.Render).intValue(), this.slotObj, Platform.OctopusCodeStrng, octopusReportParams), "1005", "OTHER");
                        }
                    // Later-round case for a render entry that did not win the first round and is
                    // not yet marked failed: it posts MODE_EIGHTH with localPriceMap's winner
                    // price and returns.
                    if (!bindFaileList.contains(Platform.OctopusCodeStrng + Platform.Render) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.OctopusCodeStrng + Platform.Render)) {
                        if (this.localPriceMap.containsKey(PlatformBindResultLocal)) {
                            octopusReportParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                            HashMap<Object, Object> evalueMap = new HashMap<>();
                            evalueMap.putAll(octopusReportParams);
                            evalueMap.put("evalue", localPriceMap.get(PlatformBindResultLocal));
                            AdConfigLoader.postInitReport(evalueMap, this.context);
                            return;
                        }
                    } else if (openRenderLoadSucess.contains(Platform.OctopusCodeStrng)) {
                        // Reached only when the render load succeeded. It posts MODE_NINTH with
                        // the raw localSoucePrice and winType under isGrmolCSJ, or MODE_EIGHTH
                        // with the winner's price, then marks the key failed.
                        octopusReportParams.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                        HashMap<Object, Object> evalueMap = new HashMap<>();
                        evalueMap.putAll(octopusReportParams);
                        if (isGrmolCSJ) {
                            evalueMap.put("evalue", localSoucePrice);
                            evalueMap.put("adnWinCode", winType);
                        } else if (priceMap.containsKey(PlatformBindResult)) {
                            evalueMap.put("evalue", priceMap.get(PlatformBindResult));
                        }
                        AdConfigLoader.postInitReport(evalueMap, this.context);
                        bindFaileList.add(Platform.OctopusCodeStrng + Platform.Render);
                        if (Platform.isDebug) {
                            Log.e(TAG, "judgeBindResult     \u7ae0\u9c7c \u7ade\u4ef7\u5931\u8d25");
                            return;
                        }
                    }
                } catch (Exception e) {
                }
            } else {
                try {
                    // Win: ecpm comes from getNativeAd().getPrice() when getMfg() is "1".
                    if (this.slotObj != null && this.slotObj.getMfg() != null && this.slotObj.getMfg().equals("1"))
                        ecpm = StringToDecimalConverter.extractDecimalFromString(OctopusAdManager.getInstance().getNativeAd().getPrice());
                    int op = 0;
                    // op stays 0 unless the secondvalue key is priced; both branches then call
                    // getSucuressPrice and sendWinNotice the same way.
                    if (extraParams.containsKey(MathUtils.secondvalue) && extraParams.get(MathUtils.secondvalue) != null && priceMap.containsKey(extraParams.get(MathUtils.secondvalue))) {
                        op = priceMap.get(extraParams.get(MathUtils.secondvalue));
                        int price = StringToDecimalConverter.getSucuressPrice(priceMap.get(PlatformBindResult).intValue(), op, this.slotObj, Platform.OctopusCodeStrng);
                        OctopusAdManager.getInstance().getNativeAd().sendWinNotice(price);
                    } else {
                        int price = StringToDecimalConverter.getSucuressPrice(priceMap.get(PlatformBindResult).intValue(), op, this.slotObj, Platform.OctopusCodeStrng);
                        OctopusAdManager.getInstance().getNativeAd().sendWinNotice(price);
                    }
                } catch (Exception e) {
                }
                // Outside the try, so the listener hears onAdLoaded even when the win notice
                // failed.
                if (this.outSplashListener != null)
                    this.outSplashListener.onAdLoaded();
            }
    }

    /**
     * Menta self-render judge on nativeAdvert(), reporting through mentaReportParams. All loss
     * work needs a successful render load and this key's own price, so calls from the
     * judgeBindResult(double...) overloads do nothing. A win sends notifyWinPrice with the second
     * price, 0.0 on failure, then onAdLoaded on the UI thread.
     */
    private void judgeBindResultMentaRender(List<String> bindSources, HashMap<String, Integer> priceMap, HashMap<Object, Object> extraParams) {
        if (bindSources.contains(Platform.Menta + Platform.Render) && VlionAdManager.getInstance().nativeAdvert() != null)
            if (!(Platform.Menta + Platform.Render).equals(PlatformBindResult) && VlionAdManager.getInstance().nativeAdvert() != null) {
                // Both notice and report live inside this test, unlike the Octopus render judge,
                // whose internal report does not need its own price entry.
                if (VlionAdManager.getInstance().nativeAdvert() != null && openRenderLoadSucess.contains(Platform.Menta)) {
                    if (priceMap.containsKey(Platform.Menta + Platform.Render)) {
                        try {
                            VlionAdManager.getInstance().nativeAdvert().notifyWinPriceFailure(StringToDecimalConverter.biddingFailurePrice(priceMap.get(PlatformBindResult).intValue(),
                                    priceMap.get(Platform.Menta + Platform.Render).intValue(), this.slotObj, Platform.Menta, mentaReportParams), VlionBidderSource.OtherReason, VlionLossReason.BidFailure);
                            // Later-round case for an unmarked render entry that did not win the
                            // first round: MODE_EIGHTH with the first-round winner's price, and
                            // bindFaileList is left alone.
                            if (!bindFaileList.contains(Platform.Menta + Platform.Render) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.Menta + Platform.Render)) {
                                if (this.localPriceMap.containsKey(PlatformBindResultLocal)) {
                                    mentaReportParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                    HashMap<Object, Object> evalueMap = new HashMap<>();
                                    evalueMap.putAll(mentaReportParams);
                                    evalueMap.put("evalue", localPriceMap.get(PlatformBindResultLocal));
                                    AdConfigLoader.postInitReport(evalueMap, this.context);
                                }
                            } else {
                                // Otherwise the truncated localSoucePrice goes through
                                // getStringEcpm with winType, or the current winner's price is
                                // used, and the key is marked failed.
                                mentaReportParams.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                                HashMap<Object, Object> evalueMap = new HashMap<>();
                                evalueMap.putAll(mentaReportParams);
                                if (isGrmolCSJ) {
                                    evalueMap.put("evalue", ParameterUtils.getStringEcpm((int) localSoucePrice));
                                    evalueMap.put("adnWinCode", winType);
                                } else if (priceMap.containsKey(PlatformBindResult)) {
                                    evalueMap.put("evalue", priceMap.get(PlatformBindResult));
                                }
                                AdConfigLoader.postInitReport(evalueMap, this.context);
                                bindFaileList.add(Platform.Menta + Platform.Render);
                            }
                        } catch (Exception e) {
                        }
                    }
                    if (Platform.isDebug) Log.e(TAG, "menta   \u7ade\u4ef7\u5931\u8d2511111111111111");
                }
            } else if (VlionAdManager.getInstance().nativeAdvert() != null) {
                // ecpm is String.valueOf the advert data's price, only for a getMfg() of "1"; this
                // read sits outside the try.
                if (this.slotObj != null && this.slotObj.getMfg() != null && this.slotObj.getMfg().equals("1"))
                    ecpm = String.valueOf(VlionAdManager.getInstance().nativeAdvert().getVlionNativeAdData().getPrice());
                try {
                    // Second price: op stays 0 unless the secondvalue key is priced.
                    int op = 0;
                    if (extraParams.containsKey(MathUtils.secondvalue) && extraParams.get(MathUtils.secondvalue) != null && priceMap.containsKey(extraParams.get(MathUtils.secondvalue))) {
                        op = priceMap.get(extraParams.get(MathUtils.secondvalue));
                        int price = StringToDecimalConverter.getSucuressPrice(priceMap.get(PlatformBindResult).intValue(), op, this.slotObj, Platform.Menta);
                        VlionAdManager.getInstance().nativeAdvert().notifyWinPrice(price, VlionBidderSource.OtherReason);
                    } else {
                        int price = StringToDecimalConverter.getSucuressPrice(priceMap.get(PlatformBindResult).intValue(), op, this.slotObj, Platform.Menta);
                        VlionAdManager.getInstance().nativeAdvert().notifyWinPrice(price, VlionBidderSource.OtherReason);
                    }
                } catch (Exception e) {
                    // Any failure falls back to a zero win price so the SDK still receives a win
                    // notice.
                    VlionAdManager.getInstance().nativeAdvert().notifyWinPrice(0.0D, VlionBidderSource.OtherReason);
                }
                // Captured before posting so the Runnable notifies the listener present now, even
                // if the field is cleared before it runs.
                final OutSplashListenter listener = outSplashListener;
                if (listener != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (Platform.isDebug) {
                                Log.e(SplashAdManager.TAG, "menta   \u7ade\u4ef7\u5931\u8d25111111111111111");
                            }
                            listener.onAdLoaded();
                        }
                    });
                }
            }
    }

    /**
     * Later round with an outside price. It returns at once if any ad has been shown. Otherwise it
     * stores the price, sets winType to Platform.CSJCodeString and isGrmolCSJ to true, and
     * replaces the current winner with Platform.CSJCodeString. Only that former winner's judge
     * method is run, with a one-entry map {CSJCodeString: (int) price} and an empty top-two map.
     */
    @Override
    public void judgeBindResult(double localPrice) {
        // Once an ad is on screen, no later-round reports or notices are sent.
        if (this.adShown) {
            return;
        }
        // The double goes to localSoucePrice untruncated; the price map below receives the int
        // cast.
        this.localPrice = localPrice;
        localSoucePrice = localPrice;
        winType = Platform.CSJCodeString;
        try {
            if (PlatformBindResult != "0") {
                isGrmolCSJ = true;
                String openRender = slotObj.getOpenRender();
                // The bound list is rebuilt from slotObj each time rather than reused from the
                // first round.
                List bindSources = slotObj.getBinding().stream().map(SplashAdManager::getBindingType).collect(Collectors.toList());
                if (TextUtils.equals(openRender, "1")) {
                    bindSources.addAll((List) slotObj.getSelfRenderBidObj()
                            .stream().map(SplashAdManager::getBindingRenderType).collect(Collectors.toList()));
                }
                // A fresh one-entry map; the judge methods' own-key checks fail against it, which
                // is why several skip their SDK notices in this round.
                HashMap<String, Integer> priceMap = new HashMap<>();
                // Example: Octopus won the first round and the price is 812.7. The map becomes
                // {CSJCodeString: 812} and PlatformBindResult becomes CSJCodeString.
                // judgeBindResultOctopus sends no loss notice, since Octopus has no entry. Because
                // PlatformBindResultLocal is still Octopus, it posts MODE_NINTH with 812.7 and
                // adnWinCode CSJCodeString.
                if (PlatformBindResult == Platform.OctopusCodeStrng) {
                    priceMap.put(PlatformBindResult = Platform.CSJCodeString, (int) this.localPrice);
                    judgeBindResultOctopus(bindSources, priceMap, new HashMap<>());
                } else if(PlatformBindResult == Platform.MeiShuString) {
                    priceMap.put(PlatformBindResult = Platform.CSJCodeString, (int) this.localPrice);
                    judgeBindResultMeiShu(bindSources, priceMap, new HashMap<>());
                } else if(PlatformBindResult == Platform.AdGain) {
                    priceMap.put(PlatformBindResult = Platform.CSJCodeString, (int) this.localPrice);
                    judgeBindResultAdGin(bindSources, priceMap, new HashMap<>());
                } else if(PlatformBindResult == Platform.MaiMai) {
                    priceMap.put(PlatformBindResult = Platform.CSJCodeString, (int) this.localPrice);
                    judgeBindResultMaiMai(bindSources, priceMap, new HashMap<>());
                } else if(PlatformBindResult == Platform.TencentString) {
                    // For the Tencent entries the map is built and PlatformBindResult rewritten,
                    // but no judge method runs.
                    priceMap.put(PlatformBindResult = Platform.CSJCodeString, (int) this.localPrice);
                } else if(PlatformBindResult == Platform.SigmobString) {
                    priceMap.put(PlatformBindResult = Platform.CSJCodeString, (int) this.localPrice);
                    judgeBindResultSigmob(bindSources, priceMap, new HashMap<>());
                } else if(PlatformBindResult == Platform.KuaiShoString) {
                    priceMap.put(PlatformBindResult = Platform.CSJCodeString, (int) this.localPrice);
                    judgeBindResultKuaisho(bindSources, priceMap, new HashMap<>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.TencentString + Platform.Render)) {
                    priceMap.put(PlatformBindResult = Platform.CSJCodeString, (int) this.localPrice);
                } else if (TextUtils.equals(PlatformBindResult, Platform.KuaiShoString + Platform.Render)) {
                    // For the Kuaisho render winner only the internal report can run; its
                    // failed-exposure report needs a price entry the one-entry map does not have.
                    priceMap.put(PlatformBindResult = Platform.CSJCodeString, (int) this.localPrice);
                    judgeBindResultKuaishoRender(bindSources, priceMap, new HashMap<>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.AdGain + Platform.Render)) {
                    priceMap.put(PlatformBindResult = Platform.CSJCodeString, (int) this.localPrice);
                    judgeBindResultAdGinRender(bindSources, priceMap, new HashMap<>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.MaiMai + Platform.Render)) {
                    priceMap.put(PlatformBindResult = Platform.CSJCodeString, (int) this.localPrice);
                    judgeBindResultMaiMaiRender(bindSources, priceMap, new HashMap<>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.MeiShuString + Platform.Render)) {
                    priceMap.put(PlatformBindResult = Platform.CSJCodeString, (int) this.localPrice);
                    judgeBindResultMeiShuRender(bindSources, priceMap, new HashMap<>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.OctopusCodeStrng + Platform.Render)) {
                    priceMap.put(PlatformBindResult = Platform.CSJCodeString, (int) this.localPrice);
                    judgeBindResultOctopusRender(bindSources, priceMap, new HashMap<Object, Object>());
                } else if (PlatformBindResult == Platform.Menta) {
                    priceMap.put(PlatformBindResult = Platform.CSJCodeString, (int) this.localPrice);
                    judgeBindResultMenta(bindSources, priceMap, new HashMap<>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.Menta + Platform.Render)) {
                    priceMap.put(PlatformBindResult = Platform.CSJCodeString, (int) this.localPrice);
                    judgeBindResultMentaRender(bindSources, priceMap, new HashMap<Object, Object>());
                }
            }
        } catch (Exception e) {
        }
    }

    private static String getRenderBindingType(AdConfigResult.Binding binding) {
        return binding.getType() + Platform.Render;
    }

    /**
     * 判断绑定结果
     */
    @Override
    public void judgeBindResult(double localPrice,String winType) {
        // Same flow with the outside winner's type supplied: winType is stored, PlatformBindResult
        // becomes that type, and the one-entry map is keyed by it. The price is kept untruncated
        // in localSoucePrice and localPrice.
        if (this.adShown) {
            return;
        }
        this.localPrice = localPrice;
        localSoucePrice = localPrice;
        // Stored before any judge runs, so loss reports carry this value as adnWinCode.
        this.winType = winType;
        try {
            if (PlatformBindResult != "0") {
                isGrmolCSJ = true;
                //拿到类型
                List<String> bindSources = slotObj.getBinding()
                        .stream().map(SplashAdManager::getBindingType).collect(Collectors.toList());
                // One-entry price map for this round; only the outside winner's key will be in it.
                HashMap<String, Integer> ponyValue = new HashMap<>();
                String openRender = slotObj.getOpenRender();
                if (TextUtils.equals(openRender, "1")) {
                    bindSources.addAll((List) slotObj.getSelfRenderBidObj()
                            .stream().map(SplashAdManager::getRenderBindingType).collect(Collectors.toList()));
                }

                // Example: MeiShu won the first round, winType is "X" and the price is 300.4. The
                // map becomes {"X": 300} and PlatformBindResult becomes "X". judgeBindResultMeiShu
                // skips the SDK loss notice and posts MODE_NINTH with 300.4 and adnWinCode "X".
                // playSplashAd then finds no branch for "X" and reports adNotloaded.
                if (TextUtils.equals(PlatformBindResult, Platform.OctopusCodeStrng)) {
                    PlatformBindResult = winType;
                    ponyValue.put(winType, (int) this.localPrice);
                    judgeBindResultOctopus(bindSources, ponyValue, new HashMap<>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.MeiShuString)) {
                    PlatformBindResult = winType;
                    ponyValue.put(winType, (int) this.localPrice);
                    judgeBindResultMeiShu(bindSources, ponyValue, new HashMap<>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.AdGain)) {
                    PlatformBindResult = winType;
                    ponyValue.put(winType, (int) this.localPrice);
                    judgeBindResultAdGin(bindSources, ponyValue, new HashMap<>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.MaiMai)) {
                    PlatformBindResult = winType;
                    ponyValue.put(winType, (int) this.localPrice);
                    judgeBindResultMaiMai(bindSources, ponyValue, new HashMap<>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.TencentString)) {
                    // The Tencent entries only rewrite PlatformBindResult and fill the map; no
                    // judge method runs for them.
                    PlatformBindResult = winType;
                    ponyValue.put(winType, (int) this.localPrice);
                } else if (TextUtils.equals(PlatformBindResult, Platform.KuaiShoString)) {
                    PlatformBindResult = winType;
                    ponyValue.put(winType, (int) this.localPrice);
                    judgeBindResultKuaisho(bindSources, ponyValue, new HashMap<>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.SigmobString)) {
                    PlatformBindResult = winType;
                    ponyValue.put(winType, (int) this.localPrice);
                    judgeBindResultSigmob(bindSources, ponyValue, new HashMap<>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.TencentString + Platform.Render)) {
                    PlatformBindResult = winType;
                    ponyValue.put(winType, (int) this.localPrice);
                } else if (TextUtils.equals(PlatformBindResult, Platform.KuaiShoString + Platform.Render)) {
                    PlatformBindResult = winType;
                    ponyValue.put(winType, (int) this.localPrice);
                    judgeBindResultKuaishoRender(bindSources, ponyValue, new HashMap<>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.AdGain + Platform.Render)) {
                    PlatformBindResult = winType;
                    ponyValue.put(winType, (int) this.localPrice);
                    judgeBindResultAdGinRender(bindSources, ponyValue, new HashMap<>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.MaiMai + Platform.Render)) {
                    PlatformBindResult = winType;
                    ponyValue.put(winType, (int) this.localPrice);
                    judgeBindResultMaiMaiRender(bindSources, ponyValue, new HashMap<>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.MeiShuString + Platform.Render)) {
                    PlatformBindResult = winType;
                    ponyValue.put(winType, (int) this.localPrice);
                    judgeBindResultMeiShuRender(bindSources, ponyValue, new HashMap<>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.OctopusCodeStrng + Platform.Render)) {
                    PlatformBindResult = winType;
                    ponyValue.put(winType, (int) this.localPrice);
                    judgeBindResultOctopusRender(bindSources, ponyValue, new HashMap<Object, Object>());
                } else if (PlatformBindResult == Platform.Menta) {
                    PlatformBindResult = winType;
                    ponyValue.put(winType, (int) this.localPrice);
                    judgeBindResultMenta(bindSources, ponyValue, new HashMap<>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.Menta + Platform.Render)) {
                    PlatformBindResult = winType;
                    ponyValue.put(winType, (int) this.localPrice);
                    judgeBindResultMentaRender(bindSources, ponyValue, new HashMap<Object, Object>());
                }
            }
        } catch (Exception e) {
        }
    }}
