package com.mirerex.ad.feed;

import adgain.AdEventCallback;
import adgain.AdGainSplashListener;
import adgain.AdSdkManager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import ad.octopus.OctopusAdManager;
import ad.vlion.VlionAdManager;

import app.ad.report.AdConfigLoader;

import cn.vlion.ad.inland.base.adapter.VlionBidderSource;
import cn.vlion.ad.inland.base.adapter.VlionLossReason;

import com.adgain.sdk.api.AdError;
import com.adgain.sdk.api.NativeAdData;
import com.mirerex.ad.adManager.BaseAdManager;
import com.mirerex.ad.bean.AdConfigResult;
import com.mirerex.ad.outlistenter.OutFeedListenter;
import com.mirerex.ad.utils.AdAllConfig;
import com.mirerex.ad.utils.MathUtils;
import com.mirerex.ad.utils.ParameterUtils;
import com.mirerex.ad.utils.Platform;
import com.mirerex.ad.utils.StringToDecimalConverter;

import java.util.HashMap;
import java.util.List;

/**
 * Loads feed ads from several platforms and posts each lifecycle event through
 * AdConfigLoader.postInitReport, tagged by "comportment". It also settles bidding by sending win
 * or loss notices to each platform.
 */
public class FeedAdManager extends BaseAdManager {
    public static String TAG = "FeedAdManager";
    public OutFeedListenter outFeedListener;

    public Context context;
    public double ecpmValue = 0.0;
    public HashMap clickParams;
    public HashMap closeParams;

    public HashMap adGainParams;

    public HashMap kuaishoParams;

    public HashMap bindResultParams;
    public HashMap bindRetryParams;
    public HashMap exposureParams, mentaParams, errorParams;
    public HashMap platformParams, biddingParams, sourceParams;

    /**
     * These flags keep exposure and close events to a single report and callback.
     */
    public boolean exposureReported = false;
    public boolean closeReported = false;

    public boolean videoCompleted = false;


    public static FeedAdManager instance;
    public HashMap<String, Integer> bidPriceMap;
    public HashMap<String, Integer> localPriceMap;

    @Override
    public void judgeBindResultOctopus(List<String> nativeBinds, HashMap<String, Integer> bindResultBidPriceHashMap, HashMap<Object, Object> localLitePrice) {
        // Settles the Octopus bid. A win gets a win notice with a second price, and a loss gets a
        // loss notice plus a failure report. This only happens when Octopus took part and returned
        // a native response.
        if (nativeBinds.contains(Platform.OctopusCodeStrng)) {
            // 章鱼
            if (OctopusAdManager.getInstance().getNativeAdResponse() != null) {
                if (!Platform.OctopusCodeStrng.equals(PlatformBindResult)) {
                    try {
                        if (bindResultBidPriceHashMap.containsKey(Platform.OctopusCodeStrng)) {
                            // The loss code depends on whether this platform had loaded
                            // successfully. The price passed is derived from the winner's and this
                            // platform's bids.
                            if (bindhaveLoadSucess.contains(Platform.OctopusCodeStrng)) {
                                OctopusAdManager.getInstance().getNativeAd().sendLossNotice(StringToDecimalConverter.biddingFailurePrice(bindResultBidPriceHashMap.get(PlatformBindResult), bindResultBidPriceHashMap.get(Platform.OctopusCodeStrng), slotObj, Platform.OctopusCodeStrng, exposureParams), "1002", "OTHER");

                            } else {
                                OctopusAdManager.getInstance().getNativeAd().sendLossNotice(StringToDecimalConverter.biddingFailurePrice(bindResultBidPriceHashMap.get(PlatformBindResult), bindResultBidPriceHashMap.get(Platform.OctopusCodeStrng), slotObj, Platform.OctopusCodeStrng, exposureParams), "1005", "OTHER");
                            }
                        }
                        // bindFaileList keeps the loss report in the else branch to one per
                        // platform. The first branch posts the local winner's price and does not
                        // add to the list.
                        if (bindhaveLoadSucess.contains(Platform.OctopusCodeStrng)) {
                            if (!bindFaileList.contains(Platform.OctopusCodeStrng) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.OctopusCodeStrng)) {
                                if (localPriceMap.containsKey(PlatformBindResultLocal)) {
                                    exposureParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                    // The report goes out on a copy so that "evalue" never lands
                                    // in the shared exposureParams. "comportment" is written into
                                    // the shared map itself and stays there for later reports.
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
                                    // When the winner has no bid entry, the report is sent without
                                    // "evalue".
                                    if (bindResultBidPriceHashMap.containsKey(PlatformBindResult))
                                        map.put("evalue", bindResultBidPriceHashMap.get(PlatformBindResult));
                                }
                                AdConfigLoader.postInitReport(map, context);
                                bindFaileList.add(Platform.OctopusCodeStrng);
                            }
                        }
                        // Any exception above, including unboxing a missing Integer price, ends
                        // this branch silently.
                        if (Platform.isDebug)
                            Log.e(TAG, "章鱼   竞价失败 ");
                    } catch (Exception e) {

                    }
                } else {
                    try {
                        // With mfg "1", ecpm is taken from the Octopus ad's own price rather than
                        // from the bid map.
                        if (slotObj.getMfg().equals("1")) {
                            ecpm = StringToDecimalConverter.extractDecimalFromString(OctopusAdManager.getInstance().getNativeAd().getPrice());

                        }
                        // The second price is the bid of the runner-up platform whose code is
                        // stored under MathUtils.secondvalue. If that code or its bid is missing,
                        // 0 is passed instead. For example, a runner-up bid of 500 gives
                        // getSucuressPrice(winnerBid, 500, ...), and with no runner-up it gives
                        // getSucuressPrice(winnerBid, 0, ...).
                        int bidby1 = localLitePrice.containsKey(MathUtils.secondvalue) && localLitePrice.get(MathUtils.secondvalue) != null && bindResultBidPriceHashMap.get(localLitePrice.get(MathUtils.secondvalue)) != null ?

                                StringToDecimalConverter.getSucuressPrice(bindResultBidPriceHashMap.get(PlatformBindResult), bindResultBidPriceHashMap.get(localLitePrice.get(MathUtils.secondvalue)), slotObj, Platform.OctopusCodeStrng)

                                :
                                StringToDecimalConverter.getSucuressPrice(bindResultBidPriceHashMap.get(PlatformBindResult), 0, slotObj, Platform.OctopusCodeStrng);

                        OctopusAdManager.getInstance().getNativeAd().sendWinNotice(bidby1);
                    } catch (Exception e) {

                    }
                    // This runs outside the try, so the listener learns of the load even when the
                    // win notice threw.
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
        if (nativeBinds.contains(Platform.Menta)) {

            // Without a Vlion feed ad there is nothing to notify, so neither win nor loss is
            // handled.
            if (VlionAdManager.getInstance().getFeedAd() == null)
                return;
            int bidby = 0;
            if (Platform.Menta.equals(PlatformBindResult)) {
                // 告知赢了
                try {
                    // ecpm becomes the string form of ecpmValue. With the field's default this is
                    // "0.0".
                    if (null != slotObj && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                        ecpm = String.valueOf(ecpmValue);
                    }
                    try {
                        bidby = localLitePrice.containsKey(MathUtils.secondvalue) && localLitePrice.get(MathUtils.secondvalue) != null && bindResultBidPriceHashMap.get(localLitePrice.get(MathUtils.secondvalue)) != null ?

                                StringToDecimalConverter.getSucuressPrice(bindResultBidPriceHashMap.get(PlatformBindResult), bindResultBidPriceHashMap.get(localLitePrice.get(MathUtils.secondvalue)), slotObj, Platform.Menta)

                                :
                                StringToDecimalConverter.getSucuressPrice(bindResultBidPriceHashMap.get(PlatformBindResult), 0, slotObj, Platform.Menta);
                        VlionAdManager.getInstance().getFeedAd().notifyWinPrice(bidby, VlionBidderSource.OtherReason);
                    } catch (Exception e) {
                        // If the price computation throws, the win is still notified, at a price
                        // of 0.0.
                        VlionAdManager.getInstance().getFeedAd().notifyWinPrice(0.0, VlionBidderSource.OtherReason);
                    }

                } catch (Exception e) {

                }
            } else {
                // 告知竞价失败
                try {
                    // Unlike the Octopus path, no loss notice or report is sent unless Menta had
                    // loaded successfully.
                    if (bindhaveLoadSucess.contains(Platform.Menta)) {
                        if (bindResultBidPriceHashMap.containsKey(Platform.Menta)) {
                            try {
                                VlionAdManager.getInstance().getFeedAd().notifyWinPriceFailure(StringToDecimalConverter.biddingFailurePrice(bindResultBidPriceHashMap.get(PlatformBindResult), bindResultBidPriceHashMap.get(Platform.Menta), slotObj, Platform.Menta, mentaParams), VlionBidderSource.OtherReason, VlionLossReason.BidFailure);
                            } catch (Exception e) {

                            }

                        }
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
                                // The (int) cast drops any fractional part of localSoucePrice
                                // before formatting. The Octopus path puts the raw value instead.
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
        // A fresh map per load stops comportment, error and price fields from an earlier load
        // mixing into this one's reports. Every callback below overwrites "comportment" in this
        // shared map.
        this.adGainParams = new HashMap();
        adGainParams.putAll(hashMapLog);
        adGainParams.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfigResult, Platform.AdGain));
        adGainParams.put("upstreamAdCode", binding.getKey());
        adGainParams.put("upstreamType", Platform.AdGain);
        AdEventCallback eventlistener = new AdEventCallback() {
            @Override
            public void onRequest() {
                adGainParams.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(adGainParams, context);
                if (Platform.isDebug)
                    Log.e(TAG, "mapAdgain   onRequest ");
            }

            @Override
            public void onAdLoad(List<NativeAdData> list) {
                adGainParams.put("comportment", AdConfigLoader.MODE_FOURTH);
                HashMap map = new HashMap();
                map.putAll(adGainParams);
                map.put("evalue", ParameterUtils.getStringEcpm(AdSdkManager.getInstance().getFeedAd().getPrice()));
                AdConfigLoader.postInitReport(map, context);
                // In bidding mode, success is recorded once and the bid is settled through
                // retryBindStepK. Otherwise AdGain wins directly and the listener is told at once.
                if (FeedAdManager.getStrategyIndex13(FeedAdManager.this).equals(Platform.strategyTypeBidding)) {

                    if (!bindhaveLoadSucess.contains(Platform.AdGain))
                        bindhaveLoadSucess.add(Platform.AdGain);
                    FeedAdManager.retryBindStepK(FeedAdManager.this, 0, adConfig, context);
                } else {
                    FeedAdManager.setBindResultC(FeedAdManager.this, Platform.AdGain);
                    if (FeedAdManager.getSlotObj12(FeedAdManager.this).getMfg().equals("1")) {
                        FeedAdManager.setEcpmD(FeedAdManager.this, StringToDecimalConverter.extractDecimalFromString(AdSdkManager.getInstance().getFeedAd().getPrice()));
                    }
                    if (null != FeedAdManager.getOutFeedListener(FeedAdManager.this))
                        FeedAdManager.getOutFeedListener(FeedAdManager.this).onAdLoaded();
                }

                if (Platform.isDebug)
                    Log.e(TAG, "dirichlet   onLoadedSuccess");
            }

            @Override
            public void onError(int adError, String error) {
                // Only Platform.getAdError counts as a load failure that drives bidding or
                // waterfall fallback. Any other code goes straight to the listener and is not
                // reported.
                if (adError == Platform.getAdError) {
                    adGainParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                    adGainParams.put("errorCode", adError);
                    adGainParams.put("errorMsg", error);
                    AdConfigLoader.postInitReport(adGainParams, context);
                    if (FeedAdManager.getStrategyIndex14(FeedAdManager.this).equals(Platform.strategyTypeBidding)) {
                        // Duplicate errors must not start a second retry, so the platform is added
                        // to bindhaveLoadError only once.
                        if (!bindhaveLoadError.contains(Platform.AdGain)) {
                            bindhaveLoadError.add(Platform.AdGain);
                            FeedAdManager.retryBindStepL(FeedAdManager.this, 0, adConfig, context);
                        }
                    } else {
                        FeedAdManager.normalLoadE(FeedAdManager.this, FeedAdManager.getSlotObj13(FeedAdManager.this), adConfigResult, context, adConfig);
                    }
                    if (Platform.isDebug)
                        Log.e(TAG, "mapAdgain   onLoadFail ");
                } else {
                    if (null != FeedAdManager.getOutFeedListener(FeedAdManager.this)) {
                        FeedAdManager.getOutFeedListener(FeedAdManager.this).onError(adError, error);
                    }
                    if (Platform.isDebug)
                        Log.e(TAG, "dirichlet   onRenderError ");
                }
            }

            @Override
            public void onAdExposed() {
                // exposureReported is shared with the open-render listener, so an exposure from
                // either path suppresses the other. Nothing here resets it, so exposure is
                // reported and onAdShown fired at most once per manager instance.
                if (!exposureReported) {
                    adGainParams.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap map = new HashMap();
                    map.putAll(adGainParams);
                    map.put("evalue", ParameterUtils.getStringEcpm(AdSdkManager.getInstance().getFeedAd().getPrice()));
                    AdConfigLoader.postInitReport(map, context);
                    if (Platform.isDebug)
                        Log.e(TAG, "mapAdgain   onAdExposure");
                    exposureReported = true;
                    if (null != FeedAdManager.getOutFeedListener(FeedAdManager.this))
                        FeedAdManager.getOutFeedListener(FeedAdManager.this).onAdShown();
                }
            }

            @Override
            public void onAdClicked() {

                // Clicks are not deduplicated. Each click notifies the listener first and then
                // posts a report.
                if (null != FeedAdManager.getOutFeedListener(FeedAdManager.this))
                    FeedAdManager.getOutFeedListener(FeedAdManager.this).onAdClicked();
                adGainParams.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap map = new HashMap();
                map.putAll(adGainParams);
                map.put("evalue", ParameterUtils.getStringEcpm(AdSdkManager.getInstance().getFeedAd().getPrice()));
                AdConfigLoader.postInitReport(map, context);
                if (Platform.isDebug)
                    Log.e(TAG, "mapAdgain   onAdExposure");
            }


            @Override
            public void onVideoLoad() {


            }

            @Override
            public void onVideoCompleted() {


                // videoCompleted is shared with the open-render path, so completion is reported
                // once across both.
                if (!videoCompleted) {
                    adGainParams.put("comportment", AdConfigLoader.MODE_SIXTH);
                    HashMap map = new HashMap();
                    map.putAll(adGainParams);
                    map.put("evalue", ParameterUtils.getStringEcpm(AdSdkManager.getInstance().getFeedAd().getPrice()));
                    AdConfigLoader.postInitReport(map, context);
                    if (Platform.isDebug)
                        Log.e(TAG, "mapAdgain   onAdExposure");
                    videoCompleted = true;

                }
            }

            @Override
            public void onAdError(AdError adError) {

                // While the bind result is still "0", an ad error is treated as a load failure and
                // triggers fallback. After that, it is only forwarded to the listener when AdGain
                // is the chosen platform.
                if (TextUtils.equals(FeedAdManager.getPlatformBindResult15(FeedAdManager.this), "0")) {
                    adGainParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                    adGainParams.put("errorCode", adError.getErrorCode());
                    adGainParams.put("errorMsg", adError.getMessage());
                    AdConfigLoader.postInitReport(adGainParams, context);
                    if (FeedAdManager.getStrategyIndex12(FeedAdManager.this).equals(Platform.strategyTypeBidding)) {
                        if (!bindhaveLoadError.contains(Platform.AdGain)) {
                            bindhaveLoadError.add(Platform.AdGain);
                            FeedAdManager.retryBindLoadJ(FeedAdManager.this, 0, adConfig, context);
                        }
                    } else {
                        FeedAdManager.normalLoadD(FeedAdManager.this, FeedAdManager.getSlotObj11(FeedAdManager.this), adConfigResult, context, adConfig);
                    }
                    if (Platform.isDebug)
                        Log.e(TAG, "mapAdgain   onLoadFail ");
                } else {
                    if (TextUtils.equals(FeedAdManager.getPlatformBindResult16(FeedAdManager.this), Platform.AdGain)) {
                        if (null != FeedAdManager.getOutFeedListener(FeedAdManager.this)) {
                            FeedAdManager.getOutFeedListener(FeedAdManager.this).onError(adError.getErrorCode(), adError.getMessage());
                        }
                    }
                }

            }

            @Override
            public void onAdRenderFail(AdError adError) {

            }

        };
        // The listener is built and the params filled before loading starts, so onRequest reports
        // the complete parameter set.
        AdSdkManager.getInstance().loadFeedAd(context, adConfig, eventlistener);
    }

    @Override
    public void loadAdGainOpenRender(AdConfigResult.Binding binding, AdConfigResult adconfigResult, Context context, AdAllConfig adConfig) {

        bindResultParams = new HashMap();
        bindResultParams.putAll(hashMapLog);
        bindResultParams.put("upstreamCode", ParameterUtils.getUpstreamCode(adconfigResult, Platform.AdGain));
        bindResultParams.put("upstreamAdCode", binding.getKey());
        bindResultParams.put("upstreamType", Platform.AdGain);
        // This marks reports from the open-render path apart from those of the plain feed path.
        bindResultParams.put("selfRender", 1);
        AdSdkManager.getInstance().loadOpenRenderAd(Platform.adTypFeed, context, adConfig, new AdGainSplashListener() {
            @Override
            public void onRequest() {
                if (Platform.isDebug)
                    Log.e(TAG, "AdGain    initFeedSplash  onRequest");
                bindResultParams.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(bindResultParams, context);
            }

            @Override
            public void onError(int adError, String error) {
                // A general error is forwarded to the listener without a report or a retry.
                if (null != FeedAdManager.getOutFeedListener(FeedAdManager.this))
                    FeedAdManager.getOutFeedListener(FeedAdManager.this).onError(adError, error);
            }

            @Override
            public void onSplashAdLoadFail(AdError adError) {
                bindResultParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                bindResultParams.put("errorCode", adError.getErrorCode());
                bindResultParams.put("errorMsg", adError.getMessage());
                AdConfigLoader.postInitReport(bindResultParams, context);
                // Every failure is reported. A retry is started only while the bind result is "0",
                // and only once per platform, via openRenderhaveLoadError.
                if (TextUtils.equals(FeedAdManager.getPlatformBindResult7(FeedAdManager.this), "0")) {
                    if (!openRenderhaveLoadError.contains(Platform.AdGain)) {
                        openRenderhaveLoadError.add(Platform.AdGain);
                        FeedAdManager.retryBindLoadY(FeedAdManager.this, 0, adConfig, context);
                    }
                    if (Platform.isDebug)
                        Log.e(TAG, "onLoadFail      adError=    " + adError.getErrorCode() + "    " + adError.getMessage() + "");
                }

            }

            @Override
            public void onAdLoadSuccess() {
                // With no open-render ad, the load report is skipped, but success is still
                // recorded and the bidding retry still runs.
                if (null != AdSdkManager.getInstance().getOpenRenderAd()) {
                    bindResultParams.put("comportment", AdConfigLoader.MODE_FOURTH);
                    HashMap map = new HashMap();
                    map.putAll(bindResultParams);
                    map.put("evalue", ParameterUtils.getStringEcpm(AdSdkManager.getInstance().getOpenRenderAd().getPrice()));
                    AdConfigLoader.postInitReport(map, context);
                }
                if (!openRenderLoadSucess.contains(Platform.AdGain)) {
                    openRenderLoadSucess.add(Platform.AdGain);
                    FeedAdManager.retryBindLoadX(FeedAdManager.this, 0, adConfig, context);
                }


            }

            @Override
            public void onSplashAdShow() {
                if (!exposureReported) {
                    if (Platform.isDebug)
                        Log.e(TAG, "adx   onAdExposure");
                    bindResultParams.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap map = new HashMap();
                    map.putAll(bindResultParams);
                    map.put("evalue", ParameterUtils.getStringEcpm(AdSdkManager.getInstance().getOpenRenderAd().getPrice()));
                    AdConfigLoader.postInitReport(map, context);
                    exposureReported = true;
                    if (null != FeedAdManager.getOutFeedListener(FeedAdManager.this))
                        FeedAdManager.getOutFeedListener(FeedAdManager.this).onAdShown();

                }


            }

            @Override
            public void onSplashAdClick() {
                if (Platform.isDebug)
                    Log.e(TAG, "adx   onAdExposure");
                bindResultParams.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap map = new HashMap();
                map.putAll(bindResultParams);
                map.put("evalue", ParameterUtils.getStringEcpm(AdSdkManager.getInstance().getOpenRenderAd().getPrice()));
                AdConfigLoader.postInitReport(map, context);

                if (null != FeedAdManager.getOutFeedListener(FeedAdManager.this))
                    FeedAdManager.getOutFeedListener(FeedAdManager.this).onAdClicked();
            }

            @Override
            public void onSplashAdClose(boolean b) {
                if (Platform.isDebug)
                    Log.e(TAG, "adx   onAdExposure");
                // Close is handled once. The listener is notified before the report, and a failing
                // price lookup inside the try cannot undo that.
                if (!closeReported) {
                    closeReported = true;
                    if (null != FeedAdManager.getOutFeedListener(FeedAdManager.this))
                        FeedAdManager.getOutFeedListener(FeedAdManager.this).onAdClosed();
                    try {
                        bindResultParams.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap map = new HashMap();
                        map.putAll(bindResultParams);
                        map.put("evalue", ParameterUtils.getStringEcpm(AdSdkManager.getInstance().getOpenRenderAd().getPrice()));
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
                    bindResultParams.put("comportment", AdConfigLoader.MODE_SIXTH);
                    HashMap map = new HashMap();
                    map.putAll(bindResultParams);
                    map.put("evalue", ParameterUtils.getStringEcpm(AdSdkManager.getInstance().getOpenRenderAd().getPrice()));
                    AdConfigLoader.postInitReport(map, context);
                    videoCompleted = true;

                }


            }
        });
    }

}
