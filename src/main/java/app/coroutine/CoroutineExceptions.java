/*
 * Passes an uncaught coroutine exception to every CoroutineExceptionHandler found through
 * ServiceLoader, then to the current thread's uncaught-exception handler. If a handler throws, its
 * failure goes to the thread's handler and the loop moves on to the next handler.
 */
package app.coroutine;

import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

import kotlin.ExceptionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.sequences.SequencesKt;

import kotlinx.coroutines.CoroutineExceptionHandler;

import org.jetbrains.annotations.NotNull;

public final class CoroutineExceptions {
    /**
     * The lazy ServiceLoader iterator is drained into a list once, when the class loads, so every
     * call walks the same handler instances.
     */
    public static final List<CoroutineExceptionHandler> handlers = SequencesKt.toList(
            SequencesKt.asSequence(ServiceLoader.load(
                    CoroutineExceptionHandler.class,
                    CoroutineExceptionHandler.class.getClassLoader()
            ).iterator()));
    
    public static final void handleUncaughtException(@NotNull CoroutineContext context, @NotNull Throwable originException) {
        Iterator<CoroutineExceptionHandler> iterator = CoroutineExceptions.handlers.iterator();
        
        while(true) {
            if (iterator.hasNext()) {
                CoroutineExceptionHandler handler = iterator.next();
                
                try {
                    handler.handleException(context, originException);
                    continue;
                } catch (Throwable handlerException) {
                    Thread thread = Thread.currentThread();
                    Thread.UncaughtExceptionHandler uncaughtHandler = thread.getUncaughtExceptionHandler();
                    Throwable reported = handlerException;
                    // A handler that rethrows the exception it was given is reported as is. Any
                    // other failure is wrapped with the original attached as suppressed, so both
                    // traces reach the thread's handler.
                    if (originException != handlerException) {
                        reported = new RuntimeException("Exception while trying to handle coroutine exception", handlerException);
                        ExceptionsKt.addSuppressed(reported, originException);
                    }
                    
                    uncaughtHandler.uncaughtException(thread, reported);
                    continue;
                }
            }
            
            // This is reached only after the iterator is exhausted, so the original exception also
            // goes here when no handlers are registered.
            Thread currentThread = Thread.currentThread();
            Thread.UncaughtExceptionHandler defaultHandler = currentThread.getUncaughtExceptionHandler();
            defaultHandler.uncaughtException(currentThread, originException);
            
            return;
        }
    }
}
