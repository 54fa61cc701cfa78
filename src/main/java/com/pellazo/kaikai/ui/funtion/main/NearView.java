/*
 * Shows a nearby person as a card row. The constructor inflates the layout, binds three views plus
 * radius and elevation, and applies those two to the card. setData then fills sex, age, distance
 * and avatar from a Cell.
 */
package com.pellazo.kaikai.ui.funtion.main;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.md.data.Cell;
import com.pellazo.kaikai.net.base.NetImageView;
import com.pellazo.kaikai.ui.funtion.other.SexView;
import com.pellazo.kaikai.util.StringUtils;

public final class NearView extends CardView {
    @BindView(R.id.mdNearHead)
    public NetImageView mdNearHead;
    @BindView(R.id.mdNearSex)
    public SexView mdNearSex;
    @BindView(R.id.mdNearPlace)
    public TextView mdNearPlace;

    @BindDimen(R.dimen.base_radius)
    public int radius;
    @BindDimen(R.dimen.base_elevation)
    public int elevation;

    public NearView(Context context) {
        this(context, null);
    }

    public NearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // RecyclerView.LayoutParams that fill the width and wrap the height let the card size
        // itself as a list item.
        super.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.md_near, this));

        setCardElevation(elevation);
        setRadius(radius);
    }

    public void setData(Cell data) {
        // Read once and used for both the sex view and the sex-based error avatar.
        boolean isWoman = data.isWoman();
        mdNearSex.setData(isWoman, data.age, false);
        mdNearPlace.setText(StringUtils.uidToDistance(data.uid));
        mdNearHead.setErrorImageResId(isWoman ? R.drawable.woman : R.drawable.man);
        // A null image list gives a null URL, otherwise index 0 is read, so a non-null list must
        // not be empty.
        mdNearHead.setImageUrl(data.imgs == null ? null : data.imgs.get(0), 1);
    }
}
