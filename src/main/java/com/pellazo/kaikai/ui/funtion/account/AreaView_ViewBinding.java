/*
 * Links an AreaView's two text fields to the views with the matching ids in its inflated layout,
 * and clears those fields on unbind. findRequiredViewAsType fails if a view is absent or of the
 * wrong type.
 */
package com.pellazo.kaikai.ui.funtion.account;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.ui.tool.other.MTextView;

public final class AreaView_ViewBinding implements Unbinder {
    private AreaView target;

    @UiThread
    public AreaView_ViewBinding(AreaView target, View source) {
        this.target = target;

        target.mdAreaText = Utils.findRequiredViewAsType(source, R.id.mdAreaText, "field 'mdAreaText'", MTextView.class);
        target.mdAreaSum = Utils.findRequiredViewAsType(source, R.id.mdAreaSum, "field 'mdAreaSum'", MTextView.class);
    }

    @Override
    public void unbind() {
        AreaView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target makes a second unbind throw above instead of nulling the fields
        // twice.
        this.target = null;

        target.mdAreaText = null;
        target.mdAreaSum = null;
    }
}
