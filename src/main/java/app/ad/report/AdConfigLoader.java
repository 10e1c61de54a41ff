/*
 * Sends SDK event reports to the log endpoint, making sure a server config is stored first.
 * postInitReport reads the config saved under the init URL key. Without one it calls fetchConfig,
 * whose success handler stores the config and session token and then calls postInitReport again
 * with the same map. A 4001 reply to a report starts another fetch with an unchanged copy of the
 * map, and the static retryCount, shared by every call, limits that loop. All network work goes
 * through HttpClient, so results arrive in callbacks rather than as return values.
 */
package app.ad.report;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.mirerex.ad.bean.AdConfigResult;
import com.mirerex.ad.sdkmanager.SdkInitManager;
import com.mirerex.ad.utils.DataStorage;
import com.mirerex.ad.utils.DeviceUtils;
import com.mirerex.ad.utils.HeaderUtils;
import com.mirerex.ad.utils.ParameterUtils;
import com.mirerex.ad.utils.Platform;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import api.ApiUrls;

public class AdConfigLoader {

    /**
     * Counts config fetches. fetchConfig increments it, a report reply other than 4001 resets it,
     * and the 4001 branch resets it back to 0 once it has reached 3.
     */
    public static int retryCount = 0;


    public static int MODE_FIRST = 1;

    public static int MODE_INIT_REPORT = 2;
    public static int MODE_THIRD = 3;
    public static int MODE_FOURTH = 4;
    public static int MODE_FIFTH = 5;
    public static int MODE_SIXTH = 6;
    public static int MODE_SEVENTH = 7;
    public static int MODE_EIGHTH = 8;
    public static int MODE_NINTH = 9;


    public static int MODE_THIRTEENTH = 13;
    public static int MODE_TWELFTH = 12;
    // The same modes under the names the slot managers use: 1 show, 2 request, 3 click, 4 loaded,
    // 5 load error, 6 video complete, 13 close.
    public static int MODE_SHOW = 1, comportmentShow = 1, show = 1;
    public static int MODE_SECOND_REQUEST = 2, comportmentRequest = 2, request = 2;
    public static int MODE_CLICK = 3, comportmentClick = 3, click = 3;
    public static int MODE_LOAD_SUCCESS = 4, comportmentLoaded = 4, loadSuccess = 4;
    public static int MODE_LOAD_ERROR = 5, comportmentError = 5, loadError = 5;
    public static int MODE_PLAY_END = 6, comportmentVideoComplete = 6, playEnd = 6;
    public static int MODE_CLOSE = 13, comportmentClose = 13, close = 13;


    /**
     * Replaced each time postInitReport finds a stored config or fetchConfig gets a 200 reply;
     * stays null until one of those happens.
     */
    public static AdConfigResult adConfig = null;

    /**
     * Always fetches, even when a config is already stored; initMap is reported only once that
     * fetch succeeds.
     */
    public static void init(final Context context, HashMap initMap) {
        fetchConfig(context, initMap);
    }

    /** report and sendLog are postInitReport under the names the slot managers call. */
    public static void report(HashMap initMap, Context context) {
        postInitReport(initMap, context);
    }

    public static void sendLog(HashMap initMap, Context context) {
        postInitReport(initMap, context);
    }

    /**
     * Sends one report built from initMap. The map is changed in place, and a copy taken before
     * those changes is sent again if a 4001 reply starts a new fetch.
     */
    public static void postInitReport(HashMap initMap, final Context context12) {

        String adConfigdt = DataStorage.getInstance(context12).getString(ApiUrls.initUrl, "");
        // With no stored config (null or the "" default) the config is fetched first.
        if (adConfigdt != null && !adConfigdt.isEmpty()) {

            // Copied before any field is added, so a resend after 4001 starts from the caller's
            // values and the device fields and remark edits are applied afresh.
            final HashMap originalMap = new HashMap(initMap);
            adConfig = new Gson().fromJson(adConfigdt, AdConfigResult.class);
            initMap.put("platformCode", SdkInitManager.appId);
            initMap.put("platformName", SdkInitManager.appName);
            initMap.put("deviceNumber", DeviceUtils.getAndroidId(context12));
            initMap.put("systemType", 2);
            initMap.put("systemVer", DeviceUtils.getVersion());
            initMap.put("sdkChannel", "全包");
            initMap.put("sdkCode", "1.0.8.60");
            initMap.put("phoneModel", DeviceUtils.getBrand());

            if (initMap.containsKey("comportment")) {
                try {
                    // The cast unboxes an Integer; any other type, or a null value, throws, and
                    // the catch skips the remark handling and leaves remaker as given.
                    int comportment = (int) (initMap.get("comportment"));
                    // In the init-report mode the SDK init result tip is appended to an existing
                    // remaker after a semicolon, or stands alone when remaker is missing or empty;
                    // a remaker key holding null throws and is caught.
                    if (comportment == MODE_INIT_REPORT) {
                        String remaker = "";
                        if (initMap.containsKey("remaker")) {
                            remaker = (String) initMap.get("remaker");
                        }
                        if (remaker.length() > 0) {
                            initMap.put("remaker", remaker + ";初始化成功:" + Platform.getSdkErrorTip(SdkInitManager.initSDK));
                        } else {
                            initMap.put("remaker", "初始化成功:" + Platform.getSdkErrorTip(SdkInitManager.initSDK));
                        }

                    } else {

                        // In every other mode the remark is cut down to whichever of the two fixed
                        // markers it contains, checking the first one first, and is removed when
                        // it holds neither.
                        if (initMap.containsKey("remaker")) {
                            String tmp = (String) initMap.get("remaker");
                            if (tmp.contains("全屏")) {
                                initMap.put("remaker", "全屏");
                            } else if (tmp.contains("半屏")) {
                                initMap.put("remaker", "半屏");
                            } else {
                                initMap.remove("remaker");
                            }
                        }

                    }
                } catch (Exception ignore) {
                }
            }


            // Each encodeEcpmField call swallows its own errors, so this catch only logs what
            // escapes them.
            try {
                encodeEcpmField(initMap, "evalue");
                encodeEcpmField(initMap, "eFactor");
                encodeEcpmField(initMap, "ceval");
            } catch (Exception e) {

                Log.e("NetworkUtils", "Exception " + e.getMessage());
            }


            // The header is built from the final request object, after all the edits above, plus
            // the stored session token, or "" when none is stored.
            JSONObject requestObject = new JSONObject(initMap);
            final Map<String, Object> requestHeader = HeaderUtils.getRequestLogHeader(requestObject, context12, initMap, DataStorage.getInstance(context12).getString(Platform.sessionToken, ""));
            HttpClient.postJsonWithHeaders(ApiUrls.logbackUrl, requestHeader, requestObject.toString(), new HttpClient.ResponseCallback() {
                @Override
                public void onSuccess(String response) {

                    try {
                        JSONObject jsonObject1 = new JSONObject(response);
                        if (jsonObject1.has("code")) {
                            int code = jsonObject1.getInt("code");
                            // 4001: load the config again and resend, while fewer than three attempts were made
                            if (code == 4001) {
                                Log.e("NetworkUtils", "onSucess    " + "00000000");
                                // Trace from a stored config with retryCount 0: each 4001 reply
                                // calls init, and fetchConfig raises the count to 1, 2, then 3.
                                // The reply to the third resend sees 3, resets the count to 0 and
                                // stops, so at most three fetches follow one report.
                                if (retryCount < 3) {
                                    Log.e("NetworkUtils", "onSucess    " + "1111111111111");
                                    init(context12, originalMap);
                                } else {
                                    retryCount = 0;
                                }
                            } else {
                                // Any other code resets the count; a reply without "code", or one
                                // that is not JSON, leaves it as it is.
                                retryCount = 0;
                            }
                        }
                    } catch (Exception ignored) {
                    }
                    Log.e("NetworkUtils", "response " + new Gson().toJson(response) + "request" + new Gson().toJson(requestObject) + " requestHeader" + new Gson().toJson(requestHeader));

                }

                @Override
                public void onFailure(String error) {

                    // A failure is only logged: nothing is retried and retryCount keeps its value.
                    Log.e("NetworkUtils", "onFailure " + new Gson().toJson(error));
                }
            });
        } else {
            // The fetch success handler calls back into this method with the same initMap, which
            // then takes the stored-config branch.
            fetchConfig(context12, initMap);
        }

    }

    /**
     * Only a present value whose string form parses as a number is replaced. For example, evalue
     * 12.5 becomes "12.5", passes isNumeric and is replaced by getStringEcpm("12.5"), while a null
     * value becomes "null" and is left alone.
     */
    public static void encodeEcpmField(Map<String, Object> map, String key) {
        if (map != null && map.containsKey(key)) {
            try {
                Object valObj = map.get(key);
                String val = String.valueOf(valObj);
                if (!val.trim().isEmpty() && isNumeric(val)) {
                    map.put(key, ParameterUtils.getStringEcpm(val));
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Double.parseDouble also accepts forms such as "1e3", "NaN", "Infinity" and surrounding
     * spaces, so those count as numeric too.
     */
    public static boolean isNumeric(String s) {
        try {
            Double.parseDouble(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }


    public static void fetchConfig(final Context context, final HashMap initMap) {
        // The count rises before the request, so a fetch that fails or never gets 200 still uses
        // up one of the three attempts.
        retryCount++;

        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("appId", SdkInitManager.appId);
        map.put("deviceId", DeviceUtils.getAndroidId(context));
        JSONObject payloadObject = new JSONObject(map);
        Map<String, Object> requestHeader = HeaderUtils.getRequestHeader(context);


        HttpClient.postJsonWithHeaders(ApiUrls.initUrl, requestHeader, payloadObject.toString(), new HttpClient.ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("code")) {
                        int code = jsonObject.getInt("code");
                        // Only code 200 with a data object carrying initConfig continues; any
                        // other reply ends the chain without a report.
                        if (code == 200) {
                            if (jsonObject.has("data")) {
                                JSONObject dataObject = jsonObject.getJSONObject("data");
                                // getString throws on a missing key instead of returning null, so
                                // a missing initConfig lands in the catch.
                                if (dataObject != null && dataObject.getString("initConfig") != null) {
                                    Gson jsonRet = new Gson();
                                    String data = dataObject.getString("initConfig");
                                    DataStorage.getInstance(context).putString(ApiUrls.initUrl, data);
                                    // If sessionToken is missing, getString throws here after
                                    // initConfig is already saved. The catch swallows it and no
                                    // report is sent for this map, though later reports will find
                                    // the stored config.
                                    DataStorage.getInstance(context).putString(Platform.sessionToken, dataObject.getString("sessionToken"));
                                    AdConfigLoader.adConfig = jsonRet.fromJson(data, AdConfigResult.class);
                                    Log.e("NetworkUtils", "onSucess    " + "2222222222222");
                                    postInitReport(initMap, context);
                                }
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }
}
