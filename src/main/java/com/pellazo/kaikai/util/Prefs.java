/*
 * Wraps the app's private SharedPreferences file "kaikai", fetched through the APP instance on
 * each call. The getters take defaults: null for strings, false for booleans, and the caller's
 * value for ints. The setters write through apply, so the write reaches disk in the background.
 * putString with null removes the key, so a later read returns the default. savePhone stores the
 * phone number with the raw uid as the key.
 */
package com.pellazo.kaikai.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.pellazo.kaikai.APP;

/**
 * 本地存储，保存在应用的SharedPreferences里
 */
public final class Prefs {

    public static SharedPreferences getPreferences() {
        return APP.getInstance().getSharedPreferences("kaikai", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return getString(key, null);
    }

    public static String getString(String key, String def) {
        return getPreferences().getString(key, def);
    }

    public static int getInt(String key, int def) {
        return getPreferences().getInt(key, def);
    }

    public static boolean getBoolean(String key) {
        return getPreferences().getBoolean(key, false);
    }

    //null删除该键
    public static void putString(String key, String value) {
        if (value == null) {
            getPreferences().edit().remove(key).apply();
        } else {
            getPreferences().edit().putString(key, value).apply();
        }
    }

    public static void putInt(String key, int value) {
        // apply updates the in-memory values at once, so an immediate read already sees the new
        // value.
        getPreferences().edit().putInt(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    //手机号保存在以uid为键的位置，Person.onRecord从这里读取
    public static void savePhone(String uid, String phone) {
        putString(uid, phone);
    }
}
