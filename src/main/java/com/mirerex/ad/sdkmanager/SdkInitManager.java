/*
 * Fetches an ad configuration from the server, or falls back to a copy cached in DataStorage under
 * the ApiUrls.initUrl key. It then starts each third-party ad SDK whose key is in that
 * configuration and also in Platform.getNowSDK(). initialize posts the app id and Android ID,
 * stores the returned initConfig and session token, parses the config into AdConfigResult and
 * hands it to initAllSdks, which runs every platform start inside a MainThreadThrottler bounded by
 * the configured timeout. Each platform records its outcome in the shared static initSDK or
 * initSDKError list. checkInitCompletion reports to the listener once the two lists together cover
 * every key, with initFinished preventing a repeated final report. The privacy switches given to
 * the SDKs mostly come from the caller's HjytAdConfig, and all of them are forced off when the
 * server sends customConfigEnabled "0".
 */
package com.mirerex.ad.sdkmanager;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import app.ad.report.HttpClient;

import ad.octopus.AdConfig;

import api.ApiUrls;

import cn.vlion.ad.inland.base.util.init.VlionLocation;
import cn.vlion.ad.inland.base.util.init.VlionPrivateController;
import cn.vlion.ad.inland.base.util.init.VlionSdkConfig;
import cn.vlion.ad.inland.base.util.log.LogVlion;
import cn.vlion.ad.inland.core.init.VlionSDk;

import com.adgain.sdk.AdGainSdk;
import com.adgain.sdk.api.AdGainSdkConfig;
import com.adgain.sdk.api.CustomController;
import com.adgain.sdk.api.InitCallback;
import com.google.gson.Gson;
import com.mirerex.ad.adManager.HjytAdConfig;
import com.mirerex.ad.bean.AdConfigResult;
import com.mirerex.ad.utils.DataStorage;
import com.mirerex.ad.utils.DeviceUtils;
import com.mirerex.ad.utils.HeaderUtils;
import com.mirerex.ad.utils.MainThreadThrottler;
import com.mirerex.ad.utils.ParameterUtils;
import com.mirerex.ad.utils.Platform;
import com.mirerex.ad.utils.ThreadUtils;
import com.mirerex.ad.utils.UserAgentHelper;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.KsInitCallback;
import com.kwad.sdk.api.KsLocation;
import com.kwad.sdk.api.SdkConfig;
import com.ltmb.ltsdk.check.LTAdDeviceManager;
import com.ltmb.ltsdk.core.LTAdSdk;
import com.ltmb.ltsdk.interfaces.listener.SdkDeviceInfoListener;
import com.ltmb.ltsdk.interfaces.listener.SdkInitListener;
import com.meishu.sdk.core.AdSdk;
import com.meishu.sdk.core.MSAdConfig;
import com.octopus.ad.Octopus;
import com.octopus.ad.model.OctLocation;
import com.sigmob.windad.OnInitializationListener;
import com.sigmob.windad.OnStartListener;
import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.WindCustomController;
import com.wangmai.appsdkdex.WMAdSdk;
import com.wangmai.appsdkdex.WMCustomPrivateController;
import com.wangmai.common.bean.WMLocation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide coordinator obtained through getInstance. The listener, the loaded configuration
 * and the split key arrays live on the instance. The result lists and the server-driven strings
 * are static, so they keep their values across initialize calls and are shared by any instance.
 */
public class SdkInitManager {
    /**
     * Caller-supplied device and privacy settings, replaced on each initialize. The custom
     * controllers below read this field only when an SDK queries them, so they see whatever object
     * is stored at query time. Most of its int switches use -1 for "not set", 0 for "deny" and 1
     * for "allow".
     */
    public HjytAdConfig adConfig;


    /**
     * OAID reported by the helper started in initMenta; it stays "" until that callback delivers a
     * non-empty value. The Vlion controller's c() and the Lite device listener's a() return it,
     * and initLite passes its current value to LTAdDeviceManager.
     */
    public String oaid = "";
    /**
     * Platform names whose start has succeeded in the current cycle. Every callback checks
     * contains before adding and removes the name from initSDKError, so a name sits in at most one
     * of the two lists.
     */
    public static List<String> initSDK = new ArrayList<>();
    /**
     * Platform names that failed to start in the current cycle; its size plus initSDK's size is
     * compared with sdkKeys.size() to decide when every platform has answered.
     */
    public static List<String> initSDKError = new ArrayList<>();
    public SdkInitListenter listener;
    /**
     * Copied from AdConfigResult each time a configuration is loaded, whether from the server or
     * from the cache.
     */
    public static String appName = "";
    /**
     * Seconds, kept as text; initOctopus parses it and multiplies by 1000, so the default "1"
     * becomes a 1000 ms timeout.
     */
    public static String runtime = "1";
    /**
     * Timeout text passed through ParameterUtils.getOutTime to the MainThreadThrottler in
     * initAllSdks. The default "2" applies only if a loaded config leaves it unchanged.
     */
    public static String outTime = "2";
    public static String appId = "";
    /**
     * Server switch read by every privacy controller: "0" makes them deny data access and turn
     * personalised ads off. Any other value, including the default "-1", defers to the per-feature
     * settings in adConfig. Because the field is static and only overwritten when the server sends
     * a value, it keeps its last value across initialize calls.
     */
    public static String customConfigEnabled = "-1";

    /**
     * True once a final success or failure has been handed to the listener for the current cycle.
     * initialize resets it, and the completion checks skip reporting while it is set.
     */
    public boolean initFinished = false;
    public static String TAG = "SdkInitManager";
    /**
     * Platform name to init key, already reduced to the platforms in Platform.getNowSDK(). Its
     * size is the number of answers checkInitCompletion waits for.
     */
    public Map<String, String> sdkKeys;
    /**
     * Filled only when a fresh server configuration is parsed; the cache fallbacks leave it as it
     * was.
     */
    public Map<String, String> trueNames;
    /**
     * The parts of the Menta key split on "-"; the first two are used as app id and app key.
     */
    public String[] mentaIds;
    /**
     * The parts of the MaiMai key split on "-"; the first two become token and key for
     * WMAdSdk.Builder.
     */
    public String[] maimaiIds;
    public String[] liteIds;
    /**
     * The parts of the Sigmob key split on "-", reset to null at the start of each initSigmob
     * call.
     */
    public String[] sigmobIds;

    /**
     * volatile so the double-checked locking in getInstance never hands another thread a partly
     * built object.
     */
    public volatile static SdkInitManager instance;


    /**
     * The configuration in use. checkInitCompletion and notifyInitSuccess treat null as "no
     * configuration ever loaded".
     */
    public AdConfigResult adConfigResult;

    /**
     * Double-checked locking: the unsynchronised first test keeps the common path lock-free, and
     * the second test inside the lock stops two racing threads from each creating an instance.
     */
    public static SdkInitManager getInstance() {
        if (instance == null) {
            synchronized (SdkInitManager.class) {
                if (instance == null) {
                    instance = new SdkInitManager();
                }
            }
        }
        return instance;
    }

    public static String getVersionName() {
        return "1.0.8.60";
    }

    /**
     * Returns "" for a null context instead of throwing; otherwise asks the application context
     * for its package name.
     */
    public static String getPackageName(Context context) {
        if (context == null) {
            return "";
        }
        return context.getApplicationContext().getPackageName();
    }


    /**
     * Starts one init cycle. It resets the result lists and flags, posts appId and Android ID to
     * the init URL, and continues from the response. A 200 reply with data starts the SDKs from
     * the fresh config, 4002 forwards the server message, and anything else falls back to the
     * cached config. setSdkInitListenter should be called first: the fresh-config path starts the
     * SDKs even without a listener, but every fallback and failure path does nothing when listener
     * is null.
     */
    public void initialize(Context context, HjytAdConfig adConfig) {
        // Fetches the user agent on a separate thread so initialize does not block on it. Nothing
        // waits for its result.
        new Thread(()-> UserAgentHelper.getUserAgent(context)).start();
        // Clearing both static lists and initFinished makes a repeated initialize count answers
        // from zero; without this, names left over from an earlier cycle would satisfy the
        // completion count early.
        initSDK.clear();
        initSDKError.clear();
        initFinished = false;
        this.adConfig = adConfig;
        // Stored in the static field as well as sent, so other code reading SdkInitManager.appId
        // sees the id of the latest call.
        appId = adConfig.getAppId();

        // Request body, for example {"appId":"A1","deviceId":"<android id>"}, sent as JSON with
        // the headers built below.
        Map<String, String> common_params = new HashMap<>();
        common_params.put("appId", appId);
        common_params.put("deviceId", DeviceUtils.getAndroidId(context));
        JSONObject jsonObject = new JSONObject(common_params);

        HashMap<String, String> headers = HeaderUtils.getRequestHeader(context);

        // Every listener call below goes through ThreadUtils.runOnUiThread, so results reach the
        // listener on the UI thread whichever thread HttpClient uses for the callback.
        HttpClient.postJsonWithHeaders(ApiUrls.initUrl, headers, jsonObject.toString(), new HttpClient.ResponseCallback() {
            @Override
            public void onSuccess(String responseText) {
                try {
                    JSONObject jsonObject = new JSONObject(responseText);
                    // Only code 200 together with a "data" object counts as a fresh configuration.
                    // Code 4002 is handled separately, and every other code, including a 200
                    // without data, goes to the cached-config fallback.
                    if (jsonObject.has("code") && jsonObject.getInt("code") == 200 && jsonObject.has("data")) {
                        JSONObject rootObject = jsonObject.getJSONObject("data");
                        // 检查 customConfigEnabled
                        if (rootObject.has("customConfigEnabled") && rootObject.getString("customConfigEnabled") != null && rootObject.getString("customConfigEnabled") != "") {
                            customConfigEnabled = rootObject.getString("customConfigEnabled");
                        }
                        // 检查 initConfig 是否存在
                        if (rootObject.getString("initConfig") != null) {
                            Gson gson = new Gson();
                            String initConfigString = rootObject.getString("initConfig");
                            // The raw initConfig text is cached before anything else is read, so
                            // it is there for later fallbacks. If "sessionToken" is missing, the
                            // getString on the next line throws after this write: the cache is
                            // updated but this cycle ends in the catch block.
                            DataStorage.getInstance(context).putString(ApiUrls.initUrl, initConfigString);
                            DataStorage.getInstance(context).putString(Platform.sessionToken, rootObject.getString("sessionToken"));
                            // 反序列化 initConfigString 到 AdConfigResult 对象
                            // 将字符串转换为 AdConfigResult 对象
                            adConfigResult = gson.fromJson(initConfigString, AdConfigResult.class);
                            // trueNames is refreshed only here; the fallbacks reuse whatever value
                            // is already held.
                            trueNames = adConfigResult.getTrueNames();
                            appName = adConfigResult.getAppName();
                            runtime = adConfigResult.getRuntime();
                            outTime = adConfigResult.getOutTime();
                            // Parsing happens on the HTTP callback thread; initAllSdks then moves
                            // the SDK starts under the throttler.
                            initAllSdks(context, adConfigResult);
                        } else {
                            // Reached only when getString returns null instead of throwing;
                            // handleConfigResponse then checks for code 500 or tries the cache.
                            handleConfigResponse(jsonObject, context);
                        }
                    } else if (jsonObject.has("code") && jsonObject.getInt("code") == 4002) {
                        if (listener != null && jsonObject.getString("msg") != null) {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        listener.onFail(jsonObject.getString("msg"));
                                    } catch (JSONException e) {
                                        // A JSONException here would be thrown on the UI thread;
                                        // getString("msg") has already succeeded in the guard
                                        // above, so this runs only if that read fails the second
                                        // time.
                                        throw new RuntimeException(e);
                                    }
                                }
                            });
                        }
                    } else {
                        // The cached-config fallback runs only when a listener is registered; with
                        // no listener, a non-200 reply leaves the SDKs unstarted.
                        if (listener != null) {
                            // Reads the initConfig text cached by an earlier successful reply; ""
                            // means nothing has ever been cached.
                            String initConfigString = DataStorage.getInstance(context).getString(ApiUrls.initUrl, "");
                            if (initConfigString != null && initConfigString != "") {
                                Gson gson = new Gson();
                                adConfigResult = gson.fromJson(initConfigString, AdConfigResult.class);
                                appName = adConfigResult.getAppName();
                                runtime = adConfigResult.getRuntime();
                                outTime = adConfigResult.getOutTime();
                                initAllSdks(context, adConfigResult);
                            } else {
                                // With no cache the cycle fails: the first time the whole reply
                                // plus "2" goes to onFail. If a result was already reported,
                                // Platform.haveInit is sent instead. Both branches leave
                                // initFinished true.
                                if (initFinished == false) {
                                    if (listener != null) {
                                        ThreadUtils.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                listener.onFail(jsonObject.toString() + "2");
                                            }
                                        });
                                    }
                                    initFinished = true;
                                } else {
                                    if (listener != null) {
                                        ThreadUtils.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                listener.onFail(Platform.haveInit);
                                            }
                                        });
                                        initFinished = true;
                                    }
                                }
                            }

                        }
                    }
                } catch (JSONException e) {
                    if (listener != null) {
                        if (initFinished == false) {
                            if (listener != null) {
                                ThreadUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onFail(e.getMessage() + "   1");
                                    }
                                });
                                initFinished = true;
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (listener != null) {
                    String initConfigString = DataStorage.getInstance(context).getString(ApiUrls.initUrl, "");
                    if (initConfigString != null && initConfigString != "") {
                        Gson gson = new Gson();
                        adConfigResult = gson.fromJson(initConfigString, AdConfigResult.class);
                        appName = adConfigResult.getAppName();
                        runtime = adConfigResult.getRuntime();
                        outTime = adConfigResult.getOutTime();
                        initAllSdks(context, adConfigResult);
                    } else {
                        if (initFinished == false) {
                            if (listener != null) {
                                ThreadUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onFail(errorMessage);
                                    }
                                });
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Handles a 200 reply whose initConfig read returned null. Code 500 forwards the server msg to
     * onFail; any other code starts from the cached config, or fails with the reply text plus "2"
     * (first time) or Platform.haveInit. Any exception, including a missing "code" key, becomes
     * onFail with the message plus "   1", once per cycle.
     */
    public final void handleConfigResponse(JSONObject jsonObject, Context context) {
        try {
            if (jsonObject.getInt("code") == 500) {
                // Like the 4002 case in initialize, this message path does not set initFinished.
                if (listener != null && jsonObject.getString("msg") != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                listener.onFail(jsonObject.getString("msg"));
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                        }
                    });
                }
            } else {
                if (listener != null) {
                    String initConfigString = DataStorage.getInstance(context).getString(ApiUrls.initUrl, "");
                    if (initConfigString != null && initConfigString != "") {
                        Gson gson = new Gson();
                        adConfigResult = gson.fromJson(initConfigString, AdConfigResult.class);
                        appName = adConfigResult.getAppName();
                        runtime = adConfigResult.getRuntime();
                        outTime = adConfigResult.getOutTime();
                        initAllSdks(context, adConfigResult);
                    } else {
                        if (initFinished == false) {
                            if (listener != null) {
                                ThreadUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onFail(jsonObject.toString() + "2");
                                    }
                                });
                            }
                            initFinished = true;
                        } else {
                            if (listener != null) {
                                ThreadUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onFail(Platform.haveInit);
                                    }
                                });
                                initFinished = true;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            if (listener != null) {
                if (initFinished == false) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFail(e.getMessage() + "   1");
                        }
                    });
                    initFinished = true;
                }
            }
        }
    }

    /**
     * Starts every configured platform in a fixed order inside a MainThreadThrottler whose timeout
     * comes from the config's outTime. A normal finish runs checkInitCompletion, and a timeout
     * runs notifyInitSuccess, which reports success if at least one platform is already up. Each
     * platform's own callbacks may also call checkInitCompletion, so the final report can come
     * from whichever call first sees every key answered.
     */
    public final void initAllSdks(Context context, AdConfigResult adConfigResult) {
        //初始化sdk

        new MainThreadThrottler(ParameterUtils.getOutTime(adConfigResult.getOutTime())).executeWithTimeoutProtection(
                () -> {
                    try {
                        // Keeps only keys for platforms listed by Platform.getNowSDK(). For
                        // example, initializeKey {A:k1, B:k2, C:k3} with nowSdk [A, C] gives
                        // {A:k1, C:k3}, so completion waits for two answers, not three.
                        // Collectors.toMap throws on a null value, which the outer catch swallows
                        // before any platform starts.
                        List<String> nowSdk = Platform.getNowSDK();
                        sdkKeys = adConfigResult.getInitializeKey();
                        sdkKeys = sdkKeys.entrySet().stream()
                                .filter(entry -> nowSdk.contains(entry.getKey()))
                                .collect(Collectors.toMap(
                                        Map.Entry::getKey,
                                        Map.Entry::getValue
                                ));

                        if (sdkKeys.get(Platform.TencentString) != null) {
                            String key = sdkKeys.get(Platform.TencentString);
                        }

                        if (sdkKeys.get(Platform.BaiduString) != null) {
                            String key = sdkKeys.get(Platform.BaiduString);
                        }

                        if (sdkKeys.get(Platform.CSJCodeString) != null) {
                            String key = sdkKeys.get(Platform.CSJCodeString);
                        }


                        // Platforms start in this order: KuaiShou, Sigmob, Octopus, MeiShu,
                        // AdGain, MaiMai, Menta, Lite. A platform with no key in sdkKeys is
                        // skipped and is not counted.
                        if (sdkKeys.get(Platform.KuaiShoString) != null) {
                            String key = sdkKeys.get(Platform.KuaiShoString);
                            // Each platform is started in its own try block, so an exception in
                            // one does not stop the ones after it. Such an exception is logged
                            // here and the platform is added to initSDKError.
                            try {
                                initKuaiShou(context, adConfigResult, key);
                            } catch (Exception e) {
                                Log.e(TAG, "快手" + e.getMessage());
                                markInitError(Platform.KuaiShoString);
                            }
                        }

                        if (sdkKeys.get(Platform.SigmobString) != null) {
                            String key = sdkKeys.get(Platform.SigmobString);
                            try {
                                initSigmob(context, adConfigResult, key);
                            } catch (Exception e) {
                                Log.e(TAG, "SIGMOB" + e.getMessage());
                                markInitError(Platform.SigmobString);
                            }
                        }

                        if (sdkKeys.get(Platform.OctopusCodeStrng) != null) {
                            String key = sdkKeys.get(Platform.OctopusCodeStrng);
                            try {
                                initOctopus(context, adConfigResult, key);
                            } catch (Exception e) {
                                Log.e(TAG, "章鱼" + e.getMessage());
                                markInitError(Platform.OctopusCodeStrng);
                            }
                        }

                        if (sdkKeys.get(Platform.MeiShuString) != null) {
                            String key = sdkKeys.get(Platform.MeiShuString);
                            try {
                                initMeishu(context, adConfigResult, key);
                            } catch (Exception e) {
                                Log.e(TAG, "美数据" + e.getMessage());
                                markInitError(Platform.MeiShuString);
                            }
                        }

                        if (sdkKeys.get(Platform.AdGain) != null) {
                            String key = sdkKeys.get(Platform.AdGain);
                            try {
                                initAdGain(context, adConfigResult, key);
                            } catch (Exception e) {
                                Log.e(TAG, "AdGain" + e.getMessage());
                                markInitError(Platform.AdGain);
                            }
                        }

                        if (sdkKeys.get(Platform.MaiMai) != null) {
                            String key = sdkKeys.get(Platform.MaiMai);
                            try {
                                initMaimai(context, adConfigResult, key);
                            } catch (Exception e) {
                                Log.e(TAG, "Maimai" + e.getMessage());
                                markInitError(Platform.MaiMai);
                            }
                        }

                        if (sdkKeys.get(Platform.Menta) != null) {
                            String key = sdkKeys.get(Platform.Menta);
                            try {
                                initMenta(context, adConfigResult, key);
                            } catch (Exception e) {
                                Log.e(TAG, "Maimai" + e.getMessage());
                                markInitError(Platform.Menta);
                            }
                        }

                        // initLite runs after initMenta because it passes the oaid field that
                        // Menta's OAID helper may have filled. If that callback has not fired yet,
                        // Lite receives "".
                        if (sdkKeys.get(Platform.Lite) != null) {
                            String key = sdkKeys.get(Platform.Lite);
                            try {
                                initLite(context, adConfigResult, key);
                            } catch (Exception e) {
                                Log.e(TAG, "Maimai" + e.getMessage());
                                markInitError(Platform.Lite);
                            }
                        }

                    } catch (Exception e) {
                        // An exception outside the per-platform blocks, such as a null
                        // initializeKey map, is logged only in debug builds. Both lists keep
                        // whatever was recorded before it.
                        if (Platform.isDebug) {
                            Log.e(TAG, "Dirichlet" + e.getMessage());
                        }
                    }

                },
                new TimeoutCallback() {
                    // Runs after the task returns within the time limit. Many SDKs answer through
                    // their own callbacks later, so this check may find the count incomplete and
                    // leave the report to those callbacks.
                    @Override
                    public void onComplete(long executionTimeMs) {
                        // 任务正常完成
                        checkInitCompletion();
                    }

                    // On timeout a partial result is accepted: notifyInitSuccess reports success
                    // if any platform has started, otherwise it leaves the cycle open for later
                    // callbacks.
                    @Override
                    public void onTimeout() {
                        // 任务超时
                        notifyInitSuccess(1);
                    }
                }
        );
    }

    /**
     * Reports the final result once every key in sdkKeys has answered. For example, with three
     * keys, initSDK [A] and initSDKError [B], 1+1 is not 3 and it waits. When C fails, 1+2 equals
     * 3 and OnSucess is sent because initSDK is non-empty. If all three had failed,
     * onFail(Platform.initFail) is sent. Every platform callback calls this, so it must tolerate
     * repeated calls; initFinished makes only the first qualifying call report.
     */
    public final void checkInitCompletion() {
        // Logs both lists and the filtered keys on every call, in all builds, using Log.e.
        Log.e(TAG, "initSDK.size() " + initSDK.toString() + "  initSDKError.size() " + initSDKError.toString() + "   " + new Gson().toJson(sdkKeys).toString());
        if (listener != null) {
            // adConfigResult is non-null once a fresh or cached configuration has been parsed in
            // this process.
            if (adConfigResult != null) {  //含有本地情况
                // The sum must match exactly. Because names move between the lists instead of
                // being added twice, a platform that first fails init and then succeeds on start
                // still counts once.
                if (initSDK.size() + initSDKError.size() == sdkKeys.size() && initFinished == false && listener != null) {
                    if (initSDK.size() > 0) {
                        initFinished = true;
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.OnSucess(Platform.initSucess);
                            }
                        });
                    } else {
                        // When every platform has failed, the failure is terminal and initFinished
                        // is set so it is delivered only once.
                        initFinished = true;
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFail(Platform.initFail);

                            }
                        });

                    }
                }
            } else {    //未获取到本地配置，未调用到参数接口
                // Unlike the branches above, this path does not check or set initFinished, so each
                // call without a configuration sends Platform.parameterEmpty again.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFail(Platform.parameterEmpty);

                    }
                });
            }

        }
    }


    /**
     * Timeout path: it needs at least one answer in either list. One started platform is enough to
     * send OnSucess and set initFinished. If only failures are recorded, initFinished is set to
     * false so that later callbacks reaching checkInitCompletion can still deliver a result. With
     * no answers at all it does nothing. The type argument is not read.
     */
    public final void notifyInitSuccess(int type) {
        if (listener != null && adConfigResult != null) {  //含有本地情况
            if ((initSDK.size() + initSDKError.size()) > 0 && initFinished == false && listener != null) {
                if (initSDK.size() > 0) {
                    initFinished = true;
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.OnSucess(Platform.initSucess);
                        }
                    });
                } else {
                    initFinished = false;
                }
            }
        }
    }


    /**
     * Builds the KsAdSDK config with a privacy controller and two callbacks, calls init, applies
     * the recommendation switches, then calls start. Success is recorded only by the start
     * callback; the init callback records only failure. The switches are applied after init and
     * before start.
     */
    public final void initKuaiShou(Context context, AdConfigResult config, String appId) {
        Log.e("initKUAISHO", "kuaisho  appId=" + appId);
        // appName is passed as "" here, not the configured SdkInitManager.appName.
        SdkConfig sdkConfig = (new SdkConfig.Builder()).appId(appId).appName("")
                .showNotification(false) // 设置是否展示下载通知栏。true展示、false不展示
                .debug(Platform.isDebug)
                .customController(new KsCustomController() {
                    // Location permission follows getGetLocation, while getKsLocation below
                    // follows getGetUseUserLocation, so the two can disagree. In both, "0" from
                    // the server denies, and -1 falls back to the SDK's default.
                    @Override
                    public boolean canReadLocation() {
                        if (TextUtils.equals(customConfigEnabled, "0")) {
                            return false;
                        } else {
                            if (adConfig.getGetLocation() != -1) {
                                return adConfig.getGetLocation() == 1;
                            }
                            return super.canReadLocation();
                        }
                    }

                    // Pattern used by most switches in this controller: customConfigEnabled "0"
                    // means false, an adConfig value of -1 means the SDK's own default, and 0 or 1
                    // is returned as false or true.
                    @Override
                    public boolean canUseStoragePermission() {
                        if (TextUtils.equals(customConfigEnabled, "0")) {
                            return false;
                        } else {
                            if (adConfig.getCanUseStoragePermission() != -1) {
                                return adConfig.getCanUseStoragePermission() == 1;
                            }
                            return super.canUseStoragePermission();
                        }
                    }

                    @Override
                    public Location getLocation() {
                        return super.getLocation();
                    }

                    @Override
                    public String[] getImeis() {
                        return super.getImeis();
                    }

                    // Supplies custom coordinates only when getGetUseUserLocation is 1 and both
                    // values are non-zero. For example, latitude 31.2 with longitude 0.0 falls
                    // back to super.getKsLocation().
                    @Override
                    public KsLocation getKsLocation() {
                        if (adConfig.getGetUseUserLocation() == 1) {
                            if (adConfig.getLongitude() != 0.0 && adConfig.getLatitude() != 0.0) {
                                return new KsLocation(adConfig.getLatitude(), adConfig.getLongitude());
                            }
                        }
                        return super.getKsLocation();
                    }

                    @Override
                    public boolean canReadInstalledPackages() {
                        if (TextUtils.equals(customConfigEnabled, "0")) {
                            return false;
                        } else {
                            if (adConfig.getCanReadInstalledPackages() != -1) {
                                return adConfig.getCanReadInstalledPackages() == 1;
                            }
                            return super.canReadInstalledPackages();
                        }
                    }

                    @Override
                    public List<String> getInstalledPackages() {
                        return super.getInstalledPackages();

                    }

                    @Override
                    public boolean canUsePhoneState() {
                        if (TextUtils.equals(customConfigEnabled, "0")) {
                            return false;
                        } else {
                            if (adConfig.getCanUsePhoneState() != -1) {
                                return adConfig.getCanUsePhoneState() == 1;
                            }
                            return super.canUsePhoneState();
                        }
                    }

                    // Returns the configured IMEI only when getGetImei is 1 and a value is set; it
                    // does not read customConfigEnabled, which canUsePhoneState uses to gate
                    // access instead.
                    @Override
                    public String getImei() {
                        if (adConfig.getGetImei() == 1) {
                            if (adConfig.getImei() != null && adConfig.getImei() != "") {
                                return adConfig.getImei();
                            }
                        }
                        return super.getImei();
                    }

                    // Returns true only when getGetOaid is 1 and an OAID value is present; a
                    // getGetOaid of 0 or -1, or a missing value, falls through to the SDK default
                    // instead of returning false.
                    @Override
                    public boolean canUseOaid() {
                        if (TextUtils.equals(customConfigEnabled, "0")) {
                            return false;
                        } else {
                            if (adConfig.getGetOaid() == 1) {
                                if (adConfig.getOaid() != null && adConfig.getOaid() != "") {
                                    return adConfig.getGetOaid() == 1;
                                }
                            }
                            return super.canUseOaid();
                        }
                    }

                    @Override
                    public String getOaid() {
                        if (adConfig.getGetOaid() == 1) {
                            if (adConfig.getOaid() != null && adConfig.getOaid() != "") {
                                return adConfig.getOaid();
                            }
                        }
                        return super.getOaid();
                    }

                    @Override
                    public boolean canUseMacAddress() {
                        if (TextUtils.equals(customConfigEnabled, "0")) {
                            return false;
                        } else {
                            if (adConfig.getUseMacAddress() != -1) {
                                return adConfig.getUseMacAddress() == 1;
                            }
                            return super.canUseMacAddress();
                        }
                    }

                    // The configured MAC address is used only when getUseMacAddress is exactly 1
                    // and a value exists; otherwise the SDK default is returned.
                    @Override
                    public String getMacAddress() {
                        if (adConfig.getUseMacAddress() == 1) {
                            if (adConfig.getMacAddress() != null && adConfig.getMacAddress() != "") {
                                return adConfig.getMacAddress();
                            }
                        }
                        return super.getMacAddress();
                    }

                    @Override
                    public boolean canUseNetworkState() {
                        if (TextUtils.equals(customConfigEnabled, "0")) {
                            return false;
                        } else {
                            if (adConfig.getCanUseNetworkState() != -1) {
                                return adConfig.getCanUseNetworkState() == 1;
                            }
                            return super.canUseNetworkState();
                        }
                    }

                    // Like the other getters, this supplies the configured value only when its
                    // switch is 1, and does not read customConfigEnabled.
                    @Override
                    public String getAndroidId() {
                        if (adConfig.getGetAndroidId() == 1) {
                            if (adConfig.getAndroidIdValue() != null && adConfig.getAndroidIdValue() != "") {
                                return adConfig.getAndroidIdValue();
                            }
                        }
                        return super.getAndroidId();
                    }
                })
                .setInitCallback(new KsInitCallback() {
                    // Success is left to the start callback below, so a successful init alone does
                    // not add KuaiShou to initSDK.
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // An init failure moves the name into the error list; a later successful
                        // start can move it back, because the start callback removes it from
                        // initSDKError.
                        if (initSDK.contains(Platform.KuaiShoString)) {
                            initSDK.remove(Platform.KuaiShoString);
                        }
                        if (!initSDKError.contains(Platform.KuaiShoString)) {
                            initSDKError.add(Platform.KuaiShoString);
                        }
                        checkInitCompletion();
                    }
                })
                .setStartCallback(new KsInitCallback() {
                    @Override
                    public void onFail(int code, String msg) {
                        if (initSDK.contains(Platform.KuaiShoString)) {
                            initSDK.remove(Platform.KuaiShoString);
                        }
                        if (!initSDKError.contains(Platform.KuaiShoString)) {
                            initSDKError.add(Platform.KuaiShoString);
                        }
                        checkInitCompletion();
                    }

                    // Start success is the only place KuaiShou enters initSDK. Removing any
                    // earlier error entry keeps the two-list count correct.
                    @Override
                    public void onSuccess() {
                        if (!initSDK.contains(Platform.KuaiShoString)) {
                            initSDK.add(Platform.KuaiShoString);
                        }
                        if (initSDKError.contains(Platform.KuaiShoString)) {
                            initSDKError.remove(Platform.KuaiShoString);
                        }
                        checkInitCompletion();
                    }
                })
                .build();
        KsAdSDK.init(context, sdkConfig);
        // "0" from the server forces both recommendation switches off. Otherwise a switch is
        // changed only when its adConfig value is not -1, and -1 leaves the SDK's own setting.
        if (TextUtils.equals(customConfigEnabled, "0")) {
            KsAdSDK.setPersonalRecommend(false);
            KsAdSDK.setProgrammaticRecommend(false);
        } else {
            // A getIsLimitPersonalAds value of 1 turns personalised recommendation on and 0 turns
            // it off.
            if (adConfig.getIsLimitPersonalAds() != -1) {
                // 设置是否开启个性化推荐开关。true 表示开启个性化推荐，false 表示关闭个性化推荐。
                KsAdSDK.setPersonalRecommend(adConfig.getIsLimitPersonalAds() == 1);
            }

            if (adConfig.getIsProgrammaticRecommend() != -1) {
                // 设置是否开启程序化广告开关。true 表示开启程序化广告，false 表示关闭程序化广告。
                KsAdSDK.setProgrammaticRecommend(adConfig.getIsProgrammaticRecommend() == 1);
            }
        }
        KsAdSDK.start();
    }

    /**
     * Returns {operatorCode, operatorName}, or null when no TelephonyManager is available. For a
     * CDMA phone with a ready SIM the code is the SIM operator; in every other case, for example a
     * GSM phone, it is the network operator. Either element may be empty or null, depending on the
     * telephony service.
     */
    public String[] getSimOperatorInfo(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return null;
        }
        int phoneType = telephonyManager.getPhoneType();
        int simState = telephonyManager.getSimState();
        String operatorCode = phoneType == TelephonyManager.PHONE_TYPE_CDMA && simState == TelephonyManager.SIM_STATE_READY ?
                telephonyManager.getSimOperator() : telephonyManager.getNetworkOperator();
        String operatorName = telephonyManager.getNetworkOperatorName();
        String[] values = {operatorCode, operatorName};
        return values;
    }

    /**
     * The listener must be set before initialize for the fallback and failure paths to report
     * anything.
     */
    public void setSdkInitListenter(SdkInitListenter s) {
        listener = s;
    }

    /**
     * Builds the privacy controller passed to VlionSdkConfig in initMenta. Most of its answers
     * read customConfigEnabled and adConfig when the SDK calls them, not when the controller is
     * built.
     */
    public final VlionPrivateController buildVlionController() {
        return new VlionPrivateController() {
            /**
             * 是否可以定位
             */
            public boolean f() {
                if (TextUtils.equals(customConfigEnabled, "0")) {
                    return false;
                } else {
                    if (adConfig.getGetUseUserLocation() == -1) {
                        return true;
                    } else {
                        return adConfig.getGetUseUserLocation() == 1;
                    }
                }
            }

            /**
             * 获取当前各种定位信息
             */
            public VlionLocation b() {
                try {
                    if (adConfig.getGetUseUserLocation() != 0) {
                        if (adConfig.getLatitude() != 0 && adConfig.getLongitude() != 0) {
                            VlionLocation vlionLocation = new VlionLocation();
                            vlionLocation.setLatitude(adConfig.getLatitude());
                            vlionLocation.setLongitude(adConfig.getLongitude());
                            return vlionLocation;
                        }
                    }
                } catch (Exception e) {

                }
                return null;
            }

            /**
             * 是否可以获取ImeiOAid
             */
            public boolean e() {
                return !TextUtils.equals(customConfigEnabled, "0");
            }

            /**
             * 是否可以获取设备ImeiOrAndroid 用于广告识别
             */
            public boolean d() {
                return !TextUtils.equals(customConfigEnabled, "0");
            }

            /**
             * 获取ImeiOAid
             */
            public String c() {
                return oaid;
            }

            /**
             * 是否获取读取手机信息权限
             */
            public boolean g() {
                if (TextUtils.equals(customConfigEnabled, "0")) {
                    return false;
                } else {
                    if (adConfig.getCanUsePhoneState() == -1) {
                        return true;
                    } else {
                        return adConfig.getCanUsePhoneState() == 1;
                    }
                }
            }

            /**
             * 获取设备ImeiOrAndroid, 用于广告识别
             */
            public String a() {
                if (TextUtils.equals(customConfigEnabled, "0")) {
                    return "";
                } else {
                    if (adConfig.getGetImei() == 1) {
                        if (adConfig.getImei() != null && adConfig.getImei() != "") {
                            return adConfig.getImei();
                        }
                    }
                }
                return "";
            }

        };
    }


    /**
     * The Sigmob key must hold at least two "-"-separated parts, and the first two are passed to
     * WindAdOptions. A key without "-" or with one part marks Sigmob failed without calling the
     * SDK. For example "abc-def" gives ["abc","def"], but "abc" fails. Success is recorded only by
     * the start callback.
     */
    public final void initSigmob(Context context, AdConfigResult config, String appId) {
        // Reset first so a split from an earlier call cannot be reused when the new key has no
        // "-".
        sigmobIds = null;
        if (appId.contains("-")) {
            sigmobIds = appId.split("-");
        }
        if (sigmobIds == null || sigmobIds.length < 2) {
            // The completion check runs only when the name is newly added, so a repeated call in
            // the same cycle does not trigger it again.
            if (!initSDKError.contains(Platform.SigmobString)) {
                initSDKError.add(Platform.SigmobString);
                checkInitCompletion();
            }
        } else {
            WindAds sAds = WindAds.sharedAds();
            // These four user settings (age, adult, age-restricted status and consent status) are
            // set to the same fixed values on every call, whatever customConfigEnabled or adConfig
            // hold.
            sAds.setUserAge(18);    //用户是否满十八岁
            sAds.setAdult(true);
            // "0" from the server turns off personalised ads and sensor use. Otherwise
            // personalised ads follow getIsLimitPersonalAds, with -1 treated as on, and sensor use
            // is always on.
            if (TextUtils.equals(customConfigEnabled, "0")) {
                sAds.setPersonalizedAdvertisingOn(false);
                sAds.setSensorStatus(false);
            } else {
                if (adConfig.getIsLimitPersonalAds() == -1) {
                    sAds.setPersonalizedAdvertisingOn(true);
                } else {
                    sAds.setPersonalizedAdvertisingOn(adConfig.getIsLimitPersonalAds() == 1);
                }
                sAds.setSensorStatus(true);
            }
            sAds.setIsAgeRestrictedUser(2);
            sAds.setUserGDPRConsentStatus(1);
            // Read once here and captured by the controller below; later operator changes are not
            // seen by it.
            String[] simOperatorInfo = getSimOperatorInfo(context);
            WindAdOptions options = new WindAdOptions(sigmobIds[0], sigmobIds[1]);
            WindCustomController custom = new WindCustomController() {
                @Override
                public List<PackageInfo> getInstallPackageInfoList() {
                    return new ArrayList<PackageInfo>();
                }

                // In this controller -1 means allowed: "0" from the server gives false, -1 gives
                // true, otherwise true only for 1. The same rule applies to OAID, location, phone
                // state and Android ID below.
                @Override
                public boolean isCanUseAppList() {
                    if (TextUtils.equals(customConfigEnabled, "0")) {
                        return false;
                    } else {
                        if (adConfig.getCanReadInstalledPackages() == -1) {
                            return true;
                        } else {
                            return adConfig.getCanReadInstalledPackages() == 1;
                        }
                    }
                }

                @Override
                public boolean isCanUseOaid() {
                    if (TextUtils.equals(customConfigEnabled, "0")) {
                        return false;
                    } else {
                        if (adConfig.getGetOaid() == -1) {
                            return true;
                        } else {
                            return adConfig.getGetOaid() == 1;
                        }
                    }
                }

                // Returns null, not "", whenever no OAID is supplied, including when the server
                // sent "0".
                @Override
                public String getDevOaid() {
                    if (TextUtils.equals(customConfigEnabled, "0")) {
                        return null;
                    } else {
                        if (adConfig.getGetOaid() == 1) {
                            if (adConfig.getOaid() != null && adConfig.getOaid() != "") {
                                return adConfig.getOaid();
                            }
                        }
                    }
                    return null;
                }

                @Override
                public boolean isCanUseLocation() {
                    if (TextUtils.equals(customConfigEnabled, "0")) {
                        return false;
                    } else {
                        if (adConfig.getGetUseUserLocation() == -1) {
                            return true;
                        }
                        return adConfig.getGetUseUserLocation() == 1;
                    }
                }

                // Unlike isCanUseLocation, this does not read customConfigEnabled; it returns
                // coordinates whenever getGetUseUserLocation is not 0 and both values are
                // non-zero, and null otherwise.
                @Override
                public Location getLocation() {
                    try {
                        if (adConfig.getGetUseUserLocation() != 0) {
                            if (adConfig.getLatitude() != 0 && adConfig.getLongitude() != 0) {
                                Location location = new Location("gps");
                                location.setLatitude(adConfig.getLatitude());
                                location.setLongitude(adConfig.getLongitude());
                                return location;
                            }
                        }
                    } catch (Exception e) {

                    }
                    return null;
                }

                @Override
                public boolean isCanUsePhoneState() {
                    if (TextUtils.equals(customConfigEnabled, "0")) {
                        return false;
                    } else {
                        if (adConfig.getCanUsePhoneState() == -1) {
                            return true;
                        }
                        return adConfig.getCanUsePhoneState() == 1;
                    }
                }

                // Always false, while the two operator getters below still return the values
                // captured above.
                @Override
                public boolean isCanUseSimOperator() {
                    return false;
                }

                @Override
                public String getDevImei() {
                    if (TextUtils.equals(customConfigEnabled, "0")) {
                        return null;
                    } else {
                        if (adConfig.getGetImei() == 1) {
                            if (adConfig.getImei() != null && adConfig.getImei() != "") {
                                return adConfig.getImei();
                            }
                        }
                    }
                    return null;
                }

                @Override
                public boolean isCanUseAndroidId() {
                    if (TextUtils.equals(customConfigEnabled, "0")) {
                        return false;
                    } else {
                        if (adConfig.getGetAndroidId() == -1) {
                            return true;
                        } else {
                            return adConfig.getGetAndroidId() == 1;
                        }
                    }
                }

                @Override
                public String getAndroidId() {
                    if (TextUtils.equals(customConfigEnabled, "0")) {
                        return null;
                    } else {
                        if (adConfig.getGetAndroidId() == 1) {
                            if (adConfig.getAndroidIdValue() != null && adConfig.getAndroidIdValue() != "") {
                                return adConfig.getAndroidIdValue();
                            }
                        }
                    }
                    return null;
                }


                @Override
                public String getDevSimOperatorCode() {
                    // The array from getSimOperatorInfo always has two elements, so once the null
                    // check passes, index 1 in the next getter is in range; the elements
                    // themselves may be null.
                    if (simOperatorInfo != null && simOperatorInfo.length != 0) {
                        return simOperatorInfo[0];
                    }
                    return null;
                }

                @Override
                public String getDevSimOperatorName() {
                    if (simOperatorInfo != null && simOperatorInfo.length != 0) {
                        return simOperatorInfo[1];
                    }
                    return null;
                }
            };
            options.setCustomController(custom);
            // The init listener records only failure; success is left to the start listener below.
            // A failure here followed by a start success ends with Sigmob in initSDK, because
            // onStartSuccess removes the error entry.
            sAds.init(context, options, new OnInitializationListener() {
                @Override
                public void onInitializationSuccess() {

                }

                @Override
                public void onInitializationFail(String s) {
                    if (initSDK.contains(Platform.SigmobString)) {
                        initSDK.remove(Platform.SigmobString);
                    }
                    if (!initSDKError.contains(Platform.SigmobString)) {
                        initSDKError.add(Platform.SigmobString);

                    }
                    checkInitCompletion();
                }
            });

            // start is called right after init without waiting for the init callback. Its result
            // is what finally decides Sigmob's entry in the two lists.
            sAds.start(new OnStartListener() {
                @Override
                public void onStartSuccess() {
                    if (!initSDK.contains(Platform.SigmobString)) {
                        initSDK.add(Platform.SigmobString);
                    }
                    if (initSDKError.contains(Platform.SigmobString)) {
                        initSDKError.remove(Platform.SigmobString);
                    }
                    checkInitCompletion();
                }

                @Override
                public void onStartFail(String s) {
                    if (initSDK.contains(Platform.SigmobString)) {
                        initSDK.remove(Platform.SigmobString);
                    }
                    if (!initSDKError.contains(Platform.SigmobString)) {
                        initSDKError.add(Platform.SigmobString);
                    }
                    checkInitCompletion();
                }
            });
        }
    }

    /**
     * Calls AdSdk.init with a privacy controller and records success as soon as init returns, with
     * no SDK callback. An exception from init leaves the name out of initSDK, and the caller's
     * catch in initAllSdks marks it failed.
     */
    public final void initMeishu(Context context, AdConfigResult config, String appId) {
        AdSdk.init(context, new MSAdConfig.Builder().appId(appId)
                .enableDebug(Platform.isDebug)
                .customController(new MSAdConfig.CustomController() {  //个性化设置
                    @Override
                    public boolean canReadInstalledPackages() {
                        if (TextUtils.equals(customConfigEnabled, "0")) {
                            return false;
                        } else {
                            if (adConfig.getCanReadInstalledPackages() != -1) {
                                return adConfig.getCanReadInstalledPackages() == 1;
                            }
                            return super.canReadInstalledPackages();
                        }
                    }

                    // IMSI access follows the IMEI switch: 1 allows, 0 denies, and -1 or any other
                    // value falls back to the SDK default.
                    @Override
                    public boolean isCanUseImsi() {
                        if (TextUtils.equals(customConfigEnabled, "0")) {
                            return false;
                        } else {
                            if (adConfig.getGetImei() == 1) {
                                return true;
                            }
                            if (adConfig.getGetImei() == 0) {
                                return false;
                            }
                            return super.isCanUseImsi();
                        }
                    }

                    // In this controller -1 falls back to the SDK default, not to true; the same
                    // holds for the MAC, location, Android ID and network switches below.
                    @Override
                    public boolean isCanUsePhoneState() {
                        if (TextUtils.equals(customConfigEnabled, "0")) {
                            return false;
                        } else {
                            if (adConfig.getCanUsePhoneState() == -1) {
                                return super.isCanUsePhoneState();
                            }
                            return adConfig.getCanUsePhoneState() == 1;
                        }
                    }

                    @Override
                    public boolean canUseMacAddress() {
                        if (TextUtils.equals(customConfigEnabled, "0")) {
                            return false;
                        } else {
                            if (adConfig.getUseMacAddress() == -1) {
                                return super.canUseMacAddress();
                            }
                            return adConfig.getUseMacAddress() == 1;
                        }
                    }

                    @Override
                    public String getMacAddress() {
                        if (adConfig.getUseMacAddress() == 1) {
                            if (adConfig.getMacAddress() != null && adConfig.getMacAddress() != "") {
                                return adConfig.getMacAddress();
                            }
                        }
                        return super.getMacAddress();
                    }

                    @Override
                    public boolean isCsjUsePhoneState() {
                        if (TextUtils.equals(customConfigEnabled, "0")) {
                            return false;
                        } else {
                            if (adConfig.getCanUsePhoneState() == -1) {
                                return super.isCsjUsePhoneState();
                            }
                            return adConfig.getCanUsePhoneState() == 1;
                        }
                    }

                    @Override
                    public boolean canUseStoragePermission() {
                        if (TextUtils.equals(customConfigEnabled, "0")) {
                            return false;
                        } else {
                            if (adConfig.getCanUseStoragePermission() != -1) {
                                return adConfig.getCanUseStoragePermission() == 1;
                            }
                            return super.canUseStoragePermission();
                        }
                    }

                    @Override
                    public boolean isCanUseLocation() {
                        if (TextUtils.equals(customConfigEnabled, "0")) {
                            return false;
                        } else {
                            if (adConfig.getGetUseUserLocation() == -1) {
                                return super.isCanUseLocation();
                            }
                            return adConfig.getGetUseUserLocation() == 1;
                        }
                    }

                    @Override
                    public Location getLocation() {
                        if (adConfig.getGetUseUserLocation() == 1) {
                            if (adConfig.getLongitude() != 0 && adConfig.getLatitude() != 0) {
                                Location location = new Location("gps");
                                location.setLatitude(adConfig.getLatitude());
                                location.setLongitude(adConfig.getLongitude());
                                return location;
                            }
                        }
                        return super.getLocation();
                    }

                    // With -1 this returns the SDK's default for isCanUseWifiState, so
                    // network-state and wifi-state access share one default here.
                    @Override
                    public boolean canUseNetworkState() {
                        if (TextUtils.equals(customConfigEnabled, "0")) {
                            return false;
                        } else {
                            if (adConfig.getCanUseNetworkState() == -1) {
                                return super.isCanUseWifiState();
                            }
                            return adConfig.getCanUseNetworkState() == 1;
                        }
                    }

                    // Only the server switch can deny audio recording access; adConfig has no
                    // setting read for it.
                    @Override
                    public boolean isCanUsePermissionRecordAudio() {
                        if (TextUtils.equals(customConfigEnabled, "0")) {
                            return false;
                        } else {
                            return super.isCanUsePermissionRecordAudio();
                        }
                    }

                    @Override
                    public String getDevImei() {
                        if (adConfig.getGetImei() == 1) {
                            if (adConfig.getImei() != null && adConfig.getImei() != "") {
                                return adConfig.getImei();
                            }
                        }
                        return super.getDevImei();
                    }

                    @Override
                    public boolean isCanUseAndroidId() {
                        if (TextUtils.equals(customConfigEnabled, "0")) {
                            return false;
                        } else {
                            if (adConfig.getGetAndroidId() == -1) {
                                return super.isCanUseAndroidId();
                            }
                            return adConfig.getGetAndroidId() == 1;
                        }
                    }

                    @Override
                    public String getAndroidId() {
                        if (adConfig.getGetAndroidId() == 1) {
                            if (adConfig.getAndroidIdValue() != null && adConfig.getAndroidIdValue() != "") {
                                return adConfig.getAndroidIdValue();
                            }
                        }
                        return super.getAndroidId();
                    }

                    @Override
                    public boolean isCanUseWifiState() {
                        if (TextUtils.equals(customConfigEnabled, "0")) {
                            return false;
                        } else {
                            if (adConfig.getCanUseNetworkState() == -1) {
                                return super.isCanUseWifiState();
                            }
                            return adConfig.getCanUseNetworkState() == 1;
                        }
                    }

                    // Returns the configured OAID only when getGetOaid is 1 and a value is
                    // present; every other case falls back to the SDK's own OAID.
                    @Override
                    public String getOaid() {
                        if (adConfig.getGetOaid() != 1 || adConfig.getOaid() == null || adConfig.getOaid() == "") {
                            return super.getOaid();
                        }
                        return adConfig.getOaid();
                    }
                })
                .downloadConfirm(1) // 下载时显示二次确认
                .build());
        // The contains check makes a repeated call in one cycle neither add MeiShu twice nor
        // trigger an extra completion check.
        if (!initSDK.contains(Platform.MeiShuString)) {
            initSDK.add(Platform.MeiShuString);
            checkInitCompletion();
        }
    }


    /**
     * Returns the context itself if it is an Application, otherwise its application context if
     * that is one, else null; initMenta treats null as a failure.
     */
    public final Application toApplication(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof Application) {
            return (Application) context;
        }

        Context appContext = context.getApplicationContext();
        return appContext instanceof Application ? (Application) appContext : null;
    }

    /**
     * Builds the Octopus AdConfig, initialises the SDK with the raw key as app id, applies the
     * personalised-ads and direct-download settings, sets the timeout from runtime, and records
     * success once these calls return. With "0" from the server, only four switches are set, all
     * to false, and no IMEI, OAID, location or HTTPS setting is given.
     */
    public final void initOctopus(Context context, AdConfigResult config, String appId) {
        AdConfig.Builder builder;
        if (TextUtils.equals(customConfigEnabled, "0")) {
            builder = (new AdConfig.Builder()).setCanUsePhoneState(false)
                    .setCanUseOaid(false)
                    .setCanShake(false)
                    .setCanUseAppList(false);
        } else {
            // Here phone state and OAID count as allowed for any value except 0, so -1 means
            // allowed. The phone-state setting is written again lower down with the same result.
            builder = (new AdConfig.Builder()).setCanUsePhoneState(adConfig.getCanUsePhoneState() != 0)
                    .setCanUseOaid(adConfig.getGetOaid() != 0);
            // The IMEI is set whenever one is configured, whatever getGetImei says. The check
            // further down sets it again only when that switch is 1.
            if (adConfig.getImei()!= null && adConfig.getImei() != ""){
                builder.setImei(adConfig.getImei());
            }
            if (adConfig.getOaid()!= null && adConfig.getOaid() != ""){
                builder.setOaid(adConfig.getOaid());
            }
            // Location permission is true for -1 and 1, and false for any other value.
            if (adConfig.getGetUseUserLocation() == -1) {
                builder.setCanUseLocation(true);
            } else if (adConfig.getGetUseUserLocation() == 1) {
                builder.setCanUseLocation(true);
            } else {
                builder.setCanUseLocation(false);
            }

            // OctLocation receives longitude before latitude, as given here. Coordinates are set
            // only when the switch is 1 and both values are non-zero.
            if (adConfig.getGetUseUserLocation() == 1) {
                if (adConfig.getLongitude() != 0 && adConfig.getLatitude() != 0) {
                    builder.setLocation(new OctLocation(adConfig.getLongitude(), adConfig.getLatitude(), 2, System.currentTimeMillis()));
                }
            }
            if (adConfig.getGetImei() == 1) {
                if (adConfig.getImei() != null && adConfig.getImei() != "") {
                    builder.setImei(adConfig.getImei());
                }
            }
            if (adConfig.getCanUsePhoneState() == -1) {
                builder.setCanUsePhoneState(true);
            } else if (adConfig.getCanUsePhoneState() == 1) {
                builder.setCanUsePhoneState(true);
            } else {
                builder.setCanUsePhoneState(false);
            }
            builder.setUseHttps(true);

            builder.setCanShake(false);
        }
        Octopus.init(context, appId, builder.build());

        // Personalised ads are limited unless getIsLimitPersonalAds is exactly 0. So -1 and 1 both
        // limit, and 0 removes the limit. Direct download is on unless the server sent "0".
        if (TextUtils.equals(customConfigEnabled, "0")) {
            Octopus.setLimitPersonalAds(true);
            Octopus.setIsDownloadDirect(false);
        } else {
            if (adConfig.getIsLimitPersonalAds() == 0) {
                // 设置是否限制个性化推荐
                Octopus.setLimitPersonalAds(false);
            } else {
                Octopus.setLimitPersonalAds(true);
            }
            Octopus.setIsDownloadDirect(true);
        }

        // runtime is in seconds: "1" gives 1000 ms. Text that is not an integer throws
        // NumberFormatException, which is swallowed, so the SDK keeps its own timeout.
        try {
            Octopus.setTimeout(Integer.parseInt(runtime) * 1000);
        } catch (Exception e) {
        }
        // Success is recorded without an SDK callback; an exception before this line leaves
        // Octopus out of initSDK, and the caller's catch marks it failed.
        if (!initSDK.contains(Platform.OctopusCodeStrng)) {
            initSDK.add(Platform.OctopusCodeStrng);
            checkInitCompletion();
        }
    }

    /**
     * Sets the personalised-ads switch, then calls init with a privacy controller and a callback
     * that records success or failure. The switch is off when the server sent "0" or
     * getIsLimitPersonalAds is 0, and on for -1 and 1.
     */
    public final void initAdGain(Context context, AdConfigResult config, String appId) {
        if (TextUtils.equals(customConfigEnabled, "0")) {
            AdGainSdk.getInstance().setPersonalizedAdvertisingOn(false); /* 是否个性推荐 true 是  false 否 */
        } else {
            if (adConfig.getIsLimitPersonalAds() == -1) {
                AdGainSdk.getInstance().setPersonalizedAdvertisingOn(true); /* 是否个性推荐 true 是  false 否 */
            } else if (adConfig.getIsLimitPersonalAds() == 1) {
                AdGainSdk.getInstance().setPersonalizedAdvertisingOn(true); /* 是否个性推荐 true 是  false 否 */
            } else {
                AdGainSdk.getInstance().setPersonalizedAdvertisingOn(false); /* 是否个性推荐 true 是  false 否 */
            }
        }

        //初始化参数

        AdGainSdk.getInstance().init(context, new AdGainSdkConfig.Builder()
                .appId(appId)/*应用id*/
                .userId("")/*userId*/
                .showLog(Platform.isDebug)
                .customController(new CustomController() {
                    @Override
                    public boolean canReadLocation() {
                        if (TextUtils.equals(customConfigEnabled, "0")) {
                            return false;
                        } else {
                            if (adConfig.getGetLocation() != -1) {
                                return adConfig.getGetLocation() == 1;
                            }
                            return super.canReadLocation();
                        }
                    }

                    // True only when getGetAndroidId is 1; -1 gives false here, unlike most other
                    // switches, which fall back to a default.
                    @Override
                    public boolean canUseAndroidId() {
                        if (TextUtils.equals(customConfigEnabled, "0")) {
                            return false;
                        } else {
                            return adConfig.getGetAndroidId() != -1 && adConfig.getGetAndroidId() == 1;
                        }
                    }

                    @Override
                    public boolean canUsePhoneState() {
                        if (TextUtils.equals(customConfigEnabled, "0")) {
                            return false;
                        } else {
                            if (adConfig.getCanUsePhoneState() == -1) {
                                return super.canUsePhoneState();
                            }
                            return adConfig.getCanUsePhoneState() == 1;
                        }
                    }

                    @Override
                    public boolean canUseWifiState() {
                        if (TextUtils.equals(customConfigEnabled, "0")) {
                            return false;
                        } else {
                            if (adConfig.getCanUseNetworkState() == -1) {
                                return super.canUseWifiState();
                            }
                            return adConfig.getCanUseNetworkState() == 1;
                        }
                    }

                    // Returns "" rather than null when no IMEI is supplied, including when the
                    // server sent "0".
                    @Override
                    public String getImei() {//手机的
                        if (TextUtils.equals(customConfigEnabled, "0")) {
                            return "";
                        }
                        if (adConfig.getGetImei() == 1) {
                            if (adConfig.getImei() != null && adConfig.getImei() != "") {
                                return adConfig.getImei();
                            }
                        }
                        return "";
                    }

                    @Override
                    public String getAndroidId() {
                        if (adConfig.getGetAndroidId() == 1) {
                            if (adConfig.getAndroidIdValue() != null && adConfig.getAndroidIdValue() != "") {
                                return adConfig.getAndroidIdValue();
                            }
                        }
                        return super.getAndroidId();
                    }

                    // The configured OAID is supplied whenever getGetOaid is not 0 (so -1 counts)
                    // and a value is present. This getter does not read customConfigEnabled.
                    @Override
                    public String getOaid() {
                        if (adConfig.getGetOaid() != 0) {
                            if (adConfig.getOaid() != null && adConfig.getOaid() != "") {
                                return adConfig.getOaid();
                            }
                        }
                        return super.getOaid();
                    }

                    // As with the OAID, any switch value except 0 lets a configured MAC address
                    // through.
                    @Override
                    public String getMacAddress() {
                        if (adConfig.getUseMacAddress() != 0) {
                            if (adConfig.getMacAddress() != null && adConfig.getMacAddress() != "") {
                                return adConfig.getMacAddress();
                            }
                        }
                        return super.getMacAddress();
                    }

                    // Always an empty list, whatever the package-reading switches say.
                    @Override
                    public List<String> getInstallPackages() {
                        return new ArrayList<String>();
                    }

                    @Override
                    public Location getLocation() {
                        if (adConfig.getGetUseUserLocation() == 1) {
                            if (adConfig.getLongitude() != 0 && adConfig.getLatitude() != 0) {
                                Location location = new Location("gps");
                                location.setLatitude(adConfig.getLatitude());
                                location.setLongitude(adConfig.getLongitude());
                                return location;
                            }
                        }
                        return super.getLocation();
                    }
                })
                .setInitCallback(new InitCallback() {
                    @Override
                    public void onSuccess() {
                        Log.e(TAG, "init--------------onSuccess-----------");
                        if (!initSDK.contains(Platform.AdGain)) {
                            initSDK.add(Platform.AdGain);
                        }
                        if (initSDKError.contains(Platform.AdGain)) {
                            initSDKError.remove(Platform.AdGain);
                        }
                        checkInitCompletion();
                    }

                    @Override
                    public void onFail(int errcode, String msg) {
                        Log.e(TAG, "init--------------onFail-----------" + errcode + ":" + msg);
                        if (initSDK.contains(Platform.AdGain)) {
                            initSDK.remove(Platform.AdGain);
                        }
                        if (!initSDKError.contains(Platform.AdGain)) {
                            initSDKError.add(Platform.AdGain);
                        }
                        checkInitCompletion();
                    }
                })
                .build());
    }

    /**
     * Splits the MaiMai key on "-" into token and key, builds WMAdSdk with a privacy controller
     * and a personalised-ads setting, then initialises it; the callback records the result. If the
     * split array has fewer than two parts, MaiMai is marked failed without calling the SDK. For
     * example "tok-sec" gives token "tok" and key "sec".
     */
    public final void initMaimai(Context context, AdConfigResult config, String appId) {
        WMAdSdk.getSdkVersion();
        if (appId.contains("-")) {
            maimaiIds = appId.split("-");
        }
        if (maimaiIds != null && maimaiIds.length >= 2) {
            WMAdSdk.Builder builder = new WMAdSdk.Builder()
                    .setToken(maimaiIds[0]) //token
                    .setkey(maimaiIds[1]) //密钥
                    .debug(Platform.isDebug)//采集日志调试开关
                    .setPrivateController(new WMCustomPrivateController() {
                        // App-list access: "0" from the server denies, -1 allows, otherwise only 1
                        // allows.
                        @Override
                        public boolean isCanUseAppList() {
                            if (TextUtils.equals(customConfigEnabled, "0")) {
                                return false;
                            } else {
                                if (adConfig.getCanReadInstalledPackages() == -1) {
                                    return true;
                                } else {
                                    return adConfig.getCanReadInstalledPackages() == 1;
                                }
                            }
                        }

                        // The configured OAID is returned whenever getGetOaid is not 0 and a value
                        // is present, even when isCanUseOaid below returns false.
                        @Override
                        public String getDevOaid() {
                            if (adConfig.getGetOaid() != 0) {
                                if (adConfig.getOaid() != null && adConfig.getOaid() != "") {
                                    return adConfig.getOaid();
                                }
                            }
                            return super.getDevOaid();
                        }

                        // 1 allows, -1 falls back to the SDK default, and 0 or any other value
                        // denies.
                        @Override
                        public boolean isCanUseLocation() {
                            if (TextUtils.equals(customConfigEnabled, "0")) {
                                return false;
                            } else {
                                if (adConfig.getGetUseUserLocation() == 1) {
                                    return true;
                                } else if (adConfig.getGetUseUserLocation() == -1) {
                                    return super.isCanUseLocation();
                                } else {
                                    return false;
                                }
                            }
                        }

                        @Override
                        public WMLocation getLocation() {
                            if (adConfig.getGetUseUserLocation() == 1) {
                                if (adConfig.getLongitude() != 0 && adConfig.getLatitude() != 0) {
                                    return new WMLocation(adConfig.getLatitude(), adConfig.getLongitude());
                                }
                            }
                            return super.getLocation();
                        }

                        @Override
                        public String getDevMacAddress() {
                            if (adConfig.getUseMacAddress() != 0) {
                                if (adConfig.getMacAddress() != null && adConfig.getMacAddress() != "") {
                                    return adConfig.getMacAddress();
                                }
                            }
                            return super.getDevMacAddress();
                        }

                        @Override
                        public boolean isCanUsePhoneState() {
                            if (TextUtils.equals(customConfigEnabled, "0")) {
                                return false;
                            } else {
                                if (adConfig.getCanUsePhoneState() == -1) {
                                    return super.isCanUsePhoneState();
                                } else {
                                    return adConfig.getCanUsePhoneState() == 1;
                                }
                            }
                        }

                        // Boot-id access and installed-package access are controlled only by the
                        // server switch; with anything but "0" they use the SDK default.
                        @Override
                        public boolean isCanUseBootId() {
                            if (TextUtils.equals(customConfigEnabled, "0")) {
                                return false;
                            } else {
                                return super.isCanUseBootId();
                            }
                        }

                        @Override
                        public boolean isCanUseInstallPackages() {
                            if (TextUtils.equals(customConfigEnabled, "0")) {
                                return false;
                            } else {
                                return super.isCanUseInstallPackages();
                            }
                        }

                        @Override
                        public String getDevImei() {
                            if (adConfig.getGetImei() == 1) {
                                if (adConfig.getImei() != null && adConfig.getImei() != "") {
                                    return adConfig.getImei();
                                }
                            }
                            return super.getDevImei();
                        }

                        // OAID permission: "0" from the server denies, -1 allows, otherwise only 1
                        // allows.
                        @Override
                        public boolean isCanUseOaid() {
                            if (TextUtils.equals(customConfigEnabled, "0")) {
                                return false;
                            } else {
                                if (adConfig.getGetOaid() == -1) {
                                    return true;
                                } else {
                                    return adConfig.getGetOaid() == 1;
                                }
                            }
                        }

                        // Network and wifi state both follow getCanUseNetworkState: 0 or 1 is used
                        // directly, and -1 falls back to each SDK default.
                        @Override
                        public boolean isCanUseNetworkState() {
                            if (TextUtils.equals(customConfigEnabled, "0")) {
                                return false;
                            } else {
                                if (adConfig.getCanUseNetworkState() != -1) {
                                    return adConfig.getCanUseNetworkState() == 1;
                                } else {
                                    return super.isCanUseNetworkState();
                                }
                            }
                        }

                        @Override
                        public boolean isCanUseWifiState() {//wifi权限
                            if (TextUtils.equals(customConfigEnabled, "0")) {
                                return false;
                            } else {
                                if (adConfig.getCanUseNetworkState() != -1) {
                                    return adConfig.getCanUseNetworkState() == 1;
                                } else {
                                    return super.isCanUseWifiState();
                                }
                            }

                        }

                        @Override
                        public boolean isCanUsePermissionRecordAudio() {
                            if (TextUtils.equals(customConfigEnabled, "0")) {
                                return false;
                            } else {
                                return super.isCanUsePermissionRecordAudio();
                            }
                        }

                        // Write access to external storage follows getCanUseStoragePermission,
                        // with -1 falling back to the SDK default.
                        @Override
                        public boolean isCanUseWriteExternal() {
                            if (TextUtils.equals(customConfigEnabled, "0")) {
                                return false;
                            } else {
                                if (adConfig.getCanUseStoragePermission() != -1) {
                                    return adConfig.getCanUseStoragePermission() == 1;
                                } else {
                                    return super.isCanUseWriteExternal();
                                }
                            }
                        }
                    });

            // Personalised ads are on for getIsLimitPersonalAds 1 or -1, off for 0 or any other
            // value, and always off when the server sent "0".
            if (TextUtils.equals(customConfigEnabled, "0")) {
                builder.enablePersonalized(false); //关闭个性化推荐广告
            } else {
                if (adConfig.getIsLimitPersonalAds() == 1 || adConfig.getIsLimitPersonalAds() == -1) {
                    builder.enablePersonalized(true); //打开个性化推荐广告
                }else {
                    builder.enablePersonalized(false); //关闭个性化推荐广告
                }

            }
            // The builder is turned into an SDK object with the context before init; the init
            // callback decides MaiMai's entry in the two lists.
            WMAdSdk build = builder.build(context);
            build.init(new WMAdSdk.IInitCallback() {
                @Override
                public void onSuccess() {
                    Log.e(getTag(), "init--------------onSuccess-----------");
                    if (!initSDK.contains(Platform.MaiMai)) {
                        initSDK.add(Platform.MaiMai);
                    }
                    if (initSDKError.contains(Platform.MaiMai)) {
                        initSDKError.remove(Platform.MaiMai);
                    }
                    checkInitCompletion();
                }

                @Override
                public void onFail(String s) {
                    Log.e(getTag(), "sdk初始化失败," + s);
                    if (initSDK.contains(Platform.MaiMai)) {
                        initSDK.remove(Platform.MaiMai);
                    }
                    if (!initSDKError.contains(Platform.MaiMai)) {
                        initSDKError.add(Platform.MaiMai);
                    }
                    checkInitCompletion();
                }
            });
        } else {
            // As in initSigmob, the completion check runs only when the name is newly added to the
            // error list.
            if (!initSDKError.contains(Platform.MaiMai)) {
                initSDKError.add(Platform.MaiMai);
                checkInitCompletion();
            }
        }
    }

    /**
     * Starts the Vlion SDK with the two parts of the Menta key and then starts the OAID helper.
     * The key needs at least two "-"-separated parts and the context must resolve to an
     * Application; otherwise Menta is marked failed. Exceptions from the SDK init and from the
     * helper are each caught on their own, and success is then recorded directly, with no SDK
     * callback. Any other exception marks Menta failed.
     */
    public final void initMenta(Context context, AdConfigResult config, String appId) {
        try {
            Application application = toApplication(context);
            if (appId.contains("-")) {
                mentaIds = appId.split("-");
            }
            if (mentaIds == null || mentaIds.length < 2) {
                if (initSDK.contains(Platform.Menta)) {
                    initSDK.remove(Platform.Menta);
                }
                if (!initSDKError.contains(Platform.Menta)) {
                    initSDKError.add(Platform.Menta);
                    checkInitCompletion();
                }
            } else {
                if (application == null) {
                    if (initSDK.contains(Platform.Menta)) {
                        initSDK.remove(Platform.Menta);
                    }
                    if (!initSDKError.contains(Platform.Menta)) {
                        initSDKError.add(Platform.Menta);
                        checkInitCompletion();
                    }
                } else {
                    try {
                        VlionSdkConfig sdkConfig = new VlionSdkConfig.Builder()
                                .setAppId(mentaIds[0]) //应用ID
                                .setAppKey(mentaIds[1]) //应用密钥
                                .setEnableLog(true) //是否开启日志
                                //隐私权限控制配置
                                .setPrivateController(buildVlionController())
                                .build();
                        // The personalised-ads state is set before init: on unless the server sent
                        // "0"; adConfig's getIsLimitPersonalAds is not read here.
                        VlionSDk.setPersonalizedAdState(!TextUtils.equals(customConfigEnabled, "0"));
                        VlionSDk.init(application, sdkConfig);
                    } catch (Exception e) {
                    }
                    try {
                        // Only a non-empty OAID replaces the shared field, so an empty callback
                        // keeps an earlier value. Both Vlion's controller and initLite read this
                        // field.
                        new XNMSAHelper(new XNMSAHelper.OaidCallback() {
                            @Override
                            public void onOaidReceived(String oaid) {
                                if (!TextUtils.isEmpty(oaid)) {
                                    SdkInitManager.this.oaid = oaid;
                                    System.out.println("oaid=" + SdkInitManager.this.oaid);
                                }
                            }
                        }).initSdk(context);
                    } catch (Exception e) {
                        // 获取oaid失败或发生异常
                        LogVlion.e("MyApplication OnIdsAvalid Exception=" + e);
                    } catch (Throwable throwable) {
                        // 获取oaid失败或发生异常
                        LogVlion.e("MyApplication OnIdsAvalid Throwable=" + throwable);
                    }
                    if (!initSDK.contains(Platform.Menta)) {
                        initSDK.add(Platform.Menta);
                    }
                    if (initSDKError.contains(Platform.Menta)) {
                        initSDKError.remove(Platform.Menta);
                    }

                    checkInitCompletion();


                }
            }
        } catch (Exception e) {
            if (initSDK.contains(Platform.Menta)) {
                initSDK.remove(Platform.Menta);
            }
            if (!initSDKError.contains(Platform.Menta)) {
                initSDKError.add(Platform.Menta);
                checkInitCompletion();
            }
        }
    }

    /**
     * Enables privacy mode, hands over the current OAID, and initialises the Lite SDK with a
     * device-info listener and an init listener. Both init callbacks post their list updates to
     * the main looper, so those changes and the completion check run on the main thread. If
     * Menta's OAID callback has not fired yet, setUserOAID receives "".
     */
    public final void initLite(Context context, AdConfigResult config, String appId) {
        LTAdSdk.setPrivacyEnable(true);
        LTAdDeviceManager.setUserOAID(context, oaid);
        LTAdSdk.getInstance().init(context, appId,
                null,
                new SdkDeviceInfoListener() {
                    // true only when the server has not sent "0" and getGetAndroidId is exactly 1;
                    // -1 gives false.
                    @Override
                    public boolean b() {
                        if (TextUtils.equals(customConfigEnabled, "0")) {
                            return false;
                        } else {
                            return adConfig.getGetAndroidId() != -1 && adConfig.getGetAndroidId() == 1;
                        }
                    }

                    // Does not read customConfigEnabled: true whenever getGetImei is 1 and an IMEI
                    // value is present.
                    @Override
                    public boolean c() {
                        return adConfig.getGetImei() == 1 && adConfig.getImei() != null && adConfig.getImei() != "";

                    }

                    // Returns false for every value of customConfigEnabled.
                    @Override
                    public boolean d() {
                        if (TextUtils.equals(customConfigEnabled, "0")) {
                            return false;
                        }
                        return false;
                    }

                    // Location: "0" from the server denies, -1 allows, otherwise only 1 allows;
                    // f() below applies the same rule to the OAID switch.
                    @Override
                    public boolean e() {
                        if (TextUtils.equals(customConfigEnabled, "0")) {
                            return false;
                        } else {
                            if (adConfig.getGetUseUserLocation() == -1) {
                                return true;
                            } else {
                                return adConfig.getGetUseUserLocation() == 1;
                            }
                        }
                    }

                    @Override
                    public boolean f() {
                        if (TextUtils.equals(customConfigEnabled, "0")) {
                            return false;
                        } else {
                            if (adConfig.getGetOaid() == -1) {
                                return true;
                            } else {
                                return adConfig.getGetOaid() == 1;
                            }
                        }
                    }

                    // Returns the shared oaid field as it is when the SDK calls this, which can be
                    // later than the setUserOAID call above.
                    @Override
                    public String a() {
                        return oaid;
                    }
                }

                , new SdkInitListener() {
                    // Failure callback: on the main thread Lite is moved to the error list, and
                    // the completion check runs only if the name was newly added.
                    @Override
                    public void a(int index, String msg) {
                        new android.os.Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (initSDK.contains(Platform.Lite)) {
                                    initSDK.remove(Platform.Lite);
                                }
                                if (!initSDKError.contains(Platform.Lite)) {
                                    initSDKError.add(Platform.Lite);
                                    checkInitCompletion();
                                }
                            }
                        });

                    }

                    @Override
                    public void b() {
                        // Success updates the lists and then runs the completion check.
                        new android.os.Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (!initSDK.contains(Platform.Lite)) {
                                    initSDK.add(Platform.Lite);
                                }
                                if (initSDKError.contains(Platform.Lite)) {
                                    initSDKError.remove(Platform.Lite);
                                }
                                checkInitCompletion();
                            }
                        });

                    }
                });


    }

    /**
     * Used by initAllSdks when a platform's start method throws. It moves the name to the error
     * list without duplicates and does not itself run the completion check; the throttler's
     * onComplete or a later callback does that.
     */
    private void markInitError(String name) {
        initSDK.remove(name);
        if (!initSDKError.contains(name)) {
            initSDKError.add(name);
        }
    }

    /**
     * Returns the static TAG, used as the log tag by the MaiMai init callbacks.
     */
    public static String getTag() {
        return TAG;
    }


}
