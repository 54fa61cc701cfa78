/*
 * Keeps at most one loading dialog for the whole app in a static field: show first dismisses and
 * drops any current dialog and then creates a new one, while dismiss clears the field.
 */
package com.pellazo.kaikai.util;

import android.content.Context;

import com.pellazo.kaikai.ui.funtion.dialog.RunningDialog;

/**
 * 全局的加载中对话框，同一时间只有一个
 */
public final class LoadingDialog {

    public static RunningDialog dialog;

    public static void show(Context context) {
        dismiss();
        dialog = new RunningDialog(context);
    }

    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
