/*
 * Signed POST that reports an install with its channel id, answered with a Base to host.
 */
package com.pellazo.kaikai.net;

import com.pellazo.kaikai.md.net.Base;
import com.pellazo.kaikai.net.base.EmptyResponseListener;
import com.pellazo.kaikai.net.base.SignedRequest;

public final class SetupRequest extends SignedRequest<Base> {

    /**
     * 安装统计，成功后不再发送
     *
     * @param cid  渠道
     * @param host 回调控制
     */
    public SetupRequest(String cid, EmptyResponseListener<Base> host) {
        super("http://api2.dating.example/user.php?", Base.class, host, host);
        // values and keys line up by index: ac=setup, cid=channel.
        super.values = new String[]{"setup", cid};
        super.keys = new String[]{"ac", "cid"};
        prepare();
    }
}
