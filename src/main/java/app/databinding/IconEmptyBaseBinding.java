/*
 * Declares the abstract base that EmptyViewBinding extends. It forwards the component, root and
 * observed-field count to ViewDataBinding and stores the FrameLayout argument as container.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconEmptyBaseBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    public IconEmptyBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, FrameLayout container, TextView tvEmptyview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
