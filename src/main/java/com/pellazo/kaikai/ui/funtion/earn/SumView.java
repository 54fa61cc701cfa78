/*
 * A single tab cell. It inflates md_sum, which holds the MTextView label, and fills its parent in
 * both directions through PercentLinearLayout layout params. One setData overload sets the label
 * text; the other sets the text color and the cell background.
 */
package com.pellazo.kaikai.ui.funtion.earn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.ui.tool.other.MTextView;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.android.percent.support.PercentRelativeLayout;

public final class SumView extends PercentRelativeLayout {

    //- - - BindView& - - -

    @BindView(R.id.mdSumText)
    public MTextView mdSumText;

    //- - - init - - -

    public SumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Binding has to finish before either setData is called, because both use mdSumText.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.md_sum, this));

        //init layout
        this.setLayoutParams(new PercentLinearLayout.LayoutParams(
                PercentLinearLayout.LayoutParams.MATCH_PARENT, PercentLinearLayout.LayoutParams.MATCH_PARENT));
    }

    //- - - initData - - -

    public void setData(String text) {
        mdSumText.setText(text);
    }

    /**
     * The color goes to the label only, and the background covers the whole cell.
     */
    public void setData(int color, int background) {
        mdSumText.setTextColor(color);
        this.setBackgroundColor(background);
    }
}
