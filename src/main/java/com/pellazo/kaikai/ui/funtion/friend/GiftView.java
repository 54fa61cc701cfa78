/*
 * A card showing one gift image. setData turns a numeric id into the drawable named gift plus that
 * id, looked up by name in the app's own package. Card elevation and corner radius come from the
 * base dimensions, which ButterKnife binding fills before the constructor applies them.
 */
package com.pellazo.kaikai.ui.funtion.friend;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellazo.kaikai.R;

public final class GiftView extends CardView {

    //- - - BindView& - - -

    @BindView(R.id.mdGiftPic)
    public ImageView mdGiftPic;

    //- - - BindResource& - - -

    @BindDimen(R.dimen.base_elevation)
    public int elevation;
    @BindDimen(R.dimen.base_radius)
    public int radius;

    //- - - data - - -

    public Resources resources;
    /**
     * Stored with resources so that setData can look up drawables by name on every call.
     */
    public String packageName;

    //- - - init - - -

    public GiftView(Context context) {
        // Calls the two-argument constructor with no attributes, which is how GiftAdapter creates
        // its cards.
        this(context, null);
    }

    public GiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        resources = context.getResources();
        packageName = context.getPackageName();
        //init layout
        this.setLayoutParams(new ViewGroup.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // bind has to run before the next two lines; until then elevation and radius are still 0.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.md_gift, this));

        this.setCardElevation(elevation);
        this.setRadius(radius);
    }

    //- - - data - - -

    public void setData(int id) {
        // For id 3 the lookup name is gift3. getIdentifier returns 0 when no drawable has that
        // name.
        mdGiftPic.setImageResource(resources.getIdentifier("gift" + id, "drawable", packageName));
    }
}
