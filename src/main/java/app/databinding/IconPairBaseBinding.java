/*
 * Abstract parent for the icon pair binding; its constructor hands only the component, root and
 * local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class IconPairBaseBinding extends ViewDataBinding {

    public IconPairBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivIcon, ImageView ivIconDot
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }

}
