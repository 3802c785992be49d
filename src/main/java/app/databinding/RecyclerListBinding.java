/*
 * Binds a list screen whose root FrameLayout holds an included empty-state layout and a
 * RecyclerView. mapBindings fills three slots, and the private constructor passes the empty-state
 * binding and the list to the base class and registers the empty-state binding as a child. The
 * lifecycle and pass methods all forward to that child. Bit 0x1 of mDirtyFlags marks a change in
 * the empty-state binding, and 0x2 marks a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.elnomex.notification.R;

public class RecyclerListBinding extends ListContentBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits directly in the root, slot 0, and becomes slot 1; the RecyclerView with
        // an id takes slot 2.
        sIncludes.setIncludes(0,
            new String[] {"inc_emptyview"},
            new int[] {1},
            new int[] {R.layout.inc_emptyview});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerview, 2);
    }

    public RecyclerListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    // takes the views found by mapBindings
    private RecyclerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, is reserved for the included empty-state binding, matching the
        // single case in onFieldChange.
        super(bindingComponent, root, 1
            , (EmptyStateBaseBinding) bindings[1], (RecyclerView) bindings[2]
            );
        setContainedBinding(this.emptyState);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated along with this binding, so its own views are rebound in the
        // same refresh.
        emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work keeps this binding reporting pending too.
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeEmptyState((EmptyStateBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyState(EmptyStateBaseBinding emptyState, int fieldId) {
        // 0 stands for any property of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs in bit 0x1; after invalidateAll the flags read 0x2, so they become 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This binding has no expressions of its own, so running the child after the reset is the
        // whole pass.
        executeBindingsOn(emptyState);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyState
        flag 1 (0x2L): null
    flag mapping end*/
}
