package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import ui.base.AppContextHolder;

/**
 * The login file: the remembered user id, and the current session with the time it was stored.
 */
public final class LoginPrefs {
    private LoginPrefs() {
    }

    public static SharedPreferences prefs() {
        // Fetched on each call; the platform caches the instance per file name.
        return AppContextHolder.getContext().getSharedPreferences("login_prefs", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply writes in the background; the next getString already sees the value.
        prefs().edit().putString(key, value).apply();
    }
}
