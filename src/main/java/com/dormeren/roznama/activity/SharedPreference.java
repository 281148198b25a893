package com.dormeren.roznama.activity;

import android.content.Context;

/**
 * The login details and the other values the screens keep between runs, in the app's
 * SharedPreferences.
 */
public class SharedPreference {
    private static final String PREFS_NAME = "login_details";

    /**
     * Returns null for a key that was never set.
     */
    public static String getLoginDetails(String key, Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void setLoginDetails(String key, String value, Context context) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
