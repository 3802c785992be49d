package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a header with no stored views.
 */
public abstract class UserProfileBaseBinding extends ViewDataBinding {

    /**
     * No views are passed, so the root is reachable only through the base binding.
     */
    public UserProfileBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
