package com.renriren.bubble;

import android.util.Base64;

import app.game.DebugLog;

/**
 * The bubble game's log, written through the engine's DebugLog. bytesToString and stringToBytes
 * carry the serialized level-pack backup through a preference string (Base64).
 */
public final class Logger {

    public static void log(String message) {
        DebugLog.debug(message);
    }

    public static void info(String message) {
        DebugLog.info(message);
    }

    public static void error(String message) {
        DebugLog.error(message);
    }

    public static String bytesToString(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] stringToBytes(String str) {
        return Base64.decode(str, Base64.NO_WRAP);
    }
}
