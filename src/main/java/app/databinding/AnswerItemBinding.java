package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.elnomex.apps.ui.widget.AnswerThumbnailsView;
import com.elnomex.notification.R;

/**
 * Binding for an answer row: the included author, the edit icon, the thumbnails, the date and the
 * answer text; it has no variables, so rebinding only forwards to the included binding.
 */
public class AnswerItemBinding extends AnswerItemBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots: 0 is the root, 1 the included person, 2 to 6 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"inc_person"},
            new int[] {1},
            new int[] {R.layout.inc_person});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_edit, 2);
        sViewsWithIds.put(R.id.layout_thumbnails, 3);
        sViewsWithIds.put(R.id.thumbnails, 4);
        sViewsWithIds.put(R.id.tv_date, 5);
        sViewsWithIds.put(R.id.tv_contents, 6);
    }

    public AnswerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 must equal the size of sIncludes, or the slots in bindings do not line up.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    // takes the views found by mapBindings
    private AnswerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the included person binding, which is watched as field 0.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2], (PersonItemBaseBinding) bindings[1]
            , (LinearLayout) bindings[3], (AnswerThumbnailsView) bindings[4]
            , (TextView) bindings[5], (TextView) bindings[6]
            );
        // Makes the person binding report to this one, so its rebind requests go through this
        // parent.
        setContainedBinding(this.personItem);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-invalidate bit is set; the person binding is invalidated through
                // its own call.
                mDirtyFlags = 0x2L;
        }
        personItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this row.
        if (personItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is accepted and ignored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangePersonItem((PersonItemBaseBinding) object, fieldId);
        }
        // Local ids other than 0 report no change.
        return false;
    }
    private boolean onChangePersonItem(PersonItemBaseBinding personItem, int fieldId) {
        // 0 stands for any property of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner.
        personItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared before the included binding runs, so changes raised during that pass stay
            // pending.
            mDirtyFlags = 0;
        }
        executeBindingsOn(personItem);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): personItem
        flag 1 (0x2L): null
    flag mapping end*/
}
