/*
 * A centered, untitled, non-cancelable dialog with a transparent background and no dimming,
 * showing the dl_running layout. It is shown as soon as it is constructed. The show and dismiss
 * overrides swallow exceptions and fall back to hide().
 */
package com.pellazo.kaikai.ui.funtion.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.pellazo.kaikai.R;

public final class RunningDialog extends AlertDialog {
    public RunningDialog(Context context) {
        super(context);
        Window win = getWindow();
        // Requested before show(), since window features must be set before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        win.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.dimAmount = 0f;
        win.setAttributes(lp);
        win.setGravity(Gravity.CENTER);
        // Back presses and outside touches cannot close it, so only dismiss() removes it.
        setCancelable(false);
        show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content is set here, which runs when show() first creates the dialog.
        setContentView(R.layout.dl_running);
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            // If showing fails, hiding is tried so the window is not left half-displayed; its own
            // failure is ignored.
            try {
                super.hide();
            } catch (Exception ee) {
            }
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            // The same fallback as show(): on failure the dialog is hidden instead, and errors are
            // ignored.
            try {
                super.hide();
            } catch (Exception ee) {
            }
        }
    }
}
