/*
 * Builds a signed request that agrees to an ask from the session's current friend, sent on behalf
 * of the current person.
 */
package com.pellazo.kaikai.net;

import com.pellazo.kaikai.AppSession;
import com.pellazo.kaikai.md.net.Base;
import com.pellazo.kaikai.net.base.EmptyResponseListener;
import com.pellazo.kaikai.net.base.SignedRequest;

public final class AskAgreeRequest extends SignedRequest<Base> {

    /**
     * 同意索取
     *
     * @param host 回调控制
     */
    public AskAgreeRequest(EmptyResponseListener<Base> host) {
        super("http://api2.dating.example/message.php?", Base.class, host, host);
        AppSession session = AppSession.getInstance();
        // The friend's id goes under the key taid, as in PokeRequest, rather than tuid.
        super.values = new String[]{"ask_agree", session.getPerson().uid, session.friend.id};
        super.keys = new String[]{"ac", "uid", "taid"};
        prepare();
    }
}
