/*
 * Shows a short or long toast for a message, always building it on the given Context's application
 * context rather than on the Context itself.
 */
package com.pellazo.kaikai.util;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {

    public static void showShortToast(String msg, Context context) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT)
                .show();
    }

    public static void showLongToast(String msg, Context context) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_LONG)
                .show();
    }
}
