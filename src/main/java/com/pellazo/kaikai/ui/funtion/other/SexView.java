/*
 * Draws a sex and age tag: the md_sex layout is inflated into this horizontal row, its icon and
 * age text are bound, and setData picks the woman or man background and icon and writes the age
 * string.
 */
package com.pellazo.kaikai.ui.funtion.other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellazo.kaikai.R;
import com.zhy.android.percent.support.PercentLinearLayout;

/**
 * 性别及年龄标签视图
 */
public final class SexView extends PercentLinearLayout {

    @BindView(R.id.mdSexPic)
    public ImageView mdSexPic;

    @BindView(R.id.mdSexAge)
    public TextView mdSexAge;

    public SexView(Context context) {
        this(context, null);
    }

    public SexView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Width wraps the icon and age text; height fills the parent.
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.md_sex, this));
        setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * 设置并显示性别及年龄数据
     * sex 为 true 表示女，false 表示男
     */
    public void setData(boolean sex, String age, boolean isShapeBackGround) {
        if (sex) {
            // isShapeBackGround chooses the shaped drawable over the flat color; for example
            // setData(true, "22", false) gives the flat woman color, the woman icon and the text
            // 22.
            setBackgroundResource(isShapeBackGround ? R.drawable.shape_sex_woman : R.color.woman);
            mdSexPic.setImageResource(R.drawable.md_sex_woman);
        } else {
            setBackgroundResource(isShapeBackGround ? R.drawable.shape_sex_man : R.color.man);
            mdSexPic.setImageResource(R.drawable.md_sex_man);
        }
        mdSexAge.setText(age);
    }

}
