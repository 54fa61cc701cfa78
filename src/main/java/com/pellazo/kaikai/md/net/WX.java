/*
 * Plain holder whose public fields mirror snake_case response keys: tokens, identifiers and
 * profile details. expires_in and sex are Integer, and privilege is kept as a raw array.
 */
package com.pellazo.kaikai.md.net;

import com.alibaba.fastjson.JSONArray;

@SuppressWarnings("WeakerAccess")
public final class WX {
    public String access_token;
    public Integer expires_in;
    public String refresh_token;
    public String openid;
    public String unionid;
    public String scope;
    public String nickname;
    public Integer sex;
    public String language;
    public String province;
    public String city;
    public String country;
    public String headimgurl;
    public JSONArray privilege;
}
