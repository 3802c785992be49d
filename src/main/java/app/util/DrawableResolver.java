/*
 * Resolves colors and drawables against the AppContextHolder context, and builds contexts for a
 * given locale. Each public getter forwards to a numbered variant, which picks the call to make
 * based on API level. applyLanguage runs createLocaleContext but discards the context it returns.
 */
package app.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import ui.base.AppContextHolder;
import com.elnomex.apps.ui.main.MainActivity;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DrawableResolver {
    private DrawableResolver() {
    }

    public static final int getColor2(@ColorRes int colorId) {
        // Below API 23 the plain Resources call is used, and from API 23 on ContextCompat resolves
        // the value against the context.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? AppContextHolder.getContext().getResources().getColor(colorId)
                : ContextCompat.getColor(AppContextHolder.getContext(), colorId);
    }

    public static final int getColor(@ColorRes int colorId) {
        return getColor2(colorId);
    }

    @Nullable
    public static final Drawable getDrawable(@DrawableRes int drawableId) {
        return getDrawable2(drawableId);
    }

    public static final void applyLanguage(@Nullable Context context, @NotNull String newLocale) {
        createLocaleContext(context, newLocale);
    }

    @Nullable
    public static final Drawable getDrawable2(@DrawableRes int drawableId) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? AppContextHolder.getContext().getResources().getDrawable(drawableId)
                : ContextCompat.getDrawable(AppContextHolder.getContext(), drawableId);
    }

    @NotNull
    public static final Context createLocaleContext(@Nullable Context context, @NotNull String newLocale) {
        Locale newLang = new Locale(newLocale);
        // This changes the process-wide default, so every later locale-dependent formatting call
        // is affected, not only this context.
        Locale.setDefault(newLang);
        Resources resources = context.getResources();
        // The configuration is copied so the context keeps its other settings; only the locale
        // differs.
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(newLang);

        // Only MainActivity also has its live Resources updated in place. Other contexts are left
        // unchanged and only receive the returned context.
        if(context instanceof MainActivity){
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
        return context.createConfigurationContext(config);
    }
}
