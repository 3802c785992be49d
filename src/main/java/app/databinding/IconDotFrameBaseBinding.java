/*
 * Abstract parent for the icon-and-dot binding; its constructor forwards only the component, root
 * and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class IconDotFrameBaseBinding extends ViewDataBinding {

    public IconDotFrameBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivIcon, ImageView ivIconDot
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }

}
