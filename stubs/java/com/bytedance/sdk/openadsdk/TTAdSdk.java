package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Stand-in for the Pangle/CSJ (com.bytedance.sdk.openadsdk) ad SDK: init keeps the context; start reports success at once, after which the SDK is ready. */
public class TTAdSdk {
    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private static volatile boolean ready = false;

    public static void init(Context context, TTAdConfig config) {
    }

    public static void start(Callback callback) {
        ready = true;
        if (callback != null) callback.success();
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
