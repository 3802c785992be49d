/*
 * Provider that returns the instance given at construction on every get call and creates nothing.
 */
package di.scoping;

import javax.inject.Provider;

public final class InstanceFactory<T> implements Provider<T> {
    public final T instance;

    public InstanceFactory(final T instance) {
        this.instance = instance;
    }

    @Override
    public T get() {
        return instance;
    }
}
