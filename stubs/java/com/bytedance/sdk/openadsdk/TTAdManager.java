package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Stand-in for the Pangle/CSJ (com.bytedance.sdk.openadsdk) ad SDK: makes ad loaders. */
public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
