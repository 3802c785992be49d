/*
 * Handles uncaught coroutine exceptions by printing each stack trace; the caller supplies the
 * context key it registers under.
 */
package app.util;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

import org.jetbrains.annotations.NotNull;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    @Override
    public void handleException(@NotNull CoroutineContext context, @NotNull Throwable exception) {
        new StringBuilder().append(exception).append(" handled!");
        // The trace goes to standard error, and nothing is rethrown from here.
        exception.printStackTrace();
    }

    public CoroutineErrorHandler(CoroutineContext.Key<?> key) {
        super(key);
    }
}
