/*
 * Launches activities to install an APK or to show an image. open and openUrl both forward to
 * openImageViewer, which starts MainPopupActivity with the URI wrapped as JSON in a BundleParam
 * and with extras that name the fragment. installApk turns a file path into a URI, builds either a
 * view intent or an install-package intent, and starts it. It starts the intent for a result from
 * an Activity, or as a new task otherwise. Failures are reported through the log and toasts, and a
 * boolean tells whether the launch went ahead.
 */
package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.AndroidRuntimeException;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.navigation.SimpleNames;
import android.support.v4.media.StringBuilders;

import ui.base.AppContextHolder;
import com.elnomex.apps.data.model.BundleParam;
import com.elnomex.apps.ui.main.MainPopupActivity;

import app.dialog.ErrorReporter;
import java.io.File;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IntentLauncher {
    @NotNull
    public static final String TAG = SimpleNames.appendTo(IntentLauncher.class, StringBuilders.create("Acme_"));

    public static final IntentLauncher INSTANCE = new IntentLauncher();

    public static final boolean open(@NotNull Context context, @Nullable String uri) {
        return openImageViewer(context, uri);
    }

    public static final boolean openUrl(@NotNull Context context, @Nullable String uri) {
        return openImageViewer(context, uri);
    }

    public static final boolean installApk(@Nullable Context context, @NotNull String filePath, int requestCode) {
        Uri uri = null;
        Intent intent = null;
        File file = new File(filePath);
        file.toString();
        file.exists();
        // If the file is missing, uri stays null, and the intent is still built and launched with
        // no data.
        if (file.exists()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                uri = Uri.fromFile(file);
            } else {
                try {
                    // The authority must match a FileProvider declared as the package name plus
                    // ".fileprovider". If the lookup throws, the trace is printed and uri stays
                    // null.
                    uri = FileProvider.getUriForFile(AppContextHolder.getContext(), AppContextHolder.getContext().getPackageName() + ".fileprovider", file);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            Objects.toString(uri);
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent = new Intent("android.intent.action.VIEW");
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  // API 24 미만일 때
        } else {
            // From API 24 on, the install action carries the content URI, and the read grant lets
            // the installer open it.
            intent = new Intent("android.intent.action.INSTALL_PACKAGE");
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);  // API 24 이상일 때
        }

        boolean ret = false;
        try {
            // An Activity gets the result under requestCode. Any other context needs NEW_TASK to
            // start an activity, and a null context starts nothing.
            if (context instanceof Activity)
                ((Activity) context).startActivityForResult(intent, requestCode);
            else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (context != null) {
                    context.startActivity(intent);
                }
            }
            // The result is false only when context was null, because then nothing was started.
            ret = context != null;

        } catch (AndroidRuntimeException ex) {
            // The launch is retried from the AppContextHolder context with NEW_TASK and counts as
            // success. An exception thrown by this retry is not caught here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppContextHolder.getContext().startActivity(intent);
            ret = true;

        } catch (ActivityNotFoundException ex) {
            // No installed activity can handle the intent, so the error is logged and a short
            // toast is shown.
            ret = false;
            Log.e(TAG, "ERROR: " + ex.getMessage());
            Toast.makeText(AppContextHolder.getContext(), "No application available to view the document",
                    Toast.LENGTH_SHORT).show();

        } catch (Exception ex) {
            ret = false;
            Log.e(TAG, "ERROR: " + ex.getMessage());
            Toast.makeText(AppContextHolder.getContext(), "Error Occurred",
                    Toast.LENGTH_SHORT).show();

        }

        return ret;
    }

    public static final boolean openImageViewer(@NotNull Context context, @Nullable String uri) {
        // A null URI returns false without starting anything.
        if(uri == null) return false;

        try {
            BundleParam bundleParam = new BundleParam();
            bundleParam.setUri(uri);

            Intent i = new Intent(context, MainPopupActivity.class);
            i.putExtra("callbackId", 0);
            // The BundleParam is serialized with toJson2, so the popup receives the URI inside a
            // JSON string extra.
            i.putExtra("strParam", JsonParser.toJson2(bundleParam));
            i.putExtra("strSubParam", "");
            i.putExtra("fragment_name", "ImageViewerFragment");
            // The fragment name and the transition type are passed as fixed strings, callbackId is
            // 0 and strSubParam is empty.
            i.putExtra("transitionType", "5");
            context.startActivity(i);

            return true;

        } catch (Exception ex) {
            // Any failure to build or start the intent is reported through ErrorReporter with a
            // short message, and false is returned.
            ErrorReporter.showError(ex, new StringBuilder("ERROR: "), TAG, "Error Occurred", Toast.LENGTH_SHORT);

            return false;
        }
    }
}
