/*
 * Wires a CellAC to its layout. The title bar view goes into the activity's field, and debouncing
 * click listeners make the back view call mdTitleBack and the title text view call mdTitleText.
 * unbind clears the field and both listeners, and it throws if run a second time.
 */
package com.pellazo.kaikai.ac;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.ui.funtion.main.TitleView;

public final class CellAC_ViewBinding implements Unbinder {
    private CellAC target;

    /**
     * Held only so unbind can remove the listeners; the activity has no fields for these two
     * views.
     */
    private View backView;
    private View textView;

    @UiThread
    public CellAC_ViewBinding(final CellAC target, View source) {
        this.target = target;

        target.acCellTitle = Utils.findRequiredViewAsType(source, R.id.acCellTitle, "field 'acCellTitle'", TitleView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.mdTitleBack, "method 'mdTitleBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mdTitleBack();
            }
        });

        view = Utils.findRequiredView(source, R.id.mdTitleText, "method 'mdTitleText'");
        textView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mdTitleText();
            }
        });
    }

    @Override
    public void unbind() {
        CellAC target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the cleanup turns a repeated unbind into the exception above
        // rather than a null dereference.
        this.target = null;

        target.acCellTitle = null;

        backView.setOnClickListener(null);
        backView = null;
        textView.setOnClickListener(null);
        textView = null;
    }
}
