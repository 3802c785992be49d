/*
 * Base binding for a collapsing cover layout, holding a cover view and the root FrameLayout, each
 * assigned once in the constructor after the base class setup.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CollapsingBaseBinding extends ViewDataBinding {
    @NonNull
    public final View coverView;
    @NonNull
    public final FrameLayout rootLayout;

    public CollapsingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View coverView, FrameLayout rootLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverView = coverView;
        this.rootLayout = rootLayout;
    }

}
