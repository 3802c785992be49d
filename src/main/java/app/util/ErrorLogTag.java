/*
 * Defines a log tag built by SimpleNames.appendTo from this class and a builder that starts with
 * "Acme_".
 */
package app.util;

import androidx.navigation.SimpleNames;
import android.support.v4.media.StringBuilders;

import org.jetbrains.annotations.NotNull;

public final class ErrorLogTag {
    @NotNull
    public static final String TAG = SimpleNames.appendTo(ErrorLogTag.class, StringBuilders.create("Acme_"));
}
