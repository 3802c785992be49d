/*
 * Binds a layout whose LinearLayout root holds one ProgressBar, with no variables and no observed
 * fields. The public constructor maps the view tree into an array, and the private one passes the
 * ProgressBar to ProgressBaseBinding and then marks the binding dirty. A single dirty bit runs the
 * binding cycle: invalidateAll sets it and asks for a rebind, hasPendingBindings reports it, and
 * executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnomex.notification.R;

public class FooterProgressBinding extends ProgressBaseBinding {

    public FooterProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has two slots: slot 0 takes the root layout and slot 1 the view that
        // sViewsWithIds maps to 1. The size must stay one above the highest index in that map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FooterProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        // Zero local fields means ViewDataBinding observes nothing for this binding, which is why
        // onFieldChange never reports a change.
        super(bindingComponent, root, 0
                , (ProgressBar) bindings[1]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // The root's own tag is cleared first and then set to this binding, so the view can later
        // be looked up to find its binding.
        setRootTag(root);
        // rebind dirty flag(s)
        invalidateAll();
    }

    /**
     * All bits start set, and the constructor's invalidateAll then narrows the flags to 1.
     */
    public long mDirtyFlags = -1L;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.footer_progress_bar, 1);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing, since the layout declares no variables to
        // bind.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
