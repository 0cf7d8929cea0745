/*
 * Stores and reads single values in private SharedPreferences, choosing the typed accessor from
 * the Java class of the value or default. Integer, Boolean, Long and Float map to their own
 * accessors. Anything else, including Double, is stored and read as text via toString.
 */
package com.selroNex.sdk.analytics;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写，类型由默认值/写入值决定（String、Integer、Boolean、Long、Float）
 */
public class PrefsUtil {
    /** 默认的 SharedPreferences 文件名 */
    private static final String FILE_NAME = "sdk_prefs";

    public static Object get(Context context, String key, Object defValue) {
        return get(context, FILE_NAME, key, defValue);
    }

    public static Object get(Context context, String fileName, String key, Object defValue) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // Reading a key that was stored as another type throws ClassCastException. For example,
        // put(ctx, "k", 1.5) stores the Double as the string "1.5", so get(ctx, "k", 0f) then
        // fails.
        if (defValue instanceof Integer) {
            return sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Long) {
            return sp.getLong(key, (Long) defValue);
        } else if (defValue instanceof Float) {
            return sp.getFloat(key, (Float) defValue);
        }
        return sp.getString(key, defValue == null ? null : defValue.toString());
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // A null value removes the key, since putString with null acts like remove.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates memory at once and writes to disk in the background.
        editor.apply();
    }
}
