/*
 * Signed POST for the daily check-in, sending ac=daka and the current user's uid; the Base answer
 * and any error go to host.
 */
package com.pellazo.kaikai.net;

import com.pellazo.kaikai.AppSession;
import com.pellazo.kaikai.md.net.Base;
import com.pellazo.kaikai.net.base.EmptyResponseListener;
import com.pellazo.kaikai.net.base.SignedRequest;

public final class DakaRequest extends SignedRequest<Base> {

    /**
     * 每日打卡
     *
     * @param host 回调控制
     */
    public DakaRequest(EmptyResponseListener<Base> host) {
        super("http://api2.dating.example/user.php?", Base.class, host, host);
        // The uid is read when the request is built. getPerson loads the user first if none is
        // held yet.
        super.values = new String[]{"daka", AppSession.getInstance().getPerson().uid};
        super.keys = new String[]{"ac", "uid"};
        prepare();
    }
}
