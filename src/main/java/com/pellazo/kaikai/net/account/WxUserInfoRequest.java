/*
 * Unsigned GET to WeChat for a user's profile, using a token and openid, parsed into WX for host.
 */
package com.pellazo.kaikai.net.account;

import com.android.volley.Request;
import com.pellazo.kaikai.md.net.WX;
import com.pellazo.kaikai.net.base.EmptyResponseListener;
import com.pellazo.kaikai.net.base.FastJsonRequest;
import com.pellazo.kaikai.net.base.RequestManager;

public final class WxUserInfoRequest {

    /**
     * 微信用户资料
     *
     * @param token  access_token
     * @param openid openid
     * @param host   回调控制
     */
    public WxUserInfoRequest(String token, String openid, EmptyResponseListener<WX> host) {
        // The token and openid normally come from WxAccessTokenRequest's answer. They are appended
        // to the query unencoded.
        FastJsonRequest<WX> request = new FastJsonRequest<>(Request.Method.GET,
                "http://api.weixin.qq.com/sns/userinfo?access_token=" + token + "&openid=" + openid,
                WX.class, null, host, host);
        // Not cached, so the profile is fetched fresh each time.
        request.setShouldCache(false);
        RequestManager.getQueue().add(request);
    }
}
