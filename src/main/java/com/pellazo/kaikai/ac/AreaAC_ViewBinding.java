/*
 * Connects AreaAC to its inflated layout. The constructor looks up the three required views and
 * stores them in the activity's fields, then attaches a debounced click listener on
 * R.id.mdTitleBack that calls mdTitleBack. unbind reverses both steps, and it throws on a second
 * call because bindingTarget is nulled at its end.
 */
package com.pellazo.kaikai.ac;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.ui.funtion.main.TitleView;

public final class AreaAC_ViewBinding implements Unbinder {

    private AreaAC bindingTarget;

    /**
     * Kept only so unbind can detach the click listener.
     */
    private View titleBackView;

    @UiThread
    public AreaAC_ViewBinding(final AreaAC target, View source) {
        bindingTarget = target;
        target.acAreaTitle = Utils.findRequiredViewAsType(source, R.id.acAreaTitle, "field 'acAreaTitle'", TitleView.class);
        target.acAreaListView = Utils.findRequiredViewAsType(source, R.id.acAreaListView,
                "field 'acAreaListView'", ListView.class);
        target.acAreaHint = Utils.findRequiredViewAsType(source, R.id.acAreaHint, "field 'acAreaHint'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.mdTitleBack, "method 'mdTitleBack'");
        titleBackView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap does not step back
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.mdTitleBack();
            }
        });
    }

    @Override
    public void unbind() {
        AreaAC target = bindingTarget;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.acAreaTitle = null;
        target.acAreaListView = null;
        target.acAreaHint = null;

        titleBackView.setOnClickListener(null);
        titleBackView = null;

        bindingTarget = null;
    }
}
