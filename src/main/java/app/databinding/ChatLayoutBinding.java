/*
 * Finds the answer editor's six views by id and hands them to ChatInputBaseBinding. There are no
 * variables or observed fields, so binding comes down to one dirty flag: invalidateAll sets it and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.elnomex.apps.ui.widget.EditorThumbnailsView;
import com.elnomex.notification.R;

/**
 * Binds the answer editor: editing bar, text, thumbnails and the attach, send and cancel buttons.
 */
public class ChatLayoutBinding extends ChatInputBaseBinding {

    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // Slot 0 is the root, so the ids take slots 1 to 6, and mapBindings is told there are 7
        // slots.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.layout_editing, 1);
        VIEW_IDS.put(R.id.edt_contents, 2);
        VIEW_IDS.put(R.id.thumbnails_view, 3);
        VIEW_IDS.put(R.id.btn_attach, 4);
        VIEW_IDS.put(R.id.btn_send, 5);
        VIEW_IDS.put(R.id.btn_cancel_edit, 6);
    }

    public long dirtyFlags;

    public ChatLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Null stands for no include table, since this layout includes no other layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private ChatLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0,
              (View) bindings[1],
              (EditText) bindings[2],
              (EditorThumbnailsView) bindings[3],
              (View) bindings[4],
              (View) bindings[5],
              (View) bindings[6]);
        // Starts with every bit set; invalidateAll then narrows it to 1.
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Accepts any id and ignores the value, since there are no variables to set.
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
            // A value of 1 marks the binding as pending until executeBindings resets it to 0.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
