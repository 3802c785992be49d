/*
 * Abstract data-binding type for a notification icon layout with an icon ImageView and a dot
 * ImageView, forwarding only the base-class arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class NotiIconBinding extends ViewDataBinding {
  public NotiIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, ImageView ivIconDot) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
