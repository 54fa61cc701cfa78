/*
 * Builds a signed request for the current person's advertisement list, sending only ac and uid.
 */
package com.pellazo.kaikai.net;

import com.pellazo.kaikai.AppSession;
import com.pellazo.kaikai.md.net.AdList;
import com.pellazo.kaikai.net.base.EmptyResponseListener;
import com.pellazo.kaikai.net.base.SignedRequest;

public final class AdListRequest extends SignedRequest<AdList> {

    public AdListRequest(EmptyResponseListener<AdList> host) {
        // The same listener is passed for both callback arguments of the base constructor.
        super("http://api2.dating.example/money.php?", AdList.class, host, host);
        super.values = new String[]{"adlist", AppSession.getInstance().getPerson().uid};
        super.keys = new String[]{"ac", "uid"};
        prepare();
    }
}
