/*
 * Repository for the signed-in user's session, a CompositeDataSource with one remote source. The
 * owner and code go to the base class, and createFirstSource builds the session source from the
 * owner, callbackId and requestCode the base class holds.
 */
package app.source;

import androidx.lifecycle.LifecycleOwner;
import com.elnomex.apps.data.source.remote.UserSessionRemoteSource;
import com.elnomex.core.data.source.CompositeDataSource;
import com.elnomex.core.data.source.DataSource;
import org.jetbrains.annotations.NotNull;

/**
 * Fetches the signed-in user's session. Its results carry the code it was built with.
 */
public final class UserInfoRepository extends CompositeDataSource {
    public UserInfoRepository(@NotNull LifecycleOwner owner) {
        // The one-argument constructor uses code 0.
        this(owner, 0);
    }

    public UserInfoRepository(@NotNull LifecycleOwner owner, int code) {
        super(owner, code, 0);
    }

    @Override
    public DataSource createFirstSource() {
        return new UserSessionRemoteSource(owner, callbackId, requestCode);
    }

    @Override
    public DataSource createSecondSource() {
        // Only the session source is built; the second slot stays null.
        return null;
    }

    @NotNull
    @Override
    public String getLogTag() {
        return "App_UserInfoRepository";
    }
}
