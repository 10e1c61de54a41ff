package com.mirerex.ad.banner;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import ad.octopus.OctopusAdManager;
import ad.vlion.VlionAdManager;
import app.ad.report.AdConfigLoader;
import cn.vlion.ad.inland.base.adapter.VlionBidderSource;
import cn.vlion.ad.inland.base.adapter.VlionLossReason;
import com.mirerex.ad.adManager.BaseAdManager;
import com.mirerex.ad.kuaisho.KuaiShoInitManager;
import com.mirerex.ad.outlistenter.OutBannerListenter;
import com.mirerex.ad.utils.MathUtils;
import com.mirerex.ad.utils.ParameterUtils;
import com.mirerex.ad.utils.Platform;
import com.mirerex.ad.utils.StringToDecimalConverter;
import com.mirerex.ad.utils.ThreadUtils;

import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Banner slot manager that settles bids among the per-platform ads. It sends win and loss notices
 * and posts bid reports through AdConfigLoader. Once exposed is true, later external bid results
 * are ignored.
 */
public class BannerAdManager extends BaseAdManager {

    public static String TAG = "BannerAdManager";

    public OutBannerListenter listener;
    public Context context;
    public boolean exposed = false;
    public double bidPrice = 0.0;

    /**
     * Keys are platform codes, with Platform.Render appended for self-render entries, and values
     * are integer prices. This map is not created here, so it must be assigned before the put
     * methods run.
     */
    public HashMap<String, Integer> ecpmMap;
    public HashMap<String, Integer> ecpmSnapshot;

    public HashMap reportParamsMap;
    public HashMap bidReportMap;
    public HashMap renderReportMap;
    public HashMap extraReportMap;
    // report parameters for the Octopus self-render bid
    public HashMap bidParams2;
    // report parameters for the Menta self-render bid
    public HashMap bindParams;


    /**
     * Records the KuaiSho banner ECPM only when KuaiSho loaded successfully and its banner is
     * present; otherwise ecpmMap is left unchanged.
     */
    public final void putKuaiShoEcpm() {
        if (BaseAdManager.bindhaveLoadSucess.contains(Platform.KuaiShoString)) {
            if (KuaiShoInitManager.getInstance().getBannerAd() != null) {
                ecpmMap.put(Platform.KuaiShoString, KuaiShoInitManager.getInstance().getBannerAd().getECPM());
            }
        }
    }


    public final void putMentaRenderEcpm() {
        if (BaseAdManager.openRenderLoadSucess.contains(Platform.Menta)) {
            if (VlionAdManager.getInstance().getNativeAd() != null) {
                if (VlionAdManager.getInstance().getNativeAd() != null) {
                    // The cast drops the fraction, so a price of 12.9 is stored as 12.
                    ecpmMap.put(Platform.Menta + Platform.Render, (int) VlionAdManager.getInstance().getNativeAd().getVlionNativeAdData().getPrice());
                }
            }
        }
    }



    /**
     * Settles the Octopus self-render bid. list holds the candidate keys and price maps keys to
     * prices. map may carry the runner-up key under MathUtils.secondvalue. Nothing happens unless
     * Octopus render is a candidate and its native response exists.
     */
    public final void judgeBindResultOctopusRender(List<String> list, HashMap<String, Integer> price, HashMap<Object, Object> map) {
        if (list.contains(Platform.OctopusCodeStrng + Platform.Render)) {
            if (OctopusAdManager.getInstance().getNativeAdResponse() != null) {
                // Any winner other than Octopus render sends this bid down the loss path.
                if (!(Platform.OctopusCodeStrng + Platform.Render).equals(PlatformBindResult) && OctopusAdManager.getInstance().getNativeAdResponse() != null) {
                    // Any exception here ends loss handling for this slot, and nothing more is
                    // reported.
                    try {
                        // The loss notice is sent only when this bid has its own entry in price.
                        // The code is "1002" if the self-render ad loaded and "1005" otherwise.
                        if (price.containsKey(Platform.OctopusCodeStrng + Platform.Render)) {
                            if (BaseAdManager.openRenderLoadSucess.contains(Platform.OctopusCodeStrng)) {
                                OctopusAdManager.getInstance().getNativeAd().sendLossNotice(StringToDecimalConverter.biddingFailurePrice(price.get(PlatformBindResult), price.get(Platform.OctopusCodeStrng + Platform.Render), slotObj, Platform.OctopusCodeStrng, bidParams2), "1002", "OTHER");
                            } else {
                                OctopusAdManager.getInstance().getNativeAd().sendLossNotice(StringToDecimalConverter.biddingFailurePrice(price.get(PlatformBindResult), price.get(Platform.OctopusCodeStrng + Platform.Render), slotObj, Platform.OctopusCodeStrng, bidParams2), "1005", "OTHER");
                            }
                        }
                        if (BaseAdManager.openRenderLoadSucess.contains(Platform.OctopusCodeStrng)) {
                            // With isGrmolCSJ set, this key not yet reported and another local
                            // winner, the loss is reported against that winner's price from
                            // ecpmSnapshot. Nothing is posted if that price is absent, and this
                            // branch does not add to bindFaileList.
                            if (!bindFaileList.contains(Platform.OctopusCodeStrng + Platform.Render) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.OctopusCodeStrng + Platform.Render)) {        //穿山甲竞胜
                                if (ecpmSnapshot.containsKey(PlatformBindResultLocal)) {
                                    // comportment stays on bidParams2. Posting a copy keeps evalue
                                    // and adnWinCode out of the shared map.
                                    bidParams2.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                    HashMap<Object, Object> copy = new HashMap<>();
                                    copy.putAll(bidParams2);
                                    copy.put("evalue", ecpmSnapshot.get(PlatformBindResultLocal));
                                    AdConfigLoader.postInitReport(copy, context);
                                }
                            } else {
                                // With isGrmolCSJ the report carries the external price and
                                // winType. Otherwise it carries the winner's entry from price, if
                                // there is one.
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
                                // Marks the Octopus render loss as reported for the check above.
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
                        // The runner-up key comes from map. Without it, or without its price, the
                        // win is priced against 0. Calls from judgeBindResult always pass an empty
                        // map, so 0 is used there.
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

                        // ecpm takes the Octopus ad's own price only when the slot's mfg is "1".
                        if (slotObj != null && slotObj.getMfg() != null) {
                            if (slotObj.getMfg().equals("1")) {
                                this.ecpm = StringToDecimalConverter.extractDecimalFromString(OctopusAdManager.getInstance().getNativeAd().getPrice());
                            }
                        }
                    } catch (Exception ignored) {

                    }
                    // This call sits outside the try, so it still fires if the win notice throws.
                    // It runs on the calling thread, unlike the Menta path.
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                }
            }
        }
    }

    /**
     * Settles the Menta self-render bid in the same shape as the Octopus render one, with the
     * differences noted below.
     */
    public final void judgeBindResultMentaRender(List<String> list, HashMap<String, Integer> price, HashMap<Object, Object> map) {
        if (list.contains(Platform.Menta + Platform.Render)) {
            if (VlionAdManager.getInstance().getNativeAd() != null) {
                if (!(Platform.Menta + Platform.Render).equals(PlatformBindResult) && VlionAdManager.getInstance().getNativeAd() != null) {
                    try {
                        // Unlike Octopus render, nothing here runs, not even the loss notice,
                        // unless the Menta self-render ad loaded.
                        if (BaseAdManager.openRenderLoadSucess.contains(Platform.Menta)) {
                            if (price.containsKey(Platform.Menta + Platform.Render)) {
                                // This has its own try so that a failing loss notice does not
                                // block the report below.
                                try {
                                    VlionAdManager.getInstance().getNativeAd().notifyWinPriceFailure(StringToDecimalConverter.biddingFailurePrice(price.get(PlatformBindResult), price.get(Platform.Menta + Platform.Render), slotObj, Platform.Menta, bindParams), VlionBidderSource.OtherReason, VlionLossReason.BidFailure);

                                } catch (Exception ignored) {

                                }
                            }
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
                                    // Here evalue is the external price truncated to int and
                                    // formatted by ParameterUtils, not the raw double.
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
                    // ecpm is set before the win notice, so it is kept even if notification fails.
                    if (slotObj != null && slotObj.getMfg() != null) {
                        if (slotObj.getMfg().equals("1")) {
                            this.ecpm = String.valueOf(VlionAdManager.getInstance().getNativeAd().getVlionNativeAdData().getPrice());
                        }
                    }

                    try {
                        if (map.containsKey(MathUtils.secondvalue) && map.get(MathUtils.secondvalue) != null) {
                            if (price.get(map.get(MathUtils.secondvalue)) != null) {
                                centPrice = StringToDecimalConverter.getSucuressPrice(price.get(PlatformBindResult), price.get(map.get(MathUtils.secondvalue)), slotObj, Platform.Menta);
                                VlionAdManager.getInstance().getNativeAd().notifyWinPrice((double) centPrice, VlionBidderSource.OtherReason);
                            } else {
                                centPrice = StringToDecimalConverter.getSucuressPrice(price.get(PlatformBindResult), 0, slotObj, Platform.Menta);
                                VlionAdManager.getInstance().getNativeAd().notifyWinPrice((double) centPrice, VlionBidderSource.OtherReason);
                            }
                        } else {
                            centPrice = StringToDecimalConverter.getSucuressPrice(price.get(PlatformBindResult), 0, slotObj, Platform.Menta);
                            VlionAdManager.getInstance().getNativeAd().notifyWinPrice((double) centPrice, VlionBidderSource.OtherReason);
                        }
                    } catch (Exception ignored){
                        // If pricing throws, a win notice with price 0 is still sent.
                        VlionAdManager.getInstance().getNativeAd().notifyWinPrice(0, VlionBidderSource.OtherReason);
                    }


                    if (listener != null) {
                        // The load callback is posted to the UI thread.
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
     * Applies an external winning price after the internal winner was chosen. The previous winner
     * is relabeled as Platform.CSJCodeString and its judge method runs so that it takes the loss
     * path. Ignored once exposed.
     */
    @Override
    public void judgeBindResult(double prices) {
        if (!exposed) {
            // The price is stored in both fields; localSoucePrice is what the loss reports send as
            // evalue.
            this.localPrice = prices;
            this.localSoucePrice = prices;
            winType = Platform.CSJCodeString;
            try {
                if (PlatformBindResult != "0") {
                    isGrmolCSJ = true;
                    // Candidate keys are the bidding types, plus self-render types with
                    // Platform.Render appended when openRender is "1". A missing binding list
                    // throws, the exception is swallowed, and nothing is settled.
                    List<String> list = slotObj.getBinding().stream().map(binding -> binding.getType()).collect(Collectors.toList());
                    if (TextUtils.equals(slotObj.getOpenRender(), "1")) {
                        list.addAll(slotObj.getSelfRenderBidObj().stream().map(bean -> bean.getType()+Platform.Render).collect(Collectors.toList()));
                    }
                    HashMap<String,Integer> priceHash = new HashMap<>();
                    // PlatformBindResult must be reassigned before each call. The judge methods
                    // compare it with their own key to choose between the win and loss paths.
                    if (PlatformBindResult == Platform.OctopusCodeStrng) {
                        PlatformBindResult = Platform.CSJCodeString;
                        // priceHash holds only the new winner, truncated to int: 350.7 becomes
                        // 350. Lookups of the loser's own price find nothing, so Octopus render
                        // sends no loss notice, only the report.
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
     * Same as the single-argument form, except the winner is keyed by the caller's winTypes. That
     * value also becomes winType, which the loss reports send as adnWinCode.
     */
    @Override
    public void judgeBindResult(double prices, String winTypes) {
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
    }

}
