/*
 * Binds a profile layout with one included layout and passes the mapped views to
 * ToolbarBaseBinding. The include is observed as local field 0, and a change to it sets bit 1 and
 * requests a rebind. invalidateAll sets bit 2, invalidates the include and schedules a rebind.
 * executeBindings clears the flags and then runs the include's bindings, because no expressions
 * are bound at this level.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.tabs.TabLayout;
import com.elnomex.notification.R;

public class ProfileDetailBinding extends ToolbarBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // There are six slots: 0 is the root, 1 a LinearLayout containing the include, 2 the
        // include's binding, and 3 to 5 the id-only views.
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES.setIncludes(1, new String[]{"inc_img_profile"}, new int[]{2}, new int[]{R.layout.inc_img_profile});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tv_name, 3);
        VIEW_IDS.put(R.id.tv_organization, 4);
        VIEW_IDS.put(R.id.tabs2, 5);
    }

    public long dirtyFlags;

    public ProfileDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    private ProfileDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 gives a single observed field, the header include, which onFieldChange
        // sees as localFieldId 0.
        super(bindingComponent, root, 1,
              (ProfileThumbBindingBase) bindings[2],
              (LinearLayout) bindings[1],
              (TabLayout) bindings[5],
              (TextView) bindings[3],
              (TextView) bindings[4]);
        this.dirtyFlags = -1L;
        // Marking the include as contained routes its rebind requests through this binding.
        setContainedBinding(this.headerInclude);
        this.containerLayout.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeaderInclude((ProfileThumbBindingBase) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHeaderInclude(ProfileThumbBindingBase headerInclude, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            // A full invalidate followed by an include change leaves 3, that is 2 | 1.
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are cleared before the include runs, so a change raised during its pass sets a new
        // bit instead of being wiped.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        executeBindingsOn(this.headerInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set, not OR, so the include bit is dropped; the include is invalidated right after
            // anyway.
            this.dirtyFlags = 2L;
        }
        this.headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the owner on keeps the include's lifecycle-aware data tied to this binding's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.headerInclude.setLifecycleOwner(lifecycleOwner);
    }
}
