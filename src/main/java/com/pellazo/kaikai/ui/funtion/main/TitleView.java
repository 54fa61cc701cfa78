/*
 * A title bar with a back arrow and label, a title, an "other" action button and an extra icon.
 * setTitleOtherText and setTitleOther(String) hide the icon and show the button.
 * setTitleExt(boolean) shows or hides the icon alone. The button's enabled and disabled looks use
 * the yes and no colours.
 */
package com.pellazo.kaikai.ui.funtion.main;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.ui.funtion.other.VaryTextView;
import com.pellazo.kaikai.ui.tool.other.MTextView;
import com.pellazo.kaikai.util.StringUtils;
import com.zhy.android.percent.support.PercentFrameLayout;

public final class TitleView extends PercentFrameLayout {
    @BindView(R.id.mdTitleText)
    public MTextView mdTitleText;
    @BindView(R.id.mdTitleArray)
    public ImageView mdTitleArray;
    @BindView(R.id.mdTitleBack)
    public MTextView mdTitleBack;
    @BindView(R.id.mdTitleOther)
    public VaryTextView mdTitleOther;
    @BindView(R.id.mdTitleExt)
    public ImageView mdTitleExt;

    @BindColor(R.color.md_title_other_yes)
    public int yesColor;
    @BindColor(R.color.md_title_other_no)
    public int noColor;

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.md_title, this));
    }

    /**
     * Blank input, as judged by isBlankString, hides the arrow and the label together, so the back
     * area appears only with text.
     */
    public void setTitleBack(String back) {
        if (StringUtils.isBlankString(back)) {
            mdTitleArray.setVisibility(GONE);
            mdTitleBack.setVisibility(GONE);
        } else {
            mdTitleArray.setVisibility(VISIBLE);
            mdTitleBack.setVisibility(VISIBLE);
            mdTitleBack.setText(back);
        }
    }

    public void setTitleText(String text) {
        mdTitleText.setText(text);
    }

    /**
     * White text and a white cor text colour are set here, and setEnabled is not called, so the
     * button keeps its earlier enabled state.
     */
    public void setTitleOtherText(String text) {
        mdTitleExt.setVisibility(GONE);
        mdTitleOther.setVisibility(VISIBLE);
        mdTitleOther.setText(text);
        mdTitleOther.setCorTextMode(false, true);
        mdTitleOther.setTextColor(Color.WHITE);
        mdTitleOther.setCorTextColor(Color.WHITE);
        mdTitleOther.updateDrawable();
    }

    public void setTitleOther(String other) {
        mdTitleExt.setVisibility(GONE);
        mdTitleOther.setVisibility(VISIBLE);
        mdTitleOther.setText(other);
        mdTitleOther.setCorTextMode(true, true);
        // A button set up through this method starts disabled and gray, and callers must call
        // setTitleOther(true) to enable it.
        setTitleOther(false);
    }

    public void setTitleOther(boolean enable) {
        // Enabled gives white text with the yes colour; disabled gives gray text with the no
        // colour.
        mdTitleOther.setEnabled(enable);
        if (enable) {
            mdTitleOther.setTextColor(Color.WHITE);
            mdTitleOther.setCorTextColor(yesColor);
        } else {
            mdTitleOther.setTextColor(Color.GRAY);
            mdTitleOther.setCorTextColor(noColor);
        }
        mdTitleOther.updateDrawable();
    }

    public void setTitleExt(int res) {
        mdTitleExt.setImageResource(res);
    }

    /**
     * Only the icon's visibility changes, and a button shown earlier by the text setters stays
     * visible.
     */
    public void setTitleExt(boolean isShow) {
        mdTitleExt.setVisibility(isShow ? VISIBLE : GONE);
    }
}
