/*
 * Binds a LinearLayout root holding an image view and two text views found by id. It observes
 * nothing and binds no expressions, so dirtyFlags carries one invalidate bit. invalidateAll sets
 * the bit and schedules a rebind, and executeBindings clears it.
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

import com.elnomex.notification.R;

public class PersonItemBinding extends PersonItemBaseBinding {

    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // Slot 0 is the root, which brings the count to 4.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.iv_person, 1);
        VIEW_IDS.put(R.id.tv_name, 2);
        VIEW_IDS.put(R.id.tv_dept, 3);
    }

    public long dirtyFlags;

    public PersonItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private PersonItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in slot order 1, 3, 2, because the base takes the department view before
        // the name view. tv_dept (slot 3) becomes deptText and tv_name (slot 2) becomes nameText.
        super(bindingComponent, root, 0,
              (ImageView) bindings[1],
              (TextView) bindings[3],
              (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
