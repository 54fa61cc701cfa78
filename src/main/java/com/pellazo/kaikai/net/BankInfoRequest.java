/*
 * Builds a signed "bankinfo" request that fetches the current person's bank details, parsed into
 * Bank.
 */
package com.pellazo.kaikai.net;

import com.pellazo.kaikai.AppSession;
import com.pellazo.kaikai.md.net.Bank;
import com.pellazo.kaikai.net.base.EmptyResponseListener;
import com.pellazo.kaikai.net.base.SignedRequest;

public final class BankInfoRequest extends SignedRequest<Bank> {

    /**
     * 获取银行卡信息
     *
     * @param host 回调控制
     */
    public BankInfoRequest(EmptyResponseListener<Bank> host) {
        // Like BankAccountRequest, it targets the money script over HTTPS.
        super("https://api2.dating.example/money.php?", Bank.class, host, host);
        super.values = new String[]{"bankinfo", AppSession.getInstance().getPerson().uid};
        super.keys = new String[]{"ac", "uid"};
        prepare();
    }
}
