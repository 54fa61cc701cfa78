package org.greenrobot.eventbus.util;

import android.content.res.Resources;
import android.util.Log;

public class a {
    Resources a;
    int b;
    int c_3;
    c d;
    org.greenrobot.eventbus.c e;
    boolean f;
    String g;
    int h;
    Class<?> i;

    /**
     * Returns d's resource ID for the throwable, or c_3 when d maps nothing for it.
     */
    public int a(Throwable throwable) {
        Integer resId = d.a(throwable);
        if (resId != null) {
            return resId;
        } else {
            // No mapping for this throwable: fall back to the default message resource
            Log.d(org.greenrobot.eventbus.c.a, "No specific message ressource ID found for " + throwable);
            return c_3;
        }
    }

    org.greenrobot.eventbus.c a() {
        // Prefers e when set; otherwise falls back to org.greenrobot.eventbus.c.a().
        return e != null ? e : org.greenrobot.eventbus.c.a();
    }
}
