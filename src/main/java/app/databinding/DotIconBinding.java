/*
 * Declares the abstract data-binding type for a layout with two ImageViews. Its constructor
 * forwards only the binding component, root view and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class DotIconBinding extends ViewDataBinding {
  public DotIconBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iv,
      ImageView iconDot) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
