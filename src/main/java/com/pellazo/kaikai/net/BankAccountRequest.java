/*
 * Submits the current person's bank details with no listener attached. send adds the extra bank
 * fields on top of the base key and value pairs.
 */
package com.pellazo.kaikai.net;

import com.pellazo.kaikai.AppSession;
import com.pellazo.kaikai.md.data.Person;
import com.pellazo.kaikai.md.net.Base;
import com.pellazo.kaikai.net.base.EmptyResponseListener;
import com.pellazo.kaikai.net.base.SignedRequest;

import java.util.HashMap;

public final class BankAccountRequest extends SignedRequest<Base> {

    /**
     * Field initialisers run right after the base constructor returns, so user is already set when
     * the constructor body reads user.uid.
     */
    public Person user = AppSession.getInstance().getPerson();

    /**
     * 提交银行卡信息
     */
    public BankAccountRequest() {
        super("https://api2.dating.example/money.php?", Base.class, null, null);
        super.values = new String[]{"bank", user.uid};
        super.keys = new String[]{"ac", "uid"};
        prepare();
    }

    @Override
    public void send() {
        HashMap<String, String> params = new HashMap<>();
        for (int i = 0; i < count; i++) {
            params.put(keys[i], values[i]);
        }
        params.put("account", user.bankNum);
        // idcard is sent as an empty string on every call.
        params.put("idcard", "");
        params.put("realname", user.bankName);
        params.put("bankname", user.bank);
        params.put("time", time);
        // The signature is computed only after all other parameters, time included, are in the
        // map.
        params.put("sign", sign());
        enqueue(params);
    }
}
