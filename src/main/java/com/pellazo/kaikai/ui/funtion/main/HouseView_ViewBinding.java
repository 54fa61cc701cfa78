/*
 * Connects a HouseView to its inflated layout. The constructor finds four child views by id and
 * stores them in the target's fields, then copies two pixel dimensions and one string from the
 * resources. unbind drops the four view references and leaves the other values as they are. unbind
 * may run only once.
 */
package com.pellazo.kaikai.ui.funtion.main;

import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.net.base.NetImageView;
import com.pellazo.kaikai.ui.funtion.other.SexView;

public final class HouseView_ViewBinding implements Unbinder {
    private HouseView target;

    @UiThread
    public HouseView_ViewBinding(HouseView target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not of the named
        // class; the quoted string names the field in that error.
        target.mdHouseHead = Utils.findRequiredViewAsType(source, R.id.mdHouseHead, "field 'mdHouseHead'", NetImageView.class);
        target.mdHouseTime = Utils.findRequiredViewAsType(source, R.id.mdHouseTime, "field 'mdHouseTime'", TextView.class);
        target.mdHouseSex = Utils.findRequiredViewAsType(source, R.id.mdHouseSex, "field 'mdHouseSex'", SexView.class);
        target.mdHousePlace = Utils.findRequiredViewAsType(source, R.id.mdHousePlace, "field 'mdHousePlace'", TextView.class);

        Resources res = source.getResources();
        target.radius = res.getDimensionPixelSize(R.dimen.base_radius);
        target.elevation = res.getDimensionPixelSize(R.dimen.base_elevation);
        target.text = res.getString(R.string.ac_house_time);
    }

    @Override
    public void unbind() {
        HouseView target = this.target;
        // The first call nulls target, so a second unbind fails here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mdHouseHead = null;
        target.mdHouseTime = null;
        target.mdHouseSex = null;
        target.mdHousePlace = null;
    }
}
