/*
 * Binds a dialog made of a root RelativeLayout, an inner LinearLayout holding the included title
 * and OK button layouts, and a description text. mapBindings fills five slots, and the private
 * constructor registers both included bindings as children. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to both children, so the dialog and its parts
 * go through a pass together. Bits 0x1 and 0x2 of mDirtyFlags mark a change in the title or button
 * binding, and 0x4 marks a full refresh.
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

import com.elnomex.notification.R;

public class DialogBinding extends DialogBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The includes live in slot 1, the inner LinearLayout, not in the root; the title goes to
        // slot 2 and the buttons to slot 3.
        sIncludes.setIncludes(1,
            new String[] {"inc_title_dialog", "inc_buttons_ok"},
            new int[] {2, 3},
            new int[] {R.layout.inc_title_dialog,
                R.layout.inc_buttons_ok});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_desc, 4);
    }

    public DialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    // takes the views found by mapBindings
    private DialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are declared, matching the two included bindings that onFieldChange
        // handles as ids 0 and 1.
        super(bindingComponent, root, 2
            , (SingleTextBinding) bindings[3], (TitleDialogBaseBinding) bindings[2]
            , (TextView) bindings[4]);
        setContainedBinding(this.buttonsOk);
        setContainedBinding(this.titleDialog);
        ((RelativeLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Both children are invalidated as well, so a full refresh also reruns the title and
        // button bindings.
        titleDialog.invalidateAll();
        buttonsOk.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts, so a caller waiting for a settled dialog also waits
        // for its parts.
        if (titleDialog.hasPendingBindings()) {
            return true;
        }
        if (buttonsOk.hasPendingBindings()) {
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
            return onChangeTitleDialog((TitleDialogBaseBinding) object, fieldId);
        case 1 :
            return onChangeButtonsOk((SingleTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleDialog(TitleDialogBaseBinding titleDialog, int fieldId) {
        // 0 stands for any property of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs in bit 0x1 without clearing other bits; after a full refresh, the flags
                    // go from 0x4 to 0x5.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonsOk(SingleTextBinding buttonsOk, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleDialog.setLifecycleOwner(lifecycleOwner);
        buttonsOk.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        // Bits are reset before the children run, so a bit set while they run is still set
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleDialog);
        executeBindingsOn(buttonsOk);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleDialog
        flag 1 (0x2L): buttonsOk
        flag 2 (0x4L): null
    flag mapping end*/
}
