/*
 * Receives WeChat SDK callbacks. The launching intent, and any later intent delivered to the
 * running instance, is passed to the shared API object, which calls back onResp. Only a pay
 * response is acted on.
 */
package com.jason.spread.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jason.spread.MyApplication;
import com.jason.spread.utils.net.DBUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * Where WeChat hands back the result of a pay request: it sets DBUtil.PAY_STATUS, which the paying
 * screen reads when it comes back, and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.mWxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that getIntent matches the one just handled.
        setIntent(intent);
        MyApplication.mWxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Other response types leave the activity open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Any code other than ERR_OK, such as a user cancel, counts as not paid.
            DBUtil.PAY_STATUS = resp.errCode == BaseResp.ErrCode.ERR_OK;
            finish();
        }
    }
}
