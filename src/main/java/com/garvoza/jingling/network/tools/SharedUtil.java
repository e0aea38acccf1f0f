/*
 * Thin static wrappers over one private preferences file; each call reopens the file through sp().
 * Writes use apply(), so they reach memory at once and disk later, without blocking the caller.
 */
package com.garvoza.jingling.network.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.garvoza.jingling.network.common.Eleves;

/**
 * Key/value storage of the app in one SharedPreferences file, opened on the context Eleves holds.
 */
public final class SharedUtil {
    private static final String SP_NAME = "jingling_sp";

    private SharedUtil() {
    }

    /**
     * Eleves.init must run first; before it the context is null and this line throws.
     */
    private static SharedPreferences sp() {
        return Eleves.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void save(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static void save(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static void save(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    /**
     * Reading a key that was stored with a different type makes the getter throw
     * ClassCastException.
     */
    public static String read(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static boolean read(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static int read(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void clear(String key) {
        sp().edit().remove(key).apply();
    }

    /**
     * Removes every key in the file, including TOKEN, UID and the saved device token.
     */
    public static void clearAllKey() {
        sp().edit().clear().apply();
    }
}
