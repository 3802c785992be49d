/*
 * Builds the detail header binding from a root view. mapBindings fills an array using the static
 * include and id tables, and the private constructor casts each slot to its base field. Because
 * the layout binds no variables, the dirty flags only track whether the included person binding
 * needs work, and executeBindings clears them before running that binding.
 */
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

import com.elnomex.notification.R;

/**
 * Binding for the board detail header with an included person layout and six views; it has no
 * variables.
 */
public class BoardDetailHeaderBindingImpl extends BoardDetailHeaderBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 the included person, and 2 to 7 the views that have ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The inc_person include sits under slot 0's layout and fills slot 1.
        sIncludes.setIncludes(0,
            new String[] {"inc_person"},
            new int[] {1},
            new int[] {R.layout.inc_person});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.tv_type, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_datetime, 5);
        sViewsWithIds.put(R.id.tv_message, 6);
        sViewsWithIds.put(R.id.tv_comments_count, 7);
    }

    public BoardDetailHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 must match the slot table, or views would land at the wrong indexes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    // takes the views found by mapBindings
    private BoardDetailHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the person include as field 0, as onFieldChange expects; the casts
        // follow the table, so 7 is the count, 5 the date, 6 the message, 4 the title and 3 the
        // type.
        super(bindingComponent, root, 1
            , (PersonItemBaseBinding) bindings[1], (ImageView) bindings[2]
            , (TextView) bindings[7], (TextView) bindings[5]
            , (TextView) bindings[6], (TextView) bindings[4]
            , (TextView) bindings[3]);
        setContainedBinding(this.personItem);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1, the no-variable flag; the included binding is invalidated on
                // its own just below.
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
        // Pending if this binding has flags set or the included person binding has work of its
        // own.
        if (personItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and ignores the value, since the layout declares no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangePersonItem((PersonItemBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePersonItem(PersonItemBaseBinding personItem, int fieldId) {
        // 0 stands for any property of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks flag 0 (0x1), the person include.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding uses the same lifecycle owner as this one.
        personItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared first, then the included person binding runs its own pending
            // bindings.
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
