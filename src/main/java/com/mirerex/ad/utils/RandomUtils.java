/*
 * Builds random 32-character nonces from letters and digits using SecureRandom.
 */
package com.mirerex.ad.utils;

import java.security.SecureRandom;

/** 请求随机串 for the X-Req-Nonce header. */
public class RandomUtils {
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String generate32RandomStr() {
        StringBuilder sb = new StringBuilder(32);
        // Each position picks one of the 62 characters uniformly, giving about 190 bits per
        // string.
        for (int i = 0; i < 32; i++) sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        return sb.toString();
    }
}
