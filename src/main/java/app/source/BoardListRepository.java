/*
 * Repository for one board-list tab, built on CompositeDataSource with a single remote source. The
 * constructor's code goes to the base class, and createFirstSource builds the list source from the
 * owner, callbackId and requestCode the base class keeps.
 */
package app.source;

import androidx.lifecycle.LifecycleOwner;
import com.elnomex.apps.data.source.remote.BoardListDataSource;
import com.elnomex.core.data.source.CompositeDataSource;
import com.elnomex.core.data.source.DataSource;
import org.jetbrains.annotations.NotNull;

/**
 * Loads one tab of the board list. Its results carry the code it was built with.
 */
public final class BoardListRepository extends CompositeDataSource {
    /**
     * Starts at 1 and is kept for callers; nothing in this class reads or changes it.
     */
    public int page = 1;

    public BoardListRepository(@NotNull LifecycleOwner owner) {
        // Without an explicit code the repository uses 0.
        this(owner, 0);
    }

    public BoardListRepository(@NotNull LifecycleOwner owner, int code) {
        super(owner, code, 0);
    }

    @Override
    public DataSource createFirstSource() {
        return new BoardListDataSource(owner, callbackId, requestCode);
    }

    @Override
    public DataSource createSecondSource() {
        // No second source; only the remote list source is built here.
        return null;
    }

    @NotNull
    @Override
    public String getLogTag() {
        return "App_BoardListRepository";
    }
}
