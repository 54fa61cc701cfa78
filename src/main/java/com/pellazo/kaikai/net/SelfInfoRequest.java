/*
 * Builds a signed "info" request for the current person's profile, parsed into SelfBag.
 */
package com.pellazo.kaikai.net;

import com.pellazo.kaikai.AppSession;
import com.pellazo.kaikai.md.net.SelfBag;
import com.pellazo.kaikai.net.base.EmptyResponseListener;
import com.pellazo.kaikai.net.base.SignedRequest;

public final class SelfInfoRequest extends SignedRequest<SelfBag> {

    /**
     * 自己的个人资料
     *
     * @param host 回调控制
     */
    public SelfInfoRequest(EmptyResponseListener<SelfBag> host) {
        super("http://api2.dating.example/user.php?", SelfBag.class, host, host);
        // Differs from SelfRequest only in the ac value: "info" instead of "self".
        super.values = new String[]{"info", AppSession.getInstance().getPerson().uid};
        super.keys = new String[]{"ac", "uid"};
        prepare();
    }
}
