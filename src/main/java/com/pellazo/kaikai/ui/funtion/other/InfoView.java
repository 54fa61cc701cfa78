/*
 * Shows one Info record as a card: the md_info layout is inflated into this frame, its two text
 * views are bound, and setData copies the record's title and text into them, either from the
 * constructor or later to refill the card.
 */
package com.pellazo.kaikai.ui.funtion.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.AbsListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.md.data.Info;
import com.pellazo.kaikai.ui.tool.other.MTextView;
import com.zhy.android.percent.support.PercentFrameLayout;

/**
 * 信息卡片视图
 * 父布局为PercentFrameLayout
 */

public final class InfoView extends PercentFrameLayout {

    @BindView(R.id.mdInfoTitle)
    public MTextView mdInfoTitle;

    @BindView(R.id.mdInfoText)
    public MTextView mdInfoText;

    public InfoView(Context context, Info data) {
        super(context);
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.md_info, this));
        setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setBackgroundResource(R.drawable.selector_md);
        setData(data);
    }

    /**
     * 填充数据
     */
    public void setData(Info data) {
        // A null data argument throws NullPointerException here.
        mdInfoTitle.setText(data.title);
        mdInfoText.setText(data.text);
    }

}
