// Stand-in for the QQ open SDK's com.tencent.tauth.Tencent (not served by any registry).
// It stands for QQ sign-in: login answers the listener on the main looper with a JSONObject holding
// openid, access_token and expires_in for the QQ account named by the system property "qq.account"
// (default "qq1"; the openid is that name), or with onCancel() when the system property "qq.cancel"
// is "true". The answer comes straight to the listener, so onActivityResultData has nothing to do.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

    private String openId;
    private String accessToken;

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public static void onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
    }

    public boolean isSessionValid() {
        return openId != null && accessToken != null;
    }

    public void login(Activity activity, String scope, final IUiListener listener) {
        final boolean cancel = Boolean.getBoolean("qq.cancel");
        final String account = System.getProperty("qq.account", "qq1");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (cancel) {
                    listener.onCancel();
                    return;
                }
                JSONObject json = new JSONObject();
                try {
                    json.put("openid", account);
                    json.put("access_token", "token-" + account);
                    json.put("expires_in", "7776000");
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                listener.onComplete(json);
            }
        });
    }

    public void logout(Context context) {
        openId = null;
        accessToken = null;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
    }

    public QQToken getQQToken() {
        return new QQToken();
    }
}
