/*
 * Runs one reward-video request across several ad-network managers and funnels their callbacks
 * into a single OutRewardListenter. loadReward checks the config and SDK setup, then hands off to
 * the inherited strategyExecution; the per-network load methods register listeners that post stage
 * reports through AdConfigLoader. In bidding mode, load outcomes feed judgeBind. judgeBindResult()
 * takes the top recorded price and sends each network a win or loss notice, and the price
 * overloads later apply an outside winning price. PlayReward shows whatever PlatformBindResult
 * names, and the shared adShown, adClosed and playEnded flags limit most show, close and
 * completion events to one per load.
 */
package com.mirerex.ad.reward;

import adgain.AdGainManager;
import adgain.AdGainRewardListener;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import ad.callback.RewardVideoAdListener2;
import callback.LiteRewardListener;
import callback.MaiMaiRewardListener;
import callback.MentaRewardListener;
import callback.OctopusRewardListener;
import callback.SigmobRewardListener;

import ads.AdLoaderManager;
import ad.manager.AdManager;
import ad.octopus.OctopusAdManager;
import app.ad.report.AdConfigLoader;
import sigmob.SigmobInitManager;
import ad.vlion.VlionAdManager;
import ad.wangmai.WangmaiAdManager;

import cn.vlion.ad.inland.base.adapter.VlionBidderSource;
import cn.vlion.ad.inland.base.adapter.VlionLossReason;
import cn.vlion.ad.inland.core.config.VlionAdError;

import com.adgain.sdk.api.AdError;
import com.mirerex.ad.adManager.BaseAdManager;
import com.mirerex.ad.adManager.StrategyCallback;
import com.mirerex.ad.bean.AdConfigResult;
import com.mirerex.ad.kuaisho.KuaiShoInitManager;
import com.mirerex.ad.outlistenter.OutRewardListenter;
import com.mirerex.ad.sdkmanager.SdkInitManager;
import com.mirerex.ad.utils.AdAllConfig;
import com.mirerex.ad.utils.MathUtils;
import com.mirerex.ad.utils.ParameterUtils;
import com.mirerex.ad.utils.Platform;
import com.mirerex.ad.utils.StringToDecimalConverter;
import com.mirerex.ad.utils.ThreadUtils;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import com.ltmb.ltsdk.core.load.rewardvideo.LTRewardVideoAd;
import com.meishu.sdk.core.ad.reward.RewardVideoAd;
import com.octopus.ad.RewardItem;
import com.sigmob.windad.WindAdBiddingLossReason;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardVideo.WindRewardInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Extends BaseAdManager, whose inherited fields (slotObj, strategyIndex, PlatformBindResult,
 * PlatformBindResultLocal, bindhaveLoadSucess, bindhaveLoadError, bindFaileList, ecpm, hashMapLog,
 * isGrmolCSJ) carry the per-request state these methods read and write. This class supplies the
 * reward-specific load, judge and show steps that work on that state.
 */
public class RewardAdManager extends BaseAdManager {

    // 初始化参数配置
    public static String logTag = "RewardAdManager";
    /**
     * Lazily created by getInstance and static, so all callers share one manager and therefore one
     * listener, one set of one-shot flags and one set of report maps; the state describes one
     * reward request at a time.
     */
    public static RewardAdManager instance;
    /**
     * Static and overwritten by every loadReward that receives a non-null unit id; it stays ""
     * until the first valid load, and a load rejected for a missing parameter leaves the previous
     * value in place.
     */
    public static String adUnitId = "";
    /**
     * Holds the context given to the first getInstance call; loadReward, the load methods and
     * PlayReward take their own context parameter, which shadows this field inside them.
     */
    public Context context;
    /**
     * The single receiver of every forwarded event; each call site checks it for null, so events
     * are dropped while no listener is set or after destroyAd has cleared it.
     */
    public OutRewardListenter outListener;
    /**
     * Price handed to the Menta onAdLoadSuccess callback; it becomes evalue in later Menta
     * reports, is cast to int by recordMentaEcpm (152.8 becomes 152) and is turned into ecpm with
     * String.valueOf; loadReward does not reset it.
     */
    public double rewardPrice = 0.0;
    /**
     * Set by the first show or exposure callback of whichever network plays, and reset only by
     * loadReward; later show callbacks skip both the listener call and the MODE_FIRST report, and
     * both price overloads of judgeBindResult return early while it is true.
     */
    public boolean adShown = false;
    /**
     * Close guard shared by all networks: the first close callback forwards onRewardVideoAdClosed
     * and posts MODE_THIRTEENTH, and later ones are ignored until loadReward resets it. The Lite
     * listener does not consult it.
     */
    public boolean adClosed = false;
    /**
     * Completion guard: gates onRewardVideoAdComplete and the MODE_SIXTH report for most networks;
     * Menta's onVideoCompleted does not check it, and AdGain sets it without forwarding
     * completion.
     */
    public boolean playEnded = false;

    // 各平台出价
    public HashMap<String, Integer> platformedcpmmap;
    // 各平台出价的副本
    public HashMap<String, Integer> platformEcpmloge;

    // 各平台日志参数
    public HashMap tencentReportMap;
    /**
     * Each network's report map is rebuilt by its load method from hashMapLog plus upstreamCode,
     * upstreamAdCode and upstreamType; callbacks overwrite comportment in place, so the map always
     * holds the latest stage written for that network.
     */
    public HashMap csjReportMap;
    public HashMap kuaishoReportMap;
    public HashMap sigmobReportMap;
    public HashMap octopusReportMap;
    public HashMap meiShuReportMap;
    /**
     * Besides comportment, onRewardAdLoadError writes errorCode and errorMsg into this map
     * directly, so every later AdGain report built from it carries those two fields too.
     */
    public HashMap adGainReportMap;
    public HashMap maiMaiReportMap;
    public HashMap baiduReportMap;
    /**
     * Unlike the other maps, this one also receives evalue directly in onAdReward, so reports that
     * post it afterwards without a copy include the Menta price.
     */
    public HashMap mentaReportMap;
    public HashMap liteReportMap;

    // 获取单例
    public static synchronized RewardAdManager getInstance(Context application) {
        // The synchronized method locks on the class, so two threads calling at once cannot create
        // two managers; the context of the first caller is kept and arguments from later calls are
        // ignored.
        if (instance == null) {
            instance = new RewardAdManager(application);
        }
        return instance;
    }

    /**
     * Stores the context exactly as given; because the constructor is public, a caller can also
     * build a manager outside the singleton, and that instance has its own flags and listener.
     */
    public RewardAdManager(Context application) {
        this.context = application;
    }

    /**
     * Replaces any earlier listener. Set it before loadReward, because load errors and all later
     * callbacks go to whatever listener the field holds at the moment they fire.
     */
    public void setOutRewardListenter(OutRewardListenter outListener) {
        this.outListener = outListener;
    }

    /**
     * Returns adShown, which stays true from the first show callback until the next loadReward,
     * even after the ad has been closed.
     */
    public boolean isAdShow() {
        return adShown;
    }

    // 加载广告参数配置
    public void loadReward(Context context, AdAllConfig ad) {
        // 初始化
        adShown = false;
        // These resets, together with adShown just above, clear the one-shot guards left by the
        // previous ad; without them the show, close and completion callbacks of the new ad would
        // be suppressed. isGrmolCSJ goes back to false so that the next internal auction reports
        // its losers with MODE_EIGHTH.
        adClosed = false;
        playEnded = false;
        isGrmolCSJ = false;
        // A null config or null unit id ends the call with MissingParameter before any SDK is
        // touched; an empty string id still passes this check.
        if (ad != null && ad.getAdUnitId() != null) {
            adUnitId = ad.getAdUnitId();
        } else {
            if (outListener != null) {
                outListener.onError(Platform.MissingParameter, Platform.MissingParameterTip);
            }
            return;
        }
        // An empty SdkInitManager.initSDK ends the call with notInitSDKCode; only the size is
        // checked here, not which networks the collection holds.
        if (SdkInitManager.initSDK.size() == 0) {
            if (outListener != null) {
                outListener.onError(Platform.notInitSDKCode, Platform.notInitSDK);
            }
            return;
        }

        // 日志
        hashMapLog.put("platformAdCode", ad.getAdUnitId());
        // hashMapLog is seeded with the unit id and adType 2 before the strategy starts, because
        // every load method copies hashMapLog into its own report map and would otherwise miss
        // these fields.
        hashMapLog.put("adType", 2);

        // 广告请求
        strategyExecution(context, ad, new StrategyCallback() {
            @Override
            public void onError(int code, String msg) {
                if (outListener != null) {
                    outListener.onError(code, msg);
                }
            }
        });
    }

    // 出价竞价判断
    @Override
    public void judgeBindResult(double price) {
        // Applies an outside winning price after the internal auction. Once an ad has been shown
        // nothing changes; otherwise the price becomes localPrice and localSoucePrice, winType
        // becomes CSJCodeString, and the network that won internally is told it lost to that
        // price.
        if (adShown) {
            return;
        }
        localPrice = price;
        localSoucePrice = price;
        winType = Platform.CSJCodeString;
        // A null slotObj or binding list throws before PlatformBindResult is touched; the empty
        // catch swallows it, leaving only localPrice, localSoucePrice and winType updated.
        try {
            // The block runs only when an internal winner is on record; isGrmolCSJ is set first so
            // that the judge methods below report the loss as MODE_NINTH with localSoucePrice and
            // winType.
            if (PlatformBindResult != "0") {
                isGrmolCSJ = true;
                // bindingStrategys lists every configured binding type; with open render "1", the
                // self-render bids are added with Platform.Render appended, so the render branches
                // below find their tags in the list.
                List<String> bindingStrategys = slotObj.getBinding().stream().map(AdConfigResult.Binding::getType).collect(Collectors.toList());
                if (TextUtils.equals(slotObj.getOpenRender(), "1")) {
                    //自渲染
                    bindingStrategys.addAll(slotObj.getSelfRenderBidObj().stream().map(RewardAdManager::getRenderType).collect(Collectors.toList()));
                }
                // oneparm holds a single entry: the outside price truncated to int (350.7 becomes
                // 350), keyed by the new winner tag. The judge methods read the winner's price as
                // oneparm.get(PlatformBindResult), and the empty second map leaves them no
                // runner-up.
                HashMap<String, Integer> oneparm = new HashMap<>();

                // Each branch rewrites PlatformBindResult to CSJCodeString and then calls only the
                // former winner's judge method, which takes its loss branch. Example: Octopus won
                // internally and the price is 500. oneparm is {CSJCodeString: 500}, and it has no
                // Octopus entry, so no sendLossNotice goes out. If Octopus had loaded, a
                // MODE_NINTH report carries 500.0 and adnWinCode CSJCodeString.
                if (PlatformBindResult == Platform.OctopusCodeStrng) {
                    PlatformBindResult =Platform.CSJCodeString;
                    oneparm.put(PlatformBindResult, (int) localPrice);
                    judgeBindResultOctopus(bindingStrategys, oneparm, new HashMap<>());
                } else if (PlatformBindResult == Platform.MeiShuString) {
                    PlatformBindResult =Platform.CSJCodeString;
                    oneparm.put(PlatformBindResult, (int) localPrice);
                    judgeBindResultMeiShu(bindingStrategys, oneparm, new HashMap<>());
                } else if (PlatformBindResult == Platform.AdGain) {
                    PlatformBindResult =Platform.CSJCodeString;
                    oneparm.put(PlatformBindResult, (int) localPrice);
                    judgeBindResultAdGin(bindingStrategys, oneparm, new HashMap<>());
                } else if (PlatformBindResult == Platform.MaiMai) {
                    PlatformBindResult =Platform.CSJCodeString;
                    oneparm.put(PlatformBindResult, (int) localPrice);
                    judgeBindResultMaiMai(bindingStrategys, oneparm, new HashMap<>());
                } else if (PlatformBindResult == Platform.TencentString) {
                    PlatformBindResult =Platform.CSJCodeString;
                    oneparm.put(PlatformBindResult, (int) localPrice);
                } else if (PlatformBindResult == Platform.SigmobString) {
                    PlatformBindResult =Platform.CSJCodeString;
                    oneparm.put(PlatformBindResult, (int) localPrice);
                    judgeBindResultSigmob(bindingStrategys, oneparm, new HashMap<>());
                } else if (PlatformBindResult == Platform.KuaiShoString) {
                    PlatformBindResult =Platform.CSJCodeString;
                    oneparm.put(PlatformBindResult, (int) localPrice);
                    judgeBindResultKuaisho(bindingStrategys, oneparm, new HashMap<>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.TencentString + Platform.Render)) {
                    PlatformBindResult =Platform.CSJCodeString;
                    oneparm.put(PlatformBindResult, (int) localPrice);
                } else if (TextUtils.equals(PlatformBindResult, Platform.KuaiShoString + Platform.Render)) {
                    PlatformBindResult =Platform.CSJCodeString;
                    oneparm.put(PlatformBindResult, (int) localPrice);
                    judgeBindResultKuaishoRender(bindingStrategys, oneparm, new HashMap<>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.AdGain + Platform.Render)) {
                    PlatformBindResult =Platform.CSJCodeString;
                    oneparm.put(PlatformBindResult, (int) localPrice);
                    judgeBindResultAdGinRender(bindingStrategys, oneparm, new HashMap<>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.MaiMai + Platform.Render)) {
                    PlatformBindResult =Platform.CSJCodeString;
                    oneparm.put(PlatformBindResult, (int) localPrice);
                    judgeBindResultMaiMaiRender(bindingStrategys, oneparm, new HashMap<>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.MeiShuString + Platform.Render)) {
                    PlatformBindResult =Platform.CSJCodeString;
                    oneparm.put(PlatformBindResult, (int) localPrice);
                    judgeBindResultMeiShuRender(bindingStrategys, oneparm, new HashMap<>());
                } else if (PlatformBindResult == Platform.Menta) {
                    PlatformBindResult =Platform.CSJCodeString;
                    oneparm.put(PlatformBindResult, (int) localPrice);
                    judgeBindResultMenta(bindingStrategys, oneparm, new HashMap<>());
                }

            }
        } catch (Exception e) {
        }
    }

    /**
     * Same flow as judgeBindResult(double), but the outside winner is named by dsp. winType, the
     * new PlatformBindResult and oneparm's only key all become dsp, so the loser's MODE_NINTH
     * report carries dsp as adnWinCode. For example, a price of 220.9 with dsp D gives oneparm {D:
     * 220}.
     */
    @Override
    public void judgeBindResult(double price, String dsp) {
        if (adShown) {
            return;
        }
        localPrice = price;
        localSoucePrice = price;
        winType = dsp;
        try {
            if (PlatformBindResult != "0") {
                isGrmolCSJ = true;
                // getBindingType and getSelfRenderType yield the same strings as getType and
                // getRenderType in the other overload, so both overloads build identical strategy
                // lists.
                List<String> bindingStrategys = slotObj.getBinding().stream().map(RewardAdManager::getBindingType).collect(Collectors.toList());
                HashMap<String, Integer> oneparm = new HashMap<>();
                if (TextUtils.equals(slotObj.getOpenRender(), "1")) {
                    //自渲染
                    bindingStrategys.addAll(slotObj.getSelfRenderBidObj().stream().map(RewardAdManager::getSelfRenderType).collect(Collectors.toList()));
                }
                // Every branch first rewrites PlatformBindResult to dsp, so inside the called
                // judge method the former winner no longer equals PlatformBindResult and takes its
                // loss branch.
                if (TextUtils.equals(PlatformBindResult, Platform.OctopusCodeStrng)) {
                    PlatformBindResult = dsp;
                    oneparm.put(dsp, (int) localPrice);
                    judgeBindResultOctopus(bindingStrategys, oneparm, new HashMap<>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.MeiShuString)) {
                    PlatformBindResult = dsp;
                    oneparm.put(dsp, (int) localPrice);
                    judgeBindResultMeiShu(bindingStrategys, oneparm, new HashMap<>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.AdGain)) {
                    PlatformBindResult = dsp;
                    oneparm.put(dsp, (int) localPrice);
                    judgeBindResultAdGin(bindingStrategys, oneparm, new HashMap<>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.MaiMai)) {
                    PlatformBindResult = dsp;
                    oneparm.put(dsp, (int) localPrice);
                    judgeBindResultMaiMai(bindingStrategys, oneparm, new HashMap<>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.TencentString)) {
                    PlatformBindResult = dsp;
                    oneparm.put(dsp, (int) localPrice);
                } else if (TextUtils.equals(PlatformBindResult, Platform.KuaiShoString)) {
                    PlatformBindResult = dsp;
                    oneparm.put(dsp, (int) localPrice);
                    judgeBindResultKuaisho(bindingStrategys, oneparm, new HashMap<>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.SigmobString)) {
                    PlatformBindResult = dsp;
                    oneparm.put(dsp, (int) localPrice);
                    judgeBindResultSigmob(bindingStrategys, oneparm, new HashMap<>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.TencentString + Platform.Render)) {
                    PlatformBindResult = dsp;
                    oneparm.put(dsp, (int) localPrice);
                } else if (TextUtils.equals(PlatformBindResult, Platform.KuaiShoString + Platform.Render)) {
                    PlatformBindResult = dsp;
                    oneparm.put(dsp, (int) localPrice);
                    judgeBindResultKuaishoRender(bindingStrategys, oneparm, new HashMap<>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.AdGain + Platform.Render)) {
                    PlatformBindResult = dsp;
                    oneparm.put(dsp, (int) localPrice);
                    judgeBindResultAdGinRender(bindingStrategys, oneparm, new HashMap<>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.MaiMai + Platform.Render)) {
                    PlatformBindResult = dsp;
                    oneparm.put(dsp, (int) localPrice);
                    judgeBindResultMaiMaiRender(bindingStrategys, oneparm, new HashMap<>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.MeiShuString + Platform.Render)) {
                    PlatformBindResult = dsp;
                    oneparm.put(dsp, (int) localPrice);
                    judgeBindResultMeiShuRender(bindingStrategys, oneparm, new HashMap<>());
                } else if (PlatformBindResult == Platform.Menta) {
                    PlatformBindResult = dsp;
                    oneparm.put(dsp, (int) localPrice);
                    judgeBindResultMenta(bindingStrategys, oneparm, new HashMap<>());
                }
            }

        } catch (Exception e) {
        }
    }


    // 广告播放(全量广告都在这里播放)
    public void PlayReward(Context context, AdAllConfig ad) {
        // configLocal is inherited; when it is set, its volume setting is copied onto ad before
        // showing, so ad must be non-null on that path.
        if (configLocal != null) {
            ad.setVolume(configLocal.isVolume());
        }

        // 播放广告
        if (PlatformBindResult == Platform.TencentString) {
        } else if (PlatformBindResult == Platform.KuaiShoString) {
            // Dispatch goes by PlatformBindResult, set either by a non-bidding load success or by
            // an auction. The Tencent, CSJ and Baidu branches are empty, so for those tags nothing
            // is shown and no error is sent.
            KuaiShoInitManager.getInstance().showRewardVideo(context, ad);
        } else if (PlatformBindResult == Platform.Lite) {
            AdLoaderManager.getInstance().showRewardVideo(context, ad);
        }
        else if (PlatformBindResult == Platform.CSJCodeString) {

        } else if (PlatformBindResult == Platform.SigmobString) {
            SigmobInitManager.getInstance().showRewardVideo(context, ad);
        } else if (PlatformBindResult == Platform.OctopusCodeStrng) {
            OctopusAdManager.getInstance().showRewardVideo(context, ad);
        } else if (PlatformBindResult == Platform.MeiShuString) {
            AdManager.getInstance().showRewardVideoAd(context,ad);
        } else if (PlatformBindResult == Platform.AdGain) {
            AdGainManager.getInstance().showRewardVideo(context, ad);
        } else if (PlatformBindResult == Platform.BaiduString) {
        } else if (PlatformBindResult == Platform.MaiMai) {
            WangmaiAdManager.getInstance().showRewardVideo(context, ad);
        } else if (PlatformBindResult == Platform.Menta) {
            VlionAdManager.getInstance().showRewardAd(context, ad);
        } else {
            // Any tag without a branch, such as "0" or null, ends in adNotloaded so the caller
            // learns that nothing can be shown.
            if (outListener != null) {
                outListener.onError(Platform.adNotloaded, Platform.adNotloadedTip);
            }
        }
    }

    // 释放广告
    public void destroyAd() {
        // Clears outListener first so callbacks arriving during or after teardown are dropped,
        // then destroys five managers in order; the single catch means an exception from one
        // manager skips every destroy after it.
        try {
            if (outListener != null) {
                outListener = null;
            }
            KuaiShoInitManager.getInstance().destroy();
            OctopusAdManager.getInstance().destroy();
            AdManager.getInstance().destroy();
            AdGainManager.getInstance().destroy();
            WangmaiAdManager.getInstance().destroy();
        } catch (Exception e) {
        }
    }

    /**
     * Loads an AdGain reward video for one binding: the report map is rebuilt from hashMapLog and
     * this binding's key, then each SDK callback becomes a report, a listener call or a bidding
     * step. In bidding mode outcomes go through bindhaveLoadSucess, bindhaveLoadError and
     * judgeBind; otherwise a cached ad makes AdGain the winner at once.
     */
    @Override
    public void loadAdGain(AdConfigResult.Binding binding, AdConfigResult ad, Context context, AdAllConfig config) {
        // AdGain日志：策略参数
        adGainReportMap = new HashMap<>();
        // putAll copies the shared request fields, so the upstream fields added below stay out of
        // hashMapLog and the next network starts from the same base.
        adGainReportMap.putAll(hashMapLog);
        // upstreamCode comes from ParameterUtils.getUpstreamCode for this network's tag, while
        // upstreamAdCode is the binding's key as configured.
        adGainReportMap.put("upstreamCode", ParameterUtils.getUpstreamCode(ad, Platform.AdGain));
        adGainReportMap.put("upstreamAdCode", binding.getKey());
        adGainReportMap.put("upstreamType", Platform.AdGain);

        // AdGain请求
        AdGainManager.getInstance().loadRewardVideo(context, config, new AdGainRewardListener() {
            // SDK-level errors only reach the outer listener; unlike onRewardAdLoadError, they
            // neither post a report nor advance the strategy.
            @Override
            public void onError(int errorCode, String errorMessage) {
                if (outListener != null) {
                    outListener.onError(errorCode, errorMessage);
                }
            }
            @Override
            public void onRequest() {
                // Posts the map itself with MODE_INIT_REPORT and no evalue, since no copy is made
                // for this stage.
                adGainReportMap.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(adGainReportMap, context);
                if (Platform.isDebug)
                    Log.e(logTag, "mapAdgain   onRequest");
            }
            @Override
            public void onRewardAdShow() {
                // adShown is shared across all networks, so only the first show callback of this
                // load fires onRewardVideoAdShown and the MODE_FIRST report.
                if (!adShown) {
                    adShown = true;
                    if (outListener != null) {
                        outListener.onRewardVideoAdShown();
                    }
                    // AdGain日志
                    adGainReportMap.put("comportment", AdConfigLoader.MODE_FIRST);
                    // The report is built in a copy so that evalue, read from the SDK's bid price
                    // through getStringEcpm, is added per event without being stored in
                    // adGainReportMap.
                    HashMap<String, Object> map = new HashMap<>();
                    map.putAll(adGainReportMap);
                    map.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getRewardVideoAd().getBidPrice()));
                    AdConfigLoader.postInitReport(map, context);
                    if (Platform.isDebug)
                        Log.e(logTag, "mapAdgain   onRewardAdShow");
                }
            }
            @Override
            public void onRewardAdShowError(AdError adError) {

            }

            @Override
            public void onRewardAdClosed() {
                if (Platform.isDebug) {
                    Log.e(logTag, "mapAdgain   onRewardAdClosed");
                }
                // The report has its own try, so an exception while reading the bid price or
                // posting drops only the report; the listener was told first.
                if (!adClosed) {
                    adClosed = true;
                    if (outListener != null) {
                        outListener.onRewardVideoAdClosed();
                    }
                    // AdGain日志
                    try {
                        adGainReportMap.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap<String, Object> map = new HashMap<>();
                        map.putAll(adGainReportMap);
                        map.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getRewardVideoAd().getBidPrice()));
                        AdConfigLoader.postInitReport(map, context);
                    } catch (Exception e) {
                    }
                }
            }
            @Override
            public void onRewardAdPlayEnd() {
                // Only the first completion per load posts MODE_SIXTH and sets playEnded; this
                // AdGain callback forwards no onRewardVideoAdComplete.
                if (!playEnded) {
                    adGainReportMap.put("comportment", AdConfigLoader.MODE_SIXTH);
                    HashMap<String, Object> map = new HashMap<>();
                    map.putAll(adGainReportMap);
                    map.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getRewardVideoAd().getBidPrice()));
                    AdConfigLoader.postInitReport(map, context);
                    if (Platform.isDebug)
                        Log.e(logTag, "mapAdgain   onRewardAdPlayEnd");
                    playEnded = true;
                }
            }
            @Override
            public void onRewardAdLoadError(AdError adError) {
                // errorCode and errorMsg are written into adGainReportMap itself, so later reports
                // from this map carry them too.
                adGainReportMap.put("comportment", AdConfigLoader.MODE_FIFTH);
                adGainReportMap.put("errorCode", adError.getErrorCode());
                adGainReportMap.put("errorMsg", adError.getMessage());
                AdConfigLoader.postInitReport(adGainReportMap, context);
                if (Platform.isDebug)
                    Log.e(logTag, "mapAdgain   onLoadFail" + adError.getErrorCode() + "  " + adError.getMessage());
                // In bidding mode AdGain is added to bindhaveLoadError once, but judgeBind(0, ...)
                // runs on every load error; outside bidding, Normal takes over with slotObj and
                // this network's config.
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadError.contains(Platform.AdGain) ) {
                        bindhaveLoadError.add(Platform.AdGain);
                    }
                    judgeBind(0, config, context);
                } else {
                    Normal(slotObj, ad, context, config);
                }
            }
            @Override
            public void onRewardAdLoadSuccess() {
            }
            // AdGain counts as loaded only at this cache callback; onRewardAdLoadSuccess above
            // does nothing.
            @Override
            public void onRewardAdLoadCached() {// 广告缓存回调
                adGainReportMap.put("comportment", AdConfigLoader.MODE_FOURTH);
                HashMap<String, Object> map = new HashMap<>();
                map.putAll(adGainReportMap);
                map.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getRewardVideoAd().getBidPrice()));
                AdConfigLoader.postInitReport(map, context);
                if (Platform.isDebug)
                    Log.e(logTag, "mapAdgain   onRewardAdLoadSuccess");

                // In bidding mode the first cache success records AdGain and calls judgeBind, and
                // a repeated callback is ignored. Outside bidding, AdGain becomes
                // PlatformBindResult at once so PlayReward can show it.
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    // 是竞价
                    if (!bindhaveLoadSucess.contains(Platform.AdGain)) {
                        bindhaveLoadSucess.add(Platform.AdGain);
                        judgeBind(0, config, context);
                    }
                } else {
                    PlatformBindResult = Platform.AdGain;
                    if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                        // ecpm is filled only when slotObj's mfg is "1"; extractDecimalFromString
                        // turns the SDK's bid price into the string kept in the inherited ecpm
                        // field.
                        ecpm = StringToDecimalConverter.extractDecimalFromString(AdGainManager.getInstance().getRewardVideoAd().getBidPrice());
                    }
                    if (outListener != null) {
                        outListener.onRewardVideoCached();
                    }
                }
            }

            // Skip and play-start callbacks produce neither a report nor a listener call for
            // AdGain.
            @Override
            public void onAdSkip() {
                // 播放跳过
            }

            @Override
            public void onRewardVerify() {
                // Every onRewardVerify forwards onRewarded and posts MODE_SEVENTH; no flag limits
                // repeats.
                if (outListener != null) {
                    outListener.onRewarded();
                }
                // AdGain日志
                adGainReportMap.put("comportment", AdConfigLoader.MODE_SEVENTH);
                HashMap<String, Object> map = new HashMap<>();
                map.putAll(adGainReportMap);
                map.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getRewardVideoAd().getBidPrice()));
                AdConfigLoader.postInitReport(map, context);
                if (Platform.isDebug)
                    Log.e(logTag, "mapAdgain   onReward");
            }

            @Override
            public void onRewardAdClick() {
                // 广告点击回调
                if (outListener != null) {
                    // Clicks are neither deduplicated nor tied to bidding; each one is forwarded
                    // and then reported as MODE_THIRD.
                    outListener.onRewardVideoAdClicked();
                }
                // AdGain日志
                adGainReportMap.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap<String, Object> map = new HashMap<>();
                map.putAll(adGainReportMap);
                map.put("evalue", ParameterUtils.getStringEcpm(AdGainManager.getInstance().getRewardVideoAd().getBidPrice()));
                AdConfigLoader.postInitReport(map, context);
                if (Platform.isDebug)
                    Log.e(logTag, "mapAdgain   onRewardAdClick");
            }

            @Override
            public void onRewardAdPlayStart() {
                // 播放开始
            }
        });
    }

    /**
     * Same pattern for the AdManager network with other callback names: onRewardVideoShown does
     * the load-success work for bidding, onAdExposure is the show event, onLoadFail is the failure
     * path, and onRewardVideoReady only tells the listener the ad loaded.
     */
    @Override
    public void loadMeiShu(AdConfigResult.Binding binding, AdConfigResult ad, Context context, AdAllConfig config) {
        // 美数日志：策略参数
        meiShuReportMap = new HashMap<>();
        meiShuReportMap.putAll(hashMapLog);
        meiShuReportMap.put("upstreamCode", ParameterUtils.getUpstreamCode(ad, Platform.MeiShuString));
        meiShuReportMap.put("upstreamAdCode", binding.getKey());
        meiShuReportMap.put("upstreamType", Platform.MeiShuString);

        // 美数请求
        AdManager.getInstance().loadRewardVideoAd(context, config, new RewardVideoAdListener2() {
            // Forwards the SDK's error code and message to the listener, with no report or
            // strategy step.
            @Override
            public void onRewardVideoError(RewardVideoAd rewardVideoAd, com.meishu.sdk.core.utils.AdError adError, int code) {
                if (outListener != null) {
                    outListener.onError(adError.getCode(), adError.getMessage());
                }
                if (Platform.isDebug)
                    Log.e(logTag, "美数   onAdFail" + adError.getCode() + "   " + adError.getMessage());
            }

            @Override
            public void onRequest() {
                // 美数日志
                meiShuReportMap.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(meiShuReportMap, context);
                if (Platform.isDebug)
                    Log.e(logTag, "美数   onRequest");
            }

            // Handled like an AdGain load error: MODE_FIFTH with errorCode and errorMsg stored in
            // the shared map, MeiShu recorded as failed once, judgeBind on every failure, and
            // Normal outside bidding.
            @Override
            public void onLoadFail(com.meishu.sdk.core.utils.AdError adError) {
                // 美数日志
                meiShuReportMap.put("comportment", AdConfigLoader.MODE_FIFTH);
                meiShuReportMap.put("errorCode", adError.getCode());
                meiShuReportMap.put("errorMsg", adError.getMessage());
                AdConfigLoader.postInitReport(meiShuReportMap, context);
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadError.contains(Platform.MeiShuString) ) {
                        bindhaveLoadError.add(Platform.MeiShuString);
                    }
                    judgeBind(0, config, context);
                } else {
                    Normal(slotObj, ad, context, config);
                }
                if (Platform.isDebug)
                    Log.e(logTag, "美数   onLoadFail" + adError.getCode() + "  " + adError.getMessage());
            }

            @Override
            public void onError(int code, String msg) {
                if (outListener != null) {
                    outListener.onError(code, msg);
                }
            }

            // Only forwards onRewardVideoAdLoaded; the bidding step and the PlatformBindResult
            // assignment wait for onRewardVideoShown.
            @Override
            public void onRewardVideoReady(RewardVideoAd rewardVideoAd) {
                if (outListener != null) {
                    outListener.onRewardVideoAdLoaded();
                }
                if (Platform.isDebug)
                    Log.e(logTag, "美数   onLoadSuccess");
            }

            @Override
            public void onVideoCompleted() {
                // MeiShu forwards onRewardVideoAdComplete before posting MODE_SIXTH; both happen
                // at most once per load through playEnded.
                if (!playEnded) {
                    if (outListener != null) {
                        outListener.onRewardVideoAdComplete();
                    }
                    // 美数日志
                    meiShuReportMap.put("comportment", AdConfigLoader.MODE_SIXTH);
                    HashMap<String, Object> map = new HashMap<>();
                    map.putAll(meiShuReportMap);
                    // evalue is derived by ParameterUtils.getMeiShuIRewardVideoAdECPM from the
                    // manager's current ad and formatted by getStringEcpm; the same derivation is
                    // used in every MeiShu report.
                    map.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuIRewardVideoAdECPM(AdManager.getInstance().getRewardVideoAd())));

                    AdConfigLoader.postInitReport(map, context);
                    if (Platform.isDebug)
                        Log.e(logTag, "美数   onVideoCompleted");
                    playEnded = true;
                }
            }

            // A playback error reaches the listener as errorLoad with its tip, with no report and
            // no strategy step.
            @Override
            public void onVideoError() {
                if (outListener != null) {
                    outListener.onError(Platform.errorLoad, Platform.errorLoadTip);
                }
            }

            @Override
            public void onSkippedVideo() {

            }

            // This callback, not onVideoLoaded, does the load-success work: it posts MODE_FOURTH
            // and, in bidding mode, records MeiShu and calls judgeBind once per round. Outside
            // bidding MeiShu becomes PlatformBindResult and the listener gets only
            // onRewardVideoCached.
            @Override
            public void onRewardVideoShown(RewardVideoAd rewardVideoAd) {
                // 美数日志
                meiShuReportMap.put("comportment", AdConfigLoader.MODE_FOURTH);
                HashMap<String, Object> map = new HashMap<>();
                map.putAll(meiShuReportMap);
                map.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuIRewardVideoAdECPM(AdManager.getInstance().getRewardVideoAd())));
                AdConfigLoader.postInitReport(map, context);
                if (Platform.isDebug)
                    Log.e(logTag, "美数   onRenderSuccess");
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadSucess.contains(Platform.MeiShuString)) {
                        bindhaveLoadSucess.add(Platform.MeiShuString);
                        judgeBind(0, config, context);
                    }
                } else {
                    PlatformBindResult = Platform.MeiShuString;
                    if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                        ecpm = StringToDecimalConverter.extractDecimalFromString(ParameterUtils.getMeiShuIRewardVideoAdECPM(AdManager.getInstance().getRewardVideoAd()));
                    }
                    if (outListener != null) {
                        outListener.onRewardVideoCached();
                    }
                }
            }

            // The close is forwarded at most once per load, and a failure while reading the price
            // or posting drops only the MODE_THIRTEENTH report.
            @Override
            public void onAdClosed() {
                // 美数日志
                if (Platform.isDebug)
                    Log.e(logTag, "美数   onAdClosed");
                if (!adClosed) {
                    adClosed = true;
                    if (outListener != null) {
                        outListener.onRewardVideoAdClosed();
                    }
                    try {
                        meiShuReportMap.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap<String, Object> map = new HashMap<>();
                        map.putAll(meiShuReportMap);
                        map.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuIRewardVideoAdECPM(AdManager.getInstance().getRewardVideoAd())));
                        AdConfigLoader.postInitReport(map, context);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onVideoLoaded() {

            }

            @Override
            public void onAdClicked() {// 广告点击回调
                if (outListener != null) {
                    outListener.onRewardVideoAdClicked();
                }
                // 美数日志
                meiShuReportMap.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap<String, Object> map = new HashMap<>();
                map.putAll(meiShuReportMap);
                map.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuIRewardVideoAdECPM(AdManager.getInstance().getRewardVideoAd())));
                AdConfigLoader.postInitReport(map, context);
                if (Platform.isDebug)
                    Log.e(logTag, "美数   onAdClicked");
            }

            // The exposure callback is MeiShu's show event: the first one sets adShown, forwards
            // onRewardVideoAdShown and posts MODE_FIRST.
            @Override
            public void onAdExposure() {// 广告曝光回调
                if (!adShown) {
                    adShown = true;
                    if (outListener != null) {
                        outListener.onRewardVideoAdShown();
                    }
                    // 美数日志
                    meiShuReportMap.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap<String, Object> map = new HashMap<>();
                    map.putAll(meiShuReportMap);
                    map.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuIRewardVideoAdECPM(AdManager.getInstance().getRewardVideoAd())));
                    AdConfigLoader.postInitReport(map, context);
                    if (Platform.isDebug)
                        Log.e(logTag, "美数   onAdExposure");
                }
            }

            // The report copy is named map2 because the callback parameter already takes the name
            // map; each call forwards onRewarded and posts MODE_SEVENTH.
            @Override
            public void onReward(Map<String, Object> map) {// 奖励回调
                if (outListener != null) {
                    outListener.onRewarded();
                }
                // 美数日志
                meiShuReportMap.put("comportment", AdConfigLoader.MODE_SEVENTH);
                HashMap<String, Object> map2 = new HashMap<>();
                map2.putAll(meiShuReportMap);
                map2.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getMeiShuIRewardVideoAdECPM(AdManager.getInstance().getRewardVideoAd())));
                AdConfigLoader.postInitReport(map2, context);
                if (Platform.isDebug)
                    Log.e(logTag, "美数   onReward");
            }
        });
    }

    /**
     * Kuaisho listener from the project's kuaisho package. onError is the load-failure path with
     * strategy handling, while onLoadError only forwards to the listener; onRewardVideoAdLoad is
     * the success path and onRewardVideoResult only signals onRewardVideoAdLoaded.
     */
    @Override
    public void loadKuaisho(AdConfigResult.Binding binding, AdConfigResult ad, Context context, AdAllConfig config) {
        // 快手日志：策略参数
        kuaishoReportMap = new HashMap<>();
        kuaishoReportMap.putAll(hashMapLog);
        kuaishoReportMap.put("upstreamCode", ParameterUtils.getUpstreamCode(ad, Platform.KuaiShoString));
        kuaishoReportMap.put("upstreamAdCode", binding.getKey());
        kuaishoReportMap.put("upstreamType", Platform.KuaiShoString);

        // 快手请求
        KuaiShoInitManager.getInstance().loadRewardVideoAd2(context, config, new com.mirerex.ad.kuaisho.RewardVideoAdListener2() {
            // Forwards the code and message only; the report and strategy step for failures live
            // in onError below.
            @Override
            public void onLoadError(int code, String msg) {
                if (outListener != null) {
                    outListener.onError(code, msg);
                }
            }

            // MODE_FIFTH is posted from the shared map with errorCode and errorMsg stored in it,
            // before the bidding or Normal step runs.
            @Override
            public void onError(int code, String msg) {
                // 快手日志
                kuaishoReportMap.put("comportment", AdConfigLoader.MODE_FIFTH);
                kuaishoReportMap.put("errorCode", code);
                kuaishoReportMap.put("errorMsg", msg);
                AdConfigLoader.postInitReport(kuaishoReportMap, context);
                // judgeBind sits inside the contains check, so in bidding mode it runs only for
                // the first Kuaisho error of the round.
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadError.contains(Platform.KuaiShoString)) {
                        bindhaveLoadError.add(Platform.KuaiShoString);
                        judgeBind(0, config, context);
                    }
                } else {
                    Normal(slotObj, ad, context, config);
                }
                if (Platform.isDebug)
                    Log.e(logTag, "快手   onError " + code + "  " + msg);
            }

            // The success path: evalue is the ad's getECPM formatted by getStringEcpm, posted as
            // MODE_FOURTH before any bidding step.
            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> adList) {
                // 快手日志
                kuaishoReportMap.put("comportment", AdConfigLoader.MODE_FOURTH);
                HashMap<String, Object> map = new HashMap<>();
                map.putAll(kuaishoReportMap);
                map.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getRewardVideoAd().getECPM()));
                AdConfigLoader.postInitReport(map, context);
                if (Platform.isDebug)
                    Log.e(logTag, "快手   onRewardVideoAdLoad ");
                // In bidding mode judgeBind is called only the first time Kuaisho joins
                // bindhaveLoadSucess; outside bidding Kuaisho becomes PlatformBindResult and the
                // listener is told the ad is cached.
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadSucess.contains(Platform.KuaiShoString)) {
                        bindhaveLoadSucess.add(Platform.KuaiShoString);
                        judgeBind(0, config, context);
                    }
                } else {
                    PlatformBindResult = Platform.KuaiShoString;
                    // ecpm is taken only when the manager holds an ad and slotObj's mfg is "1";
                    // otherwise ecpm keeps its earlier value.
                    if (KuaiShoInitManager.getInstance().getRewardVideoAd() != null && slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                        ecpm = StringToDecimalConverter.extractDecimalFromString(KuaiShoInitManager.getInstance().getRewardVideoAd().getECPM());
                    }
                    if (outListener != null) {
                        outListener.onRewardVideoCached();
                    }
                }
            }

            // Signals onRewardVideoAdLoaded only; PlatformBindResult and the bidding lists are not
            // touched here.
            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> adList) {
                if (outListener != null) {
                    outListener.onRewardVideoAdLoaded();
                }
                if (Platform.isDebug)
                    Log.e(logTag, "快手   onRewardVideoResult ");
            }

            @Override
            public void onVideoPlayStart() {
                // Kuaisho's show event is the play start; the MODE_FIRST report is posted before
                // onRewardVideoAdShown, the reverse of the AdGain order.
                if (!adShown) {
                    adShown = true;
                    // 快手日志
                    kuaishoReportMap.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap<String, Object> map = new HashMap<>();
                    map.putAll(kuaishoReportMap);
                    map.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getRewardVideoAd().getECPM()));
                    AdConfigLoader.postInitReport(map, context);
                    if (outListener != null) {
                        outListener.onRewardVideoAdShown();
                    }
                    if (Platform.isDebug)
                        Log.e(logTag, "快手   onVideoPlayStart ");
                }
            }

            @Override
            public void onVideoPlayEnd() {
                // The first play end per load posts MODE_SIXTH, forwards onRewardVideoAdComplete
                // and sets playEnded.
                if (!playEnded) {
                    // 快手日志
                    kuaishoReportMap.put("comportment", AdConfigLoader.MODE_SIXTH);
                    HashMap<String, Object> map = new HashMap<>();
                    map.putAll(kuaishoReportMap);
                    map.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getRewardVideoAd().getECPM()));
                    AdConfigLoader.postInitReport(map, context);
                    if (outListener != null) {
                        outListener.onRewardVideoAdComplete();
                    }
                    if (Platform.isDebug)
                        Log.e(logTag, "快手   onVideoPlayEnd ");
                    playEnded = true;
                }
            }

            @Override
            public void onVideoPlayError(int code, int p1) {

            }

            @Override
            public void onVideoSkipToEnd(long skipInterval) {
                // 快手视频跳过

            }

            // Page dismissal is Kuaisho's close event; it is forwarded at most once per load, and
            // a failure while building the report drops only the report.
            @Override
            public void onPageDismiss() {
                if (Platform.isDebug)
                    Log.e(logTag, "快手   onPageDismiss ");
                if (!adClosed) {
                    adClosed = true;
                    if (outListener != null) {
                        outListener.onRewardVideoAdClosed();
                    }
                    // 快手日志
                    try {
                        kuaishoReportMap.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap<String, Object> map = new HashMap<>();
                        map.putAll(kuaishoReportMap);
                        map.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getRewardVideoAd().getECPM()));
                        AdConfigLoader.postInitReport(map, context);
                    } catch (Exception e) {
                    }
                }
            }

            // Each click posts MODE_THIRD before forwarding onRewardVideoAdClicked; clicks are not
            // deduplicated.
            @Override
            public void onAdClicked() {// 广告点击回调
                // 快手日志
                kuaishoReportMap.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap<String, Object> map = new HashMap<>();
                map.putAll(kuaishoReportMap);
                map.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getRewardVideoAd().getECPM()));
                AdConfigLoader.postInitReport(map, context);
                if (outListener != null) {
                    outListener.onRewardVideoAdClicked();
                }
                if (Platform.isDebug)
                    Log.e(logTag, "快手   onAdClicked ");
            }

            @Override
            public void onRequest() {
                // 快手日志
                kuaishoReportMap.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(kuaishoReportMap, context);
                if (Platform.isDebug)
                    Log.e(logTag, "快手   onRequest");
            }

            @Override
            public void onRewardVerify(Map<String, Object> p0) {
            }

            @Override
            public void onExtraRewardVerify(int rewardType) {
            }

            // Only this no-argument onRewardVerify grants the reward; the map, extra-reward and
            // step variants have empty bodies.
            @Override
            public void onRewardVerify() {
                // 验证奖励
                if (outListener != null) {
                    outListener.onRewarded();
                }
                // 快手日志
                kuaishoReportMap.put("comportment", AdConfigLoader.MODE_SEVENTH);
                HashMap<String, Object> map = new HashMap<>();
                map.putAll(kuaishoReportMap);
                map.put("evalue", ParameterUtils.getStringEcpm(KuaiShoInitManager.getInstance().getRewardVideoAd().getECPM()));
                AdConfigLoader.postInitReport(map, context);
                if (Platform.isDebug)
                    Log.e(logTag, "快手   onRewardVerify ");
            }

            @Override
            public void onRewardStepVerify(int p0, int p1) {

            }
        });
    }

    /**
     * Sigmob listener: onRewardAdLoadSuccess is the success path, onRewardAdLoadError the failure
     * path, onRewardAdPlayStart the show event and onRewardAdClosed the close event.
     */
    @Override
    public void loadSigmob(AdConfigResult.Binding binding, AdConfigResult ad, Context context, AdAllConfig config) {
        // sigmob日志：策略参数
        sigmobReportMap = new HashMap<>();
        sigmobReportMap.putAll(hashMapLog);
        sigmobReportMap.put("upstreamCode", ParameterUtils.getUpstreamCode(ad, Platform.SigmobString));
        sigmobReportMap.put("upstreamAdCode", binding.getKey());
        sigmobReportMap.put("upstreamType", Platform.SigmobString);

        // sigmob请求
        SigmobInitManager.getInstance().loadRewardVideo(context, config, new SigmobRewardListener() {
            // Forwards the code and message only; load failures are handled in
            // onRewardAdLoadError.
            @Override
            public void onError(int lodeCode, String msg) {
                if (outListener != null) {
                    outListener.onError(lodeCode, msg);
                }
            }

            @Override
            public void onRequest() {
                // sigmob日志
                sigmobReportMap.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(sigmobReportMap, context);
                if (Platform.isDebug)
                    Log.e(logTag, "SigMob   onRequest ");
            }

            // Each reward callback forwards onRewarded and posts MODE_SEVENTH; evalue comes from
            // ParameterUtils.getWindRewardVideoAdEcpm on the manager's current ad.
            @Override
            public void onRewardAdRewarded(WindRewardInfo windRewardInfo, String placementId) {
                if (outListener != null) {
                    outListener.onRewarded();
                }
                // sigmob日志
                sigmobReportMap.put("comportment", AdConfigLoader.MODE_SEVENTH);
                HashMap<String, Object> map = new HashMap<>();
                map.putAll(sigmobReportMap);
                map.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getWindRewardVideoAdEcpm(SigmobInitManager.getInstance().getRewardVideoAd())));
                AdConfigLoader.postInitReport(map, context);
                if (Platform.isDebug)
                    Log.e(logTag, "SigMob   onRewardAdRewarded ");
            }

            // The first play start of the load sets adShown, forwards onRewardVideoAdShown and
            // posts MODE_FIRST.
            @Override
            public void onRewardAdPlayStart(String placementId) {
                // 播放开始
                if (!adShown) {
                    adShown = true;
                    if (outListener != null) {
                        outListener.onRewardVideoAdShown();
                    }
                    // sigmob日志
                    sigmobReportMap.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap<String, Object> map = new HashMap<>();
                    map.putAll(sigmobReportMap);
                    map.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getWindRewardVideoAdEcpm(SigmobInitManager.getInstance().getRewardVideoAd())));
                    AdConfigLoader.postInitReport(map, context);
                    if (Platform.isDebug)
                        Log.e(logTag, "SigMob   onRewardAdPlayStart ");
                }
            }

            @Override
            public void onRewardAdClicked(String placementId) {
                //广告点击
                if (outListener != null) {
                    outListener.onRewardVideoAdClicked();
                }
                // sigmob日志
                sigmobReportMap.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap<String, Object> map = new HashMap<>();
                map.putAll(sigmobReportMap);
                map.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getWindRewardVideoAdEcpm(SigmobInitManager.getInstance().getRewardVideoAd())));
                AdConfigLoader.postInitReport(map, context);
                if (Platform.isDebug)
                    Log.e(logTag, "SigMob   onRewardAdClicked ");
            }

            // The first play end per load forwards onRewardVideoAdComplete, then posts MODE_SIXTH
            // and sets playEnded.
            @Override
            public void onRewardAdPlayEnd(String s) {
                if (!playEnded) {
                    if (outListener != null) {
                        outListener.onRewardVideoAdComplete();
                    }
                    // sigmob日志
                    sigmobReportMap.put("comportment", AdConfigLoader.MODE_SIXTH);
                    HashMap<String, Object> map = new HashMap<>();
                    map.putAll(sigmobReportMap);
                    map.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getWindRewardVideoAdEcpm(SigmobInitManager.getInstance().getRewardVideoAd())));
                    AdConfigLoader.postInitReport(map, context);
                    if (Platform.isDebug)
                        Log.e(logTag, "SigMob   onRewardAdPlayEnd ");
                    playEnded = true;
                }
            }

            // The close is forwarded at most once per load; the MODE_THIRTEENTH report is wrapped
            // so an exception there drops only the report.
            @Override
            public void onRewardAdClosed(String placementId) {
                if (Platform.isDebug)
                    Log.e(logTag, "SigMob   onRewardAdClosed ");
                if (!adClosed) {
                    adClosed = true;
                    if (outListener != null) {
                        outListener.onRewardVideoAdClosed();
                    }
                    // sigmob日志
                    try {
                        sigmobReportMap.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap<String, Object> map = new HashMap<>();
                        map.putAll(sigmobReportMap);
                        map.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getWindRewardVideoAdEcpm(SigmobInitManager.getInstance().getRewardVideoAd())));
                        AdConfigLoader.postInitReport(map, context);
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onRewardAdPlayError(WindAdError windAdError, String placementId) {
                // 播放错误
                if (outListener != null) {
                    outListener.onError(windAdError.getErrorCode(), windAdError.getMessage());
                }
            }

            // The success path posts MODE_FOURTH with the current ad's eCPM before any strategy
            // step.
            @Override
            public void onRewardAdLoadSuccess(String placementId) {
                // sigmob日志
                sigmobReportMap.put("comportment", AdConfigLoader.MODE_FOURTH);
                HashMap<String, Object> map = new HashMap<>();
                map.putAll(sigmobReportMap);
                map.put("evalue", ParameterUtils.getStringEcpm(ParameterUtils.getWindRewardVideoAdEcpm(SigmobInitManager.getInstance().getRewardVideoAd())));
                AdConfigLoader.postInitReport(map, context);
                // Unlike Kuaisho, every Sigmob load success in bidding mode calls judgeBind, even
                // when Sigmob is already in bindhaveLoadSucess.
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    // 是竞价
                    if (!bindhaveLoadSucess.contains(Platform.SigmobString)) {
                        bindhaveLoadSucess.add(Platform.SigmobString);
                    }
                    judgeBind(0, config, context);
                } else {
                    PlatformBindResult = Platform.SigmobString;
                    // The ecpm step is also gated on a listener being set. If extraction throws,
                    // Normal is called and the listener is still told below that the ad loaded and
                    // is cached.
                    if (outListener != null && slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                        try {
                            ecpm = StringToDecimalConverter.extractDecimalFromString(ParameterUtils.getWindRewardVideoAdEcpm(SigmobInitManager.getInstance().getRewardVideoAd()));
                        } catch (Exception e) {
                            Normal(slotObj, ad, context, config);
                        }
                    }
                    // Non-bidding Sigmob sends both onRewardVideoAdLoaded and onRewardVideoCached
                    // here, since no separate loaded callback exists for it.
                    if (outListener != null) {
                        outListener.onRewardVideoAdLoaded();
                        outListener.onRewardVideoCached();
                    }
                }
                if (Platform.isDebug)
                    Log.e(logTag, "SigMob   onRewardAdLoadSuccess ");
            }

            // Preload success and preload failure only log or do nothing, so they do not affect
            // bidding.
            @Override
            public void onRewardAdPreLoadSuccess(String placementId) {
                if (Platform.isDebug)
                    Log.e(logTag, "SigMob   onRewardAdPreLoadSuccess ");
            }

            @Override
            public void onRewardAdPreLoadFail(String placementId) {

            }

            // The strategy step runs before the MODE_FIFTH report is posted, the reverse of the
            // other networks, and judgeBind runs only for the first Sigmob error of the round.
            @Override
            public void onRewardAdLoadError(WindAdError windAdError, String placementId) {
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadError.contains(Platform.SigmobString)) {
                        bindhaveLoadError.add(Platform.SigmobString);
                        judgeBind(0, config, context);
                    }
                } else {
                    Normal(slotObj, ad, context, config);
                }
                sigmobReportMap.put("comportment", AdConfigLoader.MODE_FIFTH);
                sigmobReportMap.put("errorCode", windAdError.getErrorCode());
                sigmobReportMap.put("errorMsg", windAdError.getMessage());
                AdConfigLoader.postInitReport(sigmobReportMap, context);
                if (Platform.isDebug)
                    Log.e(logTag, "SigMob   onRewardAdLoadError ");
            }
        });
    }

    /**
     * Octopus listener: onRewardVideoCached is the success path, onRewardVideoAdFailedToLoad the
     * failure path, and onRewardVideoAdLoaded only tells the listener the ad loaded.
     */
    @Override
    public void loadOctopuCode(AdConfigResult.Binding binding, AdConfigResult ad, Context context, AdAllConfig config) {
        // 章鱼日志参数
        octopusReportMap = new HashMap<>();
        octopusReportMap.putAll(hashMapLog);
        octopusReportMap.put("upstreamCode", ParameterUtils.getUpstreamCode(ad, Platform.OctopusCodeStrng));
        octopusReportMap.put("upstreamAdCode", binding.getKey());
        octopusReportMap.put("upstreamType", Platform.OctopusCodeStrng);

        // 章鱼激励请求
        OctopusAdManager.getInstance().loadRewardVideo(context, config, new OctopusRewardListener() {
            @Override
            public void onError(int code, String msg) {
                if (outListener != null) {
                    outListener.onError(code, msg);
                }
            }
            @Override
            public void onRequest() {
                // 章鱼日志
                octopusReportMap.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(octopusReportMap, context);
                if (Platform.isDebug)
                    Log.e(logTag, "章鱼   onRequest");
            }
            // Forwards onRewardVideoAdLoaded only; PlatformBindResult and the bidding lists wait
            // for onRewardVideoCached.
            @Override
            public void onRewardVideoAdLoaded() {
                if (outListener != null) {
                    outListener.onRewardVideoAdLoaded();
                }
                if (Platform.isDebug)
                    Log.e(logTag, "章鱼   onRewardVideoAdLoaded");
            }
            // Only an integer code is passed in, so the failure report carries errorCode and no
            // errorMsg; judgeBind runs only for the first Octopus failure of the round.
            @Override
            public void onRewardVideoAdFailedToLoad(int code) {
                // 广告加载失败
                octopusReportMap.put("comportment", AdConfigLoader.MODE_FIFTH);
                octopusReportMap.put("errorCode", code);
                AdConfigLoader.postInitReport(octopusReportMap, context);
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadError.contains(Platform.OctopusCodeStrng) ) {
                        bindhaveLoadError.add(Platform.OctopusCodeStrng);
                        judgeBind(0, config, context);
                    }
                } else {
                    Normal(slotObj, ad, context, config);
                }
                if (Platform.isDebug)
                    Log.e(logTag, "章鱼   onRewardVideoAdFailedToLoad");
            }

            // The cache callback is Octopus's load success; evalue is the ad's getPrice formatted
            // by getStringEcpm.
            @Override
            public void onRewardVideoCached(boolean b) {
                octopusReportMap.put("comportment", AdConfigLoader.MODE_FOURTH);
                HashMap<String, Object> map = new HashMap<>();
                map.putAll(octopusReportMap);
                map.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getRewardVideoAd().getPrice()));
                AdConfigLoader.postInitReport(map, context);
                if (Platform.isDebug)
                    Log.e(logTag, "章鱼   onRewardVideoCached");

                // In bidding mode the first cache success records Octopus and calls judgeBind, and
                // repeats are ignored.
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadSucess.contains(Platform.OctopusCodeStrng)) {
                        bindhaveLoadSucess.add(Platform.OctopusCodeStrng);
                        judgeBind(0, config, context);
                    }
                } else {
                    // Outside bidding Octopus becomes PlatformBindResult at once and the listener
                    // is told only onRewardVideoCached.
                    PlatformBindResult = Platform.OctopusCodeStrng;
                    if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                        ecpm = StringToDecimalConverter.extractDecimalFromString(OctopusAdManager.getInstance().getRewardVideoAd().getPrice());
                    }
                    if (outListener != null) {
                        outListener.onRewardVideoCached();
                    }
                }

            }
            // The first show of the load sets adShown, forwards onRewardVideoAdShown and posts
            // MODE_FIRST with the Octopus price.
            @Override
            public void onRewardVideoAdShown() {
                if (!adShown) {
                    adShown = true;
                    if (outListener != null) {
                        outListener.onRewardVideoAdShown();
                    }
                    // 章鱼日志
                    octopusReportMap.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap<String, Object> map = new HashMap<>();
                    map.putAll(octopusReportMap);
                    map.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getRewardVideoAd().getPrice()));
                    AdConfigLoader.postInitReport(map, context);
                    if (Platform.isDebug)
                        Log.e(logTag, "章鱼   onRewardVideoAdShown");
                }
            }

            @Override
            public void onRewardVideoAdComplete() {
                if (!playEnded) {
                    if (outListener != null) {
                        outListener.onRewardVideoAdComplete();
                    }
                    // 章鱼日志
                    octopusReportMap.put("comportment", AdConfigLoader.MODE_SIXTH);
                    HashMap<String, Object> map = new HashMap<>();
                    map.putAll(octopusReportMap);
                    map.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getRewardVideoAd().getPrice()));
                    AdConfigLoader.postInitReport(map, context);
                    if (Platform.isDebug)
                        Log.e(logTag, "章鱼   onRewardVideoAdComplete");
                    playEnded = true;
                }
            }

            // The close is forwarded at most once per load; an exception while reading the price
            // or posting drops only the MODE_THIRTEENTH report.
            @Override
            public void onRewardVideoAdClosed() {
                if (Platform.isDebug)
                    Log.e(logTag, "章鱼   onRewardVideoAdClosed");
                if (!adClosed) {
                    adClosed = true;
                    if (outListener != null) {
                        outListener.onRewardVideoAdClosed();
                    }
                    // 章鱼日志
                    try {
                        octopusReportMap.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap<String, Object> map = new HashMap<>();
                        map.putAll(octopusReportMap);
                        map.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getRewardVideoAd().getPrice()));
                        AdConfigLoader.postInitReport(map, context);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onRewardVideoAdClicked() {
                // 广告点击
                if (outListener != null) {
                    outListener.onRewardVideoAdClicked();
                }
                // 章鱼日志
                octopusReportMap.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap<String, Object> map = new HashMap<>();
                map.putAll(octopusReportMap);
                map.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getRewardVideoAd().getPrice()));
                AdConfigLoader.postInitReport(map, context);
                if (Platform.isDebug)
                    Log.e(logTag, "章鱼   onRewardVideoAdClicked");
            }

            // Each reward callback forwards onRewarded and posts MODE_SEVENTH; the RewardItem is
            // not read.
            @Override
            public void onRewarded(RewardItem rewardItem) {
                // 激励有效性
                if (outListener != null) {
                    outListener.onRewarded();
                }
                // 章鱼日志
                octopusReportMap.put("comportment", AdConfigLoader.MODE_SEVENTH);
                HashMap<String, Object> map = new HashMap<>();
                map.putAll(octopusReportMap);
                map.put("evalue", ParameterUtils.getStringEcpm(OctopusAdManager.getInstance().getRewardVideoAd().getPrice()));
                AdConfigLoader.postInitReport(map, context);
                if (Platform.isDebug)
                    Log.e(logTag, "章鱼   onRewarded");
            }
        });
    }

    /**
     * MaiMai listener backed by WangmaiAdManager: onAdLoad is the success path, onNoAd the failure
     * path, onExposure the show event and onAdClose the close event.
     */
    @Override
    public void loadMaiMai(AdConfigResult.Binding binding, AdConfigResult ad, Context context, AdAllConfig config) {
        // 脉脉日志参数
        maiMaiReportMap = new HashMap<>();
        maiMaiReportMap.putAll(hashMapLog);
        maiMaiReportMap.put("upstreamCode", ParameterUtils.getUpstreamCode(ad, Platform.MaiMai));
        maiMaiReportMap.put("upstreamAdCode", binding.getKey());
        maiMaiReportMap.put("upstreamType", Platform.MaiMai);

        // 脉脉激励请求
        WangmaiAdManager.getInstance().loadRewardVideo(context, config, new MaiMaiRewardListener() {
            // Forwards the code and message to the listener; the debug log runs only when
            // Platform.isDebug is set.
            @Override
            public void onError(int code, String msg) {
                if (outListener != null) {
                    outListener.onError(code, msg);
                }
                if (Platform.isDebug) {
                    Log.e(logTag, "MaiMai   AdonError  " + code + " " + msg);
                }
            }

            @Override
            public void onRequest() {
                if (Platform.isDebug)
                    Log.e(logTag, "MaiMai   onRequest");

                maiMaiReportMap.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(maiMaiReportMap, context);
            }

            // The success path posts MODE_FOURTH with getRewardVideo().getECPM() formatted by
            // getStringEcpm.
            @Override
            public void onAdLoad() {
                // 广告加载
                // 脉脉日志
                maiMaiReportMap.put("comportment", AdConfigLoader.MODE_FOURTH);
                HashMap<String, Object> map = new HashMap<>();
                map.putAll(maiMaiReportMap);
                map.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getRewardVideo().getECPM()));
                AdConfigLoader.postInitReport(map, context);
                if (Platform.isDebug)
                    Log.e(logTag, "MaiMai   onLoadSuccess" + WangmaiAdManager.getInstance().getRewardVideo().getECPM());

                // Every MaiMai load success in bidding mode calls judgeBind, even when MaiMai is
                // already recorded.
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadSucess.contains(Platform.MaiMai)) {
                        bindhaveLoadSucess.add(Platform.MaiMai);
                    }
                    judgeBind(0, config, context);
                } else {
                    PlatformBindResult = Platform.MaiMai;
                    if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                        ecpm = StringToDecimalConverter.extractDecimalFromString(WangmaiAdManager.getInstance().getRewardVideo().getECPM());
                        // This log of ecpm is not behind Platform.isDebug, so it is written on
                        // every non-bidding MaiMai load with mfg "1".
                        Log.e("ecpm",ecpm);
                    }
                    // Non-bidding MaiMai sends both loaded and cached here, while the bidding win
                    // path in judgeBindResultMaiMai sends only cached.
                    if (outListener != null) {
                        outListener.onRewardVideoAdLoaded();
                        outListener.onRewardVideoCached();
                    }
                }

            }

            // The first exposure of the load sets adShown, forwards onRewardVideoAdShown and posts
            // MODE_FIRST.
            @Override
            public void onExposure() {
                // 广告展示
                if (!adShown) {
                    adShown = true;
                    if (outListener != null) {
                        outListener.onRewardVideoAdShown();
                    }
                    // 脉脉日志
                    maiMaiReportMap.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap<String, Object> map = new HashMap<>();
                    map.putAll(maiMaiReportMap);
                    map.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getRewardVideo().getECPM()));
                    AdConfigLoader.postInitReport(map, context);
                    if (Platform.isDebug)
                        Log.e(logTag, "AdGain   onExposure");
                }
            }

            // The close is forwarded at most once per load; a failure in the MODE_THIRTEENTH
            // report is swallowed after the listener call.
            @Override
            public void onAdClose() {
                // 广告关闭
                if (Platform.isDebug)
                    Log.e(logTag, "MaiMai   onAdClosed");
                if (!adClosed) {
                    adClosed = true;
                    if (outListener != null) {
                        outListener.onRewardVideoAdClosed();
                    }
                    // 脉脉日志
                    try {
                        maiMaiReportMap.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap<String, Object> map = new HashMap<>();
                        map.putAll(maiMaiReportMap);
                        map.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getRewardVideo().getECPM()));
                        AdConfigLoader.postInitReport(map, context);
                    } catch (Exception e) {
                    }
                }

            }

            @Override
            public void onClick() {
                // 广告点击
                if (outListener != null) {
                    outListener.onRewardVideoAdClicked();
                }
                // 脉脉日志
                maiMaiReportMap.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap<String, Object> map = new HashMap<>();
                map.putAll(maiMaiReportMap);
                map.put("evalue", ParameterUtils.getStringEcpm(WangmaiAdManager.getInstance().getRewardVideo().getECPM()));
                AdConfigLoader.postInitReport(map, context);
                if (Platform.isDebug)
                    Log.e(logTag, "AdGain   onAdClicked");

            }

            @Override
            public void onAdRequest() {
                // 广告请求

            }

            @Override
            public void onNoAd(String msg) {
                // 广告加载失败
                if (PlatformBindResult == "0") {
                    // 脉脉日志
                    maiMaiReportMap.put("comportment", AdConfigLoader.MODE_FIFTH);
                    // This failure handling runs only while PlatformBindResult is still "0", the
                    // value for which the judgeBindResult overloads skip their work; once a winner
                    // is set, a later onNoAd is ignored. The message is stored under errorCode,
                    // and judgeBind runs only for the first MaiMai failure.
                    maiMaiReportMap.put("errorCode", msg);
                    AdConfigLoader.postInitReport(maiMaiReportMap, context);
                    if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                        if (!bindhaveLoadError.contains(Platform.MaiMai)) {
                            bindhaveLoadError.add(Platform.MaiMai);
                            judgeBind(0, config, context);
                        }
                    } else {
                        Normal(slotObj, ad, context, config);
                    }
                    if (Platform.isDebug)
                        Log.e(logTag, "mapMaiMai   onSplashAdLoadFail   var1=    " + msg + "    ");
                }

            }

            @Override
            public void onVideoError(String msg) {
                // 视频播放失败
            }

            // The first completion per load forwards onRewardVideoAdComplete, then posts
            // MODE_SIXTH and sets playEnded.
            @Override
            public void onVideoComplete() {
                // 视频播放完成
                if (!playEnded) {
                    if (Platform.isDebug)
                        Log.e(logTag, "MaiMai   onRequest");
                    if (outListener != null) {
                        outListener.onRewardVideoAdComplete();
                    }
                    // 脉脉日志
                    maiMaiReportMap.put("comportment", AdConfigLoader.MODE_SIXTH);
                    // The shared map is posted as is, with no evalue, unlike the other MaiMai
                    // stages.
                    AdConfigLoader.postInitReport(maiMaiReportMap, context);
                    playEnded = true;
                }
            }

            // verify and extra are not checked, so every call forwards onRewarded and posts
            // MODE_SEVENTH without evalue.
            @Override
            public void onRewarded(boolean verify, Bundle extra) {
                // 激励有效性
                if (Platform.isDebug)
                    Log.e(logTag, "MaiMai   onRewarded");
                if (outListener != null) {
                    outListener.onRewarded();
                }
                // 脉脉日志
                maiMaiReportMap.put("comportment", AdConfigLoader.MODE_SEVENTH);
                AdConfigLoader.postInitReport(maiMaiReportMap, context);
            }
        });
    }

    /**
     * Menta listener backed by VlionAdManager: the price arrives in onAdLoadSuccess, render
     * success tells the listener the ad is ready, and load or render failures advance the
     * strategy.
     */
    @Override
    public void loadMenta(AdConfigResult.Binding binding, AdConfigResult ad, Context context, AdAllConfig config) {
        // Menta日志：策略参数
        mentaReportMap = new HashMap<>();
        mentaReportMap.putAll(hashMapLog);
        mentaReportMap.put("upstreamCode", ParameterUtils.getUpstreamCode(ad, Platform.Menta));
        mentaReportMap.put("upstreamAdCode", binding.getKey());
        mentaReportMap.put("upstreamType", Platform.Menta);

        // Menta请求
        VlionAdManager.getInstance().loadRewardAd(context, config,new MentaRewardListener() {
            // The SDK reports codes as strings; for example "40001" is forwarded as 40001, while a
            // non-numeric code such as "abc" throws NumberFormatException and is forwarded as
            // Platform.errorShowError with the same message.
            @Override
            public void onError(String code, String msg) {
                if (outListener != null) {
                    try {
                        // parseInt also rejects null and values outside the int range, and those
                        // cases take the errorShowError fallback as well.
                        int ecode=Integer.parseInt(code);
                        outListener.onError(ecode, msg);

                    }catch (Exception e){
                        outListener.onError(Platform.errorShowError, msg);
                    }
                }
            }
            @Override
            public void onRequest() {

                if (Platform.isDebug)
                    Log.e(logTag, "Menta   onRequest");

                mentaReportMap.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(mentaReportMap, context);
            }

            @Override
            public void onAdLoadFailure(VlionAdError bean) {
                if (Platform.isDebug)
                    Log.e(logTag, "Menta   onSplashAdLoadFail  " + bean.getCode() + "   " + bean.getDesc());
                // Menta日志
                mentaReportMap.put("comportment", AdConfigLoader.MODE_FIFTH);
                mentaReportMap.put("errorCode", bean.getCode());
                mentaReportMap.put("errorMsg", bean.getDesc());
                AdConfigLoader.postInitReport(mentaReportMap, context);
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadError.contains(Platform.Menta)) {
                        bindhaveLoadError.add(Platform.Menta);
                        judgeBind(0, config, context);
                    }
                } else {
                    Normal(slotObj, ad, context, config);
                }
            }

            // The SDK hands over the price directly, so rewardPrice is set first and serves as
            // evalue for this report and every later Menta report.
            @Override
            public void onAdLoadSuccess(double price) {
                rewardPrice=price;
                // Menta日志
                mentaReportMap.put("comportment", AdConfigLoader.MODE_FOURTH);
                HashMap<String, Object> map = new HashMap<>();
                map.putAll(mentaReportMap);
                map.put("evalue", rewardPrice);
                AdConfigLoader.postInitReport(map, context);
                if (Platform.isDebug)
                    Log.e(logTag, "menta   onLoadSuccess" + rewardPrice);

                // Every Menta load success in bidding mode calls judgeBind, even when Menta is
                // already recorded.
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadSucess.contains(Platform.Menta)) {
                        bindhaveLoadSucess.add(Platform.Menta);
                    }
                    judgeBind(0, config, context);
                } else {
                    // Outside bidding Menta becomes PlatformBindResult and the SDK is told it won
                    // with a price of 0.0. A null slotObj or mfg throws inside the try after
                    // PlatformBindResult is set and skips notifyWinPrice. The listener is told the
                    // ad is loaded in onAdRenderSuccess instead of here.
                    try {
                        PlatformBindResult = Platform.Menta;
                        if (slotObj.getMfg().equals("1")) {
                            ecpm = String.valueOf(rewardPrice);
                            Log.e("ecpm",ecpm);
                        }
                        // notifyWinPrice sits between two identical ecpm assignments, so with mfg
                        // "1" ecpm holds String.valueOf(rewardPrice) either way, for example
                        // "152.8".
                        VlionAdManager.getInstance().rewardedVideoAd().notifyWinPrice(0.0, VlionBidderSource.OtherReason);
                        if (slotObj.getMfg().equals("1")) {
                            ecpm = String.valueOf(rewardPrice);
                            Log.e("ecpm",ecpm);
                        }

                    } catch (Exception e) {}
                }
            }

            // Render success is where the listener learns that a Menta ad is loaded and cached, in
            // both bidding and non-bidding mode.
            @Override
            public void onAdRenderSuccess() {
                if (Platform.isDebug)
                    Log.e(logTag, "Menta   onAdRenderSuccess  ");
                // The listener is copied into a local so the Runnable, which runs later on the UI
                // thread, uses the listener present now and never sees a null if destroyAd clears
                // the field in between.
                final OutRewardListenter listener = outListener;
                if (listener != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onRewardVideoAdLoaded();
                            listener.onRewardVideoCached();
                        }
                    });
                }
            }

            // Show failures reach the listener with the same string-to-int code conversion as
            // onError, and the errorShowError fallback applies.
            @Override
            public void onAdShowFailure(VlionAdError bean) {
                if (outListener != null) {
                    try{
                        int ecode=Integer.parseInt(bean.getCode());
                        outListener.onError(ecode, bean.getDesc());

                    }catch (Exception e){
                        outListener.onError(Platform.errorShowError, bean.getDesc());
                    }
                    if (Platform.isDebug)
                        Log.e(logTag, "Menta   onAdShowFailure  " + bean.getCode() + "   " + bean.getDesc());
                }
            }

            // A render failure is handled like a load failure: MODE_FIFTH with errorCode and
            // errorMsg stored in the shared map, then judgeBind once per round in bidding mode or
            // Normal otherwise.
            @Override
            public void onAdRenderFailure(VlionAdError bean) {
                // Menta日志
                mentaReportMap.put("comportment", AdConfigLoader.MODE_FIFTH);
                mentaReportMap.put("errorCode", bean.getCode());
                mentaReportMap.put("errorMsg", bean.getDesc());
                AdConfigLoader.postInitReport(mentaReportMap, context);
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadError.contains(Platform.Menta)) {
                        bindhaveLoadError.add(Platform.Menta);
                        judgeBind(0, config, context);
                    }
                } else {
                    Normal(slotObj, ad, context, config);
                }
                if (Platform.isDebug)
                    Log.e(logTag, "Menta   onAdRenderFailure  " + bean.getCode() + "   " + bean.getDesc());
            }

            // Play failures reach the listener with the same code conversion and fallback; no
            // report is posted.
            @Override
            public void onAdPlayFailure(VlionAdError bean) {
                if (outListener != null) {
                    try{
                        int ecode=Integer.parseInt(bean.getCode());
                        outListener.onError(ecode, bean.getDesc());

                    }catch (Exception e){
                        outListener.onError(Platform.errorShowError, bean.getDesc());
                    }
                    if (Platform.isDebug)
                        Log.e(logTag, "Menta   onAdPlayFailure  " + bean.getCode() + "   " + bean.getDesc());
                }
            }

            @Override
            public void onAdSkip() {
            }

            @Override
            public void onVideoStart() {
            }

            // Posts MODE_SIXTH with rewardPrice on every call; it neither checks playEnded nor
            // forwards onRewardVideoAdComplete.
            @Override
            public void onVideoCompleted() {
                // Menta日志
                mentaReportMap.put("comportment", AdConfigLoader.MODE_SIXTH);
                HashMap<String, Object> map = new HashMap<>();
                map.putAll(mentaReportMap);
                map.put("evalue", rewardPrice);
                AdConfigLoader.postInitReport(map, context);
                if (Platform.isDebug)
                    Log.e(logTag, "menta   onVideoCompleted");
            }

            // The reward is forwarded on the UI thread through a local copy of the listener, then
            // reported.
            @Override
            public void onAdReward() {
                final OutRewardListenter listener = outListener;
                if (listener != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onRewarded();
                        }
                    });

                }
                // Menta日志
                mentaReportMap.put("comportment", AdConfigLoader.MODE_SEVENTH);
                // evalue is written into mentaReportMap itself here, so later Menta reports that
                // post the map directly carry it.
                mentaReportMap.put("evalue", rewardPrice);
                AdConfigLoader.postInitReport(mentaReportMap, context);
                if (Platform.isDebug)
                    Log.e(logTag, "menta   onAdReward");
            }

            // The first exposure of the load posts MODE_FIRST, then sets adShown and forwards
            // onRewardVideoAdShown on the UI thread.
            @Override
            public void onAdExposure() {
                if (!adShown) {
                    // Menta日志
                    mentaReportMap.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap<String, Object> map = new HashMap<>();
                    map.putAll(mentaReportMap);
                    map.put("evalue", rewardPrice);
                    AdConfigLoader.postInitReport(map, context);
                    if (Platform.isDebug)
                        Log.e(logTag, "Menta   onAdExposure");
                    // adShown is set after the report is posted, so an exception while posting
                    // leaves it false and a later exposure tries again.
                    adShown = true;
                    final OutRewardListenter listener = outListener;
                    if (listener != null) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onRewardVideoAdShown();
                            }
                        });

                    }
                }
            }

            // The close is guarded by adClosed, posted to the UI thread, and reported as
            // MODE_THIRTEENTH inside a try.
            @Override
            public void onAdClose() {
                if (!adClosed) {
                    adClosed = true;
                    final OutRewardListenter listener = outListener;
                    if (listener != null) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onRewardVideoAdClosed();
                            }
                        });
                    }
                    // Menta日志
                    try {
                        mentaReportMap.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                        HashMap<String, Object> map = new HashMap<>();
                        map.putAll(mentaReportMap);
                        map.put("evalue", rewardPrice);
                        AdConfigLoader.postInitReport(map, context);
                    } catch (Exception e) {
                    }
                    if (Platform.isDebug)
                        Log.e(logTag, "menta   onAdClosed");
                }
            }

            // Each click is forwarded on the UI thread and reported as MODE_THIRD with
            // rewardPrice; clicks are not deduplicated.
            @Override
            public void onAdClick() {
                final OutRewardListenter listener = outListener;
                if (listener != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onRewardVideoAdClicked();
                        }
                    });
                }
                // Menta日志
                mentaReportMap.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap<String, Object> map = new HashMap<>();
                map.putAll(mentaReportMap);
                map.put("evalue", rewardPrice);
                AdConfigLoader.postInitReport(map, context);
                if (Platform.isDebug)
                    Log.e(logTag, "menta   onAdClick");
            }
        });
    }

    /**
     * Lite listener backed by AdLoaderManager: onAdLoadSuccess and onAdLoadFailure drive the
     * strategy, and every listener call is posted to the UI thread through a local copy of
     * outListener.
     */
    @Override
    public void loadLite(AdConfigResult.Binding binding, AdConfigResult ad, Context context, AdAllConfig config) {
        // Lite日志：策略参数
        liteReportMap = new HashMap<>();
        liteReportMap.putAll(hashMapLog);
        liteReportMap.put("upstreamCode", ParameterUtils.getUpstreamCode(ad, Platform.Lite));
        liteReportMap.put("upstreamAdCode", binding.getKey());
        liteReportMap.put("upstreamType", Platform.Lite);

        // Lite请求
        AdLoaderManager.getInstance().loadRewardVideo(context, config, new LiteRewardListener() {
            // Forwards the SDK error code and message on the UI thread, with no report or strategy
            // step.
            @Override
            public void onError(int i, String message) {
                // The local copy keeps the Runnable working with the listener present when the
                // error arrived, even if the field is cleared before it runs.
                final OutRewardListenter listener = outListener;
                if (listener != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(i, message);
                        }
                    });
                }
            }

            // The failure is reported as MODE_FIFTH, and judgeBind runs only for the first Lite
            // failure of the round; outside bidding Normal continues.
            @Override
            public void onAdLoadFailure(int i, String message) {
                // Lite日志
                liteReportMap.put("comportment", AdConfigLoader.MODE_FIFTH);
                liteReportMap.put("errorCode", i);
                liteReportMap.put("errorMsg", message);
                AdConfigLoader.postInitReport(liteReportMap, context);

                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadError.contains(Platform.Lite) ) {
                        bindhaveLoadError.add(Platform.Lite);
                        judgeBind(0, config, context);
                    }
                } else {
                    Normal(slotObj, ad, context, config);
                }
                if (Platform.isDebug)
                    Log.e(logTag, "Lite   onAdLoadFailure  " + i + "   " + message);
            }

            @Override
            public void onRequest() {
                // Lite日志
                liteReportMap.put("comportment", AdConfigLoader.MODE_INIT_REPORT);
                AdConfigLoader.postInitReport(liteReportMap, context);
                if (Platform.isDebug)
                    Log.e(logTag, "mapLite   onRequest");
            }

            // The success path posts MODE_FOURTH; evalue is the raw getEcpm value of the manager's
            // ad, not formatted by getStringEcpm as on the other networks.
            @Override
            public void onAdLoadSuccess(LTRewardVideoAd ltRewardVideoAd) {
                // Lite日志
                liteReportMap.put("comportment", AdConfigLoader.MODE_FOURTH);
                HashMap<String, Object> map = new HashMap<>();
                map.putAll(liteReportMap);
                // The ad passed into the callback is not used; the price is read from the
                // manager's current reward ad.
                map.put("evalue", AdLoaderManager.getInstance().getRewardVideoAd().getEcpm());
                AdConfigLoader.postInitReport(map, context);
                if (Platform.isDebug)
                    Log.e(logTag, "mapLite   onLoadSuccess" + AdLoaderManager.getInstance().getRewardVideoAd().getEcpm());

                // Every Lite load success in bidding mode calls judgeBind, even when Lite is
                // already recorded.
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadSucess.contains(Platform.Lite)) {
                        bindhaveLoadSucess.add(Platform.Lite);
                    }
                    judgeBind(0, config, context);
                } else {
                    // Outside bidding Lite becomes PlatformBindResult and the listener is told
                    // loaded and cached on the UI thread; ecpm is not set on this path.
                    PlatformBindResult = Platform.Lite;
                    final OutRewardListenter listener = outListener;
                    if (listener != null) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onRewardVideoAdLoaded();
                                listener.onRewardVideoCached();
                            }
                        });

                    }
                }
            }

            @Override
            public void onAdClicked() {
                // Lite日志
                liteReportMap.put("comportment", AdConfigLoader.MODE_THIRD);
                HashMap<String, Object> map = new HashMap<>();
                map.putAll(liteReportMap);
                map.put("evalue", AdLoaderManager.getInstance().getRewardVideoAd().getEcpm());
                AdConfigLoader.postInitReport(map, context);
                final OutRewardListenter listener = outListener;
                if (listener != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onRewardVideoAdClicked();
                        }
                    });

                }
                if (Platform.isDebug)
                    Log.e(logTag, "Lite   onAdClicked");
            }

            // The reward is forwarded only when a listener is set and only if the statements
            // before it in the try do not throw; rewardVerify itself is not checked.
            @Override
            public void onRewardVerify(boolean rewardVerify, Map<String, Object> map) {
                if (outListener != null) {
                    try {
                        // Lite日志
                        liteReportMap.put("comportment", AdConfigLoader.MODE_SEVENTH);
                        HashMap<String, Object> map2 = new HashMap<>();
                        map2.putAll(liteReportMap);
                        map2.put("evalue", AdLoaderManager.getInstance().getRewardVideoAd().getEcpm());
                        outListener.onRewarded();
                    } catch (Exception e) {

                    }
                    if (Platform.isDebug)
                        Log.e(logTag, "Lite   onRewardVerify");
                }
            }

            // The first show of the load sets adShown, posts MODE_FIRST and forwards
            // onRewardVideoAdShown on the UI thread; the debug log runs on every call.
            @Override
            public void onAdShow() {
                if (!adShown) {
                    adShown = true;
                    // Lite日志
                    liteReportMap.put("comportment", AdConfigLoader.MODE_FIRST);
                    HashMap<String, Object> map = new HashMap<>();
                    map.putAll(liteReportMap);
                    map.put("evalue", AdLoaderManager.getInstance().getRewardVideoAd().getEcpm());
                    AdConfigLoader.postInitReport(map, context);
                    final OutRewardListenter listener = outListener;
                    if (listener != null) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onRewardVideoAdShown();
                            }
                        });

                    }
                }
                if (Platform.isDebug)
                    Log.e(logTag, "Lite   onAdExposure  ");
            }

            // A skip is reported and forwarded exactly like a close, with MODE_THIRTEENTH and
            // onRewardVideoAdClosed; neither this callback nor onClosed consults adClosed.
            @Override
            public void onSkip() {
                // Lite日志
                liteReportMap.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                HashMap<String, Object> map = new HashMap<>();
                map.putAll(liteReportMap);
                map.put("evalue", AdLoaderManager.getInstance().getRewardVideoAd().getEcpm());
                AdConfigLoader.postInitReport(map, context);
                final OutRewardListenter listener = outListener;
                if (listener != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onRewardVideoAdClosed();
                        }
                    });

                }
                if (Platform.isDebug)
                    Log.e(logTag, "Lite   onSkip  ");
            }

            // Each close posts MODE_THIRTEENTH and forwards onRewardVideoAdClosed on the UI thread
            // without a one-shot guard.
            @Override
            public void onClosed() {
                // Lite日志
                liteReportMap.put("comportment", AdConfigLoader.MODE_THIRTEENTH);
                HashMap<String, Object> map = new HashMap<>();
                map.putAll(liteReportMap);
                map.put("evalue", AdLoaderManager.getInstance().getRewardVideoAd().getEcpm());
                AdConfigLoader.postInitReport(map, context);
                final OutRewardListenter listener = outListener;
                if (listener != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onRewardVideoAdClosed();
                        }
                    });
                }
                if (Platform.isDebug)
                    Log.e(logTag, "Lite   onClosed  ");
            }

            // Whatever code and message arrive, the listener receives adNotloaded with its tip, on
            // the UI thread.
            @Override
            public void outError(int i, String message) {
                final OutRewardListenter listener = outListener;
                if (listener != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(Platform.adNotloaded, Platform.adNotloadedTip);
                        }
                    });
                }
                if (Platform.isDebug)
                    Log.e(logTag, "mapLite   outError  ");
            }
        });
    }

    // 出价：快手竞价结果处理
    @Override
    public void judgeBindResultKuaisho(List<String> bindingStrategys, HashMap<String, Integer> onePlatformEcpmMap, HashMap<Object, Object> twoPlatformEcpmMap) {
        // Settles Kuaisho's part of an auction, acting only when Kuaisho is a configured binding
        // and its manager still holds an ad. On a loss, the SDK is told the winning price when the
        // price map has a Kuaisho entry, and a loss report follows if Kuaisho loaded. On a win,
        // setBidEcpm gets the prices and the listener hears loaded and cached.
        if (bindingStrategys.contains(Platform.KuaiShoString)) {
            if (KuaiShoInitManager.getInstance().getRewardVideoAd() != null) {
                if (!Platform.KuaiShoString.equals(PlatformBindResult)) {  // 最终展示的不是快手，给快手发送竞价失败
                    try {
                        if (onePlatformEcpmMap.containsKey(Platform.KuaiShoString)) {
                            // 竞价失败时上报胜出方的价格
                            AdExposureFailedReason exposureFailedReason = new AdExposureFailedReason();
                            // biddingFailurePrice receives the winner's price, Kuaisho's own
                            // price, the slot, the tag and the report map. oneparm from the price
                            // overloads holds only the outside winner's key, so in practice this
                            // notice is sent from the internal auction.
                            exposureFailedReason.setWinEcpm(StringToDecimalConverter.biddingFailurePrice(onePlatformEcpmMap.get(PlatformBindResult), onePlatformEcpmMap.get(Platform.KuaiShoString), slotObj, Platform.KuaiShoString,kuaishoReportMap));
                            // The remaining fields of the failure reason and the first argument of
                            // reportAdExposureFailed are fixed values passed as they stand.
                            exposureFailedReason.setAdnMaterialType(7);
                            exposureFailedReason.setAdnName("other");
                            exposureFailedReason.setAdnType(2);
                            KuaiShoInitManager.getInstance().getRewardVideoAd().reportAdExposureFailed(2, exposureFailedReason);

                        }

                        // Loss reports are posted only for a Kuaisho ad that actually loaded in
                        // bidding; a network that never loaded gets no report.
                        if (bindhaveLoadSucess.contains(Platform.KuaiShoString)) {
                            // A report goes out when Kuaisho already lost before (bindFaileList),
                            // when this is the internal auction (isGrmolCSJ false), or when
                            // Kuaisho was the internal winner and is now beaten by an outside
                            // price. The internal auction yields MODE_EIGHTH with the winner's
                            // price and puts Kuaisho in bindFaileList; an outside price later
                            // yields MODE_NINTH with localSoucePrice and winType.
                            if ((bindFaileList.contains(Platform.KuaiShoString) || !isGrmolCSJ || TextUtils.equals(PlatformBindResultLocal, Platform.KuaiShoString))) {
                                kuaishoReportMap.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                                HashMap<String, Object> map = new HashMap<>();
                                map.putAll(kuaishoReportMap);
                                if (isGrmolCSJ) {
                                    map.put("evalue", localSoucePrice);
                                    map.put("adnWinCode", winType);
                                } else {
                                    if (onePlatformEcpmMap.containsKey(PlatformBindResult))
                                        map.put("evalue", onePlatformEcpmMap.get(PlatformBindResult));
                                }
                                AdConfigLoader.postInitReport(map, context);
                                bindFaileList.add(Platform.KuaiShoString);
                            } else {
                                // Reached only in an outside-price round for a loser missing from
                                // bindFaileList; the report then carries the internal winner's
                                // price from the platformEcpmloge snapshot, if that tag has an
                                // entry.
                                if (!bindFaileList.contains(Platform.KuaiShoString) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.KuaiShoString)) {
                                    if (platformEcpmloge.containsKey(PlatformBindResultLocal)) {
                                        kuaishoReportMap.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                        HashMap<String, Object> map = new HashMap<>();
                                        map.putAll(kuaishoReportMap);
                                        map.put("evalue", platformEcpmloge.get(PlatformBindResultLocal));
                                        AdConfigLoader.postInitReport(map, context);
                                    }
                                }

                            }
                        }

                        if (Platform.isDebug)
                            Log.e(logTag, "快手   竞价失败");
                    } catch (Exception e) {

                    }
                } else { // 快手胜利的情况
                    try {
                        // On a win, ecpm is overwritten from the ad's getECPM only when slotObj's
                        // mfg is "1".
                        if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                            ecpm = StringToDecimalConverter.extractDecimalFromString(KuaiShoInitManager.getInstance().getRewardVideoAd().getECPM());
                        }
                        int winEcpm;
                        // winEcpm uses the runner-up's price when getTopTwoKeys named one that is
                        // present in the map, and 0 otherwise. For example, {Kuaisho: 120, Sigmob:
                        // 90} with Sigmob second gives getSucuressPrice(120, 90, slotObj, tag);
                        // Kuaisho alone gives getSucuressPrice(120, 0, ...).
                        if ((twoPlatformEcpmMap.containsKey(MathUtils.secondvalue) && twoPlatformEcpmMap.get(MathUtils.secondvalue) != null) && onePlatformEcpmMap.containsKey(twoPlatformEcpmMap.get(MathUtils.secondvalue))) {
                            winEcpm = StringToDecimalConverter.getSucuressPrice(onePlatformEcpmMap.get(PlatformBindResult), onePlatformEcpmMap.get(twoPlatformEcpmMap.get(MathUtils.secondvalue)), slotObj, Platform.KuaiShoString);
                        } else {
                            winEcpm = StringToDecimalConverter.getSucuressPrice(onePlatformEcpmMap.get(PlatformBindResult), 0, slotObj, Platform.KuaiShoString);
                        }
                        // setBidEcpm receives Kuaisho's own winning price first and the derived
                        // winEcpm second.
                        KuaiShoInitManager.getInstance().getRewardVideoAd().setBidEcpm(onePlatformEcpmMap.get(PlatformBindResult), winEcpm);
                        if (Platform.isDebug)
                            Log.e(logTag, "快手   竞价成功");

                    } catch (Exception e) {
                    }
                    // The listener is told loaded and cached even when the notice above threw,
                    // because the catch closes before these calls.
                    if (outListener != null) {
                        outListener.onRewardVideoAdLoaded();
                        outListener.onRewardVideoCached();
                    }
                }
            }
        }
    }

    // 出价：AdGain竞价结果处理
    @Override
    public void judgeBindResultAdGin(List<String> bindingStrategys, HashMap<String, Integer> onePlatformEcpmMap, HashMap<Object, Object> twoPlatformEcpmMap) {
        // AdGain variant of the auction settlement. The loss notice, sendLossNotification with
        // winPrice and thirdMediation, goes out only if AdGain loaded and has a price entry. The
        // win notice carries winEcpm as highestLossPrice and is followed by loaded and cached to
        // the listener.
        if (bindingStrategys.contains(Platform.AdGain)) {

            if (AdGainManager.getInstance().getRewardVideoAd() != null) {
                if (!Platform.AdGain.equals(PlatformBindResult)) {
                    try {
                        // Both the loss notice and the loss reports are inside this load-success
                        // check, so an AdGain ad that never loaded in bidding is left untouched.
                        if (bindhaveLoadSucess.contains(Platform.AdGain)) {
                            if (onePlatformEcpmMap.containsKey(Platform.AdGain))
                                try {
                                    Map<String, Object> datas = new HashMap<>();
                                    // winPrice is whatever biddingFailurePrice derives from the
                                    // winner's price, AdGain's price, the slot, the tag and the
                                    // report map; a failure here is swallowed so the reports below
                                    // still run.
                                    datas.put("winPrice", StringToDecimalConverter.biddingFailurePrice(onePlatformEcpmMap.get(PlatformBindResult), onePlatformEcpmMap.get(Platform.AdGain), slotObj, Platform.AdGain,adGainReportMap));
                                    datas.put("thirdMediation","其他");
                                    AdGainManager.getInstance().getRewardVideoAd().sendLossNotification(datas);
                                } catch (Exception e) {

                                }
                            // The same report rule as for Kuaisho applies: MODE_EIGHTH with the
                            // winner's price in the internal auction, and MODE_NINTH with the
                            // outside price once isGrmolCSJ is set.
                            if ((bindFaileList.contains(Platform.AdGain) || !isGrmolCSJ || TextUtils.equals(PlatformBindResultLocal, Platform.AdGain))) {
                                adGainReportMap.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                                HashMap<String, Object> map = new HashMap<>();
                                map.putAll(adGainReportMap);
                                if (isGrmolCSJ) {
                                    map.put("evalue", localSoucePrice);
                                    map.put("adnWinCode", winType);
                                } else {
                                    if (onePlatformEcpmMap.containsKey(PlatformBindResult))
                                        map.put("evalue", onePlatformEcpmMap.get(PlatformBindResult));
                                }
                                AdConfigLoader.postInitReport(map, context);
                                bindFaileList.add(Platform.AdGain);
                            } else {

                                if (!bindFaileList.contains(Platform.AdGain) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.AdGain)) {
                                    if (platformEcpmloge.containsKey(PlatformBindResultLocal)) {
                                        adGainReportMap.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                        HashMap<String, Object> map = new HashMap<>();
                                        map.putAll(adGainReportMap);
                                        map.put("evalue", platformEcpmloge.get(PlatformBindResultLocal));
                                        AdConfigLoader.postInitReport(map, context);
                                    }
                                }

                            }
                        }

                    } catch (Exception e) {

                    }
                } else {
                    // This ecpm step sits outside the try below, so an exception here leaves the
                    // method before the win notice and listener calls.
                    if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                        ecpm = StringToDecimalConverter.extractDecimalFromString(AdGainManager.getInstance().getRewardVideoAd().getBidPrice());
                    }
                    try {
                        int winEcpm;
                        // Runner-up selection as in the Kuaisho win branch; for example, AdGain at
                        // 200 with a runner-up at 150 gives getSucuressPrice(200, 150, slotObj,
                        // tag).
                        if ((twoPlatformEcpmMap.containsKey(MathUtils.secondvalue) && twoPlatformEcpmMap.get(MathUtils.secondvalue) != null) && onePlatformEcpmMap.containsKey(twoPlatformEcpmMap.get(MathUtils.secondvalue))) {
                            winEcpm = StringToDecimalConverter.getSucuressPrice(onePlatformEcpmMap.get(PlatformBindResult), onePlatformEcpmMap.get(twoPlatformEcpmMap.get(MathUtils.secondvalue)), slotObj, Platform.AdGain);
                        } else {
                            winEcpm = StringToDecimalConverter.getSucuressPrice(onePlatformEcpmMap.get(PlatformBindResult), 0, slotObj, Platform.AdGain);

                        }

                        // Only highestLossPrice is sent with the win notice; AdGain's own price is
                        // not included.
                        Map<String, Object> datas = new HashMap<>();
                        datas.put("highestLossPrice", winEcpm);
                        AdGainManager.getInstance().getRewardVideoAd().sendWinNotification(datas);

                    } catch (Exception e) {
                    }
                    if (outListener != null) {
                        outListener.onRewardVideoAdLoaded();
                        outListener.onRewardVideoCached();
                    }

                }
            }
        }
    }

    // 出价：美数竞价结果处理
    @Override
    public void judgeBindResultMeiShu(List<String> bindingStrategys, HashMap<String, Integer> onePlatformEcpmMap, HashMap<Object, Object> twoPlatformEcpmMap) {
        // MeiShu variant of the auction settlement. On a loss, the notice is sent whenever the
        // price map has a MeiShu entry, even if MeiShu never loaded. On a win, the notice carries
        // expectCostPrice and highestLossPrice.
        if (bindingStrategys.contains(Platform.MeiShuString)) {
            if (AdManager.getInstance().getRewardVideoAd() != null) {
                if (!Platform.MeiShuString.equals(PlatformBindResult)) {
                    try {
                        // In the price overloads oneparm holds only the outside winner's key, so
                        // this notice comes from the internal auction unless that key equals
                        // MeiShu's tag.
                        if (onePlatformEcpmMap.containsKey(Platform.MeiShuString)) {
                            Map<String, Object> datas = new HashMap<>();
                            // adnId "2" is a fixed value; lossReason is 1 when MeiShu loaded and
                            // 10001 otherwise.
                            datas.put("adnId", "2");
                            datas.put("winPrice", StringToDecimalConverter.biddingFailurePrice(onePlatformEcpmMap.get(PlatformBindResult), onePlatformEcpmMap.get(Platform.MeiShuString), slotObj, Platform.MeiShuString,meiShuReportMap));
                            if (bindhaveLoadSucess.contains(Platform.MeiShuString)) {
                                datas.put("lossReason", 1);
                            } else {
                                datas.put("lossReason", 10001);
                            }
                            AdManager.getInstance().getRewardVideoAd().sendLossNotification(datas);
                        }
                        // Loss reports follow the shared rule: MODE_EIGHTH with the winner's price
                        // in the internal auction, and MODE_NINTH with localSoucePrice once an
                        // outside price arrives.
                        if (bindhaveLoadSucess.contains(Platform.MeiShuString)) {
                            if ((bindFaileList.contains(Platform.MeiShuString) || !isGrmolCSJ || TextUtils.equals(PlatformBindResultLocal, Platform.MeiShuString))) {
                                meiShuReportMap.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                                HashMap<String, Object> map = new HashMap<>();
                                map.putAll(meiShuReportMap);
                                if (isGrmolCSJ) {
                                    map.put("evalue", localSoucePrice);
                                    map.put("adnWinCode", winType);
                                } else {
                                    if (onePlatformEcpmMap.containsKey(PlatformBindResult))
                                        map.put("evalue", onePlatformEcpmMap.get(PlatformBindResult));
                                }
                                AdConfigLoader.postInitReport(map, context);
                                bindFaileList.add(Platform.MeiShuString);
                            } else {

                                if (!bindFaileList.contains(Platform.MeiShuString) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.MeiShuString)) {
                                    if (platformEcpmloge.containsKey(PlatformBindResultLocal)) {
                                        meiShuReportMap.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                        HashMap<String, Object> map = new HashMap<>();
                                        map.putAll(meiShuReportMap);
                                        map.put("evalue", platformEcpmloge.get(PlatformBindResultLocal));
                                        AdConfigLoader.postInitReport(map, context);
                                    }
                                }

                            }

                            // This log is not behind Platform.isDebug, so it is written for every
                            // loaded MeiShu loss with the winner's price.
                            Log.e(logTag, "美数   竞价失败------------------" + String.valueOf(onePlatformEcpmMap.get(PlatformBindResult)));
                        }
                        if (Platform.isDebug)
                            Log.e(logTag, "美数   竞价失败");

                    } catch (Exception e) {

                    }
                } else {
                    try {
                        if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                            ecpm = StringToDecimalConverter.extractDecimalFromString(ParameterUtils.getMeiShuIRewardVideoAdECPM(AdManager.getInstance().getRewardVideoAd()));
                        }
                        int winEcpm;
                        if ((twoPlatformEcpmMap.containsKey(MathUtils.secondvalue) && twoPlatformEcpmMap.get(MathUtils.secondvalue) != null) && onePlatformEcpmMap.containsKey(twoPlatformEcpmMap.get(MathUtils.secondvalue))) {
                            winEcpm = StringToDecimalConverter.getSucuressPrice(onePlatformEcpmMap.get(PlatformBindResult), onePlatformEcpmMap.get(twoPlatformEcpmMap.get(MathUtils.secondvalue)), slotObj, Platform.MeiShuString);
                        } else {
                            winEcpm = StringToDecimalConverter.getSucuressPrice(onePlatformEcpmMap.get(PlatformBindResult), 0, slotObj, Platform.MeiShuString);
                        }

                        Map<String, Object> datas = new HashMap<>();
                        // expectCostPrice is MeiShu's own winning price and highestLossPrice the
                        // derived winEcpm; with no runner-up, winEcpm is computed against 0.
                        datas.put("expectCostPrice", onePlatformEcpmMap.get(PlatformBindResult));
                        datas.put("highestLossPrice", winEcpm);
                        AdManager.getInstance().getRewardVideoAd().sendWinNotification(datas);

                    } catch (Exception e) {
                    }
                    if (Platform.isDebug)
                        Log.e(logTag, "美数   竞价成功");
                    if (outListener != null) {
                        outListener.onRewardVideoAdLoaded();
                        outListener.onRewardVideoCached();
                    }
                }

            }
        }
    }

    // 出价：Lite竞价结果处理
    public void judgeBindResultLite(List<String> bindingStrategys, HashMap<String, Integer> onePlatformEcpmMap, HashMap<Object, Object> twoPlatformEcpmMap) {
        // Lite sends no notice to its SDK on a win or a loss: a loss posts reports only, and a win
        // sets ecpm and tells the listener. In this file it is called from judgeBindResult(), not
        // from the price overloads.
        if (bindingStrategys.contains(Platform.Lite)) {
            if (AdLoaderManager.getInstance().getRewardVideoAd() != null) {
                if (!Platform.Lite.equals(PlatformBindResult)) {
                    try {
                        if (bindhaveLoadSucess.contains(Platform.Lite)) {

                            if ((bindFaileList.contains(Platform.Lite) || !isGrmolCSJ || TextUtils.equals(PlatformBindResultLocal, Platform.Lite))) {
                                liteReportMap.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                                HashMap<String, Object> map = new HashMap<>();
                                map.putAll(liteReportMap);
                                if (isGrmolCSJ) {
                                    // The outside price is truncated to int before getStringEcpm
                                    // formats it; for example, 88.9 becomes 88.
                                    map.put("evalue", ParameterUtils.getStringEcpm((int) localSoucePrice));
                                    map.put("adnWinCode", winType);
                                } else {
                                    if (onePlatformEcpmMap.containsKey(PlatformBindResult))
                                        map.put("evalue", onePlatformEcpmMap.get(PlatformBindResult));
                                }
                                AdConfigLoader.postInitReport(map, context);
                                bindFaileList.add(Platform.Lite);
                            } else {
                                // As elsewhere, a loser missing from bindFaileList in an
                                // outside-price round reports the internal winner's price from
                                // platformEcpmloge.
                                if (!bindFaileList.contains(Platform.Lite) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.Lite)) {
                                    if (platformEcpmloge.containsKey(PlatformBindResultLocal)) {
                                        liteReportMap.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                        HashMap<String, Object> map = new HashMap<>();
                                        map.putAll(liteReportMap);
                                        map.put("evalue", platformEcpmloge.get(PlatformBindResultLocal));
                                        AdConfigLoader.postInitReport(map, context);
                                    }
                                }
                            }
                            if (Platform.isDebug)
                                Log.e(logTag, "Lite   竞价失败");

                        }

                    } catch (Exception e) {

                    }
                } else {

                    if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                        // ecpm is the Lite ecpm truncated to int and turned into a string; for
                        // example, 88.6 gives "88".
                        ecpm = (int) AdLoaderManager.getInstance().getRewardVideoAd().getEcpm() + "";
                    }
                    // Loaded and cached are sent only when a listener exists, and the debug log is
                    // inside that check.
                    if (outListener != null) {
                        if (Platform.isDebug)
                            Log.e(logTag, "Lite   竞价成功" + PlatformBindResult);
                        outListener.onRewardVideoAdLoaded();
                        outListener.onRewardVideoCached();
                    }
                }

            }
        }
    }

    // 出价：sigmob竞价结果处理
    @Override
    public void judgeBindResultSigmob(List<String> bindingStrategys, HashMap<String, Integer> onePlatformEcpmMap, HashMap<Object, Object> twoPlatformEcpmMap) {
        // Sigmob variant of the auction settlement: the loss notice goes out whenever a Sigmob
        // price entry exists, and the win notice carries AUCTION_PRICE and HIGHEST_LOSS_PRICE.
        if (bindingStrategys.contains(Platform.SigmobString)) {
            if (SigmobInitManager.getInstance().getRewardVideoAd() != null) {
                if (!Platform.SigmobString.equals(PlatformBindResult)) {
                    try {

                        // The loss notice sends the derived failure price, currency CNY and ADN_ID
                        // "10001" as fixed values.
                        if (onePlatformEcpmMap.containsKey(Platform.SigmobString)) {
                            Map<String, Object> datas = new HashMap<>();
                            datas.put("AUCTION_PRICE", StringToDecimalConverter.biddingFailurePrice(onePlatformEcpmMap.get(PlatformBindResult), onePlatformEcpmMap.get(Platform.SigmobString), slotObj, Platform.SigmobString,sigmobReportMap));
                            datas.put("CURRENCY", "CNY");
                            datas.put("ADN_ID", "10001");
                            // The loss reason is low price when Sigmob loaded this round and
                            // return timeout otherwise.
                            if (bindhaveLoadSucess.contains(Platform.SigmobString)) {
                                datas.put("LOSS_REASON", WindAdBiddingLossReason.LOSS_REASON_LOW_PRICE.getCode());
                            } else {
                                datas.put("LOSS_REASON", WindAdBiddingLossReason.LOSS_REASON_RETURN_TIMEOUT);
                            }

                            SigmobInitManager.getInstance().getRewardVideoAd().sendLossNotificationWithInfo(datas);
                        }

                        if (bindhaveLoadSucess.contains(Platform.SigmobString)) {

                            if ((bindFaileList.contains(Platform.SigmobString) || !isGrmolCSJ || TextUtils.equals(PlatformBindResultLocal, Platform.SigmobString))) {
                                sigmobReportMap.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                                HashMap<String, Object> map = new HashMap<>();
                                map.putAll(sigmobReportMap);
                                if (isGrmolCSJ) {
                                    map.put("evalue", localSoucePrice);
                                    map.put("adnWinCode", winType);
                                } else {
                                    if (onePlatformEcpmMap.containsKey(PlatformBindResult))
                                        map.put("evalue", onePlatformEcpmMap.get(PlatformBindResult));
                                }
                                AdConfigLoader.postInitReport(map, context);
                                bindFaileList.add(Platform.SigmobString);
                            } else {
                                if (!bindFaileList.contains(Platform.SigmobString) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.SigmobString)) {
                                    if (platformEcpmloge.containsKey(PlatformBindResultLocal)) {
                                        sigmobReportMap.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                        HashMap<String, Object> map = new HashMap<>();
                                        map.putAll(sigmobReportMap);
                                        map.put("evalue", platformEcpmloge.get(PlatformBindResultLocal));
                                        AdConfigLoader.postInitReport(map, context);
                                    }
                                }

                            }
                            // This log is not behind Platform.isDebug, so it is written for every
                            // loaded Sigmob loss.
                            Log.e(logTag, "SigMob   竞价失败------------" + String.valueOf(onePlatformEcpmMap.get(PlatformBindResult)));
                        }
                        if (Platform.isDebug)
                            Log.e(logTag, "SigMob   竞价失败");

                    } catch (Exception e) {

                    }
                } else {
                    try {
                        if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                            try {
                                // The ad's getEcpm string is parsed to int before conversion; a
                                // non-numeric value throws, is swallowed by the inner catch, and
                                // leaves ecpm unchanged while the win notice still goes out.
                                ecpm = StringToDecimalConverter.extractDecimalFromString(Integer.parseInt(SigmobInitManager.getInstance().getRewardVideoAd().getEcpm()));
                            } catch (Exception e) {
                            }
                        }
                        int winEcpm;
                        if ((twoPlatformEcpmMap.containsKey(MathUtils.secondvalue) && twoPlatformEcpmMap.get(MathUtils.secondvalue) != null) && onePlatformEcpmMap.containsKey(twoPlatformEcpmMap.get(MathUtils.secondvalue))) {
                            winEcpm = StringToDecimalConverter.getSucuressPrice(onePlatformEcpmMap.get(PlatformBindResult), onePlatformEcpmMap.get(twoPlatformEcpmMap.get(MathUtils.secondvalue)), slotObj, Platform.SigmobString);
                        } else {
                            winEcpm = StringToDecimalConverter.getSucuressPrice(onePlatformEcpmMap.get(PlatformBindResult), 0, slotObj, Platform.SigmobString);
                        }

                        Map<String, Object> datas = new HashMap<>();
                        // AUCTION_PRICE is Sigmob's own winning price and HIGHEST_LOSS_PRICE the
                        // derived winEcpm.
                        datas.put("AUCTION_PRICE", onePlatformEcpmMap.get(PlatformBindResult));
                        datas.put("HIGHEST_LOSS_PRICE", winEcpm);
                        SigmobInitManager.getInstance().getRewardVideoAd().sendWinNotificationWithInfo(datas);

                    } catch (Exception e) {

                    }
                    if (outListener != null) {
                        outListener.onRewardVideoAdLoaded();
                        outListener.onRewardVideoCached();
                    }
                    if (Platform.isDebug)
                        Log.e(logTag, "SigMob   竞价成功");
                }
            }

        }


    }

    // 出价：章鱼竞价结果处理
    @Override
    public void judgeBindResultOctopus(List<String> bindingStrategys, HashMap<String, Integer> onePlatformEcpmMap, HashMap<Object, Object> twoPlatformEcpmMap) {
        // Octopus variant of the auction settlement: the loss notice is sendLossNotice with the
        // derived price, the win notice is sendWinNotice with winEcpm, and a win also tells the
        // listener loaded and cached.
        if (bindingStrategys.contains(Platform.OctopusCodeStrng)) {
            if (OctopusAdManager.getInstance().getRewardVideoAd() != null) {
                if (!Platform.OctopusCodeStrng.equals(PlatformBindResult) && OctopusAdManager.getInstance().getRewardVideoAd() != null) {

                    try {
                        // In the price overloads oneparm holds only the outside winner's key, so
                        // this notice comes from the internal auction.
                        if (onePlatformEcpmMap.containsKey(Platform.OctopusCodeStrng)) {
                            // The second argument is code "1002" when Octopus loaded and "1005"
                            // otherwise, and both calls pass "OTHER" as they stand.
                            if (bindhaveLoadSucess.contains(Platform.OctopusCodeStrng)) {
                                OctopusAdManager.getInstance().getRewardVideoAd().sendLossNotice(StringToDecimalConverter.biddingFailurePrice(onePlatformEcpmMap.get(PlatformBindResult), onePlatformEcpmMap.get(Platform.OctopusCodeStrng), slotObj, Platform.OctopusCodeStrng,octopusReportMap), "1002", "OTHER");
                            } else {
                                OctopusAdManager.getInstance().getRewardVideoAd().sendLossNotice(StringToDecimalConverter.biddingFailurePrice(onePlatformEcpmMap.get(PlatformBindResult), onePlatformEcpmMap.get(Platform.OctopusCodeStrng), slotObj, Platform.OctopusCodeStrng,octopusReportMap), "1005", "OTHER");
                            }
                        }

                        if (bindhaveLoadSucess.contains(Platform.OctopusCodeStrng)) {

                            if ((bindFaileList.contains(Platform.OctopusCodeStrng) || !isGrmolCSJ || TextUtils.equals(PlatformBindResultLocal, Platform.OctopusCodeStrng))) {
                                octopusReportMap.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                                HashMap<String, Object> map = new HashMap<>();
                                map.putAll(octopusReportMap);
                                if (isGrmolCSJ) {
                                    map.put("evalue", localSoucePrice);
                                    map.put("adnWinCode", winType);
                                } else {
                                    if (onePlatformEcpmMap.containsKey(PlatformBindResult))
                                        map.put("evalue", onePlatformEcpmMap.get(PlatformBindResult));
                                }
                                AdConfigLoader.postInitReport(map, context);
                                bindFaileList.add(Platform.OctopusCodeStrng);
                            } else {

                                if (!bindFaileList.contains(Platform.OctopusCodeStrng) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.OctopusCodeStrng)) {
                                    if (platformEcpmloge.containsKey(PlatformBindResultLocal)) {
                                        octopusReportMap.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                        HashMap<String, Object> map = new HashMap<>();
                                        map.putAll(octopusReportMap);
                                        map.put("evalue", platformEcpmloge.get(PlatformBindResultLocal));
                                        AdConfigLoader.postInitReport(map, context);
                                    }
                                }

                            }
                        }

                        if (Platform.isDebug)
                            Log.e(logTag, "章鱼   竞价失败");

                    } catch (Exception e) {

                    }

                } else {
                    try {
                        if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                            ecpm = StringToDecimalConverter.extractDecimalFromString(OctopusAdManager.getInstance().getRewardVideoAd().getPrice());
                        }
                        int winEcpm;
                        // Runner-up selection as in the other win branches; for example, Octopus
                        // at 300 with a runner-up at 120 gives getSucuressPrice(300, 120, slotObj,
                        // tag).
                        if ((twoPlatformEcpmMap.containsKey(MathUtils.secondvalue) && twoPlatformEcpmMap.get(MathUtils.secondvalue) != null) && onePlatformEcpmMap.containsKey(twoPlatformEcpmMap.get(MathUtils.secondvalue))) {
                            winEcpm = StringToDecimalConverter.getSucuressPrice(onePlatformEcpmMap.get(PlatformBindResult), onePlatformEcpmMap.get(twoPlatformEcpmMap.get(MathUtils.secondvalue)), slotObj, Platform.OctopusCodeStrng);
                        } else {
                            winEcpm = StringToDecimalConverter.getSucuressPrice(onePlatformEcpmMap.get(PlatformBindResult), 0, slotObj, Platform.OctopusCodeStrng);
                        }
                        // Only winEcpm is passed; Octopus's own price is not sent with the win
                        // notice.
                        OctopusAdManager.getInstance().getRewardVideoAd().sendWinNotice(winEcpm);

                        if (Platform.isDebug)
                            Log.e(logTag, "章鱼   竞价成功");

                    } catch (Exception e) {

                    }
                    if (outListener != null) {
                        outListener.onRewardVideoAdLoaded();
                        outListener.onRewardVideoCached();
                    }
                }

            }
        }
    }

    // 出价：脉脉竞价结果处理
    @Override
    public void judgeBindResultMaiMai(List<String> bindingStrategys, HashMap<String, Integer> onePlatformEcpmMap, HashMap<Object, Object> twoPlatformEcpmMap) {
        // MaiMai variant of the auction settlement: no notice reaches the MaiMai SDK on a loss,
        // only reports. On a win, ecpm may be set and, with a listener present,
        // onRewardVideoCached is sent and sendWinNotificationWithInfo gets an empty Bundle.
        if (bindingStrategys.contains(Platform.MaiMai)) {
            if (WangmaiAdManager.getInstance().getRewardVideo() != null) {
                if (!Platform.MaiMai.equals(PlatformBindResult)) {
                    try {
                        if (Platform.isDebug)
                            Log.e(logTag, "AdGain   竞价失败");
                        // Loss reports follow the shared rule of MODE_EIGHTH in the internal
                        // auction and MODE_NINTH once an outside price is set.
                        if (bindhaveLoadSucess.contains(Platform.MaiMai)) {
                            if ((bindFaileList.contains(Platform.MaiMai) || !isGrmolCSJ || TextUtils.equals(PlatformBindResultLocal, Platform.MaiMai))) {
                                maiMaiReportMap.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                                HashMap<String, Object> map = new HashMap<>();
                                map.putAll(maiMaiReportMap);
                                if (isGrmolCSJ) {
                                    map.put("evalue", localSoucePrice);
                                    map.put("adnWinCode", winType);
                                } else {
                                    if (onePlatformEcpmMap.containsKey(PlatformBindResult))
                                        map.put("evalue", onePlatformEcpmMap.get(PlatformBindResult));
                                }
                                AdConfigLoader.postInitReport(map, context);
                                bindFaileList.add(Platform.MaiMai);
                            } else {

                                if (!bindFaileList.contains(Platform.MaiMai) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.MaiMai)) {
                                    if (platformEcpmloge.containsKey(PlatformBindResultLocal)) {
                                        maiMaiReportMap.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                        HashMap<String, Object> map = new HashMap<>();
                                        map.putAll(maiMaiReportMap);
                                        map.put("evalue", platformEcpmloge.get(PlatformBindResultLocal));
                                        AdConfigLoader.postInitReport(map, context);
                                    }
                                }

                            }
                        }

                    } catch (Exception e) {

                    }
                } else {
                    // The win branch has no try, so an exception while reading the price here
                    // leaves the method before the listener call and the win notice.
                    if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                        ecpm = StringToDecimalConverter.extractDecimalFromString(WangmaiAdManager.getInstance().getRewardVideo().getECPM());
                    }
                    if (outListener != null) {
                        outListener.onRewardVideoCached();
                        // The win notice is sent with an empty Bundle and only when a listener is
                        // set; onRewardVideoAdLoaded is not sent on this path.
                        Bundle bundle = new Bundle();
                        WangmaiAdManager.getInstance().getRewardVideo().sendWinNotificationWithInfo(bundle);
                    }

                }

            }
        }
    }


    // 出价：Menta竞价结果处理
    @Override
    public void judgeBindResultMenta(List<String> bindingStrategys, HashMap<String, Integer> onePlatformEcpmMap, HashMap<Object, Object> twoPlatformEcpmMap) {
        // Menta variant of the auction settlement: a loaded loser gets notifyWinPriceFailure with
        // BidFailure, and a winner gets notifyWinPrice with winEcpm, or 0.0 if deriving it throws.
        // The listener is not called here, because onAdRenderSuccess sends loaded and cached.
        if (bindingStrategys.contains(Platform.Menta)) {
            if (VlionAdManager.getInstance().rewardedVideoAd() != null) {
                if (!Platform.Menta.equals(PlatformBindResult)) {
                    try {
                        // Both the loss notice and the reports are inside this load-success check,
                        // so a Menta ad that never loaded is left alone.
                        if (bindhaveLoadSucess.contains(Platform.Menta)) {

                            // The notice needs a Menta price entry as well, which in practice
                            // exists only in the internal auction, where recordMentaEcpm adds it.
                            if (onePlatformEcpmMap.containsKey(Platform.Menta))
                                try {
                                    VlionAdManager.getInstance().rewardedVideoAd().notifyWinPriceFailure(StringToDecimalConverter.biddingFailurePrice(onePlatformEcpmMap.get(PlatformBindResult), onePlatformEcpmMap.get(Platform.Menta), slotObj, Platform.Menta,mentaReportMap), VlionBidderSource.OtherReason, VlionLossReason.BidFailure);
                                } catch (Exception e) {

                                }
                            if ((bindFaileList.contains(Platform.Menta) || !isGrmolCSJ || TextUtils.equals(PlatformBindResultLocal, Platform.Menta))) {
                                mentaReportMap.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                                HashMap<String, Object> map = new HashMap<>();
                                map.putAll(mentaReportMap);
                                if (isGrmolCSJ) {
                                    // The outside price is truncated to int before formatting; for
                                    // example, 410.6 gives getStringEcpm(410).
                                    map.put("evalue", ParameterUtils.getStringEcpm((int) localSoucePrice));
                                    map.put("adnWinCode", winType);
                                } else {
                                    if (onePlatformEcpmMap.containsKey(PlatformBindResult))
                                        map.put("evalue", onePlatformEcpmMap.get(PlatformBindResult));
                                }
                                AdConfigLoader.postInitReport(map, context);
                                bindFaileList.add(Platform.Menta);
                            } else {

                                if (!bindFaileList.contains(Platform.Menta) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.Menta)) {
                                    if (platformEcpmloge.containsKey(PlatformBindResultLocal)) {
                                        mentaReportMap.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                        HashMap<String, Object> map = new HashMap<>();
                                        map.putAll(mentaReportMap);
                                        map.put("evalue", platformEcpmloge.get(PlatformBindResultLocal));
                                        AdConfigLoader.postInitReport(map, context);
                                    }
                                }

                            }
                            if (Platform.isDebug)
                                Log.e(logTag, "menta   竞价失败");
                        }

                    } catch (Exception e) {

                    }
                } else {
                    try {
                        int winEcpm;
                        // Runner-up selection as in the other win branches, against the Menta
                        // price recorded from rewardPrice.
                        if ((twoPlatformEcpmMap.containsKey(MathUtils.secondvalue) && twoPlatformEcpmMap.get(MathUtils.secondvalue) != null) && onePlatformEcpmMap.containsKey(twoPlatformEcpmMap.get(MathUtils.secondvalue))) {
                            winEcpm = StringToDecimalConverter.getSucuressPrice(onePlatformEcpmMap.get(PlatformBindResult), onePlatformEcpmMap.get(twoPlatformEcpmMap.get(MathUtils.secondvalue)), slotObj, Platform.Menta);
                        } else {
                            winEcpm = StringToDecimalConverter.getSucuressPrice(onePlatformEcpmMap.get(PlatformBindResult), 0, slotObj, Platform.Menta);
                        }
                        VlionAdManager.getInstance().rewardedVideoAd().notifyWinPrice(winEcpm, VlionBidderSource.OtherReason);

                    } catch (Exception e) {
                        // If computing winEcpm or the first notice throws, the SDK is still told
                        // it won, at 0.0; an exception from this fallback is not caught.
                        VlionAdManager.getInstance().rewardedVideoAd().notifyWinPrice(0.0, VlionBidderSource.OtherReason);
                    }
                    // ecpm comes from rewardPrice rather than from the SDK ad, for example
                    // "152.8".
                    if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                        ecpm = String.valueOf(rewardPrice);

                    }

                }
            }
        }
    }


    /**
     * Adds Kuaisho's getECPM to platformedcpmmap only when Kuaisho is in bindhaveLoadSucess and
     * its ad exists; a network without an entry cannot win the auction.
     */
    private void recordKuaishoEcpm() {
        if (bindhaveLoadSucess.contains(Platform.KuaiShoString) && KuaiShoInitManager.getInstance().getRewardVideoAd() != null) {
            if (KuaiShoInitManager.getInstance().getRewardVideoAd() != null) {
                platformedcpmmap.put(Platform.KuaiShoString, KuaiShoInitManager.getInstance().getRewardVideoAd().getECPM());
            }
        }
    }

    /**
     * Adds the Octopus ad's getPrice under its tag when Octopus is in bindhaveLoadSucess and the
     * ad exists.
     */
    private void recordOctopusEcpm() {
        if (bindhaveLoadSucess.contains(Platform.OctopusCodeStrng) && OctopusAdManager.getInstance().getRewardVideoAd() != null) {
            if (OctopusAdManager.getInstance().getRewardVideoAd() != null) {
                platformedcpmmap.put(Platform.OctopusCodeStrng, OctopusAdManager.getInstance().getRewardVideoAd().getPrice());
            }
        }
    }

    /**
     * The price comes from ParameterUtils.SigBomgetPrice; if it throws, Sigmob simply has no entry
     * and cannot win.
     */
    private void recordSigmobEcpm() {
        if (bindhaveLoadSucess.contains(Platform.SigmobString) && SigmobInitManager.getInstance().getRewardVideoAd() != null) {
            if (SigmobInitManager.getInstance().getRewardVideoAd() != null) {
                try {
                    platformedcpmmap.put(Platform.SigmobString, ParameterUtils.SigBomgetPrice(SigmobInitManager.getInstance().getRewardVideoAd()));
                } catch (Exception e) {
                }
            }

        }
    }

    /**
     * Besides the load success and the ad, MeiShu also needs getData to be non-null before its
     * price is recorded.
     */
    private void ecpmMeishu() {
        if (bindhaveLoadSucess.contains(Platform.MeiShuString) ) {
            if (AdManager.getInstance().getRewardVideoAd() != null && AdManager.getInstance().getRewardVideoAd().getData() != null ) {
                if (AdManager.getInstance().getRewardVideoAd() != null) {
                    platformedcpmmap.put(Platform.MeiShuString, ParameterUtils.getMeiShuIRewardVideoAdECPM(AdManager.getInstance().getRewardVideoAd()));
                }
            }
        }
    }
    /**
     * Records the AdGain bid price for a loaded AdGain ad.
     */
    private void ecpmAdx() {
        if (bindhaveLoadSucess.contains(Platform.AdGain) ) {
            if (AdGainManager.getInstance().getRewardVideoAd() !=null &&  AdGainManager.getInstance().getRewardVideoAd() != null) {
                platformedcpmmap.put(Platform.AdGain,   AdGainManager.getInstance().getRewardVideoAd().getBidPrice());
            }
        }
    }

    /**
     * Records the MaiMai getECPM value for a loaded MaiMai ad.
     */
    private void recordMaiMaiEcpm() {
        if (bindhaveLoadSucess.contains(Platform.MaiMai) && WangmaiAdManager.getInstance().getRewardVideo() != null) {
            if (WangmaiAdManager.getInstance().getRewardVideo() != null) {
                platformedcpmmap.put(Platform.MaiMai, WangmaiAdManager.getInstance().getRewardVideo().getECPM());
            }
        }
    }

    /**
     * Menta's entry is rewardPrice truncated to int; for example, 152.8 is recorded as 152.
     */
    private void recordMentaEcpm() {
        if (bindhaveLoadSucess.contains(Platform.Menta) && VlionAdManager.getInstance().rewardedVideoAd() != null) {
            if (VlionAdManager.getInstance().rewardedVideoAd() != null) {
                platformedcpmmap.put(Platform.Menta, (int) rewardPrice);
            }
        }
    }

    /**
     * Lite's entry is getEcpm truncated to int, so 88.6 is recorded as 88.
     */
    private void recordLiteEcpm() {
        if (bindhaveLoadSucess.contains(Platform.Lite) && AdLoaderManager.getInstance().getRewardVideoAd() != null) {
            if (AdLoaderManager.getInstance().getRewardVideoAd() != null) {
                platformedcpmmap.put(Platform.Lite, (int) AdLoaderManager.getInstance().getRewardVideoAd().getEcpm());
            }
        }
    }


    /**
     * Runs the internal auction. It fills platformedcpmmap from every loaded network, snapshots
     * it, takes the top two tags through MathUtils.getTopTwoKeys and stores the first as both
     * PlatformBindResult and PlatformBindResultLocal. Each network's judge method then sends its
     * own win or loss notice. This strategy list omits the self-render tags that the price
     * overloads add.
     */
    @Override
    public void judgeBindResult() {
        // 判断竞价的：竞价胜利的平台
        List<String> bindingStrategys = slotObj.getBinding().stream().map(AdConfigResult.Binding::getType).collect(Collectors.toList());
        // A fresh map on every call keeps prices from an earlier auction from carrying over.
        platformedcpmmap = new HashMap<>();
        recordOctopusEcpm();
        recordKuaishoEcpm();
        recordSigmobEcpm();
        ecpmMeishu();
        ecpmAdx();
        recordMaiMaiEcpm();
        recordMentaEcpm();
        recordLiteEcpm();
        // platformEcpmloge keeps these prices by tag, and loss reports in a later outside-price
        // round read the internal winner's price from it.
        platformEcpmloge = new HashMap<>();
        platformEcpmloge.putAll(platformedcpmmap);
        // Example: with {Octopus: 300, Kuaisho: 120, Sigmob: 90}, if getTopTwoKeys puts Octopus
        // under firstvalue and Kuaisho under secondvalue, Octopus takes its win branch with
        // getSucuressPrice(300, 120, ...) and the others take loss branches against 300.
        HashMap<Object, Object> twoPlatformEcpmMap = MathUtils.getTopTwoKeys(platformedcpmmap);
        // If getTopTwoKeys leaves firstvalue empty, the cast gives null, and every judge method
        // below takes its loss branch because no tag equals null.
        PlatformBindResult = (String) twoPlatformEcpmMap.get(MathUtils.firstvalue);
        PlatformBindResultLocal = (String) twoPlatformEcpmMap.get(MathUtils.firstvalue);
        // Every judge method runs against the same maps and winner. A method whose network is not
        // in bindingStrategys, or has no ad object, does nothing.
        judgeBindResultKuaisho(bindingStrategys, platformedcpmmap, twoPlatformEcpmMap);
        judgeBindResultSigmob(bindingStrategys, platformedcpmmap, twoPlatformEcpmMap);
        judgeBindResultOctopus(bindingStrategys, platformedcpmmap, twoPlatformEcpmMap);
        judgeBindResultMeiShu(bindingStrategys, platformedcpmmap, twoPlatformEcpmMap);
        judgeBindResultAdGin(bindingStrategys, platformedcpmmap, twoPlatformEcpmMap);
        judgeBindResultMaiMai(bindingStrategys, platformedcpmmap, twoPlatformEcpmMap);
        judgeBindResultMenta(bindingStrategys, platformedcpmmap, twoPlatformEcpmMap);
        // Lite is settled here, after the other networks, with the same maps and winner.
        judgeBindResultLite(bindingStrategys, platformedcpmmap, twoPlatformEcpmMap);


    }

    /**
     * Appends Platform.Render to the binding type; for example, type T becomes T plus Render, the
     * form the render branches compare against.
     */
    private static String getRenderType(AdConfigResult.Binding binding) {
        return binding.getType() + Platform.Render;
    }

    /**
     * Returns the plain binding type; used as a method reference in the dsp overload.
     */
    private static String getBindingType(AdConfigResult.Binding binding) {
        return binding.getType();
    }

    /**
     * Builds the same type-plus-Render string as getRenderType, for the self-render bids in the
     * dsp overload.
     */
    private static String getSelfRenderType(AdConfigResult.Binding binding) {
        return binding.getType() + Platform.Render;
    }


}
