/*
 * Base binding for a button bar layout that keeps only its LinearLayout container as a field, set
 * once in the constructor after the base class setup.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBarBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    public ButtonBarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView cancel, TextView ok
        , LinearLayout container
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

}
