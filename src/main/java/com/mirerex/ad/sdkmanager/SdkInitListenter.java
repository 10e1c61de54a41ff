/*
 * Init outcome callback: OnSucess or onFail, each with a message text.
 */
package com.mirerex.ad.sdkmanager;

/** SDK 初始化回调 */
public interface SdkInitListenter {
    void OnSucess(String msg);

    void onFail(String msg);
}
