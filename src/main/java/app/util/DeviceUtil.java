/*
 * Reads the device's Android ID from secure settings, using the context returned by
 * AppContextHolder. getDeviceId just forwards to getAndroidId.
 */
package app.util;

import android.content.Context;
import android.provider.Settings;

import ui.base.AppContextHolder;
import org.jetbrains.annotations.NotNull;

public final class DeviceUtil {
    private DeviceUtil() {
    }

    @NotNull
    public static final String getAndroidId() {
        Context context = AppContextHolder.getContext();
        return Settings.Secure.getString(context.getContentResolver(), "android_id");
    }

    public static final String getDeviceId() {
        return getAndroidId();
    }
}
