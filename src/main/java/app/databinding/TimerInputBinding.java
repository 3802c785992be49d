/*
 * Binds an input row whose LinearLayout root holds six views: a title and a timer TextView, a
 * highlight ImageView, an EditText, a clear ImageView and a visibility ToggleButton. No variables
 * or observed fields exist. The constructor maps seven slots and reorders them into
 * InputRowBaseBinding's parameter order, then marks the binding dirty. One flag bit is set by
 * invalidateAll, checked by hasPendingBindings and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnomex.notification.R;

public class TimerInputBinding extends InputRowBaseBinding {

    public TimerInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root in 0 plus the six ids in sViewsWithIds, indexed 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private TimerInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. For example, btnClear
        // comes from slot 5 and tvTitle from slot 1.
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (ToggleButton) bindings[6]
                , (EditText) bindings[3]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
        );
        // this.root is the field holding the slot 0 layout. The setRootTag call below uses the
        // View parameter of the same name.
        this.root.setTag(null);
        setRootTag(root);
        // rebind dirty flag(s)
        invalidateAll();
    }

    public long mDirtyFlags = -1L;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These indexes decide which slot each view lands in, so the casts in the constructor must
        // stay matched to them.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_highlight, 2);
        sViewsWithIds.put(R.id.edt_text, 3);
        sViewsWithIds.put(R.id.tv_timer, 4);
        sViewsWithIds.put(R.id.btn_clear, 5);
        sViewsWithIds.put(R.id.btn_visible, 6);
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
