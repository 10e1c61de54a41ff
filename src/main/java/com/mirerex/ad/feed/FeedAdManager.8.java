package com.mirerex.ad.feed;

import adgain.AdGainManager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import ad.manager.AdManager;
import ad.octopus.OctopusAdManager;
import ad.vlion.VlionAdManager;
import ad.wangmai.WangmaiAdManager;

import app.ad.report.AdConfigLoader;

import cn.vlion.ad.inland.base.adapter.VlionBidderSource;
import cn.vlion.ad.inland.base.adapter.VlionLossReason;
import com.mirerex.ad.adManager.BaseAdManager;
import com.mirerex.ad.bean.AdConfigResult;
import com.mirerex.ad.kuaisho.KuaiShoInitManager;
import com.mirerex.ad.outlistenter.OutFeedListenter;
import com.mirerex.ad.utils.MathUtils;
import com.mirerex.ad.utils.ParameterUtils;
import com.mirerex.ad.utils.Platform;
import com.mirerex.ad.utils.StringToDecimalConverter;
import com.mirerex.ad.utils.ThreadUtils;

import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

public class FeedAdManager extends BaseAdManager {
    public static String TAG = "FeedAdManager";
    public OutFeedListenter outFeedListener;
    public Context context;
    /**
     * ecpmPrice starts at 0 and is not changed in the methods shown.
     */
    public double ecpmPrice = 0;
    /**
     * When this is true, both judgeBindResult overloads return immediately, so no price, winner or
     * report changes.
     */
    public boolean exposureReported = false;

    public HashMap errorParams, loadParams2, kuaishoParams, loadParams, exposureParams, adGainParams, closeParams2;
    /**
     * Bid prices keyed by platform code. Render bidders use code + Platform.Render.
     */
    public HashMap<String, Integer> bidPriceMap;
    public HashMap<String, Integer> localPriceMap;

    /**
     * Records the local price in both localPrice and localSoucePrice, and makes
     * Platform.CSJCodeString the winner in winType. Once exposureReported is set, it returns
     * before touching any price or report.
     */
    @Override
    public void judgeBindResult(double localPrice) {
        if (exposureReported) return;
        this.localPrice = localPrice;
        this.localSoucePrice = localPrice;
        winType = Platform.CSJCodeString;
        try {
            if (PlatformBindResult != "0") {
                isGrmolCSJ = true;
                // Render bidders are appended under type + Platform.Render, so one list holds both
                // forms. Each handler checks its own key in this list before doing anything.
                List<String> bindType = slotObj.getBinding().stream()
                        .map(FeedAdManager::getBindingTypeName)
                        .collect(Collectors.toList());
                if (TextUtils.equals(slotObj.getOpenRender(), "1")) {
                    List<String> renderBindType = slotObj.getSelfRenderBidObj().stream()
                            .map(FeedAdManager::getBindingRenderType)
                            .collect(Collectors.toList());
                    bindType.addAll(renderBindType);
                }
                HashMap<String, Integer> loss = new HashMap<>();
                // PlatformBindResult is overwritten before loss.put, so the loss entry is keyed by
                // the winner's code, not by the matched platform. The handler called next then
                // finds PlatformBindResult different from its own code and takes its loss path.
                // The cast truncates the price, so 123.9 becomes 123.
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
                    PlatformBindResult = Platform.CSJCodeString;
                    loss.put(PlatformBindResult, (int) this.localPrice);
                } else if (PlatformBindResult == Platform.SigmobString) {
                    PlatformBindResult = Platform.CSJCodeString;
                    loss.put(PlatformBindResult, (int) this.localPrice);
                    judgeBindResultSigmob(bindType, loss, new HashMap<>());
                } else if (PlatformBindResult == Platform.KuaiShoString) {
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

    /**
     * Works like the single-argument overload, but the winner is winPlatform rather than
     * Platform.CSJCodeString, and winType is set to it. A handler takes its win path only when
     * winPlatform equals that handler's own key.
     */
    @Override
    public void judgeBindResult(double localPrice, String winPlatform) {
        if (exposureReported) return;
        this.localPrice = localPrice;
        this.localSoucePrice = localPrice;
        this.winType = winPlatform;
        try {
            if (PlatformBindResult != "0") {
                isGrmolCSJ = true;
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
     * The closeParams2 parameter shadows the field. The loss path reads and writes
     * this.closeParams2, while the win path reads only the parameter. With the callers shown, the
     * parameter is a new empty map, so the second price falls back to 0.
     */
    private void judgeBindResultMentaRender(List<String> slotBindTypeList, HashMap<String, Integer> biddingLossMap, HashMap<Object, Object> closeParams2) {
        if (slotBindTypeList.contains(Platform.Menta + Platform.Render)) {
            if (VlionAdManager.getInstance().getNativeAd() != null) {
                // Any winner other than Menta + Render sends a failure notice and a report. Only
                // an exact match sends a win notice and onAdLoaded.
                if (!(Platform.Menta + Platform.Render).equals(PlatformBindResult)) {
                    try {
                        // Loss handling happens only when the Menta render ad finished loading. A
                        // non-null native ad alone is not enough.
                        if (openRenderLoadSucess.contains(Platform.Menta)) {
                            if (biddingLossMap.containsKey(Platform.Menta + Platform.Render)) {
                                try {
                                    // The failure price is derived from the winner's price and
                                    // this bidder's price. If the map has no entry for
                                    // PlatformBindResult, the unboxing throws, and the inner catch
                                    // keeps the reporting below running.
                                    VlionAdManager.getInstance().getNativeAd().notifyWinPriceFailure(StringToDecimalConverter.biddingFailurePrice(biddingLossMap.get(PlatformBindResult), biddingLossMap.get(Platform.Menta + Platform.Render), slotObj, Platform.Menta, this.closeParams2), VlionBidderSource.OtherReason, VlionLossReason.BidFailure);
                                } catch (Exception q) {
                                }
                            }

                            // The first branch posts only when localPriceMap has an entry for
                            // PlatformBindResultLocal, and it does not add to bindFaileList. The
                            // else branch always posts and then records the bidder in
                            // bindFaileList.
                            if (!bindFaileList.contains(Platform.Menta + Platform.Render) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.Menta + Platform.Render)) {
                                if (localPriceMap.containsKey(PlatformBindResultLocal)) {
                                    // comportment is written into the shared field map, so it
                                    // stays there for later reports built from it. evalue goes
                                    // only into the copy.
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
                                    // Posts the local source price, truncated to int before
                                    // formatting, together with the winner code in adnWinCode.
                                    maps.put("evalue", ParameterUtils.getStringEcpm((int) this.localSoucePrice));
                                    maps.put("adnWinCode", winType);
                                } else {
                                    // Without a CSJ-gated result, evalue is the winner's price
                                    // from the loss map. The key is left out entirely when that
                                    // price is absent.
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
                        // Only when mfg is "1" is ecpm replaced with the price the SDK reports.
                        if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                            ecpm = String.valueOf(VlionAdManager.getInstance().getNativeAd().getVlionNativeAdData().getPrice());
                        }
                        // If secondvalue names a bidder that has a price in biddingLossMap, that
                        // price is the second price. Otherwise getSucuressPrice receives 0.
                        int price = (closeParams2.containsKey(MathUtils.secondvalue) && closeParams2.get(MathUtils.secondvalue) != null && biddingLossMap.get(closeParams2.get(MathUtils.secondvalue)) != null) ? StringToDecimalConverter.getSucuressPrice(biddingLossMap.get(PlatformBindResult), biddingLossMap.get(closeParams2.get(MathUtils.secondvalue)), slotObj, Platform.Menta) : StringToDecimalConverter.getSucuressPrice(biddingLossMap.get(PlatformBindResult), 0, slotObj, Platform.Menta);
                        VlionAdManager.getInstance().getNativeAd().notifyWinPrice(price, VlionBidderSource.OtherReason);
                    } catch (Exception w) {
                        // If building the price fails, the SDK still receives a win notice, with
                        // price 0.0.
                        VlionAdManager.getInstance().getNativeAd().notifyWinPrice(0.0, VlionBidderSource.OtherReason);
                    }
                    if (outFeedListener != null)
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                outFeedListener.onAdLoaded();
                            }
                        });
                }

            }
        }
    }

    /**
     * The adGainParams parameter shadows the field. The loss path uses this.adGainParams, and the
     * win path reads the parameter, which the callers shown pass as a new empty map.
     */
    private void judgeBindResultOctopusRender(List<String> slotBindTypeList, HashMap<String, Integer> biddingLossMap, HashMap<Object, Object> adGainParams) {
        if (slotBindTypeList.contains(Platform.OctopusCodeStrng + Platform.Render)) {
            if (OctopusAdManager.getInstance().getNativeAdResponse() != null) {
                //判断竞价失败要上报的平台
                if (!(Platform.OctopusCodeStrng + Platform.Render).equals(PlatformBindResult)) {

                    try {
                        // A loss notice goes out whenever this bidder has a price in the map, even
                        // if the render ad did not finish loading. Only the reason code differs
                        // between the two cases.
                        if (biddingLossMap.containsKey(Platform.OctopusCodeStrng + Platform.Render)) {
                            if (openRenderLoadSucess.contains(Platform.OctopusCodeStrng)) {
                                OctopusAdManager.getInstance().getNativeAd().sendLossNotice(StringToDecimalConverter.biddingFailurePrice(biddingLossMap.get(PlatformBindResult), biddingLossMap.get(Platform.OctopusCodeStrng + Platform.Render), slotObj, Platform.OctopusCodeStrng, this.adGainParams), "1002", "OTHER");
                            } else {
                                OctopusAdManager.getInstance().getNativeAd().sendLossNotice(StringToDecimalConverter.biddingFailurePrice(biddingLossMap.get(PlatformBindResult), biddingLossMap.get(Platform.OctopusCodeStrng + Platform.Render), slotObj, Platform.OctopusCodeStrng, this.adGainParams), "1005", "OTHER");
                            }

                        }
                        // Reporting and the bindFaileList entry happen only after a successful
                        // render load, unlike the loss notice above.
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
                                    // evalue is the raw double localSoucePrice, not truncated or
                                    // formatted.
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
                        if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                            // ecpm is parsed from the SDK's price string, and only when mfg is
                            // "1".
                            ecpm = StringToDecimalConverter.extractDecimalFromString(OctopusAdManager.getInstance().getNativeAd().getPrice());
                        }
                        // The second price is the same as in the Menta render path: the bidder
                        // named by secondvalue when it has a price in the map, otherwise 0.
                        int price = (adGainParams.containsKey(MathUtils.secondvalue) && adGainParams.get(MathUtils.secondvalue) != null && biddingLossMap.get(adGainParams.get(MathUtils.secondvalue)) != null) ? StringToDecimalConverter.getSucuressPrice(biddingLossMap.get(PlatformBindResult), biddingLossMap.get(adGainParams.get(MathUtils.secondvalue)), slotObj, Platform.OctopusCodeStrng) : StringToDecimalConverter.getSucuressPrice(biddingLossMap.get(PlatformBindResult), 0, slotObj, Platform.OctopusCodeStrng);
                        OctopusAdManager.getInstance().getNativeAd().sendWinNotice(price);
                    } catch (Exception e) {
                    }
                    if (outFeedListener != null) outFeedListener.onAdLoaded();
                }

            }
        }
    }

    /**
     * Produces the render key, for example type T becomes T + Platform.Render, so that a render
     * bidder never collides with the plain bidder of the same type.
     */
    private static String getBindingRenderType(AdConfigResult.Binding binding) {
        return binding.getType() + Platform.Render;
    }

    /**
     * Returns the same value as getBindingRenderType. The second judgeBindResult overload uses
     * this one.
     */
    private static String getBindingRenderKey(AdConfigResult.Binding binding) {
        return binding.getType() + Platform.Render;
    }

    /**
     * Returns the same value as getBindingTypeName. The second judgeBindResult overload uses this
     * one.
     */
    private static String getBindingTypeKey(AdConfigResult.Binding binding) {
        return binding.getType();
    }

    private static String getBindingTypeName(AdConfigResult.Binding binding) {
        return binding.getType();
    }

    /**
     * Records the price under the render key only after a successful render load with a live
     * native ad. Any earlier entry for that key is overwritten.
     */
    private void addAdGainRenderPrice() {
        if (openRenderLoadSucess.contains(Platform.AdGain)) {
            if (AdGainManager.getInstance().getNativeAd() != null) {
                if (AdGainManager.getInstance().getNativeAd() != null) {
                    bidPriceMap.put(Platform.AdGain + Platform.Render, AdGainManager.getInstance().getNativeAd().getPrice());
                }
            }
        }
    }

    /**
     * Uses the plain KuaiSho key, gated on bindhaveLoadSucess rather than on the render load list.
     */
    private void addKuaiShoPrice() {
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
                    // The price is computed by ParameterUtils from the native ad itself, not read
                    // directly from a getter.
                    bidPriceMap.put(Platform.MeiShuString + Platform.Render, ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd()));
                }
            }
        }
    }

    /**
     * Stores the express ad's ECPM under the plain MaiMai key once that bidder has loaded.
     */
    public final void addMaiMaiPrice() {
        if (bindhaveLoadSucess.contains(Platform.MaiMai)) {
            if (WangmaiAdManager.getInstance().getNativeExpress() != null) {
                if (WangmaiAdManager.getInstance().getNativeExpress() != null) {
                    bidPriceMap.put(Platform.MaiMai, WangmaiAdManager.getInstance().getNativeExpress().getECPM());
                }
            }
        }
    }

    private void addMentaRenderPrice() {
        if (openRenderLoadSucess.contains(Platform.Menta)) {
            if (VlionAdManager.getInstance().getNativeAd() != null) {
                if (VlionAdManager.getInstance().getNativeAd() != null) {
                    // The cast truncates the SDK price, so 12.8 is stored as 12.
                    bidPriceMap.put(Platform.Menta + Platform.Render, (int) VlionAdManager.getInstance().getNativeAd().getVlionNativeAdData().getPrice());
                }
            }
        }
    }
}
