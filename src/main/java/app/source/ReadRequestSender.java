/*
 * Sends board-read requests through a CompositeDataSource with one remote source. send casts
 * firstSource to the read source and hands the request over unchanged, so the result reaches
 * whoever listens under this repository's callbackId and code.
 */
package app.source;

import androidx.lifecycle.LifecycleOwner;
import com.elnomex.apps.data.source.remote.BoardReadDataSource;
import com.elnomex.core.data.source.CompositeDataSource;
import com.elnomex.core.data.source.DataSource;
import com.elnomex.apps.data.model.BoardReadReq;
import org.jetbrains.annotations.NotNull;

/**
 * Marks boards read on the server. Its results carry the code it was built with.
 */
public final class ReadRequestSender extends CompositeDataSource {
    /**
     * The cast relies on firstSource being the BoardReadDataSource that createFirstSource built.
     */
    public void send(@NotNull BoardReadReq request) {
        ((BoardReadDataSource) firstSource).submitRead(request);
    }

    public ReadRequestSender(@NotNull LifecycleOwner owner) {
        // Defaults the code to 0.
        this(owner, 0);
    }

    public ReadRequestSender(@NotNull LifecycleOwner owner, int code) {
        super(owner, code, 0);
    }

    @Override
    public DataSource createFirstSource() {
        return new BoardReadDataSource(owner, callbackId, requestCode);
    }

    @Override
    public DataSource createSecondSource() {
        // No second source is used for read requests.
        return null;
    }

    @NotNull
    @Override
    public String getLogTag() {
        return "App_ReadRequestSender";
    }
}
