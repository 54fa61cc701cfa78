/*
 * Fills a VisitorView's picture field and its radius and elevation, in pixels, from the source
 * view and its resources. Unbind clears only the picture and throws if called twice.
 */
package com.pellazo.kaikai.ui.funtion.main;

import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.net.base.NetImageView;

public final class VisitorView_ViewBinding implements Unbinder {

    private VisitorView target;

    @UiThread
    public VisitorView_ViewBinding(VisitorView target, View source) {
        this.target = target;
        // Throws if mdVisitorPic is missing from the layout or is not a NetImageView.
        target.mdVisitorPic = Utils.findRequiredViewAsType(source, R.id.mdVisitorPic, "field 'mdVisitorPic'", NetImageView.class);

        Resources res = source.getResources();
        target.radius = res.getDimensionPixelSize(R.dimen.base_radius);
        target.elevation = res.getDimensionPixelSize(R.dimen.base_elevation);
    }

    @Override
    public void unbind() {
        VisitorView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mdVisitorPic = null;
    }
}
