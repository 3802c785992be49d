/*
 * Maps the main container layout into three slots: the root frame (0), the background image (1)
 * and the fragment container (2). All three are handed to InsideContainerBinding in its own
 * argument order. The binding has no variables or observed fields. invalidateAll sets dirtyFlags
 * to 1 and requests a rebind, executeBindings resets it to 0, and hasPendingBindings reports
 * whether it is still nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import com.elnomex.notification.R;

/**
 * Binds the main activity's container: background image and navigation host.
 */
public class MainContainerBinding extends InsideContainerBinding {

    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.iv_background, 1);
        VIEW_IDS.put(R.id.fragment_container, 2);
    }

    public long dirtyFlags;

    public MainContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private MainContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class order (container, image, root), which is the reverse of
        // their slot numbers. A slot paired with the wrong cast throws ClassCastException when the
        // binding is built.
        super(bindingComponent, root, 0,
              (FragmentContainerView) bindings[2],
              (ImageView) bindings[1],
              (FrameLayout) bindings[0]);
        this.dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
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
