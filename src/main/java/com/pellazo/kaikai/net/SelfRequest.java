/*
 * Builds a signed "self" request for the current person's data, parsed into SelfBag like
 * SelfInfoRequest.
 */
package com.pellazo.kaikai.net;

import com.pellazo.kaikai.AppSession;
import com.pellazo.kaikai.md.net.SelfBag;
import com.pellazo.kaikai.net.base.EmptyResponseListener;
import com.pellazo.kaikai.net.base.SignedRequest;

public final class SelfRequest extends SignedRequest<SelfBag> {

    /**
     * 获取用户自己信息
     *
     * @param host 回调控制
     */
    public SelfRequest(EmptyResponseListener<SelfBag> host) {
        super("http://api2.dating.example/user.php?", SelfBag.class, host, host);
        // uid is copied from the session at build time, so later session changes do not affect a
        // request that is already built.
        super.values = new String[]{"self", AppSession.getInstance().getPerson().uid};
        super.keys = new String[]{"ac", "uid"};
        prepare();
    }
}
