/*
 * Declares the abstract base that LoadMoreBinding extends. Its constructor only forwards the
 * component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LoadMoreBaseBinding extends ViewDataBinding {

    public LoadMoreBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView loadMoreButton) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
