/*
 * Signed POST for tonight's house list for the current user, answered with a HouseBag to host.
 */
package com.pellazo.kaikai.net;

import com.pellazo.kaikai.AppSession;
import com.pellazo.kaikai.md.net.HouseBag;
import com.pellazo.kaikai.net.base.EmptyResponseListener;
import com.pellazo.kaikai.net.base.SignedRequest;

public final class TonightRequest extends SignedRequest<HouseBag> {

    /**
     * 今晚住房列表
     *
     * @param host 回调控制
     */
    public TonightRequest(EmptyResponseListener<HouseBag> host) {
        super("http://api2.dating.example/user.php?", HouseBag.class, host, host);
        // The uid comes from the session user, who is loaded on first access.
        super.values = new String[]{"tonight", AppSession.getInstance().getPerson().uid};
        super.keys = new String[]{"ac", "uid"};
        prepare();
    }
}
