/*
 * Binds a read-item layout with a LinearLayout root, an included inc_img_read layout and two
 * TextViews. The include is the only observable local field, index 0, so a change reported by it
 * flows through onFieldChange into onChangeImageItem and sets a dirty bit here. Invalidation,
 * pending checks, lifecycle owner and execution are each applied to the parent and then to the
 * included binding, so both stay in sync.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.elnomex.notification.R;

public class ImageReadBinding extends ImageReadBaseBinding {

    public ImageReadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // tv_desc and tv_count occupy slots 2 and 3, following the slot 1 include and the slot 0
        // root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ImageReadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        super(bindingComponent, root, 1
                , (NotiIconBinding) bindings[1]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        // Makes this binding the parent of the include, so changes inside it are reported back
        // here.
        setContainedBinding(this.imageItem);
        this.container.setTag(null);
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
        // The include inside root slot 0 is named inc_img_read, and its binding fills slot 1.
        sIncludes.setIncludes(0, new String[]{"inc_img_read"}, new int[]{1}, new int[]{R.layout.inc_img_read});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_desc, 2);
        sViewsWithIds.put(R.id.tv_count, 3);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full rebind uses bit 0x2 because bit 0x1 belongs to local field 0, the included
            // binding.
            mDirtyFlags = 2L;
        }
        // Without this call the included item would keep its old bindings after a full
        // invalidation.
        imageItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // The child is asked only after this binding's own flags are found to be zero.
        if (imageItem.hasPendingBindings()) {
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
        imageItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeImageItem((app.databinding.NotiIconBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeImageItem(NotiIconBinding imageItem, int fieldId) {
        // field id 0 stands for any change of the included binding
        if (fieldId == 0) {
            synchronized (this) {
                    // With flags at 2, a reported child change makes them 3. executeBindings
                    // clears the value back to 0.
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
        // Runs any pending bindings of the included item after this binding's flags have been
        // reset.
        executeBindingsOn(imageItem);
    }
}
