package com.pellazo.kaikai.net.account;

import com.pellazo.kaikai.md.net.Account;
import com.pellazo.kaikai.net.base.EmptyResponseListener;
import com.pellazo.kaikai.net.base.SignedRequest;

public final class WxRegRequest extends SignedRequest<Account> {

    /**
     * 用第三方账号注册
     *
     * @param way      1微信，2QQ
     * @param cid      渠道
     * @param province 省
     * @param city     市
     * @param name     昵称
     * @param sex      1男，2女
     * @param openid   第三方openid
     * @param host     回调控制
     */
    public WxRegRequest(int way, String cid, String province, String city, String name, int sex, String openid,
                        EmptyResponseListener<Account> host) {
        super("http://api2.dating.example/user.php?", Account.class, host, host);
        super.values = new String[]{"wxreg", String.valueOf(way), cid, province, city, name, String.valueOf(sex), openid};
        super.keys = new String[]{"ac", "way", "cid", "province", "city", "name", "sex", "openid"};
        prepare();
    }
}
