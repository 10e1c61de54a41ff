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
import com.octopus.ad.NativeAdResponse;
import com.sigmob.windad.WindAdError;

import callback.SigmobAdListener;
import listener.OctopusAdListener;
import ad.octopus.OctopusAdManager;
import app.ad.report.AdConfigLoader;
import sigmob.SigmobInitManager;

import java.util.HashMap;

/**
 * Full-screen ad manager. It loads an Octopus feed ad in open-render mode and a Sigmob
 * interstitial, posts each lifecycle step through AdConfigLoader.postInitReport, and forwards
 * events to the optional OutFullScreenListenter.
 */
public class FullAdManager extends BaseAdManager {
    public static String TAG = "FullAdManager";
    public static FullAdManager instance = null;
    public OutFullScreenListenter fullScreenListener;
    /**
     * Keyed by platform string.
     */
    public HashMap<String, Integer> ecpmMap;
    public HashMap firstPlatformParams;
    public HashMap secondPlatformParams;
    public HashMap thirdPlatformParams;
    public HashMap sigmobParams;
    public HashMap fourthPlatformParams;
    public HashMap fifthPlatformParams;
    public HashMap sixthPlatformParams;
    public HashMap seventhPlatformParams;
    public HashMap eighthPlatformParams;
    public HashMap ninthPlatformParams;
    public HashMap tenthPlatformParams;
    public HashMap eleventhPlatformParams;
    public HashMap twelfthPlatformParams;
    public HashMap reportParams;
    public HashMap thirteenthPlatformParams;
    public HashMap fourteenthPlatformParams;
    /**
     * Keyed by platform string. Render-mode prices append Platform.Render to the key.
     */
    public HashMap<String, Integer> priceMap;
    /**
     * One-shot guards for show and close, shared by every platform callback in this instance.
     */
    public boolean adShown = false;
    public boolean adClosed = false;
    public double price = 0.0;
    public boolean statusFlag = false;

    public void setOutFullScreenListenter(OutFullScreenListenter outFullScreenListenter) {
        this.fullScreenListener = outFullScreenListenter;
    }

    @Override
    public void loadOctopuCodeOpenRender(AdConfigResult.Binding binding, AdConfigResult adConfigResult, Context context, AdAllConfig adAllConfig) {
        // The map is rebuilt on every load, so keys such as errorCode from an earlier load are
        // dropped. hashMapLog is copied first so that the upstream keys below override any
        // matching ones.
        this.reportParams = new HashMap<>();
        this.reportParams.putAll(hashMapLog);
        this.reportParams.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfigResult, Platform.OctopusCodeStrng));
        this.reportParams.put("upstreamAdCode", binding.getKey());
        this.reportParams.put("upstreamType", Platform.OctopusCodeStrng);
        OctopusAdManager.getInstance().loadFeedAd(Platform.adTypFull, context, adAllConfig, new OctopusAdListener() {
            @Override
            public void onAdLoaded(NativeAdResponse nativeAdResponse) {
                if (Platform.isDebug) {
                    Log.e(FullAdManager.TAG, "章鱼   onADLoaded" + OctopusAdManager.getInstance().getNativeAdResponse().getPrice());
                }
                if (OctopusAdManager.getInstance().getNativeAdResponse() != null) {
                    FullAdManager.this.reportParams.put("comportment", AdConfigLoader.MODE_FOURTH);
                    // The shared map is copied before "evalue" is added, so the price stays in
                    // this report only and does not leak into later reports.
                    HashMap hashMap = new HashMap<>();
                    hashMap.putAll(FullAdManager.this.reportParams);
                    hashMap.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getNativeAdResponse().getPrice()));
                    AdConfigLoader.postInitReport(hashMap, context);
                }
                // The set entry makes a repeated loaded callback advance judgeBind only once per
                // load.
                if (!openRenderLoadSucess.contains(Platform.OctopusCodeStrng)) {
                    openRenderLoadSucess.add(Platform.OctopusCodeStrng);
                    FullAdManager.judgeBindEighth(FullAdManager.this, 0, adAllConfig, context);
                }
            }

            @Override
            public void onAdShown() {
                FullAdManager fullAdManager = FullAdManager.this;
                // The show report and onAdShown fire only once per instance. The flag is shared
                // with the Sigmob path, so the first show from either platform suppresses the
                // second, and no shown code resets it.
                if (!fullAdManager.adShown) {
                    fullAdManager.reportParams.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap hashMap = new HashMap<>();
                    hashMap.putAll(FullAdManager.this.reportParams);
                    hashMap.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getNativeAdResponse().getPrice()));
                    AdConfigLoader.postInitReport(hashMap, context);
                    FullAdManager fullAdManager2 = FullAdManager.this;
                    // The flag is set before the listener runs, so a show callback triggered from
                    // inside onAdShown cannot report twice.
                    fullAdManager2.adShown = true;
                    if (FullAdManager.getFullScreenListener(fullAdManager2) != null) {
                        FullAdManager.getFullScreenListener(FullAdManager.this).onAdShown();
                    }
                }
            }

            @Override
            public void onError(int i, String str) {
                // The listener is optional, so every forward checks it for null first.
                if (FullAdManager.getFullScreenListener(FullAdManager.this) != null) {
                    FullAdManager.getFullScreenListener(FullAdManager.this).onError(i, str);
                }
                if (Platform.isDebug) {
                    Log.e(FullAdManager.TAG, "章鱼   onError" + i);
                }
            }

            @Override
            public void onAdRenderFailed(int i) {
                if (FullAdManager.getFullScreenListener(FullAdManager.this) != null) {
                    // A render failure reaches the caller through onError with the SDK code and an
                    // empty message.
                    FullAdManager.getFullScreenListener(FullAdManager.this).onError(i, "");
                }
                if (Platform.isDebug) {
                    Log.e(FullAdManager.TAG, "章鱼   onError" + i);
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // errorCode and errorMsg go into the shared map itself, not a copy. Every later
                // report built from reportParams in this load carries them.
                FullAdManager.this.reportParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                FullAdManager.this.reportParams.put("errorCode", Platform.adisValid);
                FullAdManager.this.reportParams.put("errorMsg", Platform.adisValidTip);
                AdConfigLoader.postInitReport(FullAdManager.this.reportParams, context);
                // Failure advances judgeBind only when the bind result reads "0". TextUtils.equals
                // treats two nulls as equal, and one null against "0" as not equal.
                if (TextUtils.equals(FullAdManager.getPlatformBindResult13(FullAdManager.this), "0")) {
                    if (!openRenderhaveLoadError.contains(Platform.OctopusCodeStrng)) {
                        openRenderhaveLoadError.add(Platform.OctopusCodeStrng);
                        FullAdManager.judgeBindNinth(FullAdManager.this, 0, adAllConfig, context);
                    }
                }
            }

            @Override
            public void onAdCacheLoaded(boolean z) {
            }

            @Override
            public void onRequest() {
                if (Platform.isDebug) {
                    Log.e(FullAdManager.TAG, "章鱼    initFeedSplash  onRequest");
                }
                // The request report posts the shared map itself. Only "comportment" is changed
                // before sending.
                FullAdManager.this.reportParams.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(FullAdManager.this.reportParams, context);
            }

            @Override
            public void onAdClosed() {
                Log.e("TencentInitManager", "onADDismissed  ");
                if (Platform.isDebug) {
                    Log.e(FullAdManager.TAG, "章鱼   onADDismissed");
                }
                FullAdManager fullAdManager = FullAdManager.this;
                // Same one-shot rule for close. The flag is set before the listener so that
                // re-entry is ignored.
                if (!fullAdManager.adClosed) {
                    fullAdManager.adClosed = true;
                    if (FullAdManager.getFullScreenListener(fullAdManager) != null) {
                        FullAdManager.getFullScreenListener(FullAdManager.this).onAdClosed();
                    }
                    // Any exception while building the close report is swallowed. The caller has
                    // already received onAdClosed, so a failed report must not turn into a crash.
                    try {
                        FullAdManager.this.reportParams.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap hashMap = new HashMap<>();
                        hashMap.putAll(FullAdManager.this.reportParams);
                        hashMap.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getNativeAdResponse().getPrice()));
                        AdConfigLoader.postInitReport(hashMap, context);
                    } catch (Exception unused) {
                    }
                }
            }

            @Override
            public void onAdClicked() {
                if (Platform.isDebug) {
                    Log.e(FullAdManager.TAG, "章鱼   onADExposure");
                }
                if (FullAdManager.getFullScreenListener(FullAdManager.this) != null) {
                    FullAdManager.getFullScreenListener(FullAdManager.this).onAdClicked();
                }
                // Clicks have no once-guard, unlike show and close. Each click notifies the
                // listener and posts its own report.
                FullAdManager.this.reportParams.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap hashMap = new HashMap<>();
                hashMap.putAll(FullAdManager.this.reportParams);
                hashMap.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getNativeAdResponse().getPrice()));
                AdConfigLoader.postInitReport(hashMap, context);
            }
        });
    }

    @Override
    public void loadSigmob(AdConfigResult.Binding binding, AdConfigResult adConfigResult, Context context, AdAllConfig adAllConfig) {
        // Same rebuild as the Octopus path: the shared log first, then the Sigmob upstream keys on
        // top.
        this.sigmobParams = new HashMap<>();
        this.sigmobParams.putAll(hashMapLog);
        this.sigmobParams.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfigResult, Platform.SigmobString));
        this.sigmobParams.put("upstreamAdCode", binding.getKey());
        this.sigmobParams.put("upstreamType", Platform.SigmobString);
        SigmobInitManager.getInstance().loadInterstitial(context, adAllConfig, new SigmobAdListener() {
            @Override
            public void onInterstitialAdPreLoadSuccess(String str) {
                // Preload success only notifies onAdCacheLoaded. No report is posted and no bind
                // decision is made here.
                if (FullAdManager.getFullScreenListener(FullAdManager.this) != null) {
                    FullAdManager.getFullScreenListener(FullAdManager.this).onAdCacheLoaded();
                }
                if (Platform.isDebug) {
                    Log.e(FullAdManager.TAG, "Sigmob   onInterstitialAdPreLoadSuccess ");
                }
            }

            // No action is taken on preload failure. Reporting and fallback are driven by
            // onInterstitialAdLoadError.
            @Override
            public void onInterstitialAdPreLoadFail(String str) {
            }

            @Override
            public void onInterstitialAdLoadSuccess(String str) {
                FullAdManager.this.sigmobParams.put("comportment", AdConfigLoader.MODE_FOURTH);
                HashMap hashMap = new HashMap<>();
                hashMap.putAll(FullAdManager.this.sigmobParams);
                // The Sigmob price comes from ParameterUtils.getWindNewInterstitialAd, and
                // getStringEcpm formats it for the "evalue" field.
                hashMap.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getWindNewInterstitialAd(SigmobInitManager.getInstance().getInterstitialAd())));
                AdConfigLoader.postInitReport(hashMap, context);
                // Bidding branch: record the success and let judgeBind pick a winner. Any other
                // strategy treats this load as final, stores the result and ecpm, and tells the
                // caller directly.
                if (FullAdManager.getStrategyIndex6(FullAdManager.this).equals(Platform.strategyTypeBidding)) {
                    // The set insert is guarded, but judgeBind still runs on every load success,
                    // even a repeated one.
                    if (!bindhaveLoadSucess.contains(Platform.SigmobString)) {
                        bindhaveLoadSucess.add(Platform.SigmobString);
                    }
                    FullAdManager.judgeBindTwentyThird(FullAdManager.this, 0, adAllConfig, context);
                } else {
                    FullAdManager.setPlatformBindResultG(FullAdManager.this, Platform.SigmobString);
                    // ecpm is overwritten only when getMfg() is "1" and the SDK ecpm is non-null
                    // and non-empty. Otherwise the previous ecpm value stays.
                    if (FullAdManager.getSlotObj6(FullAdManager.this).getMfg().equals("1") && SigmobInitManager.getInstance().getInterstitialAd().getEcpm() != null && !SigmobInitManager.getInstance().getInterstitialAd().getEcpm().isEmpty()) {
                        FullAdManager.setEcpmG(FullAdManager.this, StringToDecimalConverter.extractDecimalFromString(ParameterUtils.getWindNewInterstitialAd(SigmobInitManager.getInstance().getInterstitialAd())));
                    }
                    if (FullAdManager.getFullScreenListener(FullAdManager.this) != null) {
                        FullAdManager.getFullScreenListener(FullAdManager.this).onAdLoaded();
                    }
                }
                if (Platform.isDebug) {
                    Log.e(FullAdManager.TAG, "Sigmob   onInterstitialAdLoadSuccess " + str);
                }
            }

            @Override
            public void onInterstitialAdLoadError(WindAdError windAdError, String str) {
                // Error code and message are written into the shared sigmobParams, so later
                // reports in this load carry them too.
                FullAdManager.this.sigmobParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                FullAdManager.this.sigmobParams.put("errorCode", windAdError.getErrorCode());
                FullAdManager.this.sigmobParams.put("errorMsg", windAdError.getMessage());
                AdConfigLoader.postInitReport(FullAdManager.this.sigmobParams, context);
                // Bidding errors advance judgeBind only on the first error from Sigmob.
                // Non-bidding errors fall through to Normal with the slot from getSlotObj8.
                if (FullAdManager.getStrategyIndex7(FullAdManager.this).equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadError.contains(Platform.SigmobString)) {
                        bindhaveLoadError.add(Platform.SigmobString);
                        FullAdManager.judgeBindTwentyFourth(FullAdManager.this, 0, adAllConfig, context);
                    }
                } else {
                    FullAdManager fullAdManager = FullAdManager.this;
                    FullAdManager.normalSeventh(fullAdManager, FullAdManager.getSlotObj8(fullAdManager), adConfigResult, context, adAllConfig);
                }
                if (Platform.isDebug) {
                    Log.e(FullAdManager.TAG, "Sigmob   onInterstitialAdLoadError " + windAdError.getErrorCode() + "   " + windAdError.getMessage());
                }
            }

            @Override
            public void onInterstitialAdShow(String str) {
                FullAdManager fullAdManager = FullAdManager.this;
                // Shares adShown with the Octopus path, so only the first show across both
                // platforms is reported and forwarded.
                if (!fullAdManager.adShown) {
                    fullAdManager.sigmobParams.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap hashMap = new HashMap<>();
                    hashMap.putAll(FullAdManager.this.sigmobParams);
                    hashMap.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getWindNewInterstitialAd(SigmobInitManager.getInstance().getInterstitialAd())));
                    AdConfigLoader.postInitReport(hashMap, context);
                    FullAdManager fullAdManager2 = FullAdManager.this;
                    fullAdManager2.adShown = true;
                    if (FullAdManager.getFullScreenListener(fullAdManager2) != null) {
                        FullAdManager.getFullScreenListener(FullAdManager.this).onAdShown();
                    }
                    if (Platform.isDebug) {
                        Log.e(FullAdManager.TAG, "Sigmob   onInterstitialAdShow ");
                    }
                }
            }

            @Override
            public void onInterstitialAdShowError(WindAdError windAdError, String str) {
                if (FullAdManager.getFullScreenListener(FullAdManager.this) != null) {
                    // Show errors reach the caller as Platform.errorShowError, not as the SDK
                    // error code. The message is the string given to this callback.
                    FullAdManager.getFullScreenListener(FullAdManager.this).onError(Platform.errorShowError, str);
                }
                if (Platform.isDebug) {
                    Log.e(FullAdManager.TAG, "Sigmob   onInterstitialAdShowError ");
                }
            }

            @Override
            public void onInterstitialAdClicked(String str) {
                if (FullAdManager.getFullScreenListener(FullAdManager.this) != null) {
                    FullAdManager.getFullScreenListener(FullAdManager.this).onAdClicked();
                }
                FullAdManager.this.sigmobParams.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap hashMap = new HashMap<>();
                hashMap.putAll(FullAdManager.this.sigmobParams);
                hashMap.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getWindNewInterstitialAd(SigmobInitManager.getInstance().getInterstitialAd())));
                AdConfigLoader.postInitReport(hashMap, context);
                if (Platform.isDebug) {
                    Log.e(FullAdManager.TAG, "Sigmob   onInterstitialAdClicked ");
                }
            }

            @Override
            public void onError(int i, String str) {
                if (FullAdManager.getFullScreenListener(FullAdManager.this) != null) {
                    FullAdManager.getFullScreenListener(FullAdManager.this).onError(i, str);
                }
            }

            @Override
            public void onInterstitialAdClosed(String str) {
                if (Platform.isDebug) {
                    Log.e(FullAdManager.TAG, "Sigmob   onInterstitialAdClosed ");
                }
                FullAdManager fullAdManager = FullAdManager.this;
                // Same one-shot close rule as the Octopus path, shared through adClosed.
                if (!fullAdManager.adClosed) {
                    fullAdManager.adClosed = true;
                    if (FullAdManager.getFullScreenListener(fullAdManager) != null) {
                        FullAdManager.getFullScreenListener(FullAdManager.this).onAdClosed();
                    }
                    try {
                        FullAdManager.this.sigmobParams.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap hashMap = new HashMap<>();
                        hashMap.putAll(FullAdManager.this.sigmobParams);
                        hashMap.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getWindNewInterstitialAd(SigmobInitManager.getInstance().getInterstitialAd())));
                        AdConfigLoader.postInitReport(hashMap, context);
                    } catch (Exception unused) {
                    }
                }
            }

            @Override
            public void onRequest() {
                FullAdManager.this.sigmobParams.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(FullAdManager.this.sigmobParams, context);
                if (Platform.isDebug) {
                    Log.e(FullAdManager.TAG, "Sigmob   onRequest ");
                }
            }
        });
    }

    /**
     * The judgeBind* statics all forward to judgeBind with the same arguments. The ordinal in the
     * name does not change behaviour.
     */
    public static void judgeBindFirst(FullAdManager fullAdManager, int i, AdAllConfig adAllConfig, Context context) {
        fullAdManager.judgeBind(i, adAllConfig, context);
    }

    public static void judgeBindSecond(FullAdManager fullAdManager, int i, AdAllConfig adAllConfig, Context context) {
        fullAdManager.judgeBind(i, adAllConfig, context);
    }

    public static void judgeBindThird(FullAdManager fullAdManager, int i, AdAllConfig adAllConfig, Context context) {
        fullAdManager.judgeBind(i, adAllConfig, context);
    }

    public static void judgeBindFourth(FullAdManager fullAdManager, int i, AdAllConfig adAllConfig, Context context) {
        fullAdManager.judgeBind(i, adAllConfig, context);
    }

    public static void judgeBindFifth(FullAdManager fullAdManager, int i, AdAllConfig adAllConfig, Context context) {
        fullAdManager.judgeBind(i, adAllConfig, context);
    }

    public static void judgeBindSixth(FullAdManager fullAdManager, int i, AdAllConfig adAllConfig, Context context) {
        fullAdManager.judgeBind(i, adAllConfig, context);
    }

    public static void judgeBindSeventh(FullAdManager fullAdManager, int i, AdAllConfig adAllConfig, Context context) {
        fullAdManager.judgeBind(i, adAllConfig, context);
    }

    public static void judgeBindEighth(FullAdManager fullAdManager, int i, AdAllConfig adAllConfig, Context context) {
        fullAdManager.judgeBind(i, adAllConfig, context);
    }

    public static void judgeBindNinth(FullAdManager fullAdManager, int i, AdAllConfig adAllConfig, Context context) {
        fullAdManager.judgeBind(i, adAllConfig, context);
    }

    public static void judgeBindTenth(FullAdManager fullAdManager, int i, AdAllConfig adAllConfig, Context context) {
        fullAdManager.judgeBind(i, adAllConfig, context);
    }

    public static void judgeBindEleventh(FullAdManager fullAdManager, int i, AdAllConfig adAllConfig, Context context) {
        fullAdManager.judgeBind(i, adAllConfig, context);
    }

    public static void judgeBindTwelfth(FullAdManager fullAdManager, int i, AdAllConfig adAllConfig, Context context) {
        fullAdManager.judgeBind(i, adAllConfig, context);
    }

    public static void judgeBindThirteenth(FullAdManager fullAdManager, int i, AdAllConfig adAllConfig, Context context) {
        fullAdManager.judgeBind(i, adAllConfig, context);
    }

    public static void judgeBindFourteenth(FullAdManager fullAdManager, int i, AdAllConfig adAllConfig, Context context) {
        fullAdManager.judgeBind(i, adAllConfig, context);
    }

    /**
     * Static accessors that read base-class fields without changing them.
     */
    public static String getEcpm2(FullAdManager fullAdManager) {
        return fullAdManager.ecpm;
    }

    public static String getStrategyIndex11(FullAdManager fullAdManager) {
        return fullAdManager.strategyIndex;
    }

    /**
     * Same field as getStrategyIndex11.
     */
    public static String getStrategyIndexCopy(FullAdManager fullAdManager) {
        return fullAdManager.strategyIndex;
    }

    public static AdConfigResult.SlotObj getSlotObj9(FullAdManager fullAdManager) {
        return fullAdManager.slotObj;
    }

    public static String getStrategyIndexRaw(FullAdManager fullAdManager) {
        return fullAdManager.strategyIndex;
    }

    /**
     * Same field as getSlotObj9.
     */
    public static AdConfigResult.SlotObj getSlotObjCopy(FullAdManager fullAdManager) {
        return fullAdManager.slotObj;
    }

    public static void judgeBindTwentyFirst(FullAdManager fullAdManager, int i, AdAllConfig adAllConfig, Context context) {
        fullAdManager.judgeBind(i, adAllConfig, context);
    }

    public static void judgeBindTwentySecond(FullAdManager fullAdManager, int i, AdAllConfig adAllConfig, Context context) {
        fullAdManager.judgeBind(i, adAllConfig, context);
    }

    public static void judgeBindTwentyThird(FullAdManager fullAdManager, int i, AdAllConfig adAllConfig, Context context) {
        fullAdManager.judgeBind(i, adAllConfig, context);
    }

    public static void judgeBindTwentyFourth(FullAdManager fullAdManager, int i, AdAllConfig adAllConfig, Context context) {
        fullAdManager.judgeBind(i, adAllConfig, context);
    }

    public static void judgeBindTwentyFifth(FullAdManager fullAdManager, int i, AdAllConfig adAllConfig, Context context) {
        fullAdManager.judgeBind(i, adAllConfig, context);
    }

    public static void judgeBindTwentySixth(FullAdManager fullAdManager, int i, AdAllConfig adAllConfig, Context context) {
        fullAdManager.judgeBind(i, adAllConfig, context);
    }

    public static void judgeBindTwentySeventh(FullAdManager fullAdManager, int i, AdAllConfig adAllConfig, Context context) {
        fullAdManager.judgeBind(i, adAllConfig, context);
    }

    public static void judgeBindTwentyEighth(FullAdManager fullAdManager, int i, AdAllConfig adAllConfig, Context context) {
        fullAdManager.judgeBind(i, adAllConfig, context);
    }

    public static void judgeBindTwentyNinth(FullAdManager fullAdManager, int i, AdAllConfig adAllConfig, Context context) {
        fullAdManager.judgeBind(i, adAllConfig, context);
    }

    public static void judgeBindThirtieth(FullAdManager fullAdManager, int i, AdAllConfig adAllConfig, Context context) {
        fullAdManager.judgeBind(i, adAllConfig, context);
    }

    public static String setPlatformBindResultA(FullAdManager fullAdManager, String str) {
        fullAdManager.PlatformBindResult = str;
        return str;
    }

    public static String setEcpmA(FullAdManager fullAdManager, String str) {
        fullAdManager.ecpm = str;
        return str;
    }

    public static String setEcpmB(FullAdManager fullAdManager, String str) {
        fullAdManager.ecpm = str;
        return str;
    }

    public static String setPlatformBindResultB(FullAdManager fullAdManager, String str) {
        fullAdManager.PlatformBindResult = str;
        return str;
    }

    public static String setEcpmC(FullAdManager fullAdManager, String str) {
        fullAdManager.ecpm = str;
        return str;
    }

    public static String setPlatformBindResultC(FullAdManager fullAdManager, String str) {
        fullAdManager.PlatformBindResult = str;
        return str;
    }

    public static String setPlatformBindResultD(FullAdManager fullAdManager, String str) {
        fullAdManager.PlatformBindResult = str;
        return str;
    }

    public static String setEcpmD(FullAdManager fullAdManager, String str) {
        fullAdManager.ecpm = str;
        return str;
    }

    public static String setPlatformBindResultE(FullAdManager fullAdManager, String str) {
        fullAdManager.PlatformBindResult = str;
        return str;
    }

    public static String setEcpmE(FullAdManager fullAdManager, String str) {
        fullAdManager.ecpm = str;
        return str;
    }

    public static void judgeBindFifteenth(FullAdManager fullAdManager, int i, AdAllConfig adAllConfig, Context context) {
        fullAdManager.judgeBind(i, adAllConfig, context);
    }

    public static void judgeBindSixteenth(FullAdManager fullAdManager, int i, AdAllConfig adAllConfig, Context context) {
        fullAdManager.judgeBind(i, adAllConfig, context);
    }

    public static void judgeBindSeventeenth(FullAdManager fullAdManager, int i, AdAllConfig adAllConfig, Context context) {
        fullAdManager.judgeBind(i, adAllConfig, context);
    }

    public static void judgeBindEighteenth(FullAdManager fullAdManager, int i, AdAllConfig adAllConfig, Context context) {
        fullAdManager.judgeBind(i, adAllConfig, context);
    }

    public static void judgeBindNineteenth(FullAdManager fullAdManager, int i, AdAllConfig adAllConfig, Context context) {
        fullAdManager.judgeBind(i, adAllConfig, context);
    }

    public static void judgeBindTwentieth(FullAdManager fullAdManager, int i, AdAllConfig adAllConfig, Context context) {
        fullAdManager.judgeBind(i, adAllConfig, context);
    }

    // Records the Octopus render price once its ad has loaded.
    private void saveOctopusRenderPrice() {
        // Runs only after an open-render load success has been recorded for Octopus. Otherwise
        // priceMap is left unchanged.
        if (openRenderLoadSucess.contains(Platform.OctopusCodeStrng) && OctopusAdManager.getInstance().getNativeAdResponse() != null && OctopusAdManager.getInstance().getNativeAdResponse() != null) {
            priceMap.put(Platform.OctopusCodeStrng + Platform.Render, OctopusAdManager.getInstance().getNativeAdResponse().getPrice());
        }
    }

    /**
     * The normal* statics all forward to Normal unchanged. The ordinal in the name does not change
     * behaviour.
     */
    public static void normalFirst(FullAdManager fullAdManager, AdConfigResult.SlotObj slotObj, AdConfigResult adConfigResult, Context context, AdAllConfig adAllConfig) {
        fullAdManager.Normal(slotObj, adConfigResult, context, adAllConfig);
    }

    public static void normalSecond(FullAdManager fullAdManager, AdConfigResult.SlotObj slotObj, AdConfigResult adConfigResult, Context context, AdAllConfig adAllConfig) {
        fullAdManager.Normal(slotObj, adConfigResult, context, adAllConfig);
    }

    public static void normalThird(FullAdManager fullAdManager, AdConfigResult.SlotObj slotObj, AdConfigResult adConfigResult, Context context, AdAllConfig adAllConfig) {
        fullAdManager.Normal(slotObj, adConfigResult, context, adAllConfig);
    }

    public static void normalFourth(FullAdManager fullAdManager, AdConfigResult.SlotObj slotObj, AdConfigResult adConfigResult, Context context, AdAllConfig adAllConfig) {
        fullAdManager.Normal(slotObj, adConfigResult, context, adAllConfig);
    }

    public static void normalFifth(FullAdManager fullAdManager, AdConfigResult.SlotObj slotObj, AdConfigResult adConfigResult, Context context, AdAllConfig adAllConfig) {
        fullAdManager.Normal(slotObj, adConfigResult, context, adAllConfig);
    }

    public static void normalSixth(FullAdManager fullAdManager, AdConfigResult.SlotObj slotObj, AdConfigResult adConfigResult, Context context, AdAllConfig adAllConfig) {
        fullAdManager.Normal(slotObj, adConfigResult, context, adAllConfig);
    }

    public static void normalSeventh(FullAdManager fullAdManager, AdConfigResult.SlotObj slotObj, AdConfigResult adConfigResult, Context context, AdAllConfig adAllConfig) {
        fullAdManager.Normal(slotObj, adConfigResult, context, adAllConfig);
    }

    public static void normalEighth(FullAdManager fullAdManager, AdConfigResult.SlotObj slotObj, AdConfigResult adConfigResult, Context context, AdAllConfig adAllConfig) {
        fullAdManager.Normal(slotObj, adConfigResult, context, adAllConfig);
    }

    public static void normalNinth(FullAdManager fullAdManager, AdConfigResult.SlotObj slotObj, AdConfigResult adConfigResult, Context context, AdAllConfig adAllConfig) {
        fullAdManager.Normal(slotObj, adConfigResult, context, adAllConfig);
    }

    public static String setPlatformBindResultF(FullAdManager fullAdManager, String str) {
        fullAdManager.PlatformBindResult = str;
        return str;
    }

    public static String setEcpmF(FullAdManager fullAdManager, String str) {
        fullAdManager.ecpm = str;
        return str;
    }

    public static String setPlatformBindResultG(FullAdManager fullAdManager, String str) {
        fullAdManager.PlatformBindResult = str;
        return str;
    }

    public static String setEcpmG(FullAdManager fullAdManager, String str) {
        fullAdManager.ecpm = str;
        return str;
    }

    public static String setPlatformBindResultH(FullAdManager fullAdManager, String str) {
        fullAdManager.PlatformBindResult = str;
        return str;
    }

    public static String setEcpmH(FullAdManager fullAdManager, String str) {
        fullAdManager.ecpm = str;
        return str;
    }

    /**
     * Runs only after a bidding load success for Sigmob and while the interstitial is non-null.
     * Integer.valueOf needs a plain integer string: "12" works, but "12.5" or an empty string
     * throws NumberFormatException.
     */
    public final void saveSigmobEcpm() {
        if (bindhaveLoadSucess.contains(Platform.SigmobString) && SigmobInitManager.getInstance().getInterstitialAd() != null) {
            priceMap.put(Platform.OctopusCodeStrng, Integer.valueOf(SigmobInitManager.getInstance().getInterstitialAd().getEcpm()));
        }
    }
}
