/*
 * Card that shows one visitor picture, with elevation and corner radius taken from dimension
 * resources. setData either clears the picture and shows the launcher icon when uid is null, or
 * loads the visitor's image URL. In the second case the error image is chosen from the current
 * session person's sex.
 */
package com.pellazo.kaikai.ui.funtion.main;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellazo.kaikai.AppSession;
import com.pellazo.kaikai.R;
import com.pellazo.kaikai.md.net.SelfVisitor;
import com.pellazo.kaikai.net.base.NetImageView;

public final class VisitorView extends CardView {

    @BindView(R.id.mdVisitorPic)
    public NetImageView mdVisitorPic;

    @BindDimen(R.dimen.base_elevation)
    public int elevation;
    @BindDimen(R.dimen.base_radius)
    public int radius;

    public VisitorView(Context context) {
        this(context, null);
    }

    public VisitorView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Wraps content width and fills the parent's height.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The layout is inflated into this card, and binding also fills elevation and radius, so
        // the two setters below must run after this call or they would receive 0.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.md_visitor,this));

        setCardElevation(elevation);
        setRadius(radius);
    }

    public void setData(SelfVisitor item) {
        if (item.uid == null) {
            mdVisitorPic.setBackgroundResource(R.drawable.ic_launcher);
            // A recycled card drops its earlier picture and any load still on its way.
            mdVisitorPic.setErrorImageResId(0);
            mdVisitorPic.setImageUrl(null, 1);
        }else {
            // Compares the session person's sex with a fixed string; on a match the error image is
            // man, otherwise woman.
            boolean female = "\u5973".equals(AppSession.getInstance().getPerson().sex);
            mdVisitorPic.setBackgroundResource(R.color.wx_pic_default);
            mdVisitorPic.setErrorImageResId(female ? R.drawable.man : R.drawable.woman);
            mdVisitorPic.setImageUrl(item.visitor, 1);
        }
    }
}
