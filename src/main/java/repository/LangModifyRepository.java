/*
 * A CompositeDataSource whose first source is a LangInfoSaveDataSource and whose second source is
 * null.
 */
package repository;

import androidx.lifecycle.LifecycleOwner;
import com.elnomex.apps.data.source.remote.LangInfoSaveDataSource;
import com.elnomex.core.data.source.CompositeDataSource;
import com.elnomex.core.data.source.DataSource;
import org.jetbrains.annotations.NotNull;

/**
 * Saves the user's language. Its results carry the code it was built with.
 */
public final class LangModifyRepository extends CompositeDataSource {
    public LangModifyRepository(@NotNull LifecycleOwner owner) {
        // Without a code, results carry 0.
        this(owner, 0);
    }

    public LangModifyRepository(@NotNull LifecycleOwner owner, int code) {
        super(owner, code, 0);
    }

    @Override
    public DataSource createFirstSource() {
        // Builds the remote source from the owner, callbackId and requestCode held by the base
        // class, so its results carry them.
        return new LangInfoSaveDataSource(owner, callbackId, requestCode);
    }

    @Override
    public DataSource createSecondSource() {
        // Returns no second source.
        return null;
    }

    @NotNull
    @Override
    public String getLogTag() {
        return "App_LangModifyRepository";
    }
}
