/*
 * Declares the abstract base that IconDotBinding extends. It forwards the component, root and
 * field count to ViewDataBinding and keeps the FrameLayout it is given as container.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconDotBaseBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    public IconDotBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, ImageView ivIconDot, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
