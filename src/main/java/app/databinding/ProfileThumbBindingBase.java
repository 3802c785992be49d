/*
 * Exposes the thumbnail ImageView as a final public field, assigned once from the view the
 * subclass resolves, and forwards the local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileThumbBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView thumbnail;

    public ProfileThumbBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView thumbnail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
    }
}
