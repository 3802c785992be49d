/*
 * A CompositeDataSource whose first source is a SaveSettingInfoRemoteSource and whose second
 * source is null.
 */
package repository;

import androidx.lifecycle.LifecycleOwner;
import com.elnomex.apps.data.source.remote.SaveSettingInfoRemoteSource;
import com.elnomex.core.data.source.CompositeDataSource;
import com.elnomex.core.data.source.DataSource;
import org.jetbrains.annotations.NotNull;

/**
 * Saves the user's settings for this device. Its results carry the code it was built with.
 */
public final class SettingModifyRepository extends CompositeDataSource {
    public SettingModifyRepository(@NotNull LifecycleOwner owner) {
        // Without a code, results carry 0.
        this(owner, 0);
    }

    public SettingModifyRepository(@NotNull LifecycleOwner owner, int code) {
        super(owner, code, 0);
    }

    @Override
    public DataSource createFirstSource() {
        // Builds the remote source from the owner, callbackId and requestCode held by the base
        // class, so its results carry them.
        return new SaveSettingInfoRemoteSource(owner, callbackId, requestCode);
    }

    @Override
    public DataSource createSecondSource() {
        // Returns no second source for this composite.
        return null;
    }

    @NotNull
    @Override
    public String getLogTag() {
        return "App_SettingModifyRepository";
    }
}
