/*
 * A text view whose background is a GradientDrawable built from stored settings: the setters only
 * record the color and the fill and corner flags, and nothing changes on screen until
 * updateDrawable applies them to the single drawable kept in gradientDrawable. Stroke width and
 * corner radius come from dimension resources bound in the constructor.
 */
package com.pellazo.kaikai.ui.funtion.other;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.ui.tool.other.MTextView;

/**
 * 具有多变样式的文本
 */
public final class VaryTextView extends MTextView {

    /**
     * 配置
     */
    public int textColor;
    /**
     * When true, updateDrawable fills the background instead of drawing an outline.
     */
    public boolean fill;
    /**
     * When true, corners use radius; when false they are square.
     */
    public boolean corner;

    @BindDimen(R.dimen.vary_text_stroke)
    public int stroke;
    @BindDimen(R.dimen.vary_text_radius)
    public float radius;

    public GradientDrawable gradientDrawable;

    public VaryTextView(Context context) {
        this(context, null);
    }

    public VaryTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Binding loads stroke and radius, which updateDrawable reads.
        ButterKnife.bind(this);

        initDrawable();
    }

    public void initDrawable() {
        gradientDrawable = new GradientDrawable();
    }

    public void setCorTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setCorTextMode(boolean fill, boolean corner) {
        this.fill = fill;
        this.corner = corner;
    }

    /**
     * 按当前配置生成背景并应用
     */
    public void updateDrawable() {
        if (corner) gradientDrawable.setCornerRadius(radius);
        else gradientDrawable.setCornerRadius(0);
        // fill paints the whole background with textColor; otherwise an earlier fill is cleared and
        // only an outline of stroke pixels in textColor is drawn.
        if (fill) gradientDrawable.setColor(textColor);
        else {
            gradientDrawable.setColor(Color.TRANSPARENT);
            gradientDrawable.setStroke(stroke, textColor);
        }
        setBackgroundDrawable(gradientDrawable);
    }

}
