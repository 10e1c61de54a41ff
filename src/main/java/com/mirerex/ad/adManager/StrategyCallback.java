/*
 * Receives a failure as a numeric code and a message text through its single method.
 */
package com.mirerex.ad.adManager;

/** 策略执行失败回调 */
public interface StrategyCallback {
    void onError(int code, String msg);
}
