/*
 * Abstract parent for a message binding; its constructor forwards only the component, root and
 * local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MessageBaseBinding extends ViewDataBinding {

    public MessageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivIcon, TextView tvMessage
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }

}
