/*
 * Abstract data-binding type whose only stored view is the FrameLayout that holds an included text
 * progress bar layout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout progressContainer;

  public ProgressContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout progressContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressContainer = progressContainer;
  }
}
