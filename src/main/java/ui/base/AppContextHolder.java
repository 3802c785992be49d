package ui.base;

import android.app.Application;
import android.content.Context;

import org.jetbrains.annotations.NotNull;

/**
 * Base of the application class: keeps the application context for code that has no other
 * context at hand.
 */
public abstract class AppContextHolder extends Application {
    private static Context context;

    @NotNull
    public abstract String getLogTag();

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only here, so before the application's onCreate both getContext and get return null.
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static Context get() {
        return context;
    }
}
