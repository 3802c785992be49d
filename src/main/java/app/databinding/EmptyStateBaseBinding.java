/*
 * Holds the empty-state frame and its text view for subclasses, storing both as the subclass
 * constructor passes them once the base binding has been set up.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for an empty-state frame and its text.
 */
public abstract class EmptyStateBaseBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout layoutEmpty;
    @NonNull
    public final TextView tvEmpty;

    public EmptyStateBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout layoutEmpty, TextView tvEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutEmpty = layoutEmpty;
        this.tvEmpty = tvEmpty;
    }
}
