package com.mirerex.ad.fullscreen;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.mirerex.ad.adManager.BaseAdManager;
import com.mirerex.ad.bean.AdConfigResult;
import com.mirerex.ad.outlistenter.OutFullScreenListenter;
import com.mirerex.ad.utils.AdAllConfig;
import com.mirerex.ad.utils.ParameterUtils;
import com.mirerex.ad.utils.Platform;
import com.mirerex.ad.utils.StringToDecimalConverter;
import com.meishu.sdk.core.ad.interstitial.InterstitialAd;
import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.wangmai.common.nativepot.NativeWMResponse;

import ad.callback.InterstitialAdListener;
import ad.callback.RecyclerAdLoadListener2;
import maimai.MaiMaiAdListener;
import ad.manager.AdManager;
import app.ad.report.AdConfigLoader;
import ad.wangmai.WangmaiAdManager;

import java.util.HashMap;
import java.util.List;

/**
 * Full-screen ad loader that builds one report map per upstream platform and forwards upstream
 * callbacks to the outside listener, with bidding and fallback decided by BaseAdManager helpers.
 * adShown, adClosed and adPlayEnded belong to the instance, not to a platform, so the first
 * exposure, close or completion from any platform here suppresses the same event from every other
 * one.
 */
public class FullAdManager extends BaseAdManager {
    public static String TAG = "FullAdManager";
    public OutFullScreenListenter fullScreenListener;
    public boolean adShown = false;
    public boolean adClosed = false;
    public boolean adPlayEnded = false;
    public HashMap bindResultMapM;
    public HashMap bindResultMapN;
    public HashMap bindResultMapQ;
    public HashMap bindResultMapI;
    public HashMap bindResultMapF;
    public HashMap<String, Integer> bindResultMapC;
    public HashMap bindResultMapD;
    public HashMap bindResultMapE;
    public HashMap bindResultMapJ;
    public HashMap bindResultMapS;
    public HashMap bindResultMapT;
    public HashMap<String, Integer> bindResultMapU;

    @Override
    public void loadMaiMaiOpenRender(AdConfigResult.Binding binding, AdConfigResult adConfigResult, Context context,
                                     AdAllConfig adConfig) {


        // A fresh map per load drops keys such as errorMsg left by an earlier load. It starts as a
        // copy of hashMapLog, so later puts leave hashMapLog unchanged.
        bindResultMapM = new HashMap<>();
        bindResultMapM.putAll(hashMapLog);
        bindResultMapM.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfigResult, Platform.MaiMai));
        bindResultMapM.put("upstreamAdCode", binding.getKey());
        bindResultMapM.put("upstreamType", Platform.MaiMai);
        // selfRender = 1 marks the open-render path. loadMeiShu never sets it, so its reports lack
        // the key.
        bindResultMapM.put("selfRender", 1);
        WangmaiAdManager.getInstance().loadNativeAd(Platform.adTypFull, context, adConfig,new MaiMaiAdListener() {
            @Override
            public void onRequest() {
                if (Platform.isDebug) Log.e(TAG, "AdGain    initFeedSplash  onRequest");
                bindResultMapM.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(bindResultMapM, context);
            }

            @Override
            public void onAdRequest() {

            }

            @Override
            public void onNativePresent(NativeWMResponse nativeWMResponse) {
                if (WangmaiAdManager.getInstance().getNativePot() != null) {
                    bindResultMapM.put("comportment", AdConfigLoader.MODE_FOURTH);
                    // The ECPM goes into a per-event copy, not into bindResultMapM, because
                    // onRequest and onNoAd post bindResultMapM itself; an evalue left in it would
                    // ride along on those reports. The "comportment" key, by contrast, stays on
                    // the shared map and holds the last event's mode.
                    HashMap hashMapTemp = new HashMap();
                    hashMapTemp.putAll(bindResultMapM);
                    hashMapTemp.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getNativePot().getECPM()));
                    AdConfigLoader.postInitReport(hashMapTemp, context);
                }
                // openRenderLoadSucess is a static set on BaseAdManager, shared by every manager.
                // Only the first success per platform runs judgeBindSixth; later onNativePresent
                // calls still post the report above but go no further.
                if (BaseAdManager.openRenderLoadSucess.contains(Platform.MaiMai)) return;
                BaseAdManager.openRenderLoadSucess.add(Platform.MaiMai);
                FullAdManager.judgeBindSixth(FullAdManager.this, 0, adConfig, context);
            }

            @Override
            public void onNoAd(String s) {
                // When getPlatformBindResult10 is "0", the failure is reported, and if
                // getPlatformBindResult11 is also "0", judgeBindSeventh runs at most once per
                // platform, guarded by openRenderhaveLoadError. In every other case nothing is
                // reported, and the listener hears of the error only through the branch below.
                if (TextUtils.equals(FullAdManager.getPlatformBindResult10(FullAdManager.this), "0")) {
                    bindResultMapM.put("comportment", AdConfigLoader.MODE_FIFTH);
                    bindResultMapM.put("errorMsg", s);
                    AdConfigLoader.postInitReport(bindResultMapM, context);
                    if (TextUtils.equals(FullAdManager.getPlatformBindResult11(FullAdManager.this), "0")) {
                        if (!BaseAdManager.openRenderhaveLoadError.contains(Platform.MaiMai)) {
                            BaseAdManager.openRenderhaveLoadError.add(Platform.MaiMai);
                            FullAdManager.judgeBindSeventh(FullAdManager.this, 0, adConfig, context);
                        }
                        if (Platform.isDebug)
                            Log.e(TAG, "onLoadFail      onNoAd=    " + s + "    ");
                    }
                } else {
                    // Compares against the concatenation Platform.MaiMai + Platform.Render. If
                    // getPlatformBindResult12 holds anything else, this onNoAd is dropped without
                    // a report or a callback.
                    if (TextUtils.equals(FullAdManager.getPlatformBindResult12(FullAdManager.this), Platform.MaiMai + Platform.Render)) {
                        if (FullAdManager.getFullScreenListener(FullAdManager.this) != null) {
                            FullAdManager.getFullScreenListener(FullAdManager.this).onError(Platform.showErrorCode,s);
                        }
                    }
                }
            }

            @Override
            public void onExposure() {
                // Checked before reporting, and the flag is set only after posting, so one
                // exposure yields one MODE_FIRST report and one onAdShown call.
                if (FullAdManager.this.adShown) {
                    return;
                }
                if (Platform.isDebug) Log.e(TAG, "adx   onAdExposure");
                bindResultMapM.put("comportment", AdConfigLoader.MODE_FIRST);
                HashMap hashMapTemp = new HashMap();
                hashMapTemp.putAll(bindResultMapM);
                hashMapTemp.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getNativePot().getECPM()));
                AdConfigLoader.postInitReport(hashMapTemp, context);
                FullAdManager.this.adShown = true;
                if (FullAdManager.getFullScreenListener(FullAdManager.this) != null) {
                    FullAdManager.getFullScreenListener(FullAdManager.this).onAdShown();
                }
            }

            @Override
            public void onClick() {
                // Clicks are forwarded to the listener before reporting and are not deduplicated.
                // Every click produces a MODE_THIRD report.
                if (Platform.isDebug) Log.e(TAG, "adx   onAdExposure");
                if (FullAdManager.getFullScreenListener(FullAdManager.this) != null) {
                    FullAdManager.getFullScreenListener(FullAdManager.this).onAdClicked();
                }
                bindResultMapM.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap hashMapTemp = new HashMap();
                hashMapTemp.putAll(bindResultMapM);
                hashMapTemp.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getNativePot().getECPM()));
                AdConfigLoader.postInitReport(hashMapTemp, context);
            }

            @Override
            public void onAdDismissed() {
                if (Platform.isDebug) Log.e(TAG, "maimai   onAdDismissed");
                if (adClosed) return;
                adClosed = true;
                // The listener is told of the close before the report is attempted. The report
                // sits in a try block that swallows any exception, so a failing ECPM lookup cannot
                // keep onAdClosed from the caller.
                if (FullAdManager.getFullScreenListener(FullAdManager.this) != null) {
                    FullAdManager.getFullScreenListener(FullAdManager.this).onAdClosed();
                }
                try {
                    bindResultMapM.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                    HashMap hashMapTemp = new HashMap();
                    hashMapTemp.putAll(bindResultMapM);
                    hashMapTemp.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getNativePot().getECPM()));
                    AdConfigLoader.postInitReport(hashMapTemp, context);
                } catch (Exception e) {
                }
            }

            @Override
            public void onComplete() {
                // adPlayEnded is set only after the MODE_SIXTH report, so completion is reported
                // once per instance.
                if (adPlayEnded) return;
                if (Platform.isDebug) Log.e(TAG, "adx   onAdExposure");
                bindResultMapM.put("comportment", AdConfigLoader.MODE_SIXTH);
                HashMap hashMapTemp = new HashMap();
                hashMapTemp.putAll(bindResultMapM);
                hashMapTemp.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getNativePot().getECPM()));
                AdConfigLoader.postInitReport(hashMapTemp, context);
                adPlayEnded = true;
            }

        });
    }

    @Override
    public void loadMeiShu(AdConfigResult.Binding binding, AdConfigResult adConfigResult, Context context,
                           AdAllConfig adConfig) {
        // Built like the other platform maps but without selfRender. Each load replaces the
        // previous map, so callbacks from an older load write into whichever map is current.
        bindResultMapI = new HashMap<>();
        bindResultMapI.putAll(hashMapLog);
        bindResultMapI.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfigResult, Platform.MeiShuString));
        bindResultMapI.put("upstreamAdCode", binding.getKey());
        bindResultMapI.put("upstreamType", Platform.MeiShuString);

        AdManager.getInstance().preloadInterstitialAd(context, adConfig, new InterstitialAdListener() {
            @Override
            public void onInterstitialLoaded(InterstitialAd ad) {
                // MODE_FOURTH is reported on every load, whether or not bidding holds the result
                // back from the caller.
                bindResultMapI.put("comportment", AdConfigLoader.MODE_FOURTH);
                HashMap hashMapTemp = new HashMap();
                hashMapTemp.putAll(bindResultMapI);
                hashMapTemp.put("evalue", ParameterUtils.getStringEcpm(
                        ParameterUtils.getMeiShuiInterstitialAdECPM(AdManager.getInstance().getInterstitialAd())));
                AdConfigLoader.postInitReport(hashMapTemp, context);
                // Under bidding, a load is not announced to the caller. The platform is added once
                // to bindhaveLoadSucess, and judgeBindEighteenth decides. Outside bidding, this
                // platform is recorded as the result, and onAdLoaded fires straight away.
                if (FullAdManager.getStrategyIndex(FullAdManager.this).equals(Platform.strategyTypeBidding)) {
                    //竞价，还不能直接回调出去  ，等待通知
                    if (!BaseAdManager.bindhaveLoadSucess.contains(Platform.MeiShuString)) {
                        BaseAdManager.bindhaveLoadSucess.add(Platform.MeiShuString);
                    }
                    FullAdManager.judgeBindEighteenth(FullAdManager.this, 0, adConfig, context);
                } else {
                    FullAdManager.setPlatformBindResultE(FullAdManager.this, Platform.MeiShuString);
                    // The converted ECPM is stored with setEcpmE only when getMfg() equals "1".
                    // Otherwise no ECPM is set for this platform here.
                    if (FullAdManager.getSlotObj2(FullAdManager.this).getMfg().equals("1")) {
                        String mei = StringToDecimalConverter.extractDecimalFromString(ParameterUtils.getMeiShuiInterstitialAdECPM(AdManager.getInstance().getInterstitialAd()));
                        FullAdManager.setEcpmE(FullAdManager.this, mei);
                    }
                    if (FullAdManager.getFullScreenListener(FullAdManager.this) != null) {
                        FullAdManager.getFullScreenListener(FullAdManager.this).onAdLoaded();
                    }
                }
                if (Platform.isDebug) Log.e(TAG, "美数   onLoadSuccess ");

            }

            @Override
            public void onInterstitialError(InterstitialAd ad, com.meishu.sdk.core.utils.AdError error, int errorCode) {
                // This path only forwards the error. Unlike onLoadFail, it posts no report and
                // does not touch bidding state.
                if (FullAdManager.getFullScreenListener(FullAdManager.this) != null) {
                    FullAdManager.getFullScreenListener(FullAdManager.this).onError(error.getCode(), error.getMessage());
                }
                if (Platform.isDebug) Log.e(TAG, "美数   onAdFail ");
            }

            @Override
            public void onInterstitialShown(InterstitialAd ad) {
            }

            @Override
            public void onAdClicked() {
                if (FullAdManager.getFullScreenListener(FullAdManager.this) != null) {
                    FullAdManager.getFullScreenListener(FullAdManager.this).onAdClicked();
                }
                bindResultMapI.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap hashMapTemp = new HashMap();
                hashMapTemp.putAll(bindResultMapI);
                hashMapTemp.put("evalue", ParameterUtils.getStringEcpm(
                        ParameterUtils.getMeiShuiInterstitialAdECPM(AdManager.getInstance().getInterstitialAd())));
                AdConfigLoader.postInitReport(hashMapTemp, context);
                if (Platform.isDebug) Log.e(TAG, "美数   onAdClicked ");
            }

            @Override
            public void onAdClosed() {
                if (Platform.isDebug) Log.e(TAG, "美数   onAdClosed ");
                if (adClosed) return;
                adClosed = true;
                if (FullAdManager.getFullScreenListener(FullAdManager.this) != null) {
                    FullAdManager.getFullScreenListener(FullAdManager.this).onAdClosed();
                }
                try {
                    bindResultMapI.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                    HashMap hashMapTemp = new HashMap();
                    hashMapTemp.putAll(bindResultMapI);
                    hashMapTemp.put("evalue", ParameterUtils.getStringEcpm(
                            ParameterUtils.getMeiShuiInterstitialAdECPM(AdManager.getInstance().getInterstitialAd())));
                    AdConfigLoader.postInitReport(hashMapTemp, context);
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(int code, String message) {
                if (FullAdManager.getFullScreenListener(FullAdManager.this) != null) {
                    FullAdManager.getFullScreenListener(FullAdManager.this).onError(code, message);
                }
            }

            @Override
            public void onAdExposure() {
                // Shares the instance-wide adShown flag, so an exposure already counted by another
                // platform in this manager suppresses this one.
                if (adShown) {
                    return;
                }
                bindResultMapI.put("comportment", AdConfigLoader.MODE_FIRST);
                HashMap hashMapTemp = new HashMap();
                hashMapTemp.putAll(bindResultMapI);
                hashMapTemp.put("evalue", ParameterUtils.getStringEcpm(
                        ParameterUtils.getMeiShuiInterstitialAdECPM(AdManager.getInstance().getInterstitialAd())));
                AdConfigLoader.postInitReport(hashMapTemp, context);
                adShown = true;
                if (FullAdManager.getFullScreenListener(FullAdManager.this) != null) {
                    FullAdManager.getFullScreenListener(FullAdManager.this).onAdShown();
                }
                if (Platform.isDebug) Log.e(TAG, "美数   onAdExposure ");
            }

            @Override
            public void onLoadFail(com.meishu.sdk.core.utils.AdError error) {
                // errorCode and errorMsg are put on the shared bindResultMapI, so every later
                // report or copy built from it carries them too.
                bindResultMapI.put("comportment", AdConfigLoader.MODE_FIFTH);
                bindResultMapI.put("errorCode", error.getCode());
                bindResultMapI.put("errorMsg", error.getMessage());
                AdConfigLoader.postInitReport(bindResultMapI, context);
                // Under bidding, the failure is recorded in bindhaveLoadError, and
                // judgeBindNineteenth runs at most once for this platform. Outside bidding,
                // control goes to normalFifth with the slot from getSlotObj3.
                if (FullAdManager.getStrategyIndex3(FullAdManager.this).equals(Platform.strategyTypeBidding)) {
                    if (!BaseAdManager.bindhaveLoadError.contains(Platform.MeiShuString)) {
                        BaseAdManager.bindhaveLoadError.add(Platform.MeiShuString);
                        FullAdManager.judgeBindNineteenth(FullAdManager.this, 0, adConfig, context);
                    }
                } else {
                    FullAdManager.normalFifth(FullAdManager.this, FullAdManager.getSlotObj3(FullAdManager.this), adConfigResult, context, adConfig);
                }
                if (Platform.isDebug) Log.e(TAG, "美数   onLoadFail ");
            }

            @Override
            public void onRequest() {
                // Posts bindResultMapI directly, so whatever is on it at that moment, including
                // any earlier error keys, is sent as well.
                bindResultMapI.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(bindResultMapI, context);
                if (Platform.isDebug) Log.e(TAG, "美数   onRequest ");
            }
        });
    }

    @Override
    public void loadMeiShuOpenRender(AdConfigResult.Binding binding, AdConfigResult adConfigResult, Context context,
                                     AdAllConfig adConfig) {
        bindResultMapQ = new HashMap<>();
        bindResultMapQ.putAll(hashMapLog);
        bindResultMapQ.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfigResult, Platform.MeiShuString));
        bindResultMapQ.put("upstreamAdCode", binding.getKey());
        bindResultMapQ.put("upstreamType", Platform.MeiShuString);
        bindResultMapQ.put("selfRender", 1);
        AdManager.getInstance().loadNativeFeedAd(Platform.adTypFull, context, adConfig, new RecyclerAdLoadListener2() {

            @Override
            public void onRequest() {
                if (Platform.isDebug) Log.e(TAG, "美数    initFeedSplash  onRequest");
                bindResultMapQ.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(bindResultMapQ, context);
            }

            @Override
            public void onLoadFail(com.meishu.sdk.core.utils.AdError adError) {
                bindResultMapQ.put("comportment", AdConfigLoader.MODE_FIFTH);
                bindResultMapQ.put("errorCode", adError.getCode());
                bindResultMapQ.put("errorMsg", adError.getMessage());
                AdConfigLoader.postInitReport(bindResultMapQ, context);
                // The failure is always reported, but judgeBindThird runs only when
                // getPlatformBindResult8 is "0" and this platform is not yet in
                // openRenderhaveLoadError.
                if (TextUtils.equals(FullAdManager.getPlatformBindResult8(FullAdManager.this), "0")) {
                    if (!BaseAdManager.openRenderhaveLoadError.contains(Platform.MeiShuString)) {
                        BaseAdManager.openRenderhaveLoadError.add(Platform.MeiShuString);
                        FullAdManager.judgeBindThird(FullAdManager.this, 0, adConfig, context);
                    }
                    if (Platform.isDebug) Log.e(TAG, "onLoadFail      adError=    "
                            + adError.getCode() + "    " + adError.getMessage());
                }
            }

            @Override
            public void onLoadSuccess(List<RecyclerAdData> adDataList) {
                // The MODE_FOURTH report needs a loaded native ad for its ECPM. The dedupe and
                // judgeBindSecond below run even when it is null.
                if (AdManager.getInstance().getNativeAd() != null) {
                    bindResultMapQ.put("comportment", AdConfigLoader.MODE_FOURTH);
                    HashMap hashMapTemp = new HashMap();
                    hashMapTemp.putAll(bindResultMapQ);
                    hashMapTemp.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd())));
                    AdConfigLoader.postInitReport(hashMapTemp, context);
                }
                // Same once-per-platform rule as the MaiMai path: only the first success reaches
                // judgeBindSecond.
                if (BaseAdManager.openRenderLoadSucess.contains(Platform.MeiShuString)) return;
                BaseAdManager.openRenderLoadSucess.add(Platform.MeiShuString);
                FullAdManager.judgeBindSecond(FullAdManager.this, 0, adConfig, context);
            }

            @Override
            public void onAdExposure() {
                if (adShown) {
                    return;
                }
                if (Platform.isDebug) Log.e(TAG, "MeiShu   onAdExposure");
                bindResultMapQ.put("comportment", AdConfigLoader.MODE_FIRST);
                HashMap hashMapTemp = new HashMap();
                hashMapTemp.putAll(bindResultMapQ);
                hashMapTemp.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd())));
                AdConfigLoader.postInitReport(hashMapTemp, context);
                adShown = true;
                if (FullAdManager.getFullScreenListener(FullAdManager.this) != null) {
                    FullAdManager.getFullScreenListener(FullAdManager.this).onAdShown();
                }
            }

            @Override
            public void onAdClosed() {
                if (Platform.isDebug) Log.e(TAG, "MeiShu   onAdClosed");
                if (adClosed) return;
                adClosed = true;
                if (FullAdManager.getFullScreenListener(FullAdManager.this) != null) {
                    FullAdManager.getFullScreenListener(FullAdManager.this).onAdClosed();
                }
                try {
                    bindResultMapQ.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                    HashMap hashMapTemp = new HashMap();
                    hashMapTemp.putAll(bindResultMapQ);
                    hashMapTemp.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd())));
                    AdConfigLoader.postInitReport(hashMapTemp, context);
                } catch (Exception e) {
                }
            }

            @Override
            public void onAdClicked() {
                if (Platform.isDebug) Log.e(TAG, "MeiShu   onAdClicked");
                if (FullAdManager.getFullScreenListener(FullAdManager.this) != null) {
                    FullAdManager.getFullScreenListener(FullAdManager.this).onAdClicked();
                }
                bindResultMapQ.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap hashMapTemp = new HashMap();
                hashMapTemp.putAll(bindResultMapQ);
                hashMapTemp.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd())));
                AdConfigLoader.postInitReport(hashMapTemp, context);
            }

            @Override
            public void onVideoCompleted() {
                // Completion is reported once. The flag is shared with the MaiMai path's
                // onComplete.
                if (adPlayEnded) return;
                if (Platform.isDebug) Log.e(TAG, "MeiShu   onAdExposure");
                bindResultMapQ.put("comportment", AdConfigLoader.MODE_SIXTH);
                HashMap hashMapTemp = new HashMap();
                hashMapTemp.putAll(bindResultMapQ);
                hashMapTemp.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd())));
                AdConfigLoader.postInitReport(hashMapTemp, context);
                adPlayEnded = true;
            }

            // Errors surfaced by the listener go straight to the caller, with no report and no
            // change to load-error state.
            @Override
            public void outError(int i, String s) {
                if (FullAdManager.getFullScreenListener(FullAdManager.this) != null) {
                    FullAdManager.getFullScreenListener(FullAdManager.this).onError(i,s);
                }
            }
        });
    }
}
