/*
 * Consumes values for the main activity, with the behaviour chosen by kind. Kind 0 takes a Boolean
 * and either closes the task or opens the system wireless settings. Any other kind takes bus
 * events: it stores a refreshed push token or shows a network error dialog when the connection
 * drops.
 */
package app.handlers;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import com.elnomex.apps.ui.main.MainActivity;
import com.elnomex.core.firebase.FirebaseLifecycle;

import ui.base.AppContextHolder;
import app.util.IntentLauncher;
import io.reactivex.rxjava3.functions.Consumer;
import network.ConnectionChangeEvent;
import prefs.Prefs;

public final class MainActivityHandler implements Consumer<Object> {
    public final int kind;
    public final MainActivity target;

    public MainActivityHandler(MainActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0: {
                // Kind 0 needs a non-null Boolean, because a null value would fail when unboxed
                // here.
                Boolean isUserCanceled = (Boolean) obj;
                if (isUserCanceled.booleanValue()) {
                    // finishAffinity closes every activity of this task.
                    target.setResult(Activity.RESULT_CANCELED);
                    target.finishAffinity();
                } else {
                    try {
                        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                        // The application context is not an activity, so startActivity needs
                        // NEW_TASK to accept the intent.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        AppContextHolder.getContext().startActivity(intent);
                    } catch (Exception e) {
                        // If no settings screen can handle the intent or the start fails, the
                        // error is logged and a short toast is shown instead of crashing.
                        Log.e(IntentLauncher.TAG, "ERROR: " + e.getMessage());
                        Toast.makeText(AppContextHolder.getContext(), "Error Occurred", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            default: {
                if (obj instanceof FirebaseLifecycle.TokenEvent) {
                    String token = ((FirebaseLifecycle.TokenEvent) obj).token;
                    if (token == null) {
                        // A null token is stored as an empty string, so the preference always
                        // holds a string.
                        token = "";
                    }
                    Prefs.putString("sp_fcm_token", token);
                } else if (obj instanceof ConnectionChangeEvent) {
                    ConnectionChangeEvent event = (ConnectionChangeEvent) obj;
                    // Only a disconnection shows the dialog; a connected event and every other
                    // event type are ignored.
                    if (!event.connected) {
                        target.showNetworkErrorDialog();
                    }
                }
                break;
            }
        }
    }
}
