/*
 * Holds the aggregate ad SDK's app id together with per-capability switches and device values
 * (IMEI, OAID, MAC, Android id text, latitude and longitude), read back through plain getters. A
 * config is made through builder(): the Builder owns one instance from its creation and writes
 * into it directly, which works because a nested class may set the outer class's private fields.
 */
package com.mirerex.ad.adManager;

/**
 * 聚合 SDK 配置: the app id plus the privacy switches handed to each network. A switch left at -1
 * keeps the network SDK's own default; 1 allows, 0 forbids.
 */
public class HjytAdConfig {
    private String appId;
    private int getLocation = -1;
    private int canUseStoragePermission = -1;
    private int getUseUserLocation = -1;
    private int canReadInstalledPackages = -1;
    private int canUsePhoneState = -1;
    private int getImei = -1;
    private int getOaid = -1;
    private int useMacAddress = -1;
    private int canUseNetworkState = -1;
    private int getAndroidId = -1;
    private int isLimitPersonalAds = -1;
    private int isProgrammaticRecommend = -1;
    /**
     * The device value strings start empty and the coordinates at 0.0, so a reader gets a non-null
     * value even when nothing was supplied.
     */
    private String imei = "";
    private String oaid = "";
    private String macAddress = "";
    private String androidIdValue = "";
    private double latitude = 0.0;
    private double longitude = 0.0;

    public static Builder builder() {
        return new Builder();
    }

    public String getAppId() { return appId; }

    public int getGetLocation() { return getLocation; }
    public int getCanUseStoragePermission() { return canUseStoragePermission; }
    public int getGetUseUserLocation() { return getUseUserLocation; }
    public int getCanReadInstalledPackages() { return canReadInstalledPackages; }
    public int getCanUsePhoneState() { return canUsePhoneState; }
    public int getGetImei() { return getImei; }
    public int getGetOaid() { return getOaid; }
    public int getUseMacAddress() { return useMacAddress; }
    public int getCanUseNetworkState() { return canUseNetworkState; }
    public int getGetAndroidId() { return getAndroidId; }
    public int getIsLimitPersonalAds() { return isLimitPersonalAds; }
    public int getIsProgrammaticRecommend() { return isProgrammaticRecommend; }
    public String getImei() { return imei; }
    public String getOaid() { return oaid; }
    public String getMacAddress() { return macAddress; }
    public String getAndroidIdValue() { return androidIdValue; }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }

    public static class Builder {
        private final HjytAdConfig config = new HjytAdConfig();

        public Builder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        /**
         * Returns the same instance the Builder has been filling, not a copy, so a second build()
         * yields the identical object and setter calls made after build() still change it.
         */
        public HjytAdConfig build() {
            return config;
        }
    }
}
