package com.mirerex.ad.feed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import callback.AdLoadCallback;
import callback.FeedAdCallback;

import cn.vlion.ad.inland.base.adapter.VlionBidderSource;
import cn.vlion.ad.inland.base.natives.VlionNativeAdvert;
import cn.vlion.ad.inland.core.config.VlionAdError;

import com.mirerex.ad.adManager.BaseAdManager;
import com.mirerex.ad.bean.AdConfigResult;
import com.mirerex.ad.outlistenter.OutFeedListenter;
import com.mirerex.ad.utils.AdAllConfig;
import com.mirerex.ad.utils.ParameterUtils;
import com.mirerex.ad.utils.Platform;
import com.mirerex.ad.utils.ThreadUtils;
import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.meishu.sdk.core.utils.AdError;

import java.util.HashMap;
import java.util.List;

import ad.callback.RecyclerAdLoadListener2;

import ad.manager.AdManager;

import app.ad.report.AdConfigLoader;

import ad.vlion.VlionAdManager;

/**
 * Loads feed ads from Menta (through VlionAdManager) and MeiShu (through AdManager), posts each
 * lifecycle event with a "comportment" mode, and relays events to outFeedListener. One instance
 * serves every load path, so the flags and parameter maps below are shared by all of them.
 */
public class FeedAdManager extends BaseAdManager {

    public static String TAG = "FeedAdManager";
    public OutFeedListenter outFeedListener;
    public HashMap<String, Integer> localPriceMap;
    public HashMap kuaishoParams;
    public HashMap exposureParams;
    public HashMap clickParams;
    public HashMap errorParams;
    public HashMap mentaParams;
    public HashMap loadParams2;
    public HashMap liteParams;
    public HashMap bindRetryParams;
    public HashMap bindResultMap;
    public HashMap closeParams2;
    public HashMap<String, Integer> bidPriceMap;
    public double ecpm = 0.0;
    /**
     * exposureReported, closeReported and videoCompleted are set by whichever platform fires first
     * and are never reset here. A second exposure, close or completion on this instance is neither
     * reported nor relayed, even from another platform.
     */
    public boolean exposureReported = false;
    public boolean closeReported = false;
    public boolean videoCompleted = false; // 视频是否闭环

    @Override
    public void loadMentaOpenRender(AdConfigResult.Binding bind, AdConfigResult adConfigResult, Context context, AdAllConfig adAllConfig) {
        // Rebuilt from hashMapLog on each load. Callbacks of an earlier load read this field, so
        // they then report into the new map. selfRender is set only on the open-render paths;
        // reports from loadMenta omit it.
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
                closeParams2.put("comportment", ((AdConfigLoader) null).MODE_INIT_REPORT);
                ((AdConfigLoader) null).postInitReport(closeParams2, context);
            }

            @Override
            public void onLoadFail(String code, String msg) {
                if (Platform.isDebug) {
                    Log.e(TAG, "onLoadFail          " + code + "    " + msg);
                }
                // comportment, errorCode and errorMsg stay in the shared map, so the copies made
                // by later events still contain this error.
                closeParams2.put("comportment", ((AdConfigLoader) null).MODE_FIFTH);
                closeParams2.put("errorCode", code);
                closeParams2.put("errorMsg", msg);
                ((AdConfigLoader) null).postInitReport(closeParams2, context);
                // Only a bind result of "0" routes the failure to the open-render error handler,
                // and only once per platform on this instance.
                if (TextUtils.equals(FeedAdManager.getMentaBindResult(FeedAdManager.this), "0")) {
                    if (!openRenderhaveLoadError.contains(Platform.Menta)) {
                        openRenderhaveLoadError.add(Platform.Menta);
                        FeedAdManager.handleMentaOpenRenderError(FeedAdManager.this, 0, adAllConfig, context);
                    }
                }
            }

            @Override
            public void onExposure() {
                if (Platform.isDebug) { Log.e(TAG, "menta" + "   " + "onAdExposure"); }
                // The flag is set before the report is built. An exception while reading the price
                // still leaves this exposure marked as done.
                if (!exposureReported) {
                    exposureReported = true;
                    closeParams2.put("comportment", ((AdConfigLoader) null).MODE_FIRST);
                    // Each report works on a copy so evalue stays out of the shared map.
                    // comportment is still written to the shared map first.
                    HashMap map = new HashMap();
                    map.putAll(closeParams2);
                    map.put("evalue", VlionAdManager.getInstance().getNativeAdvert().getVlionNativeAdData().getPrice());
                    ((AdConfigLoader) null).postInitReport(map, context);
                    if (FeedAdManager.getOutFeedListener(FeedAdManager.this) != null) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                FeedAdManager.getOutFeedListener(FeedAdManager.this).onAdShown();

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
                closeParams2.put("comportment", ((AdConfigLoader) null).MODE_THIRD);
                HashMap map = new HashMap();
                map.putAll(closeParams2);
                map.put("evalue", VlionAdManager.getInstance().getNativeAdvert().getVlionNativeAdData().getPrice());
                ((AdConfigLoader) null).postInitReport(map, context);
                if (FeedAdManager.getOutFeedListener(FeedAdManager.this) != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            FeedAdManager.getOutFeedListener(FeedAdManager.this).onAdClicked();

                        }
                    });
                }
            }

            @Override
            public void onClose() {
                if (Platform.isDebug)
                    Log.e(TAG, "onClose      ");
                // Only the first close is relayed and reported. Later closes are ignored,
                // whichever platform sends them.
                if (!closeReported) {
                    closeReported = true;
                    if (FeedAdManager.getOutFeedListener(FeedAdManager.this) != null) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                FeedAdManager.getOutFeedListener(FeedAdManager.this).onAdClosed();

                            }
                        });
                    }
                    // The outer listener is notified before this report. Any exception while
                    // reading the price or posting is swallowed, so a failure here cannot stop the
                    // close from reaching the listener.
                    try {
                        closeParams2.put("comportment", ((AdConfigLoader) null).MODE_THIRTEENTH);
                        HashMap map = new HashMap();
                        map.putAll(closeParams2);
                        map.put("evalue", VlionAdManager.getInstance().getNativeAdvert().getVlionNativeAdData().getPrice());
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
                if (FeedAdManager.getOutFeedListener(FeedAdManager.this) != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            FeedAdManager.getOutFeedListener(FeedAdManager.this).onError(code, msg);

                        }
                    });
                }
            }

            @Override
            public void onVideoAdComplete() {
                if (Platform.isDebug) {
                    Log.e(TAG, "onVideoAdComplete          ");
                }
                if (!videoCompleted) {
                    videoCompleted = true;
                    closeParams2.put("comportment", ((AdConfigLoader) null).MODE_SIXTH);
                    // Unlike the other events, evalue is put into closeParams2 itself. Every later
                    // report built from this map carries this price unless it writes its own
                    // evalue.
                    closeParams2.put("evalue", VlionAdManager.getInstance().getNativeAdvert().getVlionNativeAdData().getPrice());
                    ((AdConfigLoader) null).postInitReport(closeParams2, context);
                    // openRenderhaveLoadError is shared with onLoadFail. Once either path adds
                    // Menta, the other path's handler no longer runs for this instance.
                    if (TextUtils.equals(FeedAdManager.getMentaVideoBindResult(FeedAdManager.this), "0")) {
                        if (!openRenderhaveLoadError.contains(Platform.Menta)) {
                            openRenderhaveLoadError.add(Platform.Menta);
                            FeedAdManager.handleMentaVideoComplete(FeedAdManager.this, 0, adAllConfig, context);
                        }
                    }
                }
            }

            @Override
            public void onAdLoadSuccess(VlionNativeAdvert vlionNativeAdvert) {
                if (Platform.isDebug) {
                    Log.e(TAG, "menta    initFeedSplash  onAdLoadSuccess000");
                }
                // The price is read only when a native advert is held. The success handler still
                // runs at most once per platform through openRenderLoadSucess.
                if (VlionAdManager.getInstance().getNativeAdvert() != null) {
                    closeParams2.put("comportment", ((AdConfigLoader) null).MODE_FOURTH);
                    HashMap map = new HashMap();
                    map.putAll(closeParams2);
                    map.put("evalue", VlionAdManager.getInstance().getNativeAdvert().getVlionNativeAdData().getPrice());
                    ((AdConfigLoader) null).postInitReport(map, context);
                }
                if (!openRenderLoadSucess.contains(Platform.Menta)) {
                    openRenderLoadSucess.add(Platform.Menta);
                    Log.e(TAG, "menta    initFeedSplash  onAdLoadSuccess11111111");
                    FeedAdManager.handleMentaOpenRenderSuccess(FeedAdManager.this, 0, adAllConfig, context);
                }

            }
        });
    }

    @Override
    public void loadMeiShuOpenRender(AdConfigResult.Binding bind, AdConfigResult adConfigResult, Context context, AdAllConfig adAllConfig) {
        // Rebuilt from hashMapLog on each load. Callbacks from an earlier load of this instance
        // then write into this new map.
        bindRetryParams = new HashMap();
        bindRetryParams.putAll(hashMapLog);
        bindRetryParams.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfigResult, Platform.MeiShuString));
        bindRetryParams.put("upstreamAdCode", bind.getKey());
        bindRetryParams.put("upstreamType", Platform.MeiShuString);
        bindRetryParams.put("selfRender", 1);
        AdManager.getInstance().loadNativeFeedAd(Platform.adTypFeed, context, adAllConfig, new RecyclerAdLoadListener2() {
            @Override
            public void onRequest() {
                if (Platform.isDebug) {
                    Log.e(TAG, "美数    initFeedSplash  onRequest");
                }
                bindRetryParams.put("comportment", ((AdConfigLoader) null).MODE_INIT_REPORT);
                ((AdConfigLoader) null).postInitReport(bindRetryParams, context);
            }

            @Override
            public void onLoadFail(AdError adError) {
                bindRetryParams.put("comportment", ((AdConfigLoader) null).MODE_FIFTH);
                bindRetryParams.put("errorCode", adError.getCode());
                bindRetryParams.put("errorMsg", adError.getMessage());
                ((AdConfigLoader) null).postInitReport(bindRetryParams, context);

                // As on the Menta path, only bind result "0" reaches the handler. The debug log
                // also prints only in that case.
                if (TextUtils.equals(FeedAdManager.getMeiShuBindResult(FeedAdManager.this), "0")) {
                    if (!openRenderhaveLoadError.contains(Platform.MeiShuString)) {
                        openRenderhaveLoadError.add(Platform.MeiShuString);
                        FeedAdManager.handleMeiShuOpenRenderError(FeedAdManager.this, 0, adAllConfig, context);
                    }
                    if (Platform.isDebug) {
                        Log.e(TAG, "onLoadFail      adError=    " + adError.getCode() + "    " + adError.getMessage());
                    }
                }
            }

            @Override
            public void onAdExposure() {
                if (!exposureReported) {
                    if (Platform.isDebug) {
                        Log.e(TAG, "MeiShu" + "   " + "onAdExposure");
                    }
                    bindRetryParams.put("comportment", ((AdConfigLoader) null).MODE_FIRST);
                    HashMap map = new HashMap();
                    map.putAll(bindRetryParams);
                    map.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd())));
                    ((AdConfigLoader) null).postInitReport(map, context);
                    // The flag is set only after the report is posted. If reporting throws, a
                    // later exposure callback tries again.
                    exposureReported = true;
                    // MeiShu callbacks reach the outer listener on the calling thread, while the
                    // Menta paths post through ThreadUtils.runOnUiThread.
                    if (FeedAdManager.getOutFeedListener(FeedAdManager.this) != null) {
                        FeedAdManager.getOutFeedListener(FeedAdManager.this).onAdShown();
                    }
                }
            }

            @Override
            public void onAdClosed() {
                if (Platform.isDebug) {
                    Log.e(TAG, "MeiShu" + "   " + "onAdClosed");
                }
                if (!closeReported) {
                    closeReported = true;
                    if (FeedAdManager.getOutFeedListener(FeedAdManager.this) != null) {
                        FeedAdManager.getOutFeedListener(FeedAdManager.this).onAdClosed();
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
                if (FeedAdManager.getOutFeedListener(FeedAdManager.this) != null) {
                    FeedAdManager.getOutFeedListener(FeedAdManager.this).onAdClicked();
                }
                bindRetryParams.put("comportment", ((AdConfigLoader) null).MODE_THIRD);
                HashMap map = new HashMap();
                map.putAll(bindRetryParams);
                map.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd())));
                ((AdConfigLoader) null).postInitReport(map, context);
            }

            @Override
            public void onLoadSuccess(List<RecyclerAdData> list) {
                if (AdManager.getInstance().getNativeAd() != null) {
                    bindRetryParams.put("comportment", ((AdConfigLoader) null).MODE_FOURTH);
                    HashMap map = new HashMap();
                    map.putAll(bindRetryParams);
                    map.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd())));
                    ((AdConfigLoader) null).postInitReport(map, context);
                }
                if (!openRenderLoadSucess.contains(Platform.MeiShuString)) {
                    openRenderLoadSucess.add(Platform.MeiShuString);
                    FeedAdManager.handleMeiShuOpenRenderSuccess(FeedAdManager.this, 0, adAllConfig, context);
                }
            }

            @Override
            public void outError(int code, String msg) {
                if (FeedAdManager.getOutFeedListener(FeedAdManager.this) != null) {
                    FeedAdManager.getOutFeedListener(FeedAdManager.this).onError(code, msg);
                }

            }

            @Override
            public void onVideoCompleted() {
                // There is no bind-result check here, unlike the Menta self-render path.
                // Completion is only reported, once per instance.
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
        // Rebuilt from hashMapLog on each load. Callbacks from an earlier load of this instance
        // then write into this new map.
        mentaParams = new HashMap();
        mentaParams.putAll(hashMapLog);
        mentaParams.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfigResult, Platform.Menta));
        mentaParams.put("upstreamAdCode", bind.getKey());
        mentaParams.put("upstreamType", Platform.Menta);

        VlionAdManager.getInstance().loadFeedAd(context, adAllConfig, new FeedAdCallback() {
            @Override
            public void onAdLoadFail(VlionAdError vlionAdError) {
                mentaParams.put("comportment", ((AdConfigLoader) null).MODE_FIFTH);
                mentaParams.put("errorCode", vlionAdError.getCode());
                mentaParams.put("errorMsg", vlionAdError.getDesc());
                ((AdConfigLoader) null).postInitReport(mentaParams, context);
                // The strategy type must not be null, since equals is called on it. Bidding
                // records Menta's failure once and hands it to the bidding handler; any other type
                // moves on to the next slot on every failure.
                if (FeedAdManager.getLoadFailStrategyType(FeedAdManager.this).equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadError.contains(Platform.Menta)) {
                        bindhaveLoadError.add(Platform.Menta);
                        FeedAdManager.handleMentaLoadError(FeedAdManager.this, 0, adAllConfig, context);
                    }
                } else {
                    FeedAdManager.loadNextSlotAfterLoadError(FeedAdManager.this, FeedAdManager.getLoadFailSlot(FeedAdManager.this), adConfigResult, context, adAllConfig);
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
                mentaParams.put("comportment", ((AdConfigLoader) null).MODE_INIT_REPORT);
                ((AdConfigLoader) null).postInitReport(mentaParams, context);
            }

            // Every click is reported and relayed; there is no once-only flag as there is for
            // exposure and close.
            @Override
            public void onAdClick() {
                if (FeedAdManager.getOutFeedListener(FeedAdManager.this) != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            FeedAdManager.getOutFeedListener(FeedAdManager.this).onAdClicked();

                        }
                    });
                }
                mentaParams.put("comportment", ((AdConfigLoader) null).MODE_THIRD);
                HashMap map = new HashMap();
                map.putAll(mentaParams);
                map.put("evalue", FeedAdManager.getEcpmValue(FeedAdManager.this));
                ((AdConfigLoader) null).postInitReport(map, context);
                if (Platform.isDebug) {
                    Log.e(TAG, "menta" + "   " + "onAdClick");
                }

            }

            @Override
            public void onAdClose() {
                if (Platform.isDebug)
                    Log.e(TAG, "menta" + "   " + "onAdClose");
                if (!closeReported) {
                    closeReported = true;
                    if (FeedAdManager.getOutFeedListener(FeedAdManager.this) != null) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                FeedAdManager.getOutFeedListener(FeedAdManager.this).onAdClosed();
                            }
                        });

                    }
                    try {
                        mentaParams.put("comportment", ((AdConfigLoader) null).MODE_THIRTEENTH);
                        HashMap map = new HashMap();
                        map.putAll(mentaParams);
                        map.put("evalue", FeedAdManager.getEcpmValue(FeedAdManager.this));
                        ((AdConfigLoader) null).postInitReport(map, context);
                    } catch (Exception e) {

                    }

                }
            }

            @Override
            public void onAdLoadSuccess(double v) {
                // The price from the callback is stored before any report or strategy step below
                // reads the ecpm.
                FeedAdManager.setMentaEcpm(FeedAdManager.this, v);
                mentaParams.put("comportment", ((AdConfigLoader) null).MODE_FOURTH);
                HashMap map = new HashMap();
                map.putAll(mentaParams);
                map.put("evalue", FeedAdManager.getEcpmValue(FeedAdManager.this));
                ((AdConfigLoader) null).postInitReport(map, context);
                if (Platform.isDebug) {
                    Log.e(TAG, "menta" + "   " + "onLoadSuccess" + FeedAdManager.getEcpmValue(FeedAdManager.this));
                }
                if (FeedAdManager.getLoadSuccessStrategyType(FeedAdManager.this).equals(Platform.strategyTypeBidding)) {
                    // Only the set insertion is guarded. handleMentaBidSuccess runs on every load
                    // success, unlike the error path, which handles Menta once.
                    if (!bindhaveLoadSucess.contains(Platform.Menta)) {
                        bindhaveLoadSucess.add(Platform.Menta);
                    }
                    FeedAdManager.handleMentaBidSuccess(FeedAdManager.this, 0, adAllConfig, context);


                } else {
                    FeedAdManager.setWinPlatform(FeedAdManager.this, Platform.Menta);
                    // This check runs outside the try, so getCurrentSlot and its getMfg() must not
                    // return null here.
                    if (FeedAdManager.getCurrentSlot(FeedAdManager.this).getMfg().equals("1")) {
                        FeedAdManager.setReportEcpm(FeedAdManager.this, String.valueOf(FeedAdManager.getEcpmValue(FeedAdManager.this)));
                        Log.e("ecpm", FeedAdManager.getReportEcpm(FeedAdManager.this));

                    }
                    // An exception here is swallowed, including one from a null feed ad. It also
                    // skips setWinEcpm below, while setWinPlatform and setReportEcpm above have
                    // already run.
                    try {
                        VlionAdManager.getInstance().getFeedAd().notifyWinPrice(0.0, VlionBidderSource.OtherReason);
                        if (FeedAdManager.getPriceSlot(FeedAdManager.this).getMfg().equals("1")) {
                            FeedAdManager.setWinEcpm(FeedAdManager.this, String.valueOf(FeedAdManager.getEcpmValue(FeedAdManager.this)));
                            Log.e("ecpm", FeedAdManager.getWinEcpm(FeedAdManager.this));
                        }

                    } catch (Exception e) {

                    }
                }

            }

            @Override
            public void onAdShowError(VlionAdError vlionAdError) {

                if (FeedAdManager.getOutFeedListener(FeedAdManager.this) != null) {
                    try {
                        // A numeric code is relayed as is, e.g. "1002" becomes 1002. A non-numeric
                        // or null code makes parseInt throw, and the listener then gets
                        // Platform.errorShowError with the same description.
                        int errorCodeInt = Integer.parseInt(vlionAdError.getCode());
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                FeedAdManager.getOutFeedListener(FeedAdManager.this).onError(errorCodeInt, vlionAdError.getDesc());

                            }
                        });
                    } catch (Exception e) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                FeedAdManager.getOutFeedListener(FeedAdManager.this).onError(Platform.errorShowError, vlionAdError.getDesc());
                            }
                        });
                    }

                }
            }

            @Override
            public void onAdRenderSuccess(View view) {
                // The outer listener's onAdLoaded fires on render success, not in onAdLoadSuccess,
                // so a loaded ad that fails to render never reports loaded.
                if (FeedAdManager.getOutFeedListener(FeedAdManager.this) != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            FeedAdManager.getOutFeedListener(FeedAdManager.this).onAdLoaded();
                        }
                    });

                }
                if (Platform.isDebug) {
                    Log.e(TAG, "Menta" + "   " + "onAdRenderSuccess" + "     ");
                }
            }

            @Override
            public void onAdRenderFailure(VlionAdError error) {
                // A render failure is reported with the same mode as a load failure. errorCode and
                // errorMsg remain in mentaParams for later reports.
                mentaParams.put("comportment", ((AdConfigLoader) null).MODE_FIFTH);
                mentaParams.put("errorCode", error.getCode());
                mentaParams.put("errorMsg", error.getDesc());
                ((AdConfigLoader) null).postInitReport(mentaParams, context);
                if (FeedAdManager.getRenderFailStrategyType(FeedAdManager.this).equals(Platform.strategyTypeBidding)) {
                    // Load failure and render failure share bindhaveLoadError. Under bidding, only
                    // the first of the two reaches a Menta error handler; under any other
                    // strategy, each failure moves on to the next slot.
                    if (!bindhaveLoadError.contains(Platform.Menta)) {
                        bindhaveLoadError.add(Platform.Menta);
                        FeedAdManager.handleMentaRenderError(FeedAdManager.this, 0, adAllConfig, context);
                    }
                } else {
                    FeedAdManager.loadNextSlotAfterRenderError(FeedAdManager.this, FeedAdManager.getRenderFailSlot(FeedAdManager.this), adConfigResult, context, adAllConfig);
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "Menta" + "   " + "onAdRenderFailure" + "  " + error.getCode() + "   " + error.getDesc());
                }
            }


            @Override
            public void outError(int code, String msg) {
                if (FeedAdManager.getOutFeedListener(FeedAdManager.this) != null) {
                    // If posting to the UI thread throws, the same message is posted again with
                    // Platform.errorShowError as the code.
                    try {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                FeedAdManager.getOutFeedListener(FeedAdManager.this).onError(code, msg);

                            }
                        });
                    } catch (Exception e) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                FeedAdManager.getOutFeedListener(FeedAdManager.this).onError(Platform.errorShowError, msg);
                            }
                        });
                    }

                }
            }

            @Override
            public void onAdExposure() {
                if (!exposureReported) {
                    exposureReported = true;
                    mentaParams.put("comportment", ((AdConfigLoader) null).MODE_FIRST);
                    HashMap map = new HashMap();
                    map.putAll(mentaParams);
                    map.put("evalue", FeedAdManager.getEcpmValue(FeedAdManager.this));
                    ((AdConfigLoader) null).postInitReport(map, context);
                    if (Platform.isDebug) {
                        Log.e(TAG, "menta" + "   " + "onAdExposure");
                    }
                    if (FeedAdManager.getOutFeedListener(FeedAdManager.this) != null) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                FeedAdManager.getOutFeedListener(FeedAdManager.this).onAdShown();
                            }
                        });

                    }
                }


            }
        });
    }



}
