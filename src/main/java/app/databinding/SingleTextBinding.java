package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a single OK button row; the button is accepted but not kept.
 */
public abstract class SingleTextBinding extends ViewDataBinding {

    /**
     * No field holds the OK button, so any access to it has to go through the root view.
     */
    public SingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnOk) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
