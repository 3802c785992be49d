/*
 * Holds the views of a login form as public final fields so callers can use them directly, and
 * leaves the binding bookkeeping to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elnomex.core.widget.BasicInputBox;

/**
 * Base type for a form with id and password inputs, a remember-id check box, a login button and an
 * included language spinner binding.
 */
public abstract class FormBaseBinding extends ViewDataBinding {

    /**
     * Assigned 0 once, by the static initializer below.
     */
    public static final int DEFAULT_VALUE;

    @NonNull
    public final Button loginButton;

    @NonNull
    public final CheckBox rememberIdCheckBox;

    @NonNull
    public final BasicInputBox idInput;

    @NonNull
    public final BasicInputBox passwordInput;

    /**
     * This is another binding object rather than a view, so the spinner's own views are reached
     * through it.
     */
    @NonNull
    public final SpinnerBaseBinding langSpinnerBinding;

    @NonNull
    public final RelativeLayout formRoot;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Subclasses find the views and pass them in, and this constructor stores them.
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
     */
    public FormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button loginButton, CheckBox rememberIdCheckBox, BasicInputBox idInput, BasicInputBox passwordInput
        , SpinnerBaseBinding langSpinnerBinding
        , RelativeLayout formRoot
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.loginButton = loginButton;
        this.rememberIdCheckBox = rememberIdCheckBox;
        this.idInput = idInput;
        this.passwordInput = passwordInput;
        this.langSpinnerBinding = langSpinnerBinding;
        this.formRoot = formRoot;
    }

}
