/*
 * Binds a FrameLayout that holds a SwipeRefreshLayout containing an included inc_list layout, plus
 * a floating action button with the id fab_top. The included list binding is this binding's only
 * observed local field, so a change reported by it sets bit 0x1 through onFieldChange and
 * onChangeListInclude. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each forward to listInclude, so the outer layout and the list stay in step.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elnomex.notification.R;

public class ListLayoutBinding extends SwipeRefreshBaseBinding {

    public ListLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root FrameLayout in 0, the SwipeRefreshLayout in 1, the included list
        // binding in 2 and fab_top in 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ListLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        // One local field, index 0, is the included list binding that onFieldChange watches.
        super(bindingComponent, root, 1
                , (FloatingActionButton) bindings[3]
                , (ListContentBaseBinding) bindings[2]
                , (FrameLayout) bindings[0]
                , (SwipeRefreshLayout) bindings[1]
        );
        // Links the included list to this binding as its parent, so its changes are routed back
        // here.
        setContainedBinding(this.listInclude);
        this.layoutContent.setTag(null);
        // Both mapped containers have their tags cleared, and the root is then tagged with this
        // binding.
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // rebind dirty flag(s)
        invalidateAll();
    }

    public long mDirtyFlags = -1L;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits inside slot 1, the SwipeRefreshLayout, not the root. Its binding fills
        // slot 2 and is built from the inc_list resource.
        sIncludes.setIncludes(1, new String[]{"inc_list"}, new int[]{2}, new int[]{R.layout.inc_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fab_top, 3);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full-rebind bit 0x2 sits above bit 0x1, which records changes from the included
            // list.
            mDirtyFlags = 2L;
        }
        listInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the list include keeps the whole binding pending.
        if (listInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        listInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Only index 0 exists, so any other id falls through and reports no change.
                return onChangeListInclude((app.databinding.ListContentBaseBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeListInclude(ListContentBaseBinding listInclude, int fieldId) {
        // field id 0 stands for any change of the included binding
        if (fieldId == 0) {
            synchronized (this) {
                    // For example, flags at 2 after invalidateAll become 3 when the list reports a
                    // change, and executeBindings resets them to 0.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The include is executed after the parent's flags are cleared, so one pass covers both.
        executeBindingsOn(listInclude);
    }
}
