// Part of the WeChat SDK stand-in (not served by any registry): the IWXAPI that WXAPIFactory makes.
// It stands for the WeChat app. A sign-in request is granted at once: the app's
// <package>.wxapi.WXEntryActivity is started and handleIntent turns its intent into a SendAuth.Resp
// with ERR_OK and, as code, the WeChat account named by the system property "wechat.account"
// (default "wx1"). A payment request is never paid: <package>.wxapi.WXPayEntryActivity is started and
// handleIntent turns its intent into a PayResp with ERR_COMM.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

final class WXApp implements IWXAPI {

    static final String EXTRA_TYPE = "wxapp_type";
    static final String EXTRA_ERR_CODE = "wxapp_err_code";
    static final String EXTRA_CODE = "wxapp_code";
    static final String TYPE_AUTH = "auth";
    static final String TYPE_PAY = "pay";

    private final Context context;

    WXApp(Context context) {
        this.context = context;
    }

    @Override
    public boolean registerApp(String appId) {
        return true;
    }

    @Override
    public void unregisterApp() {
    }

    @Override
    public boolean sendReq(BaseReq req) {
        Intent intent;
        if (req instanceof SendAuth.Req) {
            intent = answer(".wxapi.WXEntryActivity", TYPE_AUTH, BaseResp.ErrCode.ERR_OK);
            intent.putExtra(EXTRA_CODE, System.getProperty("wechat.account", "wx1"));
        } else if (req instanceof PayReq) {
            intent = answer(".wxapi.WXPayEntryActivity", TYPE_PAY, BaseResp.ErrCode.ERR_COMM);
        } else {
            return false;
        }
        context.startActivity(intent);
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        String type = intent.getStringExtra(EXTRA_TYPE);
        BaseResp resp;
        if (TYPE_AUTH.equals(type)) {
            SendAuth.Resp auth = new SendAuth.Resp();
            auth.code = intent.getStringExtra(EXTRA_CODE);
            resp = auth;
        } else if (TYPE_PAY.equals(type)) {
            resp = new PayResp();
        } else {
            return false;
        }
        resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
        handler.onResp(resp);
        return true;
    }

    private Intent answer(String entry, String type, int errCode) {
        Intent intent = new Intent();
        intent.setClassName(context, context.getPackageName() + entry);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_ERR_CODE, errCode);
        return intent;
    }
}
