/*
 * Stores and reads values in one private preferences file, named by NAME and opened through
 * AppContext.appContext on every call. Integers and booleans keep their type, and any other value
 * is stored as its toString text.
 */
package com.tormevex.android.gugu.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.tormevex.android.gugu.context.AppContext;

/**
 * 应用的键值存储. 支持String、int和boolean.
 */
public class SharedPreferencesUtils {
    private static final String NAME = "gugu_preferences";

    private static SharedPreferences preferences() {
        return AppContext.appContext.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void savePreference(String key, Object value) {
        SharedPreferences.Editor editor = preferences().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // A Long 5L is stored as "5", so reading it back with a Long default fails at the
            // caller's cast. A null value removes the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates the in-memory values at once and writes them to disk in the background.
        editor.apply();
    }

    /** 没有保存过(或值为null)时返回defaultValue; 类型需与保存时一致. */
    @SuppressWarnings("unchecked")
    public static <T> T getPreference(String key, T defaultValue) {
        Object value = preferences().getAll().get(key);
        // The cast is unchecked, so a type mismatch shows up as a ClassCastException where the
        // result is used.
        return value == null ? defaultValue : (T) value;
    }
}
