/*
 * Attaches a SignView's picture, text and count views to their fields by id. Each is checked
 * against its class, and a missing or mismatched view throws. unbind clears those three references
 * and throws on a second call.
 */
package com.pellazo.kaikai.ui.funtion.main;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.ui.tool.other.MTextView;

public final class SignView_ViewBinding implements Unbinder {
    private SignView target;

    @UiThread
    public SignView_ViewBinding(SignView target, View source) {
        this.target = target;

        target.mdSignPic = Utils.findRequiredViewAsType(source, R.id.mdSignPic, "field 'mdSignPic'", ImageView.class);
        target.mdSignText = Utils.findRequiredViewAsType(source, R.id.mdSignText, "field 'mdSignText'", MTextView.class);
        target.mdSignCount = Utils.findRequiredViewAsType(source, R.id.mdSignCount, "field 'mdSignCount'", MTextView.class);
    }

    @Override
    public void unbind() {
        SignView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the guard above trips on any repeated call.
        this.target = null;

        target.mdSignPic = null;
        target.mdSignText = null;
        target.mdSignCount = null;
    }
}
