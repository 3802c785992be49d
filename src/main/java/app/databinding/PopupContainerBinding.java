package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds the popup activity's container, laid out with the same ids as the main one.
 */
public class PopupContainerBinding extends MainContainerBinding {

    /**
     * Reuses MainContainerBinding's VIEW_IDS, so the popup layout needs iv_background,
     * fragment_container and a FrameLayout root.
     */
    public PopupContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
