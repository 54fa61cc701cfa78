/*
 * Fills GiftView's image field with the required mdGiftPic child and reads the base radius and
 * elevation as whole pixel sizes. unbind clears only the image field, once.
 */
package com.pellazo.kaikai.ui.funtion.friend;

import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellazo.kaikai.R;

public final class GiftView_ViewBinding implements Unbinder {
    private GiftView bindTarget;

    @UiThread
    public GiftView_ViewBinding(GiftView target, View source) {
        bindTarget = target;

        target.mdGiftPic = Utils.findRequiredViewAsType(source, R.id.mdGiftPic, "field 'mdGiftPic'", ImageView.class);
        Resources res = source.getResources();
        // getDimensionPixelSize converts the dimension to an integer pixel count.
        target.radius = res.getDimensionPixelSize(R.dimen.base_radius);
        target.elevation = res.getDimensionPixelSize(R.dimen.base_elevation);
    }

    @Override
    public void unbind() {
        GiftView target = bindTarget;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        bindTarget = null;

        // Only the view reference is cleared; the two pixel sizes stay in the target.
        target.mdGiftPic = null;
    }
}
