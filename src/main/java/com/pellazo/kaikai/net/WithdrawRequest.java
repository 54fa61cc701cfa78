/*
 * Builds a signed "drawdo" withdrawal request for the current person on the money script.
 */
package com.pellazo.kaikai.net;

import com.pellazo.kaikai.AppSession;
import com.pellazo.kaikai.md.net.Base;
import com.pellazo.kaikai.net.base.EmptyResponseListener;
import com.pellazo.kaikai.net.base.SignedRequest;

public final class WithdrawRequest extends SignedRequest<Base> {

    /**
     * 提现
     *
     * @param amount  金额
     * @param host 回调控制
     */
    public WithdrawRequest(String amount, EmptyResponseListener<Base> host) {
        super("http://api2.dating.example/money.php?", Base.class, host, host);
        // amount is passed as the caller's string, with no conversion or checks here.
        super.values = new String[]{"drawdo", AppSession.getInstance().getPerson().uid, amount};
        super.keys = new String[]{"ac", "uid", "amount"};
        prepare();
    }
}
