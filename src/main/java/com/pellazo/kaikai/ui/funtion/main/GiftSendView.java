/*
 * A card for one sent gift in a RecyclerView, showing the gift picture, a name and a time, with a
 * single delete button. The constructor inflates md_giftsend, binds views and resources, sets the
 * card's radius and elevation from the bound sizes, and styles the delete button. setListener
 * wires that button, and setData fills the card from a Cell.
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

public final class GiftSendView extends CardView{

    @BindView(R.id.mdGiftSendPic) public ImageView mdGiftSendPic;
    @BindView(R.id.mdGiftSendName) public TextView  mdGiftSendName;
    @BindView(R.id.mdGiftSendTime) public TextView  mdGiftSendTime;
    @BindView(R.id.mdGiftSendDelete) public VaryTextView mdGiftSendDelete;
    //----------Deal With Not Change Things----------
    @BindColor(R.color.fm_delete) public int deleteColor;
    @BindDimen(R.dimen.base_radius) public int radius;
    @BindDimen(R.dimen.base_elevation) public int elevation;
    /**
     * Cached once so that each setData call can resolve the gift drawable by name.
     */
    public String packageName;
    public Resources resources;

    public GiftSendView(Context context) {
        this(context, null);
    }

    public GiftSendView(Context context, AttributeSet attrs){
        super(context, attrs);
        // These replace any params from attrs.
        setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.md_giftsend,this));
        // The bound sizes are usable only because the bind call above has already filled them.
        setCardElevation(elevation);
        setRadius(radius);
        //----------Set Data Once----------
        mdGiftSendDelete.setCorTextColor(deleteColor);
        mdGiftSendDelete.setCorTextMode(true,true);
        mdGiftSendDelete.updateDrawable();
        //----------Use Often----------
        packageName = context.getPackageName();
        resources = context.getResources();
    }

    //----------Set Click Listener
    public void setListener(View.OnClickListener listener){
        mdGiftSendDelete.setOnClickListener(listener);
    }

    //----------Set Data----------
    public void setData(Cell data){
        // For example, a gift value of 7 resolves the drawable named "gift7"; a name with no
        // matching drawable yields id 0.
        mdGiftSendPic.setImageResource( resources.getIdentifier(
                "gift" + data.gift, "drawable", packageName));
        mdGiftSendName.setText(data.name);
        // The time text comes from the app-wide formatter, as on the received-gift card.
        mdGiftSendTime.setText(APP.getInstance().formatTime(data.time));
    }
}
