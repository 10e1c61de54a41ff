package com.mirerex.ad.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 平台常量: the network keys the init config and the bidding use, the ad-type ids, and the
 * error codes with their tips that the managers hand to the outside listeners.
 */
public class Platform {
    public static boolean isDebug = false;

    // 平台 key (as the init config's initializeKey / binding type names them)
    public static String TencentString = "tencent";
    public static String CSJCodeString = "csj";
    public static String BaiduString = "baidu";
    public static String KuaiShoString = "kuaishou";
    public static String SigmobString = "sigmob";
    public static String OctopusCodeStrng = "octopus";
    public static String MeiShuString = "meishu";
    public static String AdGain = "adgain";
    public static String MaiMai = "maimai";
    public static String Menta = "menta";
    public static String Lite = "lite";
    /** 自渲染后缀: a network key plus Render names its self-render slot */
    public static String Render = "_render";

    /** 竞价策略 */
    public static String strategyTypeBidding = "1";

    // 广告类型
    public static int adTypeSplash = 1;
    public static int adTyphalf = 2;
    public static int adTypBanner = 3;
    public static int adTypFeed = 4;
    public static int adTypFull = 5;
    public static int adTypeDraw = 6;
    public static int adTypeVidoeBumper = 7;

    /** DataStorage key of the session token from init */
    public static String sessionToken = "sessionToken";

    // 错误码 / 提示
    public static int MissingParameter = 1001;
    public static String MissingParameterTip = "缺少参数";
    public static int MissingParameterMore = 1002;
    public static String MissingParameterTipMore = "参数错误";
    public static int notInitSDKCode = 1003;
    public static String notInitSDK = "SDK未初始化";
    public static int adNotloaded = 1004;
    public static String adNotloadedTip = "广告未加载";
    public static int adisValid = 1005;
    public static String adisValidTip = "广告已失效";
    public static int getAdError = 1006;
    public static String getAdErrorTip = "获取广告失败";
    public static int errorLoad = 1007;
    public static String errorLoadTip = "广告加载失败";
    public static int errorShowError = 1008;
    public static int showErrorCode = 1009;
    public static int getonRenderFail = 1010;
    public static String getonRenderFailTip = "广告渲染失败";
    public static int noMaterialObtained = 1011;
    public static String noMaterialObtainedTip = "未获取到素材";
    public static String haveInit = "已初始化";
    public static String initSucess = "初始化成功";
    public static String initFail = "初始化失败";
    public static String parameterEmpty = "参数为空";

    /** 当前集成的 SDK */
    public static List<String> getNowSDK() {
        return new ArrayList<>(Arrays.asList(KuaiShoString, SigmobString, OctopusCodeStrng, MeiShuString, AdGain, MaiMai, Menta, Lite));
    }

    /** The started networks as one text for the init report. */
    public static String getSdkErrorTip(List<String> sdks) {
        return sdks == null ? "" : String.join(",", sdks);
    }
}
