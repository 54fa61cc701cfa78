package org.greenrobot.eventbus.util;

import android.content.res.Resources;
import android.util.Log;

import org.greenrobot.eventbus.EventBus;

public class a {
    Resources a;
    int b;
    int c_3;
    ExceptionToResourceMapping d;
    EventBus e;
    boolean f;
    String g;
    int h;
    Class<?> i;

    /**
     * Returns d's resource ID for the throwable, or c_3 when d maps nothing for it.
     */
    public int a(Throwable throwable) {
        Integer resId = d.mapThrowable(throwable);
        if (resId != null) {
            return resId;
        } else {
            // No mapping for this throwable: fall back to the default message resource
            Log.d(EventBus.TAG, "No specific message ressource ID found for " + throwable);
            return c_3;
        }
    }

    EventBus a() {
        // Prefers e when set; otherwise falls back to EventBus.getDefault().
        return e != null ? e : EventBus.getDefault();
    }
}
