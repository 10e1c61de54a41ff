/*
 * Callback for throttled main-thread work; only onTimeout must be implemented, and onComplete does
 * nothing by default.
 */
package com.mirerex.ad.sdkmanager;

/**
 * 功能：MainLooper的调用超时回调
 */
public interface TimeoutCallback {
    void onTimeout();

    /** 任务按时完成 */
    default void onComplete(long executionTimeMs) {
    }
}
