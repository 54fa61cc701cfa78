/*
 * Inflates a small layout and splits a string between two text views: all but the last character
 * go to the first, and the last character goes to the second.
 */
package com.pellazo.kaikai.ui.funtion.account;

import android.content.Context;
import android.view.LayoutInflater;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.ui.tool.other.MTextView;
import com.zhy.android.percent.support.PercentFrameLayout;

public final class AreaView extends PercentFrameLayout {
    @BindView(R.id.mdAreaText)
    public MTextView mdAreaText;
    @BindView(R.id.mdAreaSum)
    public MTextView mdAreaSum;

    public AreaView(Context context, String data) {
        super(context);
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.md_area, this));
        setData(data);
    }

    public void setData(String text) {
        // text needs at least one character; for "abc3" the first view shows "abc" and the second
        // "3", while an empty string throws.
        int length = text.length();

        mdAreaText.setText(text.substring(0, length - 1));
        mdAreaSum.setText(text.substring(length - 1, length));
    }

}
