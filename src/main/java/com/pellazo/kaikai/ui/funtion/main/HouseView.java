/*
 * A RecyclerView card for one house entry. The constructor inflates md_house, binds views and
 * resources, and sets the card's radius and elevation. setData then shows a Cell's time, its sex
 * and age, a distance derived from its uid, and its first image.
 */
package com.pellazo.kaikai.ui.funtion.main;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.util.StringUtils;
import com.pellazo.kaikai.md.data.Cell;
import com.pellazo.kaikai.net.base.NetImageView;
import com.pellazo.kaikai.ui.funtion.other.SexView;

public final class HouseView extends CardView{

    @BindView(R.id.mdHouseHead) public NetImageView mdHouseHead;
    @BindView(R.id.mdHouseSex) public SexView mdHouseSex;
    @BindView(R.id.mdHouseTime) public TextView mdHouseTime;
    @BindView(R.id.mdHousePlace) public TextView mdHousePlace;
    @BindDimen(R.dimen.base_radius) public int radius;
    @BindDimen(R.dimen.base_elevation) public int elevation;
    @BindString(R.string.ac_house_time) public String text;

    public HouseView(Context context) {
        this(context, null);
    }

    public HouseView(Context context, AttributeSet attrs){
        super(context, attrs);
        // Full width and content height inside the RecyclerView, set before the layout is
        // inflated.
        setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this,LayoutInflater.from(context).inflate(R.layout.md_house,this));
        setCardElevation(elevation);
        setRadius(radius);
    }

    public void setData(Cell data){
        // Read once and used twice: for the sex badge and for the error placeholder.
        boolean sex = data.isWoman();
        // The ac_house_time string is appended to the value of data.time.
        mdHouseTime.setText(data.time + text);
        // isWoman() also selects the placeholder below: true gives the woman drawable.
        mdHouseSex.setData(sex, data.age, false);
        mdHousePlace.setText(StringUtils.uidToDistance(data.uid));
        mdHouseHead.setErrorImageResId(sex ? R.drawable.woman : R.drawable.man);
        // A null image list passes a null URL to the image view; otherwise the first entry is
        // loaded.
        mdHouseHead.setImageUrl(data.imgs == null ? null : data.imgs.get(0), 1);
    }
}
