package com.qq.e.comm.managers;

import android.content.Context;

/** Stand-in for the GDT (com.qq.e) ad SDK: init accepts any app id; start reports success at once. */
public class GDTAdSdk {
    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    public static void initWithoutStart(Context context, String appId) {
    }

    public static void start(OnStartListener listener) {
        if (listener != null) listener.onStartSuccess();
    }
}
