package com.mirerex.ad.halfscreen;

import adgain.AdGainManager;
import adgain.AdGainSplashListener;
import adgain.InterstitialAdCallback;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.adgain.sdk.api.AdError;
import com.mirerex.ad.adManager.BaseAdManager;
import com.mirerex.ad.bean.AdConfigResult;
import com.mirerex.ad.kuaisho.InterstitialAdListener;
import com.mirerex.ad.kuaisho.KuaiShoInitManager;
import com.mirerex.ad.outlistenter.OutHalfScreenListenter;
import com.mirerex.ad.utils.AdAllConfig;
import com.mirerex.ad.utils.ParameterUtils;
import com.mirerex.ad.utils.Platform;
import com.mirerex.ad.utils.StringToDecimalConverter;
import com.kwad.sdk.api.KsInterstitialAd;

import report.AdReporter;

import java.util.HashMap;
import java.util.List;

/**
 * Loads half-screen ads from three sources: the AdGain interstitial, the AdGain splash ad used as
 * an open render, and the KuaiSho interstitial. Each lifecycle event is posted through AdReporter
 * and forwarded to the listener returned by getListener, when there is one.
 */
public class HalfAdManager extends BaseAdManager {
    public static HalfAdManager instance;
    public static String TAG = "HalfAdManager";
    public OutHalfScreenListenter outListener;
    public HashMap<String, Integer> ecpmMap;
    public HashMap requestParams;
    public HashMap loadParams;
    public HashMap clickParams;
    public HashMap showParams;
    public HashMap renderParams;
    public HashMap bidParams;
    public HashMap closeParams;
    public HashMap fallbackParams;
    public HashMap openRenderParams;
    public HashMap exposureParams;
    public HashMap selfRenderParams;
    public HashMap<String, Integer> bindEcpmMap;
    /**
     * The exposure, close and completion flags belong to the instance, not to one platform. Once
     * any of the three loaders reports a show, close or play end, later ones of that kind are
     * dropped. Nothing shown here resets them.
     */
    public boolean exposureReported = false;
    public boolean closeReported = false;
    public boolean completeReported = false;
    public double bidPrice = 0.0;

    @Override
    public void loadAdGain(final AdConfigResult.Binding item, final AdConfigResult result, final Context mContext, final AdAllConfig adAllConfig) {
        // closeParams is rebuilt on every load, so reports from an earlier load's map do not leak
        // into this one. It starts from hashMapLog and adds the upstream identifiers every later
        // report carries.
        closeParams = new HashMap();
        closeParams.putAll(hashMapLog);
        closeParams.put("upstreamCode", ParameterUtils.getUpstreamCode(result, Platform.AdGain));
        closeParams.put("upstreamAdCode", item.getKey());
        closeParams.put("upstreamType", Platform.AdGain);
        AdGainManager.getInstance().loadInterstitialAd(mContext, adAllConfig, new InterstitialAdCallback() {
            @Override
            public void onError(int errorCode, String msg) {
                if (getListener(HalfAdManager.this) != null) {
                    getListener(HalfAdManager.this).onError(errorCode, msg);
                }
            }

            @Override
            public void onInterstitialAdClick() {
                if (getListener(HalfAdManager.this) != null) {
                    getListener(HalfAdManager.this).onAdClicked();
                }
                closeParams.put("comportment", AdReporter.click);
                // Each report is copied into a fresh map before "evalue" is added, so the price
                // never lands in the shared closeParams. Only "comportment" is written back to the
                // shared map.
                HashMap map = new HashMap<>();
                map.putAll(closeParams);
                map.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getInterstitialAd().getBidPrice()));
                AdReporter.postInitReport(map, mContext);
                if (Platform.isDebug) {
                    Log.e(TAG, "mapAdgain   onInterstitialAdClick");
                }
            }

            @Override
            public void onInterstitialAdClosed() {
                if (Platform.isDebug) {
                    Log.e(TAG, "mapAdgain   onInterstitialAdClosed");
                }
                // closeReported is set before the listener runs. A second close callback, even one
                // fired from inside onAdClosed, is then ignored.
                if (!closeReported) {
                    closeReported = true;
                    if (getListener(HalfAdManager.this) != null) {
                        getListener(HalfAdManager.this).onAdClosed();
                    }
                    // Any exception while building or posting the close report is swallowed. By
                    // this point the listener has already been told the ad closed.
                    try {
                        closeParams.put("comportment", AdReporter.close);
                        HashMap map = new HashMap<>();
                        map.putAll(closeParams);
                        map.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getInterstitialAd().getBidPrice()));
                        AdReporter.postInitReport(map, mContext);
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onInterstitialAdLoadCached() {


            }

            @Override
            public void onInterstitialAdLoadError(AdError adError) {
                // errorCode and errorMsg are written into the shared closeParams. Any later report
                // copied from this map carries them as well.
                closeParams.put("comportment", AdReporter.loadError);
                closeParams.put("errorCode", adError.getErrorCode());
                closeParams.put("errorMsg", adError.getMessage());
                AdReporter.postInitReport(closeParams, mContext);
                // In bidding mode each platform triggers judgeBindStep27 at most once, guarded by
                // its entry in bindhaveLoadError. Outside bidding, normalLoadStep4 runs on every
                // failure.
                if (getStrategyIndex14(HalfAdManager.this).equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadError.contains(Platform.AdGain)) {
                        bindhaveLoadError.add(Platform.AdGain);
                        judgeBindStep27(HalfAdManager.this, 0, adAllConfig, mContext);
                    }
                } else {
                    normalLoadStep4(HalfAdManager.this, getSlotObj15(HalfAdManager.this), result, mContext, adAllConfig);
                }

                if (Platform.isDebug) {
                    Log.e(TAG, "mapAdgain   onInterstitialAdLoadError" + adError.getErrorCode() + adError.getMessage());
                }
            }

            @Override
            public void onInterstitialAdLoadSuccess() {
                closeParams.put("comportment", AdReporter.loadSuccess);
                HashMap map = new HashMap<>();
                map.putAll(closeParams);
                map.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getInterstitialAd().getBidPrice()));
                AdReporter.postInitReport(map, mContext);
                // In bidding mode only the set entry is deduplicated. judgeBindStep28 runs on
                // every success callback, repeated ones included.
                if (getStrategyIndex(HalfAdManager.this).equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadSucess.contains(Platform.AdGain)) {
                        bindhaveLoadSucess.add(Platform.AdGain);
                    }
                    judgeBindStep28(HalfAdManager.this, 0, adAllConfig, mContext);
                } else {
                    // The platform is recorded before the price and the onAdLoaded call. A
                    // listener reacting to the load then sees both already set.
                    setPlatformBindResult4(HalfAdManager.this, Platform.AdGain);
                    // The price is stored only when the slot's mfg is exactly "1". For any other
                    // value, including a different string, the stored price is left as it was.
                    if (getSlotObj(HalfAdManager.this).getMfg().equals("1")) {
                        setPriceValue(HalfAdManager.this, StringToDecimalConverter.extractDecimalFromString(AdGainManager.getInstance().getInterstitialAd().getBidPrice()));//获取价格
                    }
                    if (getListener(HalfAdManager.this) != null) {
                        getListener(HalfAdManager.this).onAdLoaded();
                    }
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "mapAdgain   onInterstitialAdLoadSuccess");
                }
            }

            @Override
            public void onInterstitialAdPlayEnd() {
                // completeReported is set only after the report is posted. If posting throws, the
                // play-end report can be attempted again on the next callback.
                if (!completeReported) {
                    closeParams.put("comportment", AdReporter.playEnd);
                    HashMap map = new HashMap<>();
                    map.putAll(closeParams);
                    map.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getInterstitialAd().getBidPrice()));
                    AdReporter.postInitReport(map, mContext);
                    if (Platform.isDebug) {
                        Log.e(TAG, "mapAdgain   onInterstitialAdPlayEnd");
                    }
                    completeReported = true;
                }

            }

            @Override
            public void onInterstitialAdShow() {
                // The flag is set before the report and the listener call. A repeated show
                // callback then produces no second exposure report and no second onAdShown.
                if (!exposureReported) {
                    exposureReported = true;
                    closeParams.put("comportment", AdReporter.show);
                    HashMap map = new HashMap<>();
                    map.putAll(closeParams);
                    map.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getInterstitialAd().getBidPrice()));
                    AdReporter.postInitReport(map, mContext);
                    if (getListener(HalfAdManager.this) != null) {
                        getListener(HalfAdManager.this).onAdShown();
                    }
                    if (Platform.isDebug) {
                        Log.e(TAG, "mapAdgain   onInterstitialAdShow");
                    }
                }
            }

            @Override
            public void onInterstitialAdShowError(AdError adError) {
                if (getListener(HalfAdManager.this) != null) {
                    getListener(HalfAdManager.this).onError(adError.getErrorCode(), adError.getMessage());
                }
            }

            @Override
            public void onRequest() {
                if (Platform.isDebug) {
                    Log.e(TAG, "mapAdgain   onRequest");
                }
                // The request report is posted straight from the shared map, with no "evalue". The
                // bid price is not yet known at request time.
                closeParams.put("comportment", AdReporter.request);
                AdReporter.postInitReport(closeParams, mContext);
            }
        });
    }


    //开屏渲染
    @Override
    public void loadAdGainOpenRender(final AdConfigResult.Binding item, final AdConfigResult result, final Context mContext, final AdAllConfig adAllConfig) {
        // exposureParams serves the open-render path the same way closeParams serves the
        // interstitial path. It is rebuilt per load and copied per event.
        exposureParams = new HashMap();
        exposureParams.putAll(hashMapLog);
        exposureParams.put("upstreamCode", ParameterUtils.getUpstreamCode(result, Platform.AdGain));
        exposureParams.put("upstreamAdCode", item.getKey());
        exposureParams.put("upstreamType", Platform.AdGain);
        // selfRender is set to 1 only on this path, which separates open-render reports from the
        // plain interstitial ones.
        exposureParams.put("selfRender", 1);
        AdGainManager.getInstance().loadSplashAd(Platform.adTyphalf, mContext, adAllConfig, new AdGainSplashListener() {
            @Override
            public void onAdLoadSuccess() {

                // The load-success report is sent only when a splash ad object exists, because the
                // price is read from it. Without one, the report is skipped but the bidding step
                // below still runs.
                if (AdGainManager.getInstance().getSplashAd() != null) {
                    exposureParams.put("comportment", AdReporter.loadSuccess);
                    HashMap map = new HashMap<>();
                    map.putAll(exposureParams);
                    map.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getSplashAd().getPrice()));
                    AdReporter.postInitReport(map, mContext);
                }

                // The openRenderLoadSucess entry makes sure judgeBindStep05 runs at most once for
                // this platform, even if success is delivered more than once.
                if (!openRenderLoadSucess.contains(Platform.AdGain)) {
                    openRenderLoadSucess.add(Platform.AdGain);
                    judgeBindStep05(HalfAdManager.this, 0, adAllConfig, mContext);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                if (getListener(HalfAdManager.this) != null) {
                    getListener(HalfAdManager.this).onError(errorCode, msg);
                }
            }

            @Override
            public void onRequest() {
                if (Platform.isDebug) {
                    Log.e(TAG, "AdGain    initFeedSplash  onRequest");
                }
                exposureParams.put("comportment", AdReporter.request);
                AdReporter.postInitReport(exposureParams, mContext);
            }

            @Override
            public void onSplashAdClick() {
                if (Platform.isDebug) {
                    Log.e(TAG, "adx   onAdExposure");
                }

                if (getListener(HalfAdManager.this) != null) {
                    getListener(HalfAdManager.this).onAdClicked();
                }
                exposureParams.put("comportment", AdReporter.click);
                HashMap map = new HashMap<>();
                map.putAll(exposureParams);
                map.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getSplashAd().getPrice()));
                AdReporter.postInitReport(map, mContext);
            }

            @Override
            public void onSplashAdClose(boolean isFromDetail) {
                if (Platform.isDebug) {
                    Log.e(TAG, "adx   onSplashAdClose");
                }
                // This shares closeReported with the interstitial and KuaiSho close paths. It
                // fires regardless of isFromDetail.
                if (!closeReported) {
                    closeReported = true;
                    if (getListener(HalfAdManager.this) != null) {
                        getListener(HalfAdManager.this).onAdClosed();
                    }
                    try {
                        exposureParams.put("comportment", AdReporter.close);
                        HashMap map = new HashMap<>();
                        map.putAll(exposureParams);
                        map.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getSplashAd().getPrice()));
                        AdReporter.postInitReport(map, mContext);
                    } catch (Exception e) {

                    }
                }

            }

            @Override
            public void onSplashAdLoadFail(AdError adError) {
                exposureParams.put("comportment", AdReporter.loadError);
                exposureParams.put("errorCode", adError.getErrorCode());
                exposureParams.put("errorMsg", adError.getMessage());
                AdReporter.postInitReport(exposureParams, mContext);
                // The failure is always reported. The error set and judgeBindStep06 are handled
                // only while getPlatformBindResult8 is "0"; otherwise nothing follows the report.
                if (TextUtils.equals(getPlatformBindResult8(HalfAdManager.this), "0")) {
                    if (!openRenderhaveLoadError.contains(Platform.AdGain)) {
                        openRenderhaveLoadError.add(Platform.AdGain);
                        judgeBindStep06(HalfAdManager.this, 0, adAllConfig, mContext);
                    }
                    if (Platform.isDebug) {
                        Log.e(TAG, "onLoadFail      adError=    " + adError.getErrorCode() + "    " + adError.getMessage());
                    }
                }
            }

            @Override
            public void onSplashAdShow() {
                if (!exposureReported) {
                    if (Platform.isDebug) {
                        Log.e(TAG, "adx   onAdExposure");
                    }
                    exposureReported = true;
                    exposureParams.put("comportment", AdReporter.show);
                    HashMap map = new HashMap<>();
                    map.putAll(exposureParams);
                    map.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getSplashAd().getPrice()));
                    AdReporter.postInitReport(map, mContext);
                    if (getListener(HalfAdManager.this) != null) {
                        getListener(HalfAdManager.this).onAdShown();
                    }
                }
            }

            @Override
            public void onVideoCompleted() {
                if (!completeReported) {
                    if (Platform.isDebug) {
                        Log.e(TAG, "adx   onAdExposure");
                    }
                    // An exception while building this report is swallowed. completeReported is
                    // still set afterwards, so there is no retry.
                    try {
                        exposureParams.put("comportment", AdReporter.playEnd);
                        HashMap map = new HashMap<>();
                        map.putAll(exposureParams);
                        map.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getSplashAd().getPrice()));
                        AdReporter.postInitReport(map, mContext);
                    } catch (Exception e) {

                    }
                    completeReported = true;
                }

            }
        });
    }


    @Override
    public void loadKuaisho(final AdConfigResult.Binding item, final AdConfigResult result, final Context mContext, final AdAllConfig adAllConfig) {
        // On the KuaiSho path, clickParams plays the same role as closeParams and exposureParams.
        clickParams = new HashMap();
        clickParams.putAll(hashMapLog);
        clickParams.put("upstreamCode", ParameterUtils.getUpstreamCode(result, Platform.KuaiShoString));
        clickParams.put("upstreamAdCode", item.getKey());
        clickParams.put("upstreamType", Platform.KuaiShoString);
        KuaiShoInitManager.getInstance().loadInterstitialAd2(mContext, adAllConfig, new InterstitialAdListener() {
            @Override
            public void onAdError(int code, String msg) {
                if (getListener(HalfAdManager.this) != null) {
                    getListener(HalfAdManager.this).onError(code, msg);
                }
            }

            @Override
            public void onAdClicked() {
                if (getListener(HalfAdManager.this) != null) {
                    getListener(HalfAdManager.this).onAdClicked();
                }
                clickParams.put("comportment", AdReporter.click);
                HashMap map = new HashMap<>();
                map.putAll(clickParams);
                map.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getInterstitialAd().getECPM()));
                AdReporter.postInitReport(map, mContext);
            }

            @Override
            public void onAdClosed() {
                if (!closeReported) {
                    closeReported = true;
                    if (getListener(HalfAdManager.this) != null) {
                        getListener(HalfAdManager.this).onAdClosed();
                    }
                    try {
                        clickParams.put("comportment", AdReporter.close);
                        HashMap map = new HashMap<>();
                        map.putAll(clickParams);
                        map.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getInterstitialAd().getECPM()));
                        AdReporter.postInitReport(map, mContext);
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onAdShow() {
                if (!exposureReported) {
                    exposureReported = true;
                    clickParams.put("comportment", AdReporter.show);
                    HashMap map = new HashMap<>();
                    map.putAll(clickParams);
                    map.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getInterstitialAd().getECPM()));
                    AdReporter.postInitReport(map, mContext);
                    if (getListener(HalfAdManager.this) != null) {
                        getListener(HalfAdManager.this).onAdShown();
                    }
                }
            }

            @Override
            public void onInterstitialAdLoad(List<KsInterstitialAd> list) {
                clickParams.put("comportment", AdReporter.loadSuccess);
                HashMap map = new HashMap<>();
                map.putAll(clickParams);
                map.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getInterstitialAd().getECPM()));
                AdReporter.postInitReport(map, mContext);
                // Unlike the AdGain interstitial path, judgeBindStep21 sits inside the guard here.
                // It runs only for the first success while KuaiSho is absent from
                // bindhaveLoadSucess.
                if (getStrategyIndex10(HalfAdManager.this).equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadSucess.contains(Platform.KuaiShoString)) {
                        bindhaveLoadSucess.add(Platform.KuaiShoString);
                        judgeBindStep21(HalfAdManager.this, 0, adAllConfig, mContext);
                    }
                } else {
                    setPlatformBindResult8(HalfAdManager.this, Platform.KuaiShoString);
                    // The price is stored only when the slot's mfg is exactly "1". It is parsed
                    // from the ECPM string by extractDecimalFromString.
                    if (getSlotObj10(HalfAdManager.this).getMfg().equals("1")) {
                        setKuaishoPrice(HalfAdManager.this, StringToDecimalConverter.extractDecimalFromString(KuaiShoInitManager.getInstance().getInterstitialAd().getECPM()));//获取价格
                    }
                    if (getListener(HalfAdManager.this) != null) {
                        getListener(HalfAdManager.this).onAdLoaded();
                    }
                }
            }

            @Override
            public void onVideoPlayStart() {

            }

            @Override
            public void onVideoPlayEnd() {
                //播放完成展示
                if (!completeReported) {
                    clickParams.put("comportment", AdReporter.playEnd);
                    HashMap map = new HashMap<>();
                    map.putAll(clickParams);
                    map.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getInterstitialAd().getECPM()));
                    AdReporter.postInitReport(map, mContext);
                    completeReported = true;
                }

            }

            @Override
            public void onVideoPlayError(int code, int extra) {

            }

            @Override
            public void onSkippedAd() {
                //点击了跳过按钮，属于关闭广告
                if (!closeReported) {
                    closeReported = true;
                    if (getListener(HalfAdManager.this) != null) {
                        getListener(HalfAdManager.this).onAdClosed();
                    }
                    try {
                        clickParams.put("comportment", AdReporter.close);
                        HashMap map = new HashMap<>();
                        map.putAll(clickParams);
                        map.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getInterstitialAd().getECPM()));
                        AdReporter.postInitReport(map, mContext);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onPageDismiss() {

            }

            @Override
            public void onRequestResult(int i) {

            }

            @Override
            public void onError(int code, String msg) {
                // While getPlatformBindResult is "0", this error counts as a load failure and
                // moves on to the next step. Otherwise it is forwarded to the listener only when
                // getPlatformBindResult2 names KuaiSho. In every other case it is dropped without
                // a report.
                if (TextUtils.equals(getPlatformBindResult(HalfAdManager.this), "0")) {
                    clickParams.put("comportment", AdReporter.loadError);
                    clickParams.put("errorCode", code);
                    clickParams.put("errorMsg", msg);
                    AdReporter.postInitReport(clickParams, mContext);
                    // Bidding mode calls judgeBindStep20 once per entry added to
                    // bindhaveLoadError. Non-bidding mode calls normalLoadStep9 on every such
                    // error.
                    if (getStrategyType(HalfAdManager.this).equals(Platform.strategyTypeBidding)) {
                        if (!bindhaveLoadError.contains(Platform.KuaiShoString)) {
                            bindhaveLoadError.add(Platform.KuaiShoString);
                            judgeBindStep20(HalfAdManager.this, 0, adAllConfig, mContext);
                        }
                    } else {
                        normalLoadStep9(HalfAdManager.this, getSlotObj9(HalfAdManager.this), result, mContext, adAllConfig);
                    }
                } else if (TextUtils.equals(getPlatformBindResult2(HalfAdManager.this), Platform.KuaiShoString)) {
                    if (getListener(HalfAdManager.this) != null) {
                        getListener(HalfAdManager.this).onError(code, msg);
                    }
                }
            }

            @Override
            public void onRequest() {
                //开始请求的上报
                clickParams.put("comportment", AdReporter.request);
                AdReporter.postInitReport(clickParams, mContext);

            }
        });
    }

}
