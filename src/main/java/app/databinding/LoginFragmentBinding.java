/*
 * Binds a login form layout: a NestedScrollView root, a LinearLayout holding an included language
 * spinner, the id and password input boxes, a remember-id checkbox and a login button. The
 * constructor resolves eight slots, passes the views and the spinner binding to FormBaseBinding,
 * registers the spinner as local field 0 and forces a first full rebind. A spinner change sets bit
 * 1 of dirtyFlags and invalidateAll sets bit 2. executeBindings zeroes both bits and then runs the
 * spinner's own bindings; no values are written to the form views here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.elnomex.core.widget.BasicInputBox;
import com.elnomex.notification.R;

public class LoginFragmentBinding extends FormBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags;


    static {
        // Slot 0 is the root, 1 is the LinearLayout that contains the include, 2 is the
        // inc_lang_spinner binding, and 3 to 7 are the views listed in viewIdMap.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(1, new String[] {"inc_lang_spinner"}, new int[] {2},
                new int[] {R.layout.inc_lang_spinner});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.layout_main, 3);
        viewIdMap.put(R.id.edt_id, 4);
        viewIdMap.put(R.id.edt_password, 5);
        viewIdMap.put(R.id.chk_remember_id, 6);
        viewIdMap.put(R.id.btn_login, 7);
    }

    public LoginFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings resolves all eight slots in one walk of the view tree.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    // Receives the views and included bindings resolved from the layout
    private LoginFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow FormBaseBinding's parameter order rather than slot order: slot 7
        // (btn_login) comes first, then slots 6, 4, 5, 2 and 3.
        super(bindingComponent, root, 1,
                (Button) bindings[7], (CheckBox) bindings[6], (BasicInputBox) bindings[4], (BasicInputBox) bindings[5]
                , (SpinnerBaseBinding) bindings[2], (RelativeLayout) bindings[3]);
        this.dirtyFlags = -1L;
        // Registration makes the spinner local field 0, the id that onFieldChange switches on.
        this.setContainedBinding(this.langSpinnerBinding);
        ((NestedScrollView) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }

        // A full invalidation also reaches the included spinner, so both refresh in the same pass.
        this.langSpinnerBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // A spinner with pending work keeps this binding pending, since executeBindings is what
        // runs it.
        if (this.langSpinnerBinding.hasPendingBindings()) {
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
        // The spinner observes with the same lifecycle owner as the form.
        this.langSpinnerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeSpinner((SpinnerBaseBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeSpinner(SpinnerBaseBinding langSpinnerBinding, int fieldId) {
        // Only field id 0 is acted on; other ids return false and leave dirtyFlags unchanged.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 1 is kept apart from the invalidation bit 2, so both can be set at once, e.g. 2
            // | 1 = 3.
            this.dirtyFlags |= 1L;
            return true;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing before the include runs means a change reported during that run sets a new
            // bit instead of being wiped out.
            this.dirtyFlags = 0L;
        }

        ViewDataBinding.executeBindingsOn(this.langSpinnerBinding);
    }
}
