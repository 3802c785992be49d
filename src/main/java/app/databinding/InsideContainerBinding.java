/*
 * Abstract data-binding type for a layout with a fragment container, a background image and a
 * FrameLayout. Of the three views passed in, only the FrameLayout is kept in a field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class InsideContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  public InsideContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer, ImageView ivBackGround, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
