/*
 * Builds a signed "recomm" request for the first page of recommended users, parsed into CellBag
 * like the other list requests.
 */
package com.pellazo.kaikai.net;

import com.pellazo.kaikai.AppSession;
import com.pellazo.kaikai.md.data.Person;
import com.pellazo.kaikai.md.net.CellBag;
import com.pellazo.kaikai.net.base.EmptyResponseListener;
import com.pellazo.kaikai.net.base.SignedRequest;

public final class RecommendRequest extends SignedRequest<CellBag> {

    /**
     * 获取推荐数据，只获取第一页
     *
     * @param host 回调控制
     */
    public RecommendRequest(EmptyResponseListener<CellBag> host) {
        super("http://api2.dating.example/user.php?", CellBag.class, host, host);
        Person user = AppSession.getInstance().getPerson();
        // Unlike MailRequest, the sex sent is the current person's own sexCode.
        super.values = new String[]{"recomm", user.uid, user.sexCode()};
        super.keys = new String[]{"ac", "uid", "sex"};
        prepare();
    }
}
