/*
 * Pluggable loader that builds the package fragment provider for Kotlin built-in declarations from
 * a storage manager, module, class descriptor factories, declaration filter and additional class
 * parts provider. Its companion holds a lazily resolved implementation, which
 * BuiltInsLoaderProvider discovers on first access.
 */
package builtins.loader;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.AdditionalClassPartsProvider;
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.ClassDescriptorFactory;
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilter;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider;
import kotlin.LazyThreadSafetyMode;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

import org.jetbrains.annotations.NotNull;

public interface BuiltInsLoader {

    @NotNull
    PackageFragmentProvider createPackageFragmentProvider(
            @NotNull StorageManager storageManager,
            @NotNull ModuleDescriptor moduleDescriptor,
            @NotNull Iterable<? extends ClassDescriptorFactory> classDescriptorFactories,
            @NotNull PlatformDependentDeclarationFilter platformDependentDeclarationFilter,
            @NotNull AdditionalClassPartsProvider additionalClassPartsProvider,
            boolean isFallback
    );

    /**
     * Points at the companion so callers can reach lazyLoader through the interface itself.
     */
    @NotNull
    Companion INSTANCE = Companion.INSTANCE;

    final class Companion {
        public static final Companion INSTANCE = new Companion();

        /**
         * PUBLICATION mode lets concurrent first accesses each run the provider, but only the
         * first value returned is stored, and every caller sees that value.
         */
        @NotNull
        public static final Lazy<BuiltInsLoader> lazyLoader = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, BuiltInsLoaderProvider.INSTANCE);

    }
}
