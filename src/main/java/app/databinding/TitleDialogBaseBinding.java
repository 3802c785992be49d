/*
 * Base binding for a dialog title bar that keeps its LinearLayout container as a field, set once
 * in the constructor after the base class setup.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleDialogBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    public TitleDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView closeDialog, LinearLayout container
        , TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

}
