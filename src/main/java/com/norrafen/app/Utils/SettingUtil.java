package com.norrafen.app.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings (KEY_API, KEY_TOKEN, KEY_PHON). An unset key reads as "".
 */
public class SettingUtil {
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return preferences.getString(key, "");
    }

    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
