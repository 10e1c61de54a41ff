/*
 * Runs one ad request for an ad unit against the slot config cached by SdkInitManager, with all
 * progress in instance fields that strategyExecution clears before any load starts. load() routes
 * each binding by its type string to a per-network loader; each loader here defaults to notLoaded,
 * which records a failure and moves the strategy on, recounting answers in judgeBind or advancing
 * the waterfall in Normal. Subclasses override the loaders they support and the no-argument
 * judgeBindResult, the only judge hook called here. Since the defaults answer synchronously, a
 * request served only by them ends in onError before strategyExecution returns.
 */
package com.mirerex.ad.adManager;

import android.content.Context;
import android.text.TextUtils;

import com.mirerex.ad.bean.AdConfigResult;
import com.mirerex.ad.sdkmanager.SdkInitManager;
import com.mirerex.ad.utils.AdAllConfig;
import com.mirerex.ad.utils.Platform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 广告位管理基类: finds the slot of the ad unit id in the init config and runs its strategy. A
 * bidding slot (strategyType Platform.strategyTypeBidding) loads every binding at once, plus the
 * self-render bindings when openRender is "1"; each network's callback records its success or
 * failure and calls judgeBind, and once all have answered judgeBindResult() picks the winner.
 * Any other slot is a waterfall: Normal loads the bindings one after another until one loads.
 */
public abstract class BaseAdManager {
    // 竞价中加载成功/失败的平台 (render slots in the openRender sets), and the platforms that have posted a loss
    public List<String> bindhaveLoadSucess = new ArrayList<>();
    public List<String> bindhaveLoadError = new ArrayList<>();
    /**
     * Render answers are counted apart from normal ones, and notLoaded suffixes a render failure's
     * type with Platform.Render.
     */
    public List<String> openRenderLoadSucess = new ArrayList<>();
    public List<String> openRenderhaveLoadError = new ArrayList<>();
    public List<String> bindFaileList = new ArrayList<>();

    /** 竞价胜出的平台; PlatformBindResultLocal keeps the internal winner when an outside price wins */
    public String PlatformBindResult = "0";
    public String PlatformBindResultLocal = "";
    public String winType = "";
    public String ecpm = "";
    public double localSoucePrice = 0.0;
    public double localPrice = 0.0;
    public boolean isGrmolCSJ = false;
    /**
     * Slot config of the current ad unit, or null when the lookup failed; judgeBind returns early
     * while it is null.
     */
    public AdConfigResult.SlotObj slotObj;
    /** 策略类型 of the current slot */
    public String strategyIndex = "";
    public HashMap<String, Object> hashMapLog = new HashMap<>();
    /**
     * Config of the most recent strategyExecution call, kept on the instance after the call
     * returns.
     */
    public AdAllConfig configLocal;
    /**
     * Receives the final error from judgeBind and Normal, both of which skip it when it is null.
     */
    public StrategyCallback strategyCallback;
    /** next binding the waterfall loads */
    public int normalIndex = 0;

    /** 策略执行 */
    public void strategyExecution(Context context, AdAllConfig config, StrategyCallback callback) {
        // Stored first so that failures reported later by judgeBind or Normal reach this request's
        // callback.
        strategyCallback = callback;
        configLocal = config;
        AdConfigResult result = SdkInitManager.getInstance().adConfigResult;
        // A null config result, a null unit map or an ad unit id with no slot all yield a null
        // slotObj and end at the same onError below.
        slotObj = result == null || result.getAdUnitId() == null ? null : result.getAdUnitId().get(config.getAdUnitId());
        // Returning here happens before the clears, so a slot with no bindings leaves the answer
        // lists and winner fields of the previous request untouched.
        if (slotObj == null || slotObj.getBinding() == null) {
            callback.onError(Platform.getAdError, Platform.getAdErrorTip);
            return;
        }
        // Normalised to empty so that the equals calls here and in notLoaded cannot throw on a
        // null strategy type.
        strategyIndex = slotObj.getStrategyType() == null ? "" : slotObj.getStrategyType();
        // Reset before any load starts because a loader may answer synchronously (every default
        // loader does), and judgeBind would otherwise count entries left from an earlier request.
        PlatformBindResult = "0";
        PlatformBindResultLocal = "";
        bindhaveLoadSucess.clear();
        bindhaveLoadError.clear();
        openRenderLoadSucess.clear();
        openRenderhaveLoadError.clear();
        bindFaileList.clear();
        // Bidding starts every load in these loops without waiting; the decision is left to
        // judgeBind after the last answer.
        if (strategyIndex.equals(Platform.strategyTypeBidding)) {
            for (AdConfigResult.Binding binding : slotObj.getBinding()) {
                load(binding, false, result, context, config);
            }
            // TextUtils.equals returns false for a null openRender, so a missing flag means the
            // self-render bindings are not loaded.
            if (TextUtils.equals(slotObj.getOpenRender(), "1") && slotObj.getSelfRenderBidObj() != null) {
                for (AdConfigResult.Binding binding : slotObj.getSelfRenderBidObj()) {
                    load(binding, true, result, context, config);
                }
            }
        } else {
            // Reset so that each waterfall request starts again from the first binding.
            normalIndex = 0;
            Normal(slotObj, result, context, config);
        }
    }

    /** 竞价判断: once every binding has answered, the winner is judged, or the error is reported. */
    public void judgeBind(int index, AdAllConfig config, Context context) {
        // Without a resolved slot there is no binding count to compare the answers against.
        if (slotObj == null) return;
        // all is the number of answers expected and answered counts list entries, so a network
        // reported twice is counted twice rather than merged.
        int all = slotObj.getBinding().size();
        int answered = bindhaveLoadSucess.size() + bindhaveLoadError.size();
        // Example: two bindings plus one self-render binding give all = 3, so after two normal
        // failures answered is 2 and judgeBind waits for the render answer.
        if (TextUtils.equals(slotObj.getOpenRender(), "1") && slotObj.getSelfRenderBidObj() != null) {
            all += slotObj.getSelfRenderBidObj().size();
            answered += openRenderLoadSucess.size() + openRenderhaveLoadError.size();
        }
        // Nothing is reported until every expected answer is in; a count above all also passes.
        if (answered < all) return;
        // onError is sent only when every binding in both sets failed; a single success in either
        // set goes to the winner judgment.
        if (bindhaveLoadSucess.isEmpty() && openRenderLoadSucess.isEmpty()) {
            if (strategyCallback != null) strategyCallback.onError(Platform.getAdError, Platform.getAdErrorTip);
        } else {
            // In this class the call lands on an empty method, so the outcome of a successful bid
            // comes only from a subclass override.
            judgeBindResult();
        }
    }

    /** 瀑布流: loads the next binding of the slot; with none left the load has failed. */
    public void Normal(AdConfigResult.SlotObj slot, AdConfigResult result, Context context, AdAllConfig config) {
        // Ends the waterfall with onError when the slot or its bindings are null or every binding
        // has been tried, that is when normalIndex has reached the list size.
        if (slot == null || slot.getBinding() == null || normalIndex >= slot.getBinding().size()) {
            if (strategyCallback != null) strategyCallback.onError(Platform.getAdError, Platform.getAdErrorTip);
            return;
        }
        // Post-increment: with three bindings the calls use indices 0, 1 and 2, and a fourth call
        // finds normalIndex 3 and reports the error.
        load(slot.getBinding().get(normalIndex++), false, result, context, config);
    }

    private void load(AdConfigResult.Binding binding, boolean render, AdConfigResult result, Context context, AdAllConfig config) {
        // Picks a loader by exact string match on the binding type; the render flag selects the
        // OpenRender variant where one exists.
        String type = binding.getType();
        if (TextUtils.equals(type, Platform.KuaiShoString)) {
            if (render) loadKuaishoOpenRender(binding, result, context, config); else loadKuaisho(binding, result, context, config);
        } else if (TextUtils.equals(type, Platform.SigmobString)) {
            // The SigmobString and Lite types have no render variant, so a render binding of
            // either type goes to the normal loader and its default failure lands in
            // bindhaveLoadError; judgeBind still counts it because it sums both sets.
            loadSigmob(binding, result, context, config);
        } else if (TextUtils.equals(type, Platform.OctopusCodeStrng)) {
            if (render) loadOctopuCodeOpenRender(binding, result, context, config); else loadOctopuCode(binding, result, context, config);
        } else if (TextUtils.equals(type, Platform.MeiShuString)) {
            if (render) loadMeiShuOpenRender(binding, result, context, config); else loadMeiShu(binding, result, context, config);
        } else if (TextUtils.equals(type, Platform.AdGain)) {
            if (render) loadAdGainOpenRender(binding, result, context, config); else loadAdGain(binding, result, context, config);
        } else if (TextUtils.equals(type, Platform.MaiMai)) {
            if (render) loadMaiMaiOpenRender(binding, result, context, config); else loadMaiMai(binding, result, context, config);
        } else if (TextUtils.equals(type, Platform.Menta)) {
            if (render) loadMentaOpenRender(binding, result, context, config); else loadMenta(binding, result, context, config);
        } else if (TextUtils.equals(type, Platform.Lite)) {
            loadLite(binding, result, context, config);
        } else {
            // 未集成的平台 counts as a failed load
            notLoaded(binding, render, result, context, config);
        }
    }

    /** 本广告位不支持的平台: a network this slot has no loader for counts as a failed load. */
    private void notLoaded(AdConfigResult.Binding binding, boolean render, AdConfigResult result, Context context, AdAllConfig config) {
        // Render failures are stored as the type plus Platform.Render, so they stay distinct from
        // a normal failure of the same network.
        if (render) openRenderhaveLoadError.add(binding.getType() + Platform.Render); else bindhaveLoadError.add(binding.getType());
        // Feeds the failure back into the active strategy. Since this runs inside the load call, a
        // waterfall whose bindings all fail by default recurses Normal, load, notLoaded once per
        // binding before reaching onError.
        if (strategyIndex.equals(Platform.strategyTypeBidding)) judgeBind(0, config, context); else Normal(slotObj, result, context, config);
    }

    /** 竞价结果: each slot manager picks the winner. */
    public void judgeBindResult() { }

    public void judgeBindResult(double allcationReasons, java.lang.String matched) { }
    /**
     * The per-network judge hooks from here on are empty, and this class itself calls none of
     * them.
     */
    public void judgeBindResultAdGinRender(java.util.List<java.lang.String> platformNames, java.util.HashMap<java.lang.String,java.lang.Integer> ecpmMap, java.util.HashMap<java.lang.Object,java.lang.Object> secondAndFirst) { }
    public void judgeBindResultKuaishoRender(java.util.List<java.lang.String> platformNames, java.util.HashMap<java.lang.String,java.lang.Integer> ecpmMap, java.util.HashMap<java.lang.Object,java.lang.Object> secondAndFirst) { }
    public void judgeBindResultMaiMaiRender(java.util.List<java.lang.String> platformNames, java.util.HashMap<java.lang.String,java.lang.Integer> ecpmMap, java.util.HashMap<java.lang.Object,java.lang.Object> secondAndFirst) { }
    public void judgeBindResultMeiShuRender(java.util.List<java.lang.String> platformNames, java.util.HashMap<java.lang.String,java.lang.Integer> ecpmMap, java.util.HashMap<java.lang.Object,java.lang.Object> secondAndFirst) { }
    /**
     * Each default loader passes its own render flag to notLoaded, so an unsupported network is
     * counted in the matching answer list and the strategy keeps moving.
     */
    public void loadAdGainOpenRender(com.mirerex.ad.bean.AdConfigResult.Binding binding, com.mirerex.ad.bean.AdConfigResult adConfigResult, android.content.Context activity, com.mirerex.ad.utils.AdAllConfig adAllConfig) { notLoaded(binding, true, adConfigResult, activity, adAllConfig); }
    public void loadKuaishoOpenRender(com.mirerex.ad.bean.AdConfigResult.Binding binding, com.mirerex.ad.bean.AdConfigResult adConfigResult, android.content.Context activity, com.mirerex.ad.utils.AdAllConfig adAllConfig) { notLoaded(binding, true, adConfigResult, activity, adAllConfig); }
    public void loadMaiMaiOpenRender(com.mirerex.ad.bean.AdConfigResult.Binding binding, com.mirerex.ad.bean.AdConfigResult adConfigResult, android.content.Context activity, com.mirerex.ad.utils.AdAllConfig adAllConfig) { notLoaded(binding, true, adConfigResult, activity, adAllConfig); }
    public void loadMeiShuOpenRender(com.mirerex.ad.bean.AdConfigResult.Binding binding, com.mirerex.ad.bean.AdConfigResult adConfigResult, android.content.Context activity, com.mirerex.ad.utils.AdAllConfig adAllConfig) { notLoaded(binding, true, adConfigResult, activity, adAllConfig); }
    public void judgeBindResultAdGin(java.util.List<java.lang.String> bingTypeList, java.util.HashMap<java.lang.String,java.lang.Integer> adGainResultMap, java.util.HashMap<java.lang.Object,java.lang.Object> topTwo) { }
    public void judgeBindResultKuaisho(java.util.List<java.lang.String> bingTypeList, java.util.HashMap<java.lang.String,java.lang.Integer> resultMap, java.util.HashMap<java.lang.Object,java.lang.Object> topTwo) { }
    public void judgeBindResultMaiMai(java.util.List<java.lang.String> plalist, java.util.HashMap<java.lang.String,java.lang.Integer> integerHashMap, java.util.HashMap<java.lang.Object,java.lang.Object> markecprice) { }
    public void judgeBindResultMeiShu(java.util.List<java.lang.String> plalist, java.util.HashMap<java.lang.String,java.lang.Integer> integerHashMap, java.util.HashMap<java.lang.Object,java.lang.Object> markecprice) { }
    public void judgeBindResultMenta(java.util.List<java.lang.String> adFaileType, java.util.HashMap<java.lang.String,java.lang.Integer> maps, java.util.HashMap<java.lang.Object,java.lang.Object> e_cpm) { }
    public void judgeBindResultOctopus(java.util.List<java.lang.String> adFaileType, java.util.HashMap<java.lang.String,java.lang.Integer> maps, java.util.HashMap<java.lang.Object,java.lang.Object> e_cpm) { }
    public void judgeBindResultSigmob(java.util.List<java.lang.String> adFaileType, java.util.HashMap<java.lang.String,java.lang.Integer> maps, java.util.HashMap<java.lang.Object,java.lang.Object> e_cpm) { }
    /**
     * A subclass overriding a loader takes over reporting its result; if no entry is ever added to
     * an answer list, judgeBind's count never reaches all and bidding does not finish.
     */
    public void loadAdGain(com.mirerex.ad.bean.AdConfigResult.Binding bin, com.mirerex.ad.bean.AdConfigResult result, android.content.Context context, com.mirerex.ad.utils.AdAllConfig adAllConfig) { notLoaded(bin, false, result, context, adAllConfig); }
    public void loadKuaisho(com.mirerex.ad.bean.AdConfigResult.Binding it, com.mirerex.ad.bean.AdConfigResult adConfigResult, android.content.Context context, com.mirerex.ad.utils.AdAllConfig adAllConfig) { notLoaded(it, false, adConfigResult, context, adAllConfig); }
    public void loadLite(com.mirerex.ad.bean.AdConfigResult.Binding userBinding, com.mirerex.ad.bean.AdConfigResult adConfig, android.content.Context context, com.mirerex.ad.utils.AdAllConfig adAllConfig) { notLoaded(userBinding, false, adConfig, context, adAllConfig); }
    public void loadMaiMai(com.mirerex.ad.bean.AdConfigResult.Binding userBinding, com.mirerex.ad.bean.AdConfigResult adConfig, android.content.Context context, com.mirerex.ad.utils.AdAllConfig adAllConfig) { notLoaded(userBinding, false, adConfig, context, adAllConfig); }
    public void loadMeiShu(com.mirerex.ad.bean.AdConfigResult.Binding binding, com.mirerex.ad.bean.AdConfigResult config, android.content.Context context, com.mirerex.ad.utils.AdAllConfig adAllConfig) { notLoaded(binding, false, config, context, adAllConfig); }
    public void loadMenta(com.mirerex.ad.bean.AdConfigResult.Binding mentaKey, com.mirerex.ad.bean.AdConfigResult configResult, android.content.Context mContext, com.mirerex.ad.utils.AdAllConfig config) { notLoaded(mentaKey, false, configResult, mContext, config); }
    public void loadMentaOpenRender(com.mirerex.ad.bean.AdConfigResult.Binding openRender, com.mirerex.ad.bean.AdConfigResult configResult, android.content.Context mContext, com.mirerex.ad.utils.AdAllConfig config) { notLoaded(openRender, true, configResult, mContext, config); }
    public void loadOctopuCode(com.mirerex.ad.bean.AdConfigResult.Binding binding, com.mirerex.ad.bean.AdConfigResult adConfigResult, android.content.Context activity, com.mirerex.ad.utils.AdAllConfig adAllConfig) { notLoaded(binding, false, adConfigResult, activity, adAllConfig); }
    public void loadOctopuCodeOpenRender(com.mirerex.ad.bean.AdConfigResult.Binding binding, com.mirerex.ad.bean.AdConfigResult adConfigResult, android.content.Context activity, com.mirerex.ad.utils.AdAllConfig adAllConfig) { notLoaded(binding, true, adConfigResult, activity, adAllConfig); }
    public void loadSigmob(com.mirerex.ad.bean.AdConfigResult.Binding binding, com.mirerex.ad.bean.AdConfigResult adConfigResult, android.content.Context activity, com.mirerex.ad.utils.AdAllConfig adAllConfig) { notLoaded(binding, false, adConfigResult, activity, adAllConfig); }
    public void judgeBindResult(double localPrice) { }
    /**
     * An empty nested type; the bidding result itself is held in the String field of the same
     * name, and the two do not clash because fields and nested types have separate namespaces.
     */
    public static class PlatformBindResult {
    }
}
