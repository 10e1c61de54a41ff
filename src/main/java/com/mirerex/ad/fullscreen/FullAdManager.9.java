package com.mirerex.ad.fullscreen;

import adgain.AdGainManager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import ad.octopus.OctopusAdManager;
import ad.manager.AdManager;
import ad.vlion.VlionAdManager;
import ad.wangmai.WangmaiAdManager;
import ads.AdLoaderManager;
import app.ad.report.AdConfigLoader;

import cn.vlion.ad.inland.base.adapter.VlionBidderSource;
import cn.vlion.ad.inland.base.adapter.VlionLossReason;
import com.mirerex.ad.adManager.BaseAdManager;
import com.mirerex.ad.bean.AdConfigResult;
import com.mirerex.ad.kuaisho.KuaiShoInitManager;
import com.mirerex.ad.outlistenter.OutFullScreenListenter;
import com.mirerex.ad.utils.MathUtils;
import com.mirerex.ad.utils.ParameterUtils;
import com.mirerex.ad.utils.Platform;
import com.mirerex.ad.utils.StringToDecimalConverter;
import com.mirerex.ad.utils.ThreadUtils;

import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

/**
 * This class handles full-screen ad bidding across several networks. It gathers each loaded ad's
 * ECPM and sends win or loss notices and bid reports once a result is known.
 */
public class FullAdManager extends BaseAdManager {
    public static String TAG = "FullAdManager";

    /**
     * This stores e as the Menta ECPM and returns it unchanged. collectMentaEcpm later reads it
     * cut to an int, so 12.7 is recorded as 12.
     */
    public static double setLastPrice(FullAdManager that, double e) {
        that.ecpmValue = e;
        return e;
    }

    public HashMap<String, Integer> ecpmCounts;
    public HashMap firstParamsMap;
    public HashMap secondParamsMap;
    public HashMap thirdParamsMap;
    public HashMap fourthParamsMap;
    public HashMap fifthParamsMap;
    public HashMap sixthParamsMap;
    public HashMap reportParams;
    public HashMap biddingParams;
    public boolean adShown = false;
    public double ecpmValue = 0.0;

    /**
     * Each collect method adds one ECPM to ecpmCounts, keyed by platform code. A value is added
     * only if the platform is marked loaded in bindhaveLoadSucess and its ad object exists.
     * ecpmCounts has no initializer here, so it must be assigned before any of these methods run.
     */
    private void collectLiteEcpm() {
        if (BaseAdManager.bindhaveLoadSucess.contains(Platform.Lite)) {
            if (AdLoaderManager.getInstance().getInterstitialAd()!=null) {
                if (AdLoaderManager.getInstance().getInterstitialAd()!= null ) {
                    // The Lite ECPM is cut to an int, for example 88.6 becomes 88.
                    this.ecpmCounts.put(Platform.Lite, (int) AdLoaderManager.getInstance().getInterstitialAd().getEcpm());
                }
            }
        }
    }

    private void collectMaiMaiEcpm() {
        if (BaseAdManager.bindhaveLoadSucess.contains(Platform.MaiMai)) {
            if (WangmaiAdManager.getInstance().getInterstitial()!=null) {
                if (WangmaiAdManager.getInstance().getInterstitial() != null) {
                    this.ecpmCounts.put(Platform.MaiMai, WangmaiAdManager.getInstance().getInterstitial().getECPM());
                }
            }
        }
    }

    private void collectMentaEcpm() {
        if (BaseAdManager.bindhaveLoadSucess.contains(Platform.Menta)) {
            if (VlionAdManager.getInstance().getFullScreenAd() != null) {
                if (VlionAdManager.getInstance().getFullScreenAd() != null) {
                    // Menta's value comes from ecpmValue, set through setLastPrice, not from the
                    // ad object. It stays 0 until setLastPrice is called.
                    this.ecpmCounts.put(Platform.Menta, (int) ecpmValue);
                }
            }
        }
    }

    private void collectOctopusEcpm() {
        if (BaseAdManager.bindhaveLoadSucess.contains(Platform.OctopusCodeStrng)) {
            if (OctopusAdManager.getInstance().getFullScreenVideoAd()!=null) {
                this.ecpmCounts.put(Platform.OctopusCodeStrng, OctopusAdManager.getInstance().getFullScreenVideoAd().getPrice());
            }
        }
    }

    /**
     * Render ECPMs are keyed by platform code plus Platform.Render and gated on
     * openRenderLoadSucess. This way a network's render ad does not overwrite its plain entry.
     */
    private void collectAdGainRenderEcpm() {
        if (BaseAdManager.openRenderLoadSucess.contains(Platform.AdGain)) {
            if (AdGainManager.g().e()!=null) {
                if (AdGainManager.g().e()!=null) {
                    this.ecpmCounts.put(Platform.AdGain + Platform.Render, AdGainManager.g().e().getPrice());
                }
            }
        }
    }

    private void collectMeiShuRenderEcpm() {
        if (BaseAdManager.openRenderLoadSucess.contains(Platform.MeiShuString)) {
            if (AdManager.getInstance().getNativeAd()!=null) {
                if (AdManager.getInstance().getNativeAd()!= null ) {
                    this.ecpmCounts.put(Platform.MeiShuString + Platform.Render, ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd()));
                }
            }
        }
    }

    private void collectMentaRenderEcpm() {
        if (BaseAdManager.openRenderLoadSucess.contains(Platform.Menta)) {
            if (VlionAdManager.getInstance().getNativeAd() != null) {
                if (VlionAdManager.getInstance().getNativeAd() != null) {
                    // The Menta render price is cut to an int before it is stored.
                    this.ecpmCounts.put(Platform.Menta + Platform.Render, (int) VlionAdManager.getInstance().getNativeAd().getVlionNativeAdData().getPrice());
                }
            }
        }
    }


    public OutFullScreenListenter fullScreenListener;
    public Context appContext;

    /**
     * This returns the plain binding type, which is used as the key for non-render entries.
     */
    private static String getBindingType(AdConfigResult.Binding binding) {
        return binding.getType();
    }

    private void collectKuaiShoEcpm() {
        if (BaseAdManager.bindhaveLoadSucess.contains(Platform.KuaiShoString)) {
            if (KuaiShoInitManager.getInstance().getInterstitialAd() != null) {
                this.ecpmCounts.put(Platform.KuaiShoString, KuaiShoInitManager.getInstance().getInterstitialAd().getECPM());
            }
        }
    }

    private void judgeBindResultOctopusRender(List<String> bindResultStr, HashMap<String, Integer> sucessBidLocalPrice, HashMap<Object, Object> backPriceStr) {
        // The method only acts if the Octopus render variant is among this slot's bindings and its
        // native response exists.
        if (bindResultStr.contains(Platform.OctopusCodeStrng + Platform.Render) && OctopusAdManager.getInstance().getNativeAdResponse() != null) {
            // The method takes the loss path unless PlatformBindResult names exactly Octopus plus
            // the Render suffix.
            if (!(Platform.OctopusCodeStrng + Platform.Render).equals(PlatformBindResult)) {
                if (OctopusAdManager.getInstance().getNativeAdResponse() != null) { //章鱼渲染广告存在
                    if (OctopusAdManager.getInstance().getNativeAdResponse() != null) {
                        if (sucessBidLocalPrice.containsKey(Platform.OctopusCodeStrng + Platform.Render)) {
                            // The loss reason code depends on whether the Octopus render ad
                            // loaded: "1002" if it did, "1005" if not. In both cases the loss
                            // price comes from the winner's bid and this platform's own bid in
                            // sucessBidLocalPrice.
                            if (openRenderLoadSucess.contains(Platform.OctopusCodeStrng)) {
                                OctopusAdManager.getInstance().getNativeAd().sendLossNotice(StringToDecimalConverter.biddingFailurePrice(
                                        sucessBidLocalPrice.get(PlatformBindResult), sucessBidLocalPrice.get(Platform.OctopusCodeStrng + Platform.Render), slotObj, Platform.OctopusCodeStrng, reportParams), "1002", "OTHER");
                            } else {
                                OctopusAdManager.getInstance().getNativeAd().sendLossNotice(StringToDecimalConverter.biddingFailurePrice(
                                        sucessBidLocalPrice.get(PlatformBindResult), sucessBidLocalPrice.get(Platform.OctopusCodeStrng + Platform.Render), slotObj, Platform.OctopusCodeStrng, reportParams), "1005", "OTHER");
                            }
                        }
                        if (openRenderLoadSucess.contains(Platform.OctopusCodeStrng)) {
                            // Entries in bindFaileList mark render slots whose bid report was
                            // already posted. This branch runs only when no report has been posted
                            // yet, the result came through judgeBindResult, and the local winner
                            // is some other platform. It posts the local winner's price only when
                            // localPriceMap has it, and it does not add to bindFaileList.
                            if (!bindFaileList.contains(Platform.OctopusCodeStrng + Platform.Render) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.OctopusCodeStrng + Platform.Render)) {
                                if (localPriceMap.containsKey(PlatformBindResultLocal)) {//本地竞价成功
                                    reportParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                    HashMap<String, Object> data = new HashMap<>();
                                    // The comportment value is written into the shared
                                    // reportParams. evalue and adnWinCode go only into this copy,
                                    // so they don't carry over into later reports.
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
                        // A second price is used only if backPriceStr names one under
                        // MathUtils.secondvalue and that name has a bid in sucessBidLocalPrice.
                        // Otherwise 0 is passed as the second price. The judgeBindResult overloads
                        // here always pass an empty map, so from them the second price is 0.
                        if (backPriceStr.containsKey(MathUtils.secondvalue) && backPriceStr.get(MathUtils.secondvalue) != null && sucessBidLocalPrice.containsKey(backPriceStr.get(MathUtils.secondvalue))) {
                            finalPrice = StringToDecimalConverter.getSucuressPrice(sucessBidLocalPrice.get(PlatformBindResult), sucessBidLocalPrice.get(backPriceStr.get(MathUtils.secondvalue)), slotObj, Platform.OctopusCodeStrng);
                        } else {
                            finalPrice = StringToDecimalConverter.getSucuressPrice(sucessBidLocalPrice.get(PlatformBindResult), 0, slotObj, Platform.OctopusCodeStrng);
                        }
                        OctopusAdManager.getInstance().getNativeAd().sendWinNotice(finalPrice);
                        // When mfg is "1", ecpm is replaced by the decimal taken from Octopus's
                        // price string, after the win notice has been sent.
                        if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                            ecpm = StringToDecimalConverter.extractDecimalFromString(OctopusAdManager.getInstance().getNativeAd().getPrice());
                        }
                    } catch (Exception ex) {
                    }

                    // onAdLoaded sits outside the try, so the listener is told of the load even
                    // when the win notice or the price lookup throws.
                    if (fullScreenListener != null) {
                        fullScreenListener.onAdLoaded();
                    }
                }
            }
        }
    }

    private static String getBindingTypeName(AdConfigResult.Binding binding) {
        return binding.getType();
    }

    /**
     * This appends Platform.Render so the type matches the render keys used in ecpmCounts and
     * PlatformBindResult.
     */
    private static String getRenderBindingType(AdConfigResult.Binding binding) {
        return binding.getType() + Platform.Render;
    }

    private void judgeBindResultMentaRender(List<String> bindResultStr, HashMap<String, Integer> sucessBidLocalPrice, HashMap<Object, Object> backPriceStr) {
        if (bindResultStr.contains(Platform.Menta+Platform.Render) && VlionAdManager.getInstance().getNativeAd() != null) {
            // The method takes the loss path unless PlatformBindResult names exactly Menta plus
            // the Render suffix. Here the loss notice and report only happen if the Menta render
            // ad loaded.
            if (!(Platform.Menta+Platform.Render).equals(PlatformBindResult)) {
                if (VlionAdManager.getInstance().getNativeAd() != null) { //Menta存在
                    if (VlionAdManager.getInstance().getNativeAd() != null) {
                        if (openRenderLoadSucess.contains(Platform.Menta)) {
                            if (sucessBidLocalPrice.containsKey(Platform.Menta+Platform.Render)) {
                                try {
                                    VlionAdManager.getInstance().getNativeAd().notifyWinPriceFailure(StringToDecimalConverter.biddingFailurePrice(sucessBidLocalPrice.get(PlatformBindResult), sucessBidLocalPrice.get(Platform.Menta+Platform.Render), slotObj, Platform.Menta, biddingParams), VlionBidderSource.OtherReason, VlionLossReason.BidFailure);
                                } catch (Exception ex) {
                                }

                            }
                            if (!bindFaileList.contains(Platform.Menta+Platform.Render) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.Menta+Platform.Render)) {
                                if (localPriceMap.containsKey(PlatformBindResultLocal)) {//本地竞价成功
                                    biddingParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                    HashMap<String, Object> data = new HashMap<>();
                                    // biddingParams plays the same role here that reportParams
                                    // plays for Octopus. The copy keeps evalue and adnWinCode out
                                    // of the shared map.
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
                                    // The Menta report sends localSoucePrice cut to an int and
                                    // passed through ParameterUtils.getStringEcpm. The Octopus
                                    // report sends the raw double. For example, 356.8 is sent as
                                    // the result for 356.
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
                if (VlionAdManager.getInstance().getNativeAd() != null) {//竞胜
                    try {//上报竞胜
                        // When mfg is "1", ecpm takes Menta's own reported price. This happens
                        // before the win notice, so it is kept even if the notice throws.
                        if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                            ecpm = String.valueOf(VlionAdManager.getInstance().getNativeAd().getVlionNativeAdData().getPrice());
                        }
                        int finalPrice = 0;
                        if (backPriceStr.containsKey(MathUtils.secondvalue) && backPriceStr.get(MathUtils.secondvalue) != null && sucessBidLocalPrice.containsKey(backPriceStr.get(MathUtils.secondvalue))) {
                            finalPrice = StringToDecimalConverter.getSucuressPrice(sucessBidLocalPrice.get(PlatformBindResult), sucessBidLocalPrice.get(backPriceStr.get(MathUtils.secondvalue)), slotObj, Platform.Menta);
                        } else {
                            finalPrice = StringToDecimalConverter.getSucuressPrice(sucessBidLocalPrice.get(PlatformBindResult), 0, slotObj, Platform.Menta);
                        }
                        VlionAdManager.getInstance().getNativeAd().notifyWinPrice(finalPrice, VlionBidderSource.OtherReason);
                    } catch (Exception ex) {
                        // If anything in the win path throws, Menta still gets a win notice, with
                        // price 0.0.
                        VlionAdManager.getInstance().getNativeAd().notifyWinPrice(0.0, VlionBidderSource.OtherReason);
                    }
                    if (fullScreenListener != null) {
                        // The load callback is posted to the UI thread. The Octopus render path
                        // calls it on the current thread.
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                FullAdManager.getFullScreenListener(FullAdManager.this).onAdLoaded();
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * This map is read with PlatformBindResultLocal as the key. Its value is reported as evalue
     * when a local bid wins over a render slot.
     */
    public HashMap<String, Integer> localPriceMap;

    /**
     * 竞价结果(底价)
     */
    @Override
    public void judgeBindResult(double localPrice) {
        // Once the ad has been shown, bid results are ignored, so no win or loss notice goes out
        // for an ad already on screen.
        if (!adShown) {
            // The floor price is kept in both localPrice and localSoucePrice. winType is fixed to
            // the CSJ code because in this overload no network outbid the floor.
            this.localPrice = localPrice;
            this.localSoucePrice = localPrice;
            this.winType = Platform.CSJCodeString;
            try {
                if (PlatformBindResult == "0") {
                    return;
                } else {//返回了具体平台
                    // isGrmolCSJ is set before dispatch. The judge methods read it to choose the
                    // MODE_NINTH report that carries localSoucePrice and winType.
                    isGrmolCSJ = true;
                    // bindResultStr lists plain binding types. When self-render is on, it also
                    // lists render types with Platform.Render appended, so one network's plain and
                    // render slots stay distinct (X versus X plus Render).
                    List<String> bindResultStr = this.slotObj.getBinding().stream().map((item) -> getBindingTypeName(item)).collect(Collectors.toList());
                    if (TextUtils.equals(this.slotObj.getOpenRender(), "1")) {//自渲染平台
                        List<String> renderBind = this.slotObj.getSelfRenderBidObj().stream().map((item) -> getRenderBindingType(item)).collect(Collectors.toList());
                        bindResultStr.addAll(renderBind);
                    }
                    HashMap<String, Integer> sucessBidLocalPrice = new HashMap();
                    if (PlatformBindResult == Platform.OctopusCodeStrng) {
                        // PlatformBindResult is set to the CSJ code before the judge call, never
                        // after. The judge methods compare their own platform key against
                        // PlatformBindResult, so the platform named here always takes the loss
                        // path. Its loss notice and report are priced against the CSJ floor stored
                        // in sucessBidLocalPrice.
                        PlatformBindResult = Platform.CSJCodeString;
                        // The winning price is cut to an int before it is stored. For example,
                        // 123.9 becomes 123, and the judge methods price notices from that value.
                        sucessBidLocalPrice.put(PlatformBindResult, (int) localPrice);
                        // A fresh empty map is passed as backPriceStr, so no second price is
                        // available downstream.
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
                        // The Tencent branches only record the price and return. No judge method
                        // runs for them here.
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

    /**
     * This builds the same Render-suffixed key as getRenderBindingType, and is used by the
     * winner-price overload.
     */
    private static String getRenderBindingTypeName(AdConfigResult.Binding binding) {
        return binding.getType() + Platform.Render;
    }

    /**
     * 竞价结果（胜价）
     */
    @Override
    public void judgeBindResult(double ePrice, String platform) {
        // The winning network's price goes into localPrice and localSoucePrice, and its code goes
        // into winType. Judge methods report these as evalue and adnWinCode.
        if (!adShown) {
            this.localPrice = ePrice;
            this.localSoucePrice = ePrice;
            this.winType = platform;
            try {
                if (PlatformBindResult == "0") {
                    return;
                } else {//返回了具体平台
                    isGrmolCSJ = true;
                    List<String> bindResultStr = this.slotObj.getBinding().stream().map((item) -> getBindingType(item)).collect(Collectors.toList());
                    // sucessBidLocalPrice is keyed by the winning platform, not the CSJ code.
                    // Judge methods look up the winner's bid through PlatformBindResult.
                    HashMap<String, Integer> sucessBidLocalPrice = new HashMap();
                    if (TextUtils.equals(this.slotObj.getOpenRender(), "1")) {//自渲染平台
                        List<String> renderBind = this.slotObj.getSelfRenderBidObj().stream().map((item) -> getRenderBindingTypeName(item)).collect(Collectors.toList());
                        bindResultStr.addAll(renderBind);
                    }
                    if (TextUtils.equals(PlatformBindResult, Platform.OctopusCodeStrng)) {//章鱼
                        // Here PlatformBindResult becomes the winner passed in, and
                        // sucessBidLocalPrice is keyed by that same string. If platform matches
                        // the platform being judged, the judge takes its win path; otherwise it
                        // sends a loss notice priced against platform's bid.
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
    }


}
