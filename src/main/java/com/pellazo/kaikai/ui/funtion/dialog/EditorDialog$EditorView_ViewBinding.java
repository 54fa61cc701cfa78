/*
 * Binds EditorView's title, confirm and cancel text views and its three input fields (dlEditorNum,
 * dlEditorHeight, dlEditorOther) to the views with matching ids, and nulls all six on unbind. Each
 * lookup fails if the view is missing or has another type.
 */
package com.pellazo.kaikai.ui.funtion.dialog;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.ui.tool.other.MEditText;
import com.pellazo.kaikai.ui.tool.other.MTextView;

public final class EditorDialog$EditorView_ViewBinding implements Unbinder {
    private EditorDialog.EditorView target;

    @UiThread
    public EditorDialog$EditorView_ViewBinding(EditorDialog.EditorView target, View source) {
        this.target = target;

        // Runs after EditorView inflates dl_editor, so all six ids must exist in that layout.
        target.dlEditorTitle = Utils.findRequiredViewAsType(source, R.id.dlEditorTitle, "field 'dlEditorTitle'", MTextView.class);
        target.dlEditorYes = Utils.findRequiredViewAsType(source, R.id.dlEditorYes, "field 'dlEditorYes'", MTextView.class);
        target.dlEditorNo = Utils.findRequiredViewAsType(source, R.id.dlEditorNo, "field 'dlEditorNo'", MTextView.class);
        target.dlEditorNum = Utils.findRequiredViewAsType(source, R.id.dlEditorNum, "field 'dlEditorNum'", MEditText.class);
        target.dlEditorHeight = Utils.findRequiredViewAsType(source, R.id.dlEditorHeight, "field 'dlEditorHeight'", MEditText.class);
        target.dlEditorOther = Utils.findRequiredViewAsType(source, R.id.dlEditorOther, "field 'dlEditorOther'", MEditText.class);
    }

    @Override
    public void unbind() {
        EditorDialog.EditorView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // After this the binding is spent: calling unbind again throws.
        this.target = null;

        target.dlEditorTitle = null;
        target.dlEditorYes = null;
        target.dlEditorNo = null;
        target.dlEditorNum = null;
        target.dlEditorHeight = null;
        target.dlEditorOther = null;
    }
}
