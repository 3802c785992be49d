/*
 * Logout repository on CompositeDataSource with one remote source. logout, also reached through
 * start, casts firstSource to the logout source, sends the request and then wipes the stored login
 * through AppPrefs. The source is built from the owner, callbackId and requestCode the base class
 * keeps.
 */
package app.source;

import androidx.lifecycle.LifecycleOwner;
import com.elnomex.apps.data.source.remote.LogoutDataSource;
import com.elnomex.core.data.source.CompositeDataSource;
import com.elnomex.core.data.source.DataSource;
import org.jetbrains.annotations.NotNull;
import prefs.AppPrefs;

/**
 * The logout request: tells the server, then forgets the stored login. Its results carry the code it was built with.
 */
public final class LogoutRepository extends CompositeDataSource {
    /**
     * The cast holds only while firstSource is the object createFirstSource returned.
     */
    public void logout() {
        ((LogoutDataSource) firstSource).requestLogout();
        // Runs as soon as requestLogout returns; nothing here waits for the server's answer before
        // the local login is cleared.
        AppPrefs.clearLoginInfo();
    }

    public void start() {
        // start is another name for logout, with no extra steps.
        logout();
    }

    public LogoutRepository(@NotNull LifecycleOwner owner) {
        this(owner, 0);
    }

    public LogoutRepository(@NotNull LifecycleOwner owner, int code) {
        super(owner, code, 0);
    }

    @Override
    public DataSource createFirstSource() {
        return new LogoutDataSource(owner, callbackId, requestCode);
    }

    @Override
    public DataSource createSecondSource() {
        return null;
    }

    @NotNull
    @Override
    public String getLogTag() {
        return "App_LogoutRepository";
    }
}
