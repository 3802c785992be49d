/*
 * Abstract data-binding type for a thumbnail item with a delete ImageView and a thumbnail
 * ImageView, forwarding only the base-class arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ThumbnailItemBinding extends ViewDataBinding {
  public ThumbnailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnDelete, ImageView ivThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
