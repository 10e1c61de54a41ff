/*
 * Obtains the device OAID through MdidSdkHelper. initSdk registers this object as the SDK's
 * listener. When the SDK invokes a(...), the OAID is read from the IdSupplier, logged and passed
 * to the OaidCallback given at construction. initSdk returns only the SDK status code, and the
 * OAID itself arrives only through the callback.
 */
package com.mirerex.ad.sdkmanager;

import android.content.Context;

import cn.vlion.ad.inland.base.util.log.LogVlion;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * 功能：miit的获取
 */
public final class XNMSAHelper implements IIdentifierListener {
    private static final String TAG = "MyApplication";

    // OAID回调接口
    public interface OaidCallback {
        void onOaidReceived(String oaid);
    }

    public OaidCallback callback;

    // 构造函数，传入回调
    public XNMSAHelper(OaidCallback callback) {
        this.callback = callback;
    }

    // SDK返回OAID时的回调
    @Override
    public void a(boolean z, IdSupplier idSupplier) {
        // A null supplier means no OAID is read, and the callback is then not invoked at all.
        if (idSupplier != null) {
            String oaid = idSupplier.getOAID();
            LogVlion.e(TAG + " OnSupport oaid=" + oaid);

            // 实现回调，将OAID返回给调用者
            if (callback != null) {
                callback.onOaidReceived(oaid);
            }
        }
    }

    /**
     * 初始化SDK，返回值为错误码，异常时返回-1
     */
    public int initSdk(Context context) {
        try {
            int errorCode = MdidSdkHelper.InitSdk(context, true, this);
            return errorCode;
        } catch (Exception e) {
            e.printStackTrace();
            LogVlion.e(TAG + " callFromReflect Exception=" + e.getMessage());
            // 返回默认错误码
            return -1;
        }
    }
}
