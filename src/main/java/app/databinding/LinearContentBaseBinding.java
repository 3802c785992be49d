package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a thumbnail row with a bottom line; only the root layout is kept.
 */
public abstract class LinearContentBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * bottomLine and layoutThumbContainer only fill the signature; neither can be reached through
     * this binding afterward.
     */
    public LinearContentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View bottomLine, LinearLayout layoutThumbContainer, LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
