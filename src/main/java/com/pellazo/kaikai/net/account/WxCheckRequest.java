/*
 * Signed POST that logs in with a third-party openid; the Account answer goes to host.
 */
package com.pellazo.kaikai.net.account;

import com.pellazo.kaikai.md.net.Account;
import com.pellazo.kaikai.net.base.EmptyResponseListener;
import com.pellazo.kaikai.net.base.SignedRequest;

public final class WxCheckRequest extends SignedRequest<Account> {

    /**
     * 用openid登录（微信和QQ共用），rs为0表示还没注册
     *
     * @param openid 第三方openid
     * @param host   回调控制
     */
    public WxCheckRequest(String openid, EmptyResponseListener<Account> host) {
        super("http://api2.dating.example/user.php?", Account.class, host, host);
        // Only ac and openid are sent, so the same call serves WeChat and QQ openids.
        super.values = new String[]{"wxlogin", openid};
        super.keys = new String[]{"ac", "openid"};
        prepare();
    }
}
