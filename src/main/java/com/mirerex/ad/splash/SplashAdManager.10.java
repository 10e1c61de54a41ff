package com.mirerex.ad.splash;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.vlion.ad.inland.base.adapter.VlionBidderSource;
import cn.vlion.ad.inland.base.adapter.VlionLossReason;
import com.mirerex.ad.adManager.BaseAdManager;
import com.mirerex.ad.bean.AdConfigResult;
import com.mirerex.ad.outlistenter.OutSplashListenter;
import com.mirerex.ad.utils.MathUtils;
import com.mirerex.ad.utils.ParameterUtils;
import com.mirerex.ad.utils.Platform;
import com.mirerex.ad.utils.StringToDecimalConverter;
import com.mirerex.ad.utils.ThreadUtils;

import ad.octopus.OctopusAdManager;
import app.ad.report.AdConfigLoader;
import ad.vlion.VlionAdManager;

import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Bid settlement for splash slots: once the local bid has a price, every other bound source gets a
 * win or loss notice and a report, unless the ad was already shown.
 */
public class SplashAdManager extends BaseAdManager {

    public static String TAG = "SplashAdManager";

    public final Context context;
    /**
     * When true, both judgeBindResult overloads return at once, so no notices or reports are sent
     * after display.
     */
    public boolean adShown = false;

    public OutSplashListenter outSplashListener;

    public HashMap meiShuParams;
    public HashMap baiduParams;
    public HashMap sigmobParams;

    public HashMap<String, Integer> priceMap;
    /**
     * Keyed by PlatformBindResultLocal. Loss reports use it only when that key is present.
     */
    public HashMap<String, Integer> localPriceMap;
    public HashMap extraParamsI;
    // report parameters for the Octopus self-render bid
    public HashMap octopusReportParams;
    // report parameters for the Menta self-render bid
    public HashMap mentaReportParams;

    /**
     * The priceMap parameter shadows the field, so all lookups here use the per-call map. The
     * caller has already stored the winning price under PlatformBindResult. A missing key makes
     * intValue() throw, and the catch below swallows that, so the notice is skipped.
     */
    private void judgeBindResultOctopusRender(List<String> bindSources, HashMap<String, Integer> priceMap, HashMap<Object, Object> extraParams) {
        // This source takes part only if it is bound on the slot and a native response was loaded.
        if (bindSources.contains(Platform.OctopusCodeStrng + Platform.Render) && OctopusAdManager.getInstance().getNativeAdResponse() != null)
            if (!(Platform.OctopusCodeStrng + Platform.Render).equals(BaseAdManager.PlatformBindResult) && OctopusAdManager.getInstance().getNativeAdResponse() != null) {
                try {
                    // A loss notice needs this source's own price. Without it no notice is sent,
                    // but the report below still runs.
                    if (priceMap.containsKey(Platform.OctopusCodeStrng + Platform.Render))
                        if (BaseAdManager.openRenderLoadSucess.contains(Platform.OctopusCodeStrng)) {
                            // The loss code depends only on whether the render load for this
                            // source succeeded: "1002" when it did, "1005" when it did not.
                            OctopusAdManager.getInstance().getNativeAd().sendLossNotice(StringToDecimalConverter.biddingFailurePrice(priceMap.get(BaseAdManager.PlatformBindResult).intValue(),
                                    priceMap.get(Platform.OctopusCodeStrng + Platform.Render).intValue(), this.slotObj, Platform.OctopusCodeStrng, octopusReportParams), "1002", "OTHER");
                        } else {
                            OctopusAdManager.getInstance().getNativeAd().sendLossNotice(StringToDecimalConverter.biddingFailurePrice(priceMap.get(BaseAdManager.PlatformBindResult).intValue(),
                                    priceMap.get(Platform.OctopusCodeStrng + Platform.Render).intValue(), this.slotObj, Platform.OctopusCodeStrng, octopusReportParams), "1005", "OTHER");
                        }
                    // The local-winner report is posted at most once per source. Being in
                    // bindFaileList, or having isGrmolCSJ false, sends control to the branch
                    // below.
                    if (!BaseAdManager.bindFaileList.contains(Platform.OctopusCodeStrng + Platform.Render) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.OctopusCodeStrng + Platform.Render)) {
                        if (this.localPriceMap.containsKey(PlatformBindResultLocal)) {
                            // The comportment key is written into the shared report map. The
                            // evalue and adnWinCode keys go only into the copy, so they never stay
                            // in octopusReportParams.
                            octopusReportParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                            HashMap<Object, Object> evalueMap = new HashMap<>();
                            evalueMap.putAll(octopusReportParams);
                            evalueMap.put("evalue", localPriceMap.get(PlatformBindResultLocal));
                            AdConfigLoader.postInitReport(evalueMap, this.context);
                            return;
                        }
                    } else if (BaseAdManager.openRenderLoadSucess.contains(Platform.OctopusCodeStrng)) {
                        octopusReportParams.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                        HashMap<Object, Object> evalueMap = new HashMap<>();
                        evalueMap.putAll(octopusReportParams);
                        if (isGrmolCSJ) {
                            // This puts the raw double local price. The Menta render path puts it
                            // through ParameterUtils.getStringEcpm after an int cast.
                            evalueMap.put("evalue", localSoucePrice);
                            evalueMap.put("adnWinCode", winType);
                        } else if (priceMap.containsKey(BaseAdManager.PlatformBindResult)) {
                            evalueMap.put("evalue", priceMap.get(BaseAdManager.PlatformBindResult));
                        }
                        AdConfigLoader.postInitReport(evalueMap, this.context);
                        BaseAdManager.bindFaileList.add(Platform.OctopusCodeStrng + Platform.Render);
                        if (Platform.isDebug) {
                            Log.e(TAG, "judgeBindResult     \u7ae0\u9c7c \u7ade\u4ef7\u5931\u8d25");
                            return;
                        }
                    }
                } catch (Exception e) {
                }
            } else {
                try {
                    // ecpm is replaced by the ad's own price only when the slot's mfg flag is "1".
                    if (this.slotObj != null && this.slotObj.getMfg() != null && this.slotObj.getMfg().equals("1"))
                        ecpm = StringToDecimalConverter.extractDecimalFromString(OctopusAdManager.getInstance().getNativeAd().getPrice());
                    int op = 0;
                    // The second-price source is read from extraParams. Its price feeds
                    // getSucuressPrice; when it is absent, op stays 0. Callers in this file pass
                    // an empty map, so op is 0 on these paths.
                    if (extraParams.containsKey(MathUtils.secondvalue) && extraParams.get(MathUtils.secondvalue) != null && priceMap.containsKey(extraParams.get(MathUtils.secondvalue))) {
                        op = priceMap.get(extraParams.get(MathUtils.secondvalue));
                        int price = StringToDecimalConverter.getSucuressPrice(priceMap.get(BaseAdManager.PlatformBindResult).intValue(), op, this.slotObj, Platform.OctopusCodeStrng);
                        OctopusAdManager.getInstance().getNativeAd().sendWinNotice(price);
                    } else {
                        int price = StringToDecimalConverter.getSucuressPrice(priceMap.get(BaseAdManager.PlatformBindResult).intValue(), op, this.slotObj, Platform.OctopusCodeStrng);
                        OctopusAdManager.getInstance().getNativeAd().sendWinNotice(price);
                    }
                } catch (Exception e) {
                }
                // onAdLoaded runs even if the win notice threw, and it runs on the calling thread
                // here.
                if (this.outSplashListener != null)
                    this.outSplashListener.onAdLoaded();
            }
    }

    private static String getBindingType(AdConfigResult.Binding binding) {
        return binding.getType();
    }

    /**
     * Same settlement as the Octopus render path, keyed on Platform.Menta plus Platform.Render and
     * using the Vlion native ad.
     */
    private void judgeBindResultMentaRender(List<String> bindSources, HashMap<String, Integer> priceMap, HashMap<Object, Object> extraParams) {
        if (bindSources.contains(Platform.Menta + Platform.Render) && VlionAdManager.getInstance().getNativeAd() != null)
            if (!(Platform.Menta + Platform.Render).equals(BaseAdManager.PlatformBindResult) && VlionAdManager.getInstance().getNativeAd() != null) {
                // A loss notice and report go out only when the render load succeeded and this
                // source has a price. Otherwise only the debug log runs.
                if (VlionAdManager.getInstance().getNativeAd() != null && BaseAdManager.openRenderLoadSucess.contains(Platform.Menta)) {
                    if (priceMap.containsKey(Platform.Menta + Platform.Render)) {
                        try {
                            // The report below sits inside the same try block, so an exception
                            // from the loss notice skips the report too.
                            VlionAdManager.getInstance().getNativeAd().notifyWinPriceFailure(StringToDecimalConverter.biddingFailurePrice(priceMap.get(BaseAdManager.PlatformBindResult).intValue(),
                                    priceMap.get(Platform.Menta + Platform.Render).intValue(), this.slotObj, Platform.Menta, mentaReportParams), VlionBidderSource.OtherReason, VlionLossReason.BidFailure);
                            if (!BaseAdManager.bindFaileList.contains(Platform.Menta + Platform.Render) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.Menta + Platform.Render)) {
                                if (this.localPriceMap.containsKey(PlatformBindResultLocal)) {
                                    mentaReportParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                    HashMap<Object, Object> evalueMap = new HashMap<>();
                                    evalueMap.putAll(mentaReportParams);
                                    evalueMap.put("evalue", localPriceMap.get(PlatformBindResultLocal));
                                    AdConfigLoader.postInitReport(evalueMap, this.context);
                                }
                            } else {
                                // This branch runs when isGrmolCSJ is false, when the source is
                                // already in bindFaileList, or when it is the local winner.
                                mentaReportParams.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                                HashMap<Object, Object> evalueMap = new HashMap<>();
                                evalueMap.putAll(mentaReportParams);
                                if (isGrmolCSJ) {
                                    // The local price is cut to int before formatting, so 123.9 is
                                    // reported from 123.
                                    evalueMap.put("evalue", ParameterUtils.getStringEcpm((int) localSoucePrice));
                                    evalueMap.put("adnWinCode", winType);
                                } else if (priceMap.containsKey(BaseAdManager.PlatformBindResult)) {
                                    evalueMap.put("evalue", priceMap.get(BaseAdManager.PlatformBindResult));
                                }
                                AdConfigLoader.postInitReport(evalueMap, this.context);
                                BaseAdManager.bindFaileList.add(Platform.Menta + Platform.Render);
                            }
                        } catch (Exception e) {
                        }
                    }
                    if (Platform.isDebug) Log.e(TAG, "menta   \u7ade\u4ef7\u5931\u8d2511111111111111");
                }
            } else if (VlionAdManager.getInstance().getNativeAd() != null) {
                if (this.slotObj != null && this.slotObj.getMfg() != null && this.slotObj.getMfg().equals("1"))
                    ecpm = String.valueOf(VlionAdManager.getInstance().getNativeAd().getVlionNativeAdData().getPrice());
                try {
                    int op = 0;
                    if (extraParams.containsKey(MathUtils.secondvalue) && extraParams.get(MathUtils.secondvalue) != null && priceMap.containsKey(extraParams.get(MathUtils.secondvalue))) {
                        op = priceMap.get(extraParams.get(MathUtils.secondvalue));
                        int price = StringToDecimalConverter.getSucuressPrice(priceMap.get(BaseAdManager.PlatformBindResult).intValue(), op, this.slotObj, Platform.Menta);
                        VlionAdManager.getInstance().getNativeAd().notifyWinPrice(price, VlionBidderSource.OtherReason);
                    } else {
                        int price = StringToDecimalConverter.getSucuressPrice(priceMap.get(BaseAdManager.PlatformBindResult).intValue(), op, this.slotObj, Platform.Menta);
                        VlionAdManager.getInstance().getNativeAd().notifyWinPrice(price, VlionBidderSource.OtherReason);
                    }
                } catch (Exception e) {
                    // If the price lookup or calculation throws, a win notice is still sent, with
                    // price 0.
                    VlionAdManager.getInstance().getNativeAd().notifyWinPrice(0.0D, VlionBidderSource.OtherReason);
                }
                if (this.outSplashListener != null) {
                    // Unlike the Octopus render path, onAdLoaded is posted to the UI thread.
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (Platform.isDebug) {
                                Log.e(SplashAdManager.TAG, "menta   \u7ade\u4ef7\u5931\u8d25111111111111111");
                            }
                            SplashAdManager.getOutListener(SplashAdManager.this).onAdLoaded();
                        }
                    });
                }
            }
    }

    @Override
    public void judgeBindResult(double localPrice) {
        if (this.adShown) {
            return;
        }
        this.localPrice = localPrice;
        localSoucePrice = localPrice;
        // Loss reports read winType as adnWinCode. It is fixed here before any per-platform
        // handler runs.
        winType = Platform.CSJCodeString;
        try {
            if (PlatformBindResult != "0") {
                isGrmolCSJ = true;
                String openRender = slotObj.getOpenRender();
                // Bound sources are matched by type string. Self-render sources are added only
                // when openRender is "1".
                List bindSources = slotObj.getBinding().stream().map(SplashAdManager::getBindingType).collect(Collectors.toList());
                if (TextUtils.equals(openRender, "1")) {
                    bindSources.addAll((List) slotObj.getSelfRenderBidObj()
                            .stream().map(SplashAdManager::getSelfRenderBindingType).collect(Collectors.toList()));
                }
                HashMap<String, Integer> priceMap = new HashMap<>();
                if (PlatformBindResult == Platform.OctopusCodeStrng) {
                    // The assignment inside put runs first. PlatformBindResult then names the
                    // local winner, and the map holds its truncated price under that name, so
                    // handlers that read priceMap.get(PlatformBindResult) see the local bid as the
                    // winner. For example, localPrice 123.9 is stored as 123.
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
                    // For Tencent sources, only the winner and price are recorded; no handler is
                    // called.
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

    /**
     * The Render suffix makes self-render entries match keys of the form type + Platform.Render
     * used by the handlers.
     */
    private static String getRenderBindingType(AdConfigResult.Binding binding) {
        return binding.getType() + Platform.Render;
    }

    /**
     * 判断绑定结果
     */
    @Override
    public void judgeBindResult(double localPrice,String winType) {
        if (this.adShown) {
            return;
        }
        this.localPrice = localPrice;
        localSoucePrice = localPrice;
        this.winType = winType;
        try {
            // Any exception in the dispatch, including a null slotObj or binding list, is
            // swallowed. In that case the notices and reports are silently skipped.
            if (PlatformBindResult != "0") {
                isGrmolCSJ = true;
                //拿到类型
                List<String> bindSources = slotObj.getBinding()
                        .stream().map(SplashAdManager::getBindingType2).collect(Collectors.toList());
                HashMap<String, Integer> ponyValue = new HashMap<>();
                String openRender = slotObj.getOpenRender();
                if (TextUtils.equals(openRender, "1")) {
                    bindSources.addAll((List) slotObj.getSelfRenderBidObj()
                            .stream().map(SplashAdManager::getRenderBindingType).collect(Collectors.toList()));
                }

                // TextUtils.equals compares contents and accepts null, so a null
                // PlatformBindResult just matches no branch.
                if (TextUtils.equals(PlatformBindResult, Platform.OctopusCodeStrng)) {
                    // The winner is rewritten before the handler runs, and the price is keyed by
                    // the same winType. That way priceMap.get(PlatformBindResult) inside the
                    // handler finds the local price.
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
                    // For Tencent sources, only the winner and price are recorded; no handler is
                    // called.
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
    }
}
