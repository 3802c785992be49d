/*
 * Binds a layout that has no variables and no bound views, so its data-binding work comes down to
 * one dirty flag. The public constructor maps the layout's single view. The private one clears
 * that view's tag and marks everything dirty. executeBindings only clears the flag that
 * hasPendingBindings reads.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds the tablet title, whose only view is the root.
 */
public class UserProfileBinding extends UserProfileBaseBinding {

    /**
     * Pending-work bitmask, read and written under this object's lock: -1 after construction, 1
     * after invalidateAll and 0 after executeBindings.
     */
    public long dirtyFlags;

    public UserProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds one view (the root), with no include or id tables, and its array goes
        // on to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private UserProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because the layout observes nothing, which is why onFieldChange can
        // always return false.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Reports every variable as handled and ignores the value, since the layout declares none.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so running the bindings only resets the pending flag to 0.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Schedules executeBindings for a later frame, and that call clears the flag set just
        // above.
        requestRebind();
    }
}
