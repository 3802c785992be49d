/*
 * A CompositeDataSource whose first source is a BoardWriteAnswerDataSource and whose second source
 * is null.
 */
package repository;

import androidx.lifecycle.LifecycleOwner;
import com.elnomex.apps.data.source.remote.BoardWriteAnswerDataSource;
import com.elnomex.core.data.source.CompositeDataSource;
import com.elnomex.core.data.source.DataSource;
import org.jetbrains.annotations.NotNull;

/**
 * Writes an answer to a board. Its results carry the code it was built with.
 */
public final class BoardWriteAnswerRepository extends CompositeDataSource {
    public BoardWriteAnswerRepository(@NotNull LifecycleOwner owner) {
        // Without a code, results carry 0.
        this(owner, 0);
    }

    public BoardWriteAnswerRepository(@NotNull LifecycleOwner owner, int code) {
        super(owner, code, 0);
    }

    @Override
    public DataSource createFirstSource() {
        // Builds the remote source from the owner, callbackId and requestCode held by the base
        // class, so its results carry them.
        return new BoardWriteAnswerDataSource(owner, callbackId, requestCode);
    }

    @Override
    public DataSource createSecondSource() {
        // Returns no second source for this composite.
        return null;
    }

    @NotNull
    @Override
    public String getLogTag() {
        return "App_BoardWriteAnswerRepository";
    }
}
