/*
 * Receives callbacks from the WeChat SDK. The SDK object is created in onCreate, and every
 * incoming intent, the first or a later one, is handed to it with this activity as the handler. A
 * successful response logs a tracking event, and any response closes the activity.
 */
package com.renriren.studymath.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.zentalor.base.BaseFullScreenActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.stats.TrackManager;

public class WXEntryActivity extends BaseFullScreenActivity implements IWXAPIEventHandler {
    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // api must exist before handleIntent, so onNewIntent relies on onCreate having run first.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() pointing at the newest delivery.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        baseReq.getType();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK://分享成功
                TrackManager.track("0001", "成绩", "分享成功");
                break;
        }
        // Runs for every result code, not only success.
        finish();
    }
}
