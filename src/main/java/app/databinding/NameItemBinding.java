/*
 * Binds a FrameLayout root that holds a name TextView, passing both to FrameBaseBinding. No fields
 * are observed, so the class only manages one invalidate bit. invalidateAll sets it and schedules
 * a rebind, executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.elnomex.notification.R;

public class NameItemBinding extends FrameBaseBinding {

    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // tv_name is slot 1, and slot 0 is the root, hence the 2 given to mapBindings.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tv_name, 1);
    }

    public long dirtyFlags;

    public NameItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    private NameItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
              (FrameLayout) bindings[0],
              (TextView) bindings[1]);
        // Replaced by invalidateAll before the constructor returns.
        this.dirtyFlags = -1L;
        this.frameContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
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
            // Assigning rather than OR-ing is enough, because bit 1 is the only bit this binding
            // uses.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
