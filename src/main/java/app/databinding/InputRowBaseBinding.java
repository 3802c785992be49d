/*
 * Abstract binding for an input row. It keeps the row's LinearLayout as the field root and passes
 * the component, root view and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InputRowBaseBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout root;

    /**
     * Here root is the row layout and _root is the view the binding is attached to;
     * TimerInputBinding passes the view it mapped into slot 0 as root.
     */
    public InputRowBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnClear, ToggleButton btnVisible, EditText edtText, ImageView ivHighlight
        , LinearLayout root
        , TextView tvTimer, TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.root = root;
    }

}
