/*
 * Row for one top-up option from a Pay record: the md_pay layout is inflated into this frame,
 * title, text and image views are bound, and setData writes the record's title, text and picture
 * resource into them.
 */
package com.pellazo.kaikai.ui.funtion.pay;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.AbsListView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.md.data.Pay;
import com.pellazo.kaikai.ui.tool.other.MTextView;
import com.zhy.android.percent.support.PercentFrameLayout;

/**
 * 充值项目视图
 */

public final class PayView extends PercentFrameLayout {

    @BindView(R.id.mdPayTitle)
    public MTextView mdPayTitle;

    @BindView(R.id.mdPayText)
    public MTextView mdPayText;

    @BindView(R.id.mdPayPic)
    public ImageView mdPayPic;

    public PayView(Context context, Pay data) {
        super(context);
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.md_pay, this));
        // List-style params: full width, height wraps the card.
        setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setBackgroundResource(R.drawable.selector_md);
        setData(data);
    }

    /**
     * 设置数据
     */
    public void setData(Pay data) {
        mdPayTitle.setText(data.title);
        mdPayText.setText(data.text);
        // data.pic is used as a drawable resource id.
        mdPayPic.setImageResource(data.pic);
    }

}
