/*
 * Binds a three-view notification icon layout that has no variables and no observed fields, so its
 * binding cycle tracks a single dirty bit. The constructor maps views by id, clears the root tag
 * and calls invalidateAll, which sets the bit and requests a rebind. executeBindings only clears
 * that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.elnomex.notification.R;

public class NotiIconBindingImpl extends NotiIconBinding {
  public NotiIconBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot 0 is the root FrameLayout; slots 1 and 2 come from the ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3
        , null, sViewsWithIds));
  }

  private NotiIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No local fields are observed, which matches onFieldChange always returning false.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]);
    ((FrameLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Value 1 is the only bit. During construction it replaces the field's all-ones initial
      // value.
      this.mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (this.mDirtyFlags != 0) {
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
    @Nullable
    public final static SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.iv_icon_dot, 2);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
