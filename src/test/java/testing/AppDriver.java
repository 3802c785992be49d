package testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.elnomex.apps.ui.login.LoginFragment;
import com.elnomex.apps.ui.main.EntryActivity;
import com.elnomex.apps.ui.main.MainFragment;
import com.elnomex.notification.BuildConfig;
import com.elnomex.notification.R;
import com.google.firebase.provider.FirebaseInitProvider;

import java.util.ArrayList;
import java.util.LinkedHashMap;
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
    /** Stops the running server. Each Robolectric sandbox (one per graphics mode) has its own copy
     *  of this class, so the one holding the port is found through the JVM's properties. */
    private static Runnable stop;
    /**
     * A JVM property is shared by every sandbox copy of this class, unlike the static fields.
     */
    private static final String RUNNING = "testing.standin.stop";
    private static final Map<Activity, ActivityController<? extends Activity>> started = new LinkedHashMap<>();

    private AppDriver() {
    }

    /** The stand-in server, on the port the app is built to call, fresh from its starting data. */
    public static StandInServer server() {
        // A new server is started when this copy has none, or when the running one was started by
        // another copy. The running one is recognised by the identity of its stop Runnable.
        // Otherwise the same server only reloads its data.
        if (server == null || System.getProperties().get(RUNNING) != stop) {
            stopServer();
            // Uri.getPort gives -1 without an explicit port, so API_BASE_URL must name one.
            server = StandInServer.start(Uri.parse(BuildConfig.API_BASE_URL).getPort());
            // The same Runnable goes into the field and the property, so the identity check above
            // matches next time.
            System.getProperties().put(RUNNING, stop = server::stop);
        } else {
            server.reset();
        }
        return server;
    }

    public static void stopServer() {
        // The property is removed before stopping, so a second call finds nothing to stop.
        Object running = System.getProperties().remove(RUNNING);
        if (running != null) ((Runnable) running).run();
        server = null;
    }

    /** Runs the main thread until the condition holds (or 20 s pass). */
    public static boolean idleUntil(BooleanSupplier condition) {
        // The deadline is wall-clock time. Server replies arrive on other threads, so idling alone
        // cannot wait for them, and the loop sleeps between tries.
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // The condition is checked only after an idle, so even a condition that already holds
            // runs the queued main-thread tasks first.
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return false;
    }

    /** Starts an activity as the system would. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Recorded so follow, back and close can take it through the rest of its life later.
        started.put(controller.get(), controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Takes an activity through the rest of its life, as the system does when it ends. */
    private static void end(ActivityController<? extends Activity> controller) {
        // The state is read once before pausing; a merely created activity gets only destroy.
        Lifecycle.State state = ((FragmentActivity) controller.get()).getLifecycle().getCurrentState();
        if (state.isAtLeast(Lifecycle.State.RESUMED)) controller.pause();
        if (state.isAtLeast(Lifecycle.State.STARTED)) controller.stop();
        if (state.isAtLeast(Lifecycle.State.CREATED)) controller.destroy();
    }

    /**
     * Starts the next activity the given one starts, once it does; the given one is paused, and
     * destroyed if it finished.
     */
    public static Activity follow(Activity from) {
        Intent[] next = new Intent[1];
        // The lambda keeps the intent. After 20 s without one, next stays null and the given
        // activity is returned unchanged.
        idleUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        if (next[0] == null) return from;
        try {
            // The intent must name an explicit component; its class must be on the classpath.
            Activity activity = start(Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0]);
            ActivityController<? extends Activity> below = started.get(from);
            // An activity not started through start() is not in the map and is left alone.
            if (below != null && from.isFinishing()) end(started.remove(from));
            else if (below != null) below.pause();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the system does once the top activity finished: destroys it and resumes the one under it, if any. */
    public static void back(Activity top, Activity under) {
        end(started.remove(top));
        // under must have been started here and not yet ended, or its controller lookup gives
        // null.
        if (under != null) started.get(under).resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Ends the app: its activities are destroyed, and with them their subscriptions to the bus. */
    public static void close() {
        for (ActivityController<? extends Activity> controller : new ArrayList<>(started.values())) {
            end(controller);
        }
        // The map is static and outlives a test, so it is emptied for the next one.
        started.clear();
    }

    /** What the system does on start: creates the providers the manifest declares. */
    public static void startProcess() {
        // The authority must match the one the manifest declares for this provider.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.elnomex.notification.firebaseinitprovider");
    }

    /** Starts the app from its launcher and follows it to the screen it lands on. */
    public static Activity launch() {
        startProcess();
        return follow(start(EntryActivity.class, null));
    }

    /** The screen the main activity's navigation host shows. */
    public static Fragment screen(FragmentActivity main) {
        // Requires a navigation host at fragment_container; before it exists the first call gives
        // null and this throws.
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Logs in through the login screen. */
    public static void logIn(FragmentActivity activity, String id, String password, boolean remember) {
        LoginFragment login = (LoginFragment) screen(activity);
        login.binding.idInput.setText(id);
        login.binding.passwordInput.setText(password);
        login.binding.rememberIdCheckBox.setChecked(remember);
        login.binding.loginButton.performClick();
    }

    /** Starts the app and logs in on its login screen; returns the main activity once it shows the main screen. */
    public static FragmentActivity logIn(String id, String password) {
        // The launcher must land on a FragmentActivity, or this cast throws.
        FragmentActivity main = (FragmentActivity) launch();
        logIn(main, id, password, false);
        // The wait's result is not checked: after 20 s the activity is returned whatever screen it
        // shows.
        idleUntil(() -> screen(main) instanceof MainFragment);
        return main;
    }
}
