// Stand-in for the WeChat SDK's com.tencent.mm.sdk.openapi.WXAPIFactory (not served by any registry).
// The IWXAPI it makes stands for the WeChat app itself (see WXApp).
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public final class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new WXApp(context);
    }
}
