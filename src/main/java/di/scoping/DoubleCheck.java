package di.scoping;

import java.util.Objects;

import javax.inject.Provider;

/**
 * A {@link javax.inject.Provider} implementation that memoizes the result returned from a delegate provider
 * using the double-check idiom.
 *
 * @param <T> instance type
 */
public final class DoubleCheck<T> implements Provider<T> {

    /**
     * A private sentinel that no provider can return, so a null result is still cached as a real
     * value.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider<T> delegate;
    /**
     * Volatile so the unsynchronized first read sees a fully published value.
     */
    public volatile Object instance = UNINITIALIZED;

    public DoubleCheck(Provider<T> delegate) {
        this.delegate = delegate;
    }

    @SuppressWarnings({"fallthrough"})
    public static Object checkRecursiveResult(Object currentLocalInstance, Object lockedInstance) {
        boolean isPreviousResult = currentLocalInstance != UNINITIALIZED;
        if (isPreviousResult && currentLocalInstance != lockedInstance) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + currentLocalInstance
                    + " & " + lockedInstance + ". This is likely due to a circular dependency.");
        }
        return lockedInstance;
    }

    @SuppressWarnings({"fallthrough", "unchecked"})
    @Override
    public T get() {
        Object localInstance = instance;

        if (localInstance == UNINITIALIZED) {
            synchronized (this) {
                // Read again under the lock, because another thread may have finished initializing
                // after the first check.
                localInstance = instance;
                if (localInstance == UNINITIALIZED) {
                    localInstance = delegate.get();
                    instance = checkRecursiveResult(instance, localInstance);
                    // Dropped once instance holds a value so the delegate can be collected. Later
                    // calls return before reaching it.
                    delegate = null;
                }
            }
        }

        return (T) localInstance;
    }

    /**
     * Returns a {@link DoubleCheck} wrapping the provided {@code provider}. The returned provider will not wrap
     * {@code provider} if it's already an instance of {@link DoubleCheck}.
     *
     * @param provider the delegate provider
     * @param <P>      provider type
     * @param <T>      instance type
     * @return {@link Provider} instance
     */
    public static <P extends Provider<T>, T> Provider<T> wrap(P provider) {
        Objects.requireNonNull(provider);
        if (provider instanceof DoubleCheck) {
            // DoubleCheck is idempotent.
            return provider;
        }
        return new DoubleCheck<>(provider);
    }
}
