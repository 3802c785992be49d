/*
 * Base binding for an item layout whose only tracked view is a LinearLayout container, set once in
 * the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemContainerBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    public ItemContainerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

}
