/*
 * Payment parameters response that mixes both providers' fields in one flat class.
 */
package com.pellazo.kaikai.md.net;

public final class PayParam extends Base {

    //微信的返回值
    public String tn, appid, result_code, return_code, return_msg,
            trade_type, prepay_id, nonce_str, sign, timeStamp, pck;
    public Integer mch_id;

    //支付宝返回值
    public String url, seller, pid, key;
    public Long orderno;

}
