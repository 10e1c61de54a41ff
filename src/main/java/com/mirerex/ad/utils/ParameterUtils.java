/*
 * Turns init-config entries and ad network price texts into the values used in reports. Each
 * network price reader parses the first number found in the SDK's eCPM text and truncates it to an
 * int, returning 0 for a null ad; timeouts are turned from seconds into milliseconds.
 */
package com.mirerex.ad.utils;

import com.meishu.sdk.core.ad.banner.IBannerAd;
import com.meishu.sdk.core.ad.interstitial.InterstitialAd;
import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.meishu.sdk.core.ad.reward.RewardVideoAd;
import com.meishu.sdk.core.ad.splash.ISplashAd;
import com.mirerex.ad.bean.AdConfigResult;

/** 上报参数: the upstream app code of a network, the prices as report text, the time limits. */
public class ParameterUtils {

    /** The network's app id from the init config (its initializeKey). */
    public static String getUpstreamCode(AdConfigResult result, String platform) {
        // A null config, a missing map or an absent platform key all give an empty string, never
        // null.
        if (result == null || result.getInitializeKey() == null) return "";
        String code = result.getInitializeKey().get(platform);
        return code == null ? "" : code;
    }

    public static String getStringEcpm(int ecpm) {
        return String.valueOf(ecpm);
    }

    public static String getStringEcpm(double ecpm) {
        // The cast truncates toward zero: 12.9 gives "12" and -3.7 gives "-3".
        return String.valueOf((int) ecpm);
    }

    public static String getStringEcpm(String ecpm) {
        // Text such as "35.8" becomes "35"; text with no number in it becomes "0".
        return ecpm == null ? "0" : String.valueOf((int) Double.parseDouble(StringToDecimalConverter.extractDecimalFromString(ecpm)));
    }

    /** 超时: the config gives seconds as text; 2 s when it gives none. */
    public static int getOutTime(String outTime) {
        try {
            // For example "1.5" gives 1500; null or non-numeric text throws and falls to the 2000
            // default.
            return (int) (Double.parseDouble(outTime) * 1000);
        } catch (Exception e) {
            return 2000;
        }
    }

    public static int getMeiShuiRecyclerAdDatadECPM(RecyclerAdData ad) {
        return ad == null ? 0 : price(ad.getEcpm());
    }

    public static int getMeiShuISplashAdECPM(ISplashAd ad) {
        return ad == null ? 0 : price(ad.getEcpm());
    }

    public static int getMeiShuiInterstitialAdECPM(InterstitialAd ad) {
        return ad == null ? 0 : price(ad.getEcpm());
    }

    public static int getMeiShuIRewardVideoAdECPM(RewardVideoAd ad) {
        return ad == null ? 0 : price(ad.getEcpm());
    }

    public static int getMeiShuiIBannerAdECPM(IBannerAd ad) {
        return ad == null ? 0 : price(ad.getEcpm());
    }

    public static int getSigmobSplashEcpm(com.sigmob.windad.ads.WindSplashAd ad) {
        return ad == null ? 0 : price(ad.getEcpm());
    }

    public static int getWindNewInterstitialAd(com.sigmob.windad.ads.WindInterstitialAd ad) {
        return ad == null ? 0 : price(ad.getEcpm());
    }

    public static int getWindRewardVideoAdEcpm(com.sigmob.windad.ads.WindRewardVideoAd ad) {
        return ad == null ? 0 : price(ad.getEcpm());
    }

    public static int SigBomgetPrice(com.sigmob.windad.ads.WindAd ad) {
        return ad == null ? 0 : price(ad.getEcpm());
    }

    /** 价格文本转整数 (分) */
    private static int price(String ecpm) {
        // A null or number-free text parses as "0" and yields 0; a value beyond the int range is
        // clamped to Integer.MAX_VALUE or MIN_VALUE by the cast.
        return (int) Double.parseDouble(StringToDecimalConverter.extractDecimalFromString(ecpm));
    }
}
