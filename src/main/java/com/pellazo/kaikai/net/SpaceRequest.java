/*
 * Signed POST for another user's profile page, answered with a FriendBag to host. The mode picks
 * either a given user id or a random other user.
 */
package com.pellazo.kaikai.net;

import com.pellazo.kaikai.AppSession;
import com.pellazo.kaikai.md.net.FriendBag;
import com.pellazo.kaikai.net.base.EmptyResponseListener;
import com.pellazo.kaikai.net.base.SignedRequest;

public final class SpaceRequest extends SignedRequest<FriendBag> {

    /**
     * 对方主页
     *
     * @param mode 0按ID取某人，1随机取另一个人
     * @param tuid 对方ID，mode为1时不用
     * @param host 回调控制
     */
    public SpaceRequest(int mode, String tuid, EmptyResponseListener<FriendBag> host) {
        super("http://api2.dating.example/user.php?", FriendBag.class, host, host);
        // Only exactly 1 asks for a random user, through type=1, and tuid is ignored.
        if (mode == 1) {
            super.values = new String[]{"space", AppSession.getInstance().getPerson().uid, "1"};
            super.keys = new String[]{"ac", "uid", "type"};
        } else {
            // Every mode other than 1, not just 0, lands here and sends tuid as given; a null tuid
            // is sent as an empty value.
            super.values = new String[]{"space", AppSession.getInstance().getPerson().uid, tuid};
            super.keys = new String[]{"ac", "uid", "tuid"};
        }
        prepare();
    }
}
