/*
 * Base binding for a dialog layout with two included bindings, an OK button row and a title bar,
 * kept as fields and assigned once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogBaseBinding extends ViewDataBinding {
    @NonNull
    public final SingleTextBinding buttonsOk;
    @NonNull
    public final TitleDialogBaseBinding titleDialog;

    public DialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SingleTextBinding buttonsOk, TitleDialogBaseBinding titleDialog
        , TextView descText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonsOk = buttonsOk;
        this.titleDialog = titleDialog;
    }

}
