/*
 * Shows why a permission is needed: phone-state and external-write permissions each get their own
 * message, and any other permission a generic one. The only button, "yes", just dismisses the
 * dialog.
 */
package com.pellazo.kaikai.ui.funtion.dialog;

import android.Manifest;
import android.content.Context;
import android.view.View;

import com.pellazo.kaikai.R;

public final class PermissionDialog extends DialogBuilder implements View.OnClickListener{
    public PermissionDialog(Context context, String permission){
        super(context);
        // A String switch compares with equals, so a null permission throws before the dialog is
        // shown.
        switch (permission){
            case Manifest.permission.READ_PHONE_STATE:
                setMessage(context.getString(R.string.permission_phone));
                break;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                setMessage(context.getString(R.string.permission_write));
                break;
            default:
                setMessage(context.getString(R.string.permission_other));
                break;
        }
        setPositiveButton(context.getString(R.string.dl_yes), this);
        show();
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
