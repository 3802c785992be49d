/*
 * Keeps a RecyclerView and the included empty-state binding for subclasses, with the single
 * empty-state argument stored under two field names.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for a list with an included empty state. incEmpty is the same binding as emptyState.
 */
public abstract class ListContentBaseBinding extends ViewDataBinding {
    @NonNull
    public final EmptyStateBaseBinding emptyState;
    @NonNull
    public final EmptyStateBaseBinding incEmpty;
    @NonNull
    public final RecyclerView recyclerview;

    public ListContentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EmptyStateBaseBinding emptyState, RecyclerView recyclerview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyState = emptyState;
        // Both fields receive the same reference, so reading either one reaches the same
        // empty-state views.
        this.incEmpty = emptyState;
        this.recyclerview = recyclerview;
    }
}
