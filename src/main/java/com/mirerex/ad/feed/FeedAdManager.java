/*
 * Runs one feed ad slot across several ad SDKs and decides which of them shows. Each load method
 * starts one SDK and builds a report map from hashMapLog. Its callbacks post lifecycle reports
 * through AdConfigLoader.postInitReport. On load or failure they mark the platform in the
 * inherited bidding lists and re-enter judgeBind, or outside bidding make that platform the winner
 * at once or hand over to Normal. judgeBindResult() collects every loaded price into bidPriceMap
 * and takes the top key as PlatformBindResult. Each judge method then sends its SDK a win or loss
 * notice and posts a backend report. The price-taking judgeBindResult overloads replay the loss
 * path for the local winner when an outside bid beats it, and ShowFeed and getAdView dispatch on
 * PlatformBindResult to the winning SDK manager.
 */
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
import android.os.Bundle;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import java.util.Map;
import adgain.AdEventCallback;
import adgain.AdGainSplashListener;
import cn.vlion.ad.inland.base.adapter.VlionBidderSource;
import cn.vlion.ad.inland.base.adapter.VlionLossReason;
import com.adgain.sdk.api.AdError;
import com.adgain.sdk.api.NativeAdData;
import com.mirerex.ad.kuaisho.FeedAdListener;
import com.mirerex.ad.kuaisho.NativeAdListener2;
import com.mirerex.ad.utils.ThreadUtils;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsNativeAd;
import com.ltmb.ltsdk.core.load.draw.LTDrawAd;
import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.wangmai.common.nativepot.NativeWMResponse;
import ad.callback.RecyclerAdListener;
import callback.ExpressAdCallback;
import callback.MaiMaiAdListener;
import callback.AdLoadCallback;
import callback.FeedAdCallback;
import cn.vlion.ad.inland.base.natives.VlionNativeAdvert;
import cn.vlion.ad.inland.core.config.VlionAdError;
import ad.callback.RecyclerAdLoadListener2;
import callback.NativeAdCallback;
import callback.OctopusAdListener;
import com.octopus.ad.NativeAdResponse;

public class FeedAdManager extends BaseAdManager {
    /**
     * Process-wide instance handed out by getInstance. It keeps the Context passed on the first
     * call, and later calls with another Context still get this same object.
     */
    public static FeedAdManager instance;
    /**
     * Log tag for the debug messages below; most of them print only while Platform.isDebug is
     * true.
     */
    public static String TAG = "FeedAdManager";

    /**
     * Caller's listener, set by setFeedOctopListenter and cleared by destroyAd. The SDK callbacks
     * test it for null before forwarding load, show, click, close and error events. The standard
     * AdGain, AdGain render, Octopus, Octopus render and Menta render judge methods also announce
     * their wins on it.
     */
    public OutFeedListenter outFeedListener;
    /**
     * Copy of bidPriceMap taken in judgeBindResult after the standard prices are in but before any
     * self-render price is added. Right after that copy it holds only standard keys. The
     * EIGHTH-mode backend reports read the locally winning price from here.
     */
    public HashMap<String, Integer> localPriceMap;
    /**
     * Report entries for the AdGain self-render load, built by loadAdGainOpenRender from
     * hashMapLog plus the upstream fields and selfRender 1. Each callback overwrites comportment
     * in it before posting.
     */
    public HashMap bindResultParams;
    /**
     * Report entries for the MaiMai self-render load. loadMaiMaiOpenRender also stores this same
     * map in maiMaiRenderReportParams, so the render judge method and the render callbacks write
     * into one object.
     */
    public HashMap bindResultMap;
    /**
     * Report entries for the MeiShu self-render load, shared as one object with
     * meiShuRenderReportParams once loadMeiShuOpenRender has run.
     */
    public HashMap bindRetryParams;
    public HashMap AdfailedParams;
    /**
     * Report entries for the standard AdGain load, rebuilt on each loadAdGain call.
     * judgeBindResultAdGin writes comportment into it, and judgeBindResultOctopusRender also
     * reports through it.
     */
    public HashMap adGainParams;
    /**
     * Report entries for the standard MeiShu load, the same object as meiShuReportParams once
     * loadMeiShu has run.
     */
    public HashMap loadParams;
    /**
     * Report entries for the standard Octopus load, built in loadOctopuCode. They are also handed
     * to biddingFailurePrice when Octopus loses.
     */
    public HashMap exposureParams;
    /**
     * Report entries for the standard MaiMai load, the same object as maiMaiReportParams once
     * loadMaiMai has run.
     */
    public HashMap clickParams;
    public HashMap closeParams;
    public HashMap errorParams;
    public HashMap renderBindResultMap;
    public HashMap showParams;
    public HashMap adGainRenderParams;
    public HashMap renderParams;
    public HashMap reportParams;
    public HashMap statParams;
    /**
     * Price per platform key for the current bidding pass, created anew by each judgeBindResult()
     * call. Self-render entries use the platform key followed by Platform.Render.
     */
    public HashMap<String, Integer> bidPriceMap;
    /**
     * Price handed to the Menta feed load callback. recordMentaEcpm truncates it into bidPriceMap,
     * so 35.8 bids as 35. The Menta win path keeps the full value in ecpm as "35.8".
     */
    public double ecpmValue = 0.0;
    /**
     * Set by the first exposure callback of whichever SDK shows, so the exposure report and
     * onAdShown go out once per load. It also makes both price-taking judgeBindResult overloads
     * return at once, and isAdShow returns it. initFeed clears it.
     */
    public boolean exposureReported = false;
    /**
     * Set by the first close, skip or dislike callback in most loaders, so onAdClosed and the
     * THIRTEENTH-mode report go out once. The Lite close and skip callbacks do not read it.
     */
    public boolean closeReported = false;
    /**
     * Set by the first video-complete callback of a loader, so the SIXTH-mode report is posted
     * once until initFeed clears it.
     */
    public boolean videoCompleted = false;
    /**
     * Context given to the first getInstance call. The judge methods post their reports with it,
     * and getAdView passes it to the SDKs that build self-render views.
     */
    public Context context;

    public FeedAdManager(Context context) {
        this.context = context;
    }

    public static synchronized FeedAdManager getInstance(Context context) {
        // Lazy creation under the class lock. The context of any later call is ignored, so every
        // caller gets a manager still tied to the first Context.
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
        // Standard platform keys configured for the slot. Each judge method acts only when its own
        // key is in this list, so a platform the slot does not bind is never notified or reported.
        List<String> bindId = slotObj.getBinding().stream()
                .map(AdConfigResult.Binding::getType)
                .collect(Collectors.toList());

        //普通计算竞价结果
        bidPriceMap = new HashMap<>();

        // Each price step below adds one platform only when it is marked in bindhaveLoadSucess and
        // its SDK object is non-null. A platform that failed, or has not finished loading, gets no
        // entry and cannot win this pass.
        recordOctopusEcpm();

        addKuaiShoPrice();

        //美数
        ecpmMeishu();

        // ecpmAdx stores the standard AdGain price taken straight from the feed ad's getPrice().
        ecpmAdx();

        // The MaiMai price comes from the express ad, which is the same object
        // judgeBindResultMaiMai checks before acting.
        addMaiMaiPrice();

        // The Menta price is ecpmValue, stored by the load callback. The SDK's native advert
        // object is only tested for null.
        recordMentaEcpm();

        // Lite's draw ad price is cast to int, so a price of 88.6 enters the bidding as 88.
        recordLiteEcpm();

        // Snapshot taken before any self-render price is added. Example: standard prices KuaiSho
        // 120 and MeiShu 95 are copied here. A KuaiSho render price of 140 added next goes only
        // into bidPriceMap, so if it wins, localPriceMap has no entry for the winning key.
        localPriceMap= new HashMap<>();
        localPriceMap .putAll(bidPriceMap);
        // localPlatformPrices and localPriceMap now name the same map. The MeiShu, KuaiSho, Lite
        // and MaiMai methods read one name and the others read the other, but they see the same
        // prices.
        localPlatformPrices = localPriceMap;


        //渲染竞价和逻辑
        if (TextUtils.equals(slotObj.getOpenRender(), "1")) {
            // Self-render keys are the binding type followed by Platform.Render. Appending them to
            // bindId is what lets the render judge methods below find their keys. With open render
            // off, those methods are still called but do nothing.
            List<String> bindSelfId = slotObj.getSelfRenderBidObj().stream()
                    .map(binding -> binding.getType() + Platform.Render)
                    .collect(Collectors.toList());
            bindId.addAll(bindSelfId);

            //快手自渲染
            ecpmSelfKuaisho();

            //美数自渲染
            addMeiShuRenderPrice();

            // Adds the AdGain render price from the AdGain native ad object under AdGain plus
            // Platform.Render.
            addAdGainRenderPrice();

            // Adds the MaiMai render price from the native pot object, needing MaiMai in
            // openRenderLoadSucess.
            ecpmSelfMaiMai();

            // Adds the Octopus render price, read from the same ad response object the standard
            // Octopus price uses.
            recordRenderEcpm();

            // Adds the Menta render price, the native ad data price cast to int, so 61.9 bids as
            // 61.
            addMentaRenderPrice();

        }

        // The key stored under MathUtils.firstvalue becomes the winner for both PlatformBindResult
        // and PlatformBindResultLocal. The price-taking judgeBindResult overloads later overwrite
        // PlatformBindResult with an outside platform but leave PlatformBindResultLocal alone, so
        // the judge methods can still tell which local platform had won.
        HashMap<Object, Object> topTwoKeys = MathUtils.getTopTwoKeys(bidPriceMap);
        PlatformBindResult = (String) topTwoKeys.get(MathUtils.firstvalue);
        PlatformBindResultLocal = (String) topTwoKeys.get(MathUtils.firstvalue);


        //快手
        judgeBindResultKuaisho(bindId, bidPriceMap, topTwoKeys);

        // Every judge method gets the same three inputs. Each returns without effect unless its
        // key is in bindId and its SDK ad exists. Only the one whose key equals PlatformBindResult
        // takes its win path; the rest take their loss path.
        judgeBindResultOctopus(bindId, bidPriceMap, topTwoKeys);

        //美数
        judgeBindResultMeiShu(bindId, bidPriceMap, topTwoKeys);

        // judgeBindResultAdGin handles the standard AdGain feed ad; the render variant runs
        // further down.
        judgeBindResultAdGin(bindId, bidPriceMap, topTwoKeys);

        // MaiMai's standard judge method sends no SDK loss notice, only backend reports.
        judgeBindResultMaiMai(bindId, bidPriceMap, topTwoKeys);

        //Menta
        judgeBindResultMenta(bindId, bidPriceMap, topTwoKeys);

        //Lite
        judgeBindResultLite(bindId, bidPriceMap, topTwoKeys);



        //渲染处理
        //快手自渲染
        judgeBindResultKuaishoRender(bindId, bidPriceMap, topTwoKeys);

        // The render judge methods run after all standard ones. A platform's standard and render
        // entries are separate keys, so within one pass a platform can lose with one and win with
        // the other.
        judgeBindResultAdGinRender(bindId, bidPriceMap, topTwoKeys);

        judgeBindResultMaiMaiRender(bindId, bidPriceMap, topTwoKeys);

        //美数自渲染
        judgeBindResultMeiShuRender(bindId, bidPriceMap, topTwoKeys);

        // judgeBindResultOctopusRender is private to this class, as is judgeBindResultMentaRender
        // below.
        judgeBindResultOctopusRender(bindId, bidPriceMap, topTwoKeys);

        //menta自渲染
        judgeBindResultMentaRender(bindId, bidPriceMap, topTwoKeys);

    }

    @Override
    public void judgeBindResultAdGin(List<String> bindId, HashMap<String, Integer> bidPriceMap, HashMap<Object, Object> topTwoKeys) {
        // Acts only when AdGain is configured for the slot and its feed ad object exists.
        // Otherwise nothing is sent or reported for AdGain.
        if (bindId.contains(Platform.AdGain) && AdGainManager.getInstance().getFeedAd() != null) {

            // Loss path. It is taken whenever AdGain is not the winner, including after
            // judgeBindResult(double) has rewritten PlatformBindResult to an outside platform.
            if (!Platform.AdGain.equals(PlatformBindResult)) {
                //竞价失败
                try {
                    // Both the SDK loss notice and the backend report below need AdGain to have
                    // loaded in this bidding round.
                    if (bindhaveLoadSucess.contains(Platform.AdGain)) {
                        //竞价失败
                        if (bidPriceMap.containsKey(Platform.AdGain)) {
                            // The SDK loss notice needs AdGain's own price in bidPriceMap. When
                            // judgeBindResult(double) calls in, that map holds only the outside
                            // winner, so the notice is skipped and only the backend report goes
                            // out.
                            try {
                                HashMap<String, Object> bidFailParames = new HashMap<>();
                                // biddingFailurePrice receives the winning price, AdGain's own
                                // price, the slot, the platform key and the report map, and its
                                // result is sent as winPrice. Any exception is swallowed so the
                                // backend report still runs.
                                int biddingFailurePrice = StringToDecimalConverter.
                                        biddingFailurePrice(bidPriceMap.get(PlatformBindResult), bidPriceMap.get(Platform.AdGain), slotObj, Platform.AdGain, adGainParams);
                                bidFailParames.put("winPrice", biddingFailurePrice);
                                bidFailParames.put("thirdMediation", "其他");
                                AdGainManager.getInstance().getFeedAd().sendLossNotification(bidFailParames);
                            } catch (Exception exception) {

                            }
                        }

                        // Chooses between two backend reports. If isGrmolCSJ is set, AdGain is not
                        // yet in bindFaileList and AdGain was not the local winner, it posts one
                        // EIGHTH-mode report priced with the local winner. Every other case takes
                        // the else branch.
                        if (!bindFaileList.contains(Platform.AdGain) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.AdGain)) {
                            //2.聚合竞败上报到广告后台
                            if (localPriceMap.containsKey(PlatformBindResultLocal)) {
                                // comportment is written into the shared adGainParams and stays
                                // there until the next callback overwrites it. The price goes only
                                // into the copy.
                                adGainParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                HashMap<String, Object> eightMap = new HashMap<>();
                                eightMap.putAll(adGainParams);
                                // Example: with KuaiSho the local winner at 120, evalue is 120. If
                                // the local winner was a render key, localPriceMap has no entry
                                // for it and nothing is posted.
                                eightMap.put("evalue", localPriceMap.get(PlatformBindResultLocal));
                                AdConfigLoader.postInitReport(eightMap, context);
                            }

                        } else {
                            // Example for the first pass, where initFeed left isGrmolCSJ false,
                            // with KuaiSho winning at 120: comportment is EIGHTH, evalue is 120,
                            // and AdGain joins bindFaileList. Once AdGain is in that list, later
                            // calls take this branch again.
                            adGainParams.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                            //3.聚合竞价上报到广告后台
                            HashMap<String, Object> eightMap = new HashMap<>();
                            eightMap.putAll(adGainParams);

                            // After an outside win the report carries the outside price
                            // untruncated from localSoucePrice, and adnWinCode carries winType,
                            // the outside platform's key.
                            if (isGrmolCSJ) {
                                eightMap.put("evalue", localSoucePrice);
                                eightMap.put("adnWinCode", winType);
                            } else {
                                // With no outside bid the evalue is the local winner's map price.
                                // It is left out when the winner has no entry.
                                if (bidPriceMap.containsKey(PlatformBindResult)) {
                                    eightMap.put("evalue", bidPriceMap.get(PlatformBindResult));
                                }
                            }
                            AdConfigLoader.postInitReport(eightMap, context);
                            // bindFaileList steers the branch choice above; it does not stop a
                            // second report on a later call.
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
                    // With slot flag mfg "1", ecpm is refreshed from the SDK's own price through
                    // extractDecimalFromString. Otherwise ecpm keeps whatever value it had.
                    if (slotObj.getMfg().equals("1")) {
                        ecpm = StringToDecimalConverter.
                                extractDecimalFromString(AdGainManager.getInstance().getFeedAd().getPrice());
                    }

                    // Second-price input. When topTwoKeys names a runner-up that has a price,
                    // getSucuressPrice gets the winner's price and the runner-up price, for
                    // example 120 and 90. With no runner-up it gets 120 and 0. The result goes to
                    // the SDK as highestLossPrice.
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

                // The caller hears onAdLoaded even when the win notice above failed, because the
                // notice sits in its own try block.
                if (outFeedListener != null) {
                    outFeedListener.onAdLoaded();
                }


            }
        }
    }

    @Override
    public void judgeBindResultAdGinRender(List<String> bindId, HashMap<String, Integer> bidPriceMap, HashMap<Object, Object> topTwoKeys) {
        // Same flow as the standard AdGain method, keyed on AdGain plus Platform.Render. It is
        // guarded by the AdGain render ad and uses openRenderLoadSucess in place of
        // bindhaveLoadSucess.
        if (bindId.contains(Platform.AdGain + Platform.Render) && AdGainManager.getInstance().getRenderAd() != null) {
            boolean isWinner = (Platform.AdGain + Platform.Render).equals(PlatformBindResult);
            // The outer try wraps both paths, so an exception while reporting a loss also ends the
            // method quietly.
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

                        // Same EIGHTH/NINTH choice as the standard AdGain method, keyed on the
                        // render entry in bindFaileList and compared with the local winner.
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
                            // The NINTH report after an outside win carries localSoucePrice and
                            // winType, and the render key then joins bindFaileList.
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

                        // The debug text is the same as in the standard method, so the log alone
                        // does not tell the two AdGain losses apart.
                        if (Platform.isDebug) {
                            Log.e(TAG, "AdGain   竞价失败");
                        }

                    }
                } else if (outFeedListener != null) {
                    //竞价胜利
                    try {
                        // The win path runs only when outFeedListener is set. Without a listener
                        // no win notice reaches the render SDK either.
                        if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                            ecpm = StringToDecimalConverter.
                                    extractDecimalFromString(AdGainManager.getInstance().getRenderAd().getPrice());
                        }

                        // Runner-up pricing as in the standard method, with Platform.AdGain passed
                        // as the platform, not the render key.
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

    private void ecpmMeishu() {
        // Stores the MeiShu price under the standard MeiShu key. The value comes from the MeiShu
        // native ad object through getMeiShuiRecyclerAdDatadECPM.
        if (bindhaveLoadSucess.contains(Platform.MeiShuString)&& AdManager.getInstance().getNativeAd() != null) {
            bidPriceMap.put(Platform.MeiShuString, ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd()));
        }
    }

    private void ecpmAdx() {
        // Standard AdGain price straight from the feed ad's getPrice(), used as an int map value.
        if (bindhaveLoadSucess.contains(Platform.AdGain)&& AdGainManager.getInstance().getFeedAd() != null) {
            bidPriceMap.put(Platform.AdGain, AdGainManager.getInstance().getFeedAd().getPrice());
        }
    }


    private void ecpmSelfKuaisho() {
        // KuaiSho render price from the native ad's getECPM(), stored under KuaiSho plus
        // Platform.Render. It needs KuaiSho in openRenderLoadSucess.
        if (openRenderLoadSucess.contains(Platform.KuaiShoString) && KuaiShoInitManager.getInstance().getNativeAd() != null) {
            if (KuaiShoInitManager.getInstance().getNativeAd() != null) {
                bidPriceMap.put(Platform.KuaiShoString + Platform.Render, KuaiShoInitManager.getInstance().getNativeAd().getECPM());
            }

        }
    }
    private void ecpmSelfMaiMai() {
        // MaiMai render price from the native pot's getECPM(), stored under MaiMai plus
        // Platform.Render.
        if (openRenderLoadSucess.contains(Platform.MaiMai)&& WangmaiAdManager.getInstance().getNativePot() != null) {
            if (WangmaiAdManager.getInstance().getNativePot() != null) {
                bidPriceMap.put(Platform.MaiMai + Platform.Render, WangmaiAdManager.getInstance().getNativePot().getECPM());
            }
        }
    }





    /**
     * Starts a feed load for a slot. The three reporting flags and isGrmolCSJ are cleared first. A
     * manager reused after an earlier ad then reports exposure, close and video completion again,
     * and the first bidding pass uses the non-CSJ report modes.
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
                // A missing ViewGroup or ad unit id ends the call with MissingParameter before any
                // SDK is touched.
                outFeedListener.onError(Platform.MissingParameter, Platform.MissingParameterTip);
            }
            return;
        }


        //判断集合是否为0
        if (SdkInitManager.initSDK.size() == 0) {
            if (outFeedListener != null) {
                // An empty SdkInitManager.initSDK collection ends the call with notInitSDKCode,
                // and no strategy runs.
                outFeedListener.onError(Platform.notInitSDKCode, Platform.notInitSDK);
            }
            return;
        }


        // Each load method copies hashMapLog into its own report map when it starts. These two
        // entries, the ad unit id and adType 4, therefore reach the reports of every load begun
        // after this point.
        hashMapLog.put("platformAdCode", config.getAdUnitId());
        hashMapLog.put("adType", 4);
        // strategyExecution comes from the base class. Only its error path is handled here,
        // forwarded unchanged to the caller.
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
     * Shows whichever ad won. When configLocal is set, its volume setting replaces the one in the
     * passed config.
     */
    public void ShowFeed(Context context, AdAllConfig config) {
        if (configLocal != null) {
            config.setVolume(configLocal.isVolume());
        }
        // Only the ViewGroup is checked here; initFeed also required the ad unit id.
        if ((config.getViewGroup() == null)) {
            if (outFeedListener != null) {
                outFeedListener.onError(Platform.MissingParameter, Platform.MissingParameterTip);
            }
            return;
        }
        // Tencent, Tencent render and Baidu results are accepted here but show nothing, as is
        // Sigmob further down.
        if ((PlatformBindResult == Platform.TencentString || TextUtils.equals(PlatformBindResult, Platform.TencentString + Platform.Render) || TextUtils.equals(PlatformBindResult, Platform.BaiduString))) {

        } else if (PlatformBindResult == Platform.KuaiShoString) {
            //快手展示广告
            KuaiShoInitManager.getInstance().showFeedAd(context, config);
        } else if (TextUtils.equals(PlatformBindResult, Platform.KuaiShoString + Platform.Render)) {
            //快手自渲染展示广告
            KuaiShoInitManager.getInstance().showRenderFeedAd(context, config);
        } else if (PlatformBindResult == Platform.SigmobString) {

        } else if (PlatformBindResult == Platform.OctopusCodeStrng) {
            // Octopus has separate showFeedAd and showRenderFeedAd calls for its standard and
            // self-render results.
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
            // AdGain likewise uses showFeedAd for the standard result and showRenderFeedAd for the
            // render result.
            AdGainManager.getInstance().showFeedAd(context, config);
        } else if (TextUtils.equals(PlatformBindResult, Platform.AdGain + Platform.Render)) {
            AdGainManager.getInstance().showRenderFeedAd(context, config);
        } else if (PlatformBindResult == Platform.MaiMai) {
            // MaiMai goes through WangmaiAdManager for both of its results.
            WangmaiAdManager.getInstance().showFeedAd(context, config);
        } else if (TextUtils.equals(PlatformBindResult, Platform.MaiMai + Platform.Render)) {
            WangmaiAdManager.getInstance().showRenderFeedAd(context, config);
        } else if (TextUtils.equals(PlatformBindResult, Platform.Menta + Platform.Render)) {
            // Menta goes through VlionAdManager, render result first, then the standard one.
            VlionAdManager.getInstance().showRenderFeedAd(context, config);
        } else if (PlatformBindResult == Platform.Menta) {
            VlionAdManager.getInstance().showFeedAd(context, config);
        } else if (PlatformBindResult == Platform.Lite) {
            // Lite has only a standard path, shown by AdLoaderManager.
            AdLoaderManager.getInstance().showFeedAd(context, config);
        } else {
            // Any other value, including "0" or a key with no branch here, reports adNotloaded to
            // the caller.
            if (outFeedListener != null) {
                outFeedListener.onError(Platform.adNotloaded, Platform.adNotloadedTip);
            }
        }

    }

    public void destroyAd() {

        // outFeedListener is cleared first, so callbacks fired while the SDK managers are torn
        // down find no listener.
        try {
            if (outFeedListener != null) {
                outFeedListener = null;
            }
            // The SDK managers are destroyed in turn inside one try, so an exception from one
            // skips the destroy calls after it.
            OctopusAdManager.getInstance().destroy();
            KuaiShoInitManager.getInstance().destroy();
            AdManager.getInstance().destroy();
            AdGainManager.getInstance().destroy();
            WangmaiAdManager.getInstance().destroy();
            VlionAdManager.getInstance().destroy();

        } catch (Exception e) {
        }
    }


    public View getAdView() {

        // Returns the view for the current winner, matching PlatformBindResult the same way
        // ShowFeed does. Standard results return the SDK's ready feed view.
        if (PlatformBindResult == Platform.OctopusCodeStrng) {
            return OctopusAdManager.getInstance().getFeedView();
        } else if (PlatformBindResult == Platform.KuaiShoString) {
            return KuaiShoInitManager.getInstance().getFeedView();
        } else if (PlatformBindResult == Platform.MeiShuString) {
            return AdManager.getInstance().getFeedView();
        } else if (PlatformBindResult == Platform.TencentString) {
            // Tencent results give null. Baidu, Sigmob, Octopus render, Lite and "0" have no
            // branch and reach the final null.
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

    public boolean isAdShow() {
        // True only after some SDK's first exposure callback has run since the last initFeed.
        return exposureReported;
    }




    /**
     * Second listener, separate from outFeedListener. The MeiShu, KuaiSho and MaiMai judge
     * methods, standard and render, and judgeBindResultLite call onAdLoaded on this one when they
     * win. setFeedOctopListenter sets only outFeedListener.
     */
    public OutFeedListenter feedListener;
    /**
     * Same object as kuaishoParams once loadKuaisho has run; judgeBindResultKuaisho reports
     * through it.
     */
    public HashMap kuaishoReportParams;
    /**
     * Same object as bindRetryParams once loadMeiShuOpenRender has run; the MeiShu render judge
     * method reports through it.
     */
    public HashMap meiShuRenderReportParams;
    /**
     * Same object as loadParams once loadMeiShu has run.
     */
    public HashMap meiShuReportParams;
    /**
     * Same object as clickParams once loadMaiMai has run.
     */
    public HashMap maiMaiReportParams;
    /**
     * Same object as bindResultMap once loadMaiMaiOpenRender has run.
     */
    public HashMap maiMaiRenderReportParams;
    /**
     * Same object as liteParams once loadLite has run.
     */
    public HashMap liteReportParams;
    /**
     * Same object as kuaishoRenderParams once loadKuaishoOpenRender has run.
     */
    public HashMap kuaishoRenderReportParams;
    /**
     * Same map as localPriceMap after judgeBindResult(). The MeiShu, KuaiSho, Lite and MaiMai
     * judge methods read the local winner's price under this name.
     */
    public HashMap<String, Integer> localPlatformPrices;

    /**
     * 美数-自渲染
     */
    @Override
    public void judgeBindResultMeiShuRender(List<String> PricesList, HashMap<String, Integer> PlatformPrices, HashMap<Object, Object> bindCallBack2) {
        // The parameters are bindId, bidPriceMap and topTwoKeys under other names. The method acts
        // only when the MeiShu render key is configured and the MeiShu native ad exists.
        if (PricesList.contains(Platform.MeiShuString + Platform.Render) && AdManager.getInstance().getNativeAd() != null) {
            if (!(Platform.MeiShuString + Platform.Render).equals(PlatformBindResult)) {
                try {
                    // The SDK loss notice needs the render price in the map and is sent whether or
                    // not the render load succeeded. It always carries adnId "2" and the winPrice
                    // from biddingFailurePrice. lossReason is 1 when the render load succeeded and
                    // 10001 when it did not.
                    if (PlatformPrices.containsKey(Platform.MeiShuString + Platform.Render)) {
                        Map<String, Object> mLossDic = new HashMap<>();
                        mLossDic.put("adnId", "2");
                        mLossDic.put("winPrice", StringToDecimalConverter.biddingFailurePrice(PlatformPrices.get(PlatformBindResult), PlatformPrices.get(Platform.MeiShuString + Platform.Render), slotObj, Platform.MeiShuString ,meiShuRenderReportParams));
                        if (openRenderLoadSucess.contains(Platform.MeiShuString)) {//失败原因
                            mLossDic.put("lossReason", 1);
                            AdManager.getInstance().getNativeAd().sendLossNotification(mLossDic);
                        } else {
                            mLossDic.put("lossReason", 10001);
                            AdManager.getInstance().getNativeAd().sendLossNotification(mLossDic);
                        }
                    }
                    // Backend reports need a successful MeiShu render load.
                    if (openRenderLoadSucess.contains(Platform.MeiShuString)) {
                        // This condition is the complement of the one in the AdGain method. If the
                        // key is already in bindFaileList, isGrmolCSJ is off, or MeiShu render was
                        // the local winner, it posts NINTH after an outside win or EIGHTH
                        // otherwise, and adds the key to bindFaileList. Otherwise it posts EIGHTH
                        // priced with the local winner.
                        if (bindFaileList.contains(Platform.MeiShuString + Platform.Render)  || !isGrmolCSJ || TextUtils.equals(PlatformBindResultLocal,Platform.MeiShuString + Platform.Render)){
                            meiShuRenderReportParams.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                            HashMap map = new HashMap();
                            map.putAll(meiShuRenderReportParams);
                            if (isGrmolCSJ) {
                                map.put("evalue", localSoucePrice);
                                map.put("adnWinCode", winType);
                            } else if (PlatformPrices.containsKey(PlatformBindResult)){
                                map.put("evalue", PlatformPrices.get(PlatformBindResult));
                            }
                            AdConfigLoader.postInitReport(map, context);
                            bindFaileList.add(Platform.MeiShuString + Platform.Render);
                        }else {
                            // The price comes from localPlatformPrices. That map has no render
                            // keys from the judge pass, so when a render key was the local winner
                            // nothing is posted.
                            if (localPlatformPrices.containsKey(PlatformBindResultLocal)) {
                                meiShuRenderReportParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                HashMap map = new HashMap();
                                map.putAll(meiShuRenderReportParams);
                                map.put("evalue", localPlatformPrices.get(PlatformBindResultLocal));
                                AdConfigLoader.postInitReport(map, context);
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
                    // With mfg "1", ecpm becomes the MeiShu native price run through
                    // extractDecimalFromString.
                    if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                        ecpm = StringToDecimalConverter.extractDecimalFromString(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd()));

                    }
                    // Runner-up price as in the AdGain method. The MeiShu win notice also carries
                    // expectCostPrice, the winner's own price from the map.
                    int JYEcpm = 0;
                    if (bindCallBack2.containsKey(MathUtils.secondvalue) && bindCallBack2.get(MathUtils.secondvalue) != null && PlatformPrices.get(bindCallBack2.get(MathUtils.secondvalue)) != null) {
                        JYEcpm = StringToDecimalConverter.getSucuressPrice(PlatformPrices.get(PlatformBindResult), PlatformPrices.get(bindCallBack2.get(MathUtils.secondvalue)), slotObj, Platform.MeiShuString);
                    } else {
                        JYEcpm = StringToDecimalConverter.getSucuressPrice(PlatformPrices.get(PlatformBindResult), 0, slotObj, Platform.MeiShuString);
                    }

                    Map<String, Object> winDic = new HashMap<>();
                    winDic.put("expectCostPrice", PlatformPrices.get(PlatformBindResult));
                    winDic.put("highestLossPrice", JYEcpm);
                    AdManager.getInstance().getNativeAd().sendWinNotification(winDic);
                } catch (Exception e) {

                }
                // The win is announced on feedListener, not outFeedListener.
                if (feedListener != null) {
                    feedListener.onAdLoaded();
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "judgeBindResult     美数 竞价成功");
                }
            }
        }

    }

    /**
     * 快手-自渲染
     */
    @Override
    public void judgeBindResultKuaishoRender(List<String> PricesList, HashMap<String, Integer> PlatformPrices, HashMap<Object, Object> bindCallBack2) {
        // Acts only when the KuaiSho render key is configured and the KuaiSho native ad exists.
        if (PricesList.contains(Platform.KuaiShoString + Platform.Render) && KuaiShoInitManager.getInstance().getNativeAd() != null) {
            if (!(Platform.KuaiShoString + Platform.Render).equals(PlatformBindResult)) {
                try {
                    // KuaiSho learns of a loss through reportAdExposureFailed. The
                    // AdExposureFailedReason carries the winning price from biddingFailurePrice
                    // plus fixed values: material type 7, adn name "other" and adn type 2. It is
                    // sent without checking openRenderLoadSucess, but only when the render price
                    // is in the map.
                    if (PlatformPrices.containsKey(Platform.KuaiShoString + Platform.Render)) {
                        AdExposureFailedReason failedReason = new AdExposureFailedReason();
                        failedReason.setWinEcpm(StringToDecimalConverter.biddingFailurePrice(PlatformPrices.get(PlatformBindResult), PlatformPrices.get(Platform.KuaiShoString + Platform.Render), slotObj, Platform.KuaiShoString ,kuaishoRenderReportParams));
                        failedReason.setAdnMaterialType(7);
                        failedReason.setAdnName("other");
                        failedReason.setAdnType(2);
                        KuaiShoInitManager.getInstance().getNativeAd().reportAdExposureFailed(2, failedReason);
                    }
                    // Backend reports follow the same complement condition as the MeiShu render
                    // method, keyed on the KuaiSho render entry.
                    if (openRenderLoadSucess.contains(Platform.KuaiShoString)) {
                        if (bindFaileList.contains(Platform.KuaiShoString + Platform.Render)  || !isGrmolCSJ || TextUtils.equals(PlatformBindResultLocal,Platform.KuaiShoString + Platform.Render)){
                            kuaishoRenderReportParams.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                            HashMap map = new HashMap();
                            map.putAll(kuaishoRenderReportParams);
                            if (isGrmolCSJ) {
                                map.put("evalue", localSoucePrice);
                                map.put("adnWinCode", winType);
                            } else if (PlatformPrices.containsKey(PlatformBindResult)) {
                                map.put("evalue", PlatformPrices.get(PlatformBindResult));
                            }
                            AdConfigLoader.postInitReport(map, context);
                            bindFaileList.add(Platform.KuaiShoString + Platform.Render);
                        }else{
                            // Reached only with isGrmolCSJ set, the key unreported and KuaiSho
                            // render not the local winner. The price is the local winner's entry
                            // in localPlatformPrices.
                            if (localPlatformPrices.containsKey(PlatformBindResultLocal)) {
                                kuaishoRenderReportParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                HashMap map = new HashMap();
                                map.putAll(kuaishoRenderReportParams);
                                map.put("evalue", localPlatformPrices.get(PlatformBindResultLocal));
                                AdConfigLoader.postInitReport(map, context);
                            }
                        }
                        if (Platform.isDebug) {
                            Log.e(TAG, "judgeBindResult     快手 竞价失败");
                        }
                    }
                } catch (Exception ignored) {

                }
            } else {
                try {
                    // With mfg "1", ecpm is refreshed from the native ad's getECPM().
                    if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                        ecpm = StringToDecimalConverter.extractDecimalFromString(KuaiShoInitManager.getInstance().getNativeAd().getECPM());
                    }
                    // KuaiSho takes its win through setBidEcpm, given the winner's own price and
                    // the second price. Example: 140 and 90, or 140 and 0 when no runner-up is
                    // priced.
                    int JYEcpm = 0;
                    if (bindCallBack2.containsKey(MathUtils.secondvalue) && bindCallBack2.get(MathUtils.secondvalue) != null && PlatformPrices.get(bindCallBack2.get(MathUtils.secondvalue)) != null) {
                        JYEcpm = StringToDecimalConverter.getSucuressPrice(PlatformPrices.get(PlatformBindResult), PlatformPrices.get(bindCallBack2.get(MathUtils.secondvalue)), slotObj, Platform.KuaiShoString);
                    } else {
                        JYEcpm = StringToDecimalConverter.getSucuressPrice(PlatformPrices.get(PlatformBindResult), 0, slotObj, Platform.KuaiShoString);
                    }

                    KuaiShoInitManager.getInstance().getNativeAd().setBidEcpm(PlatformPrices.get(PlatformBindResult), JYEcpm);
                } catch (Exception e) {

                }
                if (feedListener != null) {
                    feedListener.onAdLoaded();
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "judgeBindResult     快手 竞价成功");
                }
            }
        }
    }



    /**
     * 美数
     */
    @Override
    public void judgeBindResultMeiShu(List<String> PricesList, HashMap<String, Integer> PlatformPrices, HashMap<Object, Object> bindCallBack2) {
        // Standard MeiShu counterpart of the render method. Its loss and win notices go to
        // getFeedAd().
        if (PricesList.contains(Platform.MeiShuString) && AdManager.getInstance().getFeedAd() != null) {
            if (!Platform.MeiShuString.equals(PlatformBindResult)) {
                try {
                    // The notice needs MeiShu's price in the map. lossReason is 1 if MeiShu loaded
                    // in this bidding round and 10001 otherwise, and the notice is sent in both
                    // cases.
                    if (PlatformPrices.containsKey(Platform.MeiShuString)) {
                        Map<String, Object> mLossDic = new HashMap<>();
                        mLossDic.put("adnId", "2");
                        mLossDic.put("winPrice", StringToDecimalConverter.biddingFailurePrice(PlatformPrices.get(PlatformBindResult), PlatformPrices.get(Platform.MeiShuString), slotObj, Platform.MeiShuString ,meiShuReportParams));
                        if (bindhaveLoadSucess.contains(Platform.MeiShuString)) {//失败原因
                            mLossDic.put("lossReason", 1);
                        } else {
                            mLossDic.put("lossReason", 10001);
                        }
                        AdManager.getInstance().getFeedAd().sendLossNotification(mLossDic);
                    }
                    // The backend report choice mirrors the MeiShu render method, keyed on the
                    // standard MeiShu entry and gated by bindhaveLoadSucess.
                    if (bindhaveLoadSucess.contains(Platform.MeiShuString)){
                        if (bindFaileList.contains(Platform.MeiShuString) || !isGrmolCSJ || TextUtils.equals(PlatformBindResultLocal, Platform.MeiShuString)){
                            meiShuReportParams.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                            HashMap map = new HashMap();
                            map.putAll(meiShuReportParams);
                            if (isGrmolCSJ) {
                                map.put("evalue", localSoucePrice);
                                map.put("adnWinCode", winType);
                            } else if (PlatformPrices.containsKey(PlatformBindResult)) {
                                map.put("evalue", PlatformPrices.get(PlatformBindResult));
                            }
                            AdConfigLoader.postInitReport(map, context);
                            bindFaileList.add(Platform.MeiShuString);
                        }else {
                            if (localPlatformPrices.containsKey(PlatformBindResultLocal)) {
                                meiShuReportParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                HashMap map = new HashMap();
                                map.putAll(meiShuReportParams);
                                map.put("evalue", localPlatformPrices.get(PlatformBindResultLocal));
                                AdConfigLoader.postInitReport(map, context);
                            }
                        }
                    }
                    if (Platform.isDebug) {
                        Log.e(TAG, "美数   竞价失败 ");
                    }
                } catch (Exception e) {

                }
            } else {
                try {
                    // With mfg "1", ecpm is refreshed from the MeiShu feed price.
                    if (slotObj.getMfg().equals("1")) {
                        ecpm = StringToDecimalConverter.extractDecimalFromString(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getFeedAd()));
                    }
                    int JYEcpm = 0;
                    if (bindCallBack2.containsKey(MathUtils.secondvalue) && bindCallBack2.get(MathUtils.secondvalue) != null && PlatformPrices.get(bindCallBack2.get(MathUtils.secondvalue)) != null) {
                        JYEcpm = StringToDecimalConverter.getSucuressPrice(PlatformPrices.get(PlatformBindResult), PlatformPrices.get(bindCallBack2.get(MathUtils.secondvalue)), slotObj, Platform.MeiShuString);
                    } else {
                        JYEcpm = StringToDecimalConverter.getSucuressPrice(PlatformPrices.get(PlatformBindResult), 0, slotObj, Platform.MeiShuString);
                    }

                    // The win notice carries expectCostPrice and highestLossPrice, for example 120
                    // and 90.
                    Map<String, Object> winDic = new HashMap<>();
                    winDic.put("expectCostPrice", PlatformPrices.get(PlatformBindResult));
                    winDic.put("highestLossPrice", JYEcpm);
                    AdManager.getInstance().getFeedAd().sendWinNotification(winDic);
                } catch (Exception e) {
                }
                // As with the render method, the win is announced on feedListener.
                if (feedListener != null) {
                    feedListener.onAdLoaded();
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "美数   竞价成功 ");
                }
            }
        }

    }

    /**
     * 快手
     */
    @Override
    public void judgeBindResultKuaisho(List<String> PricesList, HashMap<String, Integer> PlatformPrices, HashMap<Object, Object> bindCallBack2) {
        // Standard KuaiSho counterpart of the render method, working on getFeedAd().
        if (PricesList.contains(Platform.KuaiShoString) && KuaiShoInitManager.getInstance().getFeedAd() != null) {
            if (!Platform.KuaiShoString.equals(PlatformBindResult)) {
                try {
                    // Loss notice as in the render method. It needs KuaiSho's price in the map, so
                    // after an outside win only the backend report goes out.
                    if (PlatformPrices.containsKey(Platform.KuaiShoString)) {
                        AdExposureFailedReason failedReason = new AdExposureFailedReason();
                        failedReason.setWinEcpm(StringToDecimalConverter.biddingFailurePrice(PlatformPrices.get(PlatformBindResult), PlatformPrices.get(Platform.KuaiShoString), slotObj, Platform.KuaiShoString ,kuaishoReportParams));
                        failedReason.setAdnMaterialType(7);
                        failedReason.setAdnName("other");
                        failedReason.setAdnType(2);
                        KuaiShoInitManager.getInstance().getFeedAd().reportAdExposureFailed(2, failedReason);
                    }

                    // Backend report choice uses the complement condition: already reported,
                    // non-CSJ pass, or KuaiSho the local winner gives the full report and
                    // bindFaileList entry.
                    if (bindhaveLoadSucess.contains(Platform.KuaiShoString)) {
                        if (bindFaileList.contains(Platform.KuaiShoString) ||!isGrmolCSJ || TextUtils.equals(PlatformBindResultLocal,Platform.KuaiShoString)){
                            kuaishoReportParams.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                            HashMap map = new HashMap();
                            map.putAll(kuaishoReportParams);
                            if (isGrmolCSJ) {
                                map.put("evalue", localSoucePrice);
                                map.put("adnWinCode", winType);
                            } else if (PlatformPrices.containsKey(PlatformBindResult)) {
                                map.put("evalue", PlatformPrices.get(PlatformBindResult));
                            }
                            AdConfigLoader.postInitReport(map, context);
                            bindFaileList.add(Platform.KuaiShoString);
                        }else{
                            if (localPlatformPrices.containsKey(PlatformBindResultLocal)){
                                kuaishoReportParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                HashMap map = new HashMap();
                                map.putAll(kuaishoReportParams);
                                map.put("evalue", localPlatformPrices.get(PlatformBindResultLocal));
                                AdConfigLoader.postInitReport(map, context);
                            }

                        }
                    }
                    if (Platform.isDebug) {
                        Log.e(TAG, "快手   竞价失败 ");
                    }
                } catch (Exception e) {

                }
            } else {
                try {
                    if (slotObj.getMfg().equals("1")) {
                        ecpm = StringToDecimalConverter.extractDecimalFromString(KuaiShoInitManager.getInstance().getFeedAd().getECPM());
                    }
                    int JYEcpm = 0;
                    if (bindCallBack2.containsKey(MathUtils.secondvalue) && bindCallBack2.get(MathUtils.secondvalue) != null && PlatformPrices.get(bindCallBack2.get(MathUtils.secondvalue)) != null) {
                        JYEcpm = StringToDecimalConverter.getSucuressPrice(PlatformPrices.get(PlatformBindResult), PlatformPrices.get(bindCallBack2.get(MathUtils.secondvalue)), slotObj, Platform.KuaiShoString);
                    } else {
                        JYEcpm = StringToDecimalConverter.getSucuressPrice(PlatformPrices.get(PlatformBindResult), 0, slotObj, Platform.KuaiShoString);
                    }


                    // setBidEcpm receives the winner's map price and the second price computed
                    // just above.
                    KuaiShoInitManager.getInstance().getFeedAd().setBidEcpm(PlatformPrices.get(PlatformBindResult), JYEcpm);
                } catch (Exception e) {

                }
                if (feedListener != null) {
                    feedListener.onAdLoaded();
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "快手   竞价成功 ");
                }
            }
        }
    }

    /**
     * Lite
     */
    public void judgeBindResultLite(List<String> PricesList, HashMap<String, Integer> PlatformPrices, HashMap<Object, Object> bindCallBack2) {
        // Lite has no SDK loss or win notice here. It posts only backend reports and, when it
        // wins, sets ecpm and announces on feedListener.
        if (PricesList.contains(Platform.Lite) && AdLoaderManager.getInstance().getDrawAd() != null) {
            if (!Platform.Lite.equals(PlatformBindResult)) {
                try {
                    if (bindhaveLoadSucess.contains(Platform.Lite)) {
                        // Same complement condition as the MeiShu and KuaiSho methods, keyed on
                        // Platform.Lite.
                        if (bindFaileList.contains(Platform.Lite)  || !isGrmolCSJ || TextUtils.equals(PlatformBindResultLocal,Platform.Lite)){
                            liteReportParams.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                            HashMap map = new HashMap();
                            map.putAll(liteReportParams);
                            if (isGrmolCSJ) {
                                // Here the outside price is cast to int before getStringEcpm
                                // formats it, so 52.9 is sent as 52. The MeiShu and KuaiSho
                                // methods send localSoucePrice unchanged.
                                map.put("evalue", ParameterUtils.getStringEcpm((int) localSoucePrice));
                                map.put("adnWinCode", winType);
                            } else if (PlatformPrices.containsKey(PlatformBindResult)) {
                                map.put("evalue", PlatformPrices.get(PlatformBindResult));
                            }
                            AdConfigLoader.postInitReport(map, context);
                            bindFaileList.add(Platform.Lite);
                        }else {
                            if (localPlatformPrices.containsKey(PlatformBindResultLocal)) {
                                liteReportParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                HashMap map = new HashMap();
                                map.putAll(liteReportParams);
                                map.put("evalue", localPlatformPrices.get(PlatformBindResultLocal));
                                AdConfigLoader.postInitReport(map, context);
                            }
                        }
                        if (Platform.isDebug) {
                            Log.e(TAG, "menta   竞价失败");
                        }
                    }
                } catch (Exception e) {

                }
            } else {
                // Lite's ecpm is the integer part of the draw ad's price as a string, so 88.6
                // becomes "88". Unlike the other methods, no second price is computed.
                if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                    ecpm = "" + (int) AdLoaderManager.getInstance().getDrawAd().getEcpm();
                }
                if (feedListener != null) {
                    feedListener.onAdLoaded();
                }
            }
        }
    }

    /**
     * 麦麦
     */
    @Override
    public void judgeBindResultMaiMai(List<String> PricesList, HashMap<String, Integer> PlatformPrices, HashMap<Object, Object> bindCallBack2) {
        // Guarded by the MaiMai express ad. Losses go only to the backend; no loss notice is sent
        // to the MaiMai SDK.
        if (PricesList.contains(Platform.MaiMai) && WangmaiAdManager.getInstance().getNativeExpress() != null) {
            if (!Platform.MaiMai.equals(PlatformBindResult)) {//失败
                try {
                    if (bindhaveLoadSucess.contains(Platform.MaiMai)) {
                        // Same complement condition as the MeiShu method, keyed on
                        // Platform.MaiMai.
                        if (bindFaileList.contains(Platform.MaiMai) || !isGrmolCSJ || TextUtils.equals(PlatformBindResultLocal,Platform.MaiMai)){
                            maiMaiReportParams.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                            HashMap map = new HashMap();
                            map.putAll(maiMaiReportParams);
                            if (isGrmolCSJ) {
                                map.put("evalue", localSoucePrice);
                                map.put("adnWinCode", winType);
                            } else if (PlatformPrices.containsKey(PlatformBindResult)){
                                map.put("evalue", PlatformPrices.get(PlatformBindResult));
                            }
                            AdConfigLoader.postInitReport(map, context);
                            bindFaileList.add(Platform.MaiMai);
                        }else {
                            if (localPlatformPrices.containsKey(PlatformBindResultLocal)) {
                                maiMaiReportParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                HashMap map = new HashMap();
                                map.putAll(maiMaiReportParams);
                                map.put("evalue", localPlatformPrices.get(PlatformBindResultLocal));
                                AdConfigLoader.postInitReport(map, context);
                            }
                        }
                        if (Platform.isDebug) {
                            Log.e(TAG, "MaiMai   竞价失败");
                        }
                    }
                } catch (Exception e) {

                }
            } else {
                // With mfg "1", ecpm comes from the express ad's getECPM().
                if (slotObj.getMfg().equals("1")) {
                    ecpm = StringToDecimalConverter.extractDecimalFromString(WangmaiAdManager.getInstance().getNativeExpress().getECPM());
                }

                // The MaiMai win notice, sent with an empty Bundle, goes out only when
                // feedListener is set.
                if (feedListener != null) {
                    feedListener.onAdLoaded();
                    Bundle biddingResult = new Bundle();
                    WangmaiAdManager.getInstance().getNativeExpress().sendWinNotificationWithInfo(biddingResult);
                }
            }
        }

    }

    /**
     * 麦麦-自渲染
     */
    @Override
    public void judgeBindResultMaiMaiRender(List<String> PricesList, HashMap<String, Integer> PlatformPrices, HashMap<Object, Object> bindCallBack2) {
        // Render counterpart of the MaiMai method, guarded by the native pot object and
        // openRenderLoadSucess.
        if (PricesList.contains(Platform.MaiMai + Platform.Render) && WangmaiAdManager.getInstance().getNativePot() != null) {
            if (!(Platform.MaiMai + Platform.Render).equals(PlatformBindResult)) {
                try {
                    if (openRenderLoadSucess.contains(Platform.MaiMai)) {
                        if (bindFaileList.contains(Platform.MaiMai + Platform.Render) || !isGrmolCSJ || TextUtils.equals(PlatformBindResultLocal,Platform.MaiMai + Platform.Render)){
                            maiMaiRenderReportParams.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                            HashMap map = new HashMap();
                            map.putAll(maiMaiRenderReportParams);
                            if (isGrmolCSJ) {
                                // The outside price is cast to int before getStringEcpm, as in the
                                // Lite method.
                                map.put("evalue", ParameterUtils.getStringEcpm((int) localSoucePrice));
                                map.put("adnWinCode", winType);
                            } else if (PlatformPrices.containsKey(PlatformBindResult)) {
                                map.put("evalue", PlatformPrices.get(PlatformBindResult));
                            }
                            AdConfigLoader.postInitReport(map, context);
                            bindFaileList.add(Platform.MaiMai + Platform.Render);
                        }else {
                            if (localPlatformPrices.containsKey(PlatformBindResultLocal)) {
                                maiMaiRenderReportParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                HashMap map = new HashMap();
                                map.putAll(maiMaiRenderReportParams);
                                map.put("evalue", localPlatformPrices.get(PlatformBindResultLocal));
                                AdConfigLoader.postInitReport(map, context);
                            }
                        }
                        if (Platform.isDebug) {
                            Log.e(TAG, "maimai   竞价失败");
                        }
                    }
                } catch (Exception e) {

                }
            } else {
                try {
                    // With mfg "1", ecpm comes from the native pot's getECPM().
                    if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                        ecpm = StringToDecimalConverter.extractDecimalFromString(WangmaiAdManager.getInstance().getNativePot().getECPM());
                    }
                } catch (Exception e) {

                }
                // The render win notice also needs feedListener, and it carries an empty Bundle.
                if (feedListener != null) {
                    feedListener.onAdLoaded();
                    Bundle biddingResult = new Bundle();
                    WangmaiAdManager.getInstance().getNativePot().sendWinNotificationWithInfo(biddingResult);
                }
            }
        }

    }


    /**
     * Report map for the standard KuaiSho load, rebuilt by each loadKuaisho call.
     */
    public HashMap kuaishoParams;
    public HashMap platformParams, biddingParams, sourceParams;

    @Override
    public void judgeBindResultOctopus(List<String> nativeBinds, HashMap<String, Integer> bindResultBidPriceHashMap, HashMap<Object, Object> localLitePrice) {
        // The parameters are bindId, bidPriceMap and topTwoKeys. The method acts only when Octopus
        // is configured and its ad response exists.
        if (nativeBinds.contains(Platform.OctopusCodeStrng)) {
            // 章鱼
            if (OctopusAdManager.getInstance().getNativeAdResponse() != null) {
                if (!Platform.OctopusCodeStrng.equals(PlatformBindResult)) {
                    try {
                        // Octopus gets sendLossNotice with the failure price and "OTHER". The code
                        // is "1002" if Octopus loaded in this round and "1005" otherwise. Either
                        // way the notice needs Octopus's price in the map.
                        if (bindResultBidPriceHashMap.containsKey(Platform.OctopusCodeStrng)) {
                            if (bindhaveLoadSucess.contains(Platform.OctopusCodeStrng)) {
                                OctopusAdManager.getInstance().getNativeAd().sendLossNotice(StringToDecimalConverter.biddingFailurePrice(bindResultBidPriceHashMap.get(PlatformBindResult), bindResultBidPriceHashMap.get(Platform.OctopusCodeStrng), slotObj, Platform.OctopusCodeStrng, exposureParams), "1002", "OTHER");

                            } else {
                                OctopusAdManager.getInstance().getNativeAd().sendLossNotice(StringToDecimalConverter.biddingFailurePrice(bindResultBidPriceHashMap.get(PlatformBindResult), bindResultBidPriceHashMap.get(Platform.OctopusCodeStrng), slotObj, Platform.OctopusCodeStrng, exposureParams), "1005", "OTHER");
                            }
                        }
                        // Backend report choice in the AdGain form. EIGHTH is priced with the
                        // local winner when isGrmolCSJ is set, Octopus is unreported and it did
                        // not win locally. Otherwise NINTH or EIGHTH is posted and Octopus joins
                        // bindFaileList.
                        if (bindhaveLoadSucess.contains(Platform.OctopusCodeStrng)) {
                            if (!bindFaileList.contains(Platform.OctopusCodeStrng) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.OctopusCodeStrng)) {
                                if (localPriceMap.containsKey(PlatformBindResultLocal)) {
                                    exposureParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                    HashMap map = new HashMap();
                                    map.putAll(exposureParams);
                                    map.put("evalue", localPriceMap.get(PlatformBindResultLocal));
                                    AdConfigLoader.postInitReport(map, context);
                                }
                            } else {

                                exposureParams.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                                HashMap map = new HashMap();
                                map.putAll(exposureParams);
                                if (isGrmolCSJ) {
                                    map.put("evalue", localSoucePrice);
                                    map.put("adnWinCode", winType);
                                } else {
                                    if (bindResultBidPriceHashMap.containsKey(PlatformBindResult))
                                        map.put("evalue", bindResultBidPriceHashMap.get(PlatformBindResult));
                                }
                                AdConfigLoader.postInitReport(map, context);
                                bindFaileList.add(Platform.OctopusCodeStrng);
                            }
                        }
                        if (Platform.isDebug)
                            Log.e(TAG, "章鱼   竞价失败 ");
                    } catch (Exception e) {

                    }
                } else {
                    try {
                        // With mfg "1", ecpm comes from the Octopus native ad's getPrice().
                        if (slotObj.getMfg().equals("1")) {
                            ecpm = StringToDecimalConverter.extractDecimalFromString(OctopusAdManager.getInstance().getNativeAd().getPrice());

                        }
                        // Second price as in the other methods, for example 120 and 90 giving the
                        // value sent through sendWinNotice. The win is then announced on
                        // outFeedListener.
                        int bidby1 = localLitePrice.containsKey(MathUtils.secondvalue) && localLitePrice.get(MathUtils.secondvalue) != null && bindResultBidPriceHashMap.get(localLitePrice.get(MathUtils.secondvalue)) != null ?

                                StringToDecimalConverter.getSucuressPrice(bindResultBidPriceHashMap.get(PlatformBindResult), bindResultBidPriceHashMap.get(localLitePrice.get(MathUtils.secondvalue)), slotObj, Platform.OctopusCodeStrng)

                                :
                                StringToDecimalConverter.getSucuressPrice(bindResultBidPriceHashMap.get(PlatformBindResult), 0, slotObj, Platform.OctopusCodeStrng);

                        OctopusAdManager.getInstance().getNativeAd().sendWinNotice(bidby1);
                    } catch (Exception e) {

                    }
                    if (null != this.outFeedListener)
                        this.outFeedListener.onAdLoaded();
                    if (Platform.isDebug)
                        Log.e(TAG, "章鱼   竞价成功 ");

                }
            }
        }

    }

    @Override
    public void judgeBindResultMenta(List<String> nativeBinds, HashMap<String, Integer> bindResultBidPriceHashMap, HashMap<Object, Object> localLitePrice) {
        // A configured Menta with no feed ad ends the method at once.
        if (nativeBinds.contains(Platform.Menta)) {

            if (VlionAdManager.getInstance().feedAd() == null)
                return;
            // bidby stays 0 unless getSucuressPrice succeeds.
            int bidby = 0;
            if (Platform.Menta.equals(PlatformBindResult)) {
                // 告知赢了
                try {
                    if (null != slotObj && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                        // The Menta ecpm is ecpmValue as a string, so 35.8 gives "35.8", not the
                        // truncated bid value.
                        ecpm = String.valueOf(ecpmValue);
                    }
                    try {
                        // Second price as in the other methods. If computing or sending it throws,
                        // the catch sends notifyWinPrice with 0.0 instead, so Menta still gets a
                        // win notice. No loaded callback is called on this path.
                        bidby = localLitePrice.containsKey(MathUtils.secondvalue) && localLitePrice.get(MathUtils.secondvalue) != null && bindResultBidPriceHashMap.get(localLitePrice.get(MathUtils.secondvalue)) != null ?

                                StringToDecimalConverter.getSucuressPrice(bindResultBidPriceHashMap.get(PlatformBindResult), bindResultBidPriceHashMap.get(localLitePrice.get(MathUtils.secondvalue)), slotObj, Platform.Menta)

                                :
                                StringToDecimalConverter.getSucuressPrice(bindResultBidPriceHashMap.get(PlatformBindResult), 0, slotObj, Platform.Menta);
                        VlionAdManager.getInstance().feedAd().notifyWinPrice(bidby, VlionBidderSource.OtherReason);
                    } catch (Exception e) {
                        VlionAdManager.getInstance().feedAd().notifyWinPrice(0.0, VlionBidderSource.OtherReason);
                    }

                } catch (Exception e) {

                }
            } else {
                // 告知竞价失败
                try {
                    // Loss handling needs a successful Menta load. notifyWinPriceFailure gets the
                    // failure price with OtherReason and BidFailure.
                    if (bindhaveLoadSucess.contains(Platform.Menta)) {
                        if (bindResultBidPriceHashMap.containsKey(Platform.Menta)) {
                            try {
                                VlionAdManager.getInstance().feedAd().notifyWinPriceFailure(StringToDecimalConverter.biddingFailurePrice(bindResultBidPriceHashMap.get(PlatformBindResult), bindResultBidPriceHashMap.get(Platform.Menta), slotObj, Platform.Menta, mentaParams), VlionBidderSource.OtherReason, VlionLossReason.BidFailure);
                            } catch (Exception e) {

                            }

                        }
                        // Same branch choice as the AdGain method. The NINTH report casts the
                        // outside price to int before getStringEcpm.
                        if (!bindFaileList.contains(Platform.Menta) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.Menta)) {
                            if (localPriceMap.containsKey(PlatformBindResultLocal)) {
                                mentaParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                HashMap map = new HashMap();
                                map.putAll(mentaParams);
                                map.put("evalue", localPriceMap.get(PlatformBindResultLocal));
                                AdConfigLoader.postInitReport(map, context);
                            }
                        } else {
                            mentaParams.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                            HashMap map = new HashMap();
                            map.putAll(mentaParams);
                            if (isGrmolCSJ) {
                                map.put("evalue", ParameterUtils.getStringEcpm((int) localSoucePrice));
                                map.put("adnWinCode", winType);
                            } else {
                                if (bindResultBidPriceHashMap.containsKey(PlatformBindResult))
                                    map.put("evalue", bindResultBidPriceHashMap.get(PlatformBindResult));
                            }
                            AdConfigLoader.postInitReport(map, context);
                            bindFaileList.add(Platform.Menta);
                        }
                        if (Platform.isDebug)
                            Log.e(TAG, "menta " + "  竞价失败");
                    }
                } catch (Exception e) {

                }

            }

        }

    }

    @Override
    public void loadAdGain(AdConfigResult.Binding binding, AdConfigResult adConfigResult, Context context, AdAllConfig adConfig) {
        // Builds a fresh adGainParams for this load from hashMapLog plus upstreamCode,
        // upstreamAdCode and upstreamType. The callbacks set comportment in it before each post.
        this.adGainParams = new HashMap();
        adGainParams.putAll(hashMapLog);
        adGainParams.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfigResult, Platform.AdGain));
        adGainParams.put("upstreamAdCode", binding.getKey());
        adGainParams.put("upstreamType", Platform.AdGain);
        // One callback object covers the whole AdGain feed lifecycle. It captures adConfig,
        // context and adConfigResult to re-enter judgeBind or Normal later.
        AdEventCallback eventlistener = new AdEventCallback() {
            @Override
            public void onRequest() {
                // The request report posts adGainParams itself, not a copy.
                adGainParams.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(adGainParams, context);
                if (Platform.isDebug)
                    Log.e(TAG, "mapAdgain   onRequest ");
            }

            @Override
            public void onAdLoad(List<NativeAdData> list) {
                // Load success posts a FOURTH-mode report priced from the feed ad.
                adGainParams.put("comportment", AdConfigLoader.MODE_FOURTH);
                HashMap map = new HashMap();
                map.putAll(adGainParams);
                map.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getFeedAd().getPrice()));
                AdConfigLoader.postInitReport(map, context);
                // In bidding mode AdGain is marked loaded and judgeBind(0) runs again, even when
                // AdGain was already marked. In any other strategy AdGain wins at once and the
                // caller is told it has loaded.
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {

                    if (!bindhaveLoadSucess.contains(Platform.AdGain))
                        bindhaveLoadSucess.add(Platform.AdGain);
                    judgeBind(0, adConfig, context);
                } else {
                    // A direct win sets PlatformBindResult without bidPriceMap, so no win or loss
                    // notices are sent on this path.
                    PlatformBindResult = Platform.AdGain;
                    if (slotObj.getMfg().equals("1")) {
                        ecpm = StringToDecimalConverter.extractDecimalFromString(AdGainManager.getInstance().getFeedAd().getPrice());
                    }
                    if (null != outFeedListener)
                        outFeedListener.onAdLoaded();
                }

                if (Platform.isDebug)
                    Log.e(TAG, "dirichlet   onLoadedSuccess");
            }

            @Override
            public void onError(int adError, String error) {
                // Only errors whose code equals Platform.getAdError count as load failures. They
                // post FIFTH with code and message, then mark AdGain in bindhaveLoadError and
                // re-run judgeBind once, or fall to Normal outside bidding. Any other code goes
                // straight to the caller.
                if (adError == Platform.getAdError) {
                    adGainParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                    // errorCode and errorMsg are written into adGainParams itself, so they stay in
                    // every later AdGain report built from this map.
                    adGainParams.put("errorCode", adError);
                    adGainParams.put("errorMsg", error);
                    AdConfigLoader.postInitReport(adGainParams, context);
                    if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                        // The contains check makes judgeBind run only on the first recorded
                        // failure.
                        if (!bindhaveLoadError.contains(Platform.AdGain)) {
                            bindhaveLoadError.add(Platform.AdGain);
                            judgeBind(0, adConfig, context);
                        }
                    } else {
                        Normal(slotObj, adConfigResult, context, adConfig);
                    }
                    if (Platform.isDebug)
                        Log.e(TAG, "mapAdgain   onLoadFail ");
                } else {
                    if (null != outFeedListener) {
                        outFeedListener.onError(adError, error);
                    }
                    if (Platform.isDebug)
                        Log.e(TAG, "dirichlet   onRenderError ");
                }
            }

            @Override
            public void onAdExposed() {
                // The first exposure of any loader sets exposureReported, so this report and
                // onAdShown fire once per load.
                if (!exposureReported) {
                    adGainParams.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap map = new HashMap();
                    map.putAll(adGainParams);
                    map.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getFeedAd().getPrice()));
                    AdConfigLoader.postInitReport(map, context);
                    if (Platform.isDebug)
                        Log.e(TAG, "mapAdgain   onAdExposure");
                    exposureReported = true;
                    if (null != outFeedListener)
                        outFeedListener.onAdShown();
                }
            }

            @Override
            public void onAdClicked() {

                // Clicks are not de-duplicated. Each one reaches the caller and posts a THIRD-mode
                // report priced from the feed ad.
                if (null != outFeedListener)
                    outFeedListener.onAdClicked();
                adGainParams.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap map = new HashMap();
                map.putAll(adGainParams);
                map.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getFeedAd().getPrice()));
                AdConfigLoader.postInitReport(map, context);
                if (Platform.isDebug)
                    Log.e(TAG, "mapAdgain   onAdExposure");
            }


            @Override
            public void onVideoLoad() {


            }

            @Override
            public void onVideoCompleted() {


                // The SIXTH-mode report goes out for the first completion only, guarded by the
                // shared videoCompleted flag.
                if (!videoCompleted) {
                    adGainParams.put("comportment", AdConfigLoader.MODE_SIXTH);
                    HashMap map = new HashMap();
                    map.putAll(adGainParams);
                    map.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getFeedAd().getPrice()));
                    AdConfigLoader.postInitReport(map, context);
                    if (Platform.isDebug)
                        Log.e(TAG, "mapAdgain   onAdExposure");
                    videoCompleted = true;

                }
            }

            @Override
            public void onAdError(AdError adError) {

                // A show-time error while PlatformBindResult is still "0" is handled like a load
                // failure. After AdGain has won it goes to the caller. If another platform won it
                // is dropped.
                if (TextUtils.equals(PlatformBindResult, "0")) {
                    adGainParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                    adGainParams.put("errorCode", adError.getErrorCode());
                    adGainParams.put("errorMsg", adError.getMessage());
                    AdConfigLoader.postInitReport(adGainParams, context);
                    if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                        if (!bindhaveLoadError.contains(Platform.AdGain)) {
                            bindhaveLoadError.add(Platform.AdGain);
                            judgeBind(0, adConfig, context);
                        }
                    } else {
                        Normal(slotObj, adConfigResult, context, adConfig);
                    }
                    if (Platform.isDebug)
                        Log.e(TAG, "mapAdgain   onLoadFail ");
                } else {
                    if (TextUtils.equals(PlatformBindResult, Platform.AdGain)) {
                        if (null != outFeedListener) {
                            outFeedListener.onError(adError.getErrorCode(), adError.getMessage());
                        }
                    }
                }

            }

            @Override
            public void onAdRenderFail(AdError adError) {

            }

        };
        // Starts the load. Everything above runs later from the SDK.
        AdGainManager.getInstance().loadFeedAd(context, adConfig, eventlistener);
    }

    @Override
    public void loadAdGainOpenRender(AdConfigResult.Binding binding, AdConfigResult adconfigResult, Context context, AdAllConfig adConfig) {

        // Builds bindResultParams with selfRender 1, so the reports of this load carry that marker
        // on top of the AdGain upstream fields.
        bindResultParams = new HashMap();
        bindResultParams.putAll(hashMapLog);
        bindResultParams.put("upstreamCode", ParameterUtils.getUpstreamCode(adconfigResult, Platform.AdGain));
        bindResultParams.put("upstreamAdCode", binding.getKey());
        bindResultParams.put("upstreamType", Platform.AdGain);
        bindResultParams.put("selfRender", 1);
        AdGainManager.getInstance().loadOpenRenderAd(Platform.adTypFeed, context, adConfig, new AdGainSplashListener() {
            @Override
            public void onRequest() {
                if (Platform.isDebug)
                    Log.e(TAG, "AdGain    initFeedSplash  onRequest");
                bindResultParams.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(bindResultParams, context);
            }

            @Override
            public void onError(int adError, String error) {
                // This error path is forwarded to the caller without a report.
                if (null != outFeedListener)
                    outFeedListener.onError(adError, error);
            }

            @Override
            public void onSplashAdLoadFail(AdError adError) {
                // A load failure always posts FIFTH. It marks openRenderhaveLoadError and re-runs
                // judgeBind only while no winner has been chosen, and only on the first failure.
                bindResultParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                bindResultParams.put("errorCode", adError.getErrorCode());
                bindResultParams.put("errorMsg", adError.getMessage());
                AdConfigLoader.postInitReport(bindResultParams, context);
                if (TextUtils.equals(PlatformBindResult, "0")) {
                    if (!openRenderhaveLoadError.contains(Platform.AdGain)) {
                        openRenderhaveLoadError.add(Platform.AdGain);
                        judgeBind(0, adConfig, context);
                    }
                    if (Platform.isDebug)
                        Log.e(TAG, "onLoadFail      adError=    " + adError.getErrorCode() + "    " + adError.getMessage() + "");
                }

            }

            @Override
            public void onAdLoadSuccess() {
                // The FOURTH report needs the open render ad object. The success mark and
                // judgeBind still run without it.
                if (null != AdGainManager.getInstance().getOpenRenderAd()) {
                    bindResultParams.put("comportment", AdConfigLoader.MODE_FOURTH);
                    HashMap map = new HashMap();
                    map.putAll(bindResultParams);
                    map.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getOpenRenderAd().getPrice()));
                    AdConfigLoader.postInitReport(map, context);
                }
                // judgeBind runs only on the first success for AdGain render.
                if (!openRenderLoadSucess.contains(Platform.AdGain)) {
                    openRenderLoadSucess.add(Platform.AdGain);
                    judgeBind(0, adConfig, context);
                }


            }

            @Override
            public void onSplashAdShow() {
                // The exposure report and onAdShown share exposureReported with every other
                // loader, so once any platform has reported an exposure this one does not.
                if (!exposureReported) {
                    if (Platform.isDebug)
                        Log.e(TAG, "adx   onAdExposure");
                    bindResultParams.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap map = new HashMap();
                    map.putAll(bindResultParams);
                    map.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getOpenRenderAd().getPrice()));
                    AdConfigLoader.postInitReport(map, context);
                    exposureReported = true;
                    if (null != outFeedListener)
                        outFeedListener.onAdShown();

                }


            }

            @Override
            public void onSplashAdClick() {
                if (Platform.isDebug)
                    Log.e(TAG, "adx   onAdExposure");
                // Clicks post THIRD every time, priced from the open render ad.
                bindResultParams.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap map = new HashMap();
                map.putAll(bindResultParams);
                map.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getOpenRenderAd().getPrice()));
                AdConfigLoader.postInitReport(map, context);

                if (null != outFeedListener)
                    outFeedListener.onAdClicked();
            }

            @Override
            public void onSplashAdClose(boolean b) {
                if (Platform.isDebug)
                    Log.e(TAG, "adx   onAdExposure");
                // closeReported makes the caller's onAdClosed and the THIRTEENTH report fire once.
                // The report sits in its own try, so a missing ad object skips only the report.
                if (!closeReported) {
                    closeReported = true;
                    if (null != outFeedListener)
                        outFeedListener.onAdClosed();
                    try {
                        bindResultParams.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap map = new HashMap();
                        map.putAll(bindResultParams);
                        map.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getOpenRenderAd().getPrice()));
                        AdConfigLoader.postInitReport(map, context);
                    } catch (Exception e) {

                    }
                }


            }

            @Override
            public void onVideoCompleted() {
                if (!videoCompleted) {
                    if (Platform.isDebug)
                        Log.e(TAG, "adx   onAdExposure");
                    // The video report is priced from the open render ad and posted once per load.
                    bindResultParams.put("comportment", AdConfigLoader.MODE_SIXTH);
                    HashMap map = new HashMap();
                    map.putAll(bindResultParams);
                    map.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getOpenRenderAd().getPrice()));
                    AdConfigLoader.postInitReport(map, context);
                    videoCompleted = true;

                }


            }
        });
    }




    @Override
    public void loadKuaisho(AdConfigResult.Binding item, AdConfigResult adConfigResult, Context context, AdAllConfig config) {
        // kuaishoParams and kuaishoReportParams become one object, so the judge method's writes
        // and the callbacks' writes meet in the same map.
        kuaishoParams = new HashMap();
        kuaishoReportParams = kuaishoParams;
        kuaishoParams.putAll(hashMapLog);
        kuaishoParams.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfigResult, Platform.KuaiShoString));
        kuaishoParams.put("upstreamAdCode", item.getKey());
        kuaishoParams.put("upstreamType", Platform.KuaiShoString);
        KuaiShoInitManager.getInstance().loadFeedAd(context, config, new FeedAdListener() {
            @Override
            public void onRequest() {
                // The request report posts kuaishoParams itself.
                kuaishoParams.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(kuaishoParams, context);
                if (Platform.isDebug)
                    Log.e(TAG, "快手   onNativeExpressAdLoad ");
            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> kusho) {
                // Load success posts FOURTH priced from the feed ad. In bidding mode judgeBind(0)
                // runs on every success; otherwise KuaiSho wins directly.
                kuaishoParams.put("comportment", AdConfigLoader.MODE_FOURTH);
                HashMap map = new HashMap();
                map.putAll(kuaishoParams);
                map.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getFeedAd().getECPM()));
                AdConfigLoader.postInitReport(map, context);
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadSucess.contains(Platform.KuaiShoString)) {
                        bindhaveLoadSucess.add(Platform.KuaiShoString);
                    }
                    judgeBind(0, config, context);
                } else {
                    // A direct win sets PlatformBindResult, refreshes ecpm when mfg is "1" and
                    // calls onAdLoaded, with no SDK notices.
                    PlatformBindResult = Platform.KuaiShoString;
                    if (slotObj.getMfg().equals("1")) {
                        ecpm = StringToDecimalConverter.extractDecimalFromString(KuaiShoInitManager.getInstance().getFeedAd().getECPM());
                    }
                    if (outFeedListener != null) {
                        outFeedListener.onAdLoaded();
                    }
                }
                if (Platform.isDebug)
                    Log.e(TAG, "快手   onFeedAdLoad ");
            }

            @Override
            public void onAdRenderSuccess(View view) {
            }

            @Override
            public void onAdRenderFailed(int code, String msg) {
                // A render failure goes to the caller only, and nothing is reported.
                if (outFeedListener != null) {
                    outFeedListener.onError(code, msg);
                }
                if (Platform.isDebug)
                    Log.e(TAG, "快手   onAdRenderFailed ");
            }

            @Override
            public void onAdShow() {
                if (!exposureReported) {
                    // Exposure posts kuaishoParams itself rather than a copy, and without an
                    // evalue.
                    kuaishoParams.put("comportment", AdConfigLoader.MODE_FIRST);
                    AdConfigLoader.postInitReport(kuaishoParams, context);
                    exposureReported = true;
                    if (outFeedListener != null) {
                        outFeedListener.onAdShown();
                    }
                    if (Platform.isDebug)
                        Log.e(TAG, "快手   onAdShow ");
                }
            }

            @Override
            public void onAdClicked() {
                if (outFeedListener != null) {
                    outFeedListener.onAdClicked();
                }
                // Clicks post kuaishoParams directly, every time.
                kuaishoParams.put("comportment", AdConfigLoader.MODE_THIRD);
                AdConfigLoader.postInitReport(kuaishoParams, context);
                if (Platform.isDebug)
                    Log.e(TAG, "快手   onAdClicked ");
            }

            @Override
            public void onDislikeClicked() {
                if (Platform.isDebug)
                    Log.e(TAG, "快手   onDislikeClicked ");
                // The dislike callback is this loader's close signal, gated by closeReported.
                if (!closeReported) {
                    closeReported = true;
                    if (outFeedListener != null) {
                        outFeedListener.onAdClosed();
                    }
                    try {
                        kuaishoParams.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        AdConfigLoader.postInitReport(kuaishoParams, context);
                    } catch (Exception e) {
                    }
                }

            }

            @Override
            public void onLoadError(int code, String msg) {
                // onLoadError forwards to the caller without a report or any bidding mark.
                if (outFeedListener != null) {
                    outFeedListener.onError(code, msg);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Reads PlatformBindResult through the static getter. "0" makes this a load
                // failure, handled as in the AdGain loader. A KuaiSho win forwards the error to
                // the caller, and any other winner drops it.
                if (TextUtils.equals(getPlatformBindResult(FeedAdManager.this), "0")) {
                    kuaishoParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                    // errorCode and errorMsg are put straight into kuaishoParams, so they remain
                    // in the KuaiSho reports that follow.
                    kuaishoParams.put("errorCode", code);
                    kuaishoParams.put("errorMsg", msg);
                    AdConfigLoader.postInitReport(kuaishoParams, context);
                    if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                        if (!bindhaveLoadError.contains(Platform.KuaiShoString)) {
                            bindhaveLoadError.add(Platform.KuaiShoString);
                            judgeBind(0, config, context);
                        }
                    } else {
                        Normal(slotObj, adConfigResult, context, config);
                    }

                    if (Platform.isDebug)
                        Log.e(TAG, "快手   onError " + msg);
                } else if (TextUtils.equals(PlatformBindResult, Platform.KuaiShoString)) {
                    if (outFeedListener != null) {
                        outFeedListener.onError(code, msg);
                    }
                }
            }

        });
    }

    @Override
    public void loadKuaishoOpenRender(AdConfigResult.Binding item, AdConfigResult adConfigResult, Context context, AdAllConfig config) {
        // Builds kuaishoRenderParams with selfRender 1 and aliases it as kuaishoRenderReportParams
        // for the render judge method.
        kuaishoRenderParams = new HashMap();
        kuaishoRenderReportParams = kuaishoRenderParams;
        kuaishoRenderParams.putAll(hashMapLog);
        kuaishoRenderParams.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfigResult, Platform.KuaiShoString));
        kuaishoRenderParams.put("upstreamAdCode", item.getKey());
        kuaishoRenderParams.put("upstreamType", Platform.KuaiShoString);
        kuaishoRenderParams.put("selfRender", 1);
        KuaiShoInitManager.getInstance().loadNativeAd2(Platform.adTypFeed, context, config, new NativeAdListener2() {
            @Override
            public void onSplashScreenAdLoad(KsNativeAd kusho) {
                if (Platform.isDebug)
                    Log.e(TAG, "快手   onADLoaded" + KuaiShoInitManager.getInstance().getNativeAd().getECPM());
                // The FOURTH report needs the native ad. The first success marks
                // openRenderLoadSucess and re-runs judgeBind; repeats do nothing more.
                if (KuaiShoInitManager.getInstance().getNativeAd() != null) {
                    kuaishoRenderParams.put("comportment", AdConfigLoader.MODE_FOURTH);
                    HashMap map = new HashMap();
                    map.putAll(kuaishoRenderParams);
                    map.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getNativeAd().getECPM()));
                    AdConfigLoader.postInitReport(map, context);
                }
                if (!openRenderLoadSucess.contains(Platform.KuaiShoString)) {
                    openRenderLoadSucess.add(Platform.KuaiShoString);
                    judgeBind(0, config, context);
                }
            }

            @Override
            public void onSkippedAd() {
                if (Platform.isDebug)
                    Log.e(TAG, "快手   onSkippedAd");
                // Skipping counts as closing: one onAdClosed and one THIRTEENTH report per load.
                if (!closeReported) {
                    closeReported = true;
                    if (outFeedListener != null) {
                        outFeedListener.onAdClosed();
                    }
                    try {
                        kuaishoRenderParams.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap map = new HashMap();
                        map.putAll(kuaishoRenderParams);
                        map.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getNativeAd().getECPM()));
                        AdConfigLoader.postInitReport(map, context);
                    } catch (Exception e) {
                    }
                }

            }

            @Override
            public void onError(int code, String msg) {
                // FIFTH is posted and judgeBind re-run only before any winner, and judgeBind only
                // on the first render failure. A KuaiSho render win forwards the error to the
                // caller.
                if (TextUtils.equals(PlatformBindResult, "0")) {
                    kuaishoRenderParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                    kuaishoRenderParams.put("errorCode", code);
                    kuaishoRenderParams.put("errorMsg", msg);
                    AdConfigLoader.postInitReport(kuaishoRenderParams, context);
                    if (PlatformBindResult == "0") {
                        if (!openRenderhaveLoadError.contains(Platform.KuaiShoString)) {
                            openRenderhaveLoadError.add(Platform.KuaiShoString);
                            judgeBind(0, config, context);
                        }
                        if (Platform.isDebug)
                            Log.e(TAG, "快手      adError=    " + code + "    " + msg);
                    }
                } else if (TextUtils.equals(PlatformBindResult, Platform.KuaiShoString+Platform.Render)) {
                    if (outFeedListener != null) {
                        outFeedListener.onError(code, msg);
                    }
                }
            }


            @Override
            public void onAdShow() {
                // First exposure only, priced from the native ad.
                if (!exposureReported) {
                    kuaishoRenderParams.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap map = new HashMap();
                    map.putAll(kuaishoRenderParams);
                    map.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getNativeAd().getECPM()));
                    AdConfigLoader.postInitReport(map, context);
                    exposureReported = true;
                    if (outFeedListener != null) {
                        outFeedListener.onAdShown();
                    }

                }
            }


            @Override
            public void onVideoPlayComplete() {
                // The video-complete report is posted once per load through videoCompleted.
                if (!videoCompleted) {
                    kuaishoRenderParams.put("comportment", AdConfigLoader.MODE_SIXTH);
                    HashMap map = new HashMap();
                    map.putAll(kuaishoRenderParams);
                    map.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getNativeAd().getECPM()));
                    AdConfigLoader.postInitReport(map, context);
                    videoCompleted = true;
                }

            }

            @Override
            public void onAdClicked() {
                Log.e("TencentInitManager", "onADClicked  ");
                if (Platform.isDebug)
                    Log.e(TAG, "腾讯   onADExposure");
                // Clicks post THIRD every time and then notify the caller.
                kuaishoRenderParams.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap map = new HashMap();
                map.putAll(kuaishoRenderParams);
                map.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getNativeAd().getECPM()));
                AdConfigLoader.postInitReport(map, context);
                if (outFeedListener != null) {
                    outFeedListener.onAdClicked();
                }

            }

            @Override
            public void onRequest() {
                if (Platform.isDebug)
                    Log.e(TAG, "快手    initFeedSplash  onRequest");
                // The request report posts kuaishoRenderParams itself.
                kuaishoRenderParams.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(kuaishoRenderParams, context);
            }
        });
    }

    @Override
    public void loadLite(AdConfigResult.Binding item, AdConfigResult adConfigResult, Context context, AdAllConfig config) {
        // liteParams is aliased as liteReportParams for judgeBindResultLite.
        liteParams = new HashMap();
        liteReportParams = liteParams;
        liteParams.putAll(hashMapLog);
        liteParams.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfigResult, Platform.Lite));
        liteParams.put("upstreamAdCode", item.getKey());
        liteParams.put("upstreamType", Platform.Lite);
        AdLoaderManager.getInstance().loadDraw(context, config, new callback.DrawCallback() {
            @Override
            public void onRequest() {
                liteParams.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(liteParams, context);
                if (Platform.isDebug)
                    Log.e(TAG, "mapLite   onRequest");
            }

            @Override
            public void onLoadSuccess(LTDrawAd adInfo) {
                liteParams.put("comportment", AdConfigLoader.MODE_FOURTH);
                HashMap map = new HashMap();
                map.putAll(liteParams);
                // evalue carries the raw getEcpm() value. Most other loaders pass their price
                // through getStringEcpm.
                map.put("evalue", AdLoaderManager.getInstance().getDrawAd().getEcpm());
                AdConfigLoader.postInitReport(map, context);
                if (Platform.isDebug)
                    Log.e(TAG, "mapLite   onLoadSuccess" + AdLoaderManager.getInstance().getDrawAd().getEcpm());
                // In bidding mode judgeBind(0) runs on each success. Otherwise Lite wins directly
                // and onAdLoaded is posted to the UI thread through ThreadUtils.
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadSucess.contains(Platform.Lite)) {
                        bindhaveLoadSucess.add(Platform.Lite);
                    }
                    judgeBind(0, config, context);
                } else {
                    PlatformBindResult = Platform.Lite;
                    if (outFeedListener != null) {
                        // Lite callbacks hop to the UI thread. The lambda reads outFeedListener
                        // again when it runs, after the null test made here.
                        ThreadUtils.runOnUiThread(() -> {
                            outFeedListener.onAdLoaded();
                        });
                    }
                }
            }

            @Override
            public void onAdLoadFailure(int code, String msg) {
                // The error code and message go into liteParams itself before the FIFTH report.
                liteParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                liteParams.put("errorCode", code);
                liteParams.put("errorMsg", msg);
                AdConfigLoader.postInitReport(liteParams, context);
                // In bidding mode the failure is recorded once and judgeBind re-run. Otherwise
                // Normal takes over.
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadError.contains(Platform.Lite)) {
                        bindhaveLoadError.add(Platform.Lite);
                        judgeBind(0, config, context);
                    }
                } else {
                    Normal(slotObj, adConfigResult, context, config);
                }
                if (Platform.isDebug)
                    Log.e(TAG, "Lite   onAdLoadFailure  " + code + "   " + msg);

            }

            @Override
            public void onAdShow() {
                if (!exposureReported) {
                    // exposureReported is set before the report is posted, so a second exposure
                    // arriving during the post is ignored.
                    exposureReported = true;
                    liteParams.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap map = new HashMap();
                    map.putAll(liteParams);
                    map.put("evalue", AdLoaderManager.getInstance().getDrawAd().getEcpm());
                    AdConfigLoader.postInitReport(map, context);
                    if (outFeedListener != null) {
                        ThreadUtils.runOnUiThread(() -> {
                            outFeedListener.onAdShown();
                        });
                    }

                }
                if (Platform.isDebug)
                    Log.e(TAG, "Lite   onAdExposure  ");
            }

            @Override
            public void onAdClicked() {
                liteParams.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap map = new HashMap();
                map.putAll(liteParams);
                map.put("evalue", AdLoaderManager.getInstance().getDrawAd().getEcpm());
                AdConfigLoader.postInitReport(map, context);
                if (outFeedListener != null) {
                    ThreadUtils.runOnUiThread(() -> {
                        outFeedListener.onAdClicked();
                    });
                }
                if (Platform.isDebug)
                    Log.e(TAG, "Lite   onAdClicked  ");
            }


            @Override
            public void onAdSkip() {
                // Skip and close each post THIRTEENTH and call onAdClosed every time they fire,
                // without checking closeReported.
                liteParams.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                HashMap map = new HashMap();
                map.putAll(liteParams);
                map.put("evalue", AdLoaderManager.getInstance().getDrawAd().getEcpm());
                AdConfigLoader.postInitReport(map, context);
                if (outFeedListener != null) {
                    ThreadUtils.runOnUiThread(() -> {
                        outFeedListener.onAdClosed();
                    });
                }
                if (Platform.isDebug)
                    Log.e(TAG, "Lite   onAdSkip  ");
            }

            @Override
            public void onClosed() {
                liteParams.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                HashMap map = new HashMap();
                map.putAll(liteParams);
                map.put("evalue", AdLoaderManager.getInstance().getDrawAd().getEcpm());
                AdConfigLoader.postInitReport(map, context);

                if (outFeedListener != null) {
                    ThreadUtils.runOnUiThread(() -> {
                        outFeedListener.onAdClosed();
                    });
                }
                if (Platform.isDebug)
                    Log.e(TAG, "Lite   onClosed  ");
            }

            @Override
            public void onError(int type, String detail) {
                // onError forwards the SDK's values to the caller on the UI thread.
                if (outFeedListener != null) {
                    ThreadUtils.runOnUiThread(() -> {
                        outFeedListener.onError(type, detail);
                    });
                }
            }

            @Override
            public void outError(int i, String s) {
                if (outFeedListener != null) {
                    ThreadUtils.runOnUiThread(() -> {
                        // Whatever the SDK passes, the caller receives adNotloaded.
                        outFeedListener.onError(Platform.adNotloaded, Platform.adNotloadedTip);
                    });
                }
                if (Platform.isDebug)
                    Log.e(TAG, "mapLite   outError  ");
            }
        });
    }

    /**
     * Report map for the standard Menta load, created by loadMenta and read by
     * judgeBindResultMenta.
     */
    public HashMap mentaParams;
    /**
     * Report map for the Lite load, created by loadLite.
     */
    public HashMap liteParams;
    /**
     * Report map for the KuaiSho self-render load, created by loadKuaishoOpenRender.
     */
    public HashMap kuaishoRenderParams;

    @Override
    public void loadMaiMai(final AdConfigResult.Binding platform, final AdConfigResult config, final Context context, AdAllConfig adAllConfig){
        // clickParams becomes the standard MaiMai report map and is aliased as maiMaiReportParams.
        clickParams = new HashMap();
        maiMaiReportParams = clickParams;
        clickParams.putAll(hashMapLog);
        clickParams.put("upstreamCode",ParameterUtils.getUpstreamCode(config,Platform.MaiMai));
        clickParams.put("upstreamAdCode",platform.getKey());
        clickParams.put("upstreamType",Platform.MaiMai);
        WangmaiAdManager.getInstance().loadNativeExpress(context, adAllConfig, new ExpressAdCallback() {
            @Override
            public void onAdRequest() {

            }

            @Override
            public void onError(int code, String msg) {
                // This error path reaches the caller without a report or bidding mark.
                if (outFeedListener != null)outFeedListener.onError(code,msg);
                if (Platform.isDebug){Log.e(TAG,"MaiMai   AdonError  " + code + " " + msg);}
            }

            @Override
            public void onRequest() {
                if (Platform.isDebug){Log.e(TAG,"MaiMai   onRequest" );}
                // The request report posts clickParams itself.
                clickParams.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(clickParams,context);
            }

            @Override
            public void onExposure() {
                // First exposure only, priced from the express ad.
                if (!exposureReported){
                    clickParams.put("comportment",AdConfigLoader.MODE_FIRST);
                    HashMap hashMap_ =new HashMap();
                    hashMap_.putAll(clickParams);
                    hashMap_.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getNativeExpress().getECPM()));
                    AdConfigLoader.postInitReport(hashMap_,context);
                    exposureReported = true;
                    if (outFeedListener != null)outFeedListener.onAdShown();



                    if (Platform.isDebug){Log.e(TAG,"AdGain   onExposure" );}
                }
            }

            @Override
            public void onClick() {
                if (outFeedListener != null)outFeedListener.onAdClicked();


                // Clicks post THIRD every time.
                clickParams.put("comportment",AdConfigLoader.MODE_THIRD);
                HashMap hashMap_ =new HashMap();
                hashMap_.putAll(clickParams);
                hashMap_.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getNativeExpress().getECPM()));
                AdConfigLoader.postInitReport(hashMap_,context);

                if (Platform.isDebug){Log.e(TAG,"AdGain   onAdClicked" );}
            }



            @Override
            public void onAdClose() {
                if (Platform.isDebug){Log.e(TAG,"MaiMai   onAdClosed" );}
                // First close only; the report sits in its own try.
                if (!closeReported){
                    closeReported = true;
                    if (outFeedListener != null)outFeedListener.onAdClosed();
                    try {
                        clickParams.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap hashMap_ =new HashMap();
                        hashMap_.putAll(clickParams);
                        hashMap_.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getNativeExpress().getECPM()));
                        AdConfigLoader.postInitReport(hashMap_,context);
                    }catch (Exception e){}
                }
            }

            @Override
            public void onNoAd(String var1) {
                // While no winner is set, a no-ad result posts FIFTH with the SDK's string as
                // errorCode. It then records the failure and re-runs judgeBind once in bidding
                // mode, or hands to Normal otherwise. After a MaiMai win the caller gets
                // showErrorCode with that string.
                if (TextUtils.equals(PlatformBindResult,"0")) {
                    clickParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                    clickParams.put("errorCode", var1);
                    AdConfigLoader.postInitReport(clickParams,context);
                    if (PlatformBindResult=="0"){
                        if (strategyIndex.equals(Platform.strategyTypeBidding)) {//竞价
                            if (!bindhaveLoadError.contains(Platform.MaiMai)){
                                bindhaveLoadError.add(Platform.MaiMai);
                                judgeBind(0,adAllConfig,context);
                            }
                        }else{//普价
                            Normal(slotObj,config,context,adAllConfig );
                        }
                        if (Platform.isDebug){Log.e(TAG,"mapMaiMai"+"   "+"onSplashAdLoadFail"+"   "+"var1="+"    "+var1+"    ");}
                    }
                }else{
                    if(TextUtils.equals(PlatformBindResult,Platform.MaiMai)){
                        if (outFeedListener != null)outFeedListener.onError(Platform.showErrorCode,var1);
                    }
                }
            }

            @Override
            public void onRenderSuccess(View view, int width, int height) {
                // For the standard MaiMai ad, the load report and the bidding hand-off happen on
                // render success; no separate load callback is handled.
                clickParams.put("comportment",AdConfigLoader.MODE_FOURTH);
                HashMap hashMap_ =new HashMap();
                hashMap_.putAll(clickParams);
                hashMap_.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getNativeExpress().getECPM()));
                AdConfigLoader.postInitReport(hashMap_,context);
                if (Platform.isDebug) Log.e(TAG, "百度   onLoadSuccess" + WangmaiAdManager.getInstance().getNativeExpress().getECPM());

                // In bidding mode judgeBind(0) runs on every render success. Otherwise MaiMai wins
                // directly.
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadSucess.contains(Platform.MaiMai)){
                        bindhaveLoadSucess.add(Platform.MaiMai);
                    }
                    judgeBind(0,adAllConfig,context);
                }else{
                    PlatformBindResult = Platform.MaiMai;
                    if (slotObj.getMfg().equals("1")){
                        ecpm = StringToDecimalConverter.extractDecimalFromString(WangmaiAdManager.getInstance().getNativeExpress().getECPM());
                        Log.e("ecpm", ecpm);
                    }
                    if (outFeedListener != null)outFeedListener.onAdLoaded();
                }



            }

            @Override
            public void onADIsVideo(boolean is) {

            }
        });

    }

    @Override
    public void loadMaiMaiOpenRender(final AdConfigResult.Binding platform, final AdConfigResult config, final Context context, AdAllConfig adAllConfig){
        // bindResultMap becomes the MaiMai render report map with selfRender 1 and is aliased as
        // maiMaiRenderReportParams.
        bindResultMap = new HashMap();
        maiMaiRenderReportParams = bindResultMap;
        bindResultMap.putAll(hashMapLog);
        bindResultMap.put("upstreamCode",ParameterUtils.getUpstreamCode(config,Platform.MaiMai));
        bindResultMap.put("upstreamAdCode",platform.getKey());
        bindResultMap.put("upstreamType",Platform.MaiMai);
        bindResultMap.put("selfRender", 1);//自渲染
        WangmaiAdManager.getInstance().loadNativeAd(Platform.adTypFeed,context, adAllConfig, new MaiMaiAdListener() {
            @Override
            public void onAdRequest() {

            }

            @Override
            public void onRequest() {
                if (Platform.isDebug){Log.e(TAG,"AdGain    initFeedSplash  onRequest");}
                // The request report posts bindResultMap itself.
                bindResultMap.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(bindResultMap,context);
            }

            @Override
            public void onNativePresent(NativeWMResponse nativeWMResponse) {
                // The FOURTH report needs the native pot object. The first success marks
                // openRenderLoadSucess and re-runs judgeBind.
                if (WangmaiAdManager.getInstance().getNativePot() != null) {
                    bindResultMap.put("comportment", AdConfigLoader.MODE_FOURTH);
                    HashMap hashMap_ =new HashMap();
                    hashMap_.putAll(bindResultMap);
                    hashMap_.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getNativePot().getECPM()));
                    AdConfigLoader.postInitReport(hashMap_,context);
                }
                if (!openRenderLoadSucess.contains(Platform.MaiMai)) {
                    openRenderLoadSucess.add(Platform.MaiMai);
                    judgeBind(0,adAllConfig,context);
                }
            }

            @Override
            public void onExposure() {
                // First exposure only, priced from the native pot.
                if (!exposureReported){
                    if (Platform.isDebug){Log.e(TAG,"adx   onAdExposure");}
                    bindResultMap.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap hashMap_ =new HashMap();
                    hashMap_.putAll(bindResultMap);
                    hashMap_.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getNativePot().getECPM()));
                    AdConfigLoader.postInitReport(hashMap_,context);
                    exposureReported =true;
                    if (outFeedListener != null) {
                        outFeedListener.onAdShown();
                    }
                }
            }

            @Override
            public void onClick() {
                if (Platform.isDebug){Log.e(TAG,"adx   onAdExposure");}
                if (outFeedListener != null) {
                    outFeedListener.onAdClicked();
                }
                // Clicks post THIRD every time.
                bindResultMap.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap hashMap_ =new HashMap();
                hashMap_.putAll(bindResultMap);
                hashMap_.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getNativePot().getECPM()));
                AdConfigLoader.postInitReport(hashMap_,context);
            }

            @Override
            public void onComplete() {
                // Video completion is reported once per load.
                if (!videoCompleted){
                    if (Platform.isDebug){Log.e(TAG,"adx   onAdExposure");}
                    bindResultMap.put("comportment", AdConfigLoader.MODE_SIXTH);
                    HashMap hashMap_ =new HashMap();
                    hashMap_.putAll(bindResultMap);
                    hashMap_.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getNativePot().getECPM()));
                    AdConfigLoader.postInitReport(hashMap_,context);
                    videoCompleted =true;
                }
            }

            @Override
            public void onAdDismissed() {
                if (Platform.isDebug){Log.e(TAG,"maimai   onAdDismissed");}
                // First dismissal only counts as the close.
                if (!closeReported) {
                    closeReported =true;
                    if (outFeedListener != null)outFeedListener.onAdClosed();
                    try {
                        bindResultMap.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap hashMap_ =new HashMap();
                        hashMap_.putAll(bindResultMap);
                        hashMap_.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getNativePot().getECPM()));
                        AdConfigLoader.postInitReport(hashMap_,context);
                    }catch (Exception e){}
                }
            }

            @Override
            public void onNoAd(String s) {
                // Only errorMsg is set here. While no winner is set, the failure is recorded once
                // and judgeBind re-run. A MaiMai render win forwards showErrorCode with the
                // message.
                if(TextUtils.equals(PlatformBindResult,"0")){
                    bindResultMap.put("comportment", AdConfigLoader.MODE_FIFTH);
                    bindResultMap.put("errorMsg", s);
                    AdConfigLoader.postInitReport(bindResultMap,context);
                    if(PlatformBindResult=="0"){
                        if (!openRenderhaveLoadError.contains(Platform.MaiMai)){
                            openRenderhaveLoadError.add(Platform.MaiMai);
                            judgeBind(0,adAllConfig,context);
                        }
                        if (Platform.isDebug){Log.e(TAG,"onLoadFail      onNoAd=    "+s+"    ");}
                    }
                }else{
                    if(TextUtils.equals(PlatformBindResult,Platform.MaiMai+Platform.Render)){
                        if (outFeedListener != null)outFeedListener.onError(Platform.showErrorCode,s);
                    }
                }
            }
        });
    }

    @Override
    public void loadMeiShu(final AdConfigResult.Binding platform, final AdConfigResult config, final Context context, AdAllConfig adAllConfig){
        // loadParams becomes the standard MeiShu report map and is aliased as meiShuReportParams.
        loadParams = new HashMap();
        meiShuReportParams = loadParams;
        loadParams.putAll(hashMapLog);
        loadParams.put("upstreamCode",ParameterUtils.getUpstreamCode(config,Platform.MeiShuString));
        loadParams.put("upstreamAdCode",platform.getKey());
        loadParams.put("upstreamType",Platform.MeiShuString);
        AdManager.getInstance().loadFeedAd(context, adAllConfig, new RecyclerAdListener() {

            @Override
            public void onAdReady() {
                // onAdReady is handled as an error: the caller receives errorLoad and nothing is
                // reported.
                if (outFeedListener != null)outFeedListener.onError(Platform.errorLoad,Platform.errorLoadTip);
                if (Platform.isDebug){Log.e(TAG,"美数"+"   "+"onRenderError"+" ");}
            }
            /**监听广告加载*/
            @Override
            public void onLoadedSuccess(List<RecyclerAdData> list) {
                // Load success posts FOURTH priced through getMeiShuiRecyclerAdDatadECPM.
                loadParams.put("comportment",AdConfigLoader.MODE_FOURTH);
                HashMap hashMap_ =new HashMap();
                hashMap_.putAll(loadParams);
                hashMap_.put("evalue",ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getFeedAd())));
                AdConfigLoader.postInitReport(hashMap_,context);
                // In bidding mode judgeBind(0) runs on every success. Otherwise MeiShu wins
                // directly and ecpm is refreshed when mfg is "1".
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadSucess.contains(Platform.MeiShuString)) {
                        bindhaveLoadSucess.add(Platform.MeiShuString);
                    }
                    judgeBind(0,adAllConfig,context);
                }else {
                    PlatformBindResult = Platform.MeiShuString;
                    if (slotObj.getMfg().equals("1")){
                        ecpm = StringToDecimalConverter.extractDecimalFromString(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getFeedAd()));
                    }
                    if (outFeedListener != null)outFeedListener.onAdLoaded();
                }
                if (Platform.isDebug){Log.e(TAG,"美数"+"   "+"onLoadedSuccess"+" ");}
            }

            @Override
            public void onRequest() {
                // The request report posts loadParams itself.
                loadParams.put("comportment",AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(loadParams,context);
                if (Platform.isDebug){Log.e(TAG,"美数"+"   "+"onComPlete"+" ");}
            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onLoadFail(com.meishu.sdk.core.utils.AdError var1) {

                // No "0" test here: a load failure always posts FIFTH. In bidding mode it marks
                // MeiShu failed once and re-runs judgeBind; otherwise Normal takes over.
                loadParams.put("comportment",AdConfigLoader.MODE_FIFTH);
                loadParams.put("errorCode", var1.getCode());
                loadParams.put("errorMsg", var1.getMessage());
                AdConfigLoader.postInitReport(loadParams,context);
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {//竞价
                    if (!bindhaveLoadError.contains(Platform.MeiShuString)) {
                        bindhaveLoadError.add(Platform.MeiShuString);
                        judgeBind(0,adAllConfig,context);
                    }
                }else{//普价
                    Normal(slotObj,config,context,adAllConfig );
                }
                if (Platform.isDebug){Log.e(TAG,"美数"+"   "+"onLoadFail"+" ");}
            }

            @Override
            public void onAdExposure() {
                // First exposure only.
                if (!exposureReported){
                    loadParams.put("comportment",AdConfigLoader.MODE_FIRST);
                    HashMap hashMap_ =new HashMap();
                    hashMap_.putAll(loadParams);
                    hashMap_.put("evalue",ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getFeedAd())));
                    AdConfigLoader.postInitReport(hashMap_,context);
                    if (Platform.isDebug){Log.e(TAG,"美数"+"   "+"onAdExposure"+" ");}
                    exposureReported = true;
                    if (outFeedListener != null)outFeedListener.onAdShown();
                }
            }

            @Override
            public void onAdClicked() {
                if (outFeedListener != null)outFeedListener.onAdClicked();


                // Clicks post THIRD every time.
                loadParams.put("comportment",AdConfigLoader.MODE_THIRD);
                HashMap hashMap_ =new HashMap();
                hashMap_.putAll(loadParams);
                hashMap_.put("evalue",ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getFeedAd())));
                AdConfigLoader.postInitReport(hashMap_,context);

                if (Platform.isDebug){Log.e(TAG,"美数"+"   "+"onAdClicked"+" ");}
            }

            @Override
            public void onVideoCompleted() {
                // Video completion is reported once per load.
                if (!videoCompleted){
                    loadParams.put("comportment",AdConfigLoader.MODE_SIXTH);
                    HashMap hashMap_ =new HashMap();
                    hashMap_.putAll(loadParams);
                    hashMap_.put("evalue",ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getFeedAd())));
                    AdConfigLoader.postInitReport(hashMap_,context);
                    if (Platform.isDebug){Log.e(TAG,"美数"+"   "+"onVideoCompleted"+" ");}
                    videoCompleted = true;
                }
            }
            @Override
            public void onAdClosed() {
                if (Platform.isDebug){Log.e(TAG,"美数"+"   "+"onAdClosed"+" ");}
                // First close only.
                if (!closeReported){
                    closeReported = true;
                    if (outFeedListener != null)outFeedListener.onAdClosed();
                    try {
                        loadParams.put("comportment",AdConfigLoader.MODE_THIRTEENTH);
                        HashMap hashMap_ =new HashMap();
                        hashMap_.putAll(loadParams);
                        hashMap_.put("evalue",ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getFeedAd())));
                        AdConfigLoader.postInitReport(hashMap_,context);
                    }catch (Exception e){}
                }
            }

            @Override
            public void onError(int var1, String var2) {
                // onError forwards the SDK's values to the caller.
                if (outFeedListener != null)outFeedListener.onError(var1,var2);
                if (Platform.isDebug){Log.e(TAG,"美数"+"   "+"onError"+" ");}
            }
        });
    }

    /**
     * Report map for the Octopus self-render load, created by loadOctopuCodeOpenRender.
     */
    public HashMap loadParams2;
    /**
     * Report map for the Menta self-render load, created by loadMentaOpenRender and read by
     * judgeBindResultMentaRender as this.closeParams2.
     */
    public HashMap closeParams2; // 视频是否闭环

    @Override
    public void loadMentaOpenRender(AdConfigResult.Binding bind, AdConfigResult adConfigResult, Context context, AdAllConfig adAllConfig) {
        // closeParams2 gets selfRender 1 on top of the Menta upstream fields.
        closeParams2 = new HashMap();
        closeParams2.putAll(hashMapLog);
        closeParams2.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfigResult, Platform.Menta));
        closeParams2.put("upstreamAdCode", bind.getKey());
        closeParams2.put("upstreamType", Platform.Menta);
        closeParams2.put("selfRender", 1);
        VlionAdManager.getInstance().loadNativeAd(Platform.adTypFeed, context, adAllConfig, new AdLoadCallback() {

            @Override
            public void onRequest() {
                if (Platform.isDebug) {
                    Log.e(TAG, "menta    initFeedSplash  onRequest");
                }
                // MODE_* values and postInitReport are static members of AdConfigLoader, reached
                // here through the cast, so these are the same calls the other loaders make
                // directly.
                closeParams2.put("comportment", ((AdConfigLoader) null).MODE_INIT_REPORT);
                ((AdConfigLoader) null).postInitReport(closeParams2, context);
            }

            @Override
            public void onLoadFail(String code, String msg) {
                if (Platform.isDebug) {
                    Log.e(TAG, "onLoadFail          " + code + "    " + msg);
                }
                // The failure code and message go into closeParams2 itself. The failure is
                // recorded and judgeBind re-run only while no winner is set, and only the first
                // time.
                closeParams2.put("comportment", ((AdConfigLoader) null).MODE_FIFTH);
                closeParams2.put("errorCode", code);
                closeParams2.put("errorMsg", msg);
                ((AdConfigLoader) null).postInitReport(closeParams2, context);
                if (TextUtils.equals(PlatformBindResult, "0")) {
                    if (!openRenderhaveLoadError.contains(Platform.Menta)) {
                        openRenderhaveLoadError.add(Platform.Menta);
                        judgeBind(0, adAllConfig, context);
                    }
                }
            }

            @Override
            public void onExposure() {
                if (Platform.isDebug) { Log.e(TAG, "menta" + "   " + "onAdExposure"); }
                // exposureReported is set before posting. onAdShown runs on the UI thread with the
                // listener captured at this point, so a destroyAd after queueing does not stop it.
                if (!exposureReported) {
                    exposureReported = true;
                    closeParams2.put("comportment", ((AdConfigLoader) null).MODE_FIRST);
                    HashMap map = new HashMap();
                    map.putAll(closeParams2);
                    // The Menta render price goes in raw from the native ad data.
                    map.put("evalue", VlionAdManager.getInstance().nativeAdvert().getVlionNativeAdData().getPrice());
                    ((AdConfigLoader) null).postInitReport(map, context);
                    final OutFeedListenter listener = outFeedListener;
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
                    Log.e(TAG, "menta" + "   " + "onClick");
                }
                // Clicks post THIRD every time and notify the captured listener on the UI thread.
                closeParams2.put("comportment", ((AdConfigLoader) null).MODE_THIRD);
                HashMap map = new HashMap();
                map.putAll(closeParams2);
                map.put("evalue", VlionAdManager.getInstance().nativeAdvert().getVlionNativeAdData().getPrice());
                ((AdConfigLoader) null).postInitReport(map, context);
                final OutFeedListenter listener = outFeedListener;
                if (listener != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onAdClicked();

                        }
                    });
                }
            }

            @Override
            public void onClose() {
                if (Platform.isDebug)
                    Log.e(TAG, "onClose      ");
                // First close only, with the listener captured before the UI post.
                if (!closeReported) {
                    closeReported = true;
                    final OutFeedListenter listener = outFeedListener;
                    if (listener != null) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onAdClosed();

                            }
                        });
                    }
                    try {
                        closeParams2.put("comportment", ((AdConfigLoader) null).MODE_THIRTEENTH);
                        HashMap map = new HashMap();
                        map.putAll(closeParams2);
                        map.put("evalue", VlionAdManager.getInstance().nativeAdvert().getVlionNativeAdData().getPrice());
                        ((AdConfigLoader) null).postInitReport(map, context);
                    } catch (Exception e) {

                    }

                }
            }

            @Override
            public void onShowFailure(int code, String msg) {
                if (Platform.isDebug) {
                    Log.e(TAG, "menta" + "   " + "onAdShowFailure" + "  " + code + "  " + msg);
                }
                // Show failures go to the caller on the UI thread without a report.
                final OutFeedListenter listener = outFeedListener;
                if (listener != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(code, msg);

                        }
                    });
                }
            }

            @Override
            public void onVideoAdComplete() {
                if (Platform.isDebug) {
                    Log.e(TAG, "onVideoAdComplete          ");
                }
                // evalue is written into closeParams2 itself, so later Menta render reports keep
                // it. While no winner is set, this callback also marks Menta render in
                // openRenderhaveLoadError and re-runs judgeBind once.
                if (!videoCompleted) {
                    videoCompleted = true;
                    closeParams2.put("comportment", ((AdConfigLoader) null).MODE_SIXTH);
                    closeParams2.put("evalue", VlionAdManager.getInstance().nativeAdvert().getVlionNativeAdData().getPrice());
                    ((AdConfigLoader) null).postInitReport(closeParams2, context);
                    if (TextUtils.equals(PlatformBindResult, "0")) {
                        if (!openRenderhaveLoadError.contains(Platform.Menta)) {
                            openRenderhaveLoadError.add(Platform.Menta);
                            judgeBind(0, adAllConfig, context);
                        }
                    }
                }
            }

            @Override
            public void onAdLoadSuccess(VlionNativeAdvert vlionNativeAdvert) {
                if (Platform.isDebug) {
                    Log.e(TAG, "menta    initFeedSplash  onAdLoadSuccess000");
                }
                // The FOURTH report needs the native advert. The first success marks
                // openRenderLoadSucess and re-runs judgeBind.
                if (VlionAdManager.getInstance().nativeAdvert() != null) {
                    closeParams2.put("comportment", ((AdConfigLoader) null).MODE_FOURTH);
                    HashMap map = new HashMap();
                    map.putAll(closeParams2);
                    map.put("evalue", VlionAdManager.getInstance().nativeAdvert().getVlionNativeAdData().getPrice());
                    ((AdConfigLoader) null).postInitReport(map, context);
                }
                if (!openRenderLoadSucess.contains(Platform.Menta)) {
                    openRenderLoadSucess.add(Platform.Menta);
                    Log.e(TAG, "menta    initFeedSplash  onAdLoadSuccess11111111");
                    judgeBind(0, adAllConfig, context);
                }

            }
        });
    }

    @Override
    public void loadMeiShuOpenRender(AdConfigResult.Binding bind, AdConfigResult adConfigResult, Context context, AdAllConfig adAllConfig) {
        // bindRetryParams becomes the MeiShu render report map with selfRender 1 and is aliased as
        // meiShuRenderReportParams.
        bindRetryParams = new HashMap();
        meiShuRenderReportParams = bindRetryParams;
        bindRetryParams.putAll(hashMapLog);
        bindRetryParams.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfigResult, Platform.MeiShuString));
        bindRetryParams.put("upstreamAdCode", bind.getKey());
        bindRetryParams.put("upstreamType", Platform.MeiShuString);
        bindRetryParams.put("selfRender", 1);
        AdManager.getInstance().createFeedAd(Platform.adTypFeed, context, adAllConfig, new RecyclerAdLoadListener2() {
            @Override
            public void onRequest() {
                if (Platform.isDebug) {
                    Log.e(TAG, "美数    initFeedSplash  onRequest");
                }
                bindRetryParams.put("comportment", ((AdConfigLoader) null).MODE_INIT_REPORT);
                ((AdConfigLoader) null).postInitReport(bindRetryParams, context);
            }

            @Override
            public void onLoadFail(com.meishu.sdk.core.utils.AdError adError) {
                // The error values go into bindRetryParams itself. The failure is recorded and
                // judgeBind re-run only while no winner is set, and only once.
                bindRetryParams.put("comportment", ((AdConfigLoader) null).MODE_FIFTH);
                bindRetryParams.put("errorCode", adError.getCode());
                bindRetryParams.put("errorMsg", adError.getMessage());
                ((AdConfigLoader) null).postInitReport(bindRetryParams, context);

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

            @Override
            public void onAdExposure() {
                // First exposure only, priced from the MeiShu native ad.
                if (!exposureReported) {
                    if (Platform.isDebug) {
                        Log.e(TAG, "MeiShu" + "   " + "onAdExposure");
                    }
                    bindRetryParams.put("comportment", ((AdConfigLoader) null).MODE_FIRST);
                    HashMap map = new HashMap();
                    map.putAll(bindRetryParams);
                    map.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd())));
                    ((AdConfigLoader) null).postInitReport(map, context);
                    exposureReported = true;
                    if (outFeedListener != null) {
                        outFeedListener.onAdShown();
                    }
                }
            }

            @Override
            public void onAdClosed() {
                if (Platform.isDebug) {
                    Log.e(TAG, "MeiShu" + "   " + "onAdClosed");
                }
                // First close only; the report sits in its own try.
                if (!closeReported) {
                    closeReported = true;
                    if (outFeedListener != null) {
                        outFeedListener.onAdClosed();
                    }
                    try {
                        bindRetryParams.put("comportment", ((AdConfigLoader) null).MODE_THIRTEENTH);
                        HashMap map = new HashMap();
                        map.putAll(bindRetryParams);
                        map.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd())));
                        ((AdConfigLoader) null).postInitReport(map, context);
                    } catch (Exception e) {

                    }

                }
            }

            @Override
            public void onAdClicked() {
                if (Platform.isDebug) {
                    Log.e(TAG, "MeiShu" + "   " + "onAdClicked");
                }
                if (outFeedListener != null) {
                    outFeedListener.onAdClicked();
                }
                // Clicks post THIRD every time.
                bindRetryParams.put("comportment", ((AdConfigLoader) null).MODE_THIRD);
                HashMap map = new HashMap();
                map.putAll(bindRetryParams);
                map.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd())));
                ((AdConfigLoader) null).postInitReport(map, context);
            }

            @Override
            public void onLoadSuccess(List<RecyclerAdData> list) {
                // The FOURTH report needs the native ad. The first success marks
                // openRenderLoadSucess and re-runs judgeBind.
                if (AdManager.getInstance().getNativeAd() != null) {
                    bindRetryParams.put("comportment", ((AdConfigLoader) null).MODE_FOURTH);
                    HashMap map = new HashMap();
                    map.putAll(bindRetryParams);
                    map.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd())));
                    ((AdConfigLoader) null).postInitReport(map, context);
                }
                if (!openRenderLoadSucess.contains(Platform.MeiShuString)) {
                    openRenderLoadSucess.add(Platform.MeiShuString);
                    judgeBind(0, adAllConfig, context);
                }
            }

            @Override
            public void outError(int code, String msg) {
                // outError forwards the SDK's values to the caller.
                if (outFeedListener != null) {
                    outFeedListener.onError(code, msg);
                }

            }

            @Override
            public void onVideoCompleted() {
                // Video completion is reported once per load.
                if (!videoCompleted) {
                    if (Platform.isDebug) {
                        Log.e(TAG, "MeiShu" + "   " + "onAdExposure");
                    }
                    bindRetryParams.put("comportment", ((AdConfigLoader) null).MODE_SIXTH);
                    HashMap map = new HashMap();
                    map.putAll(bindRetryParams);
                    map.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd())));
                    ((AdConfigLoader) null).postInitReport(map, context);
                    videoCompleted = true;
                }
            }

        });

    }

    @Override
    public void loadMenta(AdConfigResult.Binding bind, AdConfigResult adConfigResult, Context context, AdAllConfig adAllConfig) {
        // Builds mentaParams, the standard Menta report map, from hashMapLog and the upstream
        // fields.
        mentaParams = new HashMap();
        mentaParams.putAll(hashMapLog);
        mentaParams.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfigResult, Platform.Menta));
        mentaParams.put("upstreamAdCode", bind.getKey());
        mentaParams.put("upstreamType", Platform.Menta);

        VlionAdManager.getInstance().loadFeedAd(context, adAllConfig, new FeedAdCallback() {
            @Override
            public void onAdLoadFail(VlionAdError vlionAdError) {
                // A load failure posts FIFTH. It records the failure once and re-runs judgeBind in
                // bidding mode, or hands to Normal otherwise.
                mentaParams.put("comportment", ((AdConfigLoader) null).MODE_FIFTH);
                mentaParams.put("errorCode", vlionAdError.getCode());
                mentaParams.put("errorMsg", vlionAdError.getDesc());
                ((AdConfigLoader) null).postInitReport(mentaParams, context);
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadError.contains(Platform.Menta)) {
                        bindhaveLoadError.add(Platform.Menta);
                        judgeBind(0, adAllConfig, context);
                    }
                } else {
                    Normal(slotObj, adConfigResult, context, adAllConfig);
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "Menta" + "   " + "onSplashAdLoadFail" + "  " + vlionAdError.getCode() + "   ");
                }
            }

            @Override
            public void onRequest() {
                if (Platform.isDebug) {
                    Log.e(TAG, "menta" + "   " + "onRequest");
                }
                // The request report posts mentaParams itself.
                mentaParams.put("comportment", ((AdConfigLoader) null).MODE_INIT_REPORT);
                ((AdConfigLoader) null).postInitReport(mentaParams, context);
            }

            @Override
            public void onAdClick() {
                final OutFeedListenter listener = outFeedListener;
                if (listener != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onAdClicked();

                        }
                    });
                }
                // The Menta feed click, close and exposure reports use ecpm as their price. That
                // is the string set by onAdLoadSuccess, or the value a later win wrote.
                mentaParams.put("comportment", ((AdConfigLoader) null).MODE_THIRD);
                HashMap map = new HashMap();
                map.putAll(mentaParams);
                map.put("evalue", ecpm);
                ((AdConfigLoader) null).postInitReport(map, context);
                if (Platform.isDebug) {
                    Log.e(TAG, "menta" + "   " + "onAdClick");
                }

            }

            @Override
            public void onAdClose() {
                if (Platform.isDebug)
                    Log.e(TAG, "menta" + "   " + "onAdClose");
                // First close only; the onAdClosed post uses the captured listener.
                if (!closeReported) {
                    closeReported = true;
                    final OutFeedListenter listener = outFeedListener;
                    if (listener != null) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onAdClosed();
                            }
                        });

                    }
                    try {
                        mentaParams.put("comportment", ((AdConfigLoader) null).MODE_THIRTEENTH);
                        HashMap map = new HashMap();
                        map.putAll(mentaParams);
                        map.put("evalue", ecpm);
                        ((AdConfigLoader) null).postInitReport(map, context);
                    } catch (Exception e) {

                    }

                }
            }

            @Override
            public void onAdLoadSuccess(double v) {
                // The price is kept twice: as ecpmValue for bidding and as ecpm for the reports.
                ecpmValue = v;
                ecpm = String.valueOf(v);
                mentaParams.put("comportment", ((AdConfigLoader) null).MODE_FOURTH);
                HashMap map = new HashMap();
                map.putAll(mentaParams);
                map.put("evalue", ecpm);
                ((AdConfigLoader) null).postInitReport(map, context);
                if (Platform.isDebug) {
                    Log.e(TAG, "menta" + "   " + "onLoadSuccess" + ecpm);
                }
                // In bidding mode judgeBind(0) runs on every success.
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadSucess.contains(Platform.Menta)) {
                        bindhaveLoadSucess.add(Platform.Menta);
                    }
                    judgeBind(0, adAllConfig, context);


                } else {
                    // Outside bidding, Menta wins at once and gets notifyWinPrice(0.0). The
                    // caller's onAdLoaded comes later from onAdRenderSuccess.
                    PlatformBindResult = Platform.Menta;
                    if (slotObj.getMfg().equals("1")) {
                        ecpm = String.valueOf(ecpm);
                        Log.e("ecpm", ecpm);

                    }
                    try {
                        VlionAdManager.getInstance().feedAd().notifyWinPrice(0.0, VlionBidderSource.OtherReason);
                        if (slotObj.getMfg().equals("1")) {
                            ecpm = String.valueOf(ecpm);
                            Log.e("ecpm", ecpm);
                        }

                    } catch (Exception e) {

                    }
                }

            }

            @Override
            public void onAdShowError(VlionAdError vlionAdError) {

                if (outFeedListener != null) {
                    try {
                        // Menta error codes arrive as strings. A non-numeric one makes parseInt
                        // throw, and the caller then gets Platform.errorShowError with the same
                        // description.
                        int errorCodeInt = Integer.parseInt(vlionAdError.getCode());
                        final OutFeedListenter listener = outFeedListener;
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onError(errorCodeInt, vlionAdError.getDesc());

                            }
                        });
                    } catch (Exception e) {
                        final OutFeedListenter listener = outFeedListener;
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onError(Platform.errorShowError, vlionAdError.getDesc());
                            }
                        });
                    }

                }
            }

            @Override
            public void onAdRenderSuccess(View view) {
                // For the Menta feed ad, onAdLoaded is signalled here in both strategies, on the
                // UI thread.
                final OutFeedListenter listener = outFeedListener;
                if (listener != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            listener.onAdLoaded();
                        }
                    });

                }
                if (Platform.isDebug) {
                    Log.e(TAG, "Menta" + "   " + "onAdRenderSuccess" + "     ");
                }
            }

            @Override
            public void onAdRenderFailure(VlionAdError error) {
                // A render failure is handled like a load failure: FIFTH report, then judgeBind
                // once in bidding mode or Normal otherwise.
                mentaParams.put("comportment", ((AdConfigLoader) null).MODE_FIFTH);
                mentaParams.put("errorCode", error.getCode());
                mentaParams.put("errorMsg", error.getDesc());
                ((AdConfigLoader) null).postInitReport(mentaParams, context);
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadError.contains(Platform.Menta)) {
                        bindhaveLoadError.add(Platform.Menta);
                        judgeBind(0, adAllConfig, context);
                    }
                } else {
                    Normal(slotObj, adConfigResult, context, adAllConfig);
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "Menta" + "   " + "onAdRenderFailure" + "  " + error.getCode() + "   " + error.getDesc());
                }
            }


            @Override
            public void outError(int code, String msg) {
                if (outFeedListener != null) {
                    // The code and message are forwarded to the caller on the UI thread. The catch
                    // sends errorShowError if posting throws.
                    try {
                        final OutFeedListenter listener = outFeedListener;
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onError(code, msg);

                            }
                        });
                    } catch (Exception e) {
                        final OutFeedListenter listener = outFeedListener;
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onError(Platform.errorShowError, msg);
                            }
                        });
                    }

                }
            }

            @Override
            public void onAdExposure() {
                // First exposure only; exposureReported is set before posting.
                if (!exposureReported) {
                    exposureReported = true;
                    mentaParams.put("comportment", ((AdConfigLoader) null).MODE_FIRST);
                    HashMap map = new HashMap();
                    map.putAll(mentaParams);
                    map.put("evalue", ecpm);
                    ((AdConfigLoader) null).postInitReport(map, context);
                    if (Platform.isDebug) {
                        Log.e(TAG, "menta" + "   " + "onAdExposure");
                    }
                    final OutFeedListenter listener = outFeedListener;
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
        });
    }

    @Override
    public void loadOctopuCode(AdConfigResult.Binding binding, AdConfigResult adConfigResult, Context context, AdAllConfig adAllConfig) {
        // exposureParams becomes the standard Octopus report map.
        exposureParams=new HashMap<>();
        exposureParams.putAll(hashMapLog);
        exposureParams.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfigResult,Platform.OctopusCodeStrng));
        exposureParams.put("upstreamAdCode", binding.getKey());
        exposureParams.put("upstreamType", Platform.OctopusCodeStrng);
        OctopusAdManager.getInstance().loadNativeAd(context, adAllConfig, new NativeAdCallback() {
            @Override
            public void onComplete() {
                // Video completion is reported once per load, priced from the ad response.
                if (!videoCompleted){
                    exposureParams.put("comportment", AdConfigLoader.MODE_SIXTH);
                    HashMap liteAdExposedMap=new HashMap();
                    liteAdExposedMap.putAll(exposureParams);
                    liteAdExposedMap.put("evalue",ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getNativeAdResponse().getPrice()));
                    AdConfigLoader.postInitReport(liteAdExposedMap,context);
                    if (Platform.isDebug) Log.e(TAG, "章鱼   onComPlete ");

                    videoCompleted = true;
                }
            }

            @Override
            public void onADExposed() {
                // First exposure only.
                if (!exposureReported){
                    exposureParams.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap liteAdExposedMap=new HashMap();
                    liteAdExposedMap.putAll(exposureParams);
                    liteAdExposedMap.put("evalue",ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getNativeAdResponse().getPrice()));
                    AdConfigLoader.postInitReport(liteAdExposedMap,context);
                    exposureReported = true;
                    if (outFeedListener!=null) outFeedListener.onAdShown();
                    if (Platform.isDebug) Log.e(TAG, "章鱼   onADExposed ");
                }

            }

            @Override
            public void onAdClick() {
                // Clicks notify the caller first, then post THIRD every time.
                if (outFeedListener!=null) outFeedListener.onAdClicked();
                exposureParams.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap liteAdExposedMap=new HashMap();
                liteAdExposedMap.putAll(exposureParams);
                liteAdExposedMap.put("evalue",ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getNativeAdResponse().getPrice()));
                AdConfigLoader.postInitReport(liteAdExposedMap,context);
                if (Platform.isDebug) Log.e(TAG, "章鱼   onAdClick ");
            }

            @Override
            public void onAdClose() {
                if (Platform.isDebug) Log.e(TAG, "章鱼   onAdClose ");
                // First close only.
                if (!closeReported){
                    closeReported=true;
                    if (outFeedListener!=null) outFeedListener.onAdClosed();
                    exposureParams.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                    HashMap liteAdExposedMap=new HashMap();
                    liteAdExposedMap.putAll(exposureParams);
                    liteAdExposedMap.put("evalue",ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getNativeAdResponse().getPrice()));
                    AdConfigLoader.postInitReport(liteAdExposedMap,context);
                }

            }

            @Override
            public void onAdFailed(int code) {
                // A load failure posts FIFTH with the numeric code. In bidding mode retryBindLoadQ
                // re-runs judgeBind on every failure, even when Octopus was already marked.
                // Outside bidding, callNormal7 hands over to Normal.
                exposureParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                exposureParams.put("errorCode", code);
                AdConfigLoader.postInitReport(exposureParams,context);
                if (strategyIndex.equals(Platform.strategyTypeBidding)){
                    if (!bindhaveLoadError.contains(Platform.OctopusCodeStrng)){
                        bindhaveLoadError.add(Platform.OctopusCodeStrng);
                    }
                    FeedAdManager.retryBindLoadQ(FeedAdManager.this,0,adAllConfig,context);
                }else {
                    FeedAdManager.callNormal7(FeedAdManager.this,slotObj,adConfigResult,context,adAllConfig);
                }
                if (Platform.isDebug) Log.e(TAG, "章鱼   onAdFailed ");
            }

            @Override
            public void onAdLoaded(NativeAdResponse nativeAdResponse) {
                // Load success posts FOURTH priced from the ad response.
                exposureParams.put("comportment", AdConfigLoader.MODE_FOURTH);
                HashMap liteAdExposedMap=new HashMap();
                liteAdExposedMap.putAll(exposureParams);
                liteAdExposedMap.put("evalue",ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getNativeAdResponse().getPrice()));
                AdConfigLoader.postInitReport(liteAdExposedMap,context);
                // Only the first success marks Octopus loaded and re-runs judgeBind, through
                // retryBindStepO. Outside bidding the static setters make Octopus the winner and
                // set ecpm when mfg is "1".
                if (strategyIndex.equals(Platform.strategyTypeBidding)){
                    if (!bindhaveLoadSucess.contains(Platform.OctopusCodeStrng)){
                        bindhaveLoadSucess.add(Platform.OctopusCodeStrng);
                        FeedAdManager.retryBindStepO(FeedAdManager.this,0,adAllConfig,context);
                    }
                }else {
                    FeedAdManager.setBindResultH(FeedAdManager.this,Platform.OctopusCodeStrng);
                    if (slotObj.getMfg().equals("1")){
                        FeedAdManager.setEcpmI(FeedAdManager.this,StringToDecimalConverter.extractDecimalFromString(OctopusAdManager.getInstance().getNativeAdResponse().getPrice()));
                    }
                    if (outFeedListener!=null){
                        outFeedListener.onAdLoaded();
                    }
                }
                if (Platform.isDebug) Log.e(TAG, "章鱼   onAdLoaded ");
            }

            @Override
            public void onAdRenderFailed(int code) {
                // A render failure reaches the caller as errorLoad, not the SDK's code.
                if (outFeedListener!=null){
                    outFeedListener.onError(Platform.errorLoad,Platform.errorLoadTip);
                }
                if (Platform.isDebug) Log.e(TAG, "章鱼   onAdRenderFailed ");
            }

            @Override
            public void onError(int code, String msg) {
                // onError forwards the SDK's values to the caller.
                if (outFeedListener!=null){
                    outFeedListener.onError(code,msg);
                }
            }

            @Override
            public void onRequest() {
                // The request report posts exposureParams itself.
                exposureParams.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(exposureParams,context);
                if (Platform.isDebug) Log.e(TAG, "章鱼   onRequest ");
            }
        });
    }
    @Override
    public void loadOctopuCodeOpenRender(AdConfigResult.Binding binding, AdConfigResult adConfigResult, Context context, AdAllConfig adAllConfig) {
        // loadParams2 becomes the Octopus render report map with selfRender 1.
        loadParams2 = new HashMap();
        loadParams2.putAll(hashMapLog);
        loadParams2.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfigResult,Platform.OctopusCodeStrng));
        loadParams2.put("upstreamAdCode", binding.getKey());
        loadParams2.put("upstreamType", Platform.OctopusCodeStrng);
        loadParams2.put("selfRender", 1);
        OctopusAdManager.getInstance().loadFeedAd(Platform.adTypFeed,context,
                adAllConfig, new OctopusAdListener() {
                    @Override
                    public void onAdClosed() {
                                     Log.e("TencentInitManager", "onADDismissed  ");
                                    if (Platform.isDebug) Log.e(TAG, "章鱼   onADDismissed");
                                    // First close only; the report sits in its own try.
                                    if (!closeReported){
                                        closeReported=true;
                                        if (outFeedListener!=null){
                                            outFeedListener.onAdClosed();//onClose
                                        }
                                        try {
                                            loadParams2.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                                            HashMap liteAdExposedMap=new HashMap();
                                            liteAdExposedMap.putAll(loadParams2);
                                            liteAdExposedMap.put("evalue",ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getNativeAdResponse().getPrice()));
                                            AdConfigLoader.postInitReport(liteAdExposedMap,context);
                                        } catch (Exception e) {

                                        }
                                    }

                    }

                    @Override
                    public void onAdLoaded(NativeAdResponse nativeAdResponse) {
                                    if (Platform.isDebug && OctopusAdManager.getInstance().getNativeAdResponse() != null) Log.e(TAG, "章鱼   onADLoaded" + OctopusAdManager.getInstance().getNativeAdResponse().getPrice());
                                    // The FOURTH report needs the ad response. The first success
                                    // marks openRenderLoadSucess and re-runs judgeBind through
                                    // retryBindLoadE.
                                    if (OctopusAdManager.getInstance().getNativeAdResponse() != null) {
                                        loadParams2.put("comportment", AdConfigLoader.MODE_FOURTH);
                                        HashMap liteAdExposedMap = new HashMap();
                                        liteAdExposedMap.putAll(loadParams2);
                                        liteAdExposedMap.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getNativeAdResponse().getPrice()));
                                        AdConfigLoader.postInitReport(liteAdExposedMap, context);
                                    }
                                    if (!openRenderLoadSucess.contains(Platform.OctopusCodeStrng)){
                                        openRenderLoadSucess.add(Platform.OctopusCodeStrng);
                                        FeedAdManager.retryBindLoadE(FeedAdManager.this,0,adAllConfig,context);
                                    }
                    }

                    @Override
                    public void onRequest() {
                                    if (Platform.isDebug) Log.e(TAG, "章鱼    "+"initFeedSplash"+"  "+"onRequest");
                                    // The request report posts loadParams2 itself.
                                    loadParams2.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                                    AdConfigLoader.postInitReport(loadParams2,context);
                    }

                    @Override
                    public void onAdShown() {
                                    // First exposure only.
                                    if (!exposureReported){
                                        loadParams2.put("comportment", AdConfigLoader.MODE_FIRST);
                                        HashMap liteAdExposedMap=new HashMap();
                                        liteAdExposedMap.putAll(loadParams2);
                                        liteAdExposedMap.put("evalue",ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getNativeAdResponse().getPrice()));
                                        AdConfigLoader.postInitReport(liteAdExposedMap,context);
                                        exposureReported=true;
                                        if (outFeedListener!=null){
                                            outFeedListener.onAdShown();//onExposure
                                        }
                                    }
                    }

                    @Override
                    public void onAdClicked() {
                                    if (Platform.isDebug) Log.e(TAG, "章鱼   onADExposure");
                                    if (outFeedListener!=null){
                                        outFeedListener.onAdClicked();//onClick
                                    }
                                    // Clicks post THIRD every time.
                                    loadParams2.put("comportment", AdConfigLoader.MODE_THIRD);
                                    HashMap liteAdExposedMap=new HashMap();
                                    liteAdExposedMap.putAll(loadParams2);
                                    liteAdExposedMap.put("evalue",ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getNativeAdResponse().getPrice()));
                                    AdConfigLoader.postInitReport(liteAdExposedMap,context);
                    }

                    @Override
                    public void onAdCacheLoaded(boolean b) {

                    }

                    @Override
                    public void onAdRenderFailed(int i) {
                                    // The SDK code reaches the caller with an empty message.
                                    if (outFeedListener!=null){
                                        outFeedListener.onError(i,"");//onFailed
                                    }

                                    if (Platform.isDebug) Log.e(TAG, "章鱼   onError" + i);
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {

                                    // The SDK's code is not reported; adisValid and adisValidTip
                                    // are sent instead. While no winner is set, the failure is
                                    // recorded once and judgeBind re-run through retryBindLoadF.
                                    loadParams2.put("comportment", AdConfigLoader.MODE_FIFTH);
                                    loadParams2.put("errorCode", Platform.adisValid);
                                    loadParams2.put("errorMsg", Platform.adisValidTip);
                                    AdConfigLoader.postInitReport(loadParams2,context);
                                    if (TextUtils.equals(PlatformBindResult,"0")){
                                        if (!openRenderhaveLoadError.contains(Platform.OctopusCodeStrng)){
                                            openRenderhaveLoadError.add(Platform.OctopusCodeStrng);
                                            FeedAdManager.retryBindLoadF(FeedAdManager.this,0,adAllConfig,context);
                                        }
                                    }

                    }

                    @Override
                    public void onError(int code, String err) {
                                    // onError forwards the SDK's values to the caller.
                                    if (outFeedListener!=null){
                                        outFeedListener.onError(code,err);//onError
                                    }
                    }



                });
    }
    public void setFeedOctopListenter(OutFeedListenter feedListenter){
        // Sets only outFeedListener; feedListener is left as it is.
        outFeedListener =feedListenter;
    }

    // Static helpers through which the listener callbacks reach the bidding flow.
    public static void callJudgeBind1(FeedAdManager manager, int index, AdAllConfig config, Context context) {
        // Delegates with no extra logic. Every callJudgeBind, retryBindLoad and retryBindStep
        // helper in this class does exactly this.
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind2(FeedAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind3(FeedAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind4(FeedAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind5(FeedAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind6(FeedAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind7(FeedAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void retryBindLoadE(FeedAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void retryBindLoadF(FeedAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind8(FeedAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind9(FeedAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind10(FeedAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind11(FeedAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static AdConfigResult.SlotObj getSlotObj2(FeedAdManager feedAdManager) {
        // Returns the slot object the bidding reads for bindings, the open render flag and mfg.
        return feedAdManager.slotObj;
    }
    public static String getEcpm(FeedAdManager feedAdManager) {
        return feedAdManager.ecpm;
    }
    public static String getPlatformBindResult(FeedAdManager feedAdManager) {
        // getPlatformBindResult is the getter the KuaiSho load error callback uses.
        return feedAdManager.PlatformBindResult;
    }
    public static String getPlatformBindResult2(FeedAdManager feedAdManager) {
        return feedAdManager.PlatformBindResult;
    }

    public static String getStrategyIndex5(FeedAdManager feedAdManager) {
        // Returns the strategy key the loaders compare with Platform.strategyTypeBidding.
        return feedAdManager.strategyIndex;
    }

    public static AdConfigResult.SlotObj getSlotObj5(FeedAdManager feedAdManager) {
        return feedAdManager.slotObj;
    }

    public static void retryBindLoadQ(FeedAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind12(FeedAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind13(FeedAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind14(FeedAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind15(FeedAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind16(FeedAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind17(FeedAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind18(FeedAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind19(FeedAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind20(FeedAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callNormal1(FeedAdManager manager, AdConfigResult.SlotObj slotObj, AdConfigResult result, Context context,
            AdAllConfig config) {
        // Each callNormal helper forwards its arguments unchanged to Normal from the base class.
        manager.Normal(slotObj, result, context, config);
    }

    public static void callNormal2(FeedAdManager manager, AdConfigResult.SlotObj slotObj, AdConfigResult result, Context context,
            AdAllConfig config) {
        manager.Normal(slotObj, result, context, config);
    }

    public static void callNormal3(FeedAdManager manager, AdConfigResult.SlotObj slotObj, AdConfigResult result, Context context,
            AdAllConfig config) {
        manager.Normal(slotObj, result, context, config);
    }

    public static void callNormal4(FeedAdManager manager, AdConfigResult.SlotObj slotObj, AdConfigResult result, Context context,
            AdAllConfig config) {
        manager.Normal(slotObj, result, context, config);
    }

    public static String setPlatformBindResult1(FeedAdManager manager, String bindResult) {
        // Each setPlatformBindResult and setBindResultH helper writes the winner key and returns
        // the value passed in.
        manager.PlatformBindResult = bindResult;
        return bindResult;
    }

    public static String setPlatformBindResult2(FeedAdManager manager, String bindResult) {
        manager.PlatformBindResult = bindResult;
        return bindResult;
    }

    public static String setEcpm1(FeedAdManager manager, String ecpm) {
        // Each setEcpm and setEcpmI helper writes ecpm and returns the value passed in.
        manager.ecpm = ecpm;
        return ecpm;
    }

    public static String setBindResultH(FeedAdManager manager, String bindResult) {
        manager.PlatformBindResult = bindResult;
        return bindResult;
    }

    public static String setEcpmI(FeedAdManager manager, String ecpm) {
        manager.ecpm = ecpm;
        return ecpm;
    }

    public static String setPlatformBindResult3(FeedAdManager manager, String bindResult) {
        manager.PlatformBindResult = bindResult;
        return bindResult;
    }

    public static void callJudgeBind21(FeedAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind22(FeedAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind23(FeedAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind24(FeedAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void retryBindStepO(FeedAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    public static void callJudgeBind25(FeedAdManager manager, int index, AdAllConfig config, Context context) {
        manager.judgeBind(index, config, context);
    }

    // Stores the price of a loaded Octopus render ad.
    public final void recordOctopusRenderPrice() {
        // Writes into localPriceMap, so it needs judgeBindResult() to have created that map first.
        // An entry added here lasts until the next judgeBindResult() replaces the map.
        if (openRenderLoadSucess.contains(Platform.OctopusCodeStrng) && OctopusAdManager.getInstance().getNativeAdResponse() != null && OctopusAdManager.getInstance().getNativeAdResponse() != null) {
            localPriceMap.put(Platform.OctopusCodeStrng + Platform.Render, OctopusAdManager.getInstance().getNativeAdResponse().getPrice());
        }
    }

    public static String setPlatformBindResult4(FeedAdManager manager, String bindResult) {
        manager.PlatformBindResult = bindResult;
        return bindResult;
    }

    public static String setEcpm2(FeedAdManager manager, String ecpm) {
        manager.ecpm = ecpm;
        return ecpm;
    }

    public static String setPlatformBindResult5(FeedAdManager manager, String bindResult) {
        manager.PlatformBindResult = bindResult;
        return bindResult;
    }

    public static String setEcpm3(FeedAdManager manager, String ecpm) {
        manager.ecpm = ecpm;
        return ecpm;
    }

    public static void callNormal5(FeedAdManager manager, AdConfigResult.SlotObj slotObj, AdConfigResult result, Context context,
            AdAllConfig config) {
        manager.Normal(slotObj, result, context, config);
    }

    public static void callNormal6(FeedAdManager manager, AdConfigResult.SlotObj slotObj, AdConfigResult result, Context context,
            AdAllConfig config) {
        manager.Normal(slotObj, result, context, config);
    }

    public static void callNormal7(FeedAdManager manager, AdConfigResult.SlotObj slotObj, AdConfigResult result, Context context,
            AdAllConfig config) {
        manager.Normal(slotObj, result, context, config);
    }

    public static void callNormal8(FeedAdManager manager, AdConfigResult.SlotObj slotObj, AdConfigResult result, Context context,
            AdAllConfig config) {
        manager.Normal(slotObj, result, context, config);
    }

    public static void callNormal9(FeedAdManager manager, AdConfigResult.SlotObj slotObj, AdConfigResult result, Context context,
            AdAllConfig config) {
        manager.Normal(slotObj, result, context, config);
    }

    public static String setEcpm4(FeedAdManager manager, String ecpm) {
        manager.ecpm = ecpm;
        return ecpm;
    }

    public static String setPlatformBindResult6(FeedAdManager manager, String bindResult) {
        manager.PlatformBindResult = bindResult;
        return bindResult;
    }

    public static String setEcpm5(FeedAdManager manager, String ecpm) {
        manager.ecpm = ecpm;
        return ecpm;
    }

    public static String setEcpm6(FeedAdManager manager, String ecpm) {
        manager.ecpm = ecpm;
        return ecpm;
    }

    public static double setEcpmValue(FeedAdManager manager, double value) {
        // Writes the Menta price that recordMentaEcpm and the Menta win path read, and returns the
        // value passed in.
        manager.ecpmValue = value;
        return value;
    }

    // Stores the ecpm of a loaded Lite bidding ad.
    private void recordLitePrice() {
        // Adds Lite's price, truncated to int, to localPriceMap; it needs that map to exist
        // already.
        if (bindhaveLoadSucess.contains(Platform.Lite) && AdLoaderManager.getInstance().getDrawAd() != null && AdLoaderManager.getInstance().getDrawAd() != null) {
            localPriceMap.put(Platform.Lite, (int) AdLoaderManager.getInstance().getDrawAd().getEcpm());
        }
    }

    // Stores the ecpm of a loaded Menta bidding ad.
    private void recordMentaPrice() {
        if (bindhaveLoadSucess.contains(Platform.Menta) && VlionAdManager.getInstance().nativeAdvert() != null && VlionAdManager.getInstance().nativeAdvert() != null) {
            // Adds ecpmValue, truncated, to localPriceMap when Menta loaded in this bidding round.
            localPriceMap.put(Platform.Menta, (int) ecpmValue);
        }
    }

    // Stores the price of a loaded Octopus bidding ad.
    private void recordOctopusPrice() {
        if (bindhaveLoadSucess.contains(Platform.OctopusCodeStrng) && OctopusAdManager.getInstance().getNativeAdResponse() != null) {
            // Adds the standard Octopus price to localPriceMap.
            localPriceMap.put(Platform.OctopusCodeStrng, OctopusAdManager.getInstance().getNativeAdResponse().getPrice());
        }
    }

    public double ecpmPrice = 0;

    @Override
    public void judgeBindResult(double localPrice) {
        if (exposureReported) return;
        // localPrice and localSoucePrice keep the full value, while the loss map below gets the
        // int cast, so 52.9 becomes 52. winType is fixed to the CSJ key.
        this.localPrice = localPrice;
        this.localSoucePrice = localPrice;
        winType = Platform.CSJCodeString;
        try {
            // When PlatformBindResult is "0", nothing is reported. Otherwise isGrmolCSJ switches
            // the judge methods to the CSJ-aware report branches.
            if (PlatformBindResult != "0") {
                isGrmolCSJ = true;
                // The key list is rebuilt from the slot the same way judgeBindResult() builds it,
                // render keys included when open render is on.
                List<String> bindType = slotObj.getBinding().stream()
                        .map(FeedAdManager::getBindingTypeName)
                        .collect(Collectors.toList());
                if (TextUtils.equals(slotObj.getOpenRender(), "1")) {
                    List<String> renderBindType = slotObj.getSelfRenderBidObj().stream()
                            .map(FeedAdManager::getBindingRenderType)
                            .collect(Collectors.toList());
                    bindType.addAll(renderBindType);
                }
                // The loss map holds only the outside winner. Each branch replaces
                // PlatformBindResult with the CSJ key and runs the judge method of the former
                // local winner only, which therefore takes its loss path.
                HashMap<String, Integer> loss = new HashMap<>();
                if (PlatformBindResult == Platform.OctopusCodeStrng) {
                    PlatformBindResult = Platform.CSJCodeString;
                    loss.put(PlatformBindResult, (int) this.localPrice);
                    judgeBindResultOctopus(bindType, loss, new HashMap<>());
                } else if (PlatformBindResult == Platform.MeiShuString) {
                    PlatformBindResult = Platform.CSJCodeString;
                    loss.put(PlatformBindResult, (int) this.localPrice);
                    judgeBindResultMeiShu(bindType, loss, new HashMap<>());
                } else if (PlatformBindResult == Platform.AdGain) {
                    PlatformBindResult = Platform.CSJCodeString;
                    loss.put(PlatformBindResult, (int) this.localPrice);
                    judgeBindResultAdGin(bindType, loss, new HashMap<>());
                } else if (PlatformBindResult == Platform.MaiMai) {
                    PlatformBindResult = Platform.CSJCodeString;
                    loss.put(PlatformBindResult, (int) this.localPrice);
                    judgeBindResultMaiMai(bindType, loss, new HashMap<>());
                } else if (PlatformBindResult == Platform.TencentString) {
                    // Tencent results, standard and render, only switch PlatformBindResult; no
                    // judge method is called for them.
                    PlatformBindResult = Platform.CSJCodeString;
                    loss.put(PlatformBindResult, (int) this.localPrice);
                } else if (PlatformBindResult == Platform.SigmobString) {
                    PlatformBindResult = Platform.CSJCodeString;
                    loss.put(PlatformBindResult, (int) this.localPrice);
                    // judgeBindResultSigmob is inherited from BaseAdManager.
                    judgeBindResultSigmob(bindType, loss, new HashMap<>());
                } else if (PlatformBindResult == Platform.KuaiShoString) {
                    // Example: KuaiSho won locally and the outside price is 52.9.
                    // PlatformBindResult becomes the CSJ key and loss holds that key with 52.
                    // judgeBindResultKuaisho finds no KuaiSho price in loss, so no SDK notice.
                    // KuaiSho is still PlatformBindResultLocal, so it posts NINTH with evalue 52.9
                    // and adnWinCode set to the CSJ key, then joins bindFaileList.
                    PlatformBindResult = Platform.CSJCodeString;
                    loss.put(PlatformBindResult, (int) this.localPrice);
                    judgeBindResultKuaisho(bindType, loss, new HashMap<>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.TencentString + Platform.Render)) {
                    PlatformBindResult = Platform.CSJCodeString;
                    loss.put(PlatformBindResult, (int) this.localPrice);
                } else if (TextUtils.equals(PlatformBindResult, Platform.KuaiShoString + Platform.Render)) {
                    PlatformBindResult = Platform.CSJCodeString;
                    loss.put(PlatformBindResult, (int) this.localPrice);
                    judgeBindResultKuaishoRender(bindType, loss, new HashMap<>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.AdGain + Platform.Render)) {
                    PlatformBindResult = Platform.CSJCodeString;
                    loss.put(PlatformBindResult, (int) this.localPrice);
                    judgeBindResultAdGinRender(bindType, loss, new HashMap<>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.MaiMai + Platform.Render)) {
                    PlatformBindResult = Platform.CSJCodeString;
                    loss.put(PlatformBindResult, (int) this.localPrice);
                    judgeBindResultMaiMaiRender(bindType, loss, new HashMap<>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.MeiShuString + Platform.Render)) {
                    PlatformBindResult = Platform.CSJCodeString;
                    loss.put(PlatformBindResult, (int) this.localPrice);
                    judgeBindResultMeiShuRender(bindType, loss, new HashMap<>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.OctopusCodeStrng + Platform.Render)) {
                    PlatformBindResult = Platform.CSJCodeString;
                    loss.put(PlatformBindResult, (int) this.localPrice);
                    judgeBindResultOctopusRender(bindType, loss, new HashMap<>());
                } else if (PlatformBindResult == Platform.Menta) {
                    PlatformBindResult = Platform.CSJCodeString;
                    loss.put(PlatformBindResult, (int) this.localPrice);
                    judgeBindResultMenta(bindType, loss, new HashMap<>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.Menta + Platform.Render)) {
                    PlatformBindResult = Platform.CSJCodeString;
                    loss.put(PlatformBindResult, (int) this.localPrice);
                    judgeBindResultMentaRender(bindType, loss, new HashMap<>());
                }
            }
        } catch (Exception z) {

        }
    }

    @Override
    public void judgeBindResult(double localPrice, String winPlatform) {
        if (exposureReported) return;
        this.localPrice = localPrice;
        this.localSoucePrice = localPrice;
        this.winType = winPlatform;
        try {
            if (PlatformBindResult != "0") {
                isGrmolCSJ = true;
                // Key list built as in the other overload.
                List<String> bindType = slotObj.getBinding().stream()
                        .map(FeedAdManager::getBindingTypeKey)
                        .collect(Collectors.toList());
                HashMap<String, Integer> loss = new HashMap<>();
                if (TextUtils.equals(slotObj.getOpenRender(), "1")) {
                    List<String> renderBindType = slotObj.getSelfRenderBidObj().stream()
                            .map(FeedAdManager::getBindingRenderKey)
                            .collect(Collectors.toList());
                    bindType.addAll(renderBindType);
                }
                // Example: MeiShu won locally and winPlatform is W with price 70.4.
                // PlatformBindResult becomes W, loss holds W with 70, and judgeBindResultMeiShu
                // then reports MeiShu's loss with evalue 70.4 and adnWinCode W.
                if (TextUtils.equals(PlatformBindResult, Platform.OctopusCodeStrng)) {
                    PlatformBindResult = winPlatform;
                    loss.put(PlatformBindResult, (int) this.localPrice);
                    judgeBindResultOctopus(bindType, loss, new HashMap<>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.MeiShuString)) {
                    PlatformBindResult = winPlatform;
                    loss.put(PlatformBindResult, (int) this.localPrice);
                    judgeBindResultMeiShu(bindType, loss, new HashMap<>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.AdGain)) {
                    PlatformBindResult = winPlatform;
                    loss.put(PlatformBindResult, (int) this.localPrice);
                    judgeBindResultAdGin(bindType, loss, new HashMap<>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.MaiMai)) {
                    PlatformBindResult = winPlatform;
                    loss.put(PlatformBindResult, (int) this.localPrice);
                    judgeBindResultMaiMai(bindType, loss, new HashMap<>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.TencentString)) {
                    PlatformBindResult = winPlatform;
                    loss.put(PlatformBindResult, (int) this.localPrice);
                } else if (TextUtils.equals(PlatformBindResult, Platform.KuaiShoString)) {
                    PlatformBindResult = winPlatform;
                    loss.put(PlatformBindResult, (int) this.localPrice);
                    judgeBindResultKuaisho(bindType, loss, new HashMap<>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.SigmobString)) {
                    PlatformBindResult = winPlatform;
                    loss.put(PlatformBindResult, (int) this.localPrice);
                    judgeBindResultSigmob(bindType, loss, new HashMap<>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.TencentString + Platform.Render)) {
                    PlatformBindResult = winPlatform;
                    loss.put(PlatformBindResult, (int) this.localPrice);
                } else if (TextUtils.equals(PlatformBindResult, Platform.KuaiShoString + Platform.Render)) {
                    PlatformBindResult = winPlatform;
                    loss.put(PlatformBindResult, (int) this.localPrice);
                    judgeBindResultKuaishoRender(bindType, loss, new HashMap<>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.AdGain + Platform.Render)) {
                    PlatformBindResult = winPlatform;
                    loss.put(PlatformBindResult, (int) this.localPrice);
                    judgeBindResultAdGinRender(bindType, loss, new HashMap<>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.MaiMai + Platform.Render)) {
                    PlatformBindResult = winPlatform;
                    loss.put(PlatformBindResult, (int) this.localPrice);
                    judgeBindResultMaiMaiRender(bindType, loss, new HashMap<>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.MeiShuString + Platform.Render)) {
                    PlatformBindResult = winPlatform;
                    loss.put(PlatformBindResult, (int) this.localPrice);
                    judgeBindResultMeiShuRender(bindType, loss, new HashMap<>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.OctopusCodeStrng + Platform.Render)) {
                    PlatformBindResult = winPlatform;
                    loss.put(PlatformBindResult, (int) this.localPrice);
                    judgeBindResultOctopusRender(bindType, loss, new HashMap<>());
                } else if (PlatformBindResult == Platform.Menta) {
                    PlatformBindResult = winPlatform;
                    loss.put(PlatformBindResult, (int) this.localPrice);
                    judgeBindResultMenta(bindType, loss, new HashMap<>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.Menta + Platform.Render)) {
                    PlatformBindResult = winPlatform;
                    loss.put(PlatformBindResult, (int) this.localPrice);
                    judgeBindResultMentaRender(bindType, loss, new HashMap<>());
                }
            }
        } catch (Exception z) {

        }
    }

    /**
     * The parameters are the key list, the price map and the top-two keys. The third is named
     * closeParams2 and hides the field, which is reached as this.closeParams2 for the reports.
     */
    private void judgeBindResultMentaRender(List<String> slotBindTypeList, HashMap<String, Integer> biddingLossMap, HashMap<Object, Object> closeParams2) {
        if (slotBindTypeList.contains(Platform.Menta + Platform.Render)) {
            // Needs the Menta native advert. Loss handling also needs Menta in
            // openRenderLoadSucess.
            if (VlionAdManager.getInstance().nativeAdvert() != null) {
                if (!(Platform.Menta + Platform.Render).equals(PlatformBindResult)) {
                    try {
                        if (openRenderLoadSucess.contains(Platform.Menta)) {
                            // The SDK loss notice needs the render price in the map, so after an
                            // outside win only the backend report goes out.
                            if (biddingLossMap.containsKey(Platform.Menta + Platform.Render)) {
                                try {
                                    VlionAdManager.getInstance().nativeAdvert().notifyWinPriceFailure(StringToDecimalConverter.biddingFailurePrice(biddingLossMap.get(PlatformBindResult), biddingLossMap.get(Platform.Menta + Platform.Render), slotObj, Platform.Menta, this.closeParams2), VlionBidderSource.OtherReason, VlionLossReason.BidFailure);
                                } catch (Exception q) {
                                }
                            }

                            // Same branch choice as the AdGain method, keyed on Menta plus
                            // Platform.Render.
                            if (!bindFaileList.contains(Platform.Menta + Platform.Render) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.Menta + Platform.Render)) {
                                if (localPriceMap.containsKey(PlatformBindResultLocal)) {
                                    this.closeParams2.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                    HashMap maps = new HashMap<>();
                                    maps.putAll(this.closeParams2);
                                    maps.put("evalue", localPriceMap.get(PlatformBindResultLocal));
                                    AdConfigLoader.postInitReport(maps, context);
                                }
                            } else {
                                this.closeParams2.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                                HashMap maps = new HashMap<>();
                                maps.putAll(this.closeParams2);
                                if (isGrmolCSJ) {
                                    // The outside price is cast to int before getStringEcpm.
                                    maps.put("evalue", ParameterUtils.getStringEcpm((int) this.localSoucePrice));
                                    maps.put("adnWinCode", winType);
                                } else {
                                    if (biddingLossMap.containsKey(PlatformBindResult)) {
                                        maps.put("evalue", biddingLossMap.get(PlatformBindResult));
                                    }
                                }
                                AdConfigLoader.postInitReport(maps, context);
                                bindFaileList.add(Platform.Menta + Platform.Render);
                            }
                            if (Platform.isDebug)
                                Log.e(TAG, "menta   竞价失败");
                        }
                    } catch (Exception e) {
                    }
                } else {
                    try {
                        // Win: ecpm becomes the native ad data price as a string. notifyWinPrice
                        // gets the second price, or 0.0 if that throws. onAdLoaded is then posted
                        // to the UI thread with the listener captured at this point.
                        if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                            ecpm = String.valueOf(VlionAdManager.getInstance().nativeAdvert().getVlionNativeAdData().getPrice());
                        }
                        int price = (closeParams2.containsKey(MathUtils.secondvalue) && closeParams2.get(MathUtils.secondvalue) != null && biddingLossMap.get(closeParams2.get(MathUtils.secondvalue)) != null) ? StringToDecimalConverter.getSucuressPrice(biddingLossMap.get(PlatformBindResult), biddingLossMap.get(closeParams2.get(MathUtils.secondvalue)), slotObj, Platform.Menta) : StringToDecimalConverter.getSucuressPrice(biddingLossMap.get(PlatformBindResult), 0, slotObj, Platform.Menta);
                        VlionAdManager.getInstance().nativeAdvert().notifyWinPrice(price, VlionBidderSource.OtherReason);
                    } catch (Exception w) {
                        VlionAdManager.getInstance().nativeAdvert().notifyWinPrice(0.0, VlionBidderSource.OtherReason);
                    }
                    final OutFeedListenter listener = outFeedListener;
                    if (listener != null)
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
     * The third parameter, named adGainParams, carries the top-two keys and hides the field. The
     * reports below go through this.adGainParams, the map loadAdGain fills.
     */
    private void judgeBindResultOctopusRender(List<String> slotBindTypeList, HashMap<String, Integer> biddingLossMap, HashMap<Object, Object> adGainParams) {
        if (slotBindTypeList.contains(Platform.OctopusCodeStrng + Platform.Render)) {
            if (OctopusAdManager.getInstance().getNativeAdResponse() != null) {
                //判断竞价失败要上报的平台
                if (!(Platform.OctopusCodeStrng + Platform.Render).equals(PlatformBindResult)) {

                    try {
                        // The loss notice needs the render price in the map. Its code is "1002"
                        // when the Octopus render load succeeded and "1005" otherwise.
                        if (biddingLossMap.containsKey(Platform.OctopusCodeStrng + Platform.Render)) {
                            if (openRenderLoadSucess.contains(Platform.OctopusCodeStrng)) {
                                OctopusAdManager.getInstance().getNativeAd().sendLossNotice(StringToDecimalConverter.biddingFailurePrice(biddingLossMap.get(PlatformBindResult), biddingLossMap.get(Platform.OctopusCodeStrng + Platform.Render), slotObj, Platform.OctopusCodeStrng, this.adGainParams), "1002", "OTHER");
                            } else {
                                OctopusAdManager.getInstance().getNativeAd().sendLossNotice(StringToDecimalConverter.biddingFailurePrice(biddingLossMap.get(PlatformBindResult), biddingLossMap.get(Platform.OctopusCodeStrng + Platform.Render), slotObj, Platform.OctopusCodeStrng, this.adGainParams), "1005", "OTHER");
                            }

                        }
                        // Backend reports need a successful Octopus render load and use the
                        // AdGain-style branch choice.
                        if (openRenderLoadSucess.contains(Platform.OctopusCodeStrng)) {
                            if (!bindFaileList.contains(Platform.OctopusCodeStrng + Platform.Render) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.OctopusCodeStrng + Platform.Render)) {
                                if (localPriceMap.containsKey(PlatformBindResultLocal)) {
                                    this.adGainParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                    HashMap maps = new HashMap<>();
                                    maps.putAll(this.adGainParams);
                                    maps.put("evalue", localPriceMap.get(PlatformBindResultLocal));
                                    AdConfigLoader.postInitReport(maps, context);
                                }
                            } else {

                                this.adGainParams.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                                HashMap maps = new HashMap<>();
                                maps.putAll(this.adGainParams);
                                if (isGrmolCSJ) {
                                    maps.put("evalue", this.localSoucePrice);
                                    maps.put("adnWinCode", winType);
                                } else {
                                    if (biddingLossMap.containsKey(PlatformBindResult)) {
                                        maps.put("evalue", biddingLossMap.get(PlatformBindResult));
                                    }
                                }
                                AdConfigLoader.postInitReport(maps, context);
                                bindFaileList.add(Platform.OctopusCodeStrng + Platform.Render);
                            }

                            if (Platform.isDebug) Log.e(TAG, "judgeBindResult     章鱼 竞价失败");
                        }
                    } catch (Exception e) {
                    }
                } else {
                    try {
                        // Win: ecpm refreshes from the Octopus native ad when mfg is "1".
                        // sendWinNotice gets the second price, for example from 130 and 90, and
                        // outFeedListener hears onAdLoaded.
                        if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                            ecpm = StringToDecimalConverter.extractDecimalFromString(OctopusAdManager.getInstance().getNativeAd().getPrice());
                        }
                        int price = (adGainParams.containsKey(MathUtils.secondvalue) && adGainParams.get(MathUtils.secondvalue) != null && biddingLossMap.get(adGainParams.get(MathUtils.secondvalue)) != null) ? StringToDecimalConverter.getSucuressPrice(biddingLossMap.get(PlatformBindResult), biddingLossMap.get(adGainParams.get(MathUtils.secondvalue)), slotObj, Platform.OctopusCodeStrng) : StringToDecimalConverter.getSucuressPrice(biddingLossMap.get(PlatformBindResult), 0, slotObj, Platform.OctopusCodeStrng);
                        OctopusAdManager.getInstance().getNativeAd().sendWinNotice(price);
                    } catch (Exception e) {
                    }
                    if (outFeedListener != null) outFeedListener.onAdLoaded();
                }

            }
        }
    }

    private static String getBindingRenderType(AdConfigResult.Binding binding) {
        // Render key: the binding type followed by Platform.Render, the same form bidPriceMap uses
        // for self-render prices.
        return binding.getType() + Platform.Render;
    }

    private static String getBindingRenderKey(AdConfigResult.Binding binding) {
        // Identical to getBindingRenderType; used by the two-argument overload.
        return binding.getType() + Platform.Render;
    }

    private static String getBindingTypeKey(AdConfigResult.Binding binding) {
        // Plain binding type, the standard key; used by the two-argument overload.
        return binding.getType();
    }

    private static String getBindingTypeName(AdConfigResult.Binding binding) {
        // Identical to getBindingTypeKey; used by the one-argument overload.
        return binding.getType();
    }

    private void addAdGainRenderPrice() {
        // Adds the AdGain render price only when the AdGain render load is marked successful and
        // the AdGain native ad exists.
        if (openRenderLoadSucess.contains(Platform.AdGain)) {
            if (AdGainManager.getInstance().getNativeAd() != null) {
                if (AdGainManager.getInstance().getNativeAd() != null) {
                    bidPriceMap.put(Platform.AdGain + Platform.Render, AdGainManager.getInstance().getNativeAd().getPrice());
                }
            }
        }
    }

    private void addKuaiShoPrice() {
        // Adds the standard KuaiSho price from the feed ad's getECPM().
        if (bindhaveLoadSucess.contains(Platform.KuaiShoString)) {
            if (KuaiShoInitManager.getInstance().getFeedAd() != null) {
                bidPriceMap.put(Platform.KuaiShoString, KuaiShoInitManager.getInstance().getFeedAd().getECPM());
            }
        }
    }

    private void addMeiShuRenderPrice() {
        if (openRenderLoadSucess.contains(Platform.MeiShuString)) {
            if (AdManager.getInstance().getNativeAd() != null) {
                if (AdManager.getInstance().getNativeAd() != null) {
                    bidPriceMap.put(Platform.MeiShuString + Platform.Render, ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd()));
                }
            }
        }
    }

    public final void addMaiMaiPrice() {
        // Adds the standard MaiMai price from the express ad's getECPM().
        if (bindhaveLoadSucess.contains(Platform.MaiMai)) {
            if (WangmaiAdManager.getInstance().getNativeExpress() != null) {
                if (WangmaiAdManager.getInstance().getNativeExpress() != null) {
                    bidPriceMap.put(Platform.MaiMai, WangmaiAdManager.getInstance().getNativeExpress().getECPM());
                }
            }
        }
    }

    private void addMentaRenderPrice() {
        // Adds the Menta render price cast to int, so 61.9 bids as 61.
        if (openRenderLoadSucess.contains(Platform.Menta)) {
            if (VlionAdManager.getInstance().nativeAdvert() != null) {
                if (VlionAdManager.getInstance().nativeAdvert() != null) {
                    bidPriceMap.put(Platform.Menta + Platform.Render, (int) VlionAdManager.getInstance().nativeAdvert().getVlionNativeAdData().getPrice());
                }
            }
        }
    }

    private void recordOctopusEcpm() {
        // Adds the standard Octopus price from the ad response's getPrice().
        if (bindhaveLoadSucess.contains(Platform.OctopusCodeStrng) && OctopusAdManager.getInstance().getNativeAdResponse() != null) {
            bidPriceMap.put(Platform.OctopusCodeStrng, OctopusAdManager.getInstance().getNativeAdResponse().getPrice());
        }
    }

    private void recordMentaEcpm() {
        // Adds ecpmValue, truncated, when Menta loaded and its native advert exists; 35.8 bids as
        // 35.
        if (bindhaveLoadSucess.contains(Platform.Menta) && VlionAdManager.getInstance().nativeAdvert() != null) {
            bidPriceMap.put(Platform.Menta, (int) ecpmValue);
        }
    }

    private void recordLiteEcpm() {
        // Adds Lite's draw ad price, truncated to int.
        if (bindhaveLoadSucess.contains(Platform.Lite) && AdLoaderManager.getInstance().getDrawAd() != null) {
            bidPriceMap.put(Platform.Lite, (int) AdLoaderManager.getInstance().getDrawAd().getEcpm());
        }
    }

    private void recordRenderEcpm() {
        // Adds the Octopus render price when that render load succeeded, read from the same ad
        // response object as the standard price.
        if (openRenderLoadSucess.contains(Platform.OctopusCodeStrng) && OctopusAdManager.getInstance().getNativeAdResponse() != null) {
            bidPriceMap.put(Platform.OctopusCodeStrng + Platform.Render, OctopusAdManager.getInstance().getNativeAdResponse().getPrice());
        }
    }}
