/*
 * Binds a thumbnail layout: mapBindings fills three slots, the root LinearLayout, an inner
 * thumbnail LinearLayout and a bottom line view, and the private constructor hands them to the
 * base class. It has no variables, includes or observed fields, so a pass only clears the single
 * dirty bit that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnomex.notification.R;

public class ThumbnailContainerBinding extends LinearContentBaseBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_thumb_container, 1);
        sViewsWithIds.put(R.id.bottom_line, 2);
    }

    public ThumbnailContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // takes the views found by mapBindings
    private ThumbnailContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments take slots 2, 1 and 0 in that order, following the base constructor's
        // parameter list rather than the slot numbers.
        super(bindingComponent, root, 0
            , (View) bindings[2], (LinearLayout) bindings[1]
            , (LinearLayout) bindings[0]);
        // Clears the root's tag, which mapBindings reads, then stores this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
