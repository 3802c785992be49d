/*
 * Base binding for a layout with a root FrameLayout and two text views, a primary and a secondary
 * one. Each is stored once in the constructor after the base class setup, so callers read them as
 * fixed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBaseBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;

    public TextPairBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout rootLayout, TextView primaryText
        , TextView secondaryText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

}
