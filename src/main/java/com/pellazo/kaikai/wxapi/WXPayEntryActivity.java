/*
 * Reports the outcome of a WeChat payment. The API is registered in onCreate, and both the
 * launching intent and any intent delivered later through onNewIntent go to handleIntent, which
 * calls back onResp. onResp maps the error code to a toast, then finishes the activity.
 */
package com.pellazo.kaikai.wxapi;

import android.content.Intent;
import android.widget.Toast;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.ac.BaseAC;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends BaseAC implements IWXAPIEventHandler {

	public IWXAPI api;

	@Override
	public void onCreate() {
		api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
		api.registerApp("YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
	}

	@Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see this one rather than the
        // original launch intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

	@Override
    public void onDestroy() {
	    api.unregisterApp();
	    super.onDestroy();
    }

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// Any code other than success, cancel or auth-denied falls to the default branch and shows
		// the generic failure hint.
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			Toast.makeText(this, getString(R.string.pay_success_hint),
					Toast.LENGTH_LONG).show();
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
		// Closes the activity after every branch, including failures.
		finish();
	}
}
