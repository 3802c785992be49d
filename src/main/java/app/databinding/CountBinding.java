/*
 * Binds a layout whose root LinearLayout holds one included image layout and a count TextView, and
 * ties the included binding into this one's refresh cycle. The constructor resolves the views into
 * slots through the two static tables, hands them to CountBindingBase, registers the include as
 * local field 0 and marks everything dirty. A change reported by the include sets bit 1 of
 * dirtyFlags and invalidateAll sets bit 2. executeBindings clears both bits and then runs the
 * include's own pending bindings; this class writes no values to the views itself.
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

public class CountBinding extends CountBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags;

    static {
        // Three slots: 0 is the root, 1 is the binding of inc_img_new_white placed inside view 0,
        // and 2 is the tv_count view from viewIdMap.
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(0, new String[] {"inc_img_new_white"}, new int[] {1},
                new int[] {R.layout.inc_img_new_white});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_count, 2);
    }

    public CountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the three-slot array that the private
        // constructor consumes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    // Receives the views and included bindings resolved from the layout
    private CountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (IconDotFrameBaseBinding) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[2]);

        this.dirtyFlags = -1L;
        // Registration makes the include local field 0, so its change notifications reach
        // onFieldChange with localFieldId 0.
        this.setContainedBinding(this.includedImage);
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        this.setRootTag(root);
        // Marks the whole layout dirty and requests the first rebind.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }

        // Invalidating the include as well keeps its views in step with this binding's full
        // refresh.
        this.includedImage.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the include counts as pending here, because executeBindings is what runs
        // it.
        if (this.includedImage.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include observes with the same lifecycle owner as this binding.
        this.includedImage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeImg((IconDotFrameBaseBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeImg(IconDotFrameBaseBinding includedImage, int fieldId) {
        // Only field id 0 is acted on; any other id returns false and sets no bit.
        if (fieldId != 0) {
            return false;
        }

        synchronized(this) {
            // Bit 1 records an include change and can sit alongside bit 2 until executeBindings
            // zeroes the field, e.g. 2 | 1 = 3.
            this.dirtyFlags |= 1L;
            return true;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the include runs, so a change reported during that run
            // leaves a fresh bit that hasPendingBindings still reports.
            this.dirtyFlags = 0L;
        }

        ViewDataBinding.executeBindingsOn(this.includedImage);
    }
}
