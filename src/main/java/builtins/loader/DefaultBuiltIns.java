/*
 * Default Kotlin built-ins backed by a lock-based storage manager, with one shared Default
 * instance.
 */
package builtins.loader;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;

import org.jetbrains.annotations.NotNull;

public final class DefaultBuiltIns extends KotlinBuiltIns {

    @NotNull
    public static final DefaultBuiltIns Default = new DefaultBuiltIns(false, 1);

    public DefaultBuiltIns(boolean createBuiltInsModule, int flag) {
        super(new LockBasedStorageManager("DefaultBuiltIns"));
        // Bit 1 of flag forces module creation whatever the boolean says, so Default, built with
        // (false, 1), still calls createBuiltInsModule(false).
        createBuiltInsModule = (flag & 1) != 0 ? true : createBuiltInsModule;
        if (createBuiltInsModule) {
            createBuiltInsModule(false);
        }
    }
}
