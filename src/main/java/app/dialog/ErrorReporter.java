/*
 * Appends the exception message to the caller's builder, logs the result at error level under tag,
 * then shows a toast of message.
 */
package app.dialog;

import android.util.Log;
import android.widget.Toast;

import ui.base.AppContextHolder;

public final class ErrorReporter {
    public static void showError(Exception e, StringBuilder sb, String tag, String message, int duration) {
        sb.append(e.getMessage());
        Log.e(tag, sb.toString());
        Toast.makeText(AppContextHolder.getContext(), message, duration).show();
    }
}
