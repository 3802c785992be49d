/*
 * Forwards the binding component, root view and local field count to ViewDataBinding for the
 * thumbnail-with-delete layout binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ThumbDeleteBindingBase extends ViewDataBinding {

    public ThumbDeleteBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivThumbnail, ImageView btnDelete) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
