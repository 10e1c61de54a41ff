/*
 * Holds the parsed full ad configuration: a list of per-platform items, each pairing a placement
 * id with a daily cap for splash, interstitial, banner and rewarded ads.
 */
package fennelor.kidspaint.business.common.ad.v3.model;

import java.util.List;

/**
 * 全量广告配置：每个广告平台一项，按 sort 排序
 */
public class AppAdAllConfigBean {

    /**
     * Stays null when the parsed data has no list, so callers must check it before iterating.
     */
    private List<AdAllItem> list;

    public List<AdAllItem> getList() {
        return list;
    }

    /**
     * 单个平台的广告位 id 与每日上限；上限缺省为 0，即不限次
     */
    public static class AdAllItem {
        private String adKey;
        /**
         * Only stored here; this class never reorders the list by it.
         */
        private int sort;
        private String splashId;
        private int splashMaxDaily;
        private String interstitialId;
        private int interstitialMaxDaily;
        private String bannerId;
        private int bannerMaxDaily;
        private String rewardId;
        private int rewardMaxDaily;

        public String getAdKey() { return adKey; }
        public int getSort() { return sort; }
        public String getSplashId() { return splashId; }
        public int getSplashMaxDaily() { return splashMaxDaily; }
        public String getInterstitialId() { return interstitialId; }
        public int getInterstitialMaxDaily() { return interstitialMaxDaily; }
        public String getBannerId() { return bannerId; }
        public int getBannerMaxDaily() { return bannerMaxDaily; }
        public String getRewardId() { return rewardId; }
        public int getRewardMaxDaily() { return rewardMaxDaily; }
    }
}
