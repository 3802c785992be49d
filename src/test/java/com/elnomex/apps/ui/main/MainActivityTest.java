/*
 * Tests how the main activity reacts to network loss, leaving, session extension and the back
 * button. Network loss is simulated by calling onLost on every callback registered with the shadow
 * ConnectivityManager, and the test then answers the dialog that appears. The leaving test runs
 * once without and once with keep-logged-in. Other tests check that a network watch made late
 * still registers, that an extend-session intent refreshes the login time, and that a swallowed
 * back press does not finish the screen.
 */
package com.elnomex.apps.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import com.elnomex.core.network.NetworkLifecycle;
import com.elnomex.notification.R;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import prefs.AppPrefs;
import prefs.LoginPrefs;
import prefs.Prefs;
import standin.StandInServer;
import testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @After
    public void close() {
        AppDriver.close();
    }

    /**
     * Built per test instance before any test method runs, so the tests read the server AppDriver
     * hands out then.
     */
    private final StandInServer server = AppDriver.server();

    /** The connection drops, as the system reports it, and the user picks a choice of the dialog, which leads to the outcome. */
    private static void loseConnectionAndChoose(Activity main, int choice, BooleanSupplier outcome) {
        ConnectivityManager manager = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The reset makes sure the dialog found afterwards is the one this loss raised, not one
        // left from an earlier call.
        ShadowDialog.reset();
        // Every registered callback gets onLost, as the system would report a drop to each
        // listener.
        shadowOf(manager).getNetworkCallbacks().forEach(callback -> callback.onLost(manager.getActiveNetwork()));
        assertTrue(AppDriver.idleUntil(() -> ShadowDialog.getLatestDialog() != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The title confirms this is the system-check dialog before a button is clicked.
        assertEquals(main.getString(R.string.system_check), ((android.widget.TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        dialog.findViewById(choice).performClick();
        assertTrue(AppDriver.idleUntil(outcome));
    }

    @Test
    public void aLostConnectionShowsTheNetworkDialogWhoseChoicesOpenSettingsOrClose() {
        Activity main = AppDriver.launch();
        Intent[] next = new Intent[1];
        // OK must open the wireless settings; the started intent is read from the application's
        // shadow and carried out of the lambda in the array.
        loseConnectionAndChoose(main, R.id.btn_ok, () -> (next[0] = shadowOf(main.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, next[0].getAction());
        // A second loss, answered with cancel, must finish the activity.
        loseConnectionAndChoose(main, R.id.btn_cancel, main::isFinishing);
        AppDriver.back(main, null);
    }

    @Test
    public void leavingLogsOutUnlessKeptLoggedIn() {
        // Each pass asks for the server again, logs in, sets the keep flag and presses back, so
        // the two cases do not share a session.
        for (boolean keep : new boolean[] {false, true}) {
            AppDriver.server();
            FragmentActivity main = AppDriver.logIn("user01", "pass01");
            Prefs.putBoolean("sp_keep_logged_in", keep);
            main.getOnBackPressedDispatcher().onBackPressed();
            assertTrue(main.isFinishing());
            AppDriver.back(main, null);
            assertEquals(keep, AppPrefs.isLoggedIn());
            // When the session is not kept, the server must also record user01's logout.
            if (!keep) assertTrue(AppDriver.idleUntil(() -> server.loggedOut("user01")));
        }
    }

    @Test
    public void aNetworkWatchAddedToAScreenAlreadyCreatedIsRegistered() {
        Activity main = AppDriver.launch();
        ConnectivityManager manager = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The watch is built on a lifecycle that is already past creation, so its callback must be
        // registered with the ConnectivityManager straight away.
        NetworkLifecycle watch = new NetworkLifecycle(((FragmentActivity) main).getLifecycle());
        assertTrue(shadowOf(manager).getNetworkCallbacks().contains(watch.networkCallback.callback));
    }

    @Test
    public void anIntentAskingToExtendTheSessionExtendsIt() {
        FragmentActivity main = AppDriver.logIn("user01", "pass01");
        // Zeroing the login time first means any positive value afterwards was written by the
        // extend request.
        LoginPrefs.prefs().edit().putLong("sp_current_loggedin_time", 0).apply();
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main,
                new Intent(main, MainActivity.class).putExtra("extendSessionExpiration", true));
        assertTrue(LoginPrefs.prefs().getLong("sp_current_loggedin_time", 0) > 0);
    }

    @Test
    public void aBackPressTheScreenTakesLeavesALaterCloseSuccessful() {
        Activity main = AppDriver.launch();
        ((FragmentActivity) main).getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
            }
        });
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // A later explicit finish must still leave RESULT_OK as the result code.
        main.finish();
        assertEquals(Activity.RESULT_OK, shadowOf(main).getResultCode());
    }
}
