/*
 * Binds a TitleView's five child views and its two title colors from a source view, and clears the
 * view fields again on unbind. Unbind drops the target first, so each binding can be cleared only
 * once.
 */
package com.pellazo.kaikai.ui.funtion.main;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.ui.funtion.other.VaryTextView;
import com.pellazo.kaikai.ui.tool.other.MTextView;

public final class TitleView_ViewBinding implements Unbinder {

    private TitleView target;

    @UiThread
    public TitleView_ViewBinding(TitleView target, View source) {
        this.target = target;
        // findRequiredViewAsType throws, naming the quoted field, if an id is missing or has
        // another class, so the layout must hold all five views.
        target.mdTitleArray = Utils.findRequiredViewAsType(source, R.id.mdTitleArray, "field 'mdTitleArray'", ImageView.class);
        target.mdTitleBack = Utils.findRequiredViewAsType(source, R.id.mdTitleBack, "field 'mdTitleBack'", MTextView.class);
        target.mdTitleText = Utils.findRequiredViewAsType(source, R.id.mdTitleText, "field 'mdTitleText'", MTextView.class);
        target.mdTitleOther = Utils.findRequiredViewAsType(source, R.id.mdTitleOther, "field 'mdTitleOther'", VaryTextView.class);
        target.mdTitleExt = Utils.findRequiredViewAsType(source, R.id.mdTitleExt, "field 'mdTitleExt'", ImageView.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        // Both colors are resolved against the source context's theme.
        target.yesColor = Utils.getColor(res, theme, R.color.md_title_other_yes);
        target.noColor = Utils.getColor(res, theme, R.color.md_title_other_no);
    }

    @Override
    public void unbind() {
        TitleView target = this.target;
        // A second unbind throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view fields are reset; yesColor and noColor keep their values.
        target.mdTitleArray = null;
        target.mdTitleBack = null;
        target.mdTitleText = null;
        target.mdTitleOther = null;
        target.mdTitleExt = null;
    }
}
