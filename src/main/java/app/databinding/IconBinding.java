/*
 * Abstract data-binding type for an icon layout with two ImageViews, which passes the component,
 * root view and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class IconBinding extends ViewDataBinding {
  public IconBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon,
      ImageView ivIconDot) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
