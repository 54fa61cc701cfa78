// Stand-in for the WeChat SDK's com.tencent.mm.sdk.modelmsg.SendAuth (not served by any registry):
// the sign-in request (scope, state) and WeChat's answer to it (the code the app trades for a token).
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public final class SendAuth {

    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }

    public static class Resp extends BaseResp {
        public String code;
    }
}
