/*
 * Builds a signed "poke" greeting from the current person, where words is the index of the chosen
 * greeting and is sent as pokeid. The two constructors differ only in the target: the session's
 * current friend or an explicit id.
 */
package com.pellazo.kaikai.net;

import com.pellazo.kaikai.AppSession;
import com.pellazo.kaikai.md.net.Base;
import com.pellazo.kaikai.net.base.EmptyResponseListener;
import com.pellazo.kaikai.net.base.SignedRequest;

public final class PokeRequest extends SignedRequest<Base> {

    /**
     * 打招呼
     *
     * @param words 招呼词汇的列表下标
     * @param host  回调链接
     */
    public PokeRequest(int words, EmptyResponseListener<Base> host) {
        super("http://api2.dating.example/message.php?", Base.class, host, host);
        AppSession session = AppSession.getInstance();
        // The target goes under taid, the same key AskAgreeRequest uses.
        super.values = new String[]{"poke", session.getPerson().uid, session.friend.id, String.valueOf(words)};
        super.keys = new String[]{"ac", "uid", "taid", "pokeid"};
        prepare();
    }

    /**
     * 打招呼
     *
     * @param words 招呼词汇的列表下标
     * @param id    目标ID
     * @param host  回调链接
     */
    public PokeRequest(int words, String id, EmptyResponseListener<Base> host) {
        super("http://api2.dating.example/message.php?", Base.class, host, host);
        AppSession session = AppSession.getInstance();
        // id is used as given in place of session.friend.id.
        super.values = new String[]{"poke", session.getPerson().uid, id, String.valueOf(words)};
        super.keys = new String[]{"ac", "uid", "taid", "pokeid"};
        prepare();
    }
}
