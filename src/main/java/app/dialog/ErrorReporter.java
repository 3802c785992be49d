package app.dialog;

import android.util.Log;
import android.widget.Toast;

import ui.base.AppContextHolder;

public final class ErrorReporter {
    public static void showError(Exception e, StringBuilder sb, String str, String str2, int i) {
        // Appends to the caller's builder, so it is changed. A null message appends "null".
        sb.append(e.getMessage());
        Log.e(str, sb.toString());
        // i is the Toast duration.
        Toast.makeText(AppContextHolder.getContext(), str2, i).show();
    }
}
