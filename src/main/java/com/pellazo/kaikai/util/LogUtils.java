/*
 * Writes a JSON string to the debug log under the tag "json"; a null string is logged as the text
 * "null".
 */
package com.pellazo.kaikai.util;

import android.util.Log;

public final class LogUtils {

    //调试时查看服务器返回的JSON
    public static void logJson(String json) {
        Log.d("json", String.valueOf(json));
    }
}
