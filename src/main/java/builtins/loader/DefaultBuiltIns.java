package builtins.loader;

import storage.DefaultStorageManager;

import org.jetbrains.annotations.NotNull;

public final class DefaultBuiltIns extends BuiltIns {

    @NotNull
    public static final DefaultBuiltIns Default = new DefaultBuiltIns(false, 1);

    public DefaultBuiltIns(boolean createBuiltInsModule, int flag) {
        super(new DefaultStorageManager("DefaultBuiltIns"));
        // Bit 1 of flag forces module creation. Default passes 1, so it always creates the module.
        createBuiltInsModule = (flag & 1) != 0 ? true : createBuiltInsModule;
        if (createBuiltInsModule) {
            createBuiltInsModule(false);
        }
    }
}
