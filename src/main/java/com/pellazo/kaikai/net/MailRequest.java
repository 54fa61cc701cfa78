/*
 * Builds a signed "mail" request that sends content from the current person to the session's
 * current friend.
 */
package com.pellazo.kaikai.net;

import com.pellazo.kaikai.AppSession;
import com.pellazo.kaikai.md.net.Base;
import com.pellazo.kaikai.net.base.EmptyResponseListener;
import com.pellazo.kaikai.net.base.SignedRequest;

public final class MailRequest extends SignedRequest<Base> {

    /**
     * 发送站内信
     *
     * @param content 信件内容
     * @param host    回调链接
     */
    @SuppressWarnings("unused")
    public MailRequest(String content, EmptyResponseListener<Base> host) {
        super("http://api2.dating.example/message.php?", Base.class, host, host);
        AppSession session = AppSession.getInstance();
        // The sex sent is the friend's sexCode, not the sender's, and content goes under msg
        // exactly as given.
        super.values = new String[]{"mail", session.getPerson().uid, session.friend.sexCode(), content, session.friend.id};
        super.keys = new String[]{"ac", "uid", "sex", "msg", "tuid"};
        prepare();
    }
}
