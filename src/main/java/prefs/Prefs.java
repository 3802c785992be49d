/*
 * Reads and writes string and boolean values in the private app_prefs file through the stored
 * application context.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import ui.base.AppContextHolder;

/**
 * The app's settings file: push token, access tokens, keep-logged-in, code list, language.
 */
public final class Prefs {
    private Prefs() {
    }

    /**
     * Looked up on every call, which needs AppContextHolder.onCreate to have run first.
     */
    public static SharedPreferences getPreferences() {
        return AppContextHolder.getContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background.
        getPreferences().edit().putString(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }
}
