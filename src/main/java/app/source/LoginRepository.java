/*
 * Repository behind the login screen's token request, a CompositeDataSource with one remote
 * source. The owner and constructor code go to the base class, and createFirstSource builds the
 * token source from the owner, callbackId and requestCode the base class holds.
 */
package app.source;

import androidx.lifecycle.LifecycleOwner;
import com.elnomex.apps.data.source.remote.TokenRequestDataSource;
import com.elnomex.core.data.source.CompositeDataSource;
import com.elnomex.core.data.source.DataSource;
import org.jetbrains.annotations.NotNull;

/**
 * The token request of the login screen. Its results carry the code it was built with.
 */
public final class LoginRepository extends CompositeDataSource {
    public LoginRepository(@NotNull LifecycleOwner owner) {
        // Callers that give no code get 0.
        this(owner, 0);
    }

    public LoginRepository(@NotNull LifecycleOwner owner, int code) {
        super(owner, code, 0);
    }

    @Override
    public DataSource createFirstSource() {
        return new TokenRequestDataSource(owner, callbackId, requestCode);
    }

    @Override
    public DataSource createSecondSource() {
        // Only the token source exists, so the second slot is null.
        return null;
    }

    @NotNull
    @Override
    public String getLogTag() {
        return "App_LoginRepository";
    }
}
