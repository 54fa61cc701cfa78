/*
 * Receives the results WeChat sends back to this app. onCreate builds the API handle, registers
 * the app and passes the launching intent to handleIntent, which calls back onReq or onResp on
 * this activity. onResp handles a login result: on success, with WelcomeAC.isWXLogin set, it
 * stores the auth code in shared static state on WelcomeAC, and other codes show a toast.
 */
package com.pellazo.kaikai.wxapi;

import android.widget.Toast;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.ac.BaseAC;
import com.pellazo.kaikai.ac.WelcomeAC;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public final class WXEntryActivity extends BaseAC implements IWXAPIEventHandler {

	public IWXAPI api;

	@Override
	public void onCreate() {
		// IWXAPI 是第三方app和微信通信的openapi接口
		api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
		// 将该app注册到微信
		api.registerApp("YOUR_WECHAT_APP_ID");
		// 请注意调用getIntent方法并调用handleIntent方法，否则微信发送的请求将不会回调
		api.handleIntent(getIntent(), this);
	}

	@Override
	public void onDestroy() {
		// api is assigned only in onCreate, so this relies on onCreate having run first.
		api.unregisterApp();
		super.onDestroy();
	}

	// 微信发送的请求将回调到onReq方法
	public void onReq(BaseReq req) {
	}

	// 发送到微信请求的响应结果
	public void onResp(BaseResp resp) {
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			if (WelcomeAC.isWXLogin) {
				// The response is cast to SendAuth.Resp only under this flag; without it a
				// successful response ends with no feedback.
				WelcomeAC.WX_CODE = ((SendAuth.Resp) resp).code;
			}
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			Toast.makeText(this, getString(R.string.cancel_hint),
					Toast.LENGTH_LONG).show();
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			Toast.makeText(this, getString(R.string.denied_hint),
					Toast.LENGTH_LONG).show();
			break;
		default:
			Toast.makeText(this, getString(R.string.fail_hint),
					Toast.LENGTH_LONG).show();
			break;
		}
		// Runs after every branch, so the activity closes once any result is handled.
		finish();
	}
}
