package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle/CSJ (com.bytedance.sdk.openadsdk) ad SDK: the dislike menu's callback. */
public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
