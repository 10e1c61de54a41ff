package com.mirerex.ad.feed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import com.mirerex.ad.adManager.BaseAdManager;
import com.mirerex.ad.bean.AdConfigResult;
import com.mirerex.ad.kuaisho.FeedAdListener;
import com.mirerex.ad.kuaisho.KuaiShoInitManager;
import com.mirerex.ad.kuaisho.NativeAdListener2;
import com.mirerex.ad.outlistenter.OutFeedListenter;
import com.mirerex.ad.utils.AdAllConfig;
import com.mirerex.ad.utils.ParameterUtils;
import com.mirerex.ad.utils.Platform;
import com.mirerex.ad.utils.StringToDecimalConverter;
import com.mirerex.ad.utils.ThreadUtils;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsNativeAd;
import com.ltmb.ltsdk.core.load.draw.LTDrawAd;

import app.ad.report.AdConfigLoader;

import ads.AdLoaderManager;

import java.util.HashMap;
import java.util.List;

/**
 * Loads feed ads from Kuaisho (template and self-render) and from Lite. Each SDK event is turned
 * into an AdConfigLoader report and a call on outFeedListener.
 */
public class FeedAdManager extends BaseAdManager {
    public static String TAG = "FeedAdManager";
    public OutFeedListenter outFeedListener;

    public double ecpm = 0;

    public HashMap<String, Integer> localPriceMap;
    /**
     * These three flags are shared by the Kuaisho template, Kuaisho self-render and Lite paths,
     * and nothing here resets them. Once any path sets one, a later show, close or completion on
     * this instance is neither reported nor forwarded again.
     */
    public boolean exposureReported = false; // 是否上报曝光
    public boolean closeReported = false;
    public boolean videoCompleted = false;
    /**
     * Each map holds the report fields for one load path. It is rebuilt from hashMapLog each time
     * that path starts a load, and its "comportment" value is overwritten by every event.
     */
    public HashMap liteParams, kuaishoParams, kuaishoRenderParams, loadParams, loadParams2, errorParams, adGainParams, clickParams, closeParams, closeParams2, bindRetryParams;

    @Override
    public void loadKuaisho(AdConfigResult.Binding item, AdConfigResult adConfigResult, Context context, AdAllConfig config) {
        kuaishoParams = new HashMap();
        // The shared log map is copied so the Kuaisho-specific keys added below stay out of
        // hashMapLog.
        kuaishoParams.putAll(hashMapLog);
        kuaishoParams.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfigResult, Platform.KuaiShoString));
        kuaishoParams.put("upstreamAdCode", item.getKey());
        kuaishoParams.put("upstreamType", Platform.KuaiShoString);
        KuaiShoInitManager.getInstance().loadFeedAd(context, config, new FeedAdListener() {
            @Override
            public void onRequest() {
                // The request report is posted from the shared map itself, with no "evalue".
                kuaishoParams.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(kuaishoParams, context);
                if (Platform.isDebug)
                    Log.e(TAG, "快手   onNativeExpressAdLoad ");
            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> kusho) {
                kuaishoParams.put("comportment", AdConfigLoader.MODE_FOURTH);
                // The report is built in a copy so that "evalue" goes into this load report only
                // and is not carried into later reports built from kuaishoParams.
                HashMap map = new HashMap();
                map.putAll(kuaishoParams);
                map.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getFeedAd().getECPM()));
                AdConfigLoader.postInitReport(map, context);
                // In bidding mode, Kuaisho is recorded as loaded at most once, but bidding is
                // continued on every load callback. Otherwise Kuaisho is bound as the result at
                // once and the caller is told the ad loaded.
                if (getKuaishoLoadStrategy(FeedAdManager.this).equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadSucess.contains(Platform.KuaiShoString)) {
                        bindhaveLoadSucess.add(Platform.KuaiShoString);
                    }
                    continueBiddingAfterKuaishoLoad(FeedAdManager.this, 0, config, context);
                } else {
                    setBindResultForKuaisho(FeedAdManager.this, Platform.KuaiShoString);
                    // The Kuaisho eCPM is stored only when the loaded slot's mfg is "1". Any other
                    // value leaves the stored price as it was.
                    if (getKuaishoLoadSlot(FeedAdManager.this).getMfg().equals("1")) {
                        setKuaishoEcpm(FeedAdManager.this, StringToDecimalConverter.extractDecimalFromString(KuaiShoInitManager.getInstance().getFeedAd().getECPM()));
                    }
                    if (getOutFeedListener(FeedAdManager.this) != null) {
                        getOutFeedListener(FeedAdManager.this).onAdLoaded();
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
                if (getOutFeedListener(FeedAdManager.this) != null) {
                    getOutFeedListener(FeedAdManager.this).onError(code, msg);
                }
                if (Platform.isDebug)
                    Log.e(TAG, "快手   onAdRenderFailed ");
            }

            @Override
            public void onAdShow() {
                // Exposure is reported and forwarded only on the first show.
                if (!exposureReported) {
                    kuaishoParams.put("comportment", AdConfigLoader.MODE_FIRST);
                    AdConfigLoader.postInitReport(kuaishoParams, context);
                    exposureReported = true;
                    if (getOutFeedListener(FeedAdManager.this) != null) {
                        getOutFeedListener(FeedAdManager.this).onAdShown();
                    }
                    if (Platform.isDebug)
                        Log.e(TAG, "快手   onAdShow ");
                }
            }

            @Override
            public void onAdClicked() {
                if (getOutFeedListener(FeedAdManager.this) != null) {
                    getOutFeedListener(FeedAdManager.this).onAdClicked();
                }
                kuaishoParams.put("comportment", AdConfigLoader.MODE_THIRD);
                AdConfigLoader.postInitReport(kuaishoParams, context);
                if (Platform.isDebug)
                    Log.e(TAG, "快手   onAdClicked ");
            }

            @Override
            public void onDislikeClicked() {
                if (Platform.isDebug)
                    Log.e(TAG, "快手   onDislikeClicked ");
                // Only the first dislike is reported and passed on as a close.
                if (!closeReported) {
                    closeReported = true;
                    if (getOutFeedListener(FeedAdManager.this) != null) {
                        getOutFeedListener(FeedAdManager.this).onAdClosed();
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
                if (getOutFeedListener(FeedAdManager.this) != null) {
                    getOutFeedListener(FeedAdManager.this).onError(code, msg);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // A bind result of "0" makes the error count as a load failure: it is reported and
                // handed to bidding or to the next slot. After that, an error reaches the caller
                // only when Kuaisho is the bound platform.
                if (TextUtils.equals(getPlatformBindResult(FeedAdManager.this), "0")) {
                    kuaishoParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                    kuaishoParams.put("errorCode", code);
                    kuaishoParams.put("errorMsg", msg);
                    AdConfigLoader.postInitReport(kuaishoParams, context);
                    if (getKuaishoErrorStrategy(FeedAdManager.this).equals(Platform.strategyTypeBidding)) {
                        // Unlike a load success, bidding continues only on the first Kuaisho
                        // error. A repeated error is still reported above but goes no further.
                        if (!bindhaveLoadError.contains(Platform.KuaiShoString)) {
                            bindhaveLoadError.add(Platform.KuaiShoString);
                            continueBiddingAfterKuaishoError(FeedAdManager.this, 0, config, context);
                        }
                    } else {
                        loadNextAfterKuaishoError(FeedAdManager.this, getKuaishoErrorSlot(FeedAdManager.this), adConfigResult, context, config);
                    }

                    if (Platform.isDebug)
                        Log.e(TAG, "快手   onError " + msg);
                } else if (TextUtils.equals(getKuaishoBindPlatform(FeedAdManager.this), Platform.KuaiShoString)) {
                    if (getOutFeedListener(FeedAdManager.this) != null) {
                        getOutFeedListener(FeedAdManager.this).onError(code, msg);
                    }
                }
            }

        });
    }

    @Override
    public void loadKuaishoOpenRender(AdConfigResult.Binding item, AdConfigResult adConfigResult, Context context, AdAllConfig config) {
        kuaishoRenderParams = new HashMap();
        kuaishoRenderParams.putAll(hashMapLog);
        kuaishoRenderParams.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfigResult, Platform.KuaiShoString));
        kuaishoRenderParams.put("upstreamAdCode", item.getKey());
        kuaishoRenderParams.put("upstreamType", Platform.KuaiShoString);
        // Marks every report from this path as self-rendered, which tells it apart from the
        // template path.
        kuaishoRenderParams.put("selfRender", 1);
        KuaiShoInitManager.getInstance().loadNativeAd2(Platform.adTypFeed, context, config, new NativeAdListener2() {
            @Override
            public void onSplashScreenAdLoad(KsNativeAd kusho) {
                if (Platform.isDebug)
                    Log.e(TAG, "快手   onADLoaded" + KuaiShoInitManager.getInstance().getNativeAd().getECPM());
                // The pending native ad is checked before the load report reads its eCPM. Bidding
                // still continues below even when there is no ad.
                if (KuaiShoInitManager.getInstance().getNativeAd() != null) {
                    kuaishoRenderParams.put("comportment", AdConfigLoader.MODE_FOURTH);
                    HashMap map = new HashMap();
                    map.putAll(kuaishoRenderParams);
                    map.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getNativeAd().getECPM()));
                    AdConfigLoader.postInitReport(map, context);
                }
                // Bidding continues only on the first self-render load. Later load callbacks still
                // post a load report but do not re-enter bidding.
                if (!openRenderLoadSucess.contains(Platform.KuaiShoString)) {
                    openRenderLoadSucess.add(Platform.KuaiShoString);
                    continueBiddingAfterKuaishoRenderLoad(FeedAdManager.this, 0, config, context);
                }
            }

            @Override
            public void onSkippedAd() {
                if (Platform.isDebug)
                    Log.e(TAG, "快手   onSkippedAd");
                if (!closeReported) {
                    closeReported = true;
                    if (getOutFeedListener(FeedAdManager.this) != null) {
                        getOutFeedListener(FeedAdManager.this).onAdClosed();
                    }
                    // The close callback has already gone out before this point. Any exception
                    // while building or posting the close report is swallowed, including one from
                    // a missing native ad.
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
                if (TextUtils.equals(getRenderBindState(FeedAdManager.this), "0")) {
                    kuaishoRenderParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                    kuaishoRenderParams.put("errorCode", code);
                    kuaishoRenderParams.put("errorMsg", msg);
                    AdConfigLoader.postInitReport(kuaishoRenderParams, context);
                    if (getRenderBiddingState(FeedAdManager.this) == "0") {
                        if (!openRenderhaveLoadError.contains(Platform.KuaiShoString)) {
                            openRenderhaveLoadError.add(Platform.KuaiShoString);
                            continueBiddingAfterKuaishoRenderError(FeedAdManager.this, 0, config, context);
                        }
                        if (Platform.isDebug)
                            Log.e(TAG, "快手      adError=    " + code + "    " + msg);
                    }
                } else if (TextUtils.equals(getRenderBindPlatform(FeedAdManager.this), Platform.KuaiShoString+Platform.Render)) {
                    if (getOutFeedListener(FeedAdManager.this) != null) {
                        getOutFeedListener(FeedAdManager.this).onError(code, msg);
                    }
                }
            }


            @Override
            public void onAdShow() {
                if (!exposureReported) {
                    kuaishoRenderParams.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap map = new HashMap();
                    map.putAll(kuaishoRenderParams);
                    map.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getNativeAd().getECPM()));
                    AdConfigLoader.postInitReport(map, context);
                    exposureReported = true;
                    if (getOutFeedListener(FeedAdManager.this) != null) {
                        getOutFeedListener(FeedAdManager.this).onAdShown();
                    }

                }
            }


            @Override
            public void onVideoPlayComplete() {
                // Video completion is reported at most once per instance.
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
                kuaishoRenderParams.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap map = new HashMap();
                map.putAll(kuaishoRenderParams);
                map.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getNativeAd().getECPM()));
                AdConfigLoader.postInitReport(map, context);
                if (getOutFeedListener(FeedAdManager.this) != null) {
                    getOutFeedListener(FeedAdManager.this).onAdClicked();
                }

            }

            @Override
            public void onRequest() {
                if (Platform.isDebug)
                    Log.e(TAG, "快手    initFeedSplash  onRequest");
                kuaishoRenderParams.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(kuaishoRenderParams, context);
            }
        });
    }

    @Override
    public void loadLite(AdConfigResult.Binding item, AdConfigResult adConfigResult, Context context, AdAllConfig config) {
        liteParams = new HashMap();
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
                // Lite takes "evalue" straight from getEcpm(), while the Kuaisho paths pass the
                // value through ParameterUtils.getStringEcpm.
                map.put("evalue", AdLoaderManager.getInstance().getDrawAd().getEcpm());
                AdConfigLoader.postInitReport(map, context);
                if (Platform.isDebug)
                    Log.e(TAG, "mapLite   onLoadSuccess" + AdLoaderManager.getInstance().getDrawAd().getEcpm());
                if (getLiteLoadStrategy(FeedAdManager.this).equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadSucess.contains(Platform.Lite)) {
                        bindhaveLoadSucess.add(Platform.Lite);
                    }
                    continueBiddingAfterLiteLoad(FeedAdManager.this, 0, config, context);
                } else {
                    setBindResultForLite(FeedAdManager.this, Platform.Lite);
                    if (getOutFeedListener(FeedAdManager.this) != null) {
                        // Lite callbacks reach outFeedListener through ThreadUtils.runOnUiThread.
                        // The Kuaisho paths call the listener directly on the thread that delivers
                        // the SDK callback.
                        ThreadUtils.runOnUiThread(() -> {
                            getOutFeedListener(FeedAdManager.this).onAdLoaded();
                        });
                    }
                }
            }

            @Override
            public void onAdLoadFailure(int code, String msg) {
                liteParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                liteParams.put("errorCode", code);
                liteParams.put("errorMsg", msg);
                AdConfigLoader.postInitReport(liteParams, context);
                // In bidding mode, only the first Lite failure is recorded and moves bidding on.
                // Otherwise the slot from getLiteErrorSlot is used to load the next platform.
                if (getStrategyIndex(FeedAdManager.this).equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadError.contains(Platform.Lite)) {
                        bindhaveLoadError.add(Platform.Lite);
                        continueBiddingAfterLiteError(FeedAdManager.this, 0, config, context);
                    }
                } else {
                    loadNextAfterLiteError(FeedAdManager.this, getLiteErrorSlot(FeedAdManager.this), adConfigResult, context, config);
                }
                if (Platform.isDebug)
                    Log.e(TAG, "Lite   onAdLoadFailure  " + code + "   " + msg);

            }

            @Override
            public void onAdShow() {
                if (!exposureReported) {
                    // The flag is set before posting, so exposure counts as reported even if
                    // building the report throws.
                    exposureReported = true;
                    liteParams.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap map = new HashMap();
                    map.putAll(liteParams);
                    map.put("evalue", AdLoaderManager.getInstance().getDrawAd().getEcpm());
                    AdConfigLoader.postInitReport(map, context);
                    if (getOutFeedListener(FeedAdManager.this) != null) {
                        ThreadUtils.runOnUiThread(() -> {
                            getOutFeedListener(FeedAdManager.this).onAdShown();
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
                if (getOutFeedListener(FeedAdManager.this) != null) {
                    ThreadUtils.runOnUiThread(() -> {
                        getOutFeedListener(FeedAdManager.this).onAdClicked();
                    });
                }
                if (Platform.isDebug)
                    Log.e(TAG, "Lite   onAdClicked  ");
            }


            // Skip and close both report MODE_THIRTEENTH and call onAdClosed without checking
            // closeReported. One ad can therefore produce two close reports.
            @Override
            public void onAdSkip() {
                liteParams.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                HashMap map = new HashMap();
                map.putAll(liteParams);
                map.put("evalue", AdLoaderManager.getInstance().getDrawAd().getEcpm());
                AdConfigLoader.postInitReport(map, context);
                if (getOutFeedListener(FeedAdManager.this) != null) {
                    ThreadUtils.runOnUiThread(() -> {
                        getOutFeedListener(FeedAdManager.this).onAdClosed();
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

                if (getOutFeedListener(FeedAdManager.this) != null) {
                    ThreadUtils.runOnUiThread(() -> {
                        getOutFeedListener(FeedAdManager.this).onAdClosed();
                    });
                }
                if (Platform.isDebug)
                    Log.e(TAG, "Lite   onClosed  ");
            }

            // SDK errors from Lite are forwarded unchanged and are not reported.
            @Override
            public void onError(int type, String detail) {
                if (getOutFeedListener(FeedAdManager.this) != null) {
                    ThreadUtils.runOnUiThread(() -> {
                        getOutFeedListener(FeedAdManager.this).onError(type, detail);
                    });
                }
            }

            // The SDK's own code and message are dropped here. The caller always receives
            // Platform.adNotloaded with its tip text.
            @Override
            public void outError(int i, String s) {
                if (getOutFeedListener(FeedAdManager.this) != null) {
                    ThreadUtils.runOnUiThread(() -> {
                        getOutFeedListener(FeedAdManager.this).onError(Platform.adNotloaded, Platform.adNotloadedTip);
                    });
                }
                if (Platform.isDebug)
                    Log.e(TAG, "mapLite   outError  ");
            }
        });
    }

}
