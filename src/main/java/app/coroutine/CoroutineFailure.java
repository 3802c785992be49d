/*
 * An unchecked Error subclass that requires both a detail message and a cause.
 */
package app.coroutine;

import org.jetbrains.annotations.NotNull;

public final class CoroutineFailure extends Error {
    public CoroutineFailure(@NotNull String detailMessage, @NotNull Throwable cause) {
        super(detailMessage, cause);
    }
}
