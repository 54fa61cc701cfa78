/*
 * Pay screen for one item, showing the item row and a single WeChat pay row. Intent extras are
 * read into item, price and choose in onData(Bundle), and the no-argument onData uses those fields
 * to fill the views. A tap on the WeChat row shows a loading dialog and sends a PayRequest. Its
 * PayResponse closes the dialog and then either passes the prepay order to the WeChat SDK or shows
 * an error toast.
 */
package com.pellazo.kaikai.ac;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.pellazo.kaikai.R;
import com.pellazo.kaikai.md.data.Pay;
import com.pellazo.kaikai.md.net.PayParam;
import com.pellazo.kaikai.net.base.EmptyResponseListener;
import com.pellazo.kaikai.net.pay.PayRequest;
import com.pellazo.kaikai.ui.funtion.main.TitleView;
import com.pellazo.kaikai.ui.funtion.pay.ChooseView;
import com.pellazo.kaikai.ui.funtion.pay.PayView;
import com.pellazo.kaikai.util.Labels;
import com.pellazo.kaikai.util.LoadingDialog;
import com.pellazo.kaikai.util.ToastUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Pays for one item. The extras are i_pay (the item), i_paynum (its price) and i_choose (1 score,
 * 2 VIP, video or house, 3 earn). A tap on the WeChat row orders the item from the server and
 * hands the order to WeChat, whose answer arrives at WXPayEntryActivity.
 */
public final class PayAC extends BaseAC {
    @BindView(R.id.acPayTitle)
    public TitleView acPayTitle;
    @BindView(R.id.acPayChoose)
    public ChooseView acPayChoose;
    @BindView(R.id.acPayList)
    public LinearLayout acPayList;

    /**
     * Null when the extra is missing; the same holds for price.
     */
    public String item;
    public String price;
    public int choose;

    @Override
    public void onCreate() {
        setContentView(R.layout.ac_pay);
    }

    @Override
    public void onData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        item = intent.getStringExtra("i_pay");
        price = intent.getStringExtra("i_paynum");
        // Falls back to 0 when the extra is absent, a value outside the documented 1 to 3.
        choose = intent.getIntExtra("i_choose", 0);
    }

    @Override
    public void onData() {
        acPayTitle.setTitleText(getString(R.string.ac_pay_title));
        acPayTitle.setTitleExt(false);
        acPayChoose.setData(new Pay(item, price));
        // This row is built in code rather than taken from the layout, so its click goes to onWX
        // directly.
        PayView wx = new PayView(context, new Pay(getString(R.string.ac_pay_wx), getString(R.string.ac_pay_wx_text), R.drawable.ac_pay_wx));
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onWX();
            }
        });
        acPayList.addView(wx);
    }

    @OnClick(R.id.mdTitleBack)
    public void mdTitleBack() {
        finish();
    }

    public void onWX() {
        // Both PayResponse callbacks dismiss this dialog, so success, server error and network
        // failure all close it.
        LoadingDialog.show(context);
        // The request object is not kept. Its outcome reaches the screen only through PayResponse.
        new PayRequest(item, price, choose, new PayResponse());
    }

    /**
     * rs 1 carries the WeChat prepay order; any other rs shows the server's error.
     */
    public final class PayResponse extends EmptyResponseListener {
        @Override
        public void onResponse(Object d) {
            LoadingDialog.dismiss();
            // The cast expects PayRequest to deliver a PayParam; any other type throws
            // ClassCastException here.
            PayParam data = (PayParam) d;
            switch (data.rs) {
                case 1:
                    PayReq req = new PayReq();
                    req.appId = data.appid;
                    // partnerId is text, so mch_id is converted with String.valueOf.
                    req.partnerId = String.valueOf(data.mch_id);
                    req.prepayId = data.prepay_id;
                    req.nonceStr = data.nonce_str;
                    req.timeStamp = data.timeStamp;
                    req.packageValue = data.pck;
                    req.sign = data.sign;
                    // The app id comes from the server's answer, so the API is created and
                    // registered for the same id as the order.
                    IWXAPI api = WXAPIFactory.createWXAPI(context, data.appid, true);
                    api.registerApp(data.appid);
                    // This hands the order to WeChat. The payment result does not come back to
                    // this listener.
                    api.sendReq(req);
                    break;
                default:
                    // The server's eid is mapped to a message by Labels.
                    ToastUtils.showShortToast(Labels.getErrorMessage(data.eid), context);
                    break;
            }
        }

        @Override
        public void onErrorResponse(VolleyError e) {
            LoadingDialog.dismiss();
            // A transport failure shows a general network hint, since no server message is
            // available.
            ToastUtils.showShortToast(getString(R.string.network_auto_hint), context);
        }
    }
}
