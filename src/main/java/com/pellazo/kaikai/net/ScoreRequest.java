/*
 * Builds a signed "score" request from the current person about the session's current friend, for
 * either a video or contact details, parsed as BaseArray.
 */
package com.pellazo.kaikai.net;

import com.pellazo.kaikai.AppSession;
import com.pellazo.kaikai.md.net.BaseArray;
import com.pellazo.kaikai.net.base.EmptyResponseListener;
import com.pellazo.kaikai.net.base.SignedRequest;

public final class ScoreRequest extends SignedRequest<BaseArray> {

    /**
     * 查看视频或联系方式
     *
     * @param video 是否是视频
     * @param host  回调控制
     */
    public ScoreRequest(boolean video, EmptyResponseListener<BaseArray> host) {
        super("http://api2.dating.example/user.php?", BaseArray.class, host, host);
        AppSession session = AppSession.getInstance();
        if (video) {
            // Only the video case adds score "300"; the other case sends no score key at all.
            super.values = new String[]{"score", session.getPerson().uid, session.friend.id, "300"};
            super.keys = new String[]{"ac", "uid", "tuid", "score"};
        } else {
            super.values = new String[]{"score", session.getPerson().uid, session.friend.id};
            super.keys = new String[]{"ac", "uid", "tuid"};
        }
        prepare();
    }
}
