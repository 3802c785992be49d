/*
 * A CompositeDataSource whose first source is a SettingInfoRemoteSource and whose second source is
 * null.
 */
package repository;

import androidx.lifecycle.LifecycleOwner;
import com.elnomex.apps.data.source.remote.SettingInfoRemoteSource;
import com.elnomex.core.data.source.CompositeDataSource;
import com.elnomex.core.data.source.DataSource;
import org.jetbrains.annotations.NotNull;

/**
 * Reads the user's settings for this device. Its results carry the code it was built with.
 */
public final class SettingInfoRepository extends CompositeDataSource {
    public SettingInfoRepository(@NotNull LifecycleOwner owner) {
        // Without a code, results carry 0.
        this(owner, 0);
    }

    public SettingInfoRepository(@NotNull LifecycleOwner owner, int code) {
        super(owner, code, 0);
    }

    @Override
    public DataSource createFirstSource() {
        // Builds the remote source from the owner, callbackId and requestCode held by the base
        // class, so its results carry them.
        return new SettingInfoRemoteSource(owner, callbackId, requestCode);
    }

    @Override
    public DataSource createSecondSource() {
        // Returns no second source.
        return null;
    }

    @NotNull
    @Override
    public String getLogTag() {
        return "App_SettingInfoRepository";
    }
}
