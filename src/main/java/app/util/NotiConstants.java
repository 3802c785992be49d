package app.util;

import androidx.navigation.SimpleNames;
import android.support.v4.media.StringBuilders;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NotiConstants {
    /**
     * Log tag is built once when the class loads.
     */
    @NotNull
    public static final String TAG = SimpleNames.appendTo(NotiConstants.class, StringBuilders.create("Acme_"));

    /**
     * Downloads and decodes the image at url; null for a blank url or any failure. Blocks: call it
     * off the main thread.
     */
    @Nullable
    public static Bitmap getRemoteBitmap(@Nullable String url) {
        if (url == null || url.trim().isEmpty()) return null;
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }
}
