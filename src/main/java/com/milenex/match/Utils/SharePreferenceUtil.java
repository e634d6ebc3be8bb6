/*
 * Opens the named preferences file in private mode on each call and reads or writes one key.
 * Writes use apply, so later reads see them at once while the disk write happens in the
 * background. The callers shown pass the same name as both file and key.
 */
package com.milenex.match.Utils;

import android.content.Context;

public class SharePreferenceUtil {

    public static void setPrefString(Context context, String file, String key, String value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getPrefString(Context context, String file, String key, String defaultValue) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void setPrefBoolean(Context context, String file, String key, boolean value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static boolean getPrefBoolean(Context context, String file, String key, boolean defaultValue) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }
}
