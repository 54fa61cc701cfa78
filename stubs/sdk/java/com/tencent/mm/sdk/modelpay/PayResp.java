// Stand-in for the WeChat SDK's com.tencent.mm.sdk.modelpay.PayResp (not served by any registry):
// WeChat's answer to a PayReq, delivered to the app's .wxapi.WXPayEntryActivity.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
}
