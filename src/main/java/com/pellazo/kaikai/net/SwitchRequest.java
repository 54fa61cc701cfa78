/*
 * Signed POST asking which features to show for a version name and channel, answered with a Base
 * to host.
 */
package com.pellazo.kaikai.net;

import com.pellazo.kaikai.md.net.Base;
import com.pellazo.kaikai.net.base.EmptyResponseListener;
import com.pellazo.kaikai.net.base.SignedRequest;

public final class SwitchRequest extends SignedRequest<Base> {

    /**
     * 功能开关：rs为1时显示全部功能
     *
     * @param ver  版本名
     * @param cid  渠道
     * @param host 回调控制
     */
    public SwitchRequest(String ver, String cid, EmptyResponseListener<Base> host) {
        // This is the one request in this group sent to version.php instead of user.php.
        super("http://api2.dating.example/version.php?", Base.class, host, host);
        super.values = new String[]{"switch", ver, cid};
        super.keys = new String[]{"ac", "ver", "cid"};
        prepare();
    }
}
