package testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.elnomex.apps.ui.main.EntryActivity;
import com.elnomex.notification.BuildConfig;
import com.google.firebase.provider.FirebaseInitProvider;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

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

    /** Starts the next activity the given one starts, once it does. */
    public static Activity follow(Activity from) {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        if (next[0] == null) return from;
        try {
            Class<? extends Activity> type = Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, next[0]).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the system does on start: creates the providers the manifest declares. */
    public static void startProcess() {
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.elnomex.notification.firebaseinitprovider");
    }

    /** Starts the app from its launcher and follows it to the screen it lands on. */
    public static Activity launch() {
        startProcess();
        Activity activity = Robolectric.buildActivity(EntryActivity.class).setup().get();
        return follow(activity);
    }
}
