/*
 * Plain data holder for one ad placement config: config key, platform and status, paired Pangle
 * and Gdt ids for banner, splash, reward and interstitial slots, a banner count, a remark and
 * upgrade text. Every field has a setter and a getter. Three getters replace null with a default
 * so callers can use the value directly; all the others return the raw, possibly null, value.
 * toString prints raw values and leaves out remark.
 */
package fennelor.kidspaint.business.common.ad.bean;

/**
 * 广告位配置信息
 */
public class AppAdConfigBean {

    private String configKey;
    private Integer platform;
    private Integer status;
    private String bannerPangleId;
    private String bannerGdtId;
    /**
     * Nullable; its getter reports null as 0, while toString prints the raw value, so "null" can
     * appear there.
     */
    private Integer bannerPangleFirstCount;
    private String splashPangleId;
    private String splashGdtId;
    private String rewardPangleId;
    private String rewardGdtId;
    private String interstitialPangleId;
    private String interstitialGdtId;
    private String remark;
    /**
     * Stored as given and may be null; the getters for these two fields turn null into an empty
     * string.
     */
    private String upgradeVersion;
    private String upgradeDesc;


    public String getBannerGdtId() {
        return bannerGdtId;
    }

    /**
     * Maps a missing count to 0 so callers can unbox the result without a check; an explicit 0 and
     * an unset value therefore look the same.
     */
    public Integer getBannerPangleFirstCount() {
        if (null == bannerPangleFirstCount){
            return 0;
        }
        return bannerPangleFirstCount;
    }

    public String getBannerPangleId() {
        return bannerPangleId;
    }

    public String getConfigKey() {
        return configKey;
    }

    public String getInterstitialGdtId() {
        return interstitialGdtId;
    }

    public String getInterstitialPangleId() {
        return interstitialPangleId;
    }

    public Integer getPlatform() {
        return platform;
    }

    public String getRemark() {
        return remark;
    }

    public String getRewardGdtId() {
        return rewardGdtId;
    }

    public String getRewardPangleId() {
        return rewardPangleId;
    }

    public String getSplashGdtId() {
        return splashGdtId;
    }

    public String getSplashPangleId() {
        return splashPangleId;
    }

    /**
     * Returned raw and may be null, unlike the count getter; unboxing it straight into an int
     * throws NullPointerException when the server left it out.
     */
    public Integer getStatus() {
        return status;
    }

    public void setBannerGdtId(String bannerGdtId) {
        this.bannerGdtId = bannerGdtId;
    }

    public void setBannerPangleFirstCount(Integer bannerPangleFirstCount) {
        this.bannerPangleFirstCount = bannerPangleFirstCount;
    }

    public void setBannerPangleId(String bannerPangleId) {
        this.bannerPangleId = bannerPangleId;
    }

    public void setConfigKey(String configKey) {
        this.configKey = configKey;
    }

    public void setInterstitialGdtId(String interstitialGdtId) {
        this.interstitialGdtId = interstitialGdtId;
    }

    public void setInterstitialPangleId(String interstitialPangleId) {
        this.interstitialPangleId = interstitialPangleId;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRewardGdtId(String rewardGdtId) {
        this.rewardGdtId = rewardGdtId;
    }

    public void setRewardPangleId(String rewardPangleId) {
        this.rewardPangleId = rewardPangleId;
    }

    /**
     * Gives "" instead of null so string calls on the result need no guard; an explicitly empty
     * value and an unset one cannot be told apart.
     */
    public String getUpgradeDesc() {
        return upgradeDesc == null ? "" : upgradeDesc;
    }

    public String getUpgradeVersion() {
        return upgradeVersion == null ? "" : upgradeVersion;
    }

    public void setUpgradeDesc(String upgradeDesc) {
        this.upgradeDesc = upgradeDesc;
    }

    public void setUpgradeVersion(String upgradeVersion) {
        this.upgradeVersion = upgradeVersion;
    }

    public void setSplashGdtId(String splashGdtId) {
        this.splashGdtId = splashGdtId;
    }

    public void setSplashPangleId(String splashPangleId) {
        this.splashPangleId = splashPangleId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Uses the raw fields, so null ids and counts print as null rather than the defaults the
     * getters return.
     */
    @Override
    public String toString() {
        return "AppAdConfigBean{" +
                "configKey='" + configKey + '\'' +
                ", platform=" + platform +
                ", status=" + status +
                ", bannerPangleId='" + bannerPangleId + '\'' +
                ", bannerGdtId='" + bannerGdtId + '\'' +
                ", bannerPangleFirstCount=" + bannerPangleFirstCount +
                ", splashPangleId='" + splashPangleId + '\'' +
                ", splashGdtId='" + splashGdtId + '\'' +
                ", rewardPangleId='" + rewardPangleId + '\'' +
                ", rewardGdtId='" + rewardGdtId + '\'' +
                ", interstitialPangleId='" + interstitialPangleId + '\'' +
                ", interstitialGdtId='" + interstitialGdtId + '\'' +
                ", upgradeVersion='" + upgradeVersion + '\'' +
                ", upgradeDesc='" + upgradeDesc + '\'' +
                '}';
    }
}
