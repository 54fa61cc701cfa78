/*
 * Builds a signed "bill" request for the current person's account records, with the response
 * parsed as Base.
 */
package com.pellazo.kaikai.net;

import com.pellazo.kaikai.AppSession;
import com.pellazo.kaikai.md.data.Person;
import com.pellazo.kaikai.md.net.Base;
import com.pellazo.kaikai.net.base.EmptyResponseListener;
import com.pellazo.kaikai.net.base.SignedRequest;

public final class BillRequest extends SignedRequest<Base> {

    /**
     * 个人交易账户，资金流水
     *
     * @param host 回调控制
     */
    public BillRequest(EmptyResponseListener<Base> host) {
        super("http://api2.dating.example/user.php?", Base.class, host, host);
        final Person user = AppSession.getInstance().getPerson();
        // size is the number of entries in user.pics when the request is built; for example, three
        // pictures send "3".
        super.values = new String[]{"bill", user.uid, String.valueOf(user.pics.size())};
        super.keys = new String[]{"ac", "uid", "size"};
        prepare();
    }
}
