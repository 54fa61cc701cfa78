/*
 * Fills an ActionView's image and label fields from views with matching ids in its layout, and
 * nulls them on unbind. The lookups fail if a view is absent or of another type. A second unbind
 * throws because the target has been cleared.
 */
package com.pellazo.kaikai.ui.funtion.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.ui.tool.other.MTextView;

public final class ActionDialog$ActionView_ViewBinding implements Unbinder {
    private ActionDialog.ActionView target;

    @UiThread
    public ActionDialog$ActionView_ViewBinding(ActionDialog.ActionView target, View source) {
        this.target = target;

        target.mdActionPic = Utils.findRequiredViewAsType(source, R.id.mdActionPic, "field 'mdActionPic'", ImageView.class);
        target.mdActionName = Utils.findRequiredViewAsType(source, R.id.mdActionName, "field 'mdActionName'", MTextView.class);
    }

    @Override
    public void unbind() {
        ActionDialog.ActionView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mdActionPic = null;
        target.mdActionName = null;
    }
}
