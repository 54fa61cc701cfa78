/*
 * Fills SumView's label field with the required mdSumText child as an MTextView. unbind clears the
 * field once and throws if it is called again.
 */
package com.pellazo.kaikai.ui.funtion.earn;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.ui.tool.other.MTextView;

public final class SumView_ViewBinding implements Unbinder {
    private SumView bindTarget;

    @UiThread
    public SumView_ViewBinding(SumView target, View source) {
        bindTarget = target;

        // Throws if the id is missing from source or the view is not an MTextView.
        target.mdSumText = Utils.findRequiredViewAsType(source, R.id.mdSumText, "field 'mdSumText'", MTextView.class);
    }

    @Override
    public void unbind() {
        SumView target = bindTarget;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        bindTarget = null;

        target.mdSumText = null;
    }
}
