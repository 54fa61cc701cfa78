/*
 * Reads this app's own package data through PackageManager. Both methods return null when the
 * lookup fails instead of throwing, and since they are instance methods, callers need a
 * PackageUtils object.
 */
package com.pellazo.kaikai.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class PackageUtils {

    public String getVersionName(Context context) {
        String versionName = null;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public String getMetaDataString(Context context, String key) {
        String value = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            ApplicationInfo appInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            // A missing meta-data block leaves metaData null; the broad catch handles the
            // resulting exception and the method returns null.
            value = appInfo.metaData.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

}
