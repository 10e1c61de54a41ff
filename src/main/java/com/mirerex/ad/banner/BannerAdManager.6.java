package com.mirerex.ad.banner;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.vlion.ad.inland.base.adapter.VlionBidderSource;
import cn.vlion.ad.inland.base.natives.VlionNativeAdvert;
import cn.vlion.ad.inland.core.config.VlionAdError;
import com.mirerex.ad.adManager.BaseAdManager;
import com.mirerex.ad.bean.AdConfigResult;
import com.mirerex.ad.utils.AdAllConfig;
import com.mirerex.ad.utils.ParameterUtils;
import com.mirerex.ad.utils.Platform;
import com.mirerex.ad.utils.ThreadUtils;

import java.util.HashMap;

import app.ad.report.AdConfigLoader;
import ad.vlion.VlionAdManager;

/**
 * Banner ads through the Vlion SDK, in two modes: a template banner (loadMenta) and a
 * self-rendered native ad (loadMentaOpenRender). Each SDK event is posted as a report through
 * AdConfigLoader, and listener callbacks always run on the UI thread.
 */
public class BannerAdManager extends BaseAdManager {
    public static String TAG = "BannerAdManager";

    /**
     * These flags are shared by both load paths and never reset here, so exposure and close are
     * reported at most once per instance.
     */
    public boolean exposed = false;
    public boolean closed = false;

    public HashMap<String, Integer> ecpmSnapshot;
    public double ecpm =0.0;
    public HashMap mentaLogMap;
    public HashMap bindParams,closeParams;

    public HashMap bannerParams;
    public HashMap adxParams;
    public HashMap bidParams;
    public HashMap fiveparams,sixparams;
    public HashMap feedParams, renderParams, extraParams;

    /**
     * Set by the first video-complete event only; later completions are ignored.
     */
    public boolean videoCompleted = false;

    /**
     * Loads the template banner. Success and failure feed the bidding judge or the fallback chain,
     * depending on the strategy type.
     */
    @Override
    public void loadMenta(AdConfigResult.Binding binding,final AdConfigResult adConfigResult,final Context context, final AdAllConfig config) {

        // Base report fields come from hashMapLog plus the upstream identifiers. Each event
        // overwrites "comportment" before posting.
        mentaLogMap = new HashMap();
        mentaLogMap.putAll(hashMapLog);
        mentaLogMap.put("upstreamCode",ParameterUtils.getUpstreamCode(adConfigResult,Platform.Menta));
        mentaLogMap.put("upstreamAdCode",binding.getKey());
        mentaLogMap.put("upstreamType",Platform.Menta);

        VlionAdManager.getInstance().loadBannerAd(context, config, new callback.BannerAdCallback() {

            @Override
            public void onAdClick() {
                if (getListener(BannerAdManager.this) != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getListener(BannerAdManager.this).onAdClick();
                        }
                    });
                }
                mentaLogMap.put("comportment", AdConfigLoader.MODE_THIRD);
                // The report goes out from a copy, so "evalue" stays out of the shared
                // mentaLogMap.
                HashMap params = new HashMap();
                params.putAll(mentaLogMap);
                params.put("evalue",getBidPrice2(BannerAdManager.this));
                AdConfigLoader.postInitReport(params, context);
                if (Platform.isDebug) Log.e(TAG, "menta   onAdClick");
            }

            @Override
            public void onAdExposure() {
                // The SDK may report exposure more than once; only the first one is reported and
                // forwarded.
                if (!exposed) {
                    exposed = true;

                    mentaLogMap.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap params = new HashMap();
                    params.putAll(mentaLogMap);
                    params.put("evalue",getBidPrice2(BannerAdManager.this));
                    AdConfigLoader.postInitReport(params, context);
                    if (Platform.isDebug) Log.e(TAG, "menta   onAdExposure");

                    if (getListener(BannerAdManager.this) != null) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getListener(BannerAdManager.this).onADExposed();
                            }
                        });
                    }
                }
            }


            @Override
            public void onLoadSuccess(double biddingEcpm) {
                setEcpmDouble(BannerAdManager.this,biddingEcpm);
                mentaLogMap.put("comportment", AdConfigLoader.MODE_FOURTH);
                HashMap params = new HashMap();
                params.putAll(mentaLogMap);
                params.put("evalue",getBidPrice2(BannerAdManager.this));
                AdConfigLoader.postInitReport(params, context);
                if (Platform.isDebug) Log.e(TAG, "menta   onLoadSuccess"+getBidPrice2(BannerAdManager.this));

                // Under bidding, Menta is added to the success set once, and judgeBindAfterSuccess
                // decides the winner. Otherwise Menta becomes the bind result directly.
                if (getSuccessStrategyType(BannerAdManager.this).equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadSucess.contains(Platform.Menta)) {
                        bindhaveLoadSucess.add(Platform.Menta);
                    }
                    judgeBindAfterSuccess(BannerAdManager.this,0, config, context);
                } else {
                    setPlatformBindResult(BannerAdManager.this,Platform.Menta);
                    // Only a main slot whose Mfg is "1" copies the bid price into the ecpm string.
                    if(getMainSlot(BannerAdManager.this).getMfg().equals("1")){
                        setEcpmString(BannerAdManager.this,String.valueOf(getBidPrice2(BannerAdManager.this)));
                        Log.e("ecpm",getEcpm4(BannerAdManager.this));
                    }
                    // Exceptions from the win notice are swallowed, so they cannot stop the
                    // success path.
                    try {
                        VlionAdManager.getInstance().getBannerAd().notifyWinPrice(0, VlionBidderSource.OtherReason);
                    }catch (Exception e){

                    }
                }
            }

            @Override
            public void onAdShowFailure(VlionAdError vlionAdError) {

                // With no listener, nothing is forwarded and the debug log is skipped too.
                if (getListener(BannerAdManager.this) != null) {
                    try{
                        // A code that does not parse as a number lands in the catch and is
                        // forwarded as Platform.errorShowError with the same description.
                        int code = Integer.parseInt(vlionAdError.getCode());
                        if (getListener(BannerAdManager.this) != null) {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    getListener(BannerAdManager.this).onError(code, vlionAdError.getDesc());
                                }
                            });
                        }
                    }catch (Exception e){
                        if (getListener(BannerAdManager.this) != null) {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    getListener(BannerAdManager.this).onError(Platform.errorShowError, vlionAdError.getDesc());
                                }
                            });
                        }
                    }


                    if (Platform.isDebug)Log.e(TAG, "Menta   onAdShowFailure  "+ vlionAdError.getCode()+"   "+vlionAdError.getDesc());
                }
            }

            @Override
            public void onSplashAdLoadFail(VlionAdError vlionAdError) {
                // errorCode and errorMsg are written into the shared map, so every later report
                // built from mentaLogMap carries them.
                mentaLogMap.put("comportment", AdConfigLoader.MODE_FIFTH);
                mentaLogMap.put("errorCode", vlionAdError.getCode());
                mentaLogMap.put("errorMsg", vlionAdError.getDesc());
                AdConfigLoader.postInitReport(mentaLogMap, context);

                if (getFailStrategyType(BannerAdManager.this).equals(Platform.strategyTypeBidding)) {
                    // This failure and onAdRenderFailure share bindhaveLoadError. Whichever comes
                    // first triggers the bidding judge, and the second one only reports.
                    if (!bindhaveLoadError.contains(Platform.Menta)) {
                        bindhaveLoadError.add(Platform.Menta);
                        judgeBindLoadError(BannerAdManager.this,0, config, context);
                    }

                } else {
                    // Outside bidding, a failure moves on to fallback slot A.
                    loadNormalSlotA(BannerAdManager.this,getFallbackSlotA(BannerAdManager.this), adConfigResult, context, config);


                }
                if (Platform.isDebug) Log.e(TAG, "Menta   onSplashAdLoadFail  "+vlionAdError.getCode()+"   ");
            }

            @Override
            public void onAdRenderFailure(VlionAdError vlionAdError) {

                mentaLogMap.put("comportment", AdConfigLoader.MODE_FIFTH);
                mentaLogMap.put("errorCode", vlionAdError.getCode());
                mentaLogMap.put("errorMsg", vlionAdError.getDesc());
                AdConfigLoader.postInitReport(mentaLogMap, context);

                // Unlike load failure, this branches on getStrategyType and falls back to slot B.
                if (getStrategyType(BannerAdManager.this).equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadError.contains(Platform.Menta)) {
                        bindhaveLoadError.add(Platform.Menta);
                        judgeBindRetry(BannerAdManager.this,0, config, context);
                    }

                }else {
                    loadNormalSlotB(BannerAdManager.this,getFallbackSlotB(BannerAdManager.this), adConfigResult, context, config);


                }

                if (Platform.isDebug) Log.e(TAG, "Menta   onAdRenderFailure  "+ vlionAdError.getCode()+"   "+vlionAdError.getDesc());
            }

            @Override
            public void onAdLoaded() {
                if (getListener(BannerAdManager.this) != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getListener(BannerAdManager.this).onAdLoaded();
                        }
                    });
                }
            }

            @Override
            public void outError(final int i, final String s) {

                if (getListener(BannerAdManager.this) != null) {
                    // If posting to the UI thread throws, the same message is posted again with
                    // Platform.errorShowError as the code.
                    try {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getListener(BannerAdManager.this).onError(i, s);
                            }
                        });
                    }catch (Exception e){
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getListener(BannerAdManager.this).onError(Platform.errorShowError, s);
                            }
                        });
                    }

                }
            }

            // Reported without evalue, because no price exists yet at request time.
            @Override
            public void onRequest() {
                if (Platform.isDebug) Log.e(TAG, "menta   onRequest");

                mentaLogMap.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(mentaLogMap, context);
            }

            @Override
            public void onAdClose() {

                if (Platform.isDebug) Log.e(TAG, "menta   onAdClose");
                // The close report and listener call run once even if close fires again. The catch
                // drops only the report.
                if(!closed){
                    closed = true;
                    if (getListener(BannerAdManager.this) != null) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getListener(BannerAdManager.this).onAdClose();
                            }
                        });
                    }

                    try{
                        mentaLogMap.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap params = new HashMap();
                        params.putAll(mentaLogMap);
                        params.put("evalue",getBidPrice2(BannerAdManager.this));
                        AdConfigLoader.postInitReport(params, context);

                    }catch (Exception eee){

                    }

                }
            }
        });
    }

    /**
     * Loads a native ad for self-rendering. Reports carry selfRender=1, and the price comes from
     * the native ad data.
     */
    @Override
    public void loadMentaOpenRender(AdConfigResult.Binding binding, AdConfigResult adConfigResult, final Context context, final AdAllConfig config) {

        bindParams = new HashMap();
        bindParams.putAll(hashMapLog);
        bindParams.put("upstreamCode",ParameterUtils.getUpstreamCode(adConfigResult,Platform.Menta));
        bindParams.put("upstreamAdCode",binding.getKey());
        bindParams.put("upstreamType",Platform.Menta);
        bindParams.put("selfRender",1);

        VlionAdManager.getInstance().loadNativeAd(Platform.adTypBanner, context, config, new callback.AdLoadCallback() {
            @Override
            public void onAdLoadSuccess(VlionNativeAdvert vlionNativeAdvert) {
                if (Platform.isDebug) Log.e(TAG, "menta    initFeedSplash  onAdLoadSuccess000");
                // The price is read from the SDK's current native advert. The report is skipped
                // when none is held, but the success is still recorded.
                if(VlionAdManager.getInstance().getNativeAdvert()!=null){
                    bindParams.put("comportment", AdConfigLoader.MODE_FOURTH);
                    HashMap params = new HashMap();
                    params.putAll(bindParams);
                    params.put("evalue",VlionAdManager.getInstance().getNativeAdvert().getVlionNativeAdData().getPrice());
                    AdConfigLoader.postInitReport(params, context);
                }

                // judgeBindOnClose runs only for the first success from Menta.
                if (!openRenderLoadSucess.contains(Platform.Menta)) {
                    openRenderLoadSucess.add(Platform.Menta);
                    Log.e(TAG, "menta    initFeedSplash  onAdLoadSuccess11111111");
                    judgeBindOnClose(BannerAdManager.this,0, config, context);
                }
            }

            @Override
            public void onLoadFail(String errorCode, final String errorStr) {
                if (Platform.isDebug) Log.e(TAG, "onLoadFail          "+errorCode+"    "+errorStr);
                bindParams.put("comportment", AdConfigLoader.MODE_FIFTH);
                bindParams.put("errorCode", errorCode);
                bindParams.put("errorMsg", errorStr);
                AdConfigLoader.postInitReport(bindParams, context);
                // A load failure feeds the decision only while the bind result is "0". Otherwise
                // it is just reported.
                if(TextUtils.equals(getPlatformBindResult(BannerAdManager.this),"0")){
                    // This set is shared with onVideoAdComplete, so only the first of the two
                    // triggers a judge call.
                    if (!openRenderhaveLoadError.contains(Platform.Menta)) {
                        openRenderhaveLoadError.add(Platform.Menta);
                        judgeBindOnClick(BannerAdManager.this,0, config, context);
                    }
                }
            }

            @Override
            public void onRequest() {
                if (Platform.isDebug) Log.e(TAG, "menta    initFeedSplash  onRequest");
                bindParams.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(bindParams, context);
            }

            // Show failures are only forwarded and are never reported.
            @Override
            public void onAdShowFailure(final int i, final String s) {

                if (Platform.isDebug) Log.e(TAG, "menta   onAdShowFailure  " + i+"  "+s);


                if (getListener(BannerAdManager.this) != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getListener(BannerAdManager.this).onError(i, s);
                        }
                    });
                }
            }

            @Override
            public void onClick() {
                if (Platform.isDebug) Log.e(TAG, "menta   onClick");
                bindParams.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap params = new HashMap();
                params.putAll(bindParams);
                params.put("evalue",VlionAdManager.getInstance().getNativeAdvert().getVlionNativeAdData().getPrice());
                AdConfigLoader.postInitReport(params, context);
                if (getListener(BannerAdManager.this) != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getListener(BannerAdManager.this).onAdClick();
                        }
                    });
                }
            }

            @Override
            public void onExposure() {
                if (Platform.isDebug) Log.e(TAG, "menta   onAdExposure");
                if (!exposed) {
                    exposed = true;
                    bindParams.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap params = new HashMap();
                    params.putAll(bindParams);
                    params.put("evalue",VlionAdManager.getInstance().getNativeAdvert().getVlionNativeAdData().getPrice());
                    AdConfigLoader.postInitReport(params, context);

                    if (getListener(BannerAdManager.this) != null) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getListener(BannerAdManager.this).onADExposed();
                            }
                        });
                    }
                }
            }

            @Override
            public void onVideoAdComplete() {
                if (Platform.isDebug) Log.e(TAG, "onVideoAdComplete          ");
                if (!videoCompleted) {
                    videoCompleted = true;
                    bindParams.put("comportment", AdConfigLoader.MODE_SIXTH);
                    // Unlike other events, evalue is written into bindParams itself, so later
                    // reports from bindParams carry this price.
                    bindParams.put("evalue",VlionAdManager.getInstance().getNativeAdvert().getVlionNativeAdData().getPrice());
                    AdConfigLoader.postInitReport(bindParams, context);
                    // As in onLoadFail, the judge runs only while the complete-bind result is "0"
                    // and Menta has not yet been marked.
                    if(TextUtils.equals(getPlatformBindResultComplete(BannerAdManager.this),"0")){
                        if (!openRenderhaveLoadError.contains(Platform.Menta)) {
                            openRenderhaveLoadError.add(Platform.Menta);
                            judgeBindOnRequest(BannerAdManager.this,0, config, context);
                        }
                    }
                }
            }

            @Override
            public void onClose() {
                if (Platform.isDebug)   Log.e(TAG, "onClose      ");
                // Shares the closed flag with the template path. The listener is notified before
                // the report, so if the price lookup inside the try throws, only the report is
                // lost.
                if(!closed){
                    closed = true;
                    if (getListener(BannerAdManager.this) != null) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getListener(BannerAdManager.this).onAdClose();
                            }
                        });
                    }

                    try{
                        bindParams.put("comportment", AdConfigLoader.MODE_THIRTEENTH);

                        HashMap params = new HashMap();
                        params.putAll(bindParams);
                        params.put("evalue",VlionAdManager.getInstance().getNativeAdvert().getVlionNativeAdData().getPrice());

                        AdConfigLoader.postInitReport(params, context);

                    }catch (Exception eee){

                    }

                }
            }
        });
    }

}
