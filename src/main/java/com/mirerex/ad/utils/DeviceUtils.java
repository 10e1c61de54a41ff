/*
 * Reads device facts for request parameters: Android id, brand and OS release text.
 */
package com.mirerex.ad.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/** 设备信息 for the init and log requests. */
public class DeviceUtils {
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The system may give no id; callers then get an empty string instead of null.
        return id == null ? "" : id;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getVersion() {
        return Build.VERSION.RELEASE;
    }
}
