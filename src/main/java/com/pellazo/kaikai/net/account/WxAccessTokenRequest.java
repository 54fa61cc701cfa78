/*
 * Unsigned GET to WeChat's OAuth endpoint that exchanges an authorization code for an access token
 * and openid. The JSON is parsed into WX by FastJsonRequest and delivered to host.
 */
package com.pellazo.kaikai.net.account;

import com.android.volley.Request;
import com.pellazo.kaikai.md.net.WX;
import com.pellazo.kaikai.net.base.EmptyResponseListener;
import com.pellazo.kaikai.net.base.FastJsonRequest;
import com.pellazo.kaikai.net.base.RequestManager;

public final class WxAccessTokenRequest {

    public static final String APP_ID = "YOUR_WECHAT_APP_ID", APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    /**
     * 微信授权码换access_token和openid
     *
     * @param code 授权码
     * @param host 回调控制
     */
    public WxAccessTokenRequest(String code, EmptyResponseListener<WX> host) {
        // The query is built by plain concatenation, so code goes into the URL as given.
        FastJsonRequest<WX> request = new FastJsonRequest<>(Request.Method.GET,
                "http://api.weixin.qq.com/sns/oauth2/access_token?appid=" + APP_ID + "&secret=" + APP_SECRET
                        + "&code=" + code + "&grant_type=authorization_code", WX.class, null, host, host);
        // Not cached, so each exchange reaches the network.
        request.setShouldCache(false);
        RequestManager.getQueue().add(request);
    }
}
