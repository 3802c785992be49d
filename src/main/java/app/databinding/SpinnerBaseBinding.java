/*
 * Keeps the spinner handed in by a subclass constructor as a final field, once the base binding
 * has been built with the given component, root and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a frame holding a spinner.
 */
public abstract class SpinnerBaseBinding extends ViewDataBinding {
    @NonNull
    public final Spinner spinner;

    public SpinnerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Spinner spinner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spinner = spinner;
    }
}
