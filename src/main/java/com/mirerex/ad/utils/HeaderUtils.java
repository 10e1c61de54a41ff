/*
 * Builds the HTTP header maps the SDK sends. The general header carries client, version,
 * timestamp, nonce and device fields. The log header drops the device fields and adds the SDK
 * token and a SHA-256 digest of the JSON body. getSHA256Hash produces that digest as lowercase
 * hex.
 */
package com.mirerex.ad.utils;

import android.content.Context;

import com.mirerex.ad.sdkmanager.SdkInitManager;

import java.security.MessageDigest;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 功能：头的一个处理
 */
public class HeaderUtils {

    /**
     * 通用的header
     */
    public static HashMap getRequestHeader(Context context) {
        HashMap header = new HashMap<>();
        header.put("X-Client-Os",1);
        header.put("X-Sdk-Version",SdkInitManager.getVersionName());
        header.put("X-Req-Ts",System.currentTimeMillis());
        header.put("X-Req-Nonce",RandomUtils.generate32RandomStr());
        // This value is String.hashCode of the Android ID, a plain int, not a cryptographic hash.
        header.put("X-Device-Id-Hash",DeviceUtils.getAndroidId(context).hashCode());
        header.put("X-Device-Model",DeviceUtils.getBrand());
        header.put("X-System-Version",DeviceUtils.getVersion());
        header.put("X-App-Package",SdkInitManager.getPackageName(context));
        return header;
    }


    public static HashMap getRequestLogHeader(JSONObject postBody,Context context,HashMap infoHash, String s_SDKToken) {
        HashMap header = new HashMap<>();
        header.put("X-Client-Os",1);
        header.put("X-Sdk-Version",SdkInitManager.getVersionName());
        header.put("X-Req-Ts",System.currentTimeMillis());
        header.put("X-Req-Nonce",RandomUtils.generate32RandomStr());
        header.put("X-App-Package",SdkInitManager.getPackageName(context));
        header.put("X-Sdk-Token",s_SDKToken);
        // The digest covers postBody.toString(), so it matches only a body sent as that exact
        // string.
        header.put("X-Body-Digest",getSHA256Hash(postBody.toString()));
        return header;
    }

    public static String getSHA256Hash(String input) {
        // Null or empty input yields an empty string rather than the digest of zero bytes.
        if (input == null || input.isEmpty()) {
            return "";
        }
        try {
            MessageDigest mDigest = MessageDigest.getInstance("SHA-256");
            byte[] result = mDigest.digest(input.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : result) {
                // The mask turns a negative byte such as -1 into 255, so toHexString gives "ff"
                // rather than "ffffffff". Single-digit values such as 0x0a get a leading zero, so
                // the result is always 64 characters.
                int value = b & 0xFF;
                String hex = Integer.toHexString(value);
                if (hex.length() == 1) {
                    sb.append("0");
                }
                sb.append(hex);
            }
            return sb.toString();
        } catch (Exception ignored) {
        }
        // This line is reached only if the digest fails, and it returns the input unhashed.
        return input;
    }
}
