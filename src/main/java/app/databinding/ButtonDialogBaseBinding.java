/*
 * Base binding for a dialog layout with two included bindings, a button bar and a title bar, kept
 * as fields and assigned once in the constructor after the base class setup.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonDialogBaseBinding extends ViewDataBinding {
    @NonNull
    public final ButtonBarBaseBinding buttonBar;
    @NonNull
    public final TitleDialogBaseBinding titleDialog;

    public ButtonDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ButtonBarBaseBinding buttonBar, TitleDialogBaseBinding titleDialog
        , TextView descText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonBar = buttonBar;
        this.titleDialog = titleDialog;
    }

}
