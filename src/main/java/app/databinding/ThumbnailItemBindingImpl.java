/*
 * Binds a thumbnail item layout with no variables and no observed fields. The constructor maps a
 * FrameLayout root and two ImageViews by id, clears the root tag and calls invalidateAll. The
 * single dirty bit is set by invalidateAll and cleared by executeBindings, which has nothing else
 * to do.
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

public class ThumbnailItemBindingImpl extends ThumbnailItemBinding {
  public ThumbnailItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Slot 0 is the root FrameLayout; sViewsWithIds puts iv_thumbnail in slot 1 and btn_delete in
    // slot 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3
        , null, sViewsWithIds));
  }

  private ThumbnailItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The base constructor takes btnDelete first, so slot 2 is passed before slot 1.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (ImageView) bindings[1]);
    ((FrameLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Value 1 is the only bit, and it replaces the all-ones initial value during construction.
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
        sViewsWithIds.put(R.id.iv_thumbnail, 1);
        sViewsWithIds.put(R.id.btn_delete, 2);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
