/*
 * A CompositeDataSource whose first source is a BoardModifyAnswerDataSource and whose second
 * source is null.
 */
package repository;

import androidx.lifecycle.LifecycleOwner;
import com.elnomex.apps.data.source.remote.BoardModifyAnswerDataSource;
import com.elnomex.core.data.source.CompositeDataSource;
import com.elnomex.core.data.source.DataSource;
import org.jetbrains.annotations.NotNull;

/**
 * Modifies an answer. Its results carry the code it was built with.
 */
public final class BoardModifyAnswerRepository extends CompositeDataSource {
    public BoardModifyAnswerRepository(@NotNull LifecycleOwner owner) {
        // Without a code, results carry 0.
        this(owner, 0);
    }

    public BoardModifyAnswerRepository(@NotNull LifecycleOwner owner, int code) {
        super(owner, code, 0);
    }

    @Override
    public DataSource createFirstSource() {
        // Builds the remote source from the owner, callbackId and requestCode held by the base
        // class, so its results carry them.
        return new BoardModifyAnswerDataSource(owner, callbackId, requestCode);
    }

    @Override
    public DataSource createSecondSource() {
        // Returns no second source.
        return null;
    }

    @NotNull
    @Override
    public String getLogTag() {
        return "App_BoardModifyAnswerRepository";
    }
}
