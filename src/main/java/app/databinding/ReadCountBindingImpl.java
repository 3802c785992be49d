/*
 * Binds the read-count row and keeps its included icon binding in step with it. The public
 * constructor maps three slots, and the private one stores them, attaches the include and calls
 * invalidateAll. In mDirtyFlags, bit 0x1 marks a whole-object change in the icon binding and bit
 * 0x2 a full invalidate. Each bit is set under the object lock and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.elnomex.notification.R;

public class ReadCountBindingImpl extends ReadCountBinding {
  public ReadCountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot layout: 0 is the root LinearLayout, 1 is the included icon binding, and 2 is the count
    // TextView mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3
        , sIncludes, sViewsWithIds));
  }

  private ReadCountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There is one observed local field, id 0, which onFieldChange routes to the icon binding.
    super(bindingComponent, root, 1
        , (IconBinding) bindings[1]
        , (LinearLayout) bindings[0]
        , (TextView) bindings[2]);
    setContainedBinding(this.iconBinding);
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Value 2 is bit 0x2, distinct from the icon bit 0x1. It also replaces the all-ones initial
      // value when the constructor calls this method.
      this.mDirtyFlags = 2;
    }
    iconBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the nested icon binding also counts.
    if (iconBinding.hasPendingBindings()) {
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
    iconBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIconBinding((IconBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIconBinding(IconBinding iconBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        this.mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Flags are cleared before the include executes, so a change it reports meanwhile marks this
    // binding dirty again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(iconBinding);
  }

  @Nullable
    public final static ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public final static SparseIntArray sViewsWithIds;
    static {
        // The root, slot 0, holds inc_img_read_white as slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"inc_img_read_white"},
            new int[] {1},
            new int[] {R.layout.inc_img_read_white});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_count, 2);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
