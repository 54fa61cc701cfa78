/*
 * Fills a NearView's three view fields from its inflated layout. Each view is found by id with a
 * class check that throws if the view is absent or of another class. The base radius and elevation
 * are copied in as pixels. unbind nulls the views once, and a second call throws.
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

public final class NearView_ViewBinding implements Unbinder {
    private NearView target;

    @UiThread
    public NearView_ViewBinding(NearView target, View source) {
        this.target = target;

        target.mdNearHead = Utils.findRequiredViewAsType(source, R.id.mdNearHead, "field 'mdNearHead'", NetImageView.class);
        target.mdNearSex = Utils.findRequiredViewAsType(source, R.id.mdNearSex, "field 'mdNearSex'", SexView.class);
        target.mdNearPlace = Utils.findRequiredViewAsType(source, R.id.mdNearPlace, "field 'mdNearPlace'", TextView.class);

        // getDimensionPixelSize converts each dimension to whole pixels, and NearView passes these
        // to the card as they are.
        Resources res = source.getResources();
        target.radius = res.getDimensionPixelSize(R.dimen.base_radius);
        target.elevation = res.getDimensionPixelSize(R.dimen.base_elevation);
    }

    @Override
    public void unbind() {
        NearView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mdNearHead = null;
        target.mdNearSex = null;
        target.mdNearPlace = null;
    }
}
