package com.mirerex.ad.splash;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.ad.report.AdConfigLoader;

import cn.vlion.ad.inland.base.adapter.VlionBidderSource;
import cn.vlion.ad.inland.base.natives.VlionNativeAdvert;
import cn.vlion.ad.inland.core.config.VlionAdError;
import com.mirerex.ad.adManager.BaseAdManager;
import com.mirerex.ad.bean.AdConfigResult;
import com.mirerex.ad.outlistenter.OutSplashListenter;
import com.mirerex.ad.utils.AdAllConfig;
import com.mirerex.ad.utils.ParameterUtils;
import com.mirerex.ad.utils.Platform;
import com.mirerex.ad.utils.ThreadUtils;

import ad.manager.AdManager;

import callback.AdLoadCallback;
import callback.SplashAdCallback;

import java.util.HashMap;

/**
 * Runs the Menta splash and the Menta self-rendered splash through the AdManager singleton. Each
 * lifecycle event is posted as a report through AdConfigLoader.postInitReport, and the outcome
 * goes to the OutSplashListenter on the UI thread. The flags below are set once per manager and
 * are not cleared here, so a second load on the same instance will not report exposure, close or
 * video completion again.
 */
public class SplashAdManager extends BaseAdManager {
    public static String TAG = "SplashAdManager";
    /**
     * Shared by both load paths, so the first exposure from either one wins.
     */
    public boolean adShown = false;
    /**
     * Shared by close, skip and the self-render close, so only the first of them notifies the
     * listener and sends the close report.
     */
    public boolean closed = false;
    public boolean videoCompleted = false;

    public OutSplashListenter outSplashListenter;
    public HashMap firstLoadParams;
    public HashMap secondLoadParams;
    public HashMap thirdLoadParams;
    public HashMap fourthLoadParams;
    public HashMap fifthLoadParams;
    public HashMap sixthLoadParams;
    public HashMap seventhLoadParams;
    // Report parameters for the Menta splash load
    public HashMap mentaParams;
    public HashMap eighthLoadParams;
    public HashMap ninthLoadParams;
    // Report parameters for the Menta self-rendered splash load
    public HashMap extraParamsI;
    public HashMap<String, Integer> platformOrderMap;
    public HashMap<String, Integer> bindPlatformOrderMap;
    public double bidPrice = 0.0;

    @Override
    public void loadMenta(final AdConfigResult.Binding mentaKey, final AdConfigResult configResult, final Context mContext, final AdAllConfig config) {
        // Each load starts a fresh map from hashMapLog. Later callbacks overwrite "comportment" in
        // it, and errorCode and errorMsg stay in it once a failure has set them.
        mentaParams = new HashMap<>();
        mentaParams.putAll(hashMapLog);
        mentaParams.put("upstreamCode", ParameterUtils.getUpstreamCode(configResult, Platform.Menta));
        mentaParams.put("upstreamAdCode", mentaKey.getKey());
        mentaParams.put("upstreamType", Platform.Menta);
        AdManager.getInstance().loadSplash(mContext, config, new SplashAdCallback() {
            @Override
            public void onOutError() {
                if (SplashAdManager.getOutSplashListenter(SplashAdManager.this) != null) {
                    // Listener calls are posted to the UI thread, while the report below is sent
                    // from the callback's own thread.
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SplashAdManager.getOutSplashListenter(SplashAdManager.this).onError(Platform.adNotloaded, Platform.adNotloadedTip);
                        }
                    });
                }
                try {
                    // Uses the same report mode as a close or skip.
                    mentaParams.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                    // The report gets a copy so that "evalue" stays out of mentaParams. Failure
                    // and request reports post mentaParams directly, without a price.
                    HashMap hashMap = new HashMap<>();
                    hashMap.putAll(mentaParams);
                    hashMap.put("evalue", SplashAdManager.getEcpmValue(SplashAdManager.this));
                    AdConfigLoader.postInitReport(hashMap, mContext);
                } catch (Exception e) {
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "Menta   outError  ");
                }
            }

            @Override
            public void onRenderFailure(VlionAdError vlionAdError) {
                mentaParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                mentaParams.put("errorCode", vlionAdError.getCode());
                mentaParams.put("errorMsg", vlionAdError.getDesc());
                AdConfigLoader.postInitReport(mentaParams, mContext);
                // A render failure is handled like a load failure. Under bidding it joins the
                // shared bidding error set, and otherwise the next slot is loaded.
                if (SplashAdManager.renderFailStrategyType(SplashAdManager.this).equals(Platform.strategyTypeBidding)) {
                    // This set is shared with onLoadFailure, so only the first Menta failure of
                    // either kind starts judging. Later ones are only reported.
                    if (!bindhaveLoadError.contains(Platform.Menta)) {
                        bindhaveLoadError.add(Platform.Menta);
                        SplashAdManager.judgeBidAfterRenderFail(SplashAdManager.this, 0, config, mContext);
                    }
                } else {
                    SplashAdManager manager = SplashAdManager.this;
                    SplashAdManager.loadNextAfterRenderFail(manager, SplashAdManager.renderFailSlot(manager), configResult, mContext, config);
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "Menta   onAdRenderFailure  " + "code=" + vlionAdError.getCode() + "   desc=" + vlionAdError.getDesc());
                }


            }

            @Override
            public void onShowFailure(final VlionAdError vlionAdError) {

                if (SplashAdManager.getOutSplashListenter(SplashAdManager.this) != null) {
                    try {
                        // The SDK error code is a string. When it does not parse as an int, the
                        // listener gets Platform.errorShowError with the SDK description instead.
                        final int code = Integer.parseInt(vlionAdError.getCode());
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                SplashAdManager.getOutSplashListenter(SplashAdManager.this).onError(code, vlionAdError.getDesc());
                            }
                        });

                    } catch (Exception e) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                SplashAdManager.getOutSplashListenter(SplashAdManager.this).onError(Platform.errorShowError, vlionAdError.getDesc());
                            }
                        });
                    }
                    if (Platform.isDebug) {
                        Log.e(TAG, "Menta   onAdShowFailure  " + vlionAdError.getDesc());

                    }
                }
            }

            @Override
            public void onLoadSuccess(double ecpm) {
                SplashAdManager.setMentaPrice(SplashAdManager.this, ecpm);
                mentaParams.put("comportment", AdConfigLoader.MODE_FOURTH);
                HashMap hashMap = new HashMap<>();
                hashMap.putAll(mentaParams);
                hashMap.put("evalue", SplashAdManager.getEcpmValue(SplashAdManager.this));
                AdConfigLoader.postInitReport(hashMap, mContext);
                if (Platform.isDebug) {
                    Log.e(TAG, "menta   onLoadSuccess" + SplashAdManager.getEcpmValue(SplashAdManager.this));
                }
                // Under bidding, every success callback triggers judging, not only the first. The
                // set only records that Menta succeeded.
                if (SplashAdManager.loadSuccessStrategyType(SplashAdManager.this).equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadSucess.contains(Platform.Menta)) {
                        bindhaveLoadSucess.add(Platform.Menta);
                    }
                    SplashAdManager.judgeBidAfterLoadSuccess(SplashAdManager.this, 0, config, mContext);
                } else {
                    // Outside bidding, Menta is taken as the winner at once, and the SDK is told
                    // with a zero price and OtherReason.
                    SplashAdManager.setSuccessPlatform(SplashAdManager.this, Platform.Menta);
                    try {
                        AdManager.getInstance().getSplashAd().notifyWinPrice(0.0, VlionBidderSource.OtherReason);
                        // The ecpm is stored only when the slot's mfg is "1". If getMfg() is null
                        // or notifyWinPrice throws, the catch below skips storing it, and the load
                        // still counts as a success.
                        if (SplashAdManager.loadSuccessSlot(SplashAdManager.this).getMfg().equals("1")) {
                            SplashAdManager manager = SplashAdManager.this;
                            SplashAdManager.setEcpm(manager, String.valueOf(SplashAdManager.getEcpmValue(manager)));
                            Log.e("ecpm", SplashAdManager.getEcpm(SplashAdManager.this));

                        }

                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onRenderSuccess() {
                if (Platform.isDebug) {
                    Log.e(TAG, "Menta   onAdRenderSuccess  ");
                }
                // The listener hears onAdLoaded only after a successful render. Load success alone
                // only reports and starts judging.
                if (SplashAdManager.getOutSplashListenter(SplashAdManager.this) != null) {

                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SplashAdManager.getOutSplashListenter(SplashAdManager.this).onAdLoaded();
                        }
                    });

                }
                if (Platform.isDebug) {
                    Log.e(TAG, "Menta   onAdRenderSuccess  " + "onAdRenderSuccess");
                }

            }

            @Override
            public void onAdClick() {
                if (SplashAdManager.getOutSplashListenter(SplashAdManager.this) != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SplashAdManager.getOutSplashListenter(SplashAdManager.this).onAdClicked(Platform.Menta);
                        }
                    });

                }
                mentaParams.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap hashMap = new HashMap<>();
                hashMap.putAll(mentaParams);
                hashMap.put("evalue", SplashAdManager.getEcpmValue(SplashAdManager.this));
                AdConfigLoader.postInitReport(hashMap, mContext);
                if (Platform.isDebug) {
                    Log.e(TAG, "Menta   onAdClick  ");
                }
            }

            @Override
            public void onAdClose() {
                if (!closed) {
                    closed = true;
                    if (SplashAdManager.getOutSplashListenter(SplashAdManager.this) != null) {

                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                SplashAdManager.getOutSplashListenter(SplashAdManager.this).onAdClosed(Platform.Menta);
                            }
                        });

                    }
                    try {
                        mentaParams.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap hashMap = new HashMap<>();
                        hashMap.putAll(mentaParams);
                        hashMap.put("evalue", SplashAdManager.getEcpmValue(SplashAdManager.this));
                        AdConfigLoader.postInitReport(hashMap, mContext);
                    } catch (Exception e) {
                    }
                    if (Platform.isDebug) {
                        Log.e(TAG, "Menta   onAdClose  ");
                    }
                }
            }

            @Override
            public void onAdExposure() {
                // The exposure report and onAdShown are sent once. The debug log below runs on
                // every call.
                if (!adShown) {
                    adShown = true;
                    mentaParams.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap hashMap = new HashMap<>();
                    hashMap.putAll(mentaParams);
                    hashMap.put("evalue", SplashAdManager.getEcpmValue(SplashAdManager.this));
                    AdConfigLoader.postInitReport(hashMap, mContext);
                    if (SplashAdManager.getOutSplashListenter(SplashAdManager.this) != null) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                SplashAdManager.getOutSplashListenter(SplashAdManager.this).onAdShown(Platform.Menta);
                            }
                        });

                    }
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "Menta   onAdExposure  ");
                }
            }

            @Override
            public void onLoadFailure(String s, String s1) {
                mentaParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                mentaParams.put("errorCode", s);
                mentaParams.put("errorMsg", s1);
                AdConfigLoader.postInitReport(mentaParams, mContext);
                // Under bidding, only the first Menta failure enters the error set and starts
                // judging. Otherwise the next slot from loadFailSlot is loaded at once.
                if (SplashAdManager.loadFailStrategyType(SplashAdManager.this).equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadError.contains(Platform.Menta)) {
                        bindhaveLoadError.add(Platform.Menta);
                        SplashAdManager.judgeBidAfterLoadFail(SplashAdManager.this, 0, config, mContext);
                    }

                } else {
                    SplashAdManager manager = SplashAdManager.this;
                    SplashAdManager.loadNextAfterLoadFail(manager, SplashAdManager.loadFailSlot(manager), configResult, mContext, config);
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "Menta   onAdLoadFailure  " + s + "   " + s1);

                }
            }

            @Override
            public void onAdSkip() {
                // Skip is treated as a close. The closed flag keeps a later onAdClose from
                // notifying or reporting a second time.
                if (!closed) {
                    closed = true;
                    if (SplashAdManager.getOutSplashListenter(SplashAdManager.this) != null) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                SplashAdManager.getOutSplashListenter(SplashAdManager.this).onAdClosed(Platform.Menta);
                            }
                        });

                    }
                    try {
                        mentaParams.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap hashMap = new HashMap<>();
                        hashMap.putAll(mentaParams);
                        hashMap.put("evalue", SplashAdManager.getEcpmValue(SplashAdManager.this));
                        AdConfigLoader.postInitReport(hashMap, mContext);
                    } catch (Exception e) {
                    }

                }
                if (Platform.isDebug) {
                    Log.e(TAG, "Menta   onAdSkip  ");

                }
            }

            @Override
            public void onRequest() {
                // Posts mentaParams directly, so this report carries whatever "comportment" or
                // error fields the map already holds.
                mentaParams.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(mentaParams, mContext);
                if (Platform.isDebug) {
                    Log.e(TAG, "Menta   onRequest");

                }
            }
        });
    }

    @Override
    public void loadMentaOpenRender(final AdConfigResult.Binding openRender, final AdConfigResult configResult, final Context mContext, final AdAllConfig config) {
        // Same report fields as the Menta splash, plus selfRender=1. This keeps self-rendered
        // reports apart from mentaParams.
        extraParamsI = new HashMap<>();
        extraParamsI.putAll(hashMapLog);
        extraParamsI.put("upstreamCode", ParameterUtils.getUpstreamCode(configResult, Platform.Menta));
        extraParamsI.put("upstreamAdCode", openRender.getKey());
        extraParamsI.put("upstreamType", Platform.Menta);
        extraParamsI.put("selfRender", 1);
        AdManager.getInstance().loadNative(Platform.adTypeSplash, mContext, config, new AdLoadCallback() {
            @Override
            public void onLoadFailure(String s, String s1) {
                if (Platform.isDebug) {
                    Log.e(TAG, "onLoadFail          " + s + "    " + s1);

                }
                extraParamsI.put("comportment", AdConfigLoader.MODE_FIFTH);
                extraParamsI.put("errorCode", s);
                extraParamsI.put("errorMsg", s1);
                AdConfigLoader.postInitReport(extraParamsI, mContext);
                // A failure is judged only when the mode is "0". In any other mode it is only
                // reported.
                if (TextUtils.equals(SplashAdManager.openRenderLoadFailMode(SplashAdManager.this), "0")) {
                    // openRenderhaveLoadError is also filled by onVideoAdComplete. Whichever of
                    // load failure or video completion comes first starts judging, and the other
                    // one does not.
                    if (!openRenderhaveLoadError.contains(Platform.Menta)) {
                        openRenderhaveLoadError.add(Platform.Menta);
                        SplashAdManager.judgeOpenRenderAfterLoadFail(SplashAdManager.this, 0, config, mContext);
                    }
                }
            }

            @Override
            public void onRequest() {
                if (Platform.isDebug) {
                    Log.e(TAG, "menta    initFeedSplash  onRequest");
                }
                extraParamsI.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(extraParamsI, mContext);
            }

            @Override
            public void onAdLoadSuccess(VlionNativeAdvert vlionNativeAdvert) {
                if (Platform.isDebug) {
                    Log.e(TAG, "menta    initFeedSplash  onAdLoadSuccess000");

                }
                // The success report is skipped when AdManager holds no native ad, but the success
                // is still recorded and judged below.
                if (AdManager.getInstance().getNativeAd() != null) {
                    extraParamsI.put("comportment", AdConfigLoader.MODE_FOURTH);
                    HashMap hashMap = new HashMap<>();
                    hashMap.putAll(extraParamsI);
                    // The price reported as "evalue" is read from the native ad data, not from the
                    // ecpm stored by the splash path.
                    hashMap.put("evalue", AdManager.getInstance().getNativeAd().getVlionNativeAdData().getPrice());
                    AdConfigLoader.postInitReport(hashMap, mContext);
                }
                // Only the first self-render success starts judging.
                if (!openRenderLoadSucess.contains(Platform.Menta)) {
                    openRenderLoadSucess.add(Platform.Menta);
                    Log.e(TAG, "menta    initFeedSplash  onAdLoadSuccess11111111");
                    SplashAdManager.judgeOpenRenderAfterLoadSuccess(SplashAdManager.this, 0, config, mContext);
                }
            }

            @Override
            public void onExposure() {
                if (Platform.isDebug) {
                    Log.e(TAG, "menta   onAdExposure");
                }
                if (!adShown) {
                    adShown = true;
                    extraParamsI.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap hashMap = new HashMap<>();
                    hashMap.putAll(extraParamsI);
                    hashMap.put("evalue", AdManager.getInstance().getNativeAd().getVlionNativeAdData().getPrice());
                    AdConfigLoader.postInitReport(hashMap, mContext);
                    if (SplashAdManager.getOutSplashListenter(SplashAdManager.this) != null) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                SplashAdManager.getOutSplashListenter(SplashAdManager.this).onAdShown(Platform.Menta);
                            }
                        });

                    }
                }
            }

            @Override
            public void onClick() {
                if (Platform.isDebug) {
                    Log.e(TAG, "menta   onClick");
                }
                extraParamsI.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap hashMap = new HashMap<>();
                hashMap.putAll(extraParamsI);
                hashMap.put("evalue", AdManager.getInstance().getNativeAd().getVlionNativeAdData().getPrice());
                AdConfigLoader.postInitReport(hashMap, mContext);
                if (SplashAdManager.getOutSplashListenter(SplashAdManager.this) != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SplashAdManager.getOutSplashListenter(SplashAdManager.this).onAdClicked(Platform.Menta);
                        }
                    });

                }
            }

            @Override
            public void onVideoAdComplete() {
                if (Platform.isDebug) {
                    Log.e(TAG, "onVideoAdComplete          ");
                }
                // The completion report and the judging below happen once per manager.
                if (!videoCompleted) {
                    videoCompleted = true;
                    extraParamsI.put("comportment", AdConfigLoader.MODE_SIXTH);
                    // This writes "evalue" into extraParamsI itself. Every later report posted
                    // directly from the map, such as onRequest or onLoadFailure, carries this
                    // price.
                    extraParamsI.put("evalue", AdManager.getInstance().getNativeAd().getVlionNativeAdData().getPrice());
                    AdConfigLoader.postInitReport(extraParamsI, mContext);
                    // Judging after video completion runs only when videoCompleteMode is "0".
                    if (TextUtils.equals(SplashAdManager.videoCompleteMode(SplashAdManager.this), "0")) {
                        if (!openRenderhaveLoadError.contains(Platform.Menta)) {
                            openRenderhaveLoadError.add(Platform.Menta);
                            SplashAdManager.judgeOpenRenderAfterVideoComplete(SplashAdManager.this, 0, config, mContext);
                        }
                    }
                }
            }

            @Override
            public void onClose() {
                if (Platform.isDebug) {
                    Log.e(TAG, "onClose      ");

                }
                // Shares the closed flag with the Menta splash path, so a close already seen there
                // suppresses this one.
                if (!closed) {
                    closed = true;
                    if (SplashAdManager.getOutSplashListenter(SplashAdManager.this) != null) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                SplashAdManager.getOutSplashListenter(SplashAdManager.this).onAdClosed(Platform.Menta);
                            }
                        });

                    }
                    try {
                        extraParamsI.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap hashMap = new HashMap<>();
                        hashMap.putAll(extraParamsI);
                        hashMap.put("evalue", AdManager.getInstance().getNativeAd().getVlionNativeAdData().getPrice());
                        AdConfigLoader.postInitReport(hashMap, mContext);
                    } catch (Exception e) {
                    }

                }
            }

            @Override
            public void onShowFailure(final int i, final String s) {
                if (Platform.isDebug) {
                    Log.e(TAG, "menta   onAdShowFailure  " + i + "  " + s);

                }
                if (SplashAdManager.getOutSplashListenter(SplashAdManager.this) != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SplashAdManager.getOutSplashListenter(SplashAdManager.this).onError(i, s);
                        }
                    });
                }
            }
        });
    }

}
