/*
 * Binds a photo screen whose LinearLayout root holds an included inc_title2 layout and a PhotoView
 * with the id iv_photo. The title include is observable local field 0, so a change inside it
 * reaches onChangeTitleInclude and sets bit 0x1. Each of invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings also acts on titleInclude, keeping the title in step with
 * the outer binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.github.chrisbanes.photoview.PhotoView;
import com.elnomex.notification.R;

public class PhotoTitleBinding extends PhotoBaseBinding {

    public PhotoTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root in 0, the title include in 1 and iv_photo in 2. This matches the
        // size given to IncludedLayouts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PhotoTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        super(bindingComponent, root, 1
                , (CloseItemBaseBinding) bindings[1]
                , (PhotoView) bindings[2]
                , (LinearLayout) bindings[0]
        );
        // Makes this binding the parent of the title include, so its changes come back through
        // onFieldChange.
        setContainedBinding(this.titleInclude);
        this.root.setTag(null);
        // Within this constructor, root is the View parameter, which hides the field used just
        // above as this.root.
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
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include inside root slot 0 is inc_title2, and its binding fills slot 1.
        sIncludes.setIncludes(0, new String[]{"inc_title2"}, new int[]{1}, new int[]{R.layout.inc_title2});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_photo, 2);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 belongs to the title include, so a full rebind sets 0x2.
            mDirtyFlags = 2L;
        }
        // The title is invalidated together with the outer layout so that both are rebound on the
        // next pass.
        titleInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (titleInclude.hasPendingBindings()) {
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
        // The title binding is given the same lifecycle owner as this one.
        titleInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeTitleInclude((app.databinding.CloseItemBaseBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeTitleInclude(CloseItemBaseBinding titleInclude, int fieldId) {
        // field id 0 stands for any change of the included binding
        if (fieldId == 0) {
            synchronized (this) {
                    // Starting from 2 after invalidateAll, a title change raises the flags to 3,
                    // and executeBindings returns them to 0.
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
        // The title include's pending bindings are run right after this binding's flags are reset.
        executeBindingsOn(titleInclude);
    }
}
