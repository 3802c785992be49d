/*
 * Repository for the code list, a CompositeDataSource whose only source is the remote code-list
 * source. The source is built from the owner, callbackId and requestCode the base class keeps, and
 * the constructor's code is handed to that base class.
 */
package app.source;

import androidx.lifecycle.LifecycleOwner;
import com.elnomex.apps.data.source.remote.CodeListDataSource;
import com.elnomex.core.data.source.CompositeDataSource;
import com.elnomex.core.data.source.DataSource;
import org.jetbrains.annotations.NotNull;

/**
 * Fetches the code list after login. Its results carry the code it was built with.
 */
public final class CodeListRepository extends CompositeDataSource {
    public CodeListRepository(@NotNull LifecycleOwner owner) {
        // The one-argument form uses code 0.
        this(owner, 0);
    }

    public CodeListRepository(@NotNull LifecycleOwner owner, int code) {
        super(owner, code, 0);
    }

    @Override
    public DataSource createFirstSource() {
        return new CodeListDataSource(owner, callbackId, requestCode);
    }

    @Override
    public DataSource createSecondSource() {
        // Returns null, so the composite has just the remote code-list source.
        return null;
    }

    @NotNull
    @Override
    public String getLogTag() {
        return "App_CodeListRepository";
    }
}
