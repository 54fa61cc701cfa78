/*
 * Sets ActionContentView's grid field from the view with id dlActionGrid and clears it on unbind;
 * a missing view or one that is not a GridView fails the lookup.
 */
package com.pellazo.kaikai.ui.funtion.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellazo.kaikai.R;

public final class ActionDialog$ActionContentView_ViewBinding implements Unbinder {
    private ActionDialog.ActionContentView target;

    @UiThread
    public ActionDialog$ActionContentView_ViewBinding(ActionDialog.ActionContentView target, View source) {
        this.target = target;

        target.dlActionGrid = Utils.findRequiredViewAsType(source, R.id.dlActionGrid, "field 'dlActionGrid'", GridView.class);
    }

    @Override
    public void unbind() {
        ActionDialog.ActionContentView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Once cleared, any further unbind throws the exception above.
        this.target = null;

        target.dlActionGrid = null;
    }
}
