/*
 * A square image tile for AbsListView cells, sized from the app's screen width. An enabled tile
 * shows its picture as is, and a disabled one is tinted grey.
 */
package com.pellazo.kaikai.ui.funtion.earn;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.pellazo.kaikai.APP;

public final class TouchView extends ImageView {

    //- - - initView - - -

    public TouchView(Context context, int pic, boolean yes) {
        super(context);
        // Width 1080 gives a 270-pixel side and 21-pixel padding, since 21.6 is truncated to 21;
        // the padding applies on all four sides.
        int tWidth = (int) (APP.getInstance().screenWidth * 0.25F);
        int tPadding = (int) (APP.getInstance().screenWidth * 0.02F);

        //init layout
        this.setLayoutParams(new AbsListView.LayoutParams(tWidth, tWidth));
        this.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.setPadding(tPadding, tPadding, tPadding, tPadding);

        //init data
        setData(pic, yes);
    }

    //- - - initData - - -

    public void setData(int pic, boolean yes) {
        // Each call sets both the image and the tint, so a reused tile never keeps a stale filter.
        this.setImageResource(pic);
        if (yes) {
            this.clearColorFilter();
        } else {
            // Multiplying by grey darkens and desaturates the picture to mark it as not available.
            this.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
        }
    }
}
