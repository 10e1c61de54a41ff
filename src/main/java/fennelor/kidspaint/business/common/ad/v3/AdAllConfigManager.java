/*
 * Holds the app-wide ad routing config in static state, caches it in SharedPreferences and
 * refreshes it from the network, and tracks per-day show counts against each slot's daily cap.
 * init records the app context, app key and platform, drops the in-memory config if the key or
 * platform changed, reloads the cached JSON for that pair and starts an async fetch; a successful
 * fetch replaces and persists the config. getRoutes turns the config into a sort-ordered route
 * list for one ad type, skipping entries without a key or slot id or already at their cap, and
 * falls back to a fixed local list when none remain, unless every candidate is capped. Counts and
 * cache both need the app context, so until it is set, reads return defaults and writes are
 * skipped.
 */
package fennelor.kidspaint.business.common.ad.v3;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import route.AdRoute;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fennelor.kidspaint.business.common.ad.bean.BaseResponse;
import fennelor.kidspaint.business.common.ad.v3.core.AdType;
import fennelor.kidspaint.business.common.ad.v3.model.AppAdAllConfigBean;

import ads2.ApiClient;

public class AdAllConfigManager {
    public static final String TAG = "AdAllConfigManager";
    /**
     * One preferences file holds both the cached config JSON (json_ keys) and the daily counters
     * (cnt_ keys).
     */
    public static final String PREFS_NAME = "ad_all_config_prefs";
    public static final String JSON_KEY_PREFIX = "json_";
    public static final String COUNT_KEY_PREFIX = "cnt_";
    public static final String DEFAULT_APP_KEY = "studymath";
    public static final Gson GSON = new Gson();

    /**
     * Read into a local by each route method, so a null check and the loop that follows use the
     * same snapshot even if a fetch swaps it meanwhile.
     */
    public static volatile AppAdAllConfigBean config;
    public static volatile Context appContext;
    public static volatile String appKey = DEFAULT_APP_KEY;
    public static volatile int platform = 0;

    public static AppAdAllConfigBean getConfig() { return config; }
    public static void setConfig(AppAdAllConfigBean c) { config = c; }
    public static void persistConfig(AppAdAllConfigBean c) { saveToPrefs(c); }

    /**
     * The context must be set first, because loadFromPrefs silently does nothing without it. A
     * null or empty key becomes DEFAULT_APP_KEY; otherwise it is trimmed, so " paint " is stored
     * as "paint".
     */
    public static void init(Context context, String key, int platformValue) {
        setAppContext(context);
        String normalized = TextUtils.isEmpty(key) ? DEFAULT_APP_KEY : key.trim();
        boolean changed = !(TextUtils.equals(appKey, normalized) && platform == platformValue);
        appKey = normalized;
        platform = platformValue;
        if (changed) {
            // Cleared so routes for the old key or platform are not served; if the new pair has no
            // cache, config stays null until the fetch succeeds, and getRoutes serves local
            // defaults meanwhile.
            config = null;
        }
        loadFromPrefs();
        fetchAdConfig(null);
    }

    /** 对外回调：初始化成功/失败 */
    public interface InitCallback { void onResult(boolean success); }

    /** 对外：拉取 ad_all_config，并回调结果 */
    public static void fetchAdConfig(@Nullable InitCallback callback) {
        // 通过 Retrofit 获取 BaseResponse<AppAdAllConfigBean>
        final String requestKey = appKey;
        // Key and platform are captured at request time so the response can be checked against the
        // values current when it arrives.
        final int requestPlatform = platform;
        ApiClient.INSTANCE.getAdConfigService().getAdAllConfig(requestKey, requestPlatform)
                .enqueue(new Callback<BaseResponse<AppAdAllConfigBean>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<AppAdAllConfigBean>> call,
                                           Response<BaseResponse<AppAdAllConfigBean>> response) {
                        // On an HTTP error, a failed body check or a transport failure, the
                        // existing config, cached or earlier, is left in place.
                        if (!response.isSuccessful()) {
                            Log.w(TAG, "getAdAllConfig failed: code=" + response.code());
                            if (callback != null) callback.onResult(false);
                            return;
                        }
                        BaseResponse<AppAdAllConfigBean> body = response.body();
                        // Only code 0 with a non-null result is accepted.
                        if (body == null || body.getCode() != 0 || body.getResult() == null) {
                            Log.w(TAG, "getAdAllConfig invalid body");
                            if (callback != null) callback.onResult(false);
                            return;
                        }
                        // Drops a response that arrives after init switched the key or platform,
                        // so one pair's config is never stored under another pair's prefs key.
                        if (!TextUtils.equals(requestKey, appKey) || requestPlatform != platform) {
                            Log.w(TAG, "getAdAllConfig result dropped: appKey or platform changed");
                            if (callback != null) callback.onResult(false);
                            return;
                        }
                        AdAllConfigManager.setConfig(body.getResult());
                        AdAllConfigManager.persistConfig(AdAllConfigManager.getConfig());
                        if (callback != null) callback.onResult(true);
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<AppAdAllConfigBean>> call, Throwable t) {
                        Log.w(TAG, "getAdAllConfig onFailure: " + t.getMessage(), t);
                        if (callback != null) callback.onResult(false);
                    }
                });
    }

    /**
     * Example: config loaded but every entry with a slot id for this type is capped, so both
     * checks agree and an empty list is returned, meaning no ad. With no config loaded,
     * isAllCapped is false and the three default routes are returned instead.
     */
    public static List<AdRoute> getRoutes(AdType type) {
        List<AdRoute> routes = getConfigRoutes(type);
        if (routes == null || routes.isEmpty()) {
            if (isAllCapped(type)) {
                return Collections.emptyList();
            }
            routes = getDefaultRoutes(type);
            Log.w(TAG, "getRoutes fallback to local default, type=" + (type == null ? "null" : type.name())
                    + ", size=" + (routes == null ? 0 : routes.size()));
        }
        return routes == null ? Collections.emptyList() : routes;
    }

    /**
     * Returns the same three routes for every non-null type, with empty ad ids, limit 100 and sort
     * values 0, 2 and 3 (argument order as in getConfigRoutes); daily caps are not checked here.
     */
    public static List<AdRoute> getDefaultRoutes(AdType type) {
        if (type == null) return Collections.emptyList();
        List<AdRoute> result = new ArrayList<>();
        result.add(new AdRoute("gromore", "", 100, 0));
        result.add(new AdRoute("pangle", "", 100, 2));
        result.add(new AdRoute("gdt", "", 100, 3));
        return result;
    }

    public static List<AdRoute> getConfigRoutes(AdType type) {
        AppAdAllConfigBean cfg = config;
        if (type == null || cfg == null || cfg.getList() == null || cfg.getList().isEmpty()) {
            return Collections.emptyList();
        }
        // 复制后按 sort 升序
        List<AppAdAllConfigBean.AdAllItem> list = new ArrayList<>(cfg.getList());
        // Sorts a copy so the shared config list is not reordered; the sort is stable, so entries
        // with equal sort values keep their config order.
        list.sort(Comparator.comparingInt(AppAdAllConfigBean.AdAllItem::getSort));

        List<AdRoute> result = new ArrayList<>();
        for (AppAdAllConfigBean.AdAllItem item : list) {
            String key = normalizeKey(item.getAdKey());
            AdSlotCap slot = getSlot(item, type);
            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(slot.adId)) continue;
            // maxDaily=0 表示不限次；<0 也按不限次处理
            if (isCapReached(key, type, slot.maxDaily)) {
                continue;
            }
            result.add(new AdRoute(key, slot.adId, slot.maxDaily, item.getSort()));
        }
        return result;
    }

    /**
     * Unlike getConfigRoutes, entries with an empty adKey are not skipped; their count reads as 0,
     * so any such entry with a positive cap counts as not capped.
     */
    public static boolean isAllCapped(AdType type) {
        AppAdAllConfigBean cfg = config;
        if (type == null || cfg == null || cfg.getList() == null || cfg.getList().isEmpty()) {
            return false;
        }
        boolean hasCandidate = false;
        for (AppAdAllConfigBean.AdAllItem item : cfg.getList()) {
            String key = normalizeKey(item.getAdKey());
            AdSlotCap slot = getSlot(item, type);
            if (TextUtils.isEmpty(slot.adId)) {
                continue;
            }
            hasCandidate = true;
            // maxDaily=0 表示不限次
            if (slot.maxDaily <= 0) {
                return false;
            }
            if (getShownCount(key, type) < slot.maxDaily) {
                return false;
            }
        }
        // 只有存在可投放候选平台且都达到上限时，才判定全上限
        return hasCandidate;
    }

    /**
     * Counts under today's key, so the first show of a day goes from 0 to 1; without a context
     * nothing is saved.
     */
    public static void incrementCount(String key, AdType type) {
        if (TextUtils.isEmpty(key) || type == null) return;
        int now = getShownCount(key, type) + 1;
        saveCount(key, type, now);
    }

    public static int getShownCount(String key, AdType type) {
        if (TextUtils.isEmpty(key) || type == null) return 0;
        Context context = getAppContext();
        if (context == null) return 0;
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getInt(buildCountKey(key, type), 0);
    }

    /**
     * An empty key or null type counts as capped, so callers skip such entries.
     */
    public static boolean isCapReached(String key, AdType type, int limit) {
        if (TextUtils.isEmpty(key) || type == null) return true;
        // limit<=0 表示“不限次”
        if (limit <= 0) return false;
        return getShownCount(key, type) >= limit;
    }

    /**
     * Unknown types give an empty id, which every caller treats as no slot.
     */
    public static AdSlotCap getSlot(AppAdAllConfigBean.AdAllItem item, AdType type) {
        if (item == null || type == null) return new AdSlotCap("", 0);
        switch (type) {
            case SPLASH:
                return new AdSlotCap(normalizeKey(item.getSplashId()), item.getSplashMaxDaily());
            case INTERSTITIAL:
                return new AdSlotCap(normalizeKey(item.getInterstitialId()), item.getInterstitialMaxDaily());
            case BANNER:
                return new AdSlotCap(normalizeKey(item.getBannerId()), item.getBannerMaxDaily());
            case REWARDED:
                return new AdSlotCap(normalizeKey(item.getRewardId()), item.getRewardMaxDaily());
            default:
                return new AdSlotCap("", 0);
        }
    }

    /**
     * Key pattern is cnt_, then yyyyMMdd, appKey, TYPE and adKey joined by underscores. The day
     * uses the device's default time zone, so counts restart at local midnight; platform is not
     * part of the key, so counts are shared across platforms for one appKey.
     */
    public static String buildCountKey(String adKey, AdType type) {
        String day = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
        return COUNT_KEY_PREFIX + day + "_" + appKey + "_" + type.name() + "_" + adKey;
    }

    public static String normalizeKey(String key) {
        return key == null ? "" : key.trim();
    }

    /**
     * Pairs a trimmed slot id with its daily limit; a limit of 0 or less means unlimited.
     */
    public static class AdSlotCap {
        public final String adId;
        public final int maxDaily;

        public AdSlotCap(String adId, int maxDaily) {
            this.adId = adId;
            this.maxDaily = maxDaily;
        }
    }

    /**
     * Scopes the cached JSON per app key and platform, for example json_paint_1.
     */
    public static String getPrefsKey() { return JSON_KEY_PREFIX + appKey + "_" + platform; }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Reloads the cached config without a network fetch and without changing the key or platform.
     */
    public static void restoreConfig(Context context) {
        setAppContext(context);
        loadFromPrefs();
    }

    /**
     * Keeps the application context rather than an Activity so the static field does not hold a
     * screen; a null argument is ignored and the earlier context kept.
     */
    public static void setAppContext(Context context) {
        if (context == null) return;
        Context applicationContext = context.getApplicationContext();
        appContext = applicationContext != null ? applicationContext : context;
    }

    public static void saveToPrefs(AppAdAllConfigBean cfg) {
        Context context = getAppContext();
        if (context == null || cfg == null) return;
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().putString(getPrefsKey(), GSON.toJson(cfg)).apply();
    }

    public static void loadFromPrefs() {
        Context context = getAppContext();
        if (context == null) {
            Log.w(TAG, "loadFromPrefs skipped: context is null");
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String json = prefs.getString(getPrefsKey(), null);
        // With no cached entry the in-memory config is left untouched.
        if (TextUtils.isEmpty(json)) return;
        try {
            config = GSON.fromJson(json, AppAdAllConfigBean.class);
        } catch (JsonSyntaxException e) {
            Log.w(TAG, "loadFromPrefs json error", e);
            // Corrupt JSON is removed so it is not parsed again on the next load; the in-memory
            // config is kept.
            prefs.edit().remove(getPrefsKey()).apply();
        }
    }

    public static void saveCount(String key, AdType type, int count) {
        if (TextUtils.isEmpty(key) || type == null) return;
        Context context = getAppContext();
        if (context == null) return;
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Negative counts are stored as 0.
        prefs.edit().putInt(buildCountKey(key, type), Math.max(0, count)).apply();
    }
}
