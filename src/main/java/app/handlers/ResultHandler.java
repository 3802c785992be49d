/*
 * One callback class for several result sources, with behaviour picked by a kind code fixed in
 * shared static instances. As a Consumer, kind 2 opens this app's details screen in system
 * settings, kinds 3 and up rethrow the received Throwable, and kinds 0 and 1 take an
 * ActivityResult. onComplete turns a completed token Task into a TokenEvent on EventBus, and
 * onActivityResult walks a permission map. tokenListener and permissionResultCallback reuse
 * baseResultLogger.
 */
package app.handlers;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.elnomex.core.firebase.FirebaseLifecycle;

import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.Functions;

import ui.base.AppContextHolder;
import app.util.LogTags;
import event.EventBus;
import io.reactivex.rxjava3.functions.Consumer;

public final class ResultHandler implements Consumer<Object>, ActivityResultCallback<Object>, OnCompleteListener<String>, Functions.FailableConsumer<Object, Throwable> {
    public static final ResultHandler baseResultLogger = new ResultHandler(0);
    public static final ResultHandler mainResultLogger = new ResultHandler(1);
    public static final ResultHandler settingsOpener = new ResultHandler(2);
    public static final ResultHandler errorHandlerA = new ResultHandler(3);
    public static final ResultHandler errorHandlerB = new ResultHandler(4);
    public static final ResultHandler errorHandlerC = new ResultHandler(5);
    public static final ResultHandler tokenListener = baseResultLogger;
    /**
     * Adapts the typed permission-map callback onto the untyped onActivityResult.
     */
    public static final ActivityResultCallback<Map<String, Boolean>> permissionResultCallback = r -> baseResultLogger.onActivityResult(r);

    public final int kind;

    public ResultHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0: { // baseResultLogger
                ActivityResult result = (ActivityResult) value;
                break;
            }
            case 1: { // mainResultLogger
                ActivityResult result = (ActivityResult) value;
                break;
            }
            case 2: { // settingsOpener
                Boolean isGranted = (Boolean) value;
                try {
                    // A package URI built from this app's package name targets its own details
                    // page; NEW_TASK is required because the start goes through the application
                    // context.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", AppContextHolder.getContext().getPackageName(), null);
                    intent.setData(uri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppContextHolder.getContext().startActivity(intent);
                } catch (Exception e) {
                    Log.e(LogTags.TAG, "ERROR: " + e.getMessage());
                    Toast.makeText(AppContextHolder.getContext(), "Error Occurred", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default: { // errorHandlerA/B/C
                // Functions.rethrow always throws: it passes runtime exceptions and errors through
                // and wraps checked ones in an unchecked exception, so the break is never reached.
                Functions.rethrow((Throwable) value);
                break;
            }
        }
    }

    @Override
    public void onActivityResult(Object result) {
        Map<String, Object> permissions = (Map<String, Object>) result;
        Objects.toString(permissions);
        for (Map.Entry<String, Object> entry : permissions.entrySet()) {
            String permission = entry.getKey();
            Object granted = entry.getValue();
            Objects.toString(granted);
        }
    }

    @Override
    public void onComplete(Task<String> task) {
        // Only a successful task yields a token; getResult on a failed task would throw, hence the
        // check.
        if (task.isSuccessful()) {
            String token = task.getResult();
            // A null result becomes an empty token so TokenEvent never carries null, in line with
            // how MainActivityHandler stores it.
            String safeToken = token == null ? "" : token;

            FirebaseLifecycle.TokenEvent event = new FirebaseLifecycle.TokenEvent(safeToken);
            EventBus.post(event);
        } else {
            Objects.toString(task.getException());
        }
    }
}
