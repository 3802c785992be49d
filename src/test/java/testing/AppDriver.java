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
import com.elnomex.notification.R;
import com.elnomex.notification.BuildConfig;
import com.google.firebase.provider.FirebaseInitProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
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
    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    /** Stops the running server. Each Robolectric sandbox (one per graphics mode) has its own copy
     *  of this class, so the one holding the port is found through the JVM's properties. */
    private static Runnable stop;
    private static final String RUNNING = "testing.standin.stop";

    private AppDriver() {
    }

    /** The stand-in server, on the port the app is built to call, fresh from its starting data. */
    public static StandInServer server() {
        if (server == null || System.getProperties().get(RUNNING) != stop) {
            stopServer();
            server = StandInServer.start(Uri.parse(BuildConfig.API_BASE_URL).getPort());
            System.getProperties().put(RUNNING, stop = server::stop);
        } else {
            server.reset();
        }
        return server;
    }

    public static void stopServer() {
        Object running = System.getProperties().remove(RUNNING);
        if (running != null) ((Runnable) running).run();
        server = null;
    }

    /** Runs the main thread until the condition holds (or 20 s pass). */
    public static boolean idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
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

    /** Starts an activity as the system would; it is destroyed once it finishes (see destroyFinished). */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Destroys the activities that have finished, as the system does. */
    public static void destroyFinished() {
        for (Iterator<ActivityController<? extends Activity>> it = started.iterator(); it.hasNext(); ) {
            ActivityController<? extends Activity> controller = it.next();
            if (controller.get().isFinishing()) {
                controller.pause().stop().destroy();
                it.remove();
            }
        }
    }

    /** Starts the next activity the given one starts, once it does. */
    public static Activity follow(Activity from) {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        if (next[0] == null) return from;
        try {
            Activity activity = start(Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0]);
            destroyFinished();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the system does on start: creates the providers the manifest declares. */
    public static void startProcess() {
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.elnomex.notification.firebaseinitprovider");
    }

    /** The screen the navigation graph shows. */
    public static Fragment screen(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Logs in through the login screen. */
    public static void logIn(FragmentActivity activity, String id, String password, boolean remember) {
        LoginFragment login = (LoginFragment) screen(activity);
        login.binding.nameInput.setText(id);
        login.binding.phoneInput.setText(password);
        login.binding.checkBox.setChecked(remember);
        login.binding.actionButton.performClick();
    }

    /** Ends the app: its activities are destroyed, and with them their subscriptions to the bus. */
    public static void close() {
        for (ActivityController<? extends Activity> controller : started) {
            controller.pause().stop().destroy();
        }
        started.clear();
    }

    /** Starts the app from its launcher and follows it to the screen it lands on. */
    public static Activity launch() {
        startProcess();
        return follow(start(EntryActivity.class, null));
    }
}
