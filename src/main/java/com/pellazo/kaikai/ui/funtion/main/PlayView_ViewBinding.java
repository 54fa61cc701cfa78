/*
 * Binds a PlayView to its inflated layout. Six child views are found by id and cast to their
 * declared classes, and the back and delete colours plus the base radius and elevation are copied
 * into the target. PlayView's constructor uses all four values right after binding. unbind nulls
 * the views and leaves the numeric fields untouched.
 */
package com.pellazo.kaikai.ui.funtion.main;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.net.base.NetImageView;
import com.pellazo.kaikai.ui.funtion.other.VaryTextView;

public final class PlayView_ViewBinding implements Unbinder {
    private PlayView target;

    @UiThread
    public PlayView_ViewBinding(PlayView target, View source) {
        this.target = target;

        // An absent id or a wrong view class throws at once, with the quoted field name in the
        // message.
        target.mdPlayHead = Utils.findRequiredViewAsType(source, R.id.mdPlayHead, "field 'mdPlayHead'", NetImageView.class);
        target.mdPlayName = Utils.findRequiredViewAsType(source, R.id.mdPlayName, "field 'mdPlayName'", TextView.class);
        target.mdPlayAction = Utils.findRequiredViewAsType(source, R.id.mdPlayAction, "field 'mdPlayAction'", ImageView.class);
        target.mdPlayContent = Utils.findRequiredViewAsType(source, R.id.mdPlayContent, "field 'mdPlayContent'", TextView.class);
        target.mdPlayBack = Utils.findRequiredViewAsType(source, R.id.mdPlayBack, "field 'mdPlayBack'", VaryTextView.class);
        target.mdPlayDelete = Utils.findRequiredViewAsType(source, R.id.mdPlayDelete, "field 'mdPlayDelete'", VaryTextView.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        // Colours are resolved together with the context theme, while the dimensions need only the
        // resources.
        Resources.Theme theme = context.getTheme();
        target.backColor = Utils.getColor(res, theme, R.color.fm_back);
        target.deleteColor = Utils.getColor(res, theme, R.color.fm_delete);
        target.radius = res.getDimensionPixelSize(R.dimen.base_radius);
        target.elevation = res.getDimensionPixelSize(R.dimen.base_elevation);
    }

    @Override
    public void unbind() {
        PlayView target = this.target;
        // Guards against a second unbind, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mdPlayHead = null;
        target.mdPlayName = null;
        target.mdPlayAction = null;
        target.mdPlayContent = null;
        target.mdPlayBack = null;
        target.mdPlayDelete = null;
    }
}
