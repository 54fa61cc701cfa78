/*
 * Builds a signed "randName" request that asks for a generated nickname for the given sex, parsed
 * into Rand.
 */
package com.pellazo.kaikai.net;

import com.pellazo.kaikai.md.net.Rand;
import com.pellazo.kaikai.net.base.EmptyResponseListener;
import com.pellazo.kaikai.net.base.SignedRequest;

public final class RandNameRequest extends SignedRequest<Rand> {

    /**
     * 随机生成昵称
     *
     * @param sex  性别，1男2女
     * @param host 回调控制
     */
    public RandNameRequest(String sex, EmptyResponseListener<Rand> host) {
        super("http://api2.dating.example/user.php?", Rand.class, host, host);
        // sex is sent as given and no uid is sent, so no person needs to be in the session.
        super.values = new String[]{"randName", sex};
        super.keys = new String[]{"ac", "sex"};
        prepare();
    }
}
