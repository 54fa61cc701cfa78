/*
 * Requests the service contact information with no parameters.
 */
package com.pellazo.kaikai.net;

import com.pellazo.kaikai.md.net.BaseArray;
import com.pellazo.kaikai.net.base.EmptyResponseListener;
import com.pellazo.kaikai.net.base.SignedRequest;

public final class KefuRequest extends SignedRequest<BaseArray> {

    /**
     * 客服信息，无参数
     *
     * @param host 回调控制
     */
    public KefuRequest(EmptyResponseListener<BaseArray> host) {
        super("http://api2.dating.example/kefu.php?", BaseArray.class, host, host);
        // Skips keys, values and prepare entirely and queues the request at construction with a
        // null parameter map.
        enqueue(null);
    }
}
