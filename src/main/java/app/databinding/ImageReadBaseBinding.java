/*
 * Abstract binding for a read-item layout. It keeps a nested NotiIconBinding and a LinearLayout
 * container as fields and passes the rest to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageReadBaseBinding extends ViewDataBinding {

    /**
     * This field holds the binding of an included layout, not a view, so its views are reached
     * through that binding.
     */
    @NonNull
    public final NotiIconBinding imageItem;

    @NonNull
    public final LinearLayout container;

    public ImageReadBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NotiIconBinding imageItem
        , LinearLayout container
        , TextView tvCount, TextView tvDesc
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.imageItem = imageItem;
        this.container = container;
    }

}
