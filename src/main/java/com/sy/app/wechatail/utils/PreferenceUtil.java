/*
 * Wraps the default SharedPreferences. Each getInstance call builds a new wrapper over the same
 * store, so all instances see the same values.
 */
package com.sy.app.wechatail.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** The app's default SharedPreferences: the paid flag and the path of the last saved picture. */
public class PreferenceUtil {

    private static final String IS_PAYED = "isPayed";

    private final SharedPreferences preferences;

    private PreferenceUtil(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static PreferenceUtil getInstance(Context context) {
        return new PreferenceUtil(context);
    }

    public void putString(String key, String value) {
        // apply updates the in-memory values at once and writes them to disk in the background.
        preferences.edit().putString(key, value).apply();
    }

    public boolean isPayed() {
        return preferences.getBoolean(IS_PAYED, false);
    }

    public void setPayed() {
        preferences.edit().putBoolean(IS_PAYED, true).apply();
    }
}
