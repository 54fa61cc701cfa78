/*
 * Builds a signed "gift" request that sends a gift from the current person to the session's
 * current friend; the response is parsed as BaseArray.
 */
package com.pellazo.kaikai.net;

import com.pellazo.kaikai.AppSession;
import com.pellazo.kaikai.md.net.BaseArray;
import com.pellazo.kaikai.net.base.EmptyResponseListener;
import com.pellazo.kaikai.net.base.SignedRequest;

public final class GiftRequest extends SignedRequest<BaseArray> {

    /**
     * 赠礼
     *
     * @param giftIndex 礼物的下标
     * @param host      回调信息
     */
    public GiftRequest(int giftIndex, EmptyResponseListener<BaseArray> host) {
        super("http://api2.dating.example/message.php?", BaseArray.class, host, host);
        AppSession session = AppSession.getInstance();
        // giftIndex is sent as its decimal string under giftid, so 4 becomes "4".
        super.values = new String[]{"gift", session.getPerson().uid, session.friend.id, String.valueOf(giftIndex)};
        super.keys = new String[]{"ac", "uid", "tuid", "giftid"};
        prepare();
    }
}
