/*
 * Builds a signed "check" request on the message script that asks for the current person's
 * new-message counts, parsed into Count.
 */
package com.pellazo.kaikai.net;

import com.pellazo.kaikai.AppSession;
import com.pellazo.kaikai.md.net.Count;
import com.pellazo.kaikai.net.base.EmptyResponseListener;
import com.pellazo.kaikai.net.base.SignedRequest;

public final class MessageCountRequest extends SignedRequest<Count> {
    /**
     * 新消息提醒
     *
     * @param host 回调控制
     */
    public MessageCountRequest(EmptyResponseListener<Count> host) {
        super("http://api2.dating.example/message.php?", Count.class, host, host);
        // Only ac and uid are sent, paired by array position.
        super.values = new String[]{"check", AppSession.getInstance().getPerson().uid};
        super.keys = new String[]{"ac", "uid"};
        prepare();
    }
}
