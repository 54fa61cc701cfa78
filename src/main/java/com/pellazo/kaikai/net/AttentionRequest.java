/*
 * Builds a signed request that adds or removes attention from the current person toward the
 * session's current friend. The add flag picks both the action and the parameter set.
 */
package com.pellazo.kaikai.net;

import com.pellazo.kaikai.AppSession;
import com.pellazo.kaikai.md.net.Base;
import com.pellazo.kaikai.net.base.EmptyResponseListener;
import com.pellazo.kaikai.net.base.SignedRequest;

public final class AttentionRequest extends SignedRequest<Base> {

    /**
     * 心动
     *
     * @param add  true关注；false取消关注
     * @param host 回调控制
     */
    public AttentionRequest(boolean add, EmptyResponseListener<Base> host) {
        super("http://api2.dating.example/message.php?", Base.class, host, host);
        AppSession session = AppSession.getInstance();
        if (add) {
            super.values = new String[]{"attention", session.getPerson().uid, session.friend.id};
            super.keys = new String[]{"ac", "uid", "tuid"};
        } else {
            // Removal sends type "1", the same arguments that MessageDeleteRequest builds for its
            // type 7.
            super.values = new String[]{"attention_del", session.getPerson().uid, session.friend.id, "1"};
            super.keys = new String[]{"ac", "uid", "tuid", "type"};
        }
        prepare();
    }
}
