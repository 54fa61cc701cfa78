/*
 * Binds PayAC's title bar, item row and pay-method list, and routes back-button clicks to
 * mdTitleBack. The constructor must run first. unbind then clears the three fields and the
 * listener, and a second unbind throws.
 */
package com.pellazo.kaikai.ac;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.ui.funtion.main.TitleView;
import com.pellazo.kaikai.ui.funtion.pay.ChooseView;

/**
 * Binds PayAC's title bar, item row and pay-method list, and the back click handler. unbind()
 * detaches them, and only once.
 */
public final class PayAC_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind checks this to reject a second call.
     */
    private PayAC target;

    /**
     * Held only so unbind can remove its click listener.
     */
    private View backView;

    @UiThread
    public PayAC_ViewBinding(final PayAC target, View source) {
        this.target = target;

        // Throws at bind time if the id is missing or the view has a different class.
        target.acPayTitle = Utils.findRequiredViewAsType(source, R.id.acPayTitle, "field 'acPayTitle'", TitleView.class);
        target.acPayChoose = Utils.findRequiredViewAsType(source, R.id.acPayChoose, "field 'acPayChoose'", ChooseView.class);
        target.acPayList = Utils.findRequiredViewAsType(source, R.id.acPayList, "field 'acPayList'", LinearLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.mdTitleBack, "method 'mdTitleBack'");
        backView = view;
        // Debouncing drops quick repeated taps, so finish is not requested twice from one double
        // tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mdTitleBack();
            }
        });
    }

    @Override
    public void unbind() {
        PayAC target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so even a failure further down leaves the binding marked as
        // cleared.
        this.target = null;

        target.acPayTitle = null;
        target.acPayChoose = null;
        target.acPayList = null;

        // Removing the listener releases the inner class that holds the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
