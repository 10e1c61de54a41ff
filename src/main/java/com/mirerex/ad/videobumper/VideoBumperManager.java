/*
 * Runs one video bumper ad slot by loading self-rendered native ads from four sources (KuaiSho,
 * MeiShu, AdGain, MaiMai), choosing the highest-priced one and showing it in the caller's
 * container. initVideoBumper checks the config and hands off to the inherited strategyExecution;
 * each load*OpenRender method starts one source's load and posts analytics reports from that
 * source's callbacks. A load success or failure is recorded in the inherited openRenderLoadSucess
 * or openRenderhaveLoadError list and then triggers judgeBind. judgeBindResult() ranks the loaded
 * prices, stores the winning key in PlatformBindResult and sends win or loss notices to each
 * source, after which ShowVideoBumper displays the winner. All of this state sits on one shared
 * singleton, and isAdShow is reset per load so the shown event fires once.
 */
package com.mirerex.ad.videobumper;

import adgain.AdGainSplashListener;
import adgain.AdGainManager;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.adgain.sdk.api.AdError;
import com.mirerex.ad.adManager.StrategyCallback;
import com.mirerex.ad.adManager.BaseAdManager;
import com.mirerex.ad.bean.AdConfigResult;
import com.mirerex.ad.kuaisho.KuaiShoInitManager;
import com.mirerex.ad.kuaisho.NativeAdListener2;
import com.mirerex.ad.outlistenter.OutVideoBumperListenter;
import com.mirerex.ad.sdkmanager.SdkInitManager;
import com.mirerex.ad.utils.AdAllConfig;
import com.mirerex.ad.utils.MathUtils;
import com.mirerex.ad.utils.ParameterUtils;
import com.mirerex.ad.utils.Platform;
import com.mirerex.ad.utils.StringToDecimalConverter;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.wangmai.common.nativepot.NativeWMResponse;

import app.ad.report.AdConfigLoader;
import ad.manager.AdManager;
import ad.wangmai.WangmaiAdManager;
import ad.callback.RecyclerAdLoadListener2;
import callback.MaiMaiAdListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Extends BaseAdManager, which supplies the shared state used throughout (slotObj,
 * PlatformBindResult, hashMapLog, openRenderLoadSucess, openRenderhaveLoadError, configLocal,
 * isGrmolCSJ, localSoucePrice, winType, ecpm) and the strategyExecution and judgeBind steps that
 * call back into the overrides below.
 */
public class VideoBumperManager extends BaseAdManager {

    /**
     * The single instance, created lazily by getInstance and kept for the life of the process.
     */
    private static VideoBumperManager instance;
    /**
     * Context captured by the first getInstance call; the judgeBindResult*Render loss paths post
     * their reports with it, while the load callbacks use the Context passed to their own load
     * call.
     */
    private Context context;

    /**
     * Reset to false by initVideoBumper and set to true by the first exposure callback of any
     * source, so the first-show report and onAdShown happen at most once per load cycle even if
     * several sources report exposure.
     */
    public boolean isAdShow = false;
    private static String TAG = "VideoBumperManager";
    /**
     * Caller's listener. Every use is null-checked, so callbacks arriving after destroyAd has
     * cleared it are dropped without error.
     */
    private OutVideoBumperListenter outVideoBumperListenter;
    public boolean isVideoComplete = false;
    /**
     * Rebuilt by each judgeBindResult() call and then passed to the judge methods. Keys are a
     * platform name with Platform.Render appended, and values are that source's reported price.
     */
    HashMap<String,Integer> ecpmMap;
    /**
     * Report fields for the AdGain load, created by loadAdGainOpenRender. The AdGain callbacks
     * overwrite its "comportment" entry for each event, so it always holds the last event's mode.
     */
    HashMap adGainmapRender;


    private VideoBumperManager(Context context) {
        this.context = context;
    }

    /**
     * Adds AdGain's price to ecpmMap under the AdGain + Render key, but only when an AdGain load
     * has succeeded and a native ad is held, so sources that failed never enter the ranking.
     */
    private void ecpmAdx() {

        if (openRenderLoadSucess.contains(Platform.AdGain)) {

            if (AdGainManager.getInstance().getNativeAd() != null) {

                if (AdGainManager.getInstance().getNativeAd() != null) {

                    ecpmMap.put(Platform.AdGain + Platform.Render, AdGainManager.getInstance().getNativeAd()
                            .getPrice());

                }

            }

        }

    }
    HashMap maptencentRender;
    /**
     * Adds MeiShu's price under MeiShu + Render, taking it from the held RecyclerAdData through
     * ParameterUtils. Entry is gated on a recorded load success, as for the other sources.
     */
    private void ecpmMeishu() {

        if (openRenderLoadSucess.contains(Platform.MeiShuString)) {

            if (AdManager.getInstance().getNativeAd() != null) {

                if (AdManager.getInstance().getNativeAd() != null) {


                    ecpmMap.put(Platform.MeiShuString + Platform.Render, ParameterUtils
                            .getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd
                                    ()));


                }

            }

        }

    }
    /**
     * Report fields for the KuaiSho load, built in loadKuaishoOpenRender and reused by its
     * callbacks and by the KuaiSho loss report.
     */
    HashMap mapKuaiShoRender;
    HashMap maptencent;
    /**
     * Adds the KuaiSho native ad's ECPM under KuaiSho + Render when that load succeeded and the ad
     * is still held.
     */
    private void ecpmSelfKuaisho() {

        if (openRenderLoadSucess.contains(Platform.KuaiShoString)) {

            if (KuaiShoInitManager.getInstance().getNativeAd() != null) {

                if (KuaiShoInitManager.getInstance().getNativeAd() != null) {

                    ecpmMap.put(Platform.KuaiShoString + Platform.Render, KuaiShoInitManager
                            .getInstance().getNativeAd().getECPM());

                }

            }

        }

    }
    /**
     * Report fields for the MaiMai load, built in loadMaiMaiOpenRender.
     */
    HashMap mapMaiMaiRender;
    /**
     * Adds the MaiMai native ad's ECPM under MaiMai + Render when that load succeeded and the ad
     * is still held.
     */
    private void ecpmSelfMaiMai() {

        if (openRenderLoadSucess.contains(Platform.MaiMai)) {

            if (WangmaiAdManager.getInstance().getNativePot() != null) {

                if (WangmaiAdManager.getInstance().getNativePot() != null) {

                    ecpmMap.put(Platform.MaiMai + Platform.Render, WangmaiAdManager.getInstance()
                            .getNativePot().getECPM());

                }

            }

        }

    }
    /**
     * Report fields for the MeiShu load, built in loadMeiShuOpenRender.
     */
    HashMap mapMeishuRender;

    /**
     * Synchronized so concurrent first calls cannot create two instances. The context argument is
     * used only on the first call; later calls ignore it.
     */
    public static synchronized VideoBumperManager getInstance(Context context) {
        if (instance == null) {
            instance = new VideoBumperManager(context);
        }
        return instance;
    }


    /**
     * Displays the ad that won the last judgeBindResult() round by delegating to the winning
     * source's manager, which holds the loaded native ad. It needs a container ViewGroup in
     * adAllConfig, and it should be called after onAdLoaded, because PlatformBindResult must
     * already name a render winner.
     */
    public void ShowVideoBumper(Context activity, AdAllConfig adAllConfig) {
        // A locally stored config, when present, overrides the caller's volume setting before the
        // config reaches any source manager.
        if (configLocal != null) {
            adAllConfig.setVolume(configLocal.isVolume());
        }

        // Without a container there is nowhere to render, so the call ends with a
        // missing-parameter error instead of reaching any SDK.
        if (adAllConfig.getViewGroup() != null) {

            if (PlatformBindResult == Platform.TencentString || TextUtils.equals
                    (PlatformBindResult, Platform.TencentString + Platform.Render)) {


            } else if (TextUtils.equals(PlatformBindResult, Platform.KuaiShoString + Platform
                    .Render)) {


                // KuaiSho won, so its manager renders the ad it loaded in loadKuaishoOpenRender
                // into the container from adAllConfig.
                KuaiShoInitManager.getInstance().showNativeAd(activity, adAllConfig);

            } else if (TextUtils.equals(PlatformBindResult, Platform.MeiShuString + Platform
                    .Render)) {

                // MeiShu won; its manager renders the feed ad created in loadMeiShuOpenRender.
                AdManager.getInstance().showNativeFeedAd(activity, adAllConfig);

            } else if (TextUtils.equals(PlatformBindResult, Platform.AdGain + Platform
                    .Render)) {

                // AdGain won; its manager renders the native ad loaded in loadAdGainOpenRender.
                AdGainManager.getInstance().showNativeAd(activity, adAllConfig);

            } else if (TextUtils.equals(PlatformBindResult, Platform.MaiMai + Platform
                    .Render)) {

                // MaiMai won; its manager renders the native ad loaded in loadMaiMaiOpenRender.
                WangmaiAdManager.getInstance().showNativeAd(activity, adAllConfig);

            } else {

                // Any other value, including null or a key without the Render suffix, reaches this
                // branch and is reported to the caller as a missing parameter.
                if (outVideoBumperListenter != null) {

                    outVideoBumperListenter.onError(Platform.MissingParameter, Platform
                            .MissingParameterTip);

                }

            }

        } else {
            if (outVideoBumperListenter != null) {

                outVideoBumperListenter.onError(Platform.MissingParameter, Platform.MissingParameterTip);

            }
        }


    }

    /**
     * Clears the caller's listener first, so that callbacks fired during the releases below find
     * it null, and then releases all four source managers in a fixed order. An exception from any
     * step is swallowed, which also skips the releases after it.
     */
    public void destroyAd() {
        try {

            if (outVideoBumperListenter != null) {

                outVideoBumperListenter = null;

            }

            KuaiShoInitManager.getInstance().release();

            AdManager.getInstance().destroyAds();

            AdGainManager.getInstance().destroy();

            WangmaiAdManager.getInstance().destroyAll();


        } catch (Exception throwables) {

        }
    }

    /**
     * Entry point for one load cycle. It resets the show flags, checks that the container and ad
     * unit id are present and that at least one SDK has been initialized, and then runs the
     * inherited strategy; strategy errors are forwarded to the caller's listener.
     */
    public void initVideoBumper(Context activity, AdAllConfig adAllConfig) {

        isVideoComplete = false;
        isAdShow = false;
        if (adAllConfig.getViewGroup() != null && adAllConfig.getAdUnitId() != null) {
            // initSDK is filled elsewhere by SDK initialization; an empty list means no source can
            // load, so the strategy is not started.
            if (SdkInitManager.initSDK.size() != 0) {

                // hashMapLog must be filled before strategyExecution, because each load*OpenRender
                // copies it into its own report map when the load starts. Values put here after
                // that point would not reach those maps.
                hashMapLog.put("platformAdCode", adAllConfig.getAdUnitId());
                hashMapLog.put("adType", 7);


                // Only errors are handled in this callback; results arrive through the overridden
                // load and judge methods.
                strategyExecution(activity, adAllConfig, new StrategyCallback() {
                    @Override
                    public void onError(int code, String message) {

                        if (outVideoBumperListenter != null) {

                            outVideoBumperListenter.onError(code, message);

                        }

                    }
                });


            } else {
                // No SDK is initialized, so the not-initialized code is reported.
                if (outVideoBumperListenter != null) {

                    outVideoBumperListenter.onError(Platform.notInitSDKCode, Platform.notInitSDK);

                }
            }


        } else {
            // A missing container or ad unit id gives the same missing-parameter error that
            // ShowVideoBumper uses.
            if (outVideoBumperListenter != null) {

                outVideoBumperListenter.onError(Platform.MissingParameter, Platform.MissingParameterTip);

            }
        }

    }


    /**
     * Reads the flag that the exposure callbacks set; it stays false until some source reports its
     * first exposure after initVideoBumper.
     */
    public boolean isAdShow() {
        return isAdShow;
    }


    @Override
    public void judgeBindResult(double allcationReasons, String matched) {

    }

    /**
     * Settles the AdGain side of a round, and only when AdGain + Render is among the candidate
     * names and an AdGain native ad is held. If AdGain is the winner it sends a win notice
     * carrying the runner-up price and then tells the caller the ad is loaded. Otherwise it sends
     * a loss notice and posts a loss report.
     */
    @Override
    public void judgeBindResultAdGinRender(List<String> platformNames, HashMap<String, Integer>
            ecpmMap, HashMap<Object, Object> secondAndFirst) {
        if (platformNames.contains(Platform.AdGain + Platform.Render)) {

            if (AdGainManager.getInstance().getNativeAd() != null) {


                // Equality against PlatformBindResult decides win or loss. A null winner goes to
                // the loss branch, because equals on a non-null string returns false for null.
                if ((Platform.AdGain + Platform.Render).equals(PlatformBindResult)) {


                    if (AdGainManager.getInstance().getNativeAd() != null) {

                        try {
                            // When the slot's mfg flag is "1", the inherited ecpm field is set to
                            // the winner's price. The decimal text taken from the price is parsed
                            // and truncated toward zero, so 12.8 becomes "12".
                            if (slotObj != null) {

                                if (slotObj.getMfg() != null) {

                                    if (slotObj.getMfg().equals("1")) {

                                        int ecpma = (int) Double.parseDouble(StringToDecimalConverter
                                                .extractDecimalFromString(AdGainManager.getInstance().getNativeAd()
                                                        .getPrice()));


                                        ecpm = String.valueOf(ecpma);

                                    }

                                }

                            }
                            // Starts at 0, and each fallback below passes 0 as the runner-up
                            // price: when there is no second key, when its value is null, or when
                            // that key is missing from ecpmMap.
                            int highestLossPriceone = 0;

                            if (secondAndFirst.containsKey(MathUtils.secondvalue)) {

                                if (secondAndFirst.get(MathUtils.secondvalue) != null) {

                                    if (ecpmMap.containsKey(secondAndFirst.get(MathUtils
                                            .secondvalue))) {

                                        // Normal case: the winner's price and the runner-up's
                                        // price go to getSucuressPrice. For example, with ecpmMap
                                        // {AdGain+Render: 150, KuaiSho+Render: 120} the call gets
                                        // 150 and 120 plus the slot and the AdGain name.
                                        highestLossPriceone = StringToDecimalConverter
                                                .getSucuressPrice(ecpmMap.get(PlatformBindResult)
                                                        , ecpmMap.get(secondAndFirst.get
                                                        (MathUtils.secondvalue)), slotObj,
                                                        Platform.AdGain);

                                    } else {

                                        highestLossPriceone = StringToDecimalConverter
                                                .getSucuressPrice(ecpmMap.get(PlatformBindResult)
                                                        , 0, slotObj, Platform.AdGain);

                                    }

                                } else {

                                    highestLossPriceone = StringToDecimalConverter
                                            .getSucuressPrice(ecpmMap.get(PlatformBindResult)
                                                    , 0, slotObj, Platform.AdGain);

                                }

                            } else {

                                highestLossPriceone = StringToDecimalConverter.getSucuressPrice
                                        (ecpmMap.get(PlatformBindResult)
                                                , 0, slotObj, Platform.AdGain);

                            }
                            // The computed price is sent under the key "highestLossPrice" in the
                            // win notice.
                            HashMap<String, Object> params = new HashMap<>();

                            params.put("highestLossPrice", highestLossPriceone);
                            AdGainManager.getInstance().getNativeAd().sendWinNotification(params);

                        } catch (Exception e) {

                        }


                        // Placed after the try block, so the caller hears onAdLoaded even if price
                        // parsing or the win notice threw.
                        if (outVideoBumperListenter != null) {

                            outVideoBumperListenter.onAdLoaded();

                        }

                    }

                } else {
                    if (AdGainManager.getInstance().getNativeAd() != null) {

                        if (AdGainManager.getInstance().getNativeAd() != null) {

                            if (Platform.isDebug) {
                                Log.e(TAG, "AdGain   竞价失败");
                            }
                            // The SDK loss notice and the report are sent only when the AdGain
                            // load was recorded as successful.
                            if (openRenderLoadSucess.contains(Platform.AdGain)) {
                                try {
                                    Map<String, Object> params = new HashMap<>();


                                    // winPrice comes from biddingFailurePrice, which gets the
                                    // winner's price, AdGain's own price, the slot, the platform
                                    // name and AdGain's report map.
                                    params.put("winPrice", StringToDecimalConverter
                                            .biddingFailurePrice(ecpmMap.get(PlatformBindResult),
                                                    ecpmMap.get(Platform.AdGain + Platform
                                                            .Render), slotObj, Platform.AdGain,
                                                    adGainmapRender));
                                    params.put("thirdMediation", "其他");
                                    AdGainManager.getInstance().getNativeAd().sendLossNotification(params);

                                } catch (Exception e) {
                                }

                                // The loss report mode depends on the inherited isGrmolCSJ flag:
                                // MODE_NINTH when it is set, MODE_EIGHTH otherwise. The mode is
                                // written into the shared map, so later AdGain events overwrite
                                // it.
                                adGainmapRender.put("comportment", isGrmolCSJ ?
                                        AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                                // The price fields go into a copy, so evalue and adnWinCode do not
                                // remain in the shared map for later AdGain reports.
                                HashMap hashMap = new HashMap();
                                hashMap.putAll(adGainmapRender);
                                // With isGrmolCSJ set, the inherited local price and win type are
                                // reported. Otherwise the winner's price from ecpmMap is reported,
                                // if the winner key is present there.
                                if (isGrmolCSJ) {
                                    hashMap.put("evalue", localSoucePrice);
                                    hashMap.put("adnWinCode", winType);
                                } else {
                                    if (ecpmMap.containsKey(PlatformBindResult)) {
                                        hashMap.put("evalue", ecpmMap.get
                                                (PlatformBindResult));
                                    }
                                }
                                // Posted with the Context kept by the singleton, not the one
                                // passed to the load.
                                AdConfigLoader.postInitReport(hashMap, context);
                            }

                        }

                    }

                }
            }


        }
    }

    /**
     * Settles the KuaiSho side of a round. The winner path computes the runner-up price the same
     * way as the AdGain path and passes both prices to setBidEcpm. The loss path always reports a
     * failed exposure to the SDK when an ad is held, but posts the analytics report only when the
     * load was recorded as successful.
     */
    @Override
    public void judgeBindResultKuaishoRender(List<String> platformNames, HashMap<String, Integer>
            ecpmMap, HashMap<Object, Object> secondAndFirst) {
        if (platformNames.contains(Platform.KuaiShoString + Platform.Render)) {

            if (KuaiShoInitManager.getInstance().getNativeAd() != null) {


                if ((Platform.KuaiShoString + Platform.Render).equals(PlatformBindResult)) {

                    if (KuaiShoInitManager.getInstance().getNativeAd() != null) {
                        try {
                            if (slotObj != null) {

                                if (slotObj.getMfg() != null) {

                                    if (slotObj.getMfg().equals("1")) {

                                        // With mfg "1", the inherited ecpm field is set from the
                                        // KuaiSho ECPM, truncated to an int.
                                        int ecpma = (int) Double.parseDouble(StringToDecimalConverter
                                                .extractDecimalFromString(KuaiShoInitManager
                                                        .getInstance().getNativeAd().getECPM()));


                                        ecpm = String.valueOf(ecpma);

                                    }

                                }

                            }
                            // Falls back to 0 exactly as in the AdGain path when no runner-up
                            // price can be found.
                            int highestLossPriceone = 0;

                            if (secondAndFirst.containsKey(MathUtils.secondvalue)) {

                                if (secondAndFirst.get(MathUtils.secondvalue) != null) {

                                    if (ecpmMap.containsKey(secondAndFirst.get(MathUtils
                                            .secondvalue))) {

                                        highestLossPriceone = StringToDecimalConverter
                                                .getSucuressPrice(ecpmMap.get(PlatformBindResult)
                                                        , ecpmMap.get(secondAndFirst.get
                                                        (MathUtils.secondvalue)), slotObj,
                                                        Platform.KuaiShoString);

                                    } else {

                                        highestLossPriceone = StringToDecimalConverter
                                                .getSucuressPrice(ecpmMap.get(PlatformBindResult)
                                                        , 0, slotObj, Platform.KuaiShoString);

                                    }

                                } else {

                                    highestLossPriceone = StringToDecimalConverter
                                            .getSucuressPrice(ecpmMap.get(PlatformBindResult)
                                                    , 0, slotObj, Platform.KuaiShoString);

                                }

                            } else {

                                highestLossPriceone = StringToDecimalConverter.getSucuressPrice
                                        (ecpmMap.get(PlatformBindResult)
                                                , 0, slotObj, Platform.KuaiShoString);

                            }
                            // Gives the SDK the winning price and the runner-up price. For
                            // example, setBidEcpm(150, x) where x is the result of
                            // getSucuressPrice(150, 120, ...).
                            KuaiShoInitManager.getInstance().getNativeAd()
                                    .setBidEcpm(ecpmMap.get(PlatformBindResult), highestLossPriceone);
                        } catch (Exception e) {

                        }


                        // As in the AdGain path, this runs after the try block, so the caller is
                        // told the ad is loaded even if setBidEcpm threw.
                        if (outVideoBumperListenter != null) {

                            outVideoBumperListenter.onAdLoaded();

                        }
                        if (Platform.isDebug) {
                            Log.e(TAG, "judgeBindResult     快手 竞价成功");
                        }
                    }

                } else {

                    // The loss path is taken for any other winner, including a non-render binding
                    // or null.
                    if (KuaiShoInitManager.getInstance().getNativeAd() != null) {
                        AdExposureFailedReason adExposureFailedReason = new
                                AdExposureFailedReason();
                        // The winning price given to the SDK comes from biddingFailurePrice, using
                        // the winner's price, KuaiSho's own price and the KuaiSho report map. The
                        // other reason fields are fixed values.
                        adExposureFailedReason.setWinEcpm(StringToDecimalConverter
                                .biddingFailurePrice(ecpmMap.get(PlatformBindResult),
                                        ecpmMap.get(Platform.KuaiShoString + Platform.Render),
                                        slotObj, Platform.KuaiShoString, mapKuaiShoRender));
                        adExposureFailedReason.setAdnMaterialType(7);
                        adExposureFailedReason.setAdnName("other");
                        adExposureFailedReason.setAdnType(2);
                        KuaiShoInitManager.getInstance().getNativeAd().reportAdExposureFailed(2,
                                adExposureFailedReason);
                        if (Platform.isDebug) {
                            Log.e(TAG, "judgeBindResult     快手 竞价失败");
                        }
                        // The analytics report follows the same MODE_NINTH or MODE_EIGHTH rule and
                        // uses a copied map, as in the AdGain loss path.
                        if (openRenderLoadSucess.contains(Platform.KuaiShoString)) {
                            mapKuaiShoRender.put("comportment", isGrmolCSJ ?
                                    AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                            HashMap hashMap = new HashMap();
                            hashMap.putAll(mapKuaiShoRender);
                            if (isGrmolCSJ) {
                                hashMap.put("evalue", localSoucePrice);
                                hashMap.put("adnWinCode", winType);
                            } else {
                                if (ecpmMap.containsKey(PlatformBindResult)) {
                                    hashMap.put("evalue", ecpmMap.get
                                            (PlatformBindResult));
                                }
                            }
                            AdConfigLoader.postInitReport(hashMap, context);
                        }

                    }
                }
            }


        }
    }

    /**
     * Settles the MaiMai side of a round. Unlike the other sources, the win path computes no
     * runner-up price and sends its win notice with an empty Bundle, and the loss path sends no
     * notice to the SDK, only the analytics report.
     */
    @Override
    public void judgeBindResultMaiMaiRender(List<String> platformNames, HashMap<String, Integer>
            ecpmMap, HashMap<Object, Object> secondAndFirst) {

        if (platformNames.contains(Platform.MaiMai + Platform.Render)) {

            if (WangmaiAdManager.getInstance().getNativePot() != null) {


                if ((Platform.MaiMai + Platform.Render).equals(PlatformBindResult)) {

                    if (WangmaiAdManager.getInstance().getNativePot() != null) {
                        // With mfg "1", the inherited ecpm field is set from the MaiMai ECPM,
                        // truncated to an int.
                        if (slotObj != null) {

                            if (slotObj.getMfg() != null) {

                                if (slotObj.getMfg().equals("1")) {

                                        int ecpma = (int) Double.parseDouble(StringToDecimalConverter
                                                .extractDecimalFromString(WangmaiAdManager
                                                        .getInstance()
                                                        .getNativePot().getECPM()));
                                    ecpm = String.valueOf(ecpma);

                                }

                            }

                        }

                        // The win notice is sent inside this check, so it is only sent when a
                        // caller listener is set, and only after onAdLoaded has been delivered.
                        if (outVideoBumperListenter != null) {

                            outVideoBumperListenter.onAdLoaded();
                            Bundle extra = new Bundle();

                            WangmaiAdManager.getInstance().getNativePot().sendWinNotificationWithInfo
                                    (extra);

                        }
                    }

                } else {
                    if (WangmaiAdManager.getInstance().getNativePot() != null) {

                        if (Platform.isDebug) {
                            Log.e(TAG, "maimai   竞价失败");
                        }
                        // The loss report is posted only when the MaiMai load was recorded as
                        // successful.
                        if (openRenderLoadSucess.contains(Platform.MaiMai)) {
                            mapMaiMaiRender.put("comportment", isGrmolCSJ ?
                                    AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                            HashMap hashMap = new HashMap();
                            hashMap.putAll(mapMaiMaiRender);
                            if (isGrmolCSJ) {
                                // Unlike the other sources, the local price is cast to int before
                                // formatting, so any fraction is dropped, for example 35.9 becomes
                                // 35.
                                hashMap.put("evalue", ParameterUtils
                                        .getStringEcpm((int) localSoucePrice));
                                hashMap.put("adnWinCode", winType);
                            } else {
                                if (ecpmMap.containsKey(PlatformBindResult)) {
                                    hashMap.put("evalue", ecpmMap.get
                                            (PlatformBindResult));
                                }
                            }
                            AdConfigLoader.postInitReport(hashMap, context);
                        }

                    }

                }
            }


        }
    }

    /**
     * Settles the MeiShu side of a round. The win notice carries both the winner's price
     * (expectCostPrice) and the runner-up price, and ecpm is updated after it is sent. The loss
     * notice is always sent when an ad is held, with a reason code that depends on whether the
     * load succeeded.
     */
    @Override
    public void judgeBindResultMeiShuRender(List<String> platformNames, HashMap<String, Integer>
            ecpmMap, HashMap<Object, Object> secondAndFirst) {

        if (platformNames.contains(Platform.MeiShuString + Platform.Render)) {

            if (AdManager.getInstance().getNativeAd() != null) {


                if ((Platform.MeiShuString + Platform.Render).equals(PlatformBindResult)) {


                    if (AdManager.getInstance().getNativeAd() != null) {

                        if (AdManager.getInstance().getNativeAd() != null) {


                            // Computes the runner-up price the same way and with the same 0
                            // fallbacks as the other sources, but without a try block, so an
                            // exception here would propagate to judgeBindResult().
                            int highestLossPriceone = 0;
                            if (secondAndFirst.containsKey(MathUtils.secondvalue)) {

                                if (secondAndFirst.get(MathUtils.secondvalue) != null) {

                                    if (ecpmMap.containsKey(secondAndFirst.get(MathUtils
                                            .secondvalue))) {

                                        highestLossPriceone = StringToDecimalConverter
                                                .getSucuressPrice(ecpmMap.get(PlatformBindResult)
                                                        , ecpmMap.get(secondAndFirst.get
                                                        (MathUtils.secondvalue)), slotObj,
                                                        Platform.MeiShuString);

                                    } else {

                                        highestLossPriceone = StringToDecimalConverter
                                                .getSucuressPrice(ecpmMap.get(PlatformBindResult)
                                                        , 0, slotObj, Platform.MeiShuString);

                                    }

                                } else {

                                    highestLossPriceone = StringToDecimalConverter
                                            .getSucuressPrice(ecpmMap.get(PlatformBindResult)
                                                    , 0, slotObj, Platform.MeiShuString);

                                }

                            } else {

                                highestLossPriceone = StringToDecimalConverter.getSucuressPrice
                                        (ecpmMap.get(PlatformBindResult)
                                                , 0, slotObj, Platform.MeiShuString);

                            }

                            // expectCostPrice is the winner's own price from ecpmMap, and
                            // highestLossPrice is the value computed above.
                            Map params = new HashMap();

                            params.put("expectCostPrice", ecpmMap.get(PlatformBindResult));
                            params.put("highestLossPrice", highestLossPriceone);
                            AdManager.getInstance().getNativeAd().sendWinNotification(params);


                            // With mfg "1", ecpm is set from the MeiShu price taken from the
                            // RecyclerAdData and truncated to an int. This happens after the win
                            // notice has been sent.
                            if (slotObj != null) {

                                if (slotObj.getMfg() != null) {

                                    if (slotObj.getMfg().equals("1")) {

                                        int ecpma = (int) Double.parseDouble(StringToDecimalConverter
                                                .extractDecimalFromString(ParameterUtils
                                                        .getMeiShuiRecyclerAdDatadECPM
                                                                (AdManager.getInstance()
                                                                        .getNativeAd())));


                                        ecpm = String.valueOf(ecpma);

                                    }
                                }

                            }
                            // The debug log of success is written only when a listener is present.
                            if (outVideoBumperListenter != null) {

                                outVideoBumperListenter.onAdLoaded();
                                if (Platform.isDebug) {
                                    Log.e(TAG, "judgeBindResult     美数 竞价成功");
                                }

                            }

                        }

                    }

                } else {

                    // adnId and winPrice are set first; the lossReason added next depends on load
                    // state.
                    if (AdManager.getInstance().getNativeAd() != null) {
                        Map params = new HashMap();
                        params.put("adnId", "2");

                        params.put("winPrice", StringToDecimalConverter.biddingFailurePrice
                                (ecpmMap.get(PlatformBindResult),
                                        ecpmMap.get(Platform.MeiShuString + Platform.Render),
                                        slotObj, Platform.MeiShuString,
                                        mapMeishuRender));


                        // Reason 1 is used when the MeiShu load was recorded as successful, and
                        // 10001 otherwise. The notice is sent in both cases.
                        if (openRenderLoadSucess.contains(Platform.MeiShuString)) {
                            params.put("lossReason", 1);
                            AdManager.getInstance().getNativeAd().sendLossNotification(params);

                        } else {
                            params.put("lossReason", 10001);
                            AdManager.getInstance().getNativeAd().sendLossNotification(params);

                        }

                        if (Platform.isDebug) {
                            Log.e(TAG, "judgeBindResult     美数 竞价失败");
                        }
                        // The analytics report is posted only for a recorded successful load and
                        // uses the same mode and evalue rules as the other loss paths.
                        if (openRenderLoadSucess.contains(Platform.MeiShuString)) {
                            mapMeishuRender.put("comportment", isGrmolCSJ ?
                                    AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                            HashMap hashMap = new HashMap();
                            hashMap.putAll(mapMeishuRender);
                            if (isGrmolCSJ) {
                                hashMap.put("evalue", localSoucePrice);
                                hashMap.put("adnWinCode", winType);
                            } else {
                                if (ecpmMap.containsKey(PlatformBindResult)) {
                                    hashMap.put("evalue", ecpmMap.get
                                            (PlatformBindResult));
                                }
                            }
                            AdConfigLoader.postInitReport(hashMap, context);
                        }
                    }
                }
            }


        }

    }

    /**
     * Starts an AdGain native load for the video bumper ad type. The callbacks post one report for
     * each event, record success or failure for the ranking, and forward click, close, show and
     * error events to the caller.
     */
    @Override
    public void loadAdGainOpenRender(AdConfigResult.Binding binding, AdConfigResult adConfigResult,
                                     Context activity, AdAllConfig adAllConfig) {

        // A fresh map per load, so fields such as errorCode from an earlier load do not carry
        // over.
        adGainmapRender = new HashMap<>();
        // Copies the platformAdCode and adType put into hashMapLog by initVideoBumper, and then
        // adds the upstream identifiers for this binding.
        adGainmapRender.putAll(hashMapLog);
        adGainmapRender.put("upstreamCode", ParameterUtils.getUpstreamCode
                (adConfigResult, Platform
                        .AdGain));
        adGainmapRender.put("upstreamAdCode", binding.getKey());
        adGainmapRender.put("upstreamType", Platform.AdGain);
        adGainmapRender.put("selfRender", 1);

        // The listener refers to adAllConfig and activity from this call, so a later judgeBind
        // triggered from these callbacks uses the same config.
        AdGainManager.getInstance().loadNativeAd(Platform.adTypeVidoeBumper, activity, adAllConfig, new
                AdGainSplashListener() {
                    // Reports a load with MODE_FOURTH and the price. AdGain is added to
                    // openRenderLoadSucess only once, so a repeated success callback cannot
                    // trigger judgeBind a second time.
                    @Override
                    public void onAdLoadSuccess() {

                        if (AdGainManager.getInstance().getNativeAd() != null) {
                            adGainmapRender.put("comportment", AdConfigLoader
                                    .MODE_FOURTH);
                            HashMap hashMap = new HashMap();
                            hashMap.putAll(adGainmapRender);
                            hashMap.put("evalue", ParameterUtils.getStringEcpm
                                    (AdGainManager.getInstance().getNativeAd()
                                            .getPrice()));
                            AdConfigLoader.postInitReport(hashMap, activity);
                        }
                        if (!openRenderLoadSucess.contains(Platform.AdGain)) {
                            openRenderLoadSucess.add(Platform.AdGain);
                            judgeBind(0, adAllConfig, activity);
                        }

                    }

                    // Errors on this path go straight to the caller, with no report and no entry
                    // in openRenderhaveLoadError.
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (outVideoBumperListenter != null) {
                            outVideoBumperListenter.onError(errorCode, errorMessage);
                        }

                    }

                    // Posts the shared map itself with MODE_INIT_REPORT instead of a copy, since
                    // no price is added at request time.
                    @Override
                    public void onRequest() {
                        if (Platform.isDebug) {
                            Log.e(TAG, "AdGain    initFeedSplash  onRequest");
                        }
                        adGainmapRender.put("comportment", AdConfigLoader
                                .MODE_INIT_REPORT);
                        AdConfigLoader.postInitReport(adGainmapRender, activity);
                    }

                    // Reports a click with MODE_THIRD and the price before telling the caller.
                    @Override
                    public void onSplashAdClick() {
                        if (Platform.isDebug) {
                            Log.e(TAG, "adx   onAdExposure");
                        }
                        adGainmapRender.put("comportment", AdConfigLoader
                                .MODE_THIRD);
                        HashMap hashMap = new HashMap();
                        hashMap.putAll(adGainmapRender);
                        hashMap.put("evalue", ParameterUtils.getStringEcpm
                                (AdGainManager.getInstance().getNativeAd()
                                        .getPrice()));
                        AdConfigLoader.postInitReport(hashMap, activity);


                        if (outVideoBumperListenter != null) {
                            outVideoBumperListenter.onAdClicked();
                        }

                    }

                    // Only forwards the close; no report is posted.
                    @Override
                    public void onSplashAdClose(boolean isSlideDown) {
                        if (Platform.isDebug) {
                            Log.e(TAG, "adx   onAdExposure");
                        }
                        if (outVideoBumperListenter != null) {
                            outVideoBumperListenter.onAdClosed();
                        }
                    }

                    // errorCode and errorMsg are written into the shared map, so they are also
                    // included in any later AdGain report from this same load.
                    @Override
                    public void onSplashAdLoadFail(AdError adError) {
                        adGainmapRender.put("comportment", AdConfigLoader
                                .MODE_FIFTH);
                        adGainmapRender.put("errorCode", adError.getErrorCode());
                        adGainmapRender.put("errorMsg", adError.getMessage());
                        AdConfigLoader.postInitReport(adGainmapRender, activity);


                        // The failure is recorded and judgeBind is re-run only while
                        // PlatformBindResult is "0". A failure after a winner has been chosen is
                        // reported but changes nothing else.
                        if (TextUtils.equals(PlatformBindResult, "0")) {
                            if (!openRenderhaveLoadError.contains(Platform.AdGain)) {
                                openRenderhaveLoadError.add(Platform.AdGain);
                                judgeBind(0, adAllConfig, activity);
                            }
                            if (Platform.isDebug) {
                                Log.e(TAG, "onLoadFail      adError=    " + adError
                                        .getErrorCode() + "    " + adError.getMessage());
                            }

                        }

                    }

                    // Guarded by isAdShow, so the first exposure from any source reports
                    // MODE_FIRST and calls onAdShown; later exposures are ignored.
                    @Override
                    public void onSplashAdShow() {
                        if (!isAdShow) {
                            if (Platform.isDebug) {
                                Log.e(TAG, "adx   onAdExposure");
                            }
                            adGainmapRender.put("comportment", AdConfigLoader
                                    .MODE_FIRST);
                            HashMap hashMap = new HashMap();
                            hashMap.putAll(adGainmapRender);
                            hashMap.put("evalue", ParameterUtils.getStringEcpm
                                    (AdGainManager.getInstance().getNativeAd()
                                            .getPrice()));
                            AdConfigLoader.postInitReport(hashMap, activity);

                            isAdShow = true;

                            if (outVideoBumperListenter != null) {
                                outVideoBumperListenter.onAdShown();
                            }

                        }

                    }

                    // Reports video completion with MODE_SIXTH; the caller is not notified.
                    @Override
                    public void onVideoCompleted() {
                        if (Platform.isDebug) {
                            Log.e(TAG, "adx   onAdExposure");
                        }
                        adGainmapRender.put("comportment", AdConfigLoader
                                .MODE_SIXTH);
                        HashMap hashMap = new HashMap();
                        hashMap.putAll(adGainmapRender);
                        hashMap.put("evalue", ParameterUtils.getStringEcpm
                                (AdGainManager.getInstance().getNativeAd()
                                        .getPrice()));
                        AdConfigLoader.postInitReport(hashMap, activity);


                    }
                });

    }

    /**
     * Starts a KuaiSho native load and handles its callbacks on the same pattern as AdGain.
     * Failures are handled differently: while no winner is set ("0"), the failure is reported and
     * recorded; once KuaiSho has won, the error goes to the caller instead.
     */
    @Override
    public void loadKuaishoOpenRender(AdConfigResult.Binding binding, AdConfigResult
            adConfigResult, Context activity, AdAllConfig adAllConfig) {

        // A fresh map per load, seeded from hashMapLog, as for the other sources.
        mapKuaiShoRender = new HashMap<>();
        mapKuaiShoRender.putAll(hashMapLog);
        mapKuaiShoRender.put("upstreamCode", ParameterUtils.getUpstreamCode
                (adConfigResult, Platform
                        .KuaiShoString));
        mapKuaiShoRender.put("upstreamAdCode", binding.getKey());
        mapKuaiShoRender.put("upstreamType", Platform.KuaiShoString);
        mapKuaiShoRender.put("selfRender", 1);

        KuaiShoInitManager.getInstance().loadNativeAd2(Platform.adTypeVidoeBumper, activity,
                adAllConfig, new NativeAdListener2() {

                    // Reports a click with MODE_THIRD and the KuaiSho ECPM, then forwards it to
                    // the caller.
                    @Override
                    public void onAdClicked() {
                        Log.e("TencentInitManager", "onADClicked  ");
                        if (Platform.isDebug) {
                            Log.e(TAG, "腾讯   onADExposure");
                        }
                        mapKuaiShoRender.put("comportment", AdConfigLoader
                                .MODE_THIRD);
                        HashMap hashMap = new HashMap();
                        hashMap.putAll(mapKuaiShoRender);
                        hashMap.put("evalue", ParameterUtils.getStringEcpm
                                (KuaiShoInitManager.getInstance().getNativeAd().getECPM()));
                        AdConfigLoader.postInitReport(hashMap, activity);
                        if (outVideoBumperListenter != null) {
                            outVideoBumperListenter.onAdClicked();
                        }


                    }

                    // Guarded by the shared isAdShow flag, so the first exposure is reported and
                    // forwarded only once.
                    @Override
                    public void onAdShow() {
                        if (!isAdShow) {
                            mapKuaiShoRender.put("comportment", AdConfigLoader
                                    .MODE_FIRST);
                            HashMap hashMap = new HashMap();
                            hashMap.putAll(mapKuaiShoRender);
                            hashMap.put("evalue", ParameterUtils.getStringEcpm
                                    (KuaiShoInitManager.getInstance().getNativeAd().getECPM()));
                            AdConfigLoader.postInitReport(hashMap, activity);

                            isAdShow = true;

                            if (outVideoBumperListenter != null) {
                                outVideoBumperListenter.onAdShown();
                            }

                        }



                    }

                    // With PlatformBindResult "0", the failure is reported with MODE_FIFTH,
                    // recorded once in openRenderhaveLoadError, and judgeBind is re-run.
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (TextUtils.equals(PlatformBindResult, "0")) {
                            mapKuaiShoRender.put("comportment", AdConfigLoader
                                    .MODE_FIFTH);
                            mapKuaiShoRender.put("errorCode", errorCode);
                            mapKuaiShoRender.put("errorMsg", errorMessage);
                            AdConfigLoader.postInitReport(mapKuaiShoRender,
                                    activity);


                            if (TextUtils.equals(PlatformBindResult, "0")) {
                                if (!openRenderhaveLoadError.contains(Platform.KuaiShoString)) {
                                    openRenderhaveLoadError.add(Platform.KuaiShoString);
                                    judgeBind(0, adAllConfig, activity);
                                }
                                if (Platform.isDebug) {
                                    Log.e(TAG, "快手      adError=    " + errorCode + "    " +
                                            errorMessage);
                                }

                            }

                        } else {
                            // When KuaiSho is the current winner the error is forwarded to the
                            // caller. When another source has won it is dropped without a report.
                            if (TextUtils.equals(PlatformBindResult, Platform.KuaiShoString +
                                    Platform.Render)) {

                                if (outVideoBumperListenter != null) {
                                    outVideoBumperListenter.onError(errorCode, errorMessage);
                                }


                            }
                        }


                    }

                    // Posts the shared map with MODE_INIT_REPORT when the request starts.
                    @Override
                    public void onRequest() {
                        if (Platform.isDebug) {
                            Log.e(TAG, "快手    initFeedSplash  onRequest");
                        }
                        mapKuaiShoRender.put("comportment", AdConfigLoader
                                .MODE_INIT_REPORT);
                        AdConfigLoader.postInitReport(mapKuaiShoRender, activity);
                    }


                    // The KsNativeAd argument is not used; the price is read from the ad held by
                    // KuaiShoInitManager.
                    @Override
                    public void onSplashScreenAdLoad(KsNativeAd entryAd) {
                        if (Platform.isDebug) {
                            Log.e(TAG, "快手   onADLoaded" + KuaiShoInitManager.getInstance()
                                    .getNativeAd().getECPM());
                        }

                        if (KuaiShoInitManager.getInstance().getNativeAd() != null) {
                            mapKuaiShoRender.put("comportment", AdConfigLoader
                                    .MODE_FOURTH);

                            HashMap hashMap = new HashMap();
                            hashMap.putAll(mapKuaiShoRender);
                            hashMap.put("evalue", ParameterUtils.getStringEcpm
                                    (KuaiShoInitManager.getInstance()
                                            .getNativeAd().getECPM()));
                            AdConfigLoader.postInitReport(hashMap, activity);
                        }
                        // Success is recorded once and then triggers judgeBind, as in the AdGain
                        // path.
                        if (!openRenderLoadSucess.contains(Platform.KuaiShoString)) {
                            openRenderLoadSucess.add(Platform.KuaiShoString);
                            judgeBind(0, adAllConfig, activity);
                        }

                    }

                    // Reports video completion with MODE_SIXTH and the ECPM.
                    @Override
                    public void onVideoPlayComplete() {
                        mapKuaiShoRender.put("comportment", AdConfigLoader
                                .MODE_SIXTH);
                        HashMap hashMap = new HashMap();
                        hashMap.putAll(mapKuaiShoRender);
                        hashMap.put("evalue", ParameterUtils.getStringEcpm
                                (KuaiShoInitManager.getInstance().getNativeAd().getECPM()));
                        AdConfigLoader.postInitReport(hashMap, activity);

                    }

                    // A skip is passed to the caller as onAdClosed.
                    @Override
                    public void onSkippedAd() {
                        if (Platform.isDebug) {
                            Log.e(TAG, "快手   onSkippedAd");
                        }
                        if (outVideoBumperListenter != null) {
                            outVideoBumperListenter.onAdClosed();
                        }
                    }
                });

    }

    /**
     * Starts a MaiMai native load. Its callbacks follow the same reporting and recording pattern,
     * except that a failure carries only a message and is sent to the caller under
     * Platform.showErrorCode.
     */
    @Override
    public void loadMaiMaiOpenRender(AdConfigResult.Binding binding, AdConfigResult adConfigResult
            , Context activity, AdAllConfig adAllConfig) {

        // A fresh map per load, seeded from hashMapLog.
        mapMaiMaiRender = new HashMap<>();
        mapMaiMaiRender.putAll(hashMapLog);
        mapMaiMaiRender.put("upstreamCode", ParameterUtils.getUpstreamCode
                (adConfigResult, Platform
                        .MaiMai));
        mapMaiMaiRender.put("upstreamAdCode", binding.getKey());
        mapMaiMaiRender.put("upstreamType", Platform.MaiMai);
        mapMaiMaiRender.put("selfRender", 1);

        WangmaiAdManager.getInstance().loadNativeAd(Platform.adTypeVidoeBumper, activity,
                adAllConfig, new MaiMaiAdListener() {
                    // This SDK hook does nothing; the request report comes from onRequest below.
                    @Override
                    public void onAdRequest() {

                    }

                    // Dismissal is passed to the caller as onAdClosed without a report.
                    @Override
                    public void onAdDismissed() {
                        if (Platform.isDebug) {
                            Log.e(TAG, "maimai   onAdDismissed");
                        }
                        if (outVideoBumperListenter != null) {
                            outVideoBumperListenter.onAdClosed();
                        }
                    }

                    // Here the caller is told about the click before the MODE_THIRD report is
                    // posted, which is the reverse of the other sources.
                    @Override
                    public void onClick() {
                        if (Platform.isDebug) {
                            Log.e(TAG, "adx   onAdExposure");
                        }
                        if (outVideoBumperListenter != null) {
                            outVideoBumperListenter.onAdClicked();
                        }
                        mapMaiMaiRender.put("comportment", AdConfigLoader
                                .MODE_THIRD);
                        HashMap hashMap = new HashMap();
                        hashMap.putAll(mapMaiMaiRender);
                        hashMap.put("evalue", ParameterUtils.getStringEcpm
                                (WangmaiAdManager.getInstance()
                                        .getNativePot().getECPM()));
                        AdConfigLoader.postInitReport(hashMap, activity);
                    }

                    // Reports completion with MODE_SIXTH and the ECPM.
                    @Override
                    public void onComplete() {
                        if (Platform.isDebug) {
                            Log.e(TAG, "adx   onAdExposure");
                        }
                        mapMaiMaiRender.put("comportment", AdConfigLoader
                                .MODE_SIXTH);
                        HashMap hashMap = new HashMap();
                        hashMap.putAll(mapMaiMaiRender);
                        hashMap.put("evalue", ParameterUtils.getStringEcpm
                                (WangmaiAdManager.getInstance()
                                        .getNativePot().getECPM()));
                        AdConfigLoader.postInitReport(hashMap, activity);
                    }

                    // Guarded by the shared isAdShow flag, so the first exposure is reported and
                    // forwarded only once.
                    @Override
                    public void onExposure() {
                        if (!isAdShow) {
                            if (Platform.isDebug) {
                                Log.e(TAG, "adx   onAdExposure");
                            }
                            mapMaiMaiRender.put("comportment", AdConfigLoader
                                    .MODE_FIRST);
                            HashMap hashMap = new HashMap();
                            hashMap.putAll(mapMaiMaiRender);
                            hashMap.put("evalue", ParameterUtils.getStringEcpm
                                    (WangmaiAdManager.getInstance()
                                            .getNativePot().getECPM()));
                            AdConfigLoader.postInitReport(hashMap, activity);
                            isAdShow = true;

                            if (outVideoBumperListenter != null) {
                                outVideoBumperListenter.onAdShown();
                            }

                        }

                    }

                    // The response argument is not used; the price is read from the pot held by
                    // WangmaiAdManager. Success is recorded once and then triggers judgeBind.
                    @Override
                    public void onNativePresent(NativeWMResponse nativeAD) {

                        if (WangmaiAdManager.getInstance().getNativePot() != null) {
                            mapMaiMaiRender.put("comportment", AdConfigLoader
                                    .MODE_FOURTH);
                            HashMap hashMap = new HashMap();
                            hashMap.putAll(mapMaiMaiRender);
                            hashMap.put("evalue", ParameterUtils.getStringEcpm
                                    (WangmaiAdManager.getInstance()
                                            .getNativePot().getECPM()));
                            AdConfigLoader.postInitReport(hashMap, activity);
                        }
                        if (!openRenderLoadSucess.contains(Platform.MaiMai)) {
                            openRenderLoadSucess.add(Platform.MaiMai);
                            judgeBind(0, adAllConfig, activity);
                        }

                    }

                    // With PlatformBindResult "0", the failure is reported with only errorMsg,
                    // recorded once, and judgeBind is re-run. After MaiMai has won, the message
                    // goes to the caller with Platform.showErrorCode.
                    @Override
                    public void onNoAd(String message) {
                        if (TextUtils.equals(PlatformBindResult, "0")) {
                            mapMaiMaiRender.put("comportment", AdConfigLoader
                                    .MODE_FIFTH);
                            mapMaiMaiRender.put("errorMsg", message);
                            AdConfigLoader.postInitReport(mapMaiMaiRender, activity);


                            if (TextUtils.equals(PlatformBindResult, "0")) {
                                if (!openRenderhaveLoadError.contains(Platform.MaiMai)) {
                                    openRenderhaveLoadError.add(Platform.MaiMai);
                                    judgeBind(0, adAllConfig, activity);
                                }

                                if (Platform.isDebug) {
                                    Log.e(TAG, "onLoadFail      onNoAd=    " + message + "    ");
                                }

                            }
                        } else {

                            if (TextUtils.equals(PlatformBindResult, Platform.MaiMai + Platform
                                    .Render)) {
                                if (outVideoBumperListenter != null) {
                                    outVideoBumperListenter.onError(Platform.showErrorCode,
                                            message);
                                }
                            }
                        }


                    }

                    // Posts the shared map with MODE_INIT_REPORT.
                    @Override
                    public void onRequest() {
                        if (Platform.isDebug) {
                            Log.e(TAG, "AdGain    initFeedSplash  onRequest");
                        }
                        mapMaiMaiRender.put("comportment", AdConfigLoader
                                .MODE_INIT_REPORT);
                        AdConfigLoader.postInitReport(mapMaiMaiRender, activity);
                    }
                });

    }

    /**
     * Starts a MeiShu feed load through AdManager. Unlike KuaiSho and MaiMai, every load failure
     * is reported here whatever PlatformBindResult holds, and an extra outError hook passes errors
     * straight to the caller.
     */
    @Override
    public void loadMeiShuOpenRender
            (AdConfigResult.Binding binding, AdConfigResult adConfigResult, Context activity,
             AdAllConfig adAllConfig) {


        // A fresh map per load, seeded from hashMapLog.
        mapMeishuRender = new HashMap<>();
        mapMeishuRender.putAll(hashMapLog);
        mapMeishuRender.put("upstreamCode", ParameterUtils.getUpstreamCode
                (adConfigResult, Platform
                        .MeiShuString));
        mapMeishuRender.put("upstreamAdCode", binding.getKey());
        mapMeishuRender.put("upstreamType", Platform.MeiShuString);
        mapMeishuRender.put("selfRender", 1);


        AdManager.getInstance()
                .createFeedAd(Platform.adTypeVidoeBumper, activity, adAllConfig, new
                        RecyclerAdLoadListener2() {
                            // Tells the caller about the click first, then reports MODE_THIRD with
                            // the price taken from the RecyclerAdData.
                            @Override
                            public void onAdClicked() {
                                if (Platform.isDebug) {
                                    Log.e(TAG, "MeiShu   onAdClicked");
                                }
                                if (outVideoBumperListenter != null) {
                                    outVideoBumperListenter.onAdClicked();
                                }
                                mapMeishuRender.put("comportment", AdConfigLoader
                                        .MODE_THIRD);
                                HashMap hashMap = new HashMap();
                                hashMap.putAll(mapMeishuRender);
                                hashMap.put("evalue", ParameterUtils.getStringEcpm
                                        (ParameterUtils
                                                .getMeiShuiRecyclerAdDatadECPM
                                                        (AdManager.getInstance()
                                                                .getNativeAd())));
                                AdConfigLoader.postInitReport(hashMap, activity);
                            }

                            // Closing is only forwarded; no report is posted.
                            @Override
                            public void onAdClosed() {

                                if (Platform.isDebug) {
                                    Log.e(TAG, "MeiShu   onAdClosed");
                                }
                                if (outVideoBumperListenter != null) {
                                    outVideoBumperListenter.onAdClosed();
                                }

                            }

                            // isAdShow is set before the report is posted, so a second exposure
                            // arriving during reporting cannot pass the check again.
                            @Override
                            public void onAdExposure() {
                                if (!isAdShow) {
                                    isAdShow = true;
                                    if (Platform.isDebug) {
                                        Log.e(TAG, "MeiShu   onAdExposure");
                                    }
                                    mapMeishuRender.put("comportment", AdConfigLoader
                                            .MODE_FIRST);
                                    HashMap hashMap = new HashMap();
                                    hashMap.putAll(mapMeishuRender);
                                    hashMap.put("evalue", ParameterUtils
                                            .getStringEcpm(ParameterUtils
                                                    .getMeiShuiRecyclerAdDatadECPM
                                                            (AdManager.getInstance()
                                                                    .getNativeAd())));
                                    AdConfigLoader.postInitReport(hashMap, activity);

                                    if (outVideoBumperListenter != null) {
                                        outVideoBumperListenter.onAdShown();
                                    }

                                }

                            }

                            // errorCode and errorMsg stay in the shared map for any later MeiShu
                            // report from this same load.
                            @Override
                            public void onLoadFail(com.meishu.sdk.core.utils.AdError adError) {
                                mapMeishuRender.put("comportment", AdConfigLoader
                                        .MODE_FIFTH);
                                mapMeishuRender.put("errorCode", adError.getCode());
                                mapMeishuRender.put("errorMsg", adError.getMessage());
                                AdConfigLoader.postInitReport(mapMeishuRender, activity);


                                // Records the failure once and re-runs judgeBind only while no
                                // winner is set.
                                if (TextUtils.equals(PlatformBindResult, "0")) {
                                    if (!openRenderhaveLoadError.contains(Platform.MeiShuString)) {
                                        openRenderhaveLoadError.add(Platform.MeiShuString);
                                        judgeBind(0, adAllConfig, activity);
                                    }
                                    if (Platform.isDebug) {
                                        Log.e(TAG, "onLoadFail      adError=    " + adError.getCode()
                                                + "    " + adError.getMessage());
                                    }

                                }
                            }

                            // The list argument is not read; the price comes from the ad held by
                            // AdManager. Success is recorded once and then triggers judgeBind.
                            @Override
                            public void onLoadSuccess(List<RecyclerAdData> recyclerAdData) {
                                if (AdManager.getInstance().getNativeAd() != null) {
                                    mapMeishuRender.put("comportment", AdConfigLoader
                                            .MODE_FOURTH);
                                    HashMap hashMap = new HashMap();
                                    hashMap.putAll(mapMeishuRender);
                                    hashMap.put("evalue", ParameterUtils
                                            .getStringEcpm(ParameterUtils
                                                    .getMeiShuiRecyclerAdDatadECPM
                                                            (AdManager
                                                                    .getInstance().getNativeAd())));
                                    AdConfigLoader.postInitReport(hashMap, activity);
                                }
                                if (!openRenderLoadSucess.contains(Platform.MeiShuString)) {
                                    openRenderLoadSucess.add(Platform.MeiShuString);
                                    judgeBind(0, adAllConfig, activity);
                                }

                            }

                            // Posts the shared map with MODE_INIT_REPORT.
                            @Override
                            public void onRequest() {
                                if (Platform.isDebug) {
                                    Log.e(TAG, "美数    initFeedSplash  onRequest");
                                }
                                mapMeishuRender.put("comportment", AdConfigLoader
                                        .MODE_INIT_REPORT);
                                AdConfigLoader.postInitReport(mapMeishuRender, activity);
                            }

                            // Reports video completion with MODE_SIXTH and the price.
                            @Override
                            public void onVideoCompleted() {
                                if (Platform.isDebug) {
                                    Log.e(TAG, "MeiShu   onAdExposure");
                                }
                                mapMeishuRender.put("comportment", AdConfigLoader
                                        .MODE_SIXTH);


                                HashMap hashMap = new HashMap();
                                hashMap.putAll(mapMeishuRender);
                                hashMap.put("evalue", ParameterUtils.getStringEcpm
                                        (ParameterUtils
                                                .getMeiShuiRecyclerAdDatadECPM
                                                        (AdManager.getInstance()
                                                                .getNativeAd())));
                                AdConfigLoader.postInitReport(hashMap, activity);
                            }

                            // Errors raised through this hook go straight to the caller, with no
                            // report.
                            @Override
                            public void outError(int errorCode, String message) {
                                if (outVideoBumperListenter != null) {
                                    outVideoBumperListenter.onError(errorCode, message);
                                }
                            }
                        });


    }

    /**
     * Should be set before initVideoBumper, because the early validation errors are only delivered
     * when a listener is present. destroyAd clears it, so it must be set again after a destroy.
     */
    public void setOutVideoBumperListenter(OutVideoBumperListenter outVideoBumperListenter) {
        this.outVideoBumperListenter = outVideoBumperListenter;

    }

    /**
     * Runs one ranking round. It collects candidate names from the slot's bindings, adds prices
     * for every loaded render source, takes the top two keys, stores the first as
     * PlatformBindResult and then lets each source settle as winner or loser.
     */
    @Override
    public void judgeBindResult() {

        // Plain binding types form the base candidate list; render candidates are added below with
        // the Render suffix, so they match the ecpmMap keys.
        List<String> platformNames =
                slotObj.getBinding().stream().map(binding -> binding.getType()).collect(Collectors
                        .toList());

        // A new map per round, so prices from an earlier round cannot take part in this one.
        ecpmMap = new HashMap<>();

        // Render prices are gathered only when the slot's openRender flag is "1". Otherwise
        // ecpmMap stays empty and no render source can match the winner key.
        if (TextUtils.equals(slotObj.getOpenRender(), "1")) {

            // Each self-render bid entry becomes its type plus Render. For example, a KuaiSho
            // entry becomes the same key that ecpmSelfKuaisho uses.
            platformNames.addAll
                    (slotObj.getSelfRenderBidObj().stream().map(binding -> binding.getType() +
                            Platform.Render).collect(Collectors
                            .toList()));

            // Each helper adds a price only for a source with a recorded successful load, so
            // sources that failed or are still loading are left out of the ranking.
            ecpmSelfKuaisho();

            ecpmMeishu();

            ecpmAdx();

            ecpmSelfMaiMai();

        }
        // getTopTwoKeys returns the winning key under firstvalue and the runner-up under
        // secondvalue. For example, {MeiShu+Render: 150, KuaiSho+Render: 120} gives first
        // MeiShu+Render and second KuaiSho+Render.
        HashMap<Object, Object> secondAndFirst = MathUtils.getTopTwoKeys(ecpmMap);
        // The cast requires the first key to be a String or null. This value is read by
        // ShowVideoBumper and by every load callback's "0" check.
        PlatformBindResult = (String) secondAndFirst.get(MathUtils.firstvalue);

        // Each judge method checks only its own key against PlatformBindResult, so at most one of
        // them calls onAdLoaded. In the example above, MeiShu sends a win notice priced from 150
        // and 120, and KuaiSho sends a loss notice with winPrice taken from
        // biddingFailurePrice(150, 120, ...).
        judgeBindResultKuaishoRender(platformNames, ecpmMap, secondAndFirst);

        judgeBindResultAdGinRender(platformNames, ecpmMap, secondAndFirst);

        judgeBindResultMaiMaiRender(platformNames, ecpmMap, secondAndFirst);

        judgeBindResultMeiShuRender(platformNames, ecpmMap, secondAndFirst);


    }


}
