/*
 * Abstract binding for an item layout. It keeps a nested icon pair binding and a LinearLayout
 * container as fields and forwards the rest to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageItemBaseBinding extends ViewDataBinding {

    /**
     * This is an included binding, so its views and dirty state are handled through that object.
     */
    @NonNull
    public final IconPairBaseBinding iconPair;

    @NonNull
    public final LinearLayout container;

    public ImageItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IconPairBaseBinding iconPair
        , LinearLayout container
        , TextView tvCount, TextView tvDesc
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.iconPair = iconPair;
        this.container = container;
    }

}
