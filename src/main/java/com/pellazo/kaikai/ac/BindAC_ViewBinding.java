/*
 * Connects a BindAC screen to its inflated layout. The constructor looks up the title, phone input
 * and confirm views and stores them in the activity's fields. It hooks the confirm and back views
 * to the activity's acBindSure and mdTitleBack methods, and it resolves the two state colours
 * against the current theme. unbind reverses this wiring and may run once per binding; a second
 * call throws.
 */
package com.pellazo.kaikai.ac;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.ui.funtion.main.TitleView;
import com.pellazo.kaikai.ui.funtion.other.VaryTextView;
import com.pellazo.kaikai.ui.tool.other.MEditText;

public final class BindAC_ViewBinding implements Unbinder {
    private BindAC target;

    /**
     * Kept only so unbind can detach the click listeners; the activity's own field for the confirm
     * view is cleared separately.
     */
    private View sureView;
    private View backView;

    @UiThread
    public BindAC_ViewBinding(final BindAC target, View source) {
        this.target = target;

        target.acBindTitle = Utils.findRequiredViewAsType(source, R.id.acBindTitle, "field 'acBindTitle'", TitleView.class);
        target.acBindPhone = Utils.findRequiredViewAsType(source, R.id.acBindPhone, "field 'acBindPhone'", MEditText.class);

        View view;
        // One lookup serves both the field and the click handler, so the same view object is cast
        // into the field and given the listener.
        view = Utils.findRequiredView(source, R.id.acBindSure, "field 'acBindSure' and method 'acBindSure'");
        target.acBindSure = Utils.castView(view, R.id.acBindSure, "field 'acBindSure'", VaryTextView.class);
        sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.acBindSure();
            }
        });

        view = Utils.findRequiredView(source, R.id.mdTitleBack, "method 'mdTitleBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mdTitleBack();
            }
        });

        Context context = source.getContext();
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        // Colours are resolved through the source view's context and theme, so themed colour
        // resources match the screen being bound.
        target.yesColor = Utils.getColor(res, theme, R.color.ac_bind_yes);
        target.noColor = Utils.getColor(res, theme, R.color.ac_bind_no);
    }

    @Override
    public void unbind() {
        BindAC target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the cleanup makes any later unbind call hit the exception above
        // instead of touching already-cleared views.
        this.target = null;

        target.acBindTitle = null;
        target.acBindPhone = null;
        target.acBindSure = null;

        sureView.setOnClickListener(null);
        sureView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
