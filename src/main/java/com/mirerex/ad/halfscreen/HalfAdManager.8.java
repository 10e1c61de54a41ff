package com.mirerex.ad.halfscreen;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import app.ad.report.AdConfigLoader;
import ad.octopus.OctopusAdManager;
import octopuscallback.OctopusAdListener;
import sigmobad.SigmobInitManager;
import sigmobcallback.SigmobAdListener;
import com.mirerex.ad.adManager.BaseAdManager;
import com.mirerex.ad.bean.AdConfigResult;
import com.mirerex.ad.outlistenter.OutHalfScreenListenter;
import com.mirerex.ad.utils.AdAllConfig;
import com.mirerex.ad.utils.ParameterUtils;
import com.mirerex.ad.utils.Platform;
import com.mirerex.ad.utils.StringToDecimalConverter;
import com.octopus.ad.NativeAdResponse;
import com.sigmob.windad.WindAdError;

import java.util.HashMap;

// Manages half-screen ad loading, bidding, reporting and price tracking.
public class HalfAdManager extends BaseAdManager {
    /**
     * Nothing in this class assigns it.
     */
    public static HalfAdManager instance;
    public static String TAG = "HalfAdManager";
    public OutHalfScreenListenter outListener;

    /**
     * Report maps are filled per load. Each event copies its map into a temporary one before
     * adding "evalue", so a price from one event never lingers into the next.
     */
    public HashMap<String, Integer> bidPriceMap;
    public HashMap exposureParams;
    public HashMap mentaParams;
    public HashMap closeParams;
    public HashMap loadParams;
    public HashMap clickParams;
    public HashMap errorParams;
    public HashMap cacheParams;
    public HashMap biddingMap;
    public HashMap configParams;
    public HashMap bindingResults;
    public HashMap adGainRenderParams;
    public HashMap clickParams2;
    public HashMap completeParams;
    public HashMap octopusReportParams;
    public HashMap bidParams;
    public HashMap octopusParams;
    public HashMap liteLog;
    public HashMap<String,Integer> ecpmByPlatform;
    /**
     * Checked and set by both the Octopus and Sigmob callbacks, so one exposure from either
     * platform blocks the other's exposure report.
     */
    public boolean exposureReported = false;
    public boolean closeReported = false;
    public boolean completeReported = false;
    public double mentaPrice = 0;

    public void setOutHalfScreenListenter(OutHalfScreenListenter outListener) {
        this.outListener=outListener;
    }


    /**
     * These numbered setters all do the same thing: write the field and return the value written,
     * so a call can sit inside an expression. Changing one changes only the call sites that use
     * that number.
     */
    public static String setPlatformBindResult1(HalfAdManager manager, String value) {
        manager.PlatformBindResult = value;
        return value;
    }

    /**
     * Writes the shared ecpm string read by getEcpmValue and returns it unchanged.
     */
    public static String setEcpmValue1(HalfAdManager manager,String value) {
        manager.ecpm = value;
        return value;
    }

    public static String setEcpmValue2(HalfAdManager manager,String value) {
        manager.ecpm = value;
        return value;
    }

    public static String setPlatformBindResult2(HalfAdManager manager, String value) {
        manager.PlatformBindResult = value;
        return value;
    }

    public static String setEcpmValue3(HalfAdManager manager, String value) {
        manager.ecpm = value;
        return value;
    }

    public static String setPlatformBindResult3(HalfAdManager manager, String value) {
        manager.PlatformBindResult = value;
        return value;
    }

    public static String setPlatformBindResult4(HalfAdManager manager, String value) {
        manager.PlatformBindResult = value;
        return value;
    }

    public static String setEcpmValue4(HalfAdManager manager, String value) {
        manager.ecpm = value;
        return value;
    }

    public static String setPlatformBindResult5(HalfAdManager manager, String value) {
        manager.PlatformBindResult = value;
        return value;
    }

    public static String setEcpmValue5(HalfAdManager manager, String value) {
        manager.ecpm = value;
        return value;
    }

    public static String setPlatformBindResult6(HalfAdManager manager, String value) {
        manager.PlatformBindResult = value;
        return value;
    }

    public static String setEcpmValue6(HalfAdManager manager, String value) {
        manager.ecpm = value;
        return value;
    }

    public static String setPlatformBindResult7(HalfAdManager manager, String value) {
        manager.PlatformBindResult = value;
        return value;
    }

    public static String setEcpmValue7(HalfAdManager manager, String value) {
        manager.ecpm = value;
        return value;
    }

    public static String setPlatformBindResult8(HalfAdManager manager, String value) {
        manager.PlatformBindResult = value;
        return value;
    }

    public static String setEcpmValue8(HalfAdManager manager, String value) {
        manager.ecpm = value;
        return value;
    }

    /**
     * Returns the stored price so callers can assign and use it in one step.
     */
    public static double setMentaPrice(HalfAdManager manager, double value) {
        manager.mentaPrice = value;
        return value;
    }

    /**
     * Every judgeBindStepNN forwards to judgeBind unchanged. The number only identifies the call
     * site. The Octopus and Sigmob callbacks always pass slot index 0.
     */
    public static void judgeBindStep01(HalfAdManager manager, int slotIndex, AdAllConfig ac, Context activity) {
        manager.judgeBind(slotIndex,ac , activity);
    }

    public static void judgeBindStep02(HalfAdManager manager, int slotIndex, AdAllConfig ac, Context activity) {
        manager.judgeBind(slotIndex,ac , activity);
    }

    public static void judgeBindStep03(HalfAdManager manager, int slotIndex, AdAllConfig ac, Context activity) {
        manager.judgeBind(slotIndex,ac , activity);
    }

    public static void judgeBindStep04(HalfAdManager manager, int slotIndex, AdAllConfig ac, Context activity) {
        manager.judgeBind(slotIndex,ac , activity);
    }

    public static void judgeBindStep05(HalfAdManager manager, int slotIndex, AdAllConfig ac, Context activity) {
        manager.judgeBind(slotIndex,ac , activity);
    }

    public static void judgeBindStep06(HalfAdManager manager, int slotIndex, AdAllConfig ac, Context activity) {
        manager.judgeBind(slotIndex,ac , activity);
    }

    public static void judgeBindStep07(HalfAdManager manager, int slotIndex, AdAllConfig ac, Context activity) {
        manager.judgeBind(slotIndex,ac , activity);
    }

    public static void judgeBindStep08(HalfAdManager manager, int slotIndex, AdAllConfig ac, Context activity) {
        manager.judgeBind(slotIndex,ac , activity);
    }

    public static void judgeBindStep09(HalfAdManager manager, int slotIndex, AdAllConfig ac, Context activity) {
        manager.judgeBind(slotIndex,ac , activity);
    }

    public static void judgeBindStep10(HalfAdManager manager, int slotIndex, AdAllConfig ac, Context activity) {
        manager.judgeBind(slotIndex,ac , activity);
    }

    public static void judgeBindStep11(HalfAdManager manager, int slotIndex, AdAllConfig ac, Context activity) {
        manager.judgeBind(slotIndex,ac , activity);
    }

    public static void judgeBindStep12(HalfAdManager manager, int slotIndex, AdAllConfig ac, Context activity) {
        manager.judgeBind(slotIndex,ac , activity);
    }

    public static void judgeBindStep13(HalfAdManager manager, int slotIndex, AdAllConfig ac, Context activity) {
        manager.judgeBind(slotIndex,ac , activity);
    }

    public static void judgeBindStep14(HalfAdManager manager, int slotIndex, AdAllConfig ac, Context activity) {
        manager.judgeBind(slotIndex,ac , activity);
    }

    public static void judgeBindStep15(HalfAdManager manager, int slotIndex, AdAllConfig ac, Context activity) {
        manager.judgeBind(slotIndex,ac , activity);
    }

    public static void judgeBindStep16(HalfAdManager manager, int slotIndex, AdAllConfig ac, Context activity) {
        manager.judgeBind(slotIndex,ac , activity);
    }

    public static void judgeBindStep17(HalfAdManager manager, int slotIndex, AdAllConfig ac, Context activity) {
        manager.judgeBind(slotIndex,ac , activity);
    }

    public static void judgeBindStep18(HalfAdManager manager, int slotIndex, AdAllConfig ac, Context activity) {
        manager.judgeBind(slotIndex,ac , activity);
    }

    public static void judgeBindStep19(HalfAdManager manager, int slotIndex, AdAllConfig ac, Context activity) {
        manager.judgeBind(slotIndex,ac , activity);
    }

    public static void judgeBindStep20(HalfAdManager manager, int slotIndex, AdAllConfig ac, Context activity) {
        manager.judgeBind(slotIndex,ac , activity);
    }

    public static void judgeBindStep21(HalfAdManager manager, int slotIndex, AdAllConfig ac, Context activity) {
        manager.judgeBind(slotIndex,ac , activity);
    }

    public static void judgeBindStep22(HalfAdManager manager, int slotIndex, AdAllConfig ac, Context activity) {
        manager.judgeBind(slotIndex,ac , activity);
    }

    public static void judgeBindStep23(HalfAdManager manager, int slotIndex, AdAllConfig ac, Context activity) {
        manager.judgeBind(slotIndex,ac , activity);
    }

    public static void judgeBindStep24(HalfAdManager manager, int slotIndex, AdAllConfig ac, Context activity) {
        manager.judgeBind(slotIndex,ac , activity);
    }

    public static void judgeBindStep25(HalfAdManager manager, int slotIndex, AdAllConfig ac, Context activity) {
        manager.judgeBind(slotIndex,ac , activity);
    }

    public static void judgeBindStep26(HalfAdManager manager, int slotIndex, AdAllConfig ac, Context activity) {
        manager.judgeBind(slotIndex,ac , activity);
    }

    public static void judgeBindStep27(HalfAdManager manager, int slotIndex, AdAllConfig ac, Context activity) {
        manager.judgeBind(slotIndex,ac , activity);
    }

    public static void judgeBindStep28(HalfAdManager manager, int slotIndex, AdAllConfig ac, Context activity) {
        manager.judgeBind(slotIndex,ac , activity);
    }

    public static void judgeBindStep29(HalfAdManager manager, int slotIndex, AdAllConfig ac, Context activity) {
        manager.judgeBind(slotIndex,ac , activity);
    }

    public static void judgeBindStep30(HalfAdManager manager, int slotIndex, AdAllConfig ac, Context activity) {
        manager.judgeBind(slotIndex,ac , activity);
    }

    /**
     * Returns the last value written by any setEcpmValueN, whichever platform set it.
     */
    public static String getEcpmValue(HalfAdManager manager) {
        return manager.ecpm;
    }

    public static String getStrategyIndex1(HalfAdManager manager) {
        return manager.strategyIndex;
    }

    public static String getStrategyIndex2(HalfAdManager manager) {
        return manager.strategyIndex;
    }

    public static AdConfigResult.SlotObj getSlotObj1(HalfAdManager manager) {
        return manager.slotObj;
    }

    public static String getStrategyIndex3(HalfAdManager manager) {
        return manager.strategyIndex;
    }

    public static AdConfigResult.SlotObj getSlotObj2(HalfAdManager manager) {
        return manager.slotObj;
    }

    /**
     * Every normalLoadStepN forwards to Normal unchanged. Sigmob uses step 7 when a non-bidding
     * load fails.
     */
    public static void normalLoadStep1(HalfAdManager manager, AdConfigResult.SlotObj slotObj, AdConfigResult adResult, Context activity, AdAllConfig ac) {
        manager.Normal(slotObj, adResult, activity, ac);
    }

    public static void normalLoadStep2(HalfAdManager manager, AdConfigResult.SlotObj slotObj, AdConfigResult adResult, Context activity, AdAllConfig ac) {
        manager.Normal(slotObj, adResult, activity, ac);
    }

    public static void normalLoadStep3(HalfAdManager manager, AdConfigResult.SlotObj slotObj, AdConfigResult adResult, Context activity, AdAllConfig ac) {
        manager.Normal(slotObj, adResult, activity, ac);
    }

    public static void normalLoadStep4(HalfAdManager manager, AdConfigResult.SlotObj slotObj, AdConfigResult adResult, Context activity, AdAllConfig ac) {
        manager.Normal(slotObj, adResult, activity, ac);
    }

    public static void normalLoadStep5(HalfAdManager manager, AdConfigResult.SlotObj slotObj, AdConfigResult adResult, Context activity, AdAllConfig ac) {
        manager.Normal(slotObj, adResult, activity, ac);
    }

    public static void normalLoadStep6(HalfAdManager manager, AdConfigResult.SlotObj slotObj, AdConfigResult adResult, Context activity, AdAllConfig ac) {
        manager.Normal(slotObj, adResult, activity, ac);
    }

    public static void normalLoadStep7(HalfAdManager manager, AdConfigResult.SlotObj slotObj, AdConfigResult adResult, Context activity, AdAllConfig ac) {
        manager.Normal(slotObj, adResult, activity, ac);
    }

    public static void normalLoadStep8(HalfAdManager manager, AdConfigResult.SlotObj slotObj, AdConfigResult adResult, Context activity, AdAllConfig ac) {
        manager.Normal(slotObj, adResult, activity, ac);
    }

    public static void normalLoadStep9(HalfAdManager manager, AdConfigResult.SlotObj slotObj, AdConfigResult adResult, Context activity, AdAllConfig ac) {
        manager.Normal(slotObj, adResult, activity, ac);
    }

    @Override
    public void loadOctopuCodeOpenRender(AdConfigResult.Binding bindItem, AdConfigResult adResult, Context activity, AdAllConfig ac) {
        // A fresh map per load, so upstream codes from a previous platform or ad code are not
        // carried over. Callbacks keep writing "comportment" into this shared map, so each event
        // overwrites the previous value.
        octopusReportParams = new HashMap();
        octopusReportParams.putAll(hashMapLog);
        octopusReportParams.put("upstreamCode", ParameterUtils.getUpstreamCode(adResult, Platform.OctopusCodeStrng));
        octopusReportParams.put("upstreamAdCode", bindItem.getKey());
        octopusReportParams.put("upstreamType", Platform.OctopusCodeStrng);
        OctopusAdManager.getInstance().loadFeedAd(Platform.adTyphalf,activity, ac, new OctopusAdListener() {
            @Override
            public void onAdShown() {
                // The flag is set only after the report is posted, so an exception while reading
                // the price leaves it unset and a later onAdShown retries.
                if (!exposureReported) {
                    octopusReportParams.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap logstemp = new HashMap<>();
                    logstemp.putAll(octopusReportParams);
                    // Dereferences the current native response, so this assumes a load has already
                    // produced one.
                    logstemp.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getNativeAdResponse().getPrice()));
                    AdConfigLoader.postInitReport(logstemp, activity);
                    exposureReported = true;
                    if (getListener(HalfAdManager.this) != null) {
                        getListener(HalfAdManager.this).onAdShown();
                    }

                }
            }

            @Override
            public void onAdClicked() {
                if (Platform.isDebug)
                    Log.e(TAG, "章鱼   onADExposure");
                if (getListener(HalfAdManager.this) != null) {
                    getListener(HalfAdManager.this).onAdClicked();
                }
                // Clicks are not de-duplicated. Every click is forwarded and reported.
                octopusReportParams.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap logstemp = new HashMap<>();
                logstemp.putAll(octopusReportParams);
                logstemp.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getNativeAdResponse().getPrice()));
                AdConfigLoader.postInitReport(logstemp, activity);
            }

            @Override
            public void onAdClosed() {
                Log.e("TencentInitManager", "onADDismissed  ");
                if (Platform.isDebug)
                    Log.e(TAG, "章鱼   onADDismissed");
                // The flag is set before the listener runs, so a close that arrives again during
                // the listener call is ignored.
                if (!closeReported) {
                    closeReported = true;
                    if (getListener(HalfAdManager.this) != null) {
                        getListener(HalfAdManager.this).onAdClosed();
                    }

                    // Any failure while building or posting the close report is swallowed. The
                    // listener has already been told about the close either way.
                    try {
                        octopusReportParams.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap logstemp = new HashMap<>();
                        logstemp.putAll(octopusReportParams);

                        logstemp.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getNativeAdResponse().getPrice()));

                        AdConfigLoader.postInitReport(logstemp, activity);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onAdLoaded(NativeAdResponse nativeResponse) {
                //请求成功！
                if (Platform.isDebug)
                    Log.e(TAG, "章鱼   onADLoaded" + OctopusAdManager.getInstance().getNativeAdResponse().getPrice());

                // Guards only the load report. The bid step below still runs when the response is
                // null.
                if (OctopusAdManager.getInstance().getNativeAdResponse() != null) {
                    octopusReportParams.put("comportment", AdConfigLoader.MODE_FOURTH);
                    HashMap logstemp = new HashMap<>();
                    logstemp.putAll(octopusReportParams);
                    logstemp.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getNativeAdResponse().getPrice()));
                    AdConfigLoader.postInitReport(logstemp, activity);
                }
                // The set makes this load notify judgeBind only once per platform, even if the SDK
                // calls onAdLoaded repeatedly.
                if (!openRenderLoadSucess.contains(Platform.OctopusCodeStrng)) {
                    openRenderLoadSucess.add(Platform.OctopusCodeStrng);
                    judgeBindStep09(HalfAdManager.this, 0, ac, activity);
                }

            }


            @Override
            public void onRequest() {
                //发起请求啦！
                if (Platform.isDebug)
                    Log.e(TAG, "章鱼    initFeedSplash  onRequest");

                // Posts the shared map itself, not a copy, so it carries whatever keys earlier
                // events left in it.
                octopusReportParams.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(octopusReportParams, activity);
            }

            @Override
            public void onError(int code, String msg) {
                if (getListener(HalfAdManager.this) != null)
                    getListener(HalfAdManager.this).onError(code, msg);
                if (Platform.isDebug)
                    Log.e(TAG, "章鱼   onError" + code);
            }

            @Override
            public void onAdFailedToLoad(int adError) {
                //請求失敗。
                octopusReportParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                octopusReportParams.put("errorCode", Platform.adisValid);
                octopusReportParams.put("errorMsg", Platform.adisValidTip);
                AdConfigLoader.postInitReport(octopusReportParams, activity);
                // Only when the bind result is "0" does a failure advance judgeBind. The set
                // limits that to once per platform.
                if (TextUtils.equals(getPlatformBindResult13(HalfAdManager.this),"0")){
                    if (!openRenderhaveLoadError.contains(Platform.OctopusCodeStrng)) {
                        openRenderhaveLoadError.add(Platform.OctopusCodeStrng);
                        judgeBindStep11(HalfAdManager.this, 0, ac, activity);
                    }
                }

            }

            @Override
            public void onAdCacheLoaded(boolean cached){

            }
            @Override
            public void onAdRenderFailed(int i) {
                // Render failures reach the listener as errors with an empty message.
                if (getListener(HalfAdManager.this) != null)
                    getListener(HalfAdManager.this).onError(i, "");
                if (Platform.isDebug)
                    Log.e(TAG, "章鱼   onError" + i);
            }

        });
    }

    @Override
    public void loadSigmob(AdConfigResult.Binding bindItem, AdConfigResult adResult, Context activity, AdAllConfig ac) {
        // Same shape as the Octopus report map: hashMapLog plus the upstream fields for this
        // binding, rebuilt on every load.
        loadParams = new HashMap();
        loadParams.putAll(hashMapLog);
        loadParams.put("upstreamCode", ParameterUtils.getUpstreamCode(adResult, Platform.SigmobString));
        loadParams.put("upstreamAdCode", bindItem.getKey());
        loadParams.put("upstreamType", Platform.SigmobString);
        SigmobInitManager.getInstance().loadInterstitialAd(activity, ac, new SigmobAdListener() {

            @Override
            public void onInterstitialAdLoadSuccess(String p0) {
                loadParams.put("comportment", AdConfigLoader.MODE_FOURTH);
                HashMap logstemp = new HashMap<>();
                logstemp.putAll(loadParams);
                logstemp.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getWindNewInterstitialAd(SigmobInitManager.getInstance().getInterstitialAd())));
                AdConfigLoader.postInitReport(logstemp, activity);
                // Bidding loads register success and let judgeBind decide. Other strategies claim
                // the slot for Sigmob at once and tell the listener the ad is loaded.
                if (getStrategyIndex7(HalfAdManager.this).equals(Platform.strategyTypeBidding)){
                    if (!bindhaveLoadSucess.contains(Platform.SigmobString)) {
                        bindhaveLoadSucess.add(Platform.SigmobString);
                    }
                    judgeBindStep18(HalfAdManager.this, 0, ac, activity);
                }else {
                    setPlatformBindResult7(HalfAdManager.this,Platform.SigmobString);
                    // ecpm is taken from the ad only when mfg is "1" and the SDK reports a
                    // non-empty ecpm. Otherwise the previous ecpm value is left as it is.
                    if (getSlotObj7(HalfAdManager.this).getMfg().equals("1")) {
                        if (SigmobInitManager.getInstance().getInterstitialAd().getEcpm()!=null&&!SigmobInitManager.getInstance().getInterstitialAd().getEcpm().equals("")){
                            setEcpmValue7(HalfAdManager.this,StringToDecimalConverter.extractDecimalFromString(ParameterUtils.getWindNewInterstitialAd(SigmobInitManager.getInstance().getInterstitialAd())));
                        }
                    }
                    if (getListener(HalfAdManager.this) != null) {
                        getListener(HalfAdManager.this).onAdLoaded();
                    }
                }


            }

            @Override
            public void onInterstitialAdPreLoadSuccess(String s) {
                if (getListener(HalfAdManager.this) != null) {
                    // Preload success is forwarded as a cache-loaded event and is not reported.
                    getListener(HalfAdManager.this).onAdCacheLoaded();
                }
            }

            @Override
            public void onInterstitialAdPreLoadFail(String s) {

            }

            @Override
            public void onInterstitialAdLoadError(WindAdError windAdError, String s) {

                // Unlike the Octopus failure, this reports the SDK's own error code and message.
                // They stay in loadParams for later reports.
                loadParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                loadParams.put("errorCode", windAdError.getErrorCode());
                loadParams.put("errorMsg", windAdError.getMessage());
                AdConfigLoader.postInitReport(loadParams, activity);
                // In bidding, the first failure from Sigmob advances judgeBind. Without bidding,
                // the failure goes to Normal with the current slot object.
                if (getStrategyIndex8(HalfAdManager.this).equals(Platform.strategyTypeBidding)){
                    if (!bindhaveLoadError.contains(Platform.SigmobString)) {
                        bindhaveLoadError.add(Platform.SigmobString);
                        judgeBindStep19(HalfAdManager.this, 0, ac, activity);
                    }
                }else {
                    normalLoadStep7(HalfAdManager.this, getSlotObj8(HalfAdManager.this), adResult, activity, ac);
                }

            }

            @Override
            public void onInterstitialAdShow(String s) {
                if (!exposureReported) {
                    // The flag is set before posting here, so a report that throws still blocks
                    // repeat exposure reports.
                    exposureReported = true;
                    loadParams.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap logstemp = new HashMap<>();
                    logstemp.putAll(loadParams);
                    logstemp.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getWindNewInterstitialAd(SigmobInitManager.getInstance().getInterstitialAd())));
                    AdConfigLoader.postInitReport(logstemp, activity);
                    if (getListener(HalfAdManager.this) != null) {
                        getListener(HalfAdManager.this).onAdShown();
                    }
                }
            }

            @Override
            public void onInterstitialAdClicked(String placementId) {
                if (getListener(HalfAdManager.this) != null) {
                    getListener(HalfAdManager.this).onAdClicked();
                }
                loadParams.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap logstemp = new HashMap<>();
                logstemp.putAll(loadParams);
                logstemp.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getWindNewInterstitialAd(SigmobInitManager.getInstance().getInterstitialAd())));
                AdConfigLoader.postInitReport(logstemp, activity);
            }

            @Override
            public void onInterstitialAdClosed(String s) {
                if (!closeReported) {
                    closeReported = true;
                    if (getListener(HalfAdManager.this) != null) {
                        getListener(HalfAdManager.this).onAdClosed();
                    }
                    // A failed close report is swallowed after the listener has been notified.
                    try {
                        loadParams.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap logstemp = new HashMap<>();
                        logstemp.putAll(loadParams);
                        logstemp.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getWindNewInterstitialAd(SigmobInitManager.getInstance().getInterstitialAd())));
                        AdConfigLoader.postInitReport(logstemp, activity);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onInterstitialAdShowError(WindAdError windAdError, String s) {
                if (getListener(HalfAdManager.this) != null) {
                    // The SDK's error object is dropped. Listeners get Platform.errorShowError
                    // with the SDK message.
                    getListener(HalfAdManager.this).onError(Platform.errorShowError, s);
                }
            }

            @Override
            public void onRequest() {
                // Posts loadParams directly, without copying it.
                loadParams.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(loadParams, activity);
            }

            @Override
            public void onError(int errrcode, String msg) {
                if (getListener(HalfAdManager.this) != null) {
                    getListener(HalfAdManager.this).onError(errrcode, msg);
                }
            }
        });
    }

    private void recordOctopusRenderPrice() {
        // Records a price only after a successful render load has been registered in
        // openRenderLoadSucess.
        if (openRenderLoadSucess.contains(Platform.OctopusCodeStrng)) {
            if (OctopusAdManager.getInstance().getNativeAdResponse() != null) {
                if (OctopusAdManager.getInstance().getNativeAdResponse() != null) {
                    // Keyed by the Octopus code joined with Platform.Render, so this entry is
                    // separate from any entry keyed by the plain platform string.
                    ecpmByPlatform.put(Platform.OctopusCodeStrng + Platform.Render, OctopusAdManager.getInstance().getNativeAdResponse().getPrice());
                }
            }
        }
    }


    private void recordSigmobBidPrice() {
        // Runs only after a bidding success has been registered for Sigmob.
        if (bindhaveLoadSucess.contains(Platform.SigmobString)){
            if (SigmobInitManager.getInstance().getInterstitialAd()!=null){
                // Integer.valueOf needs getEcpm to be a whole-number string. A decimal, empty or
                // null value throws NumberFormatException, which is not caught here.
                ecpmByPlatform.put(Platform.OctopusCodeStrng,Integer.valueOf(SigmobInitManager.getInstance().getInterstitialAd().getEcpm()));
            }
        }
    }



}
