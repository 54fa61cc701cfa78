/*
 * A card for one received gift in a RecyclerView, showing the gift picture, a name and a time,
 * with delete and back buttons. The constructor inflates md_giftrece, binds views, colors and
 * sizes, applies radius and elevation to the card, and styles both buttons. setListener attaches
 * one click listener to both buttons, and setData fills the card from a Cell.
 */
package com.pellazo.kaikai.ui.funtion.main;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellazo.kaikai.APP;
import com.pellazo.kaikai.R;
import com.pellazo.kaikai.md.data.Cell;
import com.pellazo.kaikai.ui.funtion.other.VaryTextView;

public final class GiftReceView extends CardView{

    @BindView(R.id.mdGiftRecePic) public ImageView mdGiftRecePic;
    @BindView(R.id.mdGiftReceName) public TextView  mdGiftReceName;
    @BindView(R.id.mdGiftReceTime) public TextView  mdGiftReceTime;
    @BindView(R.id.mdGiftReceDelete) public VaryTextView mdGiftReceDelete;
    @BindView(R.id.mdGiftReceBack) public VaryTextView mdGiftReceBack;
    //---------------------------
    @BindColor(R.color.fm_delete) public int deleteColor;
    @BindColor(R.color.fm_back) public int backColor;
    @BindDimen(R.dimen.base_radius) public int radius;
    @BindDimen(R.dimen.base_elevation) public int elevation;
    //---------------------------
    public String packageName;
    public Resources resources;

    public GiftReceView(Context context) {
        this(context, null);
    }

    public GiftReceView(Context context, AttributeSet attrs){
        super(context, attrs);
        // These replace any params from attrs.
        setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT));
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.md_giftrece,this));
        // elevation and radius are read only after binding; before the bind call they are still 0.
        setCardElevation(elevation);
        setRadius(radius);
        //---------------------------
        mdGiftReceDelete.setCorTextColor(deleteColor);
        mdGiftReceDelete.setCorTextMode(true,true);
        mdGiftReceDelete.updateDrawable();
        mdGiftReceBack.setCorTextColor(backColor);
        mdGiftReceBack.setCorTextMode(true,true);
        mdGiftReceBack.updateDrawable();
        //---------------------------
        packageName = context.getPackageName();
        resources = context.getResources();
    }

    public void setListener(View.OnClickListener listener){
        // Both buttons share one listener, so the listener must tell them apart by the clicked
        // view, for example by its id.
        mdGiftReceDelete.setOnClickListener(listener);
        mdGiftReceBack.setOnClickListener(listener);
    }

    public void setData(Cell data){
        // The picture is found by resource name: a gift value of 3 gives "gift3" among this
        // package's drawables, and getIdentifier returns 0 when no drawable has that name.
        mdGiftRecePic.setImageResource( resources.getIdentifier(
                "gift" + data.gift, "drawable", packageName));
        mdGiftReceName.setText(data.name);
        mdGiftReceTime.setText(APP.getInstance().formatTime(data.time));
    }
}
