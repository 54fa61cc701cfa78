/*
 * Holds a flat set of string fields whose snake_case names match response keys: login tokens and
 * their expiry, request cost timings, and then profile details such as nickname, gender, several
 * image addresses, membership flags and location.
 */
package com.pellazo.kaikai.md.net;

@SuppressWarnings("WeakerAccess")
public final class QQ {
    public String ret;
    public String msg;
    public String openid;
    public String access_token;
    public String pay_token;
    public String expires_in;
    public String pf;
    public String pfkey;
    public String login_cost;
    public String query_authority_cost;
    public String authority_cost;
    public String nickname;
    public String gender;
    public String figureurl;
    public String figureurl_1;
    public String figureurl_2;
    public String figureurl_qq_1;
    public String figureurl_qq_2;
    public String is_yellow_vip;
    public String is_yellow_year_vip;
    public String yellow_vip_level;
    public String level;
    public String is_lost;
    public String vip;
    public String province;
    public String city;
}
