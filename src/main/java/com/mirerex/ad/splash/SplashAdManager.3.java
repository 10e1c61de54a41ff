package com.mirerex.ad.splash;

import adgain.AdGainManager;
import adgain.AdGainSplashCallback;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import ad.octopus.OctopusAdManager;
import ad.vlion.VlionAdManager;
import app.ad.report.AdConfigLoader;

import cn.vlion.ad.inland.base.adapter.VlionBidderSource;
import cn.vlion.ad.inland.base.adapter.VlionLossReason;

import com.adgain.sdk.api.AdError;
import com.mirerex.ad.adManager.BaseAdManager;
import com.mirerex.ad.bean.AdConfigResult;
import com.mirerex.ad.outlistenter.OutSplashListenter;
import com.mirerex.ad.utils.AdAllConfig;
import com.mirerex.ad.utils.MathUtils;
import com.mirerex.ad.utils.ParameterUtils;
import com.mirerex.ad.utils.Platform;
import com.mirerex.ad.utils.StringToDecimalConverter;
import com.sigmob.windad.WindAdBiddingLossReason;

import sigmob.SigmobInitManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static app.ad.report.AdConfigLoader.MODE_EIGHTH;
import static app.ad.report.AdConfigLoader.MODE_FIFTH;
import static app.ad.report.AdConfigLoader.MODE_FIRST;
import static app.ad.report.AdConfigLoader.MODE_FOURTH;
import static app.ad.report.AdConfigLoader.MODE_NINTH;
import static app.ad.report.AdConfigLoader.MODE_THIRD;
import static app.ad.report.AdConfigLoader.MODE_THIRTEENTH;
import static app.ad.report.AdConfigLoader.MODE_TWELFTH;

/**
 * Splash-ad coordinator. For each bidding network it sends a win or loss notice to that network's
 * SDK and posts a report through AdConfigLoader. bindhaveLoadSucess, bindhaveLoadError and
 * bindFaileList are static on BaseAdManager, so every manager instance shares them.
 */
public class SplashAdManager extends BaseAdManager {
    public static String TAG = "SplashAdManager";
    public OutSplashListenter outSplashListener;
    public HashMap eventMap;
    public HashMap baseParams;
    public HashMap csjParams;
    public HashMap octopusParams;
    public HashMap baiduParams;
    public HashMap sigmobParams;
    public HashMap adGainBidMap;
    public HashMap huaweiParams;
    public HashMap mentaParams;
    public HashMap meiShuParams;
    public HashMap admobParams;
    public HashMap extraParams;
    public HashMap closeParams;
    public HashMap requestParams;
    public HashMap<String, Integer> localPriceMap;
    public boolean adShown = false;
    public boolean closed = false;
    public double bidPrice = 0.0;
    public final Context context;

    @Override
    public void judgeBindResultMenta(List<String> adFaileType, HashMap<String, Integer> maps, HashMap<Object, Object> e_cpm) {
        //判断竞价失败的类型
        if (adFaileType.contains(Platform.Menta)) {
            // Returning here skips both the win and the loss path, so nothing is sent or reported
            // for Menta when no splash ad object exists.
            if (VlionAdManager.getInstance().getSplashAd() == null) {
                return;
            }
            if (!Platform.Menta.equals(PlatformBindResult)) {
                try {
                    //竞价失败
                    if (BaseAdManager.bindhaveLoadSucess.contains(Platform.Menta)) {
                        try {
                            if (maps.containsKey(Platform.Menta)) {

                                // The loss notice needs Menta to have loaded and to have a price
                                // in maps. Any exception is swallowed so the loss report below
                                // still runs.
                                VlionAdManager.getInstance().getSplashAd().notifyWinPriceFailure(StringToDecimalConverter.biddingFailurePrice(maps.get(PlatformBindResult), maps.get(Platform.Menta),
                                        slotObj, Platform.Menta, mentaParams), VlionBidderSource.OtherReason, VlionLossReason.BidFailure);
                            }
                        } catch (Exception e) {

                        }
                        //上报竞败
                        if (isGrmolCSJ && !BaseAdManager.bindFaileList.contains(Platform.Menta) && !TextUtils.equals(PlatformBindResultLocal, Platform.Menta)) {
                            //竞败上报
                            if (localPriceMap.containsKey(PlatformBindResultLocal)) {
                                // Reached only when isGrmolCSJ is set, Menta is not yet in
                                // bindFaileList and Menta is not PlatformBindResultLocal. The
                                // evalue is the local winner's price from localPriceMap. Menta is
                                // not added to bindFaileList on this path. comportment is put on
                                // mentaParams itself, so it stays there for later reports.
                                mentaParams.put("comportment", MODE_EIGHTH);
                                HashMap eventParamss = new HashMap();
                                eventParamss.putAll(mentaParams);
                                eventParamss.put("evalue", localPriceMap.get(PlatformBindResultLocal));
                                AdConfigLoader.postInitReport(eventParamss, context);
                            }
                        } else {
                            // This branch also runs when Menta is already in bindFaileList or is
                            // the local winner. The mode is MODE_NINTH with isGrmolCSJ and
                            // MODE_EIGHTH without it.
                            mentaParams.put("comportment", isGrmolCSJ ? MODE_NINTH : MODE_EIGHTH);
                            HashMap eventParamss = new HashMap();
                            eventParamss.putAll(mentaParams);
                            if (isGrmolCSJ) {
                                // For Menta, localSoucePrice is cast to int and formatted by
                                // getStringEcpm. The Octopus and Sigmob paths put localSoucePrice
                                // as it is.
                                eventParamss.put("evalue", ParameterUtils.getStringEcpm((int) localSoucePrice));
                                eventParamss.put("adnWinCode", winType);
                            } else {
                                // Without isGrmolCSJ, evalue is the winner's price from maps, and
                                // it is left out when the winner has no entry.
                                if (maps.containsKey(PlatformBindResult)) {
                                    eventParamss.put("evalue", maps.get(PlatformBindResult));
                                }
                            }
                            AdConfigLoader.postInitReport(eventParamss, context);
                            BaseAdManager.bindFaileList.add(Platform.Menta);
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
                        // When the slot's Mfg is "1", ecpm becomes bidPrice as text, e.g. 12.5
                        // gives "12.5".
                        ecpm = String.valueOf(bidPrice);
                    }
                    try {
                        int price = 0;
                        // e_cpm maps MathUtils.secondvalue to a platform key. When that key has a
                        // price in maps, it is passed as the runner-up price; otherwise 0 is
                        // passed.
                        if (e_cpm.containsKey(MathUtils.secondvalue) && e_cpm.get(MathUtils.secondvalue) != null && maps.containsKey(e_cpm.get(MathUtils.secondvalue))) {
                            price = StringToDecimalConverter.getSucuressPrice(maps.get(PlatformBindResult), maps.get(e_cpm.get(MathUtils.secondvalue)), slotObj, Platform.Menta);
                        } else {
                            price = StringToDecimalConverter.getSucuressPrice(maps.get(PlatformBindResult), 0, slotObj, Platform.Menta);
                        }
                        VlionAdManager.getInstance().getSplashAd().notifyWinPrice(price, VlionBidderSource.OtherReason);
                    } catch (Exception e) {
                        // If computing the price fails, a win notice is still sent, at 0.0.
                        VlionAdManager.getInstance().getSplashAd().notifyWinPrice(0.0, VlionBidderSource.OtherReason);
                    }

                } catch (Exception e) {
                    VlionAdManager.getInstance().getSplashAd().notifyWinPrice(0.0, VlionBidderSource.OtherReason);
                }
            }
        }
    }

    @Override
    public void judgeBindResultOctopus(List<String> adFaileType, HashMap<String, Integer> maps, HashMap<Object, Object> e_cpm) {
        //判断竞价失败的类型
        if (adFaileType.contains(Platform.OctopusCodeStrng)) {
            if (OctopusAdManager.getInstance().getSplashAd() == null) {
                return;
            }
            if (!Platform.OctopusCodeStrng.equals(PlatformBindResult) && OctopusAdManager.getInstance().getSplashAd() != null) {
                try {
                    if (maps.containsKey(Platform.OctopusCodeStrng)) {
                        if (BaseAdManager.bindhaveLoadSucess.contains(Platform.OctopusCodeStrng)) {
                            // Unlike Menta, Octopus gets a loss notice whenever it has a price in
                            // maps. The reason code is "1002" if it had loaded and "1005" if not.
                            OctopusAdManager.getInstance().getSplashAd().sendLossNotice(StringToDecimalConverter.biddingFailurePrice(maps.get(PlatformBindResult), maps.get(Platform.OctopusCodeStrng),
                                    slotObj, Platform.OctopusCodeStrng, octopusParams), "1002", "OTHER");
                        } else {
                            //竞败了
                            OctopusAdManager.getInstance().getSplashAd().sendLossNotice(StringToDecimalConverter.biddingFailurePrice(maps.get(PlatformBindResult), maps.get(Platform.OctopusCodeStrng),
                                    slotObj, Platform.OctopusCodeStrng, octopusParams), "1005", "OTHER");
                        }
                    }
                    //竞价失败
                    if (BaseAdManager.bindhaveLoadSucess.contains(Platform.OctopusCodeStrng)) {
                        //上报竞败
                        if (isGrmolCSJ && !BaseAdManager.bindFaileList.contains(Platform.OctopusCodeStrng) && !TextUtils.equals(PlatformBindResultLocal, Platform.OctopusCodeStrng)) {
                            //竞败上报
                            if (localPriceMap.containsKey(PlatformBindResultLocal)) {
                                octopusParams.put("comportment", MODE_EIGHTH);
                                HashMap eventParamss = new HashMap();
                                eventParamss.putAll(octopusParams);
                                eventParamss.put("evalue", localPriceMap.get(PlatformBindResultLocal));
                                AdConfigLoader.postInitReport(eventParamss, context);
                            }
                        } else {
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
                            BaseAdManager.bindFaileList.add(Platform.OctopusCodeStrng);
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
                    if (e_cpm.containsKey(MathUtils.secondvalue) && e_cpm.get(MathUtils.secondvalue) != null && maps.containsKey(e_cpm.get(MathUtils.secondvalue))) {
                        price = StringToDecimalConverter.getSucuressPrice(maps.get(PlatformBindResult), maps.get(e_cpm.get(MathUtils.secondvalue)), slotObj, Platform.OctopusCodeStrng);
                    } else {
                        price = StringToDecimalConverter.getSucuressPrice(maps.get(PlatformBindResult), 0, slotObj, Platform.OctopusCodeStrng);
                    }
                    // The Octopus win notice gets the int from getSucuressPrice, using the same
                    // runner-up rule as the Menta path.
                    OctopusAdManager.getInstance().getSplashAd().sendWinNotice(price);

                } catch (Exception e) {
                }
                try {
                    if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                        // When Mfg is "1", ecpm is taken from the Octopus SDK's own price string,
                        // not from bidPrice.
                        ecpm = StringToDecimalConverter.extractDecimalFromString(OctopusAdManager.getInstance().getSplashAd().getPrice());
                    }
                } catch (Exception e) {
                }
                // The Octopus and Sigmob win paths call onAdLoaded here. The Menta win path does
                // not.
                if (outSplashListener != null) {
                    outSplashListener.onAdLoaded();
                }
            }

        }
    }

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

                        Map options = new HashMap();
                        // The Sigmob loss notice is a key/value map: the computed loss price,
                        // currency "CNY" and the fixed ADN_ID. LOSS_REASON is low price if Sigmob
                        // had loaded and return timeout if it had not.
                        options.put("AUCTION_PRICE", StringToDecimalConverter.biddingFailurePrice(maps.get(PlatformBindResult), maps.get(Platform.SigmobString),
                                slotObj, Platform.SigmobString, sigmobParams));
                        options.put("CURRENCY", "CNY");
                        options.put("ADN_ID", "10001");
                        if (BaseAdManager.bindhaveLoadSucess.contains(Platform.SigmobString)) {
                            options.put("LOSS_REASON", WindAdBiddingLossReason.LOSS_REASON_LOW_PRICE.getCode());
                        } else {
                            options.put("LOSS_REASON", WindAdBiddingLossReason.LOSS_REASON_RETURN_TIMEOUT.getCode());
                        }
                        SigmobInitManager.getInstance().getSplashAd().sendLossNotificationWithInfo(options);
                    }
                    if (BaseAdManager.bindhaveLoadSucess.contains(Platform.SigmobString)) {
                        //上报竞败
                        if (isGrmolCSJ && !BaseAdManager.bindFaileList.contains(Platform.SigmobString) && !TextUtils.equals(PlatformBindResultLocal, Platform.SigmobString)) {
                            //竞败上报
                            if (localPriceMap.containsKey(PlatformBindResultLocal)) {
                                sigmobParams.put("comportment", MODE_EIGHTH);
                                HashMap eventParamss = new HashMap();
                                eventParamss.putAll(sigmobParams);
                                eventParamss.put("evalue", localPriceMap.get(PlatformBindResultLocal));
                                AdConfigLoader.postInitReport(eventParamss, context);
                            }
                        } else {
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

                            // This second putAll copies sigmobParams over eventParamss again. Any
                            // key in sigmobParams named evalue or adnWinCode replaces the value
                            // set just above.
                            eventParamss.putAll(sigmobParams);
                            AdConfigLoader.postInitReport(eventParamss, context);
                            BaseAdManager.bindFaileList.add(Platform.SigmobString);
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
                        // When Mfg is "1", ecpm comes from the Sigmob ad via getSigmobSplashEcpm.
                        ecpm = StringToDecimalConverter.extractDecimalFromString(ParameterUtils.getSigmobSplashEcpm(SigmobInitManager.getInstance().getSplashAd()));
                    }
                    int price = 0;
                    if (e_cpm.containsKey(MathUtils.secondvalue) && e_cpm.get(MathUtils.secondvalue) != null && maps.containsKey(e_cpm.get(MathUtils.secondvalue))) {
                        price = StringToDecimalConverter.getSucuressPrice(maps.get(PlatformBindResult), maps.get(e_cpm.get(MathUtils.secondvalue)), slotObj, Platform.SigmobString);
                    } else {
                        price = StringToDecimalConverter.getSucuressPrice(maps.get(PlatformBindResult), 0, slotObj, Platform.SigmobString);
                    }

                    Map options = new HashMap();
                    // On a win, AUCTION_PRICE is the winner's own price from maps.
                    // HIGHEST_LOSS_PRICE is the value from getSucuressPrice.
                    options.put("AUCTION_PRICE", maps.get(PlatformBindResult));
                    options.put("HIGHEST_LOSS_PRICE", price);
                    SigmobInitManager.getInstance().getSplashAd().sendWinNotificationWithInfo(options);

                } catch (Exception e) {
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "SigMob" + "   " + "竞价成功");
                }
                if (outSplashListener != null) {
                    outSplashListener.onAdLoaded();
                }
            }

        }
    }


    @Override
    public void loadAdGain(AdConfigResult.Binding bin, AdConfigResult result, Context context, AdAllConfig adAllConfig) {
        // Each load starts a fresh adGainBidMap from hashMapLog plus the upstream codes. Most
        // callbacks copy it before adding evalue, so evalue never sticks to it.
        adGainBidMap = new HashMap();
        adGainBidMap.putAll(hashMapLog);
        String ppid = ParameterUtils.getUpstreamCode(result, Platform.AdGain);
        adGainBidMap.put("upstreamCode", ppid);
        adGainBidMap.put("upstreamAdCode", bin.getKey());
        adGainBidMap.put("upstreamType", Platform.AdGain);
        AdGainManager.getInstance().loadSplash(context, adAllConfig, new AdGainSplashCallback() {
            @Override
            public void onAdCacheSuccess() {
                // The bidding and normal flows are driven by cache success, not by
                // onAdLoadSuccess, which only logs.
                adGainBidMap.put("comportment", MODE_FOURTH);
                HashMap hashMap = new HashMap();
                hashMap.putAll(adGainBidMap);
                hashMap.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getSplashAd().getBidPrice()));
                AdConfigLoader.postInitReport(hashMap, context);
                if (Platform.isDebug) {
                    Log.e(TAG, "Adgain" + "   " + "onLoadSuccess" + AdGainManager.getInstance().getSplashAd().getBidPrice());
                }
                if (getStrategyType(SplashAdManager.this).equals(Platform.strategyTypeBidding)) {
                    //竞价
                    if (!BaseAdManager.bindhaveLoadSucess.contains(Platform.AdGain)) {
                        // AdGain goes into the shared loaded set at most once. Then
                        // judgeBidOnLoaded decides the auction.
                        BaseAdManager.bindhaveLoadSucess.add(Platform.AdGain);
                    }
                    judgeBidOnLoaded(SplashAdManager.this, 0, adAllConfig, context);
                } else {
                    //普通
                    setBindResultPlatform(SplashAdManager.this, Platform.AdGain);
                    // When Mfg is "1", ecpm is updated from AdGain's bid price string.
                    if (getSlotObjOf(SplashAdManager.this).getMfg().equals("1")) {
                        updateEcpm(SplashAdManager.this, StringToDecimalConverter.extractDecimalFromString(AdGainManager.getInstance().getSplashAd().getBidPrice()));
                    }
                    if (getOutListener(SplashAdManager.this) != null) {
                        getOutListener(SplashAdManager.this).onAdLoaded();
                    }
                }
            }

            @Override
            public void onAdLoadSuccess() {
                if (Platform.isDebug) {
                    Log.e(TAG, "onAdLoadSuccess" + "   " + "onAdLoadSuccess");
                }
            }

            @Override
            public void onError(int code, String message) {
                // onError only forwards to the outer listener. It posts no report and touches no
                // bidding state, unlike onSplashAdLoadFail.
                if (getOutListener(SplashAdManager.this) != null) {
                    getOutListener(SplashAdManager.this).onError(code, message);
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "AdGain" + "   " + "AdonError" + "  " + code + " " + message);
                }
            }

            @Override
            public void onSplashAdLoadFail(AdError adError) {
                // The failure report is written into adGainBidMap itself, not a copy. errorCode
                // and errorMsg therefore stay on the map and go out with every later report built
                // from it, including the request report.
                adGainBidMap.put("comportment", MODE_FIFTH);
                adGainBidMap.put("errorCode", adError.getErrorCode());
                adGainBidMap.put("errorMsg", adError.getMessage());
                AdConfigLoader.postInitReport(adGainBidMap, context);
                //优先判断是否竞价
                if (getCurrentStrategyType(SplashAdManager.this).equals(Platform.strategyTypeBidding)) {
                    //竞价
                    if (!BaseAdManager.bindhaveLoadError.contains(Platform.AdGain)) {
                        // Adding AdGain to the shared error set first means judgeBidOnFailed runs
                        // only for the first failure AdGain reports while it is absent from that
                        // set.
                        BaseAdManager.bindhaveLoadError.add(Platform.AdGain);
                        judgeBidOnFailed(SplashAdManager.this, 0, adAllConfig, context);
                    }
                } else {
                    //普通
                    loadNextAd(SplashAdManager.this, getCurrentSlotObj(SplashAdManager.this), result, context, adAllConfig);
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "adgain" + "   " + "onSplashAdLoadFail" + "  " + adError.getErrorCode() + "   " + adError.getMessage());
                }
            }

            @Override
            public void onSplashAdShow() {
                // adShown keeps the show report and the onAdShown forward to the first show call.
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
                    if (getOutListener(SplashAdManager.this) != null) {
                        getOutListener(SplashAdManager.this).onAdShown(Platform.AdGain);
                    }
                }
            }

            @Override
            public void onSplashAdShowError(AdError adError) {
                // A show error is forwarded as onError with no report.
                if (getOutListener(SplashAdManager.this) != null) {
                    getOutListener(SplashAdManager.this).onError(adError.getErrorCode(), adError.getMessage());
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "adgain" + "   " + "onSplashAdLoadFail" + "  " + adError.getErrorCode() + "   " + adError.getMessage());
                }
            }

            @Override
            public void onSplashAdClick() {
                if (getOutListener(SplashAdManager.this) != null) {
                    getOutListener(SplashAdManager.this).onAdClicked(Platform.AdGain);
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

            @Override
            public void onSplashAdClose(boolean fromUser) {
                if (Platform.isDebug) {
                    Log.e(TAG, "AdGain" + "   " + "onAdClosed");
                }
                // Only the first close is forwarded and reported. fromUser is not used.
                if (!closed) {
                    closed = true;
                    if (getOutListener(SplashAdManager.this) != null) {
                        getOutListener(SplashAdManager.this).onAdClosed(Platform.AdGain);
                    }
                    // The close report sits in a try, so a failure in getBidPrice or posting comes
                    // after the listener has already been told.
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

            @Override
            public void onRequest() {
                if (Platform.isDebug) {
                    Log.e(TAG, "adGainmap" + "   " + "onRequest");
                }
                //请求上报
                adGainBidMap.put("comportment", MODE_THIRTEENTH);
                // The request report posts adGainBidMap itself with MODE_THIRTEENTH, so it also
                // carries any comportment or error keys already on it.
                AdConfigLoader.postInitReport(adGainBidMap, context);
            }
        });
    }
}
