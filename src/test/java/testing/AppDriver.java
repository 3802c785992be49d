package testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.elnomex.apps.ui.login.LoginFragment;
import com.elnomex.apps.ui.main.EntryActivity;
import com.elnomex.notification.BuildConfig;
import com.elnomex.notification.R;
import com.google.firebase.provider.FirebaseInitProvider;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

/**
 * Drives the app under Robolectric as the system would: starts the launcher activity and each
 * activity it starts in turn, running the main thread while answers arrive from the server.
 */
public final class AppDriver {
    private static StandInServer server;
    private static final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

    private AppDriver() {
    }

    /** The stand-in server, on the port the app is built to call, fresh from its starting data. */
    public static StandInServer server() {
        if (server == null) {
            server = StandInServer.start(Uri.parse(BuildConfig.API_BASE_URL).getPort());
        } else {
            server.reset();
        }
        return server;
    }

    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Runs the main thread until the condition holds (or 10 s pass). */
    public static boolean idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return false;
    }

    /**
     * Starts the next activity the given one starts, once it does; the given one is paused, and
     * destroyed if it finished.
     */
    public static Activity follow(Activity from) {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        if (next[0] == null) return from;
        try {
            Class<? extends Activity> type = Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next[0]).setup();
            controllers.put(controller.get(), controller);
            ActivityController<? extends Activity> below = controllers.get(from);
            if (below != null) below.pause();
            if (below != null && from.isFinishing()) controllers.remove(from).stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the system does on start: creates the providers the manifest declares. */
    public static void startProcess() {
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.elnomex.notification.firebaseinitprovider");
    }

    /** What the system does once the top activity finished: destroys it and resumes the one under it, if any. */
    public static void back(Activity top, Activity under) {
        controllers.remove(top).pause().stop().destroy();
        if (under != null) controllers.get(under).resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the app from its launcher and follows it to the screen it lands on. */
    public static Activity launch() {
        startProcess();
        // The activities of an earlier start are gone with its process (one that registered a
        // receiver fails to unregister it: the environment was reset since).
        for (ActivityController<? extends Activity> earlier : controllers.values()) {
            try {
                earlier.destroy();
            } catch (RuntimeException ignored) {
            }
        }
        controllers.clear();
        ActivityController<EntryActivity> controller = Robolectric.buildActivity(EntryActivity.class).setup();
        controllers.put(controller.get(), controller);
        return follow(controller.get());
    }

    /** The screen the main activity's navigation host shows. */
    public static Fragment screen(FragmentActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Starts the app and logs in on its login screen; returns the main activity once past login. */
    public static FragmentActivity logIn(String id, String password) {
        FragmentActivity main = (FragmentActivity) launch();
        LoginFragment login = (LoginFragment) screen(main);
        login.binding.nameInput.setText(id);
        login.binding.phoneInput.setText(password);
        login.binding.actionButton.performClick();
        idleUntil(() -> !(screen(main) instanceof LoginFragment));
        return main;
    }
}
