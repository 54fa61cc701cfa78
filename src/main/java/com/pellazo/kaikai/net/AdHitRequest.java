/*
 * Builds a signed request that reports a hit on one advertisement, identified by adid, for the
 * session's current person.
 */
package com.pellazo.kaikai.net;

import com.pellazo.kaikai.AppSession;
import com.pellazo.kaikai.md.net.AdHit;
import com.pellazo.kaikai.net.base.EmptyResponseListener;
import com.pellazo.kaikai.net.base.SignedRequest;

public final class AdHitRequest extends SignedRequest<AdHit> {

    public AdHitRequest(int adid, EmptyResponseListener<AdHit> host) {
        super("http://api2.dating.example/money.php?", AdHit.class, host, host);
        // Values pair with keys by position: ac, then uid, then id, which is adid in decimal.
        super.values = new String[]{"adhit", AppSession.getInstance().getPerson().uid, String.valueOf(adid)};
        super.keys = new String[]{"ac", "uid", "id"};
        prepare();
    }
}
