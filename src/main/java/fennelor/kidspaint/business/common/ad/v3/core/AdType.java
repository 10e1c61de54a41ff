/*
 * Lists the four ad formats; renaming a constant changes its daily-count key.
 */
package fennelor.kidspaint.business.common.ad.v3.core;

/**
 * 广告类型；name() 用于每日计数的键
 */
public enum AdType {
    SPLASH,
    INTERSTITIAL,
    BANNER,
    REWARDED
}
