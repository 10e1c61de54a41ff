/*
 * Initializes the two ad SDKs used by the reward flow. initAllSdks runs initTtSdk, which builds a
 * TTAdConfig with mediation on and a custom controller, then starts TTAdSdk. After that it
 * initializes GDTAdSdk without starting it. The static initialized flag guards initTtSdk so repeat
 * calls skip init and start. getAdManager only forwards to TTAdSdk, so callers use it after
 * initialization.
 */
package ad.reward;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

/**
 * 穿山甲与广点通sdk初始化管理类
 */

public class AdSdkHolder {
    public static final String TAG = "TTAdManagerHolder";
    /**
     * Volatile, so writes from callers and from the start callback are seen across threads.
     */
    public static volatile boolean initialized = false;

    public static void setInitialized(boolean initialized) {
        AdSdkHolder.initialized = initialized;
    }

    //创建TTAdConfig
    public static TTAdConfig createAdConfig() {
        // A fresh config is built on each call, with a new controller from createCustomController.
        TTAdConfig config = new TTAdConfig.Builder()
            .appId("YOUR_TT_APP_ID")

            .allowShowNotify(true)
            .useMediation(true)
            .directDownloadNetworkType(4,
                5,
                6)
            .supportMultiProcess(false)
            .customController(createCustomController())
            .build();
        return config;
    }

    //初始化穿山甲
    public static void initTtSdk(Context context) {
        // Once set, later calls do nothing until the start failure callback clears the flag.
        if (initialized) {
            return;
        }
        TTAdSdk.init(context, createAdConfig());
        // start reports its outcome through this callback. Only fail changes state: it clears
        // initialized so a later initTtSdk call runs init and start again.
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                Log.e(TAG, "start --> success");
            }

            @Override
            public void fail(int code, String msg) {
                setInitialized(false);
            }
        });
        // Set as soon as start has been requested rather than in success, so a second call made
        // before the callback arrives returns early.
        initialized = true;
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }


    /**
     * Every permission query here answers true. The mediation privacy config neither limits
     * personalized ads nor disables programmatic recommendation.
     */
    public static TTCustomController createCustomController() {
        return new TTCustomController() {

            @Override
            public boolean isCanUseLocation() {
                return true;
            }

            @Override
            public boolean isCanUsePhoneState() {
                return true;
            }

            @Override
            public boolean isCanUseWriteExternal() {
                return true;
            }

            @Override
            public boolean isCanUseAndroidId() {
                return true;
            }

            @Override
            public boolean isCanUseWifiState() {
                return true;
            }

            @Override
            public MediationPrivacyConfig getMediationPrivacyConfig() {
                //不限制个性化广告，允许程序化推荐
                return new MediationPrivacyConfig() {
                    @Override
                    public boolean isLimitPersonalAds() {
                        return false;
                    }

                    @Override
                    public boolean isProgrammaticRecommend() {
                        return true;
                    }
                };
            }
        };
    }

    /*初始化所有sdk  1：穿山甲sdk 2：腾讯sdk*/
    public static void initAllSdks(Context context) {
        //穿山甲sdk
        initTtSdk(context);
        //腾讯sdk
        GDTAdSdk.initWithoutStart(context, "YOUR_GDT_APP_ID");
        // Turns the GDT mediation tool off globally once the GDT init call has been made.
        GlobalSetting.setEnableMediationTool(false);
    }


}
