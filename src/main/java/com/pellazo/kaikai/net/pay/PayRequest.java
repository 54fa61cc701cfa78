/*
 * Builds a signed pay order for the current session's uid with the item, price and choose type;
 * the reply, parsed as PayParam, goes to host.
 */
package com.pellazo.kaikai.net.pay;

import com.pellazo.kaikai.AppSession;
import com.pellazo.kaikai.md.net.PayParam;
import com.pellazo.kaikai.net.base.EmptyResponseListener;
import com.pellazo.kaikai.net.base.SignedRequest;

public final class PayRequest extends SignedRequest<PayParam> {

    /**
     * 下单，返回微信支付参数
     *
     * @param item   项目
     * @param price  金额
     * @param choose 类型：1积分，2会员，3赚钱
     * @param host   回调控制
     */
    public PayRequest(String item, String price, int choose, EmptyResponseListener<PayParam> host) {
        super("http://api2.dating.example/money.php?", PayParam.class, host, host);
        // choose travels as its decimal text, so a type of 2 is sent as "2".
        super.values = new String[]{"pay", AppSession.getInstance().getPerson().uid, item, price, String.valueOf(choose)};
        super.keys = new String[]{"ac", "uid", "item", "price", "choose"};
        // Runs only once both arrays are set.
        prepare();
    }
}
