/*
 * Repository that sends this device's info to the server, a CompositeDataSource with a single
 * remote source. The constructor's code goes to the base class, and the device-info source is
 * built from the owner, callbackId and requestCode kept there.
 */
package app.source;

import androidx.lifecycle.LifecycleOwner;
import com.elnomex.apps.data.source.remote.DeviceInfoRemoteSource;
import com.elnomex.core.data.source.CompositeDataSource;
import com.elnomex.core.data.source.DataSource;
import org.jetbrains.annotations.NotNull;

/**
 * Sends this device's info (push token included) after login. Its results carry the code it was built with.
 */
public final class SendDeviceInfoRepository extends CompositeDataSource {
    public SendDeviceInfoRepository(@NotNull LifecycleOwner owner) {
        // Code defaults to 0 when the caller gives none.
        this(owner, 0);
    }

    public SendDeviceInfoRepository(@NotNull LifecycleOwner owner, int code) {
        super(owner, code, 0);
    }

    @Override
    public DataSource createFirstSource() {
        return new DeviceInfoRemoteSource(owner, callbackId, requestCode);
    }

    @Override
    public DataSource createSecondSource() {
        // Null second source: the device-info call is the only one made.
        return null;
    }

    @NotNull
    @Override
    public String getLogTag() {
        return "App_SendDeviceInfoRepository";
    }
}
