/*
 * Card for a selected top-up option built from a Pay record: the md_choose layout is inflated and
 * three text views bound, with the same layout, size and background set up by both constructors.
 * The XML constructor leaves the text empty until setData is called; the other fills it at once.
 */
package com.pellazo.kaikai.ui.funtion.pay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.AbsListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.md.data.Pay;
import com.pellazo.kaikai.ui.tool.other.MTextView;
import com.zhy.android.percent.support.PercentFrameLayout;

/**
 * 充值界面选中视图
 */

public final class ChooseView extends PercentFrameLayout {

    @BindView(R.id.mdChooseTitle)
    public MTextView mdChooseTitle;

    @BindView(R.id.mdChooseSum)
    public MTextView mdChooseSum;

    @BindView(R.id.mdChooseText)
    public MTextView mdChooseText;

    public ChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.md_choose, this));
        setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setBackgroundResource(R.drawable.selector_md);
    }

    public ChooseView(Context context, Pay data) {
        super(context);
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.md_choose, this));
        setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setBackgroundResource(R.drawable.selector_md);
        setData(data);
    }

    /**
     * 设置数据
     */
    public void setData(Pay data) {
        // The title label shows data.text with the 元 suffix appended, e.g. text 30 becomes 30元,
        // while the lower label receives data.title.
        mdChooseTitle.setText(data.text + "元");
        mdChooseSum.setText(data.sum);
        mdChooseText.setText(data.title);
    }

}
