/*
 * Builds a signed paylist request for the current session's uid, whose reply is parsed into
 * PayList for host.
 */
package com.pellazo.kaikai.net.pay;

import com.pellazo.kaikai.AppSession;
import com.pellazo.kaikai.md.net.PayList;
import com.pellazo.kaikai.net.base.EmptyResponseListener;
import com.pellazo.kaikai.net.base.SignedRequest;

public final class PayListRequest extends SignedRequest<PayList> {

    /**
     * 价格列表和赚钱开关
     *
     * @param host 回调控制
     */
    public PayListRequest(EmptyResponseListener<PayList> host) {
        super("http://api2.dating.example/money.php?", PayList.class, host, host);
        // Index 0 holds the action and index 1 the uid, in step with the keys set on the next
        // line.
        super.values = new String[]{"paylist", AppSession.getInstance().getPerson().uid};
        super.keys = new String[]{"ac", "uid"};
        // prepare comes last, after both arrays are set.
        prepare();
    }
}
