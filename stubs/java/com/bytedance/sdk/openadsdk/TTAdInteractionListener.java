package com.bytedance.sdk.openadsdk;

import java.util.Map;

/** Stand-in for the Pangle/CSJ (com.bytedance.sdk.openadsdk) ad SDK: ad events with their info map. */
public interface TTAdInteractionListener {
    void onAdEvent(int type, Map<String, String> info);
}
