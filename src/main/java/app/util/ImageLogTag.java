package app.util;

import androidx.navigation.a_2;
import android.support.v4.media.StringBuilders;

import org.jetbrains.annotations.NotNull;

public final class ImageLogTag {
    /**
     * Log tag is built once when the class loads.
     */
    @NotNull
    public static final String TAG = a_2.a(ImageLogTag.class, StringBuilders.create("Acme_"));
}
