/*
 * A full-size percent-layout tile with a picture, a label and a count badge. The constructor
 * inflates and binds the layout. The setData variants set the label text or the colours and
 * picture, and setCount formats the badge.
 */
package com.pellazo.kaikai.ui.funtion.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.ui.tool.other.MTextView;
import com.pellazo.kaikai.util.StringUtils;
import com.zhy.android.percent.support.PercentFrameLayout;
import com.zhy.android.percent.support.PercentLinearLayout;

public final class SignView extends PercentFrameLayout {
    @BindView(R.id.mdSignPic)
    public ImageView mdSignPic;
    @BindView(R.id.mdSignText)
    public MTextView mdSignText;
    @BindView(R.id.mdSignCount)
    public MTextView mdSignCount;

    /**
     * This is the only constructor, so the view must be built with an AttributeSet, as happens
     * when it is inflated from a layout.
     */
    public SignView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.md_sign, this));
        // Layout params are set after inflation and fill the parent in both directions.
        setLayoutParams(new PercentLinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setData(String text) {
        mdSignText.setText(text);
    }

    public void setCount(String data) {
        // "0" hides the badge, "42" shows the original string, and "150" shows "99+". Any parsed
        // result of 0 or less hides the badge.
        int result = StringUtils.parseNonNegativeInt(data);
        if (result <= 0) {
            mdSignCount.setVisibility(GONE);
        } else if (result >= 100) {
            mdSignCount.setText("99+");
            mdSignCount.setVisibility(VISIBLE);
        } else {
            mdSignCount.setText(data);
            mdSignCount.setVisibility(VISIBLE);
        }
    }

    public void setData(int color, int bg, int pic) {
        // pic is a drawable resource id, while color and bg are colour values, not resource ids.
        mdSignPic.setImageResource(pic);
        mdSignText.setTextColor(color);
        setBackgroundColor(bg);
    }
}
