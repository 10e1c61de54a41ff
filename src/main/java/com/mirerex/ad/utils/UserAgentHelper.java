package com.mirerex.ad.utils;

import android.content.Context;

/** The HTTP user agent of the requests. */
public class UserAgentHelper {
    public static String getUserAgent(Context context) {
        String agent = System.getProperty("http.agent");
        return agent == null ? "" : agent;
    }
}
