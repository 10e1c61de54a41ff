/*
 * Holds the ad SDK's privacy and network settings as an immutable object that overrides the SDK
 * controller's getters. A caller fills an AdConfig.Builder through chained setters, and build()
 * passes the builder to the constructor. The constructor copies each value into a final field
 * through the Builder's static getters. The string getters turn null into an empty string, while
 * location and shake value are returned as stored and may be null.
 */
package ad.octopus;

import com.octopus.ad.OctopusAdSdkController;
import com.octopus.ad.model.OctLocation;
import com.octopus.ad.model.ShakeValue;

/**
 * Every value is fixed at construction, so setter calls made on the Builder after build() do not
 * reach an AdConfig that was already built.
 */
public class AdConfig extends OctopusAdSdkController {

    // 禁用读取应用列表，默认是不禁用。
    // 禁用定位，默认是不禁用。
    // 禁用电话信息，默认是不禁用。
    // 禁用oaid，默认是不禁用。
    // 禁用摇一摇，默认是不禁用。
    // 设置provider-paths的name值
    public final boolean canUseAppList;
    public final boolean canUseLocation;
    public final OctLocation location;
    public final boolean canUsePhoneState;
    public final String imei;
    public final String oaid;
    public final boolean canUseOaid;
    public final boolean canShake;
    public final ShakeValue shakeValue;
    public final String authorities;
    public final boolean useHttps;

    /**
     * Reads the builder through its static getters rather than its fields; a null builder fails
     * with a NullPointerException on the first read. Nothing is validated here, so whatever the
     * Builder held, including null strings passed to its setters, is stored as is.
     */
    public AdConfig(Builder builder) {
        canUseAppList = Builder.getCanUseAppList(builder);
        canUseLocation = Builder.getCanUseLocation(builder);
        location = Builder.getLocation(builder);
        canUsePhoneState = Builder.getCanUsePhoneState(builder);
        imei = Builder.getImei(builder);
        oaid = Builder.getOaid(builder);
        canUseOaid = Builder.getCanUseOaid(builder);
        canShake = Builder.getCanShake(builder);
        shakeValue = Builder.getShakeValue(builder);
        authorities = Builder.getAuthorities(builder);
        useHttps = Builder.getUseHttps(builder);
    }

    @Override
    public String getAuthorities() {
        // The Builder defaults authorities to an empty string, but setAuthorities(null) stores
        // null, so this fallback keeps the getter from returning null.
        return authorities != null ? authorities : "";
    }

    @Override
    public String getImei() {
        return imei != null ? imei : "";
    }

    @Override
    public OctLocation getLocation() {
        // Null unless setLocation was called with a value, since the Builder starts it at null.
        return location;
    }

    @Override
    public String getOaid() {
        return oaid != null ? oaid : "";
    }

    @Override
    public ShakeValue getShakeValue() {
        // Null unless setShakeValue was called, matching the Builder default.
        return shakeValue;
    }

    @Override
    public boolean isCanShake() {
        return canShake;
    }

    @Override
    public boolean isCanUseAppList() {
        return canUseAppList;
    }

    @Override
    public boolean isCanUseLocation() {
        return canUseLocation;
    }

    @Override
    public boolean isCanUseOaid() {
        return canUseOaid;
    }

    @Override
    public boolean isCanUsePhoneState() {
        return canUsePhoneState;
    }

    @Override
    public boolean isUseHttps() {
        return useHttps;
    }

    /**
     * Starts with every permission flag on and HTTPS off; each setter changes one value and
     * returns the same Builder, so calls can be chained before build().
     */
    public static class Builder {
        public boolean canUseAppList = true;
        public boolean canUseLocation = true;
        public OctLocation location = null;
        public boolean canUsePhoneState = true;
        public String imei = "";
        public String oaid = "";
        public boolean canUseOaid = true;
        public boolean canShake = true;
        public ShakeValue shakeValue = null;
        public String authorities = "";
        public boolean useHttps = false;
        public boolean canUseMacAddress = true;

        /**
         * These static getters take the builder as an argument, and the AdConfig constructor uses
         * them to copy each value.
         */
        public static boolean getCanShake(Builder builder) {
            return builder.canShake;
        }

        public static boolean getCanUseAppList(Builder builder) {
            return builder.canUseAppList;
        }

        public static boolean getCanUseLocation(Builder builder) {
            return builder.canUseLocation;
        }

        public static boolean getCanUseOaid(Builder builder) {
            return builder.canUseOaid;
        }

        public static boolean getCanUsePhoneState(Builder builder) {
            return builder.canUsePhoneState;
        }

        public static String getImei(Builder builder) {
            return builder.imei;
        }

        public static OctLocation getLocation(Builder builder) {
            return builder.location;
        }

        public static String getOaid(Builder builder) {
            return builder.oaid;
        }

        public static ShakeValue getShakeValue(Builder builder) {
            return builder.shakeValue;
        }

        public static boolean getUseHttps(Builder builder) {
            return builder.useHttps;
        }

        public static String getAuthorities(Builder builder) {
            return builder.authorities;
        }

        /**
         * Each call makes a new AdConfig from the current values, so one Builder can produce
         * several configs that differ if setters run between calls.
         */
        public AdConfig build() {
            return new AdConfig(this);
        }

        public Builder setAuthorities(String locationAuthorities) {
            authorities = locationAuthorities;
            return this;
        }

        public Builder setCanShake(boolean canShake) {
            this.canShake = canShake;
            return this;
        }

        public Builder setCanUseAppList(boolean canUseAppList) {
            this.canUseAppList = canUseAppList;
            return this;
        }
        public Builder setCanUseLocation(boolean canUseLocation) {
            this.canUseLocation = canUseLocation;
            return this;
        }

        public Builder setCanUseOaid(boolean canUseOaid) {
            this.canUseOaid = canUseOaid;
            return this;
        }

        public Builder setCanUsePhoneState(boolean canUsePhoneState) {
            this.canUsePhoneState = canUsePhoneState;
            return this;
        }

        /**
         * Accepts null; the matching AdConfig getter then reports an empty string.
         */
        public Builder setImei(String imei) {
            this.imei = imei;
            return this;
        }

        public Builder setLocation(OctLocation location) {
            this.location = location;
            return this;
        }

        public Builder setOaid(String oaid) {
            this.oaid = oaid;
            return this;
        }

        public Builder setShakeValue(ShakeValue shakeValue) {
            this.shakeValue = shakeValue;
            return this;
        }

        public Builder setUseHttps(boolean useHttps) {
            this.useHttps = useHttps;
            return this;
        }
    }
}
