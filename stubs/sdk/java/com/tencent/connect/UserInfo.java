// Stand-in for the QQ open SDK's com.tencent.connect.UserInfo (not served by any registry).
// getUserInfo answers the listener on the main looper with the signed-in QQ account's profile as QQ
// sends it: a JSONObject with nickname, gender ("男" or "女"), province and city, and no openid.
// The values come from the system properties qq.nickname, qq.gender, qq.province and qq.city.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {

    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(final IUiListener listener) {
        final JSONObject json = new JSONObject();
        try {
            json.put("nickname", System.getProperty("qq.nickname", "QQ用户"));
            json.put("gender", System.getProperty("qq.gender", "男"));
            json.put("province", System.getProperty("qq.province", "广东"));
            json.put("city", System.getProperty("qq.city", "广州"));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(json);
            }
        });
    }
}
