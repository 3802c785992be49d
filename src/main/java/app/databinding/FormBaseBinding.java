package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elnomex.core.widget.BasicInputBox;

/**
 * Base type for a form with name and phone inputs, a check box, an action button and an included
 * spinner binding.
 */
public abstract class FormBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final BasicInputBox nameInput;

    @NonNull
    public final BasicInputBox phoneInput;

    @NonNull
    public final SpinnerBaseBinding formInput;

    @NonNull
    public final RelativeLayout formRoot;

    static {
        // Set in a static block, so it is not a compile-time constant and callers read it at
        // runtime.
        DEFAULT_VALUE = 0;
    }

    public FormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button actionButton, CheckBox checkBox, BasicInputBox nameInput, BasicInputBox phoneInput
        , SpinnerBaseBinding formInput
        , RelativeLayout formRoot
    ) {
        // The fields below are assigned once here and are final, so they never change after
        // construction.
        super(_bindingComponent, _root, _localFieldCount
        );
        this.actionButton = actionButton;
        this.checkBox = checkBox;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.formInput = formInput;
        this.formRoot = formRoot;
    }

}
