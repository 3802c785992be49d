/*
 * Zero-argument function used as the lazy initializer for BuiltInsLoader: it looks up
 * implementations through the Java ServiceLoader and returns the first one found.
 */
package builtins.loader;

import java.util.ServiceLoader;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BuiltInsLoaderProvider extends Lambda
        implements Function0 {

    public static final BuiltInsLoaderProvider INSTANCE = new BuiltInsLoaderProvider();

    public BuiltInsLoaderProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Uses the interface's own class loader, so service entries are found only if that loader
        // can see them.
        Iterable<BuiltInsLoader> implementations =
                ServiceLoader.load(BuiltInsLoader.class, BuiltInsLoader.class.getClassLoader());
        BuiltInsLoader result = CollectionsKt.firstOrNull(implementations);
        // With no registered implementation this throws instead of returning null, so the lazy
        // value is never null.
        if (result == null) {
            throw new IllegalStateException("No BuiltInsLoader implementation was found. " +
                    "Please ensure that the META-INF/services/ is not stripped from your application " +
                    "and that the Java virtual machine is not running under a security manager");
        }

        return result;
    }

}
