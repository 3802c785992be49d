/*
 * Binds a FrameLayout root that holds one profile thumbnail ImageView, with no includes, variables
 * or observed fields. The constructor maps two slots and passes the ImageView up. dirtyFlags has a
 * single bit, which invalidateAll sets and executeBindings clears, and onFieldChange never marks
 * anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnomex.notification.R;

public class ProfileThumbBinding extends ProfileThumbBindingBase {

    @Nullable
    public static final SparseIntArray thumbIdMap;

    public long dirtyFlags;

    static {
        thumbIdMap = new SparseIntArray();
        // Slot 0 is the root and slot 1 is iv_profile_thumb; mapBindings receives no include
        // table.
        thumbIdMap.put(R.id.iv_profile_thumb, 1);
    }

    public ProfileThumbBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, thumbIdMap));
    }

    // Receives the views resolved from the layout
    private ProfileThumbBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, matching the absence of setContainedBinding calls.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
        );
        this.dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag, so hasPendingBindings is true exactly while an invalidation
            // has not yet been executed.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; no view receives a value here.
            this.dirtyFlags = 0L;
        }

    }
}
