package com.mirerex.ad.halfscreen;

import adgain.AdGainManager;
import lite.LiteAdManager;
import ad.wangmai.WangmaiAdManager;
import ad.manager.AdManager;
import ad.vlion.VlionAdManager;
import ad.octopus.OctopusAdManager;
import app.ad.report.AdConfigLoader;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.vlion.ad.inland.base.adapter.VlionBidderSource;
import cn.vlion.ad.inland.base.adapter.VlionLossReason;
import com.mirerex.ad.adManager.BaseAdManager;
import com.mirerex.ad.kuaisho.KuaiShoInitManager;
import com.mirerex.ad.outlistenter.OutHalfScreenListenter;
import com.mirerex.ad.utils.MathUtils;
import com.mirerex.ad.utils.ParameterUtils;
import com.mirerex.ad.utils.Platform;
import com.mirerex.ad.utils.StringToDecimalConverter;
import com.mirerex.ad.utils.ThreadUtils;

import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

/**
 * source,selfsource
 * 穿山甲
 * 美数
 * MNTS
 * gdt
 * 章鱼
 * 快手
 * 金数
 * 卖卖
 * lite
 */
public class HalfAdManager extends BaseAdManager {

    public static String TAG = "HalfAdManager";
    public OutHalfScreenListenter outListener;
    /**
     * Keyed by platform key. Loss reports read it with PlatformBindResultLocal as the key, and add
     * an evalue only when that key is present.
     */
    public HashMap<String, Integer> bidPriceMap;
    public HashMap errorParams;
    public HashMap lossParams;
    public HashMap renderParams;
    public HashMap bindParams;
    public HashMap loadParams;
    public HashMap cacheParams;
    public HashMap octopusReportParams;
    public HashMap extraParams;
    public HashMap mentaReportParams;
    /**
     * Self-render entries use the platform key plus Platform.Render, so one platform's bidding
     * ECPM and render ECPM are kept apart, e.g. Platform.Menta and Platform.Menta +
     * Platform.Render.
     */
    public HashMap<String, Integer> ecpmByPlatform;
    /**
     * Once true, both judgeBindResult overloads do nothing, so a late result cannot rewrite
     * PlatformBindResult or send further notices.
     */
    public boolean exposureReported = false;
    public boolean completeReported = false;
    /**
     * collectMentaEcpm records this field, not a price read from the full-screen ad, and truncates
     * it to int, so 12.9 is stored as 12.
     */
    public double mentaPrice = 0.0;
    public Context context;

    /**
     * lite数据收集
     */
    private void collectLiteEcpm() {
        // Only platforms listed in bindhaveLoadSucess are recorded. The ECPM is cast to int, so
        // any fraction is dropped.
        if (bindhaveLoadSucess.contains(Platform.Lite) && LiteAdManager.getInstance().getInterstitialAd() != null && LiteAdManager.getInstance().getInterstitialAd() != null) {
            ecpmByPlatform.put(Platform.Lite, (int) LiteAdManager.getInstance().getInterstitialAd().getEcpm());
        }
    }

    /**
     * 卖卖数据收集
     */
    private void collectMaiMaiEcpm() {
        if (bindhaveLoadSucess.contains(Platform.MaiMai) && WangmaiAdManager.getInstance().getInterstitialAd() != null && WangmaiAdManager.getInstance().getInterstitialAd() != null) {
            ecpmByPlatform.put(Platform.MaiMai, WangmaiAdManager.getInstance().getInterstitialAd().getECPM());
        }
    }

    /**
     * menta数据收集
     */
    private void collectMentaEcpm() {
        if (bindhaveLoadSucess.contains(Platform.Menta) && VlionAdManager.getInstance().getFullScreenAd() != null && VlionAdManager.getInstance().getFullScreenAd() != null) {
            ecpmByPlatform.put(Platform.Menta, (int) mentaPrice);
        }
    }

    /**
     * 章鱼数据收集
     */
    private void collectOctopusEcpm() {
        // The Octopus price is stored as returned, with no cast.
        if (bindhaveLoadSucess.contains(Platform.OctopusCodeStrng) && OctopusAdManager.getInstance().getFullScreenVideoAd() != null) {
            ecpmByPlatform.put(Platform.OctopusCodeStrng, OctopusAdManager.getInstance().getFullScreenVideoAd().getPrice());
        }
    }

    /**
     * 金数据收集渲染
     */
    private void collectAdGainRenderEcpm() {
        // Render collectors check openRenderLoadSucess instead of bindhaveLoadSucess, and they
        // write under the key with the Platform.Render suffix.
        if (openRenderLoadSucess.contains(Platform.AdGain) && AdGainManager.getInstance().getRenderAd() != null && AdGainManager.getInstance().getRenderAd() != null) {
            ecpmByPlatform.put(Platform.AdGain + Platform.Render, AdGainManager.getInstance().getRenderAd().getPrice());
        }
    }

    /**
     * 美数数据收集渲染
     */
    private void collectMeiShuRenderEcpm() {
        if (openRenderLoadSucess.contains(Platform.MeiShuString) && AdManager.getInstance().getNativeAd() != null && AdManager.getInstance().getNativeAd() != null) {
            // The MeiShu native ECPM is read through ParameterUtils, not from the ad object
            // directly.
            ecpmByPlatform.put(Platform.MeiShuString + Platform.Render, ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd()));
        }
    }

    /**
     * menta数据收集渲染
     */
    private void collectMentaRenderEcpm() {
        if (openRenderLoadSucess.contains(Platform.Menta) && VlionAdManager.getInstance().getNativeAd() != null && VlionAdManager.getInstance().getNativeAd() != null) {
            ecpmByPlatform.put(Platform.Menta + Platform.Render, (int) VlionAdManager.getInstance().getNativeAd().getVlionNativeAdData().getPrice());
        }
    }

    /**
     * 快手数据收集
     */
    private void collectKuaiShoEcpm() {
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
        // Acts only when Octopus render took part in this auction and a native response exists. If
        // it is not the current winner it gets a loss notice and a report; if it is the winner it
        // gets a win notice and onAdLoaded.
        if (renderArray.contains(Platform.OctopusCodeStrng + Platform.Render) && OctopusAdManager.getInstance().getNativeAdResponse() != null) {
            // PlatformBindResult holds the winner, so this branch runs for Octopus render as a
            // loser.
            if (!(Platform.OctopusCodeStrng + Platform.Render).equals(PlatformBindResult) && OctopusAdManager.getInstance().getNativeAdResponse() != null) {
                try {
                    // From judgeBindResult, bidPrice holds only the new winner's key, so this
                    // check is false and no loss notice is sent from this block.
                    if (bidPrice.containsKey(Platform.OctopusCodeStrng + Platform.Render)) {

                        if (openRenderLoadSucess.contains(Platform.OctopusCodeStrng)) {  //代表上一个聚合成功了，本次竞价失败
                            // Unboxing bidPrice.get(PlatformBindResult) throws if the winner has
                            // no price. The outer catch then skips the rest of the loss handling.
                            int losegtd = StringToDecimalConverter.biddingFailurePrice((bidPrice.get(PlatformBindResult)), (int) (bidPrice.get(Platform.OctopusCodeStrng + Platform.Render)), slotObj, Platform.OctopusCodeStrng, octopusReportParams);
                            OctopusAdManager.getInstance().getNativeAd().sendLossNotice(losegtd, "1002", "OTHER");
                        } else {
                            int losegtd = StringToDecimalConverter.biddingFailurePrice((bidPrice.get(PlatformBindResult)), (int) (bidPrice.get(Platform.OctopusCodeStrng + Platform.Render)), slotObj, Platform.OctopusCodeStrng, octopusReportParams);
                            OctopusAdManager.getInstance().getNativeAd().sendLossNotice(losegtd, "1005", "OTHER");
                        }
                    }

                    if (openRenderLoadSucess.contains(Platform.OctopusCodeStrng)) {    //上一个聚合的渲染数据

                        // This branch reports MODE_EIGHTH with the local winner's bid price and
                        // does not add to bindFaileList. The else branch records Octopus render in
                        // bindFaileList after posting.
                        if (!bindFaileList.contains(Platform.OctopusCodeStrng + Platform.Render) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.OctopusCodeStrng + Platform.Render)) {
                            if (bidPriceMap.containsKey(PlatformBindResultLocal)) {
                                octopusReportParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                HashMap<String, Object> objectObjectHashMap = new HashMap<>();
                                // Extra keys go into a copy, so evalue and adnWinCode never stay
                                // in the shared octopusReportParams. Only comportment is written
                                // into the shared map.
                                objectObjectHashMap.putAll(octopusReportParams);
                                objectObjectHashMap.put("evalue", bidPriceMap.get(PlatformBindResultLocal));
                                AdConfigLoader.postInitReport(objectObjectHashMap, context);
                            }

                        } else {
                            octopusReportParams.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                            HashMap<String, Object> objectObjectHashMap = new HashMap<>();
                            objectObjectHashMap.putAll(octopusReportParams);
                            if (isGrmolCSJ) {
                                // When the local price won, evalue is the raw double
                                // localSoucePrice, and adnWinCode names the winner set by
                                // judgeBindResult.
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
                // Octopus render is the winner. The settlement price comes from its own bid and
                // the second price when bidNumMap names one that has a bid; otherwise 0 is passed
                // as the second price.
                int winGdt;
                try {
                    //打底获取索引 次价 （除最后一个外）
                    if (bidNumMap.containsKey(MathUtils.secondvalue) && (bidNumMap.get(MathUtils.secondvalue) != null) && bidPrice.containsKey(bidNumMap.get(MathUtils.secondvalue))) {

                        Object secondValue = bidNumMap.get(MathUtils.secondvalue);
                        winGdt = StringToDecimalConverter.getSucuressPrice((int) bidPrice.get(PlatformBindResult), (int) bidPrice.get(secondValue), slotObj, Platform.OctopusCodeStrng);
                    } else {
                        winGdt = StringToDecimalConverter.getSucuressPrice((int) bidPrice.get(PlatformBindResult), 0, slotObj, Platform.OctopusCodeStrng);
                    }
                    OctopusAdManager.getInstance().getNativeAd().sendWinNotice(winGdt);
                    // ecpm is replaced only when the slot's mfg flag is "1". The value is parsed
                    // from the native ad's price string.
                    if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                        ecpm = StringToDecimalConverter.extractDecimalFromString(OctopusAdManager.getInstance().getNativeAd().getPrice());
                    }
                } catch (Exception e) {

                }
                // This still runs if the win notice threw, because that exception is caught above.
                if (outListener != null) {
                    outListener.onAdLoaded();  //打底成功
                }
            }
        }
    }

    //渲染
    private void judgeBindResultMentaRender(List<String> bindingType, HashMap<String, Integer> priceMap, HashMap<Object, Object> extraEcpmMap) {
        // Same flow as the Octopus render handler, but here both the loss notice and the report
        // are gated on Menta having loaded in openRenderLoadSucess.
        if (bindingType.contains(Platform.Menta + Platform.Render) && VlionAdManager.getInstance().getNativeAd() != null) {
            if (!(Platform.Menta + Platform.Render).equals(PlatformBindResult) && VlionAdManager.getInstance().getNativeAd() != null) {
                try {
                    if (openRenderLoadSucess.contains(Platform.Menta)) {
                        if (priceMap.containsKey(Platform.Menta + Platform.Render)) {
                            // Has its own try, so a failed loss notice (for example, no price for
                            // the winner key) does not stop the report below.
                            try {
                                int losegtd = StringToDecimalConverter.biddingFailurePrice(priceMap.get(PlatformBindResult), priceMap.get(Platform.Menta + Platform.Render), slotObj, Platform.Menta, mentaReportParams);
                                VlionAdManager.getInstance().getNativeAd().notifyWinPriceFailure(losegtd, VlionBidderSource.OtherReason, VlionLossReason.BidFailure);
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
                            // After this branch posts, Menta render is added to bindFaileList. The
                            // branch above never adds it.
                            mentaReportParams.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                            HashMap<String, Object> objectObjectHashMap = new HashMap<>();
                            objectObjectHashMap.putAll(mentaReportParams);
                            if (isGrmolCSJ) {
                                // The local price is truncated to int before formatting, so 15.7
                                // is reported from 15.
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
                // ecpm is taken before the win notice, so it is set even if settlement fails.
                if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                    ecpm = String.valueOf(VlionAdManager.getInstance().getNativeAd().getVlionNativeAdData().getPrice());
                }
                try {
                    int winGdt;
                    // 有次价时按次价计算成交价
                    if (extraEcpmMap.containsKey(MathUtils.secondvalue) && extraEcpmMap.get(MathUtils.secondvalue) != null && priceMap.containsKey(extraEcpmMap.get(MathUtils.secondvalue))) {
                        winGdt = StringToDecimalConverter.getSucuressPrice((int) priceMap.get(PlatformBindResult), (int) priceMap.get(extraEcpmMap.get(MathUtils.secondvalue)), slotObj, Platform.Menta);
                    } else {
                        winGdt = StringToDecimalConverter.getSucuressPrice((int) priceMap.get(PlatformBindResult), 0, slotObj, Platform.Menta);
                    }
                    VlionAdManager.getInstance().getNativeAd().notifyWinPrice(winGdt, VlionBidderSource.OtherReason);
                } catch (Exception e) {
                    // If computing the price fails, a win notice with 0.0 is still sent, so the
                    // SDK always gets a win result.
                    VlionAdManager.getInstance().getNativeAd().notifyWinPrice(0.0, VlionBidderSource.OtherReason);
                }
                if (outListener != null) {
                    // Unlike the Octopus render path, the loaded callback is posted to the UI
                    // thread.
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            HalfAdManager.getListener(HalfAdManager.this).onAdLoaded();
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
        // Ignored after exposure, so a late local result cannot reopen an auction already shown.
        if (!exposureReported) {
            this.localPrice = localPrice;
            // localSoucePrice is kept for the loss reports, which use it as evalue while
            // isGrmolCSJ is true.
            localSoucePrice = localPrice;
            // This overload always names Platform.CSJCodeString as the new winner; the other
            // overload takes the winner from its caller.
            winType = Platform.CSJCodeString;
            try {
                if (PlatformBindResult != "0") {
                    // Set before dispatch, because the loss branches read it to choose MODE_NINTH
                    // and the local price.
                    isGrmolCSJ = true;
                    // Lists every source in this auction. When openRender is "1", self-render
                    // types are added with the Platform.Render suffix. Each handler acts only if
                    // its own key is in this list.
                    List<String> existingSourceName = slotObj.getBinding().stream().map(binding -> binding.getType()).collect(Collectors.toList());
                    if (TextUtils.equals(slotObj.getOpenRender(), "1")) {  //渲染
                        List<String> renderName = slotObj.getSelfRenderBidObj().stream().map(binding -> binding.getType() + Platform.Render).collect(Collectors.toList());
                        existingSourceName.addAll(renderName);
                    }
                    // 本地价格胜出，以穿山甲作为竞胜方通知原竞胜渠道
                    HashMap<String, Integer> priceMap = new HashMap<>();
                    // PlatformBindResult must be overwritten before the handler runs. Each handler
                    // treats PlatformBindResult as the winner, so the former winner now takes its
                    // loss branch.
                    if (PlatformBindResult == Platform.OctopusCodeStrng) {
                        PlatformBindResult = Platform.CSJCodeString;
                        // priceMap holds only the new winner, at the local price truncated to int
                        // (15.7 becomes 15). Handlers get an empty second-price map, so no second
                        // price is used.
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

    @Override
    public void judgeBindResult(double localPrice, String winType) {
        if (!exposureReported) {
            // Same dispatch as the one-argument overload, except the winner key is the caller's
            // winType and not Platform.CSJCodeString.
            this.localPrice = localPrice;
            localSoucePrice = localPrice;
            this.winType = winType;
            try {
                if (PlatformBindResult != "0") {
                    isGrmolCSJ = true;
                    List<String> existingSourceName = slotObj.getBinding().stream().map(binding -> binding.getType()).collect(Collectors.toList());
                    HashMap<String, Integer> priceMap = new HashMap<>();
                    // If openRender is not "1", no render keys are listed, so the render handlers
                    // below do nothing.
                    if (TextUtils.equals(slotObj.getOpenRender(), "1")) {  //渲染
                        List<String> renderName = slotObj.getSelfRenderBidObj().stream().map(binding -> binding.getType() + Platform.Render).collect(Collectors.toList());
                        existingSourceName.addAll(renderName);
                    }
                    // 外部竞胜方胜出，以其作为竞胜方通知原竞胜渠道
                    if (TextUtils.equals(PlatformBindResult, Platform.OctopusCodeStrng)) {
                        PlatformBindResult = winType;
                        // priceMap is keyed by winType, matching the new PlatformBindResult, so
                        // the handler's lookup of the winner price finds this entry.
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
                    if (TextUtils.equals(PlatformBindResult, Platform.TencentString)) {
                        PlatformBindResult = winType;
                        priceMap.put(winType, (int) this.localPrice);
                        return;
                    }
                    if (TextUtils.equals(PlatformBindResult, Platform.KuaiShoString)) {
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
    }
}
