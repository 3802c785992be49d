/*
 * Binds a FrameLayout root that contains a thumbnail ImageView and a delete-button ImageView, with
 * no includes, variables or observed fields. The constructor maps three slots and passes both
 * image views up to the base class. invalidateAll sets bit 1 of dirtyFlags and executeBindings
 * clears it; onFieldChange always returns false, so no field change sets a bit.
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

public class ThumbDeleteBinding extends ThumbDeleteBindingBase  {

    @Nullable
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags;


    static {
        viewIdMap = new SparseIntArray();
        // Slot 0 is the root FrameLayout, slot 1 is iv_thumbnail and slot 2 is btn_delete.
        viewIdMap.put(R.id.iv_thumbnail, 1);
        viewIdMap.put(R.id.btn_delete, 2);
    }

    public ThumbDeleteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the three-slot array in one walk of the view tree, with no include
        // table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    // Receives the views resolved from the layout
    private ThumbDeleteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing here is registered for observation.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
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
            // Only bit 1 exists, and it stays set until executeBindings runs.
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
            // Clearing the flag is the whole pass; no view values are written.
            this.dirtyFlags = 0L;
        }

    }
}
