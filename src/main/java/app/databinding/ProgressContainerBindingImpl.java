/*
 * Binds a FrameLayout whose included text progress bar layout is tracked as a nested binding.
 * Invalidation, pending-binding checks, the lifecycle owner and execution are all forwarded to
 * that nested binding. With zero observed local fields, onFieldChange sets no bits, so only
 * invalidateAll marks this binding dirty.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.elnomex.notification.R;

public class ProgressContainerBindingImpl extends ProgressContainerBinding {
  /**
   * Taken from include slot 1 rather than from a base-class parameter, so it is assigned after
   * super returns.
   */
  @Nullable
  public final TextProgressBarBinding progressBinding;

  public ProgressContainerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: 0 is the root FrameLayout and 1 is the included progress bar binding. No view ids
    // are mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2
        , sIncludes, null));
  }

  private ProgressContainerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[0]);
    this.progressContainer.setTag(null);
    this.progressBinding = (TextProgressBarBinding) bindings[1];
    setContainedBinding(this.progressBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A single bit marks the whole binding dirty, and it replaces the all-ones initial value
      // during construction.
      this.mDirtyFlags = 1;
    }
    progressBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    if (progressBinding.hasPendingBindings()) {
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
    progressBinding.setLifecycleOwner(lifecycleOwner);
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
    executeBindingsOn(progressBinding);
  }

  @Nullable
    public final static ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The root, slot 0, holds inc_textprogressbar, which is placed in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"inc_textprogressbar"},
            new int[] {1},
            new int[] {R.layout.inc_textprogressbar});
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
